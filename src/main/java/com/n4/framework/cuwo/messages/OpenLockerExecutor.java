/*
 * Opens one locker through the device's locker service as one operation step, turning the service
 * callback into a promise. execute returns an already-resolved promise after setIgnore, and fails
 * at once when N4Factory has no locker service. Otherwise startExecution runs a task that calls
 * openLocker with the operation's locker ID. Only LockerStatusCode.Success resolves; any other
 * status, an exception or a false return from openLocker rejects, and the rejection reaches
 * promiseFailure.
 */
package com.n4.framework.cuwo.messages;

import com.n4.ServiceMessage.Locker.LockerStatusCode;
import com.n4.framework.async.Promise;
import com.n4.framework.cuwo.CUWOContainerContent;
import com.n4.framework.cuwo.messages.lockerservice.OpenLockerOperation;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4LockerService;
import com.n4.framework.factory.N4LockerServiceCallback;
import com.n4.framework.view.desktop.N4ScreenView;

public class OpenLockerExecutor extends AbstractOperationExecutor {
	private OpenLockerOperation  m_operation;
	private boolean m_ignoreOperation;

	public OpenLockerExecutor(OpenLockerOperation operation) {
		m_operation = operation;
	}

	public void setIgnore() {
		this.m_ignoreOperation = true;
	}

	@Override
	public String getOperationID() {
		return m_operation.getId();
	}

	@Override
	public AbstractMessage getOperation() {
		return this.m_operation;
	}

	@Override
	public Promise<Void, ?> execute(CUWOContainerContent container) {

		if(this.m_ignoreOperation) {
			return Promise.when(null);
		}


		// Check whether the device has a locker service
		N4Factory factory = N4Factory.getInstance();
		N4LockerService lockerService = factory.getLockerService();

		if (lockerService == null) {
			return Promise.failure("No lockerService available");
		}

		// Start execution
		return startExecution(resolveExecutor -> {

			Promise<Void, Object> p = new Promise<>((startPromise, c, rejectFn) -> {

				boolean started = lockerService.openLocker(new  N4LockerServiceCallback <LockerStatusCode> (N4ScreenView.getGlobalScreenView()) {
						@Override
						public void setResult(LockerStatusCode result) {

							if (LockerStatusCode.Success == result) {
								c.call(null);
							} else {
								rejectFn.call("No success, status=" + result);
							}
						}

						@Override
						public void showException(Exception e) {
							// Unlike the status branch, the rejection value here is the Exception
							// object itself, not a message string.
							rejectFn.call(e);
						}
				}, m_operation.getLockerID());

				// A false return means the action could not be started, per N4LockerService, so
				// the promise is rejected with a fixed message.
				if(!started) {
					rejectFn.call("Can't start the LockerService.openLocker action");
				}

			});

			p.then(s -> {
				resolveExecutor.call(null);
				return null;
			}, o -> promiseFailure(o));
		});
	}
}
