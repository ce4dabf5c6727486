/*
 * Response envelope whose data is read as a list even when there is a single product; an object in
 * data instead of an array leaves it null.
 */
package com.cyvebex.peamall.model;

import java.util.List;

/**
 * 产品列表/详情返回（ReflectUtil 解析）
 */
public class ProductList {

    private int status;
    private String message;
    private List<ProductInfo> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductInfo> getData() {
        return data;
    }
}
