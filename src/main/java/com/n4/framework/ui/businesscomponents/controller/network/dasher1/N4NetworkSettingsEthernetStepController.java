/*
 * Runs the Ethernet step of the guided network-settings flow, with the editable interface
 * configuration held in an N4NetworkConfigurationBase. setup() asks m_service for the current
 * Ethernet configuration, loads it into m_base, and marks the flow controller connected when a
 * configuration came back. getContent() shows m_base's input field set above its anchor field set.
 * suspend() saves edits: it sends the configuration only if m_base reports changes, and renews the
 * lease only when the interface reached L3_CONFIGURED. The renew-lease action can also renew on
 * demand.
 */
package com.n4.framework.ui.businesscomponents.controller.network.dasher1;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.TitledSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;

import java.util.Arrays;
import java.util.Collections;

public class N4NetworkSettingsEthernetStepController extends N4NetworkSettingsFlowStepController {

	private static final long serialVersionUID = 1359865708920056825L;

	/**
	 * Starts as true. The setter routes changes through checkAndSetChangedValue under the name
	 * "ethernetOn" rather than assigning the field directly.
	 */
	private boolean m_ethernetOn;

	/**
	 * Exposed through getAdditionalActions(); triggering it calls renewLease().
	 */
	private ActionItem m_renewLeaseAction;

	private N4NetworkConfigurationBase m_base;

	public N4NetworkSettingsEthernetStepController() {
		m_step = STEP_CABLE;
		m_ethernetOn = true;

		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.cable"));

		m_renewLeaseAction = new ActionItem();
		m_renewLeaseAction.icon = "reset";
		m_renewLeaseAction.title = I18N.translate("n4.applications.settings.network.flowController.progress.step.action.renewLease");
		m_renewLeaseAction.onTriggered.add(item -> {
			renewLease();
		});

		m_base = new N4NetworkConfigurationBase(this);
	}

	public void setEthernetOn(boolean ethernetOn) {
		checkAndSetChangedValue("ethernetOn", m_ethernetOn, ethernetOn, value -> {
			m_ethernetOn = value;
		});
	}

	public boolean getEthernetOn() {
		return m_ethernetOn;
	}

