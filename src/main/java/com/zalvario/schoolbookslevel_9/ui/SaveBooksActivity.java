/*
 * Shows MainActivity's screen for saved books only. Its showLists hides the subjects block, sets a
 * fixed title and fills the book list with rows whose isSave is true; it sets up no subject
 * adapter.
 */
package com.zalvario.schoolbookslevel_9.ui;

import android.view.View;

import com.zalvario.schoolbookslevel_9.R;
import com.zalvario.schoolbookslevel_9.api.model.BookModel;
import com.zalvario.schoolbookslevel_9.ui.adapter.BookListAdapter;

/**
 * The downloaded books: only the saved ones, which open without a connection.
 */
public class SaveBooksActivity extends MainActivity {

    @Override
    protected void showLists() {
        findViewById(R.id.ll_subjects).setVisibility(View.GONE);
        tv_title_subject.setText(R.string.save_books);
        rv_books.setAdapter(new BookListAdapter(this, realm.where(BookModel.class).equalTo("isSave", true).findAll(), this, true));
    }
}
