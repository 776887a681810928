/*
 * Serializable holder of four strings that are all supplied together through its only constructor
 * and can each be replaced later by its own setter. No no-argument constructor is declared, so
 * callers must pass every value when creating an instance.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * 今日精选拍品实体类
 */
public class TodaySelectListB implements Serializable {

    private String paipinTitle;
    private String qipaijia;
    private String qipaishijian;
    private String uid;

    /**
     * Copies the four arguments into the fields in order, without validating or trimming them, so
     * null or empty values are kept exactly as passed.
     */
    public TodaySelectListB(String paipinTitle, String qipaijia,
                            String qipaishijian, String uid) {
        this.paipinTitle = paipinTitle;
        this.qipaijia = qipaijia;
        this.qipaishijian = qipaishijian;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPaipinTitle() {
        return paipinTitle;
    }

    public void setPaipinTitle(String paipinTitle) {
        this.paipinTitle = paipinTitle;
    }

    public String getQipaijia() {
        return qipaijia;
    }

    public void setQipaijia(String qipaijia) {
        this.qipaijia = qipaijia;
    }

    public String getQipaishijian() {
        return qipaishijian;
    }

    public void setQipaishijian(String qipaishijian) {
        this.qipaishijian = qipaishijian;
    }
}
