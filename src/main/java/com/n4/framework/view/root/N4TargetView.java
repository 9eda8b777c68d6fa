/*
 * Flow layout that shows one child at a time, either a target content view or a frameset content
 * view. Both kinds share the m_contentView field, and m_viewType records which one is present.
 * Each show method removes the old child, records the new type, adds the child and requests a
 * config update and a dynamic calculation. onUpdateConfig uses the type to send the Content or
 * FramesetContent part of the target config to the child. The getters return the child only
 * through a masked lookup against the wanted type.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TargetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.content.N4EmptyContentWithPromptView;
import com.n4.framework.view.frameset.N4FramesetContentView;

public class N4TargetView extends N4FlowLayout {
	private final static int  VIEW_MASK = 0xFF;
	private final static int  CONTENT_VIEW = 1;
	private final static int  FRAMESET_VIEW = 2;
	
	/**
	 * 0 means no child yet; onUpdateConfig then updates no child.
	 */
	private int m_viewType = 0;
	private N4ViewGroup m_contentView;
	
	public N4TargetView(Context context) {
		super(context);
	}

	/**
	 * Always shows a new target content view with header and footer cleared and a prompt view as
	 * its only content.
	 */
	public void showEmptyContentView(StructuredText prompt) {
		N4EmptyContentWithPromptView con = new N4EmptyContentWithPromptView(getContext());
		con.getPromptView().setText(prompt);
		
		N4TargetContentView targetContentView = showContentView();
		
		targetContentView.setHeaderContainerView(null);
		targetContentView.setFooterContainerView(null);
		targetContentView.setContentView(con);
	}
	
	public N4TargetContentView showContentView() {
		return showContentView( new N4TargetContentView(getContext()) );
	}
	
	public N4TargetContentView showContentView(N4TargetContentView contentView) {
		// The old child is removed whatever its type, so a frameset is replaced by content and the
		// other way round.
		if (m_contentView != contentView) {
			
			if (m_contentView != null) {
				removeView(m_contentView);
			}
			
			m_viewType = CONTENT_VIEW;
			addView(contentView);
	
			m_contentView = contentView;
			
			requestUpdateConfig();
			// Both a config update and a dynamic calculation are requested, so the new child gets
			// its config and sizing.
			requestDynamicCalculation();
		}
		// Safe to cast, since m_contentView was just set to the argument or already was it.
		return (N4TargetContentView) m_contentView;
	}
	
	public N4TargetContentView getContentView() {
		// Lookup checks the stored type against CONTENT_VIEW, so this getter does not hand back a
		// frameset child as a content view.
		return (N4TargetContentView) _getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW);
	}
	
	public N4FramesetContentView showFramesetContentView() {
		return showFramesetContentView(new N4FramesetContentView(getContext()) );
	}
	
	public N4FramesetContentView showFramesetContentView(N4FramesetContentView contentView) {
		if (m_contentView != contentView) {
			
			if (m_contentView != null) {
				removeView(m_contentView);
			}
			
			m_viewType = FRAMESET_VIEW;
			addView(contentView);
	
			m_contentView = contentView;
			
			requestUpdateConfig();
			requestDynamicCalculation();
		}
		return (N4FramesetContentView) m_contentView;
	}
	
	public N4FramesetContentView getFramesetContentView() {
		return (N4FramesetContentView) _getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4TargetType config = (N4TargetType)boxConfig;
		
		switch (m_viewType) {
		case CONTENT_VIEW:
			m_contentView.updateConfig(config.get_Content());
			break;
		case FRAMESET_VIEW:
			// The frameset child gets only the FramesetContent part of the target config.
			m_contentView.updateConfig(config.get_FramesetContent());
		}
				
		super.onUpdateConfig(config);
	}

}
