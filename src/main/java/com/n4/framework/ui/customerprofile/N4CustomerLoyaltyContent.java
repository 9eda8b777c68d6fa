/*
 * Shows a customer's active loyalty program subscriptions as cards, with an inline add action and
 * a per-card cancel action. Adding works in stages: the inline action creates
 * LoyaltySelectionEditAction, which pushes LoyaltySelectionViewController to list active programs
 * the customer is not yet actively subscribed to. Picking a program resolves with a draft
 * subscription, and handleAddItem then runs IssueLoyaltyProgramSubscriptionAction as a popup.
 * Cancelling asks for confirmation through an alert and then runs the unsubscribe command. After a
 * successful add or unsubscribe, the collection is rebuilt from the customer's current role.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramStatusType;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription;
import com.n4.framework.metacompany.loyaltyprogram.query.LoyaltyProgramAllLoyaltyProgramsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui.controller.util.N4UIActionPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.shared.action.N4Action;

public class N4CustomerLoyaltyContent extends CollectionContent<LoyaltyProgramSubscription> implements CollectionContentDelegate<LoyaltyProgramSubscription> {
	
	/**
	 * One template config is shared by every item and returned for every use case.
	 */
	private static final TemplateConfig<LoyaltyProgramSubscription> s_templateConfig = new TemplateConfig<>("LoyaltyProgram");

	private IndividualContact m_customer;
	private ActionBase m_actionBase;
	
	public N4CustomerLoyaltyContent(IndividualContact customer, ItemSize5 itemSize, ActionBase actionBase) {
		m_customer = customer;
		m_actionBase = actionBase;
		delegate = this;
		// The role is read once here; a customer without a role gets an empty collection and no
		// add action.
		CustomerRole role = m_customer.getCustomerRole();
		CollectionDisplayModeCards displayModeCards = new CollectionDisplayModeCards<>();
		displayModeCards.itemSize = itemSize;
		// Extra-large cards use a 3:1 ratio; every other size uses 16:9.
		displayModeCards.aspectRatio = ItemSize5.XL == itemSize ?  AspectRatio.RATIO_3_1 : AspectRatio.RATIO_16_9;
		displayModeCards.showAugmentationRow = N4Config.DEVELOPER_OPTIONS_ENABLED;		
		if (role != null) {
			InlineAddItemAction action = new InlineAddItemAction<>();
			action.label = I18N.translate("n4.applications.enforePOS.customer.profile.details.loyaltyContent.addAction.label");
			// Each add gesture gets a fresh edit action, so no selection state carries over
			// between attempts.
			action.editorProvider = () -> {
				return new LoyaltySelectionEditAction(role);
			};
			displayModeCards.inlineAddItemAction = action;
		}
		displayModes = new CollectionDisplayMode[] {
				displayModeCards
		};
		updateCollection(role);
	}
	
	/**
	 * Only subscriptions whose active flag is exactly TRUE are shown; false and null both hide the
	 * entry.
	 */
	private void updateCollection(CustomerRole role) {
		if (role != null)
			setCollection(role.getLoyaltyProgramSubscriptions().stream().filter(s -> Boolean.TRUE.equals(s.getActive())).collect(DataList.toDataList()));
		else
			setCollection(Collections.emptyList());
	}
	
	@Override
	public TemplateConfig<LoyaltyProgramSubscription> getTemplateConfigForItem(
			CollectionContent<LoyaltyProgramSubscription> collectionContent, LoyaltyProgramSubscription item,
			CollectionTemplateUseCase useCase) {
		return s_templateConfig;
	}
	
	/**
	 * The command runs only when the alert resolves with the "confirm" string; any other answer
	 * simply resolves null. On success the collection is refreshed from a freshly read role, not
	 * from the one captured in the constructor.
	 */
	private void unsubscribe(LoyaltyProgramSubscription item) {
		PopupAlert alert = PopupAlert.createWithMessage(I18N.translateWithParams("n4.applications.enforePOS.customer.profile.details.loyaltyContent.cancelMessage", 
				I18N.asParameterMap("customer", N4CoreHelper.nameFromDataObject(m_customer), "loyaltyProgram", N4CoreHelper.nameFromDataObject(item.getProgram()))), 
				PopupAlertActions.getActionsConfirmCancel());
		alert.present(m_actionBase)
		.then(s -> {
			if ("confirm".equals(s)) {
				return m_actionBase.asyncUI.execute(() -> {
					return CommandExecutor.executeCommand(m_customer.getUnsubscribeFromLoyaltyProgramCommand(item.getProgram()))
							.then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, v -> {
								updateCollection(m_customer.getCustomerRole());
								return null;
							}), Promise.emptyFailureHandler());
				}, null);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
		
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<LoyaltyProgramSubscription> content, LoyaltyProgramSubscription item) {
		// Only the program reference is taken from the draft item; the popup's controller performs
		// the actual issuing for the customer.
		IssueLoyaltyProgramSubscriptionAction action = new IssueLoyaltyProgramSubscriptionAction(m_customer, item.getProgram());
		return action.invokeAsContextPopup(m_actionBase.getNavigation().getTopLayer(), LayerSize.XS, true)
		.then(new N4UIActionPromiseSuccessHandler<Object, Void>(m_actionBase, o -> {
			updateCollection(m_customer.getCustomerRole());
			return null;
		}), new N4UIActionPromiseFailureHandler<Object>(m_actionBase, o -> {
			if (o == null) {
				// a failure without value still refreshes and resolves
				updateCollection(m_customer.getCustomerRole());
				o = Promise.when(null);
			}
			return o;
		}));	
	}
	
	@Override
	public ActionItem[] getContextMenu(CollectionContent<LoyaltyProgramSubscription> content, LoyaltyProgramSubscription item) {
		// Each card gets exactly one destructive action, labelled with the generic cancel text,
		// which leads to the confirmed unsubscribe.
		ActionItem action = new ActionItem();
		action.title = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		action.icon = "cancel";
		action.destructive = true;
		action.onTriggered.add(a -> {
			unsubscribe(item);
		});
		return new ActionItem[] {
				action
		};
	}

	/**
	 * An edit action with no editor UI of its own: setup pushes the program picker onto the top
	 * layer and returns at once. The action completes later through resolveOk or resolveCancel
	 * when the picker reports back. Its lifecycle hooks resolve immediately, and persist yields no
	 * state.
	 */
	private static class LoyaltySelectionEditAction extends EditAction<LoyaltyProgramSubscription, LoyaltyProgramSubscription> {

		private LoyaltyProgramSubscription m_value;
		/**
		 * Holds the customer's role, whose subscriptions the picker uses to exclude programs
		 * already chosen.
		 */
		private CustomerRole m_customer;
		
		private LoyaltySelectionEditAction(CustomerRole customer) {
			m_customer = customer;
			preferredLayerSize = LayerSize.S;
			preferredLayerWithDynamicHeight = true;
		}
		
		@Override
		public void setValue(LoyaltyProgramSubscription value) {
			m_value = value;
		}

		@Override
		public LoyaltyProgramSubscription getValue() {
			return m_value;
		}

		@Override
		public Promise<ActionBase, ?> setup() {
			getNavigation().getTopLayer().push(new LoyaltySelectionViewController(m_customer, result -> {
				// A cancelled result resolves the action as cancelled; any other result resolves
				// OK with the draft subscription the picker built.
				if (result.wasCanceled) {
					resolveCancel();
				} else {
					resolveOk(result.value);
				}
			}));
			return Promise.when(this);
		}

		@Override
		public Promise<Void, ?> dispose() {
			return Promise.when(null);
		}

		@Override
		public Promise<Void, ?> suspend() {
			return Promise.when(null);
		}

		@Override
		public Promise<ActionBase, ?> resume(ActionResult result) {
			return Promise.when(this);
		}

		@Override
		public Promise<SerializedActionState, ?> persist() {
			return Promise.when(null);
		}

		@Override
		public Promise<ActionBase, ?> restore(SerializedActionState state) {
			return Promise.when(this);
		}

		@Override
		public String getIdentifier() {
			return null;
		}

		@Override
		public String getOperationDescription() {
			return null;
		}
		
	}
	
	/**
	 * A popup action whose default controller issues a subscription of the given program to the
	 * given contact.
	 */
	private static class IssueLoyaltyProgramSubscriptionAction extends N4Action {

		private IndividualContact m_contact;
		private PDORef<LoyaltyProgram> m_program;
		
		private IssueLoyaltyProgramSubscriptionAction(IndividualContact contact, PDORef<LoyaltyProgram> program) {
			m_contact = contact;
			m_program = program;
		}
		
		
		@Override
		public UIController createDefaultController() {
			return new N4IssueLoyaltyProgramSubscriptionViewController(m_contact, m_program);
		}


		@Override
		public String getOperationDescription() {
			return null;
		}


		@Override
		public String getTitle() {
			// A fixed identifier-like string rather than a translated title.
			return "IssueLoyaltyProgramSubscriptionAction";
		}
		
	}
	
	/**
	 * Lists the selectable loyalty programs as cards and reports the user's pick through the
	 * completion handler. getContent reads the list that setup fills, so it relies on setup having
	 * resolved first; otherwise the options are null.
	 */
	private static class LoyaltySelectionViewController extends ContentViewController implements SectionSelectionDelegate<LoyaltyProgram, LoyaltyProgram> {

		private static final long serialVersionUID = -2551979339014238050L;
		
		private DataList<LoyaltyProgram> m_programs;
		private Consumer<ValueEditorResult<LoyaltyProgramSubscription>> m_completeHandler;
		private CustomerRole m_customer;
		private TemplateConfig<LoyaltyProgram> m_templateConfig;
		
		private LoyaltySelectionViewController(CustomerRole customer, Consumer<ValueEditorResult<LoyaltyProgramSubscription>> completeHandler) {
			m_completeHandler = completeHandler;
			m_customer = customer;
			m_templateConfig = new TemplateConfig<>("LoyaltyProgram");
			title = I18N.translate("n4.applications.enforePOS.customer.profile.details.loyaltyContent.selectionEditor.title");
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab activeContentTab) {	
			SectionSingleSelection<LoyaltyProgram, LoyaltyProgram> selection = new SectionSingleSelection<LoyaltyProgram, LoyaltyProgram>();
			selection.delegate = this;
			selection.options = m_programs;
			SelectionDisplayModeCards displayMode = new SelectionDisplayModeCards();
			displayMode.itemSize = ItemSize5.L;
			displayMode.aspectRatio = AspectRatio.RATIO_9_2; 
			selection.displayMode = displayMode;
			selection.onSelectionChanged.add((sec, sel, cause) -> {
				// Only changes caused by the user complete the picker; selection changes made in
				// code are ignored.
				if (UIEventCause.USER_INTERACTION == cause) {
					// The draft subscription is marked active and references the chosen program;
					// its other fields are left null.
					m_completeHandler.accept(new ValueEditorResult<>(false, new LoyaltyProgramSubscription(Boolean.TRUE, null, sel.getLoyaltyProgramDOReference(false), null)));
				}
			});
			SelectionSection section = new SelectionSection(Collections.singleton(selection));
			return new DetailContent(Collections.singleton(section));
		}

		@Override
		public Promise<Void, ?> setup() {
			// Fetches all active programs sorted by name, then drops null entries and programs the
			// role already actively subscribes to, compared by ID. For example, with an active
			// subscription to program A and an inactive one to B, B is offered again and A is not.
			LoyaltyProgramAllLoyaltyProgramsScope scope = new LoyaltyProgramAllLoyaltyProgramsScope();
			scope.conditionsStatusType = Collections.singletonList(LoyaltyProgramStatusType.ACTIVE);
			scope.addSort("name");
			return scope.createDataSource().fetchAll()
			.then(ds -> {
				Set<String> existing = m_customer.getLoyaltyProgramSubscriptions().stream()
				.filter(s -> Boolean.TRUE.equals(s.getActive()))
				.map(s -> s.getProgram().getID())
				.collect(Collectors.toSet());
				DataList<LoyaltyProgram> list = new DataList<>();
				// The count is read once before the loop, and long indexes match the data source's
				// item count type.
				for (long i = 0, count = ds.getNumberOfItems(); i < count; i++) {
					LoyaltyProgram program = ds.get(i);
					if (program != null && !existing.contains(program.getID()))
						list.push(program);
				}
				m_programs = list;
				return null;
			}, Promise.emptyFailureHandler());
		}

		@Override
		public Promise<LoyaltyProgram, ?> convertToValue(SectionSelection<LoyaltyProgram, LoyaltyProgram> selection, LoyaltyProgram option) {
			return Promise.when(option);
		}

		@Override
		public TemplateConfig<LoyaltyProgram> getTemplateConfigForOption(SectionSelection<LoyaltyProgram, LoyaltyProgram> selection, LoyaltyProgram item) {
			return m_templateConfig;
		}
		
		

	}

}
