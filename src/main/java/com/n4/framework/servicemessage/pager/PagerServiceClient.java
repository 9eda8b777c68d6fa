/*
 * Client that pages a target device with a headline and a body, bound to the application id and
 * device instance given at construction. Both page overloads forward to one native method. The
 * short form uses a 30000 timeout and flags 0, and the long form takes both from the caller.
 */
package com.n4.framework.servicemessage.pager;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;

public class PagerServiceClient extends DeviceServiceClient {
	public PagerServiceClient(
		String applicationId,
		NFDeviceInstance targetDevice
	) {
		super(applicationId, targetDevice);
	}
	public boolean page(
		ClientActionCallback<java.lang.Void> callback, 
		String headline, 
		String body
	) {
		boolean b = nativePage(
			30000,
			(byte) 0,
			new ClientAction<java.lang.Void>(),
			callback,
			this.applicationId,
			this.targetDevice,
			headline, 
			body
		);
		return b;
	}
	public boolean page(
		ClientActionCallback<java.lang.Void> callback, 
		int timeout, 
		byte flags, 
		String headline, 
		String body
	) {
		boolean b = nativePage(
			timeout,
			flags,
			new ClientAction<java.lang.Void>(),
			callback,
			this.applicationId,
			this.targetDevice,
			headline, 
			body
		);
		return b;
	}
	
	/**
	 * Implemented outside Java. Every page call passes it a newly created ClientAction along with
	 * the caller's callback, and page returns its boolean unchanged.
	 */
	private static native boolean nativePage(
		int timeout,
		byte flags,
		ClientAction<java.lang.Void> callback,
		ClientActionCallback<java.lang.Void> asyncFuture,
		String applicationId,
		NFDeviceInstance targetDevice,
		String headline, 
		String body
	);
}
