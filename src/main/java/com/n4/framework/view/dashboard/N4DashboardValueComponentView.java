/*
 * Dashboard component that shows one value fetched from the component's delegate, with an optional
 * title, value icon and additional value. setAPI stores the component and passes control to the
 * base class through handleAPI. The data promise comes from onRequestData, and onShowData renders
 * its result into the content view. The content view stays hidden until data arrives and
 * onHideData hides it again. Activation checks and handling go to the delegate when both the API
 * and the delegate are set.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentData;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardValueComponentType;

public class N4DashboardValueComponentView extends N4DashboardComponentBaseView<ValueComponentData> {
    
    private ValueComponent m_api;
    private N4DashboardValueComponentContentView m_contentView;

    public N4DashboardValueComponentView(Context context) {
        super(context);
        m_contentView = new N4DashboardValueComponentContentView(context);
        // hide as long there is no data
        m_contentView.setViewVisibility(View.GONE);
        addView(m_contentView);
    }

    public void setAPI(final ValueComponent api) {
        m_api = api;
        handleAPI();
    }

    @Override
    protected Promise<ValueComponentData, ?> onRequestData() {
        if (m_api != null && m_api.delegate != null) {
            return m_api.delegate.getValueData(m_api);
        }
        return null;
    }

    @Override
    protected void onShowData(ValueComponentData data) {
        if (data.title != null) {
            // Each optional part is shown only when its field is non-null. A null field removes
            // the matching view, so data without a title that follows data with one leaves no old
            // title behind.
            m_contentView.showTitleView(true).setText(data.title);
        } else {
            m_contentView.showTitleView(false);
        }
        
        if (data.valueIcon != null) {
            m_contentView.getLabelView().showIconView(true).setIconIdentifier(data.valueIcon);
        } else {
            m_contentView.getLabelView().showIconView(false);
        }
        // Unlike the optional parts, the value label is always shown.
        m_contentView.getLabelView().showLabelView(true).setText(data.value);
        
        if (data.additionalValue != null) {
            m_contentView.showAdditionalValueView(true).setText(data.additionalValue);
        } else {
            m_contentView.showAdditionalValueView(false);
        }
        
        m_contentView.setStateStatusLevel(data.statusLevel);
        m_contentView.setViewVisibility(View.VISIBLE);
    }

    @Override
    protected void onHideData() {
        m_contentView.setViewVisibility(View.GONE);
    }

    @Override
    protected void setComponentActionable(Boolean actionable) {
        // set actionable directly on sub-view
        m_contentView.setOnActionClickInternalListener(this);
        m_contentView.setActionable(actionable);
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
    public void onUpdateConfig(N4BoxType config) {
        final N4DashboardValueComponentType configuration = (N4DashboardValueComponentType) config;
        // The content view receives the value section of this component's config.
        m_contentView.updateConfig(configuration.get_Value());
        super.onUpdateConfig(config);
    }

}
