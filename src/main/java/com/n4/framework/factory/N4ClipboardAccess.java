package com.n4.framework.factory;

/**
 * N4ClipboardAccess definies a way for N4 to copy and paste text to/from the operation system clipboard.
 */

public interface N4ClipboardAccess {

	public void copyText(String label, String text);
	
	public String pasteText();
	
}
