/*
 * Builds a fixed marker row of a divider, a label and a second divider. All three are created and
 * added in that order in the constructor, so they exist for the view's whole life. onUpdateConfig
 * feeds each child its required sub-config from the folding-marker type before the row applies its
 * own config. The getters expose the children so callers can fill them.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FoldingMarkerType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4LabelBoxView;

public class N4FoldingMarkerView extends N4FlowLayout {
	
	private N4DividerView m_leftDividerView;
	
	private N4LabelBoxView m_labelView;
	
	private N4DividerView m_rightDividerView;

	public N4FoldingMarkerView(Context context) {
		super(context);
		
		m_leftDividerView = new N4DividerView(context);
		// Child order follows the addView calls: left divider, label, right divider.
		addView(m_leftDividerView);
		
		m_labelView = new N4LabelBoxView(context);
		addView(m_labelView);
		
		m_rightDividerView = new N4DividerView(context);
		addView(m_rightDividerView);
	}
	
	public N4DividerView getLeftDividerView() {
		return m_leftDividerView;
	}
	
	public N4LabelBoxView getLabelView() {
		return m_labelView;
	}
	
	public N4DividerView getRightDividerView() {
		return m_rightDividerView;
	}
		
	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4FoldingMarkerType foldingmarkerType = (N4FoldingMarkerType)boxType;
		// No null checks are needed here, because all three children exist from construction and
		// their configs are read with the required get_ accessors.
		m_leftDividerView.updateConfig(foldingmarkerType.get_LeftDivider());
		m_labelView.updateConfig(foldingmarkerType.get_Label());
		m_rightDividerView.updateConfig(foldingmarkerType.get_RightDivider());
		super.onUpdateConfig(boxType);
	}
	
	
}
