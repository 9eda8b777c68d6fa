/*
 * Takes customer display calls from the register side, which may run off the UI thread, and turns
 * them into handlers posted to the global screen view. Those handlers apply the calls on the UI
 * thread to the shared display data and to the popups of the main screen. A line-item change is
 * accepted only as the next sequence step of the same order, checked against the last posted order
 * once one exists. Edit and payment calls stage their latest data in fields guarded by m_sync, so
 * one posted handler shows the newest values. With m_usedFromDasher set, handlers are delayed and
 * a superseded full order update is dropped.
 */
package n4.applications.enforePOS.customerdisplay.controller;

import android.graphics.Bitmap;
import android.view.View;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.servicemessage.N4TypeConverter;
import com.n4.framework.servicemessage.customerdisplay.DiscountData;
import com.n4.framework.servicemessage.customerdisplay.LineItemData;
import com.n4.framework.servicemessage.customerdisplay.OptionData;
import com.n4.framework.servicemessage.customerdisplay.OrderData;
import com.n4.framework.servicemessage.customerdisplay.VariantData;
import com.n4.framework.servicemessage.customerdisplay.VariantRootData;
import com.n4.framework.ui_api.customerdisplay.CustomerDisplayAPI;
import com.n4.framework.view.desktop.N4ScreenView;

import java.util.Arrays;
import java.util.List;

import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayDiscountCDO;
import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayLineItemCDO;
import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayOptionCDO;
import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayOrderCDO;
import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayPaymentCDO;
import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayValueCDO;
import n4.applications.enforePOS.customerdisplay.data.CustomerVariantRootCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

public class N4CustomerDisplayAPIController implements CustomerDisplayAPI {

	/**
	 * Guards the posted order copy, the staged edit data and the staged payment data, which caller
	 * threads write and posted UI handlers read.
	 */
	private Object                      m_sync = new Object();

	private N4CustomerDisplayMainScreen m_mainScreen;

	private N4CustomerDisplayData       m_data;

	private boolean                     m_updatePaymentInformation;

	/**
	 * Staged payment values written by showPaymentInfo and copied by handleShowPaymentInfo; null
	 * when no payment is shown or pending, which handleShowPaymentInfo takes as a signal to do
	 * nothing.
	 */
	private CustomerDisplayPaymentCDO   m_paymentCDO;

	/**
	 * Latest quantity/discount data waiting for its handler; non-null means a handler is already
	 * posted, so further calls only overwrite it.
	 */
	private LineItemData                m_editQuantityLineItemData;

	private String                      m_editQuantityMessage;

	/**
	 * Same staging scheme as the quantity edit fields, for the selected options popup.
	 */
	private LineItemData                m_selectedOptionsLineItemData;
	private String                      m_selectedOptionsMessage;

	/**
	 * The posted full order runnable, kept so a newer full update can remove it from the view
	 * queue; cleared when it runs or when a line-item handler is queued after it.
	 */
	private Runnable					m_fullOrderUpdate;

	private boolean						m_usedFromDasher;

	// Latest order data handed to a posted handler; used once m_orderPosted is set.
	private boolean						m_orderPosted;
	private OrderData					m_postedOrderData;

	public N4CustomerDisplayAPIController(N4CustomerDisplayMainScreen mainScreen, N4CustomerDisplayData data, boolean usedFromDasher) {
		m_mainScreen = mainScreen;
		m_data = data;
		m_usedFromDasher = usedFromDasher;
	}

	/**
	 * Keeps a copy of the order and sequence ID, as the caller may reuse and change its OrderData.
	 */
	private final void setPostedOrderData(OrderData orderData) {
		synchronized (m_sync) {
			// Never reset, so from the first post on checkOrderData compares against this copy
			// rather than the displayed order, which lags behind until the posted handlers have
			// run.
			m_orderPosted = true;
			m_postedOrderData = (orderData == null) ? null
					: new OrderData(orderData.getSequenceID(), orderData.getOrderID(), null, false, null, false, null, false, null, false);
		}
	}

