/*
 * Supplies the frameset layout and fills each slot view handed to it.
 */
package com.n4.framework.view.frameset;

import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;

public abstract interface N4FramesetFillSlotCallback
{
    FramesetLayout getFramesetLayout();
    void fillSlotView(N4FramesetSlotView slotView);
}
