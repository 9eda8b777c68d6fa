package com.n4.framework.cdo.metacompany.jobs;
import com.n4.framework.datainterchangeformat.jobs.AppliedTaxEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.DiscountEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.LineItemEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.SalesAnnotationEDIFormat;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsDispatch;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.orders.EscrowSupplierInfo;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.MergedIncomeItemData;
import com.n4.framework.metacompany.ledger.N4MergedLineItem;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.query.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Builds receipt EDI lines from order line items or from income items. It keeps running totals,
 * assembly lists and annotation identifiers across calls, so one instance carries state for one
 * receipt.
 */
public class ReceiptEDIConverter
{
  private Map<String, List<LineItemCDO>> m_assemblyItemsList;
  private boolean m_enableAssemblySlipPrinting;
  private Money m_lineItemAmounts;
  private Money m_lineItemDiscounts;
  private boolean m_registerAssemblyConfigOnlyBTO;
  private AssemblyLocation m_temporayPrintAssemblyLocation;
  // annotation text -> identifier of the sales annotation
  private Map<String, Long> m_annotations = new HashMap<>();

  /**
   * Sums amounts, quantities and discounts of the item with its merged children into one EDI line.
   * For root items, it also updates the receipt totals and assembly lists.
   */
  private LineItemEDIFormat getLineItemEDI( LineItemCDO lineItemCDO, Iterable<LineItemCDO> mergedChildren,
                                            Function<PDORef<LineItem>, LineItemCDO> lineItemCache , boolean caterItems)
  {
    LineItem lineItem = lineItemCDO.getPdo();
    boolean useNetAmounts = lineItem.getUseNetAmounts();
    LineItemEDIFormat lineItemEDI = new LineItemEDIFormat();
    lineItemEDI.setOrderItemID( lineItem.getID() );
    if ( lineItem.getDependsOn() != null )
    {
      lineItemEDI.setDependsOnID( lineItem.getDependsOn().getID() );
    }
    lineItemEDI.getManufacturerIds().pushAll(lineItem.getManufacturerIds());
    lineItemEDI.setLot(getLotEDI(lineItem.getLot()));
    lineItemEDI.setExtraChargeType(lineItem.getExtraChargeType());
    lineItemEDI.setManufacturer(lineItem.getManufacturer());

    // Single-element array so calculateTotalAmount can hand back the cumulated discount. Slot 0
    // stays null when no discount is reported.
    Money[] cumulatedOrderDiscount = new Money[ 1 ];
    Money amountBeforeDiscount = useNetAmounts ? getLineItemNetAmountBeforeDiscount( lineItem ) :
        getLineItemGrossAmountBeforeDiscount( lineItem );

    // Dependent items start from their undiscounted amount and never call calculateTotalAmount, so
    // only merged children can fill their discount slot.
    Money childDiscountAmount = lineItem.getDependsOn() != null
        ? amountBeforeDiscount
        : lineItemCDO.calculateTotalAmount(cumulatedOrderDiscount );
    if ( mergedChildren != null )
    {
      for ( LineItemCDO mergedLineItem : mergedChildren )
      {
        Money[] cumulatedDiscount = new Money[ 1 ];
        childDiscountAmount = childDiscountAmount.add(
            mergedLineItem.calculateTotalAmount(cumulatedDiscount ) );
        // Accumulators start null. addTo seeds them with the first value.
        cumulatedOrderDiscount[ 0 ] = Money.addTo(cumulatedDiscount[ 0 ], cumulatedOrderDiscount[ 0 ] );
        amountBeforeDiscount = amountBeforeDiscount.add( useNetAmounts ? getLineItemNetAmountBeforeDiscount(
            mergedLineItem.getPdo() ) : getLineItemGrossAmountBeforeDiscount( mergedLineItem.getPdo() ) );
      }
    }

    // Only root items feed the running totals and the assembly lists. Dependent items would
    // otherwise be counted twice through their root.
    if ( lineItem.getDependsOn() == null )
    {
      m_lineItemAmounts = Money.addTo( childDiscountAmount, m_lineItemAmounts );

      if ( cumulatedOrderDiscount[0] != null)
      {
        m_lineItemDiscounts = Money.addTo( cumulatedOrderDiscount[ 0 ], m_lineItemDiscounts );
      }

      // Cancelled items and items that already have an assembly slip are never queued.
      if ( JobStatusType.CANCELLED != StatusHelper.toStatusType(lineItem.getStatus() ) &&
          lineItem.getAssemblySlip() == null )
      {
        String assemblyLocationReference = null;

        if ( lineItem.getAssemblyLocation() != null )
        {
          assemblyLocationReference = lineItem.getAssemblyLocation().getRef();
        }
        else if ( m_enableAssemblySlipPrinting && m_temporayPrintAssemblyLocation != null )
        {
          // With the BTO-only setting, only BTO items go to the temporary location. Otherwise
          // every item without its own location does.
          if ( !m_registerAssemblyConfigOnlyBTO || lineItemCDO.isBTOItem() )
          {
            assemblyLocationReference = "transientAssemblyLocation";
          }
        }

        if ( assemblyLocationReference != null )
        {
          // m_assemblyItemsList must be set before this runs; this class never assigns it. Items
          // are grouped per location reference, and "transientAssemblyLocation" collects those
          // placed at the temporary location.
          List<LineItemCDO> assemblyItemsListForLocation = m_assemblyItemsList.get( assemblyLocationReference );

          if ( assemblyItemsListForLocation == null )
          {
            assemblyItemsListForLocation = new ArrayList<LineItemCDO>();
            m_assemblyItemsList.put( assemblyLocationReference, assemblyItemsListForLocation );
          }

          assemblyItemsListForLocation.add( lineItemCDO );
        }
      }
    }

    // Quantity is the root's resolved quantity plus that of every merged child.
    Quantity childQuantity = getResolvedQuantity( lineItemCDO, lineItemCache );
    if ( mergedChildren != null )
    {
      for ( LineItemCDO mergedLineItem : mergedChildren )
      {
        childQuantity = childQuantity.add( getResolvedQuantity( mergedLineItem, lineItemCache ) );
      }
    }
    lineItemEDI.setQuantity( childQuantity );

    lineItemEDI.setName( lineItem.getName() );
    lineItemEDI.setType( lineItem.getType() );
    lineItemEDI.setGrossAmountPerUnit( lineItem.getGrossPricePerUnit() );
    lineItemEDI.setNetPricePerUnit( lineItem.getNetPricePerUnit() );
    lineItemEDI.setUndiscountedAmount( amountBeforeDiscount );

    if ( lineItem.getTaxExemption() != null )
    {
      final String name = "Steuerbefreit nach §4 UStG";
      Long taxExemptionIdentifier = m_annotations.get( name );
      if ( taxExemptionIdentifier == null )
      {
        // Identifiers count up from 1 in order of first use and are shared by all annotation
        // kinds. Repeated text reuses its identifier, e.g. exemption first gets 1 and the next new
        // supplier gets 2.
        taxExemptionIdentifier = Long.valueOf( m_annotations.size() + 1 );
        m_annotations.put( name, taxExemptionIdentifier );
      }

      SalesAnnotationEDIFormat salesAnnotationEDIFormat = new SalesAnnotationEDIFormat();
      salesAnnotationEDIFormat.setAnnotationText( name );
      salesAnnotationEDIFormat.setIdentifier( taxExemptionIdentifier );
      lineItemEDI.getSalesAnnotations().push( salesAnnotationEDIFormat );
    }

    LineItemType lineItemType = lineItem.getType();
    // Escrow supplier annotations are left out for cater items.
    if ( !caterItems &&
          ( LineItemType.ESCROW_INCOMING == lineItemType ||
            LineItemType.ESCROW_OUTGOING == lineItemType ) )
    {
      EscrowSupplierInfo supplierInfo = lineItem.getEscrowSupplierInfo();
      if ( supplierInfo != null )
      {
        String identificationReference = null;

        String euVatNumber = supplierInfo.getEuVatNumber();
        // The EU VAT number wins over the tax registration number. With neither, no supplier
        // annotation is added.
        if ( euVatNumber != null )
        {
          identificationReference = "USt.-ID " + euVatNumber;
        }
        else
        {
          String taxRegistrationNumber = supplierInfo.getTaxRegistrationNumber();
          if ( taxRegistrationNumber != null )
          {
            identificationReference = "St-Nr. " + taxRegistrationNumber;
          }
        }

        if ( identificationReference != null )
        {
          String supplierName = supplierInfo.getSupplierName();

          // Keyed by supplier name alone, so suppliers with the same name share one identifier
          // even if their tax IDs differ.
          Long supplierIdentifier = m_annotations.get( supplierName );
          if ( supplierIdentifier == null )
          {
            supplierIdentifier = Long.valueOf( m_annotations.size() + 1 );
            m_annotations.put( supplierName, supplierIdentifier );
          }

          SalesAnnotationEDIFormat salesAnnotationEDIFormat = new SalesAnnotationEDIFormat();
          StringBuilder text = new StringBuilder();
          text.append( "Verkauf im Namen und auf Rechnung von " );
          text.append( supplierInfo.getSupplierName() );
          text.append( " , " );
          text.append( identificationReference );

          salesAnnotationEDIFormat.setAnnotationText( text.toString() );
          salesAnnotationEDIFormat.setIdentifier( supplierIdentifier );
          lineItemEDI.getSalesAnnotations().push( salesAnnotationEDIFormat );
        }
      }
    }

    lineItemEDI.setAmountIncludingDependencies( childDiscountAmount );
    lineItemEDI.setSpecialInstructions( lineItem.getSpecialInstructions() );

    Money grossAmount = lineItem.getGrossAmount();
    Money netAmount = lineItem.getNetAmount();
    if ( mergedChildren != null )
    {
      for ( LineItemCDO mergedLineItem : mergedChildren )
      {
        grossAmount = grossAmount.add( mergedLineItem.getPdo().getGrossAmount() );
        netAmount = netAmount.add( mergedLineItem.getPdo().getNetAmount() );
      }
    }

    lineItemEDI.setGrossAmount( grossAmount );
    lineItemEDI.setNetAmount( netAmount );

    lineItemEDI.setUnit( lineItem.getSourceUnit() );

    ItemDiscount itemDiscount = lineItem.getPrimaryDiscount();
    // The merged children's manual discounts are summed only when the root itself has a manual
    // value.
    if ( itemDiscount != null && itemDiscount.getManualValue() != null )
    {
      DiscountEDIFormat discountEDIFormat = new DiscountEDIFormat();
      Money manualValue = itemDiscount.getManualValue().getAmount();

      if ( mergedChildren != null )
      {
        for ( LineItemCDO mergedLineItem : mergedChildren )
        {
          if ( mergedLineItem.getPdo().getPrimaryDiscount().getManualValue() != null )
          {
            manualValue = manualValue.add( mergedLineItem.getPdo().getPrimaryDiscount().getManualValue().getAmount() );
          }
        }
      }

      if ( useNetAmounts )
      {
        discountEDIFormat.setNetDiscount( manualValue );
      }
      else
      {
        discountEDIFormat.setGrossDiscount( manualValue );
      }

      lineItemEDI.getDiscounts().push( discountEDIFormat );
    }

    lineItemCDO.getAvailableDiscounts().forEach(
        discount -> {
          if ( isApplied( discount, lineItem ) )
          {
            // A discount is emitted only when it is both applied to the item and among the
            // selected discounts.
            if ( -1 != LineItemCDO.findIndexOf( lineItemCDO.getSelectedDiscounts(), discount ) )
            {
              lineItemEDI.getDiscounts().push( getDiscountEDI( discount ) );
            }
          }
        }
    );
    lineItemEDI.setResource(fillResourceEDI(lineItem.getResource()));

    lineItem.getTaxes().forEach(
        taxRef -> {
          // Taxes whose ID is not found are skipped.
          Tax tax = TaxHelper.getTaxWithObjectID( taxRef.getID() );
          if ( tax != null )
          {
            AppliedTaxEDIFormat appliedTax = getAppliedTax( tax, null, null, null );
            if ( appliedTax != null )
            {
              lineItemEDI.getAppliedTaxes().push( appliedTax );
            }
          }
        }
    );

    lineItemEDI.getAdditionalInvoiceInformation().pushAll(lineItem.getAdditionalInvoiceInformation());

    lineItemEDI.setDependencyType( lineItem.getDependencyType() );
    return lineItemEDI;
  }

