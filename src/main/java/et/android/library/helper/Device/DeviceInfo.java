/*
 * Static getters with no state of their own: most return a single Build field, and the rest read
 * the app's own PackageInfo through the PackageManager.
 */
package et.android.library.helper.Device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;

/**
 * Build and package facts sent with requests.
 */
public class DeviceInfo {

    public static int getVersionCode(Context context) {
        try {
            // If the app's own package cannot be found, the method returns 0 rather than throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string in the same case.
            return "";
        }
    }

    public static String getVentorID() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Manufacturer and model, e.g. "samsung SM-G960F"; the model alone when it already starts with
     * the manufacturer.
     */
    public static String getDeviceName() {
        // The check ignores case. With manufacturer "Acme" and model "ACME X1", the model alone is
        // returned; with model "X1", the result is "Acme X1".
        if (Build.MODEL.toLowerCase().startsWith(Build.MANUFACTURER.toLowerCase())) {
            return Build.MODEL;
        }
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getHost() {
        return Build.HOST;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getBuildDevice() {
        return Build.DEVICE;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    /**
     * Logs the base64 SHA of each signing certificate, the key hash Facebook login asks for.
     */
    public static void logKeyHash(Context context) {
        try {
            // GET_SIGNATURES fills info.signatures with the package's signing certificates.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest is created for each certificate so hashes do not mix. "SHA" names
                // SHA-1 in the standard Java providers.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // NO_WRAP keeps each hash on one log line.
                Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            Log.e("KeyHash", e.toString());
        }
    }
}
