/*
 * Fixed-value IPieElement. PieChart reads the value for the slice size, the colour for
 * Color.parseColor and the description for the legend row.
 */
package com.cyvebex.peamall.plan.shell9.view;

/**
 * 饼图的一块：数值、颜色（如 "#5B89F3"）和名称
 */
public class PieSlice implements IPieElement {
    /**
     * Only meaningful relative to the sum of all slices; doubling every value changes nothing on
     * screen.
     */
    private float value;
    private String color;
    private String description;

    public PieSlice(float value, String color, String description) {
        this.value = value;
        this.color = color;
        this.description = description;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