  /**
   * Returns false when there is no application reference or it does not resolve. A null applied
   * flag also counts as not applied.
   */
  public static boolean isApplied( DiscountCDO discount, LineItem lineItem )
  {
    IDORef applicationRef = discount.getApplication();
    PriceAdjustmentApplication priceAdjustmentApplication =
        applicationRef == null ? null : (PriceAdjustmentApplication) applicationRef.resolveReference( lineItem );
    return priceAdjustmentApplication != null
        && Boolean.TRUE.equals( priceAdjustmentApplication.getApplied() );
  }

  private static Money calculateIncomeItemOrderDiscounts( DataList<DiscountApplicationSnapshot> orderDiscounts,
                                                          Map<String, DiscountEDIFormat> rootDiscounts, boolean netAmounts )
  {
    Money discountSum = null;
    for ( DiscountApplicationSnapshot orderDiscount : orderDiscounts )
    {
      PriceAdjustmentAmount amount = orderDiscount.getAmount();

      // The flag is true when the item is priced gross: callers pass the negation of their own net
      // flag, so true picks the gross amount. The same inversion holds in the item-discount method
      // below.
      Money value = netAmounts ? amount.getGrossAmount() : amount.getNetAmount();
      if ( rootDiscounts != null )
      {
        // Discounts without a rule all share one fixed key, so every manual order discount is
        // merged into a single root entry.
        String ref = orderDiscount.getRule() != null ? orderDiscount.getRule().getRef() :
            "manualOrderDiscount_2384099342175264676";
        DiscountEDIFormat discountEDI = rootDiscounts.get( ref );
        if ( discountEDI == null )
        {
          // The first snapshot for a key seeds the entry from the snapshot itself. Later snapshots
          // only add their value to the gross or net field that matches the flag.
          rootDiscounts.put( ref, getDiscountEDI( orderDiscount ) );
        }
        else
        {
          if ( netAmounts )
          {
            discountEDI.setGrossDiscount( Money.addTo( value, discountEDI.getGrossDiscount() ) );
          }
          else
          {
            discountEDI.setNetDiscount( Money.addTo( value, discountEDI.getNetDiscount() ) );
          }
        }
      }
      discountSum = Money.addTo( value, discountSum );
    }
    return discountSum;
  }

