/*
 * Builds one entry of an object enumeration: an optional graphic (a thumbnail image with a
 * fallback icon, or an icon alone) followed by one line of text or two stacked lines, styled from
 * an N4ObjectConfig box config. The setters create their child views lazily and only on the first
 * call. The graphic is inserted at index 0, so it comes before the text whatever order the setters
 * run in. onUpdateConfig restyles whichever children exist, so setters and config updates can
 * happen in either order. A generic item is carried along for callers to read back.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.model.DORef;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ObjectEnumerationValueType;
import com.n4.framework.uidl.generated.N4ObjectEnumerationValueType.N4ObjectConfig.N4DoubleLineConfig;
import com.n4.framework.uidl.generated.N4ObjectEnumerationValueType.N4ObjectConfig.N4GraphicBoxConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4ObjectEnumerationValueObjectView<T> extends N4FlowLayout {
	
	/**
	 * Caller-supplied object this entry stands for; it is stored and returned as is and never used
	 * for display.
	 */
	private T m_item;
	private N4FlowLayout m_graphicBoxView;
	private N4IconBoxView m_iconView;
	private N4ThumbnailImageBoxView m_imageView;
	private N4TextBoxView m_firstLineView;
	private N4TextBoxView m_secondLineView;
	private N4FlowLayout m_doubleLineView;
	
	public N4ObjectEnumerationValueObjectView(Context context) {
		super(context);
	}
	
	public void setItem(T item) {
		m_item = item;
	}
	
	public T getItem() {
		return m_item;
	}
	
	/**
	 * Adds a thumbnail image box with a fallback icon ID unless a graphic box already exists, in
	 * which case the call does nothing, even with different arguments. Without a box config the
	 * views are created unstyled and are styled later by onUpdateConfig.
	 */
	public void setImage( DORef<?> imageDORef, String fallbackIconID ) {
		if( m_graphicBoxView == null ) {
			
			Context context = getContext();
			N4ObjectEnumerationValueType.N4ObjectConfig boxConfig = (N4ObjectEnumerationValueType.N4ObjectConfig) getBoxConfig();
			
			m_graphicBoxView = new N4FlowLayout(context);
			m_imageView = new N4ThumbnailImageBoxView(context);
			
			// if the image not found and icon identifier should be used in place
			m_imageView.setImageAndFallbackIcon(imageDORef, fallbackIconID);
			m_graphicBoxView.addView(m_imageView);
			
			if (boxConfig != null) {
				N4GraphicBoxConfig graphicBoxConfig = boxConfig.opt_GraphicBox();
				// The image view takes only the Image part of the graphic-box config, while its
				// wrapping layout takes the whole graphic-box config.
				m_imageView.updateConfig(graphicBoxConfig.get_Image());
				m_graphicBoxView.updateConfig(graphicBoxConfig);
			}
			
			// Index 0 puts the graphic before any text line that was already added.
			addView(m_graphicBoxView, 0);
		}
	}
	
	/**
	 * setImage and setIcon share the m_graphicBoxView guard, so only the first of the two takes
	 * effect and exactly one of m_imageView and m_iconView gets set.
	 */
	public void setIcon(String iconIdentifier) {
		if (m_graphicBoxView == null) {
			
			Context context = getContext();
			N4ObjectEnumerationValueType.N4ObjectConfig boxConfig = (N4ObjectEnumerationValueType.N4ObjectConfig) getBoxConfig();

			m_graphicBoxView = new N4FlowLayout(context);
			m_iconView = new N4IconBoxView(context);
			m_iconView.setIconIdentifier(iconIdentifier, true);
			m_graphicBoxView.addView(m_iconView);
			
			if (boxConfig != null) {
				N4GraphicBoxConfig graphicBoxConfig = boxConfig.opt_GraphicBox();
				m_iconView.updateConfig(graphicBoxConfig.get_Icon());
				m_graphicBoxView.updateConfig(graphicBoxConfig);
			}
			
			addView(m_graphicBoxView, 0);
		}
	}
	
	/**
	 * setSingleLine and setDoubleLine share the m_firstLineView guard, so whichever runs first
	 * decides the text layout; null text becomes an empty string, and the view is appended after
	 * any graphic.
	 */
	public void setSingleLine(String firstLine) {
		if( m_firstLineView == null ) {
			
			N4ObjectEnumerationValueType.N4ObjectConfig boxConfig = (N4ObjectEnumerationValueType.N4ObjectConfig) getBoxConfig();
			m_firstLineView = new N4TextBoxView(getContext());
			m_firstLineView.setText(firstLine == null ? "" : firstLine);
			
			if (boxConfig != null)
				m_firstLineView.updateConfig(boxConfig.get_SingleLine());
			
			addView(m_firstLineView);
		}
	}
	
	/**
	 * Stacks two text views in their own flow layout; the layout receives the DoubleLine config
	 * and each line its own sub-config.
	 */
	public void setDoubleLine(String firstLine, String secondLine) {
		if( m_firstLineView == null ) {
			
			Context context = getContext();
			N4ObjectEnumerationValueType.N4ObjectConfig boxConfig = (N4ObjectEnumerationValueType.N4ObjectConfig) getBoxConfig();
			
			m_firstLineView = new N4TextBoxView(context);
			m_firstLineView.setText(firstLine == null ? "" : firstLine);
			m_secondLineView = new N4TextBoxView(context);
			m_secondLineView.setText(secondLine == null ? "" : secondLine);
			
			m_doubleLineView = new N4FlowLayout(context);
			m_doubleLineView.addView(m_firstLineView);
			m_doubleLineView.addView(m_secondLineView);
			
			if (boxConfig != null) {
				N4DoubleLineConfig doubleLineConfig = boxConfig.get_DoubleLine();
				m_firstLineView.updateConfig(doubleLineConfig.get_FirstLine());
				m_secondLineView.updateConfig(doubleLineConfig.get_SecondLine());
				m_doubleLineView.updateConfig(doubleLineConfig);
			}
			
			addView(m_doubleLineView);
		}
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		
		N4ObjectEnumerationValueType.N4ObjectConfig objectConfig = (N4ObjectEnumerationValueType.N4ObjectConfig) boxConfig;
		setMinMaxWidth(objectConfig, 13, 14, getViewOptions());
				
		if (m_graphicBoxView != null) {
			
			N4GraphicBoxConfig graphicBoxConfig = objectConfig.opt_GraphicBox();
			
			// A non-null icon view means setIcon created the graphic; otherwise setImage did, and
			// the image view is the one to restyle.
			if (m_iconView != null)
				m_iconView.updateConfig(graphicBoxConfig.get_Icon());
			else
				m_imageView.updateConfig(graphicBoxConfig.get_Image());
			
			m_graphicBoxView.updateConfig(graphicBoxConfig);
		}
		
		// The double-line check must come first because setDoubleLine also sets m_firstLineView;
		// testing m_firstLineView first would style a double-line first line with the single-line
		// config.
		if (m_doubleLineView != null) {
			
			N4DoubleLineConfig doubleLineConfig = objectConfig.get_DoubleLine();
			m_firstLineView.updateConfig(doubleLineConfig.get_FirstLine());
			m_secondLineView.updateConfig(doubleLineConfig.get_SecondLine());
			m_doubleLineView.updateConfig(doubleLineConfig);
			
		} else if (m_firstLineView != null)
			m_firstLineView.updateConfig(objectConfig.get_SingleLine());
		
		// Children are restyled before the superclass applies the config to this layout itself.
		super.onUpdateConfig(boxConfig);
	}
}
