/*
 * Hosts one BrowserRecordListFragment, created with argument 0, under a toolbar with a fixed
 * title, and closes when Up is pressed.
 */
package com.cysaro.android.content.activity.browserecord;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cysaro.android.R;

/**
 * The members who viewed the user's profile, in a BrowserRecordListFragment placed in fl_view
 * (opened from the left menu of MainContentActivity).
 */
public class BrowserRecordListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_record_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.my_toolbar_title)).setText(R.string.main_menu_browse_record);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null because setSupportActionBar has just run. The title is
        // drawn by my_toolbar_title, so the built-in title is turned off.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second one in fl_view.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_view, BrowserRecordListFragment.newInstance(0))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity rather than navigating to a parent, so the user returns to
        // whichever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
