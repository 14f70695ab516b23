/*
 * Caches paged listing data for many screens in one shared loader, keeping one DataObject and one
 * request object for each string listing key. A request*WithKey or reloadDataWithKey call marks
 * the DataObject as requesting, advances its page and sends the request. The request later calls
 * back here, and the callback recovers the key by finding that same request object in mRequest. On
 * success the page is merged, any saved snapshot is dropped, DataLoaderDelegate listeners are
 * told, and checkReloadData may start the next preload key. On failure the page is rolled back,
 * and then a snapshot is restored or a delayed retry is scheduled. mRequest, mData, mOldData and
 * the listener list are shared by every key.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.BadgeReloadHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.helper.ProfileRatingHelper;
import com.cysaro.android.content.helper.YesNoHelper;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.FreeVip;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.Notice;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * One instance normally serves the whole app through SharedLoader. Because it is the delegate of
 * every request it creates, each callback must first map its request back to a key. A request that
 * is no longer held in mRequest finds no key, so its result is only logged and otherwise ignored.
 */
public class DataLoader implements MemberRequest.Delegate, BookMarkRequest.Delegate, BlogRequest.Delegate, NoticeRequest.Delegate, YesNoRequest.Delegate, ChatRequest.Delegate, BadgeReloadHelper.BadgeReloadHelperDelegate, ContactInfoRequest.Delegate, DatingEventRequest.Delegate, PhotoRequest.Delegate, ProfileRateRequest.Delegate {
    /**
     * Listing keys index both mData and mRequest. Several keys are prefixes of others, which
     * matters wherever the code tests with contains or startsWith: "BlogListing_MySelf" sits
     * inside both MySelf variants, and "BlogListing_Member" begins "BlogListing_MemberPublic" and
     * "BlogListing_MemberPrivate". Per-member blog keys add "__" and a member pkey after one of
     * the member prefixes.
     */
    public static final String kType_BlogListing_AllMemberPublic = "BlogListing_AllMember";
    public static final String kType_BlogListing_AllMemberPrivate = "BlogListing_AllMemberPrivate";
    public static final String kType_BlogListing_MemberPublic = "BlogListing_MemberPublic";
    public static final String kType_BlogListing_MemberPrivate = "BlogListing_MemberPrivate";
    public static final String kType_BlogListing_MySelf = "BlogListing_MySelf";
    public static final String kType_BlogListing_MySelfPublic = "BlogListing_MySelfPublic";
    public static final String kType_BlogListing_MySelfPrivate = "BlogListing_MySelfPrivate";
    public static final String kType_BlogListing_Notice = "BlogListing_Notice";
    public static final String kType_BlogListing_Member = "BlogListing_Member";
    /**
     * The menu and listing browse-record values do not repeat their constant names
     * ("MemberListing_MenuRecord", "MemberListing_ListingRecord"). Code that builds or compares
     * keys must therefore use these constants and not text derived from the names.
     */
    public static final String kType_MemberListing_Hotmember = "MemberListing_Hotmember";
    public static final String kType_MemberListing_ActiveMember = "MemberListing_ActiveMember";
    public static final String kType_MemberListing_MenuBrowseRecord = "MemberListing_MenuRecord";
    public static final String kType_MemberListing_ListingBrowseRecord = "MemberListing_ListingRecord";
    public static final String kType_MemberListing_BrowseRecord = "MemberListing_BrowseRecord";
    public static final String kType_MemberListing_Favourite = "MemberListing_Favourite";
    public static final String kType_PhotoListing_AllPrivate = "PhotoListing_AllMemberPrivate";

    /**
     * The profile-rating key and the rated-member key both use ProfileRateRequest but call
     * different request methods. The error retry in didProfileRatingRequest_Error tells them apart
     * by exact key.
     */
    public static final String kType_YesNoListing_Default = "YesNoListing_Default";
    public static final String kType_ProfileRatingListing_Default = "ProfileRatingListing_Default";
    public static final String kType_RatedMemberListing_Default = "RatedMemberListing_Default";

    /**
     * requestChatListing turns each of these chat keys into a list type code for
     * ChatRequest.getChatList. The contact-info key is served by ContactInfoRequest.
     */
    public static final String kType_ChatListing_AllMember = "ChatListing_AllMember";
    public static final String kType_ChatListing_MatchedMember = "ChatListing_MatchedMember";
    public static final String kType_ChatListing_DatingMember = "ChatListing_DatingMember";
    public static final String kType_ChatListing_FavouriteMember = "ChatListing_FavouriteMember";
    public static final String kType_ContactInfoListing = "ContactInfoListing";

    /**
     * The plain and joined dating listings call the same list method with a different flag
     * argument, while the own-event key calls a separate method.
     */
    public static final String kType_DatingEvent_Listing = "DatingEventListing";
    public static final String kType_DatingEvent_JoinedListing = "DatingEvent_JoinedListing";
    public static final String kType_DatingEvent_Own = "DatingEventOwn";

    public static final int kType_PhotoList_Action_Private = 3;

    /**
     * Action values sent with browse-record requests. The menu key sends 1, and both the listing
     * key and the generic browse-record key send 2.
     */
    public static final int kType_BrowseRecord_Action_Menu = 1;
    public static final int kType_BrowseRecord_Action_Listing = 2;

    /**
     * Blog visibility values passed to getBlogList. A key that names neither public nor private
     * falls back to ALL, which is 0.
     */
    public static final int kType_BlogList_Action_ALL = 0;
    public static final int kType_BlogList_Action_Public = 1;
    public static final int kType_BlogList_Action_Private = 2;

    /**
     * Server listing-type strings. getListingType maps "list", compared without regard to case, to
     * 0 and everything else to 1. updateListingType sends "grid" for 1 and "list" for any other
     * value.
     */
    public static final String ListingType_List = "list";
    public static final String ListingType_Grid = "grid";

    /**
     * Process-wide listing-type override, where -1 means no override and getListingType follows
     * the server string. updateListingType sets it and clearListingType resets it. Being static,
     * it is shared by every DataLoader instance.
     */
    public static int sOverrideListingType = -1;

    /**
     * Preload keys, filled lazily by getPreloadDataKey through setPreloadDataKey. getDataWithKey
     * copies a key from here into mPreloadDataKeyList the first time that key is read, so only
     * preload keys that some screen has touched take part in getOtherData.
     */
    private ArrayList<String> preLoadKeyArray = new ArrayList<>();
    /**
     * Maps a key to the request object currently serving it. Values are typed Object because
     * several unrelated request classes are stored. getKeyFromRequest searches this map by value,
     * so replacing or removing an entry is what makes late callbacks from the old request be
     * ignored.
     */
    private Map<String, Object> mRequest;
    /**
     * Maps a key to its DataObject, which holds the current page, request flags, list items and
     * server metadata. getDataWithKey creates missing entries on demand, so a lookup through it
     * never returns null.
     */
    private Map<String, DataObject> mData;
    /**
     * Snapshots saved by keepOldDataForErrorUse. Error callbacks restore them in place of
     * retrying, and success callbacks drop them. While a snapshot exists, getDataWithKey copies it
     * back over the live entry on every read.
     */
    private Map<String, DataObject> mOldData;
    private ArrayList<DataLoaderDelegate> mDelegates;
    /**
     * Gates the preload chain in checkReloadData. It starts true. Most error callbacks set it
     * false, and checkReloadData sets it false once no configured key is waiting. Nothing in this
     * class sets it back to true, so after that only explicit requests load data.
     */
    private boolean mIsAutoLoad = true;
    /**
     * Preload keys that have been read at least once through getDataWithKey. getOtherData walks
     * this list to warm up screens other than the one on display.
     */
    private ArrayList<String> mPreloadDataKeyList;

    private Context mContext;
    /**
     * Lazily created singleton returned by SharedLoader.
     */
    private static DataLoader sDataLoader;

    /**
     * Returns the shared loader and, on every call, replaces mContext with the given context.
     * mContext is set only here and not in the constructor. Every request created later with
     * mContext, and every alert shown from an error callback, uses the context of the most recent
     * caller.
     */
    public static DataLoader SharedLoader(Context context){
        if(sDataLoader == null){
            sDataLoader = new DataLoader(context);
        }
        sDataLoader.mContext = context;
        return sDataLoader;
    }

    public void init(){
    }

    /**
     * Creates the three maps and registers with the shared BadgeReloadHelper so that badge events
     * reach this loader. Nothing in this class removes that registration.
     */
    public DataLoader(Context context){
        mRequest = new HashMap<>();
        mData = new HashMap<>();
        mOldData = new HashMap<>();
        BadgeReloadHelper.SharedHelper().addDelegate(this);
    }

    /**
     * Listener interface. Every method receives the listing key it concerns. Refresh fires after
     * didReceiveNewMessage has cleared a key. Finish fires after a page is merged or a snapshot is
     * restored. The two fail variants come from callBackFail without and with a message.
     */
    public interface DataLoaderDelegate{
        void didDataLoadRefresh(String key);
        void didDataLoadFininsh(String key);
        void didDataLoadFail(String key);
        void didDataLoadFail(String key, String errorMsg);
    }

    /**
     * Marks DatingEvent entries in the listing under type as joined. With a target, only entries
     * whose datingPkey equals the target's (ignoring case) are marked; with a null target, every
     * DatingEvent entry is marked. getDataWithKey creates the entry if it is missing.
     * mReloadOnResume is set before the loop so the listing is flagged even when nothing matches.
     */
    public void updateIsJoin(String type, DatingEvent targetDatingEvent){
        DataObject data = getDataWithKey(type);
        data.mReloadOnResume = true;
        if(data != null && data.mListingData != null){
            for(Object o : data.mListingData){
                if(targetDatingEvent != null){
                    // The exact class comparison means subclasses of DatingEvent, and Member
                    // entries mixed into the same list, are left alone.
                    if(o.getClass() == DatingEvent.class){
                        DatingEvent event = (DatingEvent) o;
                        if(event.datingPkey.equalsIgnoreCase(targetDatingEvent.datingPkey)){
                            event.isJoinedRecord = true;
                        }
                    }
                }else if(o.getClass() == DatingEvent.class){
                    ((DatingEvent) o).isJoinedRecord = true;
                }
            }
        }
    }

    /**
     * Adds a listener once. A second add of the same object is ignored because contains uses
     * equals. The callBack* methods iterate this list directly, so a listener must not add or
     * remove itself from inside a callback, or the for-each loop throws
     * ConcurrentModificationException.
     */
    public void addDelegate(DataLoaderDelegate delegate){
        if(mDelegates == null){
            mDelegates = new ArrayList<>();
        }

        if(!mDelegates.contains(delegate)){
            mDelegates.add(delegate);
        }
    }

    /**
     * Removes the listener if present. The list is created when null so later callbacks never
     * iterate a null list.
     */
    public void removeDelegate(DataLoaderDelegate delegate){
        if(mDelegates == null){
            mDelegates = new ArrayList<>();
        }

        if(mDelegates.contains(delegate)){
            mDelegates.remove(delegate);
        }
    }

