/*
 * A text editor over a plain text edit view, with direct access to its text and prompt.
 */
package com.n4.framework.view.fields.input.editors;

import android.content.Context;

import com.n4.framework.view.text.edit.N4TextEditView;

public class N4TextEditorView extends N4BaseTextEditorView<N4TextEditView>
{
    public N4TextEditorView( Context context )
    {
        super( context, new N4TextEditView( context ) );
    }

    /**
     * Passes the text straight to the edit view; the editor adds no handling of its own.
     */
    public void setText( String text )
    {
        m_editView.setText( text );
    }

    public String getText()
    {
        return m_editView.getText();
    }

    public void setPromptText( String promptText )
    {
        m_editView.setPromptText( promptText );
    }
}
