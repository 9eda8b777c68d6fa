/*
 * Drives creation of one time-based resource through a sequence of step controllers that all read
 * and write the same CDO held here. The static factories set the starting state: a typed CDO, a
 * classification, a resource to copy from, or no CDO at all. setup prepares the CDO, the header
 * and, for people, the organization contact; in the untyped flow a later setupCDO call with the
 * user's choice does this instead. The identity and contact details steps then fetch these values
 * through getCDO and getOrganizationContact. Completing the flow validates the resource, persists
 * it and then passes it to the completion handler.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResourceClassificationType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.TimeBasedResourceClassificationType;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Guided flow that creates a person or an equipment resource. It can also start an equipment
 * resource from an existing one, create one of a given classification, or let the user choose
 * people or equipment in its first step.
 */
public class N4CreatePeopleAndEquipmentGuidedFlow extends StaticGuidedFlowController implements HeaderDelegate<Header<Resource>, Resource> {
	private static final long serialVersionUID = 7502924878809123264L;

	/**
	 * Set only by setupCDO in people mode, from the organization contact fetch; the contact
	 * details step's department field reads it.
	 */
	private OrganizationContact m_orgContact;
	/**
	 * The CDO every step edits. It is null in the untyped flow until setupCDO runs, and setupCDO
	 * replaces it when the user switches between people and equipment.
	 */
	private AbstractTimeBasedResourceCDO m_cdo;
	/**
	 * The resource a copy starts from; it is kept after construction so checkConstraints can
	 * reject an unchanged name.
	 */
	private TimeBasedResource m_clone;
	/**
	 * Decides which CDO type is used and whether the contact details step is enabled; in the
	 * untyped flow setupCDO can change it.
	 */
	private boolean m_isPeopleFlow;
	private TemplateConfig<Resource> m_headerTemplateConfig;
	/**
	 * Non-null only when a classification factory was used; it switches getSteps to the
	 * classification steps.
	 */
	private N4NamedInstance m_classification;
	/**
	 * These step references are kept so later calls can find or update the steps: the choice step
	 * for disabling Next, the features step for receiving a new CDO, and the classification
	 * services step for applying its choice on completion.
	 */
	private N4CreatePeopleAndEquipmentProvidedByStepController m_providedByStep;
	private N4CreatePeopleAndEquipmentFeaturesStep m_featuresStep;
	private N4CreateResourceByClassificationTypeServicesProvidedStep m_classificationServicesStep;
	private Consumer<AbstractTimeBasedResource> m_completedHandler;

