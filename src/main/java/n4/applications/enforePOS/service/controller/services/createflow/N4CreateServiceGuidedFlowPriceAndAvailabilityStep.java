/*
 * Builds the pricing and availability step of the service creation flow as one input section over
 * the service held by the cdo. setup registers the step as a change listener on the cdo. It also
 * asks, asynchronously, whether several service locations and several sales channels exist, and
 * getContent reads those two flags to decide which availability fields to add. Price and discount
 * fields appear only when the service is a sales item. When the service's unit changes, onChanged
 * re-runs updateServiceDurationField, which edits the same service object and the duration field
 * that getContent stored. dispose removes the listener again.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of the N4CreateServiceGuidedFlowPriceAndAvailabilityStep
 */
public class N4CreateServiceGuidedFlowPriceAndAvailabilityStep extends GuidedFlowStepController
{
	/**
	 * Constructor
	 */
	N4CreateServiceGuidedFlowPriceAndAvailabilityStep(ServiceCDO cdo)
	{
		m_cdo = cdo;
		// The step title shown by the guided flow is this translated label.
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.actions.service.createService.pricingStep.label"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities)
	{
		final Service service     = m_cdo.getPdo();
		final InputSection section   = new InputSection();

		InputFieldSet fieldSet       = new InputFieldSet();
		// Each field set sets its own alignment; the availability set gets it only for sales
		// items.
		fieldSet.fieldAlignment      = InputFieldAlignment.VALUE_RIGHT;
		// Unit
		fieldSet.addField(N4ResourceUIHelper.createServiceUnitField(service));
		// Service Duration
		m_serviceDurationField = N4ResourceUIHelper.createServiceDurationField(service);
		fieldSet.addField(m_serviceDurationField);
		// This must come after the assignment above, because updateServiceDurationField sets the
		// access limitation on m_serviceDurationField. It also applies the unit-based default or
		// lock as soon as the content is built.
		updateServiceDurationField();
		section.addFieldSet(fieldSet);

		// sales item
		if(Boolean.TRUE.equals(service.getIsSalesItem()))
		{
			InputFieldSet priceFieldSet = new InputFieldSet();
			priceFieldSet.fieldAlignment   = InputFieldAlignment.VALUE_RIGHT;
			// The price field is given the cdo's default currency and organisation country.
			priceFieldSet.addField(N4ResourceUIHelper.createSalesPricePerUnitField(service, m_cdo.defaultCurrency, m_cdo.orgCountry));
			// Exclude From Discounts
			priceFieldSet.addField(N4ResourceUIHelper.createExcludeFromDiscountsField(service));
			section.addFieldSet(priceFieldSet);
		}

		// availability
		InputFieldSet availabilitySet = new InputFieldSet();
		// Availability-for-sales and sales channel fields are added only for sales items, and the
		// channel field only when setup found more than one channel. If that lookup failed or has
		// not yet resolved, the flag is still false and the field is left out.
		if(Boolean.TRUE.equals(service.getIsSalesItem()))
		{
			availabilitySet.fieldAlignment = InputFieldAlignment.VALUE_RIGHT;
			// available for sales
			availabilitySet.addField(N4ResourceUIHelper.createAvailableForSalesField(service));
			if(m_hasMultipleSalesChannels)
			{
				// sales channel
				availabilitySet.addField(N4ResourceUIHelper.createSalesChannelField(service, false));
			}
		}

		// The service location field does not depend on whether the service is a sales item.
		if(m_hasMultipleServiceLocations)
		{
			availabilitySet.addField(N4ResourceUIHelper.createServiceLocationsField(service));
		}

		// An empty set is not added. For example, a service that is not a sales item, with only
		// one service location, yields no availability fields, so the section holds only the unit
		// and duration set.
		if(availabilitySet.getFields()!=null && availabilitySet.getFields().size() > 0)
			section.addFieldSet(availabilitySet);

		// A new content object, with a new duration field, is built on every call and kept in
		// m_content.
		m_content = new LightDetailContent(Collections.singleton(section));
		return m_content;
	}

	/**
	 * Updates defaults and locks (if necessary) the service duration field, depending on the set unit of the service.
	 */
	private void updateServiceDurationField()
	{
		final Service  pdo       = m_cdo.getPdo();
		AccessLimitation accessLimitation = null;

		// Example: with unit PIECES the field is editable and the duration defaults to 1 hour. Any
		// other unit, or no unit at all, locks the field and clears both the default and the
		// current duration.
		if(pdo.getUnit()!=null && pdo.getUnit().getUnit() == UnitOfQuantity.PIECES)
		{
			accessLimitation = AccessLimitation.NO;
			pdo.setDefaultFor("serviceDuration", new Quantity(UnitOfTime.HOURS, FixedPoint6.fromInt(1)));
		}
		else
		{
			accessLimitation = AccessLimitation.LOCKED;
			// Both are cleared only when a duration is set, so an unset duration causes no setter
			// calls.
			if(pdo.getServiceDuration() != null)
			{
				pdo.setDefaultFor("serviceDuration", null);
				pdo.setServiceDuration(null);
			}
		}
		m_serviceDurationField.setAccessLimitation(accessLimitation);
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Paired with removeChangeListener in dispose; onChanged depends on it to see unit
		// changes.
		m_cdo.addChangeListener(this);

		// The two lookups are collected and awaited together. Each success handler stores its
		// boolean in a field, and a failed lookup leaves that field at false.
		List<Promise<Void,?>> promises = new ArrayList<Promise<Void,?>>();

		// has multiple service locations
		Promise<Void, ?> promise = N4ResourceUIHelper.hasMultipleServiceLocations()
				.	then(hasMultiFunctions -> {m_hasMultipleServiceLocations = hasMultiFunctions; return null;},
						 Promise.emptyFailureHandler());
		promises.add(promise);

		// has multiple sales channels
		promise = N4ResourceUIHelper.hasMultipleSalesChannels()
				.	then(hasMultichannels -> {m_hasMultipleSalesChannels = hasMultichannels; return null;},
						 Promise.emptyFailureHandler());
		promises.add(promise);

		// The combined promise resolves with no value once both lookups finish; failures go to the
		// empty all/any failure handler.
		return Promise.all(promises).
				then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		m_cdo.removeChangeListener(this);
		return super.dispose();
	}

	@Override
	public void onChanged(Event event)
	{
		if(event instanceof ChangeEvent)
		{
			final ChangeEvent changeEvent = (ChangeEvent) event;
			// Only selectors starting with "pdo.unit" refresh the duration field, such as
			// "pdo.unit" itself or a deeper path below it. Every event is still passed on to
			// super.
			if(changeEvent.selector !=null && changeEvent.selector.startsWith("pdo.unit"))
				updateServiceDurationField();
		}

		super.onChanged(event);
	}

	/**
	 * Clears the output section, creating it if there are transient price rules
	 */
	private void updateOutputSection()
	{
		// Existing field sets are removed from the last index down, so each index stays valid;
		// with three sets it removes 2, then 1, then 0. If there is no section yet, an empty one
		// is created only when the cdo has at least one transient price rule.
		OutputSection outputSection                           = m_outputSection;
		final DataList<PriceRule> transientPriceRules = m_cdo.getTransientPriceRules();

		if(outputSection !=null)
		{
			int i = outputSection.getFieldSets().size();
			while(i>0)
			{
				outputSection.removeFieldSet(--i);
			}
		}
		else if(transientPriceRules.size() >0)
		{
			m_outputSection = new OutputSection();
		}
	}

	/*-- member variables -------------------------------------------------------------------*/

	/**
	 * A reference to the cdo
	 */
	private ServiceCDO m_cdo;

	/**
	 * The content displayed
	 */
	private LightDetailContent m_content;

	/**
	 * Whether multiple service locations are available
	 */
	private boolean m_hasMultipleServiceLocations;

	/**
	 * Whether multiple sales channels are available
	 */
	private boolean m_hasMultipleSalesChannels;

	/**
	 * The section for output result
	 */
	private OutputSection m_outputSection;

	/**
	 * The service duration ui field.
	 */
	private InputField m_serviceDurationField;

	/**
	 * serial version uid
	 */
	private static final long serialVersionUID = 5121059844270744182L;

}
