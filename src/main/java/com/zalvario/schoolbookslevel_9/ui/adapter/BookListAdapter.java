/*
 * Shows a live Realm list of books, one row per book with a localized title, a cover picture and a
 * save or delete button. Binding a row sets its title, cover and button icon and attaches click
 * handlers. A row click opens the book through ClickBookListener. The button runs the save flow:
 * an ad-confirm dialog, a video ad, then DownloadUtil.saveRemoveBookInDb, after which
 * notifyDataSetChanged rebinds the rows to their new state. isSaveActivity changes only whether a
 * saved book opens without a network check.
 */
package com.zalvario.schoolbookslevel_9.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvario.schoolbookslevel_9.R;
import com.zalvario.schoolbookslevel_9.ads.Ads;
import com.zalvario.schoolbookslevel_9.api.model.BookModel;
import com.zalvario.schoolbookslevel_9.ui.dialog.ShoeVideoAdDialog;
import com.zalvario.schoolbookslevel_9.utils.DownloadUtil;
import com.zalvario.schoolbookslevel_9.utils.InternetUtils;
import com.zalvario.schoolbookslevel_9.utils.UtilsBase64;
import com.zalvario.schoolbookslevel_9.utils.UtilsGetLocaleText;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class BookListAdapter extends RealmRecyclerViewAdapter<BookModel, BookListAdapter.BookViewHolder> {
    private Activity activity;
    private ClickBookListener listener;
    /**
     * True when the list sits on the saved-books screen; there, saved books open from saveUrl even
     * with no connection.
     */
    private boolean isSaveActivity = false;

    public BookListAdapter(Activity activity, OrderedRealmCollection<BookModel> data, ClickBookListener listener, boolean isSaveActivity) {
        // The second argument turns on Realm auto-update, so changes to the collection refresh the
        // list by themselves; stable ids come from getItemId.
        super(data, true);
        this.activity = activity;
        this.listener = listener;
        this.isSaveActivity = isSaveActivity;
        setHasStableIds(true);

    }

    /**
     * updateData switches change tracking over to the new collection.
     */
    public void updateList(OrderedRealmCollection<BookModel> data) {
        updateData(data);
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_book, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        final BookModel item = getItem(position);
        holder.data = item;
        holder.tv_title_item_book_view.setText(UtilsGetLocaleText.getLocalText(item.getName(), item.getLabel_ru(), item.getLabel_ua()));
        setDataImageView(holder, item);

        // The handler captures this item and each bind replaces it, so a recycled row never opens
        // the book it showed before. A saved book on the saved screen opens saveUrl even offline.
        // A saved book elsewhere opens saveUrl only with a connection and otherwise shows a
        // Snackbar. An unsaved book opens link with a connection and does nothing offline.
        holder.rv_main_item_recycler.setOnClickListener(v -> {
            if (listener != null)
                if (item.realmGet$isSave()) {
                    if (isSaveActivity) {
                        listener.openBook(item.realmGet$saveUrl(), item.realmGet$isSave());

                    } else if (InternetUtils.checkInternetConnection()) {
                        listener.openBook(item.realmGet$saveUrl(), item.realmGet$isSave());
                    } else {
                        Snackbar.make(holder.tv_title_item_book_view, activity.getString(R.string.need_enable_internet_or_save), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    if (InternetUtils.checkInternetConnection()) {
                        listener.openBook(item.realmGet$link(), item.realmGet$isSave());
                    }
                }
        });
        showPhotoBook(holder, item);
    }

    /**
     * An embedded Base64 photo takes priority over the remote photo link. When both are empty,
     * the cover of a book bound earlier to this recycled row is cleared.
     */
    private void showPhotoBook(BookViewHolder holder, BookModel item) {

        if (item.getBasePhoto() != null && !item.getBasePhoto().isEmpty()) {
            Bitmap image = UtilsBase64.decodeFromBase64(item.getBasePhoto());
            holder.iv_logo_book.setImageBitmap(image);
        } else if (item.realmGet$photo() != null && !item.realmGet$photo().isEmpty()) {

            String imageLink = DownloadUtil.downloadIcon(activity, item, item.realmGet$photo());

            Glide.with(activity)
                    .load(imageLink)
                    .error(R.mipmap.ic_launcher)
                    .placeholder(R.drawable.progress_drawable)
                    .centerCrop()
                    .into(holder.iv_logo_book);
        } else {
            Glide.with(activity).clear(holder.iv_logo_book);
            holder.iv_logo_book.setImageDrawable(null);
        }
    }

    /**
     * Picks the button icon from the saved state: the delete icon for a saved book, the save icon
     * otherwise.
     */
    private void setDataImageView(BookViewHolder holder, BookModel item) {
        // A rotation from 0 to 0 degrees lasting 0 ms. Starting it replaces any spinner animation
        // still running on a recycled row from an earlier save, so the icon stands still.
        Animation rotate = new RotateAnimation(0, 0, 0, 0);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(0);
        if (item.isSave()) holder.iv_save_book.setImageDrawable(holder.ic_delete);
        else holder.iv_save_book.setImageDrawable(holder.ic_save);

        holder.iv_save_book.startAnimation(rotate);
        holder.iv_save_book.setOnClickListener(v -> {
            // A saved book goes straight to doSaveInDb with no dialog or ad. An unsaved one needs
            // a connection and the ad flow; offline the click is ignored.
            if (item.isSave()) {
                doSaveInDb(item);
            } else {
                if (InternetUtils.checkInternetConnection()) {
                    new ShoeVideoAdDialog(activity, () -> {
                        // doSaveInDb runs only in the callback given to Ads.showVideo, but the
                        // spinner starts at once. It keeps turning until notifyDataSetChanged
                        // rebinds the row and setDataImageView replaces the animation.
                        Ads.showVideo(activity, () -> doSaveInDb(item));
                        // The pivot is the icon's centre; for example, a 48 by 48 pixel icon spins
                        // around (24, 24). One full turn takes 700 ms.
                        int centerX = holder.iv_save_book.getWidth() / 2;
                        int centerY = holder.iv_save_book.getHeight() / 2;
                        Animation rotate1 = new RotateAnimation(0, 360, centerX, centerY);
                        rotate1.setRepeatCount(Animation.INFINITE);
                        rotate1.setDuration(700);
                        holder.iv_save_book.setImageDrawable(holder.rotate_progress);
                        holder.iv_save_book.startAnimation(rotate1);

                    }).show();
                }
            }


        });
    }

    private void doSaveInDb(BookModel bookModel) {
        // The callback refreshes all rows, which rebinds the button icon for the new state and
        // stops the spinner.
        DownloadUtil.saveRemoveBookInDb(bookModel, () -> notifyDataSetChanged());
    }

    @Override
    public long getItemId(int position) {
        // The book's own id is the row id, matching setHasStableIds(true) in the constructor.
        return getItem(position).getId();
    }

    public interface ClickBookListener {
        void openBook(String link, boolean isSaveBook);
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * BookListAdapter$BookViewHolder_ViewBinding when the holder is built.
     */
    class BookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_main_item_recycler)
        View rv_main_item_recycler;

        @BindView(R.id.iv_logo_book)
        ImageView iv_logo_book;

        @BindView(R.id.iv_save_book)
        ImageView iv_save_book;

        @BindView(R.id.tv_title_item_book_view)
        TextView tv_title_item_book_view;

        @BindDrawable(R.drawable.ic_delete)
        Drawable ic_delete;

        @BindDrawable(R.drawable.ic_save)
        Drawable ic_save;

        @BindDrawable(R.drawable.ic_spinner_)
        Drawable rotate_progress;

        /**
         * The book last bound to this row, set in onBindViewHolder.
         */
        BookModel data;

        BookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
