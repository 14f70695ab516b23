package et.android.library.customview.SelectorView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import et.android.library.R;

import java.util.ArrayList;

/**
 * Tab strip with a sliding highlight whose width is one equal share of the view width.
 */
public class SelectorContentView extends RelativeLayout {

    public LinearLayout viewSelected; // LinearLayout, for design
    private LinearLayout linearLayout; // LinearLayout, for layout inner content
    private Drawable contentBackground, contentSelected;

    public interface SelectorContentViewDelegate {
        void didSelectorContentViewSelected(SelectorContentView selectorContentView, int index);
    }

    public SelectorContentViewDelegate delegate;
    public ArrayList<View> item = new ArrayList<>(); //Tab list
    int viewWidth = 0, viewHeight = 0; //Selector view size

    public SelectorContentView(Context context) {
        super(context);
        getAttributeValue(context, null);
        init();
    }

    public SelectorContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getAttributeValue(context, attrs);
        init();
    }

    public SelectorContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttributeValue(context, attrs);
        init();
    }

    public SelectorContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getAttributeValue(context, attrs);
        init();
    }

    /**
     * Attributes fall back to the library's default drawables when unset or when loading fails.
     */
    private void getAttributeValue(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SelectorContentView);
        int contentBackgroundID = a.getResourceId(R.styleable.SelectorContentView_contentBackground, R.drawable.drawable_selectorcontentview_contentbackground);
        int contentSelectedID = a.getResourceId(R.styleable.SelectorContentView_contentSelected, R.drawable.drawable_selectorcontentview_contentselected);
        try {
            contentBackground = ContextCompat.getDrawable(context, contentBackgroundID);
            contentSelected = ContextCompat.getDrawable(context, contentSelectedID);
        } catch (Exception ex)
        {
            Log.e("ChungTest","Error:SelectorContentView:DrawableNotFound");
            contentBackground = ContextCompat.getDrawable(context, R.drawable.drawable_selectorcontentview_contentbackground);
            contentSelected = ContextCompat.getDrawable(context, R.drawable.drawable_selectorcontentview_contentselected);
        }
        a.recycle();
    }

    public void init()
    {
        this.setBackground(contentBackground);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        viewSelected = new LinearLayout(getContext());
        viewSelected.setBackground(contentSelected);
        // Added before the tab row so the highlight is drawn beneath the tabs.
        this.addView(viewSelected, params);

        linearLayout = new LinearLayout(getContext());
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(linearLayout, params1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes, not the measured sizes, so reloadView can size the highlight on
        // each measure pass.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        reloadView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    //Add content to the selector view, by text title
    public void addItem(String title)
    {
        addItem(title, 0, 0);
    }

    //Add content to the selector view
    public void addItem(String title, int iconID_Left, int iconID_Right)
    {
        // Inflated without a parent; reloadView supplies the weighted layout params.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.drawable_selectorcontentview_tab, null,false);
        ImageView ivTabIconFront = v.findViewById(R.id.ivTabIconFront);
        TextView tvTab = v.findViewById(R.id.tvTab);
        ImageView ivTabIconBack = v.findViewById(R.id.ivTabIconBack);

        if (iconID_Left == 0)
        {
            ivTabIconFront.setVisibility(View.GONE);
        } else {
            ivTabIconFront.setVisibility(View.VISIBLE);
            Glide.with(ivTabIconFront).load(iconID_Left).into(ivTabIconFront);
        }

        if (iconID_Right == 0)
        {
            ivTabIconBack.setVisibility(View.GONE);
        } else {
            ivTabIconBack.setVisibility(View.VISIBLE);
            Glide.with(ivTabIconBack).load(iconID_Right).into(ivTabIconBack);
        }

        tvTab.setText(title);
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index is looked up when clicked, so it stays correct after earlier items are
                // added.
                int selectedIndex = item.indexOf(view);
                setSelected(selectedIndex);
                if (delegate != null)
                {
                    delegate.didSelectorContentViewSelected(SelectorContentView.this, selectedIndex);
                }
            }
        });
        item.add(v);
        reloadView();
    }

    //Remove all item
    public void removeAllItem()
    {
        item.clear();
    }

    //Override position, for back end setting,
    public void setSelected(float selectedIndex)
    {
        // The float overload moves instantly (duration 0), for positions set from code.
        if ((item.size() != 0) && (!(selectedIndex < 0)) && !(selectedIndex > (item.size() - 1)))
        {
            float nextPosition = ((this.viewWidth/item.size())*selectedIndex);
            if (selectedIndex ==  (item.size()-1))
            {
                // The last tab is pinned to the right edge to absorb integer-division remainder.
                // Example: width 301 with 3 tabs gives shares of 100, so the last tab sits at 201
                // rather than 200.
                nextPosition = viewWidth - viewWidth/item.size();
            }
            viewSelected.animate().setDuration(0).translationX(nextPosition);
        }
    }

    // Change position, for tab selection
    public void setSelected(int selectedIndex)
    {
        if ((selectedIndex >= 0)&&(selectedIndex <= (item.size()-1)))
        {
            // Each tab's share is viewWidth/size, rounded down. Example: width 300 with 3 tabs
            // puts index 1 at 100.
            int nextPosition = ((this.viewWidth/item.size())*selectedIndex);
            if (selectedIndex == (item.size()-1))
            {
                nextPosition = viewWidth - viewWidth/item.size();
            }
            // Tab clicks animate over 250 ms.
            viewSelected.animate().setDuration(250).translationX(nextPosition);
        }
    }

    //Reload view to change setting
    public void reloadView() {
        //Remove all view and re-add to view, for view size calibrate
        linearLayout.removeAllViews();
        // The weight sum equals the item count, and each child has weight 1, so the tabs split the
        // width evenly.
        linearLayout.setWeightSum(item.size());
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        for (View view: item)
        {
            if (view instanceof  TextView)
            {
                TextView textView = (TextView)view;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                params.weight = 1;
                linearLayout.addView(textView, params);
            }
            else
            {
                //If content inside view are our custom view
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                params.weight = 1;
                linearLayout.addView(view, params);
            }
        }
        if (item.size() != 0)
        {
            // Skipped when empty to avoid dividing by zero.
            viewSelected.getLayoutParams().width = viewWidth/item.size(); //Change the width by the view
        }
    }

    //Show unread dot
    public void showUnreadDot(int selectedIndex, boolean show)
    {
        if ((selectedIndex >= 0)&&(selectedIndex < item.size())) {
            View selectView = item.get(selectedIndex);
            selectView.findViewById(R.id.ivUnreadDot).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    //Get current selected item index
    public int getSelectedIndex()
    {
        // Converts the highlight offset back to an index. Example: offset 200 with 100-wide tabs
        // gives 2.
        int itemWidth = viewWidth/item.size();
        return Math.round(viewSelected.getTranslationX()/itemWidth);
    }

}
