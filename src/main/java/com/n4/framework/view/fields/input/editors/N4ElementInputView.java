/*
 * A text editor used as one element of a masked text field. It keeps the element's mask character
 * style when the config provides one, then applies the rest as an ordinary text editor.
 */
package com.n4.framework.view.fields.input.editors;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType;

public class N4ElementInputView extends N4TextEditorView
{
    /**
     * Keeps its last value when a later config lacks the mask entry, because it is assigned only
     * when that entry is present.
     */
    private N4CharacterStyle m_maskStyle ;

    public N4ElementInputView( Context context )
    {
        super(context);
    }

    @Override
    protected void onUpdateConfig( N4BoxType config )
    {
        N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig.N4ElementConfig elemCfg = (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig.N4ElementConfig)config;
        // mask key is 15
        if ( elemCfg.has( 15 ) )
            m_maskStyle = elemCfg.get_mask();
        // The original config, not the cast copy, goes to the text editor logic, which casts it to
        // N4TextEditorType.
        super.onUpdateConfig(config);
    }

}
