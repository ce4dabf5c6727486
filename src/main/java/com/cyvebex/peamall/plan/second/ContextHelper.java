package com.cyvebex.peamall.plan.second;

import android.content.Context;

/**
 * Holds the application context for the month ledger's views. HomeSecondFragment sets it before
 * inflating its layout; WaterWaveView reads it for its sizes.
 */
public class ContextHelper {

    private static Context sContext;

    /**
     * Keeps the application context rather than the caller's, so no fragment or activity is held
     * past its life.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * dp to px with the held context's display density.
     */
    public static float dp2px(float dp) {
        // init must have run first, and WaterWaveView calls this from its constructor.
        return dp * sContext.getResources().getDisplayMetrics().density;
    }
}
