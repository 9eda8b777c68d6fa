package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.datainterchangeformat.common.CompanyIdentEDIFormat;
import com.n4.framework.datainterchangeformat.common.CompanyLegalEDIFormat;
import com.n4.framework.datainterchangeformat.common.TaxEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.AppliedTaxEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.SalesAnnotationEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.datainterchangeformat.resources.HumanResourceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.QuantityBasedResourceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.ResourceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.ServiceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.TimeBasedResourceEDIFormat;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherDisplayInfo;
import com.n4.framework.metacompany.ledger.SalesVoucherPaymentProcessingData;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationprofiles.LegalInformation;
import com.n4.framework.metacompany.organizationprofiles.OrganizationProfile;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfigurationSnapshot;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.sites.OPRCustomPages;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.StringHelper;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Builds receipt data-interchange objects from jobs, ledger items and the organization's profile.
 * It holds state between calls: annotation numbers in m_annotations keep growing for as long as
 * one instance is reused.
 */
public class ReceiptEDIConverter
{
    private boolean m_hideFreeOptionsOnInvoice;
    private Site m_oprSite;
    private OrganizationProfile m_orgProfile;
    private Map<String, Long> m_annotations = new HashMap<>();
    private final OrganizationFile m_orgFile;
    private OrganizationContact m_orgContact;
    /**
     * fills in any branch level (sales channel) information into given obj
     */
    private void fillBySalesChannel(CompanyIdentEDIFormat obj, SalesChannel salesChannelWeb)
    {
        CompanyLegalEDIFormat legalInfo = obj.getCompanyLegalInfo();
        if (legalInfo != null && m_orgProfile != null)
        {
            // A given sales channel sets the type. With no channel but a site, the type is
            // WEB_SHOP. With neither, it stays null.
            SalesChannelType salesChannelType = null;
            if (salesChannelWeb != null)
            {
                salesChannelType = salesChannelWeb.getType();
            }
            else if (m_oprSite != null)
            {
                salesChannelType = SalesChannelType.WEB_SHOP;
            }

            LegalInformation legal = m_orgProfile.getLegal();
            OPRCustomPages customPages = null;
            if (m_oprSite != null && m_oprSite.getOprBusinessConfig() != null)
            {
                customPages = m_oprSite.getOprBusinessConfig().getCustomPages();
            }

            // Each legal link gets the site's custom page, whether the profile has the matching
            // legal text, the channel type and a fixed key.
            legalInfo.setRevocationDeclarationURL(createLegalURL(
                customPages != null ? customPages.getCancellationPolicy() : null,
                !StringHelper.isEmpty(legal.getRevocationDeclaration()),
                    salesChannelType, "cancellationPolicy"));

            legalInfo.setTermsOfServiceURL(createLegalURL(
                customPages != null ? customPages.getTermsOfService() : null,
                !StringHelper.isEmpty(legal.getTermsOfService()),
                    salesChannelType, "termsOfService"));

            legalInfo.setImprintURL(createLegalURL(
                customPages != null ? customPages.getImprint() : null,
                !StringHelper.isEmpty(legal.getImprint()),
                    salesChannelType, "imprint"));

            legalInfo.setPrivacyPolicyURL(createLegalURL(
                customPages != null ? customPages.getPrivacyPolicy() : null,
                !StringHelper.isEmpty(legal.getPrivacyPolicy()),
                    salesChannelType, "privacyPolicy"));
        }

        // The legal URLs above are set before this check, so they are filled even when
        // branch-level general info is off. Any value other than "true", including null, stops
        // here.
        if (!"true".equals(m_orgFile.getGeneralInfo()))
        {
            return;
        }
        // Location and opening hours come only from an internal sales channel that has a
        // resolvable service location.
        if (salesChannelWeb instanceof InternalSalesChannel)
        {
            InternalSalesChannel internalSalesChannel = (InternalSalesChannel)salesChannelWeb;
            if (internalSalesChannel.getLocation() != null)
            {
                ServiceLocation serviceLocation = internalSalesChannel.getLocation().getObject();

                if (serviceLocation != null)
                {
                    fillByServiceLocation(obj, serviceLocation);

                    if (serviceLocation.getLocation() != null)
                    {
                        OrganizationLocation location = m_orgContact.getLocations().getByID(serviceLocation.getLocation().getID());

                        if (location != null)
                        {
                            // Only the first opening-hours value of the matching organization
                            // location is used.
                            obj.setOpeningHours(getTimeConstraints(location.getOpeningHours().getFirstValue()));
                        }
                    }
                }
            }
        }
    }

