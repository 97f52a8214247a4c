/*
 * Decodes a Base64 string to bytes and then to a Bitmap; BitmapFactory returns null for bytes it
 * can't decode.
 */
package com.zalvario.schoolbookslevel_9.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class UtilsBase64 {

    public static Bitmap decodeFromBase64(String input) {
        byte[] bytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
