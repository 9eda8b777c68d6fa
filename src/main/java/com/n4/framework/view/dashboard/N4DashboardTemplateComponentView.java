/*
 * Shows a dashboard component whose content is one template box view, filled with an object that
 * the component's delegate supplies. setAPI stores the component and calls handleAPI in the base
 * class. The overridden hooks then supply the data promise, show or hide the template view, and
 * report activation to the delegate and pass it on. Each hook handles a missing API or delegate by
 * returning no promise, reporting the component as not activatable, or skipping activation.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.widgets.components.template.TemplateComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardTemplateComponentType;
import com.n4.framework.view.widget.N4ActionTemplateBoxView;

public class N4DashboardTemplateComponentView<T> extends N4DashboardComponentBaseView<T>{

    private TemplateComponent<T> m_api;
    private N4ActionTemplateBoxView<T> m_templateView;
    
    public N4DashboardTemplateComponentView(final Context context) {
        super(context);
        m_templateView = new N4ActionTemplateBoxView<T>(context);
        // The template view stays hidden until onShowData receives a value.
        m_templateView.setViewVisibility(android.view.View.GONE);
        addView(m_templateView);
    }
    
    public void setAPI(final TemplateComponent<T> api){
        m_api = api;
        handleAPI();
    }

    @Override
    protected Promise<T, ?> onRequestData() {
        if (m_api != null && m_api.delegate!=null){
            return m_api.delegate.getObject(m_api);    
        }
        return null;
    }

    @Override
    protected void setComponentActionable(final Boolean actionable) {
        // set actionable directly on sub-view
        m_templateView.setOnActionClickInternalListener(this);
        m_templateView.setActionable(actionable);
    }

    @Override
    protected void onShowData(final T data) {
        m_templateView.setValue(data);
        m_templateView.setViewVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected void onHideData() {
        m_templateView.setViewVisibility(android.view.View.GONE);
    }

    @Override
    protected boolean canActivateComponent() {
        if (m_api != null && m_api.delegate!=null){
            return m_api.delegate.canActivateComponent(m_api);    
        }
        return false;
    }

    @Override
    protected void onComponentActivated() {
        if (m_api != null && m_api.delegate!=null){
            m_api.delegate.handleComponentActivation(m_api);
        }
    }
    
    @Override
    public void onUpdateConfig(final N4BoxType config) {
        final N4DashboardTemplateComponentType configuration = (N4DashboardTemplateComponentType) config;
        // The template sub-view takes its own section of the config before the base class applies
        // the rest.
        m_templateView.updateConfig(configuration.get_Template());
        
        // handle base config
        super.onUpdateConfig(config);
    }

}
