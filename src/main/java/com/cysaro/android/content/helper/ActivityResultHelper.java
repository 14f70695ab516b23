package com.cysaro.android.content.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Starts an activity for a result from anywhere that has an Activity, and hands the result to a
 * Callback instead of the activity's own onActivityResult. A headless fragment added to the
 * activity receives the result.
 */
public class ActivityResultHelper {
    private static final String TAG = "ActivityResultHelper";

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);

        // Called by flows that keep working after the result, e.g. an SMS code check in
        // PopupOrRedirectHelper: true while busy, false when done.
        default void onActivityResult_Processing(boolean isProcessing) {}
    }

    private ResultFragment mFragment;

    private ActivityResultHelper(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        mFragment = (ResultFragment) fragmentManager.findFragmentByTag(TAG);
        if (mFragment == null) {
            mFragment = new ResultFragment();
            fragmentManager.beginTransaction().add(mFragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    public static ActivityResultHelper init(Activity activity) {
        return new ActivityResultHelper(activity);
    }

    /**
     * A null callback starts the activity and ignores its result.
     */
    public void startForResult(Intent intent, int requestCode, Callback callback) {
        mFragment.mCallbacks.put(requestCode, callback);
        mFragment.startActivityForResult(intent, requestCode);
    }

    public static class ResultFragment extends Fragment {
        private SparseArray<Callback> mCallbacks = new SparseArray<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Callback callback = mCallbacks.get(requestCode);
            mCallbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
