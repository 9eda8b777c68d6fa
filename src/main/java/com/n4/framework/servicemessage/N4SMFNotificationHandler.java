/*
 * Receives notifications and keeps error flags in a map. A SystemNotification error sets an SMF or
 * internet flag, and some non-error system codes clear them. A CashGuard error shows a popup on
 * the UI thread only when no CashGuard popup is already pending. The popup's result clears that
 * flag and then either asks the device for a reset or disables the matching device. Every access
 * to the map is synchronized on this handler, because both handleNotification and the popup's
 * result handlers touch it.
 */
package com.n4.framework.servicemessage;

import com.n4.ServiceMessage.ServiceMessage.CashGuard.CashGuardServiceClient;
import com.n4.framework.N4Environment;
import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.util.N4UISyncWithUIThread;
import com.n4.smf.SystemNotificationCode;

import java.util.HashMap;
import java.util.Map;

public class N4SMFNotificationHandler implements NotificationCallback {

	private static final String LOG_TAG = N4SMFNotificationHandler.class.getSimpleName();

	private static final String ERROR_STATUS_SMF = "system_smf";
	private static final String ERROR_STATUS_INTERNET = "system_internet";
	private static final String ERROR_STATUS_CASHGUARD = "cashGuardError";

	/**
	 * Used as a set of flags: a present key means the condition is active, and every value stored
	 * is Boolean.TRUE.
	 */
	private Map<String, Object> m_errorStatus = new HashMap<>();

	public N4SMFNotificationHandler() {
	}

	@Override
	public void handleNotification(Notification notification) {
		synchronized (this) {

			m_errorStatus.isEmpty();


			if (notification instanceof SystemNotification) {
				N4Log.d(LOG_TAG, "handleNotification - SystemNotification: %s - %s", notification.isError() ? "TRUE" : "FALSE", ((SystemNotification)notification).getCode());

				// Any error code other than SMF_FAIL is recorded as an internet error. On the
				// non-error side, only INET_UP clears that flag and only SMF_FAIL clears the SMF
				// flag. Other non-error codes leave both flags unchanged. Example: an error with
				// SMF_FAIL sets system_smf, and a later non-error notification with SMF_FAIL
				// removes it.
				if (notification.isError()) {
					if (SystemNotificationCode.SMF_FAIL == ((SystemNotification)notification).getCode()) {
						m_errorStatus.put(ERROR_STATUS_SMF, Boolean.TRUE);
					} else {
						m_errorStatus.put(ERROR_STATUS_INTERNET, Boolean.TRUE);
					}
				} else {
					if (SystemNotificationCode.INET_UP == ((SystemNotification)notification).getCode()) {
						m_errorStatus.remove(ERROR_STATUS_INTERNET);
					} else if (SystemNotificationCode.SMF_FAIL == ((SystemNotification)notification).getCode()) {
						m_errorStatus.remove(ERROR_STATUS_SMF);
					}
				}

			} else if (notification instanceof CashGuardNotification && notification.isError()) {

				CashGuardNotification n = (CashGuardNotification) notification;
				N4Log.d(LOG_TAG, "handleNotification - CashGuardNotification: %s - %s (%s) for device: %s", notification.isError() ? "TRUE" : "FALSE", n.getCode(), n.getMessage(), n.getHardwareId());

				// Prevents duplicate popups: while the flag is set, further CashGuard errors from
				// any device are logged but get no popup. The flag is cleared only in the popup's
				// result or failure handler.
				if (m_errorStatus.get(ERROR_STATUS_CASHGUARD) == null) {
					m_errorStatus.put(ERROR_STATUS_CASHGUARD, Boolean.TRUE);
					showPopupForCashGuardError(n);
				}

			} else {
				// CashGuard notifications that are not errors also land here, as do null
				// notifications.
				N4Log.d(LOG_TAG, "handleNotification called with unhandled notification: %s", notification != null ? notification.getClass().getName() : "NULL");
			}
		}
	}

	private void showPopupForCashGuardError(final CashGuardNotification notification) {
		N4UISyncWithUIThread.syncWithUIThread(N4ScreenView.getGlobalScreenView(), ()-> {

			// The confirm/cancel action set is relabelled: the primary action becomes the repaired
			// option and the first other action becomes the disable option. So the choice
			// "confirm" below stands for "repaired".
			final PopupAlertActions actions = PopupAlertActions.getActionsConfirmCancel();
			((PopupAlertTextAction)actions.primaryAction).title = I18N.translate("n4.applications.enforePOS.smfNotificationHandler.failingCashGuard.popup.action.repaired");
			((PopupAlertTextAction)actions.otherActions[0]).title = I18N.translate("n4.applications.enforePOS.smfNotificationHandler.failingCashGuard.popup.action.disable");

			PopupAlert
					.createWithTitleAndMessage(
							I18N.translateWithParams("n4.applications.enforePOS.smfNotificationHandler.failingCashGuard.popup.title",
									I18N.asParameterMap("code", Integer.toString(notification.getCode()))),
							I18N.translateWithParams("n4.applications.enforePOS.smfNotificationHandler.failingCashGuard.popup.message",
									I18N.asParameterMap("message", notification.getMessage())),
							actions)
					.present(N4ApplicationTask.impl_getMainTopAction())
					.then((choice) -> {
							// The flag is cleared before the choice is acted on. A new failure can
							// therefore raise a fresh popup while the reset or disable is still
							// running.
							synchronized (N4SMFNotificationHandler.this) {
								m_errorStatus.remove(ERROR_STATUS_CASHGUARD);
							}


							if ("confirm".equals(choice)) {

								resetCashGuardError(notification.getHardwareId());

							} else {
								// not repaired: disable the failing device
								final Device2AllDevicesScope scope = new Device2AllDevicesScope();
								scope.conditionsHardwareID = notification.getHardwareId();

								// Fetches devices by hardware ID and disables the one stored under
								// key 0L, if there is one. Fetch failures go to the empty failure
								// handler. In this branch the chained promise is returned instead
								// of the choice.
								return scope.createDataSource().fetchAll().then(devices -> {
									Device2 dev = devices.get(0L);
									if (dev != null) {
										return CommandExecutor.executeCommand(dev.getEnableDeviceCommand(Boolean.FALSE));
									}
									return null;
								}, Promise.emptyFailureHandler());
							}
							return choice;
						},
							(ex) -> {
								// The failure path clears the flag as well, so a failed popup does
								// not block later ones; the exception is passed on unchanged.
								synchronized (N4SMFNotificationHandler.this) {
									m_errorStatus.remove(ERROR_STATUS_CASHGUARD);
								}
								return ex;
							});
		});
	}

	/**
	 * Runs on the UI thread with a zero delay. When no device wrapper matches the hardware ID,
	 * nothing is sent. The reset result is not inspected, and the callback returns false.
	 */
	private static void resetCashGuardError(String hardwareId) {

		N4UISyncWithUIThread.syncDelayedWithUIThread(N4ScreenView.getGlobalScreenView(), 0L, () -> {
			NFDeviceManagerService.N4DeviceInstance dev = NFDeviceManagerService.getDeviceForHardwareIDWrapper(hardwareId);
			if (dev != null) {
				CashGuardServiceClient cgsc = new CashGuardServiceClient(N4Environment.getApplicationOrClientApplicationID(), dev.device);
				cgsc.reset(new ClientActionCallback<Void>() {
					@Override
					public boolean handleResult(ClientAction<Void> clientAction, boolean b) {
						return false;
					}
				});
			}
		});
	}
}
