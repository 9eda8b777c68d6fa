/*
 * Shows one supplier's active shopping-purpose smart lists as a name-sorted collection, with a
 * passive supplier header on top. setup fetches the supplier asynchronously and only then builds
 * the header, so there is no header until that fetch succeeds. getContent makes this controller
 * the collection delegate, which supplies each row's template, a delete context action, a
 * create-purchase-order item action, and opening a list in its own view controller. New lists are
 * named in an inline editor on the first display mode and then created for this supplier through
 * N4PurchasingListHelper.
 */
package n4.applications.enforePOS.inventory.controller.supplier.lists;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.query.SmartListAllSmartListsScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SupplierPurchasingListsViewController extends ContentViewController implements
		CollectionContentDelegate<SmartList>
{
	private static final long serialVersionUID = 8040402082185183590L;
	
	/**
	 * Shared header template looked up by name; every supplier header uses this same config,
	 * whatever the value.
	 */
	protected final static TemplateConfig<ContactBase> TEMPLATE_HEADER = new TemplateConfig<>("ContactSupplierHeader");
	
	/**
	 * Loaded supplier object; null until setup's fetch succeeds, and updateHeader treats null as
	 * no header.
	 */
	private ContactBase m_supplier;
	
	/**
	 * Reference used to fetch the supplier, to filter the lists, and to create lists and purchase
	 * orders.
	 */
	private final PDORef<? extends ContactBase> m_supplierRef;
	/**
	 * Passed through to the purchase-order helper and to the single-list view controller; not read
	 * here otherwise.
	 */
	private final N4ApplicationData m_appData;
	private final N4RegisterData m_data;
	
	public N4SupplierPurchasingListsViewController(PDORef<? extends ContactBase> supplier, N4ApplicationData appData, N4RegisterData data)
	{
		m_supplierRef = supplier;
		m_appData = appData;
		m_data = data;
		
		title = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.lists.title");
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// The success handler stores the fetched supplier and rebuilds the header. Failures go to
		// an empty handler, so after a failed fetch m_supplier stays null and no header is set.
		return m_supplierRef.getOrFetchObject().then(
				new N4UIControllerPromiseSuccessHandler<>(this, theValue ->
				{
					m_supplier = theValue;
					updateHeader();
					
					return null;
				}),
				Promise.emptyFailureHandler());
	}
	
	private void updateHeader()
	{
		if(m_supplier == null)
		{
			// Without a supplier the header area is cleared.
			getHeaderArea().setHeader(null);
		}
		else
		{
			Header<ContactBase> header = new Header<>();
			{
				header.delegate = new HeaderDelegate<Header<ContactBase>, ContactBase>() {

					@Override
					public TemplateConfig<ContactBase> getTemplateConfigForValue(Header<ContactBase> theHeader, ContactBase theValue)
					{
						return TEMPLATE_HEADER;
					}
				};
				// Constant binding: the header shows the object fetched in setup and does not
				// follow any later reassignment of m_supplier.
				header.value = Bindings.bindConstant(m_supplier);
			}
			
			getHeaderArea().setStyle(HeaderStyle.PASSIVE);
			getHeaderArea().setHeader(header);
		}
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities thePlacementCapability, ContentSwitcherTab theTab)
	{
		// Same filter as N4SupplierPurchasingListsSelectionEditor uses: active SHOPPING_LIST lists
		// targeting this supplier, sorted by name in ascending order.
		SmartListAllSmartListsScope scope = new SmartListAllSmartListsScope();
		{
			scope.conditionsPurpose = SmartListPurpose.SHOPPING_LIST;
			scope.targetsMcLocation = Collections.singletonList(m_supplierRef);
			scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
			scope.addSort("name", SortOrder.ASCENDING);
		}
		
		InlineAddItemAction action = new InlineAddItemAction<SmartList>();
		{
			action.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.lists.inlineAddAction.label");
			// After a confirmed add, the inline editor does not reopen for another entry.
			action.reopenEditorOnConfirm = false;
			
			// Called for each add, so every entry gets a fresh SmartList with the shopping-list
			// purpose instead of reusing the previous one.
			action.editorProvider = () -> 
			{
				SmartList purchasingList = new SmartList();
				{
					purchasingList.setPurpose(SmartListPurpose.SHOPPING_LIST);
				}
				
				TextInputField field = new TextInputField();
				{
					field.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.lists.inlineAddAction.nameField.label");
					field.binding = Bindings.bidiBind(purchasingList, "name");
				}
				
				InlineFieldEditor<SmartList, SmartList> editor = new InlineFieldEditor<>();
				{
					editor.setValue(purchasingList);
					editor.field = field;
					editor.delegate = new EditorDelegate<InlineFieldEditor<SmartList, SmartList>, SmartList>()
					{
						@Override
						public Promise<SmartList, ?> confirm(InlineFieldEditor<SmartList, SmartList> theEditor)
						{
							return Promise.when(theEditor.getValue());
						}
						
						@Override
						public Promise<Void, ?> cancel(InlineFieldEditor<SmartList, SmartList> theEditor)
						{
							return Promise.when((Void)null);
						}
						
						@Override
						public boolean canConfirm(InlineFieldEditor<SmartList, SmartList> theEditor)
						{
							// Confirm stays blocked while the name bound to the list is empty.
							return !StringHelper.isEmpty(theEditor.getValue().getName());
						}
					};
				}
				
				return editor;
			};
		}
		
		CollectionContent<SmartList> content = new CollectionContent<>();
		{
			content.delegate = this;
			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			// Inline adding is attached only to the first display mode returned by the utility.
			content.displayModes[0].inlineAddItemAction = action;
			
			content.setCollection(scope);
		}
		
		return content;
	}
	
	@Override
	public ActionItem[] getContextMenu(CollectionContent<SmartList> theCollectionContent, SmartList theValue)
	{
		ActionItem action = new ActionItem();
		{
			action.icon = "delete";
			action.title = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.lists.contextMenu.delete.title");
			action.destructive = true;
			action.onTriggered.add((item) -> {
				
				// Deletion runs the list's own delete command on the async UI runner with no
				// progress text; this code does not remove the row itself.
				asyncUI.execute(() -> CommandExecutor.executeCommand(theValue.getDeleteObjectCommand()), null);
			});
		}
		
		return new ActionItem[]{ action };
	}
	
	@Override
	public ActionItem[] getActionsForItem(CollectionContent<SmartList> theCollectionContent, SmartList theValue)
	{
		ActionItem action = new ActionItem();
		{
			action.icon = "addpurchaseorder";
			action.title = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.lists.itemActions.createPurchaseOrder.title");
			action.onTriggered.add((item) -> {
				
				// Builds a purchase order from this list, passing the current action along with
				// the app and register data, while a translated progress message is shown.
				asyncUI.execute(() -> N4PurchasingListHelper.createPurchaseOrderFromList(theValue, m_supplierRef, getAction(), m_data, m_appData),
						I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.lists.itemActions.createPurchaseOrder.progressInfo"));
			});
		}
		
		return new ActionItem[] { action };
	}

	@Override
	public void handleItemActivation(CollectionContent<SmartList> theCollectionContent, SmartList theValue)
	{
		N4SupplierPurchasingListViewController controller = new N4SupplierPurchasingListViewController(theValue, m_supplierRef, m_appData, m_data);
		// Opening a row pushes a view for that single list onto the navigation's top layer.
		getAction().getNavigation().getTopLayer().push(controller);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<SmartList> theCollectionContent, SmartList theValue)
	{
		// Runs with the list named in the inline editor; it is created for this supplier, and the
		// promise reports completion.
		return N4PurchasingListHelper.createPurchasingListForSupplier(theValue, m_supplierRef);
	}

	@Override
	public boolean canActivateItem(CollectionContent<SmartList> theCollectionContent, SmartList theValue)
	{
		// Every row can be opened.
		return true;
	}

	@Override
	public TemplateConfig<SmartList> getTemplateConfigForItem(CollectionContent<SmartList> theCollectionContent,
			SmartList theValue, CollectionTemplateUseCase theUseCase)
	{
		// The row layout matches the selection editor's options: icon, name, element count,
		// creation date and creator.
		TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();
		{
			value.setIdentityIcon("inventorylist");
			value.setPrimaryInfo(theValue.getName());
			value.setPrimaryValue(I18N.translateWithParams("n4.applications.enforePOS.inventory.purchaseLists.lists.template.itemCount", I18N.asParameterMap("count", theValue.getKpi().getCountElements())));
			
			DateTime createdOn = theValue.getCreatedOn();
			if(createdOn != null)
			{
				value.setSecondaryInfo(FormatHelper.formatShortDateTimeNoTime(createdOn));
			}
			
			PDORef<User> createdBy = theValue.getCreatedBy();
			DORef createdByUserRep = theValue.getCreatedByUserRep();
			if(createdBy != null)
			{
				value.setAdditionalInfo(N4CoreHelper.nameFromDataObject(createdBy));
			}
			// The creator user comes first; the user-rep name fills in only when no user name was
			// set.
			if(createdByUserRep != null && value.getAdditionalInfo() == null)
			{
				value.setAdditionalInfo(N4CoreHelper.nameFromDataObject(createdByUserRep));
			}
		}
		return new TemplateConfig<SmartList>(value);
	}

}
