/*
 * Response envelope with one nested contact object in data.
 */
package com.cyvebex.peamall.model;

/**
 * 商务合作联系方式返回（ReflectUtil 解析）：邮箱和QQ
 */
public class ConnectionList {

    private int status;
    private String message;
    private ConnectionInfo data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ConnectionInfo getData() {
        return data;
    }

    public static class ConnectionInfo {

        private String email;
        /**
         * The JSON key must be exactly "QQ", because fields are matched by their exact name.
         */
        private String QQ;

        public String getEmail() {
            return email;
        }

        public String getQQ() {
            return QQ;
        }
    }
}
