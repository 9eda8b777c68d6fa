/*
 * Tracks outstanding device and system faults reported by notifications, and shows or resolves a
 * temporary self-service disruption screen to match. handleNotification records or clears one map
 * entry per source: each printer or ZVT payment device by hardware id, plus internet and SMF. It
 * then schedules work on the UI thread, showing the screen for an error or resolving it once the
 * last fault clears. The resolve function the screen hands back is kept until it is called, and
 * leaving a critical section re-shows a pending fault. Every access to the shared state
 * synchronizes on this instance, including inside the UI-thread callbacks.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DMLLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.Notification;
import com.n4.framework.servicemessage.NotificationCallback;
import com.n4.framework.servicemessage.PrinterNotification;
import com.n4.framework.servicemessage.SystemNotification;
import com.n4.framework.servicemessage.ZVTPaymentNotification;
import com.n4.framework.servicemessage.printing.PrinterStatusCode;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.util.N4UISyncWithUIThread;
import com.n4.smf.SystemNotificationCode;

import java.util.HashMap;
import java.util.Map;

public class N4SelfServiceRegisterNotificationHandler implements NotificationCallback {

	private static final String	LOG_TAG							= N4SelfServiceRegisterNotificationHandler.class.getSimpleName();

	/**
	 * Map keys; a prefixed key gets the device hardware id appended, so each printer or payment
	 * terminal has its own entry, e.g. "printer_" plus the id.
	 */
	private static final String	ERROR_STATUS_PRINTER_PREFIX		= "printer_";
	private static final String	ERROR_STATUS_PAYMENT_ZVT_PREFIX	= "payment_zvt_";
	private static final String	ERROR_STATUS_INTERNET			= "system_internet";
	private static final String	ERROR_STATUS_SMF				= "system_smf";

	/**
	 * Outstanding faults; printer entries hold their PrinterStatusCode and all others
	 * Boolean.TRUE, and an empty map means no fault is pending. It is a plain HashMap, so it may
	 * only be touched while holding the lock on this.
	 */
	private Map<String, Object>	m_errorStatus					= new HashMap<>();
	/**
	 * Resolve function passed back when the disruption screen was shown; non-null means this
	 * handler has a screen it can resolve, and it blocks showing a second one.
	 */
	private Promise.PromiseFunction<Void>		m_resolveHandler;
	/**
	 * While true, faults are still recorded but no disruption screen is shown or resolved.
	 */
	private boolean				m_inCriticalSection;


	/**
	 * Only a change to false does anything beyond storing the flag: if faults are pending and no
	 * screen is up, the message of one pending fault is shown after a 1000 ms delay; setting the
	 * same value again is ignored.
	 */
	public void setInCriticalSection(boolean inCriticalSection) {
		synchronized (this) {
			if (m_inCriticalSection != inCriticalSection) {
				m_inCriticalSection = inCriticalSection;
				if (!inCriticalSection) {
					if (!m_errorStatus.isEmpty()) {
						if (m_resolveHandler == null) {
							// HashMap has no defined order, so with several faults pending, which
							// one's message is shown is unspecified.
							Map.Entry<String, Object> first = m_errorStatus.entrySet().iterator().next();
							String i18n = null;
							String errorStatusKey = first.getKey();
							if (errorStatusKey.startsWith(ERROR_STATUS_PRINTER_PREFIX)) {
								PrinterStatusCode statusCode = (PrinterStatusCode) first.getValue();
								i18n = getPrinterErrorI18NKey(statusCode == null ? PrinterStatusCode.STATE_ERROR_UNKOWN : statusCode);
							} else if (errorStatusKey.startsWith(ERROR_STATUS_PAYMENT_ZVT_PREFIX)) {
								i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.payment.zvt.unknown";
							} else if (ERROR_STATUS_INTERNET.equals(errorStatusKey)) {
								i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.internet";
							} else if (ERROR_STATUS_SMF.equals(errorStatusKey)) {
								i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.smf";
							}
							if (i18n != null) {
								String message = I18N.translate(i18n);
								// The conditions are checked again inside because during the delay
								// a critical section may have begun, a screen may have been shown,
								// or a disruption error may already be displayed.
								N4UISyncWithUIThread.syncDelayedWithUIThread(N4ScreenView.getGlobalScreenView(), 1000L, () -> {
										synchronized (this) {
											if (!m_inCriticalSection && m_resolveHandler == null && !N4ApplicationTask.isShowSelfServiceTerminalDisruptionError()) {
												N4ApplicationTask.impl_showTemporarySelfServiceTerminalDisruption(message, (resolveHandler) -> {
														m_resolveHandler = resolveHandler;
														return null;
													});
											}
										}
									});
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void handleNotification(Notification notification) {
		synchronized (this) {
			String i18n = null;
			// Taken before the map changes so that a recovery notification can tell whether it
			// removed the last fault.
			boolean wasErrorState = !m_errorStatus.isEmpty();

			if (notification instanceof SystemNotification) {
				N4Log.d(LOG_TAG, "handleNotification - SystemNotification: %s - %s", notification.isError() ? "TRUE" : "FALSE", ((SystemNotification) notification).getCode());
				if (notification.isError()) {
					// Any error code other than SMF_FAIL is recorded as an internet outage.
					if (SystemNotificationCode.SMF_FAIL == ((SystemNotification) notification).getCode()) {
						m_errorStatus.put(ERROR_STATUS_SMF, Boolean.TRUE);
						i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.smf";
					} else {
						m_errorStatus.put(ERROR_STATUS_INTERNET, Boolean.TRUE);
						i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.internet";
					}
				} else {
					// For non-error notifications only INET_UP and SMF_FAIL clear an entry; other
					// codes change nothing.
					if (SystemNotificationCode.INET_UP == ((SystemNotification) notification).getCode()) {
						m_errorStatus.remove(ERROR_STATUS_INTERNET);
					} else if (SystemNotificationCode.SMF_FAIL == ((SystemNotification) notification).getCode()) {
						m_errorStatus.remove(ERROR_STATUS_SMF);
					}
				}
			} else if (notification instanceof PrinterNotification) {
				PrinterNotification printerNotification = (PrinterNotification) notification;
				N4Log.d(LOG_TAG, "handleNotification - PrinterNotification: %s - %s, %s", notification.isError() ? "TRUE" : "FALSE", printerNotification.getCode(), printerNotification.getHardwareId());
				String statusKey = ERROR_STATUS_PRINTER_PREFIX + printerNotification.getHardwareId();
				if (notification.isError()) {
					// Errors from unregistered printers are ignored entirely, while a recovery
					// from any printer still removes its key.
					if (!NFDeviceManagerService.isPrinterRegisteredForNotification(printerNotification.getHardwareId())) {
						// This is not the registered printer => don't handle this notification!
						return;
					}
					PrinterStatusCode statusCode = printerNotification.getCode();
					if (statusCode == null) {
						// A missing code is stored as unknown so setInCriticalSection can still
						// map it to a message.
						statusCode = PrinterStatusCode.STATE_ERROR_UNKOWN;
					}
					m_errorStatus.put(statusKey, statusCode);
					i18n = getPrinterErrorI18NKey(statusCode);
				} else {
					m_errorStatus.remove(statusKey);
				}
			} else if (notification instanceof ZVTPaymentNotification) {
				ZVTPaymentNotification zvtPaymentNotification = (ZVTPaymentNotification) notification;
				N4Log.d(LOG_TAG, "handleNotification - ZVTPaymentNotification: %s - %s, %s", notification.isError() ? "TRUE" : "FALSE", zvtPaymentNotification.getCode(), zvtPaymentNotification.getHardwareId());
				String statusKey = ERROR_STATUS_PAYMENT_ZVT_PREFIX + zvtPaymentNotification.getHardwareId();
				if (notification.isError()) {
					m_errorStatus.put(statusKey, Boolean.TRUE);
					i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.payment.zvt.unknown";
				} else {
					m_errorStatus.remove(statusKey);
				}
			} else {
				// Unhandled notification type
				N4Log.w(LOG_TAG, "handleNotification called with unknown notification: %s",
				        notification != null ? notification.getClass().getName() : "NULL");
				// Unknown or null notifications return before any UI handling, which also keeps
				// the isError call below off a null reference.
				return;
			}

			// Faults arriving during a critical section or while a disruption error is shown only
			// update the map; setInCriticalSection picks them up later.
			if (!m_inCriticalSection) {
				if (!N4ApplicationTask.isShowSelfServiceTerminalDisruptionError()) {
					// Every error branch above sets i18n, so translate always receives a key here.
					if (notification.isError()) {
						String message = I18N.translate(i18n);
						// Rechecked on the UI thread because state can change before the task
						// runs; if a screen is already up, its message is not replaced by the new
						// fault.
						N4UISyncWithUIThread.syncWithUIThread(N4ScreenView.getGlobalScreenView(), () -> {
								synchronized (this) {
									if (!m_inCriticalSection) {
										if (m_resolveHandler == null) {
											N4ApplicationTask.impl_showTemporarySelfServiceTerminalDisruption(message, (resolveHandler) -> {
													m_resolveHandler = resolveHandler;
													return null;
												});
										}
									}
								}
							});
					} else {
						// Resolved only when this notification cleared the last fault, e.g. with
						// printer and internet both down, an INET_UP leaves the printer entry and
						// the screen stays.
						if (wasErrorState) {
							if (m_errorStatus.isEmpty()) {
								N4UISyncWithUIThread.syncWithUIThread(N4ScreenView.getGlobalScreenView(), () -> {
										synchronized (this) {
											// Checked again because a new fault may have been
											// recorded before this task ran.
											if (m_errorStatus.isEmpty()) {
												if (m_resolveHandler != null) {
													m_resolveHandler.call(null);
													m_resolveHandler = null;
												}
											}
										}
									});
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Any code not listed, including STATE_ERROR_UNKOWN, falls through to the printer.unknown
	 * message key.
	 */
	private static String getPrinterErrorI18NKey(PrinterStatusCode statusCode) {
		String i18n;
		switch (statusCode) {
			case STATE_ERROR_COVER:
				i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.printer.cover";
				break;
			case STATE_ERROR_CUTTER:
				i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.printer.cutter";
				break;
			case STATE_ERROR_HEAD:
				i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.printer.head";
				break;
			case STATE_ERROR_HEAD_TEMPERATURE:
				i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.printer.headTemperature";
				break;
			case STATE_ERROR_MEMORY:
				i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.printer.memory";
				break;
			case STATE_ERROR_NO_PAPER:
				i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.printer.noPaper";
				break;
			case STATE_ERROR_PAPER_FEED:
				i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.printer.paperFeed";
				break;
			case STATE_ERROR_VOLTAGE:
				i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.printer.voltage";
				break;
			case STATE_WARN_PAPER_NEAR_END:
				i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.printer.warn.paperNearEnd";
				break;
			default:
				i18n = "n4.applications.enforePOS.register.selfservice.disruption.message.printer.unknown";
		}
		return i18n;
	}

	/**
	 * Switches back to the stored system user if no error is pending.
	 *
	 * @return Promise of the user switch, or a failed promise while errors are pending
	 */
	public Promise<Void, ?> handleUnlock() {
		synchronized (this) {
			if (!m_errorStatus.isEmpty()) {
				// The failure carries a null reason.
				return Promise.failure(null);
			}
			// The resolve function is dropped without being called, so the next fault can show a
			// fresh screen.
			m_resolveHandler = null;
		}

		// Runs outside the lock, so the user switch happens without holding this handler's
		// monitor.
		N4Factory n4Factory = N4Factory.getInstance();
		N4DMLLocalStorageAccess localStorageAccess = n4Factory.getSystemLocalStorageAccess();
		String userId = localStorageAccess.getUserID();
		return n4Factory.getUserConfig().switchUser(userId, true);
	}
}
