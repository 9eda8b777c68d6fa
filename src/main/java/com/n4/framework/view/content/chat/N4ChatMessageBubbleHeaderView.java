/*
 * Header of a chat bubble that shows either a text header or a template header, never both.
 * Showing one removes the other first. onUpdateConfig passes the matching part of the config to
 * whichever one is present.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageBubbleHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ActionTemplateBoxView;

public class N4ChatMessageBubbleHeaderView extends N4FlowLayout {

	private N4ReferenceHeaderView    m_textHeaderView;
	private N4ActionTemplateBoxView<?> m_templateHeaderView;
	
	
	public N4ChatMessageBubbleHeaderView(Context context) {
		super(context);
	}

	
	// Public Interface - layout


	public N4ReferenceHeaderView showTextHeaderView(boolean value) {
		// Removing the template header first keeps the two header kinds exclusive.
		if(value && (m_templateHeaderView != null))
			m_templateHeaderView = _removeN4View(m_templateHeaderView);

		m_textHeaderView = value ? 
				_addN4View(m_textHeaderView, N4ReferenceHeaderView.class, 13, 0) :
				_removeN4View(m_textHeaderView);
				
		return m_textHeaderView;
	}
	
	
	public N4ReferenceHeaderView getTextHeaderView() {
		return m_textHeaderView;
	}


	@SuppressWarnings("unchecked")
	public <T> N4ActionTemplateBoxView<T> showTemplateHeaderView(boolean value) {
		if(value && (m_textHeaderView != null))
			m_textHeaderView = _removeN4View(m_textHeaderView);
		
		m_templateHeaderView = value ? 
				_addN4View(m_templateHeaderView, N4ActionTemplateBoxView.class, 14, 0) :
				_removeN4View(m_templateHeaderView);
				
		// Returned through the getter so the unchecked cast to the caller's type parameter happens
		// in one place.
		return getTemplateHeaderView();
	}

	
	@SuppressWarnings("unchecked")
	public <T> N4ActionTemplateBoxView<T> getTemplateHeaderView() {
		return (N4ActionTemplateBoxView<T>)m_templateHeaderView;
	}


	// Internals (lifecycle)
	
	
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		final N4ChatMessageBubbleHeaderType config = (N4ChatMessageBubbleHeaderType)boxConfig;
		
		// At most one header exists, so only one branch can apply.
		if(m_textHeaderView != null)
			m_textHeaderView.updateConfig(config.get_TextHeader());
		else if(m_templateHeaderView != null)
			m_templateHeaderView.updateConfig(config.get_TemplateHeader());

		super.onUpdateConfig(boxConfig);
	}

}
