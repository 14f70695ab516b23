package com.cysaro.android.content.activity.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab and page fragments. The host (tab bar or pager) calls willBeDisplayed and
 * willBeHidden when the fragment's page comes into view or leaves it, refresh to reload its
 * data and goToTop to scroll its list back to the first row; each subclass overrides the hooks
 * it needs.
 */
public class BaseFragment extends Fragment {

    /**
     * A plain cast. It returns null while the fragment has no activity and throws
     * ClassCastException if the host is not an AppCompatActivity.
     */
    public AppCompatActivity getAppCompatActivty() {
        return (AppCompatActivity) getActivity();
    }

    public void willBeDisplayed() {
    }

    public void willBeHidden() {
    }

    public void refresh() {
    }

    public void goToTop() {
    }
}
