/*
 * Carries the device details sent at login; each field is written to JSON under the key named in
 * its @JsonProperty annotation, and values are set through the setters, as the class has no
 * getters.
 */
package com.lorvotor.jzfp.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * 登录时上报的设备信息
 */
public class UserInfo implements Serializable {

    @JsonProperty("Imei")
    private String imei;
    @JsonProperty("Phone_Model")
    private String phone_Model;// 手机型号
    @JsonProperty("OS_Ver")
    private String oS_Ver;// 系统版本

    public UserInfo() {
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPhone_Model(String phone_Model) {
        this.phone_Model = phone_Model;
    }

    public void setoS_Ver(String oS_Ver) {
        this.oS_Ver = oS_Ver;
    }
}
