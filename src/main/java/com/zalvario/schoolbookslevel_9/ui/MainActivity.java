/*
 * Lists subjects and books from the default Realm and opens a tapped book in an outside viewer.
 * onCreate sets realm and rv_books before it calls showLists, which SaveBooksActivity overrides,
 * so those fields must be ready first. A subject tap comes back through updateListBooks, which
 * narrows the book list to that subject and shows its title. A book tap comes back through
 * openBook, which turns the link into a view intent.
 */
package com.zalvario.schoolbookslevel_9.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.schoolbookslevel_9.R;
import com.zalvario.schoolbookslevel_9.api.model.BookModel;
import com.zalvario.schoolbookslevel_9.api.model.SubjectModel;
import com.zalvario.schoolbookslevel_9.ui.adapter.BookListAdapter;
import com.zalvario.schoolbookslevel_9.ui.adapter.SubjectListAdapter;

import java.io.File;

import io.realm.Realm;

/**
 * The launcher: the subjects, the books of the chosen subject under its title, and the way to the
 * downloaded books.
 */
public class MainActivity extends Activity implements SubjectListAdapter.SubjectListListener, BookListAdapter.ClickBookListener {
    /**
     * Package-private so SaveBooksActivity can use them in its own showLists.
     */
    Realm realm;
    TextView tv_title_subject;
    RecyclerView rv_books;
    private BookListAdapter bookListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        realm = Realm.getDefaultInstance();
        tv_title_subject = findViewById(R.id.tv_title_subject);
        rv_books = findViewById(R.id.rv_books);
        rv_books.setLayoutManager(new LinearLayoutManager(this));
        showLists();
    }

    /**
     * The downloaded-books screen shows its own list in place of these.
     */
    protected void showLists() {
        RecyclerView rv_subjects = findViewById(R.id.rv_subjects);
        rv_subjects.setLayoutManager(new LinearLayoutManager(this));
        rv_subjects.setAdapter(new SubjectListAdapter(realm.where(SubjectModel.class).findAll(), this));
        findViewById(R.id.btn_save_books).setOnClickListener(v -> startActivity(new Intent(this, SaveBooksActivity.class)));
        // Every book shows until a subject is chosen. The last argument is false here and true in
        // SaveBooksActivity's saved-books list.
        bookListAdapter = new BookListAdapter(this, realm.where(BookModel.class).findAll(), this, false);
        rv_books.setAdapter(bookListAdapter);
    }

    @Override
    public void updateListBooks(long subject_id, String title) {
        tv_title_subject.setText(title);
        // Swaps the data of the adapter made in showLists instead of making a new one, so
        // showLists must have set bookListAdapter first.
        bookListAdapter.updateList(realm.where(BookModel.class).equalTo("subject_id", subject_id).findAll());
    }

    /**
     * A saved book's file goes to the viewer through the FileProvider, with read permission.
     */
    @Override
    public void openBook(String link, boolean isSaveBook) {
        Uri uri = isSaveBook ? FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(link)) : Uri.parse(link);
        startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