  private static Money calculateIncomeItemItemDiscounts( DataList<DiscountApplicationSnapshot> itemDiscounts,
                                                         LineItemEDIFormat lineItemEDI, boolean netAmounts )
  {
    Money discountSum = null;
    for ( DiscountApplicationSnapshot itemDiscount : itemDiscounts )
    {
      if ( lineItemEDI != null )
      {
        lineItemEDI.getDiscounts().push( getDiscountEDI( itemDiscount ) );
      }
      PriceAdjustmentAmount amount = itemDiscount.getAmount();

      Money value = netAmounts ? amount.getGrossAmount() : amount.getNetAmount();
      discountSum = Money.addTo( value, discountSum );
    }
    return discountSum;
  }

  /**
   * Builds an EDI line from a booked income item. Order discounts are merged per rule into
   * rootDiscounts, and item discounts are attached to the line.
   */
  private LineItemEDIFormat getLineItemEDI( IncomeItem incomeItem, Map<String, IncomeItem> incomeItemsByID,
        Map<String, DiscountEDIFormat> rootDiscounts )
  {
    MergedIncomeItemData itemData = incomeItem.getMergedItemData();
    LineItemEDIFormat lineItemEDI = new LineItemEDIFormat();
    // Net only when the tax flag is explicitly FALSE; a null flag is treated as gross.
    boolean netAmounts = Boolean.FALSE.equals( incomeItem.getIncludingTax() );
    lineItemEDI.setOrderItemID( incomeItem.getID() );
    lineItemEDI.setName( incomeItem.getName() );
    if ( netAmounts )
    {
      lineItemEDI.setNetAmount( incomeItem.getAmount() );
    }
    else
    {
      lineItemEDI.setGrossAmount( incomeItem.getAmount() );
    }
    incomeItem.getTaxes().forEach(
            taxRef -> {
              Tax tax = TaxHelper.getTaxWithObjectID( taxRef.getID() );
              if ( tax != null )
              {
                AppliedTaxEDIFormat appliedTax = getAppliedTax( tax, null, null, null );
                if ( appliedTax != null )
                {
                  lineItemEDI.getAppliedTaxes().push( appliedTax );
                }
              }
            }
    );

    Money amount = incomeItem.getAmount();
    // The booked amount enters the total even when there is no merged item data.
    m_lineItemAmounts = Money.addTo( amount, m_lineItemAmounts );

    if ( itemData != null )
    {
      lineItemEDI.setDependsOnID( itemData.getDependsOn() );

      lineItemEDI.setLot(getLotEDI(itemData.getLot()));
      lineItemEDI.setExtraChargeType(itemData.getExtraChargeType());
      lineItemEDI.setManufacturer(itemData.getManufacturer());

      // The reported quantity excludes the option's default quantity. For an option under a
      // parent, that default is first scaled by the parent's multiplicator. E.g. merged 3, default
      // 1, multiplicator 2 reports 1.
      Quantity quantityMultiplier = itemData.getQuantity();
      if ( incomeItem.getResourceOptionSnapshot() != null
          && incomeItem.getResourceOptionSnapshot().getDefaultOptionConfiguration() != null )
      {
        Quantity defaultQuantity =
            incomeItem.getResourceOptionSnapshot().getDefaultOptionConfiguration().getQuantity();
        if ( lineItemEDI.getDependsOnID() != null )
        {
          IncomeItem parentIncomeItem = incomeItemsByID.get( lineItemEDI.getDependsOnID() );
          if ( parentIncomeItem != null && parentIncomeItem.getMergedItemData() != null &&
                  parentIncomeItem.getMergedItemData().getQuantity() != null )
          {
            defaultQuantity = defaultQuantity.multiplyAndRoundForUnit(
                LineItemCDO.getOptionsMultiplicatorFromQuantity( parentIncomeItem
                        .getMergedItemData().getQuantity() ) );
          }
        }
        quantityMultiplier = quantityMultiplier.subtract( defaultQuantity );
      }

      lineItemEDI.setQuantity( quantityMultiplier );
      lineItemEDI.setPricePerUnit( itemData.getPricePerUnit() );
      lineItemEDI.setPriceIsGross( incomeItem.getIncludingTax() );

      if ( netAmounts )
      {
        lineItemEDI.setNetPricePerUnit( itemData.getPricePerUnit() );
      }
      else
      {
        lineItemEDI.setGrossAmountPerUnit( itemData.getPricePerUnit() );
      }

      // Depending items missing from the map are skipped. Found ones add their amount and
      // discounts to this item's amount. Only those visible on the receipt are listed as depending
      // lines.
      for ( String dependingItemID : itemData.getDependingItems() )
      {
        IncomeItem dependingIncomeItem = incomeItemsByID.get( dependingItemID );
        if ( dependingIncomeItem == null )
        {
          continue;
        }

        Money dependingAmount = dependingIncomeItem.getAmount();
        if ( dependingAmount != null )
        {
          amount = Money.addTo( dependingAmount, amount);
        }

        MergedIncomeItemData dependingItemData = dependingIncomeItem.getMergedItemData();
        if ( dependingItemData != null )
        {
          if ( dependingItemData.getOrderDiscounts().size() > 0 )
          {
            // A null target means these discounts are summed without being recorded as root or
            // line discounts.
            amount = Money.addTo( calculateIncomeItemOrderDiscounts( dependingItemData.getOrderDiscounts(),
                    null, !netAmounts ), amount );
          }
          if ( dependingItemData.getItemDiscounts().size() > 0 )
          {
            amount = Money.addTo( calculateIncomeItemItemDiscounts( dependingItemData.getItemDiscounts(),
                    null, !netAmounts ), amount );
          }
        }

        if ( isDependingIncomeItemVisibleInReceipt( dependingIncomeItem, incomeItem ) )
        {
          lineItemEDI.getDependingLineItems().push( dependingItemID );
        }
      }

      Money orderDiscountSum = calculateIncomeItemOrderDiscounts( itemData.getOrderDiscounts(), rootDiscounts,
              !netAmounts );
      Money itemDiscountSum = calculateIncomeItemItemDiscounts( itemData.getItemDiscounts(), lineItemEDI,
              !netAmounts );

      // Order discounts go into both this item's amount and the receipt total. Item discounts do
      // not.
      if (Money.isNotZero(orderDiscountSum))
      {
        amount = Money.addTo( orderDiscountSum, amount);
        m_lineItemAmounts = Money.addTo(orderDiscountSum, m_lineItemAmounts);
      }

      Money discountSum = Money.addTo( orderDiscountSum, itemDiscountSum );
      // Undiscounted amount is the booked amount plus both sums, e.g. 90 with 8 and 2 gives 100.
      lineItemEDI.setUndiscountedAmount( Money.addTo( discountSum, incomeItem.getAmount() ) );
      m_lineItemDiscounts = Money.addTo( discountSum, m_lineItemDiscounts );

      lineItemEDI.setAmountIncludingDependencies( amount );
      lineItemEDI.setSpecialInstructions( itemData.getSpecialInstructions() );
      lineItemEDI.setUnit( itemData.getUnit() );
      lineItemEDI.setResource(fillResourceEDI(itemData.getResource()));
      lineItemEDI.getAdditionalInvoiceInformation().pushAll(itemData.getAdditionalInvoiceInformation());

      lineItemEDI.setDependencyType( itemData.getDependencyType() );
    }

    return lineItemEDI;
  }

