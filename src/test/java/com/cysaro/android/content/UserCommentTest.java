package com.cysaro.android.content;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.faq.UserCommentActivity;

import org.junit.Before;
import org.junit.Test;

/** Job 22: feedback from the left menu (UserCommentActivity, UserCommentRequest). No screen of the app lists the FAQ. */
public class UserCommentTest extends AppTestBase {

    @Before
    public void fresh() {
        Ui.freshSingletons();
    }

    private static Activity openFeedback() {
        Activity main = signIn("amy@example.com", "secret123");
        Intent feedback = Ui.menu(main, main.getString(R.string.main_menu_user_comment));
        assertEquals(UserCommentActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("faq", feedback.getStringExtra("comeFrom"));
        return launch(UserCommentActivity.class, feedback).get();
    }

    @Test
    public void aMemberSendsFeedbackAndTheScreenClosesAfterTheServersThanks() {
        Activity screen = openFeedback();
        ((EditText) screen.findViewById(R.id.txtContent)).setText("Please add a dark mode.");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(Ui.await("Thank you for your feedback!"));
        Ui.tap(screen.getString(R.string.general_confirm));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyFeedbackShowsTheServersRefusalAndKeepsTheForm() {
        Activity screen = openFeedback();
        screen.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(Ui.await("Please write your comment."));
        assertTrue(screen.findViewById(R.id.btnSubmit).isEnabled());
        assertFalse(screen.isFinishing());
    }
}
