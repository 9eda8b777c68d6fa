/*
 * A structured text box with no behavior of its own; it only passes the context to the superclass.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.view.text.N4StructuredTextBoxView;

public class N4ValueTextBoxView extends N4StructuredTextBoxView {
    public N4ValueTextBoxView(Context context) {
        super(context);
    }
}
