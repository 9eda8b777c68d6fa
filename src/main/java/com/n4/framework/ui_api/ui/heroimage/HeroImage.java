package com.n4.framework.ui_api.ui.heroimage;

import android.content.Context;

import com.n4.framework.view.widget.N4HeroImageView;

/** A hero image is a central image featured on a page to clearly draw user's attention to the page by showing a large image and a caption. */
public class HeroImage {
	/**
	 * Starts as MEDIUM unless changed.
	 */
	public HeroImageSize imageSize = HeroImageSize.MEDIUM;
	/**
	 * Typed as Object, so any kind of image identification can be passed. It is null until set.
	 */
	public Object imageIdentifier;
	public String caption;

	/**
	 * Every call creates a separate view bound to this object. No reference to the view is kept
	 * here.
	 */
	public N4HeroImageView createView(Context context) {
		final N4HeroImageView result = new N4HeroImageView(context);
		result.setAPI(this);
		return result;
	}
}