    /**
     * Drops only the cached DataObjects; requests in flight stay in mRequest and snapshots stay in
     * mOldData. When such a request finishes, its key is still found, but mData has no entry, so
     * the callback takes its conflict branch: it stores a new DataObject and issues the request
     * again.
     */
    public void clearAllData(){
        if(mData == null){
            mData = new HashMap<>();
        }
        mData.clear();
    }

    public void clearAllDelegate(){
        if(mDelegates == null){
            mDelegates = new ArrayList<>();
        }
        mDelegates.clear();
    }

    /**
     * Keeps DataObjects whose key matches a preload key (ignoring case) and removes every other
     * entry. It then sets mReloadNow on each surviving preload entry. No request is sent here, so
     * acting on the flag is left to whoever reads it.
     */
    public void clearAndReloadAllPreloadData(){
        if(mData == null){
            mData = new HashMap<>();
        }
        // The keys are copied before the loop because removing from mData while iterating its live
        // keySet would throw ConcurrentModificationException.
        List<String> keyList = new ArrayList<>(mData.keySet());
        List<String> preloadKeyList = getPreloadDataKey();
        for(String key : keyList){
            boolean isPreLoadKey = false;
            for(String preLoadKey : preloadKeyList){
                if(key.equalsIgnoreCase(preLoadKey)){
                    isPreLoadKey = true;
                    break;
                }
            }

            if(!isPreLoadKey){
                mData.remove(key);
            }
        }

        for(String preLoadKey : preloadKeyList){
            if(mData.containsKey(preLoadKey)){
                DataObject data = mData.get(preLoadKey);
                data.mReloadNow = true;
            }
        }

    }

    /**
     * Factory for an empty listing container. reloadDataWithKey and the request* methods use it
     * when a key has no data yet.
     */
    public DataObject newListingData(){
        return new DataObject();
    }

    /**
     * Each request factory sets mDelegate to this loader so results route to the callbacks below.
     * The caller still has to store the returned request in mRequest under a key, or
     * getKeyFromRequest will not find it and its results are only logged.
     */
    public MemberRequest newMemberRequest(Context context){
        MemberRequest request = new MemberRequest(context);
        request.mDelegate = this;
        return request;
    }

    public BookMarkRequest newBookmarkRequest(Context context){
        BookMarkRequest request = new BookMarkRequest(context);
        request.mDelegate = this;
        return request;
    }

    public BlogRequest newBlogRequest(Context context){
        BlogRequest request = new BlogRequest(context);
        request.mDelegate = this;
        return request;
    }

    public PhotoRequest newPhotoRequest(Context context){
        PhotoRequest request = new PhotoRequest(context);
        request.mDelegate = this;
        return request;
    }


    public YesNoRequest newYesNoRequest(Context context){
        YesNoRequest request = new YesNoRequest(context);
        request.mDelegate = this;
        return request;
    }


    public ChatRequest newChatRequest(Context context){
        ChatRequest request = new ChatRequest(context);
        request.mDelegate = this;
        return request;
    }

    public NoticeRequest newNoticeRequest(Context context){
        NoticeRequest request = new NoticeRequest(context);
        request.mDelegate = this;
        return request;
    }

    public ContactInfoRequest newContactInfoRequest(Context context){
        ContactInfoRequest request = new ContactInfoRequest(context);
        request.mDelegate = this;
        return request;
    }

    public DatingEventRequest newDatingEventRequest(Context context){
        DatingEventRequest request = new DatingEventRequest(context);
        request.mDelegate = this;
        return request;
    }

    public ProfileRateRequest newProfileRateRequest(Context context){
        ProfileRateRequest request = new ProfileRateRequest(context);
        request.mDelegate = this;
        return request;
    }


    /**
     * Empties mRequest and detaches each removed request. From then on, requests whose class
     * cancelConnectionWithObject handles no longer call back here. The next request*WithKey call
     * for a key then builds a new request, since the key is no longer in mRequest.
     */
    public void cancelAllConnection(){
        // iterate over a copy, entries are removed inside the loop
        for(String key : new ArrayList<>(mRequest.keySet())){
            // Each entry is removed from the map before it is detached, so a callback already on
            // its way finds no key and is ignored.
            Object request = mRequest.remove(key);
            cancelConnectionWithObject(request);
        }
    }

    /**
     * Detaches a request by setting its mDelegate to null. The match is on the exact runtime
     * class, so an object whose class has no branch here is left unchanged. A null argument would
     * throw, but every caller passes a value taken from mRequest, whose entries come from the
     * factories.
     */
    public void cancelConnectionWithObject(Object request){
        if(request.getClass().equals(MemberRequest.class)){
            ((MemberRequest)request).mDelegate = null;

        }else if(request.getClass().equals(BlogRequest.class)){
            ((BlogRequest)request).mDelegate = null;
        }else if(request.getClass().equals(YesNoRequest.class)){
            ((YesNoRequest)request).mDelegate = null;
        }else if(request.getClass().equals(ChatRequest.class)){
            ((ChatRequest)request).mDelegate = null;
        }else if(request.getClass().equals(DatingEventRequest.class)){
            ((DatingEventRequest)request).mDelegate = null;
        }else if(request.getClass().equals(ContactInfoRequest.class)){
            ((ContactInfoRequest)request).mDelegate = null;
        }else if(request.getClass().equals(ProfileRateRequest.class)){
            ((ProfileRateRequest) request).mDelegate = null;
        }
    }

    /**
     * Reverse lookup from a request object to its key. containsValue rejects unknown objects
     * quickly, then a scan over the key set returns the first matching key. Example: after
     * reloadDataWithKey replaces the Hotmember MemberRequest, a late result from the old object
     * returns null here, so the callback logs and returns without touching the new data.
     */
    public String getKeyFromRequest(Object o){
        if(mRequest.containsValue(o)){
            for(String key : mRequest.keySet()){
                Object temp = mRequest.get(key);
                if(o.equals(temp)){
                    return key;
                }
            }
        }
        return null;
    }

    /**
     * The same reverse lookup over mData, matching a DataObject with equals. It returns null when
     * the object is no longer cached, for example after clearDataWithKey has replaced it.
     */
    public String getKeyFromData(Object o){
        if(mData.containsValue(o)){
            for(String key : mData.keySet()){
                Object temp = mData.get(key);
                if(o.equals(temp)){
                    return key;
                }
            }
        }
        return null;
    }

    /**
     * Reports whether the data under dataKey is older than the manual-refresh interval, configured
     * as "refreshListingDataManually" with a default of 120. The age test and its time unit belong
     * to DataObject.isExpireWithInterval. The entry is created first if missing, so the answer for
     * an unseen key depends on a new DataObject's state.
     */
    public boolean canRefresh(String dataKey){
        DataObject data = getDataWithKey(dataKey);
        int refreshTime = AppBuildInType.SharedBuildType().getIntegerValue("refreshListingDataManually", 120);
        return data.isExpireWithInterval(refreshTime);
    }

    /**
     * Resets one key. Any request under the key is removed and detached, and the DataObject is
     * replaced by an empty one, which drops items, page counter, retry count and flags. The next
     * request*WithKey call builds a new request because the key is gone from mRequest. mOldData is
     * not touched, so a saved snapshot can still come back through getDataWithKey.
     */
    public void clearDataWithKey(String key){
        if(mRequest.containsKey(key)){
            Object request = mRequest.remove(key);
            cancelConnectionWithObject(request);
        }

        mData.put(key, newListingData());
    }

    /**
     * Warms up the touched preload keys other than exceptKey. For each one it first clears the
     * entry if expired, marks it in use, and starts a first request only when the entry is not
     * requesting, not loaded and not on its last page. Keys with no branch below, such as the
     * joined and own dating listings, are only marked in use.
     */
    public void getOtherData(String exceptKey){
        if(mPreloadDataKeyList == null){
            mPreloadDataKeyList = new ArrayList<>();
        }

        for(int i = 0; i < mPreloadDataKeyList.size(); i++){
            String key = mPreloadDataKeyList.get(i);
            if(!key.equals(exceptKey)){
                // Expiry is checked before reading the entry, so an expired entry is replaced by
                // an empty one and then qualifies for the first-load request in the same pass.
                checkAndClearExpriedData(key);
                DataObject data = getDataWithKey(key);
                data.mIsUsing = true;
                if(!data.mIsRequesting && !data.mIsLoaded && !data.mIsLastPage){
                    if(key.equals(kType_MemberListing_ActiveMember) || key.equals(kType_MemberListing_Hotmember)){
                        requestMemberListingWithKey(key);
                    }else if(key.equals(kType_YesNoListing_Default)){
                        requestYesNoListingWithKey(key);
                    }else if(key.equals(kType_ChatListing_AllMember) || key.equals(kType_ChatListing_DatingMember)){
                        requestChatListing(key);
                    }else if(key.equals(kType_BlogListing_AllMemberPrivate) || key.equals(kType_BlogListing_AllMemberPublic)){
                        requestBlogMemberListingWithKey(key);
                    }else if(key.equals(kType_DatingEvent_Listing)){
                        requestDatingEventListingWithKey(key);
                    }else if(key.equals(kType_PhotoListing_AllPrivate)){
                        requestPhotoListingWithKey(key);
                    }else if(key.equals(kType_ProfileRatingListing_Default)){
                        requestProfileRatingListingWithKey(key);
                    }
                }
            }
        }
    }

    /**
     * Never returns null. If a snapshot exists in mOldData, it is put over the live entry on every
     * call, and it stays in mOldData until clearOldData or restoreOldData removes it. Otherwise a
     * missing entry is created empty. Example: the first read of the Hotmember key creates an
     * empty DataObject and, once the preload list is filled, records the key in
     * mPreloadDataKeyList.
     */
    public DataObject getDataWithKey(String key){
        if(mData == null){
            mData = new HashMap<>();
        }

        if(hasOldData(key)){
            mData.put(key, mOldData.get(key));
        }else if(!mData.containsKey(key)){
            mData.put(key, new DataObject());
        }

        DataObject data = mData.get(key);

        if(mPreloadDataKeyList == null){
            mPreloadDataKeyList = new ArrayList<>();
        }
        // Keys are registered only after preLoadKeyArray has been filled through
        // getPreloadDataKey. Reads before that register nothing, and those keys are not picked up
        // again until they are read once more.
        if(preLoadKeyArray.contains(key) && !mPreloadDataKeyList.contains(key)){
            mPreloadDataKeyList.add(key);
        }


        return data;
    }

