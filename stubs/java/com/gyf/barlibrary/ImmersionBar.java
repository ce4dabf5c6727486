package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for ImmersionBar (com.gyf.barlibrary): collects a status bar colour for an activity and
 * init() puts it on the activity's window (transparent while none is set). statusBarColor(res, alpha)
 * takes the colour at that opacity; statusBarColor(from, to, fraction) blends the two by the fraction.
 */
public class ImmersionBar {

    private final Activity activity;
    private int statusBarColor;
    private int flymeOSStatusBarFontColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        return statusBarColor(colorRes, 1f);
    }

    public ImmersionBar statusBarColor(int colorRes, float alpha) {
        int color = ContextCompat.getColor(activity, colorRes);
        statusBarColor = ColorUtils.setAlphaComponent(color, Math.round(android.graphics.Color.alpha(color) * alpha));
        return this;
    }

    public ImmersionBar statusBarColor(int fromColorRes, int toColorRes, float fraction) {
        statusBarColor = ColorUtils.blendARGB(ContextCompat.getColor(activity, fromColorRes),
                ContextCompat.getColor(activity, toColorRes), fraction);
        return this;
    }

    /** Only Flyme OS shows a status bar font colour; elsewhere it is kept and not used. */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        flymeOSStatusBarFontColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Window status bar colours exist from Android 5.0 on; before that nothing changes. */
    public void init() {
        // Before Android 5.0 this stub changes nothing; ImmersionBar itself tints a translucent
        // status bar from 4.4.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }

    /** Nothing is held beyond this object, so there is nothing to release. */
    public void destroy() {
    }
}
