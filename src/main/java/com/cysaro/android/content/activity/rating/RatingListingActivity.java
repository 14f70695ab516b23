/*
 * Shows member cards in a swipe view fed by the shared DataLoader, and turns a star tap into a
 * rating for the card on top. A star tap records mPendingRate and flings the top card right. The
 * exit callback then passes the card to rate, which sends the stored count and clears it. A
 * separate removal callback drops the card from mMembers and resets the stars. mMembers backs
 * CardAdapter and is rebuilt whenever the loader reports this screen's key as finished. finish()
 * always returns RESULT_OK, with the refreshRating extra carrying hasRated.
 */
package com.cysaro.android.content.activity.rating;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.ProfileRateRequest;

import et.android.library.connection.ETConnection;
import et.android.library.customview.tindercard.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 幫其他會員的個人資料評分：一張一張的會員卡，點 1 到 5 顆星評分後換下一張，滑走則略過。
 * The members come from DataLoader's ProfileRatingListing_Default listing. On leaving, the result
 * carries refreshRating = true when at least one rating was sent, so the own profile reloads its
 * rating summary.
 */
public class RatingListingActivity extends AppCompatActivity implements DataLoader.DataLoaderDelegate, ProfileRateRequest.Delegate {

    /**
     * This key is used both to request the reload and to filter the loader callbacks; callbacks
     * for any other key are ignored.
     */
    private static final String DataKey = DataLoader.kType_ProfileRatingListing_Default;
    /**
     * Index i stands for a rating of i + 1, so showStars(n) fills the first n entries.
     */
    private static final int[] STARS = {R.id.rating_1, R.id.rating_2, R.id.rating_3, R.id.rating_4, R.id.rating_5};

