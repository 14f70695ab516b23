package com.cysaro.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.faq.UserCommentActivity;
import com.cysaro.android.content.activity.setting.SettingsActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.WebPromptHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The web prompt the server sends with the sign-in is shown on the main screen, and its links act. */
public class WebPromptTest extends AppTestBase {

    @Before
    public void closeAPromptLeftByAnEarlierTest() {
        // The helper is one per process: a prompt or request left open would keep the next one back.
        WebPromptHelper helper = WebPromptHelper.SharedHelper(RuntimeEnvironment.getApplication());
        // Both calls end anything an earlier test left open. The error callback's arguments are
        // empty because only its side effect is wanted.
        helper.hiddenWebView();
        helper.didWebPromptRequest_Error(null, 0, "", null, 0);
    }

    /** The web prompt showing, once the main screen has asked for it, or null. */
    private static PopupWindow shownPrompt() {
        // Returns null if no prompt shows within idleUntil's wait. The once-only test relies on
        // that null.
        idleUntil(() -> prompt() != null);
        return prompt();
    }

    private static PopupWindow prompt() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup may be an alert. Only a showing popup that holds the prompt's web view
        // counts.
        return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.wvContent) != null ? popup : null;
    }

    /** Taps a link of the prompt's page, as its web view hands it to the app. */
    private static boolean tapLink(PopupWindow prompt, String url) {
        WebView web = prompt.getContentView().findViewById(R.id.wvContent);
        // Calls the web view's client the way the web view would. True means the app took the link
        // instead of loading it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void thePromptSentWithTheSignInIsShownAndItsActionOpensTheScreenItNames() {
        Activity main = signIn("amy@example.com", "secret123");
        PopupWindow prompt = shownPrompt();
        assertEquals("Welcome!", ((TextView) prompt.getContentView().findViewById(R.id.tvPopUpTitle)).getText().toString());
        // the prompt stands on a panel of its own, with a close button that shows
        assertNotNull(prompt.getContentView().findViewById(R.id.popup_parent).getBackground());
        assertNotNull(((ImageButton) prompt.getContentView().findViewById(R.id.btnClose)).getDrawable());
        WebView web = prompt.getContentView().findViewById(R.id.wvContent);
        // The page is loaded from the API server's base, not from a fixed host.
        assertEquals(AppGlobal.Server_Api + "/web/prompt/welcome", shadowOf(web).getLastLoadedUrl());

        // A link without close=false closes the prompt after it acts.
        assertTrue(tapLink(prompt, "action://type=redirect&page=notificationsetting"));
        Intent next = nextStarted(main);
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("NotificationSetting", false));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void closeFalseKeepsThePromptAndATabLinkSwitchesTheMainScreenInPlace() {
        AppCompatActivity main = (AppCompatActivity) signIn("amy@example.com", "secret123");
        PopupWindow prompt = shownPrompt();
        // With close=false the screen still opens but the prompt stays up.
        assertTrue(tapLink(prompt, "action://type=redirect&page=usercomment&close=false"));
        assertEquals(UserCommentActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(prompt.isShowing());

        // A tab page switches the main screen in place: no activity starts, the title changes and
        // the prompt closes.
        assertTrue(tapLink(prompt, "action://type=redirect&page=chatlisting"));
        assertEquals(main.getString(R.string.main_tab_chat), main.getSupportActionBar().getTitle().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void thePromptIsShownOnceTheNextSignInHasNone() {
        signIn("amy@example.com", "secret123");
        shownPrompt().getContentView().findViewById(R.id.btnClose).performClick();
        assertNull(prompt());
        signIn("amy@example.com", "secret123");
        // Only the first sign-in brings a prompt, so this one waits out the full wait and finds
        // none.
        assertNull(shownPrompt());
    }
}
