/*
 * Shows a rating prompt with a title, body text, icon and a row of tappable stars, all driven by
 * intent extras. The actionArray extra is a JSON string that lists an action code and a message
 * for each star rating. Touching a star fills the stars up to it, and releasing inside it looks up
 * the entry for that rating. For codes 3 and 4 it hands off to ToPlayStoreRatingPopupActivity;
 * otherwise it records the rating through GeneralRequest and shows the entry's message in an
 * alert. Back is ignored, so the popup closes only through the close button or an action.
 */
package com.cysaro.android.content.activity.rating_popup;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.main.AboutUsActivity;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.GeneralRequest;

import et.android.library.helper.Pixel.AppPixel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingPopupActivity extends AppCompatActivity {

    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvContent;
    private LinearLayout llStar;
    private AppCompatButton btnClose;

    /**
     * These are filled from extras in onCreate; actionArray stays null if its extra is missing or
     * is not valid JSON.
     */
    private String title, content, iconUrl;
    private JSONArray actionArray;
    private GeneralRequest mGeneralRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_popup);
        // Stretches the window to fill the screen in both directions, overriding the size the
        // layout or theme would give it.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mGeneralRequest = new GeneralRequest(this);

        if (this.getIntent() != null) {
            if (this.getIntent().hasExtra("title")) {
                title = getIntent().getStringExtra("title");
            }
            if (this.getIntent().hasExtra("content")) {
                content = getIntent().getStringExtra("content");
            }
            if (this.getIntent().hasExtra("iconUrl")) {
                iconUrl = getIntent().getStringExtra("iconUrl");
            }
            if (this.getIntent().hasExtra("actionArray")) {
                try {
                    actionArray = new JSONArray(getIntent().getStringExtra("actionArray"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        llStar = findViewById(R.id.llStar);
        btnClose = findViewById(R.id.btnClose);

        tvTitle.setText(title);
        // The text may carry the two characters backslash and n, as typed inside a JSON string,
        // and these are turned into real line breaks, so a content of Thanks, backslash, n, Rate
        // us shows on two lines.
        tvContent.setText(content.replace("\\n", "\n"));
        Glide.with(this).load(iconUrl).placeholder(R.drawable.ic_transparent).error(R.drawable.ic_transparent).into(ivIcon);

        btnClose.setOnClickListener(view -> finishAct());

        // Each child of llStar is cast to ImageView, and its tag must be a numeric string giving
        // its rating, for example a tag of "3" on the third star.
        for (int i=0; i<llStar.getChildCount(); i++){
            ImageView ivStar = ((ImageView) llStar.getChildAt(i));
            if (ivStar != null){
                ivStar.setOnTouchListener((view, motionEvent) -> {
                    // ACTION_DOWN only fills the stars up to the touched one; the decision waits
                    // for the release so the user can slide off to back out.
                    int selectedStar = Integer.parseInt((String) view.getTag());
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                        setStar(selectedStar, true);
                    }
                    if ((motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP)) {
                        final int X = view.getWidth();
                        // The release point is in view-local coordinates. If it falls below 0 or
                        // beyond the view's width on either axis, the stars are cleared and
                        // nothing is sent; otherwise the touched rating is applied.
                        if (motionEvent.getX() < 0 || motionEvent.getX() > X || motionEvent.getY() < 0 || motionEvent.getY() > X) {
                            resetStar();
                        } else {
                            JSONObject actionObj = getActionObj(selectedStar);
                            if (actionObj != null) {
                                int action = actionObj.optInt("action", 0);
                                String message = actionObj.optString("message", "");

                                // Codes 3 and 4 are handled by the second popup, which receives
                                // the star and the raw action array so it can repeat the lookup,
                                // and this popup then closes.
                                if (action == 3 || action == 4){
                                    Intent intentToPlayStore = new Intent(this, ToPlayStoreRatingPopupActivity.class);
                                    intentToPlayStore.putExtra("star", selectedStar);
                                    intentToPlayStore.putExtra("actionArray", actionArray.toString());
                                    startActivity(intentToPlayStore);
                                    AnimationHelper.intentDialogAnimation(this);
                                    finishAct();
                                }
                                else {
                                    // For every other code the rating is sent from here. An alert
                                    // appears only when the entry has a non-empty message. Its
                                    // confirm button either just closes the popup (code 0) or
                                    // opens AboutUsActivity flagged as coming from the rating flow
                                    // and then closes.
                                    mGeneralRequest.requestUpdateRating(selectedStar);
                                    if (!TextUtils.isEmpty(message)) {
                                        AppAlertView appAlertView = new AppAlertView(RatingPopupActivity.this);
                                        appAlertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
                                        appAlertView.addMessage(message);
                                        if (action == 0) {
                                            appAlertView.addButton(getResources().getString(R.string.general_confirm), view1 -> {
                                                finishAct();
                                            });
                                        } else {
                                            appAlertView.addButton(getResources().getString(R.string.general_confirm), view1 -> {
                                                Intent aboutUsIntent = new Intent(this, AboutUsActivity.class);
                                                aboutUsIntent.putExtra("isRating", true);
                                                aboutUsIntent.putExtra("comeFrom", "rating");
                                                startActivity(aboutUsIntent);
                                                finishAct();
                                            });
                                        }
                                        appAlertView.show();
                                    }
                                }
                            }
                        }
                    }
                    // Returning true consumes the whole gesture, so this listener keeps receiving
                    // the up and cancel events that follow ACTION_DOWN.
                    return true;
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppPixel.setScreenName(this, "RatingPopupActivity");
    }

    /**
     * This is left empty so the back key cannot dismiss the prompt.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Closes the activity and then calls AnimationHelper's exit transition; the close button and
     * every action path use it.
     */
    private void finishAct(){
        this.finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    /**
     * Scans actionArray in order and returns the first object whose rating field equals the
     * argument; a missing rating reads as 0 and non-object entries are skipped. When nothing
     * matches it returns a new empty object, whose action then reads 0 and message reads empty.
     * With [{rating:5, action:3}], rating 5 yields that object and rating 2 yields {}.
     */
    private JSONObject getActionObj(int rating) {
        JSONObject jsonObject = new JSONObject();
        for (int i=0; i<actionArray.length(); i++) {
            JSONObject actionObj = actionArray.optJSONObject(i);
            if (actionObj != null) {
                int tempRating = actionObj.optInt("rating", 0);
                if (tempRating == rating){
                    jsonObject = actionObj;
                    break;
                }
            }
        }
        return jsonObject;
    }

    private void resetStar(){
        // Passing the child count with false repaints every star as unfilled.
        setStar(llStar.getChildCount(), false);
    }

    /**
     * Clamps star to the number of children, then repaints that many leading star views as filled
     * or unfilled, leaving later stars as they are. With five stars, setStar(3, true) fills
     * indexes 0 to 2 and setStar(9, false) clears all five.
     */
    private void setStar(int star, boolean isSelected){
        if (star >= llStar.getChildCount()) star = llStar.getChildCount();
        for (int i = 0; i < star; i++) {
            ImageView ivStar = ((ImageView) llStar.getChildAt(i));
            if (isSelected) {
                ivStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_star_fill));
            } else {
                ivStar.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_star_normal));
            }
        }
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
