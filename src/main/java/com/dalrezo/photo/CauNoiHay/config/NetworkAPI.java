/*
 * Reports true only when the system has an active network that is connected or connecting.
 */
package com.dalrezo.photo.CauNoiHay.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkAPI {
    public static boolean checkInternet(Context context) {
        ConnectivityManager connect = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connect.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that case into false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();

    }
}
