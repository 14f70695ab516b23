/*
 * Keeps an in-memory catalogue of sticker categories and their stickers, built from server JSON,
 * and runs the purchase flow for categories that are not free. setStickerInfo turns a response
 * into StickerCategory objects and rebuilds four structures: category keys in sequence order, each
 * category's sticker keys in sequence order, and lookup maps by pkey for categories and stickers.
 * The lookup methods and canUseCategory read those structures. purchaseCategory branches on the
 * category type to open a plan screen, confirm a point purchase through PointRequest, or send the
 * user to buy points. The PointRequest delegate methods then unlock the category or show popups,
 * and report back through the callback stored by the latest purchaseCategory call.
 */
package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.activity.payment.PaymentCoins.PaymentCoinsActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.FreeVip;
import com.cysaro.android.content.module.Sticker;
import com.cysaro.android.content.module.StickerCategory;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.PointRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerHelper implements PointRequest.Delegate
{
    /**
     * Type codes compared with StickerCategory.type; only kType_CategoryType_Normal passes
     * canUseCategory, and a finished point purchase switches a category to it.
     */
    public static final int kType_CategoryType_Normal = 1; // 一般
    public static final int kType_CategoryType_VIP = 2;
    public static final int kType_CategoryType_Point = 3;
    public static final int StickersInRow = 4;

    public FreeVip freeVip;
    public boolean hasStickerRight = true;
    public boolean isShowCategory = false;
    public String message;

    /**
     * Set on the first sharedHelper call; later calls return this same object whatever Activity
     * they pass, so mActivity stays the first one until purchaseCategory replaces it.
     */
    public static StickerHelper sSharedStickerHelper;

    /**
     * Category pkeys in ascending category seq order, as rebuilt by setStickerInfo.
     */
    private ArrayList<String> mCategoryKeys;
    /**
     * Category pkey to its sticker pkeys in ascending sticker seq order; a category with null or
     * empty content gets no entry.
     */
    private HashMap<String, ArrayList> mStickersKeys;
    private HashMap<String, StickerCategory> mCategoryInfo;
    private HashMap<String, Sticker> mStickerInfo;

    public static StickerHelper sharedHelper(Activity activity)
    {
        if(sSharedStickerHelper==null) {
            sSharedStickerHelper = new StickerHelper(activity);
        }
        return sSharedStickerHelper;
    }

    /**
     * Registers itself as the PointRequest delegate so purchase results come back here, then load
     * replaces the empty collections with any saved ones.
     */
    public StickerHelper(Activity activity)
    {
        mActivity = activity;
        mCategoryKeys = new ArrayList<String>();
        mStickersKeys = new HashMap<String, ArrayList>();
        mCategoryInfo = new HashMap<String, StickerCategory>();
        mStickerInfo = new HashMap<String, Sticker>();

        mPointRequest = new PointRequest(mActivity);
        mPointRequest.mDelegate = this;

        load();
    }

    /**
     * The category list is stored as a string set, so its sequence order is not kept; the three
     * maps are written as JSON text and commit writes synchronously.
     */
    private void save()
    {
        SharedPreferences.Editor e = mActivity.getSharedPreferences("StickerData", Context.MODE_PRIVATE).edit();
        Set<String> keysS = new HashSet<String>(mCategoryKeys);
        keysS.addAll(mCategoryKeys);
        e.putStringSet("mCategoryKeys", keysS);

        JSONObject mStickersKeys_Json = new JSONObject(mStickersKeys);
        e.putString("mStickersKeys", mStickersKeys_Json.toString());

        JSONObject mCategoryInfo_Json = new JSONObject(mCategoryInfo);
        e.putString("mCategoryInfo", mCategoryInfo_Json.toString());

        JSONObject mStickerInfo_Json = new JSONObject(mStickerInfo);
        e.putString("mStickerInfo", mStickerInfo_Json.toString());

        e.commit();
    }

    /**
     * Each preference is read only when present, so a missing key leaves the empty collection made
     * by the constructor.
     */
    private void load()
    {
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("StickerData", Context.MODE_PRIVATE);

        if(sharedPreferences.contains("mCategoryKeys")) {
            Set<String> keysS = sharedPreferences.getStringSet("mCategoryKeys", new HashSet<String>());
            // Order comes from the stored set, not from category seq.
            mCategoryKeys = new ArrayList<String>(keysS);
        }

        if(sharedPreferences.contains("mStickersKeys")) {
            String mStickersKeys_string = sharedPreferences.getString("mStickersKeys", new JSONObject().toString());
            mStickersKeys = loadMapFromJSONString(mStickersKeys_string);
        }

        if(sharedPreferences.contains("mCategoryInfo")) {
            String mCategoryInfo_string = sharedPreferences.getString("mCategoryInfo", new JSONObject().toString());
            mCategoryInfo = loadMapFromJSONString(mCategoryInfo_string);
        }

        if(sharedPreferences.contains("mStickerInfo")) {
            String mStickerInfo_string = sharedPreferences.getString("mStickerInfo", new JSONObject().toString());
            mStickerInfo = loadMapFromJSONString(mStickerInfo_string);
        }

    }

    /**
     * Casts every top-level value to String, so {"a":"x"} gives {a=x}; any parse or cast exception
     * prints the trace and returns null instead of a partial map.
     */
    private static HashMap loadMapFromJSONString(String json) {
        HashMap map = new HashMap();
        JSONObject jObject;
        try {
            jObject = new JSONObject(json);
            Iterator<?> keys = jObject.keys();
            while( keys.hasNext() ) {
                String key = (String)keys.next();
                String value = (String)jObject.get(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return map;
    }

    /**
     * Empties all four structures, while clearCategory empties only the category list and map and
     * keeps the sticker data.
     */
    public void clear() {
        clearCategory();
        mStickersKeys.clear();
        mStickerInfo.clear();
    }

    public void clearCategory() {
        mCategoryKeys.clear();
        mCategoryInfo.clear();
    }

    /**
     * Reads the "stickers" array of a response; a null object, a missing key or a non-array value
     * leaves the current data untouched.
     */
    public void setStickerInfo(JSONObject responseObj , boolean isOnlyCategory) {
        if(responseObj != null && responseObj.has("stickers")) {
            JSONArray stickerCategoryJSONArray = responseObj.optJSONArray("stickers");
            if(stickerCategoryJSONArray != null)
                setStickerInfo(stickerCategoryJSONArray, isOnlyCategory);
        }
    }

    /**
     * Elements that are not JSON objects, or that StickerCategory rejects with JSONException, are
     * logged and skipped while the rest still load.
     */
    public void setStickerInfo(JSONArray responseArray , boolean isOnlyCategory) {
        if(responseArray == null ) return;

        ArrayList<StickerCategory> temp = new ArrayList<>();

        for (int i = 0 ; i < responseArray.length() ; i++) {
            try {
                temp.add(new StickerCategory(responseArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        setStickerInfo(temp, isOnlyCategory);
    }

    /**
     * With isOnlyCategory true only category data is cleared, so sticker keys and stickers from
     * earlier calls stay, and this call's content is added over them, replacing entries with the
     * same pkey.
     */
    public void setStickerInfo(ArrayList<StickerCategory> info , boolean isOnlyCategory)
    {
        if(info == null) return;

        if(isOnlyCategory)
            clearCategory();
        else
            clear();

        // Sequence values are collected in a list and mapped to pkeys; if two categories share a
        // seq, the later pkey wins in the map and is added twice to the ordered list.
        ArrayList categorySequenceKeys = new ArrayList();
        HashMap createCategoryKey = new HashMap();

        for (StickerCategory category: info) {
            categorySequenceKeys.add(category.seq);
            createCategoryKey.put(category.seq, category.pkey);

            // Stored even when the category has no content, so getCategoryWithKey finds it
            // although getStickerSeq returns null for it.
            mCategoryInfo.put( category.pkey , category);

            if(category.content==null || category.content.size()==0) continue;

            ArrayList stickerSequenceKeys = new ArrayList();
            HashMap createStickerKey = new HashMap();
            for (Sticker sticker: category.content) {
                stickerSequenceKeys.add(sticker.seq);
                createStickerKey.put(sticker.seq, sticker.pkey);
                mStickerInfo.put(sticker.pkey, sticker);
            }

            // sticker keys ordered by their sequence number
            ArrayList sortStickerSequenceKeys = new ArrayList();
            // Sorting the seq values and mapping each back to its pkey gives the display order;
            // seqs 3, 1, 2 for pkeys c, a, b yield [a, b, c].
            Collections.sort(stickerSequenceKeys);
            for (Object stickerSequence : stickerSequenceKeys) {
                String pkey = (String) createStickerKey.get(stickerSequence);
                sortStickerSequenceKeys.add(pkey);
            }
            mStickersKeys.put(category.pkey , sortStickerSequenceKeys );
        }

        // Same seq-to-pkey ordering as for stickers, appended to the list emptied by clearCategory
        // above.
        Collections.sort(categorySequenceKeys);

        for (Object categorySequence : categorySequenceKeys) {
            String pkey = (String) createCategoryKey.get(categorySequence);
            mCategoryKeys.add(pkey);
        }
    }

    /**
     * Debug dump to the error log; the last three loops all share one tag.
     */
    public void log() {
        for (String s:mCategoryKeys) {
            Log.e("DevTest:mCategoryKeys" , "key:" + s);
        }

        for (Map.Entry<String, ArrayList> set : mStickersKeys.entrySet()) {
            Log.e("DevTest:mStickersKeys" , "key:" + set.getKey() + ":" + set.getValue().toString());
        }

        for (Map.Entry<String, StickerCategory> set : mCategoryInfo.entrySet()) {
            Log.e("DevTest:mStickersKeys" , "key:" + set.getKey() + ":" + set.getValue().toString());
        }

        for (Map.Entry<String, Sticker> set : mStickerInfo.entrySet()) {
            Log.e("DevTest:mStickersKeys" , "key:" + set.getKey() + ":" + set.getValue().toString());
        }
    }

    /**
     * Returns the live map, so changes made by a caller change the helper's data.
     */
    public HashMap getAllCategory(){ return mCategoryInfo; }

    public StickerCategory getCategoryWithKey(String key)
    {
        if( mCategoryInfo.containsKey(key)) {
            return mCategoryInfo.get(key);
        }

        return null;
    }

    public Sticker getStickerWithKey(String key)
    {
        if( mStickerInfo.containsKey(key)) {
            return mStickerInfo.get(key);
        }

        return null;
    }

    /**
     * Also the live list, not a copy.
     */
    public ArrayList getCategorySeq()
    {
        return mCategoryKeys;
    }

    /**
     * Null for an unknown category and for one that had no stickers.
     */
    public ArrayList getStickerSeq(String key)
    {
        if( mStickersKeys.containsKey(key)) {
            return mStickersKeys.get(key);
        }

        return null;
    }

    /**
     * Changes the shared StickerCategory object, so every holder of it sees the new type.
     */
    public void updateCategroyType(int type , String key)
    {
        StickerCategory category = getCategoryWithKey(key);
        category.type = type;
    }

    /**
     * An unknown key counts as not usable.
     */
    public boolean canUseCategory(String key)
    {
        if( getCategoryWithKey(key)==null) {
            return false;
        }
        return getCategoryWithKey(key).type == kType_CategoryType_Normal;
    }


    // 此為 global helper，不能每次都建一個新的 instance
    StickerHelperPurchaseResult mCallback;
    public interface StickerHelperPurchaseResult{
        public void didStickerHelperPurchaseResult(boolean result , String message);
    }

    private boolean mIsPurchasing;
    Activity mActivity;
    PointRequest mPointRequest;
    /**
     * Callback and activity are stored first because the delegate methods below use them later; a
     * usable category returns without calling the callback.
     */
    public void purchaseCategory(AppCompatActivity activity, String key, StickerHelperPurchaseResult callback)
    {
        mCallback = callback;
        mActivity = activity;
        if( canUseCategory(key) ) {
            Log.e("DevTest" , "This Category Always Can Use.");
            return;
        }
        mIsPurchasing = true;
        StickerCategory stickerCategory = getCategoryWithKey(key);

        // VIP categories open the plan screen as a popup; no callback is sent on this path.
        if(stickerCategory.type == kType_CategoryType_VIP) {
            Intent intent = new Intent(activity, PaymentPlanActivity.class);
            intent.putExtra("isPopup", true);
            intent.putExtra("comeFrom",8);
            activity.startActivity(intent);
            com.cysaro.android.content.helper.AnimationHelper.intentDialogAnimation(activity);

        } else if(stickerCategory.type == kType_CategoryType_Point) {
            StickerCategory category = getCategoryWithKey(key);
            // Both values are strings parsed to int; with remaining "120" and price "100" the
            // confirm dialog appears, with "80" the buy-points screen opens.
            if( Integer.parseInt(AppGlobal.mMember().remainingPoint) >= Integer.parseInt(category.point) ) {

                AppAlertView alert = new AppAlertView(activity); alert.setTitle(activity.getResources().getString(R.string.Activity_Msg_Alert_Title));
                alert.addMessage(R.string.sticker_purchase_confirm_msg);
                if(category != null) {
                    alert.addButton(activity.getResources().getString(R.string.general_cancel), null);
                    // Confirm sends the purchase with the category pkey as the object, which comes
                    // back to didPointRequest_PointPurchaseFinished or didPointRequest_Error.
                    alert.addButton(activity.getResources().getString(R.string.general_confirm), p -> {
                        mPointRequest.pointPurchase(AppBuildInType.SharedBuildType().getPointItemIdByName("Stickers"), category.pkey );
                    });
                } else {
                    alert.addButton(activity.getResources().getString(R.string.general_confirm), p -> {
                        mCallback.didStickerHelperPurchaseResult(false, activity.getResources().getString(R.string.sticker_info_loading));
                        mIsPurchasing = false;
                    });
                }
                alert.show();

            } else {
                Intent intent = new Intent(activity, PaymentCoinsActivity.class);
                intent.putExtra("isPopup", true);
                intent.putExtra("POINT_SOURCE", 5);
                // Buying points is started for a result with the shared request code; no callback
                // is sent here either.
                ActivityResultHelper.init(activity).startForResult(intent, PopupOrRedirectHelper.RequestCode_BuyPoint,null);
                com.cysaro.android.content.helper.AnimationHelper.intentDialogAnimation(activity);
            }
        } else {
            // Any other type is reported at once as a failure.
            mCallback.didStickerHelperPurchaseResult(false,mActivity.getResources().getString(R.string.sticker_purchase_method_notfound));
            mIsPurchasing = false;
        }
    }



    @Override
    public void didPointRequest_PointPurchaseFinished(String message, String object) {
        StickerCategory category = getCategoryWithKey(object);
        if(category!=null) {
            category.type = kType_CategoryType_Normal;
        }

        mCallback.didStickerHelperPurchaseResult(true,message);
        mIsPurchasing = false;
    }

    @Override
    public void didPointRequest_Error(PointRequest instance, int requestType, String errorMsg, int errorRedirectActionType, int errorShowPopUpType, ETConnection.ConnectionErrorType err, int responseCode) {
        if(errorMsg == null || !(errorMsg.length() > 0)) {
            showPurchasePointPopup(errorRedirectActionType, errorShowPopUpType);
        } else {
            AppAlertView alert = new AppAlertView(mActivity);
            alert.setTitle(mActivity.getString(R.string.Activity_Msg_Alert_Title));
            alert.addMessage(errorMsg);
            alert.addButton(mActivity.getString(R.string.general_confirm) , p -> {
                showPurchasePointPopup(errorRedirectActionType, errorShowPopUpType);
            });
            alert.show();
        }
    }

    /**
     * Uses the same POINT_SOURCE value as purchaseCategory, and reports failure with an empty
     * message after the popup or redirect has been started.
     */
    public void showPurchasePointPopup(int redirectActionType, int showPopUpType){
        Map<String, Object> data = new HashMap<>();

        data.put("POINT_SOURCE", 5);

        PopupOrRedirectHelper.show(mActivity, redirectActionType, showPopUpType, data , null);

        mCallback.didStickerHelperPurchaseResult(false,"");
        mIsPurchasing = false;
    }
}
