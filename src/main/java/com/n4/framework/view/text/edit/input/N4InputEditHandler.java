package com.n4.framework.view.text.edit.input;

/**
 * Each method returns true when it consumed the input. False lets the caller try other handling.
 */
public interface N4InputEditHandler
{
	// multi-character text input
	boolean onTextInput(String text);

	// direct character input
	boolean onCharInput(char ch);
	boolean onDeadCharInput(char ch);

	// hardware key input
	boolean onDeleteBackward();  // backspace
	boolean onDeleteForward();   // delete

	// keyshortcuts
	boolean onKeyShortcut(int keyCode, int metaState);

	// clipboard processing
	boolean onSelectAll();
	boolean onCopy();
	boolean onCut();
	boolean onPaste();
}
