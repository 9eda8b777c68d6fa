/*
 * Declares the plain-text variant of text content, which holds a string binding and builds its own
 * N4PlainTextContentView, handing itself to that view through setAPI.
 */
package com.n4.framework.ui_api.ui.content.text;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.view.content.text.N4PlainTextContentView;

public class PlainTextContent extends TextContent {

    public Binding<String> binding;
    @Override
    public N4PlainTextContentView impl_createView(Context context) {
        // Each call makes a new view, so every caller gets its own view instance.
        N4PlainTextContentView retvalue = new N4PlainTextContentView(context);
        retvalue.setAPI(this);
        return retvalue;
    }
}
