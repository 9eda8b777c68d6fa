/*
 * Builds the editors used to create or change one staff member during sign-up. The constructor
 * gets an editable object for the given staff data from a private in-memory edit set and adds an
 * email-format constraint to it. The inline and the popup editor both get the same five fields
 * from createFields, all bound to that editable object. Their delegates check constraints only on
 * confirm, and commit the edit set only after validation succeeds. Cancel resolves at once without
 * committing, so edits made in a canceled editor are not committed.
 */
package com.n4.framework.ui.businesscomponents.controller.signup;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Gender;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4EnumPickerDataSource;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.util.I18N;

public class N4SignUpCreateStaffMemberEditor {

	/**
	 * Sign-up data passed on to the department field, which reads and changes its department
	 * options and staff list.
	 */
	private N4SignUpCDO m_signUpCDO;
	/**
	 * Private edit set; changes made through m_cdo are committed here only from a successful
	 * confirm.
	 */
	private InMemoryEditSet m_editSet;
	/**
	 * Editable object from the edit set; every field binding and the email constraint use this
	 * object, not the one passed in.
	 */
	private N4SignUpStaffCDO m_cdo;

	public N4SignUpCreateStaffMemberEditor(N4SignUpCDO signUpCDO, N4SignUpStaffCDO workingCDO) {
		m_signUpCDO = signUpCDO;
		m_editSet = new InMemoryEditSet();
		// This must run before any editor is built, since createFields binds to m_cdo.
		m_cdo = m_editSet.<N4SignUpStaffCDO>getMutableObject(workingCDO);

		// The constraint is held by m_cdo, so each editor's confirm checks the email field through
		// validateConstraints.
		m_cdo.addCustomConstraint(new CustomConstraint(
				"n4.ui.auth.signup.loginEmail", // general error code for invalid entries
				"staff.emailAddress", // relevant editable property
				CustomConstraint::validateEmail)); // validation requirements
	}

	/**
	 * Builds an inline editor with the same fields and confirm behavior as the popup editor, but
	 * without a title, focus choice or dynamic height.
	 */
	public InlineValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO> getInlineValueEdtior() {
		final InlineValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO> editor = new InlineValueEditor<>();
		editor.fields = createFields();
		editor.setValue(m_cdo);
		editor.delegate = new EditorDelegate<InlineValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO>, N4SignUpStaffCDO>() {
			@Override
			public boolean canConfirm(InlineValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO> editView) {
				// The constraints are checked in confirm()
				return true;
			}

			@Override
			public Promise<N4SignUpStaffCDO, ?> confirm(
					InlineValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO> editView) {
				// Validate the constraints at this point
				// in case something has changed compared to the last check
				return m_cdo.validateConstraints().then(v -> {
					// Runs only after validation succeeds, so a value that fails the email check
					// is never committed.
					if (m_editSet != null) {
						m_editSet.commitChanges();
					}
					// Resolves with the editor's current value, which was set to m_cdo above.
					return editView.getValue();
				}, Promise.emptyFailureHandler());
			}

			@Override
			public Promise<Void, ?> cancel(InlineValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO> editView) {
				return Promise.when(null);
			}
		};
		return editor;
	}

	/**
	 * When nameAlreadySet is true the name was typed before the editor opens, so focus starts on
	 * the next field.
	 */
	public ComplexValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO> getComplexValueEdtior(boolean nameAlreadySet) {
		final ComplexValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO> editor = new ComplexValueEditor<>();
		editor.fields = createFields();

		// Focus the field after the name
		if (nameAlreadySet) {
			// Index 1 is the gender field, because createFields returns name, gender, job title,
			// department and email in that order; reordering that array changes which field gets
			// focus.
			editor.initialFocusComponent = editor.fields[1];
		}
		editor.title = I18N.translate("n4.ui.auth.signup.editor.inviteUser.title");
		editor.dynamicHeight = true;
		editor.setValue(m_cdo);
		editor.delegate = new EditorDelegate<ComplexValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO>, N4SignUpStaffCDO>() {
			@Override
			public boolean canConfirm(ComplexValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO> editView) {
				// The constraints are checked in confirm()
				return true;
			}

			@Override
			public Promise<N4SignUpStaffCDO, ?> confirm(
					ComplexValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO> editView) {
				// Validate the constraints at this point
				// in case something has changed compared to the last check
				return m_cdo.validateConstraints().then(v -> {
					// Reached only when validateConstraints resolves, so a failed email check
					// leaves the edit set uncommitted.
					if (m_editSet != null) {
						m_editSet.commitChanges();
					}
					return editView.getValue();
				}, Promise.emptyFailureHandler());
			}

			@Override
			public Promise<Void, ?> cancel(ComplexValueEditor<N4SignUpStaffCDO, N4SignUpStaffCDO> editView) {
				// Resolves at once without committing the edit set.
				return Promise.when(null);
			}
		};
		return editor;
	}

	/**
	 * Builds a new field array on each call, so the two editors never share field instances; all
	 * bindings use paths below m_cdo.
	 */
	private InputField[] createFields() {
		TextInputField fieldName = new TextInputField();
		fieldName.label = I18N.translate("n4.ui.auth.signup.user.name.label");
		fieldName.binding = Bindings.bidiBind(m_cdo, "staff.fullName");

		ElementInputField<Gender> fieldGender = new ElementInputField<>();
		fieldGender.label = I18N.translate("n4.ui.auth.signup.user.gender.label");
		fieldGender.displayMode = ElementDisplayMode.TEXT;
		// Offers every Gender constant as a flat list.
		fieldGender.inputConfiguration = new SelectionInputConfiguration<>(
				new FlatSelectionInputMethod(new N4EnumPickerDataSource<>(Gender.values()),
						FlatSelectionInputDisplayMode.LIST));
		fieldGender.binding = Bindings.bidiBind(m_cdo, "staff.gender");

		TextInputField fieldJobTitle = new TextInputField();
		fieldJobTitle.label = I18N.translate("n4.ui.auth.signup.user.jobtitle.label");
		// Binds to the description of the nested job title, not to the job title object itself.
		fieldJobTitle.binding = Bindings.bidiBind(m_cdo, "staff.jobTitle.description");

		// Custom input field
		N4SignUpDepartmentField fieldDepartment = new N4SignUpDepartmentField(m_signUpCDO);
		fieldDepartment.label = I18N.translate("n4.ui.auth.signup.user.department.label");
		fieldDepartment.binding = Bindings.bidiBind(m_cdo, "department");

		// Custom input field
		N4EmailInputField EmailAddress = new N4EmailInputField(
				() -> I18N.translate("n4.ui.auth.signup.user.loginemail.label"));
		EmailAddress.binding = Bindings.bidiBind(m_cdo, "staff.emailAddress");

		// Order matters: getComplexValueEdtior focuses index 1.
		return new InputField[] { fieldName, fieldGender, fieldJobTitle, fieldDepartment, EmailAddress };
	}

}
