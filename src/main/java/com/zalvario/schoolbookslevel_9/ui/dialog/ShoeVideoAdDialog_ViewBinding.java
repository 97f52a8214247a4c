/*
 * Wires ShoeVideoAdDialog's views and click handlers, and clears them again under Butterknife's
 * Unbinder contract. The one-argument constructor looks the views up in the dialog window's decor
 * view, so the dialog's content view must already be set. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat taps, and then reach clickCancel or clickOk.
 * unbind sets the dialog's view fields to null and detaches both listeners.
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

/**
 * Binds the shared dialog_repeat_request views. OK calls clickOk and cancel calls clickCancel.
 */
public class ShoeVideoAdDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShoeVideoAdDialog target;

  private View cancelPressView;

  private View okPressView;

  @UiThread
  public ShoeVideoAdDialog_ViewBinding(ShoeVideoAdDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoeVideoAdDialog_ViewBinding(final ShoeVideoAdDialog target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.dialog_text_body = Utils.findRequiredViewAsType(source, R.id.dialog_text_body, "field 'dialog_text_body'", TextView.class);
    // A missing view throws at once, with the field and the method named in the message.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_press, "field 'dialog_cancel_press' and method 'clickCancel'");
    target.dialog_cancel_press = Utils.castView(view, R.id.dialog_cancel_press, "field 'dialog_cancel_press'", TextView.class);
    cancelPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    // The OK view is not stored on the dialog; only its click listener is kept.
    view = Utils.findRequiredView(source, R.id.dialog_ok_press, "method 'clickOk'");
    okPressView = view;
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
    ShoeVideoAdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.dialog_text_body = null;
    target.dialog_cancel_press = null;
    target.dialog_title = null;

    // Removing the listeners stops the views from holding a reference to the dialog.
    cancelPressView.setOnClickListener(null);
    cancelPressView = null;
    okPressView.setOnClickListener(null);
    okPressView = null;
  }
}
