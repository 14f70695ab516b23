/*
 * Shows a list of private photos grouped under header rows, built from a shared DataLoader cache
 * entry named by mDataKey. onCreateView builds the views and sets mIsViewLoaded. onResume and
 * willBeDisplayed poll until that flag is set, then register with the loader and either reuse a
 * cached DataObject or start a request. didDataLoadFininsh then calls showMemberData, which
 * rebuilds mDataset with headers and binds the adapter. Adapter callbacks start the profile
 * screen, the image browser, like, unlock, report and dating-invite requests, and the matching
 * request callbacks update or roll back rows. mDataset, headerPosMap, the mDataDict clone and the
 * isRequesting/showPayment flags are the state these paths share.
 */
package com.cysaro.android.content.activity.blog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.base.RecyclerViewScrollListener;
import com.cysaro.android.content.activity.managephoto.MemberPhotoFragment;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.ActivityResultHelper;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.PhotoHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.helper.YesNoHelper;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.imageBrowser.ImageBrowserActivity;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.DatingEventRequest;
import com.cysaro.android.request.PhotoRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Notification.NotificationCenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the delegate for the DataLoader, the notification center, photo and dating requests and
 * PhotoHelper, so every async result lands in this one fragment and acts on the same mDataset.
 */
public class PrivatePhotoListingFragment extends BaseFragment implements DataLoader.DataLoaderDelegate, NotificationCenter.Notifiable, PhotoRequest.Delegate, PhotoHelper.Delegate, DatingEventRequest.Delegate {

    private final static int REQUEST_CODE_PHOTO_DETAIL = 100;

    private Context mContext;
    /**
     * Joins a photo's title and owner key into one header key, so two users with the same title
     * get separate headers. Title "Trip" with user "u1" gives "Trip#/--/#u1".
     */
    public static final String UniqueKeySplit = "#/--/#";

    private View view;
    private RecyclerView recyclerView;
    private PrivatePhotoListingAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Rows the adapter shows: header Photo objects, real photo rows, and at most one trailing null
     * that stands for the load-more spinner row.
     */
    private ArrayList<Photo> mDataset = new ArrayList<>();
    /**
     * Header key to row index in mDataset, written while showMemberData builds rows.
     * onMainPhotoPressed reads it to find where a photo's group starts. A key seen again
     * overwrites the older index.
     */
    private HashMap<String, Integer> headerPosMap = new HashMap<>();
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    private AppAlertView appAlertView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private String userKey;
    private int index;
    private boolean canUsePhotoLike;

    /**
     * Set true only at the end of onCreateView. onResume and willBeDisplayed re-post themselves
     * every 100 ms until it is true, because they reach into view.
     */
    private boolean mIsViewLoaded = false;
    /**
     * This fragment's copy of the loader's DataObject, so list state stays fixed while the shared
     * object changes during requests.
     */
    private DataObject mDataDict;
    /**
     * Cache and request key for the loader. Loader callbacks compare the incoming key with it
     * ignoring case.
     */
    private String mDataKey = "PhotoListing_AllMemberPrivate";

    /**
     * Makes didDataLoadFininsh redraw even when the data was already loaded and only page 1 came
     * back.
     */
    private boolean isManualRefresh = false;

    private PhotoRequest mPhotoRequest;
    private DatingEventRequest mDatingRequest;

    /**
     * Blocks a second dating invite while one is in flight. The invite result and error callbacks
     * clear it.
     */
    private boolean isRequesting = false;
    /**
     * Stops a second tap from opening the payment screen again. onResume resets it, so it opens at
     * most once per resume.
     */
    private boolean showPayment = false;

