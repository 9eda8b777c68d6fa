package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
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

/**
 * Guided flow that creates a person or an equipment resource. It can also start an equipment
 * resource from an existing one.
 */
public class N4CreatePeopleAndEquipmentGuidedFlow extends StaticGuidedFlowController implements HeaderDelegate<Header<Resource>, Resource> {
	private static final long serialVersionUID = 7502924878809123264L;

	private OrganizationContact m_orgContact;
	private AbstractTimeBasedResourceCDO m_cdo;
	private TimeBasedResource m_clone;
	private boolean m_isPeopleFlow;
	private TemplateConfig<Resource> m_headerTemplateConfig;

	private N4CreatePeopleAndEquipmentGuidedFlow(AbstractTimeBasedResourceCDO cdo, TimeBasedResource toClone, boolean isPeopleFlow) {
		m_cdo = cdo;
		m_clone = toClone;
		m_isPeopleFlow = isPeopleFlow;
		m_headerTemplateConfig = new TemplateConfig<>("CreateHeader",
				(iconText, resource) -> editIdentityImage());

		// The contact details step binds to email.address and phone.phoneNumber, and
		// checkConstraints reads getEmail().getAddress(). Empty work contacts are put in place
		// here so none of those paths meet null.
		if(m_isPeopleFlow) {
			HumanResourceCDO cdoH = (HumanResourceCDO) cdo;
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
		} else {
			// Copies the clone source's settings onto the new resource. The name is copied too, so
			// checkConstraints refuses to save until it is changed.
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
				// Collections are appended to, not replaced, so anything the new resource already
				// holds stays.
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

	public static N4CreatePeopleAndEquipmentGuidedFlow createPeopleFlow() {
		return new N4CreatePeopleAndEquipmentGuidedFlow(new HumanResourceCDO(), null, true);
	}

	public static N4CreatePeopleAndEquipmentGuidedFlow createEquipmentFlow() {
		return new N4CreatePeopleAndEquipmentGuidedFlow(new TimeBasedResourceCDO(), null, false);
	}

	public static N4CreatePeopleAndEquipmentGuidedFlow createEquipmentFlow(TimeBasedResource toClone) {
		return new N4CreatePeopleAndEquipmentGuidedFlow(new TimeBasedResourceCDO(), toClone, false);
	}

	AbstractTimeBasedResourceCDO getCDO() {
		return m_cdo;
	}

	OrganizationContact getOrganizationContact() {
		return m_orgContact;
	}

	private void editIdentityImage() {
		N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_cdo.getResourcePDO(), true, getAction().getNavigation());
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		// Step order is fixed: identity, services provided, features, then contact details for
		// people only.
		List<GuidedFlowStepController> result = new ArrayList<>(m_isPeopleFlow ? 3 : 4);

		result.add(new N4CreatePeopleAndEquipmentIdentityStep());
		result.add(new N4CreatePeopleAndEquipmentServicesProvidedStep());
		result.add(new N4CreatePeopleAndEquipmentFeaturesStep(m_cdo));
		if (m_isPeopleFlow) {
			result.add(new N4CreatePeopleAndEquipmentContactDetailsStep());
		}
		return result;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Adds a header that shows the new resource. Its template opens the identity image editor.
		stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;

		Header<Resource> header = new Header<>();
		header.value = Bindings.bindConstant(m_cdo.getResourcePDO());
		header.delegate = this;
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);

		// The people flow also needs the organization contact for the department field
		if(m_isPeopleFlow) {
			// The results keep the list order, so results.get(0) is the organization contact.
			// Reordering the list breaks that assignment.
			return Promise.all(Arrays.asList(
					N4Environment.getCurrentAccessInfo().getOrganizationContact().getOrFetchObject(),
					N4ResourceUIHelper.setupCreate(m_cdo, getAction()))).
					then(results -> {
						m_orgContact = (OrganizationContact) results.get(0);
						return null;
					}, Promise.emptyAllAnyFailureHandler());

		}
		// Equipment needs no organization contact, so only the shared create setup runs.
		return N4ResourceUIHelper.setupCreate(m_cdo, getAction());
	}

	/**
	 * Checks run in order and the first failure is reported: name, then email for people, then a
	 * name distinct from the clone source, then at least one sales channel, then a service
	 * location. Only after all of these does the CDO's own validation run.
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
		// Persists only after every constraint passes. Resolves TRUE once persisting succeeds, and
		// failures from either stage reach the caller.
		return checkConstraints().then(o -> m_cdo.cmdPersist().
				then(r -> Boolean.TRUE, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
	}

	@Override
	public TemplateConfig<Resource> getTemplateConfigForValue(Header<Resource> header, Resource value) {
		// One template config serves every header value. It always opens the image editor for this
		// flow's resource.
		return m_headerTemplateConfig;
	}
}
