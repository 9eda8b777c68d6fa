/*
 * Marks an object that can fill a named frameset slot.
 */
package com.n4.framework.ui_api.app.controllers.views.frameset;

public interface FramesetSlotController
{
}
