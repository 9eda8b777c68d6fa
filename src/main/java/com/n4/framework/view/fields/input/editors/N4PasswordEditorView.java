/*
 * A text editor whose edit view is put into secret mode when it is constructed.
 */
package com.n4.framework.view.fields.input.editors;

import android.content.Context;

public class N4PasswordEditorView extends N4TextEditorView
{
    public N4PasswordEditorView( Context context )
    {
        super(context);
        // specific config for 'PasswordEditor'
        m_editView.setSecretMode( true );
    }
}
