/*
 * Shows one chat listing that the shared DataLoader holds under mDataKey. willBeDisplayed
 * registers this fragment as a delegate and then waits for, uses or requests the data.
 * didDataLoadFininsh leads to showMemberData, which copies the listing into mDataset, or into
 * mEmptyDataset when the server marks it empty. updateEmptyView then chooses between the list and
 * an empty layout. Reaching the end of the list appends a null placeholder and requests the next
 * page. Chat-screen results go either to the listener or to UpdateChatMember.
 */
package com.cysaro.android.content.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.base.RecyclerViewScrollListener;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.userbcchat.UserBCChatActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.BadgeReloadHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.UserBCChat;
import com.cysaro.android.request.DataLoader;

import java.util.ArrayList;

/**
 * One page of the chat list (all messages or dating messages), fed by DataLoader under mDataKey.
 * An empty "all" list shows the suggested members the server sends with it, with a button to greet
 * them all (UserBCChatActivity) and one to go and find members.
 */
public class ChatMemberListFragment extends BaseFragment implements DataLoader.DataLoaderDelegate {

    /**
     * This request code and the next one let onActivityResult tell a chat screen's result from a
     * greeting screen's result.
     */
    private static final int REQUEST_CODE_CHAT_DETAIL = 1001;
    private static final int REQUEST_CODE_SEND_BC_MSG = 1002;

    /**
     * When a listener is set, onActivityResult hands the chat result to it and does not call
     * UpdateChatMember itself. The last argument receives the member key.
     */
    public interface OnUpdateMemberListSetListener {
        void onUpdateMemberListSet(int requestCode, int resultCode, Intent intent, String itemAction, String oherListIndex);
    }

    public View view;
    /**
     * This is only the default. onCreateView replaces it with the "dataKey" argument, which
     * survives recreation.
     */
    public String mDataKey = DataLoader.kType_ChatListing_AllMember;

    // set by ChatSelectFragment from its UserBCChatRequest.checkHasRight (3: success, 4: fail)
    public int checkRightApiStatus = 1;
    /**
     * The flag only matters when checkRightApiStatus is 3. Under any other status it never hides
     * the send button.
     */
    public boolean isHasUserBCChatRight = false;
    public String checkRightApiMessage;

    private Context mContext;
    private OnUpdateMemberListSetListener mOnUpdateMemberListSetListener;
    private DataObject mDataDict;
    private ArrayList<Member> mDataset = new ArrayList<>();
    private ArrayList<Member> mEmptyDataset = new ArrayList<>();
    /**
     * mIsViewLoaded guards every path that touches views: it is false before onCreateView finishes
     * and after onDestroyView. mIsDisplayed decides whether a redraw writes the parent's tip.
     */
    private boolean mIsViewLoaded = false;
    private boolean mIsDisplayed = false;
    /**
     * Blocks a second ChatDetailActivity when the user double-taps. It is cleared on resume and
     * when the chat result arrives.
     */
    private boolean intentToChat = false;

    private RecyclerView recyclerView, chatMemberEmptyRecyclerView;
    private ChatMemberListAdapter mAdapter;
    private ChatMemberEmptyAdapter mEmptyAdapter;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout rlEmptyView, rlDatingEmptyView;
    private AppCompatButton btnAction, btnSendMsg;

