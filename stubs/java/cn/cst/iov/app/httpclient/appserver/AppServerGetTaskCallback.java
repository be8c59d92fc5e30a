// Stand-in for the request layer's callback of a GET task; the app only implements it.
package cn.cst.iov.app.httpclient.appserver;

public interface AppServerGetTaskCallback<QueryParams, ResJO> {
    void onTimestampInvalid();

    void onChecksumInvalid();

    void onCancelled();
}