	/**
	 * Accepts only the next step of the current order. The order ID must match and the sequence ID
	 * must be exactly one above the stored one, or above the latest posted one once an order change
	 * was posted. With no current order or no stored sequence ID it returns false.
	 */
	private final boolean checkOrderData(OrderData orderData) {
		// Example: last posted sequence 5 on order A; an update for A with sequence 6 passes,
		// while 5, 7 or an update for order B fail.
		if (m_orderPosted) {
			return (m_postedOrderData != null) && orderData.getOrderID().equals(m_postedOrderData.getOrderID())
					&& (m_postedOrderData.getSequenceID() + 1 == orderData.getSequenceID());
		}
		CustomerDisplayOrderCDO currentOrder = m_data.data.getCurrentOrder();
		if (currentOrder == null) {
			return false;
		}
		if (!orderData.getOrderID().equals(currentOrder.getOrderID())) {
			return false;
		}
		Long previousSequenceID = currentOrder.getSequenceID();
		if (previousSequenceID == null) {
			return false;
		}
		if (previousSequenceID.longValue() + 1 != orderData.getSequenceID()) {
			return false;
		}
		return true;
	}

	private static final void updateOrderData(CustomerDisplayOrderCDO dstCDO, OrderData orderData) {
		dstCDO.setSequenceID(new Long(orderData.getSequenceID()));
		dstCDO.setOrderID(orderData.getOrderID());
		dstCDO.setTotalAmount(N4TypeConverter.convertSMFMoneyToMoney(orderData.getTotalAmount()));
	}

