/*
 * Shows one supplier's purchasing smart list as an editable collection. It has a header describing
 * the list, a footer button that turns the list into a purchase order, and an inline add row.
 * setup builds the header and footer, then fetches the supplier to set a marketplace flag. The add
 * editor reads that flag each time it opens, to choose between supplier catalog entries and local
 * sales items. Each list element holds a purchasing list element serialized to a JSON string;
 * adding or activating an item opens a popup editor, and its confirmed result is serialized again
 * and written back through a list command run via asyncUI.
 */
package n4.applications.enforePOS.inventory.controller.supplier.lists;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.lang.DataList;
import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.jobs.purchasing.AbstractPurchasingListElement;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.inventory.controller.supplier.catalog.N4SupplierCatalogPickerInputField;
import n4.applications.enforePOS.register.controller.N4RegisterSalesItemPickerInputField;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Acts as both the content view controller and the delegate of its own collection content, so the
 * collection callbacks below all work on m_list.
 */
public class N4SupplierPurchasingListViewController extends ContentViewController implements CollectionContentDelegate<SmartListElement> {

	private static final long serialVersionUID = 8040402082185183590L;

	/**
	 * Only stores references. The title is read from the list name once, here, and is not updated
	 * by this class afterwards.
	 */
	public N4SupplierPurchasingListViewController(SmartList list, PDORef<? extends ContactBase> supplierRef, N4ApplicationData appData, N4RegisterData data) {
		m_list = list;
		m_supplierRef = supplierRef;
		m_appData = appData;
		m_data = data;

		title = m_list.getName();
	}

	/**
	 * Stays false until the supplier fetch in setup resolves with a role flagged as marketplace
	 * supplier, so an add editor opened before that offers the sales item picker.
	 */
	private boolean m_isMarketplaceSupplier;
	/**
	 * Replaced with a fresh holder every time the inline add editor is created; the editor
	 * delegate reads this field, so it always reflects the most recently opened editor.
	 */
	ResourceOrCatalogEntry m_resourceOrCatalogEntry;

	private final SmartList m_list;
	final PDORef<? extends ContactBase> m_supplierRef;
	private final N4ApplicationData m_appData;
	private final N4RegisterData m_data;

