/*
 * Shows a plain-text editor and keeps its text in two-way sync with the string binding of a
 * PlainTextEditBlock. setTextEditBlockAPI points the editor's change callbacks at this view and
 * seeds the editor from the binding's current value. The view listens to the binding only while it
 * is attached, adding the listener on attach and removing it on detach. Editor changes are written
 * into the binding with m_ignoreOnChanged raised, so the binding's echo does not reset the editor
 * text, and are then passed on to any outer editor change listener.
 */
package com.n4.framework.view.content.textedit;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.text.edit.N4TextEditView;

public class N4PlainTextEditBlockContentView extends N4TextEditContentView implements BindingChangeListener<String>, N4EditorChangeListener {
	private PlainTextEditBlock m_api;
	/**
	 * Raised while this view writes into the binding, so that onChanged skips the change this view
	 * caused itself.
	 */
	private boolean m_ignoreOnChanged;

	public N4PlainTextEditBlockContentView(Context context) {
		super(context, 4);
	}

	public void setTextEditBlockAPI(PlainTextEditBlock textEditBlock) {
		m_api = textEditBlock;
		N4TextEditorView editorView = getPlainTextEditorView();
		editorView.setOnEditorChangeListener(this);
		
		String prompt = textEditBlock.prompt;
		if ( prompt != null ) {
			editorView.setPromptText(prompt);
		}
		
		// If the view is already attached, onAttachedToWindow ran while m_api was still null and
		// added no listener, so the listener has to be added here; otherwise the later attach adds
		// it.
		if (isAttachedToWindow()) {
			addDataChangeListener();
		}
		
		updateTextEditor(textEditBlock.binding.getValue());
	}

	public N4TextEditorView getPlainTextEditorView() {
		return getBodyView().getContentContainerView().getPlainTextEditorView();
	}
	
	private void addDataChangeListener() {
		if ( m_api != null ) {
			m_api.binding.addListener(this);
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		addDataChangeListener();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		if ( m_api != null && m_api.binding != null ) {
			m_api.binding.removeListener(this);
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onChanged(BindingChangeEvent<String> changeEvent) {
		if ( !m_ignoreOnChanged ) {
			updateTextEditor(changeEvent.getValue());
		}
	}

	private final void updateTextEditor(String textEditValue) {
		getPlainTextEditorView().setText(textEditValue);
	}
	
	@Override
	public void onEditorChangeListener(View editView, boolean commitEdit) {
		if ( m_api != null ) {
			// The previous flag value is saved and restored rather than cleared, so a nested call
			// does not lower a flag that an outer call still relies on.
			boolean ignoreOnChanged = m_ignoreOnChanged;
			m_ignoreOnChanged = true;
			
			if ( commitEdit ) {
				m_api.binding.setValue(((null)));
			} else if ( editView instanceof N4TextEditView ) {
				N4TextEditView textEditView = (N4TextEditView) editView;
				m_api.binding.setValue(textEditView.getText());
			}
			
			m_ignoreOnChanged = ignoreOnChanged;
		}
		// The outer listener is told about every editor change, even when no API is set.
		if ( m_editorChangeListener != null ) {
			m_editorChangeListener.onEditorChangeListener(editView, commitEdit);
		}
	}

}