    // fill data for a single applied tax
    private static AppliedTaxEDIFormat getAppliedTax(Tax tax, Money taxAmount, Money taxedNetAmount, Money includedDiscount)
    {
        AppliedTaxEDIFormat taxEDIFormat = new AppliedTaxEDIFormat();

        taxEDIFormat.setTaxID(tax.getTaxID());
        taxEDIFormat.setTaxAmount(taxAmount);
        taxEDIFormat.setTaxedNetAmount(taxedNetAmount);
        // Gross is tax plus taxed net. Example: 19.00 tax on 100.00 net gives 119.00.
        taxEDIFormat.setGrossAmount(Money.addTo(taxAmount, taxedNetAmount));
        taxEDIFormat.setIncludedDiscount(includedDiscount);

        TaxEDIFormat iaziTax = new TaxEDIFormat();

        iaziTax.setInternalID(tax.getID());
        iaziTax.setType(tax.getType());
        iaziTax.setName(tax.getName());
        iaziTax.setCountry(tax.getCountry());
        iaziTax.setCode(tax.getCode());
        iaziTax.setValue(tax.getValue());

        taxEDIFormat.setTax(iaziTax);

        return taxEDIFormat;
    }

    private void fillTaxes(DataList<AppliedTaxEDIFormat> taxes,
        DataMap<String, Money> taxValues, DataMap<String, Money> valueBasis,
            DataMap<String, Money> includedDiscounts, DataList<SalesVoucherAdjustment> salesVoucherAdjustments)
    {
        // One applied tax is pushed per key of taxValues. Keys with no matching Tax are skipped.
        // valueBasis and includedDiscounts are looked up by the same key.
        taxValues.keys().forEach(taxObjectID1 ->
        {
            Tax typedTax = TaxHelper.getTaxWithObjectID(taxObjectID1);
            // the tax with this object ID is left out
            if (typedTax != null && !"5e25d7ab2804fd027b4689ae".equals(typedTax.getID()))
            {
                AppliedTaxEDIFormat appliedTax = getAppliedTax(typedTax,
                     taxValues.get(taxObjectID1), valueBasis.get(taxObjectID1), includedDiscounts.get(taxObjectID1));
                if (salesVoucherAdjustments != null)
                {
                    for (SalesVoucherAdjustment salesVoucherAdjustment : salesVoucherAdjustments)
                    {
                        PDORef<Tax> tax = salesVoucherAdjustment.getTax();
                        if (tax != null && StringHelper.equals(tax.getID(), taxObjectID1))
                        {
                            // The used amounts of all adjustments tied to this tax object ID are
                            // added up here, so two vouchers on one tax give one combined
                            // already-taxed amount.
                            appliedTax.setAlreadyTaxedAmount(Money.addTo(
                                appliedTax.getAlreadyTaxedAmount(), salesVoucherAdjustment.getUsedAmount()));

                            SalesVoucherDisplayInfo salesVoucherDisplayInfo = salesVoucherAdjustment.getSalesVoucher().getDisplayInfo();
                            // Each voucher ID gets one annotation number, starting at 1 and
                            // counting up in order of first use. A voucher that appears under
                            // several taxes reuses its number, so all its annotations share one
                            // identifier.
                            Long annotationId = m_annotations.get(salesVoucherDisplayInfo.getVoucherID());
                            if (annotationId == null)
                            {
                                annotationId = m_annotations.size() + 1L;
                                m_annotations.put(salesVoucherDisplayInfo.getVoucherID(), annotationId);
                            }

                            StringBuilder annoText = new StringBuilder(120);
                            annoText.append("Eingelöster Einzweckgutschein ");
                            String voucherID = salesVoucherDisplayInfo.getVoucherID();
                            annoText.append("*********");
                            int voucherIDLength = voucherID != null ? voucherID.length() : 0;
                            if (4 <= voucherIDLength)
                            {
                                annoText.append(voucherID.substring(voucherIDLength - 4, voucherIDLength));
                            }
                            annoText.append(" vom ").append(FormatHelper.formatShortDateTimeNoTime(salesVoucherDisplayInfo.getIssueDate()));

                            SalesAnnotationEDIFormat annotationEDIFormat = new SalesAnnotationEDIFormat();
                            annotationEDIFormat.setAnnotationText(annoText.toString());
                            annotationEDIFormat.setIdentifier(annotationId);
                            appliedTax.getTaxAnnotations().push(annotationEDIFormat);
                        }
                    }
                }
                taxes.push(appliedTax);
            }
        });
    }

