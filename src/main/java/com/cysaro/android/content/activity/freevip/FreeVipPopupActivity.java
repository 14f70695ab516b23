/*
 * Shows a free VIP popup built from the FreeVip parcel in the extra "freeVip", and closes at once
 * if that extra is absent. It fills the header and icon, then puts the first two entries of
 * freeViewPopupButtons onto two fixed card and text pairs, hiding any pair that has no button. The
 * "or" divider is shown only when there are at least two buttons. Close, back and any button all
 * end in finishAct, which finishes the activity and plays the slide-down exit.
 */
package com.cysaro.android.content.activity.freevip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.module.FreeVip;
import com.cysaro.android.content.module.PopupOrRedirectData;

/**
 * The free VIP trial popup (GeneralHelper.showFreeVipPopup, extra "freeVip"): icon, header and up to
 * two buttons with "or" between them. A button leads on through PopupOrRedirectHelper with its
 * redirectActionType and source; one the helper does not handle opens the app store comment page
 * (ShareCommentActivity), the free way to VIP.
 */
public class FreeVipPopupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_vip_popup);

        FreeVip freeVip = getIntent().getParcelableExtra("freeVip");
        // Without data there is nothing to show, so the activity finishes before any view is
        // filled.
        if (freeVip == null) {
            finish();
            return;
        }

        ((TextView) findViewById(R.id.tvHeader)).setText(freeVip.header);
        GlideHelper.load(this, this, freeVip.icon, (ImageView) findViewById(R.id.ivIcon), R.drawable.ic_transparent, R.drawable.ic_transparent);
        findViewById(R.id.ivClose).setOnClickListener(v -> finishAct());

        int[] cardIds = {R.id.mcvButton1, R.id.mcvButton2};
        int[] textIds = {R.id.tvButton1, R.id.tvButton2};
        // With 1 button, pair 0 shows its title and pair 1 is hidden. With 3 buttons, only the
        // first two are shown.
        for (int i = 0; i < cardIds.length; i++) {
            boolean hasButton = i < freeVip.freeViewPopupButtons.size();
            findViewById(cardIds[i]).setVisibility(hasButton ? View.VISIBLE : View.GONE);
            findViewById(textIds[i]).setVisibility(hasButton ? View.VISIBLE : View.GONE);
            if (hasButton) {
                FreeVip.FreeViewPopupButton button = freeVip.freeViewPopupButtons.get(i);
                ((TextView) findViewById(textIds[i])).setText(button.title);
                // Each listener captures its own button object from this iteration.
                findViewById(cardIds[i]).setOnClickListener(v -> onButtonClick(button));
            }
        }
        findViewById(R.id.llOr).setVisibility(freeVip.freeViewPopupButtons.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void onButtonClick(FreeVip.FreeViewPopupButton button) {
        PopupOrRedirectData data = new PopupOrRedirectData();
        data.redirectActionType = button.redirectActionType;
        data.paymentComeFrom = button.source;
        // A false return means PopupOrRedirectHelper did not handle the action, so the comment
        // page is opened instead. Either way the popup then closes.
        if (!PopupOrRedirectHelper.show(this, data, null)) {
            startActivity(new Intent(this, ShareCommentActivity.class));
        }
        finishAct();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishAct without calling super, so it plays the same exit animation
        // as the close button.
        finishAct();
    }

    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }
}
