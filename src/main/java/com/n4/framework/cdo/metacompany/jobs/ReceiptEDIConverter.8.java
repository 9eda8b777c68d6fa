package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.datainterchangeformat.common.AddressEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIImage;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.datainterchangeformat.common.RewardEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.PickupSlipEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaidTransactionEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaidTransactionTypeEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.SalesVoucherEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.AssemblySlipConfiguration;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.ledger.ELVCardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.MergedIncomeItemData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentProcessingData;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.metacompany.ledger.ZVTCardTransactionProcessingData;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionDisplayInfo;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotionDisplayInfo;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.CategoryResourceRef;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceRef;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationDisplayInfo;
import com.n4.framework.metacompany.resources.SourceMaterial;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * Builds EDI documents for receipts, pickup slips, assembly slips, vouchers, rewards and payments.
 */
public class ReceiptEDIConverter {

	/**
	 * assembly location for assembly slips without assembly location assigned - to print all items
	 */
	private AssemblyLocation m_temporayPrintAssemblyLocation;

	/**
	 * Builds the assembly slip EDIs for the given line items, split into takeaway and other items.
	 *
	 * @param clientEDIs list to which the created {@link N4ClientAssemblySlipEDIs} are added
	 */
	private void addClientAssemblySlipEDIs(OrderCDO orderCDO, PDORef<Order> orderRef, String key, List<LineItemCDO> lineItems, OrderAssemblySlipEDIFormat standardStyle, OrderAssemblySlipEDIFormat takeOutStyle, List<N4ClientAssemblySlipEDIs> clientEDIs) {

		List<OrderAssemblySlipEDIFormat> generalEDIs = new ArrayList<OrderAssemblySlipEDIFormat>();

		// Build lists of takeaway and non-takeaway assembly slips
		List<LineItemCDO> takeAwayItems = lineItems.stream()
				.filter(item -> Boolean.TRUE.equals(item.getPdo().getIsTakeAway()))
				.collect(Collectors.toList());

		List<OrderAssemblySlipEDIFormat> takeAwayEDIs;
		if (takeAwayItems.isEmpty()) {
			fillAssemblies(generalEDIs, lineItems, standardStyle, orderCDO.getCourses(), orderCDO.getSeats());
			// This immutable empty list is only read afterwards.
			takeAwayEDIs = Collections.emptyList();
		} else {
			takeAwayEDIs = new ArrayList<OrderAssemblySlipEDIFormat>();

			fillAssemblies(takeAwayEDIs, takeAwayItems, takeOutStyle, orderCDO.getCourses(), orderCDO.getSeats());

			// When any item is takeaway, the remaining items are also added to takeAwayEDIs in the
			// standard style. The whole set is then sent as one batch flagged takeaway, and
			// generalEDIs stays empty.
			if (takeAwayItems.size() < lineItems.size()) {
				List<LineItemCDO> itemsWithoutTakeUp = new ArrayList<LineItemCDO>(lineItems);
				// removeAll drops every entry equal to a takeaway item, leaving only the
				// non-takeaway ones.
				itemsWithoutTakeUp.removeAll(takeAwayItems);

				fillAssemblies(takeAwayEDIs, itemsWithoutTakeUp, standardStyle, orderCDO.getCourses(), orderCDO.getSeats());
			}
		}

		if (!takeAwayEDIs.isEmpty() || !generalEDIs.isEmpty()) {
			PDORef<AssemblyLocation> assemblyLocation = null;
			// The marker key selects the temporary assembly location, which must be set before
			// this is called. Any other key must be a parseable object URI.
			if ("transientAssemblyLocation".equals(key))
			{
				assemblyLocation = m_temporayPrintAssemblyLocation.getDOReference(true);
			} else {
				assemblyLocation = PDORef.fromURI(key);
			}
			if (!generalEDIs.isEmpty()) {
				clientEDIs.add(new N4ClientAssemblySlipEDIs(orderRef, assemblyLocation,generalEDIs, false));
			}
			if (!takeAwayEDIs.isEmpty()) {
				clientEDIs.add(new N4ClientAssemblySlipEDIs(orderRef, assemblyLocation,takeAwayEDIs, true));
			}
		}
	}

