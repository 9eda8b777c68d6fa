/*
 * Declares how a weighing session is started for a material, with a custom price per unit and unit
 * of mass, and stopped, each against a callback.
 */
package com.n4.framework.factory;

import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.organization.devices.WeighingService;

public interface N4WeighingService 
{
	boolean startWeighingService(N4WeighingServiceCallback callback, WeighingService service, String materialNumber, Money customPricePerUnit, UnitOfMass customUnitOfMass); 
	boolean stopWeighingService(N4WeighingServiceCallback callback);
}
