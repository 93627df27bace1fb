/*
 * Jackson maps it to and from JSON keys named by @JsonProperty, such as "Title", while the Java
 * fields keep camel case. All four values are plain strings, the time included.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * 公告
 */
public class Announcement implements Serializable {

    @JsonProperty("ID")
    private String id;
    @JsonProperty("Title")
    private String title;// 标题
    @JsonProperty("Content")
    private String content;// 内容
    @JsonProperty("UpdateTime")
    private String updateTime;// 发布时间

    /**
     * Jackson needs this no-argument constructor to create the object before setting its fields.
     */
    public Announcement() {
    }

    /**
     * Builds a complete record in Java without going through JSON.
     */
    public Announcement(String id, String title, String content, String updateTime) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
