/*
 * Shows one smart list of customers as cards and lets the user edit it. The action keeps a
 * reference to the list, and its setup caches the customer/supplier categories before pushing a
 * CustomerListViewController. That controller's own setup fetches the list and sets the title, and
 * getContent then builds the card view from the list's elements. Entries are added through an
 * inline editor whose picker searches customer contacts, duplicates are skipped, and entries are
 * removed from a context menu. After each change the collection is reloaded from the list.
 */
package n4.applications.enforePOS.action.customer;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.action.N4EnforePOSAction;
import n4.applications.enforePOS.customer.N4CustomerDetailsAction;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4CustomListAction extends N4EnforePOSAction
{
	public static final String RESOURCE_PREFIX = N4EnforePOSAction.RESOURCE_PREFIX + N4CustomListAction.RESOURCE_ACTION_NAME;
	public static final String RESOURCE_ACTION_NAME = "customer.customList.header";
	public static final N4WorkflowDeclaration ACTION_WORKFLOW_DEFAULT = new N4WorkflowDeclaration("workflow_customer_customList", "customerlist", RESOURCE_PREFIX, N4CustomListAction.class, false);
	
	/**
	 * Handed to the controller unchanged. It may be null, in which case the controller's setup
	 * fails with the "unavailable" text.
	 */
	private PDORef<SmartList> m_smartList;
	
	public N4CustomListAction(PDORef<SmartList> smartList)
	{
		m_smartList = smartList;
	}
	
	

	@Override
	public String getTitle()
	{
		return ACTION_WORKFLOW_DEFAULT.title;
	}

	@Override
	public String getOperationDescription()
	{
		return null;
	}

	@Override
	public UIController createDefaultController()
	{
		// A new controller is built on each call and fetches the list itself during its own setup.
		return new CustomerListViewController(m_smartList);
	}

	@Override
	public Promise<ActionBase, ?> setup()
	{
		// Same category preload as the other customer actions, so the controller is pushed only
		// once the categories are available.
		return GlobalCategoryCache.ensureCategories(Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER))
			.then(new N4UIActionPromiseSuccessHandler<>(this, (x) -> {
				super.getNavigation().getTopLayer().push(createDefaultController());
				return this;
			}), Promise.emptyFailureHandler());
	}
	
	/**
	 * Serves as the collection delegate for the card view and as the editor delegate for the
	 * inline add editor, so adding, removing, activating and confirming entries all go through
	 * this one object.
	 */
	static class CustomerListViewController extends ContentViewController implements CollectionContentDelegate<SmartListElement>, EditorDelegate<InlineFieldEditor<SmartListElement, SmartListElement>, SmartListElement>
	{

		private static final long serialVersionUID = -8641176877806565383L;
		/**
		 * Replaced on each getContent call. removeItem and handleAddItem use it to reset the
		 * collection after a command completes.
		 */
		private CollectionContent<SmartListElement> m_content;
		/**
		 * One config is created for the controller and returned for every item and use case.
		 */
		private TemplateConfig<SmartListElement> m_templateCfg;
		private PDORef<SmartList> m_smartListRef;
		/**
		 * Stays null until setup's fetch resolves, and nearly every method here reads it.
		 */
		SmartList m_smartList;
		
		CustomerListViewController(PDORef<SmartList> smartList)
		{
			m_smartListRef = smartList;
			m_templateCfg = new TemplateConfig<>("Customer");
		}
		
		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
		{
			CollectionContent<SmartListElement> content = new CollectionContent<>();
			m_content = content;
			// m_smartList must already be loaded, so this relies on setup having completed before
			// content is requested.
			content.setCollection(m_smartList.getElements());
			content.delegate = this;
			content.setEnableScopeChangeNotifications(true);
			
			CollectionDisplayModeCards<SmartListElement> cards = new CollectionDisplayModeCards<>();
			cards.itemSize = ItemSize5.L;
			cards.aspectRatio = AspectRatio.RATIO_3_1;
			
			// The augmentation row appears only when developer options are enabled.
			cards.showAugmentationRow = N4Config.DEVELOPER_OPTIONS_ENABLED ;
			
			cards.emptyCollectionText = I18N.translate("n4.applications.enforePOS.customer.customList.emptyCollectionText");
			
			InlineAddItemAction<SmartListElement> action = new InlineAddItemAction<>();
			action.label = I18N.translate("n4.applications.enforePOS.customer.customList.inlineAddItemAction.label");
			// Each call builds a new element and editor, so an abandoned add does not carry its
			// picked value over to the next one.
			action.editorProvider = () -> {
				SmartListElement prop = new SmartListElement();
				
				// The field binding below writes to "value.refValue", so the element needs an
				// empty StringOrRef as the object that receives the picked reference.
				prop.setValue(new StringOrRef());
				
				InlineFieldEditor<SmartListElement,SmartListElement> result = new InlineFieldEditor<SmartListElement,SmartListElement>();
				result.setValue(prop);
				
				ObjectInputField<PDORef<ContactBase>> field = new ObjectInputField<>();
				field.label = I18N.translate("n4.applications.enforePOS.customer.customList.inlineAddItemAction.field.label");
				field.callToAction = I18N.translate("n4.applications.enforePOS.customer.customList.inlineAddItemAction.field.callToAction");
				
				ObjectPickerWithRelevantItems<PDORef<ContactBase>,SearchResultObject, ContactBase> picker = new ObjectPickerWithRelevantItems<>();
				picker.delegate = new ObjectPickerDelegate<PDORef<ContactBase>, SearchResultObject>() {

					@Override
					public Object getSearchItems(ObjectPicker<PDORef<ContactBase>, SearchResultObject> picker, String searchText)
					{
						// Narrows the autocomplete scope to the typed text and to the individual
						// and organization customer traits, and returns the scope object as the
						// search items.
						AutocompleteScope2 scope = new AutocompleteScope2();
						scope.setSearchTermFilter(searchText);
						
						List<SearchTrait> traits = Arrays.asList(SearchTrait.IndividualCustomer,SearchTrait.OrganizationCustomer );
						SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(traits,scope,null);
						return scope;
					}

					@Override
					public Promise<PDORef<ContactBase>, ?> convertToValue(ObjectPicker<PDORef<ContactBase>, SearchResultObject> picker, SearchResultObject item, SearchResultObject selectedItem)
					{
						// Resolves immediately to the reference of the result's display object.
						// The selectedItem argument is not used.
						return Promise.when(item.getDisplayObject().<ContactBase>getReference());
					}

					@Override
					public String getGroupLabel(ObjectPicker<PDORef<ContactBase>, SearchResultObject> picker, Object group)
					{
						return N4CoreHelper.nameFromDataObject(group);
					}

					@Override
					public boolean doesSuggestionMatchValue(ObjectPicker<PDORef<ContactBase>, SearchResultObject> picker, SearchResultObject item, PDORef<ContactBase> value)
					{
						// Compares against every element already in the smart list, not against
						// the value argument, so any suggestion whose customer is already on the
						// list counts as a match.
						DORef itemRef = item.getDisplayObject().getReference();
						
						if(m_smartList.getElements().stream().anyMatch(prop -> CompareHelper.looseEqualsDOOrRef(itemRef, prop.getValue().getRefValue())))	
									return true;
						
						return false;
					}

					@Override
					public CreateItemAction getCreateItemAction(ObjectPicker<PDORef<ContactBase>,SearchResultObject> picker, String searchText)
					{
						// Returns null for every search text, so no create-item action is
						// supplied.
						return null;
					}
					
				};
				
				picker.relevantItemsDelegate = new RelevantItemsHandlingDelegate<ObjectPicker<PDORef<ContactBase>,SearchResultObject>, ContactBase, PDORef<ContactBase>>() {

					@Override
					public Object getRelevantItems(ObjectPicker<PDORef<ContactBase>, SearchResultObject> picker)
					{
						// The relevant items are the active, non-internal contacts of type
						// B2CCUSTOMER, given as a query object.
						AllContacts allContacts = new AllContacts();
						allContacts.type = Collections.singletonList(ContactType2.B2CCUSTOMER);
						allContacts.objectState = Collections.singletonList(ObjectState.ACTIVE);
						allContacts.conditionsIsInternal = Boolean.FALSE;
						
						return allContacts;
					}

					@Override
					public Promise<PDORef<ContactBase>, ?> convertToTarget(ObjectPicker<PDORef<ContactBase>, SearchResultObject> picker, ContactBase groupChain)
					{
						// Resolves immediately to the chosen contact's reference.
						return Promise.when(groupChain.getDOReference(false));
					}

					@Override
					public String getRelevantItemsListLabel(ObjectPicker<PDORef<ContactBase>, SearchResultObject> picker)
					{
						return I18N.translate("n4.applications.enforePOS.customer.customList.relevantItemsListLabel");
					}

					@Override
					public Iterable<PDORef<ContactBase>> getMatchingValues(ObjectPicker<PDORef<ContactBase>, SearchResultObject> picker, ContactBase itemOfUserInterest, Iterable<PDORef<ContactBase>> selectedValueElements)
					{
						// Returns the contact's own reference as a single value if the contact is
						// already on the list, and an empty list otherwise. selectedValueElements
						// is not used.
						if(m_smartList.getElements().stream().anyMatch(prop -> CompareHelper.looseEqualsDOOrRef(itemOfUserInterest, prop.getValue().getRefValue())))	
								return Collections.singleton((PDORef<ContactBase>) itemOfUserInterest.getDOReference(false));
						
						return Collections.emptyList();
					}
				};
				
				field.picker = picker;
				field.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
				// Two-way binding, so a contact picked in the field is written into the new
				// element's reference and the element changes with it.
				field.binding = Bindings.bidiBind(prop, "value.refValue");
				result.field = field;
				// Routes canConfirm, confirm and cancel for this editor to the controller.
				result.delegate = this;
				
				return result;
			};
			
			cards.inlineAddItemAction = action;
			
			content.displayModes = new CollectionDisplayMode[] { cards };
			
			
			return content;
		}

		private void removeItem(SmartListElement prop)
		{
			// Removes the element by its ID. On success the collection is reset from the list so
			// the card disappears, and failures go to the empty failure handler, leaving the view
			// as it was.
			CommandExecutor.executeCommand(m_smartList.getRemoveElementsCommand(new DataList<>(prop.getID())))
			.then(new N4UIControllerPromiseSuccessHandler<>(this, (x) ->{
				
				m_content.setCollection(m_smartList.getElements());
				
				return null;
			}), Promise.emptyFailureHandler());
		}
		
		@Override
		public Promise<Void, ?> setup()
		{
			// A missing reference fails setup with a translated message instead of attempting a
			// fetch.
			if(m_smartListRef == null)
			{
				return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.customer.customList.unavailable.text")));
			}
			
			return  m_smartListRef.getOrFetchObject().then(list -> {
				// Stores the loaded list before getContent reads it and uses the list's name as
				// the view title.
				m_smartList = list;
				this.title = list.getName();
				return null;
			}, Promise.emptyFailureHandler());
		}

		@Override
		public TemplateConfig<SmartListElement> getTemplateConfigForItem(CollectionContent<SmartListElement> content, SmartListElement item, CollectionTemplateUseCase useCase)
		{
			return m_templateCfg;
		}

		@Override
		public ActionItem[] getContextMenu(CollectionContent<SmartListElement> content, SmartListElement item)
		{
			// Each item gets a single destructive "delete" entry that removes that item.
			ActionItem remove = new ActionItem();
			remove.title = I18N.translate("n4.applications.enforePOS.customer.customList.actions.remove.label");
			remove.icon="delete";
			remove.destructive = true;
			remove.onTriggered.add((x) -> {
				removeItem(item);
			});
			
			return new ActionItem[] { remove };
		}

		@Override
		public boolean canActivateItem(CollectionContent<SmartListElement> content, SmartListElement item)
		{
			
			// Activation requires the element to hold a reference whose target class is
			// ContactBase or a subclass of it. For example, an element with no reference value
			// cannot be activated, and neither can one that points to another kind of object.
			return 
					((item.getValue() != null) && (item.getValue().getRefValue() != null)) && 
					ContactBase.class.isAssignableFrom(item.getValue().getRefValue().getTargetURI().getPdoClass());
		}

		@Override
		public void handleItemActivation(CollectionContent<SmartListElement> content, SmartListElement item)
		{
			// The unchecked cast relies on canActivateItem having confirmed that the target is a
			// ContactBase.
			PDORef<ContactBase> customer = (PDORef<ContactBase>) item.getValue().getRefValue();
			
			new N4CustomerDetailsAction(customer).invokeInSameLayer();
		}

		@Override
		public Promise<Void, ?> handleAddItem(CollectionContent<SmartListElement> content, SmartListElement item)
		{
			// Assumes the element has a value, which canConfirm requires before an editor element
			// can be confirmed.
			PDORef<?> data = item.getValue().getRefValue();
			
			// A customer already on the list resolves successfully without running a command, so
			// adding the same customer twice leaves one entry.
			if(m_smartList.getElements().stream().anyMatch(prop -> CompareHelper.looseEqualsDOOrRef(data, prop.getValue().getRefValue())))	
				return Promise.success(null);
			
			
			// New entries are inserted at the start of the list, and the collection is then reset
			// from the list so the new card shows first.
			return CommandExecutor.executeCommand(m_smartList.getAddElementsCommand(new DataList<>(item), new NewPosition(PositionType.AT_START)))
				.then(new N4UIControllerPromiseSuccessHandler<>(this, (x) -> {
					
					m_content.setCollection(m_smartList.getElements());
					return null;
					
				}), Promise.emptyFailureHandler());
		}

		@Override
		public boolean canConfirm(InlineFieldEditor<SmartListElement, SmartListElement> editor)
		{
			SmartListElement item = editor.getValue();
			// Confirmation is allowed only after a contact reference has been picked. An empty
			// StringOrRef from the editor provider keeps this false.
			return ( (item.getValue() != null) && (item.getValue().getRefValue() != null) );
		}

		@Override
		public Promise<SmartListElement, ?> confirm(InlineFieldEditor<SmartListElement, SmartListElement> editor)
		{
			// Resolves with the edited element unchanged.
			return Promise.when(editor.getValue());
		}

		@Override
		public Promise<Void, ?> cancel(InlineFieldEditor<SmartListElement, SmartListElement> editor)
		{
			// Resolves right away with nothing to undo.
			return Promise.when((Void)null);
		}
	}

}
