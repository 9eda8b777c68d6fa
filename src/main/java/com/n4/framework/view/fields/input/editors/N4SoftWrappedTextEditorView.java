/*
 * A plain text editor that turns on soft wrap when constructed.
 */
package com.n4.framework.view.fields.input.editors;

import android.content.Context;

public class N4SoftWrappedTextEditorView extends N4TextEditorView
{
    public N4SoftWrappedTextEditorView( Context context )
    {
        super(context);
        setSoftWrapMode(true);
    }
}
