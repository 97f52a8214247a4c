/*
 * Robolectric tests that drive MainActivity and SaveBooksActivity as a user would. Before each
 * test, a MockWebServer serves book and icon files, and a catalogue of two subjects and three
 * books goes into the default Realm. The helpers idle the main looper and lay out the lists so
 * that rows exist to read and click. Downloads run on other threads, so tests that save books or
 * fetch icons poll with waitFor, which keeps idling the main looper so the posted completions run.
 */
package com.zalvario.schoolbookslevel_9.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.schoolbookslevel_9.App;
import com.zalvario.schoolbookslevel_9.R;
import com.zalvario.schoolbookslevel_9.api.model.BookModel;
import com.zalvario.schoolbookslevel_9.api.model.SubjectModel;
import com.zalvario.schoolbookslevel_9.ui.dialog.ShoeVideoAdDialog;
import com.zalvario.schoolbookslevel_9.utils.DownloadUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app as a user runs it: a catalogue put into Realm, books and icons served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Image bytes served at /icon.png and stored in Base64 as book 2's basePhoto.
     */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", Base64.DEFAULT);
    private final MockWebServer server = new MockWebServer();
    /**
     * The same default Realm the activities open. It is filled before each test so their queries
     * see the catalogue.
     */
    private final Realm realm = Realm.getDefaultInstance();
    /**
     * Written before each test and named as book 3's saveUrl, so book 3 starts out saved with a
     * real file behind it.
     */
    private final File savedFile = new File(App.getContext().getFilesDir(), "3_saved.pdf");

    @Before
    public void putCatalogue() throws Exception {
        // Serves "PDF" for /book.pdf and the image for /icon.png. Any other path, such as book 2's
        // /missing.pdf, gets a 404, which is what the failed-download test relies on.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/book.pdf")) return new MockResponse().setBody("PDF");
                if (request.getPath().equals("/icon.png")) return new MockResponse().setBody(new Buffer().write(PNG));
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        Files.write(savedFile.toPath(), "PDF".getBytes());
        realm.createOrUpdateAllFromJson(SubjectModel.class, "[{id: 1, name: 'Algebra', label_ru: 'Алгебра', label_ua: 'Алгебра УА'},"
                + "{id: 2, name: 'Physics', label_ru: 'Физика', label_ua: 'Фізика'}]");
        // Book 1 (subject 1) has a working link and a remote photo. Book 2 (subject 2) has a 404
        // link and an inline photo. Book 3 (subject 2) is already saved.
        realm.createOrUpdateAllFromJson(BookModel.class, "[{id: 1, subject_id: 1, name: 'Algebra 9', link: '" + server.url("/book.pdf") + "', photo: '" + server.url("/icon.png") + "'},"
                + "{id: 2, subject_id: 2, name: 'Physics 9', link: '" + server.url("/missing.pdf") + "', basePhoto: '" + Base64.encodeToString(PNG, Base64.DEFAULT) + "'},"
                + "{id: 3, subject_id: 2, name: 'Physics 9 saved', link: '" + server.url("/book.pdf") + "', isSave: true, saveUrl: '" + savedFile + "'}]");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Runs pending main-thread work, then measures and lays out at 1000x5000 so the RecyclerView
     * creates child views for all three rows. Without a layout, getChildAt would find no rows.
     */
    private static RecyclerView list(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static String title(Activity activity, int position) {
        return ((TextView) list(activity, R.id.rv_books).getChildAt(position).findViewById(R.id.tv_title_item_book_view)).getText().toString();
    }

    private static View view(Activity activity, int position, int id) {
        return list(activity, R.id.rv_books).getChildAt(position).findViewById(id);
    }

    /**
     * Compares drawables by the resource id Robolectric records when one is inflated.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int icon(Activity activity, int position) {
        return icon((ImageView) view(activity, position, R.id.iv_save_book));
    }

    private static void click(Activity activity, int position, int id) {
        view(activity, position, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tries up to 500 times with 10 ms sleeps, about five seconds, and idles the main looper each
     * time so that Handler posts from download threads run. It fails the test if the condition
     * never holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * get(0) throws if no book has that id.
     */
    private BookModel book(long id) {
        return realm.where(BookModel.class).equalTo("id", id).findAll().get(0);
    }

    /**
     * A null active network makes InternetUtils.checkInternetConnection report offline.
     */
    private static void offline() {
        shadowOf((ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * The uk qualifier sets the device language to uk, so each subject row is expected to show its
     * label_ua.
     */
    @Test
    @Config(qualifiers = "uk")
    public void startListsSubjectsInDeviceLanguage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView subjects = list(activity, R.id.rv_subjects);
        assertEquals(2, subjects.getChildCount());
        assertEquals("Алгебра УА", ((TextView) subjects.getChildAt(0).findViewById(R.id.tv_name_subject)).getText().toString());
        assertEquals("Фізика", ((TextView) subjects.getChildAt(1).findViewById(R.id.tv_name_subject)).getText().toString());
    }

    @Test
    public void tappingSubjectListsItsBooksUnderItsTitle() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Row 1 is Physics; it is expected to list books 2 and 3 in their stored order.
        list(activity, R.id.rv_subjects).getChildAt(1).performClick();
        assertEquals("Physics", ((TextView) activity.findViewById(R.id.tv_title_subject)).getText().toString());
        assertEquals(2, list(activity, R.id.rv_books).getChildCount());
        assertEquals("Physics 9", title(activity, 0));
        assertEquals("Physics 9 saved", title(activity, 1));
    }

    @Test
    public void rowShowsBase64PhotoOrDownloadsIcon() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Row 0 is unsaved book 1 and row 2 is saved book 3, so their save buttons are expected to
        // differ.
        assertEquals(R.drawable.ic_save, icon(activity, 0));
        assertEquals(R.drawable.ic_delete, icon(activity, 2));
        Bitmap photo = ((BitmapDrawable) ((ImageView) view(activity, 1, R.id.iv_logo_book)).getDrawable()).getBitmap();
        assertEquals(1, photo.getWidth());
        // Book 1 has no inline photo, so its icon is downloaded to icon_<id>. Once the file is
        // there, downloadIcon returns the local path instead of the URL.
        File icon = new File(activity.getFilesDir(), "icon_1");
        waitFor(icon::exists);
        assertEquals(icon.getPath(), DownloadUtil.downloadIcon(activity, book(1), book(1).realmGet$photo()));
    }

    @Test
    public void openingBookDependsOnSaveAndConnection() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, 0, R.id.rv_main_item_recycler);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(server.url("/book.pdf").toString(), intent.getDataString());

        // Offline, even saved book 3 does not open from the full list; a snackbar asks for a
        // connection or a saved copy.
        offline();
        click(activity, 2, R.id.rv_main_item_recycler);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.need_enable_internet_or_save),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        activity.findViewById(R.id.btn_save_books).performClick();
        // The saved-books screen is built from the intent the button started. Only book 3 is
        // listed there, and it opens through the FileProvider with read permission granted.
        SaveBooksActivity saveBooks = Robolectric.buildActivity(SaveBooksActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(1, list(saveBooks, R.id.rv_books).getChildCount());
        click(saveBooks, 0, R.id.rv_main_item_recycler);
        intent = shadowOf(saveBooks).getNextStartedActivity();
        assertEquals("content://com.zalvario.schoolbookslevel_9.provider/books/3_saved.pdf", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Cancel in the ad dialog must leave book 1 unsaved. OK downloads "PDF" into the file named by
     * saveUrl, and the row then shows the delete icon.
     */
    @Test
    public void saveIconShowsAdThenDownloadsBook() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, 0, R.id.iv_save_book);
        ShoeVideoAdDialog dialog = (ShoeVideoAdDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel_press).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(book(1).isSave());

        click(activity, 0, R.id.iv_save_book);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_press).performClick();
        waitFor(() -> book(1).isSave());
        assertEquals("PDF", new String(Files.readAllBytes(new File(book(1).realmGet$saveUrl()).toPath())));
        assertEquals(R.drawable.ic_delete, icon(activity, 0));
    }

    /**
     * Book 2's link gets a 404. The button is expected to show the spinner, then return to the
     * save icon with nothing stored, and no 2_missing.pdf (id, underscore, last path segment) may
     * remain.
     */
    @Test
    public void failedDownloadSavesNothingAndStopsSpinner() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ImageView save = (ImageView) view(activity, 1, R.id.iv_save_book);
        click(activity, 1, R.id.iv_save_book);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_press).performClick();
        assertEquals(R.drawable.ic_spinner_, icon(save));
        waitFor(() -> icon(save) == R.drawable.ic_save);
        assertFalse(book(2).isSave());
        assertFalse(new File(activity.getFilesDir(), "2_missing.pdf").exists());
    }

    /**
     * Deleting needs no waitFor, because DownloadUtil removes a saved book's file and flags on the
     * calling thread.
     */
    @Test
    public void deleteIconRemovesSavedBook() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, 2, R.id.iv_save_book);
        assertFalse(savedFile.exists());
        assertFalse(book(3).isSave());
        assertEquals(R.drawable.ic_save, icon(activity, 2));
    }

    /**
     * Offline, the save button is expected to open no dialog at all.
     */
    @Test
    public void offlineSaveIconOpensNoDialog() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        offline();
        click(activity, 0, R.id.iv_save_book);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
