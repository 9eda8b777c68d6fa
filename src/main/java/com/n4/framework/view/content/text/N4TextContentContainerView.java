package com.n4.framework.view.content.text;

import android.content.Context;
import android.view.MotionEvent;

import com.n4.framework.ui_api.ui.ReferencedObjectsList;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextContentType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.fields.input.editors.N4StructuredTextEditorView;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.widget.N4ReferencedObjectsListView;

/**
 * Holds exactly one text view chosen by editorType, plus an optional referenced objects list. At
 * most one of the six view fields is non-null, and it does not change after construction.
 */
public class N4TextContentContainerView extends N4FlowLayout {

	private N4TextContentPlainTextView		m_plainTextBlockView;
	private N4TextContentStructuredTextView	m_structuredTextBlockView;
	private N4TextContentStructuredTextView	m_richTextTextBlockView;
	private N4TextEditorView				m_plainTextEditorView;
	private N4StructuredTextEditorView		m_structuredTextEditorView;
	private N4StructuredTextEditorView		m_richTextTextEditorView;
	private N4ReferencedObjectsListView<?> 	m_referencObjectListView;

	public N4TextContentContainerView(Context context, int editorType) {
		super(context);
		m_checkFocusRectView = true;
		
		N4BoxView editorView = null;

		// 1-3: read-only text blocks, 4-6: editors
		switch (editorType) {
		case 1: {
			N4TextContentPlainTextView view = new N4TextContentPlainTextView(context);
			m_plainTextBlockView = view;
			editorView = view;
			break;
		}
		case 2: {
			N4TextContentStructuredTextView view = new N4TextContentStructuredTextView(context);
			m_structuredTextBlockView = view;
			editorView = view;
			break;				
		}
		case 3: {
			N4TextContentStructuredTextView view = new N4TextContentStructuredTextView(context);
			m_richTextTextBlockView = view;
			editorView = view;
			break;				
		}
		case 4: {
			N4TextEditorView view = new N4TextEditorView(context);
			m_plainTextEditorView = view;
			editorView = view;
			break;				
		}
		case 5: {
			N4StructuredTextEditorView view = new N4StructuredTextEditorView(context);
			m_structuredTextEditorView = view;
			editorView = view;
			break;				
		}
		case 6: {
			N4StructuredTextEditorView view = new N4StructuredTextEditorView(context);
			m_richTextTextEditorView = view;
			editorView = view;
			break;				
		}
		// Any other value leaves the container empty. Every view getter then returns null, and
		// focus requests and config updates touch no text view.
		default:
			editorView = null;
			break;
		}
		
		if (editorView!=null) {
			addView(editorView);
		}
	}
	
	/**
	 * Returns the plain text block view, or {@code null} if this container was created for another content type.
	 * @return the plain text block view
	 */
	public N4TextContentPlainTextView getPlainTextBlockView() {
		return m_plainTextBlockView;
	}
	
	/**
	 * Returns the structured text block view, or {@code null} if this container was created for another content type.
	 * @return the structured text block view
	 */
	public N4TextContentStructuredTextView getStructuredTextBlockView() {
		return m_structuredTextBlockView;
	}

	/**
	 * Returns the rich text block view, or {@code null} if this container was created for another content type.
	 * @return the rich text block view
	 */
	public N4TextContentStructuredTextView getRichTextBlockView() {
		return m_richTextTextBlockView;
	}

	/**
	 * Returns the plain text editor view, or {@code null} if this container was created for another content type.
	 * @return the plain text editor view
	 */
	public N4TextEditorView getPlainTextEditorView() {
		return m_plainTextEditorView;
	}

	/**
	 * Returns the structured text editor view, or {@code null} if this container was created for another content type.
	 * @return the structured text editor view
	 */

	public N4StructuredTextEditorView getStructuredTextEditorView() {
		return m_structuredTextEditorView;
	}

	/**
	 * Returns the rich text editor view, or {@code null} if this container was created for another content type.
	 * @return the rich text editor view
	 */

	public N4StructuredTextEditorView getRichTextEditorView() {
		return m_richTextTextEditorView;
	}

	/**
	 * Replaces any previous list view; passing null only removes it. The new view's config is
	 * requested before the view is added.
	 */
	public void setReferencObjectList(ReferencedObjectsList<?> referencedObjectsList) {
		if (m_referencObjectListView!=null) {
			removeView(m_referencObjectListView);
			m_referencObjectListView = null;
		}
		if (referencedObjectsList!=null) {
			m_referencObjectListView = referencedObjectsList.impl_createView(getContext());
			requestUpdateConfig();
			addView(m_referencObjectListView);
		}
	}

	/**
	 * Only editors (types 4 to 6) take focus. For read-only blocks this does nothing.
	 */
	public void requestFocusForEditorEditView() {
		if (m_plainTextEditorView != null) {
			m_plainTextEditorView.requestInitialFocus();
		} else if (m_structuredTextEditorView != null) {
			m_structuredTextEditorView.requestInitialFocus();
		} else if (m_richTextTextEditorView != null) {
			m_richTextTextEditorView.requestInitialFocus();
		}
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
	    // Focus is requested on ACTION_DOWN only. The event still goes to the superclass, and its
	    // result is returned unchanged.
	    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    	requestFocusForEditorEditView();
	    }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
		// boxType must be an N4ContentContainerConfig. Only one branch can match because at most
		// one view exists. The list config is optional.
		N4TextContentType.N4BodyConfig.N4ContentContainerConfig containerConfig = (N4TextContentType.N4BodyConfig.N4ContentContainerConfig) boxType;
		if (m_plainTextBlockView!=null) {
			m_plainTextBlockView.updateConfig(containerConfig.get_PlainTextBlock());
		} else if (m_plainTextEditorView!=null) {
			m_plainTextEditorView.updateConfig(containerConfig.get_PlainTextEditor());
		} else if (m_structuredTextBlockView!=null) {
			m_structuredTextBlockView.updateConfig(containerConfig.get_StructuredTextBlock());
		} else if (m_structuredTextEditorView!=null) {
			m_structuredTextEditorView.updateConfig(containerConfig.get_StructuredTextEditor());
		} else if (m_richTextTextBlockView!=null) {
			m_richTextTextBlockView.updateConfig(containerConfig.get_RichTextBlock());
		} else if (m_richTextTextEditorView!=null) {
			m_richTextTextEditorView.updateConfig(containerConfig.get_RichTextEditor());
		} 
		if (m_referencObjectListView!=null) {
			m_referencObjectListView.updateConfig(containerConfig.opt_ReferencedObjectsList());
		}
		super.onUpdateConfig(boxType);
    }

}
