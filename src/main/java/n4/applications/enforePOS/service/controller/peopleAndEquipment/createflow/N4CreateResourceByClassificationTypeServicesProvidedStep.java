/*
 * Guided-flow step that shows a services-provided section for the resource being created. The
 * constructor picks the step label by classification and falls back to the key "unknown" for any
 * other type. Each getContent call builds a new N4ServicesProvidedSection on the flow CDO's
 * resource PDO and keeps it. suspend and applyChangesOnThePDO push that section's edits to the PDO
 * through updatePDO, and do nothing before content exists.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResourceClassificationType;
import com.n4.framework.metacompany.resources.TimeBasedResourceClassificationType;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.ui.resourcemodule.tools.N4ServicesProvidedSection;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

import java.util.Collections;

public class N4CreateResourceByClassificationTypeServicesProvidedStep extends GuidedFlowStepController {

	private static final long serialVersionUID = -2130393723373253297L;

	private N4ServicesProvidedSection m_section;
	/**
	 * Classification constant compared by identity (==) to choose the step label.
	 */
	private final N4NamedInstance m_type;

	N4CreateResourceByClassificationTypeServicesProvidedStep(final N4NamedInstance classificationType) {
		m_type = classificationType;
		String labelKey = "unknown";

		if (TimeBasedResourceClassificationType.SEATING_TABLE == m_type) {
			labelKey = "n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.servicesProvidedStep.table.label";
		} else if (TimeBasedResourceClassificationType.CONSULTATION_SPACE == m_type) {
			labelKey = "n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.servicesProvidedStep.consultingSpace.label";
		} else if (HumanResourceClassificationType.STAFF == m_type) {
			labelKey = "n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.servicesProvidedStep.staff.label";
		}

		this.info = new GuidedFlowStepInfo(I18N.translate(labelKey));
	}

	/**
	 * Lets the owning flow copy pending section edits into the PDO; this does nothing before
	 * getContent has run.
	 */
	void applyChangesOnThePDO() {
		if (m_section != null) {
			m_section.updatePDO();
		}
	}

	public GuidedFlowContent getContent(final ContentUICapabilities capabilities) {
		final N4CreatePeopleAndEquipmentGuidedFlow controller = (N4CreatePeopleAndEquipmentGuidedFlow) getGuidedFlowController();
		final AbstractTimeBasedResourceCDO cdo = controller.getCDO();

		// Replaces the previous section, so only edits in the latest content are applied by
		// updatePDO.
		m_section = new N4ServicesProvidedSection((AbstractTimeBasedResource) cdo.getResourcePDO());

		return new DetailContent(Collections.singleton(m_section));
	}

	public Promise<Void, ?> setup() {
		// There is nothing to prepare, so it resolves at once.
		return Promise.when(null);
	}

	/**
	 * Save changes, before continue with a prev/next step.
	 */
	public Promise<Void, ?> suspend() {
		// Save changes
		if (m_section != null) {
			// Edits live only in the section until updatePDO copies them to the PDO.
			m_section.updatePDO();
		}
		return Promise.when(null);
	}
}
