/*
 * Holds the editable state of one time-based reservation of a service (start, duration, location
 * and area, feature values, assigned resources and participants) on top of an order object, and
 * turns that state into order line items. The object is seeded either from an existing reservation
 * line item through activateReservationLineItem or from the service's defaults through
 * setServiceAndGetFeatures, and reset returns it to a fresh state for reuse. validateReservation
 * collects every failure, works out for walk-ins whether an ad hoc check-in is possible and may
 * fill in a default customer; persistAndProcess then writes the state into the order's line items
 * and persists the order. The shared flag m_durationUnitDays, derived from the service's time
 * unit, switches validation, persisting and header text between whole calendar days and exact
 * times. The object can also render a reservation header for templates and pre-assign extra
 * resources at zero price.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO_gen;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.MultiStringFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.jobs.orders.ItemPrice;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraints;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.PaymentMethodHelper;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.constraint.ConstraintFailure;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.reservations.ReservationTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.service.controller.settings.N4TableReservationSettings;

/**
 * Most setters go through checkAndSetChangedValue with a property name, so observers see the
 * change under that name; the template interface lets the same object be rendered as a reservation
 * header.
 */
public class TimeBasedResourceReservationCDO extends CustomDataObject implements N4TemplateConvertAPIConvertInstanceForTemplate {
	private static final long serialVersionUID = -2189147332431009973L;
	
	/**
	 * Computed only by validateReservation and cleared at the start of each validation and by
	 * reset, so it reflects the last validation run.
	 */
	private boolean m_adhocCheckInPossible;
	/**
	 * Validation only considers an ad hoc check-in when this is true; it is assigned directly,
	 * without a change notification.
	 */
	private boolean m_allowAdhocCheckIn;
	private Service m_service;
	/**
	 * Extra resources booked next to the service; filled from non-cancelled time-reservation
	 * options, and on a first assignment persistAndProcess adds a reservation for each of them.
	 */
	private DataList<PDORef<? extends Resource>> m_assignedResources = new DataList<>();
	/**
	 * One entry per depending feature of the service, in the service's order; rebuilt whenever the
	 * service is set or a line item is activated.
	 */
	private final DataList<InstantiatedFeatureValue> m_features = new DataList<>();
	private final DataList<PDORef<IndividualContact>> m_participants = new DataList<>();
	private IDORef<ServiceLocation, ServiceArea> m_reservationArea;
	private PDORef<ServiceLocation> m_reservationLocation;
	private DateTime m_reservationTime;
	private Quantity<UnitOfTime> m_duration;
	private String m_specialInstructions;
	private OrderCDO m_reservationCDO;	// Cannot be null
	private LineItemCDO m_reservationLineItem;
	private Boolean m_hasLocations;
	private String m_contactDetail;
	private OrderOriginType m_via;
	/**
	 * Backs getCapacity and setCapacity; it is filled from the value of the capacity-scaled
	 * feature by getCapacityValue.
	 */
	private Long m_number;
	private N4TableReservationSettings m_tableReservationSettings;
	/**
	 * True when the service's time unit is days, weeks, months or years; a null or non-time unit
	 * leaves it false.
	 */
	private boolean m_durationUnitDays;
	
	/**
	 * With an existing line item, features, resources, start and duration come from that item and
	 * location and area from its data; without one, defaults come from the service. In both cases
	 * the origin is read from the order.
	 */
	public TimeBasedResourceReservationCDO(OrderCDO cdo, Service service, LineItemCDO reservation) {
		m_reservationCDO = cdo;
		if (reservation != null) {
			activateReservationLineItem(reservation, service);
			LineItem lineItem = reservation.getPdo();
			m_reservationLocation = lineItem.getServiceLocation();
			m_reservationArea = lineItem.getServiceArea();
		} else {
			setServiceAndGetFeatures(service);
		}
		m_via = m_reservationCDO.getPdo().getOrderOrigin();
		// The unit is derived again here because the line item branch does not go through
		// setServiceAndGetFeatures. Example: no fixed duration and a unit of one week gives WEEKS,
		// so m_durationUnitDays is true; a unit in pieces is not a time unit, so the flag stays
		// false.
		Quantity<UnitOfTime> duration = service.getServiceDuration();
		UnitOfMeasure durationUnit;
		if (duration != null) {
			durationUnit = duration.getUnit();
		} else {
			Quantity<?> daysOrWeeks = service.getUnit();
			if (daysOrWeeks == null
					|| !(daysOrWeeks.getUnit() instanceof UnitOfTime)) {
				durationUnit = null;
			} else {
				durationUnit = daysOrWeeks.getUnit();
			}
		}
		m_durationUnitDays = UnitOfTime.DAYS == durationUnit
				|| UnitOfTime.MONTHS == durationUnit
				|| UnitOfTime.WEEKS == durationUnit
				|| UnitOfTime.YEARS == durationUnit;
	}
	
	/**
	 * Starts a brand-new reservation order with client-side printing enabled; the origin is left
	 * unset here.
	 */
	public TimeBasedResourceReservationCDO(Service service) {
		m_reservationCDO = OrderCDO.createTrackableReservation();
		m_reservationCDO.getPdo().setUseClientSidePrinting(Boolean.TRUE);
		setServiceAndGetFeatures(service);
	}
	
	/**
	 * The lambda performs the assignment once checkAndSetChangedValue has compared the old and new
	 * value.
	 */
	public void setReservationCDO(OrderCDO value) {
		checkAndSetChangedValue("reservationCDO", m_reservationCDO, value, newValue -> m_reservationCDO = newValue);
	}
	public OrderCDO getReservationCDO() {
		return m_reservationCDO;
	}
	
