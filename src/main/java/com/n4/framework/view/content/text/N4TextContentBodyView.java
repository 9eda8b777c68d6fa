/*
 * Hosts the text content container and, when requested, a type-indicator icon placed ahead of it.
 * A touch anywhere in the body gives focus to the container's editor. Config updates cast the box
 * type to the body config and pass its parts to the icon and the container.
 */
package com.n4.framework.view.content.text;

import android.content.Context;
import android.view.MotionEvent;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextContentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4TextContentBodyView extends N4FlowLayout {

	private N4IconBoxView m_typeIndicatorIconView;
	private N4TextContentContainerView	m_contentContainerView;

	public N4TextContentBodyView(Context context, int editorType) {
		super(context);
		m_contentContainerView = new N4TextContentContainerView(context, editorType);
		addView(m_contentContainerView);
	}

	/**
	 * Builds the icon on first show at index 0, so it comes before the container, and requests a
	 * config update so it gets styled. Hiding removes it and returns null. Repeat calls with the
	 * same flag do nothing.
	 */
	public N4IconBoxView showTypeIndicatorIconView(boolean show) {
		if (show) {
			if (m_typeIndicatorIconView==null) {
				m_typeIndicatorIconView = new N4IconBoxView(getContext());
				addView(m_typeIndicatorIconView, 0);
				requestUpdateConfig();
			}
		} else {
			if (null != m_typeIndicatorIconView) {
				removeView(m_typeIndicatorIconView);
				m_typeIndicatorIconView = null;				
			}
		}
		return m_typeIndicatorIconView;
	}

	public N4IconBoxView getTypeIndicatorIconView() {
		return m_typeIndicatorIconView;
	}

	public N4TextContentContainerView getContentContainerView() {
		return m_contentContainerView;
	}

	public void requestFocusForEditorEditView() {
		m_contentContainerView.requestFocusForEditorEditView();
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
	    // Only the initial press moves focus, then normal touch handling continues.
	    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    	requestFocusForEditorEditView();
	    }
        return super.onTouchEvent(event);
    }
    
    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
		N4TextContentType.N4BodyConfig bodyConfig = (N4TextContentType.N4BodyConfig) boxType;
		// The type-indicator config is optional and applies only while the icon exists.
		if (m_typeIndicatorIconView!=null) {
			m_typeIndicatorIconView.updateConfig(bodyConfig.opt_TypeIndicator());
		}
		m_contentContainerView.updateConfig(bodyConfig.get_ContentContainer());
		super.onUpdateConfig(boxType);
    }


}
