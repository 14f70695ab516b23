/*
 * Shows the current member's matched members in a two-column staggered grid, fed by a shared
 * DataLoader under one listing key. willBeDisplayed registers the fragment as a loader delegate,
 * clears the cached listing and then waits for a request already in flight, shows the cached data,
 * or starts a new request. didDataLoadFininsh calls showMemberData, which copies the loader's
 * listing into mDataset, updates the adapter and shows or hides a lock overlay. Scrolling to the
 * end, pull-to-refresh and chat push messages all go back through the loader. Taps open a profile,
 * chat or payment screen, and REPORT_USER notifications remove that member from both the grid and
 * the cached listing.
 */
package com.cysaro.android.content.activity.matchedMember;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.base.RecyclerViewScrollListener;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.yesno.YesNoGridAdapter;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.GifDrawableImageViewTarget;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.framework.fcm.MyFcmListenerService;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.YesNoRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Notification.NotificationCenter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Receives three kinds of callback: read-flag and unread-count results from YesNoRequest, load
 * events from DataLoader, and REPORT_USER notifications from NotificationCenter.
 */
public class ChatMatchedMemberListFragment extends BaseFragment implements YesNoRequest.UnreadCountDelegate , DataLoader.DataLoaderDelegate, NotificationCenter.Notifiable {

    // Parent View
    private View view;

    // Data
    private ArrayList<Member> mDataset = new ArrayList<Member>();
    /**
     * Text for the adapter's empty view. showMemberData sets it to the loader's message only when
     * the listing is empty and the message is non-empty, and sets it to blank otherwise.
     */
    private String emptyMsg = "";

    /**
     * Set at the end of onCreateView. willBeDisplayed checks it every 100 ms and does nothing else
     * until it is true, because it needs the inflated view and the recycler.
     */
    private boolean mIsViewLoaded =false;
    /**
     * The loader's state for mDataKey. It is null until willBeDisplayed first runs, and it is read
     * again in showMemberData. The scroll listener and the push listener both read its
     * mIsRequesting flag.
     */
    private DataObject mDataDict;
    /**
     * Key for this listing in the shared DataLoader. Load callbacks that carry any other key are
     * ignored.
     */
    private String mDataKey="ChatListing_MatchedMember";
    /**
     * Built once, on the first showMemberData, around mDataset itself. Later changes to mDataset
     * therefore need only notify calls, not a new adapter.
     */
    private ChatMatchedMemberListAdapter mAdapter;
    private ArrayList<Member> memberArrayList = new ArrayList<>();

    /**
     * Created lazily and reused, so removeGCMListener removes the same object that
     * registerGCMListener added.
     */
    private GCMListener gcmListener;

    /**
     * Blocks a second launch of the chat or payment screen from repeated taps. Both flags are
     * cleared in onCreateView and onResume, which allows one launch each time the user comes back
     * to this screen.
     */
    private boolean intenttoChat,intenttoPayment;

    /**
     * Overlay shown when the loaded listing has mRestrictedView set. A tap on its content opens
     * the payment plan popup.
     */
    private RelativeLayout viewLock;
    private LinearLayout viewLockContent;
    private ImageView ivLock;
    private Context mContext;

