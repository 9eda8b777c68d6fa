/*
 * Shows an organization contact's profile as a context popup, reusing the organization profile
 * controller with its own title, large tab content and three tabs: details, representatives and
 * notes. It can only be created through presentForShowing, which sizes the popup from the top
 * layer. Tab switches trigger nothing extra, and header values are never editable here.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.util.I18N;

@SuppressWarnings({"restriction", "serial"})
public class N4OrganizationContactCustomerProfileViewController extends N4OrganizationCustomerProfileViewController
{
	private static final long serialVersionUID = -3537433354906262020L;

	private N4OrganizationContactCustomerProfileViewController(PDORef<OrganizationContact> contactRef)
	{
		super(contactRef);

		this.title = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.title");
		this.m_tabContentSize = LayerSize.L;
	}

	@Override
	protected void onSwitchedToTab(ContentSwitcherTab tab)
	{
	}

	@Override
	protected ContentSwitcherTab[] getContentTabs()
	{
		return new ContentSwitcherTab[] {
			// Details
			new ContentSwitcherTab("details", "customer", null,
					I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.details.label")),
			// Representatives
			new ContentSwitcherTab("representatives", "customer", null,
					I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.representatives.label")),
			// Notes
			new ContentSwitcherTab("notes", "customer", null,
					I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.notes.label"))};
	}

	static public void presentForShowing(Navigation navigation, PDORef<OrganizationContact> contactRef)
	{
		Layer parentLayer = navigation.getTopLayer();

		// Popover size
		LayerSize popoverSize = parentLayer.getSize();

		// Alter the detail size if needed
		if (LayerSize.XL == popoverSize || LayerSize.L == popoverSize)
			popoverSize = LayerSize.L;
		else
			popoverSize = LayerSize.M;

		navigation.presentAsContextPopup(new N4OrganizationContactCustomerProfileViewController(contactRef), parentLayer, popoverSize, false);
	}

	@Override
	public boolean canEditHeaderValue(Header<OrganizationContact> header, OrganizationContact value)
	{
		return false;
	}
}