    /**
     * Result is nine asterisks followed by the last four characters. Example: "AB12345678" becomes
     * "*********5678". Null, empty or shorter IDs give only the asterisks. The capacity of 13 fits
     * exactly that length.
     */
    private static String toObfuscatedVoucherID(final String voucherID)
    {
        /* Mask Voucher ID */
        StringBuilder obfuscatedVoucherID = new StringBuilder(13);
        obfuscatedVoucherID.append("*********");
        int voucherIDLength = voucherID != null ? voucherID.length() : 0;
        if (4 <= voucherIDLength)
        {
            obfuscatedVoucherID.append(voucherID.substring(voucherIDLength - 4, voucherIDLength));
        }

        return obfuscatedVoucherID.toString();
    }

    private static void fillSalesVouchers(DataList<PaymentDataEDIFormat> paymentObject,
        DataList<SalesVoucherAdjustment> salesVoucherAdjustments, DateTime paymentDate)
    {
        // Adds one payment entry per adjustment, all with the same payment date. A null or empty
        // list adds nothing.
        if (null != salesVoucherAdjustments && salesVoucherAdjustments.size() > 0)
        {
            salesVoucherAdjustments.forEach(adjustment ->
            {
                SalesVoucherDisplayInfo salesVoucherDisplayInfo = adjustment.getSalesVoucher().getDisplayInfo();

                final Money paidAmount = adjustment.getUsedAmount();
                SalesVoucherPaymentProcessingData vouchData = new SalesVoucherPaymentProcessingData();

                // The external voucher ID is masked when it is set. Otherwise the internal voucher
                // ID is used.
                vouchData.setObfuscatedVoucherID(
                    toObfuscatedVoucherID(StringHelper.isEmpty(salesVoucherDisplayInfo.getExternalVoucherID()) ?
                        salesVoucherDisplayInfo.getVoucherID() : salesVoucherDisplayInfo.getExternalVoucherID()));
                vouchData.setInitialAmount(salesVoucherDisplayInfo.getInitialValue());

                vouchData.setRemainingAmount(Money.subtractFrom(paidAmount, adjustment.getUsableAmount()));
                PaymentInfo paymentInfo = new PaymentInfo(PaymentMethod.SALES_VOUCHER);
                paymentInfo.setPaymentProcessingData(vouchData);

                PaymentDataEDIFormat obj = new PaymentDataEDIFormat();
                obj.setPaymentInfo(paymentInfo);
                obj.setPaidAmount(paidAmount);
                obj.setPaymentDate(paymentDate);

                paymentObject.push(obj);
            });
        }
    }

    private static void fillSalesVoucherToPayWith(DataList<PaymentDataEDIFormat> paymentObject,
        SalesVoucher salesVoucher, Money paidAmount, DateTime paymentDate)
    {
        SalesVoucherPaymentProcessingData vouchData = new SalesVoucherPaymentProcessingData();

        // The external voucher ID takes precedence over the internal one, as in fillSalesVouchers.
        vouchData.setObfuscatedVoucherID(
            toObfuscatedVoucherID(StringHelper.isEmpty(salesVoucher.getExternalVoucherID()) ?
                salesVoucher.getVoucherID() : salesVoucher.getExternalVoucherID()));
        vouchData.setInitialAmount(salesVoucher.getInitialValue());

        vouchData.setRemainingAmount(Money.subtractFrom(paidAmount, salesVoucher.getValueBalance()));
        PaymentInfo paymentInfo = new PaymentInfo(PaymentMethod.SALES_VOUCHER);
        paymentInfo.setPaymentProcessingData(vouchData);

        PaymentDataEDIFormat obj = new PaymentDataEDIFormat();
        obj.setPaymentInfo(paymentInfo);
        obj.setPaidAmount(paidAmount);
        obj.setPaymentDate(paymentDate);

        paymentObject.push(obj);
    }

