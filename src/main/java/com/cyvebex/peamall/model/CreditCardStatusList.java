/*
 * Response envelope with a single CreditCardStatusInfo in data, the same payload type that
 * SwitchList uses.
 */
package com.cyvebex.peamall.model;

/**
 * 渠道开关返回，data.is_hide 为 "1" 时展示信用卡
 */
public class CreditCardStatusList {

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
