/*
 * Builds authenticated POST requests for member, browse-record, promo-code and app-setting
 * endpoints under AppGlobal.Server_Api and turns their JSON replies into callbacks on
 * caller-supplied delegates. Each public request method fills an ETKeyValuePairList and tags the
 * request with one of the MemberRequestType_ integers. didConnectionFinished reads that integer
 * back as connectionType and switches on it to decide how to parse resultDict and which callback
 * to fire. The caller assigns one or more delegate fields before sending, and those fields decide
 * who hears about success and failure. Replies that fail to parse, lack resultDict, or carry a
 * result the case does not accept end in the shared error dispatch at the bottom of
 * didConnectionFinished, while transport failures arrive through didConnectionFailed.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.SearchMember;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.module.FreeVip;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.UnlockPromoQuota;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETConnection.ConnectionErrorType;
import et.android.library.connection.ETConnection.ETConnectionListener;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ETConnectionListener; its two callbacks below parse replies for the request types
 * defined here and route them to the delegate fields.
 */
public class MemberRequest
        extends ConnectionBase
        implements ETConnectionListener
{
    /**
     * Request type tags. The value given to a post call is the one didConnectionFinished expects
     * in connectionType; GetMemberDetail and GetMemberEdit hit the same endpoint and differ only
     * in viewmode and in how the Member is built.
     */
    public static final int MemberRequestType_GetMemberList = 1;
    public static final int MemberRequestType_GetMemberDetail = 2;
    public static final int MemberRequestType_GetBrowseRecordList = 3;
    public static final int MemberRequestType_GetFavouriteList = 4;
    public static final int MemberRequestType_GetMemberEdit = 5;
    public static final int MemberRequestType_UpdateMemberDetail = 6;
    public static final int MemberRequestType_BrowseRecordUnreadCount = 7;
    public static final int MemberRequestType_BrowseRecordUpdateReadFlag = 8;
    public static final int MemberRequestType_ShowDailyPromote = 9;
    public static final int MemberRequestType_UpdateListingType = 10;
    public static final int MemberRequestType_GetNoBrowseRecordListing = 11;
    public static final int MemberRequestType_CheckDeepLink = 12;
    public static final int MemberRequestType_CheckChangeAppLogoRight = 13;
    public static final int MemberRequestType_UpdatePromoCode = 14;
    public static final int MemberRequestType_GetLatestPromoCode = 15;
    /**
     * Public fields set by the caller. On success, mDelegate takes precedence over mEditDelegate
     * and mUnreadDelegate where both could answer. On errors, only the first non-null field in the
     * order mDelegate, mUpdateDelegate, mEditDelegate, mUnreadDelegate, mUpdatePromoDelegate is
     * told.
     */
    public Delegate mDelegate;
    public MemberEditDelegate mEditDelegate;
    public UpdateMemberDetailDelegate mUpdateDelegate;
    public BrowseRecordUnreadCountDelegate mUnreadDelegate;
    public UpdatePromoCodeDelegate mUpdatePromoDelegate;
    /**
     * Used to read the fallback error string and to reach the SearchMember and AccountHelper
     * shared data; it must be non-null before any reply arrives.
     */
    private Context mContext;

    /**
     * No delegate is set here; if none is assigned before sending, replies are parsed and then
     * dropped without any callback.
     */
    public MemberRequest(Context context)
    {
        this.mContext = context;
    }

    public static final String BrowseRecordResultCode_Success = "1";
    public static final String BrowseRecordResultCode_UploadPhoto = "2";
    public static final String BrowseRecordResultCode_UpdateProfile = "3";
    public static final String BrowseRecordResultCode_BecomeVIP = "4";
    public static final String BrowseRecordResultCode_PromoCode = "5";
    public static final String BrowseRecordResultCode_PromoCM = "6";
    public static final String BrowseRecordResultCode_PromoCode_BecomeVIP = "7";

    /**
     * Get member detail
     * 
     * @param randomKey
     */
    public void getMemberDetail(String randomKey)
    {
        // Defaults to view mode, so the reply is parsed as MemberRequestType_GetMemberDetail.
        getMemberDetail(randomKey, true);
    }

    public void getMemberDetail(String randomKey, boolean isViewMode)
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();
        parameterList.add("randomKey", randomKey);
        parameterList.add("viewmode", isViewMode);
        // viewmode true tags the request GetMemberDetail (2), false tags it GetMemberEdit (5); the
        // reply handler then builds Member(json) or Member(json, true) respectively.
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Member/Get", parameterList,
            (isViewMode) ? MemberRequestType_GetMemberDetail : MemberRequestType_GetMemberEdit);
    }

    /**
     * Get member list
     * 
     * @param listType
     * @param isSearch
     */
    public void getMemberList(String listType, boolean isSearch)
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();
        parameterList.add("Type", listType);

        // Search criteria come from SearchMember's shared store for this context; without isSearch
        // only Type is sent.
        if (isSearch)
        {
            parameterList.addAll(SearchMember.getSharedSearchCriteria(this.mContext));
            Log.d("Search", "Member List Search :" + parameterList.toJSONString());
        }

        // Uses the no-retry post method, unlike getMemberDetail; the reply is delivered through
        // didMemberRequest_GetMemberListFinished.
        postRequestWithAuthAndNoRetry(AppGlobal.Server_Api + "/api/Member/Listing", parameterList,
            MemberRequestType_GetMemberList);
    }

    /**
     * Update member detail
     * 
     * @param field
     * @param value
     */
    public void updateMemberDetail(String field, String value)
    {
        // Wraps the single pair as a one-row table so both overloads share the same placeholder
        // handling.
        String[][] fieldValues = { { field, value }, };
        updateMemberDetail(fieldValues);
    }

    /**
     * Each row must hold at least two entries, field then value; a shorter row throws
     * ArrayIndexOutOfBoundsException and extra entries are ignored. An empty table posts an edit
     * with no fields.
     */
    public void updateMemberDetail(String[][] fieldValues)
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();

        for (int i = 0; i < fieldValues.length; i++)
        {
            String field = fieldValues[i][0];
            String value = fieldValues[i][1];

            // Null or whitespace-only values are sent as the literal [EMPTY] marker rather than
            // omitted, e.g. {"nickname", "  "} posts nickname=[EMPTY]; non-blank values go out
            // untrimmed.
            if ((value == null) || (value.trim().isEmpty()))
            {
                value = "[EMPTY]";
            }

            parameterList.add(field, value);
        }

        // Success needs result "1" and is reported through mUpdateDelegate; any other result
        // reaches the error dispatch.
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Manage/Edit", parameterList,
            MemberRequestType_UpdateMemberDetail);
    }

    public void updatePromoCode(String promoCode)
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();
        parameterList.add("promoCode", promoCode);

        // The reply is handled before the result check, so even result "0" reaches
        // didMemberRequest_UpdatePromoCodeFinished with its code and message.
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Manage/UpdatePromoCode", parameterList,
                MemberRequestType_UpdatePromoCode);
    }
    /**
     * Sends no parameters; the handler passes resultDict's promoCode to mUpdatePromoDelegate, but
     * only for a non-zero result.
     */
    public void getLatestPromoCode() {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Manage/GetLastPromoCode", parameterList,
                MemberRequestType_GetLatestPromoCode);
    }
    /**
     * Get browse record list
     * 
     * @param firstShowTime
     * @param page
     * @param actionType
     */
    public void getBrowseRecordList(String firstShowTime, String page, int actionType)
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();
        parameterList.add("firstShowTime", firstShowTime);
        parameterList.add("page", page);
        parameterList.add("actionType", actionType);

        // Tagged as GetMemberList, so the reply is parsed as a member listing (memberDatas, total,
        // lastPage and so on) and returned through didMemberRequest_GetMemberListFinished.
        postRequestWithAuthAndNoRetry(AppGlobal.Server_Api + "/api/BrowseRecord/Listing", parameterList,
            MemberRequestType_GetMemberList);
    }

    /**
     * Get BrowseRecord Unread Count
     */
    public void getBrowseRecordUnreadCount()
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();

        // On result "1" the count is read from totalUnreadCount, defaulting to 0 when the key is
        // absent.
        postRequestWithAuth(AppGlobal.Server_Api + "/api/BrowseRecord/GetUnreadCount", parameterList,
            MemberRequestType_BrowseRecordUnreadCount);
    }

    /**
     * Update browse record read flag
     * 
     * @param keyMemberIDsList
     */
    public void updateBrowseRecordReadFlag(String keyMemberIDsList)
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();
        // The caller's list is sent as one pkey value without splitting or checking.
        parameterList.add("pkey", keyMemberIDsList);

        postRequestWithAuth(AppGlobal.Server_Api + "/api/BrowseRecord/UpdateReadFlag", parameterList,
            MemberRequestType_BrowseRecordUpdateReadFlag);
    }

    /**
     * Get member list (no browse record)
     */
    public void getNoBrowseRecordListing()
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();

        postRequestWithAuth(AppGlobal.Server_Api + "/api/Member/NoBrowseRecordListing", parameterList,
            MemberRequestType_GetNoBrowseRecordListing);
    }

    /**
     * Show daily promote
     */
    public void showDailyPromote()
    {
        // The cached promote reply is read and then cleared before it is checked, so it is used at
        // most once, even when it turns out unusable.
        JSONObject afterLoginJsonObj = AccountHelper.SharedHelper(this.mContext).getAfterLoginDataWithResultDict(AccountHelper.Type_showDailyPromote);
        AccountHelper.SharedHelper(this.mContext).clearAfterLoginDataWithType(AccountHelper.Type_showDailyPromote);
        // getClass().equals requires exactly JSONObject, so null or a subclass instance falls
        // through to a fresh server request.
        if ((afterLoginJsonObj != null) && (afterLoginJsonObj.getClass().equals(JSONObject.class)))
        {
            // Built with a null argument only to carry the type tag; nothing is posted on this
            // path.
            ETUrlConnection connection = new ETUrlConnection(null);
            // The cached after-login data is handled exactly as if the server had just answered
            // that request.
            connection.connectionType = MemberRequestType_ShowDailyPromote;
            // Runs the handler on the calling thread before showDailyPromote returns, so the
            // delegate must already be set.
            didConnectionFinished(connection, afterLoginJsonObj);
        } else
        {
            ETKeyValuePairList parameterList = new ETKeyValuePairList();

            // Tagged the same way as the cached path, so both end in the ShowDailyPromote case.
            postRequestWithAuth(AppGlobal.Server_Api + "/api/Member/ShowDailyPromote", parameterList,
                MemberRequestType_ShowDailyPromote);
        }
    }

    /**
     * Update listing view type
     *
     * @param listViewType
     */
    public void updateListingType(String listViewType)
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();
        parameterList.add("viewType", listViewType);

        // No-retry post; only result "1" fires didMemberRequest_UpdateListingTypeFinished, and any
        // other result goes to the error callback.
        postRequestWithAuthAndNoRetry(AppGlobal.Server_Api + "/api/General/UpdateListingViewType", parameterList,
            MemberRequestType_UpdateListingType);
    }

    /**
     * Check deep link
     *
     */
    public void checkDeepLink(String link)
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();
        // TextUtils.isEmpty treats null and "" alike, so either one sends the request with no link
        // parameter at all.
        if (!TextUtils.isEmpty(link))
        {
            parameterList.add("link", link);
        }

        postRequestWithAuthAndNoRetry(AppGlobal.Server_Api + "/api/Member/CheckDeepLink", parameterList,
            MemberRequestType_CheckDeepLink);
    }

    /**
     * Check ChangeAppLogo Right
     *
     */
    public void checkChangeAppLogoRight()
    {
        ETKeyValuePairList parameterList = new ETKeyValuePairList();

        // Any non-zero result counts as success and fires the callback; result "0" has no branch
        // for this type and ends as an error.
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Member/CheckChangeAppLogoRight", parameterList,
            MemberRequestType_CheckChangeAppLogoRight);
    }

    /**
     * Precondition: connection is an ETUrlConnection and resultJSON is non-null; otherwise the
     * cast or resultJSON.has throws outside the try. Each handled branch returns after its
     * callback, and everything else drops to the error dispatch at the end.
     */
    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject resultJSON)
    {
        int requestType = ((ETUrlConnection) connection).connectionType;
        // Fallback message, kept only when resultDict is missing; once resultDict is found it is
        // replaced by its message, which may be "".
        String errorMsg = this.mContext.getResources().getString(R.string.Connection_Fail_Message);

        try
        {
            if (resultJSON.has("resultDict"))
            {
                JSONObject resultDict = resultJSON.getJSONObject("resultDict");

                // A missing result defaults to "", which is treated as non-zero and enters the
                // switch.
                String resultCode = resultDict.optString("result", "");
                errorMsg = resultDict.optString("message", "");

                // Checked before the result code, so a reply that gets here returns without the
                // error dispatch; UnlockPromoQuota is rebuilt from every such reply with the
                // "setting" tag and stored globally.
                if (requestType == MemberRequestType_UpdatePromoCode)
                {
                    AppGlobal.unlockPromoQuota = new UnlockPromoQuota(resultDict, "setting");

                    if (this.mUpdatePromoDelegate != null)
                    {
                        this.mUpdatePromoDelegate.didMemberRequest_UpdatePromoCodeFinished(resultCode, errorMsg);
                    }

                    return;
                }

                // Result "0" skips the switch; only CheckDeepLink treats it as a normal answer,
                // and every other type left here ends in the error dispatch with the server's
                // message.
                if (!resultCode.equals("0"))
                {
                    switch (requestType)
                    {
                        case MemberRequestType_GetMemberList:
                        {
                            if (!resultCode.equals("0"))
                            {
                                // getJSONArray throws when memberDatas is missing or not an array,
                                // which jumps to the catch and then to the error dispatch.
                                JSONArray memberArray = resultDict.getJSONArray("memberDatas");
                                String total = resultDict.optString("total", "0");
                                String firstShowTime = resultDict.optString("firstShowTime", "");
                                boolean lastPage = resultDict.optBoolean("lastPage", false);
								// listing view Grid/List
                                String listingViewType = resultDict.optString("listingViewType", "");
                                boolean isEmptyMemberList = resultDict.optBoolean("isEmptyMemberList", false);
                                boolean showSearchButton = resultDict.optBoolean("showSearchButton", false);
                                boolean restrictedView = resultDict.optBoolean("restrictedView", false);
                                ArrayList<Member> memberList = new ArrayList<Member>();

                                // An empty memberDatas array still produces a callback, with an
                                // empty list.
                                for (int i = 0; i < memberArray.length(); i++)
                                {
                                    JSONObject memberJSON = memberArray.getJSONObject(i);
                                    memberList.add(new Member(memberJSON));
                                }

                                if (this.mDelegate != null)
                                {
                                    this.mDelegate.didMemberRequest_GetMemberListFinished(this, memberList,
                                            firstShowTime, total, lastPage, errorMsg, resultCode, listingViewType,
                                            isEmptyMemberList, showSearchButton, restrictedView);
                                }

                                return;
                            }

                            break;
                        }
                        case MemberRequestType_GetMemberDetail:
                        case MemberRequestType_GetMemberEdit:
                        {
                            if (resultCode.equals("1"))
                            {
                                JSONObject memberJSON = null;

                                // memberData may come as an array, whose first element is used, or
                                // as a single object; an empty array or a missing key leaves
                                // memberJSON null, and that null is still handed to Member.
                                JSONArray memberDataArray = resultDict.optJSONArray("memberData");
                                if (memberDataArray == null)
                                {
                                    memberJSON = resultDict.optJSONObject("memberData");
                                } else
                                {
                                    memberJSON = memberDataArray.optJSONObject(0);
                                }

                                Member member = null;
                                if (requestType == MemberRequestType_GetMemberDetail)
                                {
                                    member = new Member (memberJSON);
                                } else
                                {
                                    // Get edit data
                                    member = new Member (memberJSON, true);
                                }

                                if (this.mDelegate != null)
                                {
                                    this.mDelegate.didMemberRequest_GetMemberDetailFinished(member, requestType);
                                } else if (this.mEditDelegate != null)
                                {
                                    this.mEditDelegate.didMemberRequest_GetMemberDetailFinished(member, requestType);
                                }

                                return;
                            }

                            // For a non-zero result other than "1", e.g. "2", mDelegate first gets
                            // didMemberRequest_CheckDeepLinkFinished(true, null, null, null) and
                            // then, after the break, the error callback as well.
                            if (this.mDelegate != null)
                            {
                                this.mDelegate.didMemberRequest_CheckDeepLinkFinished(true, null, null, null);
                            }

                            break;
                        }
                        case MemberRequestType_UpdateMemberDetail:
                        {
                            if (resultCode.equals("1"))
                            {
                                if (this.mUpdateDelegate != null)
                                {
                                    this.mUpdateDelegate.didMemberRequest_UpdateMemberDetailFinished();
                                }

                                return;
                            }

                            break;
                        }
                        case MemberRequestType_BrowseRecordUnreadCount:
                        {
                            if (resultCode.equals("1"))
                            {
                                // A missing totalUnreadCount is reported as 0, not as an error.
                                int totalUnreadCount = resultDict.optInt("totalUnreadCount", 0);

                                if (this.mDelegate != null)
                                {
                                    this.mDelegate.didMemberRequest_BrowseRecordUnreadCountFinished(totalUnreadCount);
                                } else if (this.mUnreadDelegate != null)
                                {
                                    this.mUnreadDelegate.didMemberRequest_BrowseRecordUnreadCountFinished(totalUnreadCount);
                                }

                                return;
                            }

                            break;
                        }
                        case MemberRequestType_BrowseRecordUpdateReadFlag:
                        {
                            if (resultCode.equals("1"))
                            {
                                // The server message is passed on as errorMsg even on success.
                                if (this.mDelegate != null)
                                {
                                    this.mDelegate.didMemberRequest_BrowseRecordUpdateUnreadFinished(errorMsg);
                                }

                                return;
                            }

                            break;
                        }
                        case MemberRequestType_ShowDailyPromote:
                        {
                            if (resultCode.equals("1"))
                            {
                                int showPopUpType = resultDict.optInt("showPopUpType", 0);
                                // optJSONArray gives null for a missing memberDatas, which yields
                                // an empty list instead of an error, unlike the member listing
                                // case.
                                JSONArray memberArray = resultDict.optJSONArray("memberDatas");
                                ArrayList<Member> memberList = new ArrayList<Member>();
                                if (memberArray != null)
                                {
                                    for (int i = 0; i < memberArray.length(); i++) {
                                        JSONObject memberJSON = memberArray.getJSONObject(i);
                                        memberList.add(new Member(memberJSON));
                                    }
                                }

                                // Popup texts are read from the top-level reply, not from
                                // resultDict, so they must sit beside resultDict in both server
                                // and cached replies.
                                String header = resultJSON.optString("header", "");
                                String content = resultJSON.optString("content", "");
                                String button = resultJSON.optString("button", "");
                                String icon = resultJSON.optString("icon", "");
                                String signInMethod = resultJSON.optString("signInMethod", "");
                                boolean lockPopup = resultJSON.optBoolean("lockPopup");
                                int enableSetting = resultJSON.optInt("enableSetting", 0);
                                JSONArray actionArray = resultJSON.optJSONArray("actions");
                                FreeVip freeVip = new FreeVip(resultJSON);
                                String curponUrl = resultJSON.optString("u", "");
                                // The URL from u is kept only when sdQInApp is true; e.g. u set
                                // with sdQInApp absent yields "".
                                curponUrl = (resultJSON.optBoolean("sdQInApp")) ? curponUrl : "";

                                if (this.mDelegate != null)
                                {
                                    // Argument order differs from the reading order above: icon is
                                    // passed before button.
                                    this.mDelegate.didMemberRequest_ShowDailyPromoteFinished(showPopUpType,
                                            memberList, header, content, icon, button, signInMethod, enableSetting, lockPopup, actionArray, freeVip, curponUrl);
                                }

                                return;
                            }

                            break;
                        }
                        case MemberRequestType_UpdateListingType:
                        {
                            if (resultCode.equals("1"))
                            {
                                if (this.mDelegate != null)
                                {
                                    this.mDelegate.didMemberRequest_UpdateListingTypeFinished(this);
                                }

                                return;
                            }

                            break;
                        }
                        // Any result other than "0" ends the check here with true; no error
                        // callback follows.
                        case MemberRequestType_CheckDeepLink:
                        {
                            if (this.mDelegate != null)
                            {
                                this.mDelegate.didMemberRequest_CheckDeepLinkFinished(true, null, null, null);
                            }

                            return;
                        }
                        case MemberRequestType_CheckChangeAppLogoRight:
                        {
                            // This callback carries no data.
                            if (this.mDelegate != null)
                            {
                                this.mDelegate.didMemberRequest_CheckChangeAppLogoRightFinished();
                            }

                            return;
                        }
                        case MemberRequestType_GetLatestPromoCode: {
                            // Reached only for a non-zero result; a "0" reply goes to the error
                            // dispatch instead.
                            if (this.mUpdatePromoDelegate != null)
                            {

                                // optString without a default gives "" when promoCode is absent.
                                this.mUpdatePromoDelegate.didMemberRequest_GetLatestPromoCodeFinished(resultDict.optString("promoCode"));
                            }

                            return;
                        }
                    }
                    // Cases that break out of the switch continue to the error callbacks below
                } else if (requestType == MemberRequestType_CheckDeepLink)
                {
                    // Server returned result 0 for the deep link
                    String header = resultDict.optString("header", "");
                    String content = resultDict.optString("content", "");
                    String icon = resultDict.optString("icon", "");

                    // invalidDeepLink is false, and resultDict's header, content and icon go in as
                    // page title, message and image.
                    if (this.mDelegate != null)
                    {
                        this.mDelegate
                                .didMemberRequest_CheckDeepLinkFinished(false, header, content, icon);
                    }

                    return;
                }
            }
        } catch (JSONException e)
        {
            // A parse failure anywhere above, even after some fields were read, is only logged;
            // control falls to the error dispatch with whatever errorMsg held at that moment.
            e.printStackTrace();
        }

        // Data-level failures are all reported as DataReturnZero, the error argument carries the
        // request type rather than an error code, and only the first non-null delegate in this
        // chain hears about it.
        if (this.mDelegate != null)
        {
            this.mDelegate.didMemberRequest_Error(this, requestType, errorMsg,
                ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        } else if (this.mUpdateDelegate != null)
        {
            this.mUpdateDelegate.didMemberRequest_UpdateMemberDetail_Error(this, requestType, errorMsg,
                ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        } else if (this.mEditDelegate != null)
        {
            this.mEditDelegate.didMemberRequest_Error(this, requestType, errorMsg,
                ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        } else if (this.mUnreadDelegate != null)
        {
            this.mUnreadDelegate.didMemberRequest_Error(this, requestType, errorMsg,
                ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        } else if (this.mUpdatePromoDelegate != null)
        {
            this.mUpdatePromoDelegate.didMemberRequest_UpdatePromoCodeFinished_Error(this, requestType, errorMsg, ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }

    /**
     * Transport failure: the fallback message is always used, and the first non-null delegate in
     * the same order as above is told.
     */
    @Override
    public void didConnectionFailed(ETConnection connection, ConnectionErrorType errorType)
    {
        // Same precondition as in didConnectionFinished: the cast throws if connection is not an
        // ETUrlConnection.
        int requestType = ((ETUrlConnection) connection).connectionType;
        String errorMsg = this.mContext.getResources().getString(R.string.Connection_Fail_Message);

        if (this.mDelegate != null)
        {
            this.mDelegate.didMemberRequest_Error(this, requestType, errorMsg, errorType,
                connection.connectionResponseCode);
        } else if (this.mUpdateDelegate != null)
        {
            this.mUpdateDelegate.didMemberRequest_UpdateMemberDetail_Error(this, requestType, errorMsg, errorType,
                connection.connectionResponseCode);
        } else if (this.mEditDelegate != null)
        {
            this.mEditDelegate.didMemberRequest_Error(this, requestType, errorMsg, errorType,
                connection.connectionResponseCode);
        } else if (this.mUnreadDelegate != null)
        {
            this.mUnreadDelegate.didMemberRequest_Error(this, requestType, errorMsg, errorType,
                connection.connectionResponseCode);
        } else if (this.mUpdatePromoDelegate != null)
        {
            this.mUpdatePromoDelegate.didMemberRequest_UpdatePromoCodeFinished_Error(this, requestType, errorMsg, ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }

    /**
     * A delegate protocol method which is called when MemberRequest process
     * finished
     */
    public static interface Delegate
    {
        /**
         * Every callback except didMemberRequest_Error has an empty default, so an implementer
         * overrides only what it needs but must always handle errors.
         */
        public default void didMemberRequest_GetMemberListFinished(MemberRequest memberRequest, ArrayList<Member> memberList,
                String firstShowTime, String total, boolean lastPage, String errorMsg, String resultCode, String listingType,
        		boolean isEmptyMemberList, boolean showSearchButton, boolean restrictedView)
        {
        }

        /**
         * requestType tells view (2) replies from edit (5) replies.
         */
        public default void didMemberRequest_GetMemberDetailFinished(Member member, int requestType)
        {
        }

        public default void didMemberRequest_UpdateListingTypeFinished(MemberRequest memberRequest)
        {
        }

        public default void didMemberRequest_BrowseRecordUpdateUnreadFinished(String errorMsg)
        {
        }

        public default void didMemberRequest_ShowDailyPromoteFinished(int showPopUpType,
        		ArrayList<Member> memberList, String header, String content, String icon,
        		String button, String signInMethod, int enableSetting,
        		boolean lockPopup, JSONArray actionArray, FreeVip freeVip, String curponUrl)
        {
        }

        public default void didMemberRequest_BrowseRecordUnreadCountFinished(int totalUnreadCount)
        {
        }

        /**
         * invalidDeepLink is true for any non-zero CheckDeepLink result and also for a non-"1"
         * member detail result, with the three strings null in both cases.
         */
        public default void didMemberRequest_CheckDeepLinkFinished(boolean invalidDeepLink, String pageTitle,
                String message, String image)
        {
        }

        public default void didMemberRequest_CheckChangeAppLogoRightFinished()
        {
        }

        /**
         * error receives the request type constant, not an error code; responseCode comes from the
         * connection.
         */
        public void didMemberRequest_Error(MemberRequest memberRequest, int error, String errorMsg,
            ConnectionErrorType errorType, int responseCode);
    }

    /**
     * A delegate protocol method which is called when MemberRequest get member
     * edit finished
     */
    public static interface MemberEditDelegate
    {
        /**
         * Called only when mDelegate is null, since mDelegate takes precedence for member detail
         * replies.
         */
        public void didMemberRequest_GetMemberDetailFinished(Member member, int requestType);

        public void didMemberRequest_Error(MemberRequest memberRequest, int error, String errorMsg,
            ConnectionErrorType errorType, int responseCode);
    }

    /**
     * A delegate protocol method which is called when MemberRequest update
     * member detail finished
     */
    public static interface UpdateMemberDetailDelegate
    {
        /**
         * Fired only for result "1" on UpdateMemberDetail requests.
         */
        public void didMemberRequest_UpdateMemberDetailFinished();

        /**
         * Reached only when mDelegate is null, because error dispatch stops at the first non-null
         * delegate.
         */
        public void didMemberRequest_UpdateMemberDetail_Error(MemberRequest memberRequest, int error, String errorMsg,
            ConnectionErrorType errorType, int responseCode);
    }

    /**
     * A delegate protocol method which is called when MemberRequest get browse
     * record unread count finished
     */
    public static interface BrowseRecordUnreadCountDelegate
    {
        /**
         * Receives the count only when mDelegate is null.
         */
        public void didMemberRequest_BrowseRecordUnreadCountFinished(int totalUnreadCount);

        public void didMemberRequest_Error(MemberRequest memberRequest, int error, String errorMsg,
            ConnectionErrorType errorType, int responseCode);
    }

    public static interface UpdatePromoCodeDelegate
    {
        /**
         * Receives every UpdatePromoCode reply that has resultDict, whatever its result, so the
         * implementer must check resultCode itself.
         */
        public default void didMemberRequest_UpdatePromoCodeFinished(String resultCode, String errorMsg)
        {
        }
        public default void didMemberRequest_GetLatestPromoCodeFinished(String latestPromoCode)
        {
        }
        /**
         * Receives failures for both promo requests, but only when every other delegate field is
         * null.
         */
        public void didMemberRequest_UpdatePromoCodeFinished_Error(MemberRequest memberRequest,
                                                                   int error, String errorMsg,
                                                                   ConnectionErrorType errorType, int responseCode);
    }
}
