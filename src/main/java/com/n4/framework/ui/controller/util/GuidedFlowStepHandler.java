package com.n4.framework.ui.controller.util;

/**
 * This interface is implemented by controllers that are embedded in a guided flows and need hooks
 * for manipulating the position of the actions for the final flow operation
 */
public interface GuidedFlowStepHandler {
	/**
	 * True if the controller is final in the group of guided flow controllers and therefore
	 * the actions related to the final operation of the flow should be shown
	 */
	boolean isFinal();
	
	/**
	 * True if the controller requests that the next button of a guided flow should be enabled so that the user
	 * can navigate to the next  step
	 */
	boolean nextEnabled();
}
