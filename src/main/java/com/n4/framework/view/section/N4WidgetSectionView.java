/*
 * Shows one dashboard widget as a header plus a widget body, both created in the constructor.
 * setAPI copies the widget's title, icon and actions onto the header, hands the widget to the
 * body, and registers this view as the widget's internal delegate so refresh requests reach the
 * body's components. On each config update the view looks up the dashboard layout from its view
 * context, pushes the narrow-context flag to the body, and then passes the header and widget parts
 * of the config to the two sub-views.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.widgets.N4WidgetBaseInternalDelegate;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4WidgetSectionType;
import com.n4.framework.uidl.generated.N4dashboardLayout;
import com.n4.framework.view.N4RequestDashboardLayoutContextInfo;
import com.n4.framework.view.N4ViewHelper;

public class N4WidgetSectionView extends N4SectionView implements N4WidgetBaseInternalDelegate {
	
	private N4SectionHeaderView m_headerView;
	private N4WidgetSectionWidgetView m_widgetView;
	private N4dashboardLayout m_dashboardLayout;
	
	public N4WidgetSectionView(Context context) {
		super(context);
		
		// Create sub-views:
		
		m_headerView = new N4SectionHeaderView(context);
		addView(m_headerView);
		
		m_widgetView = new N4WidgetSectionWidgetView(context);
		addView(m_widgetView);
	}

	public void setAPI(WidgetSection api) {
		// Define label text:
		
		WidgetBase wb = api.widget;
		
		m_headerView.showLabelView(true).setText(wb.title);
		
		// Define other header properties if they are defined on the widget:
		
		if (wb.icon != null) {
			m_headerView.showLIconView(true).setIconIdentifier(wb.icon);
		}
		
		// An empty actions array is treated like null, so no action area is shown.
		if (wb.actions != null && wb.actions.length != 0) {
			m_headerView.showActionAreaView(true).setAPI(wb.actions);
		}
		
		// Delegate to the right widget sub-view:
		
		m_widgetView.setAPI(wb);
		// Registers this view with the widget so its delegate calls come back here;
		// refreshComponentData then reaches the component views built just above.
		wb.impl_registerIntenalDelgate(this);
	}
	
	private void apiInitStep2() {
		boolean narrowFlag = false;
		
		// Without a dashboard layout the flag stays false, so the components get the non-narrow
		// context.
		if (m_dashboardLayout != null) {
			narrowFlag = m_dashboardLayout.get_isNarrowContext();
		}
		
		m_widgetView.setNarrowContext(narrowFlag);
	}
	
	// ---- N4WidgetBaseInternalDelegate interface ------------------------------------------------
	
	@Override
	public void switchToDataSet(String dataSetName) {
		throw new RuntimeException("NOT IMPLEMENTED YET");
	}

	@Override
	public void refreshComponentData() {
		// Delegate to sub-view
		
		m_widgetView.refreshComponentData();
	}
	
	// --------------------------------------------------------------------------------------------
	
	@Override
	protected void onUpdateConfig(N4BoxType elmt) {
		N4WidgetSectionType wst = (N4WidgetSectionType) elmt;

		// Read view-related context stuff:

		N4RequestDashboardLayoutContextInfo inf = new N4RequestDashboardLayoutContextInfo();

		// m_dashboardLayout changes only when the context lookup succeeds; otherwise the value
		// from an earlier update is kept, which is null on the first update.
		if (N4ViewHelper.requestViewContextInfo(this, inf)) {
			m_dashboardLayout = inf.getDashboardLayout();
		}

		// Need to call *after* grabbing current context!

		apiInitStep2();

		// Pass the parts dealing with header and widget to our sub-views,
		// then call super:

		m_headerView.updateConfig(wst.get_Header());
		m_widgetView.updateConfig(wst.get_Widget());
		
		super.onUpdateConfig(wst);
	}
}
