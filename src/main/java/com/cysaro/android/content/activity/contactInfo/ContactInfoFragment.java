/*
 * Shows the contact-exchange listing held in the shared DataLoader cache under one key, and lets
 * the user ask a listed member to exchange one contact type. willBeDisplayed registers the
 * fragment as a loader delegate, drops expired data and fetches the cached DataObject. It then
 * waits for a request already in flight, starts a new request, or renders at once. Each finished
 * load comes back through didDataLoadFininsh to showMemberData, which copies the cached listing
 * into mDataset and redraws the list, empty and tips views. Tapping a contact icon goes through
 * ContactInfoRequest, and its callbacks either mark that row as exchanged or route to a popup, the
 * payment plan screen or SMS verification.
 */
package com.cysaro.android.content.activity.contactInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysaro.android.R;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopupData;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.base.RecyclerViewScrollListener;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.member.ViewProfile.SelfProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.sms.SmsBasicActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.Constant;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.ContactInfoRequest;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.PhoneVerificationRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.Map;

/**
 * Listens to three sources: the shared list loader, contact-exchange requests and
 * phone-verification requests. Loader registration lasts only while the fragment is shown;
 * willBeHidden and onDestroyView both remove it.
 */
public class ContactInfoFragment extends BaseFragment implements DataLoader.DataLoaderDelegate, ContactInfoRequest.Delegate, PhoneVerificationRequest.Delegate {
    /**
     * Set in onAttach and used for every DataLoader lookup. The search button casts it to
     * MainContentActivity, so that button needs that activity as host.
     */
    private Context mContext;

    /* ------------------ View Declarations -------------- */
    private View view;
    private RelativeLayout tipsContainer;
    private TextView tvTipsContent;
    private LinearLayout viewEmpty;
    private TextView tvEmptyDesc;
    private Button btnSearchAgain;
    /**
     * Full-area loading indicator, shown on first load and refresh and hidden by showMemberData or
     * the phone-verification callbacks.
     */
    private LinearLayout progressLayout;
    /**
     * Separate overlay that fades in and out around a single contact-exchange request.
     */
    private LinearLayout progressSubmittingLayout;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /* ------------------ End of View -------------- */

    /* ------------------ Swipe Refresh -------------- */
    private SwipeRefreshLayout swipeRefreshLayout;
    /* ------------------ End of Swipe Refresh -------------- */

    /* ------------------ Adapter -------------- */
    private ArrayList<Member> mDataset = new ArrayList<>();
    /**
     * Created on the first showMemberData call from mDataset and reused afterwards; later changes
     * to mDataset reach the screen only through the notify calls.
     */
    private ContactInfoAdapter mAdapter;
    /**
     * Paging listener whose firstShowTime and isLastPage are copied from the cached DataObject on
     * each render; setLoaded is called after every render so the next page can be requested.
     */
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    /* ------------------ End of Adapter -------------- */

    /* ------------------ Other Values -------------- */
    private boolean mIsViewLoaded = false;
    /* ------------------ End of Other Values -------------- */

    private static final int RequestCode_MemberProfile = 100;
    private static final int RequestCode_PurchaseQuota = 101;

    // Member Data
    private DataObject mDataDict;
    /**
     * Key of this listing in the shared DataLoader, also matched case-insensitively against the
     * key on each loader callback.
     */
    private String mDataKey = "ContactInfoListing";
    /**
     * Allows one contact-exchange request at a time: set when an icon is tapped and cleared again
     * in both the finish and the error callback.
     */
    private boolean isRequesting = false;

    /**
     * Built in initContactInfoList with this fragment as delegate, so its results arrive in the
     * didContactInfoRequest_ callbacks.
     */
    private ContactInfoRequest contactInfoRequest;

    /**
     * Built with this fragment as delegate; its results arrive in the didPhoneVerificationRequest_
     * callbacks, which both hide progressLayout.
     */
    private PhoneVerificationRequest mPhoneVerificationRequest;

