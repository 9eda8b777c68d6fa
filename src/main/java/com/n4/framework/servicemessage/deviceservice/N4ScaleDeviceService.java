/*
 * Turns a weighing device into a stream of quantity events. startClientAction builds a
 * WeighingServiceClient for the device and starts a weigh, whose results reach handleResult
 * through a callback that ignores every client but the latest. handleResult converts each valid
 * reading to a Quantity and raises the event delegate on the UI thread with a stable flag. It then
 * asks for more results until stopClientAction sets m_stopWeighing or the action can give no more.
 * The volatile fields are written by start and stop and read from the result callback.
 */
package com.n4.framework.servicemessage.deviceservice;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.weighing.Result;
import com.n4.framework.servicemessage.weighing.WeighingServiceClient;
import com.n4.framework.ui_api.ui.device.ScaleDeviceService;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.util.N4UISyncWithUIThread;

public class N4ScaleDeviceService extends N4DeviceService implements ScaleDeviceService, ClientActionCallback<Result> {

	/**
	 * The latest client; the callback compares against it, so results from a replaced client
	 * return false and end that client's loop.
	 */
	private volatile WeighingServiceClient m_weihingServiceClient;
	/**
	 * Set by stopClientAction, cleared by startClientAction, and read by handleResult to stop
	 * asking for more results.
	 */
	volatile boolean m_stopWeighing;
	private EventDelegate2<ScaleDeviceService, Quantity<UnitOfMass>, Boolean> m_eventDelegate;

	/**
	 * Timeout passed to every weigh call.
	 */
	private static final int DEFAULT_TIMEOUT = 5000;

	public N4ScaleDeviceService(String context){
		super(context);
	}

	@Override
	protected boolean startClientAction(NFDeviceManagerService.N4DeviceInstance deviceID) {
		// Each start creates a new client, replacing any earlier one, and clears an earlier stop.
		// The loop of an earlier client ends at its next result without raising an event.
		m_stopWeighing = false;
		final WeighingServiceClient client = new WeighingServiceClient(N4Environment.getApplicationOrClientApplicationID(), deviceID.device);
		m_weihingServiceClient = client;
		// The value returned by weigh is the start result and decides whether resume sets ACTIVE.
		return client.weigh((clientAction, timeoutErrorReceived) -> m_weihingServiceClient == client && handleResult(clientAction, timeoutErrorReceived),
				DEFAULT_TIMEOUT, null, false, null, false, null, false);
	}

	@Override
	protected boolean stopClientAction() {
		// This only raises the flag; the running weigh ends when handleResult next returns.
		// Returning true lets suspend set SUSPENDED at once.
		m_stopWeighing = true;
		return true;
	}
	
	@Override
	public void setEventDelegate(EventDelegate2<ScaleDeviceService, Quantity<UnitOfMass>, Boolean> eventDelegate) {
		m_eventDelegate = eventDelegate;
	}
	
	@Override
	public EventDelegate2<ScaleDeviceService, Quantity<UnitOfMass>, Boolean> getEventDelegate() {
		return m_eventDelegate;
	}

	@Override
	public boolean handleResult(ClientAction<Result> clientAction, boolean timeoutErrorReceived) {
		// Timeouts and exceptions raise no event but still reach the return below, so the loop can
		// go on.
		if(!timeoutErrorReceived && clientAction.exception == null){
			if (clientAction.resultValid) {
				// A raw value of 2500000 becomes 2.5 of the unit.
				final double value = clientAction.result.getQuantity().getValue();
				// The unit is looked up by name; an unknown name gives null and the reading is
				// dropped.
				final UnitOfMass unit = UnitOfMass.getInstance(clientAction.result.getQuantity().getUnit().getName());
				if(unit != null && m_eventDelegate != null){
					final ScaleDeviceService service = this;
					// the reported value is in millionths of the unit
					final Quantity<UnitOfMass> quantity = new Quantity<UnitOfMass>(unit,FixedPoint6.fromNumber(Double.valueOf(value/1000000d)));
					final Boolean stable = clientAction.result.isStable() ? true : false;
					// The values are captured as finals for the posted lambda, but the delegate
					// field is read again when the lambda runs.
					N4UISyncWithUIThread.syncWithUIThread(getSyncView(),
							()->m_eventDelegate.onEvent(service, quantity, stable));
				}
			}
		}
		// Returning true asks for another result.
		return !m_stopWeighing && clientAction.canRequestMoreResults;
	}
}
