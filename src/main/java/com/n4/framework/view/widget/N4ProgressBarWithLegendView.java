/*
 * Combines a progress bar with a legend flow that holds start and end text boxes. setData writes
 * the min and max labels, using empty text for null strings, and then passes the same data to the
 * bar. onUpdateConfig routes the Bar config to the bar and the Legend's Start and End configs to
 * the two text boxes. It then applies the Legend config itself to the legend container.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ProgressBarWithLegendType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4ProgressBarWithLegendView extends N4FlowLayout {

    private N4ProgressBarView m_barView;
    private N4FlowLayout m_legendView;
    private N4TextBoxView m_startView;
    private N4TextBoxView m_endView;

    public N4ProgressBarWithLegendView(Context context) {
        super(context);

        m_barView = new N4ProgressBarView(context);
        addView(m_barView);

        m_legendView = new N4FlowLayout(context);
        addView(m_legendView);

        m_startView = new N4TextBoxView(context);
        m_legendView.addView(m_startView);

        m_endView = new N4TextBoxView(context);
        m_legendView.addView(m_endView);
    }

    public N4ProgressBarView getProgressBarView() {
        return m_barView;
    }

    /**
     * Package-private and called from N4ProgressBarValueView. The labels are rewritten on every
     * call, even when the bar ignores an identical data object.
     */
    void setData(ProgressBarData data) {
        m_startView.setText(data.minString != null ? data.minString : "");
        m_endView.setText(data.maxString != null ? data.maxString : "");

        m_barView.setData(data);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4ProgressBarWithLegendType progressBarConfig = (N4ProgressBarWithLegendType) boxConfig;

        m_barView.updateConfig(progressBarConfig.get_Bar());

        N4ProgressBarWithLegendType.N4LegendConfig legendConfig = progressBarConfig.get_Legend();
        m_startView.updateConfig(legendConfig.get_Start());
        m_endView.updateConfig(legendConfig.get_End());
        m_legendView.updateConfig(legendConfig);

        super.onUpdateConfig(boxConfig);
    }
}
