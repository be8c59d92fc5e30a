// Stand-in app server, points, VIP and apply area: the points store, VIP products, children found by a
// parent's phone, the purchase lists and the payment page /vip/next (a billing stand-in that answers unpaid).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

final class ShopApi {
    private static final String BASE = "/cloudApp";
    private static final String POINTS = "/app/ScoreProduct";

    static void register(final AppServer s) {
        s.route(POINTS + "/all", (body, q) -> {
            JsonObject answer = AppServer.ok("result", s.list("scoreProducts"));
            JsonObject attr = new JsonObject();
            attr.addProperty("score", score(s, AppServer.str(body, "uid")));
            answer.add("attr", attr);
            return answer;
        });
        s.route(POINTS + "/transaction", (body, q) -> {
            String uid = AppServer.str(body, "uid");
            String amount = AppServer.str(body, "amount");
            JsonObject item = s.find("scoreProducts", "integralId", AppServer.str(body, "spId"));
            if (item == null) {
                return AppServer.fail("商品不存在");
            }
            if (amount == null || !amount.matches("[1-9][0-9]{0,5}")) {
                return AppServer.fail("数量错误");
            }
            int total = Integer.parseInt(amount) * Integer.parseInt(AppServer.str(item, "integralstoreIntegral"));
            if (total > score(s, uid)) {
                return AppServer.fail("积分不足");
            }
            s.state.getAsJsonObject("scores").addProperty(uid, score(s, uid) - total);
            JsonObject record = new JsonObject();
            record.addProperty("uid", uid);
            record.addProperty("integral", String.valueOf(-total));
            record.addProperty("integrallistIntro", "兑换" + AppServer.str(item, "integralstoreTitle") + " ×" + amount + " -" + total);
            record.addProperty("integrallistTime", LocalDate.now().toString());
            record.addProperty("address", AppServer.str(body, "address"));
            s.list("scoreRecords").add(record);
            return AppServer.ok();
        });
        s.route(POINTS + "/MyRecord", (body, q) ->
                AppServer.ok("integralListInfos", newestFirst(s.list("scoreRecords"), AppServer.str(body, "uid"))));

        s.route(BASE + "/vip/queryProAll", (body, q) -> AppServer.ok("result", s.list("vipProducts")));
        s.route(BASE + "/children/findByPhone", (body, q) -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : s.list("shopChildren")) {
                JsonObject child = element.getAsJsonObject();
                if (AppServer.str(child, "parentPhone").equals(AppServer.str(body, "phone"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", AppServer.str(child, "id"));
                    row.addProperty("stuName", AppServer.str(child, "stuName"));
                    JsonArray products = new JsonArray();
                    for (JsonElement purchase : s.list("purchases")) {
                        if (AppServer.str(child, "id").equals(AppServer.str(purchase.getAsJsonObject(), "stuId"))) {
                            products.add(product(s.find("vipProducts", "product", AppServer.str(purchase.getAsJsonObject(), "product")), child));
                        }
                    }
                    row.add("products", products);
                    result.add(row);
                }
            }
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/vip/findProductByChildId", (body, q) -> {
            JsonObject child = s.find("shopChildren", "id", AppServer.str(body, "childId"));
            if (child == null) {
                return AppServer.fail("孩子不存在");
            }
            JsonArray result = new JsonArray();
            for (JsonElement element : s.list("vipProducts")) {
                result.add(product(element.getAsJsonObject(), child));
            }
            return AppServer.ok("result", result);
        });
        // Opened services: the user's purchases that have not yet expired; history: all of them.
        s.route(BASE + "/vip/queryUserServiceList", (body, q) -> AppServer.ok("result", AppServer.page(records(s, body, true), body)));
        s.route(BASE + "/vip/already", (body, q) -> AppServer.ok("result", AppServer.page(records(s, body, false), body)));
        // The billing stand-in: shows the order it was sent, says unpaid and records nothing.
        s.route(BASE + "/vip/next", (body, q) -> {
            JsonObject order = JsonParser.parseString(AppServer.str(body, "requestJson")).getAsJsonObject();
            JsonObject child = s.find("shopChildren", "id", AppServer.str(order, "childId"));
            StringBuilder page = new StringBuilder("<html><body><h3>订单</h3><p>孩子：")
                    .append(html(child == null ? AppServer.str(order, "childId") : AppServer.str(child, "stuName"))).append("</p><ul>");
            for (JsonElement element : order.getAsJsonArray("expros")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject product = s.find("vipProducts", "id", AppServer.str(line, "proId"));
                page.append("<li>").append(html(product == null ? AppServer.str(line, "proId") : AppServer.str(product, "mProductname")))
                        .append(" ×").append(html(AppServer.str(line, "shopTime"))).append(" ￥").append(html(AppServer.str(line, "orgPrice"))).append("</li>");
            }
            return page.append("</ul><p>").append(html(AppServer.str(order, "money_total")))
                    .append("</p><p>未支付：支付服务未接入</p><a href=\"appcall://dismiss\">返回</a></body></html>").toString();
        });
    }

    private static int score(AppServer s, String uid) {
        JsonObject scores = s.state.getAsJsonObject("scores");
        return scores.has(uid) ? scores.get(uid).getAsInt() : 0;
    }

    private static JsonArray newestFirst(JsonArray all, String uid) {
        JsonArray mine = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (uid.equals(AppServer.str(all.get(i).getAsJsonObject(), "uid"))) {
                mine.add(all.get(i));
            }
        }
        return mine;
    }

    /** A VIP product as offered for one child (UserBuyListInfo). */
    private static JsonObject product(JsonObject product, JsonObject child) {
        JsonObject row = new JsonObject();
        row.addProperty("id", AppServer.str(product, "id"));
        row.addProperty("productname", AppServer.str(product, "mProductname"));
        row.addProperty("price", Double.parseDouble(AppServer.str(product, "mPrice")));
        row.addProperty("showPrice", AppServer.str(product, "mPrice") + "元/月");
        row.addProperty("childId", AppServer.str(child, "id"));
        row.addProperty("stuId", AppServer.str(child, "id"));
        row.addProperty("stuName", AppServer.str(child, "stuName"));
        return row;
    }

    /**
     * The user's purchases, newest first, as BuyRecordInfo rows. A purchase (put there by test code only)
     * holds uid, stuId, product (the code, e.g. "sms"), shopTime (months) and payTime (yyyy-MM-dd).
     */
    private static JsonArray records(AppServer s, JsonObject body, boolean openOnly) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : newestFirst(s.list("purchases"), AppServer.str(body, "uid"))) {
            JsonObject purchase = element.getAsJsonObject();
            JsonObject product = s.find("vipProducts", "product", AppServer.str(purchase, "product"));
            JsonObject child = s.find("shopChildren", "id", AppServer.str(purchase, "stuId"));
            int months = Integer.parseInt(AppServer.str(purchase, "shopTime"));
            LocalDate expires = LocalDate.parse(AppServer.str(purchase, "payTime")).plusMonths(months);
            if (openOnly && expires.isBefore(LocalDate.now())) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("proName", AppServer.str(product, "mProductname"));
            row.addProperty("stuName", child == null ? null : AppServer.str(child, "stuName"));
            row.addProperty("orgPrice", AppServer.str(product, "mPrice"));
            row.addProperty("price", String.valueOf(months * Double.parseDouble(AppServer.str(product, "mPrice"))));
            row.addProperty("shopTime", months + "个月");
            row.addProperty("payTime", AppServer.str(purchase, "payTime"));
            row.addProperty("expTime", expires.toString());
            rows.add(row);
        }
        return rows;
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private ShopApi() {
    }
}
