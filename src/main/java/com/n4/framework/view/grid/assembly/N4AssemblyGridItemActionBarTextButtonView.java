/*
 * Wraps a single text box as the action bar's config button. The constructor adds the text as its
 * only child, and onUpdateConfig applies the Text sub-config to it before the flow layout base
 * handles the rest.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;

import com.n4.framework.uidl.generated.N4AssemblyGridItemActionBarTextButtonType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4AssemblyGridItemActionBarTextButtonView extends N4FlowLayout {

    //region Members
    private N4TextBoxView m_textView;
    //endregion

    //region Constructor
    public N4AssemblyGridItemActionBarTextButtonView(Context context) {
        super(context);

        m_textView = new N4TextBoxView(context);
        addView(m_textView);
    }
    //endregion

    //region Methods
    public N4TextBoxView getTextView() {
        // The parent sets the config button label through this text box.
        return m_textView;
    }
    //endregion

    //region Overrides
    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The cast assumes an N4AssemblyGridItemActionBarTextButtonType; any other type throws
        // ClassCastException.
        N4AssemblyGridItemActionBarTextButtonType buttonConfig = (N4AssemblyGridItemActionBarTextButtonType) boxConfig;

        m_textView.updateConfig(buttonConfig.get_Text());

        super.onUpdateConfig(boxConfig);
    }
    //endregion
}
