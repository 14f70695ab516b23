/*
 * Tells a Flyme system apart by its build display string, compared in lower case.
 */
package et.android.library.helper.OtherPermission.rom;

import android.os.Build;

public class RomUtils {
    /**
     * 魅族系统的显示版本号（ro.build.display.id）含有 "Flyme"
     */
    public static boolean checkIsMeizuRom() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
