/*
 * A plain serializable value object for a news item: a heading and subheading plus links to an
 * image and to the body content. Each field is read and written through a getter and setter.
 */
package com.lorvotor.jzfp.pojo;

import java.io.Serializable;

/**
 * 新闻
 */
public class News implements Serializable {

    private String heading;//标题
    private String subheading;//副标题
    private String imgUri;//图片链接
    private String bodyUri;//内容链接

    /**
     * Leaves all four fields null, for code that builds an instance first and then fills it
     * through the setters.
     */
    public News(){}

    public News(String heading, String subheading, String imgUri, String bodyUri) {
        this.heading = heading;
        this.subheading = subheading;
        this.imgUri = imgUri;
        this.bodyUri = bodyUri;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getBodyUri() {
        return bodyUri;
    }

    public void setBodyUri(String bodyUri) {
        this.bodyUri = bodyUri;
    }
}
