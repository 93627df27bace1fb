/*
 * Carries one relocation record for a poor household: the household id, moved-household data, move
 * type and way, placement way and location, difficulty, a delete flag and two timestamps. Each
 * field is bound to a capitalized JSON key through @JsonProperty. Plain getter and setter pairs
 * expose every field with no checks or conversion.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class MoveInfo implements Serializable {

    @JsonProperty("CreateTime")
    private Date createTime;

    /**
     * This is a primitive boolean, so a new instance reads false and the property can never be
     * null. The accessor is isDeleteFlag, which shares the implicit name deleteFlag with the
     * field, so Jackson applies the DeleteFlag key to the whole property.
     */
    @JsonProperty("DeleteFlag")
    private boolean deleteFlag;

    @JsonProperty("PoorId")
    private String poorId;

    @JsonProperty("MovedPoor")
    private String movedPoor;

    @JsonProperty("MoveType")
    private String moveType;

    @JsonProperty("MoveWay")
    private String moveWay;

    @JsonProperty("PlaceWay")
    private String placeWay;

    @JsonProperty("PlaceLocation")
    private String placeLocation;

    @JsonProperty("MoveDifficulty")
    private String moveDifficulty;

    /**
     * Like createTime, this is a java.util.Date rather than a String, so the JSON value must be
     * something the mapper can convert to a date.
     */
    @JsonProperty("UpdateTime")
    private Date updateTime;


    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getPoorId() {
        return poorId;
    }

    public void setPoorId(String poorId) {
        this.poorId = poorId;
    }

    public String getMovedPoor() {
        return movedPoor;
    }

    public void setMovedPoor(String movedPoor) {
        this.movedPoor = movedPoor;
    }

    public String getMoveType() {
        return moveType;
    }

    public void setMoveType(String moveType) {
        this.moveType = moveType;
    }

    public String getMoveWay() {
        return moveWay;
    }

    public void setMoveWay(String moveWay) {
        this.moveWay = moveWay;
    }

    public String getPlaceWay() {
        return placeWay;
    }

    public void setPlaceWay(String placeWay) {
        this.placeWay = placeWay;
    }

    public String getPlaceLocation() {
        return placeLocation;
    }

    public void setPlaceLocation(String placeLocation) {
        this.placeLocation = placeLocation;
    }

    public String getMoveDifficulty() {
        return moveDifficulty;
    }

    public void setMoveDifficulty(String moveDifficulty) {
        this.moveDifficulty = moveDifficulty;
    }
}
