/*
 * Builds and shows a modal alert as a full-screen PopupWindow. Chained setters collect a title,
 * plain and styled messages, named input fields and titled buttons in list and map fields, and
 * show(View) turns them into views only when it runs. Because that state lives in fields, the same
 * instance can be shown again: each call inflates a new layout and reuses only the EditText
 * objects. Every show variant ends in show(View), which inflates the alert layout, hides empty
 * sections, adds messages and buttons, then opens the window centred over the given view. A button
 * click first asks the optional delegate, then dismisses the popup and calls the listener
 * registered for that button's title.
 */
package com.cysaro.android.framework.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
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

public class AppAlertView extends PopupWindow {
    /**
     * When true, show lays the message area out as one row in which each message and field gets
     * weight 1, so they share the width equally; buttons are not affected.
     */
    private boolean isHorizontal = false;
    /**
     * Context for the no-argument constructor, read when the alert is constructed, so setsActivity
     * must run before such an alert is created.
     */
    public static AppCompatActivity sActivity;
    private Context mContext;
    private CharSequence mTitle;
    private ArrayList<CharSequence> mActions;
    /**
     * Maps a button title to its click listener. Titles added without a listener have no entry,
     * and because keys are titles, two buttons with equal text share whichever listener was
     * registered last.
     */
    private Map<CharSequence, View.OnClickListener> mActionDict;
    /**
     * Display order of plain messages and input fields. A field is stored here as its InputText_
     * key, and show treats any entry containing that prefix as a field, so message text must not
     * contain it.
     */
    private ArrayList<CharSequence> mContents;
    /**
     * Styled messages are kept apart so their spans survive; show places them after every
     * mContents entry, whatever order they were added in.
     */
    private ArrayList<SpannableString> mSpanStringContents;
    /**
     * Input fields keyed by prefix plus caller flag; the LinkedHashMap keeps insertion order,
     * which getEditText(int) relies on when indexing.
     */
    private Map<String, EditText> mEditText;
    /**
     * Prefix joined to each caller flag to form both the map key and the placeholder stored in
     * mContents.
     */
    private static String Flag_InputText = "InputText_";

    private boolean mCancelable;
    private boolean mIsList;

    public myalertviewDelegate mDelegate;
    private View.OnClickListener mCloseClickListener;
    /**
     * Read only at the end of show(View); while it stays true the popup is made focusable.
     */
    private boolean canFocusable;

    public static void setsActivity(AppCompatActivity activity) {
        sActivity = activity;
    }

    public AppAlertView(Context context) {
        mContext = context;
        mTitle = "";
        mActions = new ArrayList<>();
        mActionDict = new HashMap<>();
        mContents = new ArrayList<>();
        mSpanStringContents = new ArrayList<>();
        mEditText = new LinkedHashMap<>();
        mCancelable = false;
        mIsList = false;
        canFocusable = true;
    }

    /**
     * Uses sActivity as the context; if it was never set, mContext is null and show(View) only
     * logs an error.
     */
    public AppAlertView() {
        this(sActivity);
    }

    public void show() {
        // Forces side-by-side buttons even after setIsList(true); show(View), show(Activity) and
        // showV2 keep the caller's setting. The anchor is the content view of MyApplication's
        // current activity.
        mIsList = false;
        show(MyApplication.getApplication().mCurrentActivity.findViewById(android.R.id.content));
    }

    public AppAlertView setIsList(boolean isList){
        mIsList = isList;
        return this;
    }

    public AppAlertView setCancelable(boolean cancelable){
        mCancelable = cancelable;
        return this;
    }

    public AppAlertView setTitle(int resourceID){
        return setTitle(mContext.getText(resourceID));
    }

    public AppAlertView setTitle(CharSequence title){
        // A null title is ignored rather than clearing the current one; an empty title makes show
        // hide the whole title bar.
        if (title != null){
            mTitle = title;
        }

        return this;
    }