	public List<PickupSlipEDIFormat> pickupSlipsFromRootLineItems(OrderCDO orderCDO, List<GoodsPickup> f_pickups, ServiceLocation serviceLocation) {
		if (f_pickups.isEmpty())
		{
			// An immutable empty list is returned when there are no pickups.
			return Collections.emptyList();
		}

		List<PickupSlipEDIFormat> result = new ArrayList<PickupSlipEDIFormat>(f_pickups.size());
		for (GoodsPickup pickupInfo : f_pickups) {
			// Build the pickup ID from a CRC32 checksum of the pickup object ID, zero padding and the pickup code.
			String pickupCode = pickupInfo.getPickupCode();
			final Checksum crc32 = new CRC32();
			// The checksum depends only on the pickup object ID, so the same pickup always gets
			// the same prefix.
			crc32.update(pickupInfo.getPickupObjectID().getBytes(), 0, pickupInfo.getPickupObjectID().length());

			// The pickup ID is meant to be 13 characters: a leading '0', the CRC32 of the pickup
			// object ID in lowercase hex without leading zeros (one to eight digits), zero
			// padding, then the pickup code. For example, hex "1a2b3c" and code "123" give a used
			// length of 7 and padding of 13 - (3 + 7) = 3, so the ID is "01a2b3c000123".
			final StringBuilder pickupIDBuffer = new StringBuilder(13);

			pickupIDBuffer.append('0');
			pickupIDBuffer.append(Long.toHexString(crc32.getValue()));

			int usedLength = pickupIDBuffer.length();
			// If the pickup code is longer than the space left, this goes negative, no padding is
			// added and the ID grows past 13 characters. The pickup code must not be null here.
			int unusedLength = 13 - (pickupCode.length() + usedLength);
			for (int iLoop = unusedLength; iLoop > 0; iLoop--) {
				pickupIDBuffer.append('0');
			}

			pickupIDBuffer.append(pickupCode);

			DataList<LineItemCDO> lineItems = new DataList<LineItemCDO>();

			for (LineItemCDO lineItemCDO : orderCDO.getRootLineItems()) {
				GoodsPickup pickup = lineItemCDO.getPdo().getPickup();
				// Only root line items whose pickup matches this one go on its slip.
				if ((pickup == null) || !OrderCDO.equalsPickup(pickup, pickupInfo))
					continue;

				lineItems.push(lineItemCDO);
			}

			result.add(generatePickupSlipEDI(pickupInfo, pickupIDBuffer.toString(), orderCDO, lineItems, serviceLocation));
		}
		return result;
	}

	public SalesVoucherEDIFormat generateSalesVoucherEDI(LineItemCDO lineItemCDO, QuantityBasedResource rgThis, String sObjectID, ServiceLocation serviceLocation) {
		LineItem item = lineItemCDO.getPdo();
		return generateSalesVoucherEDI(item.getResource().getDisplayInfo().getName(), item.getGrossPricePerUnit(), rgThis, sObjectID, serviceLocation);
	}

	public SalesVoucherEDIFormat generateSalesVoucherEDI(IncomeItem parentItemPDO, QuantityBasedResource rgThis, String sObjectID, ServiceLocation serviceLocation) {
		MergedIncomeItemData mergedItemData = parentItemPDO.getMergedItemData();
		return generateSalesVoucherEDI(mergedItemData.getResource().getDisplayInfo().getName(), mergedItemData.getPricePerUnit(), rgThis, sObjectID, serviceLocation);
	}

	/**
	 * A refund gift card's value is the amount given, not a resource price.
	 */
	public SalesVoucherEDIFormat generateRefundGiftCardSalesVoucherEDI(QuantityBasedResource refundGiftCard, Money voucherAmount, String objectID, ServiceLocation serviceLocation) {
		return generateSalesVoucherEDI(refundGiftCard.getName(), voucherAmount, refundGiftCard, objectID, serviceLocation);
	}

