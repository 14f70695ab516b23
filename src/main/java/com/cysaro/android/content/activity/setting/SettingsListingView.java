package com.cysaro.android.content.activity.setting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One section of a settings list: a LinearLayout (vertical unless the layout says otherwise)
 * whose rows (its children: header, items, footer) are separated by thin grey lines.
 */
public class SettingsListingView extends LinearLayout {

    public SettingsListingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        init();
    }

    public SettingsListingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only an orientation set in XML overrides the vertical default; without this check the
        // view would fall back to LinearLayout's own horizontal default.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
        init();
    }

    private void init() {
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        // Half a dp, never under 1 px: density 3 gives round(1.5) = 2 px, and densities 1 and 2
        // give 1 px. A width of 0 lets the divider span the rows of the vertical layout.
        divider.setSize(0, Math.max(1, Math.round(getResources().getDisplayMetrics().density / 2)));
        setDividerDrawable(divider);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }
}
