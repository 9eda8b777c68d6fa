/*
 * Single-selection field for choosing one of the sign-up organization's departments, which can
 * also add and remove departments. It acts as its own selection delegate and option-set
 * modification delegate. Its options are the collection returned by the organization's
 * getDepartments. Added and removed options are written straight to that collection, with no
 * editor step in between. getAddOptionAction supplies a create action, getEditorForAddOption
 * supplies a popup editor that builds a new department from a typed name, and handleAddOption
 * stores a new option. Removal is refused while the department is used by the sign-up data or by
 * any staff member.
 */
package com.n4.framework.ui.businesscomponents.controller.signup;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.auth.SignUpDepartment;
import com.n4.framework.model.common.Department;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

/**
 * Customized input field to handle and apply changes to the
 * set of department options provided by a signup organization.
 *
 */
public class N4SignUpDepartmentField
		extends SingleSelectionInputField<SignUpDepartment, SignUpDepartment>
		implements SelectionInputFieldDelegate<SelectionInputField<SignUpDepartment, SignUpDepartment>, SignUpDepartment, SignUpDepartment>,
				OptionSetModificationDelegate<SelectionInputField<SignUpDepartment, SignUpDepartment>, SignUpDepartment> {
	
	/**
	 * One shared template object, returned for every option.
	 */
	private TemplateConfig<SignUpDepartment> TEMPLATE_ID_SINGLELINE = new TemplateConfig<>("SingleLine");
	
	/**
	 * Sign-up data whose organization's departments are the options, and whose department and
	 * staff members are checked before a removal.
	 */
	private N4SignUpCDO m_cdo;

	public N4SignUpDepartmentField(N4SignUpCDO cdo) {
		m_cdo = cdo;
		
		// The field serves as its own delegates, so the methods below drive labels, templates,
		// value conversion and option changes.
		this.delegate = this;
		this.optionSetModificationDelegate = this;
		
		// Uses the same collection that handleAddOption and handleRemoveOption change.
		this.options = cdo.getOrganization().getDepartments();
		this.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
	}

	@Override
	public String getOptionListLabel(SelectionInputField<SignUpDepartment, SignUpDepartment> inputView) {
		return I18N.translate("n4.ui.auth.signup.departments.optionlist.label");
	}

	@Override
	public TemplateConfig<SignUpDepartment> getTemplateConfigForOption(
			SelectionInputField<SignUpDepartment, SignUpDepartment> inputView, SignUpDepartment option) {
		// every option is shown as a single line
		return TEMPLATE_ID_SINGLELINE;
	}

	/**
	 * Options and values have the same type, so the chosen option is returned unchanged as an
	 * already-resolved promise.
	 */
	@Override
	public Promise<SignUpDepartment, ?> convertToValue(
			SelectionInputField<SignUpDepartment, SignUpDepartment> inputView, SignUpDepartment option) {
		return Promise.when(option);
	}

	@Override
	public boolean canRemoveOption(SelectionInputField<SignUpDepartment, SignUpDepartment> inputView,
			SignUpDepartment option) {
		// you may not remove options that are in use at the moment
		if (m_cdo.getDepartment() == option) return false;
		// A staff member whose department is this same instance also blocks removal; with no staff
		// members, only the check above applies.
		for (N4SignUpStaffCDO staff : m_cdo.getStaffMembers()) {
			if (staff.getDepartment() == option) return false;
		}
		return true;
	}

	@Override
	public AddItemAction getAddOptionAction(SelectionInputField<SignUpDepartment, SignUpDepartment> inputView) {
		// returns an action that begins the process for adding a new option to the set
		final PlainAddItemAction addItemAction = new PlainAddItemAction();
		// CREATE marks the action as making a new item, not picking an existing one.
		addItemAction.type = AddItemActionType.CREATE;
		addItemAction.label = I18N.translate("n4.ui.auth.signup.departments.addAction.label");
		return addItemAction;
	}

	@Override
	public ValueEditor<?, SignUpDepartment> getEditorForAddOption(
			SelectionInputField<SignUpDepartment, SignUpDepartment> inputView, AddItemOption option) {
		// The nested Department must exist before the name field binds to value.department.name;
		// without it the binding path has nothing to write to.
		final SignUpDepartment newDepartment = new SignUpDepartment();
		newDepartment.setDepartment(new Department());
		
		final PopupFieldEditor<SignUpDepartment, SignUpDepartment> editor = new PopupFieldEditor<>();
		final TextInputField fieldName = new TextInputField();
		fieldName.label = I18N.translate("n4.ui.auth.signup.departments.edtior.name.label");
		// Binds through the editor's own value, so typed text goes into newDepartment set just
		// below.
		fieldName.binding = Bindings.bidiBind(editor, "value.department.name");
		editor.field = fieldName;
		editor.setValue(newDepartment);
		editor.delegate = new EditorDelegate<PopupFieldEditor<SignUpDepartment, SignUpDepartment>, SignUpDepartment>() {
			@Override
			public boolean canConfirm(PopupFieldEditor<SignUpDepartment, SignUpDepartment> editView) {
				// Always allows confirming, so a department with an empty name can be added.
				return true;
			}

			@Override
			public Promise<SignUpDepartment, ?> confirm(
					PopupFieldEditor<SignUpDepartment, SignUpDepartment> editView) {
				// Resolves with the department that holds the typed name.
				return Promise.when(editView.getValue());
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<SignUpDepartment, SignUpDepartment> editView) {
				return Promise.when(null);
			}
		};
		return editor;
	}

	@Override
	public Promise<Void, ?> handleAddOption(SelectionInputField<SignUpDepartment, SignUpDepartment> inputView,
			SignUpDepartment option) {
		
		// when adding a new option, we directly apply it to the CDO
		m_cdo.getOrganization().getDepartments().push(option);
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> handleRemoveOption(SelectionInputField<SignUpDepartment, SignUpDepartment> inputView,
			SignUpDepartment option) {
		
		// directly remove the option from the CDO data
		m_cdo.getOrganization().getDepartments().deleteByValue(option);
		return Promise.when(null);
	}

}
