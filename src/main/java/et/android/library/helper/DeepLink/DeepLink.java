/*
 * Handles VIEW-action deep links: it checks whether an Intent carries one, takes its URI as a
 * string, and splits that string into a path plus a flat map of query parameters.
 * GetDeepLinkString returns an empty string when HasDeepLinkAction fails. The map it builds is
 * what GetDeepLinkData returns.
 */
package et.android.library.helper.DeepLink;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeepLink {

    /**
     * Map key under which GetDeepLinkData stores the part before the first '?'.
     */
    public static final String DeepLink_Path = "DeepLink_Path";

    /**
     * True only when the intent is non-null, its action matches ACTION_VIEW ignoring case, and it
     * has data.
     */
    public static Boolean HasDeepLinkAction(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction()) && intent.getData() != null) {
            return true;
        }
        return false;
    }

    public static String GetDeepLinkString(Intent intent) {
        if (HasDeepLinkAction(intent)) {
            Uri uri = intent.getData();
            if (uri != null) {
                return uri.toString();
            }
        }
        return "";
    }

    public static Map<String, String> GetDeepLinkData(String deepLinkStr) {
        HashMap<String, String> infos = new HashMap<String, String>();
        String[] camps = deepLinkStr.split("\\?");
        if (camps.length == 0) return infos;
        infos.put(DeepLink_Path, camps[0]);
        if (camps.length < 2) return infos;
        // For "p?a=1?b=2" the pieces are rejoined with '?', so the query becomes "a=1?b=2".
        if (camps.length > 2) {
            // everything after the first '?' belongs to the query
            List<String> cs = new ArrayList<>();
            cs.add(camps[0]);
            List<String> values = new ArrayList<>(Arrays.asList(camps));
            values.remove(0);
            cs.add(TextUtils.join("?", values.toArray()));
            camps = cs.toArray(new String[cs.size()]);
        }
        String[] anotherCamps = camps[1].split("&");
        for (String ca : anotherCamps) {
            String[] tempCamp = ca.split("=");
            if (tempCamp.length == 2) {
                infos.put(tempCamp[0], tempCamp[1]);
            } else if (tempCamp.length > 2) {
                List<String> values = new ArrayList<>(Arrays.asList(tempCamp));
                values.remove(0);
                infos.put(tempCamp[0], TextUtils.join("=", values.toArray()));
            }
        }
        return infos;
    }
}
