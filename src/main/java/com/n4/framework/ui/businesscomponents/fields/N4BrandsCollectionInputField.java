/*
 * Provides a multi-value input field for categories of type BRAND, with add, remove and
 * suggested-item behaviour. The field acts as its own display, collection and relevant-items
 * delegate. It forwards category work (suggestions, matching, conversion, templates and optional
 * creation from typed text) to one N4CategoryObjectPickerDelegate kept for the field's lifetime.
 * Adding goes through a PICK action whose picker uses that same delegate, and values are written
 * to or removed from the binding by N4UIUtilities helpers.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.categories.CategoryDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui.businesscomponents.delegates.N4CategoryObjectPickerDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ListInputFieldWithRelevantItems;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.function.Function;

public class N4BrandsCollectionInputField
			extends ListInputFieldWithRelevantItems<CategoryDORef, Object>
			implements CollectionValueDisplayDelegate<CollectionInputField<CategoryDORef>, CategoryDORef>, CollectionInputFieldDelegate<CategoryDORef>,
					    RelevantItemsHandlingDelegate<CollectionInputField<CategoryDORef>, Object, CategoryDORef> 
{
	/**
	 * One delegate is shared by every picker this field creates, so a callback set through
	 * setCreateCategoryWithUserInputCallback reaches all of them.
	 */
	private N4CategoryObjectPickerDelegate<CategoryDORef> m_pickerDelegate = new N4CategoryObjectPickerDelegate<CategoryDORef>(CategoryType.BRAND);
	
	public N4BrandsCollectionInputField() {
		
		// Values are shown as a single line of text; registering this instance as all three
		// delegates makes the overrides below supply display, add/remove and suggestion behaviour.
		displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
		displayModeDelegate = this;
		delegate = this;
		relevantItemsDelegate = this;
		
		labelIcon = "tagoutline";
		label = I18N.translate("n4.ui.generic.fields.preconfigured.brands.collection.label");
		prompt = I18N.translate("n4.ui.generic.fields.preconfigured.brands.collection.prompt");
		callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.brands.collection.callToAction");
	}
	
	/**
	 * Forwards to the shared delegate. Pickers that already exist see the change, because they
	 * hold the same instance.
	 */
	public void setCreateCategoryWithUserInputCallback( Function< String, Promise<PersistableDataObject, ?> > createCategoryWithUserInput ) {
		m_pickerDelegate.setCreateCategoryWithUserInputCallback(createCategoryWithUserInput);
	}

	@Override
	public Object getImageForValue(CollectionInputField<CategoryDORef> field, CategoryDORef value) {
		return N4CoreHelper.getIdentityImageForObject(value);
	}

	@Override
	public AddItemAction getAddItemAction(CollectionInputField<CategoryDORef> field) {
		PlainAddItemAction addItemAction = new PlainAddItemAction();
		// Only the PICK type is set; no add options are configured here.
		addItemAction.type = AddItemActionType.PICK;
		return addItemAction;
	}

	@Override
	public void handleAddItem(CollectionInputField<CategoryDORef> field, CategoryDORef item) {
		// Adding and removing both change the bound collection through the N4UIUtilities defaults;
		// the field argument is not used.
		N4UIUtilities.handleAddItemDefault(binding, item);
	}

	@Override
	public void handleRemoveItem(CollectionInputField<CategoryDORef> field, CategoryDORef item) {
		N4UIUtilities.handleRemoveItemDefault(binding, item);
	}

	@Override
	public ObjectPicker<CategoryDORef, ?> getPickerForAddItem(CollectionInputField<CategoryDORef> field, AddItemOption option) {
		
		// A new raw-typed picker is made for each add, bound to the shared delegate.
		ObjectPicker picker = new ObjectPicker<>();	
		picker.delegate = m_pickerDelegate;
		picker.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.brands.collection.picker.prompt");
		return picker;
	}

	@Override
	public TemplateConfig<CategoryDORef> getTemplateConfigForItem(CollectionInputField<CategoryDORef> field, CategoryDORef value) {
		// Unchecked cast of the delegate's template config to the CategoryDORef type.
		return (TemplateConfig<CategoryDORef>) m_pickerDelegate.getTemplateConfigForItem(value);
	}

	@Override
	public String getRelevantItemsActionLabel(CollectionInputField<CategoryDORef> field) {
		return I18N.translate("n4.ui.generic.fields.preconfigured.brands.collection.relevantItems.actionlabel");
	}

	@Override
	public String getRelevantItemsListLabel(CollectionInputField<CategoryDORef> field) {
		return I18N.translate("n4.ui.generic.fields.preconfigured.brands.collection.relevantItems.label");
	}

	@Override
	public Object getRelevantItems(CollectionInputField<CategoryDORef> field) {		
		// Suggestions come from the shared delegate and are passed back in to getMatchingValues as
		// relevantItems.
		return m_pickerDelegate.getRelevantItems();
	}

	@Override
	public Iterable<CategoryDORef> getMatchingValues(CollectionInputField<CategoryDORef> field, Object relevantItems, Iterable<CategoryDORef> alreadyCollectedValues) {
		// alreadyCollectedValues is passed on so the delegate can take the field's current values
		// into account.
		return m_pickerDelegate.getMatchingValues(relevantItems, alreadyCollectedValues);
	}

	@Override
	public Promise<CategoryDORef, ?> convertToTarget(CollectionInputField<CategoryDORef> field, Object item) {
		// Turns a relevant item into a CategoryDORef asynchronously through the delegate.
		return m_pickerDelegate.convertItemToValue(item);
	}

	@Override
	public boolean canRemoveItem(CollectionInputField<CategoryDORef> field, CategoryDORef item) {
		// Every item may be removed; no value is locked in place.
		return true;
	}

}
