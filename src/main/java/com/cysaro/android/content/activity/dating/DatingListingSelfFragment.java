/*
 * Shows the signed-in user's own dating events in a swipe-to-refresh list, backed by the shared
 * DataLoader entry under the key "DatingEventOwn". Each time the fragment is displayed it
 * registers as a loader delegate and picks one of three paths: force a reload, show cached data,
 * or request the first page. Loader callbacks then rebuild mDataset through showMemberData, and
 * the adapter draws from that same list. Create, edit and delete go through DatingEventRequest.
 * Its callbacks either fill static fields on DatingCreateActivity and start it, or remove the
 * deleted row and switch to the empty state.
 */
package com.cysaro.android.content.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.base.RecyclerViewScrollListener;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.ActivityResultHelper;
import com.cysaro.android.content.helper.CheckViewDatingRightHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.imageBrowser.ImageBrowserActivity;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.DatingEventRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class DatingListingSelfFragment extends BaseFragment implements DataLoader.DataLoaderDelegate, DatingEventRequest.Delegate {
    private Context mContext;
    private DatingListingSelfAdapter mAdapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;
    /**
     * Backing list handed to the adapter, so it is only cleared and refilled in place, never
     * replaced. A trailing null entry is the load-more spinner row added in onLoadMore.
     */
    private ArrayList<DatingEvent> mDataset = new ArrayList<>();
    /**
     * At first a clone of the loader's data, but showMemberData reassigns it to the object the
     * loader returns. After that, flags read from it such as mIsRequesting reflect the loader's
     * current state.
     */
    private DataObject mDataDict;
    /**
     * Set at the end of onCreateView. willBeDisplayed keeps polling until it is true, because it
     * needs view and progress_layout.
     */
    private boolean mIsViewLoaded = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Forces didDataLoadFininsh to redraw even when mDataDict is already marked loaded. It is
     * cleared after that redraw.
     */
    private boolean isManualRefresh;
    private LinearLayout mEmptyView;
    private RelativeLayout rlDatingEmptyView;
    private RelativeLayout mRyDeleteDating;
    private DatingEventRequest mDatingEventRequest;
    /**
     * Keeps the header delete button from stacking a second alert while one is open. The alert's
     * dismiss listener resets it.
     */
    private boolean isDeleteAlertShown;
    private LinearLayout progress_layout;
    private RelativeLayout ryfragment_recycler_view;
    private TextView btnAction;
    private Intent createEventintent;
    /**
     * Blocks a second launch of DatingCreateActivity when create options arrive more than once.
     * onResume resets it after the user comes back.
     */
    private boolean popOne = false;
    private View view;
    /**
     * Key under which DataLoader stores and reports this listing. Every loader call and every
     * callback filter in this class uses it.
     */
    private String mDataKey = "DatingEventOwn";

    /**
     * Stores the index in the arguments so goToTop can read it back after the fragment is
     * recreated.
     */
    public static DatingListingSelfFragment newInstance(int index) {

        DatingListingSelfFragment f = new DatingListingSelfFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets this fragment take part in the host's options menu. Both menu overrides below only
        // defer to the base class.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms didGetCreateOption so the create or edit screen can be opened again after
        // returning here.
        popOne = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with addDelegate in willBeDisplayed so loader callbacks stop reaching a fragment
        // whose views are gone.
        DataLoader.SharedLoader(mContext).removeDelegate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because later callbacks look up progress_layout through it.
        view = inflater.inflate(R.layout.fragment_dating_listing_self, container, false);
        progress_layout = view.findViewById(R.id.progress_layout);

        // initListView also creates mDatingEventRequest, which the button handlers and the adapter
        // delegate rely on.
        initListView(view);
        // Set only after every view and listener exists, which releases the polling in
        // willBeDisplayed.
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

    private void initListView(View view) {

        // The spinner stays up until showMemberData or an error callback hides it.
        view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);

        mEmptyView = view.findViewById(R.id.mEmptyView);
        rlDatingEmptyView = view.findViewById(R.id.rlDatingEmptyView);

        btnAction = view.findViewById(R.id.btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server for create options. The reply arrives in didGetCreateOption,
                // which opens DatingCreateActivity.
                mDatingEventRequest.requestGetCreateOption("create");
                progress_layout.setVisibility(View.VISIBLE);
            }
        });
        ryfragment_recycler_view = view.findViewById(R.id.ryfragment_recycler_view);
        mEmptyView.setVisibility(View.GONE);
        rlDatingEmptyView.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(false);
        mRyDeleteDating = view.findViewById(R.id.ry_delete_dating);
        mRyDeleteDating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap while an alert is already up does nothing.
                if (!isDeleteAlertShown) {
                    isDeleteAlertShown = true;
                    AppAlertView mAppAlertView = new AppAlertView(getContext());
                    mAppAlertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
                    mAppAlertView.addMessage(getResources().getString(R.string.dating_delete));
                    mAppAlertView.addButton(getResources().getString(R.string.general_cancel), null);
                    mAppAlertView.addButton(getResources().getString(R.string.general_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletes the event in the first row. This button is only visible when
                            // showMemberData found at least one row.
                            mDatingEventRequest.requestDeleteDatingEvent(mDataset.get(0).datingPkey);
                        }
                    });
                    // Resetting here covers both Cancel and Confirm, since each closes the alert.
                    mAppAlertView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isDeleteAlertShown = false;
                        }
                    });
                    mAppAlertView.setCancelable(false);
                    mAppAlertView.show();
                }
            }
        });

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Built once and reused. Only its isEdit extra is rewritten on each launch.
        createEventintent = new Intent(getActivity(), DatingCreateActivity.class);
        mDatingEventRequest = new DatingEventRequest(getContext());
        // Routes create, edit, delete and error results to this fragment's Delegate methods.
        mDatingEventRequest.mDelegate = this;


        mRecyclerViewScrollListener = new RecyclerViewScrollListener(getContext()) {
            @Override
            public void onLoadMore(int page, String firstShowTime) {
                // While the loader is already fetching, no second spinner row or request is added.
                if (mDataDict.mIsRequesting) {
                    return;
                }
                // The null row shows a spinner at the bottom until the next loader callback
                // rebuilds the list.
                mDataset.add(null);
                mAdapter.notifyItemInserted(mDataset.size() - 1);

                DataLoader.SharedLoader(getContext()).requestDatingEventListingWithKey(mDataKey);
            }

            @Override
            public void onPreloadLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount, int lastVisibleItemPosition) {

            }
        };
        recyclerView.addOnScrollListener(mRecyclerViewScrollListener);

        swipeRefreshLayout = view.findViewById(R.id.sl);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When the loader refuses a refresh, the pull spinner is stopped at once.
                // Otherwise the current data is kept aside for error use before the list is
                // cleared.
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
        // Called before onCreateView has finished: retries every 100 ms until the views exist.
        if (!mIsViewLoaded) {
            final Handler retryHandler = new Handler();
            retryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    willBeDisplayed();
                }
            }, 100);
            return;
        }
        super.willBeDisplayed();
        // Registers on every display. Results then arrive in didDataLoadFininsh and
        // didDataLoadRefresh.
        DataLoader.SharedLoader(mContext).addDelegate(this);
        DataObject tReloadDict = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);

        // A flagged entry is reloaded from scratch. isManualRefresh makes sure the result is drawn
        // even if old data was loaded.
        if (tReloadDict.mReloadNow) {
            progress_layout.setVisibility(View.VISIBLE);
            isManualRefresh = true;
            DataLoader.SharedLoader(getContext()).reloadDataWithKey(getContext(), mDataKey);//force to reload data
            // Here mDataDict is the loader's own object rather than a clone.
            mDataDict = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
            tReloadDict.mReloadNow = false;
        } else {
            DataLoader.SharedLoader(getContext()).getOtherData(mDataKey);
            // Keeps the existing local copy unless there is none yet or the loader has finished
            // loading newer data.
            if (mDataDict == null || tReloadDict.mIsLoaded) {
                mDataDict = tReloadDict.clone();
            }
        }
        mDataDict.mIsUsing = true;

        // Three cases: a request in flight (wait for its callback), data already loaded or on its
        // last page (draw now), or nothing yet (fetch the first page).
        if (mDataDict.mIsRequesting) {
            view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        } else if (mDataDict.mIsLoaded || mDataDict.mIsLastPage) {
            view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
            showMemberData();

        } else {
            view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
            DataLoader.SharedLoader(mContext).requestDatingEventListingWithKey(mDataKey);
        }
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, including DatingCreateActivity launched with request code 1000,
        // re-runs the display logic so the listing reflects changes.
        willBeDisplayed();
    }

    @Override
    public void refresh() {
        // Clearing first makes the request fetch from page one. The flag makes didDataLoadFininsh
        // redraw even though mDataDict was loaded.
        isManualRefresh = true;
        DataLoader.SharedLoader(mContext).clearDataWithKey(mDataKey);
        DataLoader.SharedLoader(mContext).requestDatingEventListingWithKey(mDataKey);
    }

    @Override
    public void goToTop() {
        // Reads the index given to newInstance, with 0 as the default. Any non-negative index
        // scrolls the list.
        int index = this.getArguments().getInt("index", 0);

        if (index >= 0) {
            if (this.recyclerView != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                // The cast holds because initListView installs a LinearLayoutManager.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }

        }

    }

    private void dismissLoadMoreProgressBar() {
        // Removes only a trailing null spinner row. Example: with 6 entries, the last one null,
        // index 5 is removed, size becomes 5, and notifyItemRemoved(5) names the old last
        // position.
        if (mDataset != null && mAdapter != null && mDataset.size() > 0 && mDataset.get(mDataset.size() - 1) == null) {
            mDataset.remove(mDataset.size() - 1);
            mAdapter.notifyItemRemoved(mDataset.size());
        }
    }

    // Returns -1 if not found
    public int getPositionWithPkey(String pkey) {
        if (mDataset == null) {
            return -1;
        }
        // Null spinner rows are skipped and the match ignores case. indexOf returns the first
        // element equal to the match.
        for (DatingEvent eachDatingEvent : mDataset) {
            if (eachDatingEvent != null && eachDatingEvent.datingPkey.equalsIgnoreCase(pkey)) {
                return mDataset.indexOf(eachDatingEvent);
            }
        }
        return -1;
    }

    public RecyclerView.ViewHolder getViewHolderWithPosition(int pos) {
        // Passes the -1 from getPositionWithPkey straight through.
        // findViewHolderForAdapterPosition can still return null when that row is not laid out.
        if (pos == -1) {
            return null;
        }

        return recyclerView.findViewHolderForAdapterPosition(pos);
    }

    public void showMemberData() {
        // Not yet attached: retries every 100 ms until isAdded is true.
        if (!isAdded()) {
            final Handler retryHandler = new Handler();
            retryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMemberData();
                }
            }, 100);
            return;
        }
        DataObject tEditDict = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);

        // Takes a fresh clone only when the loader has finished and is not mid-request, so a
        // half-loaded entry never replaces shown data.
        if (mDataDict == null || (tEditDict.mIsLoaded && !tEditDict.mIsRequesting)) {
            mDataDict = tEditDict.clone();
        }

        // Copies pagination state into the scroll listener, which uses it when asking for the next
        // page.
        mRecyclerViewScrollListener.firstShowTime = mDataDict.mFirstShowTime;
        mRecyclerViewScrollListener.isLastPage = mDataDict.mIsLastPage;
        // Clear and addAll keep the same list instance the adapter already holds.
        mDataset.clear();
        mDataset.addAll(mDataDict.mListingData);
        // A non-empty list shows the rows and the header delete button. An empty one shows the
        // empty views instead.
        if (mDataset.size() > 0) {
            mRyDeleteDating.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            rlDatingEmptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ryfragment_recycler_view.setVisibility(View.VISIBLE);
        } else {
            mRyDeleteDating.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            rlDatingEmptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ryfragment_recycler_view.setVisibility(View.GONE);
        }


        // From here on mDataDict is the loader's object, which didDeleteDatingEvent later edits
        // directly.
        mDataDict = DataLoader.SharedLoader(mContext).getDataWithKey(mDataKey);
        // Runs after the rebuild, so it only drops a null if the copied listing itself ends with
        // one.
        dismissLoadMoreProgressBar();

        // The adapter and its delegate are made once. Later calls just notify it of the refilled
        // list.
        if (mAdapter == null) {
            mAdapter = new DatingListingSelfAdapter(getContext(), mDataset);
            mAdapter.setDelegateListener(new DatingListingSelfAdapter.Delegate() {
                @Override
                public void onEventPressedView(DatingEvent datingEvent) {
                    // Viewing an event switches the main screen to chat tab 1.
                    MainContentActivity.showChatView(1);
                }

                @Override
                public void onEventPhotoPressed(ArrayList<Photo> photoArrayList, int position) {
                    // Opens the photo browser at the tapped photo with likes hidden.
                    Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                    intent.putParcelableArrayListExtra("photoUrlArrayList", photoArrayList);
                    intent.putExtra("position", position);
                    intent.putExtra("showLike", false);
                    getActivity().startActivity(intent);
                }

                @Override
                public void setEmptyViewContent(ImageView ivBackgroundIcon, TextView tvContent, Button btnAction) {
                }

                @Override
                public void onEventPressedEdit(DatingEvent datingEvent) {
                    // Edit reuses the create-option request with "edit". didGetCreateOption then
                    // opens the same screen.
                    mDatingEventRequest.requestGetCreateOption("edit");
                    progress_layout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onEventPressedDelete(final DatingEvent datingEvent) {
                    AppAlertView mAppAlertView = new AppAlertView(getContext());
                    mAppAlertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
                    mAppAlertView.addMessage(getResources().getString(R.string.dating_delete));
                    mAppAlertView.addButton(getResources().getString(R.string.general_cancel), null);
                    mAppAlertView.addButton(getResources().getString(R.string.general_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletes the tapped row's event. The server's reply arrives in
                            // didDeleteDatingEvent.
                            mDatingEventRequest.requestDeleteDatingEvent(datingEvent.datingPkey);
                        }
                    });
                    mAppAlertView.setCancelable(false);
                    mAppAlertView.show();
                }
            });

            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        if (mRecyclerViewScrollListener != null) {
            mRecyclerViewScrollListener.setLoaded();
        }

        // Both the pull-to-refresh spinner and the full-screen progress stop once the list is
        // drawn.
        swipeRefreshLayout.setRefreshing(false);
        view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
    }

    @Override
    public void didDataLoadFininsh(String type) {
        DataObject reloadDict = DataLoader.SharedLoader(getContext()).getDataWithKey(mDataKey);
        // Callbacks for other loader keys are ignored.
        if (type.equalsIgnoreCase(mDataKey)) {
            // Redraws when the local copy was not loaded, when a later page arrived, or after a
            // manual refresh. Example: scrolling fetches page 2, mCurrentPage is 2 > 1, so the
            // list redraws although mIsLoaded is already true.
            if (mDataDict.mIsLoaded == false || (reloadDict.mCurrentPage > 1) || isManualRefresh) {
                showMemberData();
                isManualRefresh = false;
                if (mRecyclerViewScrollListener != null) {
                    int firstVisibleItemNum = 13;
                    mRecyclerViewScrollListener.onPreloadLoadMore(firstVisibleItemNum, firstVisibleItemNum + RecyclerViewScrollListener.preloadImageSize, 0, 0);
                }
            }
        }

    }

    @Override
    public void didDataLoadFail(String type, String errorMessage) {

    }

    @Override
    public void didDataLoadFail(String type) {

    }

    @Override
    public void didDataLoadRefresh(String type) {
        // Ignored when detached or when the refresh is for another key.
        if (!isAdded()) {
            return;
        }
        if (!type.equalsIgnoreCase(mDataKey)) {
            return;
        }

        // The view change is posted to the UI thread, while refresh() runs on the thread that
        // delivered this callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
            }
        });
        refresh();

    }

    @Override
    public void didGetCreateOption(DatingEventRequest request, HashMap<String, Object> responseDict, String numOfphoto, String description, JSONArray photoList, String approveStatus, boolean showCheckbox) {
        // Results are passed to DatingCreateActivity through static fields. They are written on
        // every call, even when popOne blocks the launch.
        DatingCreateActivity.tempCreateInfo = responseDict;
        DatingCreateActivity.numOfphoto = numOfphoto;
        DatingCreateActivity.description = description;
        DatingCreateActivity.showCheckbox = showCheckbox;
        DatingCreateActivity.mEditSelfPhoto = photoList;
        DatingCreateActivity.descApprovalStatus = approveStatus;
        if (!popOne) {
            // The isEdit extra comes from the response's "alreadyHaveDating" value.
            createEventintent.putExtra("isEdit", (Boolean) responseDict.get("alreadyHaveDating"));
            // popOne then stays true until onResume, so a repeated reply cannot open a second
            // create screen.
            startActivityForResult(createEventintent, 1000);
            popOne = true;
            progress_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void didCreateDatingEvent(DatingEventRequest request, String pkey) {
    }

    @Override
    public void didEditDatingEvent(DatingEventRequest request) {
    }

    @Override
    public void didDeleteDatingEvent(DatingEventRequest request, String pkey) {
        // Reloads the user's dating view rights before the listings are touched.
        CheckViewDatingRightHelper.getSharedHelper(getActivity()).reloadRight();
        // Tell Share LOADER to refresh the dating listing.
        DataObject datingListingMapData = DataLoader.SharedLoader(getActivity()).getDataWithKey("DatingEventListing");
        // Flags the general listing entry so willBeDisplayed on that screen reloads it from
        // scratch.
        datingListingMapData.mReloadNow = true;

        // Switches straight to the empty-state views.
        mRyDeleteDating.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        rlDatingEmptyView.setVisibility(View.VISIBLE);
        ryfragment_recycler_view.setVisibility(View.GONE);

        // Removes the same index from mDataset and mDataDict.mListingData, relying on mDataset
        // being a copy of that listing in the same order. Only the first match is removed.
        for (int num = 0; num < mDataset.size(); num++) {
            if (mDataset.get(num).datingPkey.equalsIgnoreCase(pkey)) {
                mDataset.remove(num);
                mDataDict.mListingData.remove(num);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void didGetSelfEventListing(DatingEventRequest request, HashMap<String, Object> resultDict) {
    }

    @Override
    public void didGetAllEventListing(DatingEventRequest request, HashMap<String, Object> resultDict) {
    }


    @Override
    public void didDatingEventError(DatingEventRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, PopupOrRedirectData popupOrRedirectData, int position) {
        // Progress is hidden before any popup or alert appears.
        view.findViewById(R.id.progress_layout).setVisibility(View.GONE);
        ActivityResultHelper.Callback mActivityResultCallback = new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult_Processing(boolean isActivityResult) {
                // Shows progress while the helper handles a returning activity result and hides it
                // when done.
                view.findViewById(R.id.progress_layout).setVisibility(isActivityResult ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }
        };
        // to Support popup / redirect.
        if (!PopupOrRedirectHelper.show(getActivity(), popupOrRedirectData, mActivityResultCallback)) {
            // Used when the helper shows no popup or redirect. A null or empty message shows
            // nothing.
            if (message != null && !message.isEmpty()) {
                AppGlobal.showAlertConfirmOnly(getContext(), AppGlobal.showErrorMeesageWithType(getContext(), message, errorType, this, request, requestType, connectionResponseCode), null);
            }
        }
    }

    @Override
    public void didJoinDatingEvent(DatingEventRequest request, String pkey, boolean bFlag) {
    }
}