    public static ChatMemberListFragment newInstance(int index, String dataKey) {
        ChatMemberListFragment fragment = new ChatMemberListFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("dataKey", dataKey);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnUpdateMemberListSetListener(OnUpdateMemberListSetListener listener) {
        mOnUpdateMemberListSetListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen re-enables the taps that openChat blocked, even when no
        // result arrives.
        intentToChat = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_member_list, container, false);
        if (getArguments() != null) {
            mDataKey = getArguments().getString("dataKey", mDataKey);
        }

        rlEmptyView = view.findViewById(R.id.rlEmptyView);
        rlDatingEmptyView = view.findViewById(R.id.rlDatingEmptyView);
        ((TextView) view.findViewById(R.id.tvEmptyTitle)).setText(R.string.chat_list_empty_title);
        ((TextView) view.findViewById(R.id.tvEmptyDesc)).setText(R.string.chat_list_empty_desc);
        ((TextView) view.findViewById(R.id.tvContent)).setText(R.string.chat_list_dating_empty);

        btnAction = view.findViewById(R.id.btnAction);
        btnAction.setText(R.string.chat_list_empty_find);
        btnAction.setOnClickListener(v -> {
            if (MainContentActivity.sMainContentActivity != null) {
                MainContentActivity.sMainContentActivity.changeFunction(MainContentActivity.Tab_YesNo);
            }
        });
        btnSendMsg = view.findViewById(R.id.btnSendMsg);
        btnSendMsg.setText(R.string.chat_list_empty_send);
        btnSendMsg.setOnClickListener(v -> sendMsgToEmptyListMembers());

        recyclerView = view.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewScrollListener = new RecyclerViewScrollListener(mContext) {
            @Override
            public void onLoadMore(int page, String firstShowTime) {
                // No request is made before data is tracked or while one is running. This also
                // keeps a second placeholder row from being added.
                if (mDataDict == null || mDataDict.mIsRequesting) return;
                // a null row is the load-more placeholder, removed when the page arrives
                mDataset.add(null);
                mAdapter.notifyItemInserted(mDataset.size() - 1);
                // The new page is reported through didDataLoadFininsh. showMemberData then
                // rebuilds mDataset from the listing, and that drops this null row.
                DataLoader.SharedLoader(mContext).requestChatListing(mDataKey);
            }

            @Override
            public void onPreloadLoadMore(int topStart, int topEnd, int bottomStart, int bottomEnd) {
            }
        };
        recyclerView.addOnScrollListener(mRecyclerViewScrollListener);

        chatMemberEmptyRecyclerView = view.findViewById(R.id.chatMemberEmptyRecyclerView);
        // Suggested members are shown three to a row.
        chatMemberEmptyRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        swipeRefreshLayout = view.findViewById(R.id.sl);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // When the loader refuses a refresh, no request is sent, so the spinner has to be
            // stopped here.
            if (!DataLoader.SharedLoader(mContext).canRefresh(mDataKey)) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // This must run before refresh(), because refresh clears the data held under mDataKey.
            DataLoader.SharedLoader(mContext).keepOldDataForErrorUse(mDataKey);
            refresh();
        });

        // At this point mDataDict is still null, so nothing counts as empty. The list is visible
        // and every empty view, button and suggestion grid is hidden.
        updateEmptyView();
        mIsViewLoaded = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Load notices stop reaching a fragment whose views are gone. The adapters are nulled so
        // that showMemberData attaches new ones to the next view.
        DataLoader.SharedLoader(mContext).removeDelegate(this);
        mIsViewLoaded = false;
        mAdapter = null;
        mEmptyAdapter = null;
    }

    @Override
    public void willBeDisplayed() {
        // ChatSelectFragment may call this before the pager has created the view
        if (!mIsViewLoaded) {
            // Retries every 100 ms on the calling thread's looper until onCreateView has set
            // mIsViewLoaded.
            new Handler().postDelayed(this::willBeDisplayed, 100);
            return;
        }
        super.willBeDisplayed();
        mIsDisplayed = true;
        DataLoader.SharedLoader(mContext).addDelegate(this);
        DataObject data = DataLoader.SharedLoader(mContext).getDataWithKey(mDataKey);
        // The flag is cleared before the reload is started, so the next display does not reload
        // again.
        if (data.mReloadNow) {
            data.mReloadNow = false;
            DataLoader.SharedLoader(mContext).reloadDataWithKey(mContext, mDataKey);
        }
        mDataDict = DataLoader.SharedLoader(mContext).getDataWithKey(mDataKey);
        mDataDict.mIsUsing = true;

        // There are three cases. If a request is in flight, the progress view shows until
        // didDataLoadFininsh. If the data is loaded or already at its last page, it is drawn at
        // once. Otherwise the progress view shows and the first page is requested.
        if (mDataDict.mIsRequesting) {
            showProgress(true);
        } else if (mDataDict.mIsLoaded || mDataDict.mIsLastPage) {
            showMemberData();
        } else {
            showProgress(true);
            DataLoader.SharedLoader(mContext).requestChatListing(mDataKey);
        }
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        mIsDisplayed = false;
        // Before the view exists, willBeDisplayed has not added the delegate yet, so there is
        // nothing to remove.
        if (mIsViewLoaded) {
            DataLoader.SharedLoader(mContext).removeDelegate(this);
        }
    }

    @Override
    public void refresh() {
        // mContext is set in onAttach, so a call before attach does nothing.
        if (mContext == null) return;
        // The stored listing is cleared before the request. The new data reaches the screen
        // through didDataLoadFininsh.
        DataLoader.SharedLoader(mContext).clearDataWithKey(mDataKey);
        DataLoader.SharedLoader(mContext).requestChatListing(mDataKey);
    }

    /**
     * Redraws the list from the data the loader already holds.
     */
    public void refreshList() {
        if (mIsViewLoaded && mDataDict != null) {
            showMemberData();
        }
    }

    public void readAllData() {
        // mDataset holds the same Member objects as the loader's listing, so marking them read
        // here also changes what the loader holds. Null placeholders are skipped.
        for (Member member : mDataset) {
            if (member != null) {
                member.unreadEmailNum = 0;
                member.isRead = true;
            }
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public void UpdateChatDataImmediately() {
        refresh();
    }

    @Override
    public void goToTop() {
        // The cast holds because onCreateView always installs a LinearLayoutManager.
        if (recyclerView != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Applies a ChatDetailActivity result ("UpdateMemberListLatestMsg" or "RemoveConversation")
     * to the row of the member whose pkey is memberKey, if this list has one.
     */
    public void UpdateChatMember(Intent intent, String itemAction, String memberKey) {
        if (intent == null || mDataDict == null || TextUtils.isEmpty(memberKey)) return;
        // The key is matched against mPkey ignoring case, and only the first match is used.
        int position = -1;
        for (int i = 0; i < mDataset.size(); i++) {
            if (mDataset.get(i) != null && memberKey.equalsIgnoreCase(mDataset.get(i).mPkey)) {
                position = i;
                break;
            }
        }
        if (position < 0) return;

        Member member = mDataset.get(position);
        // itemAction must match exactly, case included. Any other action, including the "" that
        // onActivityResult passes for a missing extra, returns before any redraw.
        if (itemAction.equals("RemoveConversation")) {
            mDataset.remove(position);
            // The member is also removed from the loader's listing, so the next showMemberData
            // does not bring the row back.
            mDataDict.mListingData.remove(member);
        } else if (itemAction.equals("UpdateMemberListLatestMsg")) {
            member.latestMessage = intent.getStringExtra("latestMessage");
            member.isHideLatestMessage = intent.getBooleanExtra("latestMessageHide", false);
            if (intent.getStringExtra("latestType") != null) member.mChatMessageType = intent.getStringExtra("latestType");
            member.msgDateTimeText = intent.getStringExtra("msgDateTimeText");
            member.msgTimeText = intent.getStringExtra("msgTimeText");
            member.mIsBlocked = intent.getBooleanExtra("isBlocked", false);
            member.unreadEmailNum = 0;
            member.isRead = true;
            // a conversation with a new message moves to the top
            if (intent.getBooleanExtra("msgAdded", false) && position > 0) {
                mDataset.remove(position);
                mDataset.add(0, member);
                // The loader's listing is reordered the same way, so the next showMemberData copy
                // still puts this member first.
                mDataDict.mListingData.remove(member);
                mDataDict.mListingData.add(0, member);
            }
        } else {
            return;
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        // A removal can leave the list empty, which switches the screen to the empty layout.
        updateEmptyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEND_BC_MSG) {
            // A greeting result returns here, so the chat-detail handling below never runs for it.
            if (resultCode == Activity.RESULT_OK) refresh();
            return;
        }
        if (requestCode != REQUEST_CODE_CHAT_DETAIL) return;
        intentToChat = false;
        // The badge reload is requested for every chat result, before the result code and data are
        // checked.
        BadgeReloadHelper.SharedHelper(mContext).setReloadNow();
        if (resultCode != Activity.RESULT_OK || data == null) return;

        // A missing extra becomes an empty string. UpdateChatMember then returns early on an empty
        // key, and an empty action matches nothing.
        String action = data.getStringExtra("action") != null ? data.getStringExtra("action") : "";
        String memberKey = data.getStringExtra("memberKey") != null ? data.getStringExtra("memberKey") : "";
        if (mOnUpdateMemberListSetListener != null) {
            // ChatSelectFragment updates both of its lists
            mOnUpdateMemberListSetListener.onUpdateMemberListSet(requestCode, resultCode, data, action, memberKey);
        } else {
            UpdateChatMember(data, action, memberKey);
        }
    }

    private void showMemberData() {
        // The redraw waits until the fragment is attached and its view is built, retrying every
        // 100 ms.
        if (!isAdded() || !mIsViewLoaded) {
            new Handler().postDelayed(this::showMemberData, 100);
            return;
        }
        mDataDict = DataLoader.SharedLoader(mContext).getDataWithKey(mDataKey);
        // Each redraw copies the loader's first-show time and last-page flag into the scroll
        // listener.
        mRecyclerViewScrollListener.firstShowTime = mDataDict.mFirstShowTime;
        mRecyclerViewScrollListener.isLastPage = mDataDict.mIsLastPage;

        // Both lists are rebuilt from scratch, which also drops any null placeholder that
        // onLoadMore added.
        mDataset.clear();
        mEmptyDataset.clear();
        // with no conversation the listing holds the members suggested for the empty view
        if (mDataDict.mIsEmptyList) {
            // The dating list never fills mEmptyDataset. Its empty layout therefore never shows
            // the suggestion grid or the send button.
            if (!mDataKey.equals(DataLoader.kType_ChatListing_DatingMember)) mEmptyDataset.addAll(mDataDict.mListingData);
        } else {
            mDataset.addAll(mDataDict.mListingData);
        }

        // After each onCreateView the adapters are null again (onDestroyView clears them), so the
        // first redraw creates and attaches new ones.
        if (mAdapter == null) {
            mAdapter = new ChatMemberListAdapter();
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        if (mEmptyAdapter == null) {
            mEmptyAdapter = new ChatMemberEmptyAdapter();
            chatMemberEmptyRecyclerView.setAdapter(mEmptyAdapter);
        } else {
            mEmptyAdapter.notifyDataSetChanged();
        }
        updateEmptyView();

        // Only the page on screen sets the tip, in the ChatSelectFragment it finds among the
        // fragments of its own fragment manager.
        if (mIsDisplayed) {
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof ChatSelectFragment) {
                    ((ChatSelectFragment) fragment).setTip(mDataDict.mTips, mDataDict.mTipsIcon, mContext);
                }
            }
        }

        // The pull-to-refresh spinner and the progress view are cleared here, however the load was
        // started.
        mRecyclerViewScrollListener.setLoaded();
        swipeRefreshLayout.setRefreshing(false);
        showProgress(false);
    }

    private void updateEmptyView() {
        // nothing counts as empty before the first page is in
        boolean isEmpty = mDataset.isEmpty() && mDataDict != null && (mDataDict.mIsLoaded || mDataDict.mIsLastPage);
        boolean isDatingList = mDataKey.equals(DataLoader.kType_ChatListing_DatingMember);
        // The two empty layouts are exclusive: rlEmptyView is for the all list and
        // rlDatingEmptyView is for the dating list.
        int allEmpty = isEmpty && !isDatingList ? View.VISIBLE : View.GONE;
        int datingEmpty = isEmpty && isDatingList ? View.VISIBLE : View.GONE;
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        rlEmptyView.setVisibility(allEmpty);
        view.findViewById(R.id.tvEmptyTitle).setVisibility(allEmpty);
        view.findViewById(R.id.tvEmptyDesc).setVisibility(allEmpty);
        rlDatingEmptyView.setVisibility(datingEmpty);
        view.findViewById(R.id.tvContent).setVisibility(datingEmpty);
        view.findViewById(R.id.ivEmptyLogo).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        btnAction.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        chatMemberEmptyRecyclerView.setVisibility(isEmpty && !mEmptyDataset.isEmpty() ? View.VISIBLE : View.GONE);
        // greeting needs the broadcast chat right; a failed check shows its message on tap
        boolean noRight = checkRightApiStatus == 3 && !isHasUserBCChatRight;
        // Example: status 3 without the right hides the button. Status 1 (not yet checked) or 4
        // keeps it visible, so a tap under 4 can show the alert.
        btnSendMsg.setVisibility(isEmpty && !mEmptyDataset.isEmpty() && !noRight ? View.VISIBLE : View.GONE);
    }

    // ChatSelectFragment shows this page's progress_layout while it reloads the lists
    private void showProgress(boolean show) {
        // progress_layout is looked up on every call, and the call does nothing when it is absent.
        View progressView = view.findViewById(R.id.progress_layout);
        if (progressView != null) progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void sendMsgToEmptyListMembers() {
        // Status 4 shows the server's message from checkRightApiMessage instead of opening the
        // greeting screen. Every other status goes on.
        if (checkRightApiStatus == 4) {
            AppGlobal.showAlertConfirmOnly(mContext, checkRightApiMessage, null);
            return;
        }
        ArrayList<String> randomKeys = new ArrayList<>();
        for (Member member : mEmptyDataset) {
            randomKeys.add(member.mRandomKey);
        }
        Intent intent = new Intent(mContext, UserBCChatActivity.class);
        intent.putExtra("comeFrom", String.valueOf(UserBCChat.FROM_MEMBER_LIST));
        // The keys travel as one comma-joined string. For example, keys a, b and c are sent as
        // "a,b,c".
        intent.putExtra("randomKeys", TextUtils.join(",", randomKeys));
        startActivityForResult(intent, REQUEST_CODE_SEND_BC_MSG);
        AnimationHelper.intentDialogAnimation(mContext);
    }

    private void openChat(Member member) {
        // While a chat is opening, further taps return here, so a double tap opens only one
        // ChatDetailActivity.
        if (intentToChat) return;
        intentToChat = true;
        // The shared Member is marked read before the screen opens, so the row shows as read when
        // the list redraws.
        member.unreadEmailNum = 0;
        member.isRead = true;
        Intent intent = new Intent(mContext, ChatDetailActivity.class);
        intent.putExtra("memberKey", member.mPkey);
        intent.putExtra("memberPhoto", member.mPhoto);
        intent.putExtra("memberName", member.mName);
        intent.putExtra("memberAge", member.mAge);
        intent.putExtra("memberLocation", member.mLocation);
        intent.putExtra("randomKey", member.mRandomKey);
        intent.putExtra("isBlocked", member.mIsBlocked);
        startActivityForResult(intent, REQUEST_CODE_CHAT_DETAIL);
    }

    private void openProfile(Member member) {
        // The member is handed to the profile screen through its static setter, in addition to the
        // keys in the intent.
        MemberProfileActivity.setTempMemberData(member);
        Intent intent = new Intent(mContext, MemberProfileActivity.class);
        intent.putExtra("randomKey", member.mRandomKey);
        intent.putExtra("userKey", member.mPkey);
        startActivity(intent);
    }

    private void loadCirclePhoto(Member member, ImageView imageView) {
        Glide.with(mContext).load(AppGlobal.getPhotoUrl(member.mPhoto))
                .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                .circleCrop().into(imageView);
    }

    @Override
    public void didDataLoadFininsh(String key) {
        // Notices for other keys are ignored, and keys are compared ignoring case.
        if (key.equalsIgnoreCase(mDataKey)) {
            showMemberData();
        }
    }

    @Override
    public void didDataLoadFail(String key) {
        // A failure only stops the spinners; the list keeps whatever it already showed.
        if (key.equalsIgnoreCase(mDataKey) && mIsViewLoaded) {
            swipeRefreshLayout.setRefreshing(false);
            showProgress(false);
        }
    }

    @Override
    public void didDataLoadFail(String key, String errorMsg) {
        // The error text is dropped, and the failure is handled the same way as the plain one.
        didDataLoadFail(key);
    }

    @Override
    public void didDataLoadRefresh(String key) {
        // ChatSelectFragment reloads both lists on a refresh notice
    }

    /**
     * Reads the fragment's mDataset directly, so every change to that list needs a notify call on
     * this adapter.
     */
    private class ChatMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int VIEW_LOAD = 0;
        private final int VIEW_ITEM = 1;
        private final int VIEW_SUPER_MSG = 2;

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView memberName, tvMessage, tvMsgDateTime, tvUnreadNum;
            ImageView memberPhoto, ivMatched, ivPhotoMessage, ivStickerMsg, ivVoiceMessage, ivTopMsg;

            ItemViewHolder(View v) {
                super(v);
                memberName = v.findViewById(R.id.member_name);
                memberPhoto = v.findViewById(R.id.member_photo);
                tvMessage = v.findViewById(R.id.tvMessage);
                tvMsgDateTime = v.findViewById(R.id.tvMsgDateTime);
                tvUnreadNum = v.findViewById(R.id.tvUnreadNum);
                ivMatched = v.findViewById(R.id.ivMatched);
                ivPhotoMessage = v.findViewById(R.id.ivPhotoMessage);
                ivStickerMsg = v.findViewById(R.id.ivStickerMsg);
                ivVoiceMessage = v.findViewById(R.id.ivVoiceMessage);
                ivTopMsg = v.findViewById(R.id.ivTopMsg);
            }
        }

        @Override
        public int getItemViewType(int position) {
            Member member = mDataset.get(position);
            if (member == null) return VIEW_LOAD;
            // Greeting rows use their own layout. Both layouts bind through ItemViewHolder, and
            // any field missing from a layout stays null.
            return member.mIsSuperMsg ? VIEW_SUPER_MSG : VIEW_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == VIEW_LOAD) {
                // A bare holder is enough for the placeholder, because onBindViewHolder skips it.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.view_progressbar_on_load_more, parent, false)) {};
            }
            int layout = viewType == VIEW_SUPER_MSG ? R.layout.item_chat_member_list_super_msg : R.layout.item_chat_member_list;
            return new ItemViewHolder(inflater.inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (!(viewHolder instanceof ItemViewHolder)) return;
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final Member member = mDataset.get(position);

            holder.memberName.setText(member.mName);
            loadCirclePhoto(member, holder.memberPhoto);
            holder.memberPhoto.setOnClickListener(v -> openProfile(member));
            holder.itemView.setOnClickListener(v -> openChat(member));

            String type = member.mChatMessageType != null ? member.mChatMessageType : "";
            // A hidden latest message shows as empty text; the view itself stays visible.
            holder.tvMessage.setText(member.isHideLatestMessage ? "" : member.latestMessage);
            holder.ivPhotoMessage.setVisibility(type.equalsIgnoreCase("image") ? View.VISIBLE : View.GONE);
            holder.ivStickerMsg.setVisibility(type.equalsIgnoreCase("sticker") ? View.VISIBLE : View.GONE);
            // the greeting (super message) row has no voice or pinned icon
            if (holder.ivVoiceMessage != null) {
                holder.ivVoiceMessage.setVisibility(type.equalsIgnoreCase("audio") ? View.VISIBLE : View.GONE);
            }
            // msgTimeText is used when it is non-empty. Otherwise msgDateTimeText is used, which
            // shows as empty if null.
            holder.tvMsgDateTime.setText(!TextUtils.isEmpty(member.msgTimeText) ? member.msgTimeText : member.msgDateTimeText);
            holder.tvUnreadNum.setVisibility(member.unreadEmailNum > 0 ? View.VISIBLE : View.GONE);
            holder.tvUnreadNum.setText(String.valueOf(member.unreadEmailNum));
            // The matched icon needs both mIsLiked and mIsLikedMe.
            holder.ivMatched.setVisibility(member.mIsLiked && member.mIsLikedMe ? View.VISIBLE : View.GONE);
            if (holder.ivTopMsg != null) {
                // showAtTop is a string flag, and only "1" counts as pinned.
                boolean atTop = "1".equals(member.showAtTop);
                holder.ivTopMsg.setVisibility(atTop ? View.VISIBLE : View.GONE);
                if (atTop && !TextUtils.isEmpty(member.topMsgIcon)) {
                    Glide.with(mContext).load(AppGlobal.getPhotoUrl(member.topMsgIcon)).into(holder.ivTopMsg);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mDataset.size();
        }
    }

    /**
     * Shows the suggested members under the empty layout. A tap opens the profile, not a chat.
     */
    private class ChatMemberEmptyAdapter extends RecyclerView.Adapter<ChatMemberEmptyAdapter.ViewHolder> {
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView memberName;
            ImageView memberPhoto;

            ViewHolder(View v) {
                super(v);
                memberName = v.findViewById(R.id.member_name);
                memberPhoto = v.findViewById(R.id.member_photo);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_member_empty, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final Member member = mEmptyDataset.get(position);
            holder.memberName.setText(member.mName);
            loadCirclePhoto(member, holder.memberPhoto);
            holder.itemView.setOnClickListener(v -> openProfile(member));
        }

        @Override
        public int getItemCount() {
            return mEmptyDataset.size();
        }
    }
}