	/**
	 * Runs in two chained stages. If m_base has no pending changes, it returns an already-settled
	 * promise and contacts no service. Otherwise stage one sends the configuration and resolves
	 * with whether the status is L3_CONFIGURED. Stage two renews the lease only on true, then
	 * applies the returned configuration and sets the connected flag from the new status.
	 */
	private Promise<Void, ?> saveConfiguration(N4NetworkSettingsController controller) {
		if (!m_base.isSettingsChanges()) {
			return Promise.when(null);
		} else {
			// The configuration is read once, before the asynchronous call starts.
			final NetworkInterfaceConfiguration configuration = m_base._getNetworkConfiguration();
			return (new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>() {

				@Override
				public void execute(Promise<Boolean, Object> promise, Promise.PromiseFunction<Boolean> resolve,
						Promise.PromiseFunction<Object> reject) {
					// configureNetworkInterface returns false when the request cannot be started.
					// The promise is then rejected at once instead of waiting for a callback.
					if ((m_service != null) && !m_service.configureNetworkInterface(
							new N4NetworkConfigurationServiceCallback() {

								@Override
								public void setNetworkStatus(NetworkType type,
										NetworkInterfaceConfigurationStatus status) {
									// The change flag is cleared on any success callback, whatever
									// the status. A later suspend() then resends nothing unless
									// the fields are edited again.
									m_base.resetSettingsChanges();
									N4Log.i("NETWORK_CABLE", "configureNetworkInterface success: " + status.getStatus());
									resolve.call(NetworkInterfaceStatus.L3_CONFIGURED == status.getStatus());
								}

								@Override
								public void handleException(Exception ex) {
									N4Log.i("NETWORK_CABLE", "configureNetworkInterface failure: " + ex.toString());
									// On failure the flow is marked disconnected before rejecting,
									// so the controller never keeps a stale connected state.
									controller.setConnected(false);
									reject.call(ex);
								}
							}, NetworkType.ETHERNET, configuration)) {
						reject.call(new RuntimeException("Can't start SMF client"));
					}
				}
			})).then(
					(Boolean connected) -> {
						N4Log.i("NETWORK_CABLE", "configureNetworkInterface connected?: " + ((Boolean.TRUE.equals(connected)) ? "yes" : "no"));
						// When the interface did not reach L3_CONFIGURED, the chain ends with
						// null. No lease renewal happens and the connected flag is left as it was.
						if (!Boolean.TRUE.equals(connected)) {
							return null;
						} else {
							return new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>() {

								@Override
								public void execute(Promise<Boolean, Object> promise, Promise.PromiseFunction<Boolean> resolve,
										Promise.PromiseFunction<Object> reject) {
									// Passes true as the last argument. The on-demand renewLease()
									// passes false.
									if (!m_service.renewLease(new N4NetworkConfigurationServiceCallback() {

										@Override
										public void setNetworkStatus(NetworkType type,
												NetworkInterfaceConfigurationStatus status) {
											N4Log.i("NETWORK_CABLE", "renewlease success: " + status.getStatus());
											// Replaces m_base's configuration with the one
											// reported after renewal, so the fields show the new
											// lease values.
											_setNetworkStatus(status);
											boolean configured = NetworkInterfaceStatus.L3_CONFIGURED == status.getStatus();
											controller.setConnected(configured);
											resolve.call(null);
										}

										@Override
										public void handleException(Exception ex) {
											N4Log.i("NETWORK_CABLE", "renewlease failure: " + ex.toString());
											controller.setConnected(false);
											reject.call(ex);
										}
									}, NetworkType.ETHERNET, true)) {
										reject.call(new RuntimeException("Can't start SMF client"));
									}
								}
							});
						}
					}, Promise.emptyFailureHandler());
		}
	}

	/**
	 * Shared by both renewal paths. It takes the configuration out of a status and hands it to
	 * m_base.
	 */
	final void _setNetworkStatus(NetworkInterfaceConfigurationStatus status) {
		NetworkInterfaceConfiguration configuration = status.getConfiguration();
		m_base._setNetworkConfiguration(configuration);
	}

	/**
	 * Fire-and-forget. The boolean result of renewLease is not checked, and only a success
	 * callback changes anything, by refreshing m_base. The connected flag is not touched here.
	 */
	private void renewLease() {
		m_service.renewLease(new N4NetworkConfigurationServiceCallback() {

			@Override
			public void setNetworkStatus(NetworkType type, NetworkInterfaceConfigurationStatus status) {
				_setNetworkStatus(status);
			}

			@Override
			public void handleException(Exception ex) {
				;
			}
		}, NetworkType.ETHERNET, false);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		return new LightDetailContent(
				Arrays.asList(new TitledSection[] {
						new InputSection(Arrays.asList(new InputFieldSet[] {
								m_base.getInputFieldSet()
						})),
						new OutputSection(Collections.singletonList(m_base.getAnchorFieldSet()))
				})
		);
	}

	@Override
	public Iterable<ActionItem> getAdditionalActions() {
		return Collections.singleton(m_renewLeaseAction);
	}

	@Override
	public Promise<Void, ?> setup() {
		return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {

			@Override
			public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve,
					Promise.PromiseFunction<Object> reject) {
				// Mirrors the other service calls: a false return means the request never started,
				// so the promise is rejected directly.
				if (!m_service.getConfigNetworkInterface(new N4NetworkConfigurationServiceCallback() {

					@Override
					public void setNetworkConfiguration(NetworkType type, NetworkInterfaceConfiguration configuration) {
						m_base._setNetworkConfiguration(configuration);
						((N4NetworkSettingsController) getGuidedFlowController()).setConnected(configuration != null);
						resolve.call(null);
					}

					@Override
					public void handleException(Exception ex) {
						reject.call(ex);
					}
				}, NetworkType.ETHERNET)) {
					reject.call(new RuntimeException("Can't start SMF client"));
				}
			}
		});
	}

	@Override
	public Promise<Void, ?> suspend() {
		// Leaving the step is what saves the configuration. The cast assumes this step runs inside
		// an N4NetworkSettingsController flow.
		return saveConfiguration((N4NetworkSettingsController) getGuidedFlowController());
	}
}
