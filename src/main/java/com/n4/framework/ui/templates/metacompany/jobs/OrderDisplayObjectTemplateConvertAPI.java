/*
 * Converts an order display object into a sales-order search result value for the client.
 * convertInstanceForTemplate reads a variant from the template name and hands it to the builder.
 * The builder fills in customer, summary, channel, dates, amounts and staff, and adds void data
 * only for variants starting with Canceled. The status badge comes from
 * OrderTemplateConversionHelper. Zero paid and total amounts are first turned into null, so the
 * amount logic treats them as absent.
 */
package com.n4.framework.ui.templates.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.OrderDisplayObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.StatusBadgeConfig;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesOrderTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class OrderDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	/**
	 * Returns the paid amount, or null when Money.isNotZero rejects it, so a zero payment counts
	 * as no payment below.
	 */
	private final static Money getPaidAmount(final OrderDisplayObject orderDisplayObject)
	{
		Money ret = orderDisplayObject.getPaidAmount();
		if (!Money.isNotZero(ret))
		{
			ret = null;
		}
		return ret;
	}
	
	/**
	 * Applies the same rule to the total: a zero total becomes null.
	 */
	private final static Money getTotalAmount(final OrderDisplayObject orderDisplayObject)
	{
		Money ret = orderDisplayObject.getTotalAmount();
		if (!Money.isNotZero(ret))
		{
			ret = null;
		}
		return ret;
	}
	
	/**
	 * variantID must be non-null; the dispatcher passes either the text after the underscore or
	 * Generic.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesOrder(
					final OrderDisplayObject orderDisplayObject, final String variantID)
	{
		SearchResultSalesOrderTemplateValue ret = new SearchResultSalesOrderTemplateValue();
		
		ret.setVariantID(variantID);
		
		// customer: show customer name only for real customers
		EntityRef customer = orderDisplayObject.getEntity();
		// Only real customers get names. An individual sets the customer name; an organization
		// sets the company name, plus the first representative's name when it has representatives.
		if (N4TemplateConversionHelper.isRealCustomer(customer))
		{
			if (customer instanceof IndividualEntityRef)
			{
				ret.setCustomerName(N4TemplateConversionHelper.getEntityRefName(customer));
			}
			else if (customer instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef orgCustomer = (OrganizationalEntityRef)customer;
				DataList<OrganizationRepresentative> orgRepresentatives = orgCustomer.getOrganizationRepresentatives();
				ret.setCustomerCompanyName(N4CoreHelper.nameFromOrganizationName(orgCustomer.getOrganizationName()));
				if (orgRepresentatives != null && orgRepresentatives.size() > 0)
				{
					ret.setCustomerName(N4CoreHelper.nameFromName(orgRepresentatives.get(0).getName()));
				} 
			}
		}

		// Line item summary
		ret.setLineItems(orderDisplayObject.getSummary()); 
		
		// sales channel name
		ret.setSalesChannelName(orderDisplayObject.getSalesChannelName());
		
		// orderDate: Order date
		ret.setOrderDate(FormatHelper.formatShortDateTimeNoTime(orderDisplayObject.getOrderDate()));
		
		// orderAmount, paidAmount, voidAmount: some logic needed to find out what needs to be displayed
		boolean isCanceledVariant = variantID.startsWith("Canceled");

		// The canceled variant is any variant ID starting with Canceled. Paid and total here are
		// the nulled forms, and the unpaid amount is derived from them with Money.subtractFrom.
		Money paidAmount = getPaidAmount(orderDisplayObject);
		Money totalAmount = getTotalAmount(orderDisplayObject);
		Money unpaidAmount = Money.subtractFrom(paidAmount, totalAmount);
		
		// The order amount is the raw total, so a zero total still shows here even though
		// totalAmount is null.
		ret.setOrderAmount(orderDisplayObject.getTotalAmount());
		ret.setPaidAmount(paidAmount);
		ret.setUnpaidAmount(unpaidAmount);
		
		// if we are completely paid
		if (paidAmount != null && totalAmount != null && paidAmount.strictEquals(totalAmount))
		{
			// When paid strictly equals total, the order is fully paid and the unpaid amount is
			// cleared.
			ret.setUnpaidAmount(null);
		}
		
		// if there are no amounts at all
		if (totalAmount == null && paidAmount == null && unpaidAmount == null)
		{
			// When paid, total and unpaid are all null, the raw total, whether zero or null, is
			// shown as paid.
			ret.setPaidAmount(orderDisplayObject.getTotalAmount());
		}
	
		// void amount for canceled variant
		if (isCanceledVariant)
		{
			// The canceled gross amount is preferred; without it, the whole total counts as
			// voided.
			ret.setVoidAmount
			(
				orderDisplayObject.getCanceledGrossAmount() != null 
				? orderDisplayObject.getCanceledGrossAmount() 
				: orderDisplayObject.getTotalAmount()
			);
		}
		
		// orderNumber: Display order number - optional display
		String orderNumber = orderDisplayObject.getNumber();
		if (!StringHelper.isEmpty(orderNumber))
		{
			ret.setOrderNumber(orderNumber);
		}
		
		// voidedLineItems
		if (isCanceledVariant)
		{
			ret.setVoidedLineItems(orderDisplayObject.getSummaryOfCancelations());
		}
		
		// staff member
		ret.setStaffMemberName(orderDisplayObject.getResponsibleContactName());
		
		// document dates
		// lastSavedDate: The last saved date. Optional display.
		DateTime lastSaved = orderDisplayObject.getLastSavedDate();
		if (lastSaved != null)
		{
			ret.setLastSavedDate(FormatHelper.formatShortDateTimeNoTime(lastSaved));
		}
		// voidDate: The date when the order was canceled. 
		// Optional display only when it has a value.
		if (isCanceledVariant)
		{
			DateTime canceledDate = orderDisplayObject.getLastCancelationDate();
			if (canceledDate != null)
			{
				ret.setVoidDate(FormatHelper.formatShortDateTime(canceledDate));
			}
		}
		
		// badge stuff
		JobStatusType jobStatusType = StatusHelper.toStatusType(orderDisplayObject.getStatus());
		FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(orderDisplayObject.getFulfillmentStatus());
		// Badge text, context, display mode and level all come from the shared sales badge config
		// for the two statuses.
		StatusBadgeConfig badgeConfig = OrderTemplateConversionHelper.getProcessingStatusBadgeConfigForSales(jobStatusType, fulfillmentStatusType);
		ret.setBadgeValueText(badgeConfig.text);
		ret.setBadgeContextText(badgeConfig.context);
		ret.setBadgeDisplayMode(badgeConfig.displayMode);
		ret.setBadgeStatusLevel(badgeConfig.statusLevel);
		
		// Special handling of badge when partly cancelled (canceled variant, but job not cancelled)
		if (isCanceledVariant && jobStatusType != JobStatusType.CANCELLED)
		{
			// A canceled variant whose job is not CANCELLED overrides the badge with the
			// partly-cancelled text, no context, deemphasised mode and RED. A fully cancelled job
			// keeps the helper's badge.
			ret.setBadgeValueText(I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.partlyCancelled"));
			ret.setBadgeContextText(null);
			ret.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.DEEMPHASISED);
			ret.setBadgeStatusLevel(StatusLevel.RED);
		}
		
		return new N4TemplateValueWithTemplateID(ret, null);
	}
	
	/**
	 * For SearchResultSalesOrder_X, everything after the first underscore becomes the variant; for
	 * example, SearchResultSalesOrder_Canceled gives Canceled. The bare name uses Generic, and any
	 * other name, including null, returns null.
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object objectToRender)
	{
		if (templateName != null && templateName.startsWith("SearchResultSalesOrder_"))
		{
			// handle variants
			int posUnderScore = templateName.indexOf('_');
			String variant = templateName.substring(posUnderScore + 1);
			return convertInstanceForTemplateSearchResultSalesOrder((OrderDisplayObject) objectToRender, variant);
		}
		else if ("SearchResultSalesOrder".equals(templateName))
		{
			return convertInstanceForTemplateSearchResultSalesOrder((OrderDisplayObject) objectToRender, "Generic");
		}
		
		return null;
	}
}
