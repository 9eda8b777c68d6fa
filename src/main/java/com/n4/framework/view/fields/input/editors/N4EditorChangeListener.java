/*
 * Callback for an edit view gaining or losing focus.
 */
package com.n4.framework.view.fields.input.editors;

import android.view.View;

public interface N4EditorChangeListener
{
	void onEditorChangeListener( View editView, boolean focused );
}
