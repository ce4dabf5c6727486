/*
 * Response envelope of status, message and one nested data object, read by field name, so each
 * field must match its JSON key.
 */
package com.cyvebex.peamall.model;

/**
 * 关于我们返回（Gson 解析）：logo 地址、名称和介绍
 */
public class AboutUsList {

    private int status;
    private String message;
    private AboutUsInfo data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AboutUsInfo getData() {
        return data;
    }

    /**
     * Static nested, so it has the implicit no-argument constructor that reflective copying needs.
     */
    public static class AboutUsInfo {

        private String path;
        private String title;
        private String content;

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
