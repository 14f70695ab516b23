package com.cysaro.android.content.activity.dating;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.databinding.ActivityDatingListingBinding;

/**
 * The member's own dating event (DatingListingSelfFragment: create, edit, delete) on a screen of
 * its own, opened from the main screen's left menu. Its layout (activity_dating_listing) is an
 * empty frame that the page is put in.
 */
public class DatingListingActivity extends AppCompatActivity {

    private DatingListingSelfFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDatingListingBinding binding = ActivityDatingListingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.tab_dating);

        // The frame gets the fragment_container id so that, after the activity is recreated,
        // findFragmentById finds the page the fragment manager restored instead of adding a second
        // one.
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        binding.getRoot().addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFragment = (DatingListingSelfFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mFragment == null) {
            mFragment = DatingListingSelfFragment.newInstance(0);
            // commitNow attaches the page at once, so mFragment is in place when onResume calls
            // willBeDisplayed.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commitNow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the page loads (or reloads, after an edit) when shown
        mFragment.willBeDisplayed();
    }
}
