/*
 * Base class for field based editors. It tells its context helper never to inline, answers
 * editor-context requests with the EDITOR context type, and passes every other request kind to the
 * base view.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;

import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;

/**
 * N4FieldBasedEditorView base class of field based editor views.
 *
 */
public abstract class N4FieldBasedEditorView extends N4EditorOrPickerBaseView
{

	/**
	 * Constructor
	 *
	 * @param context the context
	 */
	public N4FieldBasedEditorView(Context context)
	{
		super(context);

		m_contextHelper.setNeverInline(true);
	}

	//
	// View context relevant methods.
	//

	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo requestContextInfo)
	{
		N4RequestViewContextInfo.ContextInfoType contextInfoType = requestContextInfo.getContextInfoType();
		// The cast below assumes that every EDITOR_CONTEXT request is an
		// N4RequestEditorContextViewContextInfo. Returning true marks the request as handled
		// without asking the base class.
		if	(N4RequestViewContextInfo.ContextInfoType.EDITOR_CONTEXT == contextInfoType)
		{
			((N4RequestEditorContextViewContextInfo)requestContextInfo).setContext(N4RequestEditorContextViewContextInfo.ContextType.EDITOR);
			return true;
		}

		return super.requestViewContextInfo(requestContextInfo);
	}


}
