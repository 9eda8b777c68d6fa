/*
 * Starts a cash-guard device service and returns the client used to talk to it.
 */
package com.n4.framework.factory;

import com.n4.framework.servicemessage.deviceservice.N4CashGuardServiceClient;

public interface N4CashGuardService {
	
	public N4CashGuardServiceClient startCashGuardService();

}