    @Override
    public void onAttach(Context context) {
        // The stored context is used later for request objects, resources and starting activities.
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points the shared YesNoHelper at this activity each time the fragment resumes.
        YesNoHelper.getSharedHelper(getContext()).setCurrentActivity(getActivity());
        showPayment = false;
        // Until onCreateView has run, this re-posts onResume after 100 ms instead of touching
        // views. It repeats as long as the view is missing.
        if (!mIsViewLoaded) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onResume();
                }
            }, 100);
            return;
        }
        // Applies unlocks recorded by MemberPhotoFragment. Its two lists are parallel: key i goes
        // with URL i.
        for (int i = 0; i < MemberPhotoFragment.unlockPhotoPkey.size(); i++) {
            refreshUnlockPhoto(MemberPhotoFragment.unlockPhotoPkey.get(i), MemberPhotoFragment.unlockPhoto.get(i));
        }
        // Clearing both lists after applying them keeps the same unlock from being applied again
        // on the next resume.
        MemberPhotoFragment.unlockPhotoPkey.clear();
        MemberPhotoFragment.unlockPhoto.clear();
        willBeDisplayed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the observer added in initVar and the delegate added in willBeDisplayed, so
        // callbacks stop reaching this fragment's destroyed views.
        NotificationCenter.singelton().removeObserver(this);
        DataLoader.SharedLoader(mContext).removeDelegate(this);
    }

    /**
     * Puts the arguments in a Bundle through setArguments, so they survive the fragment being
     * recreated.
     */
    public static PrivatePhotoListingFragment newInstance(int index, String userKey, int type) {
        PrivatePhotoListingFragment fragment = new PrivatePhotoListingFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("userKey", userKey);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_private_photo_listing, container, false);
        // initVar must run before initListView and before any data callback, because it creates
        // the request objects and reads the arguments.
        initVar();
        initListView(view);
        // Set only after both setup steps, so code polling on mIsViewLoaded never sees half-built
        // views.
        mIsViewLoaded = true;
        return view;
    }

    private void initVar() {
        mPhotoRequest = new PhotoRequest(mContext);
        // The fragment is the delegate for both request objects, so their results come back to the
        // didPhotoRequest_ and didRequestDatingInvite/didDatingEventError methods below.
        mPhotoRequest.mDelegate = this;
        mDatingRequest = new DatingEventRequest(mContext);
        mDatingRequest.mDelegate = this;
        // Lets like events posted from elsewhere update rows here through onNotification.
        // onDestroyView removes this observer.
        NotificationCenter.singelton().addObserver(NotificationCenter.NotificationID.IMAGE_LIKE_ADDED, this);
        if (getArguments() != null) {
            // Missing arguments leave index at 0 and userKey null. Present arguments default to 0
            // and "".
            index = getArguments().getInt("index", 0);
            userKey = getArguments().getString("userKey", "");
        }
        // Read once per view creation and passed to the adapter and the image browser. A changed
        // preference shows only after the view is recreated.
        canUsePhotoLike = Pref.getBooleanPref(getContext(), "canUsePhotoLike", false);
    }

    private void initListView(View view) {
        // The progress layout stays visible until showMemberData hides it, or a request starts and
        // later finishes.
        view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        recyclerView = view.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(false);

        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mRecyclerViewScrollListener = new RecyclerViewScrollListener(getContext()) {
            @Override
            public void onLoadMore(int pageIndex, String firstShowTime) {
                // When a page request is already running, nothing happens, so scrolling can't
                // queue a second load or add a second spinner row.
                if (mDataDict.mIsRequesting)
                    return;

                // Adds the null spinner row at the end. The next showMemberData rebuilds mDataset,
                // which takes it away.
                mDataset.add(null);
                mAdapter.notifyItemInserted(mDataset.size() - 1);
                DataLoader.SharedLoader(getContext()).requestPhotoListingWithKey(mDataKey);
            }

            @Override
            public void onPreloadLoadMore(int firstVisibleItemIndex, int lastVisibleItemIndex, int startIndex, int endIndex) {

            }
        };
        recyclerView.addOnScrollListener(mRecyclerViewScrollListener);

        swipeRefreshLayout = view.findViewById(R.id.sl);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When the loader allows a refresh, the old data is kept so the loader can fall
                // back to it on error, and the cache is then cleared and reloaded. When it
                // doesn't, the spinner is stopped at once so it doesn't hang.
                if (DataLoader.SharedLoader(getContext()).canRefresh(mDataKey)) {
                    DataLoader.SharedLoader(getContext()).keepOldDataForErrorUse(mDataKey);
                    refresh();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void willBeDisplayed() {
        if (!mIsViewLoaded) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    willBeDisplayed();
                }
            }, 100);
            return;
        }
        super.willBeDisplayed();

        // Registers on every display, so load callbacks for this key arrive while the tab is
        // visible.
        DataLoader.SharedLoader(mContext).addDelegate(this);
        DataObject newDataObject = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);

        // mReloadNow is a one-shot flag on the shared object. It is cleared here before reloading,
        // and its scroll-to-top wish is carried onto the new object.
        if (newDataObject.mReloadNow) {
            boolean tempShouldScrollToTop = newDataObject.mIsScrollToTop;
            newDataObject.mReloadNow = false;
            isManualRefresh = true;
            DataLoader.SharedLoader(getContext()).reloadDataWithKey(getContext(), mDataKey);
            // This assigns the loader's own object, not a clone, so until the next clone mDataDict
            // and the shared state are the same object.
            mDataDict = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
            if (mDataDict != null) {
                mDataDict.mIsScrollToTop = tempShouldScrollToTop;
            }
        } else {
            DataLoader.SharedLoader(mContext).getOtherData(mDataKey);
            // mDisableReload is set when leaving for the profile or image browser, so coming back
            // keeps the current list instead of swapping in data that may have changed.
            if (!DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey).mDisableReload) {
                if (null == mDataDict || newDataObject.mIsLoaded) {
                    // A changed first-show time means a new data set, so the list goes back to the
                    // top before the new clone is taken.
                    if (mDataDict != null && recyclerView != null &&
                            !mDataDict.mFirstShowTime.equals(newDataObject.mFirstShowTime)){
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                    mDataDict = newDataObject.clone();
                }
            }
        }
        if (null == mDataDict) mDataDict = newDataObject.clone();
        mDataDict.mIsUsing = true;

        // A request is already running. Progress stays up and didDataLoadFininsh draws the list
        // when it ends.
        if (mDataDict.mIsRequesting) {
            view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
            return;
        }

        // Nothing is loaded yet and more pages may exist, so the first page is requested and this
        // returns. The list is drawn in the load callback.
        if (!mDataDict.mIsLoaded && !mDataDict.mIsLastPage) {
            view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
            DataLoader.SharedLoader(mContext).requestPhotoListingWithKey(mDataKey);
            return;
        }
        view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
        showMemberData();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
    }

    @Override
    public void refresh() {
        // Clearing before requesting makes the request start from the first page. isManualRefresh
        // makes the resulting load redraw the list.
        DataLoader.SharedLoader(mContext).clearDataWithKey(mDataKey);
        DataLoader.SharedLoader(mContext).requestPhotoListingWithKey(mDataKey);
        isManualRefresh = true;
    }

    @Override
    public void goToTop() {
        // The index argument is read again here. Scrolling to top happens unless that index is
        // negative or the list isn't created yet.
        int position = getArguments().getInt("index", 0);
        if (position >= 0 && recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Removes the trailing null spinner row, if any. After removal the size equals the old last
     * index: size 11 with null at 10 becomes size 10 and notifies removal at 10.
     */
    private void dismissLoadMoreProgressBar() {
        if (mDataset != null && mAdapter != null && mDataset.size() > 0) {
            if (null == mDataset.get(mDataset.size() - 1)) {
                mDataset.remove(mDataset.size() - 1);
                mAdapter.notifyItemRemoved(mDataset.size());
            }
        }
    }

    /**
     * Returns -1 when no row carries the key. Rows with an empty mPkey, which includes headers,
     * are skipped, and so is the null load-more row.
     */
    private int getPosByBlogPkey(String blogPkey) {
        // A linear scan, so it costs one pass over all rows. The first match wins.
        for (int i = 0; i < mDataset.size(); i++) {
            if (mDataset.get(i) != null && !TextUtils.isEmpty(mDataset.get(i).mPkey)) {
                if (mDataset.get(i).mPkey.equals(blogPkey)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void showMemberData() {
        // The fragment may not be attached yet when a load finishes, so this retries every 100 ms
        // until it is, since resources and the adapter need a context.
        if (!isAdded()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMemberData();
                }
            }, 100);
            return;
        }

        DataObject newDataObject = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
        // A new clone is taken unless reloading is disabled. It is also taken when none exists
        // yet, or when the loader has loaded data and is not mid-request, so a half-finished
        // request never replaces what is shown.
        if (!newDataObject.mDisableReload && (null == mDataDict || (newDataObject.mIsLoaded && !newDataObject.mIsRequesting))) {
            mDataDict = newDataObject.clone();
        }
        // mDisableReload is consumed here, so it holds off only one redraw after returning from
        // the profile or image browser.
        newDataObject.mDisableReload = false;

        // Keeps the scroll listener's paging state the same as the data just chosen.
        mRecyclerViewScrollListener.firstShowTime = mDataDict.mFirstShowTime;
        mRecyclerViewScrollListener.isLastPage = mDataDict.mIsLastPage;
        // Rebuilds every row from the clone. A header is added whenever the header key changes
        // from the previous photo's. Photos A(T,u1), B(T,u1), C(T,u2), D(no title) give rows:
        // header "T#/--/#u1", A, B, header "T#/--/#u2", C, untitled header, D.
        mDataset.clear();
        String lastTitle = "";
        for (int i = 0; i < mDataDict.mListingData.size(); i++) {
            Photo photo = (Photo) mDataDict.mListingData.get(i);
            String title = "";
            // Untitled photos all share the key "", and lastTitle starts as "". So untitled photos
            // at the very start get no header, and a run of untitled photos gets one header,
            // chosen by the first photo's mIsHide.
            if(!TextUtils.isEmpty(photo.mTitle))
                title = photo.mTitle + UniqueKeySplit + photo.mUserPKey;
            if (!title.equalsIgnoreCase(lastTitle)) {
                if(TextUtils.isEmpty(photo.mTitle)){
                    if(photo.mIsHide)
                        mDataset.add(new Photo(true, mContext.getResources().getString(AppGlobal.mMember().isMale() ? R.string.private_photo_more_unlock_title_female : R.string.private_photo_more_unlock_title_male), 2));
                    else
                        mDataset.add(new Photo(true, mContext.getResources().getString(AppGlobal.mMember().isMale() ? R.string.private_photo_more_title_female : R.string.private_photo_more_title_male), 2));
                }
                else
                    mDataset.add(new Photo(true, title, 1));

                // Records the header's row index under its key. Untitled headers are stored under
                // "".
                headerPosMap.put(title, mDataset.size() - 1);
                lastTitle = title;
            }
            mDataset.add(photo);
        }

        dismissLoadMoreProgressBar();
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created once with mDataset and its delegate. Later calls only notify it,
        // since mDataset was refilled in place.
        if (mAdapter == null) {
            mAdapter = new PrivatePhotoListingAdapter(mContext, mDataset, canUsePhotoLike);
            mAdapter.setDelegateListener(new PrivatePhotoListingAdapter.Delegate() {
                @Override
                public void onMemberPhotoPressed(Photo member) {
                    // Own photos are ignored. For others, reloading is turned off so the list
                    // stays the same on return, and the member reaches the profile both through a
                    // static setter and through intent extras.
                    if (!member.isSelfPhoto()) {
                        DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey).mDisableReload = true;
                        MemberProfileActivity.setTempMemberData(member);
                        Intent intent = new Intent(getContext(), MemberProfileActivity.class);
                        intent.putExtra("userKey", member.mUserPKey);
                        intent.putExtra("randomKey", member.mRandomKey);
                        intent.putExtra("profilePhoto", member.mUserPhoto);
                        startActivity(intent);
                    }
                }

                @Override
                public void onMainPhotoPressed(Photo photo, int position) {
                    // A hidden photo goes to the unlock flow instead of the browser.
                    if (!photo.isSelfPhoto()) {
                        if(photo.mIsHide){
                            onLockPressed(photo);
                        }
                        else{
                            DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey).mDisableReload = true;

                            ArrayList<Photo> galleryPhotoList = new ArrayList<>();
                            // Row index in mDataset, headers and all, before it is made relative
                            // to its group.
                            int adjustedPosition = mDataset.indexOf(photo);
                            int headerPosition;
                            try{
                                // Builds the same key showMemberData used for this photo's header,
                                // "" for untitled photos.
                                String key = TextUtils.isEmpty(photo.mTitle) ?
                                        photo.mTitle : photo.mTitle + UniqueKeySplit + photo.mUserPKey;
                                // get returns an Integer. A missing key gives null, and unboxing
                                // it throws, so the catch turns that case into -1.
                                headerPosition = headerPosMap.get(key);
                            }
                            catch (Exception e){
                                headerPosition = -1;
                                e.printStackTrace();
                            }
                            // Converts to an index inside the group. With the header at 4 and the
                            // photo at 6, the browser opens at position 1 of a gallery that starts
                            // at row 5.
                            if(headerPosition >= 0)
                                adjustedPosition = adjustedPosition - headerPosition - 1;
                            // Collects the photos after the header up to the next header, skipping
                            // the null spinner row. With headerPosition -1 the scan starts at row
                            // 0.
                            for(int i = (headerPosition + 1) ; i < mDataset.size(); i++){
                                Photo galleryPhoto = mDataset.get(i);
                                if(null != galleryPhoto && galleryPhoto.isHeader){
                                    break;
                                }
                                if(null != galleryPhoto)
                                    galleryPhotoList.add(galleryPhoto);
                            }
                            Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                            intent.putParcelableArrayListExtra("photoUrlArrayList", galleryPhotoList);
                            intent.putExtra("position", adjustedPosition);
                            intent.putExtra("showLike", canUsePhotoLike);
                            mContext.startActivity(intent);
                        }
                    }
                }

                @Override
                public void onRemovePressed(Photo photo) {}

                @Override
                public void onLikePressed(Photo member, int position) {
                    // The like is shown right away: flag set, count raised. didPhotoRequest_Error
                    // rolls it back using this same position if the request fails.
                    if (!member.isSelfPhoto() && !member.mIsHide && !member.mUserLiked) {
                        member.mUserLiked = true;
                        member.mLikeNum++;
                        mAdapter.notifyDataSetChanged();

                        mPhotoRequest.addPhotoLike(member.mPkey, position);
                    }
                }

                @Override
                public void onReportPressed(Photo photo) {
                    // The reason the user chooses comes back in onReportPhotoChooseReasonCallback,
                    // which takes the row out.
                    PhotoHelper.getSharedHelper(mContext, PrivatePhotoListingFragment.this).reportPhoto(photo, mDataKey, (Activity) mContext);
                }

                @Override
                public void onLockPressed(Photo photo) {
                    // With unlock quota left, a confirm alert is shown. With none, the payment
                    // screen opens.
                    if (AppGlobal.unlockQuotaLeft > 0) {
                        // A non-null appAlertView means an alert is already showing, so further
                        // taps do nothing. The dismiss listener clears it.
                        if (appAlertView == null) {
                            appAlertView = new AppAlertView(getContext());
                            appAlertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
                            String unlockDesc = getResources().getString(R.string.promo_code_remainder, String.valueOf(AppGlobal.unlockQuotaLeft),
                                    AppGlobal.mMember().isFemale() ? getResources().getString(R.string.general_male) : getResources().getString(R.string.general_female));
                            SpannableString spannableDesc = new SpannableString(unlockDesc);

                            // Colors the two characters that start 18 from the end of the
                            // formatted text. The string resource has to keep that layout, and
                            // text under 18 characters would make setSpan throw.
                            spannableDesc.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.promo_code_desc)),
                                    unlockDesc.length() - 18, unlockDesc.length() - 16, 0);
                            appAlertView.addMessage(spannableDesc);
                            appAlertView.addButton(getResources().getString(R.string.general_cancel), null);
                            appAlertView.addButton(getResources().getString(R.string.general_confirm), v -> {
                                // The unlocked URL arrives in didPhotoRequest_UnlockPrivatePhoto,
                                // which shows the photo in place.
                                mPhotoRequest.unlockPrivatePhoto(photo.mPkey);
                            });
                            appAlertView.setCancelable(false);
                            appAlertView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    appAlertView = null;
                                }
                            });
                            appAlertView.show();
                        }
                    } else {
                        // showPayment keeps repeated taps from opening the payment screen more
                        // than once before the next resume.
                        if (!showPayment) {
                            showPayment = true;
                            Intent intent = new Intent(mContext, PaymentPlanActivity.class);
                            intent.putExtra("isPopup", true);
                            intent.putExtra("comeFrom", 13);
                            startActivity(intent);
                            AnimationHelper.intentDialogAnimation(mContext);
                        }
                    }
                }

                @Override
                public void onDatingNowPressed(String userKey, String randomKey) {
                    // isRequesting drops taps while an invite is pending, and the progress layout
                    // stays up until a callback hides it.
                    if (!isRequesting) {
                        isRequesting = true;
                        view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
                        mDatingRequest.requestDatingInvite(userKey, randomKey);
                    }
                }

                @Override
                public void setEmptyViewContent(ImageView emptyViewBgImageImage, TextView emptyViewContentText,
                                                Button emptyViewbutton) {
                    // Text the adapter uses when it has no rows. The button is hidden because this
                    // list offers no action there.
                    emptyViewContentText.setText(mContext.getResources().getString(R.string.blog_empty_all_listing_private));
                    emptyViewbutton.setVisibility(View.GONE);
                }
            });

            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        if (mRecyclerViewScrollListener != null) mRecyclerViewScrollListener.setLoaded();

        // Scroll-to-top is cleared on both the clone and the shared object, so it happens once per
        // request.
        if (mDataDict.mIsScrollToTop) {
            mDataDict.mIsScrollToTop = false;
            newDataObject.mIsScrollToTop = false;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        // Both the pull-to-refresh spinner and the progress layout end here, whatever started
        // them.
        swipeRefreshLayout.setRefreshing(false);
        view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
    }

    /**
     * Matches the key ignoring case, unhides only the first matching row with the new URL, and
     * redraws that row alone. An empty key does nothing.
     */
    private void refreshUnlockPhoto(String photoPkey, String photoURL) {
        if (!TextUtils.isEmpty(photoPkey)) {
            for (int i = 0; i < mDataset.size(); i++) {
                if (mDataset.get(i) != null && photoPkey.equalsIgnoreCase(mDataset.get(i).mPkey)) {
                    mDataset.get(i).mIsHide = false;
                    mDataset.get(i).mPhotoURL = photoURL;
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void didDataLoadFininsh(String dataLoaderKey) {
        DataObject newDataObject = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
        if (dataLoaderKey.equalsIgnoreCase(mDataKey)) {
            if (!mDataDict.mIsLoaded || newDataObject.mCurrentPage > 1 || isManualRefresh) {
                showMemberData();
                isManualRefresh = false;
                if (mRecyclerViewScrollListener != null) {
                    // Calls the listener's preload hook with fixed indices. This fragment's
                    // override of that hook is empty.
                    mRecyclerViewScrollListener.onPreloadLoadMore(13, 13 + RecyclerViewScrollListener.preloadImageSize, 0, 0);
                }
            }
        }
    }

    @Override
    public void didDataLoadFail(String dataLoaderKey) {

    }

    @Override
    public void didDataLoadFail(String dataLoaderKey, String errMsg) {

    }

    @Override
    public void didDataLoadRefresh(String dataLoaderKey) {
        // getActivity is null once detached, so the isAdded check comes first. The progress update
        // is posted to the UI thread before refresh starts.
        if (!isAdded() || !dataLoaderKey.equalsIgnoreCase(mDataKey))
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
            }
        });
        refresh();
    }

    @Override
    public void didRequestDatingInvite(DatingEventRequest request, String responseCode, String responseMsg, int promptType,
                                       int responseActionType, PopupOrRedirectData data) {
        ActivityResultHelper.Callback activityResultCallback = new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
                new Handler().postDelayed(() -> {
                    isRequesting = false;
                }, 1000);
            }
        };

        if (!PopupOrRedirectHelper.show((Activity) mContext, data, activityResultCallback)) {
            // When no popup is shown, a message becomes an alert that clears isRequesting on
            // dismiss. No message clears it at once.
            if (!TextUtils.isEmpty(responseMsg)) {
                AppAlertView alert = new AppAlertView(mContext);
                alert.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
                alert.addMessage(responseMsg);
                alert.addButton(mContext.getResources().getString(R.string.general_confirm), null);
                alert.setCancelable(false);
                alert.show();
                alert.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        isRequesting = false;
                    }
                });
                view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
            } else {
                isRequesting = false;
                view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
            }
        }
        // An invite may change chat listings, so both chat caches, when present, get the one-shot
        // reload flag for their next display.
        DataObject allChatListingData = DataLoader.SharedLoader(getContext()).getDataWithKey("ChatListing_AllMember");
        DataObject datingChatListingData = DataLoader.SharedLoader(getContext()).getDataWithKey("ChatListing_DatingMember");
        if (null != allChatListingData) {
            allChatListingData.mReloadNow = true;
        }
        if (null != datingChatListingData) {
            datingChatListingData.mReloadNow = true;
        }
    }

    @Override
    public void didDatingEventError(DatingEventRequest request, int requestType, String responseMsg, ETConnection.ConnectionErrorType connectionErrorType,
                                    int resultCode, PopupOrRedirectData data, int position) {
        ActivityResultHelper.Callback activityResultCallback = new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
                new Handler().postDelayed(() -> {
                    isRequesting = false;
                }, 1000);
            }
        };

        // Same fallback as didRequestDatingInvite. When there is no message and no popup,
        // isRequesting is cleared at once.
        boolean handled = PopupOrRedirectHelper.show((Activity) mContext, data, activityResultCallback);
        if (!handled && !TextUtils.isEmpty(responseMsg)) {
            AppAlertView alert = new AppAlertView(mContext);
            alert.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
            alert.addMessage(responseMsg);
            alert.addButton(mContext.getResources().getString(R.string.general_confirm), null);
            alert.setCancelable(false);
            alert.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isRequesting = false;
                }
            });
            alert.show();
            view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
        } else if (!handled) {
            isRequesting = false;
            view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void didPhotoRequest_AddLikeFinished(String message, String photoPkey) {
        // The like was already shown when tapped, so success only shows a server message when one
        // is sent.
        if (!TextUtils.isEmpty(message)) {
            AppAlertView alertView = new AppAlertView(mContext);
            alertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
            alertView.addMessage(message);
            alertView.addButton(R.string.general_confirm, null);
            alertView.show();
        }
    }

    @Override
    public void didPhotoRequest_UnlockPrivatePhoto(String photoPkey, String photoUrl) {
        // Shows the unlocked photo in place without reloading the list.
        refreshUnlockPhoto(photoPkey, photoUrl);
    }

    @Override
    public void didPhotoRequest_Error(PhotoRequest sender, int type, String responseMsg,
                                      ETConnection.ConnectionErrorType errorType, int resultCode, PopupOrRedirectData data, int position, String photoPkey) {
        // When a forced re-login applies, nothing here runs: no rollback, no alert.
        if (!GeneralHelper.isForceReLogin(mContext, errorType, resultCode)) {
            // Roll back the optimistic like when the add-like request failed
            if (type == PhotoRequest.PhotoRequestType_AddLike) {
                if (mDataset != null) {
                    // Rolls back the like from onLikePressed, but only when the stored position is
                    // still inside the list.
                    if (position >= 0 && position < mDataset.size()) {
                        Photo photo = mDataset.get(position);
                        photo.mUserLiked = false;
                        photo.mLikeNum--;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
            ActivityResultHelper.Callback activityResultCallback = new ActivityResultHelper.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {

                }
            };
            // The popup helper is tried first. Only when it shows nothing is the message run
            // through AppGlobal's formatter and shown in a confirm-only alert.
            if (!PopupOrRedirectHelper.show((Activity) mContext, data, true, activityResultCallback)) {
                if (null != responseMsg && !responseMsg.isEmpty()) {
                    responseMsg = AppGlobal.showErrorMeesageWithType(mContext, responseMsg, errorType, this, sender, type, resultCode);
                    AppGlobal.showAlertConfirmOnly(mContext, responseMsg, null);
                }
            }
        }
    }

    @Override
    public void onReportPhotoChooseReasonCallback(Photo photo) {
        // Finds the reported photo by key and does nothing when it is already gone.
        int position = getPosByBlogPkey(photo.mPkey);
        if (position >= 0) {
            // The adapter holds this same list, so removeItem takes the row out of mDataset too.
            mAdapter.removeItem(position);
            // After a photo is removed, a header left with no photos under it goes too. That is
            // when the row before it is a header and the row now at the same index is either past
            // the end, the null load-more row or another header.
            if (position > 0 && mDataset.get(position - 1).isHeader &&
                    (position >= mDataset.size() || mDataset.get(position) == null || mDataset.get(position).isHeader)) {
                mAdapter.removeItem(position - 1);
            }
            // When the last row is gone, the whole adapter is redrawn.
            if (mDataset.size() == 0) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void reportedPhoto(boolean canDisplayInAppReportResult ) {
        // Do nothing
    }

    @Override
    public void onNotification(NotificationCenter.Notification notify) {
        switch (notify.getId()) {
            case IMAGE_LIKE_ADDED:
                if (notify.getInfo() instanceof String && mDataset != null) {
                    String photoPkey = (String) notify.getInfo();
                    if (!TextUtils.isEmpty(photoPkey)) {
                        for (Photo photo : mDataset) {
                            if (photo != null && !TextUtils.isEmpty(photo.mPkey) && photo.mPkey.equals(photoPkey)) {
                                // setLikeAndChangeNum updates the flag and count on the same Photo
                                // object the adapter shows.
                                photo.setLikeAndChangeNum(true);
                                break;
                            }
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