	private N4CreatePeopleAndEquipmentGuidedFlow(AbstractTimeBasedResourceCDO cdo, TimeBasedResource toClone, boolean isPeopleFlow) {
		m_cdo = cdo;
		m_clone = toClone;
		m_isPeopleFlow = isPeopleFlow;
		// The header template ignores its arguments; its action opens the identity image editor
		// for the current CDO.
		m_headerTemplateConfig = new TemplateConfig<>("CreateHeader",
				(iconText, resource) -> editIdentityImage());

		// The people flow needs Email and Phone objects on the CDO before the contact details step
		// binds into them.
		if(m_isPeopleFlow) {
			addWorkContacts((HumanResourceCDO) cdo);
		} else {
			// For a copy, scalar settings are set from the source and its collections are appended
			// to the new resource's own. The name is copied too, so checkConstraints fails with
			// the unique-name message until the user changes it.
			if(toClone != null) {
				AbstractTimeBasedResource resource = (AbstractTimeBasedResource) m_cdo.getResourcePDO();
				resource.setAssetAccount(toClone.getAssetAccount());
				resource.setAvailabilityStatus(toClone.getAvailabilityStatus());
				resource.setCanBeOrdered(toClone.getCanBeOrdered());
				resource.setCanBeScheduled(toClone.getCanBeScheduled());
				resource.setCanBeScheduledStartingOn(toClone.getCanBeScheduledStartingOn());
				resource.setCanBeTimeTracked(toClone.getCanBeTimeTracked());
				resource.setCategory(toClone.getCategory());
				resource.setConfirmedUse(toClone.getConfirmedUse());
				resource.setDescription(toClone.getDescription());
				resource.setExpenseAccount(toClone.getExpenseAccount());
				resource.setIncomeAccount(toClone.getIncomeAccount());
				resource.setLongDescription(toClone.getLongDescription());
				resource.setName(toClone.getName());
				resource.setPriceIsGross(toClone.getPriceIsGross());
				resource.setPricePerUnit(toClone.getPricePerUnit());
				resource.setServiceLocation(toClone.getServiceLocation());
				resource.setTaxCategory(toClone.getTaxCategory());
				resource.setTitle(toClone.getTitle());
				resource.setUnit(toClone.getUnit());
				resource.setProvidesAllServices(toClone.getProvidesAllServices());
				resource.getAvailableOptionalResources().addAll(toClone.getAvailableOptionalResources());
				resource.getAvailableOptionGroups().addAll(toClone.getAvailableOptionGroups());
				resource.getAvailableOptions().addAll(toClone.getAvailableOptions());
				resource.getBrowseCategories().pushAll(toClone.getBrowseCategories());
				resource.getFeatures().addAll(toClone.getFeatures());
				resource.getOptionalFeatures().addAll(toClone.getOptionalFeatures());
				resource.getPeopleAndEquipmentFor().addAll(toClone.getPeopleAndEquipmentFor());
				resource.getProvidedServices().addAll(toClone.getProvidedServices());
				resource.getServiceAreas().addAll(toClone.getServiceAreas());
				resource.getSoldOn().addAll(toClone.getSoldOn());
				resource.getSoldOnSalesChannels().addAll(toClone.getSoldOnSalesChannels());
			}
		}
	}

	/**
	 * Only missing entries are filled, so existing contact data is kept; each new entry is a work
	 * email or a work mobile with professional usage.
	 */
	private static void addWorkContacts(HumanResourceCDO cdoH) {
		if(cdoH.getEmail() == null) {
			Email email = new Email();
			email.setEmailType(EmailType.WORK_EMAIL);
			email.setUsage(UsageContext.PROFESSIONAL);
			cdoH.setEmail(email);
		}
		if(cdoH.getPhone() == null) {
			Phone phone = new Phone();
			phone.setPhoneType(PhoneType.WORK_MOBILE);
			phone.setUsage(UsageContext.PROFESSIONAL);
			cdoH.setPhone(phone);
		}
	}

	/**
	 * The flow has no CDO until the user picks people or equipment in its first step.
	 */
	public static N4CreatePeopleAndEquipmentGuidedFlow createFlow() {
		return new N4CreatePeopleAndEquipmentGuidedFlow(null, null, false);
	}

	/**
	 * The classification is set on the PDO and also kept in m_classification, which makes getSteps
	 * use the classification steps.
	 */
	public static N4CreatePeopleAndEquipmentGuidedFlow createPeopleFlow(HumanResourceClassificationType classification) {
		HumanResourceCDO cdo = new HumanResourceCDO();
		cdo.getPdo().setClassification(classification);
		N4CreatePeopleAndEquipmentGuidedFlow flow = new N4CreatePeopleAndEquipmentGuidedFlow(cdo, null, true);
		flow.m_classification = classification;
		return flow;
	}

	/**
	 * Same as the people variant but for equipment, so getSteps adds no contact details step and
	 * the flow stays in equipment mode.
	 */
	public static N4CreatePeopleAndEquipmentGuidedFlow createEquipmentFlow(TimeBasedResourceClassificationType classification) {
		TimeBasedResourceCDO cdo = new TimeBasedResourceCDO();
		cdo.getPdo().setClassification(classification);
		N4CreatePeopleAndEquipmentGuidedFlow flow = new N4CreatePeopleAndEquipmentGuidedFlow(cdo, null, false);
		flow.m_classification = classification;
		return flow;
	}

