/*
 * Builds and shows an alert as a full-screen PopupWindow whose buttons are stacked by default,
 * each one a fixed-height button with the same background. Chained setters store a title,
 * messages, named input fields and titled buttons in list and map fields, and show(View) turns
 * them into views each time it runs, reusing only the EditText objects. show() and showV2 both end
 * in show(View), which inflates the vertical alert layout, hides empty sections, adds messages and
 * buttons, and opens the window centred over the given view. Button text size is read through
 * getResources, which first pins the context's font scale to 1. A click asks the optional
 * delegate, then dismisses the popup and calls the title's listener.
 */
package com.cysaro.android.framework.alertview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppAlertViewVertical extends PopupWindow {
    /**
     * When true, only the message area becomes a row sharing width equally; the buttons keep their
     * own orientation.
     */
    private boolean isHorizontal = false;
    /**
     * Context for the no-argument constructor, read at construction time, so setsActivity must run
     * before such an alert is built.
     */
    public static AppCompatActivity sActivity;
    private Context mContext;
    private CharSequence mTitle;
    private ArrayList<CharSequence> mActions;
    /**
     * Title-to-listener map; equal titles share one entry, the listener registered last.
     */
    private Map<CharSequence, View.OnClickListener> mActionDict;
    /**
     * Display order of messages and input fields. A field is stored as its InputText_ key, and any
     * entry holding that prefix is treated as a field at show time, so message text must not
     * contain it.
     */
    private ArrayList<CharSequence> mContents;
    /**
     * Fields keyed by prefix plus flag, kept in insertion order for getEditText(int).
     */
    private Map<String, EditText> mEditText;
    private static String Flag_InputText = "InputText_";

    private boolean mCancelable;
    private boolean mIsList;

    public myalertviewDelegate mDelegate;

    public static void setsActivity(AppCompatActivity activity) {
        sActivity = activity;
    }

    /**
     * Starts with an empty title, no buttons and mIsList false; show() later forces the list flag
     * on.
     */
    public AppAlertViewVertical(Context context) {
        mContext = context;
        mTitle = "";
        mActions = new ArrayList<>();
        mActionDict = new HashMap<>();
        mContents = new ArrayList<>();
        mEditText = new LinkedHashMap<>();
        mCancelable = false;
        mIsList = false;
    }

    /**
     * Without a prior setsActivity call, mContext is null and show(View) only logs an error.
     */
    public AppAlertViewVertical() {
        this(sActivity);
    }

    public void show() {
        // Forces stacked buttons even after setIsList(false); show(View) and showV2 keep the
        // caller's setting. The anchor is MyApplication's current activity.
        mIsList = true;
        show(MyApplication.getApplication().mCurrentActivity.findViewById(android.R.id.content));
    }

    public AppAlertViewVertical setIsList(boolean isList){
        mIsList = isList;
        return this;
    }

    public AppAlertViewVertical setCancelable(boolean cancelable){
        mCancelable = cancelable;
        return this;
    }

    public AppAlertViewVertical setTitle(int resourceID){
        return setTitle(mContext.getText(resourceID));
    }

    public AppAlertViewVertical setTitle(CharSequence title){
        // A null title keeps the current one; an empty title hides the title bar at show time.
        if (title != null){
            mTitle = title;
        }

        return this;
    }

    public AppAlertViewVertical addMessage(int resourceID){
        return addMessage(mContext.getText(resourceID));
    }

    public AppAlertViewVertical addMessage(CharSequence content){
        if (content != null){
            // Drops spans and turns each literal backslash followed by n into a real line break.
            String mText = content.toString();
            mText = mText.replace("\\n", "\n");
            mContents.add(mText);
        }

        return this;
    }

    public AppAlertViewVertical addEditText(String flag){
        // A null or empty flag adds nothing. A repeated flag replaces the stored field but adds
        // its key again, and show detaches and re-adds the shared field, so it appears only at the
        // later position.
        if(flag != null && flag.length() > 0) {
            final String keyInput = Flag_InputText + flag;
            EditText editText = new EditText(mContext);
            editText.setTextColor(Color.BLACK);
            editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.alert_view_message));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._13sdp));
            editText.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.alert_view_button_bg), PorterDuff.Mode.SRC_ATOP);
            // Clears any error on an editor action and reports it as handled, so TextView skips
            // its default handling.
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    editText.setError(null);
                    return true;
                }
            });
            mEditText.put(keyInput, editText);
            mContents.add(keyInput);
        }

        return this;
    }
    public void setHorizontal(boolean flag){
        isHorizontal = flag;
    }

    public EditText getEditText(int index){
        // Counts distinct fields in insertion order; an index at or past the count gives null, and
        // a negative one throws from List.get.
        if(mEditText.size() > index){
            List<EditText> editTexts = new ArrayList<>(mEditText.values());
            return editTexts.get(index);
        }
        return null;
    }

    public EditText getEditText(String textFlag){
        // Takes the bare flag; null, empty or unknown flags return null.
        if(textFlag != null && textFlag.length() > 0) {
            final String keyText = Flag_InputText + textFlag;
            if(mEditText.containsKey(keyText)){
                return mEditText.get(keyText);
            }
        }
        return null;
    }

    public AppAlertViewVertical addButton(int resourceID, View.OnClickListener clickListener){
        return addButton(mContext.getText(resourceID), clickListener);
    }

    public AppAlertViewVertical addButton(CharSequence action, View.OnClickListener clickListener){
        // A null title is ignored; without a listener the button only consults the delegate and
        // dismisses.
        if (action != null){
            mActions.add(action);
            if (clickListener != null){
                mActionDict.put(action, clickListener);
            }
        }

        return this;
    }

    public AppAlertViewVertical removeButton(int resourceID){
        return removeButton(mContext.getText(resourceID));
    }

    public AppAlertViewVertical removeButton(CharSequence action){
        if (action != null){
            // Removes only the first equal title from the list but the title's listener entirely,
            // so a remaining duplicate has none.
            mActions.remove(action);

            if (mActionDict.containsKey(action)){
                mActionDict.remove(action);
            }
        }

        return this;
    }

    public void showV2(AppCompatActivity context){
        // Does nothing for a null or destroyed activity; otherwise it anchors there and keeps
        // mIsList.
        if (context != null && !context.isDestroyed()){
            View mainView = context.findViewById(android.R.id.content);
            show(mainView);
        }
    }

    public interface myalertviewDelegate{
        /**
         * Gets the clicked title's zero-based position; false keeps the alert open and skips the
         * listener. The Boolean is unboxed, so null must not be returned.
         */
        Boolean didmyalertviewOnButtonClick(AppAlertViewVertical alertView, int buttonIndex);
    }

    // Resources with font scaling forced back to 1
    public Resources getResources() {
        // Changes the Configuration of mContext's own Resources and applies it with
        // updateConfiguration, so font scale stays 1 for every later lookup through those
        // Resources; when it is already 1, nothing is written.
        Resources resources = mContext.getResources();
        Configuration configuration= resources.getConfiguration();
        if (configuration.fontScale!=1){
            configuration.fontScale=1;
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        }
        return resources;
    }

    public void show(View contentView) {
        // No context means nothing can be inflated; this is the no-argument constructor's case
        // before setsActivity.
        if (mContext == null){
            Log.e("AppAlertView", "No Context Can be use.");
            return;
        }
        // A fresh layout each call, so only the EditText objects carry over between shows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_view_vertical, null);


        TextView titleView = view.findViewById(R.id.tvTitle);
        RelativeLayout llTitleView = view.findViewById(R.id.llTitleView);

        if (mTitle == null || mTitle.length() == 0) {
            titleView.setVisibility(View.GONE);
            llTitleView.setVisibility(View.GONE);
        } else {
            titleView.setText(mTitle);
        }

        LinearLayout llTextViews = view.findViewById(R.id.llTextViews);
        if(isHorizontal){
            llTextViews.setOrientation(LinearLayout.HORIZONTAL);
        }

        // Only mContents is checked, as this alert keeps no separate styled messages.
        if(mContents.size() == 0){
            LinearLayout llTextViewLine = view.findViewById(R.id.llTextViewLine);
            llTextViewLine.setVisibility(View.GONE);
            llTextViews.setVisibility(View.GONE);
        } else {
            if(isHorizontal){
                for (CharSequence child:mContents){
                    if(child.toString().contains(Flag_InputText)){
                        EditText editText = mEditText.get(child);
                        // A reused EditText may still sit in the previous layout; a view can have
                        // only one parent, so it is detached before addView, which would otherwise
                        // throw.
                        if (editText.getParent() != null) {
                            ((ViewGroup) editText.getParent()).removeView(editText);
                        }
                        // Width 0 with weight 1 shares the row equally among messages and fields.
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        layoutParams2.setMargins(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen._14sdp));
                        llTextViews.addView(editText, layoutParams2);
                    } else {
                        TextView cloned_textView = new TextView(mContext);
                        cloned_textView.setText(child);
                        cloned_textView.setTextColor(ContextCompat.getColor(mContext, R.color.alert_view_message));
                        cloned_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._13sdp));
                        cloned_textView.setGravity(Gravity.CENTER);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        layoutParams.setMargins(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen._14sdp));
                        llTextViews.addView(cloned_textView, layoutParams);
                    }
                }
            } else {
                for (CharSequence child:mContents){
                    if(child.toString().contains(Flag_InputText)){
                        EditText editText = mEditText.get(child);
                        if (editText.getParent() != null) {
                            ((ViewGroup) editText.getParent()).removeView(editText);
                        }
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams2.setMargins(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen._14sdp));
                        llTextViews.addView(editText, layoutParams2);
                    } else {
                        TextView cloned_textView = new TextView(mContext);
                        cloned_textView.setText(child);
                        // Stacked plain messages use the larger _20sdp size, while row messages
                        // keep _13sdp.
                        cloned_textView.setTextColor(ContextCompat.getColor(mContext, R.color.alert_view_message));
                        cloned_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._20sdp));
                        cloned_textView.setGravity(Gravity.CENTER);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen._14sdp));
                        llTextViews.addView(cloned_textView, layoutParams);
                    }
                }
            }

        }

        int halfCount = mActions.size() / 2;
        LinearLayout llButtons = view.findViewById(R.id.llButtons);
        // List mode stacks buttons vertically; the spacer shape below follows the same flag.
        if(mIsList){
            llButtons.setOrientation(LinearLayout.VERTICAL);
        }
        for (CharSequence action:mActions){
            // separator between buttons
            if (llButtons.getChildCount() > 0){
                // A stacked list gets a full-width spacer 1 pixel tall, a row a full-height one 1
                // pixel wide.
                if(mIsList){
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    View vLine = new LinearLayout(mContext);
                    llButtons.addView(vLine, layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
                    View vLine = new LinearLayout(mContext);
                    llButtons.addView(vLine, layoutParams);
                }
            }

            Button button = new Button(mContext);
            button.setText(action);
            // Reading through this.getResources() pins the font scale to 1 before the dimension is
            // resolved; the cast truncates the pixel value toward zero.
            int popupValue = (int) (this.getResources().getDimension(R.dimen._12sdp));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, popupValue);
            // Every button gets the same drawable whatever the count, unlike AppAlertView, which
            // picks backgrounds by count and index.
            button.setBackgroundResource(R.drawable.bg_upload_photo_btn);
            button.setTextColor(ContextCompat.getColor(mContext, R.color.alert_view_button));
            button.setTypeface(button.getTypeface(), Typeface.BOLD);

            // The delegate can veto; otherwise the popup is dismissed before the listener runs.
            button.setOnClickListener(v -> {
                if (mDelegate != null){
                    // indexOf gives the first equal title's position, so duplicate titles report
                    // the same index.
                    if (!mDelegate.didmyalertviewOnButtonClick(this, mActions.indexOf(action))){
                        return;
                    }
                }
                dismiss();

                if (mActionDict.containsKey(action)){
                    mActionDict.get(action).onClick(v);
                }
            });

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The MATCH_PARENT height is replaced by a fixed _42sdp, the width stays full, and
            // _5sdp top and bottom margins space the stacked buttons.
            layoutParams.height = (int)mContext.getResources().getDimension(R.dimen._42sdp);
            layoutParams.setMargins(0, (int)getResources().getDimension(R.dimen._5sdp), 0, (int)getResources().getDimension(R.dimen._5sdp));
            llButtons.addView(button, layoutParams);
        }

        setContentView(view);
        // The full-screen window carries this translucent colour, dimming everything behind the
        // centred dialog.
        setBackgroundDrawable(new ColorDrawable(0x66333333));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Shown first; update() at the end applies the outside-touch, animation and focus settings
        // to the window that is already showing.
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopUpWindowAnimation);
        // Always focusable here, so fields can take typing and Back can close the popup.
        setFocusable(true);
        update();
    }
}
