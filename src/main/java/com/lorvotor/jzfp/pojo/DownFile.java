/*
 * Describes a downloadable file whose name, suffix and byte length come from the JSON keys Name,
 * Suffix and Length. It also has a local download state that has no key of its own.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * 下载文件
 */
public class DownFile implements Serializable {

    @JsonProperty("Name")
    private String name;// 文件名
    @JsonProperty("Suffix")
    private String suffix;// 后缀，如 .pdf
    @JsonProperty("Length")
    private long length;// 大小（字节）
    /**
     * Not annotated, so under Jackson's default bean naming it maps as "state". It starts at 0
     * (not downloaded) on a new instance.
     */
    private int state;// 下载状态：-1 下载中，0 未下载，1 已下载

    public DownFile() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuffix() {
        return suffix;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
