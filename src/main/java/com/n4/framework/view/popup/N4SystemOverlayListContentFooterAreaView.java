package com.n4.framework.view.popup;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemOverlayListContentType;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4ImageBoxView;

/**
 * Defines a footer area for {@link N4SystemOverlayListContentScrollContainerView}
 */
public class N4SystemOverlayListContentFooterAreaView extends N4FooterAreaView {
	
	/**
	 * An image view. 
	 */
	private N4ImageBoxView m_imageView;

	/*
	 * Construction.
	 */

	public N4SystemOverlayListContentFooterAreaView(Context context) {
		super(context);
		// The image view is created once, here, so getImageView never returns null and can be
		// returned for a shown footer.
		m_imageView = new N4ImageBoxView(context);
		addView(m_imageView);
	}
	
	/**
	 * Return the image view. An image view. 
	 * 
	 * @return the image view
	 * 	
	 * @see #m_imageView
	 */
	public N4ImageBoxView getImageView() {
		return m_imageView;
	}
	
	/*
	 * State updates.
	 */

	/**
	 * Update the descendant views with their appropriate view data
	 * ({@link N4BoxType}).
	 * <p>
	 * This method is overwritten by this class to notify the <i>Image</i> view.
	 * 
	 * @param nodeType The view data type object.
	 */
	@Override
	protected void onUpdateConfig(N4BoxType nodeType) {
		
		// The config must be an N4FooterAreaConfig. The image is updated before the superclass
		// handles the config.
		N4SystemOverlayListContentType.N4ScrollContainerConfig.N4FooterAreaConfig footerAreaConfig = (N4SystemOverlayListContentType.N4ScrollContainerConfig.N4FooterAreaConfig) nodeType;
		
		m_imageView.updateConfig(footerAreaConfig.get_Image());

		super.onUpdateConfig(nodeType);
	}
}
