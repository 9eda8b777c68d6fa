/*
 * Provides the base details screen for one site topic in the sales channel OPR flow. The static
 * factory picks a subclass by topic type, sets the topic ID as identifier and links the parent
 * controller. setup builds a header with an optional edit action, gives the header area to the
 * parent, and sets the parent to ignore OPR changes. It then fetches the channel and ensures the
 * site has an OPR business config. dispose reverses the parent changes.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.sites.OPRBusinessConfig;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;

public class N4SiteTopicDetailsViewController extends ContentViewController implements
		HeaderDelegate<Header<SiteTopic>, SiteTopic>
{
	private static final long serialVersionUID = -7964277600361107997L;
	
	/**
	 * One static template shared by every instance and every topic type for the header.
	 */
	private static final TemplateConfig<SiteTopic> TEMPLATE_ID_SALES_CHANNEL_HEADER = new TemplateConfig<SiteTopic>("SalesChannelHeader");

	protected N4SalesChannelOPRDetailsViewController m_parentController;

	protected SalesChannel m_channel;
	protected Site m_site;
	
	protected SiteTopic m_topic;
	
	/**
	 * The mutable channel is handed to the topic identity editor; m_channelRef is used only to
	 * fetch m_channel during setup.
	 */
	protected ExternalSalesChannel m_mutableSalesChannel;
	protected PDORef<ExternalSalesChannel> m_channelRef;
	
	N4SiteTopicDetailsViewController(SiteTopic topic, Site site, PDORef<ExternalSalesChannel> channelRef, ExternalSalesChannel mutableSalesChannel)
	{
		m_topic = topic;
		m_site = site;
		m_channelRef = channelRef;
		m_mutableSalesChannel = mutableSalesChannel;
	}

	public void setParentController(N4SalesChannelOPRDetailsViewController parentController)
	{
		m_parentController = parentController;
	}
	
	/**
	 * Hook for subclasses; the base returns true, so setup adds the edit action unless an override
	 * returns false.
	 */
	protected boolean canEditHeaderValue(Header<SiteTopic> header, SiteTopic value) {
		return true;
	}


	@Override
	public Promise<Void, ?> setup()
	{
		Header<SiteTopic> header = new Header<SiteTopic>();
		header.value = Bindings.bindConstant(m_topic);
		header.delegate = this;

		if (canEditHeaderValue(header, header.value.getValue()))
		{
			ActionItem customAction = new ActionItem();
			customAction.title = I18N.translate("n4.ui.generic.actions.edit");
			customAction.icon = "edit";
			customAction.onTriggered.add(new EventDelegateHandler<ActionItem>() {
		
				@Override
				public void onEvent(ActionItem param)
				{
					// The header uses a constant binding, so this passes the topic given to the
					// constructor.
					handleHeaderValueEdit(header, header.value.getValue());
				}
			});
			header.customAction = customAction;
		}

		HeaderArea headerArea = this.getHeaderArea();
		headerArea.setHeader(header);

		// The parent link is optional; without it, setup still installs the header but skips the
		// error area and the ignore flag.
		if (m_parentController != null)
		{
			m_parentController.setErrorHeaderArea(headerArea);
			// Let the parent controller ignore OPR changes while this one is set up.
			m_parentController.updateIgnoreOPRChanges(true);
		}
		
		final N4SiteTopicDetailsViewController controller = this;
		
		// setup resolves only after the channel fetch, so m_channel stays null until then; a fetch
		// failure goes to the empty failure handler and skips this step.
		return m_channelRef.getOrFetchObject().then(channel -> {
			controller.m_channel = channel;
			
			// An existing config is kept; a new one is created only when none is set, so code
			// reading the site afterwards sees a non-null config.
			if (m_site.getOprBusinessConfig() == null)
			{
				// Create a new OPR business config now.
				OPRBusinessConfig oprBusinessConfig = new OPRBusinessConfig();
				m_site.setOprBusinessConfig(oprBusinessConfig);
			}
			
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// Mirrors setup; without this, the parent would keep the stale header area and go on
		// ignoring OPR changes after this screen is gone.
		if (m_parentController != null)
		{
			m_parentController.setErrorHeaderArea(null);
			m_parentController.updateIgnoreOPRChanges(false);
		}
		return super.dispose();
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab)
	{
		CollectionContent content = new CollectionContent();

		// A dummy empty list collection content is shown by default.
		content.setCollection(Collections.emptyList());
		CollectionContentDelegate<Object> contentDelegate = new CollectionContentDelegate<Object>() {
		};
		// The delegate is an empty anonymous subclass, so only the delegate's default behaviour
		// applies to the empty list.
		content.delegate = contentDelegate;

		// Display modes are the standard list modes supplied by N4UIUtilities.
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

		return content;
	}

	@Override
	public TemplateConfig<SiteTopic> getTemplateConfigForValue(Header<SiteTopic> next, SiteTopic channel)
	{
		return TEMPLATE_ID_SALES_CHANNEL_HEADER;
	}

	private void handleHeaderValueEdit(Header<SiteTopic> header, SiteTopic value)
	{
		// Opens the identity editor with the mutable sales channel passed to the constructor, not
		// with the fetched m_channel.
		this.getAction().getNavigation().presentValueEditor(N4SiteTopicContent.getTopicIdentityEditor(value, m_mutableSalesChannel));
	}
	
	/**
	 * topicRef is the channel reference and mutableTopic the mutable sales channel; both reach the
	 * chosen constructor unchanged.
	 */
	public static final N4SiteTopicDetailsViewController createSiteTopicDetailsController(N4SalesChannelOPRDetailsViewController parentController
			, SiteTopic topic, Site site, PDORef<ExternalSalesChannel> topicRef, ExternalSalesChannel mutableTopic)
	{
		N4SiteTopicDetailsViewController result;

		// Example: a HOTEL_RESERVATION topic gets the reservation controller, the same one
		// RESTAURANT_RESERVATION and SERVICE_RESERVATION get, and any type without a case falls
		// back to this base class.
		switch (topic.getType())
		{
			case HOME:
			{
				result = new N4HomeSiteTopicDetailsViewController(topic, site, topicRef, mutableTopic);
				break;
			}
			case SHOP:
			{
				result = new N4ShopSiteTopicDetailsViewController(topic, site, topicRef, mutableTopic);
				break;
			}
			case RESTAURANT_RESERVATION:
			case HOTEL_RESERVATION:
			case SERVICE_RESERVATION:
			{
				result = new N4ReservationSiteTopicDetailsViewController(topic, site, topicRef, mutableTopic);
				break;
			}
			default:
			{
				result = new N4SiteTopicDetailsViewController(topic, site, topicRef, mutableTopic);
				break;
			}
		}
		
		// Identify the controller by its topic.
		result.identifier = topic.getID();

		// The parent must be linked before setup runs, because setup reads m_parentController to
		// register the error area and the ignore flag.
		result.setParentController(parentController);

		return result;
	}
}
