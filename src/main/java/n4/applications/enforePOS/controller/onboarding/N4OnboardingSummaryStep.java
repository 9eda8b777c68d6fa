/*
 * Final onboarding page that confirms the outcome, with wording and picture chosen by whether the
 * register service was set to active. It reads only the shared onboarding data object, does no
 * setup work and always lets the user move on.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.ui_api.ui.heroimage.HeroImageSize;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.util.I18N;

public class N4OnboardingSummaryStep extends GuidedFlowStepController implements N4OnboardingAbstractStep {
	
	private static final long serialVersionUID = 5769797040171514811L;
	/**
	 * Shared onboarding data; only its register choice is read here.
	 */
	private N4OnboardingPOSCDO m_cdo;

	N4OnboardingSummaryStep(N4OnboardingPOSCDO cdo) {
		m_cdo = cdo;
		// The step info is a fresh default object, and no fields are set on it here.
		this.info = new GuidedFlowStepInfo();		
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities caps) {
		
		String title;
		String subtitle;
		String image;
		// Only ACTIVE gets the register texts. Every other status, including a null one, falls to
		// the branch that names the type of the device running the app.
		if (m_cdo.getRegisterChoice() == CashRegisterServiceStatus.ACTIVE) {
			title = I18N.translate("n4.applications.enforePOS.onboarding.controller.summary.step.asRegister.title");
			subtitle = I18N.translate("n4.applications.enforePOS.onboarding.controller.summary.step.asRegister.subTitle");
			image = "res://cliparts/n4applications/enforePOS/Sales/RegisterActive.png"; 
		}
		else {
			// The device parameter fills a placeholder in the translated title with the localized
			// name of the current device type.
			title = I18N.translateWithParams("n4.applications.enforePOS.onboarding.controller.summary.step.noRegister.title",
										I18N.asParameterMap( 
										"device", DeviceHelper.getDeviceType().getLocalizedString() 									
										));
			subtitle = I18N.translate("n4.applications.enforePOS.onboarding.controller.summary.step.noRegister.subTitle");
			image = "res://cliparts/n4ui/AllGood.png"; 
		}
		
		PageContent page = new PageContent();		
		page.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
		
		TitleSection titleSection = new TitleSection<>();
		// Title and subtitle are bound as constants, holding the texts picked when getContent ran.
		titleSection.title = Bindings.bindConstant(new StructuredText(title));
		titleSection.subtitle = Bindings.bindConstant(new StructuredText(subtitle));		
		
		page.addElement(titleSection);
		
		HeroImage heroImage = new HeroImage();		
		heroImage.imageIdentifier = image;
		heroImage.imageSize = HeroImageSize.LARGE;
		page.addElement(heroImage);		
		
		return page;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Resolves at once with no value, since this page loads nothing.
		return Promise.when(null);
	}

	@Override
	public boolean nextEnabled() {
		return true;
	}
}
