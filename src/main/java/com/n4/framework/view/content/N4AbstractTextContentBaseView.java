package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextContentType;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4RequestFirstFocusableViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.section.N4IdentitySectionView;
import com.n4.framework.view.section.N4InputSectionView;
import com.n4.framework.view.section.N4OutputSectionView;
import com.n4.framework.view.section.N4WidgetSectionView;
import com.n4.framework.view.widget.N4DividerView;

/**
 * Basic object view handler for text content
 */
public abstract class N4AbstractTextContentBaseView extends N4DynamicContentSizeView {

	/**
	 * Each value except NONE adds its own state in onUpdateStates.
	 */
	public enum EmbeddingContext {
		NONE,
		IN_APPLING_QUICKADD,
		IN_HEADER_QUICKADD
	}

	protected N4DividerView             m_sectionDividerView;
	protected N4IdentitySectionView		m_identitySectionView;

	private EmbeddingContext            m_embeddingContext = EmbeddingContext.NONE;

	public N4AbstractTextContentBaseView(Context context) {
		super(context, 6);
	}

	public N4IdentitySectionView getIdentitySectionContentView() {
		return m_identitySectionView;
	}

	/**
	 * Set manually, e.g. in a {@link com.n4.framework.ui_api.ui.toolbar.quickadds.QuickAdd}, the context in which this view is embedded.<br>
	 *
	 * @param embeddingContext	the new embedding context
	 */
	public void setStateEmbeddingContext(EmbeddingContext embeddingContext) {
		// States are recomputed only when the context actually changes.
		if (m_embeddingContext != embeddingContext) {
			m_embeddingContext = embeddingContext;
			requestUpdateStates();
		}
	}

	/**
	 * Get the embedding context that was set via {@link #setStateEmbeddingContext(EmbeddingContext)}.<br>
	 *
	 * @return	the current embedding context
	 */
	public EmbeddingContext getStateEmbeddingContext() {
		return m_embeddingContext;
	}

	/**
	 * Called for a parent view when a new child was added.
	 * @param parent		parent view
	 * @param child			child that was added to the <code>parent</code>
	 *
	 * @throws IllegalArgumentException if illegal child was added
	 */
	@Override
	public void onChildViewAdded(View parent, View child) {
		// Only direct children are tracked. Re-adding the same identity section is ignored. Adding
		// a different one while one is held throws.
		if (parent == this) {
			if (child instanceof N4IdentitySectionView) {
				if (m_identitySectionView == null) {
					m_identitySectionView = (N4IdentitySectionView) child;
				} else if (m_identitySectionView != child) {
					throw new IllegalArgumentException("Not allowed to add IdentitySection twice");
				}
			}
		}
	}

	/**
	 * Called for a parent view when a child was removed.
	 * @param parent		parent view
	 * @param child			child that was removed from the <code>parent</code>
	 */
	@Override
	public void onChildViewRemoved(View parent, View child) {
		if (parent == this) {
			// Clearing the reference lets a new identity section be added later.
			if (child == m_identitySectionView) {
				m_identitySectionView = null;
			}
		}
	}

	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo viewContextInfo) {
		N4RequestViewContextInfo.ContextInfoType infoType = viewContextInfo.getContextInfoType();

		// Answers the first-focusable query with the next view found forward from this one. All
		// other queries go to the base class.
		if (N4RequestViewContextInfo.ContextInfoType.GET_FIRST_FOCUSABLE_VIEW == infoType) {
			N4RequestFirstFocusableViewContextInfo requestFirstFocusableView = (N4RequestFirstFocusableViewContextInfo)viewContextInfo;
			requestFirstFocusableView.setFirstFocusableView(focusSearch(View.FOCUS_FORWARD));
			return true;
		} else {
			return super.requestViewContextInfo(viewContextInfo);
		}
	}

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {

		// NONE adds no state.
		switch (m_embeddingContext) {
		case NONE:
			break;
		case IN_APPLING_QUICKADD:
			states.addState(0x0000010000000000l); // IN_APPLING_QUICKADD
			break;
		case IN_HEADER_QUICKADD:
			states.addState(0x0000020000000000l); // IN_HEADER_QUICKADD
			break;
		}
		super.onUpdateStates(boxType, states);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxType, N4ViewHandler box) {

		N4TextContentType config = (N4TextContentType)boxType;

		// Identity section and section divider are matched by reference, and the other sections by
		// type. Anything unmatched falls through to the base class.
		if (box == m_identitySectionView) {
			box.updateConfig(config.opt_IdentitySection());
		} else if (box instanceof N4InputSectionView) {
			// Use config by instanceof
			box.updateConfig(config.opt_InputSection());
		} else if (box == m_sectionDividerView) {
			box.updateConfig(config.opt_SectionDivider());
		} else if (box instanceof N4OutputSectionView) {
			// Use config by instanceof
			box.updateConfig(config.opt_OutputSection());
		} else if (box instanceof N4WidgetSectionView) {
			// Use config by instanceof
			box.updateConfig(config.opt_WidgetSection());
		} else {
			super.onUpdateItemConfig(config, box);
		}
	}
}