    /**
     * This is CardAdapter's backing list. Index 0 is the top card, and cards are removed from the
     * front as they leave.
     */
    private final ArrayList<Member> mMembers = new ArrayList<>();
    private BaseAdapter mCardAdapter;
    private SwipeFlingAdapterView flingContainer;
    private ProfileRateRequest mProfileRateRequest;
    /**
     * 0 means no star has been chosen. While it is non-zero, further star taps are ignored until
     * rate clears it as the card exits.
     */
    private int mPendingRate = 0;
    /**
     * This only ever changes from false to true, and finish() reads it.
     */
    private boolean hasRated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rated_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.my_toolbar_title)).setText(R.string.rating_listing_title);
        // The tips area starts hidden; updateView shows it once the loader's data carries a
        // message.
        findViewById(R.id.tips_layout).setVisibility(View.GONE);

        FrameLayout flRatingList = findViewById(R.id.fl_rating_list);
        // Passing true for attachToRoot adds the card layout into the frame, which is why the
        // activity-level findViewById calls below can reach its views.
        LayoutInflater.from(this).inflate(R.layout.activity_card_rating, flRatingList, true);
        ((TextView) findViewById(R.id.rating_title)).setText(R.string.rating_listing_question);
        ((TextView) findViewById(R.id.tvEmpty)).setText(R.string.rating_listing_empty);
        findViewById(R.id.btnShowTutorial).setVisibility(View.GONE);

        mProfileRateRequest = new ProfileRateRequest(this);
        mProfileRateRequest.mDelegate = this;

        mCardAdapter = new CardAdapter();
        flingContainer = findViewById(R.id.frame);
        flingContainer.setAdapter(mCardAdapter);
        flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                // ArrayList.remove(0) on an empty list throws, so the list is checked first in
                // case it was already cleared.
                if (!mMembers.isEmpty()) {
                    mMembers.remove(0);
                }
                mCardAdapter.notifyDataSetChanged();
                // A star tap left stars filled, so they are cleared for the next card.
                showStars(0);
                updateView();
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                // Both directions go through rate; whether a rating is sent depends only on
                // mPendingRate, not on the direction.
                rate((Member) dataObject);
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                rate((Member) dataObject);
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
            }
        });

        for (int i = 0; i < STARS.length; i++) {
            final int rate = i + 1;
            findViewById(STARS[i]).setOnClickListener(v -> {
                // A tap counts only if a card exists, no rating is already pending (so repeated
                // taps during the fling are ignored) and the view has a top-card listener.
                if (!mMembers.isEmpty() && mPendingRate == 0 && flingContainer.getTopCardListener() != null) {
                    mPendingRate = rate;
                    showStars(rate);
                    // Throws the card out to the right, which triggers onRightCardExit. For
                    // example, tapping the third star sets mPendingRate to 3, fills stars 1 to 3
                    // and leads to sendRatingList(pkey, "3").
                    flingContainer.getTopCardListener().selectRight();
                }
            });
        }

        // Sets the empty-list state before loading; the empty view stays hidden unless the
        // loader's data is already marked loaded.
        updateView();
        // The delegate is registered before the reload is requested, so this screen gets the
        // finish callback for that reload.
        DataLoader.SharedLoader(this).addDelegate(this);
        DataLoader.SharedLoader(this).reloadDataWithKey(this, DataKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addDelegate call in onCreate.
        DataLoader.SharedLoader(this).removeDelegate(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("refreshRating", hasRated);
        // The result is RESULT_OK whether the screen is left through the up button, back, or any
        // other path that calls finish.
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * A card that leaves after a star was tapped is rated with that star count; a card only
     * swiped away is skipped.
     */
    private void rate(Member member) {
        // mPendingRate is positive only when a star tap launched this exit; a manual swipe leaves
        // it at 0, so nothing is sent.
        if (mPendingRate > 0) {
            // ProfileRatingHelper 沒有加入佇列的方法，每一筆直接送出
            mProfileRateRequest.sendRatingList(member.mPkey, String.valueOf(mPendingRate));
            hasRated = true;
        }
        // Cleared on every exit, so each card starts with no rating pending.
        mPendingRate = 0;
    }

    private void showStars(int rate) {
        for (int i = 0; i < STARS.length; i++) {
            ((ImageView) findViewById(STARS[i])).setImageResource(i < rate ? R.drawable.ic_rating_star_fill : R.drawable.ic_rating_star_normal);
        }
    }

    private void updateView() {
        boolean isEmpty = mMembers.isEmpty();
        DataObject data = DataLoader.SharedLoader(this).getDataWithKey(DataKey);
        // The empty message needs both an empty list and a finished load, so it is not shown while
        // the first load is still running.
        findViewById(R.id.emptyViewContainer).setVisibility(isEmpty && data.mIsLoaded ? View.VISIBLE : View.GONE);
        // The star bar is hidden when there is no card to rate.
        findViewById(R.id.ry_bottomRating).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        findViewById(R.id.tips_layout).setVisibility(TextUtils.isEmpty(data.mMessage) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tvTipsContent)).setText(data.mMessage);
    }

    //region DataLoader
    @Override
    public void didDataLoadFininsh(String key) {
        if (!DataKey.equals(key)) {
            return;
        }
        // Each finished load replaces the whole deck; listing entries that are not Member objects
        // are skipped.
        mMembers.clear();
        for (Object o : DataLoader.SharedLoader(this).getDataWithKey(DataKey).mListingData) {
            if (o instanceof Member) {
                mMembers.add((Member) o);
            }
        }
        // The adapter must be told after the refill so the swipe view redraws its cards.
        mCardAdapter.notifyDataSetChanged();
        updateView();
    }

    @Override
    public void didDataLoadRefresh(String key) {
    }

    @Override
    public void didDataLoadFail(String key) {
    }

    @Override
    public void didDataLoadFail(String key, String errorMsg) {
        // Only this key's failures with a non-empty message raise an alert; the overload without a
        // message does nothing.
        if (DataKey.equals(key) && !TextUtils.isEmpty(errorMsg)) {
            AppGlobal.showAlertConfirmOnly(this, errorMsg, null);
        }
    }
    //endregion

    //region ProfileRateRequest
    @Override
    public void didProfileRatingRequest_Error(ProfileRateRequest request, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int responseCode, Map<String, Object> otherData) {
        // No alert is shown when GeneralHelper.isForceReLogin returns true for this error.
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorType, this, request, requestType, responseCode), null);
        }
    }
    //endregion

    private class CardAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMembers.size();
        }

        @Override
        public Object getItem(int position) {
            return mMembers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so it shifts each time the front card is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled card view is reused and all of its fields are overwritten below.
            View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating_card, parent, false);
            Member member = mMembers.get(position);
            GlideHelper.load(RatingListingActivity.this, RatingListingActivity.this, AppGlobal.getPhotoUrl(member.mPhoto),
                    (ImageView) view.findViewById(R.id.ivPhoto), GeneralHelper.getEmptyProfileResInv(), GeneralHelper.getEmptyProfileResInv());
            ((TextView) view.findViewById(R.id.tvName)).setText(member.getFormattedNameAndAge(RatingListingActivity.this));
            ((TextView) view.findViewById(R.id.tvLocation)).setText(member.mLocation);
            // The indicator is shown only when member.mIsLikedMe is true.
            view.findViewById(R.id.ivLikedYou).setVisibility(member.mIsLikedMe ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
