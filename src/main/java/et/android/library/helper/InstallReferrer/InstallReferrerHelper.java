package et.android.library.helper.InstallReferrer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import et.android.library.connection.ETKeyValuePairList;

/**
 * Reads the Play Store install referrer once per launch, keeps it in SharedPreferences and adds it
 * to the sign-in and device requests.
 */
public class InstallReferrerHelper {
    public interface InstallReferrerCallBack {
        void didRequestedInstallReferrer();
    }

    private static final String PREFS_NAME = "InstallReferrerHelper";
    private static final String KEY_InstallReferrer = "installReferrer";

    /**
     * The callback runs once the lookup ends, whether or not a referrer was found, and again if
     * the Play Store service disconnects.
     */
    public static void requestInstallReferrer(final Context context, final InstallReferrerCallBack callBack) {
        // A new client and a new connection on every call.
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // On any other response the lookup is skipped, and a referrer saved on an earlier
                // launch stays.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        String referrer = client.getInstallReferrer().getInstallReferrer();
                        // Replaces any earlier value. apply writes in the background, but a
                        // getPrefs read in this process sees the new value at once.
                        getPrefs(context).edit().putString(KEY_InstallReferrer, referrer).apply();
                    } catch (Exception e) {
                        Log.e("InstallReferrerHelper", e.toString());
                    }
                }
                // The connection is closed before the callback, so the callback never has to close
                // it.
                client.endConnection();
                callBack.didRequestedInstallReferrer();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Nothing is closed or saved here. Callers must cope with the callback running a
                // second time.
                callBack.didRequestedInstallReferrer();
            }
        });
    }

    /**
     * Adds the saved referrer as "installReferrer"; nothing is added while none is saved.
     */
    public static void addValue(Context context, ETKeyValuePairList keyValuePairList) {
        // "" stands for nothing saved, so a saved empty referrer is also left out.
        String referrer = getPrefs(context).getString(KEY_InstallReferrer, "");
        if (referrer.length() > 0) {
            keyValuePairList.add(KEY_InstallReferrer, referrer);
        }
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
