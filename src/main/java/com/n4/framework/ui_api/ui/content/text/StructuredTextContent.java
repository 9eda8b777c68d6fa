/*
 * Declares the structured-text variant of text content, which holds a StructuredText binding and
 * creates an N4StructuredTextContentView that receives this object through setAPI.
 */
package com.n4.framework.ui_api.ui.content.text;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.view.content.text.N4StructuredTextContentView;

public class StructuredTextContent extends TextContent {
    public Binding<StructuredText> binding;

    @Override
    public N4StructuredTextContentView impl_createView(Context context) {
        // Each call builds a fresh view, and the view is given this content object before it is
        // returned.
        N4StructuredTextContentView retvalue = new N4StructuredTextContentView(context);
        retvalue.setAPI(this);
        return retvalue;
    }
}
