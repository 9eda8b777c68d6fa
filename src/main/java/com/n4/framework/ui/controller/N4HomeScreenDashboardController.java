/*
 * Collects widgets from every module of the application and refreshes them on a repeating
 * five-minute timer while the dashboard is active. setup runs updateWidgets, which requests each
 * permitted widget through getWidgets, waits for all of them, stores the non-null results and sets
 * the active flag. getContent registers this controller as the content delegate and schedules the
 * first refresh. run refreshes every widget and schedules the next run. suspend and dispose clear
 * the flag and cancel pending runs, and resume restarts the cycle only once widgets have been
 * loaded.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardController;
import com.n4.framework.ui_api.app.controllers.views.dashboard.DashboardSearchDelegate;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContent;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContentDelegate;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;

import java.util.ArrayList;
import java.util.List;

public class N4HomeScreenDashboardController extends DashboardController<Object> implements Runnable, DashboardContentDelegate {
	private static final long serialVersionUID = 6542147930597481155L;

	/**
	 * Stays null until updateWidgets completes; the delegate methods and refreshWidgets read it
	 * and must cope with that.
	 */
	private ArrayList<WidgetBase> m_widgets;
	/**
	 * Gates rescheduling. It is set true after widgets load or on resume, and false on suspend or
	 * dispose, so a run already in progress stops the cycle.
	 */
	private boolean m_active;

	private Application m_application;

	public N4HomeScreenDashboardController(Application application) {
		m_application = application;
	}

	@Override
	public DashboardContent getContent(ContentUICapabilities capabilities) {
		DashboardContent content = new DashboardContent();
		content.delegate = this;
		
		rescheduleWidgetUpdate();
		
		return content;
	}
	
	private void refreshWidgets() {
		if (m_widgets != null) {
			for (WidgetBase widgetBase : m_widgets) {
				widgetBase.refreshComponentData();
			}
		}
	}

	@Override
	public Promise<Void, ?> setup() {
		return updateWidgets();
	}
	
	/**
	 * Walks every module group, then every module, then each widget identifier the module lists.
	 * Any widget that passes the access check is requested from the application. An exception
	 * thrown while requesting one widget is swallowed so the remaining widgets are still
	 * collected. Promises are added in module order.
	 */
	protected List<Promise<?, ?>> getWidgets() {
		List<Promise<?, ?>> widgets = new ArrayList<>();
		
		List<ArrayList<ApplicationModule>> modules = m_application.impl_getModules();
		
		for (List<ApplicationModule> applicationModules : modules) {
			for (ApplicationModule module : applicationModules) {
				String applicationModuleIdentifier = module.identifier;
				
				String[] allWidgetIdentifiers = module.listWidgets();
				
				for (String widgetIdentifier : allWidgetIdentifiers) {
					if (checkUserAccessRightsForWidget(widgetIdentifier, applicationModuleIdentifier)) {
						try {
							Promise<?, ?> promise = m_application.impl_getWidgetFromIdentifier(widgetIdentifier, applicationModuleIdentifier);
							widgets.add(promise);
						} catch (Exception e) {
							// ignore widgets that cannot be created
						}
					}
				}
			}
		}
		
		return widgets;
	}
	
	protected Promise<Void, ?> updateWidgets() {
		// Null results are skipped, so a position in m_widgets can differ from the widget's
		// position in the requested list. Each completion replaces the list outright rather than
		// appending to it.
		return Promise.all(getWidgets()).then(widgets -> {
			m_active = true;
			m_widgets = new ArrayList<>(widgets.size());
			for (Object widget : widgets) {
				if (widget != null) {
					m_widgets.add((WidgetBase) widget);
				}
			}
			return null;
		}, Promise.emptyAllAnyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose() {
		// The flag is cleared as well as the callbacks removed, so a refresh that is already
		// running does not reschedule itself.
		m_active = false;
		impl_removeCallbacks(this);
		
		return super.dispose();
	}

	@Override
	public Promise<Void, ?> suspend() {
		m_active = false;
		impl_removeCallbacks(this);
		
		return super.suspend();
	}

	@Override
	public Promise<Void, ?> resume() {
		// If widgets have not loaded yet, the dashboard stays inactive and no timer is started.
		if (m_widgets != null) {
			m_active = true;
			
			rescheduleWidgetUpdate();
		}

		
		return super.resume();
	}
	
	private void rescheduleWidgetUpdate() {
		if (m_active) {
			// 5 * 60 * 1000 = 300,000, which is five minutes in milliseconds. Nothing is posted
			// while inactive.
			impl_postCallbackDelayed(this, 5 * 60 * 1000);
		}
	}

	@Override
	public void run() {
		// Removing any other queued copy of this runnable first means repeated posts, for example
		// from getContent, collapse into a single cycle.
		impl_removeCallbacks(this);
		refreshWidgets();
		rescheduleWidgetUpdate();
	}
	
	/**
	 * Override this to implement per-user access rights for the specific application
	 * @param widgetIdentifier The identifier for the specific widget
	 * @param moduleIdentifier The identifier of the module to which the widget belongs to
	 * @return true if access to the specified widget is allowed
	 */
	protected boolean checkUserAccessRightsForWidget(String widgetIdentifier, String moduleIdentifier) {
		return true;
	}

	@Override
	public DashboardSearchDelegate<Object> getCustomSearchDelegate() {
		return null;
	}

	@Override
	public int getNumberOfWidgets(DashboardContent sender) {
		// Returns 0 before the widgets have loaded, so the dashboard shows nothing rather than
		// reading the null list.
		return m_widgets != null ? m_widgets.size() : 0;
	}

	@Override
	public WidgetBase getWidgetForIndex(DashboardContent sender, int index) {
		// The caller must pass an index below getNumberOfWidgets. Before loading, m_widgets is
		// null and any call here fails.
		return m_widgets.get(index);
	}
}
