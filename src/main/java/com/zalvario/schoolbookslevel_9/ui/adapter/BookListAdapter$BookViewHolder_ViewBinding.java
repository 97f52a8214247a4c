/*
 * Wires a book row's views and drawables into a BookListAdapter.BookViewHolder and later clears
 * them. The constructor looks up four views inside the row view passed as source and loads three
 * drawables from that view's context. unbind nulls the view fields and can run only once per
 * binding.
 */
package com.zalvario.schoolbookslevel_9.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvario.schoolbookslevel_9.R;

public class BookListAdapter$BookViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private BookListAdapter.BookViewHolder target;

  @UiThread
  public BookListAdapter$BookViewHolder_ViewBinding(BookListAdapter.BookViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is not in the row layout, so a layout lacking any of
    // these views fails when the holder is created rather than later at bind time.
    target.rv_main_item_recycler = Utils.findRequiredView(source, R.id.rv_main_item_recycler, "field 'rv_main_item_recycler'");
    target.iv_logo_book = Utils.findRequiredViewAsType(source, R.id.iv_logo_book, "field 'iv_logo_book'", ImageView.class);
    target.iv_save_book = Utils.findRequiredViewAsType(source, R.id.iv_save_book, "field 'iv_save_book'", ImageView.class);
    target.tv_title_item_book_view = Utils.findRequiredViewAsType(source, R.id.tv_title_item_book_view, "field 'tv_title_item_book_view'", TextView.class);
    Context context = source.getContext();
    target.ic_delete = ContextCompat.getDrawable(context, R.drawable.ic_delete);
    target.ic_save = ContextCompat.getDrawable(context, R.drawable.ic_save);
    target.rotate_progress = ContextCompat.getDrawable(context, R.drawable.ic_spinner_);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListAdapter.BookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the drawable fields keep their values.
    target.rv_main_item_recycler = null;
    target.iv_logo_book = null;
    target.iv_save_book = null;
    target.tv_title_item_book_view = null;
  }
}
