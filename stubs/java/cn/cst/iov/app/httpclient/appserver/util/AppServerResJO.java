// Stand-in for the request layer's answer base: every answer carries resultCode, 0 meaning success.
package cn.cst.iov.app.httpclient.appserver.util;

public class AppServerResJO {
    public int resultCode;

    public int getResultCode() {
        return resultCode;
    }
}
