// Stand-in for the Facebook SDK's AppEventsLogger: only what this app calls. Not the vendor's code.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

import java.math.BigDecimal;
import java.util.Currency;

/** Logs nothing anywhere. */
public final class AppEventsLogger {
    private static final AppEventsLogger NO_OP = new AppEventsLogger();

    private AppEventsLogger() {}

    public static void activateApp(Application application) {}

    public static AppEventsLogger newLogger(Context context) { return NO_OP; }

    public void logEvent(String eventName) {}

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {}
}
