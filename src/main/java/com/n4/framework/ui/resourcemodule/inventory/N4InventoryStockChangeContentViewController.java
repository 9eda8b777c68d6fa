/*
 * Builds a screen for editing one StockChange for an inventory edit. It starts from the CDO's
 * mode, location and condition, then lets the user pick a target location and condition, or a
 * reason, depending on the change's intent. The constructor prepares the change. setup() builds
 * the header and footer, and for location or condition changes it loads the permitted storage
 * locations that getContent() later offers. Confirming hands the same StockChange object to the
 * completion handler and pops the UI stack. For a reconciliation, confirming may first rewrite it
 * into an add or remove of the difference; cancelling only pops.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.StockChange;
import com.n4.framework.metacompany.resources.StockChangeIntent;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.StockItem;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.businesscomponents.delegates.N4InventoryModificationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

final class N4InventoryStockChangeContentViewController extends ContentViewController implements HeaderDelegate<Header<StockChange>, StockChange> {

	private static final long serialVersionUID = -516964519222503642L;
	/**
	 * Shared by every header of this controller; getTemplateConfigForValue returns it whatever the
	 * value.
	 */
	private static final TemplateConfig<StockChange> TEMPLATE_ID_RECONCILING_HEADER = new TemplateConfig<StockChange>("ReconcilingHeader");
	/**
	 * Decides in getContent whether a location selection is offered at all; only INVENTORY mode
	 * does so.
	 */
	private N4InventoryManagmentMode m_qbrMode;
	private N4InventorySetInventoryCDO m_cdo;
	private TextButtonAction m_confirmButton;
	private StockChange m_stockChange;
	private Consumer<StockChange> m_completionHandler;
	/**
	 * Target count entered by the user. For reconciliation it is compared with the current stock
	 * in getContent to choose the reason options and the overwrite delta.
	 */
	private long m_newValue;
	/**
	 * Absolute difference between new value and current stock. It is set only by getContent for a
	 * reconciliation whose stock differs; it stays null otherwise.
	 */
	private Long m_overwriteValue;
	/**
	 * STOCK_ADDED or STOCK_REMOVED, paired with m_overwriteValue; onConfirm swaps it in for
	 * STOCK_RECONCILIATION.
	 */
	private StockChangeIntent m_overwriteIntent;
	/**
	 * Filled asynchronously by setup() for location and condition changes only; it stays null if
	 * the fetch fails or is skipped, which getContent tolerates.
	 */
	private List<StorageLocation> m_allAllowedStorageLocations;

	/**
	 * The StockChange is built and initialised here so that setup(), the header and getContent all
	 * share one instance from the start.
	 */
	public N4InventoryStockChangeContentViewController(N4InventorySetInventoryCDO cdo, long newValue) {
		super();
		m_cdo = cdo;
		m_qbrMode = cdo.getQbrMode();
		m_newValue = newValue;
		m_stockChange = new StockChange();
		initStockChange(m_stockChange);
		// Observation is switched on before any binding is attached to the change in setup() or
		// getContent().
		m_stockChange.observe(true);
		setTitle(N4InventoryModificationMode.getLabelForInventoryModificationMode(m_cdo.getMode()));
	}

	public void setCompletionHandler(Consumer<StockChange> handler) {
		m_completionHandler = handler;
	}

	/**
	 * Derives the intent from the CDO's calculator mode and fills source and target with the CDO's
	 * current location and condition. Only location and condition changes get a source, so the
	 * target can be edited while the source keeps the original place; for any other intent the
	 * source is set to null.
	 */
	public static final void initStockChange(N4InventorySetInventoryCDO cdo, StockChange change) {
		StockChangeIntent intent = N4InventoryModificationMode.getStockChangeIndentForCalculatorModificationType(cdo.getMode());
		change.setIntent(intent);
		StockItem target = new StockItem();
		StockItem source = null;
		if ((intent == StockChangeIntent.LOCATION_CHANGE || intent == StockChangeIntent.CONDITION_CHANGE)) {
			source = new StockItem();
			source.setLocation(cdo.getLocation().getDOReference(false));
			source.setCondition(cdo.getCondition());
		}
		// The target defaults to the current location and condition; later selections in
		// getContent overwrite these through the "target.location" and "target.condition"
		// bindings.
		target.setLocation(cdo.getLocation().getDOReference(false));
		target.setCondition(cdo.getCondition());
		change.setSource(source);
		change.setTarget(target);
	}

	/**
	 * Instance shortcut that applies this controller's CDO to the given change.
	 */
	public void initStockChange(StockChange change) {
		initStockChange(m_cdo, change);
	}

	/**
	 * The header is bound to the constant m_stockChange and uses this controller as its delegate,
	 * which picks the reconciling template.
	 */
	private void createHeaer() {
		Header<StockChange> header = new Header<StockChange>();
		header.value = Bindings.bindConstant(m_stockChange);
		header.delegate = this;
		header.size = HeaderSize.FLEXIBLE;
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);
	}

	private void createFooterToolbar() {
		FooterArea footerArea = getFooterArea();

		m_confirmButton = new TextButtonAction();
		m_confirmButton.label = ConfirmActionLabel.CONFIRM.getLocalizedString();
		m_confirmButton.type = ActionType.PRIMARY;
		// For location and condition changes the target is already valid (it defaults to the
		// current values), so confirm starts enabled. For reason-based intents it stays disabled
		// until a reason is chosen in the selection handler.
		StockChangeIntent stockChangeIntent = m_stockChange.getIntent();
		if(!(stockChangeIntent == StockChangeIntent.LOCATION_CHANGE || stockChangeIntent == StockChangeIntent.CONDITION_CHANGE)) {
			m_confirmButton.setEnabled(false);
		}

		m_confirmButton.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

			@Override
			public void onEvent(GenericActionBase action) {
				onConfirm();
			}
		});

		TextButtonActionComponent confirmActionComponent = new TextButtonActionComponent();
		confirmActionComponent.actions = new TextButtonAction[] {m_confirmButton};
		confirmActionComponent.actionSize = ItemSize3.L;
		confirmActionComponent.size = ComponentSize.CONTENT;

		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = CancelActionLabel.CANCEL.getLocalizedString();
		cancelAction.type = ActionType.NORMAL;
		cancelAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

			@Override
			public void onEvent(GenericActionBase action) {
				// Cancel only pops the screen; the completion handler is not called.
				getUIStack().pop();
			}
		});

		TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();
		cancelActionComponent.actions = new TextButtonAction[] {cancelAction};
		cancelActionComponent.actionSize = ItemSize3.L;
		cancelActionComponent.size = ComponentSize.CONTENT;

		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
				new ToolbarComponentGroup(cancelActionComponent),
				new ToolbarSpacer(),
				new ToolbarComponentGroup(confirmActionComponent)});
		footerArea.addToolbar(toolbar);
	}

	/**
	 * Called from the confirm button and from the reason selection handlers; it needs
	 * m_confirmButton to have been built first.
	 */
	private void onConfirm() {
		if (m_completionHandler != null) {
			// A reconciliation is turned into a plain add or remove of the delta only when
			// getContent computed one and the reason is not INITIAL_COUNT. Example: stock 10 and
			// new value 14 give count 4 with STOCK_ADDED; with INITIAL_COUNT the intent stays
			// STOCK_RECONCILIATION.
			if( m_stockChange.getIntent() == StockChangeIntent.STOCK_RECONCILIATION && m_overwriteIntent != null && m_overwriteValue != null && m_stockChange.getReason() != StockChangeReason.INITIAL_COUNT) {
				m_stockChange.setCount(m_overwriteValue);
				m_stockChange.setIntent(m_overwriteIntent);
			}
			m_completionHandler.accept(m_stockChange);
		}
		// The screen is popped even when no completion handler was set.
		getUIStack().pop();
	}

	@Override
	public Promise<Void, ?> setup() {
		createHeaer();
		createFooterToolbar();
		StockChangeIntent intent = m_stockChange.getIntent();
		// Only location and condition changes need the storage location list, so other intents
		// finish setup with an already resolved promise.
		if(StockChangeIntent.LOCATION_CHANGE != intent && StockChangeIntent.CONDITION_CHANGE != intent) {
			return Promise.when(null);
		}
		StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();
		PDORef<IndividualContact> staff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
		// The scope is narrowed to the staff member's additional service locations only when the
		// current staff object exists, the staff role is active, the role has at least one such
		// location, and the staff member is not an owner. In every other case the scope keeps its
		// default targets.
		if(staff.getObject() != null) {
			StaffRole staffRole = staff.getObject().getStaffRole();
			if (staffRole != null && Boolean.TRUE.equals(staffRole.getIsActiveStaff())
					&& staffRole.getAdditionalServiceLocations().size() != 0) {
				if(!Boolean.TRUE.equals(staff.getObject().getOwnerRole())) {
					scope.targetsServiceLocation = staffRole.getAdditionalServiceLocations().stream()
							.collect(Collectors.toList());
				}
			}
		}
		DataSource<StorageLocation> dataSource = scope.createDataSource();

		// Null entries are skipped while copying into a fresh list. The empty failure handler
		// leaves m_allAllowedStorageLocations null, which in turn hides the location selection.
		return dataSource.fetchAll().then(t -> {
			m_allAllowedStorageLocations = new ArrayList<>();
			// Indices are longs because getNumberOfItems returns the count used directly as the
			// loop bound.
			for (long i = 0, l = t.getNumberOfItems(); i < l; i++) {
				StorageLocation v = t.get(i);
				if (v != null) {
					m_allAllowedStorageLocations.add(v);
				}
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public TemplateConfig<StockChange> getTemplateConfigForValue(Header<StockChange> header, StockChange stockChange) {
		return TEMPLATE_ID_RECONCILING_HEADER;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab currentTab) {
		DetailContent content = new DetailContent();

		StockChangeIntent intent = m_stockChange.getIntent();
		if(intent == StockChangeIntent.LOCATION_CHANGE || intent == StockChangeIntent.CONDITION_CHANGE) {
			List<StorageLocation> selectableLocations;
			// Outside INVENTORY mode no location selection is built, and only the condition can be
			// changed.
			if(m_qbrMode == N4InventoryManagmentMode.INVENTORY) {
				selectableLocations = m_allAllowedStorageLocations;
			}else {
				selectableLocations = null;
			}
			DataList<ItemCondition> selectableConditions = m_cdo.getSelectableConditions();

			// With one location or none there is nothing to choose, so the section is left out and
			// the target keeps the CDO's location.
			if (selectableLocations != null && selectableLocations.size() > 1) {

				SectionSingleSelection<PDORef<StorageLocation>, StorageLocation> selection = new SectionSingleSelection<PDORef<StorageLocation>, StorageLocation>();
				selection.title = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.reconciliation.flow.reconcile.selectionTitle.location");
				selection.options = selectableLocations;
				// The bound value is a PDORef while the options are StorageLocation objects.
				// convertToValue maps a picked option to its reference, and doesOptionMatchValue
				// compares a reference with an option loosely so the current target shows as
				// selected.
				selection.binding = Bindings.bidiBind(m_stockChange, "target.location");
				selection.delegate = new SectionSelectionDelegate<PDORef<StorageLocation>, StorageLocation>() {

					@Override
					public boolean doesOptionMatchValue(
							SectionSelection<PDORef<StorageLocation>, StorageLocation> selection,
							StorageLocation option, PDORef<StorageLocation> value) {
						return CompareHelper.looseEqualsDOOrRef(value, option);
					}

					@Override
					public Promise<PDORef<StorageLocation>, ?> convertToValue(
							SectionSelection<PDORef<StorageLocation>, StorageLocation> selection,
							StorageLocation label) {
						return Promise.when(label.getDOReference(false));
					}
				};
				SelectionDisplayModeButtons selectionDisplayModeButtons = new SelectionDisplayModeButtons();
				selectionDisplayModeButtons.displayMode = SelectionButtonDisplayMode.LABEL_ONLY;
				selection.displayMode = selectionDisplayModeButtons;

				SelectionSection section = new SelectionSection();
				section.addSelection(selection);
				content.addSection(section);
			}

			// As with locations, the condition section appears only when at least two conditions
			// can be chosen.
			if (selectableConditions.size() > 1) {
				SectionSingleSelection<ItemCondition, ItemCondition> selection = new SectionSingleSelection<ItemCondition, ItemCondition>();
				selection.title = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.reconciliation.flow.reconcile.selectionTitle.condition");
				selection.options = selectableConditions;
				selection.binding = Bindings.bidiBind(m_stockChange, "target.condition");
				selection.delegate = new SectionSelectionDelegate<ItemCondition, ItemCondition>() {

					@Override
					public Promise<ItemCondition, ?> convertToValue(SectionSelection<ItemCondition, ItemCondition> selection,
							ItemCondition label) {
						return Promise.when(label);
					}

					@Override
					public String getIconForOption(SectionSelection<ItemCondition, ItemCondition> selection,
							ItemCondition option) {
						// Each condition button shows an icon next to its label, using the
						// ICON_AND_LABEL mode set below.
						return N4IconHelper.getIconForItemCondition(option);
					}
				};
				SelectionDisplayModeButtons selectionDisplayModeButtons = new SelectionDisplayModeButtons();
				selectionDisplayModeButtons.displayMode = SelectionButtonDisplayMode.ICON_AND_LABEL;
				selection.displayMode = selectionDisplayModeButtons;

				SelectionSection section = new SelectionSection();
				section.addSelection(selection);
				content.addSection(section);
			}

		}else {

			// Intents other than location or condition change pick a reason instead, and the
			// option list depends on the intent.
			SectionSingleSelection<StockChangeReason, StockChangeReason> selection = new SectionSingleSelection<StockChangeReason, StockChangeReason>();
			selection.title = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.reconciliation.flow.reconcile.selectionTitle.reason");

			List<StockChangeReason> options;
			if(intent == StockChangeIntent.STOCK_ADDED) {
				options = Arrays.asList(
						StockChangeReason.PURCHASE,
						StockChangeReason.SALES_RETURN,
						StockChangeReason.CORRECTION,
						StockChangeReason.CUSTOM);
			}else if(intent == StockChangeIntent.STOCK_REMOVED) {
				options = Arrays.asList(
						StockChangeReason.STOLEN,
						StockChangeReason.BROKEN,
						StockChangeReason.OUTDATED,
						StockChangeReason.INTERNAL_USE,
						StockChangeReason.PRIVATE_USE,
						StockChangeReason.DONATED,
						StockChangeReason.SALE,
						StockChangeReason.PURCHASE_RETURN,
						StockChangeReason.USED_AS_RAW_MATERIAL,
						StockChangeReason.CORRECTION,
						StockChangeReason.CUSTOM
						);
			}else {
				// Current stock for the target item. A negative value, or one equal to the new
				// value, leaves no difference to book, so only INITIAL_COUNT is offered and no
				// overwrite delta is recorded.
				long inStock = m_cdo.getCurrentValue(m_stockChange.getTarget());
				if(inStock < 0 || inStock == m_newValue) {
					options = Arrays.asList(
							StockChangeReason.INITIAL_COUNT
							);
				}else if(m_newValue > inStock){
					m_overwriteValue = m_newValue - inStock;
					m_overwriteIntent = StockChangeIntent.STOCK_ADDED;
					options = Arrays.asList(
							StockChangeReason.INITIAL_COUNT,
							StockChangeReason.PURCHASE,
							StockChangeReason.SALES_RETURN,
							StockChangeReason.CORRECTION,
							StockChangeReason.CUSTOM
							);
				}else {
					m_overwriteValue = inStock - m_newValue;
					m_overwriteIntent = StockChangeIntent.STOCK_REMOVED;
					options = Arrays.asList(
							StockChangeReason.INITIAL_COUNT,
							StockChangeReason.STOLEN,
							StockChangeReason.BROKEN,
							StockChangeReason.OUTDATED,
							StockChangeReason.INTERNAL_USE,
							StockChangeReason.PRIVATE_USE,
							StockChangeReason.DONATED,
							StockChangeReason.SALE,
							StockChangeReason.PURCHASE_RETURN,
							StockChangeReason.USED_AS_RAW_MATERIAL,
							StockChangeReason.CORRECTION,
							StockChangeReason.CUSTOM
							);
				}
			}

			selection.options = options;
			// The chosen reason is written straight into the StockChange that onConfirm passes on.
			selection.binding = Bindings.bidiBind(m_stockChange, "reason");
			selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<StockChangeReason,StockChangeReason>, StockChangeReason, UIEventCause>() {

				@Override
				public void onEvent(SectionSingleSelection<StockChangeReason, StockChangeReason> handler, StockChangeReason reason,
						UIEventCause cause) {
					// Confirm is enabled exactly while a reason is selected. A selection made by
					// the user, rather than a programmatic one, confirms at once, so tapping a
					// reason finishes the flow.
					m_confirmButton.setEnabled(reason != null);
					if(cause == UIEventCause.USER_INTERACTION && m_confirmButton.isEnabled()) {
						onConfirm();
					}
				}
			});

			selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<StockChangeReason,StockChangeReason>, StockChangeReason>() {

				@Override
				public void onEvent(SectionSingleSelection<StockChangeReason, StockChangeReason> handler, StockChangeReason reason) {
					// An explicit confirmation of the selection also completes the flow, but only
					// once a reason has enabled the button.
					if(m_confirmButton.isEnabled()) {
						onConfirm();
					}
				}
			});
			selection.delegate = new SectionSelectionDelegate<StockChangeReason, StockChangeReason>() {

				@Override
				public String getButtonLabelForOption(SectionSelection<StockChangeReason, StockChangeReason> selection, StockChangeReason changeReason) {
					// Once a custom reason text has been entered, the CUSTOM button shows that
					// text instead of the generic localized label.
					if(changeReason == StockChangeReason.CUSTOM) {
						String customReason = m_stockChange.getCustomReason();
						if(!StringHelper.isEmpty(customReason)) {
							return customReason;
						}
					}
					return changeReason.getLocalizedString();
				}

				@Override
				public Promise<StockChangeReason, ?> convertToValue(SectionSelection<StockChangeReason, StockChangeReason> selection, StockChangeReason label) {
					return Promise.when(label);
				}

			};

			selection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<StockChangeReason,StockChangeReason>, StockChangeReason>() {

				@Override
				public OptionCustomizationState getCustomizationStateForOption(SectionSelection<StockChangeReason,StockChangeReason> selection, StockChangeReason changeReason) {
					// Only CUSTOM can be customized. It reports CUSTOMIZED once text exists, so
					// the selection can show that the option already carries user input.
					if(changeReason == StockChangeReason.CUSTOM) {
						if(!StringHelper.isEmpty(m_stockChange.getCustomReason())) {
							return OptionCustomizationState.CUSTOMIZED;
						}
						return OptionCustomizationState.CUSTOMIZABLE;
					}
					return OptionCustomizationState.NOT_CUSTOMIZABLE;
				}

				@Override
				public ValueEditor<?, StockChangeReason> getCustomizationEditorForOption(SectionSelection<StockChangeReason, StockChangeReason> selection, StockChangeReason option) {
					// The popup edits m_stockChange itself: its text field is bound to the editor
					// value's customReason, so the entered text lands on the shared change.
					PopupFieldEditor<StockChange, StockChangeReason> editor = new PopupFieldEditor<StockChange, StockChangeReason>();
					TextInputField inputField = new TextInputField();
					inputField.label = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.reconciliation.flow.reconcile.customreason.label");
					inputField.binding = Bindings.bidiBind(editor, "value.customReason");
					editor.field = inputField;
					editor.setValue(m_stockChange);
					editor.delegate = new EditorDelegate<PopupFieldEditor<StockChange,StockChangeReason>, StockChangeReason>() {
						@Override
						public Promise<StockChangeReason, ?> confirm(PopupFieldEditor<StockChange, StockChangeReason> editor) {
							StockChange stockChange = editor.getValue();
							if(stockChange != null) {
								// An empty custom reason rejects confirmation with a localized
								// message. When a text is present, or the editor has no value, the
								// promise resolves to CUSTOM as the selected reason.
								if(StringHelper.isEmpty(stockChange.getCustomReason())) {
									return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.reconciliation.flow.reconcile.customreason.required")));
								}
							}
							return Promise.when(StockChangeReason.CUSTOM);
						}

						@Override
						public Promise<Void, ?> cancel(PopupFieldEditor<StockChange, StockChangeReason> editor) {
							return Promise.when(null);
						}

						@Override
						public boolean canConfirm(PopupFieldEditor<StockChange, StockChangeReason> editor) {
							// Confirm is always allowed in the popup; emptiness is checked in
							// confirm() instead, so the user gets the required-text message.
							return true;
						}
					};
					return editor;
				}

			};

			SelectionDisplayModeButtons selectionDisplayModeButtons = new SelectionDisplayModeButtons();
			// Reasons are shown as text only, unlike the conditions, which also carry icons.
			selectionDisplayModeButtons.displayMode = SelectionButtonDisplayMode.LABEL_ONLY;
			selection.displayMode = selectionDisplayModeButtons;

			SelectionSection section = new SelectionSection();
			section.addSelection(selection);
			content.addSection(section);
		}
		return content;
	}
}
