/*
 * Handles an action item event by passing the captured header, and the header's value cast to
 * Site, to the outer controller's handleHeaderValueEdit.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;

class N4SalesChannelOPRDetailsViewController$14
	implements EventDelegateHandler<com.n4.framework.ui_api.ui.ActionItem>
{
	
	final N4SalesChannelOPRDetailsViewController outer;
	final Header header;
	
	N4SalesChannelOPRDetailsViewController$14(N4SalesChannelOPRDetailsViewController outer, Header header)
	{
		this.outer = outer;
		this.header = header;
	}
	
	@Override
	public void onEvent(ActionItem actionItem)
	{
		// The value is read when the event fires, not when the handler is built; a value that is
		// not a Site throws ClassCastException.
		outer.handleHeaderValueEdit(header, (Site)header.value.getValue());
	}
}
