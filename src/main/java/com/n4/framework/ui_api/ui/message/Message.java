/*
 * Holds the settings for one message (layout, size, kicker and message text, status level, image
 * key and action callback) and builds a new view bound to this object on request.
 */
package com.n4.framework.ui_api.ui.message;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.view.section.N4MessageView;

public class Message {
    
    public static interface ActionHandler {
        void onAction();
    }

    public MessageLayout layout = MessageLayout.IMAGE_ABOVE;
    public ItemSize5 size = ItemSize5.M;

    public StructuredText kicker;
    public StructuredText message;

    public StatusLevel statusLevel = StatusLevel.NONE;

    public Object imageIdentifier;

    public ActionHandler actionHandler;
    // impl

    public Object m_implUserData;

    public N4MessageView createView(Context ctx) {
        // Each call makes a new view and hands it this object; the view is not kept here.
        N4MessageView view = new N4MessageView(ctx);
        view.setAPI(this);
        return view;
    }


    

}
