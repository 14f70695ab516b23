/*
 * Switches the app's locale and keeps the choice across runs. setLocalization(Context, String)
 * saves a language tag in the default shared preferences, splits it into language and country, and
 * applies the resulting Locale to the resources configuration, returning a context built from that
 * configuration. updateLocalized re-applies a saved tag, while clearLocalized only deletes it.
 * Each applied locale is passed with its new context to every registered Delegate. The delegate
 * list is created lazily by whichever of addDelegate, removeDelegate or the callback runs first.
 */
package et.android.library.helper.Localization;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

public class LocalizationHelper {

    final private static String PrefKey_SavedLocale = "PrefKey_SavedLocale";
    final private static String PrefKey_DefaultLocale = "PrefKey_DefaultLocale";
    /**
     * Set once by the static initializer from getCurrentAppLocale; setLocalization never updates
     * it.
     */
    public static Locale CurrentAppLocale;
    /**
     * Holds Locale.getDefault() from the first read, so later default changes, including
     * LocaleList.setDefault in setLocalization, do not change what getCurrentAppLocale returns.
     */
    private static Locale sAppDefaultLocal;

    public static interface Delegate {
        void didLocaleContextUpdate(Context newContext);
    }

    static ArrayList<Delegate> sDelegates;

    private static void initHelper() {
        sDelegates = new ArrayList<>();
    }

    static {
        CurrentAppLocale = getCurrentAppLocale();
    }

    /**
     * Duplicates are kept: a delegate added twice is called twice per update, and removeDelegate
     * removes one occurrence.
     */
    public static void addDelegate(Delegate delegate) {
        if (sDelegates == null)
            initHelper();
        sDelegates.add(delegate);
    }

    public static void removeDelegate(Delegate delegate) {
        if (sDelegates == null)
            initHelper();
        sDelegates.remove(delegate);
    }

    /**
     * Delegates run in registration order on the caller's thread. A delegate must not add or
     * remove delegates from didLocaleContextUpdate, because the for-each loop over the ArrayList
     * would then throw ConcurrentModificationException.
     */
    private static void callBackDelegate(Context newContext) {
        if (sDelegates == null)
            initHelper();
        for (Delegate delegate : sDelegates) {
            delegate.didLocaleContextUpdate(newContext);
        }
    }

    public static Locale getCurrentAppLocale() {
        if (sAppDefaultLocal == null)
            sAppDefaultLocal = Locale.getDefault();
        return sAppDefaultLocal;
    }

    /**
     * The tag is saved before it is parsed. "zh-TW" becomes new Locale("zh", "TW") and "en"
     * becomes new Locale("en"). Only the first two parts are used, so "zh-Hant-TW" gives language
     * "zh" and country "Hant".
     */
    public static Context setLocalization(Context context, String lang) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editorDef = prefs.edit();
        editorDef.putString(PrefKey_SavedLocale, lang);
        editorDef.apply();

        String langEx[] = lang.split("-");
        if (langEx.length > 1)
            return setLocalization(context, new Locale(langEx[0], langEx[1]));
        else
            return setLocalization(context, new Locale(langEx[0]));
    }

    /**
     * If nothing is saved, the configuration is left unchanged and no delegate is called.
     * Otherwise the same tag is written back and applied.
     */
    public static void updateLocalized(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.contains(PrefKey_SavedLocale))
            setLocalization(context, prefs.getString(PrefKey_SavedLocale, ""));
    }

    /**
     * Only the saved tag is removed; the resources stay on the locale already applied.
     */
    public static void clearLocalized(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.contains(PrefKey_SavedLocale)) {
            SharedPreferences.Editor editorDef = prefs.edit();
            editorDef.remove(PrefKey_SavedLocale);
            editorDef.apply();
        }
    }

    /**
     * Changes the Configuration returned by resources.getConfiguration() in place. It then builds
     * the returned context from that configuration and also pushes it into the existing resources,
     * so both use the new locale.
     */
    public static Context setLocalization(Context context, Locale _locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        Context newContext = null;
        // The condition is strictly greater than N, so API level N itself takes the else branch.
        // Newer levels also set the process-wide default LocaleList and the configuration's locale
        // list to a one-entry list.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            configuration.setLocale(_locale);
            LocaleList localeList = new LocaleList(_locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            configuration.setLocale(_locale);
            newContext = context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(_locale);
            newContext = context.createConfigurationContext(configuration);
        }

        // A failure here is only logged; the new context is still returned and delegates are still
        // notified.
        try {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception ex) {
            Log.v("Error", "Update configuration immediately fail");
        }

        callBackDelegate(newContext);
        return newContext;
    }

    /**
     * Wraps the context unchanged, with no locale applied.
     */
    public static ContextWrapper getDefaultContextWrapper(Context context){
        return new ContextWrapper(context);
    }


}