	private SalesVoucherEDIFormat generateSalesVoucherEDI(String itemTitle, Money grossPricePerUnit, QuantityBasedResource rgThis, String sObjectID, ServiceLocation serviceLocation) {
		SalesVoucherEDIFormat salesVoucherEDI = new SalesVoucherEDIFormat();
		// One voucher carries the value of one unit, and its balance starts equal to that value.
		salesVoucherEDI.setInitialValue(grossPricePerUnit);
		salesVoucherEDI.setValueBalance(salesVoucherEDI.getInitialValue());
		salesVoucherEDI.setObjectID(sObjectID);
		// set the barcode image for the voucher ID
		salesVoucherEDI.setBarCode(getBarcodeImage(salesVoucherEDI.getObjectID()));
		salesVoucherEDI.setTitle(itemTitle);
		salesVoucherEDI.setIssueDate(new DateTime());

		// set three years from now as default
		Calendar expDate = Calendar.getInstance();
		expDate.add(Calendar.YEAR, 3);
		salesVoucherEDI.setExpirationDate(DateTime.fromCalendar(expDate));

		PDORef pdoImage = null;
		// Only the first identity image is used; its URI joins the current organization context
		// and the image ID.
		if(rgThis.getIdentityImages().size() > 0) {
			pdoImage = (PDORef) rgThis.getIdentityImages().get(0);
		}

		if (pdoImage != null) {
			EDIImage image = new EDIImage();
			image.setImageURI("image:" + N4Environment.getCurrentOrganizationContext() + "-" + pdoImage.getID());
			salesVoucherEDI.setIdentityImage(image);
		}

		switch (rgThis.getType()) {
			case PRODUCT_VOUCHER:
				salesVoucherEDI.setType(SalesVoucherType.PRODUCT_VOUCHER);
				// Product vouchers take quantity, unit and price from the first source material,
				// and the quantity balance starts full.
				SourceMaterial sourceMaterial = (SourceMaterial) rgThis.getSourceMaterials().getFirstValue();
				salesVoucherEDI.setInitialQuantity(sourceMaterial.getQuantity());
				salesVoucherEDI.setQuantityBalance(salesVoucherEDI.getInitialQuantity());
				ResourceRef resourceRef = (ResourceRef) sourceMaterial.getResource();
				salesVoucherEDI.setPricePerUnit(resourceRef.getPricePerUnit());
				salesVoucherEDI.setPriceIsGross(resourceRef.getPriceIsGross());
				salesVoucherEDI.setUnit(resourceRef.getUnit());
				salesVoucherEDI.getResources().push(resourceRef.getResource().getDisplayInfo().getName());
				break;
			case CATEGORY_VOUCHER:
				salesVoucherEDI.setType(SalesVoucherType.CATEGORY_VOUCHER);
				CategoryResourceRef categoryResourceRef = (CategoryResourceRef) ((SourceMaterial) rgThis.getSourceMaterials().getFirstValue()).getResource();
				salesVoucherEDI.getResources().push(categoryResourceRef.getResource().getDisplayInfo().getName());
				break;
			case GIFT_CARD:
				salesVoucherEDI.setType(SalesVoucherType.GIFT_CARD);
				break;
			// Returning here skips the service location and contact fill, so callers get null for
			// resources that are not vouchers.
			default:
				// not a voucher type
				return null;
		}

		fillByServiceLocation(salesVoucherEDI, serviceLocation);
		fillByOrgContact(salesVoucherEDI);
		return salesVoucherEDI;
	}

	public RewardEDIFormat generateRewardEDI(LoyaltyReward loyaltyReward, String sObjectID, PDORef<LoyaltyProgramPromotion> programRef) {
		LoyaltyProgramPromotionDisplayInfo loyaltyProgramDisplayInfo = (LoyaltyProgramPromotionDisplayInfo) programRef.getDisplayInfo();
		RewardEDIFormat rewardEDI = new RewardEDIFormat();

		rewardEDI.setObjectID(sObjectID);
		rewardEDI.setBarCode(getBarcodeImage(rewardEDI.getObjectID()));

		// Without an issue date the reward is treated as issued now. Otherwise both dates are
		// copied from the reward as they are, even a null expiration.
		if (loyaltyReward.getIssueDate() == null) {
			rewardEDI.setIssueDate(new DateTime());

			// set six months from now as default
			Calendar expirationDate = Calendar.getInstance();
			expirationDate.add(Calendar.MONTH, 6);
			rewardEDI.setExpirationDate(DateTime.fromCalendar(expirationDate));
		} else {
			rewardEDI.setIssueDate(loyaltyReward.getIssueDate());
			rewardEDI.setExpirationDate(loyaltyReward.getExpirationDate());
		}
		rewardEDI.setRewardType(loyaltyProgramDisplayInfo.getRewardType());
		rewardEDI.setTitle(loyaltyProgramDisplayInfo.getName());
		rewardEDI.setDescription(loyaltyProgramDisplayInfo.getDescription());
		rewardEDI.setShortDescription(loyaltyProgramDisplayInfo.getShortDescription());
		rewardEDI.setValue(loyaltyProgramDisplayInfo.getValueDescription());
		rewardEDI.setLoyaltyProgram(loyaltyProgramDisplayInfo.getName());
		fillByOrgContact(rewardEDI);

		return rewardEDI;
	}

