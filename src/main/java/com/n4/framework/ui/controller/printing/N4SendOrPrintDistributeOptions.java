package com.n4.framework.ui.controller.printing;

/**
 * Enum defining the sending options for documents.
 */
public enum N4SendOrPrintDistributeOptions
{
	/** Flag to indicate that documents should be send via email */
	EMAIL,
	/** Flag to indicate that documents should be send via sms */
	SMS,
	/** Flag to indicate that documents should be printed */
	PRINT
}
