/*
 * Sends the user to a screen where this app's permissions can be granted. It tries the Meizu
 * security app first, then the shared fallback in FloatWindowManager, and shows alertMsg only when
 * both starts throw.
 */
package et.android.library.helper.OtherPermission.rom;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import et.android.library.helper.OtherPermission.FloatWindowManager;

public class MeizuUtils {
    /**
     * 打开魅族安全中心的应用权限页；打不开时改开系统的悬浮窗设置，都打不开时提示 alertMsg
     */
    public static void applyPermission(Context context, String alertMsg) {
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", context.getPackageName());
            // The new-task flag lets startActivity work when the context is not an activity, such
            // as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                FloatWindowManager.commonROMPermissionApplyInternal(context);
            } catch (Exception eFinal) {
                Log.e("MeizuUtils", Log.getStackTraceString(eFinal));
                Toast.makeText(context, alertMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
