/*
 * Reports whether the device has an active network that ConnectivityManager marks available,
 * returning false when there is no active network at all.
 */
package com.cyvebex.peamall.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 可用网络检测
 */
public class NetUtil {

    public static boolean isHasNet(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        return (info != null && info.isAvailable());
    }

}