	public RewardEDIFormat generateRewardEDI(PromotionReward promotionReward, String sObjectID, PDORef<RewardPromotion> promotionRef) {
		RewardPromotionDisplayInfo promotionDisplayInfo = (RewardPromotionDisplayInfo) promotionRef.getDisplayInfo();
		RewardEDIFormat rewardEDI = new RewardEDIFormat();

		rewardEDI.setObjectID(sObjectID);
		rewardEDI.setBarCode(getBarcodeImage(rewardEDI.getObjectID()));

		// Promotion rewards always take their dates from the reward; no default is applied.
		rewardEDI.setIssueDate(promotionReward.getIssueDate());
		rewardEDI.setExpirationDate(promotionReward.getExpirationDate());
		rewardEDI.setRewardType(promotionDisplayInfo.getRewardType());
		rewardEDI.setTitle(promotionDisplayInfo.getName());
		rewardEDI.setDescription(promotionDisplayInfo.getDescription());
		rewardEDI.setShortDescription(promotionDisplayInfo.getShortDescription());
		rewardEDI.setValue(promotionDisplayInfo.getValueDescription());
		fillByOrgContact(rewardEDI);

		return rewardEDI;
	}

	/**
	 * Append IdentifierType.PICKUP_SLIP for each new pickup information found in the line items
	 * @param lineItems			line items whose PickupInfos shall be printed
	 * @param slotInfos			processing slot information; pickups that already have a pickup slip are skipped
	 * @param f_pickups			distinct pickups, new ones are appended
	 * @param reprint_pickups	per entry of f_pickups, the further pickups merged into it
	 */
	public List<IdentifierType> fillPickupSlipIdentifierTypeFromRootLineItems(DataList<LineItemCDO> lineItems, DataSet<ProcessingSlotStatusInformation> slotInfos, List<GoodsPickup> f_pickups, List<List<GoodsPickup>> reprint_pickups) {
		// These are the codes of pickups that already have a pickup slip, and lines with such a
		// code are skipped. Pickups with a null code are never skipped by this check.
		Set<String> pickupCodeCache = slotInfos.stream()
				.filter(slotInfo -> slotInfo.getGoodsDispatch() instanceof GoodsPickup && slotInfo.getPickupSlip() != null)
				.map(slotInfo -> ((GoodsPickup)slotInfo.getGoodsDispatch()).getPickupCode())
				.collect(Collectors.toSet());

		// This stays null until a new pickup is found; when none is found the returned empty list
		// is immutable.
		List<IdentifierType> result = null;
		for (LineItemCDO line : lineItems) {
			GoodsPickup pickup = line.getPdo().getPickup();
			if (pickup == null)
				continue;

			// skip this pickup info if we already have a pickup job containing the pickup code from this pickup information
			if ( pickup.getPickupCode() != null  && pickupCodeCache.contains(pickup.getPickupCode()) )
				continue;

			// find merge pickup info
			int pickupIndex = f_pickups.size(), nPickups = pickupIndex;
			// f_pickups and reprint_pickups are kept parallel, so index i in one belongs to index
			// i in the other. A pickup equal to an earlier one is recorded as a reprint of it
			// instead of getting its own slip.
			for (int i = 0 ; i < nPickups; i++) {
				if (OrderCDO.equalsPickup(f_pickups.get(i), pickup))
				{
					pickupIndex = i;
					break;
				}
			}

			if (pickupIndex == nPickups) {
				f_pickups.add(pickup);
				reprint_pickups.add(new ArrayList<GoodsPickup>());
				if (result == null)
					result = new ArrayList<IdentifierType>();
				// There is one PICKUP_SLIP entry per newly added distinct pickup, in the order the
				// pickups were added to f_pickups.
				result.add(IdentifierType.PICKUP_SLIP);
			} else
			{
				reprint_pickups.get(pickupIndex).add(pickup);
			}
		}
		return (result == null) ? Collections.<IdentifierType>emptyList() : result;
	}