    public AppAlertView addMessage(int resourceID){
        return addMessage(mContext.getText(resourceID));
    }

    public AppAlertView addMessage(CharSequence content){
        if (content != null){
            // toString drops any spans, and the replace turns each literal backslash followed by n
            // into a real line break, so text stored as Line1\nLine2 with a literal backslash
            // shows as two lines.
            String mText = content.toString();
            mText = mText.replace("\\n", "\n");
            mContents.add(mText);
        }

        return this;
    }

    /**
     * Picked over the CharSequence overload whenever the argument's static type is
     * SpannableString, which keeps its spans for display.
     */
    public AppAlertView addMessage(SpannableString spannableString){
        if (spannableString != null){
            mSpanStringContents.add(spannableString);
        }

        return this;
    }

    public AppAlertView addEditText(String flag){
        // A null or empty flag adds nothing. A repeated flag replaces the stored field but appends
        // its key to mContents again; at show time the shared field is detached and re-added, so
        // it ends up only at the later position.
        if(flag != null && flag.length() > 0) {
            final String keyInput = Flag_InputText + flag;
            EditText editText = new EditText(mContext);
            editText.setTextColor(Color.WHITE);
            editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.alert_view_message));
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._13sdp));
            editText.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.alert_view_button_bg), PorterDuff.Mode.SRC_ATOP);
            // Any editor action clears an error shown on the field. Returning true marks the
            // action as handled, so TextView skips its default handling for that action.
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    editText.setError(null);
                    return true;
                }
            });
            // Both stores are needed: the map for lookup by key, mContents for where the field
            // appears among the messages.
            mEditText.put(keyInput, editText);
            mContents.add(keyInput);
        }

        return this;
    }

    /**
     * With false, show leaves the popup at PopupWindow's default of not focusable.
     */
    public AppAlertView setCanFocusable(boolean flag){
        canFocusable = flag;
        return this;
    }

    public void setHorizontal(boolean flag){
        isHorizontal = flag;
    }

    public EditText getEditText(int index){
        // The index counts distinct fields in insertion order, and a repeated flag counts once.
        // For example, fields added as a then b give index 1 → b. An index at or beyond the count
        // returns null, and a negative index throws from List.get.
        if(mEditText.size() > index){
            List<EditText> editTexts = new ArrayList<>(mEditText.values());
            return editTexts.get(index);
        }
        return null;
    }

    public EditText getEditText(String textFlag){
        // Takes the bare flag, not the prefixed key. Returns null for a null or empty flag or for
        // one never added.
        if(textFlag != null && textFlag.length() > 0) {
            final String keyText = Flag_InputText + textFlag;
            if(mEditText.containsKey(keyText)){
                return mEditText.get(keyText);
            }
        }
        return null;
    }

    public AppAlertView addCloseButtonClickListener(View.OnClickListener closeClickListener){
        mCloseClickListener = closeClickListener;
        return this;
    }

    public AppAlertView addButton(int resourceID, View.OnClickListener clickListener){
        return addButton(mContext.getText(resourceID), clickListener);
    }

    public AppAlertView addButton(CharSequence action, View.OnClickListener clickListener){
        // A null title is ignored. A null listener still adds the button, whose click then only
        // consults the delegate and dismisses. Equal titles make two buttons but only one map
        // entry.
        if (action != null){
            mActions.add(action);
            if (clickListener != null){
                mActionDict.put(action, clickListener);
            }
        }

        return this;
    }

    public AppAlertView removeButton(int resourceID){
        return removeButton(mContext.getText(resourceID));
    }

    public AppAlertView removeButton(CharSequence action){
        if (action != null){
            // ArrayList.remove drops only the first button with an equal title, but the listener
            // for that title is removed outright, so any remaining duplicate loses its listener
            // too.
            mActions.remove(action);

            if (mActionDict.containsKey(action)){
                mActionDict.remove(action);
            }
        }

        return this;
    }

    public void showV2(AppCompatActivity context){
        // Shows only when the activity exists and is not destroyed, otherwise it returns silently.
        // Unlike show(), it keeps mIsList and anchors on the given activity.
        if (context != null && !context.isDestroyed()){
            View mainView = context.findViewById(android.R.id.content);
            show(mainView);
        }
    }

    public void show(Activity context){
        // Anchors on MyApplication's current activity, as show() does, but leaves mIsList as set.
        View mainView = MyApplication.getApplication().mCurrentActivity.findViewById(android.R.id.content);
        show(mainView);
    }

    public interface myalertviewDelegate{
        /**
         * Receives the zero-based position of the clicked title; returning false keeps the alert
         * open and skips that button's listener. The result is unboxed, so it must not be null.
         */
        Boolean didmyalertviewOnButtonClick(AppAlertView alertView, int buttonIndex);
    }

    public void show(View contentView) {
        // Nothing can be inflated without a context, which is the case when the no-argument
        // constructor ran before setsActivity.
        if (mContext == null){
            Log.e("AppAlertView", "No Context Can be use.");
            return;
        }
        // A fresh layout is inflated on every call, so nothing from an earlier show carries over
        // except the EditText objects.
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_view, null);


        TextView titleView = view.findViewById(R.id.tvTitle);
        RelativeLayout llTitleView = view.findViewById(R.id.llTitleView);

        // An empty title hides both the text and its container, removing the title bar entirely.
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

        // With no messages of either kind, the message area and its divider line are both hidden.
        if(mContents.size() == 0 && mSpanStringContents.size() == 0){
            LinearLayout llTextViewLine = view.findViewById(R.id.llTextViewLine);
            llTextViewLine.setVisibility(View.GONE);
            llTextViews.setVisibility(View.GONE);
        } else {
            if(isHorizontal){
                for (CharSequence child:mContents){
                    if(child.toString().contains(Flag_InputText)){
                        EditText editText = mEditText.get(child);
                        // The same EditText outlives each show, and a view can have only one
                        // parent, so it is detached from the earlier layout first; addView would
                        // otherwise throw.
                        if (editText.getParent() != null) {
                            ((ViewGroup) editText.getParent()).removeView(editText);
                        }
                        // Width 0 with weight 1 splits the row equally among all messages and
                        // fields.
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        layoutParams2.setMargins(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen.Value_16dp));
                        llTextViews.addView(editText, layoutParams2);
                    } else {
                        TextView cloned_textView = new TextView(mContext);
                        cloned_textView.setText(child);
                        cloned_textView.setTextColor(ContextCompat.getColor(mContext, R.color.alert_view_message));
                        cloned_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._13sdp));
                        cloned_textView.setGravity(Gravity.CENTER);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        layoutParams.setMargins(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen.Value_16dp));
                        llTextViews.addView(cloned_textView, layoutParams);
                    }
                }
                for (SpannableString child:mSpanStringContents){
                    TextView cloned_textView = new TextView(mContext);
                    cloned_textView.setText(child);
                    cloned_textView.setTextColor(ContextCompat.getColor(mContext, R.color.alert_view_message));
                    cloned_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._13sdp));
                    cloned_textView.setGravity(Gravity.CENTER);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    layoutParams.setMargins(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen.Value_16dp));
                    llTextViews.addView(cloned_textView, layoutParams);
                }
            } else {
                for (CharSequence child:mContents){
                    if(child.toString().contains(Flag_InputText)){
                        EditText editText = mEditText.get(child);
                        if (editText.getParent() != null) {
                            ((ViewGroup) editText.getParent()).removeView(editText);
                        }
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams2.setMargins(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen.Value_16dp));
                        llTextViews.addView(editText, layoutParams2);
                    } else {
                        // In the stacked layout plain text is white and bold, while styled
                        // messages below use the message colour, also bold.
                        TextView cloned_textView = new TextView(mContext);
                        cloned_textView.setText(child);
                        cloned_textView.setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
                        cloned_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._13sdp));
                        cloned_textView.setTypeface(cloned_textView.getTypeface(), Typeface.BOLD);
                        cloned_textView.setGravity(Gravity.CENTER);


                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen.Value_16dp));
                        llTextViews.addView(cloned_textView, layoutParams);
                    }
                }
                for (SpannableString child:mSpanStringContents){
                    TextView cloned_textView = new TextView(mContext);
                    cloned_textView.setText(child);
                    cloned_textView.setTextColor(ContextCompat.getColor(mContext, R.color.alert_view_message));
                    cloned_textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._13sdp));
                    cloned_textView.setGravity(Gravity.CENTER);
                    cloned_textView.setTypeface(cloned_textView.getTypeface(), Typeface.BOLD);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, (int)mContext.getResources().getDimension(R.dimen.Value_16dp));
                    llTextViews.addView(cloned_textView, layoutParams);
                }
            }

        }

        // The integer division happens first, so n buttons give n/2 rounded down minus 0.1 for
        // each button past the first: 1 gives 0, 2 give 0.9, 3 give 0.8, 4 give 1.7. Every button
        // gets the same value, so in a row they share the width equally.
        float mWeight = mActions.size() / 2 - (mActions.size() - 1) * 0.1f;
        LinearLayout llButtons = view.findViewById(R.id.llButtons);
        // List mode stacks the buttons top to bottom; the spacer shape below follows the same
        // flag.
        if(mIsList){
            llButtons.setOrientation(LinearLayout.VERTICAL);
        }
        int index = 0;
        for (CharSequence action:mActions){
            // separator between buttons
            if (llButtons.getChildCount() > 0){
                // A stacked list gets a full-width spacer 1 pixel tall, a row gets a full-height
                // spacer 1 pixel wide.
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
            button.setTranslationY((int)mContext.getResources().getDimension(R.dimen._minus2sdp));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen._13sdp));
            // Exactly one button gets a transparent background, and exactly two get the left and
            // right bottom-rounded drawables by index. With three or more buttons the Button's
            // default background stays.
            if(mActions.size() == 1){
                button.setBackgroundColor(Color.TRANSPARENT);
            } else if(mActions.size() == 2){
                if (index == 0){
                    button.setBackground(mContext.getDrawable(R.drawable.alert_view_bg_left_bottom_rounded_selected));
                } else if(index == 1){
                    button.setBackground(mContext.getDrawable(R.drawable.alert_view_bg_right_bottom_rounded_selected));
                } else {
                    button.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            button.setTypeface(button.getTypeface(), Typeface.BOLD);
            button.setTextColor(ContextCompat.getColor(mContext, R.color.alert_view_button));
            // The delegate is asked first and can veto. Otherwise the popup is dismissed before
            // the listener runs, so the listener acts after this alert has closed.
            button.setOnClickListener(v -> {
                if (mDelegate != null){
                    // indexOf returns the first button with an equal title, so duplicate titles
                    // all report the first one's position.
                    if (!mDelegate.didmyalertviewOnButtonClick(this, mActions.indexOf(action))){
                        return;
                    }
                }
                dismiss();

                if (mActionDict.containsKey(action)){
                    mActionDict.get(action).onClick(v);
                }
            });

            // Each button fills the container on both axes before weighting; mWeight then sets its
            // share along the main axis.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = mWeight;
            llButtons.addView(button, layoutParams);
            index++;
        }

        setContentView(view);
        // The window itself spans the whole screen with this translucent colour, which dims
        // everything behind the centred dialog.
        setBackgroundDrawable(new ColorDrawable(0x66333333));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is shown before the remaining settings are applied; update() at the end pushes
        // outside-touch, animation and focus changes onto the window that is already showing.
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopUpWindowAnimation);
        // A focusable popup receives key input, which the fields need for typing and which lets
        // Back dismiss it.
        if (canFocusable){
            setFocusable(true);
        }
        update();
    }
}
