package com.n4.framework.app.task;

import android.content.Context;
import android.view.View;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.factory.N4SystemIntegration;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.organizationfiles.ApplicationData;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.N4Instance;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.servicemessage.NotificationCallback;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.action.N4ErrorAction;
import com.n4.framework.ui.action.N4HomeScreenAction;
import com.n4.framework.ui.action.N4PrivateAction;
import com.n4.framework.ui.businessaccount.actions.N4BusinessAccountModule;
import com.n4.framework.ui.businesscomponents.controller.network.N4NetworkSettingsController;
import com.n4.framework.ui.businesscomponents.controller.signup.N4SignUpController;
import com.n4.framework.ui.businesscomponents.editors.N4PinInputEditor;
import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalModule;
import com.n4.framework.ui.businesscomponents.shared.actions.N4InternalModuleManager;
import com.n4.framework.ui.controller.N4LoginController;
import com.n4.framework.ui.controller.N4ReleaseNotesAndLicenseAgreementController;
import com.n4.framework.ui.controller.N4SecurePasswordEditorController;
import com.n4.framework.ui.controller.N4SelectAccessInfoPopup;
import com.n4.framework.ui.controller.N4SwitchUserViewController;
import com.n4.framework.ui.controller.useraccount.N4MyProfileViewSwitcherController;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.WorkflowDeclaration;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.ActionResultCode;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.environment.ui.Screen;
import com.n4.framework.ui_api.app.environment.ui.UIEnvironment;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.uidl.capabilities.N4ScreenState;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.desktop.N4DesktopLockScreenView;
import com.n4.framework.view.desktop.N4DesktopView;
import com.n4.framework.view.desktop.N4DesktopWindowPageView;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.menu.N4MenuSectionContainerView;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.view.root.container.N4StartupUIView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.sidebar.N4SidebarHeaderHomeView;
import com.n4.framework.view.sidebar.N4SidebarUpdateHandler;
import com.n4.framework.view.sidebar.N4SidebarView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import n4.applications.enforePOS.action.settings.N4StaffAccessRightsAction;
import n4.applications.enforePOS.register.controller.selfservice.N4SelfServiceRegisterDisruptionController;
import n4.applications.enforePOS.register.controller.selfservice.N4SelfServiceRegisterNotificationHandler;
import n4.applications.shared.app.N4Application;

/**
 * Runs one application in one window of a screen: it waits for the program's start-up, checks the
 * licence agreement, the network and the sign-in, sets the application up and opens its initial
 * workflow. It keeps the action chain of every workflow, switches between the modules and workflows,
 * shows the dialogs of the sign-in, the lock screen and the self-service disruption, and checks the
 * signed-in user's access rights.
 * <p>
 * The task on the primary screen is the main task. While the screen is locked, a second task runs
 * the dialogs over the lock screen.
 */
public class N4ApplicationTask implements N4SidebarUpdateHandler
{
	/**
	 * One workflow of a task: the module and workflow it was opened for, with its parameter data, and
	 * the top action of its action chain (null once the chain is empty).
	 */
	public static final class ImplTaskData
	{
		public ApplicationModule module;
		public String workflowIdentifier;
		public SupportsNFON parameterData;
		public ActionBase currAction;
	}

	// the next task in the list of N4ApplicationEnvironment
	public N4ApplicationTask m_impl_next_task;
	// the workflow shown now
	public ImplTaskData m_impl_activeTask;
	public UIEnvironment m_impl_uiEnvironment;
	public N4ScreenState m_impl_screenState;

	private Application m_impl_application;
	private N4WindowView m_impl_windowView;
	private N4DesktopView m_impl_desktopView;
	private N4DesktopLockScreenView m_impl_lockScreenView;
	private N4AsyncUI m_impl_asyncUI;
	// holds the bottom layer of the task; the task's own dialogs open on it while no workflow runs
	private N4PrivateAction m_impl_baseAction;
	// workflows whose action history is kept for a later switch back
	private final ArrayList<ImplTaskData> m_impl_tasks = new ArrayList<>(8);
	private boolean m_impl_isMain;
	private boolean m_impl_applicationStarting;
	private boolean m_impl_applicationStarted;
	// a workflow asked for before the application had started; it becomes the initial workflow
	private Workflow m_impl_requestedWorkflow;
	private N4BusinessAccountModule m_impl_businessAccountModule;

	private static final N4ApplicationEnvironment s_impl_environment = new N4ApplicationEnvironment();
	private static N4ApplicationTask s_impl_mainTask;
	private static N4ApplicationTask s_impl_lockScreenTask;
	private static Promise<Void, ?> s_impl_initialStartupPromise;
	private static boolean s_impl_inStartUp;
	private static Promise<Void, ?> s_impl_selfServiceDisruption;

	// N4Application clears this cache when the rights in its application data change
	private static final String ACCESS_RIGHTS_CACHE_KEY = "userAccessRightChacheKey_2648694129988564990";
	private static final String LOG_TAG = "TaskActionUIStack";

	//-------------------------------------------------------------------------------------------------
	// start

	/**
	 * The tasks start their applications only after this promise (the program's own start-up) has
	 * resolved.
	 */
	public static void impl_set_initial_startup_promise(Promise<Void, ?> promise)
	{
		s_impl_initialStartupPromise = promise;
		s_impl_inStartUp = true;
	}

	/**
	 * Puts a full-screen window for the application into the desktop and starts the application in
	 * it. The primary application becomes the factory's main application.
	 */
	public static N4ApplicationTask setupAndStartApplication(Screen screen, Application application, N4ScreenView screenView, N4DesktopView desktopView, N4RootConfig rootConfig, boolean isPrimary)
	{
		Context context = screenView.getContext();
		N4DesktopWindowPageView windowPage = new N4DesktopWindowPageView(context);
		N4WindowView window = new N4WindowView(context);

		window.setStateSize(N4WindowView.StateSize.FULLSCREEN);
		windowPage.addItem(window);
		desktopView.getPageContainerView().addItem(windowPage);
		desktopView.updateConfig(rootConfig.get_Desktop());

		if (isPrimary)
			N4Factory.getInstance().setMainApplication(application);

		UIEnvironment env = N4Factory.getInstance().getRuntimeConfig().getUIEnvironment();
		N4ApplicationTask task = application.impl_start(env, new N4ScreenState(screen, rootConfig.get_DeviceContext()), window, true);
		task.m_impl_desktopView = desktopView;
		return task;
	}

