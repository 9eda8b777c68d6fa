/*
 * Shows a structured-text editor and keeps its StructuredText in two-way sync with the binding of
 * a StructuredTextEditBlock. setTextEditBlockAPI sets up the prompt and points the editor's
 * callbacks at this view. It also seeds the editor from the binding and subscribes to the binding
 * if the view is already attached. Attach and detach add and remove that subscription. Editor
 * edits are written to the binding under m_ignoreOnChanged, so the resulting binding event does
 * not push the same text back into the editor, and are then forwarded to the outer editor change
 * listener.
 */
package com.n4.framework.view.content.textedit;

import android.content.Context;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.editors.text.StructuredTextEditBlock;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.fields.input.editors.N4StructuredTextEditorView;
import com.n4.framework.view.text.edit.N4StructuredTextEditView;

public class N4StructuredTextEditBlockContentView extends N4TextEditContentView implements BindingChangeListener<StructuredText>, N4EditorChangeListener {
	private StructuredTextEditBlock m_api;
	/**
	 * True only while this view is writing into the binding; onChanged then leaves the editor
	 * alone.
	 */
	private boolean m_ignoreOnChanged;

	public N4StructuredTextEditBlockContentView(Context context) {
		super(context, 5);
	}

	public void setTextEditBlockAPI(StructuredTextEditBlock textEditBlock) {
		m_api = textEditBlock;
		N4StructuredTextEditorView editorView = getStructuredTextEditorView();
		editorView.setOnEditorChangeListener(this);
		final String prompt = textEditBlock.prompt;
		if ( prompt != null ) {
			editorView.setPromptText(prompt);
		}
		// When the view was attached before the API was set, the attach hook found m_api null, so
		// the listener is added here instead.
		if (isAttachedToWindow()) {
			addDataChangeListener();
		}
		updateTextEditor(textEditBlock.binding.getValue());
	}

	public N4StructuredTextEditorView getStructuredTextEditorView() {
		return getBodyView().getContentContainerView().getStructuredTextEditorView();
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
		// The binding is checked for null here because detach can run for a block whose binding
		// was never set up.
		if ( m_api != null && m_api.binding != null ) {
			m_api.binding.removeListener(this);
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onChanged(BindingChangeEvent<StructuredText> event) {
		if ( !m_ignoreOnChanged ) {
			updateTextEditor(event.getValue());
		}
	}

	private final void updateTextEditor(StructuredText textEditValue) {
		getStructuredTextEditorView().setText(textEditValue);
	}

	@Override
	public void onEditorChangeListener(View editView, boolean commitEdit) {
		if ( m_api != null ) {
			// Saving and restoring the old value keeps the flag correct if this method is entered
			// again while the binding notifies listeners.
			final boolean ignore = m_ignoreOnChanged;
			m_ignoreOnChanged = true;
			if ( commitEdit ) {
				m_api.binding.setValue((StructuredText) null);
			} else if ( editView instanceof N4StructuredTextEditView ) {
				final N4StructuredTextEditView textEditView = (N4StructuredTextEditView) editView;
				m_api.binding.setValue(textEditView.getText());
			}
			m_ignoreOnChanged = ignore;
		}
		// The outer listener is notified after the binding update, whether or not an API is set.
		if ( m_editorChangeListener != null ) {
			m_editorChangeListener.onEditorChangeListener(editView, commitEdit);
		}
	}

}
