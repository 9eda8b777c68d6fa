/*
 * Lets the user pick one or more active shopping-purpose smart lists that target a given supplier,
 * and create a new one on the spot. The constructor builds a multi-selection whose options come
 * from a query scope sorted by name. The picks are bound back into this editor's own value.
 * Confirming resolves with that value and is only allowed once at least one list is chosen. The
 * add flow opens a popup with a single name field over a fresh list, then hands the named list and
 * the supplier ref to N4PurchasingListHelper.
 */
package n4.applications.enforePOS.inventory.controller.supplier.lists;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.query.SmartListAllSmartListsScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

public class N4SupplierPurchasingListsSelectionEditor extends SelectionEditor<DataList<SmartList>, DataList<SmartList>>
{
	private static final long serialVersionUID = 8040402082185183590L;
	
	/**
	 * Supplier whose lists are offered; used both as the scope's target filter and when a newly
	 * named list is created.
	 */
	private final PDORef<? extends ContactBase> m_supplierRef;

	public N4SupplierPurchasingListsSelectionEditor(PDORef<? extends ContactBase> supplierRef)
	{
		m_supplierRef = supplierRef;
		
		title = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.selection.title");
		selection = setupSelection();
		
		// Confirm resolves with the selected lists as they stand; cancel resolves empty without
		// touching the selection.
		delegate = new EditorDelegate<SelectionEditor<DataList<SmartList>,DataList<SmartList>>, DataList<SmartList>>()
		{
			@Override
			public Promise<DataList<SmartList>, ?> confirm(SelectionEditor<DataList<SmartList>, DataList<SmartList>> theEditor)
			{
				return Promise.success(getValue());
			}
			
			@Override
			public Promise<Void, ?> cancel(SelectionEditor<DataList<SmartList>, DataList<SmartList>> theEditor)
			{
				return Promise.success(null);
			}
			
			@Override
			public boolean canConfirm(SelectionEditor<DataList<SmartList>, DataList<SmartList>> theEditor)
			{
				// Null and an empty list both keep confirm disabled; for example, with zero lists
				// picked size() is 0 and this returns false.
				return getValue() != null && getValue().size() > 0;
			}
		};
	}
	

	private SectionSelection<?, ?> setupSelection()
	{
		// Restricts options to active SHOPPING_LIST lists whose targets include this supplier,
		// sorted by name in ascending order.
		SmartListAllSmartListsScope scope = new SmartListAllSmartListsScope();
		{
			scope.conditionsPurpose = SmartListPurpose.SHOPPING_LIST;
			scope.targetsMcLocation = Collections.singletonList(m_supplierRef);
			scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
			scope.addSort("name", SortOrder.ASCENDING);
		}
		
		SectionMultiSelection<SmartList, SmartList> selection = new SectionMultiSelection<>();
		{
			// Binds the picks to this editor's "value" property, which is what confirm returns and
			// canConfirm checks.
			selection.binding = Bindings.bindDataList(this, "value");
			selection.options = scope;
			selection.displayMode = new SelectionDisplayModeList();
			
			selection.delegate = new SectionSelectionDelegate<SmartList, SmartList>()
			{
				@Override
				public Promise<SmartList, ?> convertToValue(
						SectionSelection<SmartList, SmartList> theSelection,
						SmartList theOption)
				{
					// Options are already SmartList objects, so each option maps to itself as the
					// stored value.
					return Promise.success(theOption);
				}
				
				@Override
				public TemplateConfig<SmartList> getTemplateConfigForOption(
						SectionSelection<SmartList, SmartList> theSelection,
						SmartList theOption)
				{
					TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();
					value.setIdentityIcon("inventorylist");
					value.setPrimaryInfo(theOption.getName());
					// The primary value shows the list's element count from its KPI, passed as the
					// "count" parameter of the translated text.
					value.setPrimaryValue(I18N.translateWithParams("n4.applications.enforePOS.inventory.purchaseLists.lists.template.itemCount", I18N.asParameterMap("count", theOption.getKpi().getCountElements())));
					
					DateTime createdOn = theOption.getCreatedOn();
					if(createdOn != null)
					{
						// Date only, without the time; a list with no creation time leaves the
						// secondary info unset.
						value.setSecondaryInfo(FormatHelper.formatShortDateTimeNoTime(createdOn));
					}
					
					PDORef<User> createdBy = theOption.getCreatedBy();
					DORef createdByUserRep = theOption.getCreatedByUserRep();
					if(createdBy != null)
					{
						value.setAdditionalInfo(N4CoreHelper.nameFromDataObject(createdBy));
					}
					// The creator user wins and the user-rep name is only a fallback: createdBy
					// null with a user rep set gives the rep's name, and both set gives the user's
					// name.
					if(createdByUserRep != null && value.getAdditionalInfo() == null)
					{
						value.setAdditionalInfo(N4CoreHelper.nameFromDataObject(createdByUserRep));
					}
					
					return new TemplateConfig<SmartList>(value);
				}
			};
			
			selection.optionSetModificationDelegate = new OptionSetModificationDelegate<SectionSelection<SmartList,SmartList>, SmartList>()
			{
				@Override
				public ValueEditor<?, SmartList> getEditorForAddOption(SectionSelection<SmartList, SmartList> theSelection, AddItemOption theAddItemOption)
				{
					// Each add starts from a new, unsaved list that already carries the same
					// purpose the scope filters on.
					SmartList purchasingList = new SmartList();
					{
						purchasingList.setPurpose(SmartListPurpose.SHOPPING_LIST);
					}
					
					TextInputField field = new TextInputField();
					{
						field.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.selection.addAction.nameField.label");
						// Two-way binding writes the typed text straight into the list's name,
						// which canConfirm then reads.
						field.binding = Bindings.bidiBind(purchasingList, "name");
					}
					
					PopupFieldEditor<SmartList, SmartList> editor = new PopupFieldEditor<>();
					{
						editor.setValue(purchasingList);
						editor.field = field;
						editor.delegate = new EditorDelegate<PopupFieldEditor<SmartList, SmartList>, SmartList>()
						{
							@Override
							public Promise<SmartList, ?> confirm(PopupFieldEditor<SmartList, SmartList> theEditor)
							{
								return Promise.when(theEditor.getValue());
							}
							
							@Override
							public Promise<Void, ?> cancel(PopupFieldEditor<SmartList, SmartList> theEditor)
							{
								return Promise.when((Void)null);
							}
							
							@Override
							public boolean canConfirm(PopupFieldEditor<SmartList, SmartList> theEditor)
							{
								// Blocks confirming until the name bound to the new list is no
								// longer empty.
								return !StringHelper.isEmpty(theEditor.getValue().getName());
							}
						};
					}
					
					return editor;
				}
				
				@Override
				public AddItemAction getAddOptionAction(SectionSelection<SmartList, SmartList> theSelection)
				{
					PlainAddItemAction action = new PlainAddItemAction();
					{
						action.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.selection.addAction.label");
						action.type = AddItemActionType.CREATE;
					}
					return action;
				}
				
				@Override
				public Promise<Void, ?> handleAddOption(SectionSelection<SmartList, SmartList> theSelection, SmartList theOption)
				{
					// Creation is handed to the helper together with the supplier ref, and the
					// returned promise reports when it finishes.
					return N4PurchasingListHelper.createPurchasingListForSupplier(theOption, m_supplierRef);
				}
				
				@Override
				public boolean canRemoveOption(SectionSelection<SmartList, SmartList> theSelection, SmartList theOption)
				{
					// Lists can be added from this selection but never removed from it.
					return false;
				}
			};
		}
		
		return selection;
	}
}
