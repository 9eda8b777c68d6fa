/*
 * Holds a poll option's text and, on demand, a thumbnail image; the text view always exists while
 * the image view is only present between showImgaeView(true) and showImgaeView(false).
 */
package com.n4.framework.view.section.poll;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollOptionLabelType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4ThumbnailImageBoxView;

public class N4PollOptionLabelView extends N4FlowLayout {
	private N4ThumbnailImageBoxView m_imageView;
	private N4TextBoxView m_textView;

	public N4PollOptionLabelView(Context context) {
		super(context);

		m_textView = new N4TextBoxView(context);
		addView(m_textView);
	}

	public N4TextBoxView getTextView() {
		return m_textView;
	}

	/**
	 * Adds the image view (class, and arguments 13 and 0) when asked and removes it otherwise,
	 * storing what the helper returns. The result is what the caller fills with the image, so it
	 * is expected to be null after hiding.
	 */
	public N4ThumbnailImageBoxView showImgaeView(boolean show) {
		m_imageView = show ? _addN4View( m_imageView, N4ThumbnailImageBoxView.class, 13, 0 ) : _removeN4View(m_imageView);
		return m_imageView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType transferType) {
		N4PollOptionLabelType config = (N4PollOptionLabelType) transferType;
		
		// The image config is optional and only applied while an image view exists.
		if (m_imageView != null) {
			m_imageView.updateConfig(config.opt_Image());
		}
		m_textView.updateConfig(config.get_Text());
		
		super.onUpdateConfig(transferType);
	}
}
