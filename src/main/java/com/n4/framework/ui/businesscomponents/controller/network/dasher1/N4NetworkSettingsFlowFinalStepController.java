/*
 * Final step of the network-settings flow. During setup() it sends a GET request to the "api"
 * host, and stores whether any response arrived in hasAccess. getContent() then shows a success or
 * problem image with a matching caption. It also offers an action that opens
 * N4DeviceWifiConfigurationEditor as a context popup.
 */
package com.n4.framework.ui.businesscomponents.controller.network.dasher1;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.net.HTTPMethod;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.util.I18N;

import java.util.Collections;

public class N4NetworkSettingsFlowFinalStepController extends N4NetworkSettingsFlowStepController {

	private static final long serialVersionUID = -4379393625965750932L;

	/**
	 * Package-private and false by default. It keeps that value until setup()'s request settles.
	 */
	boolean hasAccess;

	private ActionItem m_deviceWifiAction;

	N4NetworkSettingsFlowFinalStepController() {
		m_step = STEP_FINAL;

		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.final"));

		m_deviceWifiAction = new ActionItem();
		m_deviceWifiAction.icon = "apptitlecollaborate";
		m_deviceWifiAction.title = I18N.translate("n4.applications.settings.network.flowController.progress.step.action.deviceWiFi");
		m_deviceWifiAction.onTriggered.add(item -> {
			deviceWifi();
		});
	}

	private void deviceWifi() {
		// Uses the navigation of the current action, so the popup opens over that navigation's top
		// layer at size S.
		Navigation navigation = getAction().getNavigation();

		navigation.presentAsContextPopup(
			new N4DeviceWifiConfigurationEditor(),
			navigation.getTopLayer(),
			LayerSize.S,
			true
		);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		HeroImage image = new HeroImage();

		// Read each time content is built. Content built before setup() settles shows the failure
		// image.
		if (hasAccess){
			image.imageIdentifier = "res://cliparts/n4ui/AllGood.png";
			image.caption = I18N.translate("n4.applications.settings.network.flowController.progress.step.final.success");
		} else {
			image.imageIdentifier = "res://cliparts/n4ui/Problem.png";
			image.caption = I18N.translate("n4.applications.settings.network.flowController.progress.step.final.failure");
		}

		PageContent content = new PageContent(Collections.singleton(image));
		content.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
		return content;
	}

	@Override
	public Iterable<ActionItem> getAdditionalActions() {
		return Collections.singleton(m_deviceWifiAction);
	}

	@Override
	public Promise<Void, ?> setup() {
		return N4Factory.getInstance().getRuntimeConfig().executeHTTPRequest(
			new HTTPRequest("https://".concat(N4Environment.getAPIEnforeHost("api")), HTTPMethod.GET)
		).then(
			(response) -> {
				hasAccess = true;
				return null;
			},
			(e) -> {
				hasAccess = false;
				return Promise.when(null);
			}
		);
	}
}
