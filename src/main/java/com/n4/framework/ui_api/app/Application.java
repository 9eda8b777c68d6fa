/*
 * Base class for a user-facing application: subclasses supply modules, menu shortcuts and actions,
 * and the framework drives the lifecycle through the impl_ methods. impl_handle_setup runs the
 * overridable setup(). Only after that succeeds does it copy listModules() and listMenuShortcuts()
 * into cached lists, which impl_getModules, impl_getMenuShortcuts and impl_getModuleById then
 * read. impl_init attaches the registry info, and impl_start creates the task that
 * impl_getActionForIdentifier binds each action to. Widgets come from a static
 * getWidgetForIdentifier looked up on the subclass by reflection.
 */
package com.n4.framework.ui_api.app;

import com.n4.framework.app.task.N4ApplicationInfo;
import com.n4.framework.app.task.N4ApplicationRegistry;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.environment.ui.UIEnvironment;
import com.n4.framework.ui_api.app.menu.MenuShortcut;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.uidl.capabilities.N4ScreenState;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.root.container.N4WindowView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class Application
{
	/**
	 * Module groups copied from listModules(), with empty groups dropped; stays null until setup
	 * or refreshModules has run.
	 */
	private ArrayList<ArrayList<ApplicationModule>> m_impl_modules;
    /**
     * Shortcuts copied from listMenuShortcuts(); once built it is an empty list rather than null.
     */
    private ArrayList<MenuShortcut> m_impl_shortcuts;
    protected String customHomeScreenAction;
    protected String settingsAction;

	public abstract ActionBase getActionForIdentifier(String actionIdentifier, SupportsNFON parameterData);
	public abstract Iterable<Iterable<ApplicationModule>> listModules();
	
	/**
	 * Returns the info set through impl_init, or null before that.
	 */
	public final ApplicationInfo info() { return impl_getInfo(); }
	
	/**
	 * Hook whose default keeps the declared workflow; a subclass can return a different one.
	 */
	public Workflow getInitialWorkflow(Workflow declaredInitialWorkflow) {
		return declaredInitialWorkflow;
	}

	public Promise<Void, ?> setup() {
		return impl_setup();
	}

	public Promise<Void, ?> dispose() {
		return impl_dispose();
	}
	
	/**
	 * Rebuilds both cached lists, so later changes in what listModules() and listMenuShortcuts()
	 * return show up through impl_getModules and impl_getMenuShortcuts.
	 */
	public final void refreshModules() {
		impl_refreshModules();
	}
	
    /**
    *
    * @return Returns the list of Menu Shortcut objects of the Application.
    */
	public Iterable<MenuShortcut> listMenuShortcuts() { return impl_listMenuShortcuts(); }

	private N4ApplicationInfo m_impl_applicationInfo;

	private final ApplicationInfo impl_getInfo() {
		return m_impl_applicationInfo;
	}

	private static final Promise<Void, ?> impl_setup() {
		return Promise.when(null);
	}
	
	private static final Promise<Void, ?> impl_dispose() {
		return Promise.when(null);
	}
	
	public final Promise<Void, ?> impl_handle_setup() {
		N4Log.d(LOG_TAG, "setup Application: %s", this.getClass().getSimpleName());
		PromiseHolder<Void, Object> promise = new PromiseHolder<Void, Object>();
		// The lists are built only after setup() succeeds, so listModules() can use what setup
		// prepared. On failure the same error is passed on and the earlier lists stay as they
		// were.
		this.setup().then((ignored) -> {
			this.impl_updateModuleList();
			this.impl_updateShortcutList();
			promise.resolve(null);
			return null;
		}, (error) -> {
			promise.reject(error);
			return null;
		});
		return promise.promise;
	}

	public final Promise<Void, ?> impl_handle_dispose()
	{
		return this.dispose();
	}
	
	private final void impl_updateModuleList() {
		this.m_impl_modules = new ArrayList<ArrayList<ApplicationModule>>(4);
		for(Iterable<ApplicationModule> modules : this.listModules()) {
			ArrayList<ApplicationModule> cur_modules = new ArrayList<ApplicationModule>(4);
			for(ApplicationModule module : modules) {
				cur_modules.add(module);
				// A module without a default workflow, or whose default workflow has no matching
				// declaration, is reported to the factory but is still kept in the list.
				if(module.defaultWorkflow == null)
					N4Factory.getInstance().errorOccured("Default Workflow is not set for mdoule: " + module.identifier);
				else {
					if(module.impl_findWorkflow(module.defaultWorkflow.identifier) == null)
						N4Factory.getInstance().errorOccured("Workflow declaration not found for default workflow in module: " + module.identifier + "; workflowIdentifier=" + module.defaultWorkflow.identifier);
				}
			}
			// Groups with no modules are skipped; for example, groups [a, b], [], [c] give two
			// stored groups.
			if(cur_modules.size() > 0)
				this.m_impl_modules.add(cur_modules);
		}
	}
	
    private final void impl_updateShortcutList()
    {
    	this.m_impl_shortcuts = new ArrayList<MenuShortcut>(16);
    	Iterable<MenuShortcut> shortcuts = this.listMenuShortcuts();
    	// A null result, which the default listMenuShortcuts gives, leaves an empty list.
    	if(shortcuts != null)
    	{
			for(MenuShortcut shortcut: shortcuts)
			{
				this.m_impl_shortcuts.add(shortcut);
			}
    	}
    }
	
	private final void impl_refreshModules() {
		this.impl_updateModuleList();
		this.impl_updateShortcutList();
	}
	
	public final ArrayList<ArrayList<ApplicationModule>> impl_getModules() {
		return this.m_impl_modules;
	}
	
	public final ArrayList<MenuShortcut> impl_getMenuShortcuts() { return this.m_impl_shortcuts; }
	
	/**
	 * Returns the first module, in group order, whose identifier matches, or null. identifier must
	 * be non-null, and the module list must already be built by setup or refreshModules.
	 */
	public final ApplicationModule impl_getModuleById(String identifier) {
		for(ArrayList<ApplicationModule> modules : this.m_impl_modules) {
			for(ApplicationModule module : modules) {
				if(identifier.equals(module.identifier))
					return module;
			}
		}
		return null;
	}
	
	public final void impl_init(N4ApplicationInfo appInfo) {
		this.m_impl_applicationInfo = appInfo;	
	}
	
	/**
	 * Fills in registry info only when none is set, so info passed to the other overload wins
	 * whichever is called first.
	 */
	public final void impl_init(String identifier) {
		if(this.m_impl_applicationInfo == null)
			this.m_impl_applicationInfo = N4ApplicationRegistry.getInstance().getApplicationInfo(identifier);
	}
	
    public N4ApplicationTask m_impl_task;
	
	public N4ApplicationTask impl_start(UIEnvironment env, N4ScreenState screenState, N4WindowView rootView, boolean invokeOnMainThread) {
		N4ApplicationTask task = new N4ApplicationTask();
		// Stored before the task starts, so any action fetched through impl_getActionForIdentifier
		// during start is bound to this task.
		this.m_impl_task = task;
		task.impl_start(env, screenState, this, rootView, invokeOnMainThread);
		return task;
	}
	
	public final ActionBase impl_getActionForIdentifier(String actionIdentifier, SupportsNFON parameterData) {
		ActionBase action = this.getActionForIdentifier(actionIdentifier, parameterData);
		// Binds the action to the current task, with its environment and asyncUI. A null action is
		// passed through as null.
		if(action != null)
			action.impl_init(this.m_impl_task);
		return action;
	}
	
	public N4ApplicationInfo impl_getApplicationInfo() {
	    return this.m_impl_applicationInfo;
	}
	
	public String impl_getCustomHomescreenAction() { return this.customHomeScreenAction; }
    public String impl_getSettingsAction() { return this.settingsAction; }
	
	@SuppressWarnings("unchecked")
	public Promise<WidgetBase, ?> impl_getWidgetFromIdentifier(String widgetIdentifierName, String widgetInitializationData) throws ClassNotFoundException, NoSuchMethodException, SecurityException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException
	{
		// The static widget factory is looked up by name on the concrete subclass
		if(this.m_impl_createWidgetMethod == null)
		{
			try
			{
				// Class.getMethod finds only public methods, and invoking with a null target needs
				// the method to be static. A failed lookup leaves the field null, so the lookup is
				// tried again on the next call.
				this.m_impl_createWidgetMethod = this.getClass().getMethod("getWidgetForIdentifier", new Class[]{String.class, String.class});
			}
			catch(Exception ex)
			{
				System.out.println("Warning: getWidgetForIdentifier() is not implemented in Application class: " + this.getClass().getName() + "; ex=" + ex.getMessage());
			}
		}
		// Without the method the caller gets a failed promise rather than an exception. Exceptions
		// thrown by the method itself reach the caller wrapped in InvocationTargetException.
		if(this.m_impl_createWidgetMethod != null)
		{
			return (Promise<WidgetBase, ?>)this.m_impl_createWidgetMethod.invoke(null, new Object[]{widgetIdentifierName, widgetInitializationData});
		}
		else
		{
			return Promise.failure(null);
		}
	}
	
	/**
	 * Cached reflective handle to the subclass's static getWidgetForIdentifier(String, String).
	 */
	private Method m_impl_createWidgetMethod = null;
    
    private static final Iterable<MenuShortcut> impl_listMenuShortcuts() { return null; }
    
    private static final String LOG_TAG = "TaskActionUIStack";
}
