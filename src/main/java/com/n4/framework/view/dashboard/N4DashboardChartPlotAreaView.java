/*
 * Shows one chart at a time inside a flow layout, building a bar, doughnut, funnel or line chart
 * only when data of that kind arrives. The two data setters create the matching chart on first use
 * and pass it to replaceView. replaceView clears the references to every other chart, swaps the
 * child view and asks for a config refresh. onUpdateConfig then gives the chart that is still
 * referenced its own section of the plot-area config. After any replaceView, at most one of the
 * four typed chart fields is non-null, and the other methods rely on this.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardChartPlotAreaType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ChartBaseView;
import com.n4.framework.view.widget.N4SimpleBarChartView;
import com.n4.framework.view.widget.N4SimpleDoughnutChartView;
import com.n4.framework.view.widget.N4SimpleFunnelChartView;
import com.n4.framework.view.widget.N4SimpleLineChartView;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class N4DashboardChartPlotAreaView extends N4FlowLayout {
    private N4SimpleBarChartView m_barChartView;
    private N4SimpleDoughnutChartView m_doughnutChartView;
    private N4SimpleLineChartView m_lineChartView;
    private N4SimpleFunnelChartView m_funnelChartView;

    // The child currently added to the layout, whatever its type; replaceView removes it before
    // adding the next chart.
    private N4ChartBaseView m_chartView;

    public N4DashboardChartPlotAreaView(Context context) {
        super(context);
    }

    // Chart types other than BAR, DOUGHNUT and FUNNEL match no case and leave the view unchanged.
    public void setSinglePointChartData(SinglePointChartType chartType, SinglePointChartData data) {
        switch (chartType) {
            case BAR: {
                // When the same type arrives again, the existing chart is reused and only its data
                // changes. Switching from BAR to DOUGHNUT creates the doughnut, and replaceView
                // drops the bar.
                if (m_barChartView == null) {
                    m_barChartView = new N4SimpleBarChartView(getContext());
                    // The chart is attached before setData, so the data goes to a view that is
                    // already in the layout.
                    replaceView(m_barChartView);
                }
                m_barChartView.setData(data);
                break;
            }
            case DOUGHNUT: {
                if (m_doughnutChartView == null) {
                    m_doughnutChartView = new N4SimpleDoughnutChartView(getContext());
                    replaceView(m_doughnutChartView);
                }
                m_doughnutChartView.setData(data);
                break;
            }
            case FUNNEL: {
                if (m_funnelChartView == null) {
                    m_funnelChartView = new N4SimpleFunnelChartView(getContext());
                    replaceView(m_funnelChartView);
                }
                m_funnelChartView.setData(data);
                break;
            }
        }
    }

    public void setLineChartData(LineChartData chartData) {
        if (m_lineChartView == null) {
            m_lineChartView = new N4SimpleLineChartView(getContext());
            replaceView(m_lineChartView);
        }
        m_lineChartView.setData(chartData);
    }

    // Compares by identity and nulls every typed field except the one holding the new view, which
    // keeps the one-chart rule that onUpdateConfig depends on.
    private final void replaceView(N4ChartBaseView view) {
        if (m_barChartView != view) {
            m_barChartView = null;
        }
        if (m_doughnutChartView != view) {
            m_doughnutChartView = null;
        }
        if (m_lineChartView != view) {
            m_lineChartView = null;
        }
        if (m_funnelChartView != view) {
            m_funnelChartView = null;
        }

        // On the first chart there is nothing to remove.
        if (m_chartView != null) {
            removeView(m_chartView);
        }
        m_chartView = view;
        addView(m_chartView);
        // A new chart has no config yet, so this triggers onUpdateConfig to style it.
        requestUpdateConfig();
    }

    @Override
    public void onUpdateConfig(N4BoxType updatedBoxType) {

        N4DashboardChartPlotAreaType config = (N4DashboardChartPlotAreaType) updatedBoxType;

        // Only one typed field can be set, so this chain picks exactly that chart's config
        // section. With no chart yet, only the layout itself is configured.
        if (m_barChartView != null) {
            m_barChartView.updateConfig(config.get_BarChart());
        } else if (m_doughnutChartView != null) {
            m_doughnutChartView.updateConfig(config.get_DoughnutChart());
        } else if (m_lineChartView != null) {
            m_lineChartView.updateConfig(config.get_LineChart());
        } else if (m_funnelChartView != null) {
            m_funnelChartView.updateConfig(config.get_FunnelChart());
        }

        super.onUpdateConfig(config);
    }
}
