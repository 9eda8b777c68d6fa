/*
 * Builds the body of a dashboard widget from its API: one component view for a single-component
 * widget, or two views sharing the width for a two-component widget. Each component's
 * impl_createView produces its view, which is added as a flow item. setNarrowContext and
 * refreshComponentData then pass the call on to every child that is a component view.
 * onUpdateItemConfig hands each child the section of the body config that matches its component
 * view class.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.TwoComponentWidget;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.ui_api.ui.widgets.components.template.TemplateComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardWidgetBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4DashboardWidgetBodyView extends N4FlowLayout {

    public N4DashboardWidgetBodyView(Context context) {
        super(context);
    }

    /**
     * Returns true only for a single-component widget whose component is a template component;
     * two-component widgets and unknown types return false.
     */
    public boolean setAPI(WidgetBase api) {
        // Earlier component views are removed, so repeated calls do not stack bodies.
        removeAllItems();

        final Context context = getContext();
        
        boolean withPickList = false;
        
        if (api instanceof SingleComponentWidget) {
            final SingleComponentWidget singleComponentWidget = (SingleComponentWidget) api;
            withPickList = singleComponentWidget.component instanceof TemplateComponent;
            final N4DashboardComponentBaseView componentView = singleComponentWidget.component.impl_createView(context);
            // A lone component does not share width; the pair below both do.
            componentView.setSharedWidth(false);
            addItem(componentView);
        } else if (api instanceof TwoComponentWidget) {
            final TwoComponentWidget twoComponentWidget = (TwoComponentWidget) api;
            N4DashboardComponentBaseView componentView;
            componentView = twoComponentWidget.leftComponent.impl_createView(context);
            componentView.setSharedWidth(true);
            addItem(componentView);
            componentView = twoComponentWidget.rightComponent.impl_createView(context);
            componentView.setSharedWidth(true);
            addItem(componentView);
        } else {
            // An unknown widget type is reported and leaves the body empty.
            N4Factory.getInstance().errorOccured("Unknown Widget type: " + api.getClass().getName());
        }
        
        return withPickList;
    }

    public void setNarrowContext(boolean isNarrow) {
        int childCount = getChildCount();
        // Only component views receive the flag; other children are skipped.
        for (int idx = 0; idx < childCount; idx++) {
            final View childView = getChildAt(idx);
            if (childView instanceof N4DashboardComponentBaseView<?>) {
                ((N4DashboardComponentBaseView<?>) childView).setNarrowContext(isNarrow);
            }
        }
    }
    
    void refreshComponentData(){
        int childCount = getChildCount();
        for (int idx = 0; idx < childCount; idx++) {
            final View childView = getChildAt(idx);
            if (childView instanceof N4DashboardComponentBaseView<?>) {
                ((N4DashboardComponentBaseView<?>) childView).refreshComponentData();
            }
        }
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler handler) {
        final N4DashboardWidgetBodyType configuration = (N4DashboardWidgetBodyType) config;
        // Each component view class gets its own section of the body config; any other item falls
        // back to the base handling.
        if (handler instanceof N4DashboardActionComponentView) {
            handler.updateConfig(configuration.get_Action());
        } else if (handler instanceof N4DashboardChartComponentView) {
            handler.updateConfig(configuration.get_Chart());
        } else if (handler instanceof N4DashboardCircleGaugeComponentView) {
            handler.updateConfig(configuration.get_CircleGauge());
        } else if (handler instanceof N4DashboardObjectListComponentView) {
            handler.updateConfig(configuration.get_ObjectList());
        } else if (handler instanceof N4DashboardProgressBarComponentView) {
            handler.updateConfig(configuration.get_ProgressBar());
        } else if (handler instanceof N4DashboardSummaryComponentView) {
            handler.updateConfig(configuration.get_Summary());
        } else if (handler instanceof N4DashboardTemplateComponentView) {
            handler.updateConfig(configuration.get_Template());
        } else if (handler instanceof N4DashboardValueComponentView) {
            handler.updateConfig(configuration.get_Value());
        } else {
            super.onUpdateItemConfig(config, handler);
        }    }
}
