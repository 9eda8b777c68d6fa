package com.n4.framework.view.widget;

/**
 * Marker interface for graphical components.
 */
public interface N4GraphicalComponent {
}
