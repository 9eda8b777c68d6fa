/*
 * A text editor built around a numeric edit view.
 */
package com.n4.framework.view.fields.input.editors;

import android.content.Context;

import com.n4.framework.view.text.edit.N4NumericEditView;

public class N4NumericEditorView extends N4BaseTextEditorView<N4NumericEditView>
{
    public N4NumericEditorView( Context context )
    {
        super( context, new N4NumericEditView( context ) );
    }
}
