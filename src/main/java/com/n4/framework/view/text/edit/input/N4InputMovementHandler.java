package com.n4.framework.view.text.edit.input;

/**
 * Cursor-movement callbacks for a view, each returning true when it used the key.
 * N4InputHandlerHelper.handleMovementKey picks among them by key code and meta state, and doesn't
 * call onEditorAction, onTabForward or onTabBackward.
 */
public interface N4InputMovementHandler
{
	boolean onEditorAction();

	boolean onEnter();
	boolean onTabForward();
	boolean onTabBackward();

	//positional movement
	boolean onCursorMovementLeft();
	boolean onCursorMovementRight();
	boolean onCursorMovementUp();
	boolean onCursorMovementDown();
	boolean onCursorMovementPageUp();
	boolean onCursorMovementPageDown();
	boolean onCursorMovementWordLeft();
	boolean onCursorMovementWordRight();
	boolean onCursorMovementLineStart();
	boolean onCursorMovementLineEnd();
	boolean onCursorMovementTop();
	boolean onCursorMovementBottom();
	boolean onCursorMovementHome();
	boolean onCursorMovementEnd();
}