	public static N4CreatePeopleAndEquipmentGuidedFlow createPeopleFlow() {
		return new N4CreatePeopleAndEquipmentGuidedFlow(new HumanResourceCDO(), null, true);
	}

	public static N4CreatePeopleAndEquipmentGuidedFlow createEquipmentFlow() {
		return new N4CreatePeopleAndEquipmentGuidedFlow(new TimeBasedResourceCDO(), null, false);
	}

	public static N4CreatePeopleAndEquipmentGuidedFlow createEquipmentFlow(TimeBasedResource toClone) {
		return new N4CreatePeopleAndEquipmentGuidedFlow(new TimeBasedResourceCDO(), toClone, false);
	}

	/**
	 * The handler receives the created resource once it has been persisted.
	 */
	public void setCompletedHandler(Consumer<AbstractTimeBasedResource> completedHandler) {
		m_completedHandler = completedHandler;
	}

	/**
	 * Steps call this on each content build because setupCDO can replace the CDO.
	 */
	AbstractTimeBasedResourceCDO getCDO() {
		return m_cdo;
	}

	OrganizationContact getOrganizationContact() {
		return m_orgContact;
	}

	/**
	 * Edits the image of the resource PDO of whichever CDO is current when the header action
	 * fires.
	 */
	private void editIdentityImage() {
		N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_cdo.getResourcePDO(), true, getAction().getNavigation());
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		// Step order is fixed: identity, services provided, features, then contact details for
		// people only. A flow for a classification has its own identity and services steps and no
		// features step; the untyped flow starts with the choice of people or equipment.
		List<GuidedFlowStepController> result = new ArrayList<>(5);

