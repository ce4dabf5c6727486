package com.bigkoo.pickerview.lib;

import android.content.Context;

/**
 * Stand-in for the old Android-PickerView's lib.DensityUtil: pixels to density-independent pixels.
 */
public class DensityUtil {

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
