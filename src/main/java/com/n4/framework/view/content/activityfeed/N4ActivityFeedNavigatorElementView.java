/*
 * Builds a navigator entry as a flow layout with an optional icon at index 0, followed by a nested
 * flow layout holding a fixed first text line and an optional second line. The show methods create
 * or drop the optional views and request a state update. onUpdateStates then adds a flag for each
 * optional view's presence, and onUpdateConfig passes the matching sub-configs down to whichever
 * children exist. The entry also carries a date that a click handler elsewhere in the document
 * reads back.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4ActivityFeedNavigatorElementType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.Calendar;

public class N4ActivityFeedNavigatorElementView extends N4FlowLayout {
	private N4IconBoxView m_iconView;
	private N4TextBoxView m_firstLineView;
	private N4TextBoxView m_secondLineView;
	/**
	 * Stays null until setDate is called, so getDate can return null.
	 */
	private DateTime m_date;
	private N4FlowLayout m_contentView;
	public N4ActivityFeedNavigatorElementView(Context context) {
		super(context);
			
		// Text lines live in this inner layout, so the icon and the text block sit side by side as
		// siblings.
		m_contentView = new N4FlowLayout(context);
		addView(m_contentView);
		
		m_firstLineView = new N4TextBoxView(context);
		m_contentView.addView(m_firstLineView);
	}
	
	/**
	 * Package-private; stores the Calendar converted to the model's DateTime type.
	 */
	void setDate(Calendar theDate) {
		m_date = DateTime.fromCalendar(theDate);
	}
	
	public com.n4.framework.model.common.DateTime getDate() {
		return m_date;
	}
	
	/**
	 * 
	 * @param visible true to create the view, false to remove it
	 * @return created (true) or removed <null> iconBoxView
	 */
	public N4IconBoxView showIconView(boolean visible) {
		// Calls are idempotent: showing twice or hiding twice changes nothing and requests no
		// extra state update.
		if (visible) {
			if (m_iconView == null) {
				m_iconView = new N4IconBoxView( getContext() );
				//first element
				addView(m_iconView, 0);
				
				// Re-running the state update lets onUpdateStates add or omit the icon flag to
				// match the new layout.
				requestUpdateStates();
			}
		} else {
			if (m_iconView != null) {
				N4IconBoxView removedBox = m_iconView;
				m_iconView = null;
				removeView(removedBox);

				requestUpdateStates();
			}
		}
		// Returns the current icon view when visible, or null after hiding.
		return m_iconView;
	}
	
	public N4IconBoxView getIconView() {
		return m_iconView;
	}
	
	public N4TextBoxView getFirstLineView() {
		return m_firstLineView;
	}
	
	/**
	 * 
	 * @param visible true to create the view, false to remove it
	 * @return created (true) or removed <null> textBoxView
	 */
	public N4TextBoxView showSecondLineView(boolean visible) {
		if (visible) {
			if (m_secondLineView == null) {
				m_secondLineView = new N4TextBoxView( getContext() );
				//second element
				m_contentView.addView(m_secondLineView);
				
				requestUpdateStates();
			}
		} else {
			if (m_secondLineView != null) {
				N4TextBoxView removedBox = m_secondLineView;
				m_secondLineView = null;
				m_contentView.removeView(removedBox);

				requestUpdateStates();
			}
		}
		// Returns the current second-line view when visible, or null after hiding.
		return m_secondLineView;
	}
	
	public N4TextBoxView getSecondLineView() {
		return m_secondLineView;
	}
	
	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		//state for a present icon
		if (m_iconView != null) {
			// Both flags are added before delegating to the base implementation.
			states.addState(2199023255552L);
		}
		
		//state for a missing second line
		if (m_secondLineView == null) {
			states.addState(1099511627776L);
		}
		
		super.onUpdateStates(boxType, states);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ActivityFeedNavigatorElementType navigatorElementType = (N4ActivityFeedNavigatorElementType) boxType;
		
		// Optional children are configured only if they exist when the config arrives.
		if (m_iconView != null) {
			m_iconView.updateConfig(navigatorElementType.opt_Icon());
		}

		//update everything
		{
			N4ActivityFeedNavigatorElementType.N4ContentConfig contentConfig = navigatorElementType.get_Content();
			
			m_firstLineView.updateConfig( contentConfig.get_FirstLine() );
			if (m_secondLineView != null) {
				m_secondLineView.updateConfig( contentConfig.opt_SecondLine() );
			}
			
			//content layout
			m_contentView.updateConfig(contentConfig);
		}
		super.onUpdateConfig(boxType);
	}

}
