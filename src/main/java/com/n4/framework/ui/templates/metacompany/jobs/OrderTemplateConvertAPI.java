/*
 * Turns an Order into the value object that a named UI template renders, and picks the template
 * key and often a variant ID from the order's state. convertInstanceForTemplate is the entry
 * point. It first matches template IDs by prefix with an underscore-separated variant suffix, then
 * by exact name, casts the instance to Order and hands it to one private converter. Most
 * converters come in pairs, a list form and a header form, that share a create...TemplateValue
 * builder and differ only in the template key they return. Builders read customer or supplier
 * names, amounts, addresses, references and status badges from the order, and fill only the fields
 * whose source data is present. getOrderTitle is a public helper that builds a short text title
 * from the customer, the tags or the order number.
 */
package com.n4.framework.ui.templates.metacompany.jobs;

import static com.n4.framework.ui.templates.N4TemplateConversionHelper.appendWithSeparator;
import static com.n4.framework.ui.templates.N4TemplateConversionHelper.getEntityRefName;
import static com.n4.framework.ui.templates.N4TemplateConversionHelper.isRealCustomer;
import static com.n4.framework.ui.templates.N4TemplateConversionHelper.isRealSupplier;
import static com.n4.framework.ui.templates.N4TemplateConversionHelper.joinedStringFor;
import static com.n4.framework.ui.templates.metacompany.jobs.OrderTemplateConversionHelper.getProcessingStatusBadgeConfigForPurchasing;
import static com.n4.framework.ui.templates.metacompany.jobs.OrderTemplateConversionHelper.getProcessingStatusBadgeConfigForSales;
import static com.n4.framework.util.FormatHelper.formatShortDateTime;
import static com.n4.framework.util.FormatHelper.formatShortDateTimeNoTime;
import static com.n4.framework.util.N4CoreHelper.nameFromDataObject;
import static com.n4.framework.util.N4CoreHelper.nameFromName;
import static com.n4.framework.util.N4CoreHelper.nameFromOrganizationName;

import com.n4.framework.N4Environment;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.jobs.CancelationInfoForOrder;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderDisplayInfo;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.GoodsOutType;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PaymentTransactionDisplayInfo;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.StatusBadgeConfig;
import com.n4.framework.ui.templates.deliveries.goodsin.GoodsInTemplateValue;
import com.n4.framework.ui.templates.deliveries.goodsout.GoodsOutTemplateValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue;
import com.n4.framework.ui.templates.sales.SalesCreditMemoTemplateValue;
import com.n4.framework.ui.templates.sales.SalesInvoiceTemplateValue;
import com.n4.framework.ui.templates.sales.SalesOfferTemplateValue;
import com.n4.framework.ui.templates.sales.SalesOrderTemplateValue;
import com.n4.framework.ui.templates.sales.orders.OrderSwitcherReadyForPickupTemplateValue;
import com.n4.framework.ui.templates.sales.orders.SalesOrderMultiSourceTemplateValue;
import com.n4.framework.ui.templates.sales.orders.SalesOrderNarrowTemplateValue;
import com.n4.framework.ui.templates.sales.orders.SalesOrderReassignmentTemplateValue;
import com.n4.framework.ui.templates.sales.orders.SalesReturnTemplateValue;
import com.n4.framework.ui.templates.util.TextPairWithIcon;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Holds no fields, so results depend only on the Order passed in, the current organization from
 * N4Environment, the translations and the clock. One instance can serve any number of calls, and
 * generic header conversion is the only instance method.
 */
