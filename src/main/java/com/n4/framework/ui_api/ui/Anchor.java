package com.n4.framework.ui_api.ui;

/**
 * Declares the anchor for the position of popups and panels.
 */
public interface Anchor {

}
