/*
 * Carries a HEADER_FOOTER_CONTAINERS request that says, through a bit mask, which containers are
 * wanted, and holds the header and footer views found.
 */
package com.n4.framework.view;

import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;

public class N4RequestHeaderFooterContainersViewContextInfo extends N4RequestViewContextInfo {
	private N4HeaderContainerView m_headerContainerView;
	private N4FooterContainerView m_footerContainerView;
	/**
	 * A combination of REQUIRE_HEADER and REQUIRE_FOOTER: 3 asks for both, 2 for the footer alone,
	 * 0 for neither.
	 */
	private final int m_requireFlags;
	
	public static final int REQUIRE_HEADER = 1;
	public static final int REQUIRE_FOOTER = 2;
	
	public N4RequestHeaderFooterContainersViewContextInfo(final int requireFlags) {
		super(ContextInfoType.HEADER_FOOTER_CONTAINERS);
		m_requireFlags = requireFlags;
	}

	public N4HeaderContainerView getHeaderContainerView() {
		return m_headerContainerView;
	}

	public N4FooterContainerView getFooterContainerView() {
		return m_footerContainerView;
	}

	public boolean isHeaderRequired() {
		// Each check masks only its own bit, so other bits in the flags do not affect it.
		return REQUIRE_HEADER == (m_requireFlags & REQUIRE_HEADER);
	}
	
	public boolean isFooterRequired() {
		return REQUIRE_FOOTER == (m_requireFlags & REQUIRE_FOOTER);
	}
	
	/**
	 * Both views are replaced together, so passing null for one clears it.
	 */
	public void setHeaderFooterContainerViews(final N4HeaderContainerView headerContainerView,
			final N4FooterContainerView footerContainerView) {
		m_headerContainerView = headerContainerView;
		m_footerContainerView = footerContainerView;
	}
}