    // view
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private YesNoGridAdapter mGridAdapter;
    private RelativeLayout notifyCountLayout;
    /**
     * Created in initChatList with this fragment as its unread delegate. It sends the read flags
     * built by updateBothLikeReadFlag.
     */
    private YesNoRequest mYesNoRequest;
    private View mProgressView;
    /**
     * Looked up in the host activity rather than in this fragment's view, and made visible on each
     * willBeDisplayed.
     */
    private FrameLayout fl_view;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores sectionNumber under "index" in the arguments. goToTop reads it back and scrolls only
     * when it is zero or more.
     */
    public static ChatMatchedMemberListFragment newInstance(int sectionNumber) {
        ChatMatchedMemberListFragment fragment = new ChatMatchedMemberListFragment();
        Bundle args = new Bundle();
        args.putInt("index", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public ChatMatchedMemberListFragment() { }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing both guards here lets the chat or payment screen be opened again after the user
        // returns from it.
        intenttoChat = false;
        intenttoPayment = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_chat_matched_member_list, container, false);
        // mContext is the host activity. It is used for string resources, for Glide and for
        // starting the payment activity from the lock overlay.
        mContext = getAppCompatActivty();

        viewLock = view.findViewById(R.id.viewLock);
        viewLockContent = view.findViewById(R.id.viewLockContent);
        ivLock = view.findViewById(R.id.ivLock);

        intenttoChat = false;
        intenttoPayment = false;

        NotificationCenter.singelton().addObserver(NotificationCenter.NotificationID.REPORT_USER, this);
        // The observer is removed again in onDestroyView.

        /**
         *  Click lock layout to payment plan page
         */
        viewLockContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaymentPlanActivity.class);
                intent.putExtra("isPopup",true);
                // This entry point passes 15 as comeFrom, while the voice tap in onMemberVoice
                // passes 21.
                intent.putExtra("comeFrom",15);
                mContext.startActivity(intent);
                AnimationHelper.intentDialogAnimation(mContext);
            }
        });

        Glide.with(mContext).load(R.drawable.lock).into(new GifDrawableImageViewTarget(ivLock ,1 ,true));

        // initChatList ends with willBeDisplayed. That call still sees mIsViewLoaded as false, so
        // it reposts itself for 100 ms later, after the next line has set the flag.
        initChatList(view);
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

    /**
     * Shows the progress layout, fills in the description and wires up the grid, scroll paging,
     * swipe refresh and YesNoRequest. It then starts the display flow.
     */
    private void initChatList(View view) {

        view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        // Picks the general_he string when the current member's gender, trimmed and lower-cased,
        // equals "female". A null or any other gender picks general_she.
        String genderString = (AppGlobal.mMember().mGender != null && AppGlobal.mMember().mGender.trim().toLowerCase().equals("female")) ? mContext.getResources().getString(R.string.general_he) : mContext.getResources().getString(R.string.general_she);
        String msg = mContext.getResources().getString(R.string.chat_matched_desc, genderString);
        ((TextView)view.findViewById(R.id.tvDesc)).setText(msg);

        // recycler view
        recyclerView = view.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(false);

        // The grid has two vertical columns. goToTop and showMemberData cast the layout manager to
        // StaggeredGridLayoutManager, so changing this type breaks those casts.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2 ,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        mRecyclerViewScrollListener = new RecyclerViewScrollListener(getContext() ,true) {
            @Override
            public void onLoadMore(int showTimes, String firstShowTime) {
                if (mDataDict.mIsRequesting) return; //avoid loading while already loading

                // A null entry is appended as the trailing loading row. showMemberData later
                // replaces mDataset with the loader's listing, and dismissLoadMoreProgressBar
                // drops a trailing null if one is left.
                mDataset.add(null);
                mAdapter.notifyItemInserted(mDataset.size() - 1);
                DataLoader.SharedLoader(getContext()).requestChatListing(mDataKey);
            }

            @Override
            public void onPreloadLoadMore(int topStart, int topEnd, int bottomStart, int bottomEnd) {
                // Negative bounds are clamped to 0, and each index is also checked against
                // mDataset.size(), so any part of a range past the end is skipped. For example,
                // topStart -3 and topEnd 5 preload indices 0 to 5. Null placeholder rows are
                // skipped too.
                if (topStart < 0) topStart = 0;
                if (topEnd < 0) topEnd = 0;
                if (bottomStart < 0) bottomStart = 0;
                if (bottomEnd < 0) bottomEnd = 0;

                // Pending preloads are cancelled first, so only photos in the current window are
                // fetched.
                GlideHelper.cancelPreloadImage(getContext());
                if (mDataset != null) {
                    for (int i = topStart; i <= topEnd; i++) {
                        if (i < mDataset.size() && mDataset.get(i) != null) {
                            String photoUrl = AppGlobal.getPhotoUrl(mDataset.get(i).mPhoto);
                            if (getContext() != null) GlideHelper.preloadImage(getContext(), photoUrl);
                        }
                    }

                    for (int i = bottomStart; i <= bottomEnd; i++) {
                        if (i < mDataset.size() && mDataset.get(i) != null) {
                            String photoUrl = AppGlobal.getPhotoUrl(mDataset.get(i).mPhoto);
                            if (getContext() != null) GlideHelper.preloadImage(getContext(), photoUrl);
                        }
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(mRecyclerViewScrollListener);

        //swipe
        swipeRefreshLayout = view.findViewById(R.id.sl);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When the loader refuses a refresh for this key, the spinner is stopped and
                // nothing is requested.
                if (!DataLoader.SharedLoader(getContext()).canRefresh(mDataKey)) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // This runs before refresh(), which clears the key, so the old listing still
                // exists when it is called.
                DataLoader.SharedLoader(getContext()).keepOldDataForErrorUse(mDataKey);
                refresh();
            }
        });

        mYesNoRequest = new YesNoRequest(getContext());
        // With the delegate set, didYesNoRequest_UpdateReadFlagFinished receives the read-flag
        // result and chains to getUnreadCount.
        mYesNoRequest.mUnreadDelegate = this;

        willBeDisplayed();
    }

    /**
     * Reposts itself every 100 ms until onCreateView has finished. After that it registers this
     * fragment as a loader delegate, clears the key and picks a path from the loader's state.
     */
    public void willBeDisplayed() {
        if (!mIsViewLoaded){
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
        DataLoader.SharedLoader(getContext()).addDelegate(this);

        DataLoader.SharedLoader(getContext()).clearDataWithKey(mDataKey);
        mDataDict =  DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
        mDataDict.mIsUsing = true;

        // There are three cases. If a request is in flight, the progress layout stays visible
        // until didDataLoadFininsh. If the data is loaded or on its last page, it is shown at
        // once. Otherwise a new request starts.
        if (mDataDict.mIsRequesting) {
            view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        } else {
            if (mDataDict.mIsLoaded || mDataDict.mIsLastPage) {
                view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
                showMemberData();
            } else {
                view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
                DataLoader.SharedLoader(getContext()).requestChatListing(mDataKey);
            }
        }

        // getActivity() must be attached here, and the activity layout must contain fl_view.
        fl_view = getActivity().findViewById(R.id.fl_view);
        fl_view.setVisibility(View.VISIBLE);
    }

    /**
     * Stops only the load callbacks. The REPORT_USER observer stays registered until
     * onDestroyView.
     */
    public void willBeHidden() {
        super.willBeHidden();
        DataLoader.SharedLoader(getContext()).removeDelegate(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the delegate here as well covers a view that is destroyed without willBeHidden
        // being called first.
        DataLoader.SharedLoader(getContext()).removeDelegate(this);
        NotificationCenter.singelton().removeObserver(NotificationCenter.NotificationID.REPORT_USER, this);
    }

    @Override
    public void refresh() {
        // Clears the key and requests again. The new listing is shown through didDataLoadFininsh,
        // and only while this fragment is a registered delegate.
        DataLoader.SharedLoader(getContext()).clearDataWithKey(mDataKey);
        DataLoader.SharedLoader(getContext()).requestChatListing(mDataKey);
    }

    @Override
    public void goToTop() {
        // The index comes from the arguments set in newInstance and defaults to 0. Any
        // non-negative value scrolls the grid to its first item.
        int index = getArguments().getInt("index", 0);
        if (index >= 0 && recyclerView != null) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager)recyclerView.getLayoutManager();
            staggeredLayoutManager.scrollToPositionWithOffset(0 ,0);
        }
    }

    /**
     * Removes a trailing null loading row. notifyItemRemoved receives the new size, which equals
     * the old last index: a size of 21 with null at 20 becomes size 20, and position 20 is
     * notified.
     */
    private void dismissLoadMoreProgressBar() {
        if (mDataset != null && mAdapter != null && mDataset.size() > 0) {
            if (mDataset.get(mDataset.size() - 1) == null) {
                mDataset.remove(mDataset.size() - 1);
                mAdapter.notifyItemRemoved(mDataset.size());
            }
        }
    }

    /**
     * Collects every non-null member with mIsbothLikeUnread whose record has not been sent. Each
     * one is marked sent and its pkey joined into one bracketed string: members A and B give
     * [{'pkey':'A'},{'pkey':'B'}]. The flag is set before sending, so later calls skip that
     * member. Nothing is sent when no member qualifies.
     */
    public void updateBothLikeReadFlag() {
        if (mDataset != null && mDataset.size() > 0) {
            String recordID ="";
            for (Member m: mDataset) {
                if (m != null) {
                    if (m.mIsbothLikeUnread && !m.mIsUnreadRecordSent) {
                        if (recordID.length() > 0) recordID +=",";
                        m.mIsUnreadRecordSent = true;
                        recordID += "{'pkey':'" + m.mPkey +"'}";
                    }
                }
            }

            if (recordID.length() > 0) {
                recordID = "[" + recordID + "]";
                mYesNoRequest.updateBothLikeReadFlag(recordID);
            }
        }
    }


    public void registerGCMListener() {
        if (gcmListener == null) {
            this.gcmListener = new GCMListener();
        }

        MyFcmListenerService.addListener(gcmListener);
    }

    public void removeGCMListener() {
        MyFcmListenerService.removeListener(gcmListener);
    }

    @Override
    public void didYesNoRequest_Error(YesNoRequest request, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, Map<String, Object> otherData) {
    }

    @Override
    public void didYesNoRequest_UpdateReadFlagFinished(String message) {
        // Once read flags are updated, unread counts are requested again.
        // didYesNoRequest_UnreadCountFinished does nothing with the result.
        mYesNoRequest.getUnreadCount();
    }

    @Override
    public void didYesNoRequest_UnreadCountFinished(int totalMatchedCount, int unreadLikeMeCount, int unreadMatchedCount, int totalUnreadCount) {

    }

    @Override
    public void onNotification(NotificationCenter.Notification notify) {
        // Compares each pkey, ignoring case, with the notification info's string form. The first
        // match is removed at the same index from both mDataset and mDataDict.mListingData, which
        // relies on the two lists being aligned as showMemberData leaves them.
        if (notify.getId() == NotificationCenter.NotificationID.REPORT_USER) {
            for (int i = 0; i < mDataset.size(); i++) {
                if (mDataset.get(i).mPkey.equalsIgnoreCase(notify.getInfo().toString())) {
                    mDataset.remove(i);
                    mDataDict.mListingData.remove(i);
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Reposts itself every 100 ms until the fragment is attached, because it uses getContext and
     * the inflated view.
     */
    public void showMemberData() {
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

        mDataDict = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
        // Copies the loader's first-show time and last-page flag into the scroll listener before
        // the rows change.
        mRecyclerViewScrollListener.firstShowTime = mDataDict.mFirstShowTime;
        mRecyclerViewScrollListener.isLastPage = mDataDict.mIsLastPage;

        // The old size is kept before the contents are replaced, so only appended rows need to be
        // announced below.
        int currentSize = mDataset.size();
        mDataset.clear();
        mDataset.addAll(mDataDict.mListingData);

        // Page 1 means a fresh listing, so the grid jumps back to its top.
        if (mDataDict.mCurrentPage == 1) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0 ,0);
        }

        if(( mDataset == null || mDataset.size() == 0) && mDataDict.mMessage != null && !mDataDict.mMessage.isEmpty()){
            emptyMsg = mDataDict.mMessage;
        } else{
            emptyMsg = "";
        }

        if(mDataset != null && mDataset.size() != 0 ){
            ((TextView)view.findViewById(R.id.tvDesc)).setVisibility(View.VISIBLE);
        } else{
            ((TextView)view.findViewById(R.id.tvDesc)).setVisibility(View.GONE);
        }


        dismissLoadMoreProgressBar();
        updateBothLikeReadFlag();

        if (mAdapter == null) {
            mAdapter = new ChatMatchedMemberListAdapter(getContext(), mDataset ,"4");
            mAdapter.setDelegateListener(new ChatMatchedMemberListAdapter.Delegate() {
                @Override
                public void setEmptyViewContent(View empyView) {
                    TextView textView = (TextView)empyView;
                    textView.setText(emptyMsg);
                }

                @Override
                public void onItemClick(View view, int postion) {
                    // The member object goes to the profile screen through a static setter. The
                    // key, random key and position go as intent extras.
                    MemberProfileActivity.setTempMemberData(mAdapter.mDataset.get(postion));
                    Intent intent = new Intent(view.getContext(), MemberProfileActivity.class);
                    intent.putExtra("randomKey", mAdapter.mDataset.get(postion).mRandomKey);
                    intent.putExtra("userKey", mAdapter.mDataset.get(postion).mPkey);
                    intent.putExtra("position", postion);
                    view.getContext().startActivity(intent);

                }

                @Override
                public void onItemLongClick(View view, int postion) {

                }

                @Override
                public void onMemberVoice(int postion) {
                    // A member whose chat cannot be viewed opens the payment popup with comeFrom
                    // 21. Any other member opens chat detail through the activity's
                    // startActivityForResult with request code 0, so the host activity receives
                    // the result.
                    if(!mDataset.get(postion).canViewChat){
                        if(!intenttoPayment){
                            intenttoPayment = true;
                            Intent intent = new Intent(view.getContext(), PaymentPlanActivity.class);
                            intent.putExtra("isPopup",true);
                            intent.putExtra("comeFrom",21);
                            startActivity(intent);
                            AnimationHelper.intentDialogAnimation(view.getContext());
                        }
                    } else if(!intenttoChat){
                        intenttoChat = true;
                        Intent intent = new Intent(getActivity(), ChatDetailActivity.class);
                        intent.putExtra("memberKey", mDataset.get(postion).mPkey);
                        intent.putExtra("memberPhoto", mDataset.get(postion).mPhoto);
                        intent.putExtra("memberName", mDataset.get(postion).mName);
                        intent.putExtra("memberAge", mDataset.get(postion).mAge);
                        intent.putExtra("memberLocation", mDataset.get(postion).mLocation);
                        intent.putExtra("randomKey", mDataset.get(postion).mRandomKey);
                        getActivity().startActivityForResult(intent ,0);
                    }
                }
            });
            recyclerView.setAdapter(mAdapter);
        } else {
            try {
                // Assumes the new listing is the old one plus appended items, so only the tail
                // from currentSize is announced. If the listing did not grow (refresh, removal),
                // everything is redrawn instead. For example, 20 items growing to 30 notifies
                // positions 20–29.
                if (mDataset.size() > currentSize) {
                    mAdapter.notifyItemRangeInserted(currentSize, mDataset.size() - currentSize);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any exception thrown by the range notify falls back to a full redraw.
                mAdapter.notifyDataSetChanged();
            }
        }

        if (mRecyclerViewScrollListener != null) mRecyclerViewScrollListener.setLoaded();
        // The refresh spinner and the progress layout are cleared after every show, whether the
        // data came from paging, refresh or first load.
        swipeRefreshLayout.setRefreshing(false);
        view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
        // The lock overlay follows the loader's mRestrictedView flag on every show, so it can
        // appear or disappear after a refresh.
        if(mDataDict.mRestrictedView){
            showLockView();
        } else{
            hideLockView();
        }
    }


    /**
     * Acts only for this listing's key. After showing the data it preloads photos at positions 13
     * to 13 plus preloadImageSize. The bottom range of 0 to 0 still covers position 0.
     */
    public void didDataLoadFininsh(String key) {
        if (key.equalsIgnoreCase(mDataKey)) {
            showMemberData();
            if (mRecyclerViewScrollListener != null) mRecyclerViewScrollListener.onPreloadLoadMore(13, 13 +RecyclerViewScrollListener.preloadImageSize, 0, 0);
        }

    }

    /**
     * The single-argument failure callback is ignored.
     */
    public void didDataLoadFail(String key) {

    }

    /**
     * With a non-empty message, shows a confirm-only alert whose button finishes the host
     * activity. A null or empty message does nothing.
     */
    public void didDataLoadFail(String key ,String msg) {
        if (!TextUtils.isEmpty(msg)){
            AppGlobal.showAlertConfirmOnly(getContext() ,msg ,(v) -> {
                getActivity().finish();
            });
        }
    }

    /**
     * Acts only while attached and for this key. It posts the notification loading text and the
     * progress layout to the UI thread, then calls refresh on the calling thread.
     */
    public void didDataLoadRefresh(String key) {
        if (isAdded()) {
            if (key.equalsIgnoreCase(mDataKey)) {
                getAppCompatActivty().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // show the loading state while the list reloads after a notification
                        ((TextView) view.findViewById(R.id.tvLoadingMsg)).setText(getResources().getString(R.string.base_string_received_notificaiton));
                        view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);


                    }
                });
                refresh();
            }
        }
    }

    /**
     * Reacts only to messages that carry an isChatNotification key while no request is in flight.
     * It passes the same literal that mDataKey holds, and it needs mDataDict to have been set by
     * willBeDisplayed.
     */
    class GCMListener implements MyFcmListenerService.PlayServiceGCMReceiverListener {

        @Override
        public void didPlayServiceReceiverReceiveMessage(Bundle data) {
            if (data.containsKey("isChatNotification") && !mDataDict.mIsRequesting) {
                didDataLoadRefresh("ChatListing_MatchedMember");
            }
        }
    }

    private void showLockView(){
        viewLock.setVisibility(RelativeLayout.VISIBLE);
    }

    private void hideLockView(){
        viewLock.setVisibility(RelativeLayout.GONE);
    }
}
