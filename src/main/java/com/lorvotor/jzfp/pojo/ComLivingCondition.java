/*
 * Holds a household's living-condition object together with its per-capita net income, which is
 * kept as text. With no setters, both values come in through the Jackson field annotations.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * 生活条件及人均纯收入
 */
public class ComLivingCondition implements Serializable {

    @JsonProperty("LivingCondition")
    private LivingCondition livingCondition;// 生活条件
    @JsonProperty("PerNetIncome")
    private String perNetIncome;// 人均纯收入

    public ComLivingCondition() {
    }

    public LivingCondition getLivingCondition() {
        return livingCondition;
    }

    public String getPerNetIncome() {
        return perNetIncome;
    }
}
