package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.applications.ApplicationSubscription;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.OnboardedApplicationInfo;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Config;

import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4Action;

/**
 * Runs the guided onboarding flow for one application. When register data is given, it reloads
 * register settings and data before finishing.
 */
public class N4OnboardingApplicationAction extends N4Action {


	private PDORef<EnforeApplication> m_activeApp;
	private N4RegisterData m_registerData;
	
	public N4OnboardingApplicationAction(PDORef<EnforeApplication> app) {
		m_activeApp = app;
	}
	
	public N4OnboardingApplicationAction(PDORef<EnforeApplication> app, N4RegisterData registerData) {
		m_activeApp = app;
		m_registerData = registerData;
	}

	@Override
	public Promise<ActionBase, ?> setup() {
		N4OnboardingGuidedFlowController guidedFlowController = N4OnboardingGuidedFlowController.createForApplicationOnboarding(m_activeApp);
		// A canceled flow resolves the action as canceled. Otherwise the onboarded device is
		// handed to the application data, and only then does the action resolve OK.
		guidedFlowController.setCompletionHandler(result -> {
			if(result.wasCanceled) {
				resolveCancel();
			} else {
				N4ApplicationData instance = N4ApplicationData.getInstance();
				// result.value must be a Device2; the cast fails otherwise.
				asyncUI.execute(() -> instance.onDeviceOnboarding(result.value).then(unused -> {
					if(m_registerData != null) {
						// Settings are initialised before the data load, and resolveOk waits until
						// the data load completes.
						m_registerData.initRegisterSettings();						
						return m_registerData.initRegisterData().then(resultUnused -> {
							resolveOk(null);

							return null;
						}, failure -> {
							resolveCancel();
							return failure;
						});
					} else {
						resolveOk(null);
						return null;
					}
				}, failure -> {
					resolveCancel();
					return failure;
				}), null);
			}
		});
		this.getNavigation().getTopLayer().push(guidedFlowController);
		// Resolves right away with this action. The real outcome arrives later through resolveOk
		// or resolveCancel from the completion handler.
		return Promise.when(this);
	}
	
	
	/**
	 * Function that determines if an application needs to be onboarded with a switch to the new application
	 */
	public static Promise<Void, ?> onboardApplicationOnSwitch(PDORef<EnforeApplication> toSwitchTo, Device2 device, List<ApplicationSubscription> availableSubscriptions) {
		// device and availableSubscriptions must be non-null. An application that is no longer
		// among the subscriptions is dropped before the single-subscription fallback below.
		PDORef<EnforeApplication> selectedApplication = toSwitchTo;
		boolean needsOnboardingCall = false;
		
		if (selectedApplication != null) {
			// If the application is (or was) set, we need to make sure it was previously subscribed (if so - the user might have changed location with other applications that are not subbed)
			boolean isAppSubbed =  availableSubscriptions.stream().anyMatch(sub -> CompareHelper.strictOrLooseEquals(sub.getApplication(), toSwitchTo, false));
			if (!isAppSubbed) {
				selectedApplication = null;
			}
		}
		
		// An empty list, or two or more subscriptions with no valid toSwitchTo, leave the
		// selection null and force onboarding.
		if (selectedApplication == null && availableSubscriptions.size() == 1) {
			// The user has only one subscribed application, so will take this one.
			selectedApplication = availableSubscriptions.get(0).getApplication();
		}

		
		
		
		// If there is still no application selected we need to run the guided onboarding flow
		CashRegisterService registerService = DeviceHelper.getCashRegisterService(device);
		// We need to run the guided onboarding in any case if there is no application set/present or if the cash register service is unconfigured.
		if (selectedApplication == null) {
			needsOnboardingCall = true;
		} else if ("5978c5c2837db7621432cce3".equals(selectedApplication.getID())) {
			// Only this application ID depends on the register service: onboarding is needed when
			// the device has none or it is still UNCONFIGURED.
			needsOnboardingCall = registerService == null || registerService.getStatus() == CashRegisterServiceStatus.UNCONFIGURED;
		} else if ("5978c5c2837db7621432cce4".equals(selectedApplication.getID())) {
			// no onboarding needed
			needsOnboardingCall = false;
		}  else if ("5978c5c2837db7621432cce5".equals(selectedApplication.getID())) {
			//nothing to onboard
			needsOnboardingCall = false;
		}else if ("5978c5c2837db7621432cce6".equals(selectedApplication.getID())) {
			//nothing to onboard
			needsOnboardingCall = false;
		} else if ("5978c5c2837db7621432cce7".equals(selectedApplication.getID())) {
			//nothing to onboard
			needsOnboardingCall = false;
		} else if ("5978c5c2837db7621432cce8".equals(selectedApplication.getID())) {
			// nothing to onboard
			needsOnboardingCall = false;
		}
		
		
		// An ID matched by none of the branches keeps needsOnboardingCall false and takes the
		// direct path below.
		if (needsOnboardingCall) {
			// We need to run the complete guided onboarding, so lets create this action and navigate to it
			N4OnboardingApplicationAction action =  new N4OnboardingApplicationAction(selectedApplication);
			// Runs in the current layer. The action's result is discarded and the returned promise
			// resolves with no value.
			return action.invokeInSameLayer().then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		} else {
			// The device can stay as it is and we just need to add the new application to the list of onboarded applications
			
			// collect the needed commands in a batch
			CommandBatch commandBatch = new CommandBatch(device);
			
			// if the application is not yet the active one, set it
			if (!CompareHelper.strictOrLooseEquals(device.getActiveApplication(), selectedApplication, false)) {
				commandBatch.addCommand(device.getSetActiveApplicationCommand(selectedApplication));
			}
			if (!DeviceHelper.isDeviceOnboardedForApplication(device, selectedApplication)) {
				OnboardedApplicationInfo appInfo = new OnboardedApplicationInfo();
				appInfo.setApplication(selectedApplication);
				
				SetAddOperation<OnboardedApplicationInfo> addOp = new SetAddOperation<OnboardedApplicationInfo>();
				// Appends exactly one entry at the end of the onboarded applications.
				addOp.setItems(new PositionedItems<OnboardedApplicationInfo>(new DataList<OnboardedApplicationInfo>(appInfo), new NewPosition(PositionType.AT_END)));
				commandBatch.addCommand(device.getUpdateOnboardedApplicationsCommand(new DataList<SetOperation<OnboardedApplicationInfo>>(addOp)));
			}

			// With nothing to change, no command is sent, but the application is still activated
			// in N4Config.
			if (!commandBatch.isEmpty()) {
				final PDORef<EnforeApplication> ref = selectedApplication;
				return CommandExecutor.executeCommand(commandBatch).then(commandResult -> {
					// Activation happens only after the commands succeed. ref is a final copy so
					// the lambda can capture it.
					N4Config.setActivateEnforeApplicationByRef(ref);
					return null;
				}, Promise.emptyFailureHandler());
			} else {
				N4Config.setActivateEnforeApplicationByRef(selectedApplication);					
				return Promise.when(null);
			}
		}
	}

	
	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}
	
}
