package com.cysaro.android.content.activity.matchedMember;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cysaro.android.R;

/**
 * The members matched with the user, in a ChatMatchedMemberListFragment placed in fl_view.
 */
public class ChatMatchedMemberListActivity extends AppCompatActivity {

    /**
     * True while this screen exists; YesNoHelper shows no matched-member popup then.
     */
    public static boolean isActivityShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_matched_member_list);
        isActivityShown = true;

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.my_toolbar_title)).setText(R.string.main_menu_matched);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_view, ChatMatchedMemberListFragment.newInstance(0))
                    .commit();
        }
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
    protected void onDestroy() {
        super.onDestroy();
        isActivityShown = false;
    }
}
