/*
 * Thirteen string fields with getters and no setters. Amounts, rates and limits arrive as text and
 * must be parsed by whoever uses them. A key absent from the response leaves its field null.
 */
package com.cyvebex.peamall.model;

/**
 * 产品信息，字段名与接口返回的键相同
 */
public class ProductInfo {

    private String id;
    /**
     * Spelled loaname to match its key; renaming the field would stop the value from being filled.
     */
    private String loaname;
    private String upload;
    private String loantime;
    private String amount;
    private String loanlimit;
    private String scope;
    private String limits;
    private String loanrate;
    private String apply;
    private String information;
    private String url;
    private String hot;

    public String getId() {
        return id;
    }

    public String getLoaname() {
        return loaname;
    }

    public String getUpload() {
        return upload;
    }

    public String getLoantime() {
        return loantime;
    }

    public String getAmount() {
        return amount;
    }

    public String getLoanlimit() {
        return loanlimit;
    }

    public String getScope() {
        return scope;
    }

    public String getLimits() {
        return limits;
    }

    public String getLoanrate() {
        return loanrate;
    }

    public String getApply() {
        return apply;
    }

    public String getInformation() {
        return information;
    }

    public String getUrl() {
        return url;
    }

    public String getHot() {
        return hot;
    }
}
