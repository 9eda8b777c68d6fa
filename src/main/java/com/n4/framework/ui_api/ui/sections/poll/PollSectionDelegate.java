/*
 * Callbacks a PollSection uses to label, illustrate, add and activate poll options; only
 * handleOptionActivation has no default. Each add-option default throws, so an implementation
 * offering an add action must override the one matching its action type.
 */
package com.n4.framework.ui_api.ui.sections.poll;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.conversations.PollOption;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

public interface PollSectionDelegate {
	default Object getImageForOption(PollSection section, PollOption pollOption) {
		return N4CoreHelper.getIdentityImageForObject(pollOption.getDataObjectRef());
	}

	default String getLabelForOption(PollSection section, PollOption pollOption) {
		// Uses the option's description when it is not empty, otherwise the name of its referenced
		// data object, otherwise null. For example, an empty description with no data object
		// reference gives null.
		return !StringHelper.isEmpty(pollOption.getDescription())
			? pollOption.getDescription()
			: pollOption.getDataObjectRef() != null ? pollOption.getDataObjectRef().getDisplayInfo().getName() : null;
	}

	default ObjectPicker<PollOption, ?> getPickerForAddOption(PollSection pollSection, AddItemOption addItemOption) {
		throw new N4MustOverrideMethodException("Must override getPickerForAddOption when using PICK as 'add option' action type");
	};

	default ValueEditor<?, PollOption> getEditorForAddOption(PollSection pollSection, AddItemOption addItemOption) {
		throw new N4MustOverrideMethodException("Must override getEditorForAddOption when using CREATE as 'add option' action type");
	};

	default Promise<PollOption, ?> getOptionForAddOption(PollSection pollSection, AddItemOption addItemOption) {
		// This default throws Error, not N4MustOverrideMethodException, so a catch for Exception
		// does not catch it.
		throw new Error("Must override getOptionForAddOption when using CUSTOM as 'add option' action type");
	}

	default AddItemAction getAddOptionAction(PollSection pollSection){
		return null;
	}

	/**
	 * options without a data object reference can't be activated
	 */
	default boolean canActivateOption(PollSection section, PollOption option){
		return option.getDataObjectRef() != null;
	}

	void handleOptionActivation(PollSection section, PollOption option);
}
