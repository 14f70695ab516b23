/*
 * Builds the member search criteria screen: a list of normal and VIP criteria rows, restored from
 * and saved to the "MyApp" shared preferences under "YesNoSearch_" plus each row key, and shown
 * through SearchMemberListAdapter. Tapping a row opens NumberPickerDialog for age and height or
 * TypeSelectionActivity for other keys. Their results come back through onConfirmClicked and
 * onActivityResult and update the same list the adapter holds. Rows of level 2 are gated by a
 * search-right check that YesNoRequest answers asynchronously through the delegate callbacks,
 * which set isHasRight, isChecking, apiMessage and redirectActioType. Saving writes every
 * non-header row and drops three DataLoader keys, then either finishes the activity with RESULT_OK
 * or notifies the delegate.
 */
package com.cysaro.android.content.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.SearchMember;
import com.cysaro.android.content.activity.base.BaseFragment;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.dialog.NumberPickerDialog;
import com.cysaro.android.content.global.Constant;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.YesNoRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.Map;

public class SearchMemberActivityFragment extends BaseFragment implements YesNoRequest.Delegate, NumberPickerDialog.NumberPickerDelegate {

    //View Parameter
    private RecyclerView recyclerView;
    private LinearLayout progressContainer;
    private TextView tvApply;

    //View Controller
    private View view;
    private SearchMemberListAdapter adapter;
    private YesNoRequest yesNoRequest;

    //Constant Parameter
    private Context context;
    /**
     * Request code for TypeSelectionActivity; onActivityResult only acts on results that carry
     * this code together with RESULT_OK.
     */
    private static final int RequestCode_TypeSelect = 1;

    //SP var key
    private static final String YesNoSearch_VIP_Alert_Key = "YesNoSearch_isShowVIPAlertBefore";

