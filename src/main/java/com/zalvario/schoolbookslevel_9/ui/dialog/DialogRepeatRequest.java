/*
 * Shows a dialog with the given body text and two buttons. The OK press is reported to
 * DialogListener, and the cancel press closes the dialog. Because cancel is empty, back presses
 * and outside touches do nothing, and OK leaves the dialog open for the listener to close.
 */
package com.zalvario.schoolbookslevel_9.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvario.schoolbookslevel_9.R;

public class DialogRepeatRequest extends AlertDialog {

    @BindView(R.id.dialog_text_body)
    TextView dialog_text_body;

    private DialogListener listener;

    public interface DialogListener {
        /**
         * clickOk always passes true.
         */
        void clickOkListener(boolean isOk);
    }

    public DialogRepeatRequest(Context context, String bodyText, DialogListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater layoutInflater = getLayoutInflater();
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.dialog_repeat_request, null);
        ButterKnife.bind(this, view);
        // Set after binding, because dialog_text_body is filled only by ButterKnife.bind.
        dialog_text_body.setText(bodyText);
        setView(view);
    }

    @OnClick(R.id.dialog_cancel_press)
    public void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.dialog_ok_press)
    public void clickOk() {
        // The dialog stays open after OK; closing it is left to whoever handles the listener.
        if (listener != null) listener.clickOkListener(true);
    }

    @Override
    public void cancel() {}
}
