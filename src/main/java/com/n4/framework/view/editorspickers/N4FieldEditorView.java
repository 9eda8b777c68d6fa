package com.n4.framework.view.editorspickers;

import android.content.Context;

/**
 * N4FieldEditorView base class of field editor views.
 *
 */
public abstract class N4FieldEditorView extends N4EditorOrPickerBaseView
{

	/**
	 * Constructor
	 * 
	 * @param context the context
	 */
	public N4FieldEditorView(Context context)
	{
		// Only passes the context on; the class adds no behaviour to the base view.
		super(context);
	}

}
