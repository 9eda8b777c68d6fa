package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4LinkTypeIndicatorType;

/**
 * The link icon in the list item.
 */
public class N4LinkTypeIndicatorView extends N4IconBoxView
{
	/**
	 * Set to true when the intersect icon will be used otherwise the the plain icon.
	 */
	private boolean m_showIntersectionIcon;

	/**
	 * Constructor.
	 * @param context the android context.
	 */
	public N4LinkTypeIndicatorView(Context context)
	{
		super(context);
	}

	/**
	 * Set the flag that will control the intersections icon display.
	 * @param showIntersectionIcon
	 */
	public void setShowIntersectionIcon(boolean showIntersectionIcon)
	{
		if (m_showIntersectionIcon != showIntersectionIcon) {
			m_showIntersectionIcon = showIntersectionIcon;
			final N4LinkTypeIndicatorType config = (N4LinkTypeIndicatorType) getBoxConfig();
			// Without a config yet only the flag is stored. onUpdateConfig later applies the
			// matching icon.
			if (config != null) {
				final String icon = m_showIntersectionIcon
						? config.get_intersectionIcon()
						: config.get_plainIcon();
				setIconIdentifier(icon, true);
			}
		}
	}

	/**
	 * Return the flag that will control the intersections icon display.
	 * @return The value
	 */
	public boolean getShowIntersectionIcon()
	{
		return m_showIntersectionIcon;
	}

	/**
	 * Called by the base icon view if the config data has been changed.
	 */
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		final N4LinkTypeIndicatorType linkConfig = (N4LinkTypeIndicatorType) config;
		// The icon is picked from the flag on every config update, so a flag set earlier is
		// applied with the new config.
		final String icon = m_showIntersectionIcon
				? linkConfig.get_intersectionIcon()
				: linkConfig.get_plainIcon();
		setIconIdentifier(icon, true);
		super.onUpdateConfig(config);
	}
}