public class OrderTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	/**
	 * Builds the title from up to three parts joined by appendWithSeparator, in this order: the
	 * customer name, then all tags joined together, then the order number. The number is added
	 * only when the first two added nothing. For an organization customer the organization name
	 * comes first, followed by the first representative's name. Example: an organization customer
	 * with one representative and one tag gives organization, representative and tag, with no
	 * number.
	 */
	public static final String getOrderTitle(Order order)
	{
		StringBuilder title = new StringBuilder();

		EntityRef currentEntity = order.getEntity();

		// Entities that isRealCustomer rejects add no name, so anonymous orders are titled by
		// their tags or, failing that, by their number.
		if (isRealCustomer(currentEntity))
		{
			if (currentEntity instanceof IndividualEntityRef) // customer without organization
			{
				appendWithSeparator(title, getEntityRefName(currentEntity));
			}
			else if (currentEntity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) currentEntity;
				DataList<OrganizationRepresentative> representatives = organizationEntity
						.getOrganizationRepresentatives();
				appendWithSeparator(title, nameFromOrganizationName(organizationEntity.getOrganizationName()));

				// Only the first representative is used, and a null or empty list leaves just the
				// organization name in the title.
				if (representatives != null && representatives.size() > 0)
				{
					appendWithSeparator(title, nameFromName(representatives.get(0).getName()));
				}
			}
		}

		if (order.getTags().size() > 0)
		{
			appendWithSeparator(title, joinedStringFor(order.getTags().iterator()));
		}

		// Checked after the tags step, so the number appears only when neither a customer name nor
		// any tag contributed text.
		if (title.length() == 0)
		{
			appendWithSeparator(title, order.getNumber());
		}

		return title.toString();
	}

	// ----------------------------------------------------------------------------------------
	// generation of order template values
	// ----------------------------------------------------------------------------------------

	private static final SalesOrderTemplateValue createSalesOrderTemplateValue(Order order,
			boolean isPaidOrHandled, boolean isVoidOrPartlyCanceledOrder)
	{
		// Shared builder for the SalesOrder, SalesOrderHeader and switcher templates.
		// isPaidOrHandled chooses between the handled amount from getPaidOrHandledAmount and the
		// plain paid amount. isVoidOrPartlyCanceledOrder adds the void amount, the voided line
		// items, the cancelation details and a possible partly-cancelled badge. The caller sets
		// the variant ID on the returned value.
		SalesOrderTemplateValue tv = new SalesOrderTemplateValue();

		EntityRef entity = order.getEntity();
		// Computed once and reused for the invoice address: without a stored address, a known
		// customer gets the translated placeholder and an anonymous order gets no address text.
		boolean hasKnownCustomer = isRealCustomer(entity);

		if (hasKnownCustomer)
		{
			if ((entity instanceof IndividualEntityRef)) // customer without organization
			{
				tv.setCustomerName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) entity;
				DataList<OrganizationRepresentative> representatives = organizationEntity
						.getOrganizationRepresentatives();

				// Organization customers fill two fields: the company name comes from the
				// organization, and the customer name comes from the first representative if there
				// is one.
				tv.setCustomerCompanyName(nameFromOrganizationName(organizationEntity.getOrganizationName()));
				if (representatives != null && representatives.size() > 0)
				{
					tv.setCustomerName(nameFromName(representatives.get(0).getName()));
				}
			}
		}

		// The merchant is the current organization from the environment, not a value stored on the
		// order.
		tv.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));

		tv.setLineItems(order.getSummary());
		tv.setDeviceName(nameFromDataObject(order.getDeviceAccount()));
		tv.setSalesChannelName(nameFromDataObject(order.getSalesChannel()));

		// The same order date is set twice, once as date only and once with time, so each template
		// layout can pick the form it needs.
		tv.setOrderDate(formatShortDateTimeNoTime(order.getOrderDate()));

		tv.setOrderDateAndTime(formatShortDateTime(order.getOrderDate()));

		CancelationInfoForOrder canceledOrder = order.getCancelationInfo();

		// All three amount helpers turn a zero amount into null, so from here on null means
		// nothing paid or no total. Example: total 50.00 and paid 0.00 give paidOrHandledAmount
		// null and orderAmount 50.00.
		Money paidOrHandledAmount = isPaidOrHandled ? getPaidOrHandledAmount(order) : getPaidAmount(order);
		Money orderAmount = getTotalAmount(order);
		// Money.subtractFrom receives the paid figure first and the total second, and its result
		// is shown as the unpaid amount. The transient check below only matches when all three
		// values are null.
		Money unpaidAmount = Money.subtractFrom(paidOrHandledAmount, orderAmount);

		// The raw total from the order is set here, not the zero-filtered orderAmount, so a zero
		// total still shows as an amount.
		tv.setOrderAmount(order.getTotalAmount());
		tv.setPaidAmount(paidOrHandledAmount);
		tv.setUnpaidAmount(unpaidAmount);

		
		// have transitient cases interpreted as paid (and avoid zero amounts!)
		if (paidOrHandledAmount != null && orderAmount != null && paidOrHandledAmount.strictEquals(orderAmount)) // paid: no display of unpaid amount 
		{
			// Exact equality under strictEquals hides the unpaid field. Example: total 20.00 and
			// paid 20.00 clear it even if subtractFrom produced a zero amount.
			tv.setUnpaidAmount(null);
		}
		if (orderAmount == null && paidOrHandledAmount == null && unpaidAmount == null) // transient order (without line items): no display of paid amount either
		{
			// Reached when the total is zero or missing and nothing has been paid. The raw total,
			// which may be zero or null, goes into the paid slot so the template shows that one
			// figure instead of an unpaid figure.
			tv.setPaidAmount(order.getTotalAmount());
		}

		if (isVoidOrPartlyCanceledOrder)
		{
			// With cancelation info the cancelled gross amount is the void amount. Without it, the
			// whole order total is treated as voided.
			tv.setVoidAmount(canceledOrder != null ? canceledOrder.getCanceledGrossAmount() : order.getTotalAmount());
		}

		String n = order.getNumber();
		if (!StringHelper.isEmpty(n))
		{
			// Null or empty numbers leave the field unset, so the template does not render a blank
			// number.
			tv.setOrderNumber(n);
		}

		OrderAddress invoiceAddress = order.getInvoiceAddress();
		// The snapshot is the address as stored on the order. Both the wrapper and its snapshot
		// must be present before getFullAddress is called.
		if (invoiceAddress != null && invoiceAddress.getSnapshot() != null)
		{
			tv.setInvoiceAddress(invoiceAddress.getSnapshot().getFullAddress());
		}
		else if (hasKnownCustomer)
		{
			tv.setInvoiceAddress(
					I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.noInvoiceAddressSet"));
		}

		DataEnumSet<SalesType> types = order.getSalesTypes();
		if (types != null)
		{
			// Localized sales type names are sorted alphabetically before joining, so the text
			// does not depend on the enum set's iteration order.
			tv.setListOfSalesTypes(joinedStringFor(
					types.stream().map(x -> x.getLocalizedString()).sorted().collect(Collectors.toList()).iterator()));
		}

		if (isVoidOrPartlyCanceledOrder) // refers to full or partly canceled order
		{
			// Uses an empty string rather than null when there is no cancelation info, so the
			// voided items field is always set for cancelled variants.
			tv.setVoidedLineItems(canceledOrder != null ? canceledOrder.getSummaryOfCancelations() : "");
		}

		// Resolved by getStaffMemberName, which may return null for orders from the external sales
		// channel.
		tv.setStaffMemberName(getStaffMemberName(order));

		if (order.getTags().size() > 0)
		{
			tv.setTags(joinedStringFor(order.getTags().iterator()));
		}

		// Each reference can add at most one TextWithIcon, in the order the references are stored.
		// References with a null key are skipped. Only INCOME references whose display info
		// carries an invoice number, and credit memo references in either direction, produce
		// entries.
		for (Reference reference : order.getReferences())
		{
			ReferenceKey key = reference.getKey();
			if (key == null)
			{
				continue;
			}

			switch(key)
			{
				case INCOME:
				{
				    PDORef<?>  invoiceRef = reference.getRef();
	                // All three conditions are required: the referenced object exists, its display
	                // info is an income transaction, and it has a number. Otherwise the reference
	                // contributes nothing.
	                if (invoiceRef != null
	                		&& invoiceRef.getDisplayInfo() instanceof IncomeTransactionDisplayInfo
	                		&& ((IncomeTransactionDisplayInfo)invoiceRef.getDisplayInfo()).getNumber() != null)
	                {
	                	String invoiceStatus = I18N.translateWithParams(
	                			"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.invoice",
	                			I18N.asParameterMap("number", ((IncomeTransactionDisplayInfo)invoiceRef.getDisplayInfo()).getNumber()));
	                    // The icon name Invoice is the key the sales order template expects. The
	                    // reassignment template uses the lowercase form invoice instead.
	                    TextWithIcon legacyBillingStatus = new TextWithIcon("Invoice", invoiceStatus);
	                    tv.getReferences().push(legacyBillingStatus);
	                }
					break;
				}
					
				case CREDIT_MEMO_IN:
				case CREDIT_MEMO_OUT:
				{
					// Credit memos show the reference's own name, whatever its display info holds.
					tv.getReferences().push(new TextWithIcon("CreditMemo", nameFromDataObject(reference)));
					break;
				}
				

				default:
					break;
			}
		}

		DateTime updatedOn = order.getUpdatedOn();
		// Both timestamps are read up front so the last-saved text can fall back from the update
		// time to the creation time.
		DateTime createdOn = order.getCreatedOn(); // for TRANSIENT objects getUpdatedOn() may be empty
	
		// Picks the first of three texts: the update time if present, then the creation time when
		// the order is not TRANSIENT, and otherwise the never-saved text. A transient order that
		// has a createdOn value still reads as never saved.
		tv.setLastSavedInfo(updatedOn != null
				? I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.lastSaved.format",
						I18N.asParameterMap("timestamp", FormatHelper.formatShortDateTime(updatedOn)))
				: order.getObjectState() != ObjectState.TRANSIENT && createdOn != null ? I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.lastSaved.format",
						I18N.asParameterMap("timestamp", FormatHelper.formatShortDateTime(createdOn)))
						: I18N.translate(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.lastSaved.never"));

		if (isVoidOrPartlyCanceledOrder) // refers to full or partly canceled order
		{
			// These stay null when there is no cancelation info. In that case only the reason
			// stored on the order itself is shown, with no person and no date.
			DateTime cancelationDate = null;
			String cancelationBy = null;
			String cancelationReason = null;
			if (canceledOrder != null)
			{
				cancelationDate = canceledOrder.getLastCancelationDate();
				// After several cancelations, generic multiple texts replace a single person and
				// reason, while the date of the last cancelation is still shown.
				if (canceledOrder.getHasMultipleCancelations())
				{
					cancelationBy = I18N.translate(
							"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.voidBy.multiple");
					cancelationReason = I18N.translate(
							"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.voidReason.multiple");
				}
				else
				{
					LineItemCancelationReason reason = canceledOrder.getLastCancelationReason();
					cancelationBy = nameFromDataObject(canceledOrder.getLastCanceledBy());
					// A null reason leaves the reason field null rather than showing a placeholder
					// text.
					cancelationReason = reason != null ? reason.getLocalizedString() : null;
				}
				
			}
			else
			{
				LineItemCancelationReason cancelationReasonObj = order.getCancelationReason();
				cancelationReason = cancelationReasonObj != null ? cancelationReasonObj.getLocalizedString() : null;
			}

			tv.setVoidBy(cancelationBy);
			tv.setVoidReason(cancelationReason);
			// The void date is formatted with time, unlike the date-only order date.
			if (cancelationDate != null)
			{
				tv.setVoidDate(formatShortDateTime(cancelationDate));
			}
		}
		
		{
			// The badge from the shared sales helper is applied first, because the
			// partly-cancelled check below may overwrite all four badge fields.
			StatusBadgeConfig statusBadge = getProcessingStatusBadgeConfigForSales(order);
			tv.setBadgeValueText(statusBadge.text);
			tv.setBadgeContextText(statusBadge.context);
			tv.setBadgeDisplayMode(statusBadge.displayMode);
			tv.setBadgeStatusLevel(statusBadge.statusLevel);
		}
		
		if (isVoidOrPartlyCanceledOrder)
		{
			// A job already in CANCELLED status keeps the helper's badge. Any other status on a
			// cancelled variant gets a red, de-emphasised partly-cancelled badge with no context
			// text.
			JobStatusType orderStatusType = StatusHelper.toStatusType(order.getStatus());
			if (orderStatusType != JobStatusType.CANCELLED)
			{
				tv.setBadgeValueText(
						I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.partlyCancelled"));
				tv.setBadgeContextText(null);
				tv.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.DEEMPHASISED);
				tv.setBadgeStatusLevel(StatusLevel.RED);
			}
		}

		return tv;
	}

	/**
	 * Prefers the full name of the responsible contact. Failing that, it uses the name of the user
	 * who created the order, except for orders on the sales channel whose short name is
	 * saleschannel_externalsaleschannel, which yield null. An order with no sales channel counts
	 * as not external.
	 */
	private static String getStaffMemberName(Order order)
	{
		String staffMemberName = null;
		if (order.getResponsibleContact() != null)
		{
			Name name = order.getResponsibleContact().getName();
			if (name != null)
			{
				staffMemberName = name.getFullName();
			}
		}

		if (staffMemberName == null)
		{
			PDORef<SalesChannel> salesChannelRef = order.getSalesChannel();
			// A null sales channel short-circuits the check and takes the creator's name.
			if (salesChannelRef == null || !"saleschannel_externalsaleschannel".equals(salesChannelRef.getShortName()))
			{
				staffMemberName = nameFromDataObject(order.getCreatedByUserRep());
			}
		}
		return staffMemberName;
	}
	
	/**
	 * For a FULFILLED order this uses the paid amount. Otherwise it uses the handled amount,
	 * falling back to paid when handled is null. Zero results become null. Example: unfulfilled,
	 * handled 30.00 and paid 10.00 give 30.00, while the same order once fulfilled gives 10.00.
	 */
	private static final Money getPaidOrHandledAmount(Order order)
	{
		Money paidOrHandledAmount;
		if (FulfillmentStatusType.FULFILLED.equals(StatusHelper.toStatusType(order.getFulfillmentStatus())))
		{
			paidOrHandledAmount = order.getPaidAmount();
		}
		else
		{
			paidOrHandledAmount = order.getHandledAmount();
			if (paidOrHandledAmount == null)
			{
				paidOrHandledAmount = order.getPaidAmount();
			}
		}
		return Money.isNotZero(paidOrHandledAmount) ? paidOrHandledAmount : null;
	}

	/**
	 * Zero becomes null so callers can treat nothing paid the same way as no data.
	 */
	private static final Money getPaidAmount(Order order)
	{
		Money paidAmount = order.getPaidAmount();
		return Money.isNotZero(paidAmount) ? paidAmount : null;
	}

	/**
	 * Zero becomes null, so a zero total and a missing total look the same to the amount checks in
	 * the builders.
	 */
	private static final Money getTotalAmount(Order order)
	{
		Money totalAmount = order.getTotalAmount();
		return Money.isNotZero(totalAmount) ? totalAmount : null;
	}

	// ----------------------------------------------------------------------------------------
	// sales orders
	// ----------------------------------------------------------------------------------------

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrder(Order order, String templateVariant)
	{
		// Any variant starting with Canceled turns on the void fields. For example, template ID
		// SalesOrder_Canceled gives variant Canceled. Handled amounts are not used here, only
		// plain paid amounts.
		SalesOrderTemplateValue target = createSalesOrderTemplateValue(order, false, templateVariant.startsWith("Canceled"));
		target.setVariantID(templateVariant);
		
		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.SalesOrderTemplateValue.SalesOrder");
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderHeader(Order order, String templateVariant)
	{
		// Same value as the list form. Only the template key differs, so both forms always show
		// the same data for one order.
		SalesOrderTemplateValue target = createSalesOrderTemplateValue(order, false, templateVariant.startsWith("Canceled"));
		target.setVariantID(templateVariant);

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.SalesOrderTemplateValue.SalesOrderHeader");
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderSwitcher(Order order, boolean wasSearchedByTag)
	{
		// The switcher uses handled amounts and never the void fields.
		SalesOrderTemplateValue target = createSalesOrderTemplateValue(order, true, false);

		// Recomputed here because the builder keeps its amounts to itself. These drive only the
		// variant choice.
		Money paidAmount = getPaidOrHandledAmount(order);
		Money orderAmount = getTotalAmount(order);

		// The variant depends only on whether the handled amount equals the total under
		// CompareHelper. The flag only chooses between the ByTag and ByCustomer variant names.
		if (CompareHelper.strictOrLooseEquals(paidAmount, orderAmount, false))
		{
			target.setVariantID(wasSearchedByTag ? "OrderByTagPaid" : "OrderByCustomerPaid");
		}
		else
		{
			target.setVariantID(wasSearchedByTag ? "OrderByTagUnpaid" : "OrderByCustomerUnpaid");
		}

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.SalesOrderTemplateValue.SalesOrderSwitcher");
	}

	
	// ----------------------------------------------------------------------------------------
	// sales order narrow
	// ----------------------------------------------------------------------------------------

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderNarrow(Order order)
	{
		// Compact row: one customer name (for an organization, its name without a representative),
		// the date, the payment state, the sales type icons and the line item count.
		SalesOrderNarrowTemplateValue target = new SalesOrderNarrowTemplateValue();

		EntityRef entity = order.getEntity();
		boolean hasKnownCustomer = isRealCustomer(entity);

		if (hasKnownCustomer)
		{
			if ((entity instanceof IndividualEntityRef)) // customer without organization
			{
				target.setCustomerName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef)entity;
				target.setCustomerName(nameFromOrganizationName(organizationEntity.getOrganizationName()));
			}
		}

		target.setOrderDate(formatShortDateTimeNoTime(order.getOrderDate()));

		Money paidAmount = getPaidAmount(order);
		Money orderAmount = getTotalAmount(order);
		
		// Three-way variant: Paid when the amounts are equal under CompareHelper, PartlyUnpaid
		// when a non-zero amount is paid but not equal, otherwise Unpaid. Example: total 40 and
		// paid 15 give PartlyUnpaid, while paid null gives Unpaid.
		if (CompareHelper.strictOrLooseEquals(paidAmount, orderAmount, false))
		{
			target.setVariantID("Paid");
		}
		else if (Money.isNotZero(paidAmount))
		{
			target.setVariantID("PartlyUnpaid");
		}
		else
		{
			target.setVariantID("Unpaid");
		}

		// Computed after the variant, from the same zero-filtered amounts, so the shown amounts
		// and the variant agree.
		Money unpaidAmount = Money.subtractFrom(paidAmount, orderAmount);

		target.setPaidAmount(paidAmount);
		target.setUnpaidAmount(unpaidAmount);

		// Same transient fallback as the sales order builder: with no non-zero amount at all, the
		// raw total is put into the paid slot.
		if (orderAmount == null && paidAmount == null && unpaidAmount == null) // transient order (without line items): no display of paid amount either
		{
			target.setPaidAmount(order.getTotalAmount());
		}

		String n = order.getNumber();
		if (!StringHelper.isEmpty(n))
		{
			target.setOrderNumber(n);
		}

		DataEnumSet<SalesType> types = order.getSalesTypes();
		if (types != null)
		{
			// Each sales type is mapped to its icon through OrderTemplateConversionHelper and
			// collected into a Set, so sales types that share an icon contribute it only once.
			Collection<String> collectedSalesTypeIcons = types
				.stream()
				.map(OrderTemplateConversionHelper::getIconForSalesType)
				.sorted()
				.collect(Collectors.toSet());

			target.getListOfSalesTypeIcons().pushAll(collectedSalesTypeIcons);
		}

		// Prefers the stored item count. Otherwise it counts the comma-separated tokens in the
		// summary text. Example: a summary of two items separated by one comma gives 2.
		Long numberOfItems = order.getNumberOfItems();
		if (numberOfItems != null)
		{
			target.setNumberOfLineItems(numberOfItems);
		}
		else
		{
			String summaryString = order.getSummary();
			StringTokenizer tok = new StringTokenizer(summaryString, ",");
			target.setNumberOfLineItems(Long.valueOf(tok.countTokens()));
		}
		
		{
			// Only ON_HOLD sets a badge here: an orange badge in normal display mode. Other
			// statuses leave the badge fields unset.
			JobStatusType orderStatusType = StatusHelper.toStatusType(order.getStatus());
			
			if (JobStatusType.ON_HOLD == orderStatusType)
			{
				target.setBadgeValueText(
						I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.onHold"));
				target.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.NORMAL);
				target.setBadgeStatusLevel(StatusLevel.ORANGE);
			}
		}

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.orders.SalesOrderNarrowTemplateValue.SalesOrderNarrow");
	}


	// ----------------------------------------------------------------------------------------
	// sales order reassignment
	// ----------------------------------------------------------------------------------------

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderReassignment(Order order, boolean wasSearchedByTag)
	{
		// Same customer, amount and reference logic as the sales order builder with handled
		// amounts. It has no cancelation, address or badge fields, and it uses lowercase icon
		// names for references.
		SalesOrderReassignmentTemplateValue target = new SalesOrderReassignmentTemplateValue();

		EntityRef entity = order.getEntity();
		boolean hasKnownCustomer = isRealCustomer(entity);

		if (hasKnownCustomer)
		{
			if ((entity instanceof IndividualEntityRef)) // customer without organization
			{
				target.setCustomerName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) entity;
				DataList<OrganizationRepresentative> representatives = organizationEntity
						.getOrganizationRepresentatives();

				target.setCustomerCompanyName(nameFromOrganizationName(organizationEntity.getOrganizationName()));
				if (representatives != null && representatives.size() > 0)
				{
					target.setCustomerName(nameFromName(representatives.get(0).getName()));
				}
			}
		}

		target.setLineItems(order.getSummary());

		target.setOrderDateAndTime(formatShortDateTime(order.getOrderDate()));
		
		Money paidOrHandledAmount = getPaidOrHandledAmount(order);
		Money orderAmount = getTotalAmount(order);

		// The variant is chosen from handled amounts equal to the total under CompareHelper. The
		// flag selects the ByTag or ByCustomer name.
		if (CompareHelper.strictOrLooseEquals(paidOrHandledAmount, orderAmount, false))
		{
			target.setVariantID(wasSearchedByTag ? "OrderByTagPaid" : "OrderByCustomerPaid");
		}
		else
		{
			target.setVariantID(wasSearchedByTag ? "OrderByTagUnpaid" : "OrderByCustomerUnpaid");
		}

		Money unpaidAmount = Money.subtractFrom(paidOrHandledAmount, orderAmount);

		target.setPaidAmount(paidOrHandledAmount);
		target.setUnpaidAmount(unpaidAmount);

		// An exact match hides the unpaid amount, so a fully paid order shows only the paid
		// figure.
		if (paidOrHandledAmount != null && orderAmount != null && paidOrHandledAmount.strictEquals(orderAmount)) // paid: no display of unpaid amount
		{
			target.setUnpaidAmount(null);
		}
		if (orderAmount == null && paidOrHandledAmount == null && unpaidAmount == null) // transient order (without line items): no display of paid amount either
		{
			target.setPaidAmount(order.getTotalAmount());
		}


		String n = order.getNumber();
		if (!StringHelper.isEmpty(n))
		{
			target.setOrderNumber(n);
		}

		target.setStaffMemberName(getStaffMemberName(order));

		if (order.getTags().size() > 0)
		{
			target.setTags(joinedStringFor(order.getTags().iterator()));
		}
		
		// Same filtering as the sales order references: null keys are skipped, and only numbered
		// invoices and credit memos are added.
		for (Reference reference : order.getReferences())
		{
			ReferenceKey key = reference.getKey();
			if (key == null)
			{
				continue;
			}

			switch(key)
			{
				case INCOME:
	                PDORef<?> invoiceRef = reference.getRef();
	                if (invoiceRef != null
	                		&& invoiceRef.getDisplayInfo() instanceof IncomeTransactionDisplayInfo
	                		&& ((IncomeTransactionDisplayInfo)invoiceRef.getDisplayInfo()).getNumber() != null)
	                {
	                	String invoiceStatus = I18N.translateWithParams(
	                			"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderReassignmentTemplateValue.invoice",
	                			I18N.asParameterMap("number", ((IncomeTransactionDisplayInfo)invoiceRef.getDisplayInfo()).getNumber()));
	                    // Lowercase icon keys invoice and creditmemo are what the reassignment
	                    // template uses, unlike the capitalised keys in the sales order and return
	                    // values.
	                    TextWithIcon legacyBillingStatus = new TextWithIcon("invoice", invoiceStatus);
	                    target.getReferences().push(legacyBillingStatus);
	                }
					break;
					
				case CREDIT_MEMO_IN:
				case CREDIT_MEMO_OUT:
					target.getReferences().push(new TextWithIcon("creditmemo", nameFromDataObject(reference)));
					break;

				default:
					break;
			}
		}

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.orders.SalesOrderReassignmentTemplateValue.SalesOrderReassignment");
	}
	

	// ----------------------------------------------------------------------------------------
	// sales order multi source
	// ----------------------------------------------------------------------------------------

	public static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderMultiSource(Order order)
	{
		// The variant is always Generic for this template.
		SalesOrderMultiSourceTemplateValue target = new SalesOrderMultiSourceTemplateValue();
		target.setVariantID("Generic");

		target.setOrderDate(formatShortDateTimeNoTime(order.getOrderDate()));

		EntityRef entity = order.getEntity();
		boolean hasKnownCustomer = isRealCustomer(entity);

		if (hasKnownCustomer)
		{
			// An individual customer uses the entity's name. An organization with a representative
			// gets one translated string that combines both names. Without a representative, only
			// the organization name is used.
			if ((entity instanceof IndividualEntityRef)) // customer without organization
			{
				target.setCustomerName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) entity;
				DataList<OrganizationRepresentative> representatives = organizationEntity.getOrganizationRepresentatives();
				String organizationName = N4CoreHelper.nameFromOrganizationName(organizationEntity.getOrganizationName());

				if (representatives != null && representatives.size() > 0)
				{
					String opRepName = N4CoreHelper.nameFromName(representatives.get(0).getName());
					target.setCustomerName(I18N.translateWithParams(
							"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderMultiSourceTemplateValue.customer.organizationWithRepresentative",
							I18N.asParameterMap(
									"representative", opRepName,
									"organization", organizationName)));
				}
				else
				{
					target.setCustomerName(organizationName);
				}
			}
		}

		// Resources the order was recorded for come first, then the tags. All are turned into
		// names and de-duplicated in first-seen order, so a resource and a tag with the same name
		// appear once.
		java.util.Collection<String> allResEntityTagNames = 
				Stream.concat(order.getRecordedFor().stream(), order.getTags().stream())
					.map(N4CoreHelper::nameFromDataObject)
					.distinct()
					.collect(Collectors.toList());
		// Left unset when both lists are empty, so the template can hide the line.
		if (allResEntityTagNames.size() > 0)
		{
			target.setListOfTagsAndResources(joinedStringFor(allResEntityTagNames.iterator()));
		}

		// Uses the raw total rather than getTotalAmount, so a zero total still enters this block.
		// Only a null total skips it.
		Money orderAmount = order.getTotalAmount();
		if (orderAmount != null) // avoid zero amounts
		{
			// The handled amount is zero-filtered to null before it is passed, together with the
			// total, to subtractFrom, which yields the remaining amount.
			Money remainingAmount = Money.subtractFrom(getPaidOrHandledAmount(order), orderAmount);
			target.setRemainingAmount(remainingAmount);
			// The total is shown only when the remaining amount differs from it after rounding to
			// the currency's fraction digits. Example: total 12.00 and remaining 12.00 show only
			// the remaining amount, while remaining 5.00 shows both.
			if (!remainingAmount.hasEqualAmountRoundedToCurrencyFractionDigits(orderAmount))
			{
				target.setTotalAmount(orderAmount);
			}
		}

		OrderBillingStatus legacyBilledStatus = order.getBillingStatus();
		if (legacyBilledStatus != null)
		{
			// The status line counts unbilled line items, and also preliminary invoices when there
			// are any. Example: 2 preliminary invoices and 3 unbilled items pick the withInvoices
			// text, while 0 invoices pick the noInvoices text with only the item count.
			long unbilledItems = legacyBilledStatus.getUnbilledItems();
			long preliminaryInvoices = legacyBilledStatus.getPreliminaryInvoices();
			String info = preliminaryInvoices != 0
					? I18N.translateWithParams(
							"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderMultiSourceTemplateValue.statusInfo.withInvoices",
							I18N.asParameterMap(
									"invoiceCount", preliminaryInvoices,
									"lineItemCount", unbilledItems))
					: I18N.translateWithParams(
							"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderMultiSourceTemplateValue.statusInfo.noInvoices",
							I18N.asParameterMap("lineItemCount", unbilledItems));
			target.setStatusInfo(info);
		}
		
		String n = order.getNumber();
		if (!StringHelper.isEmpty(n))
		{
			target.setOrderNumber(n);
		}

		//this is the sales register (=deviceAccount)
		PDORef<DeviceAccount> deviceAccountRef = order.getDeviceAccount();
		// The sales register name is set only when the order has a device account reference.
		if (deviceAccountRef != null)
		{
			target.setSalesRegisterName(nameFromDataObject(deviceAccountRef));
		}

		target.setStaffMemberName(getStaffMemberName(order));

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.orders.SalesOrderMultiSourceTemplateValue.SalesOrderMultiSource");
	}
	
	
	// ----------------------------------------------------------------------------------------
	// sales returns
	// ----------------------------------------------------------------------------------------

	private static final SalesReturnTemplateValue createSalesReturnTemplateValue(Order order, String variant)
	{
		// Mirrors the sales order builder for returns. It uses plain paid amounts, takes the
		// return types from the line item types, and uses the variant only to decide how the
		// empty-amount case is shown.
		SalesReturnTemplateValue target = new SalesReturnTemplateValue();

		EntityRef entity = order.getEntity();
		boolean hasKnownCustomer = isRealCustomer(entity);

		if (hasKnownCustomer)
		{
			if ((entity instanceof IndividualEntityRef)) // customer without organization
			{
				target.setCustomerName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) entity;
				DataList<OrganizationRepresentative> representatives = organizationEntity
						.getOrganizationRepresentatives();

				target.setCustomerCompanyName(nameFromOrganizationName(organizationEntity.getOrganizationName()));
				if (representatives != null && representatives.size() > 0)
				{
					target.setCustomerName(nameFromName(representatives.get(0).getName()));
				}
			}
		}

		target.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));

		target.setSalesReturnDate(formatShortDateTimeNoTime(order.getOrderDate()));

		// Plain paid amount, never the handled amount, and both figures are zero-filtered to null.
		Money paidAmount = getPaidAmount(order);
		Money orderAmount = getTotalAmount(order);
		Money unpaidAmount = Money.subtractFrom(paidAmount, orderAmount);

		target.setPaidAmount(paidAmount);
		target.setUnpaidAmount(unpaidAmount);

		// have transitient cases interpreted as paid (and avoid zero amounts!)
		if (paidAmount != null && orderAmount != null && paidAmount.strictEquals(orderAmount)) // paid: no display of unpaid amount 
		{
			target.setUnpaidAmount(null);
		}
		if (orderAmount == null && paidAmount == null && unpaidAmount == null) // transient order (without line items): no display of paid amount either
		{
			// For a Draft variant with no non-zero amounts, the raw total goes into the unpaid
			// slot. Every other variant puts it into the paid slot.
			if ("Draft".equals(variant))
			{
				target.setUnpaidAmount(order.getTotalAmount());
			}
			else
			{
				target.setPaidAmount(order.getTotalAmount());
			}
		}

		String n = order.getNumber();
		if (!StringHelper.isEmpty(n))
		{
			target.setSalesReturnNumber(n);
		}

		// Same invoice address rule as sales orders: the stored snapshot, otherwise a placeholder
		// only for a known customer.
		OrderAddress invoiceAddress = order.getInvoiceAddress();
		if (invoiceAddress != null && invoiceAddress.getSnapshot() != null)
		{
			target.setInvoiceAddress(invoiceAddress.getSnapshot().getFullAddress());
		}
		else if (hasKnownCustomer)
		{
			target.setInvoiceAddress(I18N.translate(
					"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noInvoiceAddressSet"));
		}

		DataEnumSet<LineItemType> types = order.getLineItemTypes();
		if (types != null)
		{
			// Only CREDIT_REQUEST, REPAIR and REPLACEMENT map to text. Other line item types
			// become null and are filtered out. The texts are collected into a Set, so each return
			// type label appears at most once.
			target.setListOfReturnTypes(joinedStringFor(
					types.stream()
						.map(type -> {
							if (type == LineItemType.CREDIT_REQUEST)
							{
								return I18N.translate(
									"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.returnType.refundOrReturn");
							}
							else if (type == LineItemType.REPAIR)
							{
								return I18N.translate(
									"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.returnType.repair");
							}
							else if (type == LineItemType.REPLACEMENT)
							{
								return I18N.translate(
									"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.returnType.replace");
							}
							return null;})
						.filter(o -> Objects.nonNull(o))
						.sorted()
						.collect(Collectors.toSet())
						.iterator()));
		}

		target.setStaffMemberName(getStaffMemberName(order));

		// The return line items come from the same summary text that the sales order uses for its
		// line items.
		target.setReturnLineItems(order.getSummary());

		// Same reference handling as sales orders: numbered invoices get the Invoice icon, credit
		// memos get the CreditMemo icon, and everything else is ignored.
		for (Reference reference : order.getReferences())
		{
			ReferenceKey key = reference.getKey();
			if (key == null)
			{
				continue;
			}

			switch(key)
			{
				case INCOME:
	                PDORef<?> invoiceRef = reference.getRef();
	                if (invoiceRef != null
	                		&& invoiceRef.getDisplayInfo() instanceof IncomeTransactionDisplayInfo
	                		&& ((IncomeTransactionDisplayInfo)invoiceRef.getDisplayInfo()).getNumber() != null)
	                {
	                	String invoiceStatus = I18N.translateWithParams(
	                			"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.invoice",
	                			I18N.asParameterMap("number", ((IncomeTransactionDisplayInfo)invoiceRef.getDisplayInfo()).getNumber()));
	                    TextWithIcon legacyBillingStatus = new TextWithIcon("Invoice", invoiceStatus);
	                    target.getReferences().push(legacyBillingStatus);
	                }
					break;

				case CREDIT_MEMO_IN:
				case CREDIT_MEMO_OUT:
					target.getReferences().push(new TextWithIcon("CreditMemo", nameFromDataObject(reference)));
					break;

				default:
					break;
			}
		}

		DateTime updatedOn = order.getUpdatedOn();
		DateTime createdOn = order.getCreatedOn(); // for TRANSIENT objects getUpdatedOn() may be empty
		// Same three-step last-saved fallback as sales orders, using the sales return translation
		// keys.
		target.setLastSavedInfo(updatedOn != null
				? I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.lastSaved.format",
						I18N.asParameterMap("timestamp", FormatHelper.formatShortDateTime(updatedOn)))
				: order.getObjectState() != ObjectState.TRANSIENT && createdOn != null ? I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.lastSaved.format",
						I18N.asParameterMap("timestamp", FormatHelper.formatShortDateTime(createdOn)))
						: I18N.translate(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.lastSaved.never"));

		// Badge config
		{
			// Returns use the sales badge helper, not the purchasing one.
			StatusBadgeConfig statusBadge = getProcessingStatusBadgeConfigForSales(order);
			
			target.setBadgeValueText(statusBadge.text);
			target.setBadgeContextText(statusBadge.context);
			target.setBadgeDisplayMode(statusBadge.displayMode);
			target.setBadgeStatusLevel(statusBadge.statusLevel);
		}
				
		return target;
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesReturn(Order order, String variant)
	{
		// The variant reaches the builder, where it affects only the empty-amount case, and then
		// becomes the variant ID.
		SalesReturnTemplateValue target = createSalesReturnTemplateValue(order, variant);
		target.setVariantID(variant);

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.orders.SalesReturnTemplateValue.SalesReturn");
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesReturnHeader(Order order, String variant)
	{
		SalesReturnTemplateValue target = createSalesReturnTemplateValue(order, variant);
		target.setVariantID(variant);

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.orders.SalesReturnTemplateValue.SalesReturnHeader");
	}
	
	// ----------------------------------------------------------------------------------------
	// goods-out (on Order)
	// ----------------------------------------------------------------------------------------

	private static final GoodsOutTemplateValue createGoodsOutTemplateValue(Order order)
	{
		// Builds the goods-out value for either a pickup or a delivery. For any other goods-out
		// type it logs the order's target URI to standard error and returns null.
		GoodsOutTemplateValue target = new GoodsOutTemplateValue();
		
		// Starts from the order entity and can later be set to true by pickup details, which
		// controls both the fallback customer text and the pickup sales type text.
		boolean hasKnownCustomer = false;
		EntityRef entity = order.getEntity();
		hasKnownCustomer = isRealCustomer(entity);
		if (hasKnownCustomer)
		{
			if ((entity instanceof IndividualEntityRef)) // customer without organization
			{
				target.setCustomerName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) entity;
				target.setCustomerName(nameFromOrganizationName(organizationEntity.getOrganizationName()));
			}
		}

		target.setMerchantName(N4CoreHelper.nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
		
		target.setGoodsOutNumber(order.getNumber());

		// Zero-filtered total, which is stored at the end as the partial order amount.
		Money totalAmount = getTotalAmount(order);

		TimeSpan   deliveryTimeRange = null;
		Object     placeOrTime = null;

		GoodsOutType goodsOutType = order.getGoodsOutType();
		// The variant is decided first. A null or unknown type ends the method here, before any
		// further reads.
		if (goodsOutType == GoodsOutType.PICKUP)
		{
			target.setVariantID("GenericPickup");
		}
		else if (goodsOutType == GoodsOutType.DELIVERY)
		{
			target.setVariantID("GenericDelivery");
		}
		else // goodsOutType unspecified
		{
			System.err.println(String.format("Template-GoodsOut/GoodsOutHeader: Order %s has unexpected goods out type %s", order.getTargetURI().toString(), goodsOutType));
			return null;
		}

		if (goodsOutType == GoodsOutType.PICKUP)
		{
			// Pickup details override the customer name. A real collector supplies its individual
			// contact's name. A collector that is not real supplies its own name only when a
			// pickup time range exists. With no collector, a pickup contact that isRealCustomer
			// accepts supplies the name.
			GoodsPickup pickup = order.getPickup();
			if (pickup != null)
			{
				IndividualEntityRef collector = pickup.getCollector();
				ContactRef pickupContactRef = pickup.getPickupContact();

				if (collector != null)
				{
					if (isRealCustomer(collector))
					{
						target.setCustomerName(nameFromDataObject(collector.getIndividualContact()));
						hasKnownCustomer = true;
					}
					else if (pickup.getPickupTimeRange() != null)
					{
						target.setCustomerName(nameFromDataObject(collector));
						hasKnownCustomer = true;
					}
				}

				else if (pickupContactRef != null && isRealCustomer((PDORef<? extends ContactBase>) pickupContactRef.getContactObjRef()))
				{
					target.setCustomerName(nameFromDataObject(pickupContactRef));
					hasKnownCustomer = true;
				}
			}
			
			// The fallback text separates scheduled pickups, which have a time range, from ad hoc
			// ones.
			if (!hasKnownCustomer)
			{
				TimeSpan pickupTimeRange = pickup != null ? pickup.getPickupTimeRange() : null;

				if (pickupTimeRange != null)
				{
					target.setCustomerName(I18N.translate(
							"n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.customerNameFallback.pickup.scheduled"));
				}
				else
				{
					target.setCustomerName(I18N.translate(
							"n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.customerNameFallback.pickup.adhoc"));
				}
			}

			if (pickup != null)
			{
				Phone pager = (pickup.getCollector() != null) ? pickup.getCollector().getPager() : null;
				String pagerNumber = pager != null ? pager.getPhoneNumber() : null;
				String pickupCode = pickup.getPickupCode();

				// A pager number wins over a pickup code. A collector with a pager and an order
				// with a code show only the pager text.
				if (pagerNumber != null)
				{
					target.setPagerNumberOrPickupCode(I18N.translateWithParams(
							"n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.pagerNumber.format",
							I18N.asParameterMap("number", pagerNumber)));
				}
				else if (pickupCode != null)
				{
					target.setPagerNumberOrPickupCode(I18N.translateWithParams(
							"n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.pickupCode.format",
							I18N.asParameterMap("code", pickupCode)));
				}
			}

			// A known customer with neither a pager nor a code shows the pickup sales type text in
			// that slot. Anonymous pickups leave it unset.
			if (hasKnownCustomer)
			{
				if (target.getPagerNumberOrPickupCode() == null)
				{
					target.setPagerNumberOrPickupCode(
							I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.salesType.pickup"));
				}
			}
			
			Place pickupLocation = pickup != null ? pickup.getPickupLocation() : null;
			ServiceLocationAndArea serviceLocation = pickup != null ? pickup.getServiceLocation() : null;
			TimeSpan pickupTimeRange = pickup != null ? pickup.getPickupTimeRange() : null;

			// Falls back to the ad hoc text when there is no pickup time range.
			String timeString = pickupTimeRange != null
					? FormatHelper.formatShortTimeSpan(pickupTimeRange)
					: I18N.translate(
							"n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutInfo.pickup.adhoc");

			// The place prefers the explicit pickup location over the service location. With
			// neither, placeOrTime stays null and only the time text is shown.
			placeOrTime = pickupLocation != null
					? OrderTemplateConversionHelper.formatPlace(pickupLocation)
					: serviceLocation != null
							? N4TemplateConversionHelper.stringFromServiceLocationAndArea(serviceLocation) : null;

			if (placeOrTime != null && timeString != null)
			{
				target.setGoodsOutDetails(I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutInfo.pickup.format",
						I18N.asParameterMap("place", placeOrTime, "time", timeString)));
			}
			else
			{
				target.setGoodsOutDetails(timeString);
			}

		}
		else // goodsOutType = delivery
		{
			// The delivery address is resolved through getDeliveryAddress, which looks at the
			// delivery first and the order second.
			GoodsDelivery delivery = order.getDelivery();

			Address deliveryAddress = getDeliveryAddress(order);

			if (delivery != null)
			{
				deliveryTimeRange = delivery.getDeliveryTimeRange();
				// placeOrTime holds the time range here and serves as a presence flag in the
				// choice below.
				placeOrTime = deliveryTimeRange;
			}

			// Four outcomes: address and time combined through a format, address only, time only,
			// or the no-info text.
			target.setGoodsOutDetails(deliveryAddress != null && placeOrTime != null ?
					I18N.translateWithParams(
							"n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutInfo.delivery.format",
							I18N.asParameterMap("place", deliveryAddress.getFullAddress(), "time", FormatHelper.formatShortTimeSpan(deliveryTimeRange)))
					: deliveryAddress != null ? deliveryAddress.getFullAddress()
							: placeOrTime != null ? FormatHelper.formatShortTimeSpan(deliveryTimeRange)
							: I18N.translate(
									"n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutInfo.delivery.noInfo"));
		}

		// Assembly location names are joined in list order. A null or empty list leaves the field
		// unset.
		DataList<?> assemblyLocations = order.getAssemblyLocations();
		if (assemblyLocations != null && assemblyLocations.size() > 0)
		{
			target.setAssemblyLocationName(joinedStringFor(assemblyLocations.stream().map(N4CoreHelper::nameFromDataObject).collect(Collectors.toList()).iterator()));
		}

		// Same counting rule as the narrow sales order: the stored count, otherwise the
		// comma-separated tokens of the summary.
		Long numberOfItems = order.getNumberOfItems();
		if (numberOfItems != null)
		{
			target.setNumberOfLineItems(numberOfItems);
		}
		else
		{
			String summaryString = order.getSummary();
			StringTokenizer tok = new StringTokenizer(summaryString, ",");
			target.setNumberOfLineItems(Long.valueOf(tok.countTokens()));
		}
		
		{
			// Only ON_HOLD sets a badge, as in the narrow sales order.
			JobStatusType orderStatusType = StatusHelper.toStatusType(order.getStatus());
			if (JobStatusType.ON_HOLD == orderStatusType)
			{
				target.setBadgeValueText(
						I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.onHold"));
				target.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.NORMAL);
				target.setBadgeStatusLevel(StatusLevel.ORANGE);
			}
		}

		// Scans SALES_ORDER and SALES_RETURN references whose display info has both a number and a
		// date. Each match overwrites the text, so the last matching reference in list order wins.
		DataList<Reference> references = order.getReferences();
		TextWithIcon sourceInfo = new TextWithIcon();

		for (Reference refCurr : references)
		{
			ReferenceKey refCurrKey = refCurr.getKey();
			if ((refCurrKey == ReferenceKey.SALES_ORDER) || (refCurrKey == ReferenceKey.SALES_RETURN) )
			{
				DisplayInfo displayInfo = refCurr.getRef().getDisplayInfo();
				if (!(displayInfo instanceof OrderDisplayInfo))
				{
					continue;
				}

				OrderDisplayInfo orderDisplayInfo = (OrderDisplayInfo) displayInfo;
				String orderNumber = orderDisplayInfo.getNumber();
				DateTime orderDate = orderDisplayInfo.getOrderDate();

				// References missing either the number or the date are skipped, so they cannot
				// overwrite an earlier match.
				if ((orderNumber == null) || (orderDate == null))
				{
					continue;
				}

				// the last matching reference wins
				String sourceInfoText = I18N.translateWithParams(
						(refCurrKey == ReferenceKey.SALES_ORDER ?
						"n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.sourceInfo.order.format" : 
						"n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.sourceInfo.return.format"),
						I18N.asParameterMap("number", orderNumber, "date", formatShortDateTimeNoTime(orderDate)));
				sourceInfo.setText(sourceInfoText);
				sourceInfo.setIcon("order");
			}
		}
		// The icon doubles as a flag: it is set only on a match, so sourceInfo is attached only
		// when some reference qualified.
		if (sourceInfo.getIcon() != null)
		{
			target.setSourceInfo(sourceInfo);
		}

		target.setPartialOrderAmount(totalAmount);
		
		return target;
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsOut(Order order)
	{
		// GoodsOut and GoodsOutHeader differ only in the template key and share the same builder.
		GoodsOutTemplateValue goodsOutTemplateValue = createGoodsOutTemplateValue(order);

		return new N4TemplateValueWithTemplateID(goodsOutTemplateValue, "n4.ui.templates.deliveries.goodsout.GoodsOutTemplateValue.GoodsOut");
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsOutHeader(Order order)
	{
		GoodsOutTemplateValue goodsOutTemplateValue = createGoodsOutTemplateValue(order);

		return new N4TemplateValueWithTemplateID(goodsOutTemplateValue, "n4.ui.templates.deliveries.goodsout.GoodsOutTemplateValue.GoodsOutHeader");
	}

	// ----------------------------------------------------------------------------------------
	// goods-in (on Order)
	// ----------------------------------------------------------------------------------------

	private static final GoodsInTemplateValue createGoodsInTemplateValue(Order goodsIn)
	{
		// The goods-in view uses the purchasing badge and shows where the goods arrive and which
		// parent document they came from.
		GoodsInTemplateValue target = new GoodsInTemplateValue();

		target.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
		target.setGoodsInNumber(goodsIn.getNumber());
		target.setLineItems(goodsIn.getSummary());

		// Without a delivery address, the name of the destination storage location is used. If
		// that is null too, the field stays unset.
		Address deliveryAddress = getDeliveryAddress(goodsIn);
		if (deliveryAddress != null)
		{
			target.setDeliveryAddress(deliveryAddress.getFullAddress());
		}
		else // may deliver *to* a storage location of the merchant, e.g. goods returned to inventory
		{
			String deliverToStorageLocation = nameFromDataObject(goodsIn.getDestinationStorageLocation());
			if (deliverToStorageLocation != null)
			{
				target.setDeliveryAddress(deliverToStorageLocation);
			}
		}

		GoodsDelivery delivery = goodsIn.getDelivery();
		if (delivery != null)
		{
			TimeSpan deliveryTimeRange = delivery.getDeliveryTimeRange();
			if (deliveryTimeRange != null)
			{
				// Only the delivery time range is shown as the delivery date. Without a delivery
				// or a range, the field stays unset.
				target.setDeliveryDate(FormatHelper.formatShortTimeSpan(deliveryTimeRange));
			}
		}

		{
			// The badge comes from the purchasing helper, unlike the sales-side builders.
			StatusBadgeConfig statusBadge = getProcessingStatusBadgeConfigForPurchasing(goodsIn);
			
			target.setBadgeValueText(statusBadge.text);
			target.setBadgeContextText(statusBadge.context);
			target.setBadgeDisplayMode(statusBadge.displayMode);
			target.setBadgeStatusLevel(statusBadge.statusLevel);
		}
		
		// add icon for original source
		Reference parentRef = goodsIn.getReferences().stream()
				.filter(goodsInRef -> (goodsInRef.getKey() == ReferenceKey.SALES_RETURN) || (goodsInRef.getKey() == ReferenceKey.PURCHASE_ORDER) || (goodsInRef.getKey() == ReferenceKey.INVENTORY_SHIPMENT_IN))
				.findFirst()
				.orElse(null);
		// parentRef is the first reference in list order that is a sales return, a purchase order
		// or an inventory shipment in. Later matches are ignored.
		if (parentRef != null)
		{
			// The stored label is preferred over the referenced object's name. When both are null,
			// no parent info is set at all.
			String parentRefName = parentRef.getLabel();
			if (parentRefName == null)
			{
				parentRefName = nameFromDataObject(parentRef.getRef());
			}
			if (parentRefName != null)
			{
                TextWithIcon      parentType = new TextWithIcon();
                TextPairWithIcon  parentInfoAndDate = new TextPairWithIcon();

                parentInfoAndDate.setLeft(parentRefName);
                ReferenceKey parentRefKey = parentRef.getKey();
                // The else branch covers INVENTORY_SHIPMENT_IN, the only other key the filter lets
                // through.
                if (parentRefKey == ReferenceKey.SALES_RETURN)
                {
                	parentType.setIcon("salesreturn");
                	parentType.setText(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue.parentType.salesReturn"));
                	parentInfoAndDate.setIcon("salesreturn");
                }
                else if (parentRefKey == ReferenceKey.PURCHASE_ORDER)
                {
                	parentType.setIcon("purchaseorder");
                	parentType.setText(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue.parentType.purchaseOrder"));
                	parentInfoAndDate.setIcon("purchaseorder");
                }
                else // INVENTORY_SHIPMENT_IN
                {
                	parentType.setIcon("inventorytransfers");
                	parentType.setText(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsin_GoodsInTemplateValue.parentType.inventoryTransfer"));
                	parentInfoAndDate.setIcon("inventorytransfers");
                }

                // The date is added only when the parent's display info is order display info with
                // an order date. Otherwise only the name is shown.
                PDORef<?> parentRefObj = parentRef.getRef();
                if (parentRefObj != null)
                {
                    DisplayInfo displayInfo = parentRefObj.getDisplayInfo();
                    if (displayInfo instanceof OrderDisplayInfo)
                    {
                    	DateTime parentRefDate = ((OrderDisplayInfo)(displayInfo)).getOrderDate();
                    	if (parentRefDate != null)
                    	{
                    		parentInfoAndDate.setRight(formatShortDateTimeNoTime(parentRefDate));
                    	}
                    }
                }
                target.setParentType(parentType);
                target.setParentInfoAndDate(parentInfoAndDate);
			}
		}
		

		return target;
	}

	/**
	 * Whenever a delivery exists, its address is used, even when that address is null. Only
	 * without a delivery does the order's own delivery address apply. Returns the stored snapshot,
	 * or null.
	 */
	private static Address getDeliveryAddress(Order order)
	{
		GoodsDelivery delivery = order.getDelivery();
		OrderAddress orderAddress = delivery != null ? delivery.getDeliveryAddress()
				: order.getDeliveryAddress();
		return orderAddress != null ? orderAddress.getSnapshot() : null;
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsIn(Order goodsIn)
	{
		GoodsInTemplateValue goodsInTemplateValue = createGoodsInTemplateValue(goodsIn);

		return new N4TemplateValueWithTemplateID(goodsInTemplateValue, "n4.ui.templates.deliveries.goodsin.GoodsInTemplateValue.GoodsIn");
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsInHeader(Order goodsIn)
	{
		GoodsInTemplateValue goodsInTemplateValue = createGoodsInTemplateValue(goodsIn);

		return new N4TemplateValueWithTemplateID(goodsInTemplateValue, "n4.ui.templates.deliveries.goodsin.GoodsInTemplateValue.GoodsInHeader");
	}

	// ----------------------------------------------------------------------------------------
	// order switcher ready for pickup (on Order)
	// ----------------------------------------------------------------------------------------
	
	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateOrderSwitcherReadyForPickup(Order order)
	{
		// Ready-for-pickup row: number, items, total, device, channel and staff, plus the pickup
		// person, the pager or code, the pickup time and the source sales order.
		OrderSwitcherReadyForPickupTemplateValue target = new OrderSwitcherReadyForPickupTemplateValue();

		target.setGoodsOutNumber(order.getNumber());
		target.setLineItems(order.getSummary());
		target.setTotalAmount(order.getTotalAmount());
		target.setDeviceName(nameFromDataObject(order.getDeviceAccount()));
		target.setSalesChannelName(nameFromDataObject(order.getSalesChannel()));
		target.setStaffMemberName(getStaffMemberName(order));

		GoodsPickup pickup = order.getPickup();
		EntityRef entity = order.getEntity();
		
		boolean hasKnownCustomer = isRealCustomer(entity);

		if (hasKnownCustomer)
		{
			if ((entity instanceof IndividualEntityRef)) // customer without organization
			{
				target.setCustomerName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				target.setCustomerName(nameFromOrganizationName(((OrganizationalEntityRef)entity).getOrganizationName()));
			}
		}
		// Same pickup overrides as the goods-out builder, but an anonymous customer gets no
		// fallback text here.
		if (pickup != null)
		{
			IndividualEntityRef collector = pickup.getCollector();
			ContactRef pickupContactRef = pickup.getPickupContact();

			if (collector != null)
			{
				if (isRealCustomer(collector))
				{
					target.setCustomerName(nameFromDataObject(collector.getIndividualContact()));
				}
				else if (pickup.getPickupTimeRange() != null)
				{
					target.setCustomerName(nameFromDataObject(collector));
				}
			}
			else if (pickupContactRef != null && isRealCustomer((PDORef<? extends ContactBase>) pickupContactRef.getContactObjRef()))
			{
				target.setCustomerName(nameFromDataObject(pickupContactRef));
			}			
		}
		// A pager number wins over a pickup code. With neither, the field stays unset.
		if (pickup != null)
		{
			Phone pager = (pickup.getCollector() != null) ? pickup.getCollector().getPager() : null;
			String pagerNumber = pager != null ? pager.getPhoneNumber() : null;
			String pickupCode = pickup.getPickupCode();
			if (pagerNumber != null)
			{
				target.setPagerNumberOrPickupCode(I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_OrderSwitcherReadyForPickupTemplateValue.pagerNumber.format",
						I18N.asParameterMap("number", pagerNumber)));
			}
			else if (pickupCode != null)
			{
				target.setPagerNumberOrPickupCode(I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_OrderSwitcherReadyForPickupTemplateValue.pickupCode.format",
						I18N.asParameterMap("code", pickupCode)));
			}
		}

		TimeSpan pickupTimeRange = pickup != null ? pickup.getPickupTimeRange() : null;
		
		// Shows the formatted pickup range, or the ad hoc text when no range exists.
		target.setPickupTime(pickupTimeRange != null
				? I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_OrderSwitcherReadyForPickupTemplateValue.pickupTimeRange.generic",
						I18N.asParameterMap("timeRange", FormatHelper.formatShortTimeSpan(pickupTimeRange)))
				: I18N.translate(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_OrderSwitcherReadyForPickupTemplateValue.pickup.adhoc"));

		// Every SALES_ORDER reference with order display info overwrites the number, so the last
		// one wins. The date is set only when present, so a later reference without a date keeps
		// an earlier reference's date.
		for (Reference reference : order.getReferences())
		{
			if (reference.getKey() == ReferenceKey.SALES_ORDER)
			{
				DisplayInfo displayInfo = reference.getRef().getDisplayInfo();
				if (displayInfo instanceof OrderDisplayInfo)
				{
					OrderDisplayInfo orderDisplayInfo = (OrderDisplayInfo) displayInfo;
					String salesOrderNumber = orderDisplayInfo.getNumber();
					DateTime salesOrderDate = orderDisplayInfo.getOrderDate();
					target.setSalesOrderNumber(salesOrderNumber);
					if (salesOrderDate != null)
					{
						target.setSalesOrderDateAndTime(formatShortDateTime(salesOrderDate));
					}
				}
			}
		}
		
		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.orders.OrderSwitcherReadyForPickupTemplateValue.OrderSwitcherReadyForPickup");
	}

	
	// ----------------------------------------------------------------------------------------
	// sales offer
	// ----------------------------------------------------------------------------------------

	private static SalesOfferTemplateValue createSalesOfferTemplateValue(Order order, String variant)
	{
		// Also serves non-sales order types through the generic header, which routes several types
		// here with variant Generic.
		boolean hasKnownCustomer = false;

		SalesOfferTemplateValue target = new SalesOfferTemplateValue();

		EntityRef entity = order.getEntity();
		hasKnownCustomer = isRealCustomer(entity);
		if (hasKnownCustomer)
		{
			if ((entity instanceof IndividualEntityRef)) // customer without organization
			{
				target.setCustomerName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) entity;
				DataList<OrganizationRepresentative> representatives = organizationEntity.getOrganizationRepresentatives();

				target.setCustomerCompanyName(
						nameFromOrganizationName(organizationEntity.getOrganizationName()));
				if (representatives != null && representatives.size() > 0)
				{
					target.setCustomerName(nameFromName(representatives.get(0).getName()));
		        }
		    }
		}
		
		// Unlike the other builders, this one sets the variant itself, so both offer wrappers just
		// add the template key.
		target.setVariantID(variant);
		target.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));

		target.setLineItems(order.getSummary());
		target.setSalesChannelName(nameFromDataObject(order.getSalesChannel()));

		// The offer date comes from the creation date, not the order date.
		target.setOfferDate(formatShortDateTimeNoTime(order.getCreatedOn()));

		Money orderAmount = getTotalAmount(order);
		target.setAmount(orderAmount);
		

		String n = order.getNumber();
		if (!StringHelper.isEmpty(n))
		{
			target.setOfferNumber(n);
		}

		// For purchase types the recipient address fills the invoice address slot first. The
		// invoice step below replaces it whenever the order has an invoice snapshot or
		// isRealCustomer accepted the entity.
		if (   (order.getType() == OrderType.PURCHASE_CREDIT_MEMO)
			|| (order.getType() == OrderType.PURCHASE_ESTIMATE)
			|| (order.getType() == OrderType.PURCHASE_ORDER) )
		{
			OrderAddress receipientAddress = order.getRecipientAddress();
			if (receipientAddress != null && receipientAddress.getSnapshot() != null)
			{
				target.setInvoiceAddress(receipientAddress.getSnapshot().getFullAddress());
			}
			else if (hasKnownCustomer)
			{
				target.setInvoiceAddress(I18N.translate(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.noRecipientAddressSet"));
			}
		}

		OrderAddress invoiceAddress = order.getInvoiceAddress();
		if (invoiceAddress != null && invoiceAddress.getSnapshot() != null)
		{
			target.setInvoiceAddress(invoiceAddress.getSnapshot().getFullAddress());
		}
		else if (hasKnownCustomer)
		{
			target.setInvoiceAddress(I18N.translate(
					"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noInvoiceAddressSet"));
		}

		DataEnumSet<SalesType> types = order.getSalesTypes();
		if (types != null)
		{
			target.setListOfSalesTypes(joinedStringFor(
					types.stream().map(x -> x.getLocalizedString()).sorted().collect(Collectors.toList()).iterator()));
		}

		target.setStaffMemberName(getStaffMemberName(order));		

		// Validity info always becomes the first entry of the list, followed by references to
		// sales orders.
		DateTime dueDate = order.getDueDate();
		TextWithIcon validityInfo = new TextWithIcon("calendar", null);
		if (dueDate == null)
		{
			validityInfo.setText(
					I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.validUntilUnknown"));
		}
		else
		{
			// The offer is valid while now is strictly before the due date, compared as full
			// date-times even though only the date is displayed.
			boolean isOfferValid = new DateTime().compareTo(dueDate) < 0;
			if (isOfferValid)
			{
				validityInfo.setText(I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.validUntil",
						I18N.asParameterMap("date", FormatHelper.formatShortDateTimeNoTime(dueDate))));
			}
			else
			{
				validityInfo.setText(I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.expiredOn",
						I18N.asParameterMap("date", FormatHelper.formatShortDateTimeNoTime(dueDate))));
			}
		}
		target.getValidityInfoAndReferences().push(validityInfo);

		// Each SALES_ORDER reference with an order number adds one order entry after the validity
		// info.
		for (Reference reference : order.getReferences())
		{
			if (reference.getKey() == ReferenceKey.SALES_ORDER)
			{
				DisplayInfo orderDisplayInfo = reference.getRef().getDisplayInfo();
				if (orderDisplayInfo instanceof OrderDisplayInfo)
				{
					String orderNumber = ((OrderDisplayInfo) orderDisplayInfo).getNumber();
					if (orderNumber != null)
					{
						String orderText = I18N.translateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.order.format",
								I18N.asParameterMap("number", orderNumber));

						TextWithIcon orderRef = new TextWithIcon("order", orderText);
						target.getValidityInfoAndReferences().push(orderRef);
					}
				}
			}
		}

		DateTime updatedOn = order.getUpdatedOn();
		DateTime createdOn = order.getCreatedOn(); // for TRANSIENT objects getUpdatedOn() may be empty
		target.setLastSavedInfo(updatedOn != null
				? I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.lastSaved.format",
						I18N.asParameterMap("timestamp", FormatHelper.formatShortDateTime(updatedOn)))
				: order.getObjectState() != ObjectState.TRANSIENT && createdOn != null ? I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.lastSaved.format",
						I18N.asParameterMap("timestamp", FormatHelper.formatShortDateTime(createdOn)))
						: I18N.translate(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.lastSaved.never"));

		{
			StatusBadgeConfig statusBadge = getProcessingStatusBadgeConfigForSales(order);
			
			target.setBadgeValueText(statusBadge.text);
			target.setBadgeContextText(statusBadge.context);
			target.setBadgeDisplayMode(statusBadge.displayMode);
			target.setBadgeStatusLevel(statusBadge.statusLevel);
		}

		return target;
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOffer(Order order, String variant)
	{
		SalesOfferTemplateValue target = createSalesOfferTemplateValue(order, variant);

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.SalesOfferTemplateValue.SalesOffer");
	}

	
	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOfferHeader(Order order, String variant)
	{
		SalesOfferTemplateValue target = createSalesOfferTemplateValue(order, variant);

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.SalesOfferTemplateValue.SalesOfferHeader");
	}


	// ----------------------------------------------------------------------------------------
	// sales credit memo
	// ----------------------------------------------------------------------------------------

	private static final String getTextForRefundPayment(IDORef<PaymentTransaction, PaymentItem> paymentItemRef)
	{
		// Text for one refund: the translation key suffix is refund. followed by the payment
		// method name lower-cased with Locale.ROOT, or refund.generic when there is no method.
		// Returns null when the display info is not a payment transaction or has no transaction
		// date, and the caller filters those out.
		DisplayInfo displayInfo = paymentItemRef.getBaseDisplayInfo();
		if (displayInfo instanceof PaymentTransactionDisplayInfo)
		{
			PaymentTransactionDisplayInfo paymentTxDisplayInfo = (PaymentTransactionDisplayInfo) displayInfo;

			if (paymentTxDisplayInfo != null)
			{
				PaymentMethod method = paymentTxDisplayInfo.getPaymentMethod();
				DateTime transactionDate = paymentTxDisplayInfo.getTransactionDate();

				if (transactionDate != null)
				{
					// Locale.ROOT keeps the key independent of the default locale, so a method
					// named ABC always becomes refund.abc.
					String key = method != null ? "refund." + method.name().toLowerCase(Locale.ROOT) : "refund.generic";
					
					return I18N.translateWithParams(
									"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue." + key,
									I18N.asParameterMap("when", formatShortDateTime(transactionDate)));
				}
			}
		}

		return null;
	}

	private static final SalesCreditMemoTemplateValue createSalesCreditMemoTemplateValue(Order order)
	{
		// Credit memo value: customer, invoice number, amounts shown negated, and a variant plus
		// refund text derived from how much has been refunded.
		SalesCreditMemoTemplateValue target = new SalesCreditMemoTemplateValue();

		EntityRef entity = order.getEntity();
		boolean hasKnownCustomer = isRealCustomer(entity);

		if (hasKnownCustomer)
		{
			if (entity instanceof IndividualEntityRef) // customer without organization
			{
				target.setCustomerName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) entity;
				DataList<OrganizationRepresentative> representatives = organizationEntity
						.getOrganizationRepresentatives();

				target.setCustomerCompanyName(nameFromOrganizationName(organizationEntity.getOrganizationName()));
				if (representatives != null && representatives.size() > 0)
				{
					target.setCustomerName(nameFromName(representatives.get(0).getName()));
				}
			}
		}

		target.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));

		target.setLineItems(order.getSummary());

		target.setCreditMemoNumber(order.getNumber());
		target.setCreditMemoDate(formatShortDateTimeNoTime(order.getCreatedOn()));

		OrderAddress invoiceAddress = order.getInvoiceAddress();
		if (invoiceAddress != null && invoiceAddress.getSnapshot() != null)
		{
			target.setInvoiceAddress(invoiceAddress.getSnapshot().getFullAddress());
		}
		else if (hasKnownCustomer)
		{
			target.setInvoiceAddress(
					I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noInvoiceAddressSet"));
		}

		// The first INCOME reference whose display info is an income transaction sets the invoice
		// number, and the loop stops there.
		for (Reference reference : order.getReferences())
		{
			if (reference.getKey() != ReferenceKey.INCOME)
			{
				continue;
			}
			PDORef<?> invoiceRef = reference.getRef();
			if (invoiceRef != null)
			{
                DisplayInfo displayInfo = invoiceRef.getDisplayInfo();
                if (displayInfo instanceof IncomeTransactionDisplayInfo)
                {
                	target.setInvoiceNumber(((IncomeTransactionDisplayInfo)displayInfo).getNumber());
                	break;
                }
			}
		}

		target.setStaffMemberName(getStaffMemberName(order));


		// orderAmount and paidAmount are zero-filtered to null, while unpaidAmount is read raw
		// from the order.
		Money orderAmount = getTotalAmount(order);
		Money paidAmount = getPaidAmount(order);
		Money unpaidAmount = order.getUnpaidAmount();

		// An empty list stands in when there is no payment data, so the stream below can run
		// unconditionally.
		DataList<IDORef<PaymentTransaction, PaymentItem>> payments = order.getPaymentData() == null
				? new DataList<IDORef<PaymentTransaction, PaymentItem>>() : order.getPaymentData().getPayments();
		
		// When something is unpaid, the variant is NotRefunded if the unpaid amount equals the
		// total under the loose compare, otherwise NotRefundedPartlyPaid. Both get the
		// not-refunded-yet text. Example: total 30 and unpaid 30 give NotRefunded, while unpaid 10
		// gives NotRefundedPartlyPaid.
		if (Money.isNotZero(unpaidAmount))
		{
			if (CompareHelper.strictOrLooseEquals(orderAmount, unpaidAmount, true))
			{
				target.setVariantID("NotRefunded");
				target.setRefundInfo(
						I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.notRefundedYet"));
			}
			else
			{
				target.setVariantID("NotRefundedPartlyPaid");
				target.setRefundInfo(
						I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.notRefundedYet"));
			}
		}
		else if (Money.isNotZero(paidAmount))
		{
			if (orderAmount.strictEquals(paidAmount))
			{
				target.setVariantID("RefundedOrNoRefund");
			}
			else
			{
				target.setVariantID("RefundedOrNoRefundPartlyPaid");
			}
		}
		else if (Money.isNotZero(orderAmount))
		{
			target.setVariantID("RefundedOrNoRefundPartlyPaid");
			target.setRefundInfo(
					I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noRefund"));
		}
		else
		{
			target.setVariantID("RefundedOrNoRefund");
			target.setRefundInfo(
					I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesCreditMemoTemplateValue.noRefund"));
		}

		// Paid and unpaid amounts are negated for display, while the invoice amount keeps its
		// sign.
		target.setInvoiceAmount(orderAmount);
		target.setUnpaidAmount(unpaidAmount != null ? unpaidAmount.negate() : null);
		target.setPaidAmount(paidAmount != null ? paidAmount.negate() : null);

		// Only the paid branch leaves refundInfo null, so only then is it filled with the refund
		// texts of the payments, joined by the dot separator.
		if (target.getRefundInfo() == null)
		{
			// add payment info (= list of refunded payments with method and date)
			target.setRefundInfo(joinedStringFor(payments.stream().
					map(paymentItemRef -> getTextForRefundPayment(paymentItemRef)).
					filter(o -> Objects.nonNull(o)).
					collect(Collectors.toList()).
					iterator(),
					I18N.translate("n4.ui.templates.content.join.dotSeparator"),
					null));
		}
		
		return target;
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesCreditMemo(Order order)
	{
		SalesCreditMemoTemplateValue target = createSalesCreditMemoTemplateValue(order);
		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.SalesCreditMemoTemplateValue.SalesCreditMemo");
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesCreditMemoHeader(Order order)
	{
		SalesCreditMemoTemplateValue target = createSalesCreditMemoTemplateValue(order);
		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.SalesCreditMemoTemplateValue.SalesCreditMemoHeader");
	}

	
	// ----------------------------------------------------------------------------------------
	// purchase orders
	// ----------------------------------------------------------------------------------------

	private static final PurchaseOrderTemplateValue createPurchaseOrderTemplateValue(Order order)
	{
		// Purchase order value. Supplier naming differs from the other purchase builders: the
		// organization name goes into supplierName and the first representative goes into
		// supplierRepresentativeName.
		PurchaseOrderTemplateValue target = new PurchaseOrderTemplateValue();

		EntityRef entity = order.getEntity();
		boolean hasKnownSupplier = isRealSupplier(entity);

		if (hasKnownSupplier)
		{
			if (entity instanceof IndividualEntityRef) // supplier without organization
			{
				target.setSupplierName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) entity;
				DataList<OrganizationRepresentative> representatives = organizationEntity
						.getOrganizationRepresentatives();

				target.setSupplierName(nameFromOrganizationName(organizationEntity.getOrganizationName()));
				if (representatives != null && representatives.size() > 0)
				{
					target.setSupplierRepresentativeName(nameFromName(representatives.get(0).getName()));
				}
			}
		}

		target.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
		target.setLineItems(order.getSummary());

		// Shows the net amount, not the total. A null or zero net amount leaves the field unset.
		Money subtotal = order.getNetAmount();
		if (Money.isNotZero(subtotal))
		{
			target.setPoAmount(subtotal);
		}

		String n = order.getNumber();
		if (!StringHelper.isEmpty(n))
		{
			target.setPoNumber(n);
		}
		
		DateTime orderDate = order.getOrderDate();
		if (orderDate != null)
		{
			target.setPoDate(formatShortDateTimeNoTime(orderDate));
		}

		DateTime updatedOn = order.getUpdatedOn();
		DateTime createdOn = order.getCreatedOn(); // for TRANSIENT objects getUpdatedOn() may be empty
					// Same three-step last-saved fallback as the sales builders, using the
					// purchase order translation keys.
					target.setLastSavedInfo(updatedOn != null
				? I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.lastSaved.format",
						I18N.asParameterMap("timestamp", FormatHelper.formatShortDateTime(updatedOn)))
				: order.getObjectState() != ObjectState.TRANSIENT && createdOn != null ? I18N.translateWithParams(
						"n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.lastSaved.format",
						I18N.asParameterMap("timestamp", FormatHelper.formatShortDateTime(createdOn)))
						: I18N.translate(
								"n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.lastSaved.never"));

		DateTime dueDate = order.getDueDate();
		if (dueDate != null)
		{
			// The due date is displayed as the delivery date.
			target.setDeliveryDate(formatShortDateTimeNoTime(dueDate));
		}
		
		// The supplier address is the order's recipient address. The placeholder appears only when
		// isRealSupplier accepted the entity.
		OrderAddress recipientAddress = order.getRecipientAddress();
		if (recipientAddress != null && recipientAddress.getSnapshot() != null)
		{
			target.setSupplierAddress(recipientAddress.getSnapshot().getFullAddress());
		}
		else if (hasKnownSupplier)
		{
			target.setSupplierAddress(I18N.translate(
					"n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noSupplierAddressSet"));
		}
		
		OrderAddress deliveryAddress = order.getDeliveryAddress();
		if (deliveryAddress != null && deliveryAddress.getSnapshot() != null)
		{
			target.setDeliveryAddress(deliveryAddress.getSnapshot().getFullAddress());
		}

		{
			StatusBadgeConfig statusBadge = getProcessingStatusBadgeConfigForPurchasing(order);
			
			target.setBadgeValueText(statusBadge.text);
			target.setBadgeContextText(statusBadge.context);
			target.setBadgeDisplayMode(statusBadge.displayMode);
			target.setBadgeStatusLevel(statusBadge.statusLevel);
		}
				
		{
			// The purchaser is the responsible contact's full name, or else the creating user's
			// name. Unlike getStaffMemberName, there is no exception for the external sales
			// channel.
			String name = null;

			if (order.getResponsibleContact() != null)
			{
				Name contactName = order.getResponsibleContact().getName();
				if (contactName != null)
				{
					name = contactName.getFullName();
				}
			}
			target.setPurchaserName(name != null ? name : N4CoreHelper.nameFromDataObject(order.getCreatedByUserRep()));
		}

		// The first PURCHASE_RFP reference supplies the referenced RFQ number, and the loop stops
		// there.
		for (Reference reference : order.getReferences())
		{
			if (reference.getKey() == ReferenceKey.PURCHASE_RFP)
			{
				target.setReferencedRFQNumber(nameFromDataObject(reference));
				break;
			}
		}

		return target;
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseOrder(Order order, String templateVariant)
	{
		PurchaseOrderTemplateValue target = createPurchaseOrderTemplateValue(order);
		target.setVariantID(templateVariant);

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue.PurchaseOrder");
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseOrderHeader(Order order, String templateVariant)
	{
		PurchaseOrderTemplateValue target = createPurchaseOrderTemplateValue(order);
		target.setVariantID(templateVariant);

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue.PurchaseOrderHeader");
	}

	
	// ----------------------------------------------------------------------------------------
	// purchase return
	// ----------------------------------------------------------------------------------------

	private static final PurchaseReturnTemplateValue createPurchaseReturnTemplateValue(Order order)
	{
		// Purchase return value. For an organization, supplierCompanyName holds the organization
		// and supplierName holds the first representative, the reverse layout of the purchase
		// order builder.
		PurchaseReturnTemplateValue target = new PurchaseReturnTemplateValue();

		EntityRef entity = order.getEntity();
		boolean hasKnownSupplier = isRealSupplier(entity);

		if (hasKnownSupplier)
		{
			if (entity instanceof IndividualEntityRef) // supplier without organization
			{
				target.setSupplierName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) entity;
				DataList<OrganizationRepresentative> representatives = organizationEntity
						.getOrganizationRepresentatives();

				target.setSupplierCompanyName(nameFromOrganizationName(organizationEntity.getOrganizationName()));
				if (representatives != null && representatives.size() > 0)
				{
					target.setSupplierName(nameFromName(representatives.get(0).getName()));
				}
			}
		}

		target.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));

		target.setLineItems(order.getSummary());

		Money orderAmount = getTotalAmount(order);
		// The primary value defaults to the formatted zero-filtered total, or the null-money text
		// when there is no non-zero total. A single repair or replacement may replace it with a
		// date below.
		String primaryValueContent = orderAmount == null ? I18N.translate("n4.stdlib.defaultstringrepresentations.nullMoney")
				: FormatHelper.formatMoney(orderAmount);
		
		{
			DataEnumSet<LineItemType> types = order.getLineItemTypes();
			String returnTypesLabel = null;
			// A null or empty type set shows the none text and always keeps the amount as the
			// primary value.
			if ((types == null)
					|| (types.size() == 0))
			{
				returnTypesLabel = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.returnType.none");
			}
			else // create comma-separated list of return types
			{
				// Localized names are joined in the set's iteration order, with no sorting.
				List<String> labelList = types.stream().map(type -> type.getLocalizedString()).collect(Collectors.toCollection(()->new ArrayList<>()));
				returnTypesLabel = joinedStringFor(labelList.iterator());

				// for a single repair or replacement return, show the due date as primary value
				if (types.size() <= 1)
				{
					// Only one type can be present here, since the empty case took the other
					// branch. Example: a single REPAIR with a due date shows that date instead of
					// the amount, while REPAIR plus REPLACEMENT keep the amount.
					LineItemType type = types.iterator().next();
					if ((type == LineItemType.REPAIR) || (type == LineItemType.REPLACEMENT))
					{
						DateTime returnDueDate = order.getDueDate();
						if (returnDueDate != null) 
						{
							primaryValueContent = formatShortDateTimeNoTime(returnDueDate);
						}
					}
				}
			}
			target.setPrimaryValue(primaryValueContent);
			target.setReturnTypes(returnTypesLabel);
		}

		String n = order.getNumber();
		if (!StringHelper.isEmpty(n))
		{
			target.setPrNumber(n);
		}
		
		DateTime orderDate = order.getOrderDate();
		if (orderDate != null)
		{
			target.setPrDate(formatShortDateTimeNoTime(orderDate));
		}

		DateTime updatedOn = order.getUpdatedOn();
		DateTime createdOn = order.getCreatedOn(); // for TRANSIENT objects getUpdatedOn() may be empty
		// Only a date is stored here, with no never-saved text. A transient order or an order with
		// no timestamps leaves it unset.
		if (updatedOn != null)
		{
			target.setPrLastSavedDate(formatShortDateTimeNoTime(updatedOn));
		}
		else if (order.getObjectState() != ObjectState.TRANSIENT && createdOn != null)
		{
			target.setPrLastSavedDate(formatShortDateTimeNoTime(createdOn));
		}

		// Recipient address first, then a placeholder only for a real supplier.
		OrderAddress recipientAddress = order.getRecipientAddress();
		if (recipientAddress != null && recipientAddress.getSnapshot() != null)
		{
			target.setSupplierDeliveryAddress(recipientAddress.getSnapshot().getFullAddress());
		}
		else if (hasKnownSupplier)
		{
			target.setSupplierDeliveryAddress(I18N.translate(
					"n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.noSupplierDeliveryAddressSet"));
		}
		
		OrderAddress deliveryAddress = order.getDeliveryAddress();
		if (deliveryAddress != null && deliveryAddress.getSnapshot() != null)
		{
			target.setDeliveryAddress(deliveryAddress.getSnapshot().getFullAddress());					
		}

		{
			// The localized fulfillment status is shown only when the order has one.
			FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(order.getFulfillmentStatus());
			if (fulfillmentStatus != null)
			{
				target.setPrStatus(fulfillmentStatus.getLocalizedString());
			}
		}

		{
			// Same purchaser fallback as the purchase order: the responsible contact's full name,
			// otherwise the creator's name.
			String name = null;
			if (order.getResponsibleContact() != null)
			{
				Name contactName = order.getResponsibleContact().getName();
				if (contactName != null)
				{
					name = contactName.getFullName();
				}
			}
			target.setPurchaserName(name != null ? name : N4CoreHelper.nameFromDataObject(order.getCreatedByUserRep()));
		}

		return target;
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseReturn(Order order)
	{
		PurchaseReturnTemplateValue target = createPurchaseReturnTemplateValue(order);
		
		// The variant is Draft for a PLANNED job. Otherwise it is Active for any fulfillment
		// status other than ACKNOWLEDGED, and Generic in the remaining cases, including a missing
		// fulfillment status.
		JobStatusType jobStatus = StatusHelper.toStatusType(order.getStatus());
		FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(order.getFulfillmentStatus());
		
		if (jobStatus == JobStatusType.PLANNED)
		{
			target.setVariantID("Draft");
		}
		else if (fulfillmentStatus != null && fulfillmentStatus != FulfillmentStatusType.ACKNOWLEDGED)
		{
			target.setVariantID("Active");
		}
		else
		{
			target.setVariantID("Generic");
		}

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.inventory.PurchaseReturnTemplateValue.PurchaseReturn");
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseReturnHeader(Order order)
	{
		PurchaseReturnTemplateValue target = createPurchaseReturnTemplateValue(order);

		// Same variant rule as the list form, so both forms of one return always agree.
		JobStatusType jobStatus = StatusHelper.toStatusType(order.getStatus());
		FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(order.getFulfillmentStatus());
		
		if (jobStatus == JobStatusType.PLANNED)
		{
			target.setVariantID("Draft");
		}
		else if (fulfillmentStatus != null && fulfillmentStatus != FulfillmentStatusType.ACKNOWLEDGED)
		{
			target.setVariantID("Active");
		}
		else
		{
			target.setVariantID("Generic");
		}

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.inventory.PurchaseReturnTemplateValue.PurchaseReturnHeader");
	}

	
	// ----------------------------------------------------------------------------------------
	// request for quotes (RFQ)
	// ----------------------------------------------------------------------------------------

	private static final RequestForQuoteTemplateValue createRequestForQuoteTemplateValue(Order order)
	{
		// Request for quote value: supplier names, status, expiration date, number, dates,
		// supplier address and staff person.
		RequestForQuoteTemplateValue target = new RequestForQuoteTemplateValue();

		EntityRef entity = order.getEntity();
		boolean hasKnownSupplier = isRealSupplier(entity);

		if (hasKnownSupplier)
		{
			if (entity instanceof IndividualEntityRef) // supplier without organization
			{
				target.setSupplierName(getEntityRefName(entity));
			}
			else if (entity instanceof OrganizationalEntityRef)
			{
				OrganizationalEntityRef organizationEntity = (OrganizationalEntityRef) entity;
				DataList<OrganizationRepresentative> representatives = organizationEntity
						.getOrganizationRepresentatives();

				target.setSupplierCompanyName(nameFromOrganizationName(organizationEntity.getOrganizationName()));
				if (representatives != null && representatives.size() > 0)
				{
					target.setSupplierName(nameFromName(representatives.get(0).getName()));
				}
			}
		}

		target.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
		target.setLineItems(order.getSummary());

		{
			FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(order.getFulfillmentStatus());
			if (fulfillmentStatus != null)
			{
				target.setStatus(fulfillmentStatus.getLocalizedString());
			}
		}

		// Without a due date, the expiration date field holds the translated no-expiration text
		// rather than staying empty.
		DateTime dueDate = order.getDueDate();
		if (dueDate != null)
		{
			target.setExpirationDate(formatShortDateTimeNoTime(dueDate));
		}
		else
		{
			target.setExpirationDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestforQuoteTemplateValue.noExpirationDate"));
		}

		String n = order.getNumber();
		if (!StringHelper.isEmpty(n))
		{
			target.setRfqNumber(n);
		}

		DateTime orderDate = order.getOrderDate();
		if (orderDate != null)
		{
			target.setRfqDate(formatShortDateTimeNoTime(orderDate));
		}

		DateTime updatedOn = order.getUpdatedOn();
		DateTime createdOn = order.getCreatedOn(); // for TRANSIENT objects getUpdatedOn() may be empty
		// Same date-only last-saved rule as purchase returns, with no never-saved text.
		if (updatedOn != null)
		{
			target.setRfqLastSavedDate(formatShortDateTimeNoTime(updatedOn));
		}
		else if (order.getObjectState() != ObjectState.TRANSIENT && createdOn != null)
		{
			target.setRfqLastSavedDate(formatShortDateTimeNoTime(createdOn));
		}

		OrderAddress recipientAddress = order.getRecipientAddress();
		if (recipientAddress != null && recipientAddress.getSnapshot() != null)
		{
			target.setSupplierAddress(recipientAddress.getSnapshot().getFullAddress());					
		}
		else if (hasKnownSupplier)
		{
			target.setSupplierAddress(I18N.translate(
					"n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestforQuoteTemplateValue.noSupplierAddressSet"));
		}
		
		{
			// Staff person: the responsible contact's full name, otherwise the creator's name.
			String name = null;
			if (order.getResponsibleContact() != null)
			{
				Name contactName = order.getResponsibleContact().getName();
				if (contactName != null)
				{
					name = contactName.getFullName();
				}
			}
			target.setStaffPersonName(name != null ? name : N4CoreHelper.nameFromDataObject(order.getCreatedByUserRep()));
		}

		return target;
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateRequestForQuote(Order order)
	{
		RequestForQuoteTemplateValue target = createRequestForQuoteTemplateValue(order);
		
		// Same Draft, Active and Generic rule as purchase returns.
		JobStatusType jobStatus = StatusHelper.toStatusType(order.getStatus());
		FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(order.getFulfillmentStatus());
		
		if (jobStatus == JobStatusType.PLANNED)
		{
			target.setVariantID("Draft");
		}
		else if (fulfillmentStatus != null && fulfillmentStatus != FulfillmentStatusType.ACKNOWLEDGED)
		{
			target.setVariantID("Active");
		}
		else
		{
			target.setVariantID("Generic");
		}

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.inventory.RequestForQuoteTemplateValue.RequestForQuote");
	}

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateRequestForQuoteHeader(Order order)
	{
		RequestForQuoteTemplateValue target = createRequestForQuoteTemplateValue(order);

		// Header form with the same variant rule.
		JobStatusType jobStatus = StatusHelper.toStatusType(order.getStatus());
		FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(order.getFulfillmentStatus());
		
		if (jobStatus == JobStatusType.PLANNED)
		{
			target.setVariantID("Draft");
		}
		else if (fulfillmentStatus != null && fulfillmentStatus != FulfillmentStatusType.ACKNOWLEDGED)
		{
			target.setVariantID("Active");
		}
		else
		{
			target.setVariantID("Generic");
		}

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.inventory.RequestForQuoteTemplateValue.RequestForQuoteHeader");
	}

	
	// ----------------------------------------------------------------------------------------
	// invoicing template conversions
	// ----------------------------------------------------------------------------------------

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateInvoicingOrderList(Order order)
	{
		// Sales order list row: the entity name, the summary, and the order date or, when that is
		// missing, the creation date. Only SALES_ORDER adds the payment state, the amount and the
		// fulfillment text. Other types keep just these three fields.
		SalesTemplateValue target = new SalesTemplateValue();
		
		target.setPrimaryInfo(getEntityRefName(order.getEntity()));
		target.setSecondaryInfo(order.getSummary());
		
		DateTime orderDate = order.getOrderDate();
		if (null == orderDate)
		{
			orderDate = order.getCreatedOn();
		}
		target.setAdditionalInfo(FormatHelper.formatShortDateTimeNoTime(orderDate));

		OrderType type = order.getType();
		switch(type)
		{
			case SALES_ORDER:
			{
				Money paid = order.getPaidAmount();
				Money total = order.getTotalAmount();
				// Planned orders skip the payment state. Otherwise nothing paid shows red unpaid,
				// paid below the total shows red part-paid with the paid amount, and paid at or
				// above the total shows paid with no level set. Example: total 80 and paid 50 show
				// part-paid 50 in red.
				if (JobStatusType.PLANNED != order.getStatus().getType())
				{
					if (paid == null || paid.isZero())
					{
						target.setSecondaryValue(I18N.translate("n4.applications.enforePOS.register.activeSales.unPaid"));
						target.setStatusLevel(StatusLevel.RED);
					}
					else if (!(paid.greaterThanOrEqual(total)))
					{
						target.setSecondaryValue(I18N.translateWithParams("n4.applications.enforePOS.register.activeSales.partPaid",
								I18N.asParameterMap("amount", FormatHelper.formatMoney(paid))));
						target.setStatusLevel(StatusLevel.RED);
					}
					else
					{
						target.setSecondaryValue(I18N.translate("n4.applications.enforePOS.register.activeSales.paid"));
					}
				}
				target.setPrimaryValue(FormatHelper.formatMoney(total));
				
				String fulfillment = null;
				// Shipment, pickup and direct sale show their own localized names, and in-house
				// consumption shows as direct sale. Other delivery types give no fulfillment text.
				DeliveryType del = order.getDeliveryType();
				if(null != del)
				{
					switch(del)
					{
						case SHIPMENT:
						case PICKUP:
						case DIRECT_SALE:
							fulfillment = del.getLocalizedString();
							break;
						case INHOUSE_CONSUMPTION:
							// inhouse consumption is shown as direct sale
							fulfillment = DeliveryType.DIRECT_SALE.getLocalizedString();
							break;
						default: break;
					}
				}
				
				PDORef<SalesChannel> salesChannel = order.getSalesChannel();
				// Without fulfillment, only the sales channel name is shown, passed under the
				// fulfillment parameter. With both, a combined text uses the channel's display
				// info name. Fulfillment alone is shown as is.
				if (null == fulfillment)
				{
					if(null != salesChannel)
					{
						target.setDerivedValue(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.order.salesChannel",
								I18N.asParameterMap("fulfillment", nameFromDataObject(salesChannel))));
					}
				}
				else
				{
					if(null != salesChannel)
					{
						target.setDerivedValue(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.order.salesChannelFulfillment",
								I18N.asParameterMap("salesChannel", salesChannel.getDisplayInfo().getName(), "fulfillment", fulfillment)));
					}
					else
					{
						target.setDerivedValue(fulfillment);
					}
				}

			    break;
			}
				
			default: break;
		}
		return new N4TemplateValueWithTemplateID(target, "n4.ui.sales.SalesTemplateValue.salesOrderList");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateOfficeManagerOrderList(Order order)
	{
		// Office manager row: the entity name and the date. Sales and purchase orders also get the
		// total and a channel or fulfillment line in secondary info. There is no payment state.
		SalesTemplateValue target = new SalesTemplateValue();
		
		target.setPrimaryInfo(getEntityRefName(order.getEntity()));
		
		DateTime orderDate = order.getOrderDate();
		if (null == orderDate)
		{
			orderDate = order.getCreatedOn();
		}
		target.setAdditionalInfo(FormatHelper.formatShortDateTimeNoTime(orderDate));

		OrderType type = order.getType();
		switch(type)
		{
			case SALES_ORDER:
			case PURCHASE_ORDER:
			{
				Money total = order.getTotalAmount();
				target.setPrimaryValue(FormatHelper.formatMoney(total));
				
				String fulfillment = null;
				// Fulfillment text is derived only for sales orders. Purchase orders can show at
				// most the sales channel line.
				if(OrderType.SALES_ORDER == type)
				{
					DeliveryType del = order.getDeliveryType();
					if(null != del)
					{
						switch(del)
						{
							case SHIPMENT:
							case PICKUP:
							case DIRECT_SALE:
								fulfillment = del.getLocalizedString();
								break;
							case INHOUSE_CONSUMPTION:
								// inhouse consumption is shown as direct sale
								fulfillment = DeliveryType.DIRECT_SALE.getLocalizedString();
								break;
							default: break;
						}
					}
				}
				
				PDORef<SalesChannel> salesChannel = order.getSalesChannel();
				// Same three-way channel and fulfillment text as the invoicing list, written to
				// secondary info instead of the derived value.
				if (null == fulfillment)
				{
					if(null != salesChannel)
					{
						target.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.order.salesChannel",
								I18N.asParameterMap("fulfillment", nameFromDataObject(salesChannel))));
					}
				}
				else
				{
					if(null != salesChannel)
					{
						target.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.order.salesChannelFulfillment",
								I18N.asParameterMap("salesChannel", salesChannel.getDisplayInfo().getName(), "fulfillment", fulfillment)));
					}
					else
					{
						target.setSecondaryInfo(fulfillment);
					}
				}

			    break;
			}
				
			default: break;
		}
		return new N4TemplateValueWithTemplateID(target, "n4.ui.sales.SalesTemplateValue.salesOrderList");
	}
	
	/**
	 * Returns the notToday text unless the given time falls on today's date in the default time
	 * zone. For an earlier time today it returns elapsed hours and zero-padded minutes. Example:
	 * 95 minutes ago gives hours 1 and minutes 35. A later time today gives an empty string.
	 */
	private static String timeUntil(DateTime time)
	{
		// The calendar is moved to the default zone so that its era, year and day-of-year fields
		// compare with those of Calendar.getInstance, which uses the same zone.
		Calendar previousDayCalender = time.toCalendar();
		previousDayCalender.setTimeZone(TimeZone.getDefault());
	    Calendar now = Calendar.getInstance();

	    // is it today
	    boolean isPreviousDay = 
	    		now.get(Calendar.ERA) == previousDayCalender.get(Calendar.ERA) &&
	    		now.get(Calendar.YEAR) == previousDayCalender.get(Calendar.YEAR) &&
	    		now.get(Calendar.DAY_OF_YEAR) == previousDayCalender.get(Calendar.DAY_OF_YEAR);
	    // Era, year and day-of-year must all match. Any other day, past or future, returns the
	    // notToday text.
	    if (!isPreviousDay)
	    {
			return I18N.translate("n4.applications.enforePOS.ordermanagement.orderOverviewSlot.template.notToday");
	    }
	    
	    // it is today show the time from now
	    long diff = now.getTimeInMillis() - previousDayCalender.getTimeInMillis();
	    // A negative difference means the time is later today.
	    if (0 > diff)
	    {
	    	// time in the future
	    	return "";
	    }
	    // Both values are whole units truncated from milliseconds. The minutes are reduced modulo
	    // 60 and padded to two digits, so 5 minutes show as 05.
	    long diffMinutes = diff / (1000L * 60l);
	    long diffHours = diff / (1000L * 60 * 60);
	    
	    
	    return I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.orderOverviewSlot.template.today",
	    		I18N.asParameterMap("hours", (int) (diffHours % 24), "minutes", StringHelper.padLeft(Integer.toString((int) (diffMinutes % 60)), 2, '0')));
	}

	/**
	 * Kanban slot: the entity name, the formatted total, the channel, and optionally a time since
	 * pickup start, the person in charge and the delivery type.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateKanbanOrderList(Order order)
	{
		SalesTemplateValue target = new SalesTemplateValue();
		
		target.setPrimaryInfo(getEntityRefName(order.getEntity()));

		Money total = order.getTotalAmount();
		if(null != total)
		{
			target.setSecondaryInfo(FormatHelper.formatMoney(total));
		}
		
		PDORef<SalesChannel> channel = order.getSalesChannel();
		if(null != channel && null != channel.getDisplayInfo())
		{
			target.setAdditionalInfo(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.orderOverviewSlot.template.salesChannel", 
					I18N.asParameterMap("channel", channel.getDisplayInfo().getName())));
		}

		Status<FulfillmentStatusType> fulfillmentStatus = order.getFulfillmentStatus();
		FulfillmentStatusType fulfillmentStatusType = null;
		
		if(null != fulfillmentStatus)
		{
			fulfillmentStatusType = fulfillmentStatus.getType();
		}
		
		// Only unfinished statuses, meaning anything but SHIPPED, RECEIVED or FULFILLED, set the
		// primary value: the pickup start passed through timeUntil, or empty. A missing
		// fulfillment status leaves it unset.
		if(null != fulfillmentStatusType)
		{
			switch(fulfillmentStatusType)
			{
			case SHIPPED:
			case RECEIVED:
			case FULFILLED:
				// there is no pickup relevant data in the slot in that case
				break;
			default:
				// a pickup time might be relevant
				TimeSpan pickupSpan = null;
				GoodsPickup goodsPickup = order.getPickup();
				
				if(null != goodsPickup)
				{
					pickupSpan = goodsPickup.getPickupTimeRange();
				}
				
				if(null != pickupSpan)
				{
					target.setPrimaryValue(timeUntil(pickupSpan.getStart()));
				}
				else
				{
					target.setPrimaryValue("");
				}
				
				break;
			}
		}
		
		OrderType type = order.getType();
		// Sales orders and goods-out orders show the responsible person only while IN_PROCESS. The
		// delivery type is shown only for shipment, pickup and direct sale, with no direct-sale
		// mapping for in-house consumption.
		if (OrderType.SALES_ORDER == type || OrderType.GOODS_OUT == type)
		{
			if(FulfillmentStatusType.IN_PROCESS == fulfillmentStatusType &&
				null != order.getResponsibleContact())
			{
				ContactRef responsible = order.getResponsibleContact();
				if(null != responsible.getName())
				{
					target.setContext(responsible.getName().getFullName());
				}
			}
			
			DeliveryType del = order.getDeliveryType();
			if(null != del)
			{
				switch(del)
				{
					case SHIPMENT:
					case PICKUP:
					case DIRECT_SALE:
						target.setDerivedValue(del.getLocalizedString());
						break;
					default: break;
				}
			}
		}
		
		return new N4TemplateValueWithTemplateID(target, "n4.ui.sales.SalesTemplateValue.salesOrderList");
	}
	
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateInvoicingHeader(Order order)
	{
		// Invoicing header: merchant, number, customer, an invoice address with several fallbacks,
		// the total shown as the unpaid amount, the date and the channel.
		SalesInvoiceTemplateValue target = new SalesInvoiceTemplateValue();
		
		target.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
		
		target.setInvoiceNumber(order.getNumber());
		
		target.setCustomerName(nameFromDataObject(order.getEntity()));
		
		// invoice address: email (or fallback on phone, or address)
		if (order.getEntity() instanceof IndividualEntityRef)
		{
			IndividualEntityRef e = (IndividualEntityRef)order.getEntity();
			if (e.getEmail() != null && e.getEmail().getAddress() != null)
			{
				target.setInvoiceAddress(e.getEmail().getAddress());
			}
			else if (e.getPhone() != null && e.getPhone().getPhoneNumber() != null)
			{
				target.setInvoiceAddress(e.getPhone().getPhoneNumber());
			}
		}
		else if (order.getEntity() instanceof OrganizationalEntityRef)
		{
			
			OrganizationalEntityRef e = (OrganizationalEntityRef)order.getEntity();
			// For organizations, the headquarters address from the loaded contact is used. When
			// the contact object is not available, the entity's city is used instead.
			OrganizationContact contact = 
					e.getOrganizationContact().getObject();
			
			if (contact != null)
			{
				Address a = ContactDetail.findAddress(contact.getAddressSet(),
                        AddressType.HEADQUARTERS);
				if (a != null && a.getFullAddress() != null)
				{
					target.setInvoiceAddress(a.getFullAddress());
				}
			}
			else if (e.getAddress() != null && e.getAddress().getCity() != null)
			{
				target.setInvoiceAddress(e.getAddress().getCity());
			}
		}
		
		// A full address stored on the order overrides every fallback above.
		if (order.getInvoiceAddress() != null 
			&& order.getInvoiceAddress().getSnapshot() != null
			&& order.getInvoiceAddress().getSnapshot().getFullAddress() != null)
		{
			target.setInvoiceAddress(order.getInvoiceAddress().getSnapshot().getFullAddress());
		}
		
		if (order.getTotalAmount() != null)
		{
			target.setUnpaidAmount(order.getTotalAmount());
		}
		
		if (order.getOrderDate() != null)
		{
			target.setInvoiceDate(FormatHelper.formatShortDateTimeNoTime(order.getOrderDate()));
		}
		
		if (order.getSalesChannel() != null)
		{
			target.setSalesChannelName(nameFromDataObject(order.getSalesChannel()));
		}

		return new N4TemplateValueWithTemplateID(target, "n4.ui.templates.sales.SalesInvoiceTemplateValue.SalesInvoicingSalesOrderHeader");
	}
	
	/**
	 * Maps the order type to a header converter. Logistics, reservation, production and sales
	 * estimate types all use the sales offer header with variant Generic. PURCHASE_CREDIT_MEMO
	 * uses the purchase return header, and types not listed return null.
	 */
	private N4TemplateValueWithTemplateID convertInstanceForTemplateGenericHeader(Order order)
	{
		switch(order.getType())
		{
			case INVENTORY_SHIPMENT_REQUEST:
			case INVENTORY_SHIPMENT:
			case PRODUCTION_JOB:
			case RESERVATION_REQUEST:
			case RESERVATION:
			case GOODS_OUT:
			case GOODS_IN:
			case SALES_ESTIMATE:
			return convertInstanceForTemplateSalesOfferHeader(order, "Generic");
			case SALES_CREDIT_MEMO:
			return convertInstanceForTemplateSalesCreditMemoHeader(order);
			case PURCHASE_ORDER:
			return convertInstanceForTemplatePurchaseOrderHeader(order, "Generic");
			case PURCHASE_CREDIT_MEMO:
			return convertInstanceForTemplatePurchaseReturnHeader(order);
			case SALES_ORDER:
			return convertInstanceForTemplateSalesOrderHeader(order, "Generic");
			case PURCHASE_ESTIMATE:
			return convertInstanceForTemplateRequestForQuoteHeader(order);
			default:
			// no template for other order types
		}
		
		return null;
	}

	/**
	 * Prefix forms carry a variant after the first underscore and are checked before the exact
	 * names. IDs such as SalesOrderSwitcher_ByCustomer do not start with any of the listed
	 * prefixes, so they fall through to the exact checks. Every branch casts instance to Order, so
	 * a non-Order instance throws ClassCastException once an ID matches.
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance)
	{
		if (templateID != null)
		{
			if (templateID.startsWith("SalesOrder_"))
			{
				// Everything after the first underscore is the variant. Example:
				// PurchaseOrder_Draft gives Draft, and SalesOrder_Canceled_All gives Canceled_All,
				// which also turns on the void fields.
				String tv = templateID.substring(templateID.indexOf('_') + 1);
				return convertInstanceForTemplateSalesOrder((Order) instance, tv);
			}
			if (templateID.startsWith("SalesOrderHeader_"))
			{
				String tv = templateID.substring(templateID.indexOf('_') + 1);
				return convertInstanceForTemplateSalesOrderHeader((Order) instance, tv);
			}
			if (templateID.startsWith("SalesReturn_"))
			{
				String tv = templateID.substring(templateID.indexOf('_') + 1);
				return convertInstanceForTemplateSalesReturn((Order) instance, tv);
			}
			if (templateID.startsWith("SalesReturnHeader_"))
			{
				String tv = templateID.substring(templateID.indexOf('_') + 1);
				return convertInstanceForTemplateSalesReturnHeader((Order) instance, tv);
			}
			if (templateID.startsWith("SalesOffer_"))
			{
				String tv = templateID.substring(templateID.indexOf('_') + 1);
				return convertInstanceForTemplateSalesOffer((Order) instance, tv);
			}
			if (templateID.startsWith("SalesOfferHeader_"))
			{
				String tv = templateID.substring(templateID.indexOf('_') + 1);
				return convertInstanceForTemplateSalesOfferHeader((Order) instance, tv);
			}
			if (templateID.startsWith("PurchaseOrder_"))
			{
				String tv = templateID.substring(templateID.indexOf('_') + 1);
				return convertInstanceForTemplatePurchaseOrder((Order) instance, tv);
			}
			if (templateID.startsWith("PurchaseOrderHeader_"))
			{
				String tv = templateID.substring(templateID.indexOf('_') + 1);
				return convertInstanceForTemplatePurchaseOrderHeader((Order) instance, tv);
			}
		}

		// A null templateID skips the prefix block and matches none of these names, so the method
		// returns null.
		if ("SalesOrder".equals(templateID))
		{
			return convertInstanceForTemplateSalesOrder((Order) instance, "Generic");
		}
		if ("SalesOrderHeader".equals(templateID))
		{
			return convertInstanceForTemplateSalesOrderHeader((Order) instance, "Generic");
		}
		if ("SalesOrderSwitcher_ByCustomer".equals(templateID))
		{
			return convertInstanceForTemplateSalesOrderSwitcher((Order) instance, false);
		}
		if ("SalesOrderSwitcher_ByTag".equals(templateID))
		{
			return convertInstanceForTemplateSalesOrderSwitcher((Order) instance, true);
		}
		if ("SalesOrderNarrow".equals(templateID))
		{
			return convertInstanceForTemplateSalesOrderNarrow((Order) instance);
		}
		if ("SalesOrderReassignment_ByCustomer".equals(templateID))
		{
			return convertInstanceForTemplateSalesOrderReassignment((Order) instance, false);
		}
		if ("SalesOrderReassignment_ByTag".equals(templateID))
		{
			return convertInstanceForTemplateSalesOrderReassignment((Order) instance, true);
		}
		if ("SalesOrderMultiSource".equals(templateID))
		{
			return convertInstanceForTemplateSalesOrderMultiSource((Order) instance);
		}
		if ("SalesOffer".equals(templateID))
		{
			return convertInstanceForTemplateSalesOffer((Order) instance, "Generic");
		}
		if ("SalesOfferHeader".equals(templateID))
		{
			return convertInstanceForTemplateSalesOfferHeader((Order) instance, "Generic");
		}
		if ("SalesReturn".equals(templateID))
		{
			return convertInstanceForTemplateSalesReturn((Order) instance, "Generic");
		}
		if ("SalesReturnHeader".equals(templateID))
		{
			return convertInstanceForTemplateSalesReturnHeader((Order) instance, "Generic");
		}
		if ("SalesCreditMemo".equals(templateID))
		{
			return convertInstanceForTemplateSalesCreditMemo((Order) instance);
		}
		if ("SalesCreditMemoHeader".equals(templateID))
		{
			return convertInstanceForTemplateSalesCreditMemoHeader((Order) instance);
		}
		if ("GoodsOut".equals(templateID))
		{
			return convertInstanceForTemplateGoodsOut((Order) instance);
		}
		if ("GoodsOutHeader".equals(templateID))
		{
			return convertInstanceForTemplateGoodsOutHeader((Order) instance);
		}
		if ("GoodsIn".equals(templateID))
		{
			return convertInstanceForTemplateGoodsIn((Order) instance);
		}
		if ("GoodsInHeader".equals(templateID))
		{
			return convertInstanceForTemplateGoodsInHeader((Order) instance);
		}
		if ("OrderSwitcherReadyForPickup".equals(templateID))
		{
			return convertInstanceForTemplateOrderSwitcherReadyForPickup((Order) instance);
		}
		if ("PurchaseOrder".equals(templateID))
		{
			return convertInstanceForTemplatePurchaseOrder((Order) instance, "Generic"); // variants such as PurchaseOrder_Draft are handled above
		}
		if ("PurchaseOrderHeader".equals(templateID))
		{
			return convertInstanceForTemplatePurchaseOrderHeader((Order) instance, "Generic");
		}
		if ("PurchaseReturn".equals(templateID))
		{
			return convertInstanceForTemplatePurchaseReturn((Order) instance);
		}
		if ("PurchaseReturnHeader".equals(templateID))
		{
			return convertInstanceForTemplatePurchaseReturnHeader((Order) instance);
		}
		if ("RequestForQuote".equals(templateID))
		{
			return convertInstanceForTemplateRequestForQuote((Order) instance);
		}
		if ("RequestForQuoteHeader".equals(templateID))
		{
			return convertInstanceForTemplateRequestForQuoteHeader((Order) instance);
		}
		// This ID uses the SalesOrder list key with variant Generic, so the void fields are not
		// filled.
		if ("SalesHistoryVoidOrderHeader".equals(templateID))
		{
			return convertInstanceForTemplateSalesOrder((Order) instance, "Generic");
		}
		if ("InvoicingOrderList".equals(templateID))
		{
			return convertInstanceForTemplateInvoicingOrderList((Order) instance);
		}
		if ("OfficeManagerOrderList".equals(templateID))
		{
			return convertInstanceForTemplateOfficeManagerOrderList((Order) instance);
		}
		if ("KanbanOrderList".equals(templateID))
		{
			return convertInstanceForTemplateKanbanOrderList((Order) instance);
		}
		if ("InvoicingeHeader".equals(templateID))
		{
			return convertInstanceForTemplateInvoicingHeader((Order) instance);
		}
		if ("GenericHeader".equals(templateID))
		{
			return convertInstanceForTemplateGenericHeader((Order) instance);
		}

		// Unknown template IDs return null.
		return null;
	}
}
