/*
 * Final step of the network settings guided flow: setup sends an HTTP GET to an API host and
 * records in hasAccess whether the request succeeded, and getContent turns that flag into a
 * success or problem image. setup may also build an action that opens the device Wi-Fi editor in a
 * small context popup. getAdditionalActions returns that action in place of the base class
 * actions. setup has to finish before getContent for the image to reflect the check, since
 * hasAccess stays false until the request succeeds.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.net.HTTPMethod;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Collections;

public class N4NetworkSettingsFlowFinalStepController extends N4NetworkSettingsFlowStepController
{
	/* Constants */
	private static final long serialVersionUID = -4379393625965750932L;

	/**
	 * Written only by the promise handlers in setup and read by getContent; false until a request
	 * succeeds.
	 */
	boolean hasAccess;

	/* Action on status step to open Device Wifi settings */
	private ActionItem m_deviceWifiAction;

	N4NetworkSettingsFlowFinalStepController()
	{
		// Tags this controller as STEP_FINAL (5) and gives it a translated progress label.
		m_step = STEP_FINAL;
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.final"));
	}

	/* Implementation */
	private void deviceWifi()
	{
		var nav = getAction().getNavigation();
		// The editor opens as a context popup of size S above whatever layer is currently on top.
		nav.presentAsContextPopup(new N4DeviceWifiConfigurationEditor(), nav.getTopLayer(), LayerSize.S, true);
	}

	/* GuidedFlowStepController */
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		HeroImage image = new HeroImage();
		// A single flag chooses both the image and its caption, so the two always match.
		if (hasAccess)
		{
			image.imageIdentifier = "res://cliparts/n4ui/AllGood.png";
			image.caption = I18N.translate("n4.applications.settings.network.flowController.progress.step.final.success");
		}
		else
		{
			image.imageIdentifier = "res://cliparts/n4ui/Problem.png";
			image.caption = I18N.translate("n4.applications.settings.network.flowController.progress.step.final.failure");
		}
		// The page holds just the one hero image, centred vertically.
		var content = new PageContent(Collections.singleton(image));
		content.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
		return content;
	}

	@Override
	public Iterable<ActionItem> getAdditionalActions()
	{
		// Null when setup skipped the action or has not run yet; the base class actions are then
		// used instead.
		var da = m_deviceWifiAction;
		if (da != null)
			return Collections.singleton(da);
		return super.getAdditionalActions();
	}

	@Override
	public Promise<Void, ?> setup()
	{
		/* Add the Device Wifi button unless the system is new (Hardware enforced) and connected via WiFi */
		var gfc = (N4NetworkSettingsController)getGuidedFlowController();
		var nt = gfc.getNetworkType();
		// Example: with the hardware flag set and a Wi-Fi connection, systemNew is true and no
		// action is made; with the same flag but a cable connection, the action is added.
		boolean systemNew = N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE && (nt == NetworkType.WIFI);
		if (!systemNew)
		{
			m_deviceWifiAction = new ActionItem();
			m_deviceWifiAction.icon = "apptitlecollaborate";
			m_deviceWifiAction.title = I18N.translate("n4.applications.settings.network.flowController.progress.step.action.deviceWiFi");
			m_deviceWifiAction.onTriggered.add(d -> deviceWifi());
		}

		var factory = N4Factory.getInstance();
		return factory.getRuntimeConfig().executeHTTPRequest(new HTTPRequest("https://".concat(N4Environment.getAPIEnforeHost("api")), HTTPMethod.GET)).then(r ->
		{
			hasAccess = true;
			return null;
		}, e ->
		{
			// The error is not passed on; the handler returns Promise.when(null) instead, so an
			// unreachable host shows up as the problem image.
			hasAccess = false;
			return Promise.when(null);
		});
	}
}
