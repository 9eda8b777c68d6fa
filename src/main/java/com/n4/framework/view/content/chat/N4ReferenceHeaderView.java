/*
 * Lays out a reference header as an outer row holding a nested text container, plus an optional
 * navigation indicator. The container always holds a structured text view and can also hold an
 * optional context text view. The container and text view exist from construction; the context
 * view and indicator are created or removed through their show methods. onUpdateConfig configures
 * the children from the header type's text-container section, then the container itself, then the
 * indicator and the outer row.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ReferenceHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;

public class N4ReferenceHeaderView extends N4FlowLayout {
	
	private N4FlowLayout m_textContainerView;
	
	private N4StructuredTextBoxView m_textView;
	
	private N4TextBoxView m_contextView;
	
	private N4NavigationIndicatorView m_indicatorView;

	public N4ReferenceHeaderView(Context context) {
		super(context);
		m_textContainerView = new N4FlowLayout(context);
		addView(m_textContainerView);
		
		m_textView = new N4StructuredTextBoxView(context);
		m_textContainerView.addView(m_textView);
	}	
	
	public N4StructuredTextBoxView getTextView() {
		return m_textView;
	}
	
	public N4TextBoxView showContextView(boolean show) {
		// The context view is added to the inner text container, not to this row, so it sits
		// alongside the main text.
		m_contextView = show ? m_textContainerView._addN4View(m_contextView,N4TextBoxView.class,14,0) : m_textContainerView._removeN4View(m_contextView);
		return m_contextView;
	}
	
	public N4TextBoxView getContextView() {
		return m_contextView;
	}
	
	public N4NavigationIndicatorView showNavigationIndicatorView(boolean show) {
		// The indicator is added to this outer row, beside the text container.
		m_indicatorView = show ? _addN4View(m_indicatorView,N4NavigationIndicatorView.class,14,-1) : _removeN4View(m_indicatorView);
		return m_indicatorView;
	}
	
	public N4NavigationIndicatorView getNavigationIndicatorView() {
		return m_indicatorView;
	}
		
	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ReferenceHeaderType referenceheaderType = (N4ReferenceHeaderType)boxType;
		// The text and context configs come from the text-container section, and that same section
		// is then applied to the container itself, after its children.
		N4ReferenceHeaderType.N4TextContainerConfig textcontainerConfig = referenceheaderType.get_TextContainer();
		m_textView.updateConfig(textcontainerConfig.get_Text());
		if (m_contextView !=null) m_contextView.updateConfig(textcontainerConfig.opt_Context());
		m_textContainerView.updateConfig(textcontainerConfig);
		if (m_indicatorView != null) m_indicatorView.updateConfig(referenceheaderType.opt_NavigationIndicator());
		super.onUpdateConfig(boxType);
	}
	
	
}
