/*
 * Connects the local SMF daemon's software update service to an N4SoftwareUpdateServiceCallback.
 * checkSoftwareUpdate makes one query and reduces the returned update list to a version number, a
 * system-update flag and the earliest deadline, which it reports on the UI thread.
 * startSoftwareUpdate requests an urgent update and maps each SoftwareUpdateStatus or failure to a
 * numeric status. Those statuses go through a handler that posts to the sync view. Both methods
 * return false only when no daemon identifier was given.
 */
package com.n4.framework.servicemessage;

import android.view.View;

import com.n4.framework.factory.N4DefaultSoftwareUpdateService;
import com.n4.framework.factory.N4SoftwareUpdateService;
import com.n4.framework.factory.N4SoftwareUpdateServiceCallback;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.servicemessage.softwareupdate.SoftwareUpdateServiceClient;
import com.n4.framework.servicemessage.softwareupdate.SoftwareUpdateStatus;
import com.n4.framework.servicemessage.softwareupdate.SoftwareUpdateType;
import com.n4.framework.servicemessage.softwareupdate.UpdateInformation;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.util.List;

public class N4SoftwareUpdateServiceClient implements N4SoftwareUpdateService {
	private NFDeviceIdentifier m_localSMFDaemonID;
	private SoftwareUpdateServiceClient m_softwareUpdateServiceClient;
	/**
	 * Set once FINISHED_DOWNLOADING has been seen, so that a later timeout reports nothing. Every
	 * init() resets it.
	 */
	private boolean m_wasInstalling;
	private View m_syncView;

	public N4SoftwareUpdateServiceClient(NFDeviceIdentifier localSMFDaemonID, View syncView) {
		m_localSMFDaemonID = localSMFDaemonID;
		m_syncView = syncView;
		m_wasInstalling = false;
	}

	/**
	 * Reuses the client across calls but resets m_wasInstalling on each one, so a new check or
	 * update forgets a download that finished earlier.
	 */
	private boolean init() {
		boolean result = false;
		if (m_localSMFDaemonID == null) {
			return result;
		}

		if (m_softwareUpdateServiceClient == null) {
			m_softwareUpdateServiceClient = new SoftwareUpdateServiceClient(m_localSMFDaemonID);
		}

		m_wasInstalling = false;

		return m_softwareUpdateServiceClient != null;
	}

	@Override
	public boolean checkSoftwareUpdate(final N4SoftwareUpdateServiceCallback callback) {
		if (!init()) {
			return false;
		}

		m_softwareUpdateServiceClient.checkForUpdate(new ClientActionCallback<List<UpdateInformation>>() {
			@Override
			public boolean handleResult(ClientAction<List<UpdateInformation>> action, boolean timeout) {
				N4UISyncWithUIThread.syncWithUIThread(N4ScreenView.getGlobalScreenView(), () -> {

					DateTime availableUpdateDeadline = null;
					String versionNumber = null;
					// A timeout, an exception, an invalid or null result, or an empty list all
					// report status 10 with no value. That is the same status startSoftwareUpdate
					// reports for NO_UPDATE.
					if (timeout || action.exception != null || !action.resultValid || action.result == null || action.result.isEmpty()) {
						// just ignore it for now...
						callback.onStatus(10, null);
						return;
					}
					SoftwareUpdateVersionInfo versionInfo = new SoftwareUpdateVersionInfo();
					// loop through all update-informations to find, if there is an update
					// available and if so, if we found a system update
					for (UpdateInformation updateInformation : action.result) {
						if (updateInformation.getType() == SoftwareUpdateType.SYSTEM) {
							// available system updates are more important...
							versionNumber = updateInformation.getVersion();
							versionInfo.requiresSystemUpdate = true;
						} else {
							if (versionNumber == null) {
								// not yet an important version-number, so use this one!
								versionNumber = updateInformation.getVersion();
							}
						}

						// keep the earliest deadline
						eu.quavaro.thrift.commands.DateTime deadline = updateInformation.getDeadlineForInstallation();
						if (deadline != null) {
							String deadlineString = deadline.getValue();
							if (!StringHelper.isEmpty(deadlineString)) {
								DateTime d = N4DefaultSoftwareUpdateService.parseDeadlineDateTimeString(deadlineString);
								// Compares parsed DateTime values, not strings. Entries of every
								// type take part, and an entry whose deadline is missing or has an
								// empty string is skipped.
								if (availableUpdateDeadline == null || d.compareTo(availableUpdateDeadline) < 0) {
									availableUpdateDeadline = d;
								}
							}
						}
					}

					versionInfo.deadlineForInstallation = availableUpdateDeadline;
					versionInfo.versionNumber = versionNumber;
					callback.onStatus(12, versionInfo);

				});
				// Returns false after the single check result. The update callback below returns
				// true for its in-progress states.
				return false;

			}
		});
		return true;
	}

