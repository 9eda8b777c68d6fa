/*
 * A popup header row in a flow layout, with a title text box followed by a close icon box. Both
 * are exposed so callers can set the title text or hook up the close action, and each gets its own
 * config.
 */
package com.n4.framework.view.toolbox;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionPopupType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4SelectionPopupHeaderView extends N4FlowLayout {
    private N4TextBoxView m_titleView;
    private N4IconBoxView m_closeView;

    public N4SelectionPopupHeaderView(Context context) {
        // The title is added before the close icon, which sets their order in the flow.
        super(context);


        m_titleView = new N4TextBoxView(context);
        addView(m_titleView);

        m_closeView = new N4IconBoxView(context);
        addView(m_closeView);
    }

    public N4TextBoxView getTitleView() {
        return m_titleView;
    }

    public N4IconBoxView getCloseView() {
        return m_closeView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4SelectionPopupType.N4ContentConfig.N4HeaderAreaConfig.N4HeaderConfig config = (N4SelectionPopupType.N4ContentConfig.N4HeaderAreaConfig.N4HeaderConfig)boxConfig;

        m_titleView.updateConfig(config.get_Title());
        m_closeView.updateConfig(config.get_Close());

        super.onUpdateConfig(boxConfig);
    }
}
