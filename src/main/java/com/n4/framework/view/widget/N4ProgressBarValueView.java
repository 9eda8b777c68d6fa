/*
 * Combines a single-line value text and a progress bar with legend in one flow layout. The
 * progress bar view holds the only stored copy of the data, so getData reads it back through the
 * nested bar. onUpdateConfig hands the Value and ProgressBar sub-configs to the two children
 * before the layout applies its own config.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ProgressBarValueType;
import com.n4.framework.view.N4FlowLayout;

public class N4ProgressBarValueView extends N4FlowLayout {
    private N4SingleLineValueView m_valueView;
    private N4ProgressBarWithLegendView m_progressBarView;

    public N4ProgressBarValueView(Context context) {
        super(context);

        m_valueView = new N4SingleLineValueView(context);
        addView(m_valueView);

        m_progressBarView = new N4ProgressBarWithLegendView(context);
        addView(m_progressBarView);
    }

    public void setData(ProgressBarData data) {
        // This is an identity comparison: passing the same object again, even with changed fields,
        // does nothing. A null valueString leaves the previously shown text in place.
        if (m_progressBarView.getProgressBarView().getData() != data) {

            if (data.valueString != null) {
                m_valueView.setText(new StructuredText(data.valueString));
            }
            m_progressBarView.setData(data);
        }
    }

    public ProgressBarData getData() {
        return m_progressBarView.getProgressBarView().getData();
   }

    public N4SingleLineValueView getValueView() {
        return m_valueView;
    }

    public N4ProgressBarWithLegendView getProgressBarView() {
        return m_progressBarView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4ProgressBarValueType progressBarValueConfig = (N4ProgressBarValueType) boxConfig;

        m_valueView.updateConfig(progressBarValueConfig.get_Value());
        m_progressBarView.updateConfig(progressBarValueConfig.get_ProgressBar());

        super.onUpdateConfig(boxConfig);
    }
}