	public void setTableReservationSettings(N4TableReservationSettings value) {
		checkAndSetChangedValue("tableReservationSettings", m_tableReservationSettings, value, newValue -> m_tableReservationSettings = newValue);
	}
	public N4TableReservationSettings getTableReservationSettings() {
		return m_tableReservationSettings;
	}
	
	/**
	 * Capacity is kept in m_number.
	 */
	public void setCapacity(Long value) {
		checkAndSetChangedValue("capacity", m_number, value, newValue -> m_number = newValue);
	}
	public Long getCapacity() {
		return m_number;
	}

	public void setVia(OrderOriginType value) {
		checkAndSetChangedValue("via", m_via, value, newValue -> m_via = newValue);
	}
	public OrderOriginType getVia() {
		return m_via;
	}

	public void setContactDetail(String value) {
		checkAndSetChangedValue("contactDetail", m_contactDetail, value, newValue -> m_contactDetail = newValue);
	}
	public String getContactDetail() {
		return m_contactDetail;
	}

	public void setReservationLineItem(LineItemCDO value) {
		checkAndSetChangedValue("reservationLineItem", m_reservationLineItem, value, newValue -> m_reservationLineItem = newValue);
	}
	public LineItemCDO getReservationLineItem() {
		return m_reservationLineItem;
	}
	
	/**
	 * Returns the field itself, so callers add and remove resources in place.
	 */
	public DataList<PDORef<? extends Resource>> getAssignedResources() {
		return m_assignedResources;
	}
	
	public void setService(Service value) {
		checkAndSetChangedValue("service", m_service, value, newValue -> m_service = newValue);
	}
	public Service getService() {
		return m_service;
	}
	
	public DataList<InstantiatedFeatureValue> getFeatures() {
		return m_features;
	}

	/**
	 * The participants of the reservation; the list is edited in place.
	 */
	public DataList<PDORef<IndividualContact>> getParticipants() {
		return m_participants;
	}
	
	public void setReservationTime(DateTime value) {
		checkAndSetChangedValue("reservationTime", m_reservationTime, value, newValue -> m_reservationTime = newValue);
	}
	public DateTime getReservationTime() {
		return m_reservationTime;
	}
	
	public void setDuration(Quantity<UnitOfTime> value) {
		checkAndSetChangedValue("duration", m_duration, value, newValue -> m_duration = newValue);
	}
	public Quantity<UnitOfTime> getDuration() {
		return m_duration;
	}
	
	public void setReservationLocation(PDORef<ServiceLocation> value) {
		checkAndSetChangedValue("reservationLocation", m_reservationLocation, value, newValue -> m_reservationLocation = newValue);
	}
	public PDORef<ServiceLocation> getReservationLocation() {
		return m_reservationLocation;
	}
	
	public void setReservationArea(IDORef<ServiceLocation, ServiceArea> value) {
		checkAndSetChangedValue("reservationArea", m_reservationArea, value, newValue -> m_reservationArea = newValue);
	}
	public IDORef<ServiceLocation, ServiceArea> getReservationArea() {
		return m_reservationArea;
	}
	
	public void setHasLocations(Boolean value) {
		checkAndSetChangedValue("hasLocations", m_hasLocations, value, newValue -> m_hasLocations = newValue);
	}
	public Boolean getHasLocations() {
		return m_hasLocations;
	}
	
	/**
	 * @return <code>true</code> if an ad hoc check is currently possible. It will be calculated and maintianed during {@link #validateReservation(boolean)}
	 */
	public boolean getAdhocCheckInPossible() {
		return m_adhocCheckInPossible;
	}
	
	/**
	 * @param allowAdhrocCheckIn
	 * Defines if an ad hoc check-in should be allowed
	 */
	public void setAllowAdhocCheckIn(boolean allowAdhrocCheckIn) {
		m_allowAdhocCheckIn = allowAdhrocCheckIn;
	}

	/**
	 * @see #setAllowAdhocCheckIn(boolean)
	 */
	public boolean getAllowAdhocCheckIn() {
		return m_allowAdhocCheckIn;
	}
	
