/*
 * A content view that shows a resource's activity feed under a large header for that resource. The
 * constructor stores the resource and sets a translated title. getContent builds the header,
 * installs it in the header area as a side effect, and returns feed content tied to the resource's
 * reference. setup has nothing to load and resolves at once.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.internal_api.content.activityfeed.N4ActivityFeedContent;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;

/**
 * N4ResourceActivityViewController
 * 
 *
 */
public class N4ResourceActivityViewController extends ContentViewController {

	/**
	 * Version Identifier for Serializable Class
	 */
	private static final long serialVersionUID = -8250170251181334756L;

	/**
	 * Must not be null, because getContent dereferences it for the feed location.
	 */
	private Resource m_resource;
	
	public N4ResourceActivityViewController(Resource resource) {
		
		m_resource = resource;

		this.title = I18N.translate("n4.applications.enforePOS.sales.salesitems.activityViewController.title");
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#getContent(com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities, com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab) {		
		
		// ///////////
		// Header
		// ///////////
		Header<Resource> header = new Header<>();
		// A constant binding: the header always shows this resource object, and the field is never
		// reassigned.
		header.value = Bindings.bindConstant(m_resource);
		header.size = HeaderSize.FLEXIBLE;
		header.templateSize = TemplateSize.LARGE;
		
		// The header is set as a side effect, so every getContent call installs a new header as
		// well as returning content.
		getHeaderArea().setHeader(header);
	
		// ///////////////////////////
		// Activity Feed Content
		// ///////////////////////////
		N4ActivityFeedContent content = new N4ActivityFeedContent();
		// The feed is scoped to the resource through its reference, so it lists that resource's
		// activity.
		content.mcLocation = m_resource.getDOReference(false);
		
		return content;
		
	}

	@Override
	public Promise<Void, ?> setup() {
		
		// Everything comes from the resource passed in, so there is nothing to load first.
		return Promise.when(null);
		
	}

}
