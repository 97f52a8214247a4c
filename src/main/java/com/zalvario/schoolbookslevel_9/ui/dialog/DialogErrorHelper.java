/*
 * Shows an error dialog whose body is either the given message or, when a throwable is passed, a
 * text derived from it. The constructor runs parceThrowable first, then inflates
 * dialog_base_layout, binds it with ButterKnife and puts the text in the body. Back presses and
 * outside touches do nothing because cancel is empty, so only the OK button closes the dialog. For
 * a socket timeout a short Toast appears instead and the body stays empty.
 */
package com.zalvario.schoolbookslevel_9.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvario.schoolbookslevel_9.App;
import com.zalvario.schoolbookslevel_9.R;
import com.zalvario.schoolbookslevel_9.api.model.exception.ApiException;
import com.zalvario.schoolbookslevel_9.api.model.exception.NoNetworkException;
import com.zalvario.schoolbookslevel_9.api.model.exception.UnauthorizedException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class DialogErrorHelper extends AlertDialog {
    private final String TAG = this.getClass().getName();

    @BindView(R.id.dialog_select_date_title_done)
    TextView dialog_select_date_title_done;

    @BindView(R.id.dialog_text_body_done)
    TextView dialog_text_body_done;

    private Context context;
    private String msg;
    private Throwable throwable;

    /**
     * Field initializers run right after super(context) and before the constructor body, so these
     * strings are ready when parceThrowable is called.
     */
    String mDataUserValid = App.getContext().getString(R.string.api_data_user_not_valid);
    String mApiExceptionMessage = App.getContext().getString(R.string.api_exception_message);
    String mServerErrorExceptionMessage = App.getContext().getString(R.string.server_error_exception_message);
    String mNotFoundTokenExceptionMessage = App.getContext().getString(R.string.not_found_token_exception_message);
    String mNetworkExceptionMessage = App.getContext().getString(R.string.network_exception_message);
    String mNoNetworkMessageTitle = App.getContext().getString(R.string.no_network_message_title);

    /**
     * Status of the parsed HTTP error; stays 200 for every other kind of throwable.
     */
    private int code = 200;

    public DialogErrorHelper(Context context, String msg, Throwable throwable) {
        super(context);
        this.context = context;
        this.throwable = throwable;
        // A non-null throwable takes precedence, so the passed msg is dropped in that case.
        if (throwable != null)
            msg = parceThrowable();
        this.msg = msg;

        // Binding is done against the inflated view, not the window, because the view is not yet
        // set on the dialog.
        LayoutInflater layoutInflater = getLayoutInflater();
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.dialog_base_layout, null);
        ButterKnife.bind(this, view);
        dialog_text_body_done.setText(msg);
        setView(view);
    }

    @Override
    public void cancel() {}

    @OnClick(R.id.dialog_press_ok_done_question)
    public void clickBack() {
        dismiss();
    }

    /**
     * Перегененарция текста
     */
    private String parceThrowable() {
        String errorMessage = "";
        // retrofit2.HttpException is a RuntimeException, so this branch has to come before the
        // generic RuntimeException test further down.
        if (throwable instanceof HttpException) {

            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
            // The body text is the fallback if the JSON has no "message". string() consumes the
            // body, so it is read only once.
            //наше сообщение
            try {
                errorMessage = errorBody.string();
                JSONObject jObjError = new JSONObject(errorMessage);
                // Example: a body of {"message":"Wrong code"} yields Wrong code. A body that is
                // not JSON throws, is logged, and its raw text stays as the message.
                errorMessage = jObjError.getString("message");
            } catch (Exception e) {
                Log.d("ERROR", e.getMessage());
            }
            code = ((HttpException) throwable).response().code();
            // A 401 always shows the invalid-user-data text, whatever the body said.
            if (code == 401) errorMessage = mDataUserValid;

            Log.d("ERROR_READ", errorBody.toString());
            Log.d("ERROR_READ", "errorMessage " + errorMessage);

        } else if (throwable instanceof ApiException) {
            errorMessage = throwable.getMessage();
            // An ApiException with a null or empty message falls back to the generic API text.
            if (TextUtils.isEmpty(errorMessage)) errorMessage = mApiExceptionMessage;
        } else if (throwable instanceof SocketTimeoutException) {
            // Returning null leaves the dialog body empty; the user sees only the Toast.
            Toast.makeText(context, mServerErrorExceptionMessage, Toast.LENGTH_SHORT).show();
            return null;
        } else if (throwable instanceof UnauthorizedException) {
            errorMessage = mNotFoundTokenExceptionMessage;
        } else if (throwable instanceof UnknownHostException) {
            errorMessage = mNetworkExceptionMessage;
        } else if (throwable instanceof RuntimeException) {
            // Any other RuntimeException shows its own message unchanged.
            return ((RuntimeException) throwable).getMessage();
        } else if (throwable instanceof NoNetworkException) {
            errorMessage = mNoNetworkMessageTitle;
        } else {
            // Last resort: the throwable's own message. If it has none, a Toast is shown and the
            // body gets the throwable's toString, which starts with its class name.
            if (throwable.getMessage() != null && !throwable.getMessage().isEmpty()) {
                errorMessage = throwable.getMessage();
            } else {
                Toast.makeText(context, mServerErrorExceptionMessage, Toast.LENGTH_SHORT).show();
                return throwable.toString();

            }
        }

        return errorMessage;
    }
}
