/*
 * Kinds of rating a field can show: generic, like, mood, value, quality and speed.
 */
package com.n4.framework.ui_api.ui.fields;

public enum RatingType {
    GENERIC,
    LIKE,
    MOOD,
    VALUE,
    QUALITY,
    SPEED
}
