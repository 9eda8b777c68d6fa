/*
 * Builds a hero image from two child views, an image box added before a text caption, and fills
 * them from a HeroImage model and the box config. setAPI copies the image size and loads the image
 * by its identifier. onUpdateConfig hands the image and caption sub-configs to the children before
 * the base layout handles the whole config. onUpdateStates turns the stored image size into state
 * bits before the base states are added.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.ui_api.ui.heroimage.HeroImageSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4HeroImageType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4HeroImageView
extends N4FlowLayout
{
	// ********************************************************************************
	// Private fields
	// ********************************************************************************
	private HeroImageSize m_imageSize = HeroImageSize.MEDIUM;
	private N4ImageBoxView m_imageView;
	private N4TextBoxView m_captionView;
	
	

	// ********************************************************************************
	// Public constructors
	// ********************************************************************************
	/**
	 * Initializes an instance of this {@link N4HeroImageView}.
	 * 
	 * @param ctx The context in which to embed this view.
	 */
	public N4HeroImageView(Context ctx)
	{
		super(ctx);

		m_imageView = new N4ImageBoxView(ctx);
		addView(m_imageView);
		
		m_captionView = new N4TextBoxView(ctx);
		addView(m_captionView);
		
		
	}

	// ********************************************************************************
	// Public methods
	// ********************************************************************************
	/**
	 * Sets the image size for this view.
	 * 
	 * @param heroImageType The image size for this view.
	 */
	public void setData(HeroImageSize heroImageType)
	{
		// The size is only stored here and takes effect the next time onUpdateStates runs, since
		// this method requests no state update or redraw.
		m_imageSize = heroImageType;
	}

	public void setAPI(HeroImage data)
	{
		setData(data.imageSize);
		// The image always loads at LARGE, whatever data.imageSize says, and that size only
		// affects the state bits.
		ImageLoadSize loadSize = ImageLoadSize.LARGE;
		
		getImageView().setImageIdentifier(data.imageIdentifier, loadSize);
		
		// When the caption is null, the caption view keeps whatever text it had before.
		if(data.caption != null )
		{
			getCaptionView().setText(data.caption);
		}
	
	}
	
	public N4ImageBoxView getImageView( )
	{
		return m_imageView;
	}
	
	public N4TextBoxView getCaptionView( )
	{
		return m_captionView;
	}


	// ********************************************************************************
	// Protected methods (also to ease overriding)
	// ********************************************************************************
	/**
	 * @see N4FlowLayout#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
	 */
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		
		N4HeroImageType c = (N4HeroImageType) config;
		
		// The children receive their sub-configs before super runs, so they are already configured
		// when the base layout applies the hero config.
		m_imageView.updateConfig(c.get_Image());
		
		m_captionView.updateConfig(c.get_Caption());

		
		super.onUpdateConfig(c);

		
		
	}

	/**
	 * @see N4FlowLayout#onUpdateStates(com.n4.framework.uidl.generated.N4BoxType, com.n4.framework.uidl.N4States)
	 */
	@Override
	protected void onUpdateStates(N4BoxType config, N4States s)
	{
		// state bits for the image size
		switch (m_imageSize)
		{
		case SMALL:
			// The sizes sit in the two bits starting at bit 40 as the values 1, 2 and 3, so LARGE
			// sets both the SMALL bit and the MEDIUM bit. Any other size adds no bit.
			s.addState(0x10000000000L);
			break;

		case MEDIUM:
			s.addState(0x20000000000L);
			break;

		case LARGE:
			s.addState(0x30000000000L);
			break;
			
		default:
			break;
		}

		super.onUpdateStates(config, s);
	}
}
