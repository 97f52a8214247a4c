/*
 * Connects a DialogRepeatRequest to its layout: fills the body TextView and routes the cancel and
 * OK views to clickCancel and clickOk. unbind removes both click listeners and clears the field,
 * and throws if called a second time.
 */
package com.zalvario.schoolbookslevel_9.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvario.schoolbookslevel_9.R;

public class DialogRepeatRequest_ViewBinding implements Unbinder {
  private DialogRepeatRequest target;

  private View cancelPressView;

  private View okPressView;

  @UiThread
  public DialogRepeatRequest_ViewBinding(DialogRepeatRequest target) {
    // Searches the dialog window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogRepeatRequest_ViewBinding(final DialogRepeatRequest target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.dialog_text_body = Utils.findRequiredViewAsType(source, R.id.dialog_text_body, "field 'dialog_text_body'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_press, "method 'clickCancel'");
    cancelPressView = view;
    // Debounced, so a quick double tap runs clickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok_press, "method 'clickOk'");
    okPressView = view;
    // Debounced, so a quick double tap runs clickOk once and the listener is not told twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRepeatRequest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_text_body = null;

    // The views are kept in fields so their listeners can be removed here.
    cancelPressView.setOnClickListener(null);
    cancelPressView = null;
    okPressView.setOnClickListener(null);
    okPressView = null;
  }
}
