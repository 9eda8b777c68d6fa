/*
 * Applies a text editor's box configuration to the edit view it wraps, for any edit view type
 * supplied by a subclass. The font, character style, alignment, effect and traits are pushed onto
 * the edit view first, and the base editor handles the rest afterwards. Optional settings are read
 * only when the config reports them present; a missing alignment is passed as null and a missing
 * effect falls back to 1.
 */
package com.n4.framework.view.fields.input.editors;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4TextEditorType;
import com.n4.framework.view.text.edit.N4BaseEditView;
import com.n4.framework.view.text.edit.N4BaseEditorView;

public class N4BaseTextEditorView<EDIT_VIEW extends N4BaseEditView<?>> extends N4BaseEditorView<EDIT_VIEW>
{
    public N4BaseTextEditorView( Context context, EDIT_VIEW edit_view )
    {
        super( context, edit_view );
    }

    /**
     * Expects config to be an N4TextEditorType; any other box type fails the cast below with a
     * ClassCastException.
     */
    @Override
    protected void onUpdateConfig( N4BoxType config )
    {
        N4TextEditorType          textCfg        = (N4TextEditorType)config;
        N4Font                    font           = textCfg.get_font();
        N4CharacterStyle          charStyleCfg   = textCfg.get_characterStyle();
        // effect key is 13, default effect is 1
        int                       configuredEffect = textCfg.has( 13 ) ? textCfg.get_effect() : 1;
        // View options are set before the text settings, so the edit view already has the current
        // options when it receives the font and style.
        m_editView.setViewOptions( getViewOptions() );
        m_editView.setTextFont( font );
        m_editView.setTextCharacterStyle( charStyleCfg );

        // text alignment key is 10
        m_editView.setTextAlignment( textCfg.has( 10 ) ? textCfg.get_textAlignment() : null );

        // Ellipsizing is switched off on every config update, whatever the config holds.
        m_editView.setEllipsize( false );
        m_editView.setTextEffect( configuredEffect );
        m_editView.setTextTraits(textCfg);

        // prompt-or-preset character style key is 14
        if ( textCfg.has( 14 ) )
        {
            N4CharacterStyle promptStyle = textCfg.get_promptOrPresetCharacterStyle();
            m_editView.setPromptOrPresetCharacterStyle( promptStyle );
        }
        // The superclass is called last, once all edit view settings from this config are in
        // place.
        super.onUpdateConfig( textCfg );
    }
}
