package com.n4.framework.factory;

import com.n4.framework.async.Promise;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.remotesupport.RemoteSupportServiceClient;

/**
 * isAvailable and createServiceClient answer directly; all other operations report through
 * promises. Without a client they act on this device's remote support service, with one on the
 * device host the client was created for.
 */
public interface N4RemoteService {

    Promise<String, ?> connectRemoteServiceAccess();

    Promise<Void, ?> disconnectRemoteServiceAccess();

    Promise<Void, ?> startRemoteServiceAccess();

    Promise<Boolean, ?> isRemoteServiceConnected();

    boolean isAvailable();

    RemoteSupportServiceClient createServiceClient(NFDeviceIdentifier deviceIdentifier);

    Promise<String, ?> connectRemoteServiceAccess(RemoteSupportServiceClient serviceClient);

    Promise<Void, ?> disconnectRemoteServiceAccess(RemoteSupportServiceClient serviceClient);

    Promise<Void, ?> startRemoteServiceAccess(RemoteSupportServiceClient serviceClient);

    Promise<Boolean, ?> isRemoteServiceConnected(RemoteSupportServiceClient serviceClient);
}