    private static ResourceEDIFormat fillResourceEDI(PDORef<? extends Resource> resourceRef)
    {
        ResourceEDIFormat resourceEDI = null;

        // Returns null when the reference or its object is missing.
        if (resourceRef != null && resourceRef.getObject() != null)
        {
            Resource resource = resourceRef.getObject();

            // The first matching type decides the format and the source of the resource ID. Any
            // other Resource gets a plain ResourceEDIFormat with no resource ID.
            if (resource instanceof QuantityBasedResource)
            {
                resourceEDI = new QuantityBasedResourceEDIFormat();
                ((QuantityBasedResourceEDIFormat)resourceEDI).setResourceID(
                    ((QuantityBasedResource)resource).getArticleID());
            }
            else if (resource instanceof Service)
            {
                resourceEDI = new ServiceEDIFormat();
                ((ServiceEDIFormat)resourceEDI).setResourceID(
                    ((Service)resource).getServiceID());
            }
            else if (resource instanceof HumanResource)
            {
                resourceEDI = new HumanResourceEDIFormat();
                ((HumanResourceEDIFormat)resourceEDI).setResourceID(
                    ((HumanResource)resource).getPersonID());
            }
            else if (resource instanceof TimeBasedResource)
            {
                resourceEDI = new TimeBasedResourceEDIFormat();
                ((TimeBasedResourceEDIFormat)resourceEDI).setResourceID(
                    ((TimeBasedResource)resource).getEquipmentID());
            }
            else
            {
                resourceEDI = new ResourceEDIFormat();
            }
            resourceEDI.setClassType(resource.getClassType());
            resourceEDI.setName(resource.getName());
            resourceEDI.setDescription(resource.getDescription());
        }

        return resourceEDI;
    }

    private static Money getLineItemGrossAmountBeforeDiscount(LineItem obj)
    {
        // Falls back to the gross amount after discounts when no amount before primary discounts
        // is set.
        Money value = obj.getGrossAmountBeforePrimaryDiscounts();
        return (value == null ? obj.getGrossAmount() : value);
    }

    private static Money getLineItemNetAmountBeforeDiscount(LineItem obj)
    {
        // Falls back to the net amount after discounts when no amount before primary discounts is
        // set.
        Money value = obj.getNetAmountBeforePrimaryDiscounts();
        return (value == null ? obj.getNetAmount() : value);
    }

    private Quantity<UnitOfMeasure> getResolvedQuantity(LineItemCDO lineItem,
                                                        Function<PDORef<LineItem>, LineItemCDO> lineItemFunction)
    {
        LineItem lineItemPDO = lineItem.getPdo();
        Quantity quantity = lineItemPDO.getQuantity();

        // A line that does not depend on another, or has no default option quantity, keeps its own
        // quantity unchanged.
        if (lineItemPDO.getDependsOn() != null && lineItem.getDefaultOptionQuantity() != null)
        {
            // Resolve dependent Part Quantity
            final LineItemCDO dependsOn = lineItemFunction.apply(lineItemPDO.getDependsOn());

            Quantity partQuantity = dependsOn != null ? dependsOn.getPdo().getQuantity() : null;
            // Part default option count
            Quantity defaultOptionQty = lineItem.getDefaultOptionQuantity();
            // The default count is scaled only when the part is counted in quantity units and more
            // than one is ordered. For other units, or a part quantity of 1 or less, the unscaled
            // default count is used.
            if (partQuantity != null
                    && partQuantity.getUnit() instanceof UnitOfQuantity
                    && partQuantity.getValue().greaterThan(FixedPoint6.fromInt(1)))
            {
                defaultOptionQty = defaultOptionQty
                        .multiplyAndRoundForUnit(partQuantity.getValue());
            }

            // The default option count is subtracted only when the line's quantity is strictly
            // greater and the option is included in the price, so the result is never zero or
            // negative. Example: 1 included per part, part quantity 3 and line quantity 5 give 5 -
            // 3 = 2 charged; a line quantity of 3 stays 3.
            if (quantity.greaterThan(defaultOptionQty))
            {
                final ResourceOptionSnapshot resourceOptionSnapshot = lineItem.getPdo().getResourceOptionSnapshot();
                if (resourceOptionSnapshot != null && resourceOptionSnapshot.getDefaultOptionConfiguration() != null)
                {
                    final Boolean includedInPrice = resourceOptionSnapshot.getDefaultOptionConfiguration()
                            .getIncludedInPrice();

                    if (Boolean.TRUE.equals(includedInPrice))
                    {
                        quantity = quantity.subtract(defaultOptionQty);
                    }
                }
            }
        }

        return quantity;
    }

