/*
 * Reports whether the active network is connected. It uses App's context, so it needs no Activity
 * but does need App.onCreate to have run. No active network counts as offline.
 */
package com.zalvario.schoolbookslevel_9.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalvario.schoolbookslevel_9.App;

public class InternetUtils {

    public static boolean checkInternetConnection() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
