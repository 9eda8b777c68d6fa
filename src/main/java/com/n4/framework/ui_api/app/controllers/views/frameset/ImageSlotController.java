/*
 * A frameset slot that shows an image, with no image and FIT scaling set by default.
 */
package com.n4.framework.ui_api.app.controllers.views.frameset;

import android.content.Context;

import com.n4.framework.ui_api.ui.ImageScaleMode;
import com.n4.framework.view.widget.N4ImageBoxView;

public class ImageSlotController implements FramesetSlotController
{
    public ImageSlotController()
    {
        this.imageIdentifier = null;
        this.imageScaleMode = ImageScaleMode.FIT;
    }

    /**
     * The fields are copied into the view when it is created, so changing them later does not
     * affect views that already exist.
     */
    public N4ImageBoxView impl_createView(Context context)
    {
        N4ImageBoxView view = new N4ImageBoxView(context);

        view.setImageIdentifier(this.imageIdentifier);
        view.setOverwriteImageScaleMode(this.imageScaleMode);

        return view;
    }

    public Object imageIdentifier;
    public ImageScaleMode imageScaleMode;
}
