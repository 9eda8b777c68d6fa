/*
 * A flow layout that holds the parts of a masked text field: an optional leading icon, element
 * editors and separator icons. On a config update, each child item gets the part of the masked
 * text config that matches its role. The leading icon is created lazily and put first in the flow.
 * A small-state flag adds an extra state to the layout's state set.
 */
package com.n4.framework.view.fields.input.editors;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4MaskedTextEditorView extends N4FlowLayout
{
    private N4IconBoxView m_iconView ;
    /**
     * Read only in onUpdateStates, and nothing shown here assigns it, so it stays false unless set
     * elsewhere.
     */
    private boolean       m_smallState = false ;

    public N4MaskedTextEditorView( Context context )
    {
        super(context);
    }

    /**
     * Creates the leading icon only on the first call and inserts it at index 0, so it comes
     * before every item already added; later calls return the same view.
     */
    public N4IconBoxView showIconView()
    {
        if ( m_iconView == null )
        {
            m_iconView = new N4IconBoxView( getContext() );
            addItem( m_iconView, 0 );
        }

        return m_iconView ;
    }

    @Override
    protected void onUpdateStates( N4BoxType config, N4States states )
    {
        // The state is added before the superclass runs, so its own state handling sees it.
        if ( m_smallState == true )
            states.addState( 1099511627776L );
        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateItemConfig( N4BoxType oConfig, N4ViewHandler oItem )
    {
        N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig maskedTextConfig = (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig)oConfig;
        // The leading icon is also an N4IconBoxView, so this identity check must come before the
        // instanceof test below; otherwise the icon would be given the separator config.
        if ( m_iconView == oItem )
        {
            // With no icon config the icon is hidden with GONE rather than removed, so it keeps
            // its slot at index 0.
            if ( maskedTextConfig.opt_Icon() != null )
            {
                m_iconView.setViewVisibility(View.VISIBLE);
                m_iconView.updateConfig( maskedTextConfig.opt_Icon() );
            }
            else
                m_iconView.setViewVisibility(View.GONE);
        }
        else if (oItem instanceof N4ElementInputView)
        {
            // Each element editor gets the same element config; any child that is neither an icon
            // nor an element editor goes to the superclass.
            N4ElementInputView eview = (N4ElementInputView)oItem;
            eview.updateConfig(maskedTextConfig.get_Element());
        }
        else if (oItem instanceof N4IconBoxView)
        {
            N4IconBoxView iview = (N4IconBoxView) oItem;
            iview.updateConfig(maskedTextConfig.get_Separator());
        }
        else
            super.onUpdateItemConfig(oConfig, oItem);
    }
}
