/*
 * Edits structured text through a structured text edit view and supplies it with state-dependent
 * text styles. onUpdateConfig stores the text part of the config without states and pushes font,
 * style, alignment, effect, traits and prompt style to the edit view. The edit view is given this
 * object as its box view; when it asks applyConfig for a style, the stored config is returned with
 * touch and focus states applied. applyConfig therefore depends on onUpdateConfig having run
 * first.
 */
package com.n4.framework.view.fields.input.editors;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4StructuredTextBoxType;
import com.n4.framework.uidl.generated.N4StructuredTextEditorType;
import com.n4.framework.view.text.edit.N4BaseEditorView;
import com.n4.framework.view.text.edit.N4StructuredTextEditView;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextStyleHandler;

public class N4StructuredTextEditorView extends N4BaseEditorView<N4StructuredTextEditView> implements N4StructuredTextStyleHandler
{
    /**
     * Holds the stateless text config from the latest onUpdateConfig; it is null until the first
     * update.
     */
    private N4StructuredTextBoxType.N4TextConfig m_statelessTextConfig;

    public N4StructuredTextEditorView( Context context )
    {
        super( context, new N4StructuredTextEditView( context ) );
        // Hands the edit view this object as its box view, which is presumably how it reaches
        // applyConfig for this handler.
        m_editView.setBoxView( this );
    }
    public void setText( StructuredText text )
    {
        m_editView.setText(text);
    }

    public StructuredText getText()
    {
        return m_editView.getText();
    }

    public void setPromptText(String promptText)
    {
        m_editView.setPromptText( promptText );
    }

    /**
     * touched works in three ways: null adds no touch state, TRUE adds one state and FALSE adds
     * another. The stored config comes back unchanged only when touched is null and focused is
     * false, so that path works even before any config update.
     */
    @Override
    public N4StructuredTextBoxType.N4TextConfig applyConfig(Boolean touched, boolean focused)
    {
        N4StructuredTextBoxType.N4TextConfig cfg = m_statelessTextConfig;
        if ( touched != null || focused == true )
        {
            int xStateMask = 3;

            // State caching is turned on for the stored config itself on every stateful call.
            cfg.enableStateCaching( xStateMask );

            N4States xStates = new N4States();

            if ( touched != null )
            {
                if ( Boolean.TRUE.equals( touched ) )
                    xStates.addState( 1099511627776L );
                else
                    xStates.addState( 2199023255552L );
            }

            if ( focused == true )
                xStates.addState( 4398046511104L );

            // applyStates produces the config for these states; cfg is reassigned, and the stored
            // stateless config is not replaced.
            cfg = cfg.applyStates( xStates );
        }

        return cfg ;
    }

    @Override
    protected void onUpdateConfig( N4BoxType config )
    {
        N4StructuredTextEditorType textCfg = (N4StructuredTextEditorType) config;
        N4StructuredTextBoxType.N4TextConfig txtCfg  = textCfg.get_Text();
        N4Font                     font    = txtCfg.get_font();
        N4CharacterStyle           charStyleCfg   = txtCfg.get_characterStyle();
        // effect key is 2, default effect is 1
        int                        configuredEffect = txtCfg.has( 2 ) ? txtCfg.get_effect() : 1 ;

        // store the stateless text config
        m_statelessTextConfig = txtCfg;

        // The order matches the plain text editor: view options first, then font, style,
        // alignment, effect and traits.
        m_editView.setViewOptions(getViewOptions() );

        m_editView.setTextFont(font);
        m_editView.setTextCharacterStyle( charStyleCfg );
        // text alignment key is 10
        m_editView.setTextAlignment( textCfg.has( 10 ) ? textCfg.get_textAlignment() : null );
        m_editView.setTextEffect( configuredEffect );
        m_editView.setTextTraits( textCfg );

        // prompt character style key is 12
        if ( textCfg.has( 12 ) )
        {
            N4CharacterStyle promptStyle = textCfg.get_promptCharacterStyle();
            m_editView.setPromptOrPresetCharacterStyle( promptStyle );
        }

        // The superclass is called last, after the edit view has all of this config.
        super.onUpdateConfig( textCfg );
    }
}
