package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4LabelBoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * View for displaying text-label with optional icon.
 */
public class N4LabelBoxView extends N4FlowLayout {

	/**
	 * Starts setting up the label display.
	 *
	 * @param context
	 */
	public N4LabelBoxView(Context context) {
		super(context);
	}

	/**
	 * Sets the icon.
	 *
	 * @param iconIndentifier
	 *            If an identifier is provided, an icon is displayed. Otherwise it
	 *            will hide/not display/remove the icon.
	 */
	public void setIcon(String iconIndentifier) {
		if (iconIndentifier != null) {
			N4IconBoxView iconView = showIconView(true);
			iconView.setIconIdentifier(iconIndentifier);
		} else {
			showIconView(false);
		}
	}

	/**
	 * @return iconIdentifier of currently loaded icon or null
	 *
	 * @see #setIcon(String)
	 */
	public String getIcon() {
		if (m_iconView != null) {
			return m_iconView.getIconIdentifier();
		}
		return null;
	}

	/**
	 * Creates {@link N4IconBoxView} instance.
	 *
	 * @param show
	 *            Specify whether the icon view should be visible
	 *
	 * @return {@link N4IconBoxView} instance or null
	 */
	public N4IconBoxView showIconView(boolean show) {
		if (show) {
			if (m_iconView == null) {
				m_iconView = new N4IconBoxView(getContext());
				// Inserted at index 0 so the icon stays before the label, which is appended,
				// whatever the creation order.
				addView(m_iconView, 0);
				// The new child has no config yet, so a config update is requested to style it.
				requestUpdateConfig();
			}
		} else if (m_iconView != null) {
			removeView(m_iconView);
			m_iconView = null;
		}
		// Returns null when show is false.
		return m_iconView;
	}

	/**
	 * @return The view that is displaying the icon. May be null.
	 * @see #setIcon(String)
	 * @see #showIconView(boolean)
	 */
	public N4IconBoxView getIconView() {
		return m_iconView;
	}

	/**
	 * Sets the text.
	 *
	 * @param text
	 *            If text is provided, a text view may be displayed. Otherwise it
	 *            will hide/not display/remove the text view.
	 */
	public void setLabel(String text) {
		if (text != null) {
			N4TextBoxView labelView = showLabelView(true);
			labelView.setText(text);
		} else {
			showLabelView(false);
		}
	}

	/**
	 *
	 * return currently loaded text
	 *
	 * @return text of currently loaded label or null
	 *
	 * @see #setLabel(String)
	 */
	public String getLabel() {
		if (m_labelView != null) {
			return m_labelView.getText();
		}
		return null;
	}

	/**
	 * Create {@link N4TextBoxView} instance.
	 *
	 * @param show
	 *            Specify whether the text view should be visible
	 *
	 * @return {@link N4TextBoxView} instance or null
	 */
	public N4TextBoxView showLabelView(boolean show) {
		if (show) {
			if (m_labelView == null) {
				m_labelView = new N4TextBoxView(getContext());
				addView(m_labelView);
				requestUpdateConfig();
			}
		} else if (m_labelView != null) {
			removeView(m_labelView);
			m_labelView = null;
		}
		return m_labelView;
	}

	/**
	 * @return The view that is displaying the text. May be null.
	 * @see #setLabel(String)
	 * @see #showLabelView(boolean)
	 */
	public N4TextBoxView getLabelView() {
		return m_labelView;
	}

	/** {@inheritDoc} */
	@Override
	public String getControlIdentifier() {
		String iconId = null;
		String labelId = null;

		if (m_iconView != null) {
			iconId = m_iconView.getIconIdentifier();
		}

		if (m_labelView != null) {
			labelId = m_labelView.getText();
		}

		// Built from the icon identifier and the label text, and either may be null.
		return getControlIdentifier(null, iconId, labelId);
	}


	/** {@inheritDoc} */
	@Override
	protected void onUpdateConfig(N4BoxType config) {
		final N4LabelBoxType labelBoxConfig = (N4LabelBoxType) config;

		// icon
		if (m_iconView != null) {
			// When has(13) is false, an existing icon view is removed rather than updated.
			if (labelBoxConfig.has(13)) {
				m_iconView.updateConfig(labelBoxConfig.opt_Icon());
			} else {
				// The field is cleared before removeView, so getIcon and getIconView already
				// return null during removal.
				N4IconBoxView iconView = m_iconView;
				m_iconView = null;
				removeView(iconView);
			}
		}

		// label
		if (m_labelView != null) {
			// The label config only reaches a label view that already exists. A label created
			// later gets it through requestUpdateConfig.
			m_labelView.updateConfig(labelBoxConfig.get_Label());
		}

		// layout self after the sub views
		super.onUpdateConfig(labelBoxConfig);
	}

	/**
	 * Hold icon box view.
	 */
	private N4IconBoxView m_iconView;

	/**
	 * Hold text view.
	 */
	private N4TextBoxView m_labelView;
}
