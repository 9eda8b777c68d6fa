package com.n4.framework.view.widget;

/**
 * This interface marks this view as double line stating view.
 */
public interface N4DoubleLineStatingView {
}
