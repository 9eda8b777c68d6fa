package com.n4.framework.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopoverType;
import com.n4.framework.view.N4ViewOptions;

/**
 * N4 Popover view, popover is developed as a flow layout it contains box/row/column boxes.
 * <p>
 * Popover is non modal popup which is attached to parent anchor view
 */
public class N4PopoverView extends N4PopoverBaseView {
    /**
     * Default constructor, need to be called from factory to create a view and
     * than construct children on update config
     *
     * @param context context the view is running in
     */
    public N4PopoverView(Context context) {
        // The anchor stays null until setParentAnchorView is called. Calling showPopover before
        // then reports an error.
        this(context, null);
    }

    /**
     * Constructor of the view
     *
     * @param context          context the view is running in
     * @param parentAnchorView anchor parent
     */
    public N4PopoverView(Context context, View parentAnchorView) {
        super(context, parentAnchorView);
    }

    @Override
    protected void onUpdateConfig(N4BoxType pBoxType) {
        // The config must be an N4PopoverType, otherwise a ClassCastException is thrown.
        N4PopoverType popupType = (N4PopoverType) pBoxType;
        N4ViewOptions viewOptions = getViewOptions();
        // Height limits are applied before the base config update runs.
        this.setMinMaxHeight(popupType, 16, 15, viewOptions);
        super.onUpdateConfig(popupType);
    }

    //---------------------------------------
    // Override some methods from N4Popup
    //---------------------------------------

    @Override
    public int getPopupGravity() {
        // Replaces the base class's BOTTOM | LEFT with a horizontally centred placement under the
        // anchor.
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
