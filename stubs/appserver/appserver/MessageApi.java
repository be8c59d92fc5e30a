// Stand-in app server, messages area: colleagues by school, people by ids (chat members) and the record
// of mass-sent messages.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageApi {
    private static final String BASE = "/cloudApp";

    static void register(final AppServer s) {
        // The colleague groups of the asker's school, each with its colleagues.
        s.route(BASE + "/person/queryList", (body, q) -> {
            JsonArray data = new JsonArray();
            for (JsonElement group : s.list("colleagueGroups")) {
                if (AppServer.str(group.getAsJsonObject(), "schId").equals(AppServer.str(body, "schId"))) {
                    data.add(AppServer.without(group.getAsJsonObject(), "schId"));
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            result.addProperty("count", data.size());
            return AppServer.ok("result", result);
        });
        // Name, avatar and phone of each id that is a known person, in the order asked; unknown ids are left out.
        s.route(BASE + "/person/queryPersonByIds", (body, q) -> {
            JsonArray result = new JsonArray();
            for (JsonElement id : body.has("ids") ? body.getAsJsonArray("ids") : new JsonArray()) {
                JsonObject person = person(s, id.getAsString());
                if (person != null) {
                    result.add(person);
                }
            }
            return AppServer.ok("result", result);
        });
        // A text sent to several people at once is kept with its sender and receivers.
        s.route(BASE + "/contacts/createConversation", (body, q) -> {
            if (s.find("users", "userId", AppServer.str(body, "uid")) == null) {
                return AppServer.fail("用户不存在");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("uid", AppServer.str(body, "uid"));
            sent.add("memberIds", body.has("memberIds") ? body.get("memberIds") : new JsonArray());
            sent.addProperty("message", AppServer.str(body, "message"));
            s.list("massMessages").add(sent);
            return AppServer.ok();
        });
    }

    private static JsonObject person(AppServer s, String id) {
        JsonObject user = s.find("users", "userId", id);
        if (user != null) {
            JsonObject person = new JsonObject();
            person.addProperty("id", id);
            person.addProperty("name", AppServer.str(user, "userName"));
            person.addProperty("avatar", AppServer.str(user, "avatar"));
            person.addProperty("phone", AppServer.str(user, "phone"));
            return person;
        }
        for (JsonElement group : s.list("colleagueGroups")) {
            for (JsonElement colleague : group.getAsJsonObject().getAsJsonArray("colleagues")) {
                if (id.equals(AppServer.str(colleague.getAsJsonObject(), "id"))) {
                    return colleague.getAsJsonObject().deepCopy();
                }
            }
        }
        // Other group members are the people the contacts area keeps (read only here).
        JsonObject contact = s.find("contactPersons", "id", id);
        return contact == null ? null : AppServer.without(contact, "schId", "pinyin");
    }

    private MessageApi() {
    }
}
