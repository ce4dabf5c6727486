/*
 * Each enum here has a single constant, and PieChart reads only the form size, spacings and word
 * wrap, so position, direction and form change nothing, unlike in the library.
 */
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend: the row of colour squares and labels a PieChart draws below
 * itself, with the form size and spacings in dp; entries wrap onto more lines when word wrap is on.
 */
public class Legend {

    public enum LegendPosition {
        BELOW_CHART_CENTER
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT
    }

    public enum LegendForm {
        SQUARE
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_CENTER;
    private LegendDirection direction = LegendDirection.LEFT_TO_RIGHT;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private boolean wordWrapEnabled;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public void setDirection(LegendDirection direction) {
        this.direction = direction;
    }

    public LegendDirection getDirection() {
        return direction;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setYEntrySpace(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setWordWrapEnabled(boolean wordWrapEnabled) {
        this.wordWrapEnabled = wordWrapEnabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }
}
