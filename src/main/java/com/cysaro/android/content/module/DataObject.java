package com.cysaro.android.content.module;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One paged listing kept by DataLoader per listing key; not parsed from JSON, DataLoader fills it
 * from the request callbacks. mCurrentPage is the last page asked for (0 before the first request);
 * page 1 replaces mListingData, later pages are appended to it.
 */
public class DataObject implements Cloneable {
    // the listing rows (Member, Blog, Photo, DatingEvent ... depending on the key); raw so screens can addAll it into their typed lists
    public ArrayList mListingData = new ArrayList();
    public int mCurrentPage = 0;
    public int mRetryCount = 0;
    public int mAction = 0;
    public boolean mIsRequesting = false;
    public boolean mIsLoaded = false;
    public boolean mIsLastPage = false;
    public boolean mIsUsing = false;
    public boolean mReloadNow = false;
    public boolean mReloadOnResume = false;
    public boolean mDisableReload = false;
    public boolean mIsScrollToTop = false;
    public boolean mIsEmptyList = false;
    public boolean mIsShowEmptyButton = false;
    public boolean mShowSearchButton = false;
    public boolean mRestrictedView = false;
    public long mFirstLoadDate = 0;
    public long mReloadTime = 0;
    public String mFirstShowTime = "";
    public String mKeyList = "";
    public String mMessage = "";
    public String mEmptyMessage = "";
    public String mTotal = "";
    public String mListingType = "";
    public String mBrowseRecordResultCode = "";
    public String mTips = "";
    public String mTipsIcon = "";

    // extra lists kept with the listing across pages, e.g. "DatingPkey" and "Dating" for the dating events merged into yes/no pages
    private HashMap<String, ArrayList> mOtherListingData = new HashMap<>();

    /**
     * Returns the list kept under key, creating an empty one on first use, so changes to it stay
     * in this listing.
     */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> getOtherListingData(String key) {
        // The list is stored on first use, so every later call for the same key returns that same
        // instance.
        if (!mOtherListingData.containsKey(key)) {
            mOtherListingData.put(key, new ArrayList<T>());
        }
        return mOtherListingData.get(key);
    }

    /**
     * True once more than intervalSecond seconds have passed since page 1 was loaded (always true
     * before the first load).
     */
    public boolean isExpireWithInterval(int intervalSecond) {
        // intervalSecond is widened to long before multiplying, so 300 gives 300000 ms; with
        // mFirstLoadDate still 0 the difference is the whole clock value, hence true before the
        // first load.
        return System.currentTimeMillis() - mFirstLoadDate > intervalSecond * 1000L;
    }

    /**
     * A snapshot for a screen: the fields are copied and the rows go into a new list, so later pages the loader
     * adds do not show in the copy (the row objects themselves are shared).
     */
    @Override
    public DataObject clone() {
        try {
            DataObject copy = (DataObject) super.clone();
            // Only the rows list is new; mOtherListingData is still the same map in both objects,
            // so the extra lists stay shared.
            copy.mListingData = new ArrayList(mListingData);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; wrapping it spares callers a
            // throws clause.
            throw new RuntimeException(e);
        }
    }
}
