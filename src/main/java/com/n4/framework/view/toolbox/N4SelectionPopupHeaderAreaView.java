/*
 * A header area that holds one popup header view and passes that header's config down to it.
 */
package com.n4.framework.view.toolbox;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionPopupType;
import com.n4.framework.view.widget.N4HeaderAreaView;

public class N4SelectionPopupHeaderAreaView extends N4HeaderAreaView {
    private N4SelectionPopupHeaderView m_headerView;

    public N4SelectionPopupHeaderAreaView(Context context) {
        super(context);

        m_headerView = new N4SelectionPopupHeaderView(context);
        addView(m_headerView);
    }

    public N4SelectionPopupHeaderView getHeaderView() {
        return m_headerView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4SelectionPopupType.N4ContentConfig.N4HeaderAreaConfig config = (N4SelectionPopupType.N4ContentConfig.N4HeaderAreaConfig)boxConfig;

        m_headerView.updateConfig(config.get_Header());

        super.onUpdateConfig(boxConfig);
    }
}