  /**
   * The root line is pushed first, then its visible options. Merged options are used when present.
   * Plain options get no merged children.
   */
  private void fillWithRootAndDepending( DataList<LineItemEDIFormat> lineItemEDIs , N4MergedLineItem mergedItem ,
                                         Function<PDORef<LineItem>, LineItemCDO> lineItemCache , boolean caterItems )
  {
    LineItemCDO lineItemCDO = mergedItem.getLineItem();

    LineItemEDIFormat lineItemEDI = getLineItemEDI( lineItemCDO, mergedItem.getMergedLineItems(), lineItemCache , caterItems);
    lineItemEDIs.push( lineItemEDI );

    DataList<N4MergedLineItem> mergedOptions = mergedItem.getMergedOptions();
    if ( mergedOptions != null )
    {
      mergedOptions.forEach(
          (item) ->
          {
            LineItemCDO optionItemCDO = item.getLineItem();
            if ( isDependingLineItemVisibleInReceipt( optionItemCDO, lineItemCDO ) )
            {
              LineItemEDIFormat optionItemEDI = getLineItemEDI( optionItemCDO, item.getMergedLineItems(),
                  lineItemCache , caterItems);
              lineItemEDIs.push( optionItemEDI );
            }
          }
      );
    }
    else
    {
      lineItemCDO.getOptions().forEach(
          (optionItemCDO) ->
          {
            if ( isDependingLineItemVisibleInReceipt( optionItemCDO, lineItemCDO ) )
            {
              LineItemEDIFormat optionItemEDI = getLineItemEDI( optionItemCDO, null, lineItemCache , caterItems);
              lineItemEDIs.push(optionItemEDI);
            }
          }
      );
    }

    LineItem lineItem = lineItemCDO.getPdo();
    // For service resources, a line holding only the contact's name is appended after the options,
    // marked as depending on the root.
    if ( lineItem.getResponsibleContact() != null )
    {
      if ( Service.class.isAssignableFrom( lineItem.getResource().getTargetURI().getPdoClass() ) )
      {
        LineItemEDIFormat appendedResponsibleContactLineItem = new LineItemEDIFormat();
        appendedResponsibleContactLineItem.setName( lineItem.getResponsibleContact().getName().getFullName() );
        appendedResponsibleContactLineItem.setDependsOnID( lineItem.getID() );
        lineItemEDIs.push( appendedResponsibleContactLineItem );
      }
    }
  }

