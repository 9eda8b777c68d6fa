/*
 * Wraps a single icon box as one action bar button. The constructor adds the icon as its only
 * child, and onUpdateConfig applies the Icon sub-config to it before the flow layout base handles
 * the rest of the button config.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;

import com.n4.framework.uidl.generated.N4AssemblyGridItemActionBarIconButtonType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4AssemblyGridItemActionBarIconButtonView extends N4FlowLayout {

    //region Members
    private N4IconBoxView m_iconView;
    //endregion

    //region Constructor
    public N4AssemblyGridItemActionBarIconButtonView(Context context) {
        super(context);

        m_iconView = new N4IconBoxView(context);
        addView(m_iconView);
    }
    //endregion

    //region Methods
    public N4IconBoxView getTextView() {
        // Returns the single icon child created in the constructor.
        return m_iconView;
    }
    //endregion

    //region Overrides
    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The cast assumes an N4AssemblyGridItemActionBarIconButtonType; any other type throws
        // ClassCastException.
        N4AssemblyGridItemActionBarIconButtonType buttonConfig = (N4AssemblyGridItemActionBarIconButtonType) boxConfig;

        m_iconView.updateConfig(buttonConfig.get_Icon());

        super.onUpdateConfig(boxConfig);
    }
    //endregion
}
