// Stand-in app server, contacts area: people, friends, groups (quns) with their members, managers
// and sub-groups (packets), and requests to join a group that the group's managers approve.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ContactApi {
    private static final String BASE = "/cloudApp";

    static void register(final AppServer s) {
        s.route(BASE + "/contacts/queryMyGroupList", (body, q) -> {
            String uid = AppServer.str(body, "uid");
            JsonArray result = new JsonArray();
            for (JsonElement qun : s.list("quns")) {
                if (member(qun.getAsJsonObject(), uid) != null) {
                    result.add(qunInfo(qun.getAsJsonObject(), uid));
                }
            }
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/contacts/queryPersonByPacketId", (body, q) -> {
            JsonObject qun = s.find("quns", "id", AppServer.str(body, "groupId"));
            if (qun == null) {
                return AppServer.fail("群不存在");
            }
            JsonArray result = packets(s, qun);
            // Members in no sub-group are listed under one more entry, so every member shows.
            Set<String> packed = new LinkedHashSet<String>();
            for (JsonElement packet : qun.getAsJsonArray("packets")) {
                for (JsonElement id : packet.getAsJsonObject().getAsJsonArray("personIds")) {
                    packed.add(id.getAsString());
                }
            }
            JsonArray loose = new JsonArray();
            for (JsonElement m : qun.getAsJsonArray("members")) {
                if (!packed.contains(AppServer.str(m.getAsJsonObject(), "personId"))) {
                    loose.add(AppServer.str(m.getAsJsonObject(), "personId"));
                }
            }
            if (loose.size() > 0) {
                JsonObject rest = new JsonObject();
                rest.addProperty("id", qun.get("id").getAsString() + "-rest");
                rest.addProperty("name", "未分组");
                rest.add("personIds", loose);
                result.add(packetInfo(s, qun, rest));
            }
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/contacts/queryPacketByGroupId", (body, q) -> {
            JsonObject qun = s.find("quns", "id", AppServer.str(body, "groupId"));
            return qun == null ? AppServer.fail("群不存在") : AppServer.ok("result", packets(s, qun));
        });
        s.route(BASE + "/contacts/queryPersonByGroupId", (body, q) -> {
            JsonObject qun = s.find("quns", "id", AppServer.str(body, "groupId"));
            if (qun == null) {
                return AppServer.fail("群不存在");
            }
            JsonArray result = new JsonArray();
            for (JsonElement m : qun.getAsJsonArray("members")) {
                result.add(contactMember(person(s, AppServer.str(m.getAsJsonObject(), "personId")), null));
            }
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/contacts/queryAllPersonCloud", (body, q) -> {
            String uid = AppServer.str(body, "uid");
            JsonArray data = new JsonArray();
            for (String id : contacts(s, uid)) {
                data.add(contactMember(person(s, id), null));
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            result.addProperty("colleaguaCount", data.size());
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/friend/searchUser", (body, q) -> {
            String uid = AppServer.str(body, "uid");
            String search = AppServer.str(body, "search");
            Set<String> friends = friends(s, uid);
            JsonArray result = new JsonArray();
            for (JsonObject person : everyone(s)) {
                String id = AppServer.str(person, "id");
                if (!id.equals(uid) && search != null
                        && (AppServer.str(person, "phone").contains(search) || AppServer.str(person, "name").contains(search))) {
                    result.add(contactMember(person, friends.contains(id) ? "N" : "Y"));
                }
            }
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/friend/addFriend", (body, q) -> {
            String uid = AppServer.str(body, "uid");
            Set<String> friends = friends(s, uid);
            for (JsonElement p : body.getAsJsonArray("person")) {
                String id = AppServer.str(p.getAsJsonObject(), "id");
                if (friends.contains(id) || id.equals(uid) || person(s, id) == null) {
                    return AppServer.fail("已经是好友或用户不存在");
                }
            }
            for (JsonElement p : body.getAsJsonArray("person")) {
                JsonObject friend = new JsonObject();
                friend.addProperty("uid", uid);
                friend.addProperty("personId", AppServer.str(p.getAsJsonObject(), "id"));
                s.list("friends").add(friend);
            }
            return answer("添加好友成功");
        });
        s.route(BASE + "/friend/searchFriendToGroup", (body, q) -> {
            String uid = AppServer.str(body, "uid");
            String search = AppServer.str(body, "search") == null ? "" : AppServer.str(body, "search");
            JsonObject qun = s.find("quns", "id", AppServer.str(body, "id"));
            if (qun == null) {
                return AppServer.fail("群不存在");
            }
            JsonArray result = new JsonArray();
            for (String id : contacts(s, uid)) {
                JsonObject person = person(s, id);
                if (AppServer.str(person, "name").contains(search) || AppServer.str(person, "phone").contains(search)) {
                    result.add(contactMember(person, member(qun, id) == null ? "Y" : "N"));
                }
            }
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/contacts/invitationPerson", (body, q) -> {
            JsonObject qun = s.find("quns", "id", AppServer.str(body, "groupId"));
            if (qun == null || member(qun, AppServer.str(body, "uid")) == null) {
                return AppServer.fail("您不是该群成员");
            }
            // The app's contacts send a person id, the phone book a phone number.
            String key = AppServer.str(body, "personId");
            JsonObject person = person(s, key);
            for (JsonObject someone : everyone(s)) {
                if (person == null && AppServer.str(someone, "phone").equals(key)) {
                    person = someone;
                }
            }
            if (person == null) {
                return AppServer.fail("该用户尚未注册");
            }
            if (member(qun, AppServer.str(person, "id")) != null) {
                return AppServer.fail("该用户已在群中");
            }
            addMember(qun, AppServer.str(person, "id"), "0");
            return answer("添加成功");
        });
        s.route(BASE + "/contacts/queryGroupById", (body, q) -> {
            JsonArray result = new JsonArray();
            for (JsonElement qun : s.list("quns")) {
                if (qun.getAsJsonObject().get("groupNumber").getAsString().equals(AppServer.str(body, "groupNumber"))) {
                    result.add(qunInfo(qun.getAsJsonObject(), AppServer.str(body, "uid")));
                }
            }
            return AppServer.ok("result", result);
        });
        s.route(BASE + "/contacts/intoGroupApplication", (body, q) -> {
            String uid = AppServer.str(body, "uid");
            JsonObject qun = s.find("quns", "id", AppServer.str(body, "id"));
            if (qun == null) {
                return AppServer.fail("群不存在");
            }
            if (member(qun, uid) != null) {
                return AppServer.fail("您已经是该群成员");
            }
            for (JsonElement a : s.list("qunApplies")) {
                JsonObject apply = a.getAsJsonObject();
                if (uid.equals(AppServer.str(apply, "uid")) && qun.get("id").getAsString().equals(AppServer.str(apply, "groupId"))
                        && "1".equals(AppServer.str(apply, "state"))) {
                    return AppServer.fail("已申请，请等待审核");
                }
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", s.newId("ap"));
            apply.addProperty("groupId", qun.get("id").getAsString());
            apply.addProperty("uid", uid);
            apply.addProperty("remark", AppServer.str(body, "remark") == null ? "" : AppServer.str(body, "remark"));
            apply.addProperty("state", "1");
            s.list("qunApplies").add(apply);
            return answer("申请已发送，请等待管理员审核");
        });
        s.route(BASE + "/contacts/queryGroupAudit", (body, q) -> {
            // My own requests (option "1": waiting) and those to the groups I manage (option "0": to decide).
            String uid = AppServer.str(body, "uid");
            JsonArray result = new JsonArray();
            for (JsonElement a : s.list("qunApplies")) {
                JsonObject apply = a.getAsJsonObject();
                JsonObject qun = s.find("quns", "id", AppServer.str(apply, "groupId"));
                boolean mine = uid.equals(AppServer.str(apply, "uid"));
                if (qun != null && (mine || isManager(qun, uid))) {
                    JsonObject info = new JsonObject();
                    info.addProperty("id", AppServer.str(apply, "id"));
                    info.addProperty("name", AppServer.str(person(s, AppServer.str(apply, "uid")), "name"));
                    info.addProperty("groupName", qun.get("name").getAsString());
                    info.addProperty("remark", AppServer.str(apply, "remark"));
                    info.addProperty("state", AppServer.str(apply, "state"));
                    info.addProperty("option", mine ? "1" : "0");
                    result.add(info);
                }
            }
            return AppServer.ok("result", AppServer.page(result, body));
        });
        s.route(BASE + "/contacts/groupAudit", (body, q) -> {
            JsonObject apply = s.find("qunApplies", "id", AppServer.str(body, "id"));
            JsonObject qun = apply == null ? null : s.find("quns", "id", AppServer.str(apply, "groupId"));
            String state = AppServer.str(body, "state");
            if (qun == null || !isManager(qun, AppServer.str(body, "uid"))) {
                return AppServer.fail("您不是该群管理员");
            }
            if (!"1".equals(AppServer.str(apply, "state")) || !("0".equals(state) || "2".equals(state))) {
                return AppServer.fail("该申请已处理");
            }
            apply.addProperty("state", state);
            if ("2".equals(state) && member(qun, AppServer.str(apply, "uid")) == null) {
                addMember(qun, AppServer.str(apply, "uid"), "0");
            }
            return AppServer.ok();
        });
        s.route(BASE + "/contacts/insertGroup", (body, q) -> {
            int number = 10001;
            for (JsonElement qun : s.list("quns")) {
                number = Math.max(number, qun.getAsJsonObject().get("groupNumber").getAsInt() + 1);
            }
            JsonObject qun = new JsonObject();
            qun.addProperty("id", s.newId("q"));
            qun.addProperty("name", AppServer.str(body, "name"));
            qun.addProperty("groupNumber", String.valueOf(number));
            qun.addProperty("remark", AppServer.str(body, "remark"));
            qun.addProperty("avatar", "");
            qun.add("members", new JsonArray());
            qun.add("packets", new JsonArray());
            addMember(qun, AppServer.str(body, "uid"), "1");
            s.list("quns").add(qun);
            return AppServer.ok();
        });
        s.route(BASE + "/contacts/queryGroupData", (body, q) -> {
            JsonObject qun = s.find("quns", "id", AppServer.str(body, "id"));
            return qun == null ? AppServer.fail("群不存在") : AppServer.ok("result", qunInfo(qun, AppServer.str(body, "uid")));
        });
        s.route(BASE + "/contacts/exitGroup", (body, q) -> {
            JsonObject qun = s.find("quns", "id", AppServer.str(body, "groupId"));
            if (qun == null || member(qun, AppServer.str(body, "uid")) == null) {
                return AppServer.fail("您不是该群成员");
            }
            removeMember(qun, AppServer.str(body, "uid"));
            return AppServer.ok();
        });
        s.route(BASE + "/contacts/insertGroupPacket", (body, q) -> {
            JsonObject qun = s.find("quns", "id", AppServer.str(body, "groupId"));
            if (qun == null) {
                return AppServer.fail("群不存在");
            }
            JsonObject packet = new JsonObject();
            packet.addProperty("id", s.newId("pk"));
            packet.addProperty("name", AppServer.str(body, "packetName"));
            packet.add("personIds", memberIds(qun, body.getAsJsonArray("personIds")));
            qun.getAsJsonArray("packets").add(packet);
            return answer("添加成功");
        });
        s.route(BASE + "/contacts/updatePacketName", (body, q) -> {
            JsonObject qun = s.find("quns", "id", AppServer.str(body, "groupId"));
            JsonObject packet = qun == null ? null : packet(qun, AppServer.str(body, "id"));
            if (packet == null) {
                return AppServer.fail("分组不存在");
            }
            packet.addProperty("name", AppServer.str(body, "name"));
            // A rename without picked members keeps the sub-group's members.
            JsonArray persons = body.getAsJsonArray("persons");
            if (persons != null && persons.size() > 0) {
                packet.add("personIds", memberIds(qun, persons));
            }
            return AppServer.ok();
        });
        s.route(BASE + "/contacts/deletePaket", (body, q) -> {
            for (JsonElement qun : s.list("quns")) {
                JsonObject packet = packet(qun.getAsJsonObject(), AppServer.str(body, "id"));
                if (packet != null) {
                    qun.getAsJsonObject().getAsJsonArray("packets").remove(packet);
                    return AppServer.ok();
                }
            }
            return AppServer.fail("分组不存在");
        });
        s.route(BASE + "/contacts/setManager", (body, q) -> changeMembers(s, body, "1"));
        s.route(BASE + "/contacts/cancelManager", (body, q) -> changeMembers(s, body, "0"));
        s.route(BASE + "/contacts/removePerson", (body, q) -> changeMembers(s, body, null));
    }

    /** Sets the state of the listed members of group "id" ("1" manager, "0" member), or removes them (null). */
    private static JsonObject changeMembers(AppServer s, JsonObject body, String state) {
        JsonObject qun = s.find("quns", "id", AppServer.str(body, "id"));
        if (qun == null || !isManager(qun, AppServer.str(body, "uid"))) {
            return AppServer.fail("您不是该群管理员");
        }
        for (JsonElement p : body.getAsJsonArray("personIds")) {
            String personId = AppServer.str(p.getAsJsonObject(), "personId");
            JsonObject member = member(qun, personId);
            if (member != null && state == null) {
                removeMember(qun, personId);
            } else if (member != null) {
                member.addProperty("state", state);
            }
        }
        return AppServer.ok();
    }

    private static JsonObject answer(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("state", "true");
        result.addProperty("message", message);
        return AppServer.ok("result", result);
    }

    /** Every person: the contacts' people and the app's users, as {id, name, phone, avatar, pinyin}. */
    private static List<JsonObject> everyone(AppServer s) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonElement user : s.list("users")) {
            all.add(person(s, AppServer.str(user.getAsJsonObject(), "userId")));
        }
        for (JsonElement p : s.list("contactPersons")) {
            all.add(p.getAsJsonObject());
        }
        return all;
    }

    private static JsonObject person(AppServer s, String id) {
        JsonObject person = s.find("contactPersons", "id", id);
        JsonObject user = s.find("users", "userId", id);
        if (person == null && user != null) {
            person = new JsonObject();
            person.addProperty("id", id);
            person.addProperty("name", AppServer.str(user, "userName"));
            person.addProperty("phone", AppServer.str(user, "phone"));
            person.addProperty("avatar", AppServer.str(user, "avatar"));
            person.addProperty("pinyin", AppServer.str(user, "userName"));
        }
        return person;
    }

    private static Set<String> friends(AppServer s, String uid) {
        Set<String> ids = new LinkedHashSet<String>();
        for (JsonElement f : s.list("friends")) {
            JsonObject friend = f.getAsJsonObject();
            if (uid.equals(AppServer.str(friend, "uid"))) {
                ids.add(AppServer.str(friend, "personId"));
            } else if (uid.equals(AppServer.str(friend, "personId"))) {
                ids.add(AppServer.str(friend, "uid"));
            }
        }
        return ids;
    }

    /** My contacts: my friends and whoever shares a group with me, by pinyin. */
    private static List<String> contacts(AppServer s, String uid) {
        Set<String> ids = friends(s, uid);
        for (JsonElement qun : s.list("quns")) {
            if (member(qun.getAsJsonObject(), uid) != null) {
                for (JsonElement m : qun.getAsJsonObject().getAsJsonArray("members")) {
                    ids.add(AppServer.str(m.getAsJsonObject(), "personId"));
                }
            }
        }
        ids.remove(uid);
        List<String> sorted = new ArrayList<String>(ids);
        sorted.sort(Comparator.comparing(id -> AppServer.str(person(s, id), "pinyin")));
        return sorted;
    }

    /** A ContactMemberInfo: the person, with the state the screen reads ("Y" may be added). */
    private static JsonObject contactMember(JsonObject person, String state) {
        JsonObject info = person.deepCopy();
        info.remove("schId");
        info.addProperty("userId", AppServer.str(person, "id"));
        if (state != null) {
            info.addProperty("state", state);
        }
        return info;
    }

    private static JsonObject member(JsonObject qun, String personId) {
        for (JsonElement m : qun.getAsJsonArray("members")) {
            if (AppServer.str(m.getAsJsonObject(), "personId").equals(personId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isManager(JsonObject qun, String personId) {
        JsonObject member = member(qun, personId);
        return member != null && "1".equals(AppServer.str(member, "state"));
    }

    private static void addMember(JsonObject qun, String personId, String state) {
        JsonObject member = new JsonObject();
        member.addProperty("personId", personId);
        member.addProperty("state", state);
        qun.getAsJsonArray("members").add(member);
    }

    private static void removeMember(JsonObject qun, String personId) {
        qun.getAsJsonArray("members").remove(member(qun, personId));
        for (JsonElement packet : qun.getAsJsonArray("packets")) {
            JsonArray ids = packet.getAsJsonObject().getAsJsonArray("personIds");
            for (int i = ids.size() - 1; i >= 0; i--) {
                if (ids.get(i).getAsString().equals(personId)) {
                    ids.remove(i);
                }
            }
        }
    }

    /** A QunInfo; state is the asking user's own ("1" manager), count the number of members. */
    private static JsonObject qunInfo(JsonObject qun, String uid) {
        JsonObject info = AppServer.without(qun, "members", "packets");
        info.addProperty("count", String.valueOf(qun.getAsJsonArray("members").size()));
        JsonObject me = member(qun, uid);
        if (me != null) {
            info.addProperty("state", AppServer.str(me, "state"));
        }
        return info;
    }

    private static JsonObject packet(JsonObject qun, String id) {
        for (JsonElement packet : qun.getAsJsonArray("packets")) {
            if (AppServer.str(packet.getAsJsonObject(), "id").equals(id)) {
                return packet.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray packets(AppServer s, JsonObject qun) {
        JsonArray result = new JsonArray();
        for (JsonElement packet : qun.getAsJsonArray("packets")) {
            result.add(packetInfo(s, qun, packet.getAsJsonObject()));
        }
        return result;
    }

    /** A QunGroupInfo: the sub-group with its members as QunMemberInfo (power 1 = manager). */
    private static JsonObject packetInfo(AppServer s, JsonObject qun, JsonObject packet) {
        JsonObject info = new JsonObject();
        info.addProperty("id", AppServer.str(packet, "id"));
        info.addProperty("name", AppServer.str(packet, "name"));
        info.addProperty("groupId", qun.get("id").getAsString());
        JsonArray persons = new JsonArray();
        for (JsonElement id : packet.getAsJsonArray("personIds")) {
            JsonObject member = person(s, id.getAsString()).deepCopy();
            member.remove("schId");
            member.addProperty("personId", id.getAsString());
            member.addProperty("power", isManager(qun, id.getAsString()) ? 1 : 0);
            persons.add(member);
        }
        info.add("listPerson", persons);
        info.addProperty("count", String.valueOf(persons.size()));
        return info;
    }

    /** The ids of the picked receivers that are members of the group, once each. */
    private static JsonArray memberIds(JsonObject qun, JsonArray picked) {
        Set<String> ids = new LinkedHashSet<String>();
        if (picked != null) {
            for (JsonElement p : picked) {
                String id = AppServer.str(p.getAsJsonObject(), "id");
                if (member(qun, id) != null) {
                    ids.add(id);
                }
            }
        }
        JsonArray result = new JsonArray();
        for (String id : ids) {
            result.add(id);
        }
        return result;
    }

    private ContactApi() {
    }
}
