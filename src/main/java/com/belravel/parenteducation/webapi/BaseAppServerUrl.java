/*
 * Builds server URLs by appending fixed path suffixes to host strings. The app and score hosts can
 * be overridden through JVM system properties, while the file and chat hosts are plain public
 * fields.
 */
package com.belravel.parenteducation.webapi;

public class BaseAppServerUrl {
    /**
     * Read once when the class loads, so a later change to the property takes effect only if this
     * field is reassigned.
     */
    public static String hostAppServer = System.getProperty("app.server", "http://203.0.113.10:8080");

    public static String getAppServerUrl() {
        return hostAppServer + "/cloudApp";
    }

    //web服务器地址
    public static String getWebUrl() {
        return hostAppServer + "/school";
    }

    //获取图片网络地址前缀
    public static String getImageUrl(String fileUrl) {
        return hostAppServer + fileUrl;
    }

    public static String hostFileServer = "http://192.168.1.250:8080";

    public static String getHeadImageUrl(String imageId) {
        return hostFileServer + imageId + ".png";
    }

    public static String hostChatServer = "http://192.168.1.50:8080";

    public static String getChatServerUrl() {
        return hostChatServer + "/app";
    }

    public static String getScoreAppServerUrl() {
        return System.getProperty("score.server", "http://203.0.113.20:8080") + "/admin/";
    }
}
