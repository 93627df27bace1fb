/*
 * Carries one training or schooling record between JSON and Java as a plain bean. @JsonProperty
 * fixes each field's JSON key, and the accessors only read and write fields. Several yes/no
 * answers, such as LIA and Employment, are Strings, so their meaning rests on the exact text
 * clients agree on. The study dates and the LIA date are independent Date fields with no ordering
 * check. Money is mixed: subsidyStandard is text while subsidyFund is a Double.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 雨露计划
 */
public class ItemRainPlan implements Serializable
{
    @JsonProperty(value = "ID")
    private String id;//ID
    @JsonProperty(value = "ItemID")
    private String itemID;//项目ID
    @JsonProperty(value = "PoorId")
    private String poorId;//贫困户ID
    /**
     * Free text; the forms listed in the field comment are not checked against any list.
     */
    @JsonProperty(value = "TrainType")
    private String trainType;//职业教育培训形式（集中就读、以会代训）
    @JsonProperty(value = "Name")
    private String name;//学校院校名称
    @JsonProperty(value = "SchoolProperty")
    private String schoolProperty;//学校性质（公办、民办）
    /**
     * Also kept as text, so a study length cannot be compared or summed without parsing it first.
     */
    @JsonProperty(value = "ShiftPeriod")
    private String shiftPeriod;//学制（一年、二年、三年、四年、七年、一年以下）
    @JsonProperty(value = "SchoolMajor")
    private String schoolMajor;//专业
    /**
     * Nothing enforces that startTime precedes endTime; a reversed or half-filled range is stored
     * as given.
     */
    @JsonProperty(value = "StartTime")
    private Date startTime;//就读开始时间
    @JsonProperty(value = "EndTime")
    private Date endTime;//就读结束时间
    @JsonProperty(value = "Schooling")
    private String schooling;//在读年级（大一、大二、大三、大四）
    /**
     * Stored independently of certificateNumber; the class does not check that the grade matches
     * the certificate kind.
     */
    @JsonProperty(value = "CertificateType")
    private String certificateType;//获取证书类型（技能等级证书、职业资格证书、职业教育毕业证书）
    @JsonProperty(value = "CertificateNumber")
    private String certificateNumber;//证书等级（技工等级证书（高级工、中级工、初级工）、职业资格证书（高级、中级、初级）
    /**
     * A String rather than a boolean, so any text is accepted and callers decide what counts as
     * yes.
     */
    @JsonProperty(value = "LIA")
    private String LIA;//是否享受雨露计划中级以上技能教育免学费政策
    /**
     * Set independently of LIA; nothing clears it when LIA is a negative answer or requires it
     * when LIA is positive.
     */
    @JsonProperty(value = "LIATime")
    private Date LIATime;//享受雨露计划中级以上技能教育免学费政策时间
    /**
     * Unlike the Double subsidyFund below, this standard is a String, so it must be parsed before
     * it can be multiplied or compared.
     */
    @JsonProperty(value = "SubsidyStandard")
    private String subsidyStandard;//补助标准（元/学年）
    /**
     * Stored as sent; it is not derived from subsidyStandard and the study period, and it stays
     * null when absent.
     */
    @JsonProperty(value = "SubsidyFund")
    private Double subsidyFund;//补贴资金（元）
    /**
     * Another text yes/no answer, so any comparison must use the exact string clients send.
     */
    @JsonProperty(value = "Employment")
    private String employment;//是否实现就业
    /**
     * Primitive, so it defaults to false when the JSON omits DeleteFlag.
     */
    @JsonProperty(value = "DeleteFlag")
    private boolean deleteFlag;//删除标记
    @JsonProperty(value = "CreateTime")
    private Date createTime;//创建时间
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

    public String getTrainType()
    {
        return trainType;
    }

    public void setTrainType(String trainType)
    {
        this.trainType = trainType;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getSchoolProperty()
    {
        return schoolProperty;
    }

    public void setSchoolProperty(String schoolProperty)
    {
        this.schoolProperty = schoolProperty;
    }

    public String getShiftPeriod()
    {
        return shiftPeriod;
    }

    public void setShiftPeriod(String shiftPeriod)
    {
        this.shiftPeriod = shiftPeriod;
    }

    public String getSchoolMajor()
    {
        return schoolMajor;
    }

    public void setSchoolMajor(String schoolMajor)
    {
        this.schoolMajor = schoolMajor;
    }

    public Date getStartTime()
    {
        return startTime;
    }

    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
    }

    public Date getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Date endTime)
    {
        this.endTime = endTime;
    }

    public String getSchooling()
    {
        return schooling;
    }

    public void setSchooling(String schooling)
    {
        this.schooling = schooling;
    }

    public String getCertificateType()
    {
        return certificateType;
    }

    public void setCertificateType(String certificateType)
    {
        this.certificateType = certificateType;
    }

    public String getCertificateNumber()
    {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber)
    {
        this.certificateNumber = certificateNumber;
    }

    public String getLIA()
    {
        return LIA;
    }

    public void setLIA(String LIA)
    {
        this.LIA = LIA;
    }

    /**
     * Returns the stored Date object itself, so a caller mutating it alters this record.
     */
    public Date getLIATime()
    {
        return LIATime;
    }

    public void setLIATime(Date LIATime)
    {
        this.LIATime = LIATime;
    }

    public String getSubsidyStandard()
    {
        return subsidyStandard;
    }

    public void setSubsidyStandard(String subsidyStandard)
    {
        this.subsidyStandard = subsidyStandard;
    }

    public Double getSubsidyFund()
    {
        return subsidyFund;
    }

    public void setSubsidyFund(Double subsidyFund)
    {
        this.subsidyFund = subsidyFund;
    }

    public String getEmployment()
    {
        return employment;
    }

    public void setEmployment(String employment)
    {
        this.employment = employment;
    }

}
