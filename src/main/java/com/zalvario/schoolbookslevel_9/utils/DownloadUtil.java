package com.zalvario.schoolbookslevel_9.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalvario.schoolbookslevel_9.App;
import com.zalvario.schoolbookslevel_9.api.model.BookModel;

import java.io.File;
import java.io.IOException;

import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Book files and icons are kept in the app's own storage. Downloads run on their own thread.
 */
public class DownloadUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public interface SaveListener {
        void onComplete();
    }

    /**
     * The path of the book's downloaded icon. Until it is there, the remote photo link is returned
     * and the icon is downloaded for the next time.
     */
    public static String downloadIcon(Activity activity, BookModel book, String photo) {
        File icon = new File(activity.getFilesDir(), "icon_" + book.getId());
        if (icon.exists()) return icon.getPath();
        new Thread(() -> download(photo, icon)).start();
        return photo;
    }

    /**
     * A saved book loses its file at once. An unsaved one is downloaded first and marked saved
     * only if that worked. The listener runs on the main thread in every case.
     */
    public static void saveRemoveBookInDb(BookModel book, SaveListener listener) {
        Realm realm = Realm.getDefaultInstance();
        if (book.isSave()) {
            new File(book.realmGet$saveUrl()).delete();
            realm.executeTransaction(r -> {
                book.setSave(false);
                book.setSaveUrl(null);
            });
            listener.onComplete();
            return;
        }
        String link = book.realmGet$link();
        File file = new File(App.getContext().getFilesDir(), book.getId() + "_" + Uri.parse(link).getLastPathSegment());
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean isDownloaded = download(link, file);
            handler.post(() -> {
                if (isDownloaded) realm.executeTransaction(r -> {
                    book.setSave(true);
                    book.setSaveUrl(file.getPath());
                });
                listener.onComplete();
            });
        }).start();
    }

    /**
     * The file appears only when it is whole: the body goes to a .part file that is renamed.
     */
    private static boolean download(String link, File file) {
        File part = new File(file.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(link).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                sink.writeAll(response.body().source());
            }
            return part.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            Log.d("DOWNLOAD", link + ": " + e);
            part.delete();
            return false;
        }
    }
}