	/**
	 * Generate a pickup slip receipt info
	 */
	private PickupSlipEDIFormat generatePickupSlipEDI(GoodsPickup goodsPickup, String sPickupID, OrderCDO orderCDO, DataList<LineItemCDO> lineItems, ServiceLocation serviceLocation) {
		PickupSlipEDIFormat pickupSlipEDI = new PickupSlipEDIFormat();
		pickupSlipEDI.setOrderDate(orderCDO.getPdo().getOrderDate());
		pickupSlipEDI.setOrderNumber(orderCDO.getPdo().getNumber());
		pickupSlipEDI.setPickupCode(goodsPickup.getPickupCode());
		pickupSlipEDI.setPickupID(sPickupID);
		// set the barcode image for the pickup ID
		pickupSlipEDI.setBarCode(getBarcodeImage(sPickupID));
		// Pickup time and location are only filled when a time range exists. The location also
		// needs a place reference, and the area name is only set together with a location.
		if (goodsPickup.getPickupTimeRange() != null) {
			pickupSlipEDI.setPickupTime(goodsPickup.getPickupTimeRange().getStart());
			PDORef placeRef = goodsPickup.getServiceLocation().getLocation();

			if (placeRef != null) {
				PlaceEDIFormat pickupLocationEDI = new PlaceEDIFormat();
				ServiceLocationDisplayInfo slInfo = (ServiceLocationDisplayInfo) placeRef.getDisplayInfo();
				pickupLocationEDI.setName(slInfo.getName());
				if (slInfo.getAddress() != null) {
					pickupLocationEDI.setAddress(new AddressEDIFormat(slInfo.getAddress()));
				}
				pickupSlipEDI.setPickupLocation(pickupLocationEDI);

				if (goodsPickup.getServiceLocation().getArea() != null) {
					pickupSlipEDI.setPickupLocationAreaName(goodsPickup.getServiceLocation().getArea().getDisplayInfo().getName());
				}
			}
		}

		fillByServiceLocation(pickupSlipEDI, serviceLocation);
		fillByOrgContact(pickupSlipEDI);
		return pickupSlipEDI;
	}

	/**
	 * Create a <code>PaymentDataEDIFormat</code> object with the related invoices of the given income transaction
	 *
	 * @param transaction		transaction to add the related invoices (plus the new outgoing invoice if it has items)
	 * @param totalAmount		total amount
	 * @param tip				tip
	 * @param applicationInfo	payment info
	 * @param paymentDate		payment date
	 * @param sTransactionID	transaction object identifier
	 * @param sInvoiceNumber	new outgoing invoice number
	 *
	 * @return <code>PaymentDataEDIFormat</code> object
	 *
	 * @see IncomeTransaction#getRelatedInvoices()
	 */
	public PaymentDataEDIFormat edi4RelatedInvoices(IncomeTransaction transaction, Money totalAmount, Money tip, PaymentInfo applicationInfo, DateTime paymentDate, String sTransactionID, String sInvoiceNumber)
	{
		// The tip is taken off the total, so a total of 25.00 with a tip of 3.00 gives a paid
		// amount of 22.00.
		Money paidAmount = Money.subtractFrom(tip, totalAmount);

		if (paymentDate == null)
			paymentDate = new DateTime();

		PaymentDataEDIFormat paymentData = generatePaymentDataEDI();

		// add the current income transaction if it has items
		if (transaction.getItems().size() > 0)
		{
			PaidTransactionEDIFormat paidTransaction = new PaidTransactionEDIFormat();
			paidTransaction.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_INVOICE);
			paidTransaction.setTransactionNumber(sInvoiceNumber);
			paidTransaction.setTransactionDate(paymentDate);
			paidTransaction.setPaidAmount(transaction.getAmount());
			paymentData.getPaidTransactions().push(paidTransaction);
		}

