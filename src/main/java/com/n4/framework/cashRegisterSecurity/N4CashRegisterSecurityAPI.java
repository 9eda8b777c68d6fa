/*
 * Declares the contract for a cash register security backend: it reports its type, signs income
 * transactions, registers or unregisters the register, and stores response data, with every
 * operation answering through an asynchronous Promise.
 */
package com.n4.framework.cashRegisterSecurity;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.IncomeTransaction;

public interface N4CashRegisterSecurityAPI {

    N4CashRegisterSecurityAPIType getType();

    Promise<? extends N4CashRegisterSecurityResponseData, ?> signTransactionCashRegister(IncomeTransaction tx,
                                                                                         boolean isItaTransaction);

    Promise<? extends N4CashRegisterSecurityResponseData, ?> registerNewCashRegister();

    Promise<? extends N4CashRegisterSecurityResponseData, ?> unregisterCashRegister();

    Promise<Void, ?> storeResponseData(N4CashRegisterSecurityResponseData data);
}
