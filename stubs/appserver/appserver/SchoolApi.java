// Stand-in app server, schools area: subscriptions, the school list, details, grades, admissions
// (kept in "applyCases" for the children area) and each school's news columns and messages.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SchoolApi {
    private static final String BASE = "/cloudApp";

    static void register(final AppServer s) {
        s.route(BASE + "/column/querySubscription", (body, q) -> {
            String uid = caller(s, body, "uid");
            JsonArray result = new JsonArray();
            for (JsonElement element : s.list("schoolSubs")) {
                JsonObject sub = element.getAsJsonObject();
                JsonObject school = s.find("schoolList", "id", AppServer.str(sub, "schId"));
                if (sub.get("uid").getAsString().equals(uid) && school != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", AppServer.str(sub, "id"));
                    row.addProperty("schId", AppServer.str(school, "id"));
                    row.addProperty("name", AppServer.str(school, "name"));
                    row.addProperty("phone", AppServer.str(school, "phone"));
                    result.add(row);
                }
            }
            return AppServer.ok("result", AppServer.page(result, body));
        });
        s.route(BASE + "/column/querySchoolListAll", (body, q) -> {
            String uid = caller(s, body, "uid");
            String name = body.has("search") ? AppServer.str(body.getAsJsonObject("search"), "name") : null;
            JsonArray result = new JsonArray();
            for (JsonElement element : s.list("schoolList")) {
                JsonObject school = element.getAsJsonObject().deepCopy();
                if (name == null || AppServer.str(school, "name").contains(name)) {
                    school.addProperty("subCount", subscription(s, uid, AppServer.str(school, "id")) == null ? "0" : "1");
                    result.add(school);
                }
            }
            return AppServer.ok("result", AppServer.page(result, body));
        });
        s.route(BASE + "/column/insertSub", (body, q) -> {
            String uid = caller(s, body, "userId");
            String schId = AppServer.str(body, "schId");
            if (s.find("schoolList", "id", schId) == null) {
                return AppServer.fail("学校不存在");
            }
            if (subscription(s, uid, schId) != null) {
                return AppServer.fail("已订阅该学校");
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("id", s.newId("sub"));
            sub.addProperty("uid", uid);
            sub.addProperty("schId", schId);
            s.list("schoolSubs").add(sub);
            return AppServer.ok("result", stateAnswer("订阅成功", "1"));
        });
        s.route(BASE + "/column/cancelSub", (body, q) -> {
            JsonObject sub = subscription(s, caller(s, body, "userId"), AppServer.str(body, "schId"));
            if (sub == null) {
                return AppServer.fail("未订阅该学校");
            }
            s.list("schoolSubs").remove(sub);
            return AppServer.ok("result", stateAnswer("取消成功", "0"));
        });
        s.route(BASE + "/column/getSchoolDetail", (body, q) -> {
            JsonObject school = s.find("schoolList", "id", AppServer.str(body, "schId"));
            return school == null ? AppServer.fail("学校不存在") : AppServer.ok("result", school);
        });
        s.route(BASE + "/student/queryGrade", (body, q) -> {
            JsonObject school = s.find("schoolList", "id", AppServer.str(body, "schId"));
            JsonArray result = new JsonArray();
            for (JsonElement element : s.list("schoolGrades")) {
                JsonObject grade = element.getAsJsonObject();
                if (school != null && AppServer.str(school, "id").equals(AppServer.str(grade, "schId"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", AppServer.str(grade, "id"));
                    row.addProperty("name", AppServer.str(grade, "name"));
                    row.addProperty("schName", AppServer.str(school, "name"));
                    result.add(row);
                }
            }
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/student/admission", (body, q) -> {
            // The body names no user: the application is the caller's, as a server knows its session.
            JsonObject user = s.find("users", "userId", caller(s, body, "uid"));
            JsonObject grade = s.find("schoolGrades", "id", AppServer.str(body, "gradeId"));
            String name = AppServer.str(body, "name");
            String sex = AppServer.str(body, "sex");
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            if (!"1".equals(sex) && !"0".equals(sex)) {
                return AppServer.fail("请选择性别");
            }
            if (grade == null) {
                return AppServer.fail("请选择年级");
            }
            JsonObject school = s.find("schoolList", "id", AppServer.str(grade, "schId"));
            JsonObject apply = new JsonObject();
            apply.addProperty("id", s.newId("apply"));
            apply.addProperty("uid", AppServer.str(user, "userId"));
            apply.addProperty("childapplycaseStudent", name);
            apply.addProperty("childapplycaseGrade", AppServer.str(grade, "name"));
            apply.addProperty("childapplycaseSchool", AppServer.str(school, "name"));
            apply.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            apply.addProperty("state", 0);
            apply.addProperty("termination", 0);
            apply.addProperty("studentName", name);
            apply.addProperty("parentName", AppServer.str(user, "userName"));
            apply.addProperty("phone", AppServer.str(user, "phone"));
            apply.addProperty("address", AppServer.str(user, "userAddress"));
            apply.addProperty("content", "性别：" + ("1".equals(sex) ? "男" : "女") + "；身份证号：" + AppServer.str(body, "idCard")
                    + "；毕业学校：" + AppServer.str(body, "schName"));
            apply.addProperty("reply", "");
            s.list("applyCases").add(apply);
            return AppServer.ok();
        });
        s.route(BASE + "/column/queryColumnList", (body, q) -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : s.list("schoolColumns")) {
                if (element.getAsJsonObject().get("schId").getAsString().equals(AppServer.str(body, "schId"))) {
                    result.add(element);
                }
            }
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/column/queryMessageList", (body, q) -> {
            String columnId = body.has("search") ? AppServer.str(body.getAsJsonObject("search"), "columnId") : null;
            JsonArray result = new JsonArray();
            for (JsonElement element : s.list("schoolNews")) {
                JsonObject news = element.getAsJsonObject();
                if (news.get("schId").getAsString().equals(AppServer.str(body, "schId"))
                        && news.get("columnId").getAsString().equals(columnId)) {
                    result.add(withImageUrls(s, news));
                }
            }
            return AppServer.ok("result", AppServer.page(result, body));
        });
        s.route(BASE + "/column/queryMessageDetail", (body, q) -> {
            JsonObject news = s.find("schoolNews", "id", AppServer.str(body, "id"));
            if (news == null) {
                return AppServer.fail("消息不存在");
            }
            news.addProperty("readCount", news.get("readCount").getAsInt() + 1);
            return AppServer.ok("result", withImageUrls(s, news));
        });
    }

    /**
     * The user a request comes from: the body's user field where it has one, remembered as the
     * session's user for the requests whose body names none (the admission).
     */
    private static String caller(AppServer s, JsonObject body, String field) {
        String uid = AppServer.str(body, field);
        if (uid != null) {
            s.state.addProperty("schoolCaller", uid);
        }
        return uid != null ? uid : AppServer.str(s.state, "schoolCaller");
    }

    private static JsonObject subscription(AppServer s, String uid, String schId) {
        for (JsonElement element : s.list("schoolSubs")) {
            JsonObject sub = element.getAsJsonObject();
            if (sub.get("uid").getAsString().equals(uid) && sub.get("schId").getAsString().equals(schId)) {
                return sub;
            }
        }
        return null;
    }

    private static JsonObject stateAnswer(String message, String state) {
        JsonObject result = new JsonObject();
        result.addProperty("message", message);
        result.addProperty("state", state);
        return result;
    }

    /** A copy of a news item whose image paths are full addresses on this server; a blank path stays blank. */
    private static JsonObject withImageUrls(AppServer s, JsonObject news) {
        JsonObject copy = news.deepCopy();
        JsonArray img = new JsonArray();
        for (JsonElement path : news.getAsJsonArray("img")) {
            img.add(path.getAsString().isEmpty() ? "" : s.baseUrl() + path.getAsString());
        }
        copy.add("img", img);
        return copy;
    }

    private SchoolApi() {
    }
}