    /**
     * Discards the key's data and request and starts again from the first page. A request of the
     * matching type is stored under the key before the request method runs, so that method reuses
     * it rather than building one from mContext. Keys are matched ignoring case here. A key that
     * matches no branch ends up cleared with no request sent.
     */
    public void reloadDataWithKey(Context context, String key){
        clearDataWithKey(key);
        mData.put(key, newListingData());

        if(key.equalsIgnoreCase(kType_MemberListing_ActiveMember)){
            mRequest.put(key, newMemberRequest(context));

            requestMemberListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_MemberListing_Hotmember)){
            mRequest.put(key, newMemberRequest(context));
            requestMemberListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_MemberListing_BrowseRecord)){
            mRequest.put(key, newMemberRequest(context));
            requestMemberListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_MemberListing_MenuBrowseRecord)){
            mRequest.put(key, newMemberRequest(context));
            requestMemberListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_MemberListing_ListingBrowseRecord)){
            mRequest.put(key, newMemberRequest(context));
            requestMemberListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_MemberListing_Favourite)){
            mRequest.put(key, newBookmarkRequest(context));
            requestBookmarkListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_YesNoListing_Default)){
            mRequest.put(key, newYesNoRequest(context));
            requestYesNoListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_ChatListing_AllMember)){
            mRequest.put(key, newChatRequest(context));
            requestChatListing(key);
        }else if(key.equalsIgnoreCase(kType_ChatListing_DatingMember)){
            mRequest.put(key, newChatRequest(context));
            requestChatListing(key);
        }else if(key.equalsIgnoreCase(kType_ChatListing_MatchedMember)){
            mRequest.put(key, newChatRequest(context));
            requestChatListing(key);
        }else if(key.equalsIgnoreCase(kType_ChatListing_FavouriteMember)){
            mRequest.put(key, newChatRequest(context));
            requestChatListing(key);
        }else if(key.equalsIgnoreCase(kType_ChatListing_DatingMember)){
            mRequest.put(key, newChatRequest(context));
            requestChatListing(key);
        }else if(key.equalsIgnoreCase(kType_BlogListing_AllMemberPublic)
                || key.equalsIgnoreCase(kType_BlogListing_AllMemberPrivate)
                || key.equalsIgnoreCase(kType_BlogListing_MySelf)
                || key.equalsIgnoreCase(kType_BlogListing_MySelfPrivate)
                || key.equalsIgnoreCase(kType_BlogListing_MySelfPublic)
                || key.equalsIgnoreCase(kType_BlogListing_Member)
                || key.contains(kType_BlogListing_MemberPublic)
                || key.contains(kType_BlogListing_MemberPrivate)){
            mRequest.put(key, newBlogRequest(context));
            requestBlogMemberListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_BlogListing_Notice)){
            mRequest.put(key, newNoticeRequest(context));
            requestNoticeMemberListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_ContactInfoListing)){
            mRequest.put(key, newContactInfoRequest(context));
            requestContactInfoListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_DatingEvent_Listing)){
            mRequest.put(key, newDatingEventRequest(context));
            requestDatingEventListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_DatingEvent_JoinedListing)){
            mRequest.put(key, newDatingEventRequest(context));
            requestDatingEventListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_DatingEvent_Own)){
            mRequest.put(key, newDatingEventRequest(context));
            requestDatingEventListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_PhotoListing_AllPrivate)){
            mRequest.put(key, newPhotoRequest(context));
            requestPhotoListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_ProfileRatingListing_Default)){
            mRequest.put(key, newProfileRateRequest(context));
            requestProfileRatingListingWithKey(key);
        }else if(key.equalsIgnoreCase(kType_RatedMemberListing_Default)){
            mRequest.put(key, newProfileRateRequest(context));
            requestRatedMeListingWithKey(key);
        }
    }

    /**
     * Only flags the all-member chat listing with mReloadNow. No request is sent here, and the
     * entry is created if it did not exist.
     */
    public void reloadChatMemberListingOnResume(){
        DataObject data = getDataWithKey(kType_ChatListing_AllMember);
        data.mReloadNow = true;
    }

    /**
     * Loads the next page of a member listing. All request*WithKey methods share this pattern:
     * reject an unsupported key through callBackFail, get or create the DataObject and the
     * request, then send only when the entry is neither requesting nor on its last page. A stored
     * request must be a MemberRequest, or the cast further down fails.
     */
    public void requestMemberListingWithKey(String key){
        // The browse-record keys are allowed too, so the browse-record branches further down run.
        List<String> keyList = Arrays.asList(kType_MemberListing_Hotmember, kType_MemberListing_ActiveMember,
                kType_MemberListing_BrowseRecord, kType_MemberListing_MenuBrowseRecord, kType_MemberListing_ListingBrowseRecord);
        if(!keyList.contains(key)){
            Log.e("DataLoader", "MemberListing Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newMemberRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        // This guard keeps at most one page in flight per key and stops paging once the server has
        // reported the last page. The page counter is raised before sending; the finished
        // callbacks treat page 1 as a fresh load and clear old items, and the error callbacks
        // lower the counter again to undo the step.
        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestMemberListingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            MemberRequest member = (MemberRequest)request;
            // Hot and active listings use getMemberList with the key itself. The browse-record
            // listings page by mFirstShowTime and the page number as text. The menu key is tested
            // before the listing and generic keys, and it sends action 1 where they send 2.
            if(key.contains(kType_MemberListing_Hotmember) || key.contains(kType_MemberListing_ActiveMember)) {
                member.getMemberList(key, true);
            }else if(key.contains(kType_MemberListing_MenuBrowseRecord)){
                member.getBrowseRecordList(data.mFirstShowTime, Integer.toString(data.mCurrentPage), kType_BrowseRecord_Action_Menu);
            }else if(key.contains(kType_MemberListing_ListingBrowseRecord) || key.contains(kType_MemberListing_BrowseRecord)){
                member.getBrowseRecordList(data.mFirstShowTime, Integer.toString(data.mCurrentPage), kType_BrowseRecord_Action_Listing);
            }
        }
    }

    /**
     * Pages the favourite listing through BookMarkRequest. That is the only key accepted, and the
     * first-show time is sent with each page so later pages line up with the first one.
     */
    public void requestBookmarkListingWithKey(String key){
        List<String> keyList = Arrays.asList(kType_MemberListing_Favourite);
        if(!keyList.contains(key)){
            Log.e("DataLoader", "BookMarkListing Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newBookmarkRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestBookMarkListingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            BookMarkRequest bookmark = (BookMarkRequest)request;
            if(key.contains(kType_MemberListing_Favourite)){
                bookmark.getBookMarkList(data.mFirstShowTime, Integer.toString(data.mCurrentPage));
            }
        }
    }

    /**
     * Sends a yes/no list request. getList takes no page or time argument, but mCurrentPage still
     * advances. didYesNoRequest_GetListFinished clears the list only when the counter is 1, so
     * responses after the first are appended to the list.
     */
    public void requestYesNoListingWithKey(String key){
        List<String> keyList = Arrays.asList(kType_YesNoListing_Default);
        if(!keyList.contains(key)){
            Log.e("DataLoader", "YesNoListing Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newYesNoRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestYesNoListingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            YesNoRequest yesnoRequest = (YesNoRequest) request;
            yesnoRequest.getList();
        }
    }

    /**
     * Accepts the five listed blog keys plus any key starting with "BlogListing_Member", which
     * covers the MemberPublic, MemberPrivate and "Member__" per-member forms. Each page passes
     * mKeyList, the comma-joined keys gathered from earlier pages by
     * didBlogRequest_GetListFinished.
     */
    public void requestBlogMemberListingWithKey(String key){
        List<String> keyList = Arrays.asList(kType_BlogListing_AllMemberPublic, kType_BlogListing_AllMemberPrivate,
                kType_BlogListing_MySelf, kType_BlogListing_MySelfPublic, kType_BlogListing_MySelfPrivate);
        if(!key.startsWith(kType_BlogListing_Member) && !keyList.contains(key)){
            Log.e("DataLoader", "BlogMemberListing Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newBlogRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestBlogMemberListingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            BlogRequest blogRequest = (BlogRequest) request;
            // The order of these tests matters because of the contains checks. The all-member keys
            // are compared exactly, ignoring case. Any key containing "BlogListing_MySelf" is sent
            // for the current user's random key, with the type chosen by an exact match on the
            // public or private variant.
            if(key.equalsIgnoreCase(kType_BlogListing_AllMemberPublic)){
                blogRequest.getBlogList(data.mFirstShowTime, Integer.toString(data.mCurrentPage), "", kType_BlogList_Action_Public, data.mKeyList);
            }else if(key.equalsIgnoreCase(kType_BlogListing_AllMemberPrivate)){
                blogRequest.getBlogList(data.mFirstShowTime, Integer.toString(data.mCurrentPage), "", kType_BlogList_Action_Private, data.mKeyList);
            }else if(key.contains(kType_BlogListing_MySelf)) {
                int type = kType_BlogList_Action_ALL;
                if(key.equals(kType_BlogListing_MySelfPublic)){
                    type = kType_BlogList_Action_Public;
                }else if(key.equals(kType_BlogListing_MySelfPrivate)){
                    type = kType_BlogList_Action_Private;
                }

                blogRequest.getBlogList(data.mFirstShowTime, Integer.toString(data.mCurrentPage), AppGlobal.mMember().mRandomKey, type, data.mKeyList);
            }else if(key.contains(kType_BlogListing_Member) || key.contains(kType_BlogListing_MemberPublic) || key.contains(kType_BlogListing_MemberPrivate)){
                // Example: "BlogListing_MemberPrivate__p9" splits into
                // ["BlogListing_MemberPrivate", "p9"], giving type 2 and target "p9".
                // "BlogListing_Member__p9" gives type ALL (0). A key with no "__" only logs and
                // sends nothing.
                String Keys[] = key.split("__");
                if(Keys.length > 1) {
                    int type = kType_BlogList_Action_ALL;
                    if(Keys[0].equals(kType_BlogListing_MemberPublic)){
                        type = kType_BlogList_Action_Public;
                    }else if(Keys[0].equals(kType_BlogListing_MemberPrivate)){
                        type = kType_BlogList_Action_Private;
                    }

                    blogRequest.getBlogList(data.mFirstShowTime, Integer.toString(data.mCurrentPage), Keys[1], type, data.mKeyList);
                }else{
                    Log.e("DataLoader", "requestBlogMemberListingWithKey:Pkey Not Found)");
                }
            }
        }
    }

    /**
     * Pages the private-photo listing, the only key accepted. Like the blog listing, it passes the
     * accumulated mKeyList, which didPhotoRequest_GetPrivatePhotoListFinished extends with each
     * page.
     */
    public void requestPhotoListingWithKey(String key){
        List<String> keyList = Arrays.asList(kType_PhotoListing_AllPrivate);
        if(!keyList.contains(key)){
            Log.e("DataLoader", "BlogMemberListing Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newPhotoRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestPhotoListingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            PhotoRequest photoRequest = (PhotoRequest) request;
            if(key.equalsIgnoreCase(kType_PhotoListing_AllPrivate)){
                photoRequest.getPrivatePhotoList(data.mFirstShowTime, Integer.toString(data.mCurrentPage), data.mKeyList);
            }else{
                Log.e("DataLoader", "requestBlogMemberListingWithKey:Pkey Not Found)");
            }

        }
    }

    /**
     * Requests the profile-rating list. requestProfileRatingList receives no page argument, but
     * the page counter still moves. The finished callback replaces the list only when the counter
     * is 1.
     */
    public void requestProfileRatingListingWithKey(String key){
        List<String> keyList = Arrays.asList(kType_ProfileRatingListing_Default);
        if(!keyList.contains(key)){
            Log.e("DataLoader", "BlogMemberListing Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newProfileRateRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestProfileRatingListingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            ProfileRateRequest profileRequest = (ProfileRateRequest) request;
            if(key.equalsIgnoreCase(kType_ProfileRatingListing_Default)){
                profileRequest.requestProfileRatingList();
            }else{
                Log.e("DataLoader", "requestProfileRatingListingWithKey:Pkey Not Found)");
            }

        }
    }

    /**
     * Requests the list of members who rated the user, on a ProfileRateRequest stored under the
     * rated-member key. The error callback uses that key to decide which of the two request
     * methods to retry.
     */
    public void requestRatedMeListingWithKey(String key){
        List<String> keyList = Arrays.asList(kType_RatedMemberListing_Default);
        if(!keyList.contains(key)){
            Log.e("DataLoader", "RatedMemberListing Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newProfileRateRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestRatedMeListingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            ProfileRateRequest profileRequest = (ProfileRateRequest) request;
            if(key.equalsIgnoreCase(kType_RatedMemberListing_Default)){
                profileRequest.getProfileRatedList();
            }else{
                Log.e("DataLoader", "requestRatedMeListingWithKey:Pkey Not Found)");
            }

        }
    }

    /**
     * Pages the notice listing through NoticeRequest, the only key accepted, sending the
     * first-show time and the page number as text.
     */
    public void requestNoticeMemberListingWithKey(String key){
        List<String> keyList = Arrays.asList(kType_BlogListing_Notice);
        if(!keyList.contains(key)){
            Log.e("DataLoader", "NoticeMemberListing Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newNoticeRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestNoticeMemberListingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            NoticeRequest noticeRequest = (NoticeRequest) request;
            if(key.contains(kType_BlogListing_Notice)){
                noticeRequest.getList(data.mFirstShowTime, Integer.toString(data.mCurrentPage));
            }
        }
    }

    /**
     * Pages the contact-info listing. The trailing true is passed straight to
     * ContactInfoRequest.getList.
     */
    public void requestContactInfoListingWithKey(String key){
        List<String> keyList = Arrays.asList(kType_ContactInfoListing);
        if(!keyList.contains(key)){
            Log.e("DataLoader", "ContactInfoListing Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newContactInfoRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestContactInfoListingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            ContactInfoRequest contactInfoRequest = (ContactInfoRequest) request;
            if(key.contains(kType_ContactInfoListing)){
                contactInfoRequest.getList(data.mFirstShowTime, Integer.toString(data.mCurrentPage), true);
            }
        }
    }

    /**
     * Builds the per-member blog key, for example pKey "p9" gives "BlogListing_Member__p9".
     * requestBlogMemberListingWithKey accepts it through startsWith, splits out "p9" and asks for
     * the ALL type.
     */
    public static String getBlogMemberListingKeyWithMemberPkey(String pKey){
        return kType_BlogListing_Member+"__"+pKey;
    }

    /**
     * Pages one of the four chat listings. Each key selects a fixed list type code passed as text
     * to getChatList. Only the all-member listing also passes an empty string and
     * AppGlobal.recordPerPage; the other three use the shorter overload.
     */
    public void requestChatListing(String key){
        List<String> keyList = Arrays.asList(kType_ChatListing_AllMember, kType_ChatListing_MatchedMember, kType_ChatListing_FavouriteMember, kType_ChatListing_DatingMember);
        if(!keyList.contains(key)){
            Log.e("DataLoader", "ChatListing Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newChatRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestChatListingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            ChatRequest chatRequest = (ChatRequest) request;
            if(key.contains(kType_ChatListing_AllMember)){
                chatRequest.getChatList("3", data.mFirstShowTime, Integer.toString(data.mCurrentPage), "", AppGlobal.recordPerPage);
            }else if(key.contains(kType_ChatListing_MatchedMember)){
                chatRequest.getChatList("4", data.mFirstShowTime, Integer.toString(data.mCurrentPage));
            }else if(key.contains(kType_ChatListing_FavouriteMember)){
                chatRequest.getChatList("5", data.mFirstShowTime, Integer.toString(data.mCurrentPage));
            }else if(key.contains(kType_ChatListing_DatingMember)){
                chatRequest.getChatList("7", data.mFirstShowTime, Integer.toString(data.mCurrentPage));
            }
        }
    }

    /**
     * Pages a dating event listing. The plain and joined listings both call
     * requestGetDatingEventList, with "0" and "1" respectively, and read the current search filter
     * at send time, so a filter change applies from the next page sent. The own-event listing
     * calls requestGetOwnDating.
     */
    public void requestDatingEventListingWithKey(String key){
        List<String> keyList = Arrays.asList(kType_DatingEvent_Listing, kType_DatingEvent_Own, kType_DatingEvent_JoinedListing);
        if(!keyList.contains(key)){
            Log.e("DataLoader", "Dating Event Not Support Key:"+key);
            callBackFail(key);
            return;
        }

        DataObject data;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }else{
            mData.put(key, newListingData());
            data = mData.get(key);
        }

        Object request;
        if(mRequest.containsKey(key)){
            request = mRequest.get(key);
        }else{
            mRequest.put(key, newDatingEventRequest(mContext));
            request = mRequest.get(key);
        }

        boolean isRequesting = data.mIsRequesting;
        boolean isLastPage = data.mIsLastPage;

        if(!isRequesting && !isLastPage){
            Log.e("DataLoader", "requestDatingWithKey:"+key);
            data.mIsRequesting = true;
            data.mCurrentPage++;

            DatingEventRequest datingRequest = (DatingEventRequest) request;
            if(key.contains(kType_DatingEvent_Listing)){
                datingRequest.requestGetDatingEventList(data.mFirstShowTime, Integer.toString(data.mCurrentPage), "0", getDatingSearchFilter());
            }else if(key.contains(kType_DatingEvent_Own)){
                datingRequest.requestGetOwnDating(data.mFirstShowTime, Integer.toString(data.mCurrentPage));
            }else if(key.contains(kType_DatingEvent_JoinedListing)){
                datingRequest.requestGetDatingEventList(data.mFirstShowTime, Integer.toString(data.mCurrentPage), "1", getDatingSearchFilter());
            }
        }
    }

    /**
     * Resets listings touched by a new message or badge event. Type 3 resets the matched,
     * all-member and dating chat listings, type 2 the yes/no listing, and type 1 the menu
     * browse-record listing; other values change nothing. Each key is cleared before refresh
     * fires, so a listener that reloads sees an empty DataObject and starts again from the first
     * page.
     */
    @Override
    public void didReceiveNewMessage(int type) {
        if(type == 3){
            clearDataWithKey(kType_ChatListing_MatchedMember);
            clearDataWithKey(kType_ChatListing_AllMember);
            clearDataWithKey(kType_ChatListing_DatingMember);
            callBackRefresh(kType_ChatListing_MatchedMember);
            callBackRefresh(kType_ChatListing_AllMember);
            callBackRefresh(kType_ChatListing_DatingMember);
        }else if(type == 2){
            clearDataWithKey(kType_YesNoListing_Default);
            callBackRefresh(kType_YesNoListing_Default);
        }else if(type == 1) {
            clearDataWithKey(kType_MemberListing_MenuBrowseRecord);
            callBackRefresh(kType_MemberListing_MenuBrowseRecord);
        }else if(type == 1){
            clearDataWithKey(kType_RatedMemberListing_Default);
            callBackRefresh(kType_RatedMemberListing_Default);
        }
    }

    @Override
    public void didBadgeReloaded(int type) {

    }

    @Override
    public void didYesNoRequest_UnreadCountFinished(int totalUnreadMatchedCount, int like_me_unread_count, int matched_yesno_unread_count, int unreadCount) {

    }

    @Override
    public void didYesNoRequest_GetUnreadMatchedUserListFinished(int totalUnreadMatchedRecord, ArrayList<Member> unreadListData, boolean canSendMessageToUnreadUser) {

    }

    /**
     * Merges a profile-rating page. Members that ProfileRatingHelper lists as already added are
     * taken out of listData first. Dating events are then recorded without duplicates by
     * datingPkey in the DataObject's other-listing lists, and the remaining members are appended.
     * The callback ends like the others: stamp mReloadTime, notify listeners, continue the preload
     * chain.
     */
    @Override
    public void didProfileRatingRequest_GetListFinished(ProfileRateRequest request, ArrayList<Member> listData, ArrayList<DatingEvent> datingData, String message) {
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didProfileRatingRequest_GetListFinished: No Key Find");
            return;
        }

        // A successful response makes any saved snapshot obsolete. Without this step,
        // getDataWithKey would keep copying the snapshot over the data merged below.
        clearOldData(key);
        DataObject data = null;

        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestYesNoListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        // mAction 1 marks the entry as answered. checkReloadData skips entries with this value
        // when it looks for a preload key still to load.
        data.mAction = 1;
        data.mIsRequesting = false;
        data.mIsLoaded = true;

        // Page 1 means a fresh load: earlier items are dropped and the first-load time is reset
        // before the new page is appended.
        if(data.mCurrentPage == 1){
            data.mListingData.clear();
            data.mFirstLoadDate = System.currentTimeMillis();
        }

        data.mMessage = message;


        ArrayList<Member> tempList = new ArrayList<>();
        ArrayList<String> addedMemberKeyList = ProfileRatingHelper.getSharedHelper(mContext).getAddedMemberPkeys();
        for(Member member : listData){
            if(addedMemberKeyList.contains(member.mPkey)){
                tempList.add(member);
            }
        }

        // Members are removed in a second pass because removing from listData while iterating it
        // with for-each would throw ConcurrentModificationException.
        for(Member member : tempList){
            listData.remove(member);
        }

        ArrayList<String> datingPkeyList = data.getOtherListingData("DatingPkey");
        ArrayList<String> memberPkeyList = data.getOtherListingData("DatingPkey");
        ArrayList<DatingEvent> datingEventArray = data.getOtherListingData("Dating");

        for(DatingEvent data1 : datingData){
            if(!datingPkeyList.contains(data1.datingPkey)){
                datingPkeyList.add(data1.datingPkey);
                datingEventArray.add(data1);
            }
        }

        for(Member member : listData){
            if(!memberPkeyList.contains(member.mPkey)){
                data.mListingData.add(member);
            }
        }

        for(int i = 0; i < data.mListingData.size(); i++){
            Object o = data.mListingData.get(i);
            if(datingEventArray.size() == 0){
                break;
            }

            if(o.getClass() != DatingEvent.class){
                Member member = (Member)o;
            }
        }

        data.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();
    }

    /**
     * Merges the rated-member list. It follows the same success path as the rating list: drop the
     * snapshot, set the flags, clear on page 1, filter out members ProfileRatingHelper already
     * lists as added, append the rest, notify and continue the preload chain.
     */
    @Override
    public void didProfileRatingRequest_GetRatedListFinished(ProfileRateRequest request, String message, ArrayList<Member> data) {
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didProfileRatingRequest_GetListFinished: No Key Find");
            return;
        }

        clearOldData(key);
        DataObject dataObj = null;

        if(mData.containsKey(key)){
            dataObj = mData.get(key);
        }

        if(dataObj == null){
            mData.put(key, new DataObject());
            requestYesNoListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        dataObj.mAction = 1;
        dataObj.mIsRequesting = false;
        dataObj.mIsLoaded = true;

        if(dataObj.mCurrentPage == 1){
            dataObj.mListingData.clear();
            dataObj.mFirstLoadDate = System.currentTimeMillis();
        }

        dataObj.mMessage = message;


        ArrayList<Member> tempList = new ArrayList<>();
        ArrayList<String> addedMemberKeyList = ProfileRatingHelper.getSharedHelper(mContext).getAddedMemberPkeys();
        for(Member member : data){
            if(addedMemberKeyList.contains(member.mPkey)){
                tempList.add(member);
            }
        }

        for(Member member : tempList){
            data.remove(member);
        }

        for(Member member : data){
            dataObj.mListingData.add(member);
        }

        dataObj.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();
    }

    /**
     * Handles a failed rating or rated-member request. The in-flight flag is cleared and the page
     * rolled back first, so the key can be requested again. A saved snapshot wins over retrying
     * and is reported as a finish. Otherwise the same request is retried up to maxRetryCount,
     * default 1, and after that listeners get a fail with the message.
     */
    @Override
    public void didProfileRatingRequest_Error(ProfileRateRequest request, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, Map<String, Object> otherData) {
        final String fKey = getKeyFromRequest(request);

        if(fKey == null){
            Log.e("DataLoader", "didProfileRatingRequest_Error: No Key Find");
            return;
        }

        DataObject data = null;
        if(mData.containsKey(fKey)){
            data = mData.get(fKey);
        }

        if(data == null){
            mData.put(fKey, new DataObject());
            Log.e("DataLoader", "Data was conflict:" + fKey);
            return;
        }

        data.mIsRequesting = false;
        data.mCurrentPage--;

        int maxRetryCount = AppBuildInType.SharedBuildType().getIntegerValue("maxRetryCount", 1);

        if(hasOldData(fKey)){
            restoreOldData(fKey);
            callBackFinished(fKey);
            return;
        }

        // mRetryCount lives on the DataObject, so replacing the entry through clearDataWithKey
        // starts the count afresh. Example with the defaults: the first failure retries after 1000
        // × 3 = 3000 ms, and a second failure reports the message.
        if(data.mRetryCount < maxRetryCount){
            data.mRetryCount++;

            // The no-argument Handler uses the Looper of the thread running this callback, so the
            // retry runs on that thread. That thread must have a Looper, or the Handler
            // constructor throws.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(fKey.equals(kType_RatedMemberListing_Default)){
                        requestRatedMeListingWithKey(fKey);
                    }else{
                        requestProfileRatingListingWithKey(fKey);
                    }
                }
            }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("getDataFailRetryInterval", Integer.valueOf(3)));
        }else{
            callBackFail(fKey, message);
        }
    }

    /**
     * Merges a yes/no page. The message and search-button flag come from the response. Members
     * that YesNoHelper lists as added are filtered out, dating events are kept without duplicates
     * by datingPkey, and members are appended. Events are then interleaved into the list at the
     * server-given interval before listeners are notified.
     */
    @Override
    public void didYesNoRequest_GetListFinished(YesNoRequest yesNoRequest, ArrayList<Member> listData, ArrayList<DatingEvent> datingData, int addDatingInterval, String message, boolean showSearchButton) {
        String key = getKeyFromRequest(yesNoRequest);

        if(key == null){
            Log.e("DataLoader", "didYesNoRequest_GetListFinished: No Key Find");
            return;
        }

        clearOldData(key);
        DataObject data = null;

        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestYesNoListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mAction = 1;
        data.mIsRequesting = false;
        data.mIsLoaded = true;

        if(data.mCurrentPage == 1){
            data.mListingData.clear();
            data.mFirstLoadDate = System.currentTimeMillis();
        }

        data.mMessage = message;
        data.mShowSearchButton = showSearchButton;

        ArrayList<Member> tempList = new ArrayList<>();
        ArrayList<String> addedMemberKeyList = YesNoHelper.getSharedHelper(mContext).getAddedMemberPkeys();
        for(Member member : listData){
            if(addedMemberKeyList.contains(member.mPkey)){
                tempList.add(member);
            }
        }

        for(Member member : tempList){
            listData.remove(member);
        }

        ArrayList<String> datingPkeyList = data.getOtherListingData("DatingPkey");
        ArrayList<String> memberPkeyList = data.getOtherListingData("DatingPkey");
        ArrayList<DatingEvent> datingEventArray = data.getOtherListingData("Dating");

        for(DatingEvent data1 : datingData){
            if(!datingPkeyList.contains(data1.datingPkey)){
                datingPkeyList.add(data1.datingPkey);
                datingEventArray.add(data1);
            }
        }

        for(Member member : listData){
            if(!memberPkeyList.contains(member.mPkey)){
                data.mListingData.add(member);
            }
        }

        // insert a dating event after every addDatingInterval members
        int memberCount = 0;
        for(int i = 0; i < data.mListingData.size(); i++){
            Object o = data.mListingData.get(i);
            if(datingEventArray.size() == 0){
                break;
            }

            if(o.getClass() == DatingEvent.class){
                memberCount = 0;
                continue;
            }

            // Every item that is not a DatingEvent is cast to Member, so this list may hold only
            // those two types.
            Member member = (Member)o;
            memberCount++;

            // Example: interval 3, members m1 to m7 and events e1, e2 give m1 m2 m3 e1 m4 m5 m6 e2
            // m7. The inserted event is the next item visited, which resets the count. An interval
            // of 0 or less behaves like 1, since the count is already 1 at the first test. The
            // walk covers earlier pages too, and events already in the list reset the count.
            if(memberCount >= addDatingInterval){
                data.mListingData.add(i + 1, datingEventArray.get(0));
                datingEventArray.remove(0);
            }
        }

        data.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();
    }

    /**
     * Handles a failed yes/no request. It clears the in-flight flag, stops the preload chain and
     * rolls back the page. Then it restores a snapshot if one exists, or otherwise retries after
     * the configured delay while the retry budget lasts. When the budget is spent, nothing is sent
     * to listeners.
     */
    @Override
    public void didYesNoRequest_Error(YesNoRequest yesnoRequest, int requestType, String errorMessage, int actionType, int redirect, ETConnection.ConnectionErrorType errorType, int actionCode, Map<String, Object> redirectData) {
        String key = getKeyFromRequest(yesnoRequest);

        if(key == null){
            Log.e("DataLoader", "didYesNoRequest_Error: No Key Find");
            return;
        }

        DataObject data = null;

        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestYesNoListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mIsRequesting = false;
        mIsAutoLoad = false;
        data.mCurrentPage--;

        int maxRetryCount = AppBuildInType.SharedBuildType().getIntegerValue("maxRetryCount", 1);

        if(hasOldData(key)){
            restoreOldData(key);
            callBackFinished(key);
            return;
        }

        if(data.mRetryCount < maxRetryCount){
            data.mRetryCount++;

            final String fKey = key;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestYesNoListingWithKey(fKey);
                }
            }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("getDataFailRetryInterval", Integer.valueOf(3)));
        }
    }

    /**
     * Merges a private-photo page. The first-show time and last-page flag from the response are
     * stored so later pages continue from the same point. The response's key list is appended to
     * mKeyList, which requestPhotoListingWithKey sends with the next page.
     */
    @Override
    public void didPhotoRequest_GetPrivatePhotoListFinished(PhotoRequest request, ArrayList<Photo> data, String firstShowTime, boolean isLastPage, String keylist){
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didPhotoRequest_GetPrivatePhotoListFinished: No Key Find");
            return;
        }

        clearOldData(key);
        DataObject dataObject = null;
        if(mData.containsKey(key)){
            dataObject = mData.get(key);
        }

        if(dataObject == null){
            mData.put(key, new DataObject());
            requestPhotoListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        dataObject.mAction = 1;
        dataObject.mIsRequesting = false;
        dataObject.mIsLoaded = true;

        if(dataObject.mCurrentPage == 1){
            dataObject.mListingData.clear();
            dataObject.mFirstLoadDate = System.currentTimeMillis();
        }

        dataObject.mFirstShowTime = firstShowTime;
        dataObject.mIsLastPage = isLastPage;

        // Example: "a,b" plus "c,d" gives "a,b,c,d"; "a," plus "c,d" gives "a,c,d" with no doubled
        // comma; an empty list simply becomes "c,d". The isEmpty check guarantees at least one
        // character, so substring(length - 1) stays in range.
        if(!TextUtils.isEmpty(dataObject.mKeyList)){
            if(!dataObject.mKeyList.substring(dataObject.mKeyList.length() - 1).equals(",")){
                dataObject.mKeyList += ",";
            }
            dataObject.mKeyList += keylist;
        }else{
            dataObject.mKeyList = keylist;
        }

        dataObject.mListingData.addAll(data);
        dataObject.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();
    }

    @Override
    public void didPhotoRequest_Error(PhotoRequest request, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int errorActionCode, PopupOrRedirectData popupOrRedirectData, int type, String photoPkey){
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didPhotoRequest_Error: No Key Find");
            return;
        }

        DataObject dataObject = null;
        if(mData.containsKey(key)){
            dataObject = mData.get(key);
        }

        if(dataObject == null){
            mData.put(key, new DataObject());
            requestPhotoListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        dataObject.mIsRequesting = false;
        mIsAutoLoad = false;

        dataObject.mCurrentPage--;

        int maxRetryCount = AppBuildInType.SharedBuildType().getIntegerValue("maxRetryCount", 1);

        if(hasOldData(key)){
            restoreOldData(key);
            callBackFinished(key);
            return;
        }

        if(dataObject.mRetryCount < maxRetryCount){
            dataObject.mRetryCount++;

            final String fKey = key;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestPhotoListingWithKey(fKey);
                }
            }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("getDataFailRetryInterval", Integer.valueOf(3)));
        }
    }

    /**
     * Merges a contact-info page, storing the message, tips, search-button flag, first-show time
     * and last-page flag that come with it before appending the members.
     */
    @Override
    public void didContactInfoRequest_GetListFinished(ContactInfoRequest request, ArrayList<Member> data, String message, String firstShowTime, boolean isLastPage, String tips, boolean showSearchButton){
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didContactInfoRequest_GetListFinished: No Key Find");
            return;
        }

        clearOldData(key);
        DataObject dataObject = null;
        if(mData.containsKey(key)){
            dataObject = mData.get(key);
        }

        if(dataObject == null){
            mData.put(key, new DataObject());
            requestMemberListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        dataObject.mAction = 1;
        dataObject.mIsRequesting = false;
        dataObject.mIsLoaded = true;

        if(dataObject.mCurrentPage == 1){
            dataObject.mListingData.clear();
            dataObject.mFirstLoadDate = System.currentTimeMillis();
        }

        dataObject.mFirstShowTime = firstShowTime;
        dataObject.mIsLastPage = isLastPage;
        dataObject.mMessage = message;
        dataObject.mTips = tips;
        dataObject.mListingData.addAll(data);
        dataObject.mShowSearchButton = showSearchButton;
        dataObject.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();
    }

    /**
     * Handles a failed contact-info request: clear the in-flight flag, stop the preload chain,
     * roll back the page, then restore a snapshot or retry after the configured delay while the
     * retry budget lasts.
     */
    @Override
    public void didContactInfoRequest_Error(ContactInfoRequest contactRequest, int requestType, String message, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, int redirectActionType, int showPopUpType, String contactType, int position, int option, String countryCode, boolean canEditCountryCode, ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCountry, String desc, String smsProvider, Map<String, Object> otherData, String iconURL){
        String key = getKeyFromRequest(contactRequest);

        if(key == null){
            Log.e("DataLoader", "didContactInfoRequest_Error: No Key Find");
            return;
        }

        DataObject dataObject = null;
        if(mData.containsKey(key)){
            dataObject = mData.get(key);
        }

        if(dataObject == null){
            mData.put(key, new DataObject());
            requestContactInfoListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        dataObject.mIsRequesting = false;
        mIsAutoLoad = false;

        dataObject.mCurrentPage--;

        int maxRetryCount = AppBuildInType.SharedBuildType().getIntegerValue("maxRetryCount", 1);

        if(hasOldData(key)){
            restoreOldData(key);
            callBackFinished(key);
            return;
        }

        if(dataObject.mRetryCount < maxRetryCount){
            dataObject.mRetryCount++;

            final String fKey = key;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestContactInfoListingWithKey(fKey);
                }
            }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("getDataFailRetryInterval", Integer.valueOf(3)));
        }
    }

    /**
     * Merges a chat page. Members from array1 are appended before those from array2, so the list
     * order follows the two arrays. The empty-list flag and the tips icon and text are stored for
     * the screen.
     */
    @Override
    public void didChatRequest_GetMemberListFinished(ChatRequest request, ArrayList<Member> array1, ArrayList<Member> array2, String firstShowTtime, boolean isLastPage, String message, boolean isEmptyMemberList, String tipsIcon, String tipsContent) {
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didChatRequest_GetMemberListFinished: No Key Find");
            return;
        }

        clearOldData(key);
        DataObject data = null;

        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestChatListing(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mAction = 1;
        data.mIsRequesting = false;
        data.mIsLoaded = true;

        if(data.mCurrentPage == 1){
            data.mListingData.clear();
            data.mFirstLoadDate = System.currentTimeMillis();
        }

        data.mFirstShowTime = firstShowTtime;
        data.mIsLastPage = isLastPage;
        data.mIsEmptyList = isEmptyMemberList;
        data.mListingData.addAll(array1);
        data.mListingData.addAll(array2);

        data.mReloadTime = System.currentTimeMillis();
        data.mTips = tipsContent;
        data.mTipsIcon = tipsIcon;
        callBackFinished(key);
        checkReloadData();
    }

    /**
     * Handles a failed chat request. A snapshot is restored if present. Otherwise it retries while
     * the budget lasts and returns early. When the budget is spent, only the matched-member
     * listing is failed with the message; the other chat keys go through callBackFail(key), which
     * notifies only for the matched-member key.
     */
    @Override
    public void didChatRequest_Error(ChatRequest chatRequest, ETConnection connection, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCountry, String desc, String smsProvider, Map<String, Object> otherData, String iconURL, boolean showHaveCodeBtn) {
        String key = getKeyFromRequest(chatRequest);

        if(key == null){
            Log.e("DataLoader", "didChatRequest_Error: No Key Find");
            return;
        }

        DataObject data = null;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestChatListing(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mIsRequesting = false;
        mIsAutoLoad = false;

        data.mCurrentPage--;

        int maxRetryCount = AppBuildInType.SharedBuildType().getIntegerValue("maxRetryCount", 1);

        if(hasOldData(key)){
            restoreOldData(key);
            callBackFinished(key);
            return;
        }

        if(data.mRetryCount < maxRetryCount){
            data.mRetryCount++;

            final String fKey = key;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestChatListing(fKey);
                }
            }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("getDataFailRetryInterval", Integer.valueOf(3)));

            return;
        }


        if(key.equals(kType_ChatListing_MatchedMember)){
            callBackFail(key, message);
        }else{
            callBackFail(key);
        }

    }

    @Override
    public void didChatRequest_AddPhotoFinished(String message, String localKey) {

    }

    @Override
    public void didChatRequest_UnreadCountFinished(int totalUnreadCount) {

    }

    /**
     * Merges a blog page. It stores the first-show time and last-page flag, extends mKeyList in
     * the same way as the photo callback so the next page request carries every key seen so far,
     * and appends the blogs.
     */
    @Override
    public void didBlogRequest_GetListFinished(BlogRequest blogRequest, ArrayList<Blog> blogList, String firstShowTime, boolean isLastPage, String keyList) {
        String key = getKeyFromRequest(blogRequest);

        if(key == null){
            Log.e("DataLoader", "didBlogRequest_GetListFinished: No Key Find");
            return;
        }

        clearOldData(key);
        DataObject data = null;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestBlogMemberListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mAction = 1;
        data.mIsRequesting = false;
        data.mIsLoaded = true;

        if(data.mCurrentPage == 1){
            data.mListingData.clear();
            data.mFirstLoadDate = System.currentTimeMillis();
        }

        data.mFirstShowTime = firstShowTime;
        data.mIsLastPage = isLastPage;

        if(!TextUtils.isEmpty(data.mKeyList)){
            if(!data.mKeyList.substring(data.mKeyList.length() - 1).equals(",")){
                data.mKeyList += ",";
            }
            data.mKeyList += keyList;
        }else{
            data.mKeyList = keyList;
        }

        data.mListingData.addAll(blogList);
        data.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();
    }

    @Override
    public void didBlogRequest_GetLatestBlogFinished(Blog blog) {

    }

    @Override
    public void didBlogRequest_AddBlogFinished(String errMsg) {

    }

    @Override
    public void didBlogRequest_RemoveBlogFinished(String errMsg, String pkey) {

    }

    /**
     * Handles a failed blog request. The same steps as the other list errors apply, and the retry
     * goes back through requestBlogMemberListingWithKey with the same key, so a per-member key
     * keeps its target member.
     */
    @Override
    public void didBlogRequest_Error(BlogRequest blogRequest, int requestType, String errorMessage, int actionType, int redirectTo, ETConnection.ConnectionErrorType errorType, int actionCode, PopupOrRedirectData popupData, String blogPkey) {
        String key = getKeyFromRequest(blogRequest);

        if(key == null){
            Log.e("DataLoader", "didBlogRequest_Error: No Key Find");
            return;
        }

        DataObject data = null;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestBlogMemberListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mIsRequesting = false;
        mIsAutoLoad = false;

        data.mCurrentPage--;

        int maxRetryCount = AppBuildInType.SharedBuildType().getIntegerValue("maxRetryCount", 1);

        if(hasOldData(key)){
            restoreOldData(key);
            callBackFinished(key);
            return;
        }

        if(data.mRetryCount < maxRetryCount){
            data.mRetryCount++;

            final String fKey = key;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestBlogMemberListingWithKey(fKey);
                }
            }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("getDataFailRetryInterval", Integer.valueOf(3)));
        }
    }

    /**
     * Merges a notice page, storing the first-show time and last-page flag before appending the
     * notices.
     */
    @Override
    public void didNoticeRequest_GetListFinished(NoticeRequest request, ArrayList<Notice> listData, String firstShowTime, boolean isLastPage){
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didNoticeRequest_GetListFinished: No Key Find");
            return;
        }

        clearOldData(key);
        DataObject data = null;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestNoticeMemberListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mAction = 1;
        data.mIsRequesting = false;
        data.mIsLoaded = true;

        if(data.mCurrentPage == 1){
            data.mListingData.clear();
            data.mFirstLoadDate = System.currentTimeMillis();
        }

        data.mFirstShowTime = firstShowTime;
        data.mIsLastPage = isLastPage;
        data.mListingData.addAll(listData);
        data.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();
    }

    /**
     * Handles a failed notice request. Once retries are spent it calls callBackFail(key), which
     * notifies listeners only for the matched-member chat key.
     */
    @Override
    public void didNoticeRequest_Error(NoticeRequest noticeRequest, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int actionType) {
        String key = getKeyFromRequest(noticeRequest);

        if(key == null){
            Log.e("DataLoader", "didNoticeRequest_Error: No Key Find");
            return;
        }

        DataObject data = null;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestNoticeMemberListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mIsRequesting = false;
        mIsAutoLoad = false;

        data.mCurrentPage--;

        int maxRetryCount = AppBuildInType.SharedBuildType().getIntegerValue("maxRetryCount", 1);

        if(hasOldData(key)){
            restoreOldData(key);
            callBackFinished(key);
            return;
        }

        if(data.mRetryCount < maxRetryCount){
            data.mRetryCount++;

            final String fKey = key;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestNoticeMemberListingWithKey(fKey);
                }
            }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("getDataFailRetryInterval", Integer.valueOf(3)));
        }else {
            callBackFail(key);
        }
    }

    @Override
    public void didNoticeRequest_UpdatePhotoLikeUnreadFinished(String errMsg) {

    }

    @Override
    public void didNoticeRequest_UpdateUnreadFinished(String errMsg) {

    }

    @Override
    public void didMemberRequest_UpdateListingTypeFinished(MemberRequest request) {

    }

    @Override
    public void didMemberRequest_ShowDailyPromoteFinished(int showPopUpType, ArrayList<Member> members, String title, String description, String iconURL, String submitText, String signInMethod, int enableSetting, boolean lockPopup, JSONArray actionArray, FreeVip freeVip, String couponUrl) {

    }

    @Override
    public void didMemberRequest_GetMemberDetailFinished(Member member, int requestType){

    }

    /**
     * Merges a member-list page and stores the server metadata that comes with it: total, result
     * code, message, listing type, empty-list, search-button and restricted-view flags.
     * getListingType later reads mListingType to pick list or grid.
     */
    @Override
    public void didMemberRequest_GetMemberListFinished(MemberRequest request, ArrayList<Member> listData, String firstShowTime, String total, boolean isLastPage, String message, String resultCode, String listingType, boolean isEmptyMemberList, boolean showSearchButton, boolean restrictedView){
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didMemberRequest_GetMemberListFinished: No Key Find");
            return;
        }

        clearOldData(key);
        DataObject data = null;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestMemberListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mAction = 1;
        data.mIsRequesting = false;
        data.mIsLoaded = true;

        if(data.mCurrentPage == 1){
            data.mListingData.clear();
            data.mFirstLoadDate = System.currentTimeMillis();
        }

        data.mFirstShowTime = firstShowTime;
        data.mIsLastPage = isLastPage;
        data.mTotal = total;
        data.mBrowseRecordResultCode = resultCode;
        data.mMessage = message;
        data.mListingType = listingType;
        data.mIsEmptyList = isEmptyMemberList;
        data.mShowSearchButton = showSearchButton;
        data.mRestrictedView = restrictedView;
        data.mListingData.addAll(listData);
        data.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();
    }

    @Override
    public void didMemberRequest_BrowseRecordUpdateUnreadFinished(String arg1) {

    }


    @Override
    public void didMemberRequest_BrowseRecordUnreadCountFinished(int count) {

    }

    /**
     * Handles a failed member-list request. After rollback and the snapshot check, a missing
     * selected token sends the user back to a splash screen. Otherwise it retries while the budget
     * lasts, and then shows an error alert whose two listeners either leave the app or reset the
     * retry count and request again.
     */
    @Override
    public void didMemberRequest_Error(MemberRequest memberRequest, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int actionCode) {
        final String fKey = getKeyFromRequest(memberRequest);

        if(fKey == null){
            Log.e("DataLoader", "didMemberRequest_Error: No Key Find");
            return;
        }

        DataObject data = null;
        if(mData.containsKey(fKey)){
            data = mData.get(fKey);
        }

        if(data == null){
            mData.put(fKey, new DataObject());
            requestMemberListingWithKey(fKey);
            Log.e("DataLoader", "Data was conflict:" + fKey + " (Reload the request)");
            return;
        }

        data.mIsRequesting = false;
        mIsAutoLoad = false;

        data.mCurrentPage--;

        int maxRetryCount = AppBuildInType.SharedBuildType().getIntegerValue("maxRetryCount", 1);

        if(hasOldData(fKey)){
            restoreOldData(fKey);
            callBackFinished(fKey);
            return;
        }

        // no user token: restart from the splash screen
        if(TokenHelper.getSelected_TokenInfo(mContext) == null){
            // With no current activity there is nothing to start from, so the process exits at
            // once.
            if(MyApplication.getApplication().mCurrentActivity == null){
                try{
                    System.exit(0);
                }catch (Exception ex){

                }
            }else{
                Intent intent;
                // The "app_icon" value in the "MyApp" preferences selects the splash screen: 0
                // starts SplashActivity, and any other value names a second splash component by
                // class name.
                if(MyApplication.getApplication().getSharedPreferences("MyApp", 0).getInt("app_icon", 0) == 0){
                    intent = new Intent(MyApplication.getApplication(), SplashActivity.class);
                }else{
                    intent = new Intent();
                    intent.setClassName("com.cysaro.android", "com.cysaro.app.content.activity.main.SplashActivitySecond");
                }
                // The application context starts the activity, which needs FLAG_ACTIVITY_NEW_TASK.
                // Together with FLAG_ACTIVITY_CLEAR_TASK, the existing task is removed, so the
                // user cannot go back to screens that relied on the token.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                MyApplication.getApplication().startActivity(intent);
            }
            return;
        }

        if(data.mRetryCount < maxRetryCount){
            data.mRetryCount++;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestMemberListingWithKey(fKey);
                }
            }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("getDataFailRetryInterval", Integer.valueOf(3)));
        }else{
            // The message is built from the error type by AppGlobal. For NoNetwork it is then
            // replaced with the string resource.
            String alertMsg = AppGlobal.showErrorMeesageWithType(mContext, errorMessage, errorType, this, memberRequest, requestType, actionCode);
            if(errorType == ETConnection.ConnectionErrorType.NoNetwork){
                // The message is read from the application resources.
                alertMsg = MyApplication.getApplication().getResources().getString(R.string.NoNetwork_Error);
            }
            final String finalMsg = alertMsg;
            final DataObject finalData = data;
            AppGlobal.showAlertConfirmAndRetry(mContext, finalMsg,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try{
                                // Sends the user to the home screen and then ends the process.
                                // Both paths call System.exit, so the app stops even if starting
                                // the home intent throws.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                MyApplication.getApplication().mCurrentActivity.startActivity(intent);
                                System.exit(0);
                            }catch (Exception ex){
                                System.exit(0);
                            }
                        }
                    },
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetting the count restores the full automatic retry budget for the request
                    // sent below. It is sent after "retryGetDataFailRetryInterval" seconds,
                    // default 5, which is 5000 ms.
                    finalData.mRetryCount = 0;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestMemberListingWithKey(fKey);
                        }
                    }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("retryGetDataFailRetryInterval", Integer.valueOf(5)));
                }
            });
        }
    }

    /**
     * Merges a favourite-list page. The listing type is stored with the page, so getListingType
     * follows the server choice for this listing.
     */
    @Override
    public void didBookMarkRequest_GetListFinished(BookMarkRequest request, ArrayList<Member> listData, String firstShowTime, boolean isLastPage, String listingType) {
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didBookMarkRequest_GetListFinished: No Key Find");
            return;
        }
        clearOldData(key);
        DataObject data = null;

        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestBookmarkListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mAction = 1;
        data.mListingType = listingType;
        data.mIsRequesting = false;
        data.mIsLoaded = true;

        if(data.mCurrentPage == 1){
            data.mListingData.clear();
            data.mFirstLoadDate = System.currentTimeMillis();
        }

        data.mFirstShowTime = firstShowTime;
        data.mIsLastPage = isLastPage;
        data.mListingData.addAll(listData);
        data.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();

    }

    /**
     * Handles a failed favourite-list request with the shared sequence: rollback, snapshot restore
     * or a delayed retry while the budget lasts.
     */
    @Override
    public void didBookMarkRequest_Error(BookMarkRequest bookMarkRequest, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int actionCode) {
        final String fKey = getKeyFromRequest(bookMarkRequest);

        if(fKey == null){
            Log.e("DataLoader", "didBookMarkRequest_Error: No Key Find");
            return;
        }

        DataObject data = null;
        if(mData.containsKey(fKey)){
            data = mData.get(fKey);
        }

        if(data == null){
            mData.put(fKey, new DataObject());
            requestBookmarkListingWithKey(fKey);
            Log.e("DataLoader", "Data was conflict:" + fKey + " (Reload the request)");
            return;
        }

        data.mIsRequesting = false;
        mIsAutoLoad = false;

        data.mCurrentPage--;

        int maxRetryCount = AppBuildInType.SharedBuildType().getIntegerValue("maxRetryCount", 1);

        if(hasOldData(fKey)){
            restoreOldData(fKey);
            callBackFinished(fKey);
            return;
        }

        if(data.mRetryCount < maxRetryCount){
            data.mRetryCount++;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestBookmarkListingWithKey(fKey);
                }
            }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("getDataFailRetryInterval", Integer.valueOf(3)));
        }
    }

    /**
     * Continues the preload chain after each successful page. The configured "appPreLoadPage" keys
     * are scanned in order. While any of them is requesting, nothing happens, because that
     * request's finish calls back here. Otherwise the first key neither answered (mAction not 1)
     * nor on its last page is reloaded. If there is none, auto-load switches off.
     */
    public void checkReloadData(){
        if(mIsAutoLoad){
            boolean isRequesting = false;
            String waitingKey = null;

            // Example: with "A,B", where A is answered and B is still empty, B is reloaded. B's
            // finish sets mAction to 1 and calls back here, finds no waiting key and ends the
            // chain. Pattern.quote makes split treat the comma literally and not as a regular
            // expression.
            for(String key : AppBuildInType.SharedBuildType().getStringValue("appPreLoadPage", "").split(Pattern.quote(","))){
                DataObject data = getDataWithKey(""+key);
                if(data.mIsRequesting){
                    isRequesting = true;
                }else if(!data.mIsLastPage && data.mAction != 1){
                    if(waitingKey == null){
                        waitingKey = ""+key;
                    }
                }
            }

            if(!isRequesting){
                if(waitingKey != null){
                    reloadDataWithKey(mContext, waitingKey);
                }else{
                    mIsAutoLoad = false;
                }
            }
        }
    }

    /**
     * Clears expired entries among a fixed set of keys: hot and active members, public all-member
     * blogs, notices, own blogs, the four chat listings and yes/no.
     */
    public void checkAndClearExpiredData(){
        String[] keyArray = {kType_MemberListing_Hotmember, kType_MemberListing_ActiveMember, kType_BlogListing_AllMemberPublic,
                kType_BlogListing_Notice, kType_BlogListing_MySelf, kType_ChatListing_AllMember, kType_ChatListing_DatingMember, kType_ChatListing_MatchedMember, kType_ChatListing_FavouriteMember, kType_YesNoListing_Default};
        checkAndClearExpriedData(keyArray);
    }

    public void checkAndClearExpriedData(String key){
        String[] keyArray = {key};
        checkAndClearExpriedData(keyArray);
    }

    /**
     * Only keys already in mData are checked, and an entry that is mid-request is never cleared.
     * An entry older than "refreshListingData" (default 900, in the unit
     * DataObject.isExpireWithInterval uses) is replaced with an empty DataObject through
     * clearDataWithKey.
     */
    public void checkAndClearExpriedData(String[] keyArray){
        for(String key : keyArray){
            if(mData.containsKey(key)){
                DataObject data = mData.get(key);
                if(!data.mIsRequesting && data.isExpireWithInterval( AppBuildInType.SharedBuildType().getIntegerValue("refreshListingData", 900) )){
                    clearDataWithKey(key);
                }
            }
        }
    }

    /**
     * Notifies listeners only when the key is the matched-member chat key. For every other key the
     * call changes nothing, which includes the unsupported-key path of each request method.
     */
    public void callBackFail(String key){
        if(mDelegates == null){
            mDelegates = new ArrayList<>();
        }

        for(DataLoaderDelegate delegate : mDelegates){
            if(key.equals(kType_ChatListing_MatchedMember)){
                delegate.didDataLoadFail(key);
            }
        }
    }

    /**
     * Sends the failure and its message to every listener, whatever the key.
     */
    public void callBackFail(String key, String msg){
        if(mDelegates == null){
            mDelegates = new ArrayList<>();
        }

        for(DataLoaderDelegate delegate : mDelegates){
            delegate.didDataLoadFail(key, msg);
        }
    }

    /**
     * Called after a page is merged and after a snapshot is restored, so a listener cannot tell
     * fresh data from restored data by this event alone.
     */
    public void callBackFinished(String key){
        if(mDelegates == null) {
            mDelegates = new ArrayList<>();
        }

        for(DataLoaderDelegate delegate : mDelegates){
            delegate.didDataLoadFininsh(key);
         }
    }

    /**
     * Sent by didReceiveNewMessage after a key has been cleared, so listeners can start their own
     * reload.
     */
    public void callBackRefresh(String key){
        if(mDelegates == null) {
            mDelegates = new ArrayList<>();
        }

        for(DataLoaderDelegate delegate : mDelegates){
            delegate.didDataLoadRefresh(key);
        }
    }

    /**
     * Saves the current DataObject under the key. Map.put keeps the same object, not a copy, so
     * the snapshot matches later changes to that object. It stays separate only once mData gets a
     * new object, for example through clearDataWithKey.
     */
    public void keepOldDataForErrorUse(String key){
        if(mOldData == null){
            mOldData = new HashMap<>();
        }

        mOldData.put(key, mData.get(key));
    }

    /**
     * Moves the snapshot back into mData and deletes it from mOldData, so getDataWithKey stops
     * copying it over later data.
     */
    public void restoreOldData(String key){
        if(mOldData == null){
            mOldData = new HashMap<>();
        }

        if(mOldData.containsKey(key)){
            mData.put(key, mOldData.remove(key));
        }
    }

    /**
     * Deletes the key's snapshot, if any. Success callbacks call it first so newly merged data is
     * not overwritten by an older snapshot.
     */
    public void clearOldData(String key){
        if(mOldData == null){
            mOldData = new HashMap<>();
        }
        if(mOldData.containsKey(key)){
            mOldData.remove(key);
        }
    }

    /**
     * True while a snapshot exists. Error callbacks check it before retrying, and getDataWithKey
     * uses it to decide whether to copy the snapshot over the live entry.
     */
    public boolean hasOldData(String key){
        if(mOldData == null){
            mOldData = new HashMap<>();
        }

        if(mOldData.containsKey(key)){
            return true;
        }
        return false;
    }

    public static void clearListingType(){
        sOverrideListingType = -1;
    }

    /**
     * With no override, "list" in any case gives 0, and anything else gives 1, including null, an
     * empty string and "grid". With an override set, the server string is ignored. Example: after
     * updateListingType(0), every listing reports 0.
     */
    public static int getListingType(String str){
        if(sOverrideListingType == -1){
            if(str == null || !ListingType_List.equalsIgnoreCase(str)){
                return 1;
            }else{
                return 0;
            }
        }
        return sOverrideListingType;
    }

    /**
     * A null DataObject is treated as an empty type string, so without an override it reports 1.
     */
    public static int getListingType(DataObject data){
        if(data != null){
            return getListingType(data.mListingType);
        }
        return getListingType("");
    }

    /**
     * Sets the override at once, so screens switch before the server answers. It then sends "grid"
     * for 1 and "list" for any other value. The request is not stored in mRequest, so its
     * callbacks find no key: an error only logs, and the update-finished callback is empty.
     */
    public void updateListingType(int listingType){
        sOverrideListingType = listingType;
        MemberRequest request = new MemberRequest(mContext);
        request.mDelegate = this;
        request.updateListingType(listingType == 1 ? DataLoader.ListingType_Grid : DataLoader.ListingType_List);
    }

    /**
     * Fills the preload keys on first use. After that the same list is returned, and its order
     * decides the order in which getOtherData walks touched keys.
     */
    private ArrayList<String> getPreloadDataKey(){
        if(preLoadKeyArray == null || preLoadKeyArray.size() == 0){
            setPreloadDataKey();
        }
        return preLoadKeyArray;
    }

    /**
     * Appends the preload keys. The dating chat listing is added only when "hideDatingMsg" is
     * false, and the private-photo listing only when "showPrivatePhoto" is true. Each call appends
     * again, so it is reached through getPreloadDataKey only while the list is empty.
     */
    public void setPreloadDataKey(){
        preLoadKeyArray.add(kType_MemberListing_Hotmember);
        preLoadKeyArray.add(kType_ChatListing_AllMember);
        if(!Pref.getBooleanPref(mContext, "hideDatingMsg", false)){
            preLoadKeyArray.add(kType_ChatListing_DatingMember);
        }
        preLoadKeyArray.add(kType_ProfileRatingListing_Default);
        preLoadKeyArray.add(kType_DatingEvent_Listing);
        if(Pref.getBooleanPref(mContext, "showPrivatePhoto", false)){
            preLoadKeyArray.add(kType_PhotoListing_AllPrivate);
        }
        preLoadKeyArray.add(kType_DatingEvent_JoinedListing);
        preLoadKeyArray.add(kType_DatingEvent_Own);
    }

    /**
     * Merges a dating event page from a result map. "lastPage", "isEmptyMemberList", "showBtn" and
     * "restrictedView" must be present Booleans and "total" must be non-null. Otherwise unboxing
     * or toString throws a NullPointerException, and a value of another type throws
     * ClassCastException. Events are appended only when "datingData" is present.
     */
    @Override
    public void didGetAllEventListing(DatingEventRequest request, HashMap<String, Object> result) {
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didGetAllEventListing: No Key Find");
            return;
        }

        clearOldData(key);
        DataObject data = null;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestDatingEventListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mAction = 1;
        data.mIsRequesting = false;
        data.mIsLoaded = true;

        if(data.mCurrentPage == 1){
            data.mListingData.clear();
            data.mFirstLoadDate = System.currentTimeMillis();
        }

        data.mFirstShowTime = (String)result.get("firstShowTime");
        data.mIsLastPage = (Boolean)result.get("lastPage");
        data.mTotal = result.get("total").toString();
        data.mMessage = (String)result.get("message");
        data.mIsEmptyList = (Boolean) result.get("isEmptyMemberList");

        data.mEmptyMessage = (String)result.get("emptyMsg");
        data.mIsShowEmptyButton = (Boolean)result.get("showBtn");
        data.mRestrictedView = (Boolean)result.get("restrictedView");
        if(result.containsKey("datingData")){
            data.mListingData.addAll((Collection<? extends Object>) result.get("datingData"));
        }
        data.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();
    }

    @Override
    public void didGetCreateOption(DatingEventRequest request, HashMap<String, Object> resultDict, String limitOfPhotoUpload, String description, JSONArray datingImageList, String descApprovalStatus, boolean systemInvite) {

    }

    @Override
    public void didCreateDatingEvent(DatingEventRequest request, String data) {

    }

    @Override
    public void didEditDatingEvent(DatingEventRequest request) {

    }

    @Override
    public void didJoinDatingEvent(DatingEventRequest request, String data, boolean canBuyTicket) {

    }

    @Override
    public void didDeleteDatingEvent(DatingEventRequest request, String data) {

    }

    /**
     * Merges the user's own dating events from a result map. It reads fewer fields than the full
     * listing, but "lastPage", "isEmptyMemberList" and "total" must still be present and of the
     * expected types.
     */
    @Override
    public void didGetSelfEventListing(DatingEventRequest request, HashMap<String, Object> resultData) {
        String key = getKeyFromRequest(request);

        if(key == null){
            Log.e("DataLoader", "didGetAllEventListing: No Key Find");
            return;
        }

        clearOldData(key);
        DataObject data = null;
        if(mData.containsKey(key)){
            data = mData.get(key);
        }

        if(data == null){
            mData.put(key, new DataObject());
            requestDatingEventListingWithKey(key);
            Log.e("DataLoader", "Data was conflict:" + key + " (Reload the request)");
            return;
        }

        data.mAction = 1;
        data.mIsRequesting = false;
        data.mIsLoaded = true;

        if(data.mCurrentPage == 1){
            data.mListingData.clear();
            data.mFirstLoadDate = System.currentTimeMillis();
        }

        data.mFirstShowTime = (String)resultData.get("firstShowTime");
        data.mIsLastPage = (Boolean)resultData.get("lastPage");
        data.mTotal = resultData.get("total").toString();
        data.mMessage = (String)resultData.get("message");
        data.mIsEmptyList = (Boolean) resultData.get("isEmptyMemberList");
        if(resultData.containsKey("datingData")){
            data.mListingData.addAll((Collection<? extends Object>) resultData.get("datingData"));
        }
        data.mReloadTime = System.currentTimeMillis();
        callBackFinished(key);
        checkReloadData();
    }

    /**
     * Handles a failed dating event request: rollback, snapshot restore, the same token check and
     * splash restart as member errors, then a delayed retry while the budget lasts. When the
     * budget is spent, nothing is sent to listeners.
     */
    @Override
    public void didDatingEventError(DatingEventRequest request, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int errorActionCode, PopupOrRedirectData popupOrRedirectData, int findAction) {
        final String fKey = getKeyFromRequest(request);

        if(fKey == null){
            Log.e("DataLoader", "didDatingEventError: No Key Find");
            return;
        }

        DataObject data = null;
        if(mData.containsKey(fKey)){
            data = mData.get(fKey);
        }

        if(data == null){
            mData.put(fKey, new DataObject());
            requestMemberListingWithKey(fKey);
            Log.e("DataLoader", "Data was conflict:" + fKey + " (Reload the request)");
            return;
        }

        data.mIsRequesting = false;
        mIsAutoLoad = false;

        data.mCurrentPage--;

        int maxRetryCount = AppBuildInType.SharedBuildType().getIntegerValue("maxRetryCount", 1);

        if(hasOldData(fKey)){
            restoreOldData(fKey);
            callBackFinished(fKey);
            return;
        }

        // no user token: restart from the splash screen
        if(TokenHelper.getSelected_TokenInfo(mContext) == null){
            if(MyApplication.getApplication().mCurrentActivity == null){
                try{
                    System.exit(0);
                }catch (Exception ex){

                }
            }else{
                Intent intent;
                if(MyApplication.getApplication().getSharedPreferences("MyApp", 0).getInt("app_icon", 0) == 0){
                    intent = new Intent(MyApplication.getApplication(), SplashActivity.class);
                }else{
                    intent = new Intent();
                    intent.setClassName("com.cysaro.android", "com.cysaro.app.content.activity.main.SplashActivitySecond");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                MyApplication.getApplication().startActivity(intent);
            }
            return;
        }

        if(data.mRetryCount < maxRetryCount){
            data.mRetryCount++;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestDatingEventListingWithKey(fKey);
                }
            }, 1000 * AppBuildInType.SharedBuildType().getIntegerValue("getDataFailRetryInterval", Integer.valueOf(3)));
        }
    }

    /**
     * Returns the map form of the current dating search filter,
     * DatingEvent.DatingSearchInfo.currentSearchFilter. It is read each time a dating list page is
     * requested.
     */
    public Map<String, String> getDatingSearchFilter(){
        Map<String, String> map = new HashMap<>();
        return DatingEvent.DatingSearchInfo.currentSearchFilter.toMap();
    }
}
