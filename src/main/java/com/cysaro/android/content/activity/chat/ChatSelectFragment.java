/*
 * Hosts the chat list screen: a pager with an all-messages list and, unless the stored
 * "hideDatingMsg" preference is set, a dating-messages list, switched by a selector strip whose
 * indicator follows the swipe. The chat-right check is started in onCreate, and its outcome is
 * copied into every list, both those built before the answer and those restored later. Visibility
 * calls (willBeDisplayed, willBeHidden, refresh) fan out to the child lists, and data-loader and
 * badge callbacks update the lists and the unread dot on the dating tab. A tappable tip banner
 * opens the payment plan screen once per resume.
 */
package com.cysaro.android.content.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.base.RecyclerViewScrollListener;
import et.android.library.customview.SelectorView.SelectorContentView;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.BadgeReloadHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.framework.fcm.MyFcmListenerService;
import com.cysaro.android.request.ChatRequest;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.SMSVerifyInfo;
import com.cysaro.android.request.UserBCChatRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.List;

public class ChatSelectFragment extends BaseFragment implements BadgeReloadHelper.BadgeReloadHelperDelegate,
		UserBCChatRequest.CheckHasRightDelegate, DataLoader.DataLoaderDelegate {


	public ViewPager mViewPager;
	private RelativeLayout ry_selectorView;
	private SelectorContentView selectorView;

	/**
	 * The dating list stays null when the dating tab is hidden, which is why most callers
	 * null-check it but not the all-messages list.
	 */
	private ChatMemberListFragment chatMemberListAllMsg, chatMemberListDatingMsg;

	private ViewPagerAdapter adapter;

	/**
	 * Set by the adapter's setPrimaryItem to the page the pager currently shows;
	 * UpdateChatDataImmediately is a no-op until the first page is set.
	 */
	private ChatMemberListFragment currentFragment;

	private RecyclerViewScrollListener mRecyclerViewScrollListener;

	private GCMListener gcmListener;

	private RecyclerView.LayoutManager layoutManager;
	private ArrayList<Member> mDataset = new ArrayList<Member>();

	private ChatRequest mChatRequest;

	private SwipeRefreshLayout swipeRefreshLayout;
	private boolean isRefreshing = false;

	private boolean isHasUserBCChatRight = false;
	private UserBCChatRequest mUserBCChatRequest;
	/**
	 * Starts at 1 until the check answers. It is copied into each child list together with the
	 * right flag and the error message.
	 */
	private int checkRightApiStatus = 1;//3:requestBCSuccess 4:requestBCFail
	private String checkRightApiMessage;
	private boolean hideDatingMsg;
	private RecyclerView recyclerView;

	/*Tips*/
	private String mTips , mTipsIcon;
	private LinearLayout tipsLayout;
	private ImageView ivTipsIcon;
	private TextView tvTipsContent;
	/**
	 * Guards the tip banner so repeated taps start only one payment screen; onResume clears it
	 * when the user comes back.
	 */
	private boolean isPaymentShow = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The right check is started here, before any view exists, so its answer may arrive before
		// or after the adapter is built; both orders are covered by passRightCheck.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
		mUserBCChatRequest = new UserBCChatRequest(getAppCompatActivty());
		mUserBCChatRequest.mCheckHasRightDelegate = ChatSelectFragment.this;
		mUserBCChatRequest.checkHasRight();
	}

	/**
	 * Stores the page index under "index" in the fragment arguments, the standard way to keep
	 * construction values across recreation.
	 */
	public static ChatSelectFragment newInstance(int index) {

		ChatSelectFragment fragment = new ChatSelectFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("index",index);
		fragment.setArguments(bundle);
		return fragment;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout container
		View view = inflater.inflate(R.layout.fragment_chat_select, container, false);

		initChatList(view);

		return view;
	}

	private void initChatList(View view) {

		// Read once per view creation; it decides both whether the selector is shown and whether
		// the adapter builds one page or two.
		hideDatingMsg = Pref.getBooleanPref(getActivity(), "hideDatingMsg", false);

		tipsLayout = view.findViewById(R.id.tips_layout);
		ivTipsIcon = view.findViewById(R.id.ivTipsIcon);
		tvTipsContent = view.findViewById(R.id.tvTipsContent);
		selectorView = view.findViewById(R.id.selectorView);
		ry_selectorView = view.findViewById(R.id.ry_selectorView);
		// setOutlineAmbientShadowColor exists only from API 28, the first level above O_MR1.
		if (AppGlobal.sdkAndroidVersion > android.os.Build.VERSION_CODES.O_MR1){
			ry_selectorView.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(),R.color.shadow_default_color));
		}
		if(hideDatingMsg){
			selectorView.setVisibility(View.GONE);
			ry_selectorView.setVisibility(View.GONE);
		}
		else
		{
			selectorView.setVisibility(View.VISIBLE);
			ry_selectorView.setVisibility(View.VISIBLE);
		}
		// Both labels are added even when the dating tab is hidden; the selector is then just
		// invisible.
		selectorView.addItem(getResources().getString(R.string.chatlisting_allmsg));
		selectorView.addItem(getResources().getString(R.string.chatlisting_datingmsg));
		selectorView.delegate = new SelectorContentView.SelectorContentViewDelegate() {
			@Override
			public void didSelectorContentViewSelected(SelectorContentView view, int index) {
				mViewPager.setCurrentItem(index);
			}
		};

		mViewPager = view.findViewById(R.id.pager);
		// The adapter constructor also assigns chatMemberListAllMsg and chatMemberListDatingMsg,
		// so the page listener below depends on it running first.
		adapter = new ViewPagerAdapter(getAppCompatActivty().getSupportFragmentManager(), hideDatingMsg);


		mViewPager.setAdapter(adapter);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Passing a fractional position lets the selector indicator slide with the finger,
				// e.g. 40% of the way from page 0 to page 1 gives 0.4.
				selectorView.setSelected(position + positionOffset);
			}

			@Override
			public void onPageSelected(int position) {
				// Only two pages exist, so any position other than 1 means the all-messages list.
				// The page being left is hidden before the new one is shown.
				if (position == 1) {
					chatMemberListAllMsg.willBeHidden();
					if (chatMemberListDatingMsg != null)
						chatMemberListDatingMsg.willBeDisplayed();
				} else {
					if (chatMemberListDatingMsg != null)
						chatMemberListDatingMsg.willBeHidden();
					chatMemberListAllMsg.willBeDisplayed();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void onResume() {
		isPaymentShow = false;
		super.onResume();
	}

	public void setTip(String tips, String tipsIcon, Context content) {
		// The tip can arrive after the view is gone, and the layout fields below are only valid
		// while a view exists.
		if (this.isRemoving() || this.isDetached() || !isAdded() || this.getView() == null)
			return;
		if (tips != null && !tips.isEmpty()) {
			tipsLayout.setOnClickListener(v -> {
				if (!isPaymentShow) {
					isPaymentShow = true;
					Intent intent = new Intent(getContext(), PaymentPlanActivity.class);

					intent.putExtra("comeFrom", 7);

					startActivity(intent);
					AnimationHelper.intentDialogAnimation(content);
				}
			});
			tipsLayout.setVisibility(View.VISIBLE);
			tvTipsContent.setText(tips);
			// A missing icon hides the image. With an icon but a null context, the image view is
			// left as it was.
			if (tipsIcon == null || tipsIcon.isEmpty()) {
				ivTipsIcon.setVisibility(View.GONE);
			} else if (content != null) {
				Glide.with(content).load(tipsIcon).into(ivTipsIcon);
				ivTipsIcon.setVisibility(View.VISIBLE);
			}
		} else
			tipsLayout.setVisibility(View.GONE);

	}

	private void UpdatechatMemberListAllMsg(int requestCode, int resultCode, Intent intent, String itemAction, String oherListIndex, String listIndex) {
		// A change in one list is echoed to both, so a member edited in one tab shows the same
		// state in the other. Nothing is sent when the action or the other list's index is empty.
		if (itemAction.isEmpty() || oherListIndex.length() <= 0)
			return;
		if (listIndex == "3"/*ChatListing_AllMember*/) {
			if(chatMemberListDatingMsg!=null)
				chatMemberListDatingMsg.UpdateChatMember(intent, itemAction, oherListIndex);
			chatMemberListAllMsg.UpdateChatMember(intent, itemAction, oherListIndex);
		}
		else if (listIndex == "4"/*ChatListing_DatingMember*/) {
			chatMemberListAllMsg.UpdateChatMember(intent, itemAction, oherListIndex);
			if(chatMemberListDatingMsg!=null)
				chatMemberListDatingMsg.UpdateChatMember(intent, itemAction, oherListIndex);
		}
	}

	@Override
	public void didUserBCChatRequest_CheckHasRightFinished(boolean hasRight) {
		isHasUserBCChatRight = hasRight;
		// Adapter fragments get the new state right away. Lists the adapter creates later copy it
		// in their constructor or in instantiateItem.
		checkRightApiStatus = 3;
		if (adapter != null)
			for (ChatMemberListFragment fragment : adapter.fragments)
				passRightCheck(fragment);
	}

	/** Hands the right check's state to a chat list, which reads it when it offers the greeting. */
	private void passRightCheck(ChatMemberListFragment fragment) {
		fragment.checkRightApiStatus = checkRightApiStatus;
		fragment.isHasUserBCChatRight = isHasUserBCChatRight;
		fragment.checkRightApiMessage = checkRightApiMessage;
	}

	@Override
	public void didUserBCChatRequest_Error(UserBCChatRequest request, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode, SMSVerifyInfo smsVerifyInfo) {
		// A failed right check is not shown as an alert; it is recorded as status 4 with its
		// message for the lists to use. Other request types fall through to the re-login check and
		// then an error dialog.
		if(requestType == UserBCChatRequest.UserBCChatRequestType_CheckHasRight) {
			checkRightApiStatus = 4;
			checkRightApiMessage = errorMessage;
			if (adapter != null)
				for (ChatMemberListFragment fragment : adapter.fragments)
					passRightCheck(fragment);
			return;
		}
		if(GeneralHelper.isForceReLogin(getActivity(), errorType, responseCode))
			return;
		AppGlobal.showAlertConfirmOnly(getActivity(), AppGlobal.showErrorMeesageWithType(getActivity(), errorMessage, errorType, this, request, requestType, responseCode), null);
	}

	@Override
	public void willBeDisplayed() {
		super.willBeDisplayed();
		// The child list is told it is visible before the attach check below, so it happens even
		// on a pass that then retries.
		if (mViewPager != null) {
			if (mViewPager.getCurrentItem() == 1) {
				if(chatMemberListDatingMsg !=null){
					chatMemberListDatingMsg.willBeDisplayed();
				}else {
					chatMemberListAllMsg.willBeDisplayed();
				}
			} else {
				chatMemberListAllMsg.willBeDisplayed();
			}
		}
		// While not yet attached, registration is put off and the whole method retries every 250
		// ms until the fragment is added.
		if (!isAdded()) {
			new Handler().postDelayed(
					new Runnable() {
						public void run() {
						willBeDisplayed();}}, 250);
			return;
		}
		DataLoader.SharedLoader(getContext()).addDelegate(this);
		if (mViewPager != null) {
			BadgeReloadHelper.SharedHelper().addDelegate(this);
			if (mViewPager.getCurrentItem() == 1) {
				adapter.fragments.get(1).willBeDisplayed();
			} else {
				adapter.fragments.get(0).willBeDisplayed();
				// The dating listing is requested even while the all-messages page is showing, so
				// the dating unread state stays current.
				DataLoader.SharedLoader(getContext()).requestChatListing("ChatListing_DatingMember");
			}
		}
		// Type 3 is the chat badge type that didBadgeReloaded acts on, so the dating tab's dot is
		// recomputed on every display.
		didBadgeReloaded(3);
	}

	@Override
	public void willBeHidden() {
		super.willBeHidden();
		// Paired with the addDelegate in willBeDisplayed so a hidden screen stops getting
		// data-loader callbacks.
		DataLoader.SharedLoader(getContext()).removeDelegate(this);
		if (chatMemberListAllMsg != null)
			chatMemberListAllMsg.willBeHidden();
		if (chatMemberListDatingMsg != null)
			chatMemberListDatingMsg.willBeHidden();
	}

	public void onDestroyView() {
		super.onDestroyView();
		DataLoader.SharedLoader(getContext()).removeDelegate(this);
	}

	@Override
	public void refresh() {
		// Both lists are refreshed when the dating list exists; after either path the dating-tab
		// dot is recomputed.
		if(chatMemberListDatingMsg !=null) {
			chatMemberListDatingMsg.refresh();
			chatMemberListAllMsg.refresh();
		}else{
			chatMemberListAllMsg.refresh();
		}
		didBadgeReloaded(3);
	}

	/**
	 * Same fan-out as refresh, but calls each list's refreshList instead.
	 */
	public void refreshlist(){
		if(chatMemberListDatingMsg !=null){
			chatMemberListDatingMsg.refreshList();
			chatMemberListAllMsg.refreshList();
		}else{
			chatMemberListAllMsg.refreshList();
		}
		didBadgeReloaded(3);
	}

	public void readAllData(){
		for (ChatMemberListFragment fragment : adapter.fragments) {
			fragment.readAllData();
		}
	}

	/**
	 * Owns the child list fragments. The public fragments list is the one other methods loop over,
	 * so its order (all messages, then dating) must match the page positions.
	 */
	private class ViewPagerAdapter extends FragmentPagerAdapter {

		public final ArrayList<ChatMemberListFragment> fragments = new ArrayList<>();
		private final List<String> mFragmentTitleList = new ArrayList<>();

		public ViewPagerAdapter(FragmentManager manager, boolean hideDatingMsg) {
			super(manager);
			fragments.clear();

			// Each list gets the right-check state known at construction time. Later results reach
			// it through passRightCheck.
			chatMemberListAllMsg = (ChatMemberListFragment) chatMemberListAllMsg;
			chatMemberListAllMsg = chatMemberListAllMsg.newInstance(0, "ChatListing_AllMember");
			chatMemberListAllMsg.checkRightApiStatus = checkRightApiStatus;
			chatMemberListAllMsg.isHasUserBCChatRight = isHasUserBCChatRight;
			chatMemberListAllMsg.checkRightApiMessage = checkRightApiMessage;
			chatMemberListAllMsg.setOnUpdateMemberListSetListener(new ChatMemberListFragment.OnUpdateMemberListSetListener() {
				@Override
				public void onUpdateMemberListSet(int requestCode, int resultCode, Intent intent, String itemAction, String oherListIndex) {
					UpdatechatMemberListAllMsg(requestCode, resultCode, intent, itemAction, oherListIndex, "3");
				}
			});
			fragments.add(chatMemberListAllMsg);

			// With the dating tab hidden, only one page is built and getCount returns 1.
			if(!hideDatingMsg) {
				chatMemberListDatingMsg = (ChatMemberListFragment) chatMemberListAllMsg;
				chatMemberListDatingMsg = chatMemberListDatingMsg.newInstance(1, "ChatListing_DatingMember");
				chatMemberListDatingMsg.checkRightApiStatus = checkRightApiStatus;
				chatMemberListDatingMsg.isHasUserBCChatRight = isHasUserBCChatRight;
				chatMemberListDatingMsg.checkRightApiMessage = checkRightApiMessage;
				chatMemberListDatingMsg.setOnUpdateMemberListSetListener(new ChatMemberListFragment.OnUpdateMemberListSetListener() {
					@Override
					public void onUpdateMemberListSet(int requestCode, int resultCode, Intent intent, String itemAction, String oherListIndex) {
						UpdatechatMemberListAllMsg(requestCode, resultCode, intent, itemAction, oherListIndex, "4");
					}
				});
				fragments.add(chatMemberListDatingMsg);
			}
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// After recreation, FragmentPagerAdapter returns the fragment already held by the
			// FragmentManager instead of calling getItem, so the instance built in the constructor
			// may not be the one on screen. The restored instance then gets the right-check state
			// and the update listener, and takes the place of the built one in the list and the
			// fields.
			ChatMemberListFragment fragment = (ChatMemberListFragment) super.instantiateItem(container, position);
			if (fragments.get(position) != fragment) {
				passRightCheck(fragment);
				// Position 0 maps to "3" and any other position to "4", matching the values the
				// constructor's listeners pass.
				final String listIndex = position == 0 ? "3" : "4";
				fragment.setOnUpdateMemberListSetListener(new ChatMemberListFragment.OnUpdateMemberListSetListener() {
					@Override
					public void onUpdateMemberListSet(int requestCode, int resultCode, Intent intent, String itemAction, String oherListIndex) {
						UpdatechatMemberListAllMsg(requestCode, resultCode, intent, itemAction, oherListIndex, listIndex);
					}
				});
				fragments.set(position, fragment);
				if (position == 0)
					chatMemberListAllMsg = fragment;
				else
					chatMemberListDatingMsg = fragment;
			}
			return fragment;
		}


		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			// Only rebinds when the shown page actually changes; setPrimaryItem is called
			// repeatedly during layout.
			if (getCurrentFragment() != object) {
				currentFragment = ((ChatMemberListFragment) object);
			}
			super.setPrimaryItem(container, position, object);
		}

		public BaseFragment getCurrentFragment() {
			return currentFragment;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to every child list, since either one may have started the
		// activity.
		if (adapter != null && adapter.fragments != null)
			for (ChatMemberListFragment Fragment : adapter.fragments) {
				Fragment.onActivityResult(requestCode, resultCode, data);
			}
	}


	public void UpdateChatDataImmediately() {
		if (currentFragment == null)
			return;

		currentFragment.UpdateChatDataImmediately();
	}

	public void registerGCMListener() {
		// The listener is created once and reused, so removeGCMListener removes the same instance
		// that was registered.
		if (gcmListener == null)
			gcmListener = new GCMListener();
		MyFcmListenerService.addListener(gcmListener);
	}

	class GCMListener implements MyFcmListenerService.PlayServiceGCMReceiverListener {
		@Override
		public void didPlayServiceReceiverReceiveMessage(final Bundle data) {
		}
	}

	@Override
	public void didBadgeReloaded(int type) {
		// Other badge types are ignored. Index 1 is the dating tab in the selector, and its dot
		// shows while the helper's dating unread count is above zero.
		if (type == 3) {
			if(BadgeReloadHelper.SharedHelper(getContext()).mChatUnreadDatingMsgCount > 0){
				selectorView.showUnreadDot(1, true);
			}
			else{
				selectorView.showUnreadDot(1, false);
			}
		}
	}

	private void showOrHideSelectorRedDot(){
	}

	public void removeGCMListener()
	{
		MyFcmListenerService.removeListener(gcmListener);
	}

	@Override
	public void didDataLoadFininsh(String type) {

	}

	@Override
	public void didReceiveNewMessage(int type) {

	}

	@Override
	public void didDataLoadFail(String type) {

	}

	@Override
	public void didDataLoadFail(String type, String message) {

	}

	@Override
	public void didDataLoadRefresh(String type) {
		// The incoming type is compared, ignoring case, with each list's data key. A matching list
		// shows the received-notification loading message on the UI thread. Each match calls
		// refresh, which reloads every list, not only the matching one.
		if(isAdded()){
			for (ChatMemberListFragment fragment : adapter.fragments) {
				if(fragment.isAdded() && fragment.view != null){
					if(type.equalsIgnoreCase(fragment.mDataKey)){
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								((TextView)fragment.view.findViewById(R.id.tvLoadingMsg)).setText(getResources().getString(R.string.base_string_received_notificaiton));
								fragment.view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
							}
						});
						refresh();
					}
				}
			}
		}
	}

}