	/**
	 * The task of the environment's primary screen becomes the main task. With invokeOnMainThread the
	 * application starts once the window is on screen, on the UI thread; otherwise at once.
	 */
	public void impl_start(UIEnvironment env, N4ScreenState screenState, Application application, N4WindowView rootView, boolean invokeOnMainThread)
	{
		m_impl_uiEnvironment = env;
		m_impl_screenState = screenState;
		m_impl_application = application;
		m_impl_windowView = rootView;
		m_impl_asyncUI = rootView.getAsyncUI();
		m_impl_isMain = env == null || screenState.getScreen() == env.getPrimaryScreen();

		rootView.setTask(this);
		rootView.setOnUpdateSidebarHandler(this);
		if (m_impl_isMain)
		{
			s_impl_mainTask = this;
			s_impl_inStartUp = true;
		}
		s_impl_environment.addApplicationTask(this);
		impl_createBaseAction();

		Runnable startup = this::impl_startAfterStartup;
		if (invokeOnMainThread)
			rootView.startStartupSetup(startup);
		else
			startup.run();
	}

	private void impl_startAfterStartup()
	{
		Promise<Void, ?> startup = s_impl_initialStartupPromise != null ? s_impl_initialStartupPromise : Promise.when(null);
		startup.then(new N4UIPromiseSuccessHandler<>(impl_getSyncView(), (Promise.SuccessHandler<Void>) v -> {
			impl_start_application_withLogin(false, null);
			return null;
		}), error -> {
			// shown in the start-up view, whose actions (log-in, settings) stay usable
			m_impl_asyncUI.execute(() -> Promise.failure(error), null);
			return error;
		});
	}

	/**
	 * Starts the application unless it runs or is starting already: licence agreement, release
	 * notes, network, sign-in (a log-in dialog if allowLoginDialog, or if nobody is signed in), then
	 * the application's setup and its initial workflow. The lock screen's task starts the main
	 * application.
	 */
	public void impl_start_application_withLogin(boolean allowLoginDialog, String loginUserID)
	{
		if (m_impl_windowView == null)
		{
			N4ApplicationTask mainTask = s_impl_mainTask;
			if (mainTask != null && mainTask != this)
				mainTask.impl_start_application_withLogin(allowLoginDialog, loginUserID);
			return;
		}
		if (m_impl_applicationStarted || m_impl_applicationStarting)
			return;

		m_impl_applicationStarting = true;
		m_impl_asyncUI.blockStartupUI(false);
		// the flags are set before a failure is shown, so the start-up view's log-in can start again
		m_impl_asyncUI.execute(() -> impl_startApplication(allowLoginDialog, loginUserID).then(v -> {
			m_impl_applicationStarting = false;
			m_impl_applicationStarted = true;
			if (m_impl_isMain)
				s_impl_inStartUp = false;
			return null;
		}, error -> {
			m_impl_applicationStarting = false;
			return error;
		}), null);
	}

	public void impl_startApplicationDelayed()
	{
		impl_startApplicationDelayed(false, null);
	}

	/**
	 * Posted, so that the dialog asking for it has closed before the application starts.
	 */
	public void impl_startApplicationDelayed(boolean allowLoginDialog, String loginUserID)
	{
		Runnable start = () -> impl_start_application_withLogin(allowLoginDialog, loginUserID);
		View view = impl_getSyncView();
		if (view != null)
			view.post(start);
		else
			start.run();
	}

