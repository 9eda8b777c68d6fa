/*
 * Builds the first step of the online presence creation flow, where the user enters the site title
 * and domain name. Both fields are bound two-way to the shared Site object. While the step is set
 * up, it listens for changes on the site. When the title or the domain name actually changes, it
 * asks the flow to recompute its actions, and the flow then reads nextEnabled to decide whether
 * the next button is active.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;

public class N4OnlinePresenceCreateGeneralStep extends GuidedFlowStepController implements GuidedFlowStepHandler
{
	private static final long serialVersionUID = -527601728836646713L;

	private Site m_site;

	N4OnlinePresenceCreateGeneralStep(final Site site)
	{
		m_site = site;
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.opr.step.general.title"));
		// Supplies a translated default title via setDefaultFor, so the name field starts with a
		// suggestion.
		m_site.setDefaultFor("title", I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.opr.step.general.name.default"));
	}

	@Override
	public GuidedFlowContent getContent(final ContentUICapabilities ccap)
	{
		//name
		TextInputField nameField = new TextInputField();
		nameField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.opr.step.general.name.label");
		nameField.binding = Bindings.bidiBind(m_site, "title");
		//domain name
		TextInputField domainNameField = new TextInputField();
		domainNameField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.opr.step.general.domainName.label");
		domainNameField.binding = Bindings.bidiBind(m_site, "domainName");
		
		final InputSection section = new InputSection();
		section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.opr.step.general.section.title");
		section.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.opr.step.general.section.description"));
		section.addFieldSet(new InputFieldSet(Arrays.<InputField>asList(nameField, domainNameField)));
		return new LightDetailContent(Collections.singleton(section));
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// The listener added here is removed in dispose, so the step stops reacting once the flow
		// discards it.
		m_site.addChangeListener(this);
		return Promise.when(null);
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		m_site.removeChangeListener(this);
		return Promise.when(null);
	}

	@Override
	public void onChanged(final Event event)
	{
		if(event instanceof PropertyChangeEvent)
		{
			final PropertyChangeEvent pce = (PropertyChangeEvent)event;
			final String prop = pce.selector;
			if("title".equals(prop) ||
					"domainName".equals(prop))
			{
				// Events whose old and new values compare equal are ignored, so only real edits
				// cause the actions to be recomputed.
				if(CompareHelper.strictOrLooseEquals(pce.oldValue, pce.value, true))
					return;
				// The flow then calls nextEnabled again for this step, which updates whether the
				// primary button is enabled.
				getGuidedFlowController().invalidateActions();
			}
		}
	}

	/**
	 * Enables the primary action that navigates to the next step.
	 */
	@Override
	public boolean nextEnabled()
	{
		// Both values must be non-empty and the domain must pass ensureOPRDomain; for example, a
		// title with an empty domain disables the next button.
		return !StringHelper.isEmpty(m_site.getTitle()) && !StringHelper.isEmpty(m_site.getDomainName()) && N4SiteTopicContent.ensureOPRDomain(m_site.getDomainName());
	}

	@Override
	public boolean isFinal()
	{
		return false;
	}
}
