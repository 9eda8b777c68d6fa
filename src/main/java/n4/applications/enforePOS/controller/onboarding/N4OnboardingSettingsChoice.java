/*
 * Onboarding choice step asking whether to start with new settings or to import settings from
 * another device, with the answer kept as a Boolean. The constructor gives the base choice step a
 * property key and translated texts, and the two lists below supply the values and their options.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;

public class N4OnboardingSettingsChoice extends N4OnboardingAbstractChoiceStep<Boolean> {
	
	private static final long serialVersionUID = 9051838694599630734L;

	N4OnboardingSettingsChoice(N4OnboardingPOSCDO cdo) {
		// The key cloneChoice names the onboarding-data property for this answer. The device
		// selection step reads it through getCloneChoice, where true means settings are copied
		// from an existing device.
		super(cdo, "cloneChoice"
				, I18N.translate("n4.applications.enforePOS.onboarding.controller.settingsChoice.step.title")
				, I18N.translate("n4.applications.enforePOS.onboarding.controller.settingsChoice.step.subtitle")
				);		
		
	}
	
	/**
	 * Kept in the same order as getOptions: false first, next to the new-settings option, then
	 * true, next to the import option.
	 */
	@Override
	public List<Boolean> getValues() { return Arrays.asList(false, true); }

	@Override
	public List<OptionWithDescriptionContextAndImageTemplateValue> getOptions() {
		OptionWithDescriptionContextAndImageTemplateValue newDevice = new OptionWithDescriptionContextAndImageTemplateValue();
		newDevice.setTitle(I18N.translate("n4.applications.enforePOS.onboarding.controller.settingsChoice.step.options.newSettings.title"));
		newDevice.setDescription(I18N.translate("n4.applications.enforePOS.onboarding.controller.settingsChoice.step.options.newSettings.description"));
		newDevice.setImageIdentifier("res://cliparts/n4ui/NewSettings.png");
			
		OptionWithDescriptionContextAndImageTemplateValue replaceDevice = new OptionWithDescriptionContextAndImageTemplateValue();
		replaceDevice.setTitle(I18N.translate("n4.applications.enforePOS.onboarding.controller.settingsChoice.step.options.importSettings.title"));
		replaceDevice.setDescription(I18N.translate("n4.applications.enforePOS.onboarding.controller.settingsChoice.step.options.importSettings.description"));
		replaceDevice.setImageIdentifier("res://cliparts/n4ui/CloneSettings.png");
		
		// Each call builds a new list of new option objects.
		return Arrays.asList(newDevice, replaceDevice);
	}

}
