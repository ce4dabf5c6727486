/*
 * Contract for an element that exposes a float value, a color string and a text description.
 */
package com.cyvebex.peamall.plan.shell9.view;

public interface IPieElement {
    float getValue();
    String getColor();
    String getDescription();
}
