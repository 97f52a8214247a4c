/*
 * Asks the user to confirm watching an ad before a book download, reusing the
 * dialog_repeat_request layout with a fixed title and body. OK calls ShowVideoAdsListener.clickOk
 * and then closes the dialog; the cancel button only closes it.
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

public class ShoeVideoAdDialog extends AlertDialog {
    private final String TAG = this.getClass().getName();

    @BindView(R.id.root)
    View root;

    @BindView(R.id.dialog_text_body)
    TextView dialog_text_body;

    @BindView(R.id.dialog_cancel_press)
    TextView dialog_cancel_press;


    @BindView(R.id.dialog_title)
    TextView dialog_title;

    private ShowVideoAdsListener listener;
    private Context context;

    public interface ShowVideoAdsListener {
        void clickOk();
    }

    public ShoeVideoAdDialog(Context context, ShowVideoAdsListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater layoutInflater = getLayoutInflater();
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.dialog_repeat_request, null);
        ButterKnife.bind(this, view);
        dialog_title.setText("Скачать книгу");
        dialog_text_body.setText("Чтобы получить возможность скачать книгу, просмотрите объявление!\n" +
                "Вы уверены, что хотите скачат книгу ?");
        // Forces the cancel button and root visible, so the shared layout shows both buttons
        // whatever its defaults are.
        dialog_cancel_press.setVisibility(View.VISIBLE);
        root.setVisibility(View.VISIBLE);
        setView(view);
    }


    @OnClick(R.id.dialog_ok_press)
    public void clickOk() {
        if (listener != null) listener.clickOk();
        // cancel is not overridden here, so unlike the other dialogs this one does close. The
        // listener runs first, so the dialog is still showing while the listener starts the ad.
        cancel();
    }

    @OnClick(R.id.dialog_cancel_press)
    public void clickCancel() {
        cancel();
    }

}
