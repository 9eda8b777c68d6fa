/*
 * Builds the contact-details step of the people flow: email, mobile phone, birthday, job title and
 * department inputs, each bound to the flow's HumanResourceCDO, so edits land directly on the
 * resource being created. Each time content is built, the step reads its CDO and the organization
 * contact from the parent flow. Its setup has nothing to load.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.model.common.Date;
import com.n4.framework.ui.businesscomponents.fields.N4DepartmentInputField;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4JobTitleInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

public class N4CreatePeopleAndEquipmentContactDetailsStep extends GuidedFlowStepController {
	private static final long serialVersionUID = 6889922735204958930L;

	N4CreatePeopleAndEquipmentContactDetailsStep() {
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.contactDetailsStep.label"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		// The cast holds because the flow enables this step only in people mode, and in that mode
		// its CDO is always a HumanResourceCDO.
		N4CreatePeopleAndEquipmentGuidedFlow gf = (N4CreatePeopleAndEquipmentGuidedFlow) getGuidedFlowController();
		HumanResourceCDO cdo = (HumanResourceCDO) gf.getCDO();
		N4EmailInputField emailInputField = new N4EmailInputField(() -> I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.contactDetailsStep.content.email.label"));
		// The paths email.address and phone.phoneNumber go through the Email and Phone objects
		// that the flow's addWorkContacts adds to every people CDO, so these nested bindings
		// always have an object to write into.
		emailInputField.binding = Bindings.bidiBind(cdo, "email.address");

		N4PhoneInputField nokidoPhoneField = new N4PhoneInputField();
		nokidoPhoneField.label = I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.contactDetailsStep.content.mobile.label");
		nokidoPhoneField.binding = Bindings.bidiBind(cdo, "phone.phoneNumber");

		DateInputField nokidoDateField = new DateInputField();
		nokidoDateField.label = I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.contactDetailsStep.content.birthday.label");
		nokidoDateField.binding = Bindings.bidiBind(cdo, "birthday");
		// Only a date input method is offered, and its default provider supplies the date the
		// input starts from.
		MixedInputConfiguration conf = new MixedInputConfiguration<>(Collections.singletonList(new DateInputMethod()));
		// The default is computed on each content build as today moved back 21 in the year field
		// only, so month and day stay the same. Calendar moves a 29 February start to 28 February
		// when the target year is not a leap year.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.YEAR, -21);
		Date date21YearsAgo = Date.fromCalendar(calendar);
		conf.inputMethodDefaultProvider = () -> date21YearsAgo;

		nokidoDateField.inputConfiguration = conf;

		// Unlike the other fields, the job title field takes the CDO and the property name and
		// sets up its own binding.
		N4JobTitleInputField nokidoJobTitleField = new N4JobTitleInputField(cdo, "jobTitle");
		nokidoJobTitleField.label = I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.contactDetailsStep.content.jobTitle.label");

		// The flow's setupCDO fills in the organization contact only in people mode, after the
		// organization contact fetch resolves; before that it is null.
		N4DepartmentInputField nokidoDepartmentInputField = new N4DepartmentInputField(gf.getOrganizationContact());
		nokidoDepartmentInputField.label =
				I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.contactDetailsStep.content.department.label");
		nokidoDepartmentInputField.binding = Bindings.bidiBind(cdo, "department");

		// One section with one field set keeps all five inputs in a single block, in the listed
		// order.
		return new LightDetailContent(Collections.singleton(
				new InputSection(Collections.singleton(
						new InputFieldSet(Arrays.asList(
								emailInputField,
								nokidoPhoneField,
								nokidoDateField,
								nokidoJobTitleField,
								nokidoDepartmentInputField
								))))));
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}
}
