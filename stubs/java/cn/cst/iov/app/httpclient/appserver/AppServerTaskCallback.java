// Stand-in for the request layer's callback of a posted task.
package cn.cst.iov.app.httpclient.appserver;

public interface AppServerTaskCallback<QueryParams, BodyJO, ResJO> {
    void onSuccess(QueryParams queryParams, BodyJO bodyJO, ResJO resJO);

    void onFailure(QueryParams queryParams, BodyJO bodyJO, ResJO resJO);

    void onError(Throwable t);

    void onTimestampInvalid();

    void onChecksumInvalid();

    void onCancelled();
}