  /**
   * Adds the item to the matching pickup or delivery group, skipping groups of the other kind.
   * Comparison result 0 joins that group and 1 inserts a new group before it. Any other result
   * moves on, and an item matching none gets a new group at the end.
   */
  private static void addItemForDispatch( N4MergedLineItem item, final boolean isPickup,
                                       List<Group<N4MergedLineItem>> goodsDispatchGroups )
  {
    LineItem lineItem = item.getLineItem().getPdo();
    final GoodsDispatch dispatch = isPickup ? lineItem.getPickup() : lineItem.getDelivery();
    int index = 0;
    for ( Group<N4MergedLineItem> goodsDispatchGroup : goodsDispatchGroups )
    {
      int comparisonResult;
      if ( isPickup )
      {
        if ( !( goodsDispatchGroup.getGroupValue() instanceof GoodsPickup ) )
        {
          continue;
        }
        // Pickups are also compared by the assembly location of the group's first item; an empty
        // group compares with null.
        AssemblyLocation assemblyLocation = null;
        if ( goodsDispatchGroup.getItems().size() > 0 )
        {
          assemblyLocation = goodsDispatchGroup.getItems().get(0).getLineItem().getPdo().getAssemblyLocation();
        }
        comparisonResult = OrderCDO.comparePickup( lineItem, (GoodsPickup)goodsDispatchGroup.getGroupValue(),
            assemblyLocation );
      }
      else
      {
        if ( !( goodsDispatchGroup.getGroupValue() instanceof GoodsDelivery ) )
        {
          continue;
        }
        comparisonResult = OrderCDO.compareDelivery((GoodsDelivery)dispatch, (GoodsDelivery)goodsDispatchGroup.getGroupValue() );
      }

      if ( comparisonResult == 0 )
      {
        goodsDispatchGroup.getItems().push( item );
        return;
      }
      else if ( comparisonResult == 1 )
      {
        goodsDispatchGroups.add( index, createGoodsDispatchGroup( dispatch, item ) );
        return;
      }
      ++index;
    }

    goodsDispatchGroups.add( createGoodsDispatchGroup( dispatch, item ) );
  }

  private static Group<N4MergedLineItem> createGoodsDispatchGroup( final GoodsDispatch dispatch,
                                                                   N4MergedLineItem item )
  {
    // The group holds the value returned by cloneObject, not the line item's own dispatch.
    Object clonedDispatch = dispatch.cloneObject();
    Group<N4MergedLineItem> goodsDispatchGroup = new Group<>( clonedDispatch );
    goodsDispatchGroup.getItems().push( item );
    return goodsDispatchGroup;
  }
}