	public void setSpecialInstructions(String value) {
		checkAndSetChangedValue("specialInstructions", m_specialInstructions, value, newValue -> m_specialInstructions = newValue);
	}
	public String getSpecialInstructions() {
		return m_specialInstructions;
	}
	
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, "reservationCDO", m_reservationCDO);
		checkForObserving(observing, "tableReservationSettings", m_tableReservationSettings);
		checkForObserving(observing, "reservationLineItem", m_reservationLineItem);
		checkForObserving(observing, "assignedResources", m_assignedResources);
		checkForObserving(observing, "features", m_features);
		super.observingChanged(observing);
	}

	/**
	 * Sets the service, derives the default duration and the day-based flag, then rebuilds the
	 * feature list from the service's depending features. With a fixed service duration m_duration
	 * is assigned directly; with only a time unit, such as one day, that unit quantity is recorded
	 * as the default for duration.
	 */
	public void setServiceAndGetFeatures(Service service) {
		setService(service);
		Quantity<UnitOfTime> duration = service.getServiceDuration();
		setDefaultFor("duration", duration);
		UnitOfMeasure durationUnit;
		if (duration != null) {
			m_duration = duration;
			durationUnit = duration.getUnit();
		} else {
			Quantity<?> daysOrWeeks = service.getUnit();
			if (daysOrWeeks == null
					|| !(daysOrWeeks.getUnit() instanceof UnitOfTime)) {
				durationUnit = null;
			} else {
				setDefaultFor("duration", daysOrWeeks);
				durationUnit = daysOrWeeks.getUnit();
			}
		}
		m_durationUnitDays = UnitOfTime.DAYS == durationUnit
				|| UnitOfTime.MONTHS == durationUnit
				|| UnitOfTime.WEEKS == durationUnit
				|| UnitOfTime.YEARS == durationUnit;
		// Cleared first so the list holds exactly one blank feature per depending feature of the
		// new service.
		m_features.clear();
		service.getDependingFeatures().forEach(constraint -> {
			InstantiatedFeatureValue feature = new InstantiatedFeatureValue();
			feature.setFeature(constraint.getFeature());
			// Each feature instance carries the constraint's scale type, and its scale and value
			// definition when present, so later code such as fetchScales and the capacity lookup
			// can work on the instance alone.
			feature.setPropertyValue("scaleType", constraint.getScaleType());
			if (constraint.getScale() != null) {
				feature.setPropertyValue("scale", constraint.getScale());
			}
			if (constraint.getValueDefinition() != null) {
				feature.setPropertyValue("valueDefinition", constraint.getValueDefinition());
			}
			m_features.push(feature);
			// Only a capacity-scaled feature updates the capacity; it runs for each such feature
			// in list order.
			if (ScaleType.CAPACITY == feature.getScaleType()) {
				getCapacityValue(feature.getFeatureValue());
			}
		});
	}
	
	/**
	 * Clears the line item, assigned resources and start, restores the service's default duration,
	 * and re-reads the origin from the order. setServiceAndGetFeatures then rebuilds the features,
	 * and the ad hoc flag is cleared last because no validation has run for the new state.
	 */
	public void reset(Service service) {
		setReservationLineItem(null);
		m_assignedResources.clear();
		setReservationTime(null);
		if (service.getServiceDuration() != null) {
			setDuration(service.getServiceDuration());
		} else {
			Quantity<?> daysOrWeeks = service.getUnit();
			if (daysOrWeeks != null
					&& daysOrWeeks.getUnit() instanceof UnitOfTime) {
				setDefaultFor("duration", daysOrWeeks);
			}
		}
		setVia(m_reservationCDO.getPdo().getOrderOrigin());
		setServiceAndGetFeatures(service);
		m_adhocCheckInPossible = false;
	}
	
	/**
	 * Loads the editable state from an existing reservation line item. The line item is stored
	 * first because the time span is read through m_reservationLineItem at the end. With a null
	 * service the feature list stays empty.
	 */
	public void activateReservationLineItem(LineItemCDO reservationLineItem, Service service) {
		setReservationLineItem(reservationLineItem);
		setService(service);
		m_features.clear();
		// Snapshot of the line item's stored feature values, matched below by feature ID.
		List<InstantiatedFeatureValue> featureValues = reservationLineItem.getPdo().getResourceFeatureValues().stream().collect(Collectors.toList());
		if (service != null) {
			service.getDependingFeatures().forEach(constraint -> {
				InstantiatedFeatureValue feature = new InstantiatedFeatureValue();
				feature.setFeature(constraint.getFeature());
				feature.setPropertyValue("scaleType", constraint.getScaleType());
				if (constraint.getScale() != null) {
					feature.setPropertyValue("scale", constraint.getScale());
				}
				if (constraint.getValueDefinition() != null) {
					feature.setPropertyValue("valueDefinition", constraint.getValueDefinition());
				}
				// The first stored value whose feature ID matches is passed through
				// N4Object.copyObject into the new instance; features with no stored value keep
				// the blank instance.
				String featureID = constraint.getFeature().getID();
				for (int idx = 0, max = featureValues.size();
					idx < max; ++idx) {
					InstantiatedFeatureValue existigFeatureValue = featureValues.get(idx);
					if (featureID.equals(existigFeatureValue.getFeature().getID())) {
						feature.setFeatureValue(N4Object.copyObject(existigFeatureValue.getFeatureValue()));
						break;
					}
				}
				// Capacity is taken from the matched value before the feature is added to the
				// list.
				if (ScaleType.CAPACITY == feature.getScaleType()) {
					getCapacityValue(feature.getFeatureValue());
				}
				m_features.push(feature);
			});
		}
		// Only time-reservation options with a resource and a status other than CANCELLED count.
		// Example: options for table A (active), table B (cancelled) and an extra that is not a
		// time reservation yield only table A.
		m_assignedResources.clear();
		reservationLineItem.getOptions().forEach(option -> {
			LineItem item = option.getPdo();
			if (LineItemType.TIME_RESERVATION == item.getType()) {
				if (item.getResource() != null
						&& JobStatusType.CANCELLED != StatusHelper.toStatusType(item.getStatus())) {
					m_assignedResources.push(item.getResource());
				}
			}
		});
		// Without a span, start and duration are both cleared, so validateReservation will report
		// them as missing.
		TimeSpan span = m_reservationLineItem.getPdo().getDuration();
		if (span != null) {
			setReservationTime(span.getStart());
			setDuration(span.getDuration());
		} else {
			setReservationTime(null);
			setDuration(null);
		}
	}
	
	/**
	 * A quantity value is converted with toLong, so a quantity of 4 sets capacity 4 and a quantity
	 * feature with no value clears the capacity; a numeric value is used as is. Any other value
	 * type leaves the capacity unchanged.
	 */
	private void getCapacityValue(AbstractFeatureValue feature) {
		if (feature instanceof QuantityFeatureValue) {
			Quantity<?> value = ((QuantityFeatureValue) feature).getValue();
			setCapacity(value != null ? value.getValue().toLong() : null);
		} else if (feature instanceof NumericFeatureValue) {
			setCapacity(((NumericFeatureValue) feature).getValue());
		}
	}
	
	/**
	 * Starts a fetch for the scale of each feature that references one and resolves once all of
	 * them are done. Features without a scale add nothing, so with no scales the list passed to
	 * Promise.all is empty.
	 */
	public Promise<Void, ?> fetchScales() {
		List<Promise<?,?>> promises = new ArrayList<>(m_features.size());
		m_features.forEach(feature -> {
			PDORef<?> scale = feature.getScale();
			if (scale != null) {
				promises.add(scale.getOrFetchObject());
			}
		});
		return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	/**
	 * @param noEarlyCheckIn
	 * If set, a start in the past is accepted
	 * @return A promise which will be resolved when everything was done and persiting should work or rejected with failures.
	 * 		* It also will assign a default bill-to contact to {@link OrderCDO}
	 * 		* It also maintains {@link #getAdhocCheckInPossible()} for walk-ins
	 */
	@SuppressWarnings("unchecked")
	public Promise<Void, ?> validateReservation(boolean noEarlyCheckIn) {
		// Failures are collected rather than returned at the first one, so the caller sees every
		// problem at once; each failure carries the translated message as its developer hint.
		List<ConstraintFailure> constraintFailures = new ArrayList<>();
		Consumer<String> addFailure = errorID -> {
			ConstraintFailure failure = new ConstraintFailure();
			failure.setDeveloperHint(I18N.translate(errorID));
			constraintFailures.add(failure);
		};
		// Reset up front so a failing or non-walk-in validation never leaves an earlier true value
		// behind.
		m_adhocCheckInPossible = false;
		
		// Assert required properties / values are set
		if (m_service == null) {
			addFailure.accept("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.noService");
		}
		if (m_reservationLocation == null) {
			addFailure.accept("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.noLocation");
		}
		if (m_reservationTime == null) {
			addFailure.accept("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.noStart");
		}
		// A zero or negative duration is rejected, and the time checks below run only when both
		// start and duration are usable.
		if (m_duration == null) {
			addFailure.accept("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.noDuration");			
		} else if (m_duration.getValue().isNegative()
				|| m_duration.getValue().isZero()) {
			addFailure.accept("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.durationGreaterZero");
		} else if (m_reservationTime != null) {
			TimeSpan reservationTime = new TimeSpan(m_reservationTime, m_duration);
			DateTime now = new DateTime();
			// Day-based services compare start-of-day millis. Example: a two-day booking that
			// started yesterday and ends tomorrow passes the end check, but its start day is
			// before today, so it fails with startInPast unless noEarlyCheckIn is set.
			if (m_durationUnitDays) {
				// Check calendar days not time ranges
				long endCalendarMillis = reservationTime.getEnd().cropToCalendar(TimeAxisGroupSize.DAY).getTimeInMillis();
				long nowCalendarMillis = now.cropToCalendar(TimeAxisGroupSize.DAY).getTimeInMillis();
				boolean checkStart = true;
				if (endCalendarMillis < nowCalendarMillis) {
					addFailure.accept("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.endInPast");
					// Once the end is in the past the start is not checked, so at most one of the
					// two time failures is reported.
					checkStart = false;
				}
				long startCalendarMillis = reservationTime.getStart().cropToCalendar(TimeAxisGroupSize.DAY).getTimeInMillis();
				if (checkStart) {
					// A start in the past is only accepted if requested by the caller
					if (noEarlyCheckIn
							|| startCalendarMillis >= nowCalendarMillis) {
						// When the start is accepted, checkStart now means whether ad hoc check-in
						// is allowed at all.
						checkStart = m_allowAdhocCheckIn;
					} else {
						checkStart = false;
						addFailure.accept("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.startInPast");
					}
				}
				if (checkStart
						&& OrderOriginType.WALK_IN == m_via) {
					// A walk-in starting today can be checked in ad hoc
					m_adhocCheckInPossible = startCalendarMillis == nowCalendarMillis;
				}
			} else {
				// Times
				boolean checkStart = true;
				// Time-based services compare exact instants; an end before now fails and skips
				// the start check.
				if (reservationTime.getEnd().compareTo(now) < 0) {
					addFailure.accept("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.endInPast");
					checkStart = false;
				}
				if (checkStart) {
					if (noEarlyCheckIn
							|| reservationTime.getStart().compareTo(now) >= 0) {
						checkStart = m_allowAdhocCheckIn;
					} else {
						checkStart = false;
						addFailure.accept("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.startInPast");
					}
				}
				if (checkStart
						&& OrderOriginType.WALK_IN == m_via) {
					// If walk-in is within the default time step after the next booking slot allow to check-in
					long diff = N4ServiceReservationUIHelper.toNextBookingCalendar(now, m_reservationLocation != null ? m_reservationLocation.getObject() : null, true).getTimeInMillis() - reservationTime.getStart().toTimeInMillis();
					m_adhocCheckInPossible = 0 <= diff && diff <= N4ServiceReservationUIHelper.getDefaultMinuteTimeStep() * 60 * 1000L;
				}
			}
		}
		
		// Check mandatory features
		List<String> missingFeatures = null;
		if (m_service != null) {
			for (FeatureRequiringValueWithConstraints constraint :
				m_service.getDependingFeatures()) {
				if (Boolean.TRUE.equals(constraint.getMandatory())) {
					String featureID = constraint.getFeature().getID();
					boolean hasFeatureValue = false;
					for (InstantiatedFeatureValue feature : m_features) {
						if (featureID.equals(feature.getFeature().getID())) {
							hasFeatureValue = feature.getFeatureValue() != null;
							break;
						}
					}
					if (!hasFeatureValue) {
						if (missingFeatures == null) {
							missingFeatures = new ArrayList<>();
						}
						missingFeatures.add(N4CoreHelper.nameFromDataObject(constraint.getFeature()));
					}
				}
			}
		}
		// All missing features are reported in one failure that carries their count and their
		// joined names.
		if (missingFeatures != null) {
			ConstraintFailure failure = new ConstraintFailure();
			failure.setDeveloperHint(
					I18N.translateWithParams("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.mandatoryFeatureMissing",
							I18N.asParameterMap("count", missingFeatures.size(),
									"names", N4TemplateConversionHelper.joinedStringFor(missingFeatures.iterator()))));
			constraintFailures.add(failure);
		}
		
		// Check entity
		if (m_reservationCDO.getPdo().getEntity() == null) {
			// ad hoc check-in is only set for walk-ins, so in effect only walk-ins may go without
			// a customer; every other origin fails here.
			if (!(m_adhocCheckInPossible
					|| OrderOriginType.WALK_IN == m_via)) {
				addFailure.accept("n4.applications.enforePOS.service.newreservation.guidedflow.complete.invalidData.noEntity");
			} else if (constraintFailures.isEmpty()) {
				return UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor().then(debtorContactRef -> {
					return ContactsHelper.getEntityRefFromContactRef(debtorContactRef, null, null, false).then(entityRef -> {
						m_reservationCDO.getPdo().setEntity(entityRef);
						return null;
					}, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
			}
		}
		
		// Resolves with null when there are no failures, otherwise rejects with the whole list.
		return constraintFailures.isEmpty() ? Promise.when(null) : Promise.failure(constraintFailures);
	}
	
	/**
	 * Keeps features whose value actually holds data: a non-null value for quantity, string,
	 * numeric and boolean values, and at least one entry for multi-string values. Features with no
	 * value object or another value type are dropped. The same test is used by applyFeatureValues.
	 */
	public List<InstantiatedFeatureValue> getFeauresWithValue() {
		List<InstantiatedFeatureValue> features = new ArrayList<>(m_features.size());
		m_features.forEach(feature -> {
			AbstractFeatureValue featureValue = feature.getFeatureValue();
			if (featureValue instanceof QuantityFeatureValue) {
				if (((QuantityFeatureValue) featureValue).getValue() != null) {
					features.add(feature);
				}
			} else if (featureValue instanceof StringFeatureValue) {
				if (((StringFeatureValue) featureValue).getValue() != null) {
					features.add(feature);
				}
			} else if (featureValue instanceof NumericFeatureValue) {
				if (((NumericFeatureValue) featureValue).getValue() != null) {
					features.add(feature);
				}
			} else if (featureValue instanceof BooleanFeatureValue) {
				// Note we might except null to indicate the fact the value was not explicitly set
				if (((BooleanFeatureValue) featureValue).getValue() != null) {
					features.add(feature);
				}
			} else if (featureValue instanceof MultiStringFeatureValue) {
				if (((MultiStringFeatureValue) featureValue).getValues().size() > 0) {
					features.add(feature);
				}
			}
		});
		return features;
	}
	
	/**
	 * Replaces the line item's feature values with the features that hold data; clearing first
	 * means a value removed here also disappears from the line item.
	 */
	public void applyFeatureValues(LineItemCDO lineItem) {
		DataList<InstantiatedFeatureValue> applyValues = lineItem.getPdo().getResourceFeatureValues();
		applyValues.clear();
		m_features.forEach(feature -> {
			AbstractFeatureValue featureValue = feature.getFeatureValue();
			if (featureValue instanceof QuantityFeatureValue) {
				if (((QuantityFeatureValue) featureValue).getValue() != null) {
					applyValues.push(feature);
				}
			} else if (featureValue instanceof StringFeatureValue) {
				if (((StringFeatureValue) featureValue).getValue() != null) {
					applyValues.push(feature);
				}
			} else if (featureValue instanceof NumericFeatureValue) {
				if (((NumericFeatureValue) featureValue).getValue() != null) {
					applyValues.push(feature);
				}
			} else if (featureValue instanceof BooleanFeatureValue) {
				// Note we might except null to indicate the fact the value was not explicitly set
				if (((BooleanFeatureValue) featureValue).getValue() != null) {
					applyValues.push(feature);
				}
			} else if (featureValue instanceof MultiStringFeatureValue) {
				if (((MultiStringFeatureValue) featureValue).getValues().size() > 0) {
					applyValues.push(feature);
				}
			}
		});
	}
	
	/**
	 * Creates the reservation line item on demand so options can be attached before persisting;
	 * repeated calls return the same item. No time span is set here; persistAndProcess later sets
	 * duration and quantity.
	 */
	LineItemCDO createReservationLineItemForOptionSelection() {
		if (m_reservationLineItem != null) {
			return m_reservationLineItem;
		}
		LineItem lineItem = new LineItem();
		lineItem.setType(LineItemType.TIME_RESERVATION);
		lineItem.setResource(m_service.getDOReference(false));
		lineItem.setSpecialInstructions(getSpecialInstructions());
		LineItemCDO lineItemCDO = new LineItemCDO(lineItem);
		m_reservationCDO.addLineItem(lineItemCDO);
		setReservationLineItem(lineItemCDO);
		return m_reservationLineItem;
	}

	/**
	 * Expects a validated state, since start, duration and service are used without null checks.
	 * The order-level settings (origin, order date, resource reservations, payment terms) are
	 * written only on a first assignment.
	 */
	Promise<TimeBasedResourceReservationCDO, ?> persistAndProcess(boolean replaceOnlyExistingActive) {
		Order orderPDO = m_reservationCDO.getPdo();
		// The order holds further root line items besides this reservation
		boolean secondAssignment = (m_reservationLineItem != null ? 1 : 0) < m_reservationCDO.getRootLineItems().size();
		if (!secondAssignment) {
			orderPDO.setOrderOrigin(m_via);
		}
		if (m_durationUnitDays) {
			// Day-based starts are moved to the beginning of their day, so a 14:30 start becomes
			// that day's start; the field is assigned directly, without a change notification.
			m_reservationTime = m_reservationTime.cropToDate(TimeAxisGroupSize.DAY);
		}
		// Capacity is refreshed from the first capacity-scaled feature only, in case its value was
		// edited since the service was set.
		for (InstantiatedFeatureValue feature : m_features) {
			if (ScaleType.CAPACITY == feature.getScaleType()) {
				getCapacityValue(feature.getFeatureValue());
				break;
			}
		}
		
		LineItem source;
		final TimeSpan span = new TimeSpan(m_reservationTime, m_duration);
		if (m_reservationLineItem != null) {
			m_reservationLineItem.setResource(m_service);
			source = m_reservationLineItem.getPdo();
			source.setDuration(span);
			Quantity<?> uom = m_service.getUnit();
			// A service priced per piece keeps its unit quantity; otherwise the quantity is the
			// booked duration, for example 2 hours.
			if (uom != null
					&& UnitOfQuantity.PIECES == uom.getUnit()) {
				source.setQuantity(uom);
			} else {
				source.setQuantity(span.getDuration());
			}
			// Options created on the reservation line item, for example through
			// createReservationLineItemForOptionSelection, are pushed onto the order's line items
			// as well.
			m_reservationLineItem.getOptions().forEach(option -> {
				m_reservationCDO.getLineItems().push(option);
			});
		} else {
			// Without an existing item the order creates the reservation line item for the service
			// and span, and it becomes this object's line item.
			setReservationLineItem(m_reservationCDO.addReservationFor(m_service, span));
			source = m_reservationLineItem.getPdo();
		}
		source.setServiceLocation(m_reservationLocation);
		source.setServiceArea(m_reservationArea);
		source.setSpecialInstructions(getSpecialInstructions());
		// One timestamp is used for both the line item and the order so their dates match.
		DateTime now = new DateTime();
		source.setOrderDate(now);
		if (!secondAssignment) {
			orderPDO.setOrderDate(now);
		}
		applyFeatureValues(m_reservationLineItem);
		if (!secondAssignment) {
			// Each assigned resource gets its own reservation with the same span, linked to the
			// reservation line item.
			if (m_assignedResources.size() > 0) {
				LineItemCDO finalReservationLineItem = m_reservationLineItem;
				m_assignedResources.forEach(resource -> m_reservationCDO.addReservationFor(resource, span, finalReservationLineItem));
			}
			// Default terms for a new order: shipment delivery with the standard payment methods
			// due in 30 days, and cash payment data also due in 30 days.
			List<PaymentMethod> paymentMethods = PaymentMethodHelper.standardPaymentMethods;
			PaymentTarget target = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
			target.setDuration(new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(30)));
			PaymentOption option = new PaymentOption(target);
			option.setMethods(new DataEnumSet<>(paymentMethods));
			DeliveryTerms deliveryTerms = new DeliveryTerms(DeliveryType.SHIPMENT);
			deliveryTerms.getPaymentOptions().push(option);
			orderPDO.getDeliveryTerms().push(deliveryTerms);
			PaymentTarget paymentTarget = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
			paymentTarget.setDuration(new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(30)));
			PaymentData paymentInfo = new PaymentData(paymentTarget);
			paymentInfo.setPaymentInfo(new PaymentInfo(PaymentMethod.CASH));
			orderPDO.setPaymentData(paymentInfo);
		}
		// Persisting is skipped only when replaceOnlyExistingActive is set and the order has never
		// been stored; then the promise resolves with this object at once.
		if (!replaceOnlyExistingActive
				|| ObjectState.TRANSIENT != orderPDO.getObjectState()) {
			return m_reservationCDO.cmdPersistAndProcess().then(result -> this, Promise.emptyFailureHandler());
		}
		return Promise.when(this);
	}

	/**
	 * Fills a reservation header template value from the order, the reservation line item and the
	 * current organization.
	 */
	private N4TemplateValueWithTemplateID convertInstanceForTemplateReservationHeader() {
		final ReservationTemplateValue templateValue = new ReservationTemplateValue();
		Order pdo = m_reservationCDO.getPdo();
		if (N4Environment.getCurrentAccessInfo() != null) {
			DORef organizationRef = N4Environment.getCurrentAccessInfo().getOrganizationContact();
				if (organizationRef != null
						&& organizationRef.getDisplayInfo() != null) {
					templateValue.setOrganizationName(organizationRef.getDisplayInfo().getName());
				}
		}
		if (pdo != null) {
			EntityRef entity = pdo.getEntity();
			templateValue.setCustomerName(N4TemplateConversionHelper.getEntityRefName(entity, null, null));
			if (entity != null) {
				if (entity.getPhone() != null) {
					templateValue.setCustomerPhone(entity.getPhone().getPhoneNumber());
				}
				if (entity.getEmail() != null) {
					templateValue.setCustomerEmail(entity.getEmail().getAddress());
				}
			}
			JobStatusType jobStatus = StatusHelper.toStatusType(pdo.getStatus());
			FulfillmentStatusType jobFulfillmentType = StatusHelper.toStatusType(pdo.getFulfillmentStatus());
			String statusTextKey;
			// Job status is checked before fulfillment status, so a cancelled, on-hold or
			// completed order shows that state whatever its fulfillment is. An open order shows
			// open when its fulfillment is missing or acknowledged, and a combination not listed
			// gets no status text.
			if (JobStatusType.CANCELLED == jobStatus) {
				statusTextKey = "n4.applications.enforePOS.service.seatingChartViewController.status.canceled";
			} else if (JobStatusType.ON_HOLD == jobStatus) {
				statusTextKey = "n4.applications.enforePOS.service.seatingChartViewController.status.onwaitlist";
			} else if (JobStatusType.COMPLETED == jobStatus) {
				statusTextKey = "n4.applications.enforePOS.service.seatingChartViewController.status.completed";
			} else if (jobFulfillmentType == null
					|| FulfillmentStatusType.ACKNOWLEDGED == jobFulfillmentType) {
				statusTextKey = "n4.applications.enforePOS.service.seatingChartViewController.status.open";
			} else if (FulfillmentStatusType.SHIPPED == jobFulfillmentType) {
				statusTextKey = "n4.applications.enforePOS.service.lineitem.template.reservation.checkedIn";
			} else if (FulfillmentStatusType.CONFIRMED == jobFulfillmentType
					|| FulfillmentStatusType.IN_PROCESS == jobFulfillmentType) {
				statusTextKey = "n4.applications.enforePOS.service.seatingChartViewController.status.confirmed";
			} else {
				statusTextKey = null;
			}
			if (statusTextKey != null) {
				templateValue.setStatusText(I18N.translate(statusTextKey));
			}
			templateValue.setReservationNumber(pdo.getNumber());
			
			if (m_reservationLineItem != null) {
				LineItem lineItem = m_reservationLineItem.getPdo();
				TimeSpan durationSpan = lineItem.getDuration();
				// Day-based reservations pass 3 instead of 1 to TimeSpanHelper.fromToString when
				// formatting the booked span.
				if (m_durationUnitDays) {
					templateValue.setServiceDuration(TimeSpanHelper.fromToString(durationSpan, 3));
				} else {
					templateValue.setServiceDuration(TimeSpanHelper.fromToString(durationSpan, 1));
				}
				templateValue.setServiceName(N4CoreHelper.nameFromDataObject(lineItem.getResource()));
				
				// Options whose resource class is an AbstractTimeBasedResource subtype are listed
				// as service providers and all others as option names; without options the names
				// come from the depending line item references, and those without a display name
				// are skipped.
				DataList<LineItemCDO> options = m_reservationLineItem.getOptions();
				if (options != null
						&& options.size() > 0) {
					templateValue.setServiceProviderNames(options.stream()
						.map(LineItemCDO_gen::getPdo)
						.filter(option -> AbstractTimeBasedResource.class.isAssignableFrom(option.getResource().getTargetURI().getPdoClass()))
						.map(option -> N4CoreHelper.nameFromDataObject(option.getResource()))
						.collect(DataList.toDataList()));
					templateValue.setOptionNames(options.stream()
							.map(LineItemCDO_gen::getPdo)
							.filter(option -> !AbstractTimeBasedResource.class.isAssignableFrom(option.getResource().getTargetURI().getPdoClass()))
							.map(option -> N4CoreHelper.nameFromDataObject(option.getResource()))
							.collect(DataList.toDataList()));
				} else if (lineItem.getDependingLineItems().size() > 0) {
					templateValue.setServiceProviderNames(new DataList<>(lineItem.getDependingLineItems()).stream()
						.filter(ref -> ref.getDisplayInfo() != null && ref.getDisplayInfo().getName() != null)
						.map(ref -> ref.getDisplayInfo().getName())
						.collect(DataList.toDataList()));
				}
				
				templateValue.setServiceLocationAndArea(N4TemplateConversionHelper.stringFromServiceLocationAndArea(lineItem.getServiceLocation(), lineItem.getServiceArea()));
			}
			
			OrderOriginType orderOrigin = m_via;
			// A missing origin is passed as an empty channel string.
			templateValue.setChannelText(I18N.translateWithParams("n4.applications.enforePOS.service.timeBasedReservationCdo.template.reservationHeader.channel", I18N.asParameterMap("channel", (orderOrigin != null ? orderOrigin.getLocalizedString() : ""))));
			DateTime today = new DateTime();
			DateTime creation = pdo.getOrderDate();
			// The order date shows as today with its time when day, month and year all match
			// today, otherwise as a short date and time; an order date is required here.
			templateValue.setCreationDate(today.getDay().equals(creation.getDay()) && today.getMonth().equals(creation.getMonth()) &&  today.getYear().equals(creation.getYear()) ? 
					I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.smartShort.today",
					I18N.asParameterMap("time", FormatHelper.formatShortDateTimeNoDate(creation))) :
					FormatHelper.formatShortDateTime(creation));
			
		} else {
			templateValue.setCustomerName(I18N.translate("n4.applications.enforePOS.service.timeBasedReservationCdo.template.assignHeader.noReservation"));
		}
		// The VIP badge is set when the order's entity categories include the VIP category, and
		// the staff name when a responsible contact exists.
		if(GlobalCategoryCache.hasVIPCategory(pdo.getEntityCategories())) {
			templateValue.setVip(I18N.translate("n4.applications.enforePOS.service.temoplate.badge.vip"));
		}
		ContactRef staffType = pdo.getResponsibleContact();
		if(staffType != null) {
			templateValue.setStaffName(N4CoreHelper.nameFromDataObject(staffType));
		}
		return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.reservations.ReservationTemplateValue.reservationHeader");
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateType, Object model) {
		if ("ReservationHeader".equals(templateType)) {
			return convertInstanceForTemplateReservationHeader();
		}
		return null;
	}
	
	/**
	 * Get the {@link FulfillmentStatusType} and {@link JobStatusType} and translate this combination into a textual status.
	 * @param order
	 * @return The translated status text or <code>null</code> if the combination has no status text
	 */
	public static final String getFulfillmentStatus(Order order) {
		String status = null;
		Status<JobStatusType> jobStatus = order.getStatus();
		Status<FulfillmentStatusType> jobFulfillmentStatus = order.getFulfillmentStatus();
		if (jobStatus != null
				&& jobFulfillmentStatus != null) {
			switch (jobStatus.getType()) {
				case COMPLETED:
					if (FulfillmentStatusType.FULFILLED == jobFulfillmentStatus.getType()) {
						status = "n4.applications.enforePOS.service.seatingChartViewController.status.closed";
					}
					break;
				case ACTIVE:
					switch (jobFulfillmentStatus.getType()) {
						case CONFIRMED:
							status = "n4.applications.enforePOS.service.seatingChartViewController.status.active";
							break;
						case SHIPPED:
							status = "n4.applications.enforePOS.service.seatingChartViewController.status.seated";
							break;
						default:
							break;
					}
					break;
				case ON_HOLD:
					switch (jobFulfillmentStatus.getType()) {
						case CONFIRMED:
							status = "n4.applications.enforePOS.service.seatingChartViewController.status.onwaitlist";
							break;
						case IN_PROCESS:
							status = "n4.applications.enforePOS.service.seatingChartViewController.status.arrived";
							break;
						default:
							break;
					}
					break;
				case PENDING:
				case SCHEDULED:
					switch (jobFulfillmentStatus.getType()) {
						case ACKNOWLEDGED:
							status =  "n4.applications.enforePOS.service.seatingChartViewController.status.requested";
							break;
						case CONFIRMED:
							status = "n4.applications.enforePOS.service.seatingChartViewController.status.confirmed";
							break;
						case RECEIVED:
							status = "n4.applications.enforePOS.service.seatingChartViewController.status.waitingforpayment";
							break;
						default:
							break;
					}
					break;
				default:
					break;
			}
		}
		return status != null ? I18N.translate(status) : null;
	}
	
	/**
	 * Pre-assigns the given resource to the reservation line item.
	 * @param resource The resource to assign
	 * @return A promise resolved with <code>true</code> once the resource was assigned, or with <code>null</code> if it cannot be assigned
	 */
	public Promise<Boolean, ?> preAssignResource(PDORef<? extends AbstractTimeBasedResource> resource) {
		if (resource == null) {
			return Promise.when(null);
		}
		// Only TimeBasedResource targets are checked against the current feature values; other
		// AbstractTimeBasedResource types are assigned without that check.
		if (TimeBasedResource.class.isAssignableFrom(resource.getTargetURI().getPdoClass())
				&& !N4SeatingChartViewControllerCDO.checkConstraints(resource, getFeatures())) {
			return Promise.when(null);
		}
		final OrderCDO orderCDO = getReservationCDO();
		final LineItemCDO reservedForLineItem = getReservationLineItem();
		final DataList<LineItem> newLineItem = new DataList<>();
		// The booking line item gets the same span as the reservation line item and is linked to
		// it; executeWithoutChanges wraps the changes made to the order.
		orderCDO.executeWithoutChanges(v -> {
			LineItemCDO bookingLineItem = orderCDO.addReservationFor(resource, reservedForLineItem.getPdo().getDuration(), reservedForLineItem);
			// The assigned resource is priced at zero
			LineItem bidBookingLineItem = bookingLineItem.getPdo();
			ItemPrice bidBookingPrice = bidBookingLineItem.getPriceInfo();
			if (bidBookingPrice != null) {
				bidBookingPrice.setManualValue(new ManualPrice(Boolean.TRUE, Money.zero()));
			}
			newLineItem.push(bidBookingLineItem);
		});
		Order order = orderCDO.getImmutablePdo();
		// An order that was never stored carries the new line item and is saved later with it, so
		// no command runs here.
		if (ObjectState.TRANSIENT == order.getObjectState()) {
			return Promise.when(true);
		} else {
			PrimarySecondaryBatchQueueCommand command = order.getAddDependingLineItemsCommand(newLineItem);
			// For an on-hold order, adding the line item and releasing the reservation line item
			// from hold are sent in one batch, so both run in a single execution.
			if (JobStatusType.ON_HOLD == StatusHelper.toStatusType(orderCDO.getPdo().getStatus())) {
				CommandBatch batch = new CommandBatch(order);
				batch.addCommand(command);
				batch.addCommand(order.getReleaseOnHoldCommand(new DataList<>(reservedForLineItem.getPdo().getDOReference(false))));
				return CommandExecutor.executeCommand(batch).then(result -> true, Promise.emptyFailureHandler());
			} else {
				return CommandExecutor.executeCommand(command).then(result -> true, Promise.emptyFailureHandler());
			}
		}
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
	}

	@Override
	protected N4Object _createClone(int cloneOption) {
		return null;
	}
	
	@Override
	public boolean looseEquals(Object target) {
		return false;
	}

	@Override
	public boolean strictEquals(Object target) {
		return false;
	}
}
