/*
 * Converts a line item display object into one of two client template values, chosen by template
 * name in convertInstanceForTemplate. One is a reservation value for the register reservation
 * selector; the other is a three-line value for the non-sales-item selector. Both builders read
 * the item's customer, resource, time span, depending line items and owning order. They share
 * helpers that find the service's unit and the order's display info by checking the target class
 * of each reference. Durations pass through convertAndRoundForDisplay, and the three-line builder
 * also derives a status text and a matching status level.
 */
package com.n4.framework.ui.templates.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemDisplayInfo;
import com.n4.framework.metacompany.jobs.LineItemDisplayObject;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDisplayInfo;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValue;
import com.n4.framework.ui.templates.reservations.ReservationTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Convert instances of LineItemDisplayObject to DTO for rendering on the client.
 * 
 */
public class LineItemDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	/**
	 * Fills a reservation value with the service and customer names, the time span and its rounded
	 * duration, provider and option names from the depending line items, and the order's channel
	 * and creation date. Any section whose source is missing stays unset.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateRegisterReservationSelector(LineItemDisplayObject lineItemDisplayObject)
	{
		ReservationTemplateValue ret = new ReservationTemplateValue();
		
		EntityRef customerRef = lineItemDisplayObject.getEntity();
		
		ret.setServiceName(N4CoreHelper.nameFromDataObject(lineItemDisplayObject.getResource()));
		ret.setCustomerName(N4TemplateConversionHelper.getEntityRefName(customerRef, null, null));

		// Without a time span, neither the start text nor the duration is set.
		TimeSpan startEnd = lineItemDisplayObject.getDuration();
		if (startEnd != null)
		{
			// The unit is null when the resource is not a Service or the service has no quantity
			// unit; a null unit counts as not date-like below.
			UnitOfMeasure unit = getUnitForService( getServiceDisplayInfo(lineItemDisplayObject) );
			// Day, week, month and year units show the span with DateFormat.SHORT; any other unit,
			// including null, uses DateFormat.LONG.
			boolean quantityIsDate = (UnitOfTime.DAYS == unit) || (UnitOfTime.MONTHS == unit)
					|| (UnitOfTime.WEEKS == unit) || (UnitOfTime.YEARS == unit);
			if (quantityIsDate)
			{
				ret.setServiceStart(TimeSpanHelper.fromToString(startEnd, DateFormat.SHORT));
			}
			else
			{
				ret.setServiceStart(TimeSpanHelper.fromToString(startEnd, DateFormat.LONG));
			}		
			
			// calculate duration from quantity
			Quantity<UnitOfTime> quantity = startEnd.getDuration();
			// For a day-based service the span is converted into days; with a null unit the span
			// keeps its own unit, but never finer than minutes.
			Quantity<UnitOfTime> durationRounded = convertAndRoundForDisplay(quantity, unit);
			String numberTxt = FormatHelper.formatQuantity(durationRounded);
			ret.setServiceDuration(numberTxt);
		}
		
		DataList<PDORef<LineItem>> dependingLineItemRefs = lineItemDisplayObject.getDependingLineItems();
		// Only a non-empty list sets names, so an absent or empty list leaves both name lists
		// unset. A depending item with display info and a resource goes to the provider names when
		// its resource class is a time-based resource, and to the option names otherwise. Items
		// lacking either go to neither list.
		if (dependingLineItemRefs != null && dependingLineItemRefs.size() > 0)
		{
			// service providers
			DataList<String> sequentialLineItems =  dependingLineItemRefs.stream()
					.filter(r -> r.getDisplayInfo() != null)
					.map(r -> ((LineItemDisplayInfo)r.getDisplayInfo()).getResource())
					.filter(r -> r != null && AbstractTimeBasedResource.class.isAssignableFrom(r.getTargetURI().getPdoClass()))
					.map(N4CoreHelper::nameFromDataObject)
					.collect(DataList.toDataList());
			ret.setServiceProviderNames(sequentialLineItems);	
			
			// options
			DataList<String> requiredLineItems =  dependingLineItemRefs.stream()
					.filter(r -> r.getDisplayInfo() != null)
					.map(r -> ((LineItemDisplayInfo)r.getDisplayInfo()).getResource())
					.filter(r -> r != null && !AbstractTimeBasedResource.class.isAssignableFrom(r.getTargetURI().getPdoClass()))
					.map(N4CoreHelper::nameFromDataObject)
					.collect(DataList.toDataList());
			ret.setOptionNames(requiredLineItems);
		}
		
		// Channel and creation date need the owning order's display info, which is null when the
		// item does not belong to an Order.
		OrderDisplayInfo orderDisplayInfo = getOrderDisplayInfo(lineItemDisplayObject);
		if (orderDisplayInfo != null)
		{
			OrderOriginType orderOriginType = orderDisplayInfo.getOrderOrigin();
			String orderOriginTypeText = null;
			if (orderOriginType != null)
			{
				orderOriginTypeText =  orderOriginType.getLocalizedString();
			}
			// A missing origin is passed as an empty channel parameter, so the translated header
			// is still set.
			ret.setChannelText(I18N.translateWithParams(	"n4.applications.enforePOS.service.timeBasedReservationCdo." +
					"template.reservationHeader.channel", I18N.asParameterMap("channel", orderOriginTypeText != null ? orderOriginTypeText : "")));
			
			// creation date, shows "today" when created today
			DateTime nowDateTime = new DateTime();
			DateTime orderDateTime = orderDisplayInfo.getOrderDate();
			// Today means the same day, month and year as the current date, compared field by
			// field. In that case only the time goes into the translated today text; otherwise the
			// short date and time are shown.
			boolean isToday = nowDateTime.getDay().equals(orderDateTime.getDay()) 
					&& nowDateTime.getMonth().equals(orderDateTime.getMonth())
					&& nowDateTime.getYear().equals(orderDateTime.getYear());
			String creationDate = null;
			if (isToday) 
			{
				creationDate = I18N.translateWithParams("n4.ui.templates.templatevalues.ui." + 
				"templates.smartShort.today", I18N.asParameterMap("time", 
						FormatHelper.formatShortDateTimeNoDate(orderDateTime)));
			} 
			else
			{
				creationDate = FormatHelper.formatShortDateTime(orderDateTime);
			}
			ret.setCreationDate(creationDate);
		}
		
		// This value carries an explicit template ID, while the three-line builder passes null.
		return new N4TemplateValueWithTemplateID(ret, 
				"n4.ui.templates.reservations.ReservationTemplateValue.RegisterReservationSelector");
	}

	/**
	 * Converts duration to a reasonable display value.
	 * @param values the duration to convert
	 * @param preferredUnit unit to display in, if it is a unit of time
	 * @return the converted and rounded duration
	 */
	private static Quantity<UnitOfTime> convertAndRoundForDisplay(
			Quantity<UnitOfTime> values, UnitOfMeasure preferredUnit) 
	{
		// determine unit and convert all values
		UnitOfTime displayUnit = values.getUnit();
		// A time unit taken from the service always wins, even when it is finer than minutes.
		if (preferredUnit instanceof UnitOfTime) 
		{
			// use preferred unit
			displayUnit = (UnitOfTime) preferredUnit;
		}
		else
		{
			// Without a preferred time unit, a unit whose multiplier is not above minutes becomes
			// minutes. For example, a span in seconds is shown in minutes, while a span in hours
			// stays in hours.
			if (!displayUnit.getMultiplier().greaterThan(UnitOfTime.MINUTES.getMultiplier()))
			{
				// minutes as minimum
				displayUnit = UnitOfTime.MINUTES;
			}
		}
		Quantity<UnitOfTime> displayQt = values.convertTo(displayUnit);
		
		// when not in hours, round
		Quantity<UnitOfTime> ret = displayQt;
		// Hour values are returned exactly as converted, with no rounding.
		if (displayUnit != UnitOfTime.HOURS)
		{
			BigDecimal bigDecimal = displayQt.getValue().toBigDecimal();
			// Rounds to two decimals with HALF_DOWN: 1.235 gives 1.23 and 1.236 gives 1.24.
			BigDecimal roundedValue = bigDecimal.setScale(2, RoundingMode.HALF_DOWN);
			// A span that rounds to 0.00, such as 0.004 days, is shown as 1 of the display unit
			// instead.
			if (roundedValue.compareTo(BigDecimal.ZERO) == 0) {
				// never display 0
				Quantity<UnitOfTime> nonZeroQt = new Quantity<UnitOfTime>(displayUnit, FixedPoint6.fromInt(1));
				ret = nonZeroQt;
			} 
			else
			{
				Quantity<UnitOfTime> roundedQt = new Quantity<UnitOfTime>(displayUnit, 
						FixedPoint6.fromBigDecimal(roundedValue));
				ret = roundedQt;
			}
		}
		
		return ret;
	}

	/**
	 * Returns the unit of the service's quantity unit, or null when the service info or its
	 * quantity is missing. Callers compare the result against the day-or-longer time units.
	 */
	private static UnitOfMeasure getUnitForService(ServiceDisplayInfo service) 
	{
		if (service != null)
		{
			Quantity duration = service.getQuantityUnit();
			if (duration != null) {
				return duration.getUnit();
			}
		}
		return null;
	}
	
	/**
	 * Display info is cast to ServiceDisplayInfo only when the resource's target class is Service
	 * or a subclass; any other resource, or none, yields null.
	 */
	private static ServiceDisplayInfo getServiceDisplayInfo(LineItemDisplayObject lineItemDisplayObject) 
	{
		PDORef service = lineItemDisplayObject.getResource();
		if (service != null && Service.class.isAssignableFrom(service.getTargetURI().getPdoClass())) {
			return (ServiceDisplayInfo)service.getDisplayInfo();
		}
		return null;
	}

	/**
	 * Get order display info object from line item, if available.
	 * 
	 * @param lineItemDisplayObject
	 * @return OrderDisplayInfo object or null when unavailable
	 */
	private static OrderDisplayInfo getOrderDisplayInfo(final LineItemDisplayObject lineItemDisplayObject)
	{
		// The belongs-to reference counts only when its target class is Order or a subclass.
		PDORef orderRef = lineItemDisplayObject.getBelongsTo();
		if (orderRef != null && Order.class.isAssignableFrom(orderRef.getTargetURI().getPdoClass()))
		{
			return (OrderDisplayInfo) orderRef.getDisplayInfo();
		}
		return null;
	}

	/**
	 * Builds a three-line value with these parts: customer and depending-item names as primary
	 * info, the resource name as secondary info, and the time span as primary value. The status
	 * text and level form the secondary value, and the order's origin and creation date form the
	 * additional info.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateRegisterReservationNoneSalesItemSelector(
			LineItemDisplayObject lineItemDisplayObject)
	{
		TripleLineTemplateValue ret = new TripleLineTemplateValue();
		
		DataList<PDORef<LineItem>> dependingLineItemsRefs = lineItemDisplayObject.getDependingLineItems();
		String dependentOnNames = null;
		// Every depending item with display info adds its resource name here, whatever the
		// resource type, and empty names are skipped. dependentOnNames stays null when there are
		// no depending items, and becomes an empty string when none of them has a name.
		if (dependingLineItemsRefs != null && dependingLineItemsRefs.size() > 0)
		{
			List<String> dependentOnNamesList = new ArrayList<String>();
			for (PDORef<LineItem> r : dependingLineItemsRefs)
			{
				LineItemDisplayInfo di = (LineItemDisplayInfo)r.getDisplayInfo();
				if (di != null)
				{
					String name = N4CoreHelper.nameFromDataObject(di.getResource());
					if (!StringHelper.isEmpty(name))
					{
						dependentOnNamesList.add(name);
					}
				}
			}
			// Names are sorted with String.compareTo, so the order is case-sensitive: "Zoe" comes
			// before "adam".
			dependentOnNamesList.sort((String n1, String n2) -> n1.compareTo(n2));

			StringBuilder multiProviderNames = new StringBuilder();
			for (String name : dependentOnNamesList)
			{
				N4TemplateConversionHelper.appendWithSeparator(multiProviderNames, name);
			}
			dependentOnNames = multiProviderNames.toString();
			
		}
		
		// The second flag is true only when at least one depending name exists.
		String primaryInfoText = N4TemplateConversionHelper.getNameFromEntityRef(lineItemDisplayObject.getEntity(),
				!StringHelper.isEmpty(dependentOnNames), true);
		// An empty customer name moves the depending names up to primary info; otherwise they
		// appear deemphasised beside the customer name.
		if (StringHelper.isEmpty(primaryInfoText))
		{
			// customer name is anonymous
			ret.setPrimaryInfo(dependentOnNames);
		}
		else
		{
			// use service provider names as deemphasised addition
			ret.setPrimaryInfo(primaryInfoText);
			ret.setPrimaryInfoDeemphasised(dependentOnNames);
		}
			
		String serviceTxt = N4CoreHelper.nameFromDataObject(lineItemDisplayObject.getResource());
		ret.setSecondaryInfo(serviceTxt);
		
		// start/end date from timespan
		TimeSpan startEnd = lineItemDisplayObject.getDuration();
		if (startEnd != null)
		{
			// Uses the same unit test as the reservation builder: day-or-longer units use SHORT,
			// and everything else uses LONG.
			UnitOfMeasure unit = getUnitForService( getServiceDisplayInfo(lineItemDisplayObject) );
			boolean quantityIsDate = (UnitOfTime.DAYS == unit) || (UnitOfTime.MONTHS == unit)
					|| (UnitOfTime.WEEKS == unit) || (UnitOfTime.YEARS == unit);
			if (quantityIsDate)
			{
				ret.setPrimaryValue(TimeSpanHelper.fromToString(startEnd, DateFormat.SHORT));
			}
			else
			{
				ret.setPrimaryValue(TimeSpanHelper.fromToString(startEnd, DateFormat.LONG));
			}			
		}
		
		// Text and level come from two methods that test the same conditions in the same order, so
		// a change to one branch needs the matching change in the other.
		String statusText = getActiveStatusText(lineItemDisplayObject.getStatus(), lineItemDisplayObject.getFulfillmentStatus());
		ret.setSecondaryValue(statusText);
		StatusLevel statusLevel = getActiveStatusLevel(lineItemDisplayObject.getStatus(), lineItemDisplayObject.getFulfillmentStatus());
		ret.setSecondaryValueStatusLevel(statusLevel);
		
		// Additional info joins the localized origin, when present, and the creation date with the
		// helper's separator; without order info it stays unset.
		OrderDisplayInfo orderDisplayInfo = getOrderDisplayInfo(lineItemDisplayObject);
		if (orderDisplayInfo != null)
		{
			StringBuilder additionalInfoText = new StringBuilder();
			
			OrderOriginType orderOriginType = orderDisplayInfo.getOrderOrigin();
			if (orderOriginType != null) 
			{
				// The leading icon is set only when an origin is known.
				ret.setAdditionalInfoLeadingIcon(N4TemplateConversionHelper.orderOriginType2IconID(orderOriginType));
				N4TemplateConversionHelper.appendWithSeparator(additionalInfoText, orderOriginType.getLocalizedString());
			}
			
			// creation time, shows "today" when created today
			DateTime nowDateTime = new DateTime();
			DateTime orderDateTime = orderDisplayInfo.getOrderDate();
			boolean isToday = nowDateTime.getDay().equals(orderDateTime.getDay()) 
					&& nowDateTime.getMonth().equals(orderDateTime.getMonth())
					&& nowDateTime.getYear().equals(orderDateTime.getYear());
			String creationDate = null;
			if (isToday) 
			{
				creationDate = I18N.translateWithParams("n4.ui.templates.templatevalues.ui." + 
				"templates.smartShort.today", I18N.asParameterMap("time", 
						FormatHelper.formatShortDateTimeNoDate(orderDateTime)));
			} 
			else
			{
				creationDate = FormatHelper.formatShortDateTime(orderDateTime);
			}
			N4TemplateConversionHelper.appendWithSeparator(additionalInfoText, creationDate);
			
			ret.setAdditionalInfo(additionalInfoText.toString());
		}
		
		// A null template ID is passed here, unlike the reservation builder.
		return new N4TemplateValueWithTemplateID(ret, null);
	}

	/**
	 * Maps the two statuses to a translation key, and the first matching branch wins. So COMPLETED
	 * or FULFILLED always reads closed, even for an item on hold. Likewise, ON_HOLD with
	 * IN_PROCESS stops at the second branch and gives the waitlist text, not arrived.
	 */
	private final static String getActiveStatusText(Status<JobStatusType> status, Status<FulfillmentStatusType> fulfillmentStatus)
	{
		// determine the status ID
		String strStatusID = null;
		JobStatusType statusType = StatusHelper.toStatusType(status);
		FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(fulfillmentStatus);
		if (JobStatusType.COMPLETED == statusType || FulfillmentStatusType.FULFILLED == fulfillmentStatusType) 
		{
			strStatusID = "n4.applications.enforePOS.service.lineitem.template.reservation.closed";
		}
		else if (fulfillmentStatusType == null
				|| FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatusType || JobStatusType.ON_HOLD == statusType) 
		{
			// on hold or not confirmed yet
			strStatusID = (JobStatusType.ON_HOLD == statusType)
					? "n4.applications.enforePOS.service.seatingChartViewController.status.waitlist"
					: "n4.applications.enforePOS.service.seatingChartViewController.status.open";
					
		}
		else if (FulfillmentStatusType.IN_PROCESS == fulfillmentStatusType)
		{
			// An in-process item reads arrived while the job is PENDING, and in progress for any
			// other job status.
			strStatusID = (JobStatusType.PENDING == statusType) 
					? "n4.applications.enforePOS.service.lineitem.template.reservation.arrived"
					: "n4.applications.enforePOS.service.lineitem.template.reservation.progress";
		}
		else if (FulfillmentStatusType.SHIPPED == fulfillmentStatusType) 
		{
			strStatusID = "n4.applications.enforePOS.service.lineitem.template.reservation.checkedIn";
		}
		else if (JobStatusType.PENDING == statusType
				&& FulfillmentStatusType.RECEIVED == fulfillmentStatusType)
		{
			strStatusID = "n4.applications.enforePOS.service.lineitem.template.reservation.checkedOut";
		} 
		else 
		{
			// Every combination not matched above, such as ACTIVE with RECEIVED, reads confirmed.
			strStatusID = "n4.applications.enforePOS.service.lineitem.template.reservation.confirmed";
		}
		
		// translate
		return I18N.translate(strStatusID);
	}
	
	/**
	 * Follows the branch order of getActiveStatusText: closed is GREY, open or waitlist is ORANGE,
	 * checked in is GREEN and checked out is GREY. Combinations that read confirmed keep NONE.
	 */
	private static StatusLevel getActiveStatusLevel(Status<JobStatusType> status, Status<FulfillmentStatusType> fulfillmentStatus)
	{
		// determine the status level
		StatusLevel statusLevel = StatusLevel.NONE;
		JobStatusType statusType = StatusHelper.toStatusType(status);
		FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(fulfillmentStatus);
		if (JobStatusType.COMPLETED == statusType || FulfillmentStatusType.FULFILLED == fulfillmentStatusType)
		{
			statusLevel = StatusLevel.GREY;
		}
		else if (fulfillmentStatusType == null
				|| FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatusType || JobStatusType.ON_HOLD == statusType)
		{
			// on hold or not arrived
			statusLevel = StatusLevel.ORANGE;
		}
		else if (FulfillmentStatusType.IN_PROCESS == fulfillmentStatusType)
		{
			// not checked in yet
			statusLevel = JobStatusType.ACTIVE == statusType ? StatusLevel.ORANGE : StatusLevel.NONE;
		}
		else if (FulfillmentStatusType.SHIPPED == fulfillmentStatusType)
		{
			// checked in
			statusLevel = StatusLevel.GREEN;
		}
		else if (JobStatusType.PENDING == statusType
				&& FulfillmentStatusType.RECEIVED == fulfillmentStatusType)
		{
			statusLevel = StatusLevel.GREY;
		}
		
		return statusLevel;
	}
	
	/**
	 * Dispatches on the exact template name and casts the object to LineItemDisplayObject. Any
	 * other name returns null, and an object of another type fails the cast.
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object objectToRender)
	{
		if ("RegisterReservationSelector".equals(templateName))
		{
			LineItemDisplayObject lineItemDisplayObject = (LineItemDisplayObject)objectToRender;
			return convertInstanceForTemplateRegisterReservationSelector(lineItemDisplayObject);
		} 
		else if ("RegisterReservationNoneSalesItemSelector".equals(templateName))
		{
			LineItemDisplayObject lineItemDisplayObject = (LineItemDisplayObject)objectToRender;
			return convertInstanceForTemplateRegisterReservationNoneSalesItemSelector(lineItemDisplayObject);
		}
		
		return null;
	}
}
