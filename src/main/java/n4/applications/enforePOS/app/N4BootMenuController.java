/*
 * Shows a topless, vertically centred page with two text buttons, each in its own action section.
 * Both buttons launch the application's initial workflow through start(). The first leaves the
 * global configuration as it is. The second first clears the self-service and start URL settings
 * in N4GlobalConfig and N4Config. start() casts the owning action's application to
 * N4EnforePOSApplication, so this controller only works under such an application.
 */
package n4.applications.enforePOS.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.ApplicationContainer;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.N4Config;
import com.n4.framework.view.N4GlobalConfig;

public class N4BootMenuController extends ContentViewController {

	private static final long serialVersionUID = 472057725280158129L;

	public N4BootMenuController() {
		super();
		// Set in the constructor, so the mode is in place before the controller is first shown.
		this.presentationMode = ViewPresentationMode.TOPLESS;
	}


	@Override
	public Promise<Void, ?> setup() {
		// There is nothing to load, so setup resolves at once.
		return Promise.success(null);
	}
	
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentSwitcherTab) {
		PageContent page = new PageContent();
		page.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
		// Both sections use the same text-only display and medium size, so the two buttons look
		// alike apart from their type.
		ActionSection section = new ActionSection();
		section.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
		section.actionSize = ItemSize3.M;
		
		TextButtonAction action1 = new TextButtonAction();
		action1.label = "Normal Start";
		action1.type = ActionType.PRIMARY;
		action1.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase event) {
				start();
			}
		});
		section.actions = new TextButtonAction[] {action1};
		page.addElement(section);
		
		ActionSection section2 = new ActionSection();
		section2.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
		section2.actionSize = ItemSize3.M;
		
		TextButtonAction action2 = new TextButtonAction();
		action2.label = "Standard EnforePOS";
		action2.type = ActionType.NORMAL;
		action2.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase event) {
				// These are static fields, so the changes hold for every later reader in the
				// process, not only for the workflow started below.
				N4GlobalConfig.SYSTEM_IS_PRANCER = false;
				N4GlobalConfig.USE_SELFSERVICE_MODE = false;
				N4GlobalConfig.CUWO_START_URL = null;
				N4Config.FEATUREPREVIEW_SELFSERVICE = false;
				
				start();
			}
		});
		section2.actions = new TextButtonAction[] {action2};
		page.addElement(section2);
		
		return page;

	}
	
	private void start() {
		// The cast throws ClassCastException if the action's application is not an
		// N4EnforePOSApplication; null is passed both to getInitialWorkflow and as the second
		// argument of invokeWorkflow.
		ApplicationContainer.invokeWorkflow(((N4EnforePOSApplication)getAction().getApplication()).getInitialWorkflow(null), null);
	}
}
