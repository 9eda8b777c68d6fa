/*
 * Starts and stops weighing requests on the device behind a WeighingService and reports the
 * readings to an N4WeighingServiceCallback. startWeighingService resolves the device, sends a
 * weigh request through a WeighingServiceClient, and stores the nested result handler on the
 * callback's weighingService field. Each result the client delivers goes to handleResult, which
 * passes timeouts, exceptions, weights and prices on to the callback. stopWeighingService later
 * finds that same handler through the callback and sets its stop flag, which ends the stream at
 * the next result.
 */
package com.n4.framework.servicemessage;

import com.n4.framework.N4Environment;
import com.n4.framework.factory.N4WeighingService;
import com.n4.framework.factory.N4WeighingServiceCallback;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.organization.devices.WeighingService;
import com.n4.framework.servicemessage.weighing.Result;
import com.n4.framework.servicemessage.weighing.WeighingServiceClient;

import java.util.concurrent.TimeoutException;

public class N4WeighingServiceClient implements N4WeighingService {

	private static final int DEFAULT_TIMEOUT = 5000;
	
	
	/**
	 * Result handler for one weigh request. Its return value tells the client whether to keep
	 * delivering results.
	 */
	private static class N4WeighingServiceClientAction implements ClientActionCallback<Result> {
		N4WeighingServiceCallback m_callback;
		final UnitOfMass m_unitOfWeight;
		
		// Volatile since handleResult may run on a background thread while stopWeighingService sets it.
		volatile boolean stopWeighing;
		
		private N4WeighingServiceClientAction(WeighingServiceClient client, N4WeighingServiceCallback callback, 
				UnitOfMass unitOfWeight) {
			m_callback = callback;
			m_unitOfWeight = unitOfWeight;			
		}
			
		@Override
		public boolean handleResult(ClientAction<Result> action, 
				boolean timedout) {
			
			// Volatile check
			if (stopWeighing) { return false; }
			
			boolean result = false;
			
			if (timedout) {
				m_callback.handleShowException(new TimeoutException());
			} else if (null != action.exception) {
				m_callback.handleShowException(action.exception);
			} else if (action.resultValid) {
				// The reading arrives in millionths of its unit, so 1250000 becomes 1.25 before it
				// is wrapped.
				double quantity = action.result.getQuantity().getValue();
				UnitOfMass unit = 
						UnitOfMass.getInstance(action.result.getQuantity().getUnit().getName());
				if (null != unit) {
					Quantity<UnitOfMass> parsedWeight = new Quantity<UnitOfMass>(unit, FixedPoint6.fromNumber(quantity / 1e6));
					// The units are compared by reference, so the weight is converted into the
					// requested unit whenever getInstance returns a different instance.
					if (m_unitOfWeight != unit) { 
						parsedWeight = parsedWeight.convertTo(m_unitOfWeight); 
					}
					m_callback.handleSetQuantity(parsedWeight);
				}
				if (action.result.isSetPrice()) {
					Money parsedMoney = N4TypeConverter.convertSMFMoneyToMoney(action.result.getPrice());
					m_callback.handleSetPrice(parsedMoney);
				}
			}
			// The flag is read again because stopWeighingService may have set it while the
			// callbacks above were running.
			result = action.canRequestMoreResults && !stopWeighing;
			return result;
		}
	}

	@Override
	public boolean startWeighingService(N4WeighingServiceCallback callback,
			WeighingService weighingService, String weighingText, Money priceToAdd, UnitOfMass unitofweigh) {

		// Returning false tells the caller that nothing was sent, either because no service was
		// given or because no device instance is known for its parent PDO.
		if (weighingService == null) {
			return false;
		}
		
		NFDeviceManagerService.N4DeviceInstance deviceInstance = 
				NFDeviceManagerService.getDeviceForPDO((Device2)weighingService.getParentPDO()); 
		
		if (deviceInstance == null) { 			
			return false;
		}
		
		WeighingServiceClient weighingClient = 
				new WeighingServiceClient(
						N4Environment.getApplicationOrClientApplicationID(),
						deviceInstance.device); 
		N4WeighingServiceClientAction weighingAction =
				new N4WeighingServiceClientAction(weighingClient, callback,
						unitofweigh);
		// Stored before weigh is called, so stopWeighingService can reach this handler even if
		// results arrive at once.
		callback.weighingService = weighingAction;		
		
		eu.quavaro.thrift.commands.Money amountToAdd = 
				N4TypeConverter.convertMoney2SMFMoney(priceToAdd);
		eu.quavaro.thrift.commands.UnitOfMass unitOfWeigh = 
				N4TypeConverter.convertUnit2SMFUnit(unitofweigh);

		// Text, price and unit may each be null, and each is paired with a flag that says whether
		// it was supplied.
		weighingClient.weigh(weighingAction, DEFAULT_TIMEOUT, 
				weighingText, weighingText != null, 
				amountToAdd, amountToAdd != null, unitOfWeigh, unitOfWeigh != null);
		return true;
		
	}

	
	/**
	 * Only raises the flag, so a result already being handled still reaches the callback, and the
	 * stream ends when handleResult next returns. This method always returns true.
	 */
	@Override
	public boolean stopWeighingService (N4WeighingServiceCallback callback) {
		if (null != callback.weighingService) {
			((N4WeighingServiceClientAction) callback.weighingService).stopWeighing = true;
		}
		return true;
	}
	
}
