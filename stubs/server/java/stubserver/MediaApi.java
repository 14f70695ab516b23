/*
 * Stand-in for the app's API server (stubs/server): photos and private photos (/api/Photo/*,
 * /api/PhotoLike/*), blogs and their likes and notices (/api/Blog/*, /api/BlogLike/*), photo
 * verification, and the uploads that store a file and hand back its URL.
 */
package stubserver;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MediaApi {
    private MediaApi() {}

    static void register(ApiServer a) {
        a.on("/api/photo/AddWithDegree", true, r -> {
            if (r.file() == null) return fail("Please choose a photo.");
            JSONObject p = r.st.addPhoto(r.me, upload(r.st, r.file()), r.b("isPrivate"));
            return ok("Your photo has been uploaded.").put("approvalStatus", 1).put("photoPkey", p.getString("pkey")).put("photo", r.st.url(p.getString("path")));
        });
        a.on("/api/Photo/Listing", true, r -> {
            JSONObject t = r.s("userKey").isEmpty() ? r.me : r.st.member(r.s("userKey"));
            if (t == null) return fail("This member no longer exists.");
            JSONArray photos = new JSONArray();
            for (JSONObject p : Store.filter(r.st.photos, p -> p.optString("owner").equals(t.optString("pkey")) && (t == r.me || !p.optBoolean("isPrivate"))))
                photos.put(photoJson(r.st, p, r.me));
            return ok().put("photoDatas", photos);
        });
        a.on("/api/Photo/Remove", true, r -> {
            JSONObject p = ownPhoto(r, r.s("photoKey"));
            if (p == null) return fail("This photo no longer exists.");
            r.st.photos.remove(p);
            if (p.optBoolean("isMain")) {
                JSONObject next = Store.first(r.st.photos, x -> x.optString("owner").equals(r.mine()) && !x.optBoolean("isPrivate"));
                if (next != null) next.put("isMain", true);
            }
            return ok("The photo has been removed.");
        });
        a.on("/api/Photo/SetMainPhoto", true, r -> {
            JSONObject p = ownPhoto(r, r.s("photoKey"));
            if (p == null) return fail("This photo no longer exists.");
            if (p.optBoolean("isPrivate")) return fail("A private photo cannot be the main photo.");
            for (JSONObject x : r.st.photos) if (x.optString("owner").equals(r.mine())) x.put("isMain", x == p);
            return ok("Your main photo has been changed.");
        });
        a.on("/api/Photo/SetPrivatePhoto", true, r -> {
            JSONObject p = ownPhoto(r, r.s("photoKey"));
            if (p == null) return fail("This photo no longer exists.");
            boolean priv = r.b("isPrivate");
            p.put("isPrivate", priv);
            if (priv && p.optBoolean("isMain")) {
                p.put("isMain", false);
                JSONObject next = Store.first(r.st.photos, x -> x.optString("owner").equals(r.mine()) && !x.optBoolean("isPrivate"));
                if (next != null) next.put("isMain", true);
            }
            if (!priv && r.st.mainPhoto(r.me) == p) p.put("isMain", true);
            return ok(priv ? "The photo is now private." : "The photo is now public.");
        });
        a.on("/api/Photo/Cropper", true, r -> {
            JSONObject p = ownPhoto(r, r.s("photoKey"));
            if (p == null) return fail("This photo no longer exists.");
            p.put("crop", new JSONObject().put("crop_x", r.s("crop_x")).put("crop_y", r.s("crop_y")).put("crop_w", r.s("crop_w"))
                    .put("crop_h", r.s("crop_h")).put("dataRotate", r.s("dataRotate")));
            return ok("The photo has been cropped.");
        });
        a.on("/api/Photo/GetCropData", true, r -> {
            JSONObject p = ownPhoto(r, r.s("photoKey"));
            if (p == null) return fail("This photo no longer exists.");
            JSONObject c = p.optJSONObject("crop");
            return ok().put("croppedPhotoData", c != null ? c : new JSONObject().put("crop_x", "0").put("crop_y", "0").put("crop_w", "0").put("crop_h", "0"));
        });
        a.on("/api/Photo/SetHideOrShowPhoto", true, r -> {
            r.me.put("photoShowToPublic", r.b("ShowToPublic"));
            return ok(r.b("ShowToPublic") ? "Your photos are shown to everyone." : "Your photos are hidden.");
        });
        a.on("/api/PhotoLike/Add", true, r -> {
            JSONObject p = Store.first(r.st.photos, x -> x.optString("pkey").equals(r.s("photoPkey")));
            if (p == null) return fail("This photo no longer exists.");
            if (p.optString("owner").equals(r.mine())) return fail("You cannot like your own photo.");
            if (!Store.has(p.getJSONArray("likes"), r.mine())) {
                p.getJSONArray("likes").put(r.mine());
                notice(r.st, r.me, p.optString("owner"), "photoLike", "liked your photo.", p.getString("pkey"), p.optString("path"));
            }
            return ok("You liked this photo.");
        });
        a.on("/api/Photo/Get", true, r -> {
            JSONObject p = Store.first(r.st.photos, x -> x.optString("pkey").equals(r.s("photoKey")));
            if (p == null) return fail("This photo no longer exists.");
            return ok().put("photoData", new JSONArray().put(photoJson(r.st, p, r.me))).put("photoLikeData", likers(r.st, p.getJSONArray("likes"), r.me, "photoLike", p.getString("pkey")));
        });
        a.on("/api/Photo/CheckUploadPrivatePhotoRight", true, r -> ok());
        a.on("/api/Photo/PrivatePhotoListing", true, MediaApi::privateListing);
        a.on("/api/Photo/GetPrivatePhotoLink", true, r -> ok().put("privatePhotoLink", r.st.base + "/share/private/" + shareCode(r.st, r.me)));
        a.on("/api/Photo/CheckPrivatePhotoCode", true, r -> {
            JSONObject owner = Store.first(r.st.members, m -> !r.s("code").isEmpty() && r.s("code").equals(m.optString("shareCode")));
            if (owner == null) return fail("").put("errorHeader", "Link not valid").put("errorContent", "This private album link is not valid any more.")
                    .put("icon", r.st.url(Store.img("icon_link")));
            return ok().put("userPkey", owner.getString("pkey")).put("randomKey", owner.getString("randomKey"));
        });
        a.on("/api/Photo/UnlockPrivatePhoto", true, MediaApi::unlock);
        a.on("/api/PhotoLike/UpdateReadFlag", true, r -> readNotices(r, "photoLike"));

        a.on("/api/Blog/Listing", true, MediaApi::blogListing);
        a.on("/api/Blog/getLatestBlog", true, r -> {
            JSONObject t = r.s("randomKey").isEmpty() ? r.me : r.st.member(r.s("randomKey"));
            if (t == null) return fail("This member no longer exists.");
            List<JSONObject> rows = MemberApi.newestFirst(Store.filter(r.st.blogs, b -> b.optString("owner").equals(t.optString("pkey")) && (t == r.me || !b.optBoolean("isPrivate"))));
            return ok().put("blogData", rows.isEmpty() ? new JSONArray() : new JSONArray().put(blogJson(r.st, rows.get(0), r.me)));
        });
        a.on("/api/Blog/Add", true, r -> {
            if (r.s("BlogContent").isEmpty() && r.s("image1").isEmpty()) return fail("Please write something or add a photo.");
            if (r.s("BlogContent").length() > 1000) return fail("The post is too long.");
            String image = r.s("image1").startsWith(r.st.base) ? r.s("image1").substring(r.st.base.length()) : r.s("image1");
            r.st.blogs.add(r.st.row().put("owner", r.mine()).put("content", r.s("BlogContent")).put("image", image)
                    .put("isPrivate", r.b("isPrivate")).put("likes", new JSONArray()));
            return ok("Your post has been published.");
        });
        a.on("/api/Blog/UploadPhoto", true, r -> r.file() == null ? fail("Please choose a photo.") : ok(r.st.url(upload(r.st, r.file()))));
        a.on("/api/Blog/Remove", true, r -> {
            JSONObject b = Store.first(r.st.blogs, x -> x.optString("pkey").equals(r.s("blogPkey")) && x.optString("owner").equals(r.mine()));
            if (b == null) return fail("This post no longer exists.");
            r.st.blogs.remove(b);
            return ok("The post has been removed.");
        });
        a.on("/api/Blog/CheckBlogCreateRight", true, r -> ok());
        a.on("/api/Blog/Get", true, r -> {
            JSONObject b = Store.first(r.st.blogs, x -> x.optString("pkey").equals(r.s("blogPkey")));
            if (b == null || !canSee(r, b)) return fail("This post no longer exists.");
            return ok().put("blogData", new JSONArray().put(blogJson(r.st, b, r.me))).put("blogLikeData", likers(r.st, b.getJSONArray("likes"), r.me, "blogLike", b.getString("pkey")));
        });
        a.on("/api/BlogLike/Add", true, r -> {
            JSONObject b = Store.first(r.st.blogs, x -> x.optString("pkey").equals(r.s("blogPkey").isEmpty() ? r.s("blogReplyPkey") : r.s("blogPkey")));
            if (b == null || !canSee(r, b)) return fail("This post no longer exists.");
            if (b.optString("owner").equals(r.mine())) return fail("You cannot like your own post.");
            if (!Store.has(b.getJSONArray("likes"), r.mine())) {
                b.getJSONArray("likes").put(r.mine());
                notice(r.st, r.me, b.optString("owner"), "blogLike", "liked your post.", b.getString("pkey"), b.optString("image"));
            }
            return ok("You liked this post.");
        });
        a.on("/api/BlogLike/MemberListing", true, r -> {
            JSONObject b = Store.first(r.st.blogs, x -> x.optString("pkey").equals(r.s("pkey")));
            if (b == null) return fail("This post no longer exists.");
            return ok().put("memberDatas", likers(r.st, b.getJSONArray("likes"), r.me, "blogLike", b.getString("pkey")));
        });
        a.on("/api/BlogLike/UpdateReadFlag", true, r -> readNotices(r, "blogLike"));
        a.on("/api/Blog/NoticeListing", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject n : MemberApi.newestFirst(Store.filter(r.st.notices, n -> n.optString("to").equals(r.mine())))) {
                JSONObject from = r.st.member(n.optString("from"));
                if (from != null) rows.add(noticeJson(r.st, n, from));
            }
            return Store.page(ok(), "blogNoticeDatas", rows, r, r.st.pageSize());
        });
        a.on("/api/Blog/GetUnreadCount", true, r -> ok().put("totalUnreadNoticeCount", unreadNotices(r.st, r.me)));

        // "photo" is the photo sent for review (PhotoVerificationActivity shows the status instead of the instructions when it is set)
        a.on("/api/PhotoVerification/GetContent", true, r -> ok().put("title", "Verify your photo")
                .put("desc", r.me.optString("photoVerification").equals("pending") ? "Your photo is being reviewed." : "Take a selfie copying the pose below.")
                .put("reminder", "We only use this photo to verify you.")
                .put("icon", r.st.url(Store.img("pv_icon"))).put("photo", r.st.url(r.me.optString("photoVerificationPath"))).put("button", "Take a photo")
                .put("instruction", "Make sure your face is clearly visible.").put("instructionPhoto", r.st.url(Store.img("pv_instruction")))
                .put("innerInstruction", "Copy this pose").put("innerIcon", r.st.url(Store.img("pv_inner"))).put("verifiedIcon", r.st.url(Store.img("pv_verified"))));
        a.on("/api/PhotoVerification/UploadPhoto", true, r -> {
            if (r.file() == null) return fail("Please take a photo.");
            r.me.put("photoVerification", "pending").put("photoVerificationPath", upload(r.st, r.file()));
            return ok("Your photo has been sent for review.");
        });
    }

    /** Stores an uploaded file; its URL path is returned (served back by ApiServer under /upload/). */
    static String upload(Store st, byte[] bytes) {
        String id = "u" + st.id();
        st.uploads.put(id, bytes);
        return "/upload/" + id + "_s1.jpg";
    }

    private static JSONObject ownPhoto(Req r, String key) {
        return Store.first(r.st.photos, x -> x.optString("pkey").equals(key) && x.optString("owner").equals(r.mine()));
    }

    static String shareCode(Store st, JSONObject m) throws JSONException {
        if (m.optString("shareCode").isEmpty()) m.put("shareCode", Store.token().substring(0, 10));
        return m.getString("shareCode");
    }

    /** The members who liked, each with the like notice the owner got (blogLikePkey or photoLikePkey, readflag), as LikeListActivity marks it read. */
    static JSONArray likers(Store st, JSONArray keys, JSONObject me, String type, String target) throws JSONException {
        JSONArray a = new JSONArray();
        for (int i = 0; i < keys.length(); i++) {
            JSONObject m = st.member(keys.getString(i));
            if (m == null) continue;
            JSONObject n = Store.first(st.notices, x -> x.optString("type").equals(type) && x.optString("target").equals(target)
                    && x.optString("from").equals(m.optString("pkey")) && me != null && x.optString("to").equals(me.optString("pkey")));
            a.put(n == null ? st.view(m, me) : st.view(m, me).put(type + "Pkey", n.getString("pkey")).put("readflag", n.optBoolean("readFlag")));
        }
        return a;
    }

    static void notice(Store st, JSONObject from, String to, String type, String text, String target, String image) throws JSONException {
        st.notices.add(st.row().put("from", from.getString("pkey")).put("to", to).put("type", type).put("text", text).put("target", target)
                .put("image", image == null ? "" : image).put("readFlag", false));
    }

    static int unreadNotices(Store st, JSONObject me) {
        return Store.filter(st.notices, n -> n.optString("to").equals(me.optString("pkey")) && !n.optBoolean("readFlag")).size();
    }

    private static JSONObject readNotices(Req r, String type) throws JSONException {
        List<String> keys = r.keys("pkey");
        for (JSONObject n : r.st.notices)
            if (n.optString("to").equals(r.mine()) && n.optString("type").equals(type)
                    && (keys.isEmpty() || keys.contains(n.optString("pkey")) || keys.contains(n.optString("target"))))
                n.put("readFlag", true);
        return ok();
    }

    /** A Photo as the app's Photo module reads it. */
    static JSONObject photoJson(Store st, JSONObject p, JSONObject me) throws JSONException {
        JSONObject owner = st.member(p.optString("owner"));
        boolean own = me != null && p.optString("owner").equals(me.optString("pkey"));
        boolean locked = !own && ((p.optBoolean("isPrivate") && !Store.has(me == null ? null : me.optJSONArray("unlockedPhotos"), p.optString("pkey")))
                || (owner != null && !owner.optBoolean("photoShowToPublic", true)));
        String url = st.url(p.optString("path"));
        return new JSONObject().put("pkey", p.getString("pkey")).put("photo", url).put("approvalStatus", String.valueOf(p.optInt("approvalStatus", 1)))
                .put("mainPhoto", p.optBoolean("isMain")).put("canCrop", own).put("isPrivate", p.optBoolean("isPrivate")).put("isHide", locked)
                .put("blur", locked).put("createdDate", Store.time(p.optLong("created"))).put("likeNum", p.getJSONArray("likes").length())
                .put("userLiked", me != null && Store.has(p.getJSONArray("likes"), me.optString("pkey"))).put("userPkey", p.optString("owner"))
                .put("randomKey", owner == null ? "" : owner.optString("randomKey")).put("name", owner == null ? "" : owner.optString("name"))
                .put("age", owner == null ? "" : String.valueOf(Store.age(owner.optString("birthday")))).put("gender", owner == null ? "" : owner.optString("gender"))
                .put("userPhoto", owner == null ? "" : st.photoUrl(owner)).put("title", "");
    }

    /** A Blog as the app's Blog module reads it. */
    static JSONObject blogJson(Store st, JSONObject b, JSONObject me) throws JSONException {
        JSONObject owner = st.member(b.optString("owner"));
        boolean image = !b.optString("image").isEmpty();
        return new JSONObject().put("pkey", b.getString("pkey")).put("type", "blog").put("blogContent", b.optString("content"))
                .put("image1", st.url(b.optString("image"))).put("width", image ? 160 : 1).put("height", image ? 160 : 1).put("approvalStatus", "1")
                .put("isHide", false).put("likeNum", b.getJSONArray("likes").length()).put("isLiked", me != null && Store.has(b.getJSONArray("likes"), me.optString("pkey")))
                .put("userPkey", b.optString("owner")).put("randomKey", owner == null ? "" : owner.optString("randomKey"))
                .put("name", owner == null ? "" : owner.optString("name")).put("age", owner == null ? "" : String.valueOf(Store.age(owner.optString("birthday"))))
                .put("gender", owner == null ? "" : owner.optString("gender")).put("photo", owner == null ? "" : st.photoUrl(owner))
                .put("isPrivate", b.optBoolean("isPrivate")).put("date", Store.time(b.optLong("created")));
    }

    /** A Notice (keys userPkey, name, age, gender, photo, blur, type, notice (its title), description, image, readflag). */
    static JSONObject noticeJson(Store st, JSONObject n, JSONObject from) throws JSONException {
        return new JSONObject().put("pkey", n.getString("pkey")).put("userPkey", from.getString("pkey")).put("randomKey", from.optString("randomKey"))
                .put("name", from.optString("name")).put("age", String.valueOf(Store.age(from.optString("birthday")))).put("gender", from.optString("gender"))
                .put("photo", st.photoUrl(from)).put("blur", false).put("type", n.optString("type"))
                .put("notice", n.optString("type").equals("photoLike") ? "Photo liked" : "Post liked").put("description", from.optString("name") + " " + n.optString("text"))
                .put("image", st.url(n.optString("image"))).put("readflag", n.optBoolean("readFlag")).put("date", Store.time(n.optLong("created")))
                .put("targetPkey", n.optString("target"));
    }

    private static boolean canSee(Req r, JSONObject b) {
        return !b.optBoolean("isPrivate") || b.optString("owner").equals(r.mine()) || Store.isVip(r.me);
    }

    private static JSONObject blogListing(Req r) throws JSONException {
        Store st = r.st;
        JSONObject t = r.s("randomKey").isEmpty() ? null : st.member(r.s("randomKey"));
        if (!r.s("randomKey").isEmpty() && t == null) return fail("This member no longer exists.");
        int action = r.i("actionType", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : MemberApi.newestFirst(Store.filter(st.blogs, b -> (t == null || b.optString("owner").equals(t.optString("pkey")))
                && (action == 0 || (action == 2) == b.optBoolean("isPrivate"))))) {
            JSONObject owner = st.member(b.optString("owner"));
            if (owner == null || (owner != r.me && st.blocked(r.me, owner))) continue;
            JSONObject j = blogJson(st, b, r.me);
            if (!canSee(r, b)) j.put("blur", true).put("blogContent", "").put("image1", "").put("isHide", true);
            rows.add(j);
        }
        JSONObject d = Store.page(ok(), "blogDatas", rows, r, st.pageSize());
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < d.getJSONArray("blogDatas").length(); i++) keys.append(i == 0 ? "" : ",").append(d.getJSONArray("blogDatas").getJSONObject(i).getString("pkey"));
        return d.put("keyList", keys.toString());
    }

    private static JSONObject privateListing(Req r) throws JSONException {
        Store st = r.st;
        JSONObject only = r.s("code").isEmpty() ? null : Store.first(st.members, m -> r.s("code").equals(m.optString("shareCode")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : MemberApi.newestFirst(Store.filter(st.photos, p -> p.optBoolean("isPrivate") && !p.optString("owner").equals(r.mine())
                && (only == null || p.optString("owner").equals(only.optString("pkey")))))) {
            JSONObject owner = st.member(p.optString("owner"));
            if (owner == null || st.blocked(r.me, owner) || (only == null && owner.optString("gender").equals(r.me.optString("gender")))) continue;
            rows.add(photoJson(st, p, r.me));
        }
        return Store.page(ok(), "photoDatas", rows, r, st.pageSize()).put("unlockQuotaLeft", unlockQuotaLeft(st, r.me));
    }

    static int unlockQuotaLeft(Store st, JSONObject me) {
        if (!Store.isVip(me)) return 0;
        long dayStart = System.currentTimeMillis() - 86_400_000L;
        int used = Store.filter(st.logs, l -> l.optString("kind").equals("unlock") && l.optString("member").equals(me.optString("pkey")) && l.optLong("created") > dayStart).size();
        return Math.max(0, st.settings.optInt("freeUnlockPrivatePhotoPerDayVip", 10) - used);
    }

    private static JSONObject unlock(Req r) throws JSONException {
        Store st = r.st;
        JSONObject p = Store.first(st.photos, x -> x.optString("pkey").equals(r.s("photoPkey")) && x.optBoolean("isPrivate"));
        if (p == null) return fail("This photo no longer exists.");
        if (!Store.has(r.me.getJSONArray("unlockedPhotos"), p.getString("pkey"))) {
            if (!Store.isVip(r.me)) return ApiServer.needVip("Become VIP to unlock private photos.").put("unlockQuotaLeft", 0);
            if (unlockQuotaLeft(st, r.me) <= 0) return fail("You have used today's unlocks.").put("unlockQuotaLeft", 0);
            r.me.getJSONArray("unlockedPhotos").put(p.getString("pkey"));
            st.logs.add(st.row().put("kind", "unlock").put("member", r.mine()).put("photo", p.getString("pkey")));
        }
        return ok().put("unlockQuotaLeft", unlockQuotaLeft(st, r.me)).put("photo", st.url(p.optString("path")));
    }
}
