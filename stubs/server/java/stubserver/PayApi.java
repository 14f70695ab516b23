/*
 * Stand-in for the app's API server (stubs/server): payment plans, coin packs and records
 * (/api/Payment/*), spending coins (/api/Point/Purchase), Google Play verification (/api/GooglePlay/*,
 * which never verifies a purchase here), stickers, and the FAQ, feedback, store-comment and
 * give-score pages.
 */
package stubserver;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PayApi {
    private PayApi() {}

    static void register(ApiServer a) {
        a.on("/api/Payment/PlanListing", true, r -> listing(r, r.st.seed.getJSONArray("plans")));
        a.on("/api/Payment/PointListing", true, r -> listing(r, r.st.seed.getJSONArray("pointPacks")));
        a.on("/api/Payment/Listing", true, r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject p : MemberApi.newestFirst(Store.filter(r.st.payments, p -> p.optString("member").equals(r.mine())))) rows.put(p);
            return ok().put("paymentDatas", rows).put("hasRecurring", false).put("hasiTunesRecurring", false).put("cancelledRecurringDate", "")
                    .put("cancelRecurringInfo", new JSONArray()).put("currency", "US$");
        });
        a.on("/api/Payment/CancelRecurring", true, r -> fail("You have no recurring plan to cancel."));
        a.on("/api/Payment/sendCoupon", true, r -> {
            String email = r.s("Email").isEmpty() ? r.me.optString("email") : r.s("Email");
            if (!AccountApi.validEmail(email)) return fail("Please enter a valid email address.");
            r.st.logs.add(r.st.row().put("kind", "coupon").put("member", r.mine()).put("to", email));
            return coupon(r.st, "email", "We have sent a coupon to " + email + ".");
        });
        a.on("/api/Payment/sendCouponBySMS", true, r -> {
            if (r.s("phoneNo").isEmpty() || r.s("CountryCode").isEmpty()) return fail("Please enter your country code and phone number.");
            r.st.logs.add(r.st.row().put("kind", "coupon").put("member", r.mine()).put("to", "+" + r.s("CountryCode") + r.s("phoneNo")));
            return coupon(r.st, "sms", "We have sent a coupon to +" + r.s("CountryCode") + " " + r.s("phoneNo") + ".");
        });
        a.on("/api/Point/Purchase", true, PayApi::pointPurchase);

        a.on("/api/GooglePlay/Add", true, r -> {
            r.st.logs.add(r.st.row().put("kind", "googlePlay").put("member", r.mine()).put("productID", r.s("ProductID"))
                    .put("orderID", r.s("OrderID")).put("error", r.s("ErrorMeesage")));
            if (r.s("PurchaseToken").isEmpty()) return r.s("ErrorMeesage").isEmpty() ? fail("The purchase is missing its token.") : ok();
            return fail("This purchase could not be verified with Google Play.").put("showServerErrMsg", true).put("showRestorePurchase", false);
        });
        a.on("/api/GooglePlay/PreCheckout", true, r -> product(r.st, r.s("ProductID")) == null ? fail("This product is not on sale.") : ok());
        a.on("/api/GooglePlay/CancelPreCheckout", true, r -> ok());
        a.on("/api/GooglePlay/GetProductIDList", true, r -> {
            JSONArray ids = new JSONArray();
            for (String k : new String[]{"plans", "pointPacks"})
                for (JSONObject p : Store.list(r.st.seed.getJSONArray(k))) ids.put(p.getString("productID"));
            return ok().put("productIDList", ids);
        });

        a.on("/api/FAQ/GetQuestion", true, r -> {
            JSONArray cats = new JSONArray();
            for (JSONObject c : Store.list(r.st.seed.getJSONArray("faq"))) {
                JSONArray qs = new JSONArray();
                for (JSONObject q : Store.list(c.getJSONArray("questions")))
                    qs.put(new JSONObject().put("pkey", q.getString("pkey")).put("seq", q.getString("seq")).put("question", q.getString("question")));
                cats.put(new JSONObject().put("categoryID", c.getString("categoryID")).put("category", c.getString("category"))
                        .put("categorySeq", c.getString("categorySeq")).put("questions", qs));
            }
            return ok().put("faqDatas", cats);
        });
        a.on("/api/FAQ/GetAnswer", true, r -> {
            for (JSONObject c : Store.list(r.st.seed.getJSONArray("faq")))
                for (JSONObject q : Store.list(c.getJSONArray("questions")))
                    if (q.getString("pkey").equals(r.s("questionKey"))) return ok().put("answer", q.getString("answer"));
            return fail("This question no longer exists.");
        });
        a.on("/api/UserComment/Add", true, r -> {
            if (r.s("Comment").isEmpty()) return fail("Please write your comment.");
            r.st.logs.add(r.st.row().put("kind", "userComment").put("member", r.mine()).put("comment", r.s("Comment")).put("comeFrom", r.s("comeFrom")));
            return ok("Thank you for your feedback!");
        });
        a.on("/api/AppStoreComment/getContent", true, r -> ok().put("header1", "Enjoying the app?").put("title1", "Rate us on Google Play")
                .put("desc1", "Your review helps other people find us.").put("button1", "Rate now").put("header2", "Already rated?")
                .put("title2", "Tell us your Google Play name").put("desc2", "We will thank you with a small gift.").put("button2", "Send")
                .put("title3", "Questions?").put("emailTitle", "Write to us").put("email", r.st.settings.getJSONObject("contactEmails").getString("support")));
        a.on("/api/AppStoreComment/Add", true, r -> {
            if (r.s("name").isEmpty()) return fail("Please enter your Google Play name.");
            r.st.logs.add(r.st.row().put("kind", "storeComment").put("member", r.mine()).put("name", r.s("name")));
            return ok("Thank you! We will check your review.");
        });
        a.on("/api/AndroidCampaign/GiveScore", true, r -> ok().put("code", "C" + r.mine()).put("comment", "A friendly place to meet people!").put("commentPkey", "1"));
        a.on("/api/AndroidCampaign/SaveGoogleUserName", true, r -> {
            if (r.s("GoogleUsername").isEmpty()) return fail("Please enter your Google Play name.");
            r.st.logs.add(r.st.row().put("kind", "giveScore").put("member", r.mine()).put("name", r.s("GoogleUsername")).put("code", r.s("Code")));
            return ok("Thank you! We will check your review.");
        });
    }

    private static JSONObject product(Store st, String productID) {
        for (String k : new String[]{"plans", "pointPacks"}) {
            JSONObject p = Store.first(Store.list(st.seed.optJSONArray(k)), x -> x.optString("productID").equals(productID));
            if (p != null) return p;
        }
        return null;
    }

    /** Plan or coin listing: the client reads the array back to front, so it is sent in reverse order. */
    private static JSONObject listing(Req r, JSONArray items) throws JSONException {
        Store st = r.st;
        JSONObject f = st.seed.getJSONObject("planFeatures");
        JSONArray rows = new JSONArray(), slider = new JSONArray();
        List<JSONObject> list = Store.list(items);
        for (int i = list.size() - 1; i >= 0; i--) {
            JSONObject p = new JSONObject(list.get(i).toString()).put("platform", "GooglePlay").put("currency", "US$").put("extraPeriod", "0")
                    .put("googlePlayExtraPeriod", "0").put("basicFunction", f.get("basic")).put("exclusiveFunction", f.get("exclusive"));
            rows.put(p);
        }
        for (JSONObject s : Store.list(st.seed.getJSONArray("slider")))
            slider.put(new JSONObject().put("image", st.url(Store.img(s.getString("image")))).put("groupTitle", "VIP").put("title", s.getString("title")).put("desc", s.getString("desc")));
        return ok().put("paymentPlanDatas", rows).put("defaultPlanNum", 1).put("bestPricePlanNum", 0).put("popularPlanNum", 1).put("groupNum", 0)
                .put("popupTitle", "").put("popupMessage", "").put("discountImage", "").put("isAvgPrice", false).put("u", "").put("sdQInApp", false)
                .put("showSelectMethodPopup", false).put("showExclusiveFunctionTag", true).put("exclusiveFunctionIcon", st.url(Store.img("vip_tag")))
                .put("slider", slider).put("priceFromGoogle", false).put("hasResumePurchase", false).put("availablePaymentMethod", "GooglePlay")
                .put("currency", "US$").put("canUseBrowseRecord", Store.isVip(r.me)).put("source", r.s("source"))
                .put("couponButtonShow", true).put("couponButtonMessage", "Get a coupon").put("couponButtonTextColor", "#FFFFFF").put("couponButtonBgColor", "#E91E63")
                .put("selectedPlanTextColor", "#FFFFFF").put("selectedPlanBGColor", "#E91E63").put("otherPlanTextColor", "#333333").put("otherPlanBGColor", "#FFFFFF");
    }

    private static JSONObject coupon(Store st, String method, String content) throws JSONException {
        return ok(content).put("couponAmount", "10%").put("sendCouponMethod", method).put("header", "Coupon sent").put("content", content)
                .put("fallbackhint", "").put("icon", st.url(Store.img("coupon"))).put("countryCodeList", st.seed.get("countryCodes"));
    }

    static JSONObject pointItem(Store st, String name) throws JSONException {
        return Store.first(Store.list(st.seed.getJSONArray("pointItems")), x -> x.optString("name").equals(name));
    }

    /** Spends cost coins of the member; refuses with a message when it has fewer. */
    static JSONObject spend(Store st, JSONObject me, JSONObject item, String what, Integer cost) throws JSONException {
        int price = cost != null ? cost : item == null ? 0 : item.optInt("point");
        int left = me.optInt("remainingPoint");
        if (left < price)
            return fail("You need " + price + " coins for the " + what + " but have " + left + ".").put("remainingPoint", String.valueOf(left));
        me.put("remainingPoint", left - price);
        st.logs.add(st.row().put("kind", "pointSpent").put("member", me.getString("pkey")).put("item", what).put("point", price));
        return ok("You used " + price + " coins.").put("remainingPoint", String.valueOf(left - price));
    }

    private static JSONObject pointPurchase(Req r) throws JSONException {
        Store st = r.st;
        JSONObject item = Store.first(Store.list(st.seed.getJSONArray("pointItems")), x -> x.optString("id").equals(r.s("FunctionPkey")));
        if (item == null) return fail("This item is not on sale.");
        String rec = r.s("RecordPkey");
        switch (item.getString("name")) {
            case "Stickers": {
                JSONObject cat = Store.first(Store.list(st.seed.getJSONArray("stickers")), x -> x.optString("pkey").equals(rec));
                if (cat == null) return fail("This sticker set is not on sale.");
                if (Store.has(r.me.getJSONArray("unlockedStickers"), rec)) return ok("You already own this sticker set.").put("remainingPoint", String.valueOf(r.me.optInt("remainingPoint")));
                JSONObject res = spend(st, r.me, item, "sticker set " + cat.getString("title"), cat.optInt("point"));
                if (res.getString("result").equals("1")) r.me.getJSONArray("unlockedStickers").put(rec);
                return res;
            }
            case "UnlockPrivatePhoto": {
                JSONObject p = Store.first(st.photos, x -> x.optString("pkey").equals(rec) && x.optBoolean("isPrivate"));
                if (p == null) return fail("This photo no longer exists.");
                if (Store.has(r.me.getJSONArray("unlockedPhotos"), rec)) return ok().put("remainingPoint", String.valueOf(r.me.optInt("remainingPoint")));
                JSONObject res = spend(st, r.me, item, "private photo", null);
                if (res.getString("result").equals("1")) r.me.getJSONArray("unlockedPhotos").put(rec);
                return res;
            }
            default:
                return spend(st, r.me, item, item.getString("name"), null);
        }
    }

    /** The sticker categories, with the type as this member may use them (1 usable, 2 VIP only, 3 for coins). */
    static JSONArray stickers(Store st, JSONObject me) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject c : Store.list(st.seed.getJSONArray("stickers"))) {
            int type = c.getInt("type");
            if ((type == 3 && Store.has(me.getJSONArray("unlockedStickers"), c.getString("pkey"))) || (type == 2 && Store.isVip(me))) type = 1;
            JSONArray content = new JSONArray();
            JSONArray names = c.getJSONArray("content");
            for (int i = 0; i < names.length(); i++)
                content.put(new JSONObject().put("pkey", c.getString("pkey") + "_" + (i + 1)).put("category", c.getString("pkey")).put("seq", i + 1)
                        .put("image", st.url(Store.img(names.getString(i)))));
            a.put(new JSONObject().put("pkey", c.getString("pkey")).put("title", c.getString("title")).put("seq", c.getInt("seq"))
                    .put("image", st.url(Store.img(c.getString("image")))).put("point", c.getString("point")).put("type", type).put("content", content));
        }
        return a;
    }
}
