/*
 * Callbacks a MultiIdentitySection uses for its identities, editors, context menus, templates and
 * adding of identities, each receiving the section as its first argument. Most methods must be
 * implemented. getTemplateConfig defaults to null, while the two add-identity defaults throw an
 * Error, so an implementation that offers adding identities has to override them.
 */
package com.n4.framework.ui_api.ui.sections.identity;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public interface MultiIdentitySectionDelegate<OBJECT,IDENTITY> {
	AddItemAction getAddIdentityAction(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection);
	boolean isFilled(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection, OBJECT object);
	IDENTITY getCurrentIdentity(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection);

	String getIdentitySelectionListLabel(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection);

	ActionItem[] getContextMenu(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection, IDENTITY identity);

	Object getEditorForObject(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection, OBJECT object);

	Object getIdentities(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection);

	/**
	 * notification the identity was selected
	 */
	boolean handleSelectIdentity(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection, IDENTITY identity);

	Object getEditorForIdentity(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection, IDENTITY identity);

	/**
	 * Returns null by default, so no template config is supplied; useCase says which of the three
	 * places the item is shown in.
	 */
	default TemplateConfig<?> getTemplateConfig(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection, Object item, MultiIdentitySectionTemplateUseCase useCase){
		return null;
	}

	ObjectPicker<IDENTITY, ?> getPickerForAddIdentity(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection, AddItemOption addItemOption);

	ValueEditor<?, IDENTITY> getEditorForAddIdentity(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection, AddItemOption addItemOption);

	/**
	 * only called when addItemAction.type == CUSTOM
	 */
	default Promise<IDENTITY, ?> getIdentityForAddIdentity(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection, AddItemOption addItemOption) {
		// Thrown as Error rather than Exception, so a caller catching Exception does not swallow
		// it and the missing override surfaces at once.
		throw new Error("Must override getIdentityForAddIdentity when using CUSTOM as 'add identity' action type");
	}

	/**
	 * notification the identity was added
	 */
	default boolean handleAddIdentity(MultiIdentitySection<OBJECT, IDENTITY> multiIdentitySection, IDENTITY identity) {
		// Uses the same Error-based default as above, so any implementation whose section offers
		// an add-identity action has to supply this.
		throw new Error("Must override handleAddIdentity when using 'add identity' action");
	};
}
