/*
 * Stand-in for the app's API server (stubs/server): chat (/api/Chat/*), yes/no likes (/api/YesNo/*),
 * dating events (/api/Dating/*), broadcast chat (/api/UserBCChat/*), profile rating (/api/ProfileRate/*)
 * and the unread counters behind the app's badges.
 */
package stubserver;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SocialApi {
    private SocialApi() {}

    private static final int CHAT_PAGE = 20;
    private static final int FREE_MESSAGES_PER_DAY = 20;
    private static final int FREE_YES_PER_DAY = 30;

    static void register(ApiServer a) {
        a.on("/api/Chat/MemberListing", true, SocialApi::chatList);
        a.on("/api/Chat/Detail", true, SocialApi::detail);
        a.on("/api/Chat/PreviousDetail", true, r -> {
            JSONObject t = r.st.member(r.s("randomKey"));
            if (t == null) return fail("This member no longer exists.");
            List<JSONObject> all = conversation(r.st, r.me, t);
            long first = parse(r.s("firstDate"));
            List<JSONObject> older = Store.filter(all, m -> m.optLong("created") < first);
            int from = Math.max(0, older.size() - CHAT_PAGE);
            return ok().put("chatDatas", chats(r.st, older.subList(from, older.size()), r.me)).put("lastPage", from == 0);
        });
        a.on("/api/Chat/AddMsg", true, SocialApi::addMsg);
        a.on("/api/Chat/RemoveConversation", true, r -> {
            JSONObject t = r.st.member(r.s("userKey"));
            if (t == null) return fail("This member no longer exists.");
            for (JSONObject m : conversation(r.st, r.me, t)) m.getJSONArray("hiddenFor").put(r.mine());
            return ok("The conversation has been removed.");
        });
        a.on("/api/Chat/GetUnreadCount", true, r -> ok().put("totalUnreadCount", unreadMessages(r.st, r.me)));
        a.on("/api/Chat/UploadPhoto", true, r -> {
            if (!Store.isVip(r.me)) return ApiServer.needVip("Become VIP to send photos.");
            return r.file() == null ? fail("Please choose a photo.") : ok(r.st.url(MediaApi.upload(r.st, r.file())));
        });
        a.on("/api/Chat/UploadAudio", true, r -> {
            byte[] f = r.file();
            if (!Store.isVip(r.me)) return ApiServer.needVip("Become VIP to send voice messages.");
            if (f == null || f.length == 0) return fail("The recording is empty.");
            String id = "a" + r.st.id();
            r.st.uploads.put(id, f);
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(f)) md5.append(String.format("%02x", b));
            return ok().put("fileMd5", md5.toString()).put("fileLink", r.st.base + "/upload/" + id + ".m4a");
        });
        a.on("/api/Chat/UseSuperMsg", true, r -> PayApi.spend(r.st, r.me, PayApi.pointItem(r.st, "SuperMessage"), "super message", null));
        a.on("/api/Chat/CheckUploadRight", true, r -> Store.isVip(r.me) ? ok()
                : ApiServer.needVip("Become VIP to send photos in chat.").put("defaultPlan", 1));

        a.on("/api/YesNo/GetList", true, r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject m : MemberApi.candidates(r.st, r.me))
                if (r.st.yn(r.mine(), m.getString("pkey")) == null) rows.put(r.st.view(m, r.me).put("photos", r.st.publicPhotoUrls(m)));
            return ok().put("memberDatas", rows).put("datingDatas", new JSONArray()).put("datingDisplayFrequencyInYesNo", 0).put("showSearchButton", true);
        });
        a.on("/api/YesNo/Click", true, r -> {
            JSONObject t = r.st.member(r.s("memberPkey"));
            if (t == null || t == r.me) return fail("This member is not available.");
            JSONObject limit = yesLimit(r, r.b("yesNo") ? 1 : 0);
            if (limit != null) return limit;
            click(r.st, r.me, t, r.b("yesNo"));
            return clickReply(r.st, r.me, r.b("yesNo") && r.st.matched(r.mine(), t.getString("pkey")) ? List.of(t) : List.of());
        });
        a.on("/api/YesNo/ClickList", true, r -> {
            String[] keys = r.s("memberPkeys").split(","), yn = r.s("yesNos").split(",");
            if (keys.length != yn.length) return fail("The lists do not match.");
            int yes = 0;
            for (String y : yn) if (y.trim().equalsIgnoreCase("true") || y.trim().equals("1")) yes++;
            JSONObject limit = yesLimit(r, yes);
            if (limit != null) return limit;
            List<JSONObject> matched = new ArrayList<>();
            for (int i = 0; i < keys.length; i++) {
                JSONObject t = r.st.member(keys[i].trim());
                boolean y = yn[i].trim().equalsIgnoreCase("true") || yn[i].trim().equals("1");
                if (t == null || t == r.me) continue;
                click(r.st, r.me, t, y);
                if (y && r.st.matched(r.mine(), t.getString("pkey"))) matched.add(t);
            }
            return clickReply(r.st, r.me, matched);
        });
        a.on("/api/YesNo/GetUnreadCount", true, r -> {
            int matched = unreadMatched(r.st, r.me).size(), likeMe = unreadLikeMe(r.st, r.me).size();
            return ok().put("totalUnreadMatchedCount", matched).put("likeMeUnreadCount", likeMe).put("matchedUnreadCount", matched).put("totalUnreadCount", matched + likeMe);
        });
        a.on("/api/YesNo/UnreadMatchedUserList", true, r -> {
            List<JSONObject> rows = unreadMatched(r.st, r.me);
            JSONArray members = new JSONArray();
            for (JSONObject y : rows) members.put(r.st.view(r.st.member(y.optString("from")), r.me).put("isbothLikeUnread", true));
            return ok().put("totalUnreadMatchedRecord", rows.size()).put("memberDatas", members).put("canSendMessageToUnreadUser", true);
        });
        a.on("/api/YesNo/CheckVoiceRight", true, r -> {
            boolean vip = Store.isVip(r.me);
            JSONObject yes = ok().put("numAlreadyClickToday", yesToday(r.st, r.me)).put("maxDailyLimitClickForNonVIP", vip ? -1 : FREE_YES_PER_DAY)
                    .put("becomeVIPToUseUnlimitedYesNo", vip ? "" : "Become VIP to like without a daily limit.").put("showPopUpType", 0);
            JSONObject audio = vip ? ok() : ApiServer.needVip("Become VIP to send voice messages.");
            return ok().put("yesNoRight", yes).put("uploadAudioRight", audio);
        });
        a.on("/api/YesNo/UpdateBothLikeReadFlag", true, r -> {
            List<String> keys = r.keys("recordID");
            for (JSONObject y : r.st.yesno)
                if (y.optString("to").equals(r.mine()) && (keys.isEmpty() || keys.contains(y.optString("pkey")) || keys.contains(y.optString("from"))
                        || keys.contains(MemberApi.randomKey(r.st, y.optString("from"))))) y.put("readFlag", true);
            return ok();
        });
        a.on("/api/YesNo/SaveListingType", true, r -> {
            r.me.put("yesNoListingType", r.s("listingType"));
            return ok();
        });
        // the search criteria under the VIP header: SearchMember sends them for VIP members only
        a.on("/api/YesNo/CheckSearchRight", true, r -> Store.isVip(r.me) ? ok().put("hasRight", true) : ApiServer.needVip("Become VIP to search by more details."));

        a.on("/api/ProfileRate/Listing", true, r -> {
            List<JSONObject> rows = toRate(r.st, r.me);
            return ok().put("memberDatas", MemberApi.views(r.st, rows.subList(0, Math.min(10, rows.size())), r.me)).put("datingDatas", new JSONArray());
        });
        a.on("/api/ProfileRate/RatedListing", true, r -> {
            JSONArray members = new JSONArray();
            for (JSONObject x : MemberApi.newestFirst(Store.filter(r.st.ratings, x -> x.optString("to").equals(r.mine())))) {
                JSONObject m = r.st.member(x.optString("from"));
                if (m != null) members.put(r.st.view(m, r.me).put("rate", x.optInt("score")));
            }
            return ok().put("memberDatas", members);
        });
        a.on("/api/ProfileRate/AddList", true, r -> {
            String[] keys = r.s("memberPkeys").split(","), rates = r.s("rates").split(",");
            if (r.s("memberPkeys").isEmpty() || keys.length != rates.length) return fail("The lists do not match.");
            for (int i = 0; i < keys.length; i++) {
                JSONObject t = r.st.member(keys[i].trim());
                if (t == null || t == r.me) continue;
                String to = t.getString("pkey");
                r.st.ratings.removeIf(x -> x.optString("from").equals(r.mine()) && x.optString("to").equals(to));
                r.st.ratings.add(r.st.row().put("from", r.mine()).put("to", to).put("score", Integer.parseInt(rates[i].trim().replaceAll("\\D", "0"))));
            }
            return ok();
        });

        a.on("/api/Dating/Listing", true, SocialApi::datingListing);
        a.on("/api/Dating/GetMyDating", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : MemberApi.newestFirst(Store.filter(r.st.datings, d -> d.optString("owner").equals(r.mine())))) rows.add(datingJson(r.st, d, r.me));
            return Store.page(ok(), "datingData", rows, r, r.st.pageSize()).put("isEmptyMemberList", rows.isEmpty());
        });
        a.on("/api/Dating/GetDatingTypeList", true, SocialApi::datingTypes);
        a.on("/api/Dating/Create", true, r -> {
            if (first(r.st, r.me) != null) return fail("You already have a dating event; edit it instead.");
            JSONObject bad = checkDating(r);
            if (bad != null) return bad;
            JSONObject d = r.st.row().put("owner", r.mine()).put("joins", new JSONArray()).put("noes", new JSONArray());
            fillDating(r, d);
            r.st.datings.add(d);
            return ok("Your dating event has been published.").put("datingPkey", d.getString("pkey"));
        });
        a.on("/api/Dating/Edit", true, r -> {
            JSONObject d = Store.first(r.st.datings, x -> x.optString("pkey").equals(r.s("datingPkey")) && x.optString("owner").equals(r.mine()));
            if (d == null) return fail("This dating event no longer exists.");
            JSONObject bad = checkDating(r);
            if (bad != null) return bad;
            fillDating(r, d);
            d.put("privateDating", r.b("PrivateDating")).put("updated", System.currentTimeMillis());
            return ok("Your dating event has been updated.");
        });
        a.on("/api/Dating/Delete", true, r -> {
            JSONObject d = Store.first(r.st.datings, x -> x.optString("pkey").equals(r.s("datingPkey")) && x.optString("owner").equals(r.mine()));
            if (d == null) return fail("This dating event no longer exists.");
            r.st.datings.remove(d);
            return ok("Your dating event has been removed.");
        });
        a.on("/api/Dating/BeforeJoin", true, r -> {
            JSONObject d = joinable(r);
            if (d == null) return fail("This dating event no longer exists.");
            JSONObject tpl = template(r.st, r.me);
            return ok().put("templateKey", tpl.getString("pkey")).put("messageTemplate", tpl.getString("message"));
        });
        a.on("/api/Dating/Join", true, r -> {
            JSONObject d = joinable(r);
            if (d == null) return fail("This dating event no longer exists.");
            if (d.optString("owner").equals(r.mine())) return fail("You cannot join your own dating event.");
            if (Store.has(d.getJSONArray("joins"), r.mine())) return fail("You have already joined this dating event.");
            d.getJSONArray("joins").put(r.mine());
            String msg = r.s("Message").isEmpty() ? template(r.st, r.me).getString("message") : r.s("Message");
            addMessage(r.st, r.me, r.st.member(d.optString("owner")), "text", msg, d.getString("pkey"));
            return ok("You joined the dating event.");
        });
        a.on("/api/Dating/ClickNo", true, r -> {
            JSONObject d = joinable(r);
            if (d == null) return fail("This dating event no longer exists.");
            if (!Store.has(d.getJSONArray("noes"), r.mine())) d.getJSONArray("noes").put(r.mine());
            return ok();
        });
        a.on("/api/Dating/GetTemplateMsg", true, r -> {
            JSONObject tpl = template(r.st, r.me);
            JSONArray list = new JSONArray();
            for (JSONObject t : Store.list(r.st.seed.getJSONArray("templates")))
                list.put(new JSONObject().put("templateKey", t.getString("pkey")).put("messageTemplate", t.getString("message")));
            return ok().put("templateKey", tpl.getString("pkey")).put("messageTemplate", tpl.getString("message")).put("templateList", list);
        });
        a.on("/api/Dating/EditTemplateMsg", true, r -> {
            if (r.s("TemplateKey").isEmpty() && r.s("Message").isEmpty()) return fail("Please choose or write a message.");
            r.me.put("datingTemplateKey", r.s("TemplateKey")).put("datingTemplateMessage", r.s("Message"));
            return ok("Your message has been saved.");
        });
        a.on("/api/Dating/CheckHasRight", true, r -> ok().put("hasRight", true));
        a.on("/api/Dating/CheckViewDatingRight", true, r -> ok().put("viewAllDating", "1").put("useSearch", "1"));
        a.on("/api/Dating/Invite", true, SocialApi::invite);
        a.on("/api/Dating/UploadPhotoWithDegree", true, r -> {
            if (r.file() == null) return fail("Please choose a photo.");
            String path = MediaApi.upload(r.st, r.file());
            String key = "d" + r.st.id();
            r.me.put("datingImages", (r.me.optJSONArray("datingImages") == null ? new JSONArray() : r.me.getJSONArray("datingImages"))
                    .put(new JSONObject().put("datingImagePkey", key).put("imagePath", path).put("sequence", r.s("sequence")).put("approvalStatus", 1)));
            return ok("The photo has been uploaded.").put("datingImagePkey", key).put("approvalStatus", 1);
        });
        a.on("/api/Dating/Reply", true, SocialApi::reply);

        a.on("/api/UserBCChat/Get", true, r -> ok().put("userBCChatData", bcData(r.me)));
        a.on("/api/UserBCChat/FillContentPopUp", true, r -> ok().put("userBCChatData", bcData(r.me))
                .put("showFillContentPopUp", r.me.optString("bcTemplateKey").isEmpty() && r.me.optString("bcMessage").isEmpty()).put("notShowSelectMessage", false));
        a.on("/api/UserBCChat/Edit", true, r -> {
            if (r.s("TemplateKey").isEmpty() && r.s("Message").isEmpty()) return fail("Please choose or write a message.");
            if (r.s("Message").length() > 200) return fail("The message is too long.");
            r.me.put("bcTemplateKey", r.s("TemplateKey")).put("bcMessage", r.s("Message"))
                    .put("bcUsedByYesNo", r.b("UsedByYesNo")).put("bcUsedByUserBCChat", r.b("UsedByUserBCChat"));
            return ok("Your greeting has been saved.");
        });
        a.on("/api/UserBCChat/GetTemplates", true, r -> ok().put("templateDatas", r.st.seed.getJSONArray("templates")));
        a.on("/api/UserBCChat/CheckHasRight", true, r -> ok().put("hasRight", true));
        a.on("/api/UserBCChat/SendNoRecordBCMsg", true, r -> {
            String text = r.s("message");
            if (text.isEmpty() && !r.s("TemplateKey").isEmpty()) {
                JSONObject t = Store.first(Store.list(r.st.seed.getJSONArray("templates")), x -> x.optString("pkey").equals(r.s("TemplateKey")));
                if (t != null) text = t.getString("message");
            }
            if (text.isEmpty()) return fail("Please choose or write a message.");
            int sent = 0;
            for (String k : r.s("randomKey").split(",")) {
                JSONObject t = r.st.member(k.trim());
                if (t == null || t == r.me || r.st.blocked(r.me, t)) continue;
                addMessage(r.st, r.me, t, "text", text, null);
                sent++;
            }
            return sent == 0 ? fail("No member could receive the message.") : ok("Your message was sent to " + sent + (sent == 1 ? " member." : " members."));
        });
    }

    /** The members one has not rated yet, whom ProfileRate/Listing offers. */
    static List<JSONObject> toRate(Store st, JSONObject me) {
        return Store.filter(MemberApi.candidates(st, me), m -> Store.first(st.ratings,
                x -> x.optString("from").equals(me.optString("pkey")) && x.optString("to").equals(m.optString("pkey"))) == null);
    }

    // ------------------------------------------------------------------ chat

    /** Stores a message from one member to another; ref points at what it is about (contact request, dating event). */
    static JSONObject addMessage(Store st, JSONObject from, JSONObject to, String type, String content, String ref) throws JSONException {
        JSONObject m = st.row().put("from", from.getString("pkey")).put("to", to.getString("pkey")).put("type", type).put("content", content)
                .put("ref", ref == null ? "" : ref).put("readFlag", false).put("hiddenFor", new JSONArray())
                .put("needReply", type.equals("contactRequest") || type.equals("datingInvite"));
        st.messages.add(m);
        return m;
    }

    /** The messages between me and t that me has not removed, oldest first. */
    static List<JSONObject> conversation(Store st, JSONObject me, JSONObject t) {
        String a = me.optString("pkey"), b = t.optString("pkey");
        List<JSONObject> l = Store.filter(st.messages, m -> ((m.optString("from").equals(a) && m.optString("to").equals(b)) || (m.optString("from").equals(b) && m.optString("to").equals(a)))
                && !Store.has(m.optJSONArray("hiddenFor"), a));
        l.sort(Comparator.comparingLong(m -> m.optLong("created")));
        return l;
    }

    static int unreadMessages(Store st, JSONObject me) {
        return Store.filter(st.messages, m -> m.optString("to").equals(me.optString("pkey")) && !m.optBoolean("readFlag")
                && !Store.has(m.optJSONArray("hiddenFor"), me.optString("pkey")) && st.member(m.optString("from")) != null).size();
    }

    private static String displayDate(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        f.setTimeZone(Store.TZ);
        return f.format(new Date(t));
    }

    private static long parse(String s) {
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setTimeZone(Store.TZ);
                return f.parse(s.trim()).getTime();
            } catch (Exception ignored) {
            }
        }
        return Long.MAX_VALUE;
    }

    /** A message as the app's Chat module reads it. */
    static JSONObject chatJson(Store st, JSONObject m, JSONObject me) throws JSONException {
        boolean mine = m.optString("from").equals(me.optString("pkey"));
        String type = m.optString("type");
        boolean system = !(type.equals("text") || type.equals("image") || type.equals("sticker") || type.equals("audio"));
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        hm.setTimeZone(Store.TZ);
        JSONObject j = new JSONObject().put("pkey", m.getString("pkey")).put("message", m.optString("content")).put("type", system ? "text" : type)
                .put("sender", mine ? 1 : 0).put("date", displayDate(m.optLong("created"))).put("displayDate", displayDate(m.optLong("created")))
                .put("msgTimeText", hm.format(new Date(m.optLong("created")))).put("readFlag", m.optBoolean("readFlag")).put("isHide", false)
                .put("isSuperMsg", m.optBoolean("superMsg")).put("isNeedReply", !mine && m.optBoolean("needReply"))
                .put("replyTitle", m.optBoolean("needReply") ? (type.equals("datingInvite") ? "Accept the dating invitation?" : "Share your contact?") : JSONObject.NULL)
                .put("systemMsg", system ? type : JSONObject.NULL).put("actionURL", "").put("audioDuration", m.optString("audioDuration", "0"))
                .put("messageType", 0).put("createdDate", Store.time(m.optLong("created"))).put("sendDate", Store.time(m.optLong("created")));
        JSONObject d = Store.first(st.datings, x -> x.optString("pkey").equals(m.optString("ref")));
        if (d != null) j.put("datingData", datingJson(st, d, me));
        return j;
    }

    private static JSONArray chats(Store st, List<JSONObject> rows, JSONObject me) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject m : rows) a.put(chatJson(st, m, me));
        return a;
    }

    private static JSONObject chatList(Req r) throws JSONException {
        Store st = r.st;
        String me = r.mine();
        Map<String, JSONObject> last = new LinkedHashMap<>();
        List<JSONObject> msgs = MemberApi.newestFirst(Store.filter(st.messages, m -> (m.optString("from").equals(me) || m.optString("to").equals(me)) && !Store.has(m.optJSONArray("hiddenFor"), me)));
        for (JSONObject m : msgs) last.putIfAbsent(m.optString("from").equals(me) ? m.optString("to") : m.optString("from"), m);
        List<String> others = new ArrayList<>(last.keySet());
        String type = r.s("listType");
        if (type.equals("4")) {
            others = new ArrayList<>();
            for (JSONObject y : MemberApi.newestFirst(Store.filter(st.yesno, y -> y.optString("from").equals(me) && y.optBoolean("yes") && st.matched(me, y.optString("to")))))
                others.add(y.optString("to"));
            others.sort(Comparator.comparing(k -> last.containsKey(k) ? 0 : 1));
        } else if (type.equals("5")) {
            others = new ArrayList<>();
            for (JSONObject b : MemberApi.newestFirst(Store.filter(st.bookmarks, b -> b.optString("owner").equals(me)))) others.add(b.optString("target"));
        } else if (type.equals("7")) {
            List<String> dating = new ArrayList<>();
            for (JSONObject d : st.datings) {
                JSONArray joins = d.getJSONArray("joins");
                if (d.optString("owner").equals(me)) for (int i = 0; i < joins.length(); i++) dating.add(joins.getString(i));
                else if (Store.has(joins, me)) dating.add(d.optString("owner"));
            }
            for (JSONObject i : st.invites) {
                if (i.optString("from").equals(me)) dating.add(i.optString("to"));
                if (i.optString("to").equals(me)) dating.add(i.optString("from"));
            }
            others = Store.filter(others, dating::contains);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String k : others) {
            JSONObject m = st.member(k);
            if (m == null || st.blocked(r.me, m)) continue;
            JSONObject v = st.view(m, r.me), lm = last.get(k);
            if (lm != null) {
                String txt = lm.optString("type").equals("image") ? "[Photo]" : lm.optString("type").equals("audio") ? "[Voice]"
                        : lm.optString("type").equals("sticker") ? "[Sticker]" : lm.optString("content");
                int unread = Store.filter(st.messages, x -> x.optString("from").equals(k) && x.optString("to").equals(me) && !x.optBoolean("readFlag")).size();
                SimpleDateFormat hm = new SimpleDateFormat("HH:mm"), day = new SimpleDateFormat("MM/dd");
                hm.setTimeZone(Store.TZ);
                day.setTimeZone(Store.TZ);
                v.put("message", txt).put("date", Store.time(lm.optLong("created"))).put("timeText", hm.format(new Date(lm.optLong("created"))))
                        .put("dateText", day.format(new Date(lm.optLong("created")))).put("unReadEmail", unread).put("readflag", unread == 0)
                        .put("type", lm.optString("type")).put("isSuperMsg", lm.optBoolean("superMsg")).put("messageKey", lm.getString("pkey"));
            } else {
                v.put("message", "").put("unReadEmail", 0).put("readflag", true);
            }
            rows.add(v.put("isTopMsg", "0"));
        }
        JSONObject d = Store.page(ok(), "memberDatas", rows, r, Math.max(1, r.i("recordPerPage", st.pageSize())));
        // suggested members only fill an empty list: DataLoader appends them to the listing's rows
        JSONArray random = new JSONArray();
        if (r.i("page", 1) == 1 && rows.isEmpty()) {
            for (JSONObject m : MemberApi.candidates(st, r.me)) {
                if (random.length() < 3 && !last.containsKey(m.optString("pkey"))) random.put(st.view(m, r.me));
            }
        }
        return d.put("randomMemberDatas", random).put("isEmptyMemberList", rows.isEmpty())
                .put("tipsIcon", rows.isEmpty() ? st.url(Store.img("tips_chat")) : "")
                .put("tipsContent", rows.isEmpty() ? "Say hello to someone you like to start a conversation." : "");
    }

    private static JSONObject detail(Req r) throws JSONException {
        Store st = r.st;
        JSONObject t = st.member(r.s("randomKey"));
        if (t == null) return fail("This member no longer exists.");
        List<JSONObject> all = conversation(st, r.me, t);
        for (JSONObject m : all) if (m.optString("to").equals(r.mine())) m.put("readFlag", true);
        List<JSONObject> rows;
        boolean lastPage;
        if (r.s("isGetNew").equalsIgnoreCase("true") && !r.s("lastDate").isEmpty()) {
            long after = parse(r.s("lastDate"));
            rows = Store.filter(all, m -> m.optLong("created") > after && after != Long.MAX_VALUE);
            lastPage = false;
        } else {
            int from = Math.max(0, all.size() - CHAT_PAGE);
            rows = all.subList(from, all.size());
            lastPage = from == 0;
        }
        boolean vip = Store.isVip(r.me);
        return ok().put("chatDatas", chats(st, rows, r.me)).put("lastPage", lastPage).put("tips", st.blocked(r.me, t) ? "You cannot chat with this member." : "")
                .put("canUseBlock", true).put("showHeartSymbol", st.matched(r.mine(), t.getString("pkey"))).put("showVIPAlert", false)
                .put("replyOption1", "Accept").put("replyOption2", "Decline").put("replyOption3", "").put("showSuperMsg", true)
                .put("showStickerIcon", true).put("memberData", st.view(t, r.me)).put("tutorialMsg", "")
                .put("showInviteDatingBanner", first(st, r.me) != null && !Store.has(first(st, r.me).getJSONArray("joins"), t.getString("pkey")))
                .put("canSeeReadFlag", vip).put("showUnlockReadMsgButtonFlag", !vip);
    }

    private static JSONObject addMsg(Req r) throws JSONException {
        Store st = r.st;
        JSONObject t = st.member(r.s("randomKey"));
        if (t == null || t == r.me) return fail("This member is not available.");
        if (st.blocked(r.me, t)) return fail("You cannot send messages to this member.");
        String type = r.s("type").isEmpty() ? "text" : r.s("type");
        String text = r.s("message");
        if (text.isEmpty() && !r.s("templateKey").isEmpty()) {
            JSONObject tpl = Store.first(Store.list(st.seed.getJSONArray("templates")), x -> x.optString("pkey").equals(r.s("templateKey")));
            if (tpl != null) text = tpl.getString("message");
        }
        if (text.isEmpty()) return fail("Please enter a message.");
        if (text.length() > 2000) return fail("The message is too long.");
        if ((type.equals("image") || type.equals("audio")) && !Store.isVip(r.me))
            return ApiServer.needVip(type.equals("image") ? "Become VIP to send photos." : "Become VIP to send voice messages.").put("showVIPAlert", true);
        if (!Store.isVip(r.me)) {
            long dayStart = System.currentTimeMillis() - 86_400_000L;
            int sent = Store.filter(st.messages, m -> m.optString("from").equals(r.mine()) && m.optLong("created") > dayStart).size();
            if (sent >= FREE_MESSAGES_PER_DAY)
                return ApiServer.needVip("You have used today's " + FREE_MESSAGES_PER_DAY + " free messages. Become VIP to chat without limits.")
                        .put("showVIPAlert", true).put("cannotSentExcessMax", true);
        }
        JSONObject m = addMessage(st, r.me, t, type, text, null).put("superMsg", r.b("isSuperMsg")).put("localKey", r.s("localKey"));
        return ok().put("showVIPAlert", false).put("cannotSentExcessMax", false).put("pkey", m.getString("pkey"));
    }

    /** The unread counters of the app's badges (the getUnreadCount part of AfterLogin). */
    static JSONObject unreadCounts(Store st, JSONObject me) throws JSONException {
        int chat = unreadMessages(st, me), notice = MediaApi.unreadNotices(st, me), matched = unreadMatched(st, me).size(), likeMe = unreadLikeMe(st, me).size();
        int browse = Store.filter(st.browses, b -> b.optString("viewed").equals(me.optString("pkey")) && !b.optBoolean("readFlag")).size();
        return ok().put("totalUnreadCount", chat).put("chatUnreadCount", chat).put("totalUnreadNoticeCount", notice)
                .put("browseRecordUnreadCount", browse).put("totalUnreadMatchedCount", matched).put("matchedUnreadCount", matched)
                .put("likeMeUnreadCount", likeMe);
    }

    // ------------------------------------------------------------------ yes / no

    private static int yesToday(Store st, JSONObject me) {
        long dayStart = System.currentTimeMillis() - 86_400_000L;
        return Store.filter(st.yesno, y -> y.optString("from").equals(me.optString("pkey")) && y.optBoolean("yes") && y.optLong("updated", y.optLong("created")) > dayStart).size();
    }

    private static JSONObject yesLimit(Req r, int moreYes) throws JSONException {
        if (Store.isVip(r.me) || yesToday(r.st, r.me) + moreYes <= FREE_YES_PER_DAY) return null;
        return ApiServer.needVip("You have used today's " + FREE_YES_PER_DAY + " likes. Become VIP to like without a daily limit.").put("redirectActionType", 15);
    }

    private static void click(Store st, JSONObject me, JSONObject t, boolean yes) throws JSONException {
        JSONObject y = st.yn(me.getString("pkey"), t.getString("pkey"));
        if (y == null) st.yesno.add(y = st.row().put("from", me.getString("pkey")).put("to", t.getString("pkey")));
        y.put("yes", yes).put("readFlag", false).put("updated", System.currentTimeMillis());
    }

    private static JSONObject clickReply(Store st, JSONObject me, List<JSONObject> matched) throws JSONException {
        return ok().put("isShowChatPage", !matched.isEmpty()).put("showPopUpType", 0).put("totalUnreadMatchedRecord", unreadMatched(st, me).size())
                .put("memberDatas", MemberApi.views(st, matched, me)).put("canSendMessageToUnreadUser", true);
    }

    /** Likes from members I like too that I have not seen yet. */
    private static List<JSONObject> unreadMatched(Store st, JSONObject me) {
        String pk = me.optString("pkey");
        return Store.filter(st.yesno, y -> y.optString("to").equals(pk) && y.optBoolean("yes") && !y.optBoolean("readFlag") && st.likes(pk, y.optString("from"))
                && st.member(y.optString("from")) != null);
    }

    private static List<JSONObject> unreadLikeMe(Store st, JSONObject me) {
        String pk = me.optString("pkey");
        return Store.filter(st.yesno, y -> y.optString("to").equals(pk) && y.optBoolean("yes") && !y.optBoolean("readFlag") && !st.likes(pk, y.optString("from"))
                && st.member(y.optString("from")) != null);
    }

    // ------------------------------------------------------------------ dating

    /** A dating event as the app's DatingEvent module reads it. */
    static JSONObject datingJson(Store st, JSONObject d, JSONObject me) throws JSONException {
        JSONObject owner = st.member(d.optString("owner"));
        JSONArray photos = new JSONArray();
        JSONArray images = owner == null ? null : owner.optJSONArray("datingImages");
        for (int i = 0; images != null && i < images.length(); i++)
            if ((d.optString("image") + ",").contains(images.getJSONObject(i).getString("datingImagePkey") + ","))
                photos.put(new JSONObject().put("imagePath", st.url(images.getJSONObject(i).getString("imagePath"))).put("isHide", false));
        if (photos.length() == 0 && owner != null && !st.photoUrl(owner).isEmpty()) photos.put(new JSONObject().put("imagePath", st.photoUrl(owner)).put("isHide", false));
        String mine = me == null ? "" : me.optString("pkey");
        return new JSONObject().put("datingPkey", d.getString("pkey")).put("userPkey", d.optString("owner"))
                .put("randomKey", owner == null ? "" : owner.optString("randomKey")).put("name", owner == null ? "" : owner.optString("name"))
                .put("age", owner == null ? "" : String.valueOf(Store.age(owner.optString("birthday")))).put("photo", owner == null ? "" : st.photoUrl(owner))
                .put("blur", false).put("isJoinedRecord", Store.has(d.getJSONArray("joins"), mine)).put("colorChange", false)
                .put("eventIcon", st.url(Store.img("dating_event" + d.optString("eventID")))).put("event", st.label("datingevent", d.optString("eventID")))
                .put("time", st.label("datingtime", d.optString("time"))).put("location", st.label("datinglocation", d.optString("location")))
                .put("description", d.optString("description")).put("eventPhotos", photos).put("eventID", d.optString("eventID"))
                .put("locationID", d.optString("location")).put("timeID", d.optString("time")).put("joinCount", d.getJSONArray("joins").length())
                .put("privateDating", d.optBoolean("privateDating")).put("createdDate", Store.time(d.optLong("created")));
    }

    private static JSONObject first(Store st, JSONObject me) {
        return Store.first(st.datings, d -> d.optString("owner").equals(me.optString("pkey")));
    }

    private static JSONObject joinable(Req r) {
        JSONObject d = Store.first(r.st.datings, x -> x.optString("pkey").equals(r.s("datingPkey")));
        return d == null || r.st.member(d.optString("owner")) == null ? null : d;
    }

    private static JSONObject template(Store st, JSONObject me) throws JSONException {
        JSONArray all = st.seed.getJSONArray("templates");
        if (!me.optString("datingTemplateMessage").isEmpty()) return new JSONObject().put("pkey", "").put("message", me.getString("datingTemplateMessage"));
        JSONObject t = Store.first(Store.list(all), x -> x.optString("pkey").equals(me.optString("datingTemplateKey")));
        return t != null ? t : all.getJSONObject(0);
    }

    private static JSONObject checkDating(Req r) throws JSONException {
        JSONObject sel = r.st.seed.getJSONObject("selections");
        if (!sel.getJSONObject("datinglocation").has(r.s("location"))) return fail("Please choose a place.");
        if (!sel.getJSONObject("datingevent").has(r.s("eventID"))) return fail("Please choose what to do.");
        if (!sel.getJSONObject("datingtime").has(r.s("time"))) return fail("Please choose a time.");
        if (r.s("description").length() > 500) return fail("The description is too long.");
        return null;
    }

    private static void fillDating(Req r, JSONObject d) throws JSONException {
        d.put("location", r.s("location")).put("eventID", r.s("eventID")).put("time", r.s("time")).put("description", r.s("description"))
                .put("image", r.s("datingImagePkey")).put("systemInvite", r.b("systemInvite")).put("privateDating", d.optBoolean("privateDating"));
    }

    private static JSONArray options(Store st, String type, boolean icon) throws JSONException {
        JSONArray a = AccountApi.selection(st, type);
        for (int i = 0; icon && i < a.length(); i++) a.getJSONObject(i).put("icon", st.url(Store.img("dating_event" + a.getJSONObject(i).getString("id"))));
        return a;
    }

    private static JSONObject datingTypes(Req r) throws JSONException {
        Store st = r.st;
        JSONObject mine = first(st, r.me);
        JSONArray images = r.me.optJSONArray("datingImages") == null ? new JSONArray() : r.me.getJSONArray("datingImages");
        JSONArray shown = new JSONArray();
        for (int i = 0; i < images.length(); i++)
            shown.put(new JSONObject(images.getJSONObject(i).toString()).put("imagePath", st.url(images.getJSONObject(i).getString("imagePath"))));
        JSONObject d = ok().put("alreadyHaveDating", mine != null).put("datingLocationList", options(st, "datinglocation", false))
                .put("datingEventList", options(st, "datingevent", true)).put("datingTimeList", options(st, "datingtime", false))
                .put("limitOfPhotoUpload", "3").put("description", mine == null ? "" : mine.optString("description")).put("approvalStatus", "1")
                .put("systemInvite", mine == null || mine.optBoolean("systemInvite", true)).put("datingImageList", shown).put("action", r.s("action"));
        if (mine != null) d.put("datingPkey", mine.getString("pkey")).put("location", mine.optString("location")).put("eventID", mine.optString("eventID"))
                .put("time", mine.optString("time")).put("privateDating", mine.optBoolean("privateDating")).put("datingImagePkey", mine.optString("image"));
        return d;
    }

    private static JSONObject datingListing(Req r) throws JSONException {
        Store st = r.st;
        boolean joined = r.s("actionType").equals("1");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : MemberApi.newestFirst(new ArrayList<>(st.datings))) {
            JSONObject owner = st.member(d.optString("owner"));
            if (owner == null || owner == r.me || st.blocked(r.me, owner)) continue;
            if (joined != Store.has(d.getJSONArray("joins"), r.mine())) continue;
            if (!joined && (Store.has(d.getJSONArray("noes"), r.mine()) || owner.optString("gender").equals(r.me.optString("gender")) || d.optBoolean("privateDating"))) continue;
            if (!r.s("location").isEmpty() && !r.s("location").equals(d.optString("location"))) continue;
            if (!r.s("eventID").isEmpty() && !r.s("eventID").equals(d.optString("eventID"))) continue;
            if (!r.s("time").isEmpty() && !r.s("time").equals(d.optString("time"))) continue;
            rows.add(datingJson(st, d, r.me));
        }
        return Store.page(ok(), "datingData", rows, r, st.pageSize()).put("isEmptyMemberList", rows.isEmpty())
                .put("emptyMsg", rows.isEmpty() ? (joined ? "You have not joined any dating event yet." : "No dating events match your search.") : "")
                .put("showBtn", true).put("restrictedView", false);
    }

    private static JSONObject invite(Req r) throws JSONException {
        Store st = r.st;
        JSONObject t = st.member(r.s("randomKey").isEmpty() ? r.s("userPkey") : r.s("randomKey"));
        if (t == null || t == r.me || st.blocked(r.me, t)) return fail("This member is not available.");
        JSONObject d = r.s("datingPkey").isEmpty() ? first(st, r.me) : Store.first(st.datings, x -> x.optString("pkey").equals(r.s("datingPkey")) && x.optString("owner").equals(r.mine()));
        // popup 21 with approvalStatus 1: PopupOrRedirectHelper offers to create the event, and the inviting screen invites again
        if (d == null) return fail("Create a dating event first, then invite members to it.").put("showPopUpType", 21).put("approvalStatus", 1);
        if (Store.first(st.invites, i -> i.optString("from").equals(r.mine()) && i.optString("to").equals(t.optString("pkey")) && i.optString("datingPkey").equals(d.optString("pkey"))) != null)
            return fail("You have already invited " + t.optString("name") + ".");
        JSONObject inv = st.row().put("from", r.mine()).put("to", t.getString("pkey")).put("datingPkey", d.getString("pkey")).put("answer", 0);
        st.invites.add(inv);
        addMessage(st, r.me, t, "datingInvite", r.me.optString("name") + " invited you: " + st.label("datingevent", d.optString("eventID")) + ", "
                + st.label("datingtime", d.optString("time")) + ".", d.getString("pkey")).put("invite", inv.getString("pkey"));
        return ok("Your invitation was sent to " + t.optString("name") + ".");
    }

    /** Answers a message that needs a reply (a dating invitation or a contact request): 1 accept, else decline. */
    private static JSONObject reply(Req r) throws JSONException {
        Store st = r.st;
        JSONObject m = Store.first(st.messages, x -> x.optString("pkey").equals(r.s("ReplyPkey")) && x.optString("to").equals(r.mine()) && x.optBoolean("needReply"));
        if (m == null) return fail("This invitation has already been answered.");
        JSONObject from = st.member(m.optString("from"));
        boolean accept = r.i("Answer", 0) == 1;
        if (m.optString("type").equals("contactRequest")) {
            JSONObject c = Store.first(st.contacts, x -> x.optString("pkey").equals(m.optString("ref")));
            if (c != null && accept) {
                String type = c.optString("type").toLowerCase();
                String field = type.equals("whatsapp") ? "whatsApp" : type.equals("wechat") ? "weChat" : type;
                if (r.me.optString(field).isEmpty())
                    return fail("Please fill in your " + c.optString("type") + " first.").put("redirectActionType", field.equals("phone") ? 3 : 0)
                            .put("countryCodeList", st.seed.get("countryCodes")).put("userCountry", st.seed.getJSONObject("appConfig").getString("userCountry"))
                            .put("content", "Verify your phone number to share it.").put("smsProvider", st.seed.getJSONObject("appConfig").getString("smsProvider"));
            }
            if (c != null) c.put("answer", accept ? 1 : 2).put("updated", System.currentTimeMillis());
        } else {
            JSONObject inv = Store.first(st.invites, x -> x.optString("pkey").equals(m.optString("invite")));
            if (inv != null) inv.put("answer", accept ? 1 : 2);
            JSONObject d = Store.first(st.datings, x -> x.optString("pkey").equals(m.optString("ref")));
            if (d != null && accept && !Store.has(d.getJSONArray("joins"), r.mine())) d.getJSONArray("joins").put(r.mine());
        }
        m.put("needReply", false);
        if (from != null) addMessage(st, r.me, from, "text", accept ? "I accept!" : "Sorry, not this time.", null);
        return ok(accept ? "You accepted." : "You declined.");
    }

    private static JSONObject bcData(JSONObject me) throws JSONException {
        return new JSONObject().put("customMessage", me.optString("bcMessage")).put("templateKey", me.optString("bcTemplateKey"))
                .put("usedByUserBCChat", me.optBoolean("bcUsedByUserBCChat")).put("usedByYesNo", me.optBoolean("bcUsedByYesNo"))
                .put("approvalStatus", "1").put("autoSelectFirstMsg", true);
    }
}
