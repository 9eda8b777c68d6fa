/*
 * Declares the structured-text editing variant, which holds a StructuredTextEditBlock and creates
 * an N4StructuredTextEditContentView that receives this object via setAPI.
 */
package com.n4.framework.ui_api.ui.content.textedit;

import android.content.Context;

import com.n4.framework.ui_api.ui.editors.text.StructuredTextEditBlock;
import com.n4.framework.view.content.textedit.N4StructuredTextEditContentView;

public class StructuredTextEditContent extends TextEditContent {

    public StructuredTextEditBlock textEditBlock;

    @Override
    public N4StructuredTextEditContentView impl_createView(Context context) {
        // Each call returns a separate view that has already been handed this content object.
        N4StructuredTextEditContentView retvalue = new N4StructuredTextEditContentView(context);
        retvalue.setAPI(this);
        return retvalue;
    }
}
