package com.n4.framework.ui_api.ui.sections;

import android.content.Context;

import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.view.section.N4MessageSectionView;

public class MessageSection {
    public Message[] messages;

    // impl

    public N4MessageSectionView createView(Context ctx) {
        N4MessageSectionView view = new N4MessageSectionView(ctx);
        view.setAPI(this);
        return view;
    }
    
}
