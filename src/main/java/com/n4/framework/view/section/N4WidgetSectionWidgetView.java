/*
 * Creates and configures the component views of one dashboard widget inside a flow layout. setAPI
 * clears earlier items, then adds one full-width component view for a single-component widget or
 * two shared-width views for a two-component widget, and reports any other widget type to the
 * factory's error handler. It also tracks whether the only component is a template, which adds one
 * extra state in onUpdateStates. Configuration then flows per item: onUpdateItemConfig picks the
 * matching part of the widget config by the concrete class of each component view.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.TwoComponentWidget;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.ui_api.ui.widgets.components.template.TemplateComponent;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4WidgetSectionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.dashboard.N4DashboardActionComponentView;
import com.n4.framework.view.dashboard.N4DashboardChartComponentView;
import com.n4.framework.view.dashboard.N4DashboardCircleGaugeComponentView;
import com.n4.framework.view.dashboard.N4DashboardComponentBaseView;
import com.n4.framework.view.dashboard.N4DashboardObjectListComponentView;
import com.n4.framework.view.dashboard.N4DashboardProgressBarComponentView;
import com.n4.framework.view.dashboard.N4DashboardSummaryComponentView;
import com.n4.framework.view.dashboard.N4DashboardTemplateComponentView;
import com.n4.framework.view.dashboard.N4DashboardValueComponentView;

// Lays out the component views of a dashboard widget.

public class N4WidgetSectionWidgetView extends N4FlowLayout {
	/**
	 * True only while the widget holds exactly one component and that component is a
	 * TemplateComponent; setAPI compares against it so states are re-requested only on a change.
	 */
	private boolean m_singleTemplateComponent = false;
	
	public N4WidgetSectionWidgetView(Context context) {
		super(context);
	}
	
	public void setAPI(WidgetBase wb) {
		// Clearing first means repeated setAPI calls replace the components instead of appending
		// to them.
		removeAllItems();

		Context context = getContext();
		boolean singleTemplate = false;
		
		if (wb instanceof SingleComponentWidget) {
			// Single component:

			SingleComponentWidget scw = (SingleComponentWidget) wb;

			singleTemplate = scw.component instanceof TemplateComponent;

			N4DashboardComponentBaseView cv = scw.component.impl_createView(context);

			// A single component takes the whole row; the two-component branch below marks both
			// views as sharing width so they split the row.
			cv.setSharedWidth(false); // only one in row
			addItem(cv);
		} else if (wb instanceof TwoComponentWidget) {
			// Two-component widget:

			TwoComponentWidget tcw = (TwoComponentWidget) wb;

			N4DashboardComponentBaseView cv = tcw.leftComponent.impl_createView(context);

			cv.setSharedWidth(true);
			addItem(cv);

			cv = tcw.rightComponent.impl_createView(context);

			cv.setSharedWidth(true);
			addItem(cv);
		} else {
			// For an unknown type no items are added and singleTemplate stays false, so the view
			// ends up empty and without the template state.
			N4Factory.getInstance().errorOccured("Unknown Widget type: " + wb.getClass().getName());
		}
		
		if (singleTemplate != m_singleTemplateComponent) {
			m_singleTemplateComponent = singleTemplate;
			// onUpdateStates reads this flag; requesting an update only when it flips avoids a
			// state pass when nothing changed.
			requestUpdateStates();
		}
	}
	
	public void setNarrowContext(boolean flag) {
		// Only children that are dashboard component views receive the flag; any other child is
		// skipped.
		for (int i=0,count=getChildCount(); i<count; ++i) {
			View child = getChildAt(i);
			
			if (child instanceof N4DashboardComponentBaseView) {
				((N4DashboardComponentBaseView) child).setNarrowContext(flag);
			}
		}
	}
	
	void refreshComponentData() {
		for (int i=0,n=getChildCount(); i<n; ++i) {
			View v = getChildAt(i);
			
			if (v instanceof N4DashboardComponentBaseView) {
				((N4DashboardComponentBaseView) v).refreshComponentData();				
			}
		}
	}
	
	/**
	 * The template state is added before super.onUpdateStates runs, so the base class sees it in
	 * the same states object.
	 */
	@Override
	protected void onUpdateStates(N4BoxType elmt, N4States states) {
		// Extra state for a widget holding a single template component

		if (m_singleTemplateComponent) {
			states.addState(1099511627776L);
		}
		
		super.onUpdateStates(elmt, states);
	}
	
	/**
	 * Checks run in order and the first matching view class wins; a view matching none of them
	 * falls back to the base handling with the whole widget config.
	 */
	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler vh) {
		N4WidgetSectionType.N4WidgetConfig wc = (N4WidgetSectionType.N4WidgetConfig) config;
		
		if (vh instanceof N4DashboardActionComponentView) {
			vh.updateConfig(wc.get_Action());
		} else if (vh instanceof N4DashboardChartComponentView) {
			vh.updateConfig(wc.get_Chart());
		} else if (vh instanceof N4DashboardCircleGaugeComponentView) {
			vh.updateConfig(wc.get_CircleGauge());
		} else if (vh instanceof N4DashboardObjectListComponentView) {
			vh.updateConfig(wc.get_ObjectList());
		} else if (vh instanceof N4DashboardProgressBarComponentView) {
			vh.updateConfig(wc.get_ProgressBar());
		} else if (vh instanceof N4DashboardSummaryComponentView) {
			vh.updateConfig(wc.get_Summary());
		} else if (vh instanceof N4DashboardTemplateComponentView) {
			vh.updateConfig(wc.get_Template());
		} else if (vh instanceof N4DashboardValueComponentView) {
			vh.updateConfig(wc.get_Value());
		} else {
			super.onUpdateItemConfig(wc, vh);
		}
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config) {
		// A config that is not a widget config fails this cast with ClassCastException; otherwise
		// it is forwarded unchanged.
		N4WidgetSectionType.N4WidgetConfig wc = (N4WidgetSectionType.N4WidgetConfig) config;
		
		super.onUpdateConfig(wc);
	}
}