    /**
     * Android fragments need a public no-argument constructor so the framework can recreate them;
     * arguments go through newInstance instead.
     */
    public ContactInfoFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enables onCreateOptionsMenu for this fragment; both menu overrides just defer to the
        // superclass.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the shared loader so load callbacks no longer touch views that have
        // been destroyed.
        DataLoader.SharedLoader(mContext).removeDelegate(this);
    }

    /**
     * Stores the index in the arguments bundle, where goToTop reads it back with a default of 0.
     */
    public static ContactInfoFragment newInstance(int index) {
        ContactInfoFragment fragment = new ContactInfoFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.view = inflater.inflate(R.layout.fragment_contact_exchange, container, false);
        // Must run before initContactInfoList, which uses progressLayout and recyclerView straight
        // away.
        this.findViewById();
        this.initContactInfoList(view);

        btnSearchAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainContentActivity) mContext).intentToSearchView();
            }
        });
        // Set last, once views and listeners exist, so a pending willBeDisplayed retry only goes
        // on after setup is complete.
        mIsViewLoaded = true;
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful returns from the profile screen are handled. The position sent at launch
        // comes back in the result, and the -1 default rejects a result without it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode_MemberProfile) {
                Integer position = data.getIntExtra("position", -1);

                if (position >= 0 && position < mDataset.size()) {
                    Member member = mDataset.get(position);
                    // For each contact type, the result may carry a new status under that type's
                    // key. Missing or empty extras are skipped, so a result holding only one type
                    // with "2" changes only that type on the row.
                    for (String contact : Constant.contactArr) {
                        String status = data.getStringExtra(contact);

                        if (!TextUtils.isEmpty(status)) {
                            member.updateContactStatusWWithType(contact, status);
                        }
                    }

                    if (mAdapter != null) {
                        // Redraws the whole list rather than just the one row at that position.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Lookups run against the inflated root, so this must come after view is assigned.
     */
    private void findViewById() {
        this.tipsContainer = view.findViewById(R.id.tipsContainer);
        this.tvTipsContent = view.findViewById(R.id.tvTipsContent);
        this.viewEmpty = view.findViewById(R.id.viewEmpty);
        this.tvEmptyDesc = view.findViewById(R.id.tvEmptyDesc);
        this.btnSearchAgain = view.findViewById(R.id.btnSearchAgain);
        this.recyclerView = view.findViewById(R.id.fragment_recycler_view);
        this.progressLayout = view.findViewById(R.id.progress_layout);
        this.progressSubmittingLayout = view.findViewById(R.id.progress_submitting);
    }

    private void initContactInfoList(View view) {
        // Initial Progress Bar
        this.progressLayout.setVisibility(View.VISIBLE);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getAppCompatActivty());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.contactInfoRequest = new ContactInfoRequest(getAppCompatActivty());
        this.contactInfoRequest.mDelegate = this;
        // verification request code
        this.mPhoneVerificationRequest = new PhoneVerificationRequest(getAppCompatActivty());
        this.mPhoneVerificationRequest.mDelegate = this;

        // onLoadMore does nothing while the cached object is already requesting. Otherwise it
        // appends a null row as a loading footer and asks the loader for the next page; mDataDict
        // must already be set by willBeDisplayed.
        this.mRecyclerViewScrollListener = new RecyclerViewScrollListener(getContext()) {
            @Override
            public void onLoadMore(int current_page, String firstShowTime) {
                // Check if loading
                if (mDataDict.mIsRequesting) {
                    return;
                }

                // The null row is the load-more placeholder: item clicks ignore null members, the
                // preload loops skip it and dismissLoadMoreProgressBar removes it.
                mDataset.add(null);
                mAdapter.notifyItemInserted(mDataset.size() - 1);

                DataLoader.SharedLoader(getContext()).requestContactInfoListingWithKey(mDataKey);
            }

            // Cancels pending preloads, then walks two inclusive index ranges and preloads photo
            // URLs of non-null members. Indices past the end are skipped, so with 10 rows a range
            // of 8..15 preloads only rows 8 and 9.
            @Override
            public void onPreloadLoadMore(int firstPreLoadImageStart, int firstPreLoadImageEnd, int secondPreLoadImageStart, int secondPreLoadImageEnd) {
                // there are two range to preload image
                // 1. the currently viewed image
                // 1 ---[ i start ... i end ]
                GlideHelper.cancelPreloadImage(getContext());
                if (mDataset != null) {
                    for (int i = firstPreLoadImageStart; i <= firstPreLoadImageEnd; i++) {
                        if ((i) < mDataset.size()) {
                            Member member = null;
                            if (mDataset.get(i) != null) {
                                member = mDataset.get(i);
                            }


                            if (member != null) {
                                String profileURL = AppGlobal.getPhotoUrl(member.mPhoto);
                                if (getContext() != null) {
                                    GlideHelper.preloadImage(getContext(), profileURL);

                                }
                            }

                        }
                    }
                    // 2. + preload size
                    // 1 ---[ preload start.... preload end ]
                    for (int i = (secondPreLoadImageStart); i <= (secondPreLoadImageEnd); i++) {
                        if ((i) < mDataset.size()) {
                            Member member = null;
                            if (mDataset.get(i) != null) {
                                member = mDataset.get(i);
                            }

                            if (member != null) {
                                String profileURL = AppGlobal.getPhotoUrl(member.mPhoto);
                                if (getContext() != null) {
                                    GlideHelper.preloadImage(getContext(), profileURL);
                                }
                            }
                        }
                    }
                }
            }
        };
        this.recyclerView.addOnScrollListener(this.mRecyclerViewScrollListener);

        this.swipeRefreshLayout = view.findViewById(R.id.sl);
        this.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When the loader refuses a refresh, only the spinner is stopped. Otherwise the
                // old data is kept for error use before refresh clears it, so this call must come
                // first.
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
        // View not created yet, retry after a short delay
        if (!mIsViewLoaded) {
            // Handler posts to the current thread's looper; the check repeats every 100 ms until
            // onCreateView has finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    willBeDisplayed();
                }
            }, 100);
            return;
        }
        super.willBeDisplayed();
        // Hidden up front; showMemberData decides again whether the empty view should appear.
        this.viewEmpty.setVisibility(View.GONE);
        DataLoader.SharedLoader(mContext).addDelegate(this);

        // 確認資料是否過期
        DataLoader.SharedLoader(mContext).checkAndClearExpriedData(mDataKey);

        // Fetched after the expiry check so stale data is not rendered, and marked as in use.
        this.mDataDict = DataLoader.SharedLoader(mContext).getDataWithKey(mDataKey);
        this.mDataDict.mIsUsing = true;

        // Three cases: a request already in flight just shows progress and waits for
        // didDataLoadFininsh; no data and not the last page starts a request; anything else
        // renders the cached data now.
        if (mDataDict.mIsRequesting) {
            // 正在讀取資料
            this.progressLayout.setVisibility(View.VISIBLE);


        } else if (!mDataDict.mIsLoaded && !mDataDict.mIsLastPage) {
            // 沒有資料
            progressLayout.setVisibility(View.VISIBLE);

            // Request Data
            DataLoader.SharedLoader(mContext).requestContactInfoListingWithKey(mDataKey);

        } else {
            progressLayout.setVisibility(View.GONE);
            this.showMemberData();
        }
    }

    @Override
    public void willBeHidden() {
        // Unregisters from the loader and clears the unread flag on every member, skipping null
        // placeholders, then redraws the list.
        super.willBeHidden();
        if (mContext != null) {
            DataLoader.SharedLoader(mContext).removeDelegate(this);

            if (mDataset != null) {
                for (Member member : mDataset) {
                    if (member == null) {
                        continue;
                    }

                    member.mIsUnreadRecord = false;
                }
            }
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the cached entry, then requests it again; the new data arrives through
     * didDataLoadFininsh, which renders it.
     */
    @Override
    public void refresh() {
        // clear memory data
        DataLoader.SharedLoader(mContext).clearDataWithKey(mDataKey);
        // request data again
        DataLoader.SharedLoader(mContext).requestContactInfoListingWithKey(mDataKey);
    }

    @Override
    public void goToTop() {
        // Reads the index stored by newInstance, 0 when absent; any non-negative index scrolls the
        // list back to its first row.
        Integer index = getArguments().getInt("index", 0);
        if (index >= 0 && recyclerView != null)
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    /**
     * Acts only when the last entry is the null placeholder. notifyItemRemoved gets the size after
     * removal, which is the old last index: with 21 entries, index 20 is removed and 20 is
     * reported.
     */
    private void dismissLoadMoreProgressBar() {
        if (mDataset != null && mAdapter != null && mDataset.size() > 0 && mDataset.get(mDataset.size() - 1) == null) {
            this.mDataset.remove(mDataset.size() - 1);
            mAdapter.notifyItemRemoved(mDataset.size());
        }
    }

    // Show loading progress
    private void showSubmittingProgress() {
        // 200 ms fade-in of the request overlay; hideSubmittingProgress reverses it with the same
        // duration.
        AnimationHelper.animateFadeIn(this.progressSubmittingLayout, 200);
    }

    // Hide loading progress
    private void hideSubmittingProgress() {
        AnimationHelper.animateFadeOut(this.progressSubmittingLayout, 200);
    }

    public void showMemberData() {
        // Until the fragment is attached, the render is retried every 100 ms.
        if (!isAdded()) {
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            showMemberData();
                        }
                    }, 100);
            return;
        }

        // Keeps the paging listener in step with the cache, so it stops asking for pages once the
        // last page is reached.
        mRecyclerViewScrollListener.firstShowTime = mDataDict.mFirstShowTime;
        mRecyclerViewScrollListener.isLastPage = mDataDict.mIsLastPage;
        // Load Data

        // Replace old data with the cached listing
        mDataset.clear();
        // mDataset is rebuilt from the cached listing on every render, so rows appended by
        // load-more are replaced by whatever the cache now holds.
        mDataset.addAll(mDataDict.mListingData);
        // On the first page, for example after a refresh, the list is also scrolled back to its
        // top.
        if (mDataDict.mCurrentPage == 1) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }

        // Looked up again from the loader; the empty message, search button and tips below are
        // read from this object.
        this.mDataDict = DataLoader.SharedLoader(mContext).getDataWithKey(mDataKey);

        // Removes a null left at the end of the copied list, so the empty check below counts real
        // rows only.
        dismissLoadMoreProgressBar();

        if (this.mDataset.size() == 0) {
            viewEmpty.setVisibility(View.VISIBLE);

            // update empty message
            if (!TextUtils.isEmpty(mDataDict.mMessage)) {
                // The server text carries the two characters backslash-n, which are turned into
                // real line breaks here.
                this.tvEmptyDesc.setText(mDataDict.mMessage.replace("\\n", "\n"));
            }

            // show search button
            this.btnSearchAgain.setVisibility((mDataDict.mShowSearchButton) ? View.VISIBLE : View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mDataDict.mTips)) {
            this.tipsContainer.setVisibility(View.GONE);
        } else {
            this.tipsContainer.setVisibility(View.VISIBLE);
            this.tvTipsContent.setText(mDataDict.mTips);
        }

        // The adapter and its click handlers are set up once; later renders only notify it.
        if (mAdapter == null) {
            mAdapter = new ContactInfoAdapter(getContext(), mDataset);
            mAdapter.setOnItemClickListener(new ContactInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Rows are read from the adapter's own list. Null placeholders and blurred
                    // members ignore taps.
                    Member member = mAdapter.mDataset.get(position);
                    if (member == null || member.isBlur) {
                        return;
                    }
                    if (AppGlobal.mMember().mPkey.equals(member.mPkey)) {
                        // 設定Static Cache資料
                        MemberProfileActivity.setTempMemberData(member);
                    } else {
                        MemberProfileActivity.setTempMemberData(member);
                    }

                    // The member's pkey decides the screen: the signed-in member's own pkey opens
                    // SelfProfileActivity, and any other opens MemberProfileActivity.
                    Intent intent = new Intent(view.getContext(), AppGlobal.mMember().mPkey.equals(member.mPkey) ? SelfProfileActivity.class : MemberProfileActivity.class);
                    intent.putExtra("randomKey", member.mRandomKey);
                    intent.putExtra("userKey", member.mPkey);
                    intent.putExtra("position", position);
                    intent.putExtra("comeFrom", "ContactInfoFragment");
                    // Launched for a result so onActivityResult can copy changed contact statuses
                    // back onto the row at the returned position.
                    startActivityForResult(intent, RequestCode_MemberProfile);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }

                @Override
                public void onContactIconClick(View view, String type, int position) {
                    //Contact Request Status 是否請求中
                    if (!isRequesting) {
                        isRequesting = true;
                        Member member = mDataset.get(position);

                        //聯絡資訊交換
                        requestContact(type, member.mRandomKey, position);
                    }
                }
            });

            recyclerView.setAdapter(mAdapter);

        } else {
            mAdapter.notifyDataSetChanged();
        }

        if (mRecyclerViewScrollListener != null) {
            // Lets the scroll listener trigger onLoadMore again after this render.
            mRecyclerViewScrollListener.setLoaded();
        }

        // Dismiss Refresh
        this.swipeRefreshLayout.setRefreshing(false);

        // Hides the first-load indicator whichever path led here.
        this.progressLayout.setVisibility(View.GONE);

    }

    @Override
    public void didDataLoadFail(String requestKey) {

    }

    @Override
    public void didDataLoadFininsh(String requestKey) {
        // The loader is shared, so completions for other keys are ignored.
        if (requestKey.equalsIgnoreCase(mDataKey)) {
            this.showMemberData();
            // show remote data
            if (mRecyclerViewScrollListener != null) {
                // Preloads photos for rows 13 through 13 plus preloadImageSize; the second range
                // is 0..0, so it covers only row 0. Out-of-range indices are skipped, so shorter
                // lists preload less.
                mRecyclerViewScrollListener.onPreloadLoadMore(13, 13 + RecyclerViewScrollListener.preloadImageSize, 0, 0);
            }
        }
    }

    @Override
    public void didDataLoadFail(String requestKey, String message) {

    }

    @Override
    public void didDataLoadRefresh(String requestKey) {
        // Nothing happens once the fragment is detached or the refresh is for another key.
        if (!isAdded()) {
            return;
        }

        if (!requestKey.equalsIgnoreCase(mDataKey)) {
            return;
        }

        // request server data
        getAppCompatActivty().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressLayout.setVisibility(View.VISIBLE);
            }
        });

        refresh();
    }

    /*
    請求聯絡資訊交換
    */
    private void requestContact(String type, String randomKey, int position) {
        // The overlay shown here is hidden again in both the finish and the error callback.
        showSubmittingProgress();
        contactInfoRequest.requestContact(type, randomKey, position);
    }

    @Override
    public void didContactInfoRequest_AskForContactFinishe(String message, String type, int position, int redirectAction, int showPopUpType, ArrayList<PhoneCountryCode> countryCodeArrayList,
                                                           String userCountry, String desc, String smsProvider, PurchaseQuotaPopupData popupOrRedirectData, String iconUrl) {
        // redirect to SMS verification
        if (redirectAction == 3) {
            this.isRequesting = false;
            hideSubmittingProgress();
            intentToSMS(countryCodeArrayList, userCountry, desc, smsProvider, iconUrl);
            return;
        }

        this.isRequesting = false;

        // hide submit progress
        hideSubmittingProgress();

        //Success Message
        message = TextUtils.isEmpty(message) ? getResources().getString(R.string.contact_exchange_request_success) : message;
        AppAlertView alert = new AppAlertView(getAppCompatActivty());
        alert.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
        alert.addMessage(message);
        alert.addButton(getResources().getString(R.string.general_confirm), null);
        alert.show();

        //更新交換聯絡資訊狀態：2交換成功
        mDataset.get(position).updateContactStatusWWithType(type, "2");
        mAdapter.notifyItemChanged(position);

        // Also clears the shared loader's entry under the chat-listing key.
        DataLoader.SharedLoader(getContext()).clearDataWithKey("ChatListing_AllMember");

    }

    @Override
    public void didContactInfoRequest_Error(ContactInfoRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode, int redirectActionType, int showPopUpType, String contactType, int position, int option, String countryCode, boolean canEditCountryCode, ArrayList<PhoneCountryCode> countryCodeArrayList,
                                            String userCountry, String desc, String smsProvider, Map<String, Object> otherData, String iconUrl) {
        // The flag and overlay are reset before any early return, so icon taps work again after
        // every error.
        this.isRequesting = false;

        // hide submit progress
        hideSubmittingProgress();

        // When a forced re-login applies, no further error handling is done here.
        if (GeneralHelper.isForceReLogin(getContext(), errorType, responseCode)) {
            return;
        }

        // popup or redirect handled by helper
        if (PopupOrRedirectHelper.show(getAppCompatActivty(), redirectActionType, showPopUpType, otherData, null)) {
            return;
        }

        //Redirect to Popup Purchase quota
        if (redirectActionType == 1) {
            // open Purchase quota popup
            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View button) {
                    Intent intent = new Intent(getContext(), PaymentPlanActivity.class);
                    intent.putExtra("isPopup", true);
                    intent.putExtra("comeFrom", 3);
                    mContext.startActivity(intent);
                    // open popup animation up to center
                    AnimationHelper.intentDialogAnimation(getAppCompatActivty());
                }
            };

            if (message != null && !message.isEmpty()) {
                AppGlobal.showAlertConfirmOnly(getAppCompatActivty(), message, listener);
            } else {
                listener.onClick(null);
            }
            return;
        } else if (redirectActionType == 3) {
            // redirect to SMS verification
            intentToSMS(countryCodeArrayList, userCountry, desc, smsProvider, iconUrl);
            return;
        }

        //Show general errorMeesage
        AppGlobal.showAlertConfirmOnly(getContext(), AppGlobal.showErrorMeesageWithType(getContext(), message, errorType, this, request, requestType, responseCode), null);
    }

    /**
     * Starts the phone-verification screen with the country list, user country, description,
     * provider and icon. It is started without a result, so its outcome never comes back to this
     * fragment.
     */
    private void intentToSMS(ArrayList<PhoneCountryCode> countryCodeArrayList, String userCoutry,
                             String desc, String smsProvider, String iconUrl) {
        Intent intent = new Intent(getAppCompatActivty(), SmsBasicActivity.class);
        intent.putParcelableArrayListExtra("countryCodeArrayList", countryCodeArrayList);
        intent.putExtra("userCountry", userCoutry);
        intent.putExtra("desc", desc);
        intent.putExtra("function", "VerifyPhone");
        intent.putExtra("provider", smsProvider);
        intent.putExtra("iconURLL", iconUrl);

        startActivity(intent);
    }

    @Override
    public void didPhoneVerificationRequest_VerifyCodeFinished(boolean isSuccess, int errorState, String message) {
        // Hides the loading indicator and shows an alert only when a message came back; the title
        // depends on whether verification succeeded.
        progressLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(message)) {
            AppAlertView alert = new AppAlertView(getAppCompatActivty());
            alert.setTitle(isSuccess ? R.string.sms_code_verify_success_title : R.string.Activity_Msg_Alert_Title);
            alert.addMessage(message);
            alert.addButton(R.string.general_confirm, null);
            alert.show();

        }

    }

    @Override
    public void didPhoneVerificationRequest_Error(PhoneVerificationRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode) {
        progressLayout.setVisibility(View.GONE);

        // A forced re-login ends handling here; otherwise the error goes into a single-button
        // alert.
        if (GeneralHelper.isForceReLogin(getAppCompatActivty(), errorType, responseCode)) {
            return;
        }
        AppGlobal.showAlertConfirmOnly(getAppCompatActivty(), AppGlobal.showErrorMeesageWithType(getAppCompatActivty(), message, errorType, this, request, requestType, responseCode), null);
    }
}
