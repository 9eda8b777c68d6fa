/*
 * Declares the plain-text editing variant, which holds a PlainTextEditBlock and creates an
 * N4PlainTextEditContentView that is given this content through setAPI.
 */
package com.n4.framework.ui_api.ui.content.textedit;

import android.content.Context;

import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.view.content.textedit.N4PlainTextEditContentView;

public class PlainTextEditContent extends TextEditContent {

    public PlainTextEditBlock textEditBlock;

    @Override
    public N4PlainTextEditContentView impl_createView(Context context) {
        // A new view is built on every call and receives this content before it is returned.
        N4PlainTextEditContentView retvalue = new N4PlainTextEditContentView(context);
        retvalue.setAPI(this);
        return retvalue;
    }
}