	/**
	 * Header and footer are built synchronously; the returned promise completes only after the
	 * supplier has been fetched and the marketplace flag set.
	 */
	@Override
	public Promise<Void, ?> setup() {
		setupHeader();
		setupFooterToolbar();

		return m_supplierRef.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, supplier -> {
			// A supplier that is not a ContactBase, or has no supplier role, leaves the flag
			// false.
			if (supplier instanceof ContactBase) {
				ContactBase contactBase = (ContactBase) supplier;
				SupplierRole supplierRole = contactBase.getSupplierRole();
				// Boolean.TRUE.equals treats a null marketplace flag as false.
				m_isMarketplaceSupplier = supplierRole != null && Boolean.TRUE.equals(supplierRole.getIsMarketplaceSupplier());
			}
			return Promise.success(null);
		}), Promise.emptyFailureHandler());
	}

	private void setupFooterToolbar() {
		//--- Toolbar with create-purchase-order button in footer ---
		TextButtonAction action = new TextButtonAction();
		action.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.list.headerAction.createPurchaseOrder.title");
		action.type = ActionType.PRIMARY;
		// getAction() is evaluated when the button is pressed, and the purchase order creation
		// runs through asyncUI with the translated progress text.
		action.onTriggered.add(a -> asyncUI.execute(() -> N4PurchasingListHelper.createPurchaseOrderFromList(m_list, m_supplierRef, getAction(), m_data, m_appData),
				I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.list.headerAction.createPurchaseOrder.progressInfo")));

		TextButtonActionComponent component = new TextButtonActionComponent();
		component.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
		component.actionSize = ItemSize3.L;
		component.actions = new TextButtonAction[] { action };

		// The spacer comes first in the toolbar, ahead of the group holding the single button.
		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] { new ToolbarSpacer(), new ToolbarComponentGroup(new AbstractToolbarComponent[] { component }) });
		this.getFooterArea().addToolbar(toolbar);
	}

	private void setupHeader() {

		ActionItem item = new ActionItem();
		item.icon = "edit";
		item.title = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.list.headerAction.editIdentity.title");
		// The editor receives m_list itself, so identity edits act on the same list this view
		// shows.
		item.onTriggered.add(i -> {
			N4SupplierPurchasingListIdentityEditor editor = new N4SupplierPurchasingListIdentityEditor(m_list);
			this.getAction().getNavigation().presentValueEditor(editor);
		});

		// The header value is a constant binding to m_list, and the template below derives every
		// line from that list.
		Header<SmartList> header = new Header<>();
		header.delegate = new HeaderDelegate<Header<SmartList>, SmartList>() {
			@Override
			public TemplateConfig<SmartList> getTemplateConfigForValue(Header<SmartList> header, SmartList value) {
				TripleLineWithIdentityImageTemplateValue v = new TripleLineWithIdentityImageTemplateValue();
				v.setIdentityIcon("inventorylist");
				v.setPrimaryInfo(value.getName());
				// The item count comes from the list KPI rather than from counting the elements
				// here.
				v.setPrimaryValue(I18N.translateWithParams("n4.applications.enforePOS.inventory.purchaseLists.list.template.itemCount", I18N.asParameterMap("count", value.getKpi().getCountElements())));
				final DateTime createdOn = value.getCreatedOn();
				if (createdOn != null) {
					v.setSecondaryInfo(FormatHelper.formatShortDateTimeNoTime(createdOn));
				}
				final PDORef<User> createdByPDORef = value.getCreatedBy();
				final DORef createdByDORef = value.getCreatedByUserRep();
				// The createdBy reference wins; the user representation is used only when
				// createdBy is null or yields no name. Example: createdBy null and a user rep set
				// gives the user rep's name.
				if (createdByPDORef != null) {
					v.setAdditionalInfo(N4CoreHelper.nameFromDataObject(createdByPDORef));
				}
				if (createdByDORef != null && v.getAdditionalInfo() == null) {
					v.setAdditionalInfo(N4CoreHelper.nameFromDataObject(createdByDORef));
				}
				return new TemplateConfig<>(v);
			}
		};
		header.value = Bindings.bindConstant(m_list);
		header.customAction = item;

		getHeaderArea().setStyle(HeaderStyle.ACTIVE);
		getHeaderArea().setHeader(header);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {

		InlineAddItemAction action = new InlineAddItemAction();
		action.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.list.inlineAddAction.label");
		// After a confirm the inline editor closes instead of reopening, so each add needs a new
		// open.
		action.reopenEditorOnConfirm = false;
		action.editorProvider = () -> {

			// A new holder per editor keeps a previous selection from carrying into the next add.
			m_resourceOrCatalogEntry = new ResourceOrCatalogEntry();

			ObjectInputField field;

			if(m_isMarketplaceSupplier) {
				N4SupplierCatalogPickerInputField catalogEntryPickerInputField = N4SupplierCatalogPickerInputField.createPickerForEntries(m_supplierRef);
				// The picker writes the chosen entry into the holder's catalogEntry property,
				// which confirm reads back with getCatalogEntry.
				catalogEntryPickerInputField.binding = Bindings.bidiBind(m_resourceOrCatalogEntry, "catalogEntry");
				field = catalogEntryPickerInputField;
			} else {
				final N4RegisterSalesItemPickerInputField salesItemPickerInputField = new N4RegisterSalesItemPickerInputField();
				salesItemPickerInputField.binding = Bindings.bidiBind(m_resourceOrCatalogEntry, "resource");
				salesItemPickerInputField.setAllowSalesItems(true);
				salesItemPickerInputField.setAllowRawMaterials(true);
				salesItemPickerInputField.setAllowServices(false);
				// Limits pickable sales items to products and commodities, on top of the raw
				// material and no-service settings above.
				salesItemPickerInputField.setRestrictedSaleItemsTypes(Arrays.asList(new QuantityBasedResourceType[] { QuantityBasedResourceType.PRODUCT, QuantityBasedResourceType.COMMODITY }));
				salesItemPickerInputField.setPurchaseContext(true);
				field = salesItemPickerInputField;
			}

			InlineFieldEditor<ResourceOrCatalogEntry, SmartListElement> editor = new InlineFieldEditor<>();

			// the editor's value is the holder object the picker field is bound to
			editor.setValue(m_resourceOrCatalogEntry);

			editor.field = field;
			editor.delegate = new EditorDelegate<InlineFieldEditor<ResourceOrCatalogEntry,SmartListElement>, SmartListElement>() {
				@Override
				public Promise<SmartListElement, ?> confirm(InlineFieldEditor<ResourceOrCatalogEntry, SmartListElement> editor) {
					// A resource takes precedence over a catalog entry when both are set; only the
					// resource variant is given the supplier reference.
					final QuantityBasedResource resource = m_resourceOrCatalogEntry.getResource();
					final SingleSupplierCatalogEntry catalogEntry = m_resourceOrCatalogEntry.getCatalogEntry();

					AbstractPurchasingListElement csriLE = null;
					if(resource != null) {
						csriLE = N4PurchasingListElementHelper.createListElement(resource, null, m_supplierRef);
					} else if (catalogEntry != null) {
						csriLE = N4PurchasingListElementHelper.createListElement(catalogEntry, null);
					}

					// The returned element is not added to the list here; it only carries the
					// serialized purchasing element as its string value.
					if(csriLE != null) {
						StringOrRef value = new StringOrRef();
						value.setStringValue(NFON.serializeToJSONString(csriLE));
						SmartListElement slElement = new SmartListElement();
						slElement.setValue(value);
						return Promise.success(slElement);
					}

					// Reached when neither value is set or the helper produced no element; the
					// failure carries no reason.
					return Promise.failure(null);
				}

				@Override
				public Promise<Void, ?> cancel(InlineFieldEditor<ResourceOrCatalogEntry, SmartListElement> editor) {
					// Nothing was persisted while editing, so cancelling has nothing to undo.
					return Promise.when(null);
				}

				@Override
				public boolean canConfirm(InlineFieldEditor<ResourceOrCatalogEntry, SmartListElement> editor) {
					// require resource or catalog entry to be set
					return m_resourceOrCatalogEntry.getResource() != null || m_resourceOrCatalogEntry.getCatalogEntry() != null;
				}
			};
			return editor;
		};

		CollectionContent<SmartListElement> content = new CollectionContent<>();
		content.delegate = this;
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		// Only the first display mode gets the inline add row.
		content.displayModes[0].inlineAddItemAction = action;
		content.setCollection(m_list.getElements());
		return content;
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<SmartListElement> content, SmartListElement element) {

		// The element ID is captured when the menu is built, so the command removes exactly this
		// element.
		DataList elementRefsToRemove = new DataList<>();
		elementRefsToRemove.push(element.getID());

		ActionItem item = new ActionItem();
		item.icon = "delete";
		item.title = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.list.contextMenu.delete.title");
		item.destructive = true;
		// Removal runs asynchronously through a list command with no progress text.
		item.onTriggered.add(i ->
				asyncUI.execute(() ->
						CommandExecutor.executeCommand(m_list.getRemoveElementsCommand(elementRefsToRemove)),
						null));

		return new ActionItem[] { item };
	}

	@Override
	public void handleItemActivation(CollectionContent<SmartListElement> content, SmartListElement element) {
		// Activation edits the existing element, so confirming issues an update rather than an
		// add.
		showEditorForItemAndPersistOnConfirm(element, false);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<SmartListElement> content, SmartListElement element) {


		// If an equivalent element already exists, that one is edited instead of inserting a
		// duplicate.
		final SmartListElement matchingElement = N4PurchasingListHelper.findMatchingElement(element, m_list);

		if(matchingElement != null) {
			showEditorForItemAndPersistOnConfirm(matchingElement, false);
		} else {
			showEditorForItemAndPersistOnConfirm(element, true);
		}

		// Resolves at once, before the popup is closed or any command runs.
		return Promise.success(null);
	}

	@Override
	public TemplateConfig<SmartListElement> getTemplateConfigForItem(CollectionContent<SmartListElement> content, SmartListElement element, CollectionTemplateUseCase useCase) {

		// Elements whose value cannot be turned back into a purchasing element get no template
		// (null).
		final AbstractPurchasingListElement csriListElement = N4PurchasingListElementHelper.getElementFromSmartListElement(element);

		if(csriListElement != null) {
			return new TemplateConfig<>(csriListElement, "PurchaseListItem");
		}
		return null;
	}

	/**
	 * Does nothing when the stored value cannot be deserialized. Otherwise the popup calls the
	 * consumer with the edited element, which is serialized and persisted. With add true the
	 * element is inserted; with add false the element with the same ID is updated.
	 */
	private void showEditorForItemAndPersistOnConfirm(final SmartListElement itemElement, final boolean add) {
		final AbstractPurchasingListElement csriListElement = N4PurchasingListElementHelper.getElementFromSmartListElement(itemElement);
		if(csriListElement != null) {
			Consumer<AbstractPurchasingListElement> consumer = editedListElement -> {
				StringOrRef value = new StringOrRef();
				value.setStringValue(NFON.serializeToJSONString(editedListElement));

				Command command;
				if(add) {
					// Mutates the passed-in element so that the inserted element carries the
					// edited value.
					itemElement.setValue(value);
					DataList<SmartListElement> updatedListElements = new DataList<>();
					updatedListElements.push(itemElement);
					// New elements are inserted at the start of the list rather than appended.
					command = m_list.getAddElementsCommand(updatedListElements, new NewPosition(PositionType.AT_START));
				} else {
					// Updates by ID, so itemElement must already belong to m_list.
					command = m_list.getUpdateElementCommand(itemElement.getID(), value);
				}

				// Persistence is asynchronous; the popup does not wait for the command's result.
				asyncUI.execute(() -> CommandExecutor.executeCommand(command), null);
			};

			N4SupplierPurchasingListElementViewController viewController = new N4SupplierPurchasingListElementViewController(csriListElement, consumer);
			getAction().getNavigation().presentAsPopup(viewController, LayerSize.M, false);
		}
	}

	@Override
	public boolean canActivateItem(CollectionContent<SmartListElement> content, SmartListElement element) {
		// Every element can be activated, including ones whose template is null.
		return true;
	}

	/**
	 * Binding target for the add pickers, holding either a resource or a catalog entry; only
	 * getters are exposed, and values arrive through the bidirectional bindings.
	 */
	class ResourceOrCatalogEntry extends N4Object {

		private static final long serialVersionUID = 7192493383592022513L;

		private QuantityBasedResource m_resource;
		private SingleSupplierCatalogEntry m_catalogEntry;

		@Override
		protected N4Object _createClone(int capability) {
			return null;
		}

		/**
		 * Private, so only the enclosing controller creates holders.
		 */
		private ResourceOrCatalogEntry() {
		}

		public QuantityBasedResource getResource() {
			return m_resource;
		}

		public SingleSupplierCatalogEntry getCatalogEntry() {
			return m_catalogEntry;
		}

	}
}
