/*
 * Dashboard component that shows a circle gauge, using the loading, empty, failure and activation
 * flow of the shared base view. The component API's delegate supplies the data promise and decides
 * activation. The gauge starts hidden and becomes visible only once data is shown.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.ui_api.ui.widgets.components.circlegauge.CircleGaugeComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardCircleGaugeComponentType;
import com.n4.framework.view.widget.N4CircleGaugeView;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class N4DashboardCircleGaugeComponentView extends N4DashboardComponentBaseView<CircleGaugeData> {

    private CircleGaugeComponent m_api;
    private N4CircleGaugeView m_circleGaugeView;

    public N4DashboardCircleGaugeComponentView(Context context) {
        super(context);
        // Stays hidden until onShowData, so the base view's state indicator is the only thing
        // visible while loading.
        m_circleGaugeView = new N4CircleGaugeView(context,true);
        m_circleGaugeView.setViewVisibility(GONE);
        addView(m_circleGaugeView);
    }

    public void setAPI(CircleGaugeComponent api) {
        m_api = api;
        // Starts a data request, but only if the view is already attached. Otherwise the base view
        // loads when it is attached.
        handleAPI();
    }

    @Override
    protected Promise<CircleGaugeData, ?> onRequestData() {
        // Without an API or delegate this returns null, which the base view treats as an empty
        // result.
        if (m_api != null && m_api.delegate != null) {
            return m_api.delegate.getGaugeData(m_api);
        }
        return null;
    }

    @Override
    protected void onShowData(CircleGaugeData data) {
        m_circleGaugeView.setData(data);
        m_circleGaugeView.setViewVisibility(VISIBLE);
    }

    @Override
    protected void onHideData() {
        m_circleGaugeView.setViewVisibility(GONE);
    }

    @Override
    protected void setComponentActionable(Boolean actionable) {
        // Routes gauge clicks to onActionClick, which calls onComponentActivated.
        m_circleGaugeView.setOnActionClickInternalListener(this);
        m_circleGaugeView.setActionable(actionable);
    }

    @Override
    protected boolean canActivateComponent() {
        if (m_api != null && m_api.delegate != null) {
            return m_api.delegate.canActivateComponent(m_api);
        }
        return false;
    }

    @Override
    protected void onComponentActivated() {
        if (m_api != null && m_api.delegate != null) {
            m_api.delegate.handleComponentActivation(m_api);
        }
    }

    @Override
    public void onUpdateConfig(N4BoxType updatedBoxType) {
        N4DashboardCircleGaugeComponentType config = (N4DashboardCircleGaugeComponentType) updatedBoxType;

        m_circleGaugeView.updateConfig(config.get_CircleGauge());

        super.onUpdateConfig(config);
    }
}
