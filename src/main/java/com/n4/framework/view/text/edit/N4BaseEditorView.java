/*
 * Wraps an edit view in a box view by installing it as the content view. Listener, secret mode,
 * line limits, soft wrap and initial focus are forwarded to that edit view; the only state kept
 * here is the reference to it.
 */
package com.n4.framework.view.text.edit;

import android.content.Context;

import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.fields.input.editors.N4EditorHandler;

/**
 * Class which represents an editor box, embedding an EDIT_VIEW
 */
public class N4BaseEditorView<EDIT_VIEW extends N4BaseEditView<?>> extends N4BoxView implements N4EditorHandler {

    protected EDIT_VIEW m_editView;


    /**
	 * Creates a new {@link N4BaseEditorView} instance
	 *
	 * @param context
     * @param editView 
	 */
	public N4BaseEditorView(Context context, EDIT_VIEW editView) {
		super(context);
		
		m_editView = editView;
		setContentView(editView);
	}


	/**
	 * Gets the embedded editor view
	 * @return the embedded editor view
	 */
	public EDIT_VIEW getEditView() {
		return m_editView;
	}
	
	
	@Override
	public void setOnEditorChangeListener(N4EditorChangeListener editorChangeListener) {
		m_editView.setOnEditorChangeListener(editorChangeListener);
	}
	
	
	public N4EditorChangeListener getOnEditorChangeListener() {
		return m_editView.getOnEditorChangeListener();
	}

	
    /**
     * Only turns secret mode on; nothing here switches it off.
     */
    public void setPasswordMode() {
        m_editView.setSecretMode(true);
    }

	
    public void setMaxLines(int maxLines) {
		m_editView.setMaxLines(maxLines);
	}
    
    
    public int getMaxLines() {
        return m_editView.getMaxLines();
    }
    
    
    public int getLineCount() {
        return m_editView.getLineCount();
    }
    
    
    public void setSoftWrapMode(boolean softWrapMode) {
    	m_editView.setSoftWrapMode(softWrapMode);
	}
    
    
    /**
     * The embedded edit view takes focus, which in its focus handling can show the cursor and
     * start blinking.
     */
    public void requestInitialFocus() {
		m_editView.requestFocus();
	}
}
