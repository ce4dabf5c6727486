/*
 * Static palettes of five ARGB ints each, plus a holo blue, used as data set colours.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart's ColorTemplate: a few ready palettes (colours of this stand-in's own
 * choosing) and a holo blue.
 */
public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(229, 115, 115), Color.rgb(255, 183, 77), Color.rgb(255, 241, 118),
            Color.rgb(129, 199, 132), Color.rgb(100, 181, 246)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(240, 98, 146), Color.rgb(186, 104, 200), Color.rgb(77, 208, 225),
            Color.rgb(174, 213, 129), Color.rgb(255, 213, 79)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(211, 47, 47), Color.rgb(25, 118, 210), Color.rgb(56, 142, 60),
            Color.rgb(251, 192, 45), Color.rgb(123, 31, 162)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(176, 190, 197), Color.rgb(144, 164, 174), Color.rgb(120, 144, 156),
            Color.rgb(161, 136, 127), Color.rgb(141, 110, 99)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(255, 205, 210), Color.rgb(200, 230, 201), Color.rgb(187, 222, 251),
            Color.rgb(255, 249, 196), Color.rgb(225, 190, 231)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
