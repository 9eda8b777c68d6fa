/*
 * Shows a selection option as an icon. The icon view is created with the view, its identifier
 * comes from the option bound through the base class setAPI, and its config comes from the icon
 * part of the box config.
 */
package com.n4.framework.view.button;

import android.content.Context;

import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4IconSelectionOptionType;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4IconSelectionOptionView< T > extends N4SelectionOptionBaseView< T > {

    private N4IconBoxView m_iconView;

    public N4IconSelectionOptionView( Context context ) {
        super( context );

        m_iconView = new N4IconBoxView( context );
        addView( m_iconView );
    }
    
    // UI API
    
    @Override
    public void setAPI( SelectionOption<T> API ) {
        super.setAPI( API );
        // Reads m_api, so it must run after super.setAPI.
        m_iconView.setIconIdentifier( m_api.icon, true );
    }
    
    // View Control
    
    public N4IconBoxView getIconView() {
        return m_iconView;
    }
    
    // States | Config
    
    @Override
    protected void onUpdateConfig( N4BoxType genericN4BoxType ) {
        N4IconSelectionOptionType viewConfig = (N4IconSelectionOptionType) genericN4BoxType;

        m_iconView.updateConfig( viewConfig.get_Icon() );

        // The icon config is applied before the base class handles the rest of the box config.
        super.onUpdateConfig( genericN4BoxType );
    }

}
