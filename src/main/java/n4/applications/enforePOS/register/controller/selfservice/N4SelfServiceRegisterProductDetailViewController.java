/*
 * Shows an info screen for one resource: a header bound to the resource, a header image when the
 * resource has one, and a content switcher with an Infos tab and a Diet & Nutrition tab. setup
 * builds the header and tabs, then registers the screen with the self-service context under action
 * type CART. resume repeats only the registration.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.HeaderImageAspectRatio;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderImage;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

class N4SelfServiceRegisterProductDetailViewController
		extends ContentViewController
{

	private static final long serialVersionUID = 9010194484761533318L;
	
	/**
	 * May be null; setup checks it before reading images, though the header is still bound to it.
	 */
	private Resource m_resource;
	private N4SelfServiceRegisterContext m_context;
	
	
	
	private final static String CONTENTTAB_INFOS = "infos";
	private final static String CONTENTTAB_NUTRITION = "nutrition";

	N4SelfServiceRegisterProductDetailViewController(Resource resource, N4SelfServiceRegisterContext context)
	{
		m_resource = resource;
		m_context = context;
		title = I18N.translate("Info");
	}
	

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab activeTab)
	{
		// Each call returns a new DetailContent whichever tab is active.
		if (CONTENTTAB_INFOS.equals(activeTab.identifier))
		{
			return new DetailContent();
		}
		else
		{
			return new DetailContent();
		}
	}
	

	@Override
	public Promise<Void, ?> setup()
	{
		Header header = new Header<Resource>();
		header.value = Bindings.bindConstant(m_resource);
		header.size = HeaderSize.REGULAR;
		// The image is added only for a non-null resource with at least one identity image. Mobile
		// mode uses a 21:9 ratio and other modes use 16:9.
		if (m_resource != null && m_resource.getIdentityImages().size() > 0)
		{
			HeaderImage headerImage = new HeaderImage();
			headerImage.aspectRatio = N4GlobalConfig.USE_MOBILE_MODE ? HeaderImageAspectRatio.RATIO_21_9 : HeaderImageAspectRatio.RATIO_16_9;
			headerImage.image = m_resource.getIdentityImages().get(0);
			

			header.headerImage = headerImage;
		}
		
		// The delegate overrides nothing, so the header uses the interface's default behaviour.
		header.delegate = new HeaderDelegate<Header<Resource>,Resource>() {
		};
		this.getHeaderArea().setHeader(header);
		

		
		// Tab identifiers must match the constants tested in getContent.
		ContentSwitcherTab tabs[] = new ContentSwitcherTab[] {
			new ContentSwitcherTab(CONTENTTAB_INFOS, "list", null,  I18N.translate("Infos")),	
			new ContentSwitcherTab(CONTENTTAB_NUTRITION, "identityplaceholderresourcescommodityrawmaterial", null,  I18N.translate("Diet & Nutrition")),	
		};
		this.contentSwitcher = new ContentSwitcher(tabs);

		// Registering with CART on both setup and resume keeps the cart action available while
		// this screen is current.
		m_context.setCurrentController(this, N4SelfServiceRegisterContext.SelfServiceActionType.CART);
	
		return Promise.when(null);
	}
	
	@Override
	public Promise<Void, ?> resume()
	{
		m_context.setCurrentController(this, N4SelfServiceRegisterContext.SelfServiceActionType.CART);
		return Promise.when(null);
	}

	
}
