/*
 * Holds one grid entry: a bound item of type T, an image view added at construction and never
 * replaced, and a caption view added or removed on demand. Config updates forward the image and
 * caption sub-configs to those children.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ImageGridType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4ImageGridItemView<T> extends N4FlowLayout {

	private T m_item;
	private N4ImageBoxView m_imageView;
	private N4TextBoxView m_captionView;

	public N4ImageGridItemView(Context context) {
		super(context);
		addView(m_imageView = new N4ImageBoxView(context));
	}

	public void setItem(T item) {
		m_item = item;
	}

	public T getItem() {
		return m_item;
	}
	
	public N4ImageBoxView getImageView() {
		return m_imageView;
	}
	
	public N4TextBoxView showCaptionView(boolean show) {
		// The field is reassigned on both paths, so after hiding it holds the removal helper's
		// result and callers should not keep using an earlier reference.
		m_captionView = show ? _addN4View(m_captionView, N4TextBoxView.class, 14, -1) : _removeN4View(m_captionView);
		return m_captionView;
	}
	
	public N4TextBoxView getCaptionView() {
		return m_captionView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4ImageGridType.N4BodyConfig.N4ItemConfig bc = (N4ImageGridType.N4BodyConfig.N4ItemConfig)boxType;
		m_imageView.updateConfig(bc.get_Image());
		// The caption is configured only while it exists; showing it later relies on a fresh
		// config update to style it.
		if (m_captionView != null)
			m_captionView.updateConfig(bc.get_Caption());
		super.onUpdateConfig(bc);
	}

}
