/*
 * Closes one locker through the device's locker service as one operation step, turning the service
 * callback into a promise. execute returns an already-resolved promise after setIgnore, and fails
 * at once when N4Factory has no locker service. Otherwise startExecution runs a task that calls
 * closeLocker with the operation's locker ID. A Closed state resolves the inner promise and then
 * the executor; an Unknown state, an exception or a refused start rejects it, and the reason goes
 * to promiseFailure.
 */
package com.n4.framework.cuwo.messages;

import com.n4.ServiceMessage.Locker.LockerState;
import com.n4.framework.async.Promise;
import com.n4.framework.cuwo.CUWOContainerContent;
import com.n4.framework.cuwo.messages.lockerservice.CloseLockerOperation;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4LockerService;
import com.n4.framework.factory.N4LockerServiceCallback;
import com.n4.framework.view.desktop.N4ScreenView;

public class CloseLockerExecutor extends AbstractOperationExecutor
{
	private CloseLockerOperation m_operation;
	/**
	 * Set only by setIgnore; once true, execute skips the locker entirely.
	 */
	private boolean m_ignoreOperation;

	public CloseLockerExecutor(CloseLockerOperation operation)
	{
		m_operation = operation;
	}

	public void setIgnore() {
		this.m_ignoreOperation = true;
	}

	@Override
	public String getOperationID()
	{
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

				// Results arrive through N4LockerServiceCallback, which runs setResult and
				// showException via N4UISyncWithUIThread with the global screen view.
				boolean started = lockerService.closeLocker(new  N4LockerServiceCallback <LockerState> (N4ScreenView.getGlobalScreenView()) {
					@Override
					public void setResult(LockerState lockerState) {

						if (LockerState.Closed == lockerState) {
							c.call(null);
						} else if (LockerState.Unknown == lockerState){
							rejectFn.call("Don't get any valid state, state=" + lockerState);
						}
					}

					@Override
					public void showException(Exception e) {
						rejectFn.call("Any error happens, error=" + e.getMessage());
					}
				}, m_operation.getLockerID());

				if(!started) {
					rejectFn.call("Can't start the LockerService.closeLocker action");
				}

			});

			p.then(s -> {
				resolveExecutor.call(null);
				return null;
			}, o -> promiseFailure(o));
		});
	}

}
