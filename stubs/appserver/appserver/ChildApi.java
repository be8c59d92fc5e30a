// Stand-in app server, children area: binding children, applications, attendance, exams, score files
// and the score analysis page (state lists students, children, applyCases, attendance, exams, scoreFiles).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class ChildApi {
    private static final String BASE = "/cloudApp";
    /** Parses the app's dates, padded (2026-03-05) or as its date picker writes them (2026-3-5). */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    static void register(final AppServer s) {
        s.route(BASE + "/children/manage", (body, q) -> AppServer.ok("result", AppServer.page(childrenOf(s, AppServer.str(body, "uid")), body)));
        s.route(BASE + "/school/queryAll", (body, q) -> {
            JsonArray schools = new JsonArray();
            for (JsonElement element : s.list("students")) {
                JsonObject student = element.getAsJsonObject();
                JsonObject school = new JsonObject();
                school.addProperty("id", AppServer.str(student, "schId"));
                school.addProperty("name", AppServer.str(student, "schName"));
                school.addProperty("schName", AppServer.str(student, "schName"));
                if (!schools.contains(school)) {
                    schools.add(school);
                }
            }
            return AppServer.ok("result", schools);
        });
        s.route(BASE + "/children/bind", (body, q) -> {
            String uid = AppServer.str(body, "uid");
            JsonObject student = null;
            for (JsonElement element : s.list("students")) {
                JsonObject candidate = element.getAsJsonObject();
                if (same(candidate, body, "schId") && same(candidate, body, "stuName") && same(candidate, body, "cardno")) {
                    student = candidate;
                }
            }
            if (student == null) {
                return refuse("没有找到该学生");
            }
            for (JsonElement element : s.list("children")) {
                if (same(element.getAsJsonObject(), body, "uid") && same(element.getAsJsonObject(), student, "stuId")) {
                    return refuse("该孩子已绑定");
                }
            }
            JsonObject binding = new JsonObject();
            binding.addProperty("id", s.newId("c"));
            binding.addProperty("uid", uid);
            binding.addProperty("stuId", AppServer.str(student, "stuId"));
            s.list("children").add(binding);
            JsonArray result = new JsonArray();
            result.add(child(binding, student));
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/children/unbind", (body, q) -> {
            JsonObject binding = s.find("children", "id", AppServer.str(body, "childrenId"));
            if (binding == null || !same(binding, body, "uid")) {
                return AppServer.fail("没有绑定该孩子");
            }
            JsonObject student = s.find("students", "stuId", AppServer.str(binding, "stuId"));
            if (!same(student, body, "stuName") || !same(student, body, "cardno")) {
                return AppServer.fail("孩子姓名或学号不符");
            }
            s.list("children").remove(binding);
            return AppServer.ok();
        });
        s.route(BASE + "/vip/findChildrenByProduct", (body, q) -> {
            JsonArray paid = new JsonArray();
            for (JsonElement element : childrenOf(s, AppServer.str(body, "uid"))) {
                for (JsonElement purchase : s.list("purchases")) {
                    if (same(purchase.getAsJsonObject(), element.getAsJsonObject(), "stuId")
                            && same(purchase.getAsJsonObject(), body, "product") && !paid.contains(element)) {
                        paid.add(element);
                    }
                }
            }
            return AppServer.ok("result", paid);
        });
        s.route(BASE + "/queryChildApplyCaseList", (body, q) -> AppServer.ok("result", AppServer.page(casesOf(s, AppServer.str(body, "uid")), body)));
        s.route(BASE + "/queryChildApplyCaseDetails", (body, q) -> {
            JsonArray cases = casesOf(s, AppServer.str(body, "uid"));
            // The client names no case, so the details are those of the user's latest application.
            return cases.isEmpty() ? AppServer.fail("没有报名记录") : AppServer.ok("result", cases.get(0));
        });
        s.route(BASE + "/check/record/stu_rec/query", (body, q) -> {
            JsonObject sum = summary(s, body, range(body)[0].datesUntil(range(body)[1].plusDays(1)).count());
            for (JsonElement day : attendance(s, body)) {
                for (int i = 1; i <= 6; i++) {
                    sum.addProperty("count" + i, sum.get("count" + i).getAsInt() + day.getAsJsonObject().get("count" + i).getAsInt());
                }
            }
            JsonArray result = new JsonArray();
            result.add(sum);
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/check/recount/stu_recDe/query", (body, q) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement day : attendance(s, body)) {
                JsonObject row = summary(s, body, 1);
                for (int i = 1; i <= 6; i++) {
                    row.add("count" + i, day.getAsJsonObject().get("count" + i));
                }
                row.addProperty("content", AppServer.str(day.getAsJsonObject(), "date"));
                rows.add(row);
            }
            return AppServer.ok("result", AppServer.page(rows, body));
        });
        s.route("/admin/exam/service", (body, q) -> {
            JsonObject query = AppServer.GSON.toJsonTree(q).getAsJsonObject();
            JsonArray result = new JsonArray();
            if ("getfilesbystudentid".equals(q.get("action"))) {
                // The exams of the student's school, each with the path of the student's file if there is one.
                JsonObject student = s.find("students", "stuId", q.get("studentid"));
                for (JsonElement exam : s.list("exams")) {
                    if (same(exam.getAsJsonObject(), student, "schId")) {
                        JsonObject row = AppServer.without(exam.getAsJsonObject(), "schId");
                        for (JsonElement file : s.list("scoreFiles")) {
                            JsonObject f = file.getAsJsonObject();
                            if (same(f, query, "studentid") && AppServer.str(row, "id").equals(AppServer.str(f, "examid"))) {
                                row.add("path", f.get("path"));
                            }
                        }
                        result.add(row);
                    }
                }
                return AppServer.ok("result", result);
            }
            if ("getfilesbyclassid".equals(q.get("action"))) {
                for (JsonElement file : s.list("scoreFiles")) {
                    if (same(file.getAsJsonObject(), query, "clazzid") && same(file.getAsJsonObject(), query, "examid")) {
                        result.add(AppServer.without(file.getAsJsonObject(), "clazzid", "examid", "scores"));
                    }
                }
                return AppServer.ok("result", result);
            }
            return refuse("未知操作");
        });
        // The files the rows link to: the score server serves path without its /WEB-INF under /admin.
        for (JsonElement file : s.list("scoreFiles")) {
            final String path = AppServer.str(file.getAsJsonObject(), "path");
            s.route("/admin" + path.replace("/WEB-INF", ""), (body, q) -> {
                JsonObject f = s.find("scoreFiles", "path", path);
                return f == null ? null : page(f);
            });
        }
        s.route("/school/static/upload/pdf.js-master/web/viewer1.html", (body, q) -> page(s.state.getAsJsonObject("scoreAnalysis")));
    }

    /** The user's bound children as MyChildInfo (id is the binding's). */
    private static JsonArray childrenOf(AppServer s, String uid) {
        JsonArray children = new JsonArray();
        for (JsonElement element : s.list("children")) {
            JsonObject binding = element.getAsJsonObject();
            if (uid != null && uid.equals(AppServer.str(binding, "uid"))) {
                children.add(child(binding, s.find("students", "stuId", AppServer.str(binding, "stuId"))));
            }
        }
        return children;
    }

    private static JsonObject child(JsonObject binding, JsonObject student) {
        JsonObject child = new JsonObject();
        child.addProperty("id", AppServer.str(binding, "id"));
        child.addProperty("name", AppServer.str(student, "stuName"));
        for (String field : new String[]{"stuId", "stuName", "schId", "schName", "gradeName", "className"}) {
            child.addProperty(field, AppServer.str(student, field));
        }
        return child;
    }

    /** The user's applications, latest first. */
    private static JsonArray casesOf(AppServer s, String uid) {
        JsonArray cases = new JsonArray();
        for (JsonElement element : s.list("applyCases")) {
            if (uid != null && uid.equals(AppServer.str(element.getAsJsonObject(), "uid"))) {
                cases.add(AppServer.without(element.getAsJsonObject(), "uid"));
            }
        }
        JsonArray latestFirst = new JsonArray();
        for (int i = cases.size() - 1; i >= 0; i--) {
            latestFirst.add(cases.get(i));
        }
        return latestFirst;
    }

    /** beginTime and endTime of the body, inclusive. */
    private static LocalDate[] range(JsonObject body) {
        return new LocalDate[]{LocalDate.parse(AppServer.str(body, "beginTime"), DAY), LocalDate.parse(AppServer.str(body, "endTime"), DAY)};
    }

    /** The searched child's attendance days within the range, oldest first, each with its date; a seeded day lies daysAgo before today. */
    private static JsonArray attendance(AppServer s, JsonObject body) {
        LocalDate[] range = range(body);
        String stuId = body.has("search") ? AppServer.str(body.getAsJsonObject("search"), "stuId") : null;
        JsonArray days = new JsonArray();
        for (LocalDate date = range[0]; !date.isAfter(range[1]); date = date.plusDays(1)) {
            for (JsonElement element : s.list("attendance")) {
                JsonObject day = element.getAsJsonObject();
                if (stuId != null && stuId.equals(AppServer.str(day, "stuId"))
                        && LocalDate.now().minusDays(day.get("daysAgo").getAsInt()).equals(date)) {
                    JsonObject dated = day.deepCopy();
                    dated.addProperty("date", date.toString());
                    days.add(dated);
                }
            }
        }
        return days;
    }

    /** A CheckonInfo of the searched child with zero counts and the given theoretical count. */
    private static JsonObject summary(AppServer s, JsonObject body, long theoryCount) {
        JsonObject search = body.has("search") ? body.getAsJsonObject("search") : new JsonObject();
        JsonObject student = s.find("students", "stuId", AppServer.str(search, "stuId"));
        JsonObject info = new JsonObject();
        info.addProperty("stuId", AppServer.str(search, "stuId"));
        info.addProperty("schId", AppServer.str(search, "schId"));
        info.addProperty("name", student == null ? null : AppServer.str(student, "stuName"));
        for (int i = 1; i <= 6; i++) {
            info.addProperty("count" + i, 0);
        }
        info.addProperty("theoryCount", theoryCount);
        return info;
    }

    /** An HTML page of a file or analysis: its name and a table of its scores. */
    private static String page(JsonObject file) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(AppServer.str(file, "name"))
                .append("</title></head><body><h1>").append(AppServer.str(file, "name")).append("</h1><table>");
        for (Map.Entry<String, JsonElement> score : file.getAsJsonObject("scores").entrySet()) {
            html.append("<tr><td>").append(score.getKey()).append("</td><td>").append(score.getValue().getAsString()).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    /** A refusal for a client whose result is a list: the reason in message alone. */
    private static JsonObject refuse(String message) {
        return AppServer.without(AppServer.fail(message), "result");
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return a != null && AppServer.str(a, field) != null && AppServer.str(a, field).equals(AppServer.str(b, field));
    }

    private ChildApi() {
    }
}
