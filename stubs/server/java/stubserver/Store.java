/*
 * Stand-in for the app's API server (stubs/server): the in-memory state it answers from, seeded from
 * seed.json, and the helpers that turn stored rows into the JSON shapes the app's parsers read.
 */
package stubserver;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Store {
    static final TimeZone TZ = TimeZone.getTimeZone("GMT+8");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An issued access token: whose it is and until when it holds. */
    static final class Tok {
        final String member; final long expires;
        Tok(String member, long expires) { this.member = member; this.expires = expires; }
    }

    final String base;
    final JSONObject seed;
    final JSONObject settings;
    int tokenLifetime;
    private int mSeq = 1000;

    final List<JSONObject> members = new ArrayList<>();
    final Map<String, Tok> access = new HashMap<>();
    final Map<String, String> refresh = new HashMap<>();          // refresh token -> member pkey
    final List<JSONObject> photos = new ArrayList<>();            // owner, path, isMain, isPrivate, likes[]
    final List<JSONObject> blogs = new ArrayList<>();             // owner, content, image, isPrivate, likes[]
    final List<JSONObject> notices = new ArrayList<>();           // to, from, type, target, readFlag
    final List<JSONObject> messages = new ArrayList<>();          // from, to, type, content, readFlag
    final List<JSONObject> bookmarks = new ArrayList<>();         // owner, target
    final List<JSONObject> browses = new ArrayList<>();           // viewer, viewed, readFlag
    final List<JSONObject> yesno = new ArrayList<>();             // from, to, yes, readFlag
    final List<JSONObject> datings = new ArrayList<>();           // owner, location, eventID, time, joins[], noes[]
    final List<JSONObject> invites = new ArrayList<>();           // from, to, datingPkey, answer
    final List<JSONObject> contacts = new ArrayList<>();          // from, to, type, answer, contactInfo
    final List<JSONObject> reports = new ArrayList<>();           // from, to, reason, block
    final List<JSONObject> ratings = new ArrayList<>();           // from, to, score
    final List<JSONObject> payments = new ArrayList<>();          // member, Payment fields
    final List<JSONObject> logs = new ArrayList<>();              // anything posted that is only recorded
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> mailCodes = new HashMap<>();        // email -> last code mailed
    final Map<String, String> smsCodes = new HashMap<>();         // phone -> last code sent
    final Map<String, String> smsCodePhones = new HashMap<>();    // code -> phone
    final Map<String, String> pendingLinks = new HashMap<>();     // external identity -> email it may be linked to

    Store(String base) throws Exception {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        settings = seed.getJSONObject("settings");
        tokenLifetime = settings.optInt("tokenLifetimeSeconds", 3600);
        JSONArray ms = seed.getJSONArray("members");
        for (int i = 0; i < ms.length(); i++) {
            JSONObject s = ms.getJSONObject(i);
            JSONObject m = newMember(s.getString("email"), s.getString("password"), s.getString("name"), s.getString("gender"), s.getString("birthday"), s.getString("displayLocation"));
            for (Iterator<String> it = s.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!k.equals("photos") && !k.equals("privatePhotos")) m.put(k, s.get(k));
            }
            m.put("lastActive", System.currentTimeMillis() - i * 3600_000L);
            for (int p = 0; p < s.getJSONArray("photos").length(); p++) addPhoto(m, img(s.getJSONArray("photos").getString(p)), false);
            for (int p = 0; p < s.getJSONArray("privatePhotos").length(); p++) addPhoto(m, img(s.getJSONArray("privatePhotos").getString(p)), true);
        }
        JSONObject act = seed.getJSONObject("seedActivity");
        for (JSONObject b : list(act.getJSONArray("blogs"))) {
            blogs.add(row().put("owner", byEmail(b.getString("owner")).getString("pkey")).put("content", b.getString("content"))
                    .put("image", b.getString("image").isEmpty() ? "" : img(b.getString("image"))).put("isPrivate", b.getBoolean("isPrivate")).put("likes", new JSONArray()));
        }
        for (int i = 0; i < act.getJSONArray("likes").length(); i++) {
            JSONArray l = act.getJSONArray("likes").getJSONArray(i);
            yesno.add(row().put("from", byEmail(l.getString(0)).getString("pkey")).put("to", byEmail(l.getString(1)).getString("pkey")).put("yes", true).put("readFlag", false));
        }
        for (JSONObject d : list(act.getJSONArray("datingEvents"))) {
            datings.add(row().put("owner", byEmail(d.getString("owner")).getString("pkey")).put("location", d.getString("location")).put("eventID", d.getString("eventID"))
                    .put("time", d.getString("time")).put("description", d.getString("description")).put("image", "").put("privateDating", false).put("systemInvite", true)
                    .put("joins", new JSONArray()).put("noes", new JSONArray()));
        }
    }

    // ---------------------------------------------------------------- ids, time, urls

    synchronized String id() { return String.valueOf(++mSeq); }

    /** A new stored row with its pkey and creation time. */
    JSONObject row() throws JSONException { return new JSONObject().put("pkey", id()).put("created", System.currentTimeMillis()); }

    static String token() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String code() { return String.format("%06d", RANDOM.nextInt(1_000_000)); }

    static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TZ);
        return f.format(new Date(millis));
    }

    static String now() { return time(System.currentTimeMillis()); }

    static String img(String name) { return "/img/" + name + "_s1.png"; }

    /** Absolute URL of a stored path ("/img/..." or "/upload/..."); other values pass through. */
    String url(String path) { return path == null || path.isEmpty() || !path.startsWith("/") ? (path == null ? "" : path) : base + path; }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.optJSONObject(i));
        return l;
    }

    static <T> List<T> filter(Collection<T> rows, Predicate<T> p) {
        List<T> l = new ArrayList<>();
        for (T t : rows) if (p.test(t)) l.add(t);
        return l;
    }

    static JSONObject first(Collection<JSONObject> rows, Predicate<JSONObject> p) {
        for (JSONObject t : rows) if (p.test(t)) return t;
        return null;
    }

    static boolean has(JSONArray a, String v) {
        for (int i = 0; a != null && i < a.length(); i++) if (v.equals(a.optString(i))) return true;
        return false;
    }

    // ---------------------------------------------------------------- members and tokens

    JSONObject newMember(String email, String password, String name, String gender, String birthday, String location) throws JSONException {
        String pkey = id();
        JSONObject m = new JSONObject().put("pkey", pkey).put("randomKey", "rk" + pkey + token().substring(0, 6))
                .put("email", email).put("password", password).put("name", name).put("gender", gender)
                .put("birthday", normalizeDate(birthday)).put("displayLocation", location == null ? "" : location)
                .put("emailConfirmed", false).put("subscribeEDM", true).put("accActive", true).put("photoShowToPublic", true)
                .put("receiveEmailNotifyInterval", 0).put("receiveNotifyMsgInterval", 0).put("receiveBrowseNotifyInterval", 0)
                .put("receiveYNNotifyInterval", 0).put("receiveBlogLikeNotifyInterval", 0).put("receivePhotoLikeNotifyInterval", 0)
                .put("enableNotificationSound", true).put("enableNotificationVibrate", true).put("enableSearch", true)
                .put("vipExpireDate", "").put("remainingPoint", 0).put("unlockedStickers", new JSONArray()).put("unlockedPhotos", new JSONArray())
                .put("externals", new JSONObject()).put("created", System.currentTimeMillis()).put("lastActive", System.currentTimeMillis())
                .put("listingViewType", "grid").put("countryCode", "").put("phone", "");
        members.add(m);
        return m;
    }

    JSONObject member(String key) {
        if (key == null || key.isEmpty()) return null;
        return first(members, m -> key.equals(m.optString("pkey")) || key.equals(m.optString("randomKey")));
    }

    JSONObject byEmail(String email) {
        return email == null ? null : first(members, m -> email.trim().equalsIgnoreCase(m.optString("email")));
    }

    /** Issues an access token with expires_in and a refresh token, in the OAuth shape TokenInfo reads. */
    JSONObject issue(JSONObject m) throws JSONException {
        String a = token(), r = token();
        access.put(a, new Tok(m.getString("pkey"), System.currentTimeMillis() + tokenLifetime * 1000L));
        refresh.put(r, m.getString("pkey"));
        return new JSONObject().put("access_token", a).put("token_type", "bearer").put("expires_in", tokenLifetime)
                .put("refresh_token", r).put("userName", m.optString("email")).put(".issued", now())
                .put(".expires", time(System.currentTimeMillis() + tokenLifetime * 1000L));
    }

    /** Copies a freshly issued token pair into a resultDict (the shape of ChangeEmail, ResetPassword, ...). */
    JSONObject withToken(JSONObject dict, JSONObject m) throws JSONException {
        JSONObject t = issue(m);
        for (String k : new String[]{"access_token", "token_type", "expires_in", "refresh_token"}) dict.put(k, t.get(k));
        return dict;
    }

    /** The member of a valid, unexpired access token, or null. */
    JSONObject memberOfToken(String accessToken) {
        Tok t = access.get(accessToken);
        if (t == null) return null;
        if (t.expires < System.currentTimeMillis()) { access.remove(accessToken); return null; }
        return member(t.member);
    }

    void removeTokens(String pkey) {
        access.values().removeIf(t -> t.member.equals(pkey));
        refresh.values().removeIf(p -> p.equals(pkey));
    }

    static boolean isVip(JSONObject m) {
        String d = m.optString("vipExpireDate", "");
        if (d.isEmpty()) return false;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            f.setTimeZone(TZ);
            return f.parse(d).getTime() > System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    static String normalizeDate(String d) {
        if (d == null) return "";
        d = d.trim().replace(" 00:00:00", "");
        String[] p = d.split("[-/]");
        if (p.length != 3) return d;
        if (p[0].length() == 4) return String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        return String.format("%s-%02d-%02d", p[2], Integer.parseInt(p[0]), Integer.parseInt(p[1]));   // MM/dd/yyyy
    }

    static int age(String birthday) {
        try {
            String[] p = normalizeDate(birthday).split("-");
            Calendar now = Calendar.getInstance(TZ);
            int age = now.get(Calendar.YEAR) - Integer.parseInt(p[0]);
            int md = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
            return md < Integer.parseInt(p[1]) * 100 + Integer.parseInt(p[2]) ? age - 1 : age;
        } catch (Exception e) {
            return 0;
        }
    }

    static String horoscope(String birthday) {
        try {
            String[] p = normalizeDate(birthday).split("-");
            int md = Integer.parseInt(p[1]) * 100 + Integer.parseInt(p[2]);
            int[] starts = {321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222, 120, 219};   // Aries .. Pisces
            for (int i = 0; i < 10; i++) if (md >= starts[i] && md < starts[i + 1]) return String.valueOf(i + 1);
            if (md >= 1222 || md < 120) return "10";
            return md < 219 ? "11" : "12";
        } catch (Exception e) {
            return "";
        }
    }

    /** Display text of a (comma-separated) code of a selection type; the code itself when unknown. */
    String label(String type, String codes) {
        if (codes == null || codes.isEmpty()) return "";
        JSONObject sel = seed.optJSONObject("selections").optJSONObject(type.toLowerCase());
        if (sel == null) return codes;
        StringBuilder sb = new StringBuilder();
        for (String c : codes.split(",")) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(sel.optString(c.trim(), c.trim()));
        }
        return sb.toString();
    }

    /** The selection type of a member field, as the app's type lists name it. */
    static String typeOf(String field) {
        return field.equals("displayLocation") ? "location" : field.replace("From", "").replace("To", "").toLowerCase();
    }

    static final String[] CODED = {"displayLocation", "height", "bodyType", "bloodType", "occupation", "salary", "educationLevel", "religion",
            "race", "smoke", "personality", "interest", "relationship", "loverCriteria", "horoscope"};

    JSONObject mainPhoto(JSONObject m) {
        JSONObject p = first(photos, x -> x.optString("owner").equals(m.optString("pkey")) && x.optBoolean("isMain") && !x.optBoolean("isPrivate"));
        return p != null ? p : first(photos, x -> x.optString("owner").equals(m.optString("pkey")) && !x.optBoolean("isPrivate"));
    }

    String photoUrl(JSONObject m) {
        JSONObject p = mainPhoto(m);
        return p == null ? "" : url(p.optString("path"));
    }

    /** The member's public photo URLs, the main one first: the photo pages of a yes/no card. */
    JSONArray publicPhotoUrls(JSONObject m) {
        JSONObject main = mainPhoto(m);
        JSONArray urls = new JSONArray();
        if (main != null) urls.put(url(main.optString("path")));
        for (JSONObject p : filter(photos, x -> x != main && x.optString("owner").equals(m.optString("pkey")) && !x.optBoolean("isPrivate")))
            urls.put(url(p.optString("path")));
        return urls;
    }

    JSONObject addPhoto(JSONObject m, String path, boolean isPrivate) throws JSONException {
        boolean isMain = !isPrivate && mainPhoto(m) == null;
        JSONObject p = row().put("owner", m.getString("pkey")).put("path", path).put("isMain", isMain).put("isPrivate", isPrivate)
                .put("approvalStatus", 1).put("likes", new JSONArray());
        photos.add(p);
        return p;
    }

    boolean blocked(JSONObject a, JSONObject b) {
        String x = a.optString("pkey"), y = b.optString("pkey");
        return first(reports, r -> r.optBoolean("block") && ((r.optString("from").equals(x) && r.optString("to").equals(y)) || (r.optString("from").equals(y) && r.optString("to").equals(x)))) != null;
    }

    JSONObject yn(String from, String to) {
        return first(yesno, r -> r.optString("from").equals(from) && r.optString("to").equals(to));
    }

    boolean likes(String from, String to) {
        JSONObject r = yn(from, to);
        return r != null && r.optBoolean("yes");
    }

    boolean matched(String a, String b) { return likes(a, b) && likes(b, a); }

    /** A member as Member(JSONObject) reads it: display texts, main photo and the viewer's relations to it. */
    JSONObject view(JSONObject m, JSONObject me) throws JSONException {
        String pk = m.getString("pkey"), mine = me == null ? "" : me.getString("pkey");
        boolean self = pk.equals(mine);
        JSONObject v = new JSONObject().put("pkey", pk).put("randomKey", m.optString("randomKey")).put("name", m.optString("name"))
                .put("gender", m.optString("gender")).put("age", String.valueOf(age(m.optString("birthday"))))
                .put("birthday", m.optString("birthday")).put("photo", photoUrl(m)).put("profile", m.optString("profile"))
                .put("blog", m.optString("profile")).put("findRelationship", m.optString("findRelationship"))
                .put("vipExpireDate", self ? m.optString("vipExpireDate") : "").put("active", System.currentTimeMillis() - m.optLong("lastActive") < 86_400_000L)
                .put("enableSearch", m.optBoolean("enableSearch", true)).put("country", label("location", m.optString("displayLocation")));
        for (String f : CODED) v.put(f, label(typeOf(f), f.equals("horoscope") && m.optString(f).isEmpty() ? horoscope(m.optString("birthday")) : m.optString(f)));
        for (String f : new String[]{"ageFrom", "ageTo", "heightFrom", "heightTo"}) v.put(f, m.optString(f));
        v.put("displayInfo", v.optString("displayLocation") + (v.optString("occupation").isEmpty() ? "" : ", " + v.optString("occupation")));
        v.put("blur", !self && !m.optBoolean("photoShowToPublic", true));
        if (self) {
            for (String f : new String[]{"email", "emailConfirmed", "subscribeEDM", "accActive", "photoShowToPublic", "receiveEmailNotifyInterval",
                    "receiveNotifyMsgInterval", "receiveBrowseNotifyInterval", "receiveYNNotifyInterval", "receiveBlogLikeNotifyInterval",
                    "receivePhotoLikeNotifyInterval", "enableNotificationSound", "enableNotificationVibrate", "lockInEditProfile"})
                v.put(f, m.opt(f) == null ? JSONObject.NULL : m.opt(f));
            v.put("remainingPoint", String.valueOf(m.optInt("remainingPoint"))).put("hasPointPurchase", m.optBoolean("hasPointPurchase"));
        } else if (me != null) {
            v.put("islikedRecord", likes(mine, pk)).put("islikedMe", likes(pk, mine)).put("canViewChat", true)
                    .put("isBookmarkedRecord", first(bookmarks, b -> b.optString("owner").equals(mine) && b.optString("target").equals(pk)) != null)
                    .put("isBlackListedRecord", first(reports, r -> r.optBoolean("block") && r.optString("from").equals(mine) && r.optString("to").equals(pk)) != null)
                    .put("isBlocked", first(reports, r -> r.optBoolean("block") && r.optString("from").equals(pk) && r.optString("to").equals(mine)) != null)
                    .put("isInvited", first(invites, r -> r.optString("from").equals(mine) && r.optString("to").equals(pk)) != null)
                    .put("isReplyCase", first(messages, x -> x.optString("from").equals(pk) && x.optString("to").equals(mine)) != null);
        }
        return v;
    }

    /** A member as Member(JSONObject, true) reads it for editing: codes instead of display texts. */
    JSONObject edit(JSONObject m) throws JSONException {
        JSONObject v = new JSONObject().put("pkey", m.getString("pkey")).put("randomKey", m.optString("randomKey")).put("name", m.optString("name"))
                .put("age", String.valueOf(age(m.optString("birthday")))).put("birthday", m.optString("birthday")).put("gender", m.optString("gender"))
                .put("vipExpireDate", m.optString("vipExpireDate")).put("enableSearch", m.optBoolean("enableSearch", true))
                .put("profileApproved", "1").put("nameApproved", "1").put("tempProfile", "").put("tempName", "")
                .put("profile", m.optString("profile"));
        for (String f : CODED) v.put(f, m.optString(f));
        // the star sign is not edited, and Member(json, true) reads it as the shown label
        v.put("horoscope", label("horoscope", m.optString("horoscope").isEmpty() ? horoscope(m.optString("birthday")) : m.optString("horoscope")));
        for (String f : new String[]{"ageFrom", "ageTo", "heightFrom", "heightTo"}) v.put(f, m.optString(f));
        v.put("displayInfo", label("location", m.optString("displayLocation")));
        return v;
    }

    /** The contact fields of a member, as ContactInfo/Get's contactData. */
    JSONObject contactData(JSONObject m) throws JSONException {
        JSONObject c = new JSONObject();
        for (String f : new String[]{"facebook", "whatsApp", "weChat", "line", "instagram", "phone", "countryCode", "email"}) c.put(f, m.optString(f));
        return c.put("canEditCountryCode", true).put("canEditPhone", true).put("name", m.optString("name")).put("pkey", m.optString("pkey"));
    }

    // ---------------------------------------------------------------- paging

    int pageSize() { return settings.optInt("pageSize", 10); }

    /** Puts one page of rows under key, with the paging fields the app reads (firstShowTime, lastPage, total). */
    static JSONObject page(JSONObject dict, String key, List<?> rows, Req r, int size) throws JSONException {
        int page = Math.max(1, r.i("page", 1));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        JSONArray a = new JSONArray();
        for (Object o : rows.subList(from, to)) a.put(o);
        String fst = r.s("firstShowTime");
        return dict.put(key, a).put("firstShowTime", fst.isEmpty() || page == 1 ? now() : fst).put("lastPage", to >= rows.size())
                .put("total", rows.size()).put("keyList", "");
    }
}
