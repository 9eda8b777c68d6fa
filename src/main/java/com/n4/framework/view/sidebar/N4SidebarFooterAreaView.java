/*
 * Sidebar footer area that can add or remove a partner logo view on demand and keep it in step
 * with the sidebar's footer configuration. showPartnerLogoImageView creates or drops the logo and
 * hands back its image box. onUpdateConfig refreshes the logo from the config section tested with
 * has(14), or drops the logo when that section is absent.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;

import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SidebarType;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4ImageBoxView;

/**
 * An {@link N4FooterAreaView} designed to be used with {@link N4SidebarView}.
 */

public class N4SidebarFooterAreaView extends N4FooterAreaView
{
	/**
	 * Stays null until showPartnerLogoImageView(true) runs, so callers of getPartnerLogoView must
	 * check for null.
	 */
	private N4PartnerLogoView m_partnerLogoView;

	public N4SidebarFooterAreaView(Context context)
	{
		super(context);
	}	
	
	public N4ImageBoxView showPartnerLogoImageView(boolean show)
	{
		if (show) {
			m_partnerLogoView = _addN4View(m_partnerLogoView, N4PartnerLogoView.class,
					14, 0);
			m_partnerLogoView.setStateLarge(N4UIBranding.getUseLargeBrandingFooter());
		} else {
			m_partnerLogoView = _removeN4View(m_partnerLogoView);
		}
		return m_partnerLogoView != null ? m_partnerLogoView.getImageView() : null;
	}
	
	public N4PartnerLogoView getPartnerLogoView()
	{
		return m_partnerLogoView;
	}
		
	public N4ImageBoxView getPartnerLogoImageView()
	{
		return m_partnerLogoView != null ? m_partnerLogoView.getImageView() : null;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4SidebarType.N4FooterAreaConfig m = (N4SidebarType.N4FooterAreaConfig)config;
		if (m.has(14)) {
			if (m_partnerLogoView != null) {
				m_partnerLogoView.updateConfig(m.opt_PartnerLogo());
			}
		} else {
			if (null != m_partnerLogoView) {
				showPartnerLogoImageView(false);
			}
		}
		super.onUpdateConfig(config);
	}
}
