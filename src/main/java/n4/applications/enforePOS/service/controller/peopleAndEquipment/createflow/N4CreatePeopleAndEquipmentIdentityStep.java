/*
 * Builds the identity step shared by people and equipment. Name, short name and ID come first,
 * then service location when more than one exists, then service unit and price. Setup looks up
 * whether several service locations exist and stores the flag, which content building reads
 * afterwards. All fields come from N4ResourceUIHelper and act on the resource PDO of the flow's
 * current CDO.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4CreatePeopleAndEquipmentIdentityStep extends GuidedFlowStepController {
	private static final long serialVersionUID = 3399474867272148135L;

	/**
	 * Stays false until the setup lookup resolves, so content built earlier leaves out the service
	 * location field.
	 */
	private boolean m_hasMultipleServiceLocations;

	N4CreatePeopleAndEquipmentIdentityStep() {
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.label"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		AbstractTimeBasedResourceCDO cdo = ((N4CreatePeopleAndEquipmentGuidedFlow)getGuidedFlowController()).getCDO();
		AbstractTimeBasedResource resource = (AbstractTimeBasedResource) cdo.getResourcePDO();

		// Registers one hour as the default for the unit property before the service unit field
		// below is created.
		resource.setDefaultFor("unit", new Quantity(UnitOfTime.HOURS, FixedPoint6.fromInt(1)));

		List<InputFieldSet> fieldSets = new ArrayList<>(3);
		fieldSets.add(new InputFieldSet(Arrays.asList(
				N4ResourceUIHelper.createNameField(resource),
				N4ResourceUIHelper.createShortNameField(resource),
				N4ResourceUIHelper.createPersonOrEquipmentIDField(resource)
				)));
		if (m_hasMultipleServiceLocations) {
			fieldSets.add(new InputFieldSet(Collections.singleton(
					N4ResourceUIHelper.getServiceLocationAndAreaInputField(resource, getAction()))));
		}
		fieldSets.add(new InputFieldSet(Arrays.asList(
				N4ResourceUIHelper.createServiceUnitField(resource),
				N4ResourceUIHelper.createServicePriceField(resource, cdo.defaultCurrency, cdo.orgCountry))));

		return new LightDetailContent(Collections.singleton(new InputSection(fieldSets)));
	}

	@Override
	public Promise<Void, ?> setup() {

		List<Promise<Void, ?>> promises = new ArrayList<>();

		promises.add(N4ResourceUIHelper.hasMultipleServiceLocations().then(
				hasMultipleServiceLocations -> {
					m_hasMultipleServiceLocations = hasMultipleServiceLocations;
					return null;
				}, Promise.emptyFailureHandler()));

		// The lookups are collected in a list and combined with Promise.all; the success handler
		// discards their results so setup resolves with no value.
		return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
	}
}
