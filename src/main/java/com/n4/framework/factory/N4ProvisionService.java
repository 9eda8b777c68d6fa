package com.n4.framework.factory;

import com.n4.framework.async.Promise;

/**
 * Stores provisioning data of a given type; completion or failure is reported by the returned
 * promise.
 */
public interface N4ProvisionService {

    /**
     * Sets the specified provisioning data
     *
     * @param type The type of the provisioning data
     * @param data The provisioning data
     * @return a promise
     */
    Promise<Void, Exception> setProvisionData(String type, String data);

}
