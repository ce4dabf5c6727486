package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description: the chart's description text, here only switched on or
 * off (this stand-in never draws one).
 */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
