/*
 * Wraps a selection view in a popup content view with a headline, and registers this popup as the
 * click listener of the header's close view so that a click on it dismisses the popup. Size,
 * offsets and gravity are kept in fields that the popup base class reads through the overridden
 * getters. The two setPopupPositionAndDimension overloads switch between an anchored top-left
 * placement and a centered one. A content size config request is answered with the config passed
 * to the constructor. Config updates go to the content view first and then to the base class.
 */
package com.n4.framework.view.toolbox;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4SelectionPopupType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestContentSizeConfigViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.popup.N4PopupView;
import com.n4.framework.view.selections.N4SelectionView;

/**
 * Popup showing a selection view with a header.
 * 
 * @see N4SelectionPopupType
 *
 */
public class N4SelectionPopupView<VALUE, OPTION> extends N4PopupView implements N4OnActionClickListener {

	private N4SelectionPopupContentView<VALUE, OPTION> m_contentView;
	private N4ContentSizeConfig m_contentSizeConfig;

	/**
	 * The popup is 1600 by 600 and centered until one of the setters is called.
	 */
	private int m_width = 1600;
	private int m_height = 600;
	private int m_offsetX;
	private int m_offsetY;
	private int m_gravity = Gravity.CENTER;

	/**
	 * Creates the popup with a N4SelectionPopupContentView showing a headline
	 * 
	 * @param context
	 * @param headline
	 * @param selectionView
	 * @param contentSizeConfig
	 */
	public N4SelectionPopupView(Context context, String headline, N4SelectionView<VALUE, OPTION> selectionView, N4ContentSizeConfig contentSizeConfig) {
		super(context);
		m_contentSizeConfig = contentSizeConfig;
		m_contentView = new N4SelectionPopupContentView<VALUE, OPTION>(context, headline, selectionView);
		// Only the header close view gets this listener, so each action click that reaches
		// onActionClick comes from that close control.
		m_contentView.getHeaderAreaView().getHeaderView().getCloseView().setOnActionClickListener(this);
		addView(m_contentView);
	}

	/**
	 * @return the {@link N4SelectionPopupContentView}
	 */
	public N4SelectionPopupContentView<VALUE, OPTION> getContentView() {
		return m_contentView;
	}

	/**
	 * Sets the position and dimension of the popup
	 * 
	 * @param offsetX
	 * @param offsetY
	 * @param width
	 * @param height
	 */
	public void setPopupPositionAndDimension(int offsetX, int offsetY, int width, int height) {
		m_offsetX = offsetX;
		m_offsetY = offsetY;
		m_width = width;
		m_height = height;
		// The four-argument form always switches gravity to top-left, so the stored offsets come
		// with an anchored placement instead of the centered default.
		m_gravity = Gravity.TOP | Gravity.LEFT;
	}

	/**
	 * Sets the dimension of the popup, the popup is positioned centered
	 * 
	 * @param width
	 * @param height
	 */
	public void setPopupPositionAndDimension(int width, int height) {
		// Both offsets are reset to 0 so that values from an earlier anchored call can't carry
		// over into the centered placement.
		m_offsetX = 0;
		m_offsetY = 0;
		m_width = width;
		m_height = height;
		m_gravity = Gravity.CENTER;
	}

	@Override
	public int getDefaultWidth() {
		return m_width;
	}

	@Override
	public int getDefaultHeight() {
		return m_height;
	}

	@Override
	public int getPopupOffsetX() {
		return m_offsetX;
	}

	@Override
	public int getPopupOffsetY() {
		return m_offsetY;
	}

	@Override
	public int getPopupGravity() {
		return m_gravity;
	}

	@Override
	public void onActionClick(View v) {
		// The clicked view is not checked, because the close view is the only one registered with
		// this listener.
		dismissPopup();

	}

	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo viewInfo) {
		N4RequestViewContextInfo.ContextInfoType type = viewInfo.getContextInfoType();
		// The cast relies on CONTENT_SIZE_CONFIG requests being
		// N4RequestContentSizeConfigViewContextInfo objects. Returning true marks the request as
		// answered, and every other type goes to the superclass.
		if (N4RequestViewContextInfo.ContextInfoType.CONTENT_SIZE_CONFIG == type) {
			((N4RequestContentSizeConfigViewContextInfo) viewInfo).setContentSizeConfig(this.m_contentSizeConfig);
			return true;
		} else {
			return super.requestViewContextInfo(viewInfo);
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		// The cast assumes the popup is configured with an N4SelectionPopupType. Its Content part
		// goes to the content view, and the whole config then goes to the base class.
		N4SelectionPopupType selectionPopupConfig = (N4SelectionPopupType) config;

		m_contentView.updateConfig(selectionPopupConfig.get_Content());

		super.onUpdateConfig(config);
	}

}
