/*
 * Holds the read-only content of an identity section, which is either an anchor view or a simple
 * content view. Each setter inserts its view at the front and asks for a fresh config, which
 * onUpdateConfig then hands to whichever of the two is set.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4IdentitySectionContentType;
import com.n4.framework.view.N4FlowLayout;

public class N4IdentitySectionContentView extends N4FlowLayout {
	private N4IdentitySectionAnchorView<?> m_identitySectionAnchorView;
	private N4SimpleIdentitySectionContentView m_simpleIdentitySectionContentView;
	
	public N4IdentitySectionContentView(Context context) {
		super(context);
		
	}

	public void setIdentitySectionAnchorView(N4IdentitySectionAnchorView<?> view) {
		// Setting the same view again is a no-op, so it is not added twice and no extra config
		// pass is requested.
		if (m_identitySectionAnchorView != view) {
			m_identitySectionAnchorView = view;
			addView(view, 0);
			requestUpdateConfig();
		}
	}

	public void setSimpleIdentitySectionContentView(N4SimpleIdentitySectionContentView view) {
		if (m_simpleIdentitySectionContentView != view) {
			m_simpleIdentitySectionContentView = view;
			addView(view, 0);
			requestUpdateConfig();
		}
	}

	protected void onUpdateConfig(N4BoxType boxType) {
		N4IdentitySectionContentType c = (N4IdentitySectionContentType)boxType;
		// The anchor view takes precedence: when both are set, only the anchor's part of the
		// config is applied and the simple content view gets none.
		if (m_identitySectionAnchorView != null) {
			m_identitySectionAnchorView.updateConfig(c.get_IdentitySectionAnchor());
		} else if (m_simpleIdentitySectionContentView != null) {
			m_simpleIdentitySectionContentView.updateConfig(c.get_SimpleIdentitySectionContent());
		}
		super.onUpdateConfig(boxType);
	}

}
