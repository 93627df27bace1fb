/*
 * Carries one loan record between JSON and Java as a plain bean. The @JsonProperty on each field
 * fixes its JSON key, and the getters and setters only read and write fields, with no checks. For
 * example, JSON {"Loan": 50000, "PoorId": "p1"} sets loan to 50000.0 and poorId to "p1". Every
 * other wrapper field stays null and deleteFlag stays false. Amounts, rates and dates are stored
 * exactly as sent, and nothing relates one field to another.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 贷款情况
 */
public class ItemCredit implements Serializable
{
    /**
     * The annotation value, not the Java field name, sets the JSON key. Renaming the field keeps
     * the wire format, but editing the value breaks payloads already using the old key.
     */
    @JsonProperty(value = "ID")
    private String id;//ID
    @JsonProperty(value = "PoorId")
    private String poorId;//贫困户ID
    /**
     * Kept as a String, so the term is whatever text the client sends and is never parsed into a
     * number.
     */
    @JsonProperty(value = "LoanLimit")
    private String loanLimit;//贷款期限
    @JsonProperty(value = "ItemID")
    private String itemID;//项目ID
    @JsonProperty(value = "LoanNext")
    private String loanNext;//后续发展帮扶措施
    /**
     * Money fields use the Double wrapper so an absent key stays null rather than 0.0, and
     * arithmetic on them must handle null first.
     */
    @JsonProperty(value = "Loan")
    private Double loan;//贷款总额（元）
    @JsonProperty(value = "LoanUse")
    private String loanUse;//主要用途
    @JsonProperty(value = "LoanInterest")
    private Double loanInterest;//贷款利率（%）
    @JsonProperty(value = "LoanTime")
    private Date loanTime;//签约日期
    @JsonProperty(value = "Institution")
    private String institution;//贷款机构
    @JsonProperty(value = "OverdueLoan")
    private Double overdueLoan;//当前欠息（元）
    @JsonProperty(value = "LoanSurplus")
    private Double loanSurplus;//当前贷款余额（元）
    @JsonProperty(value = "UpdateTime")
    private Date updateTime;//更新时间
    @JsonProperty(value = "Discount")
    private Double discount;//贴息金额（元）
    /**
     * A primitive boolean, so a payload without DeleteFlag leaves it false, the same as an
     * explicit false.
     */
    @JsonProperty(value = "DeleteFlag")
    private boolean deleteFlag;//删除标记
    @JsonProperty(value = "CreateTime")
    private Date createTime;//创建时间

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

    public boolean isDeleteFlag()
    {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag)
    {
        this.deleteFlag = deleteFlag;
    }

    public Date getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    public String getPoorId()
    {
        return poorId;
    }

    public void setPoorId(String poorId)
    {
        this.poorId = poorId;
    }

    public String getInstitution()
    {
        return institution;
    }

    public void setInstitution(String institution)
    {
        this.institution = institution;
    }

    public String getItemID()
    {
        return itemID;
    }

    public void setItemID(String itemID)
    {
        this.itemID = itemID;
    }

    public Double getLoan()
    {
        return loan;
    }

    public void setLoan(Double loan)
    {
        this.loan = loan;
    }

    public String getLoanUse()
    {
        return loanUse;
    }

    public void setLoanUse(String loanUse)
    {
        this.loanUse = loanUse;
    }

    public String getLoanLimit()
    {
        return loanLimit;
    }

    public void setLoanLimit(String loanLimit)
    {
        this.loanLimit = loanLimit;
    }

    public Double getLoanInterest()
    {
        return loanInterest;
    }

    public void setLoanInterest(Double loanInterest)
    {
        this.loanInterest = loanInterest;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this record.
     */
    public Date getLoanTime()
    {
        return loanTime;
    }

    public void setLoanTime(Date loanTime)
    {
        this.loanTime = loanTime;
    }

    public Double getOverdueLoan()
    {
        return overdueLoan;
    }

    public void setOverdueLoan(Double overdueLoan)
    {
        this.overdueLoan = overdueLoan;
    }

    public Double getDiscount()
    {
        return discount;
    }

    public void setDiscount(Double discount)
    {
        this.discount = discount;
    }

    public Double getLoanSurplus()
    {
        return loanSurplus;
    }

    public void setLoanSurplus(Double loanSurplus)
    {
        this.loanSurplus = loanSurplus;
    }

    public String getLoanNext()
    {
        return loanNext;
    }

    public void setLoanNext(String loanNext)
    {
        this.loanNext = loanNext;
    }

}
