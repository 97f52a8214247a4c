/*
 * Robolectric tests of the three dialogs, each shown over a bare Activity. They check which text
 * DialogErrorHelper shows for each kind of throwable, which buttons close each dialog, and when
 * the listeners fire.
 */
package com.zalvario.schoolbookslevel_9.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.zalvario.schoolbookslevel_9.R;
import com.zalvario.schoolbookslevel_9.api.model.exception.ApiException;
import com.zalvario.schoolbookslevel_9.api.model.exception.NoNetworkException;
import com.zalvario.schoolbookslevel_9.api.model.exception.UnauthorizedException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh Activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shows an error dialog with fallback text "Сообщение" for the throwable and returns the body
     * text it displays.
     */
    private String errorBody(Throwable throwable) {
        DialogErrorHelper dialog = new DialogErrorHelper(activity, "Сообщение", throwable);
        dialog.show();
        return text(dialog, R.id.dialog_text_body_done);
    }

    /**
     * Builds the retrofit HttpException that a failed call with this status and JSON body would
     * raise.
     */
    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(null, body)));
    }

    /**
     * Expected mapping: null gives the fallback text. A 404 gives the JSON message and a 401 gives
     * a fixed string whatever the body says. ApiException gives its message, or a default when
     * that is null. Other runtime exceptions and plain exceptions give their message. Network,
     * token and no-network exceptions each give their own string.
     */
    @Test
    public void errorTextComesFromThrowableByType() {
        assertEquals("Сообщение", errorBody(null));
        assertEquals("Книга не найдена", errorBody(httpError(404, "{\"message\":\"Книга не найдена\"}")));
        assertEquals(activity.getString(R.string.api_data_user_not_valid), errorBody(httpError(401, "{\"message\":\"x\"}")));
        assertEquals("Лимит", errorBody(new ApiException("Лимит")));
        assertEquals(activity.getString(R.string.api_exception_message), errorBody(new ApiException(null)));
        // A timeout leaves the body empty and shows its text as a toast instead. The toast is
        // checked right after it, before another dialog can show one.
        assertEquals("", errorBody(new SocketTimeoutException()));
        assertEquals(activity.getString(R.string.server_error_exception_message), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.not_found_token_exception_message), errorBody(new UnauthorizedException()));
        assertEquals(activity.getString(R.string.network_exception_message), errorBody(new UnknownHostException()));
        assertEquals("Сбой", errorBody(new IllegalStateException("Сбой")));
        assertEquals(activity.getString(R.string.no_network_message_title), errorBody(new NoNetworkException()));
        assertEquals("Другое", errorBody(new Exception("Другое")));
    }

    /**
     * The back press must not close the error dialog; only its OK button does.
     */
    @Test
    public void errorDialogClosesOnlyOnOk() {
        DialogErrorHelper dialog = new DialogErrorHelper(activity, "Сообщение", null);
        dialog.show();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(dialog, R.id.dialog_press_ok_done_question);
        assertFalse(dialog.isShowing());
    }

    /**
     * OK reports true to the listener but leaves the dialog showing; cancel is what closes it.
     */
    @Test
    public void repeatRequestOkCallsListenerAndCancelCloses() {
        boolean[] isOk = {false};
        DialogRepeatRequest dialog = new DialogRepeatRequest(activity, "Повторить запрос?", ok -> isOk[0] = ok);
        dialog.show();
        assertEquals("Повторить запрос?", text(dialog, R.id.dialog_text_body));
        dialog.onBackPressed();
        click(dialog, R.id.dialog_ok_press);
        assertTrue(isOk[0]);
        assertTrue(dialog.isShowing());
        click(dialog, R.id.dialog_cancel_press);
        assertFalse(dialog.isShowing());
    }

    /**
     * The ad dialog shows a fixed Russian title and body. OK must call the listener exactly once
     * and close the dialog.
     */
    @Test
    public void videoAdDialogOkCallsListenerAndCloses() {
        int[] clicks = {0};
        ShoeVideoAdDialog dialog = new ShoeVideoAdDialog(activity, () -> clicks[0]++);
        dialog.show();
        assertEquals("Скачать книгу", text(dialog, R.id.dialog_title));
        assertTrue(text(dialog, R.id.dialog_text_body).startsWith("Чтобы получить возможность скачать книгу"));
        click(dialog, R.id.dialog_ok_press);
        assertEquals(1, clicks[0]);
        assertFalse(dialog.isShowing());
    }
}
