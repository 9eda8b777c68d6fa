/*
 * Shows a web page inside a content view and puts back, forward and reload buttons in the top-left
 * toolbar. When a page printer can be found, it also adds a print action. The constructor loads
 * the first address and hooks the page-shown event to updateControls, which refreshes the title
 * and the enabled state of the back and forward buttons. setup finds the printer asynchronously
 * through the shared application data. The action menu with a print button is installed only when
 * the cash register service has a page printer that resolves.
 */
package n4.applications.shared.web;

import com.n4.framework.async.Promise;
import com.n4.framework.model.IDORef;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.web.WebContent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4GlobalConfig;

import java.net.URI;
import java.util.Collections;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4WebContentController extends ContentViewController {

	private static final long serialVersionUID = -6372394928817844691L;

	private static final String LOG_TAG = N4WebContentController.class.getSimpleName();

	/**
	 * One WebContent is kept for the controller's whole life. getContent returns this same object
	 * each time, and every toolbar action works on it.
	 */
	private final WebContent m_content;

	/**
	 * Back and forward are kept as fields, not built per call like reload, because updateControls
	 * must switch their enabled state after each page is shown.
	 */
	private final IconAction m_backAction;
	private final IconAction m_forwardAction;

	public N4WebContentController(URI initialUrl, String initialTitle) {
		title = initialTitle;

		m_content = new WebContent();
		// Handed to impl_runInUIThread so that the title and button state change on the UI thread
		// after each page is shown.
		m_content.onContentShown.add(contentViewContent -> impl_runInUIThread(() -> updateControls()));
		m_content.setContentURL(initialUrl);

		m_backAction = new IconAction();
		m_backAction.label = I18N.translate("n4.applications.enforePOS.webcontent.controller.back.label");
		m_backAction.setIcon("pageleft");
		m_backAction.onTriggered.add(iconAction -> m_content.goBack());

		m_forwardAction = new IconAction();
		m_forwardAction.label = I18N.translate("n4.applications.enforePOS.webcontent.controller.forward.label");
		m_forwardAction.setIcon("pageright");
		m_forwardAction.onTriggered.add(iconAction -> m_content.goForward());
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForLeftTopBarToolbar() {
		// Reload's enabled state is never switched, so a fresh action is built each time the
		// toolbar asks for its elements.
		IconAction reloadAction = new IconAction();
		reloadAction.label = I18N.translate("n4.applications.enforePOS.webcontent.controller.reload.label");
		reloadAction.setIcon("reload");
		reloadAction.onTriggered.add(iconAction -> m_content.reload());

		IconActionComponent webActions = new IconActionComponent();
		webActions.label = I18N.translate("n4.applications.enforePOS.webcontent.controller.actions.label");
		webActions.actions = new IconAction[]{m_backAction, m_forwardAction, reloadAction};

		return Collections.singleton(new ToolbarComponentGroup(webActions));
	}

	private void updateControls() {
		setTitle(m_content.getWebTitle());
		m_backAction.setEnabled(m_content.canGoBack());
		m_forwardAction.setEnabled(m_content.canGoForward());
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities,
	                                     ContentSwitcherTab contentSwitcherTab) {
		return m_content;
	}

	@Override
	public Promise<Void, ?> setup() {
		// For these two types, setup resolves at once without loading application data.
		if (N4GlobalConfig.SYSTEM_TYPE == 2 || N4GlobalConfig.SYSTEM_TYPE == 3) {
			// No print action for these system types
			return Promise.when(null);
		}

		final N4ApplicationData applicationData = N4ApplicationData.getInstance();
		// The application data must finish its own setup before the cash register service is read.
		// If that fails, the error handler logs it and passes the failure value back unchanged.
		return applicationData.setup()
		                      .then(t -> {
			                      CashRegisterService cashRegisterService = applicationData.getCashRegisterService();
			                      N4Log.d(LOG_TAG, "Found cash register service with id: " + cashRegisterService.getID());

			                      IDORef<?, PrintingService> pagePrinterRef = cashRegisterService.getPagePrinter();
			                      // A missing page printer is only logged. setup still completes
			                      // and no print button is shown.
			                      if (pagePrinterRef == null) {
				                      N4Log.i(LOG_TAG, "No page printer found!");
			                      }
			                      else {
				                      // The printer fetch is started but not chained into the
				                      // returned promise, so setup may resolve before the print
				                      // button exists.
				                      pagePrinterRef.getOrFetchObject()
				                                    .then(new N4UIControllerPromiseSuccessHandler<>(this, printingService -> {
					                                    final PlainPrimaryAction printAction = createPrintAction();
					                                    printAction.onTriggered.add(plainPrimaryAction -> {
						                                    // Each tap prints the content as currently shown to
						                                    // the resolved printer, through asyncUI with a
						                                    // translated info text.
						                                    asyncUI.execute(() -> {
							                                    m_content.print(printingService);
						                                    }, I18N.translate("n4.applications.enforePOS.webcontent.controller.print.info"));
					                                    });
					                                    return null;
				                                    }), __ -> {
					                                    N4Log.i(LOG_TAG, "Could not get or fetch PDO for " + pagePrinterRef.getShortName());
					                                    return __;
				                                    });
			                      }
			                      return null;
		                      }, __ -> {
			                      N4Log.i(LOG_TAG, "Cash register service not found!");
			                      return __;
		                      });
	}

	private PlainPrimaryAction createPrintAction() {
		PlainPrimaryAction printAction = new PlainPrimaryAction();
		// Replaces actionMenu with a new menu whose primary action is the print button, then
		// registers it. The caller adds the trigger handler to the returned action.
		actionMenu = new ActionMenu();
		actionMenu.primaryAction = printAction;
		actionMenu.primaryAction.icon = "print";
		setActionMenu(actionMenu);

		return printAction;
	}
}