    //Data Parameter
    private ArrayList<SearchMember> searchMemberArrayList;
    /**
     * Set by the host and notified only from the apply button, after the criteria are saved; if it
     * is left null the apply button still saves but nothing further happens.
     */
    public SearchMemberActivityFragmentDelegate delegate;
    /**
     * Starts false and becomes true only through didYesNoRequest_CheckSearchRight; once true,
     * checkSearchRight sends no more requests.
     */
    private boolean isHasRight = false;
    /**
     * True from the moment a right check is sent until either delegate callback for it arrives;
     * during that window level-2 taps only show a waiting alert.
     */
    private boolean isChecking = false;
    /**
     * Both are filled by the error callback of the right check. A redirect type of 1 sends level-2
     * taps to the payment plan screen; any other value shows apiMessage if it is non-empty.
     */
    private String apiMessage;
    private int redirectActioType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_member, container, false);
        setHasOptionsMenu(true);
        // The order matters. initVar sets context and builds the rows, restoreCriteria then fills
        // them from preferences, and only after that does initView hand the list to the adapter,
        // so the first bind already shows the saved values.
        initVar();
        restoreCriteria();
        findViewById();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, for example after returning from the payment plan screen, but
        // checkSearchRight sends no request once the right is known to be held.
        checkSearchRight();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            ((Activity) context).finish();
            return true;
        } else if (id == R.id.action_reset) {
            clearCriteria();
            return true;
        } else if (id == R.id.action_complete) {
            // Same save sequence as the apply button, but this path closes the activity with
            // RESULT_OK instead of calling the delegate.
            saveCriteria();
            DataLoader.SharedLoader(context).clearDataWithKey("YesNoListing_Default");
            DataLoader.SharedLoader(context).clearDataWithKey("MemberListing_Hotmember");
            DataLoader.SharedLoader(context).clearDataWithKey("ContactInfoListing");
            ((Activity) context).setResult(Activity.RESULT_OK);
            ((Activity) context).finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // typeName carries the row key that was sent as a request extra. The value and key extras
        // default to empty strings when absent, and a name matching no row leaves the list
        // unchanged before the refresh.
        if (requestCode == RequestCode_TypeSelect && resultCode == Activity.RESULT_OK) {
            String typeName = "";
            String typeValue = "";
            String typeKey = "";

            if (intent.hasExtra("typeName")) {
                typeName = intent.getStringExtra("typeName");
            }

            if (intent.hasExtra("typeVal")) {
                typeValue = intent.getStringExtra("typeVal");
            }

            if (intent.hasExtra("typeKey")) {
                typeKey = intent.getStringExtra("typeKey");
            }

            SearchMember searchMember = getItemByKey(typeName);
            if (searchMember != null) {
                searchMember.setTxtValue(typeValue);
                searchMember.setTxtValueKey(typeKey);
            }
            adapter.notifyDataSetChanged();
        }
    }

    //************************
    //Private Method (Init)
    //************************

    private void initVar() {
        context = getAppCompatActivty();

        apiMessage = "";
        redirectActioType = 0;

        yesNoRequest = new YesNoRequest(context);
        yesNoRequest.mDelegate = this;

        searchMemberArrayList = new ArrayList<>();

        initCriteriaVar();
    }

    /**
     * Rebuilds the rows in place, so the adapter, which holds this same list, sees the change
     * after a notify. Each title is the string resource named "profile_" plus the key, left empty
     * when getIdentifier returns 0. A header is inserted before key index 0 (built with 1) and
     * before key index 2 (built with 2), so keys [a, b, c] give header, a, b, VIP header, c.
     */
    private void initCriteriaVar() {
        searchMemberArrayList.clear();

        for (int i = 0; i < Constant.SEARCH_MEMBER_KEY.length; i++) {
            String key = Constant.SEARCH_MEMBER_KEY[i];
            int resourceId = getResources().getIdentifier("profile_" + key, "string", context.getPackageName());

            String title = "";
            if (resourceId > 0) {
                title = getResources().getString(resourceId);
            }

            if (i == 0) {
                searchMemberArrayList.add(new SearchMember(getResources().getString(R.string.search_header_normal), 1));
            } else if (i == 2) {
                searchMemberArrayList.add(new SearchMember(getResources().getString(R.string.search_header_vip), 2));
            }


            // age and height become range rows edited through the number picker, while location
            // and the remaining keys become text rows. The last argument is 1 for age and location
            // and 2 for height and all other keys.
            if (key.equals("age")) {
                searchMemberArrayList.add(new SearchMember(context, key, title, 70, 17, 17, 70, -1, 1));
            } else if (key.equals("height")) {
                searchMemberArrayList.add(new SearchMember(context, key, title, 190, 150, 150, 190, -1, 2));
            } else if (key.equals("location")) {
                searchMemberArrayList.add(new SearchMember(key, title, "", "", 1));
            } else {
                searchMemberArrayList.add(new SearchMember(key, title, "", "", 2));
            }
        }
    }

    private void findViewById() {
        recyclerView = view.findViewById(R.id.recyclerView);
        progressContainer = view.findViewById(R.id.upload_progress);
        tvApply = view.findViewById(R.id.tvApply);
    }

    private void initView() {
        adapter = new SearchMemberListAdapter(context, searchMemberArrayList);
        adapter.setOnItemClickListener(new SearchMemberListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SearchMember item = searchMemberArrayList.get(position);
                // Level-2 rows, the VIP header included, pass a right gate first. While a check is
                // pending, a new check is sent and an alert is shown. Without the right, the tap
                // either redirects to the payment plan (redirect type 1) or shows the API message.
                // In every gated case the row's editor is not opened.
                if (item.getLevel() == 2) {
                    if (isChecking) {
                        checkSearchRight();
                        AppAlertView alertLogout = new AppAlertView(context);
                        alertLogout.setTitle(R.string.Activity_Msg_Alert_Title);
                        alertLogout.addMessage(context.getResources().getString(R.string.search_checking_right));
                        alertLogout.addButton(context.getResources().getString(R.string.general_confirm), null);
                        alertLogout.show();
                        return;
                    } else if (!isHasRight) {
                        if (redirectActioType == 1) {
                            intentToVIP();
                        } else {
                            if (!TextUtils.isEmpty(apiMessage)) {
                                AppAlertView alertLogout = new AppAlertView(context);
                                alertLogout.setTitle(R.string.Activity_Msg_Alert_Title);
                                alertLogout.addMessage(apiMessage);
                                alertLogout.addButton(context.getResources().getString(R.string.general_confirm), null);
                                alertLogout.show();
                            }
                        }
                        return;
                    }
                }

                // Header rows have type 0 and open nothing once they are past the gate.
                if (item.getType() == 0) {
                    return;
                }

                // Range rows use the child-fragment picker, which reports back through
                // onConfirmClicked. Other rows go to TypeSelectionActivity, which returns
                // typeName, typeVal and typeKey to onActivityResult.
                if (item.getKey().equals("age") || item.getKey().equals("height")) {
                    NumberPickerDialog dialog = NumberPickerDialog.newInstance(item);
                    dialog.show(getChildFragmentManager(), "Dialog_Number_Picker");
                } else {
                    Intent intent = new Intent(context, TypeSelectionActivity.class);
                    intent.putExtra("isSelectEmptyOpt", true);
                    intent.putExtra("emptySelectionVal", getResources().getString(R.string.search_member_blank));
                    intent.putExtra("typeName", item.getKey());
                    intent.putExtra("typeKey", item.getTxtValueKey());
                    intent.putExtra("typeTitle", item.getTitle());
                    intent.putExtra("blurBackground", true);
                    // Every key except smoke is sent with isForceMulti set.
                    if (!item.getKey().equals("smoke")) {
                        intent.putExtra("isForceMulti", true);
                    }
                    startActivityForResult(intent, RequestCode_TypeSelect);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so the new "YesNoSearch_" values are stored before
                // the DataLoader keys are cleared and before the delegate is told.
                saveCriteria();

                DataLoader.SharedLoader(context).clearDataWithKey("YesNoListing_Default");
                DataLoader.SharedLoader(context).clearDataWithKey("MemberListing_Hotmember");
                DataLoader.SharedLoader(context).clearDataWithKey("ContactInfoListing");

                if (delegate != null) {
                    delegate.didSearchMemberActivityFragmentSave(SearchMemberActivityFragment.this);
                }
            }
        });
    }

    //************************
    //Private Method (Common)
    //************************

    private SearchMember getItemByKey(String key) {
        // Linear scan that returns the first row whose key equals the given one, or null if none
        // does. Header rows are scanned too, and key.equals simply returns false for a null row
        // key.
        for (int i = 0; i < searchMemberArrayList.size(); i++) {
            SearchMember item = searchMemberArrayList.get(i);
            if (key.equals(item.getKey())) {
                return item;
            }
        }
        return null;
    }

    private void checkSearchRight() {
        // isChecking is raised before the request goes out, so a level-2 tap during the round trip
        // is held back.
        if (!isHasRight) {
            isChecking = true;
            yesNoRequest.requestCheckYesNoSearchRight();
        }
    }

    private void showVipView() {

        SharedPreferences mSharedPreference = context.getSharedPreferences("MyApp", 0);
        boolean isShowAlert = mSharedPreference.getBoolean(YesNoSearch_VIP_Alert_Key, false);
        if (isShowAlert) {
            intentToVIP();
            return;
        }

        AppAlertView alertPayment = new AppAlertView(context);
        alertPayment.setTitle(R.string.Activity_Msg_Alert_Title);
        alertPayment.addMessage(context.getResources().getString(R.string.yes_no_alert_become_vip_title));
        alertPayment.addButton(context.getResources().getString(R.string.general_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentToVIP();
            }
        });
        alertPayment.show();

        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean(YesNoSearch_VIP_Alert_Key, true).apply();
    }

    private void intentToVIP() {
        Intent _intent = new Intent(context, PaymentPlanActivity.class);
        _intent.putExtra("comeFrom", 9);
        startActivity(_intent);
        AnimationHelper.intentDialogAnimation(context);
    }

    //************************
    //Save / Restore
    //************************

    private void clearCriteria() {
        // Resets the rows to their defaults on screen only; preferences keep the old values until
        // saveCriteria runs.
        initCriteriaVar();
        adapter.notifyDataSetChanged();
    }

    private void saveCriteria() {
        // Writes each non-header row under "YesNoSearch_" plus its key, using the row's own string
        // form. commit blocks until the write is done, so the values are in place before the
        // activity finishes or the delegate runs.
        progressContainer.setVisibility(View.GONE);

        //Save to SP
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyApp", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        for (int i = 0; i < searchMemberArrayList.size(); i++) {
            SearchMember item = searchMemberArrayList.get(i);
            if (item.getType() == 0) {
                continue;
            }
            editor.putString("YesNoSearch_" + item.getKey(), item.getValueForSaveToSP());
        }

        editor.commit();
    }

    private void restoreCriteria() {

        //Restore Value From SP
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyApp", 0);
        // Reads each non-header row back with the same key scheme; a missing entry passes "" to
        // setValueFromSP.
        for (int i = 0; i < searchMemberArrayList.size(); i++) {
            SearchMember item = searchMemberArrayList.get(i);
            if (item.getType() == 0) {
                continue;
            }
            item.setValueFromSP(sharedPreferences.getString("YesNoSearch_" + item.getKey(), ""));
        }
    }

    private void clearAdvanceSearch(){
        for (int i = 0; i < searchMemberArrayList.size(); i++) {
            // Resets every level-2 row, the VIP header included, and refreshes the list; the
            // cleared values reach preferences only on the next save.
            if(searchMemberArrayList.get(i).getLevel()==2){
                searchMemberArrayList.get(i).reset();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirmClicked(String key, int valueIdFrom, int valueIdTo) {
        // Applies the picker's from and to values only to the first range row (type 2) whose key
        // matches, then stops. A key matching no row changes nothing and skips the refresh.
        for (SearchMember searchMember : searchMemberArrayList) {
            if (searchMember.getType() == 2 && searchMember.getKey().equals(key)) {
                searchMember.setRangeValueFrom(valueIdFrom);
                searchMember.setRangeValueTo(valueIdTo);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onCancelClicked() {

    }

    //***********************
    //Yes No Delegate Method
    //***********************

    @Override
    public void didYesNoRequest_CheckSearchRight(boolean isHasRight) {
        // Ends the pending state; a true result also stops all later checks in checkSearchRight.
        isChecking = false;
        this.isHasRight = isHasRight;
    }

    @Override
    public void didYesNoRequest_Error(@NonNull YesNoRequest request, int requestType, String message, int redirectActionType, int showPopUpType, @NonNull ETConnection.ConnectionErrorType errorType, int connectionResponseCode, @Nullable Map<String, Object> otherData) {
        // 10: search right check request
        if (requestType == YesNoRequest.YesNoRequestType_CheckSearchRight) {
            // Only the right-check request is handled here. The right is dropped, the message and
            // redirect type are kept for the next level-2 tap, and any VIP criteria already on
            // screen are cleared.
            isChecking = false;
            this.apiMessage = message;
            this.redirectActioType = redirectActionType;
            this.isHasRight = false;
            clearAdvanceSearch();
        }
    }

    /**
     * Callback the host implements to learn that the apply button has saved the criteria.
     */
    public interface SearchMemberActivityFragmentDelegate {
        void didSearchMemberActivityFragmentSave(SearchMemberActivityFragment searchMemberActivityFragment);
    }
}
