/*
 * Stand-in for the app's API server (stubs/server): tokens (/api/Login), accounts (/api/Account/*),
 * app start-up and settings (/api/General/*), devices, SMS codes and notification logs.
 */
package stubserver;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AccountApi {
    private AccountApi() {}

    /**
     * Handlers registered with true read r.me without a null check. Those registered with false
     * must cope with a signed-out caller, as UpdateUserDeviceToken and AppConfig do.
     */
    static void register(ApiServer a) {
        // raw is used for the two replies whose fields sit at the top level: the OAuth token and
        // the ShowDailyPromote texts.
        a.raw("/api/Login", false, AccountApi::token);
        a.on("/api/Account/SignUp", false, AccountApi::signUp);
        a.on("/api/Account/Login", true, r -> loginResult(r.st, r.me));
        a.raw("/api/Member/ShowDailyPromote", true, AccountApi::showDailyPromote);
        a.on("/api/Account/AfterLogin", true, AccountApi::afterLogin);
        a.on("/api/General/ReOpen", true, AccountApi::reOpen);
        a.on("/api/Account/CheckAutoLogin", false, r -> ok().put("checkHasLogin", checkHasLogin(r, r.me)));
        a.on("/api/Account/ForgotPassword", false, AccountApi::forgotPassword);
        a.on("/api/Account/ResetPassword", false, AccountApi::resetPassword);
        a.on("/api/Account/ConfirmEmail", false, AccountApi::confirmEmail);
        a.on("/api/Account/ChangePassword", true, AccountApi::changePassword);
        a.on("/api/Account/ChangeEmail", true, AccountApi::changeEmail);
        a.on("/api/Account/ResendEmailConfirmationCode", true, r -> {
            mail(r.st, r.me.getString("email"));
            return r.st.withToken(ok("A confirmation code has been sent to " + r.me.getString("email") + "."), r.me);
        });
        a.on("/api/Account/ValidateUserToken", true, r -> r.st.withToken(ok(), r.me));
        a.on("/api/Account/LogOff", true, r -> {
            // Only the given refresh token and the current access token are removed, so the
            // member's other sessions stay valid. Delete, unlike this, drops all of them.
            r.st.refresh.remove(r.s("refreshToken"));
            r.st.access.remove(r.token);
            return ok();
        });
        a.on("/api/Account/Delete", true, r -> {
            r.st.members.remove(r.me);
            r.st.removeTokens(r.mine());
            return ok("Your account has been removed.");
        });
        a.on("/api/Account/LinkUpAc", true, AccountApi::linkUp);
        a.on("/api/Account/ExternalLogin", false, AccountApi::externalLogin);
        a.on("/api/Account/GetIP", false, r -> ok().put("ip", "127.0.0.1"));

        a.on("/api/General/AppInfo", false, r -> ok().put("appStatus", appStatus())
                .put("appUrls", ok().put("apiurl", r.st.base).put("webViewURL", r.st.base))
                .put("facebookAdvAppId", r.st.seed.getJSONObject("appInfo").optString("facebookAdvAppId")));
        // skipAutoLogin passes null, so hasLogin is false even for a caller with a valid token.
        // AppConfig leaves the web prompt unmarked (consume false), so a later AfterLogin still
        // shows it.
        a.on("/api/General/AppConfig", false, r -> ok().put("appCulture", culture(r)).put("appSignInInfo", signInInfo(r.st))
                .put("appAutoLogin", ok().put("checkHasLogin", checkHasLogin(r, r.b("skipAutoLogin") ? null : r.me)))
                .put("appShowWebView", showWebview(r.st, r.me, false)));
        a.on("/api/General/AppStatus", false, r -> appStatus());
        a.on("/api/General/AppTypeList", false, r -> appTypeList(r.st));
        a.on("/api/General/GetCulture", false, AccountApi::culture);
        a.on("/api/General/UseWebViewOrNative", false, r -> ok().put("app", "native"));
        a.on("/api/General/GetRegisterPage", false, r -> ok().put("page", "Full"));
        a.on("/api/General/GetAppURL", false, r -> ok().put("apiurl", r.st.base).put("webViewURL", r.st.base));
        a.on("/api/General/GetSignInInfo", false, r -> signInInfo(r.st));
        a.on("/api/General/ShowWebview", false, r -> showWebview(r.st, r.me, true));
        a.on("/api/General/UpdateRating", true, r -> {
            int rating = r.i("rating", 0);
            // A missing rating defaults to 0 and is rejected along with the out-of-range ones.
            if (rating < 1 || rating > 5) return fail("Please choose 1 to 5 stars.");
            r.me.put("appRating", rating);
            return ok("Thank you for rating us!");
        });
        a.on("/api/General/UpdateListingViewType", true, r -> {
            r.me.put("listingViewType", r.s("viewType"));
            return ok();
        });
        a.on("/api/Device/UpdateUserDeviceToken", false, r -> {
            // Signed-out callers name the member by memberPkey. An unknown key is ignored and the
            // reply is still ok.
            JSONObject m = r.me != null ? r.me : r.st.member(r.s("memberPkey"));
            if (m != null) m.put("deviceToken", r.s("deviceToken"));
            return ok();
        });
        a.on("/api/NotificationAccessLog/Add", false, r -> {
            r.st.logs.add(r.st.row().put("kind", "notificationAccess").put("member", r.mine()).put("type", r.s("notificationType")));
            return ok();
        });
        a.on("/api/PhoneVerification/SendSMS", false, AccountApi::sendSms);
        a.on("/api/PhoneVerification/VerifyCode", false, AccountApi::verifyCode);
    }

    // ------------------------------------------------------------------ tokens and sign-in

    private static JSONObject oauthError(String error, String description) throws JSONException {
        return new JSONObject().put("error", error).put("error_description", description);
    }

    /** /api/Login: grant_type password (username, password) or refresh_token; replies with the token itself. */
    private static JSONObject token(Req r) throws JSONException {
        Store st = r.st;
        if (r.s("grant_type").equals("refresh_token")) {
            // The refresh token is removed before the lookup, so each one works only once.
            JSONObject m = st.member(st.refresh.remove(r.s("refresh_token")));
            return m == null ? oauthError("invalid_grant", "The refresh token is invalid or has expired.") : st.issue(m);
        }
        if (!r.s("grant_type").equals("password")) return oauthError("unsupported_grant_type", "The grant type is not supported.");
        if (r.s("username").isEmpty() || r.p.getOrDefault("password", "").isEmpty())
            return oauthError("invalid_request", "Please enter your email and password.");
        JSONObject m = st.byEmail(r.s("username"));
        // A member made by ExternalLogin has an empty stored password, so it never gets a token by
        // password.
        if (m == null || !m.optString("password").equals(r.p.get("password")) || m.optString("password").isEmpty())
            return oauthError("invalid_grant", "The email or password is incorrect.");
        return st.issue(m);
    }

    static boolean validEmail(String e) { return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    private static JSONObject signUp(Req r) throws JSONException {
        Store st = r.st;
        String email = r.s("email"), password = r.p.getOrDefault("password", "");
        if (email.isEmpty() || password.isEmpty() || r.s("displayName").isEmpty() || r.s("gender").isEmpty() || r.s("birthday").isEmpty())
            return fail("Please fill in email, password, nickname, gender and birthday.");
        if (!validEmail(email)) return fail("The email address is not valid.");
        if (password.length() < 6) return fail("The password must be at least 6 characters long.");
        if (!r.s("gender").equalsIgnoreCase("male") && !r.s("gender").equalsIgnoreCase("female")) return fail("Please choose a gender.");
        if (Store.age(r.s("birthday")) < 18) return fail("You must be 18 or older to join.");
        if (st.byEmail(email) != null) return fail("This email address is already registered.");
        // Gender is stored lower-cased, so "Male" and "male" become one value. Location is read
        // with a capital L here but lower-case in ExternalLogin.
        st.newMember(email, password, r.s("displayName"), r.s("gender").toLowerCase(Locale.ROOT), r.s("birthday"), r.s("Location"));
        mail(st, email);
        // Sign-up issues no token; the member gets one from /api/Login.
        return ok("");
    }

    /** The login record (/api/Account/Login, and loginResult of AfterLogin): the member's own data and the popup due at this sign-in. */
    static JSONObject loginResult(Store st, JSONObject me) throws JSONException {
        // Every call moves the popup rotation on and overwrites promotePending, so Login and
        // AfterLogin each pick a new popup.
        me.put("lastLogin", System.currentTimeMillis());
        int type = nextPromote(st, me);
        me.put("promotePending", type);
        return ok().put("memberData", new JSONArray().put(st.view(me, me))).put("showDailyPromote", type != 0).put("showPopUpType", type);
    }

    /** The daily promote popups (AppBuildInType.POPUP_*), taken in turn: link-up, upload photo, email confirmation, contact fill-in,
     * broadcast chat, enable notification, rating, coupon, free VIP. */
    private static final int[] PROMOTES = {17, 3, 5, 4, 6, 18, 23, 11, 24};

    /** The next popup after the member's last one whose condition holds for the member, or 0 when none does. */
    private static int nextPromote(Store st, JSONObject me) throws JSONException {
        // A member who has never been shown one has -1, which makes index 0 (17) the first try.
        int last = me.optInt("promoteTurn", -1);
        // i runs from 1 to length, so every entry is tried once. The one last shown comes up again
        // only after all the others fail; for example, last 8 tries 0, 1, …, 8.
        for (int i = 1; i <= PROMOTES.length; i++) {
            int turn = (last + i) % PROMOTES.length;
            if (promoteDue(st, me, PROMOTES[turn])) {
                // The turn is stored only when a popup is due. When none is due, the rotation
                // stays where it was.
                me.put("promoteTurn", turn);
                return PROMOTES[turn];
            }
        }
        return 0;
    }

    private static boolean promoteDue(Store st, JSONObject me, int type) throws JSONException {
        String pk = me.getString("pkey");
        switch (type) {
            case 17: return me.getJSONObject("externals").length() == 0;
            case 3: return Store.first(st.photos, p -> p.optString("owner").equals(pk)) == null;
            case 5: return !me.optBoolean("emailConfirmed");
            case 4:
                for (String f : new String[]{"facebook", "whatsApp", "weChat", "line", "instagram", "phone"}) if (!me.optString(f).isEmpty()) return false;
                return true;
            case 6: return me.optString("bcTemplateKey").isEmpty() && me.optString("bcMessage").isEmpty();
            case 18:   // every notification off, as Member.isDisableNotification reads it
                for (String f : new String[]{"receiveEmailNotifyInterval", "receiveNotifyMsgInterval", "receiveBrowseNotifyInterval", "receiveYNNotifyInterval"})
                    if (me.optInt(f) != -1) return false;
                return true;
            case 23: return !me.has("appRating") && !logged(st, pk, "giveScore") && !logged(st, pk, "storeComment");
            case 11: return !Store.isVip(me) && !logged(st, pk, "coupon");
            // This case covers 24 and any type not listed above.
            default: return !Store.isVip(me) && !logged(st, pk, "storeComment");   // free VIP, for a store comment
        }
    }

    private static boolean logged(Store st, String member, String kind) {
        return Store.first(st.logs, x -> x.optString("kind").equals(kind) && x.optString("member").equals(member)) != null;
    }

    /**
     * /api/Member/ShowDailyPromote: the popup due at this sign-in, taken once. Its texts stand at the reply's top level,
     * beside resultDict, where MemberRequest reads them.
     */
    private static JSONObject showDailyPromote(Req r) throws JSONException {
        // resultDict is built before promotePending is cleared, so it still names the popup being
        // shown. A second call gets type 0 and the bare body.
        int type = r.me.optInt("promotePending");
        JSONObject body = new JSONObject().put("resultDict", dailyPromote(r.me));
        r.me.put("promotePending", 0);
        switch (type) {
            case 17:
                JSONObject linkUp = linkUpInfo(r.me);
                return body.put("header", linkUp.get("header")).put("content", linkUp.get("content")).put("signInMethod", linkUp.get("signInMethod"));
            case 18: return body.put("enableSetting", 0);
            case 23:
                JSONArray actions = new JSONArray();
                for (int star = 1; star <= 5; star++)
                    actions.put(new JSONObject().put("rating", star).put("action", star < 4 ? 1 : 3).put("message", star < 4 ? "Tell us what to improve" : "Thanks! Rate us on Google Play"));
                return body.put("header", "Enjoying the app?").put("content", "Tell us how we are doing.").put("icon", r.st.url(Store.img("rating"))).put("actions", actions);
            case 11: return body.put("header", "A coupon for you").put("content", "Tap the coupon to get it.").put("icon", r.st.url(Store.img("coupon")))
                    .put("button", "Get it").put("u", "").put("sdQInApp", false);
            case 24: return body.put("header", "Get VIP for free").put("icon", r.st.url(Store.img("vip_tag"))).put("showPopUpType", 24)
                    .put("buttonList", new JSONArray().put(new JSONObject().put("title", "Become VIP").put("redirectActionType", 1).put("source", 24))
                            .put(new JSONObject().put("title", "Rate us and get VIP free").put("redirectActionType", 0)));
            default: return body;
        }
    }

    private static JSONObject checkHasLogin(Req r, JSONObject me) throws JSONException {
        return me == null ? new JSONObject().put("hasLogin", false) : r.st.withToken(new JSONObject().put("hasLogin", true), me);
    }

    private static JSONObject afterLogin(Req r) throws JSONException {
        Store st = r.st;
        JSONObject me = r.me;
        if (!r.s("deviceToken").isEmpty()) me.put("deviceToken", r.s("deviceToken"));
        // The put arguments are evaluated left to right. loginResult picks the new popup before
        // dailyPromote reads promotePending, so both parts report the same type.
        JSONObject s = st.settings;
        // showPrivatePhoto: a seed member may carry false (Cindy), whose first tab then lists blog posts, not private photos
        return ok().put("appStatus", appStatus()).put("getCulture", culture(r)).put("appLabelList", ok()).put("appTypeList", appTypeList(st))
                .put("loginResult", loginResult(st, me)).put("showWebview", showWebview(st, me, true)).put("showDailyPromote", dailyPromote(me))
                .put("linkUpAccount", linkUpInfo(me)).put("siteSetting", ok().put("maxAudioDuration", s.optInt("maxAudioDuration", 60)))
                .put("maxAudioDuration", s.optInt("maxAudioDuration", 60)).put("getUnreadCount", SocialApi.unreadCounts(st, me))
                .put("showProfileRating", true).put("stickers", new JSONObject().put("stickers", PayApi.stickers(st, me)))
                .put("updateUserDeviceToken", ok()).put("useGridView", "grid".equals(me.optString("listingViewType")))
                .put("hideSexyBlog", false).put("canUsePhotoLike", true).put("showPrivatePhoto", me.optBoolean("showPrivatePhoto", true)).put("ynShowMainPhotoOnly", false)
                .put("hideDatingMsg", false).put("showSharePrivatePhoto", true).put("storeCommentInSideMenuTitle", "Rate us")
                .put("paymentView", "A").put("privatePhotoABCTest", "A").put("signupABTest", "A").put("defaultTab", 0).put("showRace", true);
    }

    private static JSONObject reOpen(Req r) throws JSONException {
        // ReOpen does not call loginResult, so it reports the popup already pending without moving
        // the rotation.
        if (!r.s("deviceToken").isEmpty()) r.me.put("deviceToken", r.s("deviceToken"));
        return ok().put("appStatus", appStatus()).put("showWebview", showWebview(r.st, r.me, true)).put("updateUserDeviceToken", ok())
                .put("showDailyPromote", dailyPromote(r.me)).put("linkUpAccount", linkUpInfo(r.me));
    }

    /** The showDailyPromote part of AfterLogin and ReOpen: the popup still due, left for ShowDailyPromote to take. */
    static JSONObject dailyPromote(JSONObject me) throws JSONException {
        return ok().put("showPopUpType", me.optInt("promotePending")).put("memberDatas", new JSONArray());
    }

    private static JSONObject linkUpInfo(JSONObject me) throws JSONException {
        // Linking any provider hides the side-menu entry.
        boolean linked = me.getJSONObject("externals").length() > 0;
        return ok().put("header", "Link your account").put("content", "Link a Facebook, Google or LINE account to sign in faster.")
                .put("signInMethod", "Facebook,Google,LINE").put("showInSideMenu", !linked).put("lockPopup", false);
    }

    /** The provider identity of an external token: the phone number for SMS codes, else provider and token. */
    private static String identity(Store st, String provider, String token) {
        // For these providers the token itself is the identity: Google with "abc" gives
        // "Google:abc". Any other provider's token is read as an SMS code. A code sent to 555
        // gives "SMS:555", and an unknown code gives null.
        if (provider.equals("Facebook") || provider.equals("LINE") || provider.equals("Google") || provider.equals("Apple") || provider.equals("AccountKit"))
            return provider + ":" + token;
        String phone = st.smsCodePhones.get(token);
        return phone == null ? null : "SMS:" + phone;
    }

    private static JSONObject byIdentity(Store st, String id) {
        // externals maps the kind before ':' to the whole identity, for example "Google" to
        // "Google:abc". Every id reaching here has a ':'. Members without externals are skipped.
        return Store.first(st.members, m -> m.optJSONObject("externals") != null && id.equals(m.optJSONObject("externals").optString(id.substring(0, id.indexOf(':')))));
    }

    private static JSONObject externalLogin(Req r) throws JSONException {
        Store st = r.st;
        String provider = r.s("Provider"), token = r.s("ExternalAccessToken");
        // errorState tells the client which step failed: 1 email, 2 no provider account, 3 gender,
        // birthday or age, 4 email taken, 5 bad code or password.
        if (token.isEmpty() || provider.isEmpty()) return fail("The sign-in service did not return an account.").put("errorState", 2);
        String id = identity(st, provider, token);
        if (id == null) return fail("The verification code is invalid or has expired.").put("errorState", 5);
        String kind = id.substring(0, id.indexOf(':'));
        JSONObject m = byIdentity(st, id);
        boolean reg = false;
        // A password here answers an earlier errorState 4 reply. The address saved in pendingLinks
        // for this identity is checked and linked, and no new member is made.
        if (m == null && r.p.containsKey("password")) {
            JSONObject pending = st.byEmail(st.pendingLinks.get(id));
            if (pending == null || !pending.optString("password").equals(r.p.get("password")))
                return fail("The password is incorrect.").put("errorState", 5);
            pending.getJSONObject("externals").put(kind, id);
            m = pending;
        }
        if (m == null) {
            String email = r.s("email");
            // The reply echoes the form and its choice lists so the client can refill it and
            // retry.
            JSONObject dict = fail("").put("email", email).put("genderKey", r.s("gender")).put("birthday", r.s("birthday"))
                    .put("locationKey", r.s("location")).put("name", r.s("name"))
                    .put("locationList", selection(st, "location")).put("genderList", selection(st, "gender"));
            if (email.isEmpty()) return dict.put("errorState", 1).put("message", "Please enter your email address.");
            if (r.s("gender").isEmpty() || r.s("birthday").isEmpty()) return dict.put("errorState", 3).put("message", "Please fill in your gender and birthday.");
            if (!validEmail(email)) return dict.put("errorState", 1).put("message", "The email address is not valid.");
            // This is checked before age, so a taken address always leads to linking. pendingLinks
            // keeps one address per identity, and the latest one wins.
            if (st.byEmail(email) != null) {
                st.pendingLinks.put(id, email);
                return dict.put("errorState", 4).put("message", "This email address is already registered. Enter its password to link the account.");
            }
            if (Store.age(r.s("birthday")) < 18) return dict.put("errorState", 3).put("message", "You must be 18 or older to join.");
            String name = r.s("name").isEmpty() ? email.substring(0, email.indexOf('@')) : r.s("name");
            // With an empty password, this member cannot sign in at /api/Login until
            // ChangePassword sets one.
            m = st.newMember(email, "", name, r.s("gender").toLowerCase(Locale.ROOT), r.s("birthday"), r.s("location"));
            m.put("emailConfirmed", true);
            m.getJSONObject("externals").put(kind, id);
            // Drops the "SMS:" prefix: "SMS:555" stores phone "555".
            if (kind.equals("SMS")) m.put("phone", id.substring(4));
            reg = true;
        }
        return st.withToken(ok().put("pkey", m.getString("pkey")).put("reg", reg).put("email", m.optString("email")), m);
    }

    private static JSONObject linkUp(Req r) throws JSONException {
        String provider = r.s("Provider"), token = r.s("ExternalAccessToken");
        if (provider.isEmpty() || token.isEmpty()) return fail("The sign-in service did not return an account.");
        // The identity is built straight from provider and token, not through identity(), so SMS
        // codes are not mapped to phones here. Linking again with the same provider replaces the
        // old identity.
        String id = provider + ":" + token;
        JSONObject other = byIdentity(r.st, id);
        if (other != null && other != r.me) return fail("This " + provider + " account is already linked to another member.");
        r.me.getJSONObject("externals").put(provider, id);
        return ok("Your " + provider + " account is now linked.");
    }

    // ------------------------------------------------------------------ passwords and emails

    /** "Mails" a fresh code to the address: it is kept for ApiServer.mailCode(email). */
    static String mail(Store st, String email) {
        String c = Store.code();
        st.mailCodes.put(email.trim().toLowerCase(Locale.ROOT), c);
        return c;
    }

    private static boolean codeOk(Store st, String email, String code) {
        String c = st.mailCodes.get(email.trim().toLowerCase(Locale.ROOT));
        return c != null && c.equals(code);
    }

    private static JSONObject forgotPassword(Req r) throws JSONException {
        if (r.s("email").isEmpty()) return fail("Please enter your email address.");
        JSONObject m = r.st.byEmail(r.s("email"));
        if (m == null) return fail("No account uses this email address.");
        mail(r.st, m.getString("email"));
        return ok("A password reset code has been sent to " + m.getString("email") + ".");
    }

    private static JSONObject resetPassword(Req r) throws JSONException {
        JSONObject m = r.st.byEmail(r.s("Email"));
        if (m == null) return fail("No account uses this email address.");
        if (!codeOk(r.st, r.s("Email"), r.s("code"))) return fail("The reset code is incorrect or has expired.");
        if (r.p.getOrDefault("Password", "").length() < 6) return fail("The password must be at least 6 characters long.");
        m.put("password", r.p.get("Password"));
        r.st.mailCodes.remove(r.s("Email").toLowerCase(Locale.ROOT));
        return r.st.withToken(ok("Your password has been reset."), m);
    }

    private static JSONObject confirmEmail(Req r) throws JSONException {
        JSONObject m = r.st.byEmail(r.s("Email"));
        if (m == null) return fail("No account uses this email address.");
        if (!codeOk(r.st, r.s("Email"), r.s("code"))) return fail("The confirmation code is incorrect or has expired.");
        m.put("emailConfirmed", true);
        return r.st.withToken(ok("Your email address is confirmed."), m);
    }

    private static JSONObject changePassword(Req r) throws JSONException {
        String old = r.p.getOrDefault("oldPassword", ""), neu = r.p.getOrDefault("newPassword", "");
        // A member with no password (made by ExternalLogin) can set one without giving an old one.
        if (!r.me.optString("password").isEmpty() && !r.me.optString("password").equals(old)) return fail("The current password is incorrect.");
        if (neu.length() < 6) return fail("The new password must be at least 6 characters long.");
        r.me.put("password", neu);
        return ok("Your password has been changed.");
    }

    private static JSONObject changeEmail(Req r) throws JSONException {
        String email = r.s("Email");
        if (!validEmail(email)) return fail("The email address is not valid.");
        JSONObject other = r.st.byEmail(email);
        if (other != null && other != r.me) return fail("This email address is already registered.");
        // The new address starts unconfirmed and gets its own code.
        r.me.put("email", email).put("emailConfirmed", false);
        mail(r.st, email);
        return r.st.withToken(ok("A confirmation code has been sent to " + email + ".").put("needVerifyEmail", true), r.me);
    }

    // ------------------------------------------------------------------ app set-up

    static JSONObject appStatus() throws JSONException {
        return ok().put("forceUpdate", "0").put("forceUpdateURL", "").put("maintenance", "false");
    }

    private static JSONObject culture(Req r) throws JSONException {
        // Accepts a two-letter language with an optional 2–4 letter region or script. "en_US"
        // becomes "en-US" and "zh-Hant" passes; "EN" or an empty value falls back to appConfig's
        // culture.
        String c = r.s("Culture").replace('_', '-');
        return ok().put("culture", c.matches("[a-z]{2}(-[A-Za-z]{2,4})?") ? c : r.st.seed.getJSONObject("appConfig").getString("culture"));
    }

    static JSONArray selection(Store st, String type) throws JSONException {
        JSONArray a = new JSONArray();
        JSONObject sel = st.seed.getJSONObject("selections").getJSONObject(type);
        for (Iterator<String> it = sel.keys(); it.hasNext(); ) {
            String id = it.next();
            a.put(new JSONObject().put("type", type).put("id", id).put("description", sel.getString(id)));
        }
        return a;
    }

    static JSONObject appTypeList(Store st) throws JSONException {
        JSONArray all = new JSONArray();
        // All selection types go into one list, and each entry keeps its type.
        for (Iterator<String> it = st.seed.getJSONObject("selections").keys(); it.hasNext(); ) {
            JSONArray one = selection(st, it.next());
            for (int i = 0; i < one.length(); i++) all.put(one.get(i));
        }
        JSONObject s = st.settings;
        // JSONObject.get throws on a missing key, so settings must hold every key read here.
        return ok().put("localizedSelection", all).put("timerInterval", s.get("timerInterval")).put("sendYesNoCondition", s.get("sendYesNoCondition"))
                .put("sendProfileRatingCondition", s.get("sendProfileRatingCondition")).put("retryData", s.get("retryData"))
                .put("notificationAlert", s.get("notificationAlert")).put("appPreLoadPage", s.getString("appPreLoadPage"))
                .put("contactEmails", s.get("contactEmails")).put("pointItem", st.seed.get("pointItems"));
    }

    static JSONObject signInInfo(Store st) throws JSONException {
        JSONObject c = st.seed.getJSONObject("appConfig");
        return ok().put("signInMethod", new JSONObject().put("main", c.getString("signInMain")).put("sub", c.getString("signInSub")))
                .put("appleSignInUrl", st.base + "/web/apple-sign-in")
                .put("smsInfo", new JSONObject().put("resultDict", ok().put("countryCodeList", st.seed.get("countryCodes"))
                        .put("userCountry", c.getString("userCountry")).put("content", "Enter your phone number to receive a code.")
                        .put("smsProvider", c.getString("smsProvider")).put("showHaveCodeBtn", true)));
    }

    /** The web prompt of seed.json, shown once to each member (marked when consume is set). */
    static JSONObject showWebview(Store st, JSONObject me, boolean consume) throws JSONException {
        // fail("") tells the client there is nothing to show: either there is no member, or the
        // prompt was already marked.
        if (me == null || me.optBoolean("webPromptShown")) return fail("");
        JSONObject w = st.seed.getJSONObject("webPrompt");
        if (consume) me.put("webPromptShown", true);
        return ok().put("webViewTitle", w.getString("title")).put("webViewURL", st.base + w.getString("path"));
    }

    // ------------------------------------------------------------------ SMS codes

    private static JSONObject sendSms(Req r) throws JSONException {
        Store st = r.st;
        String phone = r.s("phoneNo");
        if (phone.isEmpty() || r.s("CountryCode").isEmpty()) return fail("Please enter your country code and phone number.").put("errorState", 2);
        // Only VerifyPhone checks for a clash. For a signed-out caller r.me is null, so any member
        // with this number blocks it.
        if (r.s("Function").equals("VerifyPhone") && Store.first(st.members, m -> phone.equals(m.optString("phone")) && m != r.me) != null)
            return fail("This phone number is already used by another member.").put("errorState", 3);
        // Codes are keyed by the number alone; CountryCode appears only in the reminder.
        String c = st.smsCodes.get(phone);
        // alreadyHadCode keeps the stored code when there is one; otherwise a new code replaces
        // it. smsCodePhones lets ExternalLogin find the number from the code.
        if (c == null || !r.b("alreadyHadCode")) {
            c = Store.code();
            st.smsCodes.put(phone, c);
            st.smsCodePhones.put(c, phone);
        }
        return ok().put("reminder", "A code was sent to +" + r.s("CountryCode") + " " + phone + ".").put("content", "Enter the 6-digit code.")
                .put("provider", st.seed.getJSONObject("appConfig").getString("smsProvider")).put("canResendSMSCode", true).put("resendSMSCodeSec", 60);
    }

    private static JSONObject verifyCode(Req r) throws JSONException {
        Store st = r.st;
        String code = r.s("code"), phone = st.smsCodePhones.get(code);
        // With an ExternalAccessToken, the given number stands in when the code is unknown.
        if (phone == null && !r.s("ExternalAccessToken").isEmpty() && !r.s("phoneNo").isEmpty()) phone = r.s("phoneNo");
        if (code.isEmpty() && r.s("ExternalAccessToken").isEmpty()) return fail("Please enter the code.").put("errorState", 2);
        // When phoneNo is given, it must be the number the code was sent to.
        if (phone == null || (!r.s("phoneNo").isEmpty() && !phone.equals(r.s("phoneNo")))) return fail("The code is incorrect.").put("errorState", 0);
        // A signed-out caller gets success with nothing stored. The code is kept in smsCodePhones,
        // so ExternalLogin can still use it.
        if (r.me != null) r.me.put("phone", phone).put("countryCode", r.s("CountryCode").isEmpty() ? r.me.optString("countryCode") : r.s("CountryCode")).put("phoneVerified", true);
        return ok("Your phone number is verified.");
    }
}
