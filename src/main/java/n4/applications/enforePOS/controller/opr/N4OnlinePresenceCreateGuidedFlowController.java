/*
 * Runs a two-step guided flow that creates a web-shop sales channel together with a public site
 * linked to it. The constructor prepares both objects, and the steps edit the shared site. Setup
 * fills in the host organization name and the creator, then turns on observation of the site.
 * Completing the flow checks the domain, creates the channel and then the site, and deletes the
 * channel again if creating the site fails. Dispose reports the stored result to the completion
 * handler, or a canceled result if no result was stored.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.PriceType;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteDomainNameCheckResult;
import com.n4.framework.metacompany.sites.SitePrivacyLevelType;
import com.n4.framework.metacompany.sites.SiteTopicType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.function.Consumer;

public class N4OnlinePresenceCreateGuidedFlowController extends StaticGuidedFlowController
{
	private static final long serialVersionUID = 8172269834472531704L;
	
	/**
	 * Called at most once, in dispose, and cleared there so the result is not reported twice.
	 */
	private Consumer<ValueEditorResult<ExternalSalesChannel>> m_completionHandler;
	/**
	 * Set only after both objects have been created, so it stays null when the user cancels or
	 * creation fails.
	 */
	private ValueEditorResult<ExternalSalesChannel> m_result;
	private ExternalSalesChannel m_salesChannel;
	private Site m_site;

	public N4OnlinePresenceCreateGuidedFlowController()
	{
		title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.opr.title");
		stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
		
		final ExternalSalesChannel salesChannel = new ExternalSalesChannel();
		// New channels default to delivery only, web-shop type, prices taken from resources, and
		// prices that are not binding.
		salesChannel.setSalesTypes(new DataEnumSet<>(SalesType.DELIVERY));
		salesChannel.setType(SalesChannelType.WEB_SHOP);
		salesChannel.setPriceType(PriceType.BY_RESOURCE);
		salesChannel.setPriceIsBinding(Boolean.FALSE);
		m_salesChannel = salesChannel;
		
		Site site = new Site();
		// The site references the channel before either is stored, which is why handleCompleteFlow
		// creates the channel first.
		site.setSalesChannel(m_salesChannel.getDOReference(false));
		//public site
		site.setPrivacyLevel(SitePrivacyLevelType.PUBLIC);
		//home topic
		site.getSiteTopics().push(N4SiteTopicContent.createTopic(SiteTopicType.HOME, site));
		m_site = site;
	}
	
	public void setCompletionHandler(final Consumer<ValueEditorResult<ExternalSalesChannel>> completionHandler)
	{
		m_completionHandler = completionHandler;
	}
	
	ExternalSalesChannel getSalesChannel()
	{
		return m_salesChannel;
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps()
	{
		// Both steps receive the same site, so values entered in one step are visible to the other
		// and to handleCompleteFlow.
		return Arrays.asList(new N4OnlinePresenceCreateGeneralStep(m_site), new N4OnlinePresenceCreateTopicsStep(m_site));
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// The organization file and the creator reference are fetched together; the result list
		// keeps the input order, so index 0 is the file and index 1 the contact.
		return Promise.all(Arrays.asList(N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile(), ContactsHelper.fetchCurrentAccessInfoContactRef()))
				.then(list -> {
					OrganizationFile orgFile = (OrganizationFile) list.get(0);
					m_site.setHost(orgFile.getOrganizationName());
					ContactRef creator = (ContactRef) list.get(1);
					m_site.setCreator(creator);
					// Observation is turned on only after the host and creator are set.
					m_site.observe(true);
					return null;
				}, Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		if(m_completionHandler != null)
		{
			// When no successful creation was recorded, the handler gets a result with the
			// canceled flag true and no value.
			m_completionHandler.accept(m_result != null ? m_result : new ValueEditorResult<>(true, null));
			m_completionHandler = null;
		}
		
		return Promise.when(null);
	}
	
	@Override
	public GuidedFlowNavigationActions getActionsForStep(final GuidedFlowStepController step)
	{
		final GuidedFlowNavigationActions actions = super.getActionsForStep(step);
		
		// The cast requires every step to implement GuidedFlowStepHandler; a step that does not
		// will throw ClassCastException here.
		final GuidedFlowStepHandler stepHandler = (GuidedFlowStepHandler)step;
		actions.primary.isEnabled = stepHandler.nextEnabled();
		return actions;
	}
	
	@Override
	public Promise<Boolean, ?> handleCompleteFlow()
	{
		final String[] fullQualifiedDomainName = new String[1];
		return asyncUI.execute(() -> {
			return Site.checkSiteDomainName(m_site.getDomainName()).then(result -> {
				SiteDomainNameCheckResult checkResult = result.primaryResult;
				// An invalid or already-used domain fails the flow with a translated message
				// naming the domain, and nothing is created.
				if(!Boolean.TRUE.equals(checkResult.getIsValid()))
					return Promise.failure(new AsyncFailureInfo(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.opr.invalidDomain",
																								I18N.asParameterMap("name", m_site.getDomainName()))));
				if(!Boolean.TRUE.equals(checkResult.getIsAvailable()))
					return Promise.failure(new AsyncFailureInfo(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.opr.stillUsed",
																								I18N.asParameterMap("name", m_site.getDomainName()))));
				fullQualifiedDomainName[0] = checkResult.getFullQualifiedDomainName();
				// The sales channel takes the domain name as its name.
				m_salesChannel.setName(m_site.getDomainName());
				// The channel is created before the site; if the channel command fails, the site
				// command is never run.
				return CommandExecutor.executeCommand(m_salesChannel.getCreateExternalSalesChannelCommand()).then(c -> {
					return CommandExecutor.executeCommand(m_site.getCreateCommand()).then(c2 -> {
						m_result = new ValueEditorResult<>(false, m_salesChannel);
						return c2;
					}, c2Err -> {
						// roll back the sales channel when the site could not be created
						return CommandExecutor.executeCommand(m_salesChannel.getDeleteObjectCommand()).then(c3 -> {
							return Promise.failure(c2Err);
						}, c3Err -> c2Err);
					});
				}, Promise.emptyAllAnyFailureHandler());
			}, Promise.emptyFailureHandler());
		}, null)
		.then(o -> Boolean.TRUE, Promise.emptyFailureHandler());
	}
}
