/*
 * Shows a header row made of a left divider, a text box and a right divider, inside its own flow
 * layout, with an enumeration of related objects below it. Every child is created once in the
 * constructor and never replaced, so the getters never return null. onUpdateConfig splits the box
 * config into header and objects parts and hands each to its view.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.uidl.generated.N4ActivityRelatedObjectsType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

/**
 * T is the element type passed through to the enumeration view.
 */
public class N4ActivityRelatedObjectsView<T> extends N4FlowLayout {
	private N4FlowLayout m_headerView;
	private N4DividerView m_leftDividerView;
	private N4TextBoxView m_textView;
	private N4DividerView m_rightDividerView;
	private N4ObjectEnumerationValueView<T> m_objectsView;

	public N4ActivityRelatedObjectsView(Context context) {
		super(context);
		m_headerView = new N4FlowLayout(context);
		addView(m_headerView);
		
		m_leftDividerView = new N4DividerView(context);
		m_headerView.addView(m_leftDividerView);

		m_textView = new N4TextBoxView(context);
		m_headerView.addView(m_textView);

		m_rightDividerView = new N4DividerView(context);
		m_headerView.addView(m_rightDividerView);
		
		// Added after the header, so it lays out below or after the header row in flow order.
		m_objectsView = new N4ObjectEnumerationValueView<T>(context);
		addView(m_objectsView);
	}
	
	public N4TextBoxView getTextBoxView() {
		return m_textView;
	}
	
	public N4ObjectEnumerationValueView<T> getObjectsView() {
		return m_objectsView;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ActivityRelatedObjectsType objectsType = (N4ActivityRelatedObjectsType) boxType;

		{ // header box/layout
			N4ActivityRelatedObjectsType.N4HeaderConfig headerConfig = objectsType.get_Header();
			
			m_leftDividerView.updateConfig(headerConfig.get_LeftDivider());
			m_textView.updateConfig(headerConfig.get_Text());
			m_rightDividerView.updateConfig(headerConfig.get_RightDivider());
			
			// The header layout is configured after its three children, with the same header
			// config that supplied their sub-configs.
			m_headerView.updateConfig(headerConfig);
		}

		m_objectsView.updateConfig(objectsType.get_Objects());
		
		// The base class gets the full box config only after every child is configured.
		super.onUpdateConfig(boxType);
	}

}
