/*
 * Keeps one lazily created shared instance that records the latest Application and Activity passed
 * in by lifecycle callbacks, plus a foreground flag that callers read through getters.
 */
package et.android.library.helper;

import android.app.Activity;
import android.app.Application;

public class ApplicationHelper {
    private Application mApplication = null;
    private Activity mActivity = null;
    /**
     * Starts true, so reads made before any lifecycle call report foreground.
     */
    private boolean mIsForeground = true;

    private static ApplicationHelper sApplicationHelper;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ApplicationHelper SharedHelper() {
        if ( sApplicationHelper == null ) {
            sApplicationHelper = new ApplicationHelper();
        }

        return sApplicationHelper;
    }

    public Application getApplication() {
        return mApplication;
    }

    public Activity getActivivy() {
        return mActivity;
    }

    public boolean getIsForeground() {
        return mIsForeground;
    }

    /**
     * Like the paused variant, stores the references but leaves the foreground flag unchanged.
     */
    public void didApplicationOnResumed(Application application, Activity activity) {
        mApplication = application;
        mActivity = activity;
    }

    public void didApplicationOnPaused(Application application, Activity activity) {
        mApplication = application;
        mActivity = activity;
    }

    public void onActivityResumed(Application application, Activity activity) {
        mApplication = application;
        mActivity = activity;
        mIsForeground = true;
    }

    /**
     * Clears the foreground flag but keeps the previously stored Activity.
     */
    public void onActivitySaveInstanceState(Application application, Activity activity) {
        mApplication = application;
        mIsForeground = false;
    }
}
