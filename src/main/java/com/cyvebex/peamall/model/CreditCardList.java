/*
 * Response envelope whose data array is converted element by element into CreditCardInfo objects;
 * an empty array gives an empty list.
 */
package com.cyvebex.peamall.model;

import java.util.List;

/**
 * 信用卡列表返回（ReflectUtil 解析）
 */
public class CreditCardList {

    private int status;
    private String message;
    private List<CreditCardInfo> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CreditCardInfo> getData() {
        return data;
    }
}
