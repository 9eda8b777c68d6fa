/*
 * Presentation modes a view controller reports; ViewController returns NORMAL by default.
 */
package com.n4.framework.ui_api.app.controllers.views;

public enum ViewPresentationMode
{
    NORMAL, TOPLESS, KIOSK
}
