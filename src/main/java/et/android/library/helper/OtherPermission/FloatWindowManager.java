/*
 * Opens the system screen where the user can grant permission to draw over other apps. On a ROM
 * that RomUtils identifies as Meizu, the request goes to MeizuUtils. Otherwise the
 * overlay-settings intent is launched, and alertMsg is shown as a short toast if building or
 * starting that intent throws. The singleton holds no state.
 */
package et.android.library.helper.OtherPermission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import et.android.library.helper.OtherPermission.rom.MeizuUtils;
import et.android.library.helper.OtherPermission.rom.RomUtils;

import java.lang.reflect.Field;

/**
 * 用于申请悬浮窗权限（魅族单独适配，其他跳转系统设置）
 */
public class FloatWindowManager {
    private static final String TAG = "FloatWindowManager";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private volatile static FloatWindowManager instance;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public void gotToSetting(Context context, String alertMsg) {
        applyPermission(context, alertMsg);
    }

    private void applyPermission(Context context, String alertMsg) {
        commonROMPermissionApply(context,alertMsg);
    }

    private void commonROMPermissionApply(Context context, String alertMsg) {
        //魅族系统需要单独适配
        if (RomUtils.checkIsMeizuRom()) {
            MeizuUtils.applyPermission(context,alertMsg);
        } else {
                try {
                    commonROMPermissionApplyInternal(context);
                } catch (Exception e) {
                    Log.e("FloatWindowManager", Log.getStackTraceString(e));
                    Toast.makeText(context, alertMsg, Toast.LENGTH_SHORT).show();
                }
        }
    }

    public static void commonROMPermissionApplyInternal(Context context) throws NoSuchFieldException,
            IllegalAccessException {
        // Reads the action string by reflection; if Settings lacks this field,
        // NoSuchFieldException goes to the caller's catch and the toast.
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(field.get(null).toString());
        // NEW_TASK lets a non-Activity context start the settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:com.android.vending"));
        context.startActivity(intent);
    }
}
