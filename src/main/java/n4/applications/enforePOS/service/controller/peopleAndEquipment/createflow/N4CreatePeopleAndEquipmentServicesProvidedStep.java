/*
 * Supplies the guided-flow step where the services a new time-based resource provides are edited.
 * getContent takes the CDO from the enclosing N4CreatePeopleAndEquipmentGuidedFlow and wraps its
 * resource PDO in a single services-provided section. suspend writes the section's edits back into
 * that PDO when the flow leaves the step.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.ui.resourcemodule.tools.N4ServicesProvidedSection;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

import java.util.Collections;

public class N4CreatePeopleAndEquipmentServicesProvidedStep extends GuidedFlowStepController
{

	private static final long serialVersionUID = -5733385707953655128L;

	N4CreatePeopleAndEquipmentServicesProvidedStep ()
	{
		// The step title is a translated label, set once when the step is constructed.
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.servicesProvidedStep.label"));
	}
	
	/**
	 * the services provided section
	 */
	private N4ServicesProvidedSection m_section;

	@Override
	public GuidedFlowContent getContent (ContentUICapabilities ui)
	{
		// The cast requires this step to run inside N4CreatePeopleAndEquipmentGuidedFlow; under
		// any other flow controller it throws ClassCastException.
		AbstractTimeBasedResourceCDO cdo = ((N4CreatePeopleAndEquipmentGuidedFlow) getGuidedFlowController()).getCDO();
		// Each call builds a new section and replaces the previous one, so suspend flushes only
		// the section built last.
		m_section = new N4ServicesProvidedSection ((AbstractTimeBasedResource) cdo.getResourcePDO());
		return new DetailContent (Collections.singleton(m_section));
	}
	
	@Override
	public Promise<Void, ?> setup ()
	{
		return Promise.when(null);
	}
	
	@Override
	public Promise<Void, ?> suspend ()
	{
		// The section is null until getContent has run, so suspending a step that was never shown
		// skips the write-back.
		if (m_section != null)
			m_section.updatePDO();
		
		return Promise.when(null);
	}
}
