// Stand-in for the request layer's task base: a task names its address, its query map and whether it is signed.
package cn.cst.iov.app.httpclient.appserver;

import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;

import java.util.Map;

public abstract class AppServerTask<QueryParams, ResJO extends AppServerResJO> {

    public abstract boolean needChecksum();

    public abstract String getUrl();

    public abstract Map<String, String> processQueryParams(QueryParams queryParams);
}
