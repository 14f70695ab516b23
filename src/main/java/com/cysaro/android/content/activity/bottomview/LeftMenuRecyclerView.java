/*
 * A RecyclerView that shows drawer items in a one-column grid and passes item taps to an
 * OnItemClickListener. Callers store the list with setDrawerItems and set onItemClickListener.
 * reloadData then creates or reuses a MenuAdapter, copies the list and the listener into it, and
 * attaches it.
 */
package com.cysaro.android.content.activity.bottomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.content.module.DrawerItem;

import java.util.ArrayList;

public class LeftMenuRecyclerView extends RecyclerView {

    // Define interface
    public interface OnItemClickListener {
        void onItemInfoClicked(View view, DrawerItem drawerItem);
    }

    // setup fields
    public OnItemClickListener onItemClickListener;
    public MenuAdapter menuAdapter;
    public GridLayoutManager gridLayoutManager;
    public String title;
    public ArrayList<DrawerItem> drawerItems;

    /**
     * Every constructor calls this. It uses one span, and every position takes that single span,
     * so the grid lays items out as a plain vertical list. Nested scrolling is turned off.
     */
    private void init() {
        setNestedScrollingEnabled(false);

        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        setLayoutManager(gridLayoutManager);
    }

    public LeftMenuRecyclerView(Context context) {
        super(context);
        init();
    }

    public LeftMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // Set drawer items
    public void setDrawerItems(ArrayList<DrawerItem> drawerItems) {
        // Only the reference is stored. Nothing on screen changes until reloadData runs.
        this.drawerItems = drawerItems;
    }

    // Reload data
    public void reloadData() {
        // The adapter is created once and then reused. The listener and the items are pushed into
        // it again on every call, so a later change to onItemClickListener takes effect only on
        // the next reloadData.
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter();
        }

        menuAdapter.setOnItemClickListener(onItemClickListener);
        menuAdapter.drawerItems = this.drawerItems;
        // notify adapter data set change
        menuAdapter.notifyDataSetChanged();

        // Set the new adapter in recycler view
        setAdapter(menuAdapter);
    }
}