	private Promise<Void, ?> impl_startApplication(boolean allowLoginDialog, String loginUserID)
	{
		// a licence agreement not yet accepted stops the start; the agreement starts it again
		if (m_impl_isMain && !N4ReleaseNotesAndLicenseAgreementController.checkLicense())
		{
			impl_presentPopup(new N4ReleaseNotesAndLicenseAgreementController(N4ReleaseNotesAndLicenseAgreementController.TYPE_LICENSE), LayerSize.XL);
			return Promise.failure(new NoDisplayAsyncFailureInfo());
		}
		if (m_impl_isMain && !N4ReleaseNotesAndLicenseAgreementController.checkReleaseNotes())
		{
			impl_presentPopup(new N4ReleaseNotesAndLicenseAgreementController(N4ReleaseNotesAndLicenseAgreementController.TYPE_RELEASE_NOTES), LayerSize.XL);
			return Promise.failure(new NoDisplayAsyncFailureInfo());
		}

		Promise<Boolean, ?> network = Promise.when(Boolean.TRUE);
		N4SystemIntegration systemIntegration = N4Factory.getInstance().getSystemIntegration();
		if (m_impl_isMain && systemIntegration != null)
		{
			Promise<Boolean, ?> check = systemIntegration.checkNetwork(false);
			N4StartupUIView startupView = m_impl_windowView.getStartupUIView();
			network = startupView != null ? startupView.startCheckNetworkMode(check) : check;
		}

		return network.then((Boolean networkReady) -> {
			if (!Boolean.TRUE.equals(networkReady))
			{
				// the network settings start the application again when they are done
				impl_show_network_settings(true);
				return Promise.failure(new NoDisplayAsyncFailureInfo());
			}
			return m_impl_isMain ? N4Factory.getInstance().getUserConfig().ensureLoggedIn(allowLoginDialog, loginUserID) : null;
		}, Promise.emptyFailureHandler())
			.then(v -> {
				// signed in: the notifications of the signed-in user (polling and the event stream) start; logout stops them
				if (m_impl_isMain)
					NotificationCenter.getInstance().start(NotificationCenter.POLL_INTERVAL, N4Instance.getInstance().getRuntimeConfig().getClientID());
				return m_impl_application.impl_handle_setup();
			}, Promise.emptyFailureHandler())
			.then(v -> impl_startInitialWorkflow(), Promise.emptyFailureHandler())
			.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	/**
	 * The application's initial workflow, else its home screen.
	 */
	private Promise<Object, ?> impl_startInitialWorkflow()
	{
		Workflow requested = m_impl_requestedWorkflow;
		m_impl_requestedWorkflow = null;

		Workflow initial = m_impl_application.getInitialWorkflow(requested);
		if (initial != null)
			return impl_switchToModule(null, initial, false);
		return impl_switchToHome();
	}

	/**
	 * The application's home screen action, else the default workflow of its first module, else the
	 * plain home screen (the sidebar's home icon opens it too).
	 */
	public Promise<Object, ?> impl_switchToHome()
	{
		String homeIdentifier = m_impl_application.impl_getCustomHomescreenAction();
		ActionBase home = homeIdentifier != null ? m_impl_application.impl_getActionForIdentifier(homeIdentifier, null) : null;
		if (home == null)
		{
			ArrayList<ArrayList<ApplicationModule>> modules = m_impl_application.impl_getModules();
			if (modules != null && !modules.isEmpty() && modules.get(0).get(0).defaultWorkflow != null)
				return impl_switchToModule(modules.get(0).get(0).identifier, null, false);
			home = new N4HomeScreenAction(m_impl_application);
		}
		return impl_switchToTaskData(null, new ImplTaskData(), home, true, false, null, null);
	}

	private void impl_createBaseAction()
	{
		N4PrivateAction baseAction = new N4PrivateAction(action -> { });
		baseAction.impl_init(this);
		baseAction.impl_initTopLayer();
		baseAction.m_impl_wasInvoked = true;
		m_impl_baseAction = baseAction;
	}

	//-------------------------------------------------------------------------------------------------
	// tasks

	public static N4ApplicationTask impl_get_mainTask()
	{
		return s_impl_mainTask;
	}

	/**
	 * The task in front: the lock screen's task while the screen is locked, else the main task.
	 */
	public static N4ApplicationTask impl_get_topTask()
	{
		N4ApplicationTask lockScreenTask = s_impl_lockScreenTask;
		return lockScreenTask != null ? lockScreenTask : s_impl_mainTask;
	}

	public static N4ApplicationTask impl_getLockScreenTask()
	{
		return s_impl_lockScreenTask;
	}

	public static ActionBase impl_getMainTopAction()
	{
		N4ApplicationTask mainTask = s_impl_mainTask;
		return mainTask != null ? mainTask.impl_getTopAction() : null;
	}

	/**
	 * True from the program's start until the main application has started.
	 */
	public static boolean impl_isInStartUp()
	{
		return s_impl_inStartUp;
	}

	public Application impl_getApplication()
	{
		return m_impl_application;
	}

	public N4AsyncUI impl_getAsyncUI()
	{
		return m_impl_asyncUI;
	}

	public N4WindowView impl_getWindowView()
	{
		return m_impl_windowView;
	}

	/**
	 * The lock screen that the layers of this task are shown on, null for a task in a window.
	 */
	public N4FlowLayout impl_getLockScreenView()
	{
		return m_impl_lockScreenView;
	}

	public N4DesktopView impl_getDesktopView()
	{
		if (m_impl_desktopView == null && m_impl_windowView != null)
			m_impl_desktopView = m_impl_windowView.getDesktopView();
		return m_impl_desktopView;
	}

	public Context impl_getContext()
	{
		return impl_getSyncView().getContext();
	}

	public View impl_getSyncView()
	{
		return m_impl_lockScreenView != null ? m_impl_lockScreenView : m_impl_windowView;
	}

	/**
	 * The top action of the workflow shown now, else the task's bottom action.
	 */
	public ActionBase impl_getTopAction()
	{
		ImplTaskData activeTask = m_impl_activeTask;
		return activeTask != null && activeTask.currAction != null ? activeTask.currAction : m_impl_baseAction;
	}

	//-------------------------------------------------------------------------------------------------
	// actions

	/**
	 * The action becomes the top action of the workflow shown now and is set up; a failing setup
	 * resolves it as failed.
	 */
	public void impl_invokeAction(ActionBase action)
	{
		impl_setupAction(action);
	}

	private Promise<Void, ?> impl_setupAction(ActionBase action)
	{
		ImplTaskData taskData = m_impl_activeTask;
		if (taskData == null)
		{
			taskData = new ImplTaskData();
			m_impl_activeTask = taskData;
		}
		ActionBase prevAction = taskData.currAction;
		if (prevAction != null && prevAction != action)
		{
			action.m_impl_prevAction = prevAction;
			prevAction.m_impl_nextAction = action;
		}
		taskData.currAction = action;
		action.m_impl_wasInvoked = true;
		action.m_impl_resolved = false;

		Promise<ActionBase, ?> setup;
		action.m_impl_in_setup = true;
		try
		{
			setup = action.setup();
		}
		catch (RuntimeException ex)
		{
			N4Log.e(LOG_TAG, ex, "Setup of action failed: %s", action.getClass().getName());
			setup = Promise.failure(ex);
		}
		finally
		{
			action.m_impl_in_setup = false;
		}

		// controllers pushed during setup are shown before the setup counts as done
		return setup.then(value -> {
			Promise<Void, ?> pushed = action.m_impl_setup_controller_promise;
			action.m_impl_setup_controller_promise = null;
			return pushed;
		}, Promise.emptyFailureHandler()).then(Promise.emptyVoidSuccessHandler(), error -> {
			impl_resolveAction(action, ActionResultCode.FAILED, error);
			return error;
		});
	}

	/**
	 * Ends the action: its layers are disposed, its invocation settles (OK resolves with the value,
	 * a cancel or failure rejects) and the action below it resumes with the result.
	 */
	public void impl_resolveAction(ActionBase action, ActionResultCode code, Object value)
	{
		if (action.m_impl_resolved)
			return;
		action.m_impl_resolved = true;

		final ActionBase prevAction = action.m_impl_prevAction;
		impl_unlinkAction(action);
		final ActionResult result = ActionResult.impl_create(action.getIdentifier(), code, value);
		final PromiseHolder<Object, Object> invoked = action.m_impl_invokedPromise;

		Promise.SuccessHandler<Void> finish = ignored -> {
			if (invoked != null)
			{
				if (code == ActionResultCode.OK)
					invoked.resolve(value);
				else if (code == ActionResultCode.FAILED)
					invoked.reject(value);
				else
					invoked.reject(new NoDisplayAsyncFailureInfo());
			}
			if (prevAction != null && !prevAction.m_impl_resolved)
			{
				prevAction.resume(result).then(resumed -> prevAction.impl_resume_stack_and_render(), Promise.emptyFailureHandler());
			}
			return null;
		};
		action.impl_dispose().then(finish, error -> {
			finish.success(null);
			return error;
		});
	}

	private void impl_unlinkAction(ActionBase action)
	{
		ActionBase prevAction = action.m_impl_prevAction;
		ActionBase nextAction = action.m_impl_nextAction;
		if (prevAction != null)
			prevAction.m_impl_nextAction = nextAction;
		if (nextAction != null)
			nextAction.m_impl_prevAction = prevAction;
		action.m_impl_prevAction = null;
		action.m_impl_nextAction = null;

		if (m_impl_activeTask != null && m_impl_activeTask.currAction == action)
			m_impl_activeTask.currAction = prevAction;
		for (ImplTaskData taskData : m_impl_tasks)
		{
			if (taskData.currAction == action)
				taskData.currAction = prevAction;
		}
	}

	/**
	 * Disposes every action of the workflow without resuming any of them.
	 */
	private Promise<Void, ?> impl_disposeTaskData(ImplTaskData taskData)
	{
		List<Promise<?, ?>> promises = new ArrayList<>(4);
		ActionBase action = taskData.currAction;
		taskData.currAction = null;
		while (action != null)
		{
			ActionBase prevAction = action.m_impl_prevAction;
			action.m_impl_prevAction = null;
			action.m_impl_nextAction = null;
			if (!action.m_impl_resolved)
			{
				action.m_impl_resolved = true;
				promises.add(action.impl_dispose());
				if (action.m_impl_invokedPromise != null)
					action.m_impl_invokedPromise.reject(new NoDisplayAsyncFailureInfo());
			}
			action = prevAction;
		}
		return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
	}

	private ActionBase impl_createAction(ApplicationModule module, String actionIdentifier, SupportsNFON parameterData)
	{
		if (module instanceof N4InternalModule)
		{
			ActionBase action = N4InternalModuleManager.getActionForIdentifier(actionIdentifier, parameterData);
			if (action != null)
				action.m_impl_task = this;
			return action;
		}
		return m_impl_application.impl_getActionForIdentifier(actionIdentifier, parameterData);
	}

	//-------------------------------------------------------------------------------------------------
	// workflows and modules

	/**
	 * Runs the workflow in the main task. parameterData (NFON) is parsed into the workflow's
	 * parameter data unless the workflow carries its own. Before the application has started, the
	 * workflow becomes its initial workflow.
	 */
	public static Promise<Object, ?> impl_invokeWorkflowInMainTask(Workflow workflow, String parameterData)
	{
		N4ApplicationTask mainTask = s_impl_mainTask;
		if (mainTask == null || workflow == null)
			return Promise.failure(new NoDisplayAsyncFailureInfo());

		Workflow target = workflow;
		if (parameterData != null && workflow.parameterData == null)
		{
			Object data = NFON.parse(parameterData);
			if (data instanceof SupportsNFON)
				target = new Workflow(workflow.identifier, (SupportsNFON)data);
		}

		if (!mainTask.m_impl_applicationStarted)
		{
			mainTask.m_impl_requestedWorkflow = target;
			return Promise.when(null);
		}
		final Workflow finalTarget = target;
		return mainTask.m_impl_asyncUI.execute(() -> mainTask.impl_switchToModule(null, finalTarget, false), null);
	}

	/**
	 * Opens the workflow in the module; without a module the module declaring the workflow, without
	 * a workflow the module's default workflow. Resolves with the workflow's top action.
	 */
	public Promise<Object, ?> impl_switchToModule(String moduleId, Workflow workflow, boolean swipeBack)
	{
		ApplicationModule module = null;
		if (moduleId != null)
			module = impl_findModule(candidate -> moduleId.equals(candidate.identifier));
		else if (workflow != null)
			module = impl_findModule(candidate -> candidate.impl_findWorkflow(workflow.identifier) != null);

		Workflow target = workflow != null ? workflow : (module != null ? module.defaultWorkflow : null);
		if (module == null || target == null)
			return Promise.failure(new IllegalArgumentException("No module for: module=" + moduleId + "; workflow=" + (workflow != null ? workflow.identifier : null)));

		return impl_switchToApplicationModule(module, target.identifier, target.parameterData, swipeBack);
	}

	private Promise<Object, ?> impl_switchToApplicationModule(ApplicationModule module, String workflowId, SupportsNFON parameterData, boolean swipeBack)
	{
		WorkflowDeclaration declaration = module.impl_findWorkflow(workflowId);
		if (declaration == null)
			return Promise.failure(new IllegalArgumentException("Workflow not declared in module " + module.identifier + ": " + workflowId));

		ImplTaskData activeTask = m_impl_activeTask;
		if (activeTask != null && activeTask.currAction != null && impl_isTaskDataFor(activeTask, module, workflowId, parameterData))
			return Promise.when((Object)activeTask.currAction);

		ImplTaskData taskData = declaration.reuseActionHistory ? impl_findTaskData(module, workflowId, parameterData) : null;
		boolean isNew = taskData == null || taskData.currAction == null;
		ActionBase action;
		if (isNew)
		{
			if (taskData == null)
			{
				taskData = new ImplTaskData();
				taskData.module = module;
				taskData.workflowIdentifier = workflowId;
				taskData.parameterData = parameterData;
			}
			action = impl_createAction(module, declaration.initialActionIdentifier, parameterData);
			if (action == null)
				return Promise.failure(new IllegalArgumentException("No action for: " + declaration.initialActionIdentifier));
		}
		else
		{
			action = taskData.currAction;
		}
		return impl_switchToTaskData(module, taskData, action, isNew, swipeBack, workflowId, parameterData);
	}

	/**
	 * Suspends the workflow shown now, then shows the given one.
	 */
	private Promise<Object, ?> impl_switchToTaskData(ApplicationModule module, ImplTaskData taskData, ActionBase action, boolean isNew, boolean swipeBack, String workflowId, SupportsNFON parameterData)
	{
		ImplTaskData prevTaskData = m_impl_activeTask;
		ActionBase prevAction = prevTaskData != null ? prevTaskData.currAction : null;
		Promise<Void, ?> suspended = prevTaskData != taskData && prevAction != null && prevAction.m_impl_topLayer != null ? prevAction.impl_suspend() : Promise.when(null);

		return suspended.then(new _$$Lambda$N4ApplicationTask$TdTGnTh2SZEz3x_vYyUhq1POKzo(this, module, taskData, action, impl_getSyncView(), isNew, swipeBack, workflowId, parameterData,
			prevTaskData, prevTaskData != null ? prevTaskData.workflowIdentifier : null, prevTaskData != null ? prevTaskData.module : null), Promise.emptyFailureHandler());
	}

	/**
	 * Second half of a switch, after the previous workflow was suspended: the workflow becomes the
	 * active one, a new action is set up in a new bottom layer, a kept one is shown again. The
	 * previous workflow is dropped unless its declaration keeps its action history.
	 */
	final Object _lambda$impl_switchToApplicationModule$41$N4ApplicationTask(ApplicationModule module, ImplTaskData taskData, ActionBase action, View syncView, boolean isNew, boolean swipeBack,
		String workflowId, SupportsNFON parameterData, ImplTaskData prevTaskData, String prevWorkflowId, ApplicationModule prevModule, Void ignored)
	{
		m_impl_activeTask = taskData;
		if (module != null && !m_impl_tasks.contains(taskData))
			m_impl_tasks.add(taskData);

		if (prevTaskData != null && prevTaskData != taskData)
		{
			WorkflowDeclaration prevDeclaration = prevModule != null && prevWorkflowId != null ? prevModule.impl_findWorkflow(prevWorkflowId) : null;
			if (prevDeclaration == null || !prevDeclaration.reuseActionHistory)
			{
				m_impl_tasks.remove(prevTaskData);
				impl_disposeTaskData(prevTaskData);
			}
		}

		Promise<Void, ?> shown;
		if (isNew)
		{
			action.impl_init(this);
			action.m_impl_invokedPromise = new PromiseHolder<Object, Object>();
			action.impl_initTopLayer();
			shown = impl_setupAction(action);
		}
		else
		{
			shown = action.impl_resume_stack_and_render();
		}

		return shown.then(new N4UIPromiseSuccessHandler<>(syncView, (Promise.SuccessHandler<Void>) v -> {
			if (m_impl_windowView != null)
				m_impl_windowView.updateSideBar();
			return action;
		}), Promise.emptyFailureHandler());
	}

	private ImplTaskData impl_findTaskData(ApplicationModule module, String workflowId, SupportsNFON parameterData)
	{
		for (ImplTaskData taskData : m_impl_tasks)
		{
			if (impl_isTaskDataFor(taskData, module, workflowId, parameterData))
				return taskData;
		}
		return null;
	}

	private static boolean impl_isTaskDataFor(ImplTaskData taskData, ApplicationModule module, String workflowId, SupportsNFON parameterData)
	{
		return taskData.module == module && StringHelper.equals(taskData.workflowIdentifier, workflowId) && equalsParameterData(taskData.parameterData, parameterData);
	}

	/**
	 * The first module of the application that matches, else the business account module of the main
	 * task if that matches.
	 */
	private ApplicationModule impl_findModule(Predicate<ApplicationModule> matches)
	{
		ArrayList<ArrayList<ApplicationModule>> modules = m_impl_application.impl_getModules();
		if (modules != null)
		{
			for (ArrayList<ApplicationModule> group : modules)
			{
				for (ApplicationModule module : group)
				{
					if (matches.test(module))
						return module;
				}
			}
		}
		N4BusinessAccountModule businessAccountModule = this == s_impl_mainTask ? impl_getBusinessAccountModule() : null;
		return businessAccountModule != null && matches.test(businessAccountModule) ? businessAccountModule : null;
	}

	/**
	 * The module of the business account workflows, kept by the main task.
	 */
	public static N4BusinessAccountModule impl_getBusinessAccountModule()
	{
		N4ApplicationTask mainTask = s_impl_mainTask;
		if (mainTask == null)
			return null;
		if (mainTask.m_impl_businessAccountModule == null)
			mainTask.m_impl_businessAccountModule = new N4BusinessAccountModule();
		return mainTask.m_impl_businessAccountModule;
	}

	/**
	 * Two parameter data are equal when both are null or they are loosely equal.
	 */
	public static boolean equalsParameterData(SupportsNFON parameterData1, SupportsNFON parameterData2)
	{
		return CompareHelper.strictOrLooseEquals(parameterData1, parameterData2, false);
	}

	/**
	 * The sidebar shows the menu of the active module with the active workflow selected (on the home
	 * screen, the menu of the first module); its header's home icon opens the home screen.
	 */
	@Override
	public void onUpdateSidebar(N4SidebarView sidebar)
	{
		N4SidebarHeaderHomeView homeView = sidebar.getSidebarHeaderAreaView().getSidebarHeaderView().getHomeView();
		if (homeView != null)
			homeView.setOnActionClickListener(view -> {
				m_impl_windowView.showOrHideSidebar(false, true);
				m_impl_asyncUI.execute(this::impl_switchToHome, null);
			});
		N4MenuSectionContainerView menuView = sidebar.getMenuSectionContainerView();
		ImplTaskData activeTask = m_impl_activeTask;
		ApplicationModule module = activeTask != null ? activeTask.module : null;
		if (menuView == null)
			return;
		ArrayList<ArrayList<ApplicationModule>> modules = m_impl_application.impl_getModules();
		ApplicationModule shown = module == null && modules != null && !modules.isEmpty() ? modules.get(0).get(0) : module;
		menuView.setAPI(shown, shown != null ? shown.menu : null);
		if (module != null)
			menuView.selectWorkflow(module.identifier, activeTask.workflowIdentifier, activeTask.parameterData);
	}

	//-------------------------------------------------------------------------------------------------
	// events of the Android activity

	public static void impl_onAction(String identifier, String parameter)
	{
		if (identifier != null)
			impl_invokeWorkflowInMainTask(new Workflow(identifier), parameter);
	}

	public static void impl_onResume()
	{
		for (N4ApplicationTask task = s_impl_environment.m_impl_first_task; task != null; task = task.m_impl_next_task)
		{
			if (task.m_impl_windowView != null)
				task.m_impl_windowView.onResume();
			if (task.m_impl_lockScreenView != null)
				task.m_impl_lockScreenView.onResume();
		}
	}

	public static void impl_onPause()
	{
		for (N4ApplicationTask task = s_impl_environment.m_impl_first_task; task != null; task = task.m_impl_next_task)
		{
			if (task.m_impl_windowView != null)
				task.m_impl_windowView.onPause();
			if (task.m_impl_lockScreenView != null)
				task.m_impl_lockScreenView.onPause();
		}
	}

	/**
	 * The workflows shown are resumed and rendered again.
	 */
	public static void impl_onForeground()
	{
		for (N4ApplicationTask task = s_impl_environment.m_impl_first_task; task != null; task = task.m_impl_next_task)
		{
			ImplTaskData activeTask = task.m_impl_activeTask;
			if (task.m_impl_applicationStarted && activeTask != null && activeTask.currAction != null && activeTask.currAction.m_impl_topLayer != null)
				activeTask.currAction.impl_resume_stack_and_render();
		}
	}

	/**
	 * The workflows shown are suspended.
	 */
	public static void impl_onBackground()
	{
		for (N4ApplicationTask task = s_impl_environment.m_impl_first_task; task != null; task = task.m_impl_next_task)
		{
			ImplTaskData activeTask = task.m_impl_activeTask;
			if (task.m_impl_applicationStarted && activeTask != null && activeTask.currAction != null && activeTask.currAction.m_impl_topLayer != null)
				activeTask.currAction.impl_suspend();
		}
	}

	//-------------------------------------------------------------------------------------------------
	// sign-in, user and dialogs

	/**
	 * The log-in dialog; resolves with user ID, password and server (N4LoginController's result
	 * indexes). With retryPrivateKey only the password of the given user is asked for again.
	 */
	public static Promise<String[], Object> impl_login(String userID, boolean retryPrivateKey)
	{
		return impl_signin(userID, retryPrivateKey, null, N4LoginController.ERROR_NO_ERROR);
	}

	/**
	 * The log-in dialog again after a failed sign-in: pendingCode is the sign-in's error
	 * (N4LoginController.ERROR_...), hostURL the server tried.
	 */
	public static Promise<String[], Object> impl_signin(String userID, boolean retryPrivateKey, String hostURL, int pendingCode)
	{
		N4ApplicationTask task = impl_get_topTask();
		if (task == null)
			return Promise.failure(new NoDisplayAsyncFailureInfo());

		PromiseHolder<String[], Object> promiseHolder = new PromiseHolder<>();
		N4LoginController loginController = new N4LoginController(promiseHolder);
		loginController.setUserID(userID);
		loginController.setServerHost(hostURL != null ? hostURL : N4Environment.getEnforeHost());
		loginController.setPasswordOnly(retryPrivateKey && userID != null);
		loginController.setError(pendingCode);
		task.impl_presentPopup(loginController, LayerSize.M);
		return promiseHolder.promise;
	}

	public static void impl_logout()
	{
		// the user config restarts the main application for the next user
		N4Factory.getInstance().getUserConfig().logout(false);
	}

	/**
	 * Lets the user pick the organization to work in; resolves with null when the dialog is closed
	 * without a choice.
	 */
	public static Promise<AccessInfo, ?> impl_show_selectAccessInfo(DataList<AccessInfo> accessInfos)
	{
		N4ApplicationTask task = impl_get_topTask();
		if (task == null)
			return Promise.failure(new NoDisplayAsyncFailureInfo());

		PromiseHolder<AccessInfo, Object> promiseHolder = new PromiseHolder<>();
		task.impl_presentPopup(new N4SelectAccessInfoPopup(accessInfos, promiseHolder::resolve), LayerSize.M);
		return promiseHolder.promise;
	}

	/**
	 * Asks for the password; resolves with null when cancelled.
	 */
	public Promise<String, ?> impl_show_secureAccessTokenPopup(StructuredText message)
	{
		PromiseHolder<ValueEditorResult<String>, Object> promiseHolder = new PromiseHolder<>();
		impl_presentPopup(new N4SecurePasswordEditorController(promiseHolder, message), LayerSize.S);
		return promiseHolder.promise.then(result -> result.wasCanceled ? null : result.value, Promise.emptyFailureHandler());
	}

	/**
	 * Asks for the PIN; resolves with null when cancelled.
	 */
	public Promise<String, ?> impl_show_pin()
	{
		PromiseHolder<String, Object> promiseHolder = new PromiseHolder<>();
		N4UISyncWithUIThread.syncWithUIThread(impl_getSyncView(), () -> impl_getTopAction().getNavigation().presentValueEditor(new N4PinInputEditor()).then(result -> {
			promiseHolder.resolve(result.wasCanceled ? null : result.value);
			return null;
		}, error -> {
			promiseHolder.reject(error);
			return error;
		}));
		return promiseHolder.promise;
	}

	public void impl_show_switchUser(boolean locked)
	{
		impl_presentPopup(new N4SwitchUserViewController(locked), LayerSize.M);
	}

	public void impl_edit_userAccount()
	{
		impl_presentPopup(new N4MyProfileViewSwitcherController(), LayerSize.L);
	}

	public void impl_show_SignUp()
	{
		impl_presentPopup(new N4SignUpController(), LayerSize.L);
	}

	/**
	 * ftu: the settings are shown as the first-time setup of the device.
	 */
	public void impl_show_network_settings(boolean ftu)
	{
		impl_presentPopup(new N4NetworkSettingsController(ftu), LayerSize.L);
	}

	private void impl_presentPopup(final UIController controller, final LayerSize size)
	{
		N4UISyncWithUIThread.syncWithUIThread(impl_getSyncView(), () -> impl_getTopAction().impl_getNavigation().impl_presentInternalPopup(controller, size, false));
	}

	//-------------------------------------------------------------------------------------------------
	// lock screen

	/**
	 * Locks the screen of the controller's task: the desktop shows its lock screen, and a task of
	 * its own runs the dialogs over it.
	 */
	public static void impl_lock_screen(UIController controller)
	{
		N4ApplicationTask task = controller != null && controller.m_impl_action != null ? controller.m_impl_action.m_impl_task : null;
		if (task == null)
			task = s_impl_mainTask;
		if (task == null || s_impl_lockScreenTask != null)
			return;

		N4DesktopView desktopView = task.impl_getDesktopView();
		if (desktopView == null)
			return;

		N4DesktopLockScreenView lockScreenView = desktopView.showLockScreen(true);
		N4ApplicationTask lockScreenTask = new N4ApplicationTask();
		lockScreenTask.m_impl_uiEnvironment = task.m_impl_uiEnvironment;
		lockScreenTask.m_impl_screenState = task.m_impl_screenState;
		lockScreenTask.m_impl_application = task.m_impl_application;
		lockScreenTask.m_impl_desktopView = desktopView;
		lockScreenTask.m_impl_lockScreenView = lockScreenView;
		lockScreenTask.m_impl_asyncUI = lockScreenView.getAsyncUI();
		lockScreenTask.impl_createBaseAction();
		s_impl_environment.addApplicationTask(lockScreenTask);
		s_impl_lockScreenTask = lockScreenTask;

		if (task.m_impl_windowView != null)
			task.m_impl_windowView.onDeactivate();
	}

	/**
	 * The screen counts as unlocked from now on; returns the lock screen's task, which
	 * impl_unlock_screen closes.
	 */
	public static N4ApplicationTask impl_reset_unlock_screen()
	{
		N4ApplicationTask lockScreenTask = s_impl_lockScreenTask;
		s_impl_lockScreenTask = null;
		return lockScreenTask;
	}

	/**
	 * Closes the lock screen's task and the lock screen. guiTaskIsMain: the main task keeps running
	 * as it was (the same user unlocked), so its window is active again.
	 */
	public static void impl_unlock_screen(N4ApplicationTask lockedScreenTask, boolean guiTaskIsMain)
	{
		if (lockedScreenTask == null)
			return;

		s_impl_environment.removeApplicationTask(lockedScreenTask);
		N4UISyncWithUIThread.syncWithUIThread(lockedScreenTask.impl_getSyncView(), () -> {
			lockedScreenTask.m_impl_baseAction.impl_clear_overlay_layers();
			if (lockedScreenTask.m_impl_desktopView != null)
				lockedScreenTask.m_impl_desktopView.showLockScreen(false);

			N4ApplicationTask mainTask = s_impl_mainTask;
			if (guiTaskIsMain && mainTask != null && mainTask.m_impl_windowView != null)
				mainTask.m_impl_windowView.onActivate();
		});
	}

	//-------------------------------------------------------------------------------------------------
	// shutdown, reset and exit

	/**
	 * Blocks the start-up actions and disposes the workflows and the application.
	 */
	public Promise<Void, ?> impl_shutdownWithBlocking()
	{
		PromiseHolder<Void, Object> promiseHolder = new PromiseHolder<>();
		N4UISyncWithUIThread.syncWithUIThread(impl_getSyncView(), () -> {
			m_impl_asyncUI.blockStartupUI(true);
			m_impl_asyncUI.execute(this::impl_disposeApplication, null).then(v -> {
				promiseHolder.resolve(null);
				return null;
			}, error -> {
				promiseHolder.reject(error);
				return error;
			});
		});
		return promiseHolder.promise;
	}

	private Promise<Void, ?> impl_disposeApplication()
	{
		List<Promise<?, ?>> promises = new ArrayList<>(8);
		if (m_impl_activeTask != null && !m_impl_tasks.contains(m_impl_activeTask))
			promises.add(impl_disposeTaskData(m_impl_activeTask));
		for (ImplTaskData taskData : m_impl_tasks)
			promises.add(impl_disposeTaskData(taskData));
		m_impl_tasks.clear();
		m_impl_activeTask = null;
		promises.add(m_impl_baseAction.impl_clear_overlay_layers());

		// the window shows the start-up view again
		if (m_impl_windowView != null)
			m_impl_windowView.updateRootView(null, false);

		if (m_impl_applicationStarted)
		{
			m_impl_applicationStarted = false;
			promises.add(m_impl_application.impl_handle_dispose());
		}
		return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * Clears what the last user left (workflows, progress layers, the rights read) and, with
	 * restart, starts the application again.
	 */
	public void impl_reset_application(boolean restart)
	{
		N4UISyncWithUIThread.syncWithUIThread(impl_getSyncView(), () -> {
			Promise<Void, ?> disposed = m_impl_applicationStarted ? impl_disposeApplication() : Promise.when(null);
			m_impl_asyncUI.resetLayers();
			N4Environment.setCachedGlobalData(ACCESS_RIGHTS_CACHE_KEY, null);
			if (m_impl_isMain)
				s_impl_inStartUp = true;
			m_impl_asyncUI.blockStartupUI(false);
			if (restart)
				disposed.then(v -> {
					impl_startApplicationDelayed(false, null);
					return null;
				}, error -> {
					impl_startApplicationDelayed(false, null);
					return error;
				});
		});
	}

	/**
	 * restart: the application is disposed and started again; otherwise the program exits.
	 */
	public void impl_exit_application(boolean restart)
	{
		impl_shutdownWithBlocking().then(v -> {
			impl_afterShutdown(restart);
			return null;
		}, error -> {
			impl_afterShutdown(restart);
			return error;
		});
	}

	private void impl_afterShutdown(boolean restart)
	{
		if (restart)
			impl_reset_application(true);
		else
			N4UISyncWithUIThread.syncWithUIThread(impl_getSyncView(), () -> N4Factory.getInstance().getSystemAccess().exitApplication());
	}

	public static void impl_exit_application()
	{
		N4ApplicationTask mainTask = s_impl_mainTask;
		if (mainTask != null)
			mainTask.impl_exit_application(false);
		else
			N4Factory.getInstance().getSystemAccess().exitApplication();
	}

	/**
	 * isExit: the program exits; otherwise the device shuts down where it can.
	 */
	public void impl_exit(boolean isExit)
	{
		N4SystemIntegration systemIntegration = N4Factory.getInstance().getSystemIntegration();
		if (!isExit && systemIntegration != null && systemIntegration.canShutdown())
			systemIntegration.shutdown();
		else
			impl_exit_application(false);
	}

	//-------------------------------------------------------------------------------------------------
	// self-service terminal

	public static boolean isShowSelfServiceTerminalDisruptionError()
	{
		return s_impl_selfServiceDisruption != null;
	}

	/**
	 * Covers the main task with the disruption page until the application is reset; the promise
	 * settles then.
	 */
	public static Promise<Void, ?> impl_showSelfServiceTerminalDisruption(String message)
	{
		Promise<Void, ?> shown = s_impl_selfServiceDisruption;
		if (shown != null)
			return shown;
		N4ApplicationTask mainTask = s_impl_mainTask;
		if (mainTask == null)
			return Promise.failure(new NoDisplayAsyncFailureInfo());

		PromiseHolder<Void, Object> promiseHolder = new PromiseHolder<>();
		s_impl_selfServiceDisruption = promiseHolder.promise;
		N4ErrorAction errorAction = new N4ErrorAction();
		errorAction.setErrorMessage(message);
		errorAction.impl_init(mainTask);
		N4UISyncWithUIThread.syncWithUIThread(mainTask.impl_getSyncView(), () -> errorAction.invokeAsSheet().then(v -> {
			s_impl_selfServiceDisruption = null;
			promiseHolder.resolve(null);
			return null;
		}, error -> {
			s_impl_selfServiceDisruption = null;
			promiseHolder.reject(error);
			return error;
		}));
		return promiseHolder.promise;
	}

	/**
	 * Shows the disruption page over the main task; resolveHandler receives the function that closes
	 * it again. The page's unlock goes to the self-service notification handler that reports the
	 * disruption, and closes the page once that handler has unlocked.
	 */
	public static void impl_showTemporarySelfServiceTerminalDisruption(String message, Promise.SuccessHandler<Promise.PromiseFunction<Void>> resolveHandler)
	{
		N4ApplicationTask mainTask = s_impl_mainTask;
		if (mainTask == null)
			return;

		N4ServiceManagerAPI smgrAPI = N4Factory.getInstance().getServiceManagerAPI();
		NotificationCallback notificationHandler = smgrAPI != null ? smgrAPI.getSMFNotificationCallback() : null;
		N4PrivateAction disruptionAction = new N4PrivateAction(action -> action.getNavigation().getTopLayer().push(new N4SelfServiceRegisterDisruptionController(message,
				notificationHandler instanceof N4SelfServiceRegisterNotificationHandler ? unused -> ((N4SelfServiceRegisterNotificationHandler) notificationHandler).handleUnlock().then(done -> {
					mainTask.impl_resolveAction(action, ActionResultCode.OK, null);
					return null;
				}, Promise.emptyFailureHandler()) : null)));
		disruptionAction.impl_init(mainTask);
		disruptionAction.invokeAsSheet();
		resolveHandler.success(ignored -> mainTask.impl_resolveAction(disruptionAction, ActionResultCode.OK, null));
	}

	//-------------------------------------------------------------------------------------------------
	// access rights

	public static AsyncFailureInfo getMissingAccessRightsFailureInfo()
	{
		return new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.userRights.notAllowedFailure.message"));
	}

	/**
	 * Whether the signed-in staff member holds the right (a function or workflow ID), from what is
	 * loaded now; nobody signed in or no rights data: refused.
	 */
	public static boolean impl_checkUserAccessRightsForWithoutStaffSelection(String functionId)
	{
		PDORef<IndividualContact> staffRef = impl_getCurrentStaffRef();
		if (staffRef == null)
			return false;

		String cacheKey = staffRef.getRef() + '|' + functionId;
		Map<String, Boolean> cache = N4Environment.getCachedGlobalData(ACCESS_RIGHTS_CACHE_KEY);
		Boolean cached = cache != null ? cache.get(cacheKey) : null;
		if (cached != null)
			return cached;

		ApplicationData appData = impl_getApplicationData();
		IndividualContact staff = staffRef.getObject();
		boolean granted = impl_holdsRight(appData, staffRef, staff, functionId);
		// only a decision on loaded data is kept
		if (appData != null && staff != null)
		{
			if (cache == null)
			{
				cache = new ConcurrentHashMap<>();
				N4Environment.setCachedGlobalData(ACCESS_RIGHTS_CACHE_KEY, cache);
			}
			cache.put(cacheKey, granted);
		}
		return granted;
	}

	/**
	 * Resolves with true when the signed-in staff member holds the right. Otherwise another staff
	 * member may approve: picked in a staff selection, holding the right, and confirming with the
	 * password. Nobody signed in, a cancelled selection or a failed confirmation: false.
	 */
	public static Promise<Boolean, ?> impl_checkUserAccessRightsFor(ActionBase action, String functionId)
	{
		PDORef<IndividualContact> staffRef = impl_getCurrentStaffRef();
		if (staffRef == null)
			return Promise.when(Boolean.FALSE);

		return staffRef.getOrFetchObject().then(staff -> {
			if (impl_holdsRight(impl_getApplicationData(), staffRef, staff, functionId))
				return Boolean.TRUE;
			return impl_approveByOtherStaff(action, functionId);
		}, error -> Promise.when(Boolean.FALSE));
	}

	private static Promise<Boolean, ?> impl_approveByOtherStaff(ActionBase action, String functionId)
	{
		if (action == null || action.m_impl_task == null)
			return Promise.when(Boolean.FALSE);

		// the staff selection offers the holders of the right; a cancelled one resolves null
		ApplicationData appData = impl_getApplicationData();
		DataList<DORef<? extends ReferenceableDataObject>> holders = appData != null ? appData.getWorkflowRights().get(functionId) : null;
		N4StaffAccessRightsAction staffSelection = new N4StaffAccessRightsAction(holders != null ? holders : new DataList<>());
		PromiseHolder<Object, Object> selected = new PromiseHolder<>();
		N4UISyncWithUIThread.syncWithUIThread(action.impl_getSyncView(), () -> staffSelection.invokeAsPopup(LayerSize.M, false)
			.then(contact -> {
				selected.resolve(contact);
				return null;
			}, error -> {
				selected.resolve(null);
				return null;
			}));

		return selected.promise.then(contact -> {
			if (!(contact instanceof IndividualContact))
				return Boolean.FALSE;

			PDORef<IndividualContact> approverRef = ((IndividualContact)contact).getDOReference(false);
			return approverRef.getOrFetchObject().then(approver -> {
				String approverUserID = impl_getUserIDOfStaff(approver);
				if (approverUserID == null || !impl_holdsRight(impl_getApplicationData(), approverRef, approver, functionId))
					return Boolean.FALSE;
				return action.m_impl_task.impl_show_secureAccessTokenPopup(new StructuredText(N4CoreHelper.nameFromDataObject(approver))).then(password -> {
					if (password == null)
						return Boolean.FALSE;
					return N4Factory.getInstance().getUserConfig().checkAuthorized(N4Environment.getEnforeHost(), approverUserID, password)
						.then(authorized -> Boolean.TRUE.equals(authorized), error -> Promise.when(Boolean.FALSE));
				}, Promise.emptyFailureHandler());
			}, error -> Promise.when(Boolean.FALSE));
		}, Promise.emptyFailureHandler());
	}

	/**
	 * The rights of ApplicationData.workflowRights, read as N4EnforePOSHomeScreenHelper reads the
	 * dashboard rights: the owner holds every right; a right that was never configured is refused;
	 * an empty list (the settings' "everyone") grants everyone; otherwise the listed staff members
	 * and the staff whose access level is listed or comes before a listed one in the
	 * organization's order of levels.
	 */
	private static boolean impl_holdsRight(ApplicationData appData, DORef<?> staffRef, IndividualContact staff, String functionId)
	{
		N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
		int staffLevel = -1;
		if (staff != null)
		{
			if (Boolean.TRUE.equals(staff.getOwnerRole()))
				return true;
			StaffRole staffRole = staff.getStaffRole();
			if (staffRole != null && staffRole.getAccessLevel() != null)
				staffLevel = userConfig.getUserAccessLevelIndex(staffRole.getAccessLevel());
		}
		else
		{
			DisplayInfo displayInfo = staffRef.getDisplayInfo();
			if (displayInfo instanceof IndividualContactDisplayInfo && Boolean.TRUE.equals(((IndividualContactDisplayInfo)displayInfo).getOwnerRole()))
				return true;
		}

		if (appData == null)
			return false;
		DataList<DORef<? extends ReferenceableDataObject>> holders = appData.getWorkflowRights().get(functionId);
		if (holders == null)
			return false;
		if (holders.size() == 0)
			return true;

		for (DORef<? extends ReferenceableDataObject> holder : holders)
		{
			if (holder == null)
				continue;
			if (holder.looseEquals(staffRef))
				return true;
			if (staffLevel != -1 && holder instanceof IDORef && UserAccessLevel.class.isAssignableFrom(holder.getTargetURI().getIdoClass()))
			{
				@SuppressWarnings("unchecked")
				int levelIndex = userConfig.getUserAccessLevelIndex((IDORef<OrganizationFile, UserAccessLevel>)(IDORef<?, ?>)holder);
				if (levelIndex != -1 && levelIndex >= staffLevel)
					return true;
			}
		}
		return false;
	}

	/**
	 * The staff member of the access info in use, null when nobody is signed in.
	 */
	private static PDORef<IndividualContact> impl_getCurrentStaffRef()
	{
		AccessInfo accessInfo = N4Environment.getCurrentAccessInfo();
		DORef<? extends ReferenceableDataObject> staffRef = accessInfo != null ? accessInfo.getIndividualContact() : null;
		if (staffRef instanceof IDORef)
			staffRef = ((IDORef<?, ?>)staffRef).getBaseReference();
		@SuppressWarnings("unchecked")
		PDORef<IndividualContact> result = staffRef instanceof PDORef ? (PDORef<IndividualContact>)staffRef : null;
		return result;
	}

	private static ApplicationData impl_getApplicationData()
	{
		N4ApplicationTask mainTask = s_impl_mainTask;
		Application application = mainTask != null ? mainTask.m_impl_application : null;
		return application instanceof N4Application ? ((N4Application)application).getApplicationData() : null;
	}

	/**
	 * The e-mail address (the user ID of the sign-in) of the staff member's identity in the current
	 * organization.
	 */
	private static String impl_getUserIDOfStaff(IndividualContact staff)
	{
		PDORef<OrganizationContact> organization = ContactsHelper.getCurrentOrganizationContact();
		ProfessionalIdentity identity = organization != null ? ContactsHelper.getProfessionalIdentityForOrganizationContact(staff, organization.getID(), true) : null;
		if (identity == null)
			return null;
		Email email = identity.getEmailSet().getDefaultFor(new String[] { "DEFAULT" });
		if (email == null)
			email = identity.getEmailSet().getFirstValue();
		return email != null ? email.getAddress() : null;
	}
}
