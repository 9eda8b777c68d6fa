/*
 * A text editor built around a PIN edit view.
 */
package com.n4.framework.view.fields.input.editors;

import android.content.Context;

import com.n4.framework.view.text.edit.N4PinEditView;

public class N4PinEditorView extends N4BaseTextEditorView<N4PinEditView>
{
    public N4PinEditorView( Context context )
    {
        super(context, new N4PinEditView( context ));
    }
}
