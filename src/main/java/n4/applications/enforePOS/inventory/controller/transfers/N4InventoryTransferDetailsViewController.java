/*
 * Shows one transfer order as a header, a list of its root line items and a footer with cancel and
 * start buttons. The controller acts as delegate for the header, the item list and every inline
 * editor, so all callbacks come back to it and work on the shared m_orderCDO. setup adds the
 * footer and loads the order unless it is still transient. Adding an item goes through an inline
 * editor, then handleAddItem, which recalculates the order, fills in a delivery type if none is
 * set, and persists it. Deleting from the context menu removes the item and persists at once.
 */
package n4.applications.enforePOS.inventory.controller.transfers;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.businesscomponents.fields.N4EnumPickerDataSource;
import com.n4.framework.ui.resourcemodule.N4ResourceObjectPickerDelegate;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

/**
 * Serves as its own header delegate, collection delegate and inline-editor delegate, so the
 * framework calls back into the methods below for templates, validation, activation and additions.
 */
public class N4InventoryTransferDetailsViewController extends ContentViewController implements
	EditorDelegate<InlineValueEditor<LineItemCDO, LineItemCDO>, LineItemCDO>,
	HeaderDelegate<Header<OrderCDO>, OrderCDO>,
	CollectionContentDelegate<LineItemCDO>
{

	private static final long serialVersionUID = -7783301928895676193L;

	// resource picker delegate
	private N4ResourceObjectPickerDelegate<Object> m_resourcePickerDelegate;

	/**
	 * The order being shown; loading, adding, removing, calculating and persisting all go through
	 * this one object.
	 */
	private OrderCDO m_orderCDO;

	// ****************************************************
	// ************************************* CONSTRUCTORS
	// ****************************************************

	public N4InventoryTransferDetailsViewController(OrderCDO orderCDO)
	{
		// Must be assigned before updateHeader, because the header binds this object directly.
		m_orderCDO = orderCDO;
		updateHeader();

		// Each config is built once and returned for every header or item request, so all rows
		// share the same instance.
		m_headerTemplateConfig = new TemplateConfig<OrderCDO>("InventoryTransferHeader");
		m_itemTemplateConfig = new TemplateConfig<LineItemCDO>("InventoryTransferItemList");
	}

	private TemplateConfig<OrderCDO> m_headerTemplateConfig;
	private TemplateConfig<LineItemCDO> m_itemTemplateConfig;


	// ****************************************************
	// ************************************ HEADER METHODS
	// ****************************************************

	private void updateHeader()
	{
		Header<OrderCDO> orderHeader = new Header<>();
		orderHeader.size = HeaderSize.REGULAR;
		// Bound as a constant, so the header keeps showing the object passed to the constructor.
		orderHeader.value = Bindings.bindConstant(m_orderCDO);
		orderHeader.templateSize = TemplateSize.MEDIUM;
		// With this controller as delegate, the header gets its template through
		// getTemplateConfigForValue.
		orderHeader.delegate = this;

		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(orderHeader);
	}

	/**
	 * Builds a right-aligned toolbar holding a single date-time field shown over two lines.
	 */
	private static Toolbar createHeaderToolbar()
	{
		DateTimeInputField dateField = new DateTimeInputField();
		dateField.labelIcon = "calendar";
		dateField.displayMode = ValueDisplayMode.DOUBLE_LINE;
		// The main line and the second line use opposite NONE/SHORT style pairs, so the two lines
		// show different parts of the same value.
		dateField.format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.NONE, DateFormat.FORMAT.SHORT, null);
		dateField.secondLineFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);

		N4InputFieldComponent dateComponent = new N4InputFieldComponent();
		dateComponent.inputField = dateField;
		// The label is copied from the field, which sets no label above, so the component gets
		// whatever the field holds by default.
		dateComponent.label = dateField.label;
		dateComponent.icon = dateField.labelIcon;
		dateComponent.inputSize = ItemSize5.S;

		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
			new ToolbarComponentGroup(dateComponent) });
		toolbar.elementAlignment = LeftRightAlignment.RIGHT;

		return toolbar;
	}

	// ****************************************************
	// *********************************** FOOTER METHODS
	// ****************************************************

	private Toolbar createFooterToolbar()
	{
		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.applications.enforePOS.inventory.transfers.detailsViewController.toolbar.cancel.label");
		// Pops this controller off the UI stack and returns to the previous view; the order is not
		// persisted here.
		cancelAction.onTriggered.add((action) -> getUIStack().pop());

		TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
		cancelComponent.actions = new TextButtonAction[] { cancelAction };
		cancelComponent.actionSize = ItemSize3.L;


		TextButtonAction startAction = new TextButtonAction();
		startAction.label =
			I18N.translate("n4.applications.enforePOS.inventory.transfers.detailsViewController.toolbar.startTransfer.label");
		startAction.onTriggered.add((action) -> getUIStack().pop());
		startAction.setEnabled(false);
		startAction.type = ActionType.PRIMARY;

		TextButtonActionComponent startComponent = new TextButtonActionComponent();
		startComponent.actions = new TextButtonAction[] { startAction };
		startComponent.actionSize = ItemSize3.L;

		// The spacer between the two groups pushes cancel to one side and start to the other.
		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
			new ToolbarComponentGroup(cancelComponent),
			new ToolbarSpacer(),
			new ToolbarComponentGroup(startComponent) });

		return toolbar;
	}

	// ****************************************************
	// ********************************** CONTENT METHODS
	// ****************************************************


	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		CollectionContent<LineItemCDO> content = new CollectionContent<>();
		// Lists the order's root line items; with delegate set to this, activation, context menus,
		// templates and additions come back to this controller.
		content.setCollection(m_orderCDO.getRootLineItems());
		content.delegate = this;
		// Index 0 is used below for the inline add action, so this call must return at least one
		// display mode.
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes(ItemSize3.S);

		InlineAddItemAction<LineItemCDO> addAction = new InlineAddItemAction<>();
		addAction.label =
			I18N.translate("n4.applications.enforePOS.inventory.transfers.detailsViewController.content.inlineAddAction.label");
		// The provider runs on each inline add, so each add gets a fresh editor with a new blank
		// line item.
		addAction.editorProvider = () -> createInlineEditor(null);
		content.displayModes[0].inlineAddItemAction = addAction;

		return content;
	}

	/*
	 * Creates an inline editor for the given line item, or for a new one if none is given.
	 */
	private InlineValueEditor<LineItemCDO, LineItemCDO> createInlineEditor(LineItemCDO lineItemCDO)
	{
		InlineValueEditor<LineItemCDO, LineItemCDO> editor = new InlineValueEditor<>();
		// A blank line item is created so the bindings below always have a target.
		if (lineItemCDO == null)
		{
			lineItemCDO = new LineItemCDO();
		}
		editor.setValue(lineItemCDO);
		editor.delegate = this;

		ObjectInputField<Object> resourceField = new ObjectInputField<>();
		resourceField.label = I18N.translate(
			"n4.applications.enforePOS.inventory.transfers.detailsViewController.inlineEditor.field.resource.label");
		resourceField.prompt = I18N.translate(
			"n4.applications.enforePOS.inventory.transfers.detailsViewController.inlineEditor.field.resource.prompt");
		ObjectPicker<Object, Object> picker = new ObjectPicker<>();
		// The picker delegate is created lazily and shared by every editor this controller builds,
		// with services excluded from the choices.
		if (m_resourcePickerDelegate == null)
		{
			m_resourcePickerDelegate = new N4ResourceObjectPickerDelegate<>();
			m_resourcePickerDelegate.setAllowServices(false);
		}
		picker.delegate = m_resourcePickerDelegate;
		// If the item already has a resource on its persistent object, the field edits
		// pdo.resource and the picker returns references. Otherwise it binds to the CDO's resource
		// property and returns plain results. Because the delegate is shared, the editor created
		// last sets this flag for all of them.
		if ((lineItemCDO != null) && (lineItemCDO.getPdo().getResource() != null))
		{
			m_resourcePickerDelegate.setReferenceResult(true);
			resourceField.binding = Bindings.bidiBind(lineItemCDO, "pdo.resource");
		}
		else
		{
			m_resourcePickerDelegate.setReferenceResult(false);
			resourceField.binding = Bindings.bidiBind(lineItemCDO, "resource");
		}
		resourceField.picker = picker;

		QuantityInputField<UnitOfMeasure> quantityField = new QuantityInputField<>();
		quantityField.label = I18N.translate(
			"n4.applications.enforePOS.inventory.transfers.detailsViewController.inlineEditor.field.quantity.label");
		quantityField.binding = Bindings.bidiBind(lineItemCDO, "quantity");
		// Quantities entered without a unit are taken as pieces.
		quantityField.defaultUnit = UnitOfQuantity.PIECES;

		ElementInputField<ItemCondition> conditionField = new ElementInputField<>();
		conditionField.label = I18N.translate(
			"n4.applications.enforePOS.inventory.transfers.detailsViewController.inlineEditor.field.condition.label");
		conditionField.prompt = I18N.translate(
			"n4.applications.enforePOS.inventory.transfers.detailsViewController.inlineEditor.field.condition.prompt");
		conditionField.binding = Bindings.bidiBind(lineItemCDO, "condition");
		// Offers every ItemCondition value as a flat list.
		conditionField.inputConfiguration =
			new SelectionInputConfiguration<>(
				new FlatSelectionInputMethod(
					new N4EnumPickerDataSource(ItemCondition.values()),
					FlatSelectionInputDisplayMode.LIST));

		editor.fields = new InputField[] { resourceField, quantityField, conditionField };

		return editor;
	}


	// ****************************************************
	// ************************ EDITOR DELEGATE IMPLEMENTATION
	// ****************************************************

	@Override
	public boolean canConfirm(InlineValueEditor<LineItemCDO, LineItemCDO> editor)
	{
		// Confirm stays unavailable while the editor has no value or the item reports itself as
		// not valid.
		LineItemCDO lineItemCDO = editor.getValue();
		return (lineItemCDO != null) && lineItemCDO.isValidItem();
	}

	@Override
	public Promise<LineItemCDO, ?> confirm(InlineValueEditor<LineItemCDO, LineItemCDO> editor)
	{
		// Resolves at once with null and makes no change to the order.
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> cancel(InlineValueEditor<LineItemCDO, LineItemCDO> editor)
	{
		// Resolves at once and leaves the order untouched.
		return Promise.when(null);
	}

	// ****************************************************
	// ************************************* CONTROLLER METHODS
	// ****************************************************

	@Override
	public Promise<Void, ?> setup()
	{
		// The footer is added before the transient check, so it appears whether or not a load
		// follows.
		getFooterArea().addToolbar(createFooterToolbar());

		// A transient order has not been persisted yet, so there is nothing to load and setup
		// finishes at once.
		if (ObjectState.TRANSIENT == m_orderCDO.getPdo().getObjectState())
		{
			return Promise.when(null);
		}

		// Loads the order and passes both outcomes through the library's empty handlers, so the
		// caller gets a Void promise.
		return m_orderCDO
			.cmdLoadOrder()
			.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}


	/*
	 * Returns the inventory transfer header configuration.
	 *
	 * @see com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate#getTemplateConfigForValue(com.n4.framework.ui_api.ui.headerandfooter.header.Header, java.lang.Object)
	 */
	@Override
	public TemplateConfig<OrderCDO> getTemplateConfigForValue(Header<OrderCDO> header, OrderCDO value)
	{
		// Returns the same config whatever header or value is passed.
		return m_headerTemplateConfig;
	}

	@Override
	public void handleItemActivation(CollectionContent<LineItemCDO> content, LineItemCDO lineItem)
	{
		// Opens the same editor used for adding, now bound to the existing item, so an item with a
		// resource edits pdo.resource.
		InlineValueEditor<LineItemCDO, LineItemCDO> editor = createInlineEditor(lineItem);
		content.presentEditorForItem(editor, lineItem);
	}

	/*
	 * Returns a context menu for the item.
	 *
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#getContextMenu(com.n4.framework.ui_api.ui.collections.content.CollectionContent, java.lang.Object)
	 */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<LineItemCDO> content, LineItemCDO lineItem)
	{
		ActionItem trashAction = new ActionItem();
		trashAction.title =
			I18N.translate("n4.applications.enforePOS.inventory.transfers.detailsViewController.content.contextMenu.trashAction.title");
		trashAction.icon = "delete";
		trashAction.destructive = true;
		// Removes the item and starts a persist straight away; the promise from cmdPersist is not
		// awaited.
		trashAction.onTriggered.add((a) -> {
			m_orderCDO.removeLineItem(lineItem);
			m_orderCDO.cmdPersist();
		});

		return new ActionItem[] { trashAction };
	}

	/*
	 * Returns the item template config, the same for every use case.
	 *
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#getTemplateConfigForItem(com.n4.framework.ui_api.ui.collections.content.CollectionContent, java.lang.Object, com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase)
	 */
	@Override
	public TemplateConfig<LineItemCDO> getTemplateConfigForItem(
		CollectionContent<LineItemCDO> content,
		LineItemCDO lineItem,
		CollectionTemplateUseCase useCase)
	{
		return m_itemTemplateConfig;
	}

	/*
	 * Adds a line item, recalculates the order and persists it.
	 *
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#handleAddItem(com.n4.framework.ui_api.ui.collections.content.CollectionContent, java.lang.Object)
	 */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> content, LineItemCDO lineItem)
	{
		OrderCDO orderCDO = m_orderCDO;
		// The item is added before the calculation so the recalculated order includes it.
		orderCDO.addLineItem(lineItem);

		// Calculation runs first (with a null argument), then the delivery type is filled in, then
		// the order is persisted. If the calculation fails, the failure handler runs and no
		// persist is started.
		return orderCDO.cmdCalculateOrder(null).then((v) -> {
			// An existing delivery type is kept; SHIPMENT is only applied when none is set.
			if (orderCDO.getPdo().getDeliveryType() == null)
			{
				orderCDO.getPdo().setDeliveryType(DeliveryType.SHIPMENT);
			}
			return orderCDO.cmdPersist().then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/*
	 * Always return true
	 *
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#canActivateItem(com.n4.framework.ui_api.ui.collections.content.CollectionContent, java.lang.Object)
	 */
	@Override
	public boolean canActivateItem(CollectionContent<LineItemCDO> content, LineItemCDO lineItem)
	{
		// Because this returns true, activating any row leads to handleItemActivation and an
		// editor for that item.
		return true;
	}

	private void scanBarcodeAction()
	{

	}

}