    private boolean isDependingLineItemVisibleInReceipt(LineItemCDO dependingLineItem, LineItemCDO parentLineItem)
    {
        LineItem pdo = dependingLineItem.getPdo();
        Money amount = getLineItemGrossAmountBeforeDiscount(pdo);

        // Free options are hidden only when m_hideFreeOptionsOnInvoice is set. Lines with no
        // quantity or a zero quantity are always hidden.
        if (m_hideFreeOptionsOnInvoice && false == Money.isNotZero(amount))
        {
            return false;
        }
        else if (pdo.getQuantity() == null || pdo.getQuantity().getValue().isZero())
        {
            return false;
        }
        // The included count is the option's default quantity scaled by the multiplier taken from
        // the parent's quantity. A depending item at or below that count, included in the price,
        // is hidden. Example: 2 per parent, multiplier 3, gives 6; a quantity of 6 is hidden and 7
        // is shown.
        final Quantity quantity = dependingLineItem.getDefaultOptionQuantity();
        if (quantity != null && parentLineItem != null && parentLineItem.getResource() != null)
        {
            final Quantity calculatedQuantity = quantity
                    .multiplyAndRoundForUnit(LineItemCDO.getOptionsMultiplicatorFromQuantity(parentLineItem.getQuantity()));
            if (dependingLineItem.getQuantity().lessThanOrEqual(calculatedQuantity))
            {
                final ResourceOptionSnapshot resourceOptionSnapshot = dependingLineItem.getPdo().getResourceOptionSnapshot();
                if (resourceOptionSnapshot != null && resourceOptionSnapshot.getDefaultOptionConfiguration() != null)
                {
                    Boolean includedInPrice = resourceOptionSnapshot.getDefaultOptionConfiguration().getIncludedInPrice();
                    if (Boolean.TRUE.equals(includedInPrice))
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private boolean isDependingIncomeItemVisibleInReceipt(IncomeItem dependingIncomeItem,
        IncomeItem parentIncomeItem)
    {
        // A missing item is never shown.
        if (dependingIncomeItem == null)
        {
            return false;
        }

        Money amount = dependingIncomeItem.getAmount();
        if (m_hideFreeOptionsOnInvoice && false == Money.isNotZero(amount))
        {
            return false;
        }
        if (dependingIncomeItem.getResourceOptionSnapshot() != null
                && dependingIncomeItem.getResourceOptionSnapshot().getDefaultOptionConfiguration() != null)
        {
            final DefaultOptionConfigurationSnapshot optionSnapshot =
                dependingIncomeItem.getResourceOptionSnapshot().getDefaultOptionConfiguration();

            final Boolean includedInPrice = optionSnapshot.getIncludedInPrice();

            if (includedInPrice != null)
            {
                if (Boolean.TRUE.equals(includedInPrice))
                {
                    final Quantity optionQuantity = optionSnapshot.getQuantity();
                    // The quantity comparison needs merged item data on both items and a parent.
                    // Without them an included option stays visible.
                    if (optionQuantity != null && parentIncomeItem != null && parentIncomeItem.getMergedItemData() != null
                            && dependingIncomeItem.getMergedItemData() != null)
                    {
                        final Quantity calculatedQuantity = optionQuantity.multiplyAndRoundForUnit(
                            LineItemCDO.getOptionsMultiplicatorFromQuantity(parentIncomeItem.getMergedItemData().getQuantity()));
                        if (dependingIncomeItem.getMergedItemData().getQuantity().lessThanOrEqual(calculatedQuantity))
                        {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