		if (m_classification != null) {
			result.add(new N4CreateResourceByClassificationTypeIdentityStep(m_cdo));
			m_classificationServicesStep = new N4CreateResourceByClassificationTypeServicesProvidedStep(m_classification);
			result.add(m_classificationServicesStep);
		} else {
			if (m_cdo == null) {
				m_providedByStep = new N4CreatePeopleAndEquipmentProvidedByStepController();
				result.add(m_providedByStep);
			}
			result.add(new N4CreatePeopleAndEquipmentIdentityStep());
			result.add(new N4CreatePeopleAndEquipmentServicesProvidedStep());
			// In the untyped flow m_cdo is still null here; setupCDO later hands the chosen CDO to
			// this step.
			m_featuresStep = new N4CreatePeopleAndEquipmentFeaturesStep(m_cdo);
			result.add(m_featuresStep);
		}
		// The untyped flow holds the step in either case; isStepDisabled skips it for equipment.
		if (m_isPeopleFlow || m_providedByStep != null) {
			result.add(new N4CreatePeopleAndEquipmentContactDetailsStep());
		}
		return result;
	}

	@Override
	public boolean isStepDisabled(GuidedFlowStepController step) {
		// Because setupCDO can change m_isPeopleFlow, the answer for the same step follows the
		// latest choice.
		return step instanceof N4CreatePeopleAndEquipmentContactDetailsStep && !m_isPeopleFlow;
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) {
		GuidedFlowNavigationActions navigationActions = super.getActionsForStep(step);
		// Next stays disabled on the choice step until people or equipment has been picked.
		if (step == m_providedByStep && m_cdo == null) {
			// A new Next action replaces the default primary action; once m_cdo is set, the
			// inherited actions apply unchanged.
			GuidedFlowNavigationAction next = new GuidedFlowNavigationAction();
			next.type = GuidedFlowNavigationActionType.NEXT_STEP;
			next.isEnabled = false;
			navigationActions.primary = next;
		}
		return navigationActions;
	}

	@Override
	public Promise<Void, ?> setup() {
		stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
		// The untyped flow sets up its CDO once the user has picked people or equipment.
		return m_cdo == null ? Promise.when(null) : setupCDO(m_isPeopleFlow);
	}

	/**
	 * Prepares the CDO for people or equipment. A choice other than the current one starts over
	 * with a new CDO of the chosen kind.
	 */
	Promise<Void, ?> setupCDO(boolean isPeopleFlow) {
		// Repeating the current choice keeps the CDO and whatever was entered. For example,
		// picking equipment and then people creates a new HumanResourceCDO with fresh work
		// contacts, and the equipment data is dropped.
		if (m_cdo == null || m_isPeopleFlow != isPeopleFlow) {
			m_isPeopleFlow = isPeopleFlow;
			m_cdo = isPeopleFlow ? new HumanResourceCDO() : new TimeBasedResourceCDO();
			if (isPeopleFlow) {
				addWorkContacts((HumanResourceCDO) m_cdo);
			}
			// The features step is null if getSteps has not run yet; in that case getSteps passes
			// the current CDO when it builds the step.
			if (m_featuresStep != null) {
				m_featuresStep.setCDO(m_cdo);
			}
		}

		// The header is rebuilt on every call because its value is a constant binding to one PDO
		// and would not follow a CDO switch.
		Header<Resource> header = new Header<>();
		header.value = Bindings.bindConstant(m_cdo.getResourcePDO());
		header.delegate = this;
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);

		// The people flow also needs the organization contact for the department field
		if(m_isPeopleFlow) {
			// Both promises run together; results.get(0) is the organization contact because its
			// promise comes first in the list.
			return Promise.all(Arrays.asList(
					N4Environment.getCurrentAccessInfo().getOrganizationContact().getOrFetchObject(),
					N4ResourceUIHelper.setupCreate(m_cdo, getAction()))).
					then(results -> {
						m_orgContact = (OrganizationContact) results.get(0);
						return null;
					}, Promise.emptyAllAnyFailureHandler());

		}
		return N4ResourceUIHelper.setupCreate(m_cdo, getAction());
	}

	/**
	 * Checks run in order, and the first one that fails decides the message. For example, a copy
	 * with an unchanged name and no sales channel fails on the unique name, not the channel. The
	 * CDO's own validation runs only when every check here passes.
	 */
	private Promise<?, ?> checkConstraints() {
		AbstractTimeBasedResource res = (AbstractTimeBasedResource) m_cdo.getResourcePDO();
		if (StringHelper.isEmpty(res.getName())) {
			return Promise.failure(I18N.translate("n4.ui.constraints.requiresName"));
		} else if(m_isPeopleFlow && StringHelper.isEmpty(((HumanResourceCDO) m_cdo).getEmail().getAddress())){
			return Promise.failure(I18N.translate("n4.ui.constraints.requiresEmail"));
		} else if(m_clone != null && StringHelper.equals(res.getName(), m_clone.getName())) {
			return Promise.failure(I18N.translate("n4.ui.constraints.requiresUniqueName"));
		} else if(res.getSoldOn().size() == 0) {
			return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.constraint.requiresSalesChannel"));
		} else if(res.getServiceLocation() == null) {
			return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.constraint.requiresServiceLocation"));
		}
		return m_cdo.validateConstraints();
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		// The classification services step writes its choice on suspend, and completing the flow
		// from that step suspends nothing, so the choice is applied here.
		if (m_classificationServicesStep != null) {
			m_classificationServicesStep.applyChangesOnThePDO();
		}
		// The persist runs only after every constraint passes, and the completion handler receives
		// the PDO only after the persist succeeds.
		return checkConstraints().then(o -> m_cdo.cmdPersist().
				then(r -> {
					if (m_completedHandler != null) {
						m_completedHandler.accept((AbstractTimeBasedResource) m_cdo.getResourcePDO());
					}
					return Boolean.TRUE;
				}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
	}

	@Override
	public TemplateConfig<Resource> getTemplateConfigForValue(Header<Resource> header, Resource value) {
		// Every header value gets the same config; the header itself shows the resource PDO bound
		// in setupCDO.
		return m_headerTemplateConfig;
	}
}
