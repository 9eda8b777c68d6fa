/*
 * Base view controller for editing a site topic. The constructor captures the topic and its
 * display name, installs a header that shows the topic through one fixed template, and adds a Done
 * primary action. Done runs constraint validation asynchronously, and only on success writes the
 * edited name back to the topic and calls the subclass's finishEditing. Subclasses bind their
 * fields to the topicName property and decide how the edit ends.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

abstract class N4AbstractSiteTopicSettingsEditorViewController extends ContentViewController
		implements HeaderDelegate<Header<SiteTopic>, SiteTopic> {

	private static final long serialVersionUID = 4762657205712852241L;
	private static final TemplateConfig<SiteTopic> TEMPLATE_ID_SALES_CHANNEL_HEADER = new TemplateConfig<>(
			"SalesChannelHeader");

	/**
	 * Working copy of the name; edits land here and reach the topic only after validation passes,
	 * so a failed validation leaves the topic's name unchanged.
	 */
	protected String m_topicName;
	protected SiteTopic m_topic;

	N4AbstractSiteTopicSettingsEditorViewController(SiteTopic topic) {
		m_topic = topic;
		m_topicName = topic.getDisplayName();

		final Header<SiteTopic> header = new Header<>();
		header.value = Bindings.bindConstant(topic);
		header.delegate = this;
		this.getHeaderArea().setHeader(header);

		final PlainPrimaryAction primaryAction = new PlainPrimaryAction();
		primaryAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DONE");
		primaryAction.icon = "checkmark2";
		primaryAction.isAddAction = true;
		primaryAction.onTriggered
				.add(p -> endEditing());

		final ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = primaryAction;
		this.actionMenu = actionMenu;
		
	}

	private void endEditing() {

		// On validation failure the empty failure handler applies, so the name is not written and
		// finishEditing is not called.
		this.asyncUI.execute(() -> validateConstraints().then((Void v) ->

		{
			m_topic.setDisplayName(m_topicName);
			finishEditing();

			return null;
		}, Promise.emptyFailureHandler()), null);
	}

	

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when((Void) null);
	}

	@Override
	public TemplateConfig<SiteTopic> getTemplateConfigForValue(Header<SiteTopic> component, SiteTopic value) {
		// Every header value renders with the same template, whatever the component or topic.
		return TEMPLATE_ID_SALES_CHANNEL_HEADER;
	}

	protected abstract void finishEditing();


}
