/*
 * Models one dictionary entry as four strings that Jackson maps to the keys ID, DataTable,
 * DataName and DataValue. An entry can be built empty for deserialization, from a name and value
 * alone, or with all four fields, and every field has a getter and a setter.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * 字典（basic.db 的 Dict 表）
 */
public class Dict implements Serializable {

    @JsonProperty("ID")
    private String id;// 主键
    @JsonProperty("DataTable")
    private String dataTable;// 字典类型
    @JsonProperty("DataName")
    private String dataName;// 名称
    @JsonProperty("DataValue")
    private String dataValue;// 值

    public Dict() {
    }

    /**
     * Leaves id and dataTable null, so the entry carries only a label and its stored value.
     */
    public Dict(String dataName, String dataValue) {
        this.dataName = dataName;
        this.dataValue = dataValue;
    }

    public Dict(String id, String dataTable, String dataName, String dataValue) {
        this.id = id;
        this.dataTable = dataTable;
        this.dataName = dataName;
        this.dataValue = dataValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataTable() {
        return dataTable;
    }

    public void setDataTable(String dataTable) {
        this.dataTable = dataTable;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }
}
