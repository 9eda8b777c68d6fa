/*
 * An editable list of sales-category references that offers relevant-item suggestions. The field
 * acts as its own collection delegate and display delegate. It hands relevant items and the add
 * action to a browse-category collection delegate that it creates, and it builds a fresh picker
 * for each add, driven by a browse-category picker delegate. Items can be removed at any time, and
 * the add and remove callbacks take no further action.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ListInputFieldWithRelevantItems;
import com.n4.framework.util.I18N;

/**
 * An input field for editing a list of sales categories.
 */
public class N4SalesCategoryListInputField extends ListInputFieldWithRelevantItems<PDORef<? extends AbstractCategory>, Object> implements CollectionInputFieldDelegate<PDORef<? extends AbstractCategory>>, CollectionValueDisplayDelegate<CollectionInputField<PDORef<? extends AbstractCategory>>, PDORef<? extends AbstractCategory>> {

		/**
		 * Created in the constructor and used both as relevantItemsDelegate and for
		 * getAddItemAction, so suggestions and the add action come from the same object.
		 */
		private N4BrowseCategoryCollectionInputFieldDelegate m_delegate;

		/**
		 * Constructs a sales category list input field.
		 */
		public N4SalesCategoryListInputField() {
	
			this.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesCategoryInputField.label");
		  
      // Relevant items and the add action are handled by an N4BrowseCategoryCollectionInputFieldDelegate.
			m_delegate = new N4BrowseCategoryCollectionInputFieldDelegate();		
			this.delegate = this;
			this.displayModeDelegate = this;	
			this.relevantItemsDelegate = m_delegate;
		}
	
		@Override
		public AddItemAction getAddItemAction(CollectionInputField<PDORef<? extends AbstractCategory>> field) {
			// Forwards to the shared delegate instead of building an action here, keeping the add
			// action consistent with the suggested items.
			return m_delegate.getAddItemAction(field);
		}
		
		@Override
		public ObjectPicker<PDORef<? extends AbstractCategory>, ?> getPickerForAddItem(CollectionInputField<PDORef<? extends AbstractCategory>> field, AddItemOption addItemOption) {

			// The picker and its relevant items are handled by an N4BrowseCategoryObjectPickerDelegate.
			
			ObjectPickerWithRelevantItems<PDORef<? extends AbstractCategory>, Object, Object> objectPicker = new ObjectPickerWithRelevantItems<>();
			
			// A new delegate is made for each picker, and that one object serves as both the
			// picker's delegate and its relevant-items delegate.
			N4BrowseCategoryObjectPickerDelegate objectPickerDelegate = new N4BrowseCategoryObjectPickerDelegate(); 
			objectPicker.delegate = objectPickerDelegate;
			objectPicker.relevantItemsDelegate = objectPickerDelegate;
			// The prompt embeds the field's translated label as the type parameter, so changing
			// label after construction changes the prompts of later pickers.
			objectPicker.prompt = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.tools.salesCategoryInputField.pickerPrompt", I18N.asParameterMap("type", this.label));
			return objectPicker;
		}

		@Override
		public boolean canRemoveItem(CollectionInputField<PDORef<? extends AbstractCategory>> field, PDORef<? extends AbstractCategory> item) {
			
			// Can always be removed...
			return true;
		}

		/**
		 * Intentionally empty: adding an item needs no extra work here.
		 */
		@Override
		public void handleAddItem(CollectionInputField<PDORef<? extends AbstractCategory>> field, PDORef<? extends AbstractCategory> item) {
		}

		@Override
		public void handleRemoveItem(CollectionInputField<PDORef<? extends AbstractCategory>> field, PDORef<? extends AbstractCategory> item) {
		}
}
