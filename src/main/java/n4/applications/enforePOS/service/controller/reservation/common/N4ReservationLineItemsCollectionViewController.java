/*
 * Wraps a caller-supplied list of line item CDOs in a list-style collection, leaving item
 * templates, activation and adding to the supplied delegate.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.view.util.N4UIUtilities;

public class N4ReservationLineItemsCollectionViewController extends ContentViewController
{
	private static final long serialVersionUID = -579137204508772226L;
	
	/**
	 * Kept as the caller's list instance, not a copy; every getContent call passes this same list
	 * to the collection.
	 */
	final DataList<LineItemCDO> m_lineItems;
	final CollectionContentDelegate<LineItemCDO> m_delegator;
 
	public N4ReservationLineItemsCollectionViewController(DataList<LineItemCDO> lineItems, CollectionContentDelegate<LineItemCDO> delegator)
	{
		m_lineItems = lineItems;
		m_delegator = delegator;
	}

	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		CollectionContent<LineItemCDO> result = new CollectionContent<LineItemCDO>();
		
		// All collection callbacks go to the delegate supplied by the caller, so this controller
		// has no item behaviour of its own.
		result.delegate = m_delegator;
		result.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		result.setCollection(m_lineItems);
		
		return result;
	}

	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}
	
}
