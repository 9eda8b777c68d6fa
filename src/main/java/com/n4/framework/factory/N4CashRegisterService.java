/*
 * Checks a cash register's status or opens it, reporting the outcome through a callback.
 */
package com.n4.framework.factory;

public interface N4CashRegisterService {

	public boolean checkCashRegisterStatus(N4CashRegisterServiceCallback callback);
	
	public boolean openCashRegister(N4CashRegisterServiceCallback callback);
}
