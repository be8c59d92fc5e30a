// Stand-in for the request layer's query builder: collects the query parameters of a task.
package cn.cst.iov.app.httpclient.appserver.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class QueryParamBuilder {
    private final Map<String, String> mParams = new LinkedHashMap<String, String>();

    public static QueryParamBuilder create() {
        return new QueryParamBuilder();
    }

    public QueryParamBuilder put(String key, Object value) {
        if (value != null) {
            mParams.put(key, String.valueOf(value));
        }
        return this;
    }

    public Map<String, String> build() {
        return mParams;
    }
}