	@Override
	public boolean startSoftwareUpdate(boolean silentInstallation, final N4SoftwareUpdateServiceCallback callback) {
		if (!init()) {
			return false;
		}

		final N4SoftwareUpdateCallbackHandler callbackHandler;
		// A new handler is created for each call, so statuses from an earlier update keep going to
		// that call's callback.
		callbackHandler = new N4SoftwareUpdateCallbackHandler(m_syncView, callback);
		m_softwareUpdateServiceClient.doUrgentUpdate(new ClientActionCallback<SoftwareUpdateStatus>() {
			@Override
			public boolean handleResult(ClientAction<SoftwareUpdateStatus> action, boolean timeout) {
				// error starts as true and each handled case clears it. A valid result with an
				// unlisted status, an invalid result or a null result all fall through to status
				// 1005.
				boolean error = true;
				boolean registerAgain = false;
				if (timeout) {
					error = false;
					// A timeout after FINISHED_DOWNLOADING reports nothing at all.
					if (!m_wasInstalling) {
						callbackHandler.updateStatus(1001);
					}
				} else if (action.exception != null) {
					error = false;
					callbackHandler.updateStatus(1002, action.exception);
				} else {
					if (action.resultValid && action.result != null) {
						if (action.result == SoftwareUpdateStatus.DOWNLOADING) {
							error = false;
							callbackHandler.updateStatus(100);
							// registerAgain is true only after DOWNLOADING and
							// FINISHED_DOWNLOADING; every other outcome returns false.
							registerAgain = true;
						} else if (action.result == SoftwareUpdateStatus.NO_UPDATE) {
							error = false;
							callbackHandler.updateStatus(10);
						} else if (action.result == SoftwareUpdateStatus.NO_CONNECTION) {
							error = false;
							callbackHandler.updateStatus(1000);
						} else if (action.result == SoftwareUpdateStatus.FINISHED_DOWNLOADING) {
							error = false;
							callbackHandler.updateStatus(101);
							registerAgain = true;
							m_wasInstalling = true;
						} else if (action.result == SoftwareUpdateStatus.DOWNLOAD_ABORTED) {
							error = false;
							callbackHandler.updateStatus(1003);
						}
					}
				}

				if (error) {
					callbackHandler.updateStatus(1005);
				}
				return registerAgain;
			}
		});
		return true;
	}

	@Override
	public boolean startDownload(String versionInfo) {
		/* Not supported, so do nothing... */
		return false;
	}

	/**
	 * Keeps only the latest status for delivery. updateStatus stores the latest status and value
	 * under m_sync and posts this handler to the view. run reads whatever is current at that
	 * moment, so when several updates arrive before a posted run executes, each of those runs
	 * reports the newest pair.
	 */
	private static final class N4SoftwareUpdateCallbackHandler implements Runnable {
		private Object m_sync = new Object();
		private View m_syncView;

		/**
		 * Status 0 until the first update.
		 */
		private volatile int m_status;
		private volatile Object m_statusValue;

		private N4SoftwareUpdateServiceCallback m_callback;

		public N4SoftwareUpdateCallbackHandler(View syncView, N4SoftwareUpdateServiceCallback callback) {
			m_syncView = syncView;
			m_callback = callback;
		}

		public void updateStatus(int status) {
			updateStatus(status, null);
		}

		public void updateStatus(int status, Object statusValue) {
			synchronized (m_sync) {
				if (status != m_status || statusValue != m_statusValue) {
					m_status = status;
					m_statusValue = statusValue;
				}
			}
			// Posts even when the status is unchanged, so a repeated status is delivered again.
			m_syncView.post(this);
		}

		@Override
		public void run() {
			int status;
			Object statusValue;
			synchronized (m_sync) {
				status = m_status;
				statusValue = m_statusValue;
			}
			m_callback.onStatus(status, statusValue);
		}

	}

}
