package com.n4.framework.view.text.edit.input;

/**
 * Selection-extending versions of the cursor moves, called by N4InputHandlerHelper instead of
 * N4InputMovementHandler when the selection meta bit is set.
 */
public interface N4InputSelectionHandler
{
	boolean onSelectionWordLeft();
	boolean onSelectionWordRight();
	boolean onSelectionLineStart();
	boolean onSelectionLineEnd();
	boolean onSelectionLeft();
	boolean onSelectionRight();
	boolean onSelectionUp();
	boolean onSelectionDown();
	boolean onSelectionHome();
	boolean onSelectionEnd();
	boolean onSelectionTop();
	boolean onSelectionBottom();
	boolean onSelectionPageUp();
	boolean onSelectionPageDown();
}
