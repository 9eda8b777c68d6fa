/*
 * Choice step that asks whether this device works as an active cash register or stays
 * unconfigured. It writes the chosen CashRegisterServiceStatus into the CDO's "registerChoice"
 * property. getValues and getOptions describe the same two cases in the same order: ACTIVE with
 * the cash register option first, then UNCONFIGURED with the no-cash-register option.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;

public class N4OnboardingPOSRegisterChoiceStep extends N4OnboardingAbstractChoiceStep<CashRegisterServiceStatus> {

	private static final long serialVersionUID = -3005992040210598089L;

	N4OnboardingPOSRegisterChoiceStep(N4OnboardingPOSCDO cdo) {
		// "registerChoice" must match the property name used by
		// N4OnboardingPOSCDO.setRegisterChoice.
		super(cdo,
				"registerChoice",
				I18N.translate("n4.applications.enforePOS.onboarding.controller.registerChoice.step.title"),
				I18N.translate("n4.applications.enforePOS.onboarding.controller.registerChoice.step.subtitle"));
	}

	@Override
	public List<CashRegisterServiceStatus> getValues() {
		return Arrays.asList(CashRegisterServiceStatus.ACTIVE, 
					CashRegisterServiceStatus.UNCONFIGURED);
	}

	@Override
	public List<OptionWithDescriptionContextAndImageTemplateValue> getOptions() {
		// Looked up once and inserted as the "device" parameter into both option descriptions.
		String deviceTypeLabel = DeviceHelper.getDeviceType().getLocalizedString();

		OptionWithDescriptionContextAndImageTemplateValue cashRegisterYes = new OptionWithDescriptionContextAndImageTemplateValue();
		cashRegisterYes.setTitle(I18N.translate("n4.applications.enforePOS.onboarding.controller.registerChoice.step.options.cashRegister.title"));
		cashRegisterYes.setDescription(
				I18N.translateWithParams(
				"n4.applications.enforePOS.onboarding.controller.registerChoice.step.options.cashRegister.description",
				I18N.asParameterMap("device", deviceTypeLabel)));
		cashRegisterYes.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/RegisterActive.png");

		OptionWithDescriptionContextAndImageTemplateValue cashRegisterNo = new OptionWithDescriptionContextAndImageTemplateValue();
		cashRegisterNo.setTitle(I18N.translate("n4.applications.enforePOS.onboarding.controller.registerChoice.step.options.noCashRegister.title"));
		cashRegisterNo.setDescription(
				I18N.translateWithParams(
				"n4.applications.enforePOS.onboarding.controller.registerChoice.step.options.noCashRegister.description",
				I18N.asParameterMap("device", deviceTypeLabel)));
		cashRegisterNo.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/RegisterInactive.png");
		
		// The order here must stay aligned with getValues: the first option stands for ACTIVE, the
		// second for UNCONFIGURED.
		return Arrays.asList(cashRegisterYes, cashRegisterNo);
	}

}
