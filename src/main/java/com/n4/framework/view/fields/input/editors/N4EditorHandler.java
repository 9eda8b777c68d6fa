/*
 * Lets a caller register the focus change callback for an editor.
 */
package com.n4.framework.view.fields.input.editors;

public interface N4EditorHandler
{
	void setOnEditorChangeListener( N4EditorChangeListener listener );
}
