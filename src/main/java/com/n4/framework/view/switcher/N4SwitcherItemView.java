/*
 * A single switcher item laid out as an icon, an optional image and a label, holding the tab
 * object and its index. Selection changes are mirrored onto the bottom bar segment linked by the
 * container. The image child takes its size from the container instead of its own config, so every
 * item shows the same image size. Each config update is handed to the child views before the
 * layout applies it to itself.
 */
package com.n4.framework.view.switcher;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4ItemConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4SwitcherItemView<T> extends N4FlowLayout {

	private T m_item = null;
	
	private int m_position;
	
	private N4IconBoxView m_iconView;
	
	private N4SwitcherItemImageBoxView m_imageView;
	
	private N4TextBoxView m_labelView;
	
	/**
	 * Linked by the container on each rebuild when a bottom bar exists; null otherwise.
	 */
	private N4SwitcherBottomBarSegmentView m_connectedSeqmentView;
	
	private N4SwitcherElementContainerView<T> m_elementContainerView;
	
	public N4SwitcherItemView(Context context, N4SwitcherElementContainerView<T> elementContainerView, boolean supportImages) {
		super(context);
		
		m_elementContainerView = elementContainerView;
		m_iconView = new N4IconBoxView(context);
				
		addView(m_iconView);
		
		// Without image support m_imageView stays null, so getImageView returns null and config
		// updates skip the image.
		if (supportImages) {
			m_imageView = new N4SwitcherItemImageBoxView(context);
			
			addView(m_imageView);
		}
		
		m_labelView = new N4TextBoxView(context);
		addView(m_labelView);
						
		// Android view groups skip their own drawing by default; this turns it back on for the
		// item.
		setWillNotDraw(false);
		m_autoActionLostFocus = true;
	}
	
	
	/**
	 * Copies the current state at once, because the segment is linked after the item already
	 * exists; the segment must not be null.
	 */
	public void setConnectedBottomBarSegmentView(N4SwitcherBottomBarSegmentView segment) {
		m_connectedSeqmentView = segment;
		
		boolean selected = isSelected();
		m_connectedSeqmentView.setSelected(selected);
	}
	
	@Override
	public void onSelected(boolean selected) {
		// Items without a linked segment only update themselves.
		if (m_connectedSeqmentView != null) {
			m_connectedSeqmentView.setSelected(selected);
		}

		super.onSelected(selected);
	}
	
	public void setItem(T item) {
		m_item = item;
	}
	
	public T getItem() {
		return m_item;
	}
	
	/**
	 * Index into the parent's tab array, set by updateItems.
	 */
	public void setPosition(int position) {
		m_position = position;
	}
	
	public int getPosition() {
		return m_position;
	}
	
	public N4IconBoxView getIconView() {
		return m_iconView;
	}
	
	public N4SwitcherItemImageBoxView getImageView() {
		return m_imageView;
	}
	
	
	public N4TextBoxView getLabelView() {
		return m_labelView;
	}
	
	// ===========================================================================================
	// Overrides
	// ===========================================================================================
	
	@Override
	public int getChildWidth(N4ViewHandler handler, N4ViewOptions options, N4BoxType config) {
		// The image width comes from the container's shared calculation, not from the image
		// config.
		if (m_imageView == handler) {					
			return m_elementContainerView.getCalcImageWidth();
		}
		
		// default behavior
		return super.getChildWidth(handler, options, config);
	}
	
	@Override
	public int getChildHeight(N4ViewHandler handler, N4ViewOptions options, N4BoxType config) {
		// Same as the width: the container supplies the shared image height.
		if (m_imageView == handler) {					
			return m_elementContainerView.getCalcImageHeight();
		}
		
		// default behavior
		return super.getChildHeight(handler, options, config);
	}
	
	// ===========================================================================================
	// Overrides
	// ===========================================================================================
	
	@Override
	public String getControlIdentifier() {
		
		// Built from the icon identifier and the label text; a piece is passed as null when its
		// view is absent.
		String iconIdentifier = (m_iconView != null) ? m_iconView.getIconIdentifier() : null;
		
		String label = (m_labelView != null) ? m_labelView.getText() : null; 
		
		return getControlIdentifier(null, iconIdentifier, label);
	}
	
	// ===========================================================================================
	// Config update
	// ===========================================================================================
	
	@Override
	protected void onUpdateConfig(N4BoxType config) {
		// The config must be an N4ItemConfig; each child receives its own section before the
		// layout itself is updated.
		N4ItemConfig itemConfig = (N4ItemConfig) config;
		
		// update the child views
		m_iconView.updateConfig(itemConfig.get_Icon());
		
		if (m_imageView != null) {
			m_imageView.updateConfig(itemConfig.get_Image());
		}
		
		m_labelView.updateConfig(itemConfig.get_Label());
		
		super.onUpdateConfig(config);
	}
}
