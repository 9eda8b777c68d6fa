package com.n4.framework.view.sidebar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4SidebarType;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.menu.N4MenuSectionContainerView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;

/**
 * A customizable CustomGroup view that contains N4 boxes for Header, Footer, and MenuSections content.
 * Its can be in a different "styles" e.g. pinnable and can be "pinned" out.
 */
public class N4SidebarView extends N4ScrollContainerView
{
	public static enum Style
	{
		/**
		 * Appears on top of the view and disappears when hidden.
		 */
		OVERLAY,
		/**
		 * Appears embedded inside a parent view along with the normal content view and still pushes content instead of being overlaid on top,
		 * as the screen is resized to accommodate for the appearance of this sidebar.
		 */
		EMBEDDED,
	}
	
	public static enum Pinning
	{
		/**
		 * Sidebar is not pinnable.
		 */
		NOT_PINNABLE,
		/**
		 * Sidebar is pinnable.
		 */
		PINNABLE,
		/**
		 * Sidebar is pinned in and shown.
		 */
		PINNED,
	}
	
	private N4SidebarHeaderAreaView m_headerAreaView;
	private N4StaticComponentContainerView m_menuSectionContainerCCView;
	private N4SidebarFooterAreaView m_footerAreaView;
	
	private Style m_stateStyle = Style.OVERLAY;
	private Pinning m_statePinning = Pinning.NOT_PINNABLE;
	
	/**
	 * The header and footer are created before updateBrandingUI runs, because it uses
	 * m_footerAreaView.
	 */
	public N4SidebarView(Context context)
	{
		super(context);
		
		m_menuSectionContainerCCView = new N4StaticComponentContainerView(context);		
		m_menuSectionContainerCCView.setComponentViewAPI(new N4MenuSectionContainerView(context));
		setScrollableContent(m_menuSectionContainerCCView);

		m_headerAreaView = new N4SidebarHeaderAreaView(context);
		m_headerAreaView.setPaintLevel(6);
		addView(m_headerAreaView);
		
		m_footerAreaView = new N4SidebarFooterAreaView(context);
		m_footerAreaView.setPaintLevel(5);
		addView(m_footerAreaView);
		updateBrandingUI();
	}

	/**
	 * @param style The style of the sidebar.
	 */
	public void setStateStyle(Style style)
	{
		// Setting the same value again is a no-op, so no state update is requested.
		if (m_stateStyle != style) {
			m_stateStyle = style;
			requestUpdateStates();
		}
	}
	
	public Style getStateStyle()
	{
		return m_stateStyle;
	}
	
	/**
	 * @param pinning The pinning state of the sidebar.
	 */
	public void setStatePinning(Pinning pinning)
	{
		if (m_statePinning != pinning) {
			m_statePinning = pinning;
			requestUpdateStates();
		}
	}
	
	public Pinning getStatePinning()
	{
		return m_statePinning;
	}
	
	@Override
	public N4HeaderAreaView getHeaderAreaView()
	{
		return m_headerAreaView;
	}
	
	@Override
	public View getHeaderAreaHolderView()
	{
		return m_headerAreaView;
	}
	
	public N4SidebarHeaderAreaView getSidebarHeaderAreaView()
	{
		return m_headerAreaView;
	}
	
	@Override
	public N4FooterAreaView getFooterAreaView()
	{
		return m_footerAreaView;
	}
	
	@Override
	public View getFooterAreaHolderView()
	{
		return m_footerAreaView;
	}
	
	public N4SidebarFooterAreaView getSidebarFooterAreaView() 
	{
		return m_footerAreaView;
	}	

	public N4MenuSectionContainerView getMenuSectionContainerView()
	{
		return (N4MenuSectionContainerView)m_menuSectionContainerCCView.getComponentViewAPI();
	}
	
	public boolean isAlwaysVisible()
	{
		// Only the EMBEDDED style counts as always visible. OVERLAY does not.
		return Style.EMBEDDED == m_stateStyle;
	}
	
	@Override
	protected int[] getPadding(N4ViewOptions options, N4BoxType config)
	{
		// The values go to getSpacingPixels in the order left, right, top, bottom. For example,
		// padding left 8, right 8, top -2, bottom 4 becomes {8, 8, 0, 4}.
		N4Padding rect = config.get_padding();
		int top = rect.getTop();
		if (-2 == top) {
			// element has this special value
			top = 0;
		}
		return getSpacingPixels(options, new int[] { rect.getLeft(), rect.getRight(), top, rect.getBottom() });
	}
	
	@Override
	public boolean onGenericMotionEvent(MotionEvent event)
	{
		// Always reports the event as handled, whatever the superclass returns, so generic motion
		// events such as mouse scroll are not passed on to parents.
		super.onGenericMotionEvent(event);
		return true;
	}
	
	@Override
	protected void onUpdateStates(N4BoxType config, N4States states)
	{
		// One style state and one pinning state are added before the superclass runs.
		switch (m_stateStyle) {
		case EMBEDDED:
			states.addState(2199023255552L);
			break;
		case OVERLAY:
			states.addState(1099511627776L);
			break;
		default:
			break;
		}
		
		switch (m_statePinning) {
		case NOT_PINNABLE:
			states.addState(4398046511104L);
			break;
		case PINNABLE:
			states.addState(8796093022208L);
			break;
		case PINNED:
			// 13194139533312 equals 4398046511104 + 8796093022208, so PINNED carries both of the
			// other pinning values' bits.
			states.addState(13194139533312L);
			break;
		default:
			break;
		}

		super.onUpdateStates(config, states);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4SidebarType m = (N4SidebarType)config;
		// The three child areas are configured before the superclass applies the sidebar's own
		// config.
		m_headerAreaView.updateConfig(m.get_HeaderArea());
		m_menuSectionContainerCCView.updateConfig(m.get_MenuSectionContainerCC());
		m_footerAreaView.updateConfig(m.get_FooterArea());

		super.onUpdateConfig(m);
	}

	public void updateBrandingUI() 
	{
		String brandingImgURL = null;
		if (N4UIBranding.isActive()) {
			if (N4UIBranding.getUseLargeBrandingFooter()) {
				// With the large footer, the large image is tried first, and the regular image is
				// its fallback. If neither exists, the result is null and the logo is hidden.
				brandingImgURL = N4UIBranding.checkExistsBrandedImage("res://images/n4ui/brandingFooterSidebarLarge_logo.png", N4UIBranding.checkExistsBrandedImage("res://images/n4ui/brandingFooterSidebar_logo.png", null));
			} else {
				brandingImgURL = N4UIBranding.checkExistsBrandedImage("res://images/n4ui/brandingFooterSidebar_logo.png", null);
			}
		}
		if (null != brandingImgURL) {
			m_footerAreaView.showPartnerLogoImageView(true);
			// The view was just shown above, so getPartnerLogoImageView returns it here.
			m_footerAreaView.getPartnerLogoImageView().setImageAndFallbackIcon(brandingImgURL, null);
		} else {
			m_footerAreaView.showPartnerLogoImageView(false);
		}
	}

}
