package com.belravel.parenteducation.webapi.task;

import cn.cst.iov.app.httpclient.appserver.AppServerTask;
import cn.cst.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.cst.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.parenteducation.bean.ScoreFileInfo;
import com.belravel.parenteducation.webapi.bean.PageJO;
import com.belravel.parenteducation.webapi.url.ScoreAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * Requests score files. Unlike the other tasks here, it puts its pairs in the query string, and
 * BodyJO adds nothing to PageJO's paging fields.
 */
public class ScoreFileListTask extends AppServerTask<ScoreFileListTask.QueryParams, ScoreFileListTask.ResJO> {

    public static final class ResJO extends AppServerResJO {
        public List<ScoreFileInfo> result;
    }

    public static class BodyJO extends PageJO {}

    public static final class QueryParams {
        public String username;
        public String password;
        public String classid;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ScoreAppServerUrl.CLASS_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // action names the server operation. clazzid is the caller's classid, or the built-in
        // class when it names none; examid is a constant; username and password go when set.
        return QueryParamBuilder.create()
                .put("action", "getfilesbyclassid")
                .put("clazzid", queryParams.classid != null ? queryParams.classid : "ba4308f9208a404bb48b731bc75a0465")
                .put("examid", "402881c250d1ed720150d20007180003")
                .put("username", queryParams.username)
                .put("password", queryParams.password)
                .build();
    }
}
