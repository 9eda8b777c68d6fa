package com.n4.framework.factory;

import com.n4.framework.async.Promise;

/**
 * Defines methods that must be implemented to provide order functionality within n4.
 */
public interface N4OrderService {

    /**
     * Executes the process order command for the passed order ID.
     * @param orderId The order that will be started as process.
     * @return A promise that resolves or fails depending on the outcome.
     */
    Promise<Void, ?> executeProcessOrderCommand(String orderId);
}
