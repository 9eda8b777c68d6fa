/*
 * Shows the first screen of the self-service register: a hero image of the organization and one
 * button that opens the product listing. setup creates the shared self-service context, registers
 * this controller as the current CART controller and anchors the view. It then runs the context's
 * own setup and fetches the organization contact, storing it for getContent. resume registers the
 * controller again, and dispose releases the anchor view taken in setup.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SelfServiceRegisterStartViewController extends ContentViewController {

	private static final long serialVersionUID = 5271398796815354352L;

	private N4SelfServiceRegisterContext m_context;
	private OrganizationContact m_orgContact;
	private N4RegisterData m_data;

	public N4SelfServiceRegisterStartViewController(N4RegisterData data) {
		m_data = data;
	}

	@Override
	public Promise<Void, ?> setup() {
		// The context is created once per controller. The same instance is handed to every product
		// listing pushed from this screen.
		m_context = new N4SelfServiceRegisterContext(m_data, getAction());
		m_context.setCurrentController(this, N4SelfServiceRegisterContext.SelfServiceActionType.CART);

		m_data.initAnchorView(this);

		// The contact fetch starts only after the context setup resolves, and setup's promise
		// resolves only after both steps have run.
		return m_context.setup().then(
			v -> N4Environment.getCurrentAccessInfo().getOrganizationContact().getOrFetchObject().then(orgContact -> {
				m_orgContact = orgContact;

				return null;
			}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> resume() {
		m_context.setCurrentController(this, N4SelfServiceRegisterContext.SelfServiceActionType.CART);
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose() {
		m_data.disposeAnchorView(this);
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		PageContent content = new PageContent();

		HeroImage heroImage = new HeroImage();
		// Reads m_orgContact, which setup stores only once its promise resolves. If the contact
		// has no identity images, the hero image is added without an identifier.
		if (m_orgContact.getIdentityImages().size() > 0) {
			heroImage.imageIdentifier = m_orgContact.getIdentityImages().get(0);
		}
		content.addElement(heroImage);

		TextButtonAction mainAction = new TextButtonAction();
		mainAction.label = I18N.translate("n4.applications.enforePOS.register.selfservice.ratingController.productsAction");
		mainAction.type = ActionType.NORMAL;
		// Each press pushes a new product listing controller onto the UI stack.
		mainAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase event) {
				N4SelfServiceRegisterStartViewController.this.getUIStack()
						.push(new N4SelfServiceRegisterProductListingViewController(m_context));
			}
		});

		ActionSection actionSection = new ActionSection();
		// A single large, text-only button is the only action on the page.
		actionSection.actionSize = ItemSize3.L;
		actionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
		actionSection.actions = new TextButtonAction[] {
			mainAction
		};
		content.addElement(actionSection);

		return content;
	}

}
