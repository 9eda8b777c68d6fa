package com.n4.framework.factory;

import com.n4.framework.async.Promise;

/**
 * isAvailable answers directly; all other operations report through promises.
 */
public interface N4RemoteService {

    Promise<String, ?> connectRemoteServiceAccess();

    Promise<Void, ?> disconnectRemoteServiceAccess();

    Promise<Void, ?> startRemoteServiceAccess();

    Promise<Boolean, ?> isRemoteServiceConnected();

    boolean isAvailable();
}
