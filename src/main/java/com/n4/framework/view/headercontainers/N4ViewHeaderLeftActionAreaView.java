/*
 * Left header action area that always holds a secondary action icon followed by a divider, both
 * created in the constructor. onUpdateConfig expects an N4LeftActionAreaConfig, passes its divider
 * and secondary action sections to the two children, then hands the config to the superclass. Only
 * the icon view is exposed to callers.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ViewAndApplingHeaderBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ViewHeaderLeftActionAreaView extends N4FlowLayout {
    public N4ViewHeaderLeftActionAreaView(Context context) {
        super(context);
        m_secondaryActionItemView = new N4IconBoxView(context);
        addView(m_secondaryActionItemView);
        m_dividerView = new N4DividerView(context);
        addView(m_dividerView);
   }

    private N4IconBoxView m_secondaryActionItemView;
    private N4DividerView m_dividerView;

    public N4IconBoxView getSecondaryActionItemView() {
        return m_secondaryActionItemView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        // Any other config type throws ClassCastException here.
        N4ViewAndApplingHeaderBaseType.N4LeftActionAreaConfig config = (N4ViewAndApplingHeaderBaseType.N4LeftActionAreaConfig) boxType;
        m_dividerView.updateConfig(config.get_Divider());
        m_secondaryActionItemView.updateConfig(config.get_SecondaryAction());
        super.onUpdateConfig(config);
    }
}