		// add all related invoices
		for (PDORef<IncomeTransaction> relatedTransaction : transaction.getRelatedInvoices())
		{
			IncomeTransactionDisplayInfo itdi = (IncomeTransactionDisplayInfo) relatedTransaction.getDisplayInfo();

			PaidTransactionEDIFormat paidTransaction = new PaidTransactionEDIFormat();
			paidTransaction.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_INVOICE);
			paidTransaction.setTransactionNumber(itdi.getNumber());
			paidTransaction.setTransactionDate(itdi.getTransactionDate());
			// The loaded transaction's current due amount is used when available, otherwise the
			// amount from its display info.
			if (relatedTransaction.getObject() != null)
				paidTransaction.setPaidAmount(relatedTransaction.getObject().getDue().getAmount());
			else
				paidTransaction.setPaidAmount(itdi.getAmount());
			paymentData.getPaidTransactions().push(paidTransaction);
		}

		paymentData.setPaidAmount(paidAmount);
		paymentData.setTip(tip);
		paymentData.setTotalAmount(totalAmount);
		paymentData.setIsDebitTransaction(Boolean.FALSE);
		paymentData.setPaymentDate(paymentDate);
		paymentData.setPaymentInfo(truncateApplicationID(applicationInfo));
		paymentData.setPaymentTransactionID(sTransactionID);

		return paymentData;
	}

	/**
	 * Get all assembly location references for re-printing assembly slips
	 * @param orderCDO current order
	 * @param serviceConfig assembly slip configuration providing a fallback printer, may be null
	 * @return re-print assembly location object references
	 */
	public static List<PDORef<AssemblyLocation>> getRePrintAssemblyLocations(OrderCDO orderCDO, AssemblySlipConfiguration serviceConfig)
	{
		// The map is keyed by location ID so each location appears once, however many items point
		// at it. The returned list follows HashMap order, not line item order.
		Map<String, PDORef<AssemblyLocation>> printedAssemblyLocations = new HashMap<String, PDORef<AssemblyLocation>>();

		// fallback assembly location for line items without one, printing to the configured assembly printer
		PDORef<AssemblyLocation> unassignedAssemblyLocationRef = null;
		boolean isBtoOnly = false;
		// The fallback is only built when assembly printing is enabled and a printer is set.
		// Otherwise, items without an assembly location are left out.
		if (serviceConfig != null && Boolean.TRUE.equals(serviceConfig.getEnableAssemblyPrinting()) && serviceConfig.getAssemblyPrinter() != null)
		{
			DocumentDistribution documentDistribution = new DocumentDistribution();
			documentDistribution.setPrint(Boolean.TRUE);
			documentDistribution.getPrinters().add(serviceConfig.getAssemblyPrinter());

			AssemblyLocationConfiguration alc = new AssemblyLocationConfiguration();
			alc.setAssemblyList(documentDistribution);

			Place place = new Place();
			place.setName(I18N.translate("n4.applications.enforePOS.register.printAction.assemblyLocationSwitcher.defaultLocation"));
			AssemblyLocation unassignedAssemblyLocation = new AssemblyLocation(place);
			unassignedAssemblyLocationRef = unassignedAssemblyLocation.getDOReference(false);

			isBtoOnly = Boolean.TRUE.equals(serviceConfig.getForBTOItemsOnly());
		}

		for (LineItemCDO rootLineItem : orderCDO.getRootLineItems())
		{
			LineItem lineItem = rootLineItem.getPdo();
			// Items that never got an assembly slip are not re-printed.
			if (lineItem.getAssemblySlip() == null)
				continue;

			// re-print only if not completed and not cancelled
			JobStatusType status = StatusHelper.toStatusType(lineItem.getStatus());
			if (JobStatusType.COMPLETED == status || JobStatusType.CANCELLED == status)
				continue;

			PDORef<AssemblyLocation> assemblyLocationRef = lineItem.getAssemblyLocation();
			// With BTO-only set, only BTO items go to the fallback location.
			if (assemblyLocationRef == null && unassignedAssemblyLocationRef != null && (!isBtoOnly || rootLineItem.isBTOItem()))
				assemblyLocationRef = unassignedAssemblyLocationRef;

			if (assemblyLocationRef != null && !printedAssemblyLocations.containsKey(assemblyLocationRef.getID()))
			{
				printedAssemblyLocations.put(assemblyLocationRef.getID(), assemblyLocationRef);
			}
		}

		return new ArrayList<PDORef<AssemblyLocation>>(printedAssemblyLocations.values());
	}

	public static void addDiscountRulesToOrderCDORewardIDs(DataList<RewardIdentifier> orderCDORewardIDs, DataList<PromotionReward> promotionRewards, DataList<LoyaltyReward> loyaltyRewards)
	{
		// orderCDORewardIDs is matched by position: first one entry per promotion reward, then one
		// per loyalty reward. It must hold at least as many entries as both lists together, in
		// that order.
		if (orderCDORewardIDs == null || orderCDORewardIDs.size() <= 0)
			return;

		int nIndex = 0;
		for (PromotionReward promotionReward : promotionRewards)
		{
			RewardIdentifier rewardIdentifier = orderCDORewardIDs.get(nIndex);
			rewardIdentifier.setDiscountRule(promotionReward.getDiscountRule());
			++nIndex;
		}

		for (LoyaltyReward loyaltyReward : loyaltyRewards)
		{
			RewardIdentifier rewardIdentifier = orderCDORewardIDs.get(nIndex);
			rewardIdentifier.setDiscountRule(loyaltyReward.getDiscountRule());
			++nIndex;
		}
	}


	/**
	 * EDI4 payment data class
	 */
	public static class N4MerchantPayment extends PaymentDataEDIFormat
	{
		/**
		 * This is a fixed serial version; changing it stops previously serialized instances from
		 * being read back.
		 */
		private static final long serialVersionUID = -3996522583542239258L;
	}

	/**
	 * Create a <code>PaymentDataEDIFormat</code> object with the merchant and payment information
	 *
	 * @param totalAmount		total amount
	 * @param tip				tip
	 * @param applicationInfo	payment info
	 * @param paymentDate		payment date
	 * @param sTransactionID	transaction object identifier
	 * @param sInvoiceNumber	new outgoing invoice number
	 * @param saleschannelRef	sales channel, may be null
	 *
	 * @return <code>PaymentDataEDIFormat</code> object
	 */
	public N4MerchantPayment edi4MerchantPayment(Money totalAmount, Money tip, PaymentInfo applicationInfo, DateTime paymentDate, String sTransactionID, String sInvoiceNumber, PDORef<SalesChannel> saleschannelRef)
	{
		final Money paidAmount = Money.subtractFrom(tip, totalAmount);

		N4MerchantPayment paymentData = new N4MerchantPayment();
		// add merchant organization contact data
		fillByOrgContact(paymentData);


		// The sales channel is optional; without it only the organization contact data is filled.
		if( saleschannelRef != null )
			fillBySalesChannel(paymentData,saleschannelRef.getObject());


		// add current payment/merchant information
		paymentData.setPaidAmount(paidAmount);
		paymentData.setTip(tip);
		paymentData.setTotalAmount(totalAmount);
		paymentData.setIsDebitTransaction(Boolean.FALSE);
		paymentData.setPaymentDate(paymentDate == null ? new DateTime() : paymentDate);
		paymentData.setPaymentInfo(truncateApplicationID(applicationInfo));
		paymentData.setPaymentTransactionID(sTransactionID);

		// Exactly one paid transaction is added, for the new invoice, carrying the paid amount
		// without the tip and the payment date.
		PaidTransactionEDIFormat paidTransaction = new PaidTransactionEDIFormat();
		paidTransaction.setTransactionType(PaidTransactionTypeEDIFormat.OUTGOING_INVOICE);
		paidTransaction.setTransactionNumber(sInvoiceNumber);
		paidTransaction.setTransactionDate(paymentData.getPaymentDate());
		paidTransaction.setPaidAmount(paidAmount);
		paymentData.getPaidTransactions().push(paidTransaction);

		return paymentData;
	}


	/**
	 * Check if merchant receipt print data is available in the ZVT or ELV card processing data of <code>PaymentInfo</code>
	 * @param paymentInfo	payment information to be retrieved
	 * @return <code>true/false</code> if the payment data holds ZVT or ELV card processing data, else <code>null</code>
	 */
	public static Boolean hasZVTMerchantReceiptPrintData(PaymentInfo paymentInfo)
	{
		// The result has three states: null when there is no payment info or its processing data
		// is neither ZVT nor ELV, otherwise whether merchant receipt print data exists.
		if (paymentInfo == null)
			return null;

		PaymentProcessingData paymentData = paymentInfo.getPaymentProcessingData();
		if (paymentData instanceof ZVTCardTransactionProcessingData)
		{
			return ((ZVTCardTransactionProcessingData)paymentData).getMerchantReceiptPrintData().size() > 0 ? Boolean.TRUE : Boolean.FALSE;
		} else if (paymentData instanceof ELVCardTransactionProcessingData)
		{
			return ((ELVCardTransactionProcessingData)paymentData).getMerchantReceiptPrintData().size() > 0 ? Boolean.TRUE: Boolean.FALSE;
		}
		return null;
	}


}
