package com.n4.framework.ui_api.ui.headerandfooter;

/**
 * Declared in increasing severity, INFO then WARN then ERROR, so ordinal() follows that order.
 */
public enum AlertSeverity {

	/** something unexpected happen, but agent may continue to run */
	INFO,
	/**  something happend that will impact ability for agent to work properly */
	WARN,
	/** a critical error has happened that will preventind the agent from functioning */
	ERROR;

}
