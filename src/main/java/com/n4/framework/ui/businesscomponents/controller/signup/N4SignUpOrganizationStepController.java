/*
 * Collects the organization's core data in the first sign-up step: name, legal entity type,
 * business vertical and address. All four fields bind straight to paths under the sign-up data's
 * organization, so input is written there as it is entered. isNextEnabled lets the flow advance
 * only once a non-empty name and a legal entity type are set. The business vertical and address
 * are not checked there, so they may be left empty. The content is one input section with one
 * field set, wrapped in light detail content.
 */
package com.n4.framework.ui.businesscomponents.controller.signup;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.BusinessVertical;
import com.n4.framework.model.common.LegalEntityType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4EnumPickerDataSource;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

/**
 * Step controller that includes fields surrounding the core organization data
 * such as its name, legal entity type, address etc.
 * 
 *
 */
public class N4SignUpOrganizationStepController extends N4SignUpFlowStepController implements SelectionInputFieldDelegate<SelectionInputField<LegalEntityType, LegalEntityType>, LegalEntityType, LegalEntityType> {

	private static final long serialVersionUID = 4445305389994833075L;
	/**
	 * Shared sign-up data; the organization fields are read and written through it.
	 */
	private N4SignUpCDO m_cdo;
	
	public N4SignUpOrganizationStepController(N4SignUpCDO cdo) {
		// Marks this controller as the organization step.
		m_step = STEP_ORGANIZATION;
		m_cdo = cdo;
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.auth.signup.organization.progress.step.organization"));
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}
	
	@Override
	public boolean isNextEnabled() {
		
		// Check for empty or missing organization name
		if (StringHelper.isEmpty(m_cdo.getOrganization().getName().getCommonName())) {
			return false;
		}
		
		// Check that the legal entity type is set
		if (m_cdo.getOrganization().getLegalEntityType() == null) {
			return false;
		}
		
		return true;
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {

		InputSection section = new InputSection();
		section.title = I18N.translate("n4.ui.auth.signup.organization.progress.step.organization.title");
		section.description = new StructuredText(I18N.translate("n4.ui.auth.signup.organization.progress.step.organization.intro"));

		InputFieldSet fieldSet = new InputFieldSet();

		TextInputField fieldName = new TextInputField();
		fieldName.label = I18N.translate("n4.ui.auth.signup.organization.name.label");
		// Writes the name into the organization's common name, the same value isNextEnabled
		// checks.
		fieldName.binding = Bindings.bidiBind(m_cdo, "organization.name.commonName");
		fieldSet.addField(fieldName);

		ElementInputField<LegalEntityType> fieldLegalType = new ElementInputField<>();
		fieldLegalType.label = I18N.translate("n4.ui.auth.signup.organization.legaltype.label");
		fieldLegalType.displayMode = ElementDisplayMode.TEXT;
		// Offers every LegalEntityType constant as a flat list.
		fieldLegalType.inputConfiguration = new SelectionInputConfiguration<LegalEntityType>(new FlatSelectionInputMethod( new N4EnumPickerDataSource<LegalEntityType>(LegalEntityType.values()), FlatSelectionInputDisplayMode.LIST));
		// Filling this field, along with the name, enables the next button.
		fieldLegalType.binding = Bindings.bidiBind(m_cdo, "organization.legalEntityType");
		fieldSet.addField(fieldLegalType);

		ElementInputField<BusinessVertical> fieldVertical = new ElementInputField<>();
		fieldVertical.label = I18N.translate("n4.ui.auth.signup.organization.businessvertical.label");
		fieldVertical.displayMode = ElementDisplayMode.TEXT;
		// Offers every BusinessVertical constant as a flat list.
		fieldVertical.inputConfiguration = new SelectionInputConfiguration<BusinessVertical>(new FlatSelectionInputMethod( new N4EnumPickerDataSource<BusinessVertical>(BusinessVertical.values()), FlatSelectionInputDisplayMode.LIST));
		fieldVertical.binding = Bindings.bidiBind(m_cdo, "organization.businessVertical");
		fieldSet.addField(fieldVertical);
		
		AddressInputField fieldAddress = new AddressInputField();
		fieldAddress.label = I18N.translate("n4.ui.auth.signup.organization.address.label");
		fieldAddress.binding = Bindings.bidiBind(m_cdo, "organization.address");
		fieldSet.addField(fieldAddress);
		
		section.addFieldSet(fieldSet);
		
		// Wraps the single section in a one-element list.
		return new LightDetailContent(Collections.singletonList(section));
	}

	// SelectionInputFieldDelegate
	
	@Override
	public Promise<LegalEntityType, ?> convertToValue(
			SelectionInputField<LegalEntityType, LegalEntityType> inputView, LegalEntityType option) {
		// Options and values are the same enum type, so the picked constant is returned unchanged
		// in an already-resolved promise.
		return Promise.when(option);
	}

	
}
