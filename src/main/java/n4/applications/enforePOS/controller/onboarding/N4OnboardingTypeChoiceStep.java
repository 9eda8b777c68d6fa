/*
 * Onboarding choice step asking whether this device is set up as a new device or replaces an
 * existing one, with the answer kept as a Boolean. The subtitle names the current device type, and
 * the two lists supply the values and their displayed options in matching order.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;

public class N4OnboardingTypeChoiceStep extends N4OnboardingAbstractChoiceStep<Boolean> {
	
	private static final long serialVersionUID = -2566211259557396638L;

	N4OnboardingTypeChoiceStep(N4OnboardingPOSCDO cdo) {
		// The key replaceChoice names the onboarding-data property for the answer. The device
		// selection step passes getReplaceChoice to getPossibleSourceDevices, where true limits
		// candidates to devices of the same family.
		super(cdo, "replaceChoice"
			, I18N.translate("n4.applications.enforePOS.onboarding.controller.newOrReplaceDevice.title")
			, I18N.translateWithParams("n4.applications.enforePOS.onboarding.controller.newOrReplaceDevice.subtitle"
						, I18N.asParameterMap(	"device", 
												DeviceHelper.getDeviceType().getLocalizedString()
				 								))
			);		
		
	}
	
	/**
	 * false comes first, matching the new-device option, and true second, matching the replace
	 * option.
	 */
	@Override
	public List<Boolean> getValues() { return Arrays.asList(false, true); }

	@Override
	public List<OptionWithDescriptionContextAndImageTemplateValue> getOptions() {
		OptionWithDescriptionContextAndImageTemplateValue newDevice = new OptionWithDescriptionContextAndImageTemplateValue();
		newDevice.setTitle(I18N.translate("n4.applications.enforePOS.onboarding.controller.newOrReplaceDevice.options.asNew.title"));
		newDevice.setDescription(I18N.translate("n4.applications.enforePOS.onboarding.controller.newOrReplaceDevice.options.asNew.description"));
		newDevice.setImageIdentifier("res://cliparts/n4ui/NewDevice.png");
			
		OptionWithDescriptionContextAndImageTemplateValue replaceDevice = new OptionWithDescriptionContextAndImageTemplateValue();
		replaceDevice.setTitle(I18N.translate("n4.applications.enforePOS.onboarding.controller.newOrReplaceDevice.options.replace.title"));
		replaceDevice.setDescription(I18N.translate("n4.applications.enforePOS.onboarding.controller.newOrReplaceDevice.options.replace.description"));
		replaceDevice.setImageIdentifier("res://cliparts/n4ui/ReplaceDevice.png");
		
		return Arrays.asList(newDevice, replaceDevice);
	}

}
