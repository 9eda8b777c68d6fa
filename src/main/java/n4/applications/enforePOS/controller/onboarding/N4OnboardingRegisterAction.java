/*
 * Action that starts device onboarding. It pushes an N4OnboardingGuidedFlowController onto the top
 * navigation layer and resolves setup at once with itself. The action's own result comes later,
 * from the flow's completion handler.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.ui_api.app.actions.ActionBase;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4Action;

public class N4OnboardingRegisterAction extends N4Action {
	
	private N4RegisterData m_registerData;
	
	public N4OnboardingRegisterAction(N4RegisterData registerData) {
		m_registerData = registerData;
	}

	@Override
	public Promise< ActionBase, ? > setup() {
		N4OnboardingGuidedFlowController controller = new N4OnboardingGuidedFlowController(m_registerData);
		controller.setCompletionHandler(result -> {
			// A canceled flow resolves this action as canceled without touching application or
			// register data.
			if (result.wasCanceled) {
				resolveCancel();
			} else {
					N4ApplicationData appData = N4ApplicationData.getInstance();
					// Order matters: onDeviceOnboarding, then initRegisterSettings, then
					// initRegisterData, then resolveOk. A failure in either promise resolves
					// cancel and passes the error on.
					this.asyncUI.execute(() -> {
						return appData.onDeviceOnboarding(result.value)
							.then((instance) -> {
								m_registerData.initRegisterSettings();
								return m_registerData.initRegisterData().then((res) -> {
									resolveOk(null);
									return null;
								}, (error) -> {
									resolveCancel();
									return error;
								});
							}, (error) -> {
								resolveCancel();
								return error;
							});
					}, null);
			}

		});
		
		// The flow is pushed before setup's promise resolves.
		getNavigation().getTopLayer().push(controller);
		return Promise.when(this);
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
