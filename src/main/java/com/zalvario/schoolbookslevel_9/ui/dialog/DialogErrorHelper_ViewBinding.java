/*
 * Connects a DialogErrorHelper to its layout: fills the title and body TextViews and routes clicks
 * on the OK view to clickBack. unbind reverses this once, clearing the fields and the click
 * listener; a second call throws.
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

public class DialogErrorHelper_ViewBinding implements Unbinder {
  private DialogErrorHelper target;

  private View dialogPressOkDoneQuestionView;

  @UiThread
  public DialogErrorHelper_ViewBinding(DialogErrorHelper target) {
    // Searches for the views in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogErrorHelper_ViewBinding(final DialogErrorHelper target, View source) {
    this.target = target;

    View view;
    target.dialog_select_date_title_done = Utils.findRequiredViewAsType(source, R.id.dialog_select_date_title_done, "field 'dialog_select_date_title_done'", TextView.class);
    target.dialog_text_body_done = Utils.findRequiredViewAsType(source, R.id.dialog_text_body_done, "field 'dialog_text_body_done'", TextView.class);
    // The OK view is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.dialog_press_ok_done_question, "method 'clickBack'");
    dialogPressOkDoneQuestionView = view;
    // DebouncingOnClickListener drops a click arriving right after another, so a double tap calls
    // clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogErrorHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_select_date_title_done = null;
    target.dialog_text_body_done = null;

    dialogPressOkDoneQuestionView.setOnClickListener(null);
    dialogPressOkDoneQuestionView = null;
  }
}
