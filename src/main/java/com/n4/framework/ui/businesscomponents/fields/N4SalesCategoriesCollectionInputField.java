/*
 * Provides a list input field for sales category references, and the field is its own display,
 * collection and relevant-items delegate. The constructor creates one
 * N4CategoryObjectPickerDelegate for the resource browse category type. Most callbacks forward to
 * that delegate: building the add-item picker, rendering items, supplying relevant items, matching
 * them against current values and converting a relevant item into a value. Adds and removes go
 * straight to the field's binding through the N4UIUtilities default helpers.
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

public class N4SalesCategoriesCollectionInputField
		extends ListInputFieldWithRelevantItems<CategoryDORef, Object>
		implements CollectionValueDisplayDelegate<CollectionInputField<CategoryDORef>, CategoryDORef>,
			CollectionInputFieldDelegate<CategoryDORef>, RelevantItemsHandlingDelegate<CollectionInputField<CategoryDORef>, Object, CategoryDORef> {

	/**
	 * Single picker delegate created in the constructor and shared by the picker, the item
	 * templates and all relevant-items callbacks; nothing below replaces it.
	 */
	private N4CategoryObjectPickerDelegate<CategoryDORef> m_pickerDelegate;

	public N4SalesCategoriesCollectionInputField() {
		this.m_pickerDelegate = new N4CategoryObjectPickerDelegate<>(CategoryType.RESOURCE_BROWSE_TYPE);

		// Items show as one line of text; the images for them come from getImageForValue below,
		// because this field is also the display-mode delegate.
		this.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
		this.displayModeDelegate = this;

		// Registering this instance as both delegates sends add, remove, picker and relevant-items
		// callbacks back into the overrides below.
		this.delegate = this;
		this.relevantItemsDelegate = this;

		this.labelIcon = "tagoutline";
		this.label = I18N.translate("n4.ui.generic.fields.preconfigured.salesCategories.collection.label");
		this.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.salesCategories.collection.prompt");
		this.callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.salesCategories.collection.callToAction");
	}

	/**
	 * Stores the callback on the shared picker delegate; the callback takes the user's typed text
	 * and returns a promise of the created object. Because the delegate object is shared, the
	 * setting also reaches pickers already returned by getPickerForAddItem.
	 */
	public void setCreateCategoryWithUserInputCallback(Function<String, Promise<PersistableDataObject, ?>> callback) {
		this.m_pickerDelegate.setCreateCategoryWithUserInputCallback(callback);
	}

	@Override
	public Object getImageForValue(CollectionInputField<CategoryDORef> field, CategoryDORef value) {
		return N4CoreHelper.getIdentityImageForObject(value);
	}

	@Override
	public AddItemAction getAddItemAction(CollectionInputField<CategoryDORef> field) {
		PlainAddItemAction action = new PlainAddItemAction();
		action.type = AddItemActionType.PICK;
		return action;
	}

	@Override
	public void handleAddItem(CollectionInputField<CategoryDORef> field, CategoryDORef valueToPush) {
		// Pushes the picked reference onto this field's binding with the default helper; the field
		// argument is not used.
		N4UIUtilities.handleAddItemDefault(this.binding, valueToPush);
	}

	@Override
	public void handleRemoveItem(CollectionInputField<CategoryDORef> field, CategoryDORef valueToRemove) {
		N4UIUtilities.handleRemoveItemDefault(this.binding, valueToRemove);
	}

	@Override
	public ObjectPicker<CategoryDORef, ?> getPickerForAddItem(CollectionInputField<CategoryDORef> field, AddItemOption addItemOption) {
		ObjectPicker picker = new ObjectPicker<>();
		picker.delegate = this.m_pickerDelegate;
		picker.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.salesCategories.collection.picker.prompt");
		return picker;
	}

	@Override
	public TemplateConfig<CategoryDORef> getTemplateConfigForItem(CollectionInputField<CategoryDORef> field, CategoryDORef item) {
		// Item rendering is left to the picker delegate, whose result is cast unchecked to the
		// item type.
		return (TemplateConfig<CategoryDORef>)this.m_pickerDelegate.getTemplateConfigForItem(item);
	}

	@Override
	public String getRelevantItemsActionLabel(CollectionInputField<CategoryDORef> field) {
		return I18N.translate("n4.ui.generic.fields.preconfigured.salesCategories.collection.relevantItems.actionlabel");
	}

	@Override
	public String getRelevantItemsListLabel(CollectionInputField<CategoryDORef> field) {
		return I18N.translate("n4.ui.generic.fields.preconfigured.salesCategories.collection.relevantItems.label");
	}

	@Override
	public Object getRelevantItems(CollectionInputField<CategoryDORef> field) {
		// Relevant items come from the picker delegate as an untyped Object, which matches the
		// Object item type declared on the superclass.
		return this.m_pickerDelegate.getRelevantItems();
	}

	@Override
	public Iterable<CategoryDORef> getMatchingValues(CollectionInputField<CategoryDORef> field, Object item, Iterable<CategoryDORef> values) {
		// Deciding which current values match a relevant item is left entirely to the picker
		// delegate.
		return this.m_pickerDelegate.getMatchingValues(item, values);
	}

	@Override
	public Promise<CategoryDORef, ?> convertToTarget(CollectionInputField<CategoryDORef> field, Object item) {
		// Turning a chosen relevant item into a category reference is asynchronous and done by the
		// picker delegate.
		return this.m_pickerDelegate.convertItemToValue(item);
	}
	@Override
	public boolean canRemoveItem(CollectionInputField<CategoryDORef> field, CategoryDORef item) {
		return true;
	}
}
