/*
 * Base class for results of security backend calls, holding the backend type given at construction
 * and returned unchanged by getType.
 */
package com.n4.framework.cashRegisterSecurity;

public abstract class N4CashRegisterSecurityResponseData {

    private final N4CashRegisterSecurityAPIType m_type;

    protected N4CashRegisterSecurityResponseData(N4CashRegisterSecurityAPIType type) {
        m_type = type;
    }

    public N4CashRegisterSecurityAPIType getType() {
        return m_type;
    }
}
