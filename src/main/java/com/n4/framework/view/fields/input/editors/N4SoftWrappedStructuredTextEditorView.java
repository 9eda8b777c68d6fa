/*
 * A structured text editor that turns on soft wrap when constructed.
 */
package com.n4.framework.view.fields.input.editors;

import android.content.Context;

public class N4SoftWrappedStructuredTextEditorView extends N4StructuredTextEditorView
{
    public N4SoftWrappedStructuredTextEditorView( Context context )
    {
        super(context);
        setSoftWrapMode(true);
    }
}