	/**
	 * Linear search by line item ID, returning the index or -1; lineItemID must not be null, since
	 * equals is called on it.
	 */
	private static final int findLineItem(DataList<CustomerDisplayLineItemCDO> lineItems, String lineItemID) {
		int len = lineItems.length;
		for (int i = 0; i < len; ++i) {
			if (lineItemID.equals(lineItems.get(i).getLineItemID())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns TRUE when the two values differ, counting exactly one null as a difference;
	 * identical references, including two nulls, and equal values give FALSE.
	 */
	private static final Boolean checkChangedValue(Object o1, Object o2) {
		if (o1 == o2) {
			return Boolean.FALSE;
		}
		if (o1 == null) {
			return Boolean.TRUE;
		}
		if (o2 == null) {
			return Boolean.TRUE;
		}
		return o1.equals(o2) ? Boolean.FALSE : Boolean.TRUE;
	}

	/**
	 * Fills a line item CDO from the message data and rebuilds its options and discounts as new
	 * lists; with the flag set, the changed flags mark differences from the values already in
	 * dstCDO, otherwise both are cleared.
	 */
	private static final void updateLineItem(CustomerDisplayLineItemCDO dstCDO, LineItemData lineItemData, boolean updateTotalAmountAndQuantityChanged) {
		dstCDO.setName(lineItemData.getName());
		dstCDO.setImageURI(lineItemData.getImageURI());
		Money totalAmount = N4TypeConverter.convertSMFMoneyToMoney(
				lineItemData.getTotalAmount());
		if (updateTotalAmountAndQuantityChanged) {
			// The comparison must come before setTotalAmount, as it reads the previous total still
			// held in dstCDO.
			dstCDO.setTotalAmountChanged(checkChangedValue(totalAmount, dstCDO.getTotalAmount()));
		} else {
			dstCDO.setTotalAmountChanged(Boolean.FALSE);
		}
		dstCDO.setTotalAmount(totalAmount);
		dstCDO.setPricePerUnit(N4TypeConverter.convertSMFMoneyToMoney(
				lineItemData.getPricePerUnit()));
		Quantity quantity = N4TypeConverter.convertSMFQuantity2Quantity(
				lineItemData.getQuantity());
		if (updateTotalAmountAndQuantityChanged) {
			dstCDO.setQuantityChanged(checkChangedValue(quantity, dstCDO.getQuantity()));
		} else {
			dstCDO.setQuantityChanged(Boolean.FALSE);
		}
		dstCDO.setQuantity(quantity);

		List<OptionData> options = lineItemData.getOptions();
		DataList<CustomerDisplayOptionCDO> dstOptions = new DataList<>();
		DataList<CustomerDisplayOptionCDO> dstReverseOptions = new DataList<>();
		if ((options != null) && (options.size() > 0)) {
			CustomerDisplayOptionCDO optionCDO;
			Money optionPrice;
			Money optionAmount;
			for (OptionData option : options) {
				optionCDO = new CustomerDisplayOptionCDO();
				optionCDO.setName(option.getName());
				optionCDO.setPricePerUnit(N4TypeConverter.convertSMFMoneyToMoney(
						option.getPricePerUnit()));
				optionCDO.setQuantity(N4TypeConverter.convertSMFQuantity2Quantity(
						lineItemData.getQuantity()));
				optionPrice = optionCDO.getPricePerUnit();
				optionAmount = null;
				if (optionPrice != null) {
					// Option amount is unit price times line quantity, e.g. 0.50 per unit at
					// quantity 3 gives 1.50; each option takes its line's quantity, which must be
					// non-null here.
					optionAmount = optionPrice.multiply(quantity.getValue().toBigDecimal());
				}
				if (optionAmount == null) {
					// An option without a price gets a zero amount in the unit of the line total,
					// so totalAmount must then be non-null.
					optionAmount = new Money(FixedPoint6.fromInt(0), totalAmount.getUnit());
				}
				optionCDO.setAmount(optionAmount);
				dstOptions.push(optionCDO);
				// The same CDOs go into both lists: options A, B, C give A, B, C in options and C,
				// B, A in the bottom-up list.
				dstReverseOptions.insertAt(0, optionCDO);
			}
		}
		dstCDO.setOptions(dstOptions);
		dstCDO.setBottomUpOptions(dstReverseOptions);

		List<DiscountData> discounts = lineItemData.getDiscount();
		CustomerDisplayDiscountCDO discountCDO;
		DataList<CustomerDisplayDiscountCDO> dstDiscounts = new DataList<>();
		if ((discounts != null) && (discounts.size() > 0)) {
			for (DiscountData discount : discounts) {
				discountCDO = new CustomerDisplayDiscountCDO();
				discountCDO.setName(discount.getName());
				discountCDO.setAmount(N4TypeConverter.convertSMFMoneyToMoney(
						discount.getDiscountAmount()));
				dstDiscounts.push(discountCDO);
			}
		}
		dstCDO.setDiscounts(dstDiscounts);
	}

	/**
	 * Handlers posted to this view run one after another on the UI thread, which serialises the
	 * handlers' changes to the display data.
	 */
	private static View getSyncView() {
		return N4ScreenView.getGlobalScreenView();
	}

	private void handleUpdateCompleteOrder(OrderData orderData, List<LineItemData> lineItems) {
		// Clearing here lets later calls know no full update is pending, so no removeCallbacks is
		// tried for it.
		m_fullOrderUpdate = null;
		// this is called in the UI-thread
		if (orderData == null) {
			m_data.data.setCurrentOrder(null);
		} else {
			CustomerDisplayOrderCDO dstOrder = new CustomerDisplayOrderCDO();
			updateOrderData(dstOrder, orderData);
			if ((lineItems != null) && (lineItems.size() > 0)) {
				DataList<CustomerDisplayLineItemCDO> dstLineItems = new DataList<>();
				CustomerDisplayLineItemCDO lineItemCDO;
				for (LineItemData lineItemData : lineItems) {
					lineItemCDO = new CustomerDisplayLineItemCDO();
					lineItemCDO.setLineItemID(lineItemData.getLineItemID());
					updateLineItem(lineItemCDO, lineItemData, false);
					// Inserting at the front reverses the incoming order, so the last sent item is
					// shown first: X, Y, Z become Z, Y, X.
					dstLineItems.insertAt(0, lineItemCDO);
				}
				dstOrder.setLineItems(dstLineItems);
			} else {
				dstOrder.setLineItems(new DataList<>());
			}
			m_data.data.setCurrentOrder(dstOrder);
		}
	}

	private void handleUpdateOrderLineItem(OrderData orderData, LineItemData lineItemData) {
		// this is called in the UI-thread
		CustomerDisplayOrderCDO currentOrder = m_data.data.getCurrentOrder();
		// Relies on a current order set by an earlier posted full update; the caller only posts
		// when a posted or displayed order exists.
		DataList<CustomerDisplayLineItemCDO> lineItems = currentOrder.getLineItems();
		int lineItemIndex = findLineItem(lineItems, lineItemData.getLineItemID());
		if (lineItemIndex == -1) {
			CustomerDisplayLineItemCDO lineItemCDO = new CustomerDisplayLineItemCDO();
			lineItemCDO.setLineItemID(lineItemData.getLineItemID());
			updateLineItem(lineItemCDO, lineItemData, false);
			lineItems.insertAt(0, lineItemCDO);
		} else {
			CustomerDisplayLineItemCDO lineItemCDO = lineItems.get(lineItemIndex);
			if (lineItemIndex > 0) {
				// remove the previous changed highlighting, if it is not the current one
				CustomerDisplayLineItemCDO previousLineItemCDO = lineItems.get(0);
				previousLineItemCDO.setQuantityChanged(Boolean.FALSE);
				previousLineItemCDO.setTotalAmountChanged(Boolean.FALSE);
			}
			// The touched item is moved to the top, so the list shows the most recently changed
			// item first; its own flags compare the new quantity and total with its old ones.
			lineItems.deleteByValue(lineItemCDO);
			updateLineItem(lineItemCDO, lineItemData, true);
			lineItems.insertAt(0, lineItemCDO);
		}
		updateOrderData(currentOrder, orderData);
	}

	private void handleRemoveOrderLineItem(OrderData orderData, String lineItemID) {
		// this is called in the UI-thread
		CustomerDisplayOrderCDO currentOrder = m_data.data.getCurrentOrder();
		DataList<CustomerDisplayLineItemCDO> lineItems = currentOrder.getLineItems();
		// The index is looked up again at run time, since handlers queued before this one may have
		// moved the item; removeOrderLineItem checked that it existed.
		int lineItemIndex = findLineItem(lineItems, lineItemID);
		lineItems.deleteByValue(lineItems.get(lineItemIndex));
		updateOrderData(currentOrder, orderData);
	}

	/**
	 * Takes any sequence ID without a check and returns true; the copy is recorded before posting
	 * so the next line-item call is checked against this order even before the handler runs.
	 */
	@Override
	public boolean updateCompleteOrder(OrderData orderData, List<LineItemData> lineItems) {
		setPostedOrderData(orderData);
		if (m_usedFromDasher) {
			// drop a pending full update, only the latest one is needed
			if (m_fullOrderUpdate != null) {
				// removeCallbacks only finds the runnable while it is still queued; once it has
				// run, m_fullOrderUpdate is already null.
				getSyncView().removeCallbacks(m_fullOrderUpdate);
			}
			m_fullOrderUpdate = () -> handleUpdateCompleteOrder(orderData, lineItems);
            postCustomerDisplayMessage(m_fullOrderUpdate);
		} else {
            postCustomerDisplayMessage(() -> handleUpdateCompleteOrder(orderData, lineItems));
		}
		return true;
	}

	/**
	 * A sequence ID of 0 or no known order starts the order afresh as a full update with just this
	 * one item; otherwise the call must be the next sequence step or it returns false without
	 * posting.
	 */
	@Override
	public boolean updateOrderLineItem(OrderData orderData, LineItemData lineItemData) {
		synchronized (m_sync) {
			boolean noOrder = m_orderPosted ? (m_postedOrderData == null) : (m_data.data.getCurrentOrder() == null);
			if ((orderData.getSequenceID() == 0L) || noOrder) {
				return updateCompleteOrder(orderData, Arrays.asList(lineItemData));
			}
			if (!checkOrderData(orderData)) {
				return false;
			}
			setPostedOrderData(orderData);
			// this handler builds on a pending full update, which therefore may no longer be dropped
			m_fullOrderUpdate = null;
			postCustomerDisplayMessage(() -> handleUpdateOrderLineItem(orderData, lineItemData));
		}
		return true;
	}

	/**
	 * Returns false when the sequence does not follow, no order is displayed or the item is not in
	 * the displayed list; the order and item checks read the display data.
	 */
	@Override
	public boolean removeOrderLineItem(OrderData orderData, String lineItemID) {
		if (!checkOrderData(orderData)) {
			return false;
		}
		CustomerDisplayOrderCDO currentOrder = m_data.data.getCurrentOrder();
		if (currentOrder == null) {
			return false;
		}
		DataList<CustomerDisplayLineItemCDO> lineItems = currentOrder.getLineItems();
		int lineItemIndex = findLineItem(lineItems, lineItemID);
		if (lineItemIndex == -1) {
			return false;
		}
		setPostedOrderData(orderData);
		// Cleared so a later full update cannot remove a queued full update that this removal
		// depends on.
		m_fullOrderUpdate = null;
		postCustomerDisplayMessage(() -> handleRemoveOrderLineItem(orderData, lineItemID));
		return true;
	}

	private final void closePopup() {
		m_mainScreen.closePopup();
		m_data.data.setCurrentLineItem(null);
	}

	/**
	 * Reuses the displayed line item CDO when there is one, so change flags compare with what the
	 * popup showed; a new CDO has nothing to compare with, so the flags are forced off.
	 */
	private final void updateCurrentLineItem(LineItemData lineItemData, boolean quantityPopupActive) {
		CustomerDisplayLineItemCDO lineItemCDO = m_data.data.getCurrentLineItem();
		if (lineItemCDO == null) {
			lineItemCDO = new CustomerDisplayLineItemCDO();
			quantityPopupActive = false;
		}
		lineItemCDO.setLineItemID(lineItemData.getLineItemID());
		updateLineItem(lineItemCDO, lineItemData, quantityPopupActive);
		m_data.data.setVariantRoot(null);
		m_data.data.setCurrentLineItem(lineItemCDO);
	}

	/**
	 * Shows the variant choice: the root's name, image and from-price, and one title/price value
	 * per variant, with fromPrice set to TRUE.
	 */
	private void handleEditLineItemVariant(VariantRootData variantRoot, String message, List<VariantData> variants) {
		CustomerVariantRootCDO variantRootCDO = new CustomerVariantRootCDO();
		variantRootCDO.setName(variantRoot.getName());
		variantRootCDO.setImageURI(variantRoot.getImageURI());
		variantRootCDO.setPricePerUnitFrom(N4TypeConverter.convertSMFMoneyToMoney(
				variantRoot.getPricePerUnitFrom()));
		m_data.data.setVariantRoot(variantRootCDO);
		m_data.data.setFromPrice(Boolean.TRUE);
		m_data.data.setMessage(message);
		DataList<CustomerDisplayValueCDO> valuesCDO = new DataList<CustomerDisplayValueCDO>();
		CustomerDisplayValueCDO valueCDO;
		if (variants != null) {
			for (VariantData variant : variants) {
				valueCDO = new CustomerDisplayValueCDO();
				valueCDO.setTitle(variant.getName());
				valueCDO.setValue(N4TypeConverter.convertSMFMoneyToMoney(
						variant.getPricePerUnit()));
				valuesCDO.push(valueCDO);
			}
		}
		m_data.data.setDisplayValues(valuesCDO);
		m_mainScreen.showPopup(CustomerDisplayPopupType.VARIANTS, false);
	}

	@Override
	public void editLineItemVariant(VariantRootData variantRoot, String s, List<VariantData> variants) {
		postCustomerDisplayMessage(
				() -> handleEditLineItemVariant(variantRoot, s, variants));
	}

	/**
	 * Consumes the staged data and clears it under the lock, so the next
	 * editLineItemSelectedOptions call posts a new handler; the popup is shown outside the lock.
	 */
	private void handleEditLineItemSelectedOptions() {
		synchronized (m_sync) {
			updateCurrentLineItem(m_selectedOptionsLineItemData, false);
			m_data.data.setFromPrice(Boolean.FALSE);
			m_data.data.setMessage(m_selectedOptionsMessage);
			m_selectedOptionsLineItemData = null;
			m_selectedOptionsMessage = null;
		}
		m_mainScreen.showPopup(CustomerDisplayPopupType.OPTIONS, false);
	}

	@Override
	public void editLineItemSelectedOptions(LineItemData selectedOptions, String s) {
		boolean needsPost;
		synchronized (m_sync) {
			// only post if no update is pending yet, a pending one picks up the latest data
			needsPost = m_selectedOptionsLineItemData == null;
			m_selectedOptionsLineItemData = selectedOptions;
			m_selectedOptionsMessage = s;
		}
		if (needsPost) {
			postCustomerDisplayMessage(() -> handleEditLineItemSelectedOptions());
		}
	}

	/**
	 * Highlights changes only when the quantity popup is already open, so the first time it opens
	 * no field is marked.
	 */
	private void handleEditLineItemQuantityAndDiscounts() {
		synchronized (m_sync) {
			boolean quantityPopupShown = m_mainScreen.getPopupType() == CustomerDisplayPopupType.QUANTITY_PRICE_DISCOUNT;
			updateCurrentLineItem(m_editQuantityLineItemData, quantityPopupShown);
			m_data.data.setMessage(m_editQuantityMessage);
			m_editQuantityLineItemData = null;
			m_editQuantityMessage = null;
		}
		m_mainScreen.showPopup(CustomerDisplayPopupType.QUANTITY_PRICE_DISCOUNT, false);
	}

	@Override
	public void editLineItemQuantityAndDiscounts(LineItemData lineItemData, String s) {
		boolean needsPost;
		synchronized (m_sync) {
			// only post if no update is pending yet, a pending one picks up the latest data
			needsPost = m_editQuantityLineItemData == null;
			m_editQuantityLineItemData = lineItemData;
			m_editQuantityMessage = s;
		}
		if (needsPost) {
			postCustomerDisplayMessage(() -> handleEditLineItemQuantityAndDiscounts());
		}
	}

	private void handleEditLineItemFinished(String message) {
		m_data.data.setFromPrice(Boolean.FALSE);
		m_data.data.setMessage(message);
		closePopup();
		m_data.data.setCurrentLineItem(null);
	}

	@Override
	public void editLineItemFinished(String s) {
		postCustomerDisplayMessage(() -> handleEditLineItemFinished(s));
	}

	/**
	 * Copies the staged payment values onto the displayed payment CDO, creating and attaching one
	 * on first use; returns at once if handlePaymentFinished has already cleared the staging.
	 */
	private final void handleShowPaymentInfo() {
		boolean showPopup = false;
		synchronized (m_sync) {
			if (m_paymentCDO == null) {
				// there is no data anymore
				return;
			}
			CustomerDisplayPaymentCDO paymentCDO = m_data.data.getPayment();
			CustomerDisplayPaymentCDO sourceCDO = m_paymentCDO;
			if (paymentCDO == null) {
				// create a CDO here
				paymentCDO = new CustomerDisplayPaymentCDO();
				// From here on m_paymentCDO and the displayed payment are the same object, so
				// later showPaymentInfo calls write straight into the displayed object.
				m_paymentCDO = paymentCDO;
				showPopup = true;
			}
			paymentCDO.setPaymentMode(sourceCDO.getPaymentMode());
			paymentCDO.setDueAmount(sourceCDO.getDueAmount());
			paymentCDO.setTotalDueAmount(sourceCDO.getTotalDueAmount());
			paymentCDO.setTipAmount(sourceCDO.getTipAmount());
			paymentCDO.setCashBackAmount(sourceCDO.getCashBackAmount());
			paymentCDO.setChargedAmount(sourceCDO.getChargedAmount());
			paymentCDO.setCashReceived(sourceCDO.getCashReceived());
			paymentCDO.setRequestedChange(sourceCDO.getRequestedChange());
			paymentCDO.setQrCode(sourceCDO.getQrCode());
			if (showPopup) {
				m_data.data.setPayment(paymentCDO);
			}
			m_updatePaymentInformation = false;
		}
		m_mainScreen.showPopup(CustomerDisplayPopupType.PAYMENT, true);
	}

	@Override
	public void showPaymentInfo(CustomerDisplayPaymentMode paymentMode, Money dueAmount, Money totalDueAmount,
			Money tipAmount, Money cashBackAmount, Money chargedAmount, Money cashReceived, Money changeRequested,
			Bitmap qrCode) {

		boolean postMessage;
		synchronized (m_sync) {
			CustomerDisplayPaymentCDO paymentCDO = m_paymentCDO;
			if (paymentCDO == null) {
				paymentCDO = new CustomerDisplayPaymentCDO();
				m_paymentCDO = paymentCDO;
				postMessage = true;
			} else {
				if (m_updatePaymentInformation) {
					postMessage = false;
				} else {
					postMessage = true;
				}
			}
			paymentCDO.setPaymentMode(paymentMode);
			paymentCDO.setDueAmount(dueAmount);
			paymentCDO.setTotalDueAmount(totalDueAmount);
			paymentCDO.setTipAmount(tipAmount);
			paymentCDO.setCashBackAmount(cashBackAmount);
			paymentCDO.setChargedAmount(chargedAmount);
			paymentCDO.setCashReceived(cashReceived);
			paymentCDO.setRequestedChange(changeRequested);
			paymentCDO.setQrCode(qrCode);
			if (postMessage) {
				m_updatePaymentInformation = false;
			}
		}
		if (postMessage) {
			postCustomerDisplayMessage(() -> handleShowPaymentInfo());
		}
	}

	/**
	 * Clearing m_paymentCDO makes a payment handler still in the queue return without reopening
	 * the popup.
	 */
	private final void handlePaymentFinished() {
		closePopup();
		synchronized (m_sync) {
			m_data.data.setPayment(null);
			m_paymentCDO = null;
		}
	}

	@Override
	public void paymentFinished() {
		postCustomerDisplayMessage(() -> handlePaymentFinished());
	}

	public void handleShowMessage(String message) {
		m_data.data.setPopupMessage(message);
		m_mainScreen.showPopup(CustomerDisplayPopupType.MESSAGE, false);
	}

	@Override
	public void showMessage(String s) {
		postCustomerDisplayMessage(() -> handleShowMessage(s));
	}

	public void handleHideMessage() {
		closePopup();
		m_data.data.setPopupMessage(null);
	}

	@Override
	public void hideMessage() {
		postCustomerDisplayMessage(() -> handleHideMessage());
	}

	/**
	 * Handlers reach the UI thread through here: with m_usedFromDasher set each is delayed by 150
	 * ms, otherwise it is queued to run next in line.
	 */
	public void postCustomerDisplayMessage(Runnable message) {
		if (m_usedFromDasher) {
			getSyncView().postDelayed(message, 150);
		} else {
			getSyncView().post(message);
		}
	}
}
