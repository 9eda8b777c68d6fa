package com.n4.framework.servicemessage.pairing;

import com.n4.framework.servicemessage.SMFException;

/**
 * NFPairingService handler class.
 * Contains the NFPairingService service interface. In addition some additional definitions 
 * concerning this service interface are part of this class.
 *
 * Contains the native bridge functions.
 */
public class NFPairingServiceHandler {
	/**
	 * PairAction interface.
	 */
	public interface PairAction {
		
		/**
		 * A pair request is finished through pairActionSetResult, which carries an
		 * NFPairingResult, or pairActionUnsetResult, which carries none. setException reports a
		 * failure with a platform, a type and a return code.
		 */
		void prepareForSequence(long sequenceId);
		/**
		 * The SMF framework calls this to indicate that the execution of action cannot take place.
		 * The call occurs by a thread other than the thread that initiates the action.
		 * The implementing class should clean up here.
		 */
		void dropResult();
		
		
		
		/**
		 * Method to pair the given application with a service of the target device.
		 */
		void pair(String serviceToken, com.n4.framework.servicemessage.NFApplication application, com.n4.framework.servicemessage.NFDeviceService service, boolean flags) throws SMFException;
	};
	
	/**
	 * UnpairAction interface.
	 */
	public interface UnpairAction {
		
		/**
		 * Same lifecycle as PairAction. An unpair request is finished with unpairActionSetResult,
		 * carrying a Status, or unpairActionUnsetResult. dropResult can run on a thread other than
		 * the one that started the action, so its cleanup must not rely on that thread.
		 */
		void prepareForSequence(long sequenceId);
		/**
		 * The SMF framework calls this to indicate that the execution of action cannot take place.
		 * The call occurs by a thread other than the thread that initiates the action.
		 * The implementing class should clean up here.
		 */
		void dropResult();
		
		
		
		/**
		 * Method to unpair two handlers.
		 */
		void unpair(com.n4.framework.servicemessage.NFApplicationToken token, com.n4.framework.servicemessage.NFDeviceIdentifier deviceId, com.n4.framework.servicemessage.NFDeviceConnection interaction) throws SMFException;
	};
	
	// make pair action "done" with setting result of the action
	public static native void pairActionSetResult(long action, boolean customSerializer, NFPairingResult result);
	
	// make pair action "done" WITHOUT setting result of action
	public static native void pairActionUnsetResult(long action);
	
	// make unpair action "done" with setting result of action
	public static native void unpairActionSetResult(long action, boolean customSerializer, Status result);
	
	// make unpair action "done" WITHOUT setting result of action
	public static native void unpairActionUnsetResult(long action);
	
	// provide feedback to action, how long will be execution take
	public static native void setEstimatedTimeForExecute(long action, int milliseconds);
	
	// set exception to action
	public static native void setException(long action, String platform, String exceptionType, int rc);
	
	// register service
	public static native boolean registerService(com.n4.framework.servicemessage.NFDeviceIdentifier deviceIdentifier);
	
}
