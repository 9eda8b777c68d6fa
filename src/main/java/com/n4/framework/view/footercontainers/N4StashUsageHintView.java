/*
 * Hint block made of a text label followed by a divider, each configured from the matching part of
 * the usage hint config before the block's own config goes to the parent.
 */
package com.n4.framework.view.footercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4StashType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DividerView;

public class N4StashUsageHintView extends N4FlowLayout {
    public N4StashUsageHintView(Context context) {
        super(context);
        m_label = new N4TextBoxView(context);
        addView(m_label);
        m_divider = new N4DividerView(context);
        addView(m_divider);
    }

    public N4TextBoxView getLabel() {
        return m_label;
    }

    protected void onUpdateConfig(N4BoxType config) {
        // The config must be a usage hint config; any other type fails this cast with
        // ClassCastException.
        N4StashType.N4UsageHintConfig usageHintConfig = (N4StashType.N4UsageHintConfig)config;
        m_label.updateConfig(usageHintConfig.get_Label());
        m_divider.updateConfig(usageHintConfig.get_Divider());
        super.onUpdateConfig(config);
    }

    private N4TextBoxView m_label;
    private N4DividerView m_divider;

}
