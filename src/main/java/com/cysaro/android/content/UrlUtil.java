/*
 * Accepts only a non-empty string that passes both Android's URLUtil check and the WEB_URL
 * pattern.
 */
package com.cysaro.android.content;

import android.util.Patterns;
import android.webkit.URLUtil;

public class UrlUtil {
    public static boolean isValidUrl(String url){
        return url != null && !url.isEmpty() && URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    }
}
