/*
 * Stand-in for the app's API server (stubs/server): members and profiles (/api/Member/*, /api/Manage/*),
 * browse records, bookmarks, contact exchange (/api/ContactInfo/*) and blocking (/api/Report/*).
 */
package stubserver;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MemberApi {
    private MemberApi() {}

    /** Fields an app call may never set through /api/Manage/Edit. */
    private static final Set<String> PROTECTED = Set.of("pkey", "randomkey", "email", "password", "vipexpiredate", "remainingpoint",
            "externals", "unlockedstickers", "unlockedphotos", "created", "lastactive", "haspointpurchase", "gender", "sharecode");

    static void register(ApiServer a) {
        a.on("/api/Member/Listing", true, MemberApi::listing);
        a.on("/api/Member/Get", true, MemberApi::get);
        a.on("/api/Member/GetProfile", true, MemberApi::profile);
        a.on("/api/Member/NoBrowseRecordListing", true, r -> {
            List<JSONObject> rows = Store.filter(candidates(r.st, r.me), m -> Store.first(r.st.browses, b -> b.optString("viewer").equals(r.mine())
                    && b.optString("viewed").equals(m.optString("pkey"))) == null);
            return ok().put("memberDatas", views(r.st, rows, r.me));
        });
        a.on("/api/Member/CheckDeepLink", true, r -> ok());
        a.on("/api/Member/CheckChangeAppLogoRight", true, r -> Store.isVip(r.me) ? ok() : ApiServer.needVip("Changing the app icon is a VIP feature."));
        a.on("/api/Manage/Edit", true, MemberApi::edit);
        a.on("/api/Manage/UpdatePromoCode", true, r -> {
            r.me.put("promoCode", r.s("promoCode"));
            return fail(r.s("promoCode").isEmpty() ? "Please enter a promo code." : "This promo code is not valid.").put("unlockQuotaLeft", 0);
        });
        a.on("/api/Manage/GetLastPromoCode", true, r -> ok().put("promoCode", r.me.optString("promoCode")));

        a.on("/api/BrowseRecord/Listing", true, MemberApi::browseListing);
        a.on("/api/BrowseRecord/GetUnreadCount", true, r -> ok().put("totalUnreadCount", Store.filter(r.st.browses,
                b -> b.optString("viewed").equals(r.mine()) && !b.optBoolean("readFlag") && r.st.member(b.optString("viewer")) != null).size()));
        a.on("/api/BrowseRecord/UpdateReadFlag", true, r -> {
            List<String> keys = r.keys("pkey");
            for (JSONObject b : r.st.browses)
                if (b.optString("viewed").equals(r.mine()) && (keys.isEmpty() || keys.contains(b.optString("viewer"))
                        || keys.contains(b.optString("pkey")) || keys.contains(randomKey(r.st, b.optString("viewer")))))
                    b.put("readFlag", true);
            return ok();
        });

        a.on("/api/BookMark/Listing", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : newestFirst(Store.filter(r.st.bookmarks, b -> b.optString("owner").equals(r.mine())))) {
                JSONObject m = r.st.member(b.optString("target"));
                if (m != null) rows.add(r.st.view(m, r.me));
            }
            return Store.page(ok(), "memberDatas", rows, r, r.st.pageSize()).put("listingViewType", r.me.optString("listingViewType"));
        });
        a.on("/api/BookMark/Add", true, r -> {
            JSONObject t = r.st.member(r.s("randomKey"));
            if (t == null || t == r.me) return fail("This member is not available.");
            if (Store.first(r.st.bookmarks, b -> b.optString("owner").equals(r.mine()) && b.optString("target").equals(t.optString("pkey"))) == null)
                r.st.bookmarks.add(r.st.row().put("owner", r.mine()).put("target", t.getString("pkey")));
            return ok(t.optString("name") + " was added to your bookmarks.");
        });
        a.on("/api/BookMark/Remove", true, r -> {
            JSONObject t = r.st.member(r.s("randomKey"));
            if (t == null) return fail("This member is not available.");
            r.st.bookmarks.removeIf(b -> b.optString("owner").equals(r.mine()) && b.optString("target").equals(t.optString("pkey")));
            return ok(t.optString("name") + " was removed from your bookmarks.");
        });

        a.on("/api/ContactInfo/Edit", true, r -> {
            for (String f : new String[]{"facebook", "whatsApp", "weChat", "line", "instagram", "countryCode", "phone"})
                if (r.p.containsKey(f)) r.me.put(f, r.s(f));
            return ok("Your contact details have been saved.");
        });
        a.on("/api/ContactInfo/Get", true, r -> ok().put("contactData", r.st.contactData(r.me)));
        a.on("/api/ContactInfo/Listing", true, MemberApi::contactListing);
        a.on("/api/ContactInfo/RequestContact", true, MemberApi::requestContact);
        a.on("/api/ContactInfo/ReplyContact", true, MemberApi::replyContact);

        a.on("/api/Report/Add", true, r -> {
            JSONObject t = r.st.member(r.s("userKey"));
            if (t == null || t == r.me) return fail("This member is not available.");
            if (r.s("reason").isEmpty()) return fail("Please choose a reason.");
            r.st.reports.add(r.st.row().put("from", r.mine()).put("to", t.getString("pkey")).put("reason", r.s("reason")).put("block", true));
            return ok(t.optString("name") + " has been blocked.");
        });
        a.on("/api/Report/Remove", true, r -> {
            JSONObject t = r.st.member(r.s("userKey"));
            if (t == null) return fail("This member is not available.");
            r.st.reports.removeIf(x -> x.optString("from").equals(r.mine()) && x.optString("to").equals(t.optString("pkey")));
            return ok(t.optString("name") + " is no longer blocked.");
        });
    }

    static String randomKey(Store st, String pkey) {
        JSONObject m = st.member(pkey);
        return m == null ? "" : m.optString("randomKey");
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject x) -> x.optLong("updated", x.optLong("created"))).reversed());
        return rows;
    }

    static JSONArray views(Store st, List<JSONObject> members, JSONObject me) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject m : members) a.put(st.view(m, me));
        return a;
    }

    /** Members the viewer may see in listings: the other gender, searchable, not blocked either way. */
    static List<JSONObject> candidates(Store st, JSONObject me) {
        String g = me.optString("gender");
        return Store.filter(st.members, m -> m != me && !m.optString("gender").equals(g) && m.optBoolean("enableSearch", true) && m.optBoolean("accActive", true)
                && !st.blocked(me, m));
    }

    private static boolean matches(Store st, JSONObject m, Map<String, String> p) {
        int age = Store.age(m.optString("birthday"));
        if (!p.getOrDefault("fromAge", "").isEmpty() && age < Integer.parseInt(p.get("fromAge").trim())) return false;
        if (!p.getOrDefault("toAge", "").isEmpty() && age > Integer.parseInt(p.get("toAge").trim())) return false;
        int height = m.optString("height").matches("\\d+") ? Integer.parseInt(m.optString("height")) : -1;
        if (!p.getOrDefault("fromHeight", "").isEmpty() && height < Integer.parseInt(p.get("fromHeight").trim())) return false;
        if (!p.getOrDefault("toHeight", "").isEmpty() && (height < 0 || height > Integer.parseInt(p.get("toHeight").trim()))) return false;
        for (String f : Store.CODED) {
            String want = p.getOrDefault(f.equals("displayLocation") ? "location" : f, "").trim();
            if (want.isEmpty() || f.equals("height")) continue;
            String have = "," + (f.equals("horoscope") && m.optString(f).isEmpty() ? Store.horoscope(m.optString("birthday")) : m.optString(f)) + ",";
            boolean any = false;
            for (String w : want.split("[,|]")) any |= have.contains("," + w.trim() + ",");   // several picked: "1|3" (TypeSelectionActivity)
            if (!any) return false;
        }
        return true;
    }

    private static JSONObject listing(Req r) throws JSONException {
        Store st = r.st;
        List<JSONObject> rows = Store.filter(candidates(st, r.me), m -> matches(st, m, r.p));
        if (r.s("Type").contains("ActiveMember")) rows.sort(Comparator.comparingLong((JSONObject m) -> m.optLong("lastActive")).reversed());
        else rows.sort(Comparator.comparingInt((JSONObject m) -> -Store.filter(st.yesno, y -> y.optBoolean("yes") && y.optString("to").equals(m.optString("pkey"))).size()));
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject m : rows) views.add(st.view(m, r.me));
        JSONObject d = r.p.containsKey("page") ? Store.page(ok(), "memberDatas", views, r, st.pageSize())
                : ok().put("memberDatas", new JSONArray(views)).put("firstShowTime", Store.now()).put("lastPage", true);
        return d.put("total", String.valueOf(views.size())).put("listingViewType", r.me.optString("listingViewType"))
                .put("isEmptyMemberList", views.isEmpty()).put("showSearchButton", true).put("restrictedView", false);
    }

    /** Records that the viewer opened the member's profile, for the member's browse records. */
    static void browsed(Store st, JSONObject me, JSONObject t) throws JSONException {
        if (t == me) return;
        JSONObject b = Store.first(st.browses, x -> x.optString("viewer").equals(me.optString("pkey")) && x.optString("viewed").equals(t.optString("pkey")));
        if (b == null) st.browses.add(b = st.row().put("viewer", me.getString("pkey")).put("viewed", t.getString("pkey")));
        b.put("readFlag", false).put("updated", System.currentTimeMillis());
    }

    private static JSONObject get(Req r) throws JSONException {
        JSONObject t = r.st.member(r.s("randomKey"));
        if (t == null) return fail("This member no longer exists.");
        if (t != r.me && r.st.blocked(r.me, t)) return fail("This member is not available.");
        boolean viewMode = !r.s("viewmode").equalsIgnoreCase("false");
        if (viewMode) browsed(r.st, r.me, t);
        return ok().put("memberData", new JSONArray().put(viewMode ? r.st.view(t, r.me) : r.st.edit(t)));
    }

    /** The contact fields of t that me may see: all of my own, else those t agreed to share with me. */
    private static JSONObject visibleContacts(Store st, JSONObject t, JSONObject me, JSONArray types) throws JSONException {
        JSONObject c = new JSONObject().put("name", t.optString("name")).put("pkey", t.optString("pkey")).put("randomKey", t.optString("randomKey"));
        for (String f : new String[]{"facebook", "whatsApp", "weChat", "line", "instagram", "phone"}) {
            boolean shared = t == me || Store.first(st.contacts, x -> x.optString("from").equals(me.optString("pkey")) && x.optString("to").equals(t.optString("pkey"))
                    && x.optString("type").equalsIgnoreCase(f) && x.optInt("answer") == 1) != null;
            if (shared && !t.optString(f).isEmpty()) {
                c.put(f, t.optString(f));
                types.put(f);
                if (f.equals("phone")) c.put("countryCode", t.optString("countryCode"));
            }
        }
        return c;
    }

    private static JSONObject profile(Req r) throws JSONException {
        Store st = r.st;
        JSONObject t = st.member(r.s("randomKey"));
        if (t == null) return fail("This member no longer exists.");
        if (t != r.me && st.blocked(r.me, t)) return fail("This member is not available.");
        boolean self = t == r.me;
        if (!self) browsed(st, r.me, t);
        JSONArray blogs = new JSONArray(), photos = new JSONArray(), types = new JSONArray();
        for (JSONObject b : newestFirst(Store.filter(st.blogs, b -> b.optString("owner").equals(t.optString("pkey")) && (self || !b.optBoolean("isPrivate")))))
            blogs.put(MediaApi.blogJson(st, b, r.me));
        for (JSONObject p : Store.filter(st.photos, p -> p.optString("owner").equals(t.optString("pkey")) && (self || !p.optBoolean("isPrivate"))))
            photos.put(MediaApi.photoJson(st, p, r.me));
        JSONObject d = ok().put("memberProfileView", ok().put("memberData", st.view(t, r.me)))   // GroupedApiRequest reads these memberData as objects
                .put("blogListing", ok().put("blogDatas", blogs)).put("photoListing", ok().put("photoDatas", photos))
                .put("contactInfo", ok().put("contactData", visibleContacts(st, t, r.me, types)).put("arDisplayContact", types))
                .put("canUseBlock", !self);
        if (self) {
            d.put("memberProfileEdit", ok().put("memberData", st.edit(t)));
            List<JSONObject> rated = Store.filter(st.ratings, x -> x.optString("to").equals(t.optString("pkey")));
            // a message only when there is no one left to rate: the app then shows it instead of opening the list
            d.put("myProfileRating", ok().put("description", rated.size() + " members rated your profile" + (rated.isEmpty() ? "."
                            : String.format(Locale.ROOT, ", %.1f on average.", rated.stream().mapToInt(x -> x.optInt("score")).average().orElse(0))))
                    .put("message", SocialApi.toRate(st, t).isEmpty() ? "No more profiles to rate for now." : "")
                    .put("showPopUpType", 0).put("memberPhotos", raters(st, t, rated)));
        }
        JSONObject latest = newestFirst(Store.filter(st.datings, x -> x.optString("owner").equals(t.optString("pkey")))).stream().findFirst().orElse(null);
        d.put("latestDating", latest == null ? ok() : ok().put("datingData", SocialApi.datingJson(st, latest, r.me)));
        return d;
    }

    /** The photos of the latest three raters (blurred unless VIP), filled up with placeholders: SelfProfileActivity draws exactly three. */
    private static JSONArray raters(Store st, JSONObject t, List<JSONObject> rated) throws JSONException {
        JSONArray a = new JSONArray();
        for (int i = 0; i < 3; i++) {
            JSONObject by = i < rated.size() ? st.member(rated.get(rated.size() - 1 - i).optString("from")) : null;
            a.put(new JSONObject().put("photo", by != null ? st.photoUrl(by) : st.url(Store.img("rater" + (i + 1)))).put("blur", !Store.isVip(t)));
        }
        return a;
    }

    private static JSONObject edit(Req r) throws JSONException {
        JSONObject me = r.me;
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            String f = e.getKey(), v = e.getValue().trim().equals("[EMPTY]") ? "" : e.getValue().trim();
            if (f.equalsIgnoreCase("location")) f = "displayLocation";
            if (f.equalsIgnoreCase("nickname") || f.equalsIgnoreCase("displayName")) f = "name";
            if (PROTECTED.contains(f.toLowerCase(Locale.ROOT)) || isPostBack(f)) continue;
            if (java.util.Arrays.asList(Store.CODED).contains(f)) v = v.replace('|', ',');   // the app joins several codes with "|"
            if (f.equals("name") && v.isEmpty()) return fail("Please enter a nickname.");
            if (f.equals("name") && v.length() > 50) return fail("The nickname is too long.");
            if (f.equals("birthday")) {
                if (Store.age(v) < 18) return fail("You must be 18 or older.");
                v = Store.normalizeDate(v);
            }
            if (v.equals("true") || v.equals("false")) me.put(f, Boolean.parseBoolean(v));
            else if (f.endsWith("Interval") && v.matches("-?\\d+")) me.put(f, Integer.parseInt(v));
            else me.put(f, v);
        }
        return ok("Your profile has been updated.");
    }

    /** The extra fields ETUrlConnection adds to every post (app and device details). */
    static boolean isPostBack(String f) {
        return Set.of("appversion", "buildversion", "localization", "appbundle", "packagename", "device", "ostype", "osversion", "devicemodel",
                "vendorid", "androidid", "culture", "deviceid", "devicefingerprint", "deviceboard", "devicehost", "deviceproduct", "builddevice",
                "devicehardware", "timeoffset").contains(f.toLowerCase(Locale.ROOT));
    }

    private static JSONObject browseListing(Req r) throws JSONException {
        Store st = r.st;
        boolean vip = Store.isVip(r.me);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : newestFirst(Store.filter(st.browses, b -> b.optString("viewed").equals(r.mine())))) {
            JSONObject m = st.member(b.optString("viewer"));
            if (m == null || st.blocked(r.me, m)) continue;
            JSONObject v = st.view(m, r.me).put("isUnreadRecord", !b.optBoolean("readFlag")).put("date", Store.time(b.optLong("updated")))
                    .put("blur", !vip).put("readflag", b.optBoolean("readFlag"));
            if (!vip) v.put("name", "").put("randomKey", "");
            rows.add(v);
        }
        JSONObject d = Store.page(ok(), "memberDatas", rows, r, st.pageSize()).put("listingViewType", r.me.optString("listingViewType"))
                .put("isEmptyMemberList", rows.isEmpty()).put("restrictedView", !vip);
        return vip ? d : d.put("result", MemberBrowseCode_BecomeVIP).put("message", "Become VIP to see who visited your profile.");
    }

    /** MemberRequest.BrowseRecordResultCode_BecomeVIP: the list comes back blurred until the member is VIP. */
    private static final String MemberBrowseCode_BecomeVIP = "4";

    private static JSONObject contactListing(Req r) throws JSONException {
        Store st = r.st;
        List<JSONObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JSONObject c : newestFirst(Store.filter(st.contacts, c -> c.optInt("answer") == 1 && (c.optString("from").equals(r.mine()) || c.optString("to").equals(r.mine()))))) {
            String other = c.optString("from").equals(r.mine()) ? c.optString("to") : c.optString("from");
            JSONObject m = st.member(other);
            if (m == null || seen.contains(other) || !matches(st, m, r.p)) continue;
            seen.add(other);
            JSONArray types = new JSONArray();
            JSONObject v = st.view(m, r.me);
            JSONObject shared = visibleContacts(st, m, r.me, types);
            for (int i = 0; i < types.length(); i++) v.put(types.getString(i), shared.optString(types.getString(i)));
            rows.add(v.put("arDisplayContact", types).put("countryCode", shared.optString("countryCode")));
        }
        return Store.page(ok(), "memberDatas", rows, r, st.pageSize()).put("tips", rows.isEmpty() ? "Contacts members share with you appear here." : "")
                .put("showSearchButton", true);
    }

    private static JSONObject requestContact(Req r) throws JSONException {
        Store st = r.st;
        JSONObject t = st.member(r.s("randomKey"));
        String type = r.s("type");
        if (t == null || t == r.me || st.blocked(r.me, t)) return fail("This member is not available.");
        if (type.isEmpty()) return fail("Please choose which contact to ask for.");
        JSONObject old = Store.first(st.contacts, c -> c.optString("from").equals(r.mine()) && c.optString("to").equals(t.optString("pkey")) && c.optString("type").equalsIgnoreCase(type));
        if (old != null && old.optInt("answer") == 1) return fail(t.optString("name") + "'s " + type + ": " + t.optString(field(type)));
        if (old != null && old.optInt("answer") == 0) return fail("You have already asked " + t.optString("name") + " for this.");
        JSONObject c = old != null ? old : st.row().put("from", r.mine()).put("to", t.getString("pkey")).put("type", type);
        c.put("answer", 0).put("updated", System.currentTimeMillis());
        if (old == null) st.contacts.add(c);
        SocialApi.addMessage(st, r.me, t, "contactRequest", r.me.optString("name") + " asked for your " + type + ".", c.getString("pkey"));
        return ok("Your request was sent to " + t.optString("name") + ".");
    }

    /** The member's field that holds a contact of this type. */
    private static String field(String type) {
        return type.equalsIgnoreCase("whatsapp") ? "whatsApp" : type.equalsIgnoreCase("wechat") ? "weChat" : type.toLowerCase(Locale.ROOT);
    }

    private static JSONObject replyContact(Req r) throws JSONException {
        Store st = r.st;
        JSONObject msg = Store.first(st.messages, x -> x.optString("pkey").equals(r.s("ReplyPkey")) && x.optString("type").equals("contactRequest"));
        String key = msg != null ? msg.optString("ref") : r.s("ReplyPkey");
        JSONObject c = Store.first(st.contacts, x -> x.optString("pkey").equals(key) && x.optString("to").equals(r.mine()));
        if (c == null) return fail("This contact request no longer exists.");
        int answer = r.i("Answer", 0);
        JSONObject from = st.member(c.optString("from"));
        if (answer == 1) {
            String type = c.optString("type");
            String field = field(type);
            if (!r.s("contactInfo").isEmpty()) r.me.put(field, r.s("contactInfo"));
            if (field.equals("phone") && !r.s("CountryCode").isEmpty()) r.me.put("countryCode", r.s("CountryCode"));
            if (r.me.optString(field).isEmpty()) return fail("Please fill in your " + type + " first.").put("countryCode", r.me.optString("countryCode"))
                    .put("canEditCountryCode", true).put("countryCodeList", st.seed.get("countryCodes"));
        }
        c.put("answer", answer == 1 ? 1 : 2).put("updated", System.currentTimeMillis());
        if (msg != null) msg.put("needReply", false);
        if (from != null) SocialApi.addMessage(st, r.me, from, "contactReply", answer == 1 ? r.me.optString("name") + " shared a contact with you." : r.me.optString("name") + " declined to share a contact.", c.getString("pkey"));
        return ok(answer == 1 ? "Your contact was shared." : "You declined the request.");
    }
}
