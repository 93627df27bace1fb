/*
 * Represents one message group with an id, a group key, a display name, a summary and an unread
 * count. Unlike the other records it has no Jackson annotations, and the full constructor sets all
 * five fields at once.
 */
package com.lorvotor.jzfp.pojo;

import java.io.Serializable;

/**
 * 消息分组（staff.db 的 NewMsg 表）
 */
public class NewMsg implements Serializable {

    /**
     * A boxed Long, so it can be null, which is what the no-argument constructor leaves it as.
     */
    private Long id;
    private String group;// 分组：msg_sys、im_sys、guide_sys
    private String groupName;// 分组名称
    private String summary;// 摘要
    /**
     * A primitive int that starts at 0; setCount stores any int as given, including negative
     * values.
     */
    private int count;// 未读条数

    public NewMsg() {
    }

    public NewMsg(Long id, String group, String groupName, String summary, int count) {
        this.id = id;
        this.group = group;
        this.groupName = groupName;
        this.summary = summary;
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
