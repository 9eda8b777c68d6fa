/*
 * List field for Reference values that are created inline rather than picked. The add action opens
 * an N4ReferenceInlineValueEditor whose delegate is this field, so canConfirm, confirm and cancel
 * below govern that editor. Adding and removing are handed to the shared N4UIUtilities defaults
 * against the field's binding, and no entry is protected from removal.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Reference;
import com.n4.framework.ui.businesscomponents.editors.N4ReferenceInlineValueEditor;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ListInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

/**
 * Standardized input field for handling N4Reference instances.
 */
public class N4ReferencesInputField extends ListInputField<Reference>
		implements CollectionValueDisplayDelegate<CollectionInputField<Reference>, Reference>,
		CollectionInputFieldDelegate<Reference>, EditorDelegate<InlineValueEditor<Reference, Reference>, Reference> {

	/**
	 * Constructor
	 */
	public N4ReferencesInputField() {
		displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
		// The field is its own display and collection delegate, so the overrides below control
		// images, the add action and removal.
		displayModeDelegate = this;
		delegate = this;
		
		labelIcon = "references";
		label = I18N.translate("n4.ui.generic.fields.preconfigured.references.label");
		prompt = I18N.translate("n4.ui.generic.fields.preconfigured.references.prompt");
		callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.references.callToAction");
	}
	
	@Override
	public Object getImageForValue(CollectionInputField<Reference> n, Reference atom) {
		// The whole reference, not a contact inside it, is used to look up the identity image.
		return N4CoreHelper.getIdentityImageForObject(atom);
	}
	
	@Override
	public AddItemAction getAddItemAction(CollectionInputField<Reference> inputField) {
		PlainAddItemAction ret = new PlainAddItemAction();
		ret.label = I18N.translate("n4.ui.generic.fields.preconfigured.references.additemaction.label");
		// CREATE pairs with getEditorForAddItem, which builds a new inline editor for each add.
		ret.type = AddItemActionType.CREATE;
		return ret;
	}

	@Override
	public void handleAddItem(CollectionInputField<Reference> inputField, Reference atom) {
		N4UIUtilities.handleAddItemDefault(binding, atom);
	}

	@Override
	public void handleRemoveItem(CollectionInputField<Reference> inputField, Reference reference) {
		N4UIUtilities.handleRemoveItemDefault(binding, reference);
	}

	@Override
	public ValueEditor<?, Reference> getEditorForAddItem(CollectionInputField<Reference> inputField, AddItemOption option) {
		N4ReferenceInlineValueEditor editor = new N4ReferenceInlineValueEditor();
		// Setting this field as delegate routes the editor's confirm and cancel back to the
		// methods below.
		editor.delegate = this;
		return editor;
	}

	@Override
	public boolean canConfirm(InlineValueEditor<Reference, Reference> n) {
		Reference ref = n.getValue();
		// Confirm is allowed only when key and ref are set and value is non-empty; for example, a
		// reference with key and ref but value "" cannot be confirmed.
		return ref.getKey() != null && ref.getRef() != null && !StringHelper.isEmpty(ref.getValue());
	}

	@Override
	public Promise<Reference, ?> confirm(InlineValueEditor<Reference, Reference> n) {
		// Resolves at once with the editor's current value, unchanged.
		return Promise.when(n.getValue());
	}

	@Override
	public Promise<Void, ?> cancel(InlineValueEditor<Reference, Reference> n) {
		// Cancelling resolves at once with null and keeps nothing from the editor.
		return Promise.when(null);
	}

	@Override
	public boolean canRemoveItem(CollectionInputField<Reference> ci, Reference ref) {
		// Every reference may be removed; there is no role or callback check here.
		return true;
	}

}
