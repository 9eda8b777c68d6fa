/*
 * Shows an organization contact's active representatives as a single-selection list and hands the
 * chosen one, as an individual contact's entity reference, to a completion handler. When the user
 * picks a row, the representative's professional identity is fetched asynchronously, turned into
 * an entity reference, and the handler is called either before or after this controller leaves the
 * UI stack, as set by the constructor flag. The add action opens a customer creation flow as a
 * context popup, and that flow's reference is passed to the same handler. normalExit pops the
 * stack only while this controller is on top of it.
 */
package com.n4.framework.ui.customerprofile.selection;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.Representative;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.createflow.N4CreateCustomerFlowController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;
import java.util.function.Consumer;

/**
 * Serves as both the selection delegate and the option-set modification delegate of the one
 * section it builds.
 */
public class N4RepresentativeSelectionController extends ContentViewController implements SectionSelectionDelegate<Representative, Representative>,
OptionSetModificationDelegate<SectionSelection<Representative, Representative>, Representative> {

	/** SerialVersionUID */
	private static final long							serialVersionUID	= 1859213963520766838L;

	/**
	 * Supplies the representatives listed in getContent and is passed on to the customer creation
	 * flow.
	 */
	private OrganizationContact							m_contact;
	/**
	 * Built once here and returned for every option, so all rows share the same template.
	 */
	private TemplateConfig<Representative>				m_templateConfig;

	/**
	 * Receives the entity reference from a user selection and from the creation flow alike.
	 */
	private Consumer<EntityRef>							m_completionHandler;
	/**
	 * True calls the handler before the controller pops itself; false pops first and then calls
	 * the handler.
	 */
	private boolean										m_completeBeforeExit;

	public N4RepresentativeSelectionController(final OrganizationContact contact, final Consumer<EntityRef> completionHandler, final boolean completeBeforeExit) {

		// The screen title is the contact's display name.
		this.title = N4CoreHelper.nameFromDataObject(contact);
		this.m_templateConfig = new TemplateConfig<Representative>("ContactIdentitySelection");
		this.m_contact = contact;
		m_completionHandler = completionHandler;
		m_completeBeforeExit = completeBeforeExit;
	}

	/**
	 * Pops only when the stack exists, is not empty and has this controller as its last entry, so
	 * a call made after another controller was pushed, or after this one already left, changes
	 * nothing.
	 */
	private void normalExit() {
		final UIStack uiStack = this.getUIStack();
		if (uiStack != null && (uiStack.getSize() > 0) && (this == uiStack.getControllerAtIndex(uiStack.getSize() - 1))) {
			uiStack.pop();
		}
	}

	@Override
	public ContentViewContent getContent(final ContentUICapabilities contentUICapabilities, final ContentSwitcherTab contentSwitcherTab) {
		final SectionSingleSelection section = new SectionSingleSelection();
		section.displayMode = new SelectionDisplayModeList();
		section.delegate = this;
		section.optionSetModificationDelegate = this;
		// Keeps only representatives whose active flag is Boolean.TRUE, so a null flag counts as
		// inactive and the row is left out.
		section.options = m_contact.getRepresentatives().stream().filter(e -> Boolean.TRUE.equals(e.getIsActive())).collect(DataList.toDataList());
		section.onSelectionChanged.add((EventDelegateHandler2<SectionSingleSelection, Representative, UIEventCause>) (sender, value, changeReason) -> {
			// Changes not caused by the user are ignored, so setting the selection from code never
			// completes or closes the screen.
			if (UIEventCause.USER_INTERACTION == changeReason) {
				final Consumer<EntityRef> completionHandler = m_completionHandler;

				final N4RepresentativeSelectionController controller = this;
				asyncUI.execute(() -> {
					// The identity may have to be fetched first; on failure the success callback
					// never runs, so the handler is not called and the controller stays open.
					value.getProfessionalIdentity().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(controller, identity -> {
						if (m_completeBeforeExit) {
							// The identity's parent is cast to IndividualContact, so any other
							// parent type throws ClassCastException here, before the handler or
							// the exit runs.
							completionHandler.accept(ContactsHelper.getIndividualEntityRef((IndividualContact) identity.getParentPDO(), identity, null, null, false));
							normalExit();
						} else {
							// This branch reverses the order: the screen is popped first, then the
							// handler gets the reference.
							normalExit();
							completionHandler.accept(ContactsHelper.getIndividualEntityRef((IndividualContact) identity.getParentPDO(), identity, null, null, false));
						}
						return null;
					}), Promise.emptyFailureHandler());
				}, null);
			}

		});
		// The single selection section is the only section of the only block of the detail
		// content.
		return new DetailContent(Collections.singleton(new SelectionSection(Collections.singleton(section))));
	}

	@Override
	public Promise<Void, ?> setup() {
		// Needs no preparation, so it returns a promise that is already resolved.
		return Promise.when(null);
	}

	@Override
	public Promise<Representative, ?> convertToValue(final SectionSelection<Representative, Representative> selection, final Representative option) {
		// Selection values are the representative options themselves, unchanged.
		return Promise.when(option);
	}

	@Override
	public TemplateConfig<Representative> getTemplateConfigForOption(final SectionSelection<Representative, Representative> selection, final Representative option) {
		return m_templateConfig;
	}

	@Override
	public AddItemAction getAddOptionAction(final SectionSelection<Representative, Representative> selection) {
		final PlainAddItemAction addItemAction = new PlainAddItemAction();
		// Label text comes from a translation key.
		addItemAction.label = I18N.translate("n4.applications.enforePOS.customer.selection.professionalIdentitySelection.addAction.representative.label");
		addItemAction.type = AddItemActionType.CUSTOM;
		return addItemAction;
	}

	@Override
	public Promise<Representative, ?> getOptionForAddOption(final SectionSelection<Representative, Representative> selection, final AddItemOption addOption) {
		// Schedules the creation popup on the UI thread with zero delay and returns at once with a
		// null option, so this call adds no row itself; the new customer's reference reaches the
		// completion handler through the flow's callback instead.
		final ActionBase action = getAction();
		final Consumer<EntityRef> completionHandler = m_completionHandler;
		N4UISyncWithUIThread.syncDelayedWithUIThread(action, 0, () -> {
			// The callback hops back onto the UI thread once more before passing the created
			// reference to the handler.
			action.getNavigation().presentAsContextPopup(new N4CreateCustomerFlowController(m_contact, true, ref -> {
				N4UISyncWithUIThread.syncDelayedWithUIThread(action, 0, () -> {
					completionHandler.accept(ref);
				});
			}), action.getNavigation().getTopLayer(), LayerSize.XS, false);
		});

		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> handleAddOption(final SectionSelection<Representative, Representative> selection, final Representative option) {
		// Adding an option ends this screen, using the same top-of-stack check as a selection.
		normalExit();
		return Promise.when(null);
	}

	@Override
	public boolean canRemoveOption(final SectionSelection<Representative, Representative> selection, final Representative option) {
		// Representatives can never be removed from this list.
		return false;
	}

}
