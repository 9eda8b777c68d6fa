/*
 * Builds a detail screen section that edits a staff member through an N4StaffMemberCDO. It covers
 * the access level, job title, departments, staff ID and hire date, plus location, working time,
 * working hours and scheduling fields when the staff member has a human resource. Simple fields
 * bind to CDO property paths, so edits land in the CDO and its edit set rather than in stored
 * data. All building happens in the constructor. The CDO only gains a staff resource once its
 * setup() fetch has resolved, so building this content earlier leaves out every resource-related
 * field set.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.IDORef;
import com.n4.framework.ui.businesscomponents.fields.N4DepartmentsInputField;
import com.n4.framework.ui.businesscomponents.fields.N4JobTitleInputField;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;

public class N4StaffDetailsContent extends DetailContent {
	
	/**
	 * Target of all property-path bindings below; its mutable copies receive the edits.
	 */
	private N4StaffMemberCDO m_staffMemberCDO;
	/**
	 * Passed to the resource helper factories for the location, working-time and working-hours
	 * fields.
	 */
	private ActionBase m_action;
	/**
	 * Fixed at construction; decides whether the service-location field set is built at all.
	 */
	private boolean m_hasMultipleServiceLocations;
	
	/**
	 * The organization file is only read here, to supply the access-level options; it is not kept.
	 */
	public N4StaffDetailsContent(ActionBase action, N4StaffMemberCDO staffMemberCDO, OrganizationFile organizationFile, boolean hasMultipleServiceLocations) {		
		m_action = action;
		m_staffMemberCDO = staffMemberCDO;
		m_hasMultipleServiceLocations = hasMultipleServiceLocations;
		
		InputSection section = new InputSection();
		
		InputFieldSet fieldSet = new InputFieldSet();
		DataSet<UserAccessLevel> userAccessLevels = organizationFile.getUserAccessLevels();
		// The bound value is a reference to an access level, while the options are full
		// UserAccessLevel objects, so the two delegates below translate between them.
		SingleSelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel> field = new SingleSelectionInputField<>();
		field.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.staffMemberProfileViewController.staffdetails.accessLevel.label");
		field.options = userAccessLevels;
		// Writes into the mutable staff contact held by the CDO, whose edit-set changes persist()
		// later turns into commands.
		field.binding = Bindings.bidiBind(staffMemberCDO, "staffContact.staffRole.accessLevel");
		field.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		field.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel>, IDORef<OrganizationFile, UserAccessLevel>>() {
			@Override
			public com.n4.framework.ui_api.ui.templates.TemplateConfig<IDORef<OrganizationFile, UserAccessLevel>> getTemplateConfigForObject(SingleSelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel> selectionField, IDORef<OrganizationFile, UserAccessLevel> object) {
				SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
				// Resolves the stored reference by ID against the organization's level set
				// captured above. If the ID is not in that set, the name is taken from the
				// reference itself, so a value is still shown.
				UserAccessLevel userAccessLevel = userAccessLevels.getByID(object.getID());
				if(userAccessLevel != null) {
					templateValue.setPrimaryInfo(userAccessLevel.getName());
				}else {
					templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(object));
				}
				TemplateConfig<IDORef<OrganizationFile, UserAccessLevel>> templateConfig = new TemplateConfig<>();
				templateConfig.templateValue = templateValue;
				return templateConfig;
			}
		};
		field.delegate = new SelectionInputFieldDelegate<SelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel>, IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel>() {
			@Override
			public TemplateConfig<UserAccessLevel> getTemplateConfigForOption(
					SelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel> field,
					UserAccessLevel option) {
				TemplateConfig<UserAccessLevel> templateConfig = new TemplateConfig<>();
				// The option object itself serves as the template value when the option list is
				// rendered.
				templateConfig.templateValue = option;
				return templateConfig;
			}
			
			@Override
			public Promise<IDORef<OrganizationFile, UserAccessLevel>, ?> convertToValue(
					SelectionInputField<IDORef<OrganizationFile, UserAccessLevel>, UserAccessLevel> field,
					UserAccessLevel option) {
				// Conversion is synchronous; the reference is wrapped in an already-settled
				// promise.
				return Promise.when(option.getDOReference(false));
			}
		};
		fieldSet.addField(field);
		fieldSet.addField(new N4JobTitleInputField(staffMemberCDO, "jobTitle"));
		N4DepartmentsInputField fields = new N4DepartmentsInputField();
		// Bound as a data list, so additions and removals edit the CDO's departments list in
		// place; persist() later diffs that list by ID against the saved professional identity.
		fields.binding = Bindings.bindDataList(staffMemberCDO, "departments");
		// Hands the field the CDO's mutable organization contact, not the immutable original.
		fields.setOrganizationContact(staffMemberCDO.getOrganizationContact());
		fieldSet.addField(fields);
		section.addFieldSet(fieldSet);
		
		CompoundInputFieldSet compountFieldSet = new CompoundInputFieldSet();
        // Two columns so the staff ID and hire date sit side by side within one compound field.
        compountFieldSet.numberOfColumns = 2; 
        CompoundInputField compoundField = new CompoundInputField();
        TextInputField idField = new TextInputField();
        idField.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.staffMemberID.label");
        idField.callToAction = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.staffMemberID.callToAction");
        idField.prompt = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.staffMemberID.prompt");
        idField.binding = Bindings.bidiBind(m_staffMemberCDO, "staffContact.staffRole.staffID");
        DateInputField dateField = new DateInputField();
        dateField.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.hireDate.label");
        dateField.callToAction = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.hireDate.callToAction");
        dateField.binding = Bindings.bidiBind(m_staffMemberCDO, "staffContact.staffRole.hireDate");
        // Limits hire-date entry to the single date input method in the list.
        dateField.inputConfiguration = new MixedInputConfiguration<>(Collections.singletonList(new DateInputMethod()));
        compoundField.fields = new InputField[] {idField, dateField};
        compountFieldSet.addField(compoundField);
        section.addFieldSet(compountFieldSet);
		
		// Null until the CDO's setup() has fetched the resource; in that case the whole block
		// below is skipped.
		HumanResource humanResource = m_staffMemberCDO.getStaffResource();
		if(humanResource != null) {
			// Location fields only make sense when the organization has more than one service
			// location.
			if(m_hasMultipleServiceLocations) {
				InputFieldSet locationFieldset = new InputFieldSet();
				locationFieldset.addField(N4ResourceUIHelper.getServiceLocationAndAreaInputField(humanResource, m_action));
				locationFieldset.addField(N4ResourceUIHelper.getAdditionalServiceLocationInputField(humanResource, m_action));
				section.addFieldSet(locationFieldset);
			}
			
			// Re-reads the same resource as humanResource; both calls return the CDO's mutable
			// copy.
			FieldSet resourceTimeAvailabilityFieldSet = N4ResourceUIHelper.getHumanResourceWorkingTimeFieldSet(m_staffMemberCDO.getStaffResource(), m_action);
			section.addFieldSet(resourceTimeAvailabilityFieldSet);
			
			FieldSet workingHoursFieldset = N4ResourceUIHelper.getWorkingHoursFieldSet(m_staffMemberCDO.getStaffResource(), m_action);
			section.addFieldSet(workingHoursFieldset);
			
			InputFieldSet resourceSchedulingFieldSet = new InputFieldSet();
			// Scheduling flags are built from the resource alone, without the action.
			resourceSchedulingFieldSet.addField(N4ResourceUIHelper.getReservableInputField(humanResource));
			resourceSchedulingFieldSet.addField(N4ResourceUIHelper.getReservableOnlineInputField(humanResource));
			resourceSchedulingFieldSet.addField(N4ResourceUIHelper.getAvailableForResourcePlanningInputField(humanResource));
			section.addFieldSet(resourceSchedulingFieldSet);
		}				
		// Everything is collected into one section, added last.
		addSection(section);
	}

	/**
	 * Holds no resources of its own, so there is nothing to release.
	 */
	public void dispose() {
		
	}

}
