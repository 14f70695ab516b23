/*
 * Drives the FAQ screens and the feedback form end to end. Each test signs in, opens the FAQ from
 * the main menu and follows the intents the screens start, launching each target itself. It then
 * asserts on the text the server sends back. openFeedback takes an FAQ screen that is already
 * open, so it must follow openFaq. Singletons are reset before every test so that no signed-in
 * state or cached data carries over from an earlier test.
 */
package com.cysaro.android.content;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.faq.FAQActivity;
import com.cysaro.android.content.activity.faq.FAQAnsActivity;
import com.cysaro.android.content.activity.faq.UserCommentActivity;

import org.junit.Before;
import org.junit.Test;

/** The FAQ from the left menu (FAQActivity, FAQAnsActivity, FAQRequest), and feedback through its report row (UserCommentActivity). */
public class UserCommentTest extends AppTestBase {

    @Before
    public void fresh() {
        Ui.freshSingletons();
    }

    private static Activity openFaq() {
        Activity main = signIn("amy@example.com", "secret123");
        Intent faq = Ui.menu(main, main.getString(R.string.main_menu_user_comment));
        // Ui.menu only returns the intent the menu item would start, so this check proves the item
        // targets the FAQ before the test launches it itself.
        assertEquals(FAQActivity.class.getName(), faq.getComponent().getClassName());
        return launch(FAQActivity.class, faq).get();
    }

    private static Activity openFeedback(Activity faq) {
        Ui.tap(faq.getString(R.string.lbtn_btnUserComment));
        Intent feedback = nextStarted(faq);
        assertEquals(UserCommentActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback form learns where it was opened from through the comeFrom extra, and the
        // FAQ's report row must pass "faq".
        assertEquals("faq", feedback.getStringExtra("comeFrom"));
        return launch(UserCommentActivity.class, feedback).get();
    }

    @Test
    public void aQuestionOfTheFaqShowsItsAnswerAndTheReportRowOpensTheFeedbackForm() {
        Activity faq = openFaq();
        assertNotNull(Ui.await("Payment"));
        Ui.tap("How do I become VIP?");
        Intent question = nextStarted(faq);
        assertEquals(FAQAnsActivity.class.getName(), question.getComponent().getClassName());
        Activity answer = launch(FAQAnsActivity.class, question).get();
        // The answer arrives after the screen opens, so the test idles until the text matches
        // instead of reading it at once.
        assertTrue(idleUntil(() -> ((TextView) answer.findViewById(R.id.tvAnswer)).getText().toString().equals("Choose a plan on the VIP page and pay through Google Play.")));
        assertEquals("How do I become VIP?", ((TextView) answer.findViewById(R.id.tvQuestion)).getText().toString());
        // The same FAQ screen that started the answer is used again here, so its report row is
        // tapped without navigating back.
        openFeedback(faq);
    }

    @Test
    public void aQuestionThatNoLongerExistsShowsTheServersMessage() {
        Activity faq = openFaq();
        // Skips the list and starts the answer screen directly with a key the server holds no
        // question for, so the screen has to show the server's error message.
        launch(FAQAnsActivity.class, new Intent(faq, FAQAnsActivity.class).putExtra("questionKey", "999").putExtra("question", "Gone?"));
        assertNotNull(Ui.await("This question no longer exists."));
    }

    @Test
    public void aMemberSendsFeedbackAndTheScreenClosesAfterTheServersThanks() {
        Activity screen = openFeedback(openFaq());
        ((EditText) screen.findViewById(R.id.txtContent)).setText("Please add a dark mode.");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(Ui.await("Thank you for your feedback!"));
        Ui.tap(screen.getString(R.string.general_confirm));
        // Only confirming the thank-you dialog finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFeedbackShowsTheServersRefusalAndKeepsTheForm() {
        Activity screen = openFeedback(openFaq());
        screen.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(Ui.await("Please write your comment."));
        // A refused submission must leave the button enabled and the screen open, so the member
        // can write and send again.
        assertTrue(screen.findViewById(R.id.btnSubmit).isEnabled());
        assertFalse(screen.isFinishing());
    }
}
