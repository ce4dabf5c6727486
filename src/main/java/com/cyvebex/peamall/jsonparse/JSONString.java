/*
 * Declares one method through which an implementing type renders itself as JSON text.
 */
package com.cyvebex.peamall.jsonparse;

/**
 * Json字符串接口
 */
public interface JSONString {
    public String toJSONString();
}
