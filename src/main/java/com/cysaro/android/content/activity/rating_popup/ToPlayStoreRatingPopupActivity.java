/*
 * Shows the chosen star count in green with the message that actionArray holds for that rating,
 * then waits for the main button. Pressing it records the rating through GeneralRequest and reads
 * the entry's action code. Depending on the code, it opens AboutUsActivity, shows the message in
 * an alert, starts the Play in-app review flow, or opens the app's store listing, and it closes
 * the popup when that step ends. The star count and the array arrive as intent extras from
 * RatingPopupActivity, and the back key is ignored.
 */
package com.cysaro.android.content.activity.rating_popup;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.main.AboutUsActivity;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.GeneralRequest;

import et.android.library.helper.Pixel.AppPixel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToPlayStoreRatingPopupActivity extends AppCompatActivity {

    private LinearLayout llStar;
    private RelativeLayout rlButton;
    private AppCompatButton btnClose;
    private TextView tvTitle;

    /**
     * These are the action codes read from each actionArray entry. Any other code makes the button
     * send only the rating, and the popup stays open.
     */
    private final int ACTION_TYPE_SHOW_MESSAGE  = 0;
    private final int ACTION_TYPE_USER_COMMENT  = 1;
    private final int ACTION_TYPE_IN_APP_REVIEW = 4;
    private final int ACTION_TYPE_GOOGLE_PLAY   = 3;

    /**
     * This is the rating from the star extra, 0 when absent, later clamped to the number of star
     * views.
     */
    private int mStar = 0;

    private JSONArray actionArray;
    private GeneralRequest mGeneralRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_play_store_popup);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mGeneralRequest = new GeneralRequest(this);

        if (this.getIntent() != null) {
            if (this.getIntent().hasExtra("star")) {
                mStar = getIntent().getIntExtra("star", 0);
            }
            if (this.getIntent().hasExtra("actionArray")) {
                try {
                    actionArray = new JSONArray(getIntent().getStringExtra("actionArray"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        llStar = findViewById(R.id.llStar);
        rlButton = findViewById(R.id.rlButton);
        btnClose = findViewById(R.id.btnClose);
        tvTitle = findViewById(R.id.tvTitle);

        // Because mStar itself is clamped, the green stars, the lookups and the sent rating all
        // use the clamped value, so a star of 7 with five children becomes 5 everywhere.
        if (mStar >= llStar.getChildCount())
            mStar = llStar.getChildCount();

        for (int i=0; i<mStar; i++){
            ImageView ivStar = ((ImageView) llStar.getChildAt(i));
            ivStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_star_green));
        }

        // The matching entry's message becomes the title, with backslash-n pairs turned into line
        // breaks; with no match the title is empty.
        JSONObject actionObj = getActionObj(mStar);
        String title = actionObj.optString("message", "").replace("\\n", "\n");
        tvTitle.setText(title);
        rlButton.setOnClickListener(view -> {

            // The rating is sent before branching, so it is recorded whatever action follows,
            // including codes that have no branch.
            mGeneralRequest.requestUpdateRating(mStar);
            // The entry is looked up again on each press; with no match the action reads 0, so the
            // message alert is shown with empty text.
            JSONObject innerActionObj = getActionObj(mStar);
            int action = innerActionObj.optInt("action", 0);

            String message = innerActionObj.optString("message", "");
            if (action == ACTION_TYPE_USER_COMMENT) {
                Intent aboutUsIntent = new Intent(this, AboutUsActivity.class);
                aboutUsIntent.putExtra("isRating", true);
                aboutUsIntent.putExtra("comeFrom", "rating");
                startActivity(aboutUsIntent);
                finishAct();
            }
            else if (action == ACTION_TYPE_SHOW_MESSAGE) {
                AppAlertView appAlertView = new AppAlertView(ToPlayStoreRatingPopupActivity.this);
                appAlertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
                appAlertView.addMessage(message);
                // The confirm button gets no listener; closing the popup is tied to the alert's
                // dismissal instead, through the dismiss listener below.
                appAlertView.addButton(getResources().getString(R.string.general_confirm), null);
                appAlertView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finishAct();
                    }
                });
                appAlertView.show();
            }
            else if (action == ACTION_TYPE_IN_APP_REVIEW) {
                // Google Play decides whether the review card is actually shown, so the popup
                // closes whether or not the user sees it.
                ReviewManager manager = ReviewManagerFactory.create(this);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                // The review request is asynchronous, so the popup closes only once the review
                // flow has finished or the request has failed.
                request.addOnCompleteListener(task -> {
                    try {
                        if (task.isSuccessful()) {
                            // We can get the ReviewInfo object
                            ReviewInfo reviewInfo = task.getResult();
                            Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                            flow.addOnCompleteListener(task1 -> {
                                // The popup closes once the review flow has finished.
                                finishAct();
                            });
                        } else {
                            finishAct();
                        }

                    } catch (Exception e) {
                        // An exception while reading the result or launching the flow is logged,
                        // and the popup still closes rather than staying open.
                        e.printStackTrace();
                        finishAct();
                    }

                });
            }
            else if (action == ACTION_TYPE_GOOGLE_PLAY) {
                try {
                    // Opens this app's store listing through the market scheme. If no app handles
                    // that scheme, startActivity throws, the error is logged, and the popup closes
                    // anyway.
                    Intent openPlayStore = new Intent(Intent.ACTION_VIEW);
                    openPlayStore.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(openPlayStore);
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
                finishAct();
            }
        });
        // The close button dismisses without sending any rating.
        btnClose.setOnClickListener(view -> finishAct());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppPixel.setScreenName(this, "ToPlayStoreRatingPopupActivity");
    }

    /**
     * This is left empty so the back key cannot dismiss the popup.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Closes the activity and then calls AnimationHelper's exit transition; every dismissal path
     * here goes through it.
     */
    private void finishAct(){
        this.finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    /**
     * Returns the first entry whose rating equals the argument, reading a missing rating as 0 and
     * skipping non-object entries, or a new empty object when none match. So a star of 0 picks the
     * first entry whose rating is 0 or absent.
     */
    private JSONObject getActionObj(int rating) {
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < actionArray.length(); i++) {
            JSONObject actionObj = actionArray.optJSONObject(i);
            if (actionObj != null) {
                int tempRating = actionObj.optInt("rating", 0);
                if (tempRating == rating) {
                    jsonObject = actionObj;
                    break;
                }
            }
        }
        return jsonObject;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration c = resources.getConfiguration();
        if (c.fontScale != 1)//1 indicates regular text size
        {
            c.fontScale = 1;
            resources.updateConfiguration(c, resources.getDisplayMetrics());
        }
        return resources;
    }
}
