/*
 * Base content view for text editing. A factory picks the plain or structured subclass from the
 * block's runtime type. setAPI fills in the identity section, input and output sections,
 * referenced objects and footer from a TextEditContent, then announces the attachment.
 * onAttachToAPI gives the content's settings bar to a footer container found through the view
 * hierarchy, and onDetachFromAPI takes it back. The editor change listener stored here is the
 * outer listener that the subclasses forward edits to, and a press anywhere on the view moves
 * focus to the editor.
 */
package com.n4.framework.view.content.textedit;

import android.content.Context;
import android.view.MotionEvent;

import com.n4.framework.ui_api.ui.content.textedit.TextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.editors.text.StructuredTextEditBlock;
import com.n4.framework.ui_api.ui.editors.text.TextEditBlockBase;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.view.N4RequestHeaderFooterContainersViewContextInfo;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.content.N4AbstractTextContentView;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.section.N4IdentitySectionView;

public class N4TextEditContentView extends N4AbstractTextContentView {
	
	private TextEditContent m_api;
	/**
	 * Outer listener; subclasses call it after they have updated their binding.
	 */
	protected N4EditorChangeListener m_editorChangeListener;

	public N4TextEditContentView(Context context, int type) {
		super(context, type, true);
	}
	
	/**
	 * Returns a configured view whose subclass matches the block: a plain block gives a plain-text
	 * view and a structured block gives a structured-text view. Any other subtype throws, and a
	 * null block throws NullPointerException while the message is being built.
	 */
	public static N4TextEditContentView createTextEditBlockContentViewFromTextEditBlock(final Context context, final TextEditBlockBase<?> textEditBlock) {
		N4TextEditContentView textEditBlockContentView;
		if ( textEditBlock instanceof PlainTextEditBlock ) {
			N4PlainTextEditBlockContentView t = new N4PlainTextEditBlockContentView(context);
			t.setTextEditBlockAPI(((PlainTextEditBlock)textEditBlock));
			textEditBlockContentView = t;
		} else if ( textEditBlock instanceof StructuredTextEditBlock ) {
			N4StructuredTextEditBlockContentView t = new N4StructuredTextEditBlockContentView(context);
			t.setTextEditBlockAPI(((StructuredTextEditBlock)textEditBlock));
			textEditBlockContentView = t;
		} else {
			throw new IllegalArgumentException("TextEditContentBlockType is not supported yet: " + textEditBlock.getClass().getSimpleName());
		}
		
		return textEditBlockContentView;
	}
	
	/*package*/ void setAPI(TextEditContent impl) {
		// The API can be set only once per view; a second call throws before anything is changed.
		if ( m_api != null ) {
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		}
		
		m_api = impl;
		impl.impl_attachView(this);
		
		if (impl.identitySection != null) {
			final N4IdentitySectionView identitySectionView = N4IdentitySectionView.createIdentitySectionView(getContext(), impl.identitySection);
			addItem(identitySectionView);
		}
		
		setInputSection(impl.getInputSection());
		setOutputSection(impl.getOutputSection());
		
		// The referenced objects list is applied only when a body view exists.
		if ( getBodyView() != null ) {
			getContainerView().setReferencObjectList(impl.referencedObjectsList);
		}
		
		if ( impl.footer != null ) {
			showFooterView(true).setFooterAPI(impl.footer);
		}

		notifyAPIAttachment();
	}

	@Override
	protected void onAttachToAPI() {
		if ( m_api != null ) {
			SettingsBar settingsBar = m_api.getSettingsBar();
			if ( settingsBar != null ) {
				N4RequestHeaderFooterContainersViewContextInfo viewContextInfo = new N4RequestHeaderFooterContainersViewContextInfo(N4RequestHeaderFooterContainersViewContextInfo.REQUIRE_FOOTER);
				// The footer container comes from the surrounding view hierarchy. If the request
				// fails or returns no container, the settings bar is not shown and nothing is kept
				// for detach.
				if ( N4ViewHelper.requestViewContextInfo(this, viewContextInfo) ) {
					N4FooterContainerView view = viewContextInfo.getFooterContainerView();
					if (view != null) {
						m_settingsFooterContainer = view;
						m_settingsFooterContainer.setSettingsBar(settingsBar);
					}
				}
			}
		}
	}

	@Override
	protected void onDetachFromAPI() {
		// Clears the bar from the same container it was given to and drops the reference, so a
		// later attach looks the container up again.
		if ( m_api != null && m_settingsFooterContainer != null ) {
			m_settingsFooterContainer.setSettingsBar(null);
			m_settingsFooterContainer = null;
		}
	}
	
	public void setOnEditorChangeListener(N4EditorChangeListener editorChangeListener) {
		m_editorChangeListener = editorChangeListener;
	}
	
	public N4EditorChangeListener getOnEditorChangeListener() {
		return m_editorChangeListener;
	}

	public void requestInitialFocus() {
		// When an input section view exists, nothing is focused here.
		if ( m_inputSectionView == null ) {
			// no input section, let's focus on editor edit view
			requestFocusForEditorEditView();
		} 
	}

	public void requestFocusForEditorEditView() {
		if ( m_bodyView != null ) {
			m_bodyView.requestFocusForEditorEditView();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the initial press moves focus, so moves and releases do not refocus again. The
		// event still goes to the base handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			requestFocusForEditorEditView();
		}
		
		return super.onTouchEvent(event);
	}
}
