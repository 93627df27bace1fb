/*
 * Carries one relocation record between JSON and Java as a plain bean. Each field gets its JSON
 * key from @JsonProperty, and the getters and setters only store and return values. Move type,
 * placement way and placement type are free Strings, and the options named in the field comments
 * are not enforced. placeArea and subsidyStandard are Double wrappers that stay null when their
 * keys are absent, while the primitive deleteFlag defaults to false.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 搬迁脱贫
 */
public class ItemMovePoor implements Serializable
{
    @JsonProperty(value = "ID")
    private String id;//ID
    @JsonProperty(value = "ItemID")
    private String itemID;//项目ID
    @JsonProperty(value = "PoorId")
    private String poorId;//贫困户ID
    /**
     * No enum or check limits this value, so code that branches on it must match the exact text
     * clients send.
     */
    @JsonProperty(value = "MoveType")
    private String moveType;//搬迁类别（易地搬迁，生态环境）
    @JsonProperty(value = "PlaceWay")
    private String placeWay;//安置方式（集中安置，分散插花）
    @JsonProperty(value = "MoveTime")
    private Date moveTime;//搬迁时间
    @JsonProperty(value = "PlaceType")
    private String placeType;//安置类型（行政村、社区、乡镇集中安置点）
    @JsonProperty(value = "MovedAddress")
    private String movedAddress;//搬迁前地点
    /**
     * Held as plain text. No distance or area is derived from it or from movedAddress.
     */
    @JsonProperty(value = "PlaceLocation")
    private String placeLocation;//安置地点
    /**
     * Stored as sent and null when the key is missing; nothing computes it from the address
     * fields.
     */
    @JsonProperty(value = "PlaceArea")
    private Double placeArea;//安置地区域中心距离（公里）
    /**
     * A per-person figure only; no total for a household is calculated in this class.
     */
    @JsonProperty(value = "SubsidyStandard")
    private Double subsidyStandard;//补助标准（元/人）
    @JsonProperty(value = "DeleteFlag")
    private boolean deleteFlag;//删除标记
    @JsonProperty(value = "CreateTime")
    private Date createTime;//创建时间
    /**
     * Like createTime, this timestamp is filled only by whoever calls the setter or sends the key;
     * the class never stamps it itself.
     */
    @JsonProperty(value = "UpdateTime")
    private Date updateTime;//更新时间

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public Date getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime)
    {
        this.updateTime = updateTime;
    }

    public Date getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    public boolean isDeleteFlag()
    {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag)
    {
        this.deleteFlag = deleteFlag;
    }

    public String getItemID()
    {
        return itemID;
    }

    public void setItemID(String itemID)
    {
        this.itemID = itemID;
    }

    public String getPoorId()
    {
        return poorId;
    }

    public void setPoorId(String poorId)
    {
        this.poorId = poorId;
    }

    public String getMoveType()
    {
        return moveType;
    }

    public void setMoveType(String moveType)
    {
        this.moveType = moveType;
    }

    public String getPlaceWay()
    {
        return placeWay;
    }

    public void setPlaceWay(String placeWay)
    {
        this.placeWay = placeWay;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this record's move time.
     */
    public Date getMoveTime()
    {
        return moveTime;
    }

    public void setMoveTime(Date moveTime)
    {
        this.moveTime = moveTime;
    }

    public String getPlaceType()
    {
        return placeType;
    }

    public void setPlaceType(String placeType)
    {
        this.placeType = placeType;
    }

    public String getMovedAddress()
    {
        return movedAddress;
    }

    public void setMovedAddress(String movedAddress)
    {
        this.movedAddress = movedAddress;
    }

    public String getPlaceLocation()
    {
        return placeLocation;
    }

    public void setPlaceLocation(String placeLocation)
    {
        this.placeLocation = placeLocation;
    }

    public Double getPlaceArea()
    {
        return placeArea;
    }

    public void setPlaceArea(Double placeArea)
    {
        this.placeArea = placeArea;
    }

    public Double getSubsidyStandard()
    {
        return subsidyStandard;
    }

    public void setSubsidyStandard(Double subsidyStandard)
    {
        this.subsidyStandard = subsidyStandard;
    }

}
