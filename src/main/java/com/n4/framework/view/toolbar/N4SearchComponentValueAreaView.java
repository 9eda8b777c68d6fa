/*
 * Value area of a toolbar search component that shows one of three views created on demand (call
 * to action, text editor or read-only value), plus a clear icon that starts hidden. Each show
 * method creates its view on first use at the front of the items, then cleanUpViews hides the
 * other two and makes the requested one visible, so exactly one of the three is visible after any
 * show call. onUpdateItemConfig picks each item's config from the matching entry of the value area
 * config.
 */
package com.n4.framework.view.toolbar;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ToolbarSearchComponentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4CallToActionView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4SearchComponentValueAreaView extends N4FlowLayout {

	private N4TextEditorView m_editorView;
	private N4TextBoxView m_valueView;
	private N4CallToActionView m_callToActionView;
	/**
	 * Added hidden at construction; no method in this class changes its visibility afterwards.
	 */
	private N4IconBoxView m_clearView;

	public N4SearchComponentValueAreaView(Context context) {
		super(context);

		m_clearView = new N4IconBoxView(context);
		m_clearView.setViewVisibility(View.GONE);
		addItem(m_clearView);

		// check the focus rect view
		m_checkFocusRectView = true;
	}

	public N4CallToActionView showCallToActionView() {
		if (m_callToActionView == null) {
			m_callToActionView = new N4CallToActionView(getContext());
			// Index 0 puts a newly created view before the existing items, so the clear icon
			// always stays last; creating the editor after the call to action gives editor, call
			// to action, clear.
			addItem(m_callToActionView, 0);
		}

		cleanUpViews(m_callToActionView);

		return m_callToActionView;
	}

	public N4CallToActionView getCallToActionView() {
		return m_callToActionView;
	}

	public N4TextEditorView showEditorView() {
		if (m_editorView == null) {
			m_editorView = new N4TextEditorView(getContext());
			addItem(m_editorView, 0);
		}

		cleanUpViews(m_editorView);

		return m_editorView;
	}

	public N4TextEditorView getEditorView() {
		return m_editorView;
	}

	public N4TextBoxView showValueView() {
		if (m_valueView == null) {
			m_valueView = new N4TextBoxView(getContext());
			addItem(m_valueView, 0);
		}

		cleanUpViews(m_valueView);

		return m_valueView;
	}

	public N4TextBoxView getValueView() {
		return m_valueView;
	}

	N4IconBoxView getClearView() {
		return m_clearView;
	}

	/**
	 * The owner must be non-null and one of the three shown views; the clear view is never touched
	 * here.
	 */
	private void cleanUpViews(N4ViewHandler ownerViewHandler) {
		if (m_callToActionView != null && ownerViewHandler != m_callToActionView) {
			m_callToActionView.setViewVisibility(View.GONE);
		}
		if (m_editorView != null && ownerViewHandler != m_editorView) {
			m_editorView.setViewVisibility(View.GONE);
		}
		if (m_valueView != null && ownerViewHandler != m_valueView) {
			m_valueView.setViewVisibility(View.GONE);
		}

		// Set last so that the owner stays visible even if it was hidden by an earlier call.
		ownerViewHandler.setViewVisibility(View.VISIBLE);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType valueAreaConfig, N4ViewHandler item) {
		N4ToolbarSearchComponentType.N4ValueAreaConfig valueConfig = (N4ToolbarSearchComponentType.N4ValueAreaConfig)valueAreaConfig;

		if (item == m_callToActionView) {
			item.updateConfig(valueConfig.get_CallToAction());
		} else if (item == m_editorView) {
			item.updateConfig(valueConfig.get_Editor());
		} else if (item == m_valueView) {
			item.updateConfig(valueConfig.get_Value());
		} else if (item == m_clearView) {
			// clear field present
			if (valueConfig.has(16)) {
				item.updateConfig(valueConfig.opt_Clear());
			}
		} else {
			// Items that are none of these four views fall back to the default handling.
			super.onUpdateItemConfig(valueAreaConfig, item);
		}
	}
}
