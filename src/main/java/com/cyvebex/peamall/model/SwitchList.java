/*
 * Response envelope that reuses CreditCardStatusInfo as its data type, so both switch responses
 * share one payload class.
 */
package com.cyvebex.peamall.model;

/**
 * 版本开关返回，data.onss 为主界面编号
 */
public class SwitchList {

    private int status;
    private String message;
    private CreditCardStatusInfo data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CreditCardStatusInfo getData() {
        return data;
    }
}
