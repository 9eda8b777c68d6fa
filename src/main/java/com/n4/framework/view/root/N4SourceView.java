/*
 * Flow layout that holds at most one N4SourceContentView child. Showing a content view swaps the
 * old child for the new one and requests a config update. onUpdateConfig then sends the Content
 * part of the source config to that child before running the superclass.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SourceType;
import com.n4.framework.view.N4FlowLayout;

public class N4SourceView extends N4FlowLayout {
	
	private N4SourceContentView m_contentView;
	
	public N4SourceView(Context context) {
		super(context);
	}

	public N4SourceContentView showContentView() {
		// Each call builds a new instance, so it always replaces any current child.
		return showContentView( new N4SourceContentView(getContext()) );
	}
	
	public N4SourceContentView showContentView(N4SourceContentView contentView) {
		// Passing the child already shown changes nothing and sends no new config request.
		if (m_contentView != contentView) {
			
			if (m_contentView != null) {
				removeView(m_contentView);
			}
			addView(contentView);
			
			m_contentView = contentView;
			
			// The new child gets its config only through this update, via onUpdateConfig.
			requestUpdateConfig();
		}
		return m_contentView;
	}
	
	public N4SourceContentView getContentView() {
		return m_contentView;
	}
	

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4SourceType config = (N4SourceType)boxConfig;
		
		// With no child yet, the content config is skipped; showing a child later requests it
		// again.
		if (m_contentView != null)
			m_contentView.updateConfig(config.get_Content());
		
		super.onUpdateConfig(boxConfig);
	}

}
