/*
 * Builds customer display data from the register's current order and line items and pushes it
 * through the customer display API. One OrderData object is kept across calls: a full update
 * resets its sequence ID to 0, and each incremental add, change or removal raises it by one. When
 * the API rejects an incremental change, a flag is set and the whole order is sent instead.
 * Further incremental calls keep becoming full updates until one full update is accepted. The
 * handler also forwards the variant, option and quantity edit views, payment info and messages to
 * the same API.
 */
package n4.applications.enforePOS.register.data;

import com.n4.framework.cdo.metacompany.jobs.DiscountCDO;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.servicemessage.N4TypeConverter;
import com.n4.framework.servicemessage.customerdisplay.DiscountData;
import com.n4.framework.servicemessage.customerdisplay.LineItemData;
import com.n4.framework.servicemessage.customerdisplay.OptionData;
import com.n4.framework.servicemessage.customerdisplay.OrderData;
import com.n4.framework.servicemessage.customerdisplay.VariantData;
import com.n4.framework.servicemessage.customerdisplay.VariantRootData;
import com.n4.framework.ui_api.customerdisplay.CustomerDisplayAPI;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;
import n4.applications.enforePOS.register.controller.payment.N4RegisterPaymentFlowCDO;

/**
 * Handles the data updates for the customer display.
 * 
 */
public class N4RegisterCustomerDisplayUpdateHandler {

	private N4RegisterData m_data;
	private CustomerDisplayAPI m_api;
	/**
	 * Set when the API rejects an incremental change. While it is true, every incremental call is
	 * replaced by a full order update. Only an accepted full update clears it.
	 */
	private boolean m_needFullOrderRequest = false;
	
	/**
	 * Reused across calls so the sequence ID carries over. For example, a full update sends 0, and
	 * the next two incremental updates send 1 and 2.
	 */
	private OrderData m_orderData = new OrderData();
	
	public N4RegisterCustomerDisplayUpdateHandler(N4RegisterData data) {
		m_data = data;
		m_api = data.customerDisplayAPI;
	}
	
	/**
	 * Add sequenceID to order data.
	 * @param isFullUpdate if false, sequenceID will be increased
	 */
	public void updateOrderData(boolean isFullUpdate) {

		OrderCDO order = m_data.data.getOrder();
		
		if (isFullUpdate) {
			m_orderData.setSequenceID(0);
		} else {
			m_orderData.setSequenceID(m_orderData.getSequenceID() + 1);
		}
		
		m_orderData.setOrderID(String.valueOf(m_data.updateSession));
		// A missing order or a missing order amount both fall back to the register's zero money.
		Money totalAmount = order != null ? order.getAmount() : null;
		if (totalAmount == null) {
			totalAmount = m_data.zeroMoney;
		}
		
		m_orderData.setTotalAmount(N4TypeConverter.convertMoney2SMFMoney(totalAmount));
		
	}
	
	/**
	 * Looks the name up in order: the loaded resource's name, then the display name of the
	 * resource reference on the line item PDO, then the PDO's own name. It can return null, which
	 * callers must handle.
	 */
	private static final String getLineItemName(LineItemCDO li) {
		String name;
		
		Resource resource = li.getResource();
		if (resource != null) {
			name = resource.getName();
		} else {
			LineItem pdo = li.getPdo();
			PDORef refResource = pdo.getResource();
			if (refResource != null) {
				name = refResource.getDisplayInfo().getName();
			} else {
				name = pdo.getName();
			}
		}
		
		return name;
		
	}
	
	/**
	 * Takes the image from the loaded resource first, else from the reference's display info. With
	 * neither, null is passed on to getImageURI.
	 */
	private static final String getLineItemURI(LineItemCDO li) {
		
		Resource resource = li.getResource();
		PDORef pdoRefResource = li.getPdo().getResource();
		PDORef refImage;
		if (resource != null) {
			refImage = (PDORef)N4CoreHelper.getIdentityImageFromObject(resource);
		} else if (pdoRefResource != null) {
			refImage = (PDORef)pdoRefResource.getDisplayInfo().getIdentityImage();
		} else {
			refImage = null;
		}
		
		return N4Factory.getInstance().getImageURI(refImage);
	
	}
	
	/**
	 * Returns null when the line item has no PDO. Otherwise every missing value gets a default: a
	 * translated unknown name, zero unit price, zero pieces quantity and zero total.
	 */
	public LineItemData createCustomerLineItemData(final LineItemCDO li) {
	
		LineItem pdo = li.getPdo();
		if (pdo == null) {
			return null;
		}
		
		LineItemData liData = new LineItemData();
		liData.setLineItemID(pdo.getID());
		
		String name = getLineItemName(li);
		if (name == null) {
			name = I18N.translate("n4.applications.enforePOS.register.controller.lineitem.unknownName");
		}
		liData.setName(name);
		
		String imageUri = getLineItemURI(li);
		liData.setImageURI(imageUri);
		
		Money pricePerUnit = li.getPricePerUnit();
		if (pricePerUnit == null) {
			pricePerUnit = m_data.zeroMoney;
		}
		
		liData.setPricePerUnit(N4TypeConverter.convertMoney2SMFMoney(pricePerUnit));
		
		Quantity quantity = pdo.getQuantity();
		if (quantity == null) {
			quantity = new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(0));
		}
		
		liData.setQuantity(N4TypeConverter.convertQuantity2SMFQuantityOfMeasure(quantity));
		
		Money discounted = null;
		Money discount = null;
		// The total and the discount are computed only when the item has an amount.
		// calculateTotalAmount returns the discounted total and writes the discount into slot 0.
		if (li.getAmount() != null) {
			// the discount is returned through the array
			Money[] discountOut = new Money[1];
			discounted = li.calculateTotalAmount(discountOut);
			discount = discountOut[0];
		}
		
		Money totalAmount = discounted;
		if (totalAmount == null) {
			totalAmount = m_data.zeroMoney;
		}
		
		liData.setTotalAmount(N4TypeConverter.convertMoney2SMFMoney(totalAmount));
		
		if (discount != null && !discount.isZero()) {
			
			String discountName = null;
			
			// The discount carries its own name only when there is exactly one selected discount
			// and its amount equals the whole discount. For example, two selected discounts of
			// 1.00 each give a 2.00 discount, which gets the generic translated label.
			if (li.getSelectedDiscounts().size() == 1) {
				DiscountCDO d = li.getSelectedDiscounts().get(0);
				if (d.getAmount().equals(discount)) {
					discountName = d.getName();
				}
			}
			
			if (StringHelper.isEmpty(discountName)) {
				discountName = I18N.translate("n4.applications.enforePOS.register.template.lineItemCDO.discount");
			}
			
			List<DiscountData> discounts2 = new ArrayList<DiscountData>(2);
			DiscountData discount2 = new DiscountData();
			discount2.setName(discountName);
			discount2.setDiscountAmount(N4TypeConverter.convertMoney2SMFMoney(discount));
			discounts2.add(discount2);
			
			liData.setDiscount(discounts2);
			
		} else {
			liData.setDiscount(null);
		}
		
		DataList<LineItemCDO> options = li.getOptions();
		if (options != null && options.size() > 0) {
		
			// Options are walked from the last index to the first, so the display receives them in
			// reverse order.
			int optionIndex = options.length;
			List<OptionData> options2 = new ArrayList<OptionData>(options.size());
			while(optionIndex > 0) {
				optionIndex--;
				LineItemCDO option = options.get(optionIndex);
				
				OptionData option2 = new OptionData();
				option2.setName(getLineItemName(option));
				option2.setPricePerUnit(N4TypeConverter.convertMoney2SMFMoney(option.getPricePerUnit()));
				option2.setQuantity(N4TypeConverter.convertQuantity2SMFQuantityOfMeasure(option.getQuantity()));
				
				options2.add(option2);
			}
			
			liData.setOptions(options2);
		
		} else {
			liData.setOptions(null);
		}
		
		return liData;
		
	}
	
	public void updateCompleteOrder() {
		
		updateOrderData(true);
		
		DataList<LineItemCDO> lineItems;
		OrderCDO order = m_data.data.getOrder();
		if (order != null) {
			lineItems = order.getRootLineItems();
		} else {
			lineItems = null;
		}
		
		List<LineItemData> liList;
		if (lineItems != null) {
		
			// Root line items are also added from last to first. Items without a PDO get null data
			// and are left out.
			int liIndex = lineItems.length;
			liList = new ArrayList<LineItemData>(liIndex);
			while(liIndex > 0) {
				liIndex--;
				
				LineItemCDO li = lineItems.get(liIndex);
				LineItemData liData = createCustomerLineItemData(li);
				if (liData != null) {
					liList.add(liData);
				}
			
			}
			
		} else {
			// without an order an empty list is sent
			liList = new ArrayList<LineItemData>(0);
		}
		
		// The flag is cleared only on success. If the API rejects the full update, the next
		// incremental call tries a full update again.
		if (m_api.updateCompleteOrder(m_orderData, liList)) {
			m_needFullOrderRequest = false;
		}
		
	}

	public void updateOrderLineItem(final LineItemCDO li) {
		
		// A pending full update takes priority, because the full order already includes this line
		// item.
		if (m_needFullOrderRequest) {
			updateCompleteOrder();
			return;
		}
		
		LineItemData liData = createCustomerLineItemData(li);
		
		if (liData != null) {

			// The sequence ID advances only when there is data to send.
			updateOrderData(false);
			
			if(!m_api.updateOrderLineItem(m_orderData, liData)) {
				//perform full update request on next update
				m_needFullOrderRequest = true;
				//request it now
				updateCompleteOrder();
			}
			
		}
			
	}
	
	public void removeOrderLineItem(String lineItemID) {
		
		if (m_needFullOrderRequest) {
			updateCompleteOrder();
			return;
		}
		
		// The sequence ID advances before the removal is sent, as it does for incremental updates.
		updateOrderData(false);
		
		// Uses the same fallback as updateOrderLineItem: mark a full update as needed and send it
		// at once.
		if(!m_api.removeOrderLineItem(m_orderData, lineItemID)) {
			m_needFullOrderRequest = true;
			updateCompleteOrder();
		}
		
	}
	
	public void showEditVariants(Resource duty, DataList<Resource> variants) {
		
		VariantRootData vrd = new VariantRootData();
		vrd.setName(duty.getName());
		
		PDORef refImage;
		if (duty != null) {
			refImage = (PDORef)N4CoreHelper.getIdentityImageFromObject(duty);
		} else {
			refImage = null;
		}
		
		if (refImage != null) {
			vrd.setImageURI(N4Factory.getInstance().getImageURI(refImage));
		}
		
		List<VariantData> variants2 = new ArrayList<VariantData>(variants.size());
		
		Money lowestPrice = null;
		// The first variant's price is taken even when it is null. After that, only a non-null
		// lower price replaces it, so a null price never replaces a known one. For example, prices
		// 5.00, 3.00 and null give 3.00.
		for(Resource v : variants) {
		
			Money price = v.getPricePerUnit();
			if (lowestPrice == null || (price != null && lowestPrice.greaterThan(price))) {
				lowestPrice = price;
			}
			
			VariantData vd = new VariantData();
			vd.setName(v.getName());
			if (price != null) {
				vd.setPricePerUnit(N4TypeConverter.convertMoney2SMFMoney(price));
			}
			
			variants2.add(vd);
		
		}
		
		if (lowestPrice != null) {
			vrd.setPricePerUnitFrom(N4TypeConverter.convertMoney2SMFMoney(lowestPrice));
		}
		
		if (lowestPrice != null) {
			vrd.setPricePerUnitFrom(N4TypeConverter.convertMoney2SMFMoney(lowestPrice));
		}
		
		// The empty string matches what the other edit-view calls pass.
		m_api.editLineItemVariant(vrd, "", variants2);
		
	}
	
	public void showEditOptions(LineItemCDO li) {
		
		LineItemData liData = createCustomerLineItemData(li);
		m_api.editLineItemSelectedOptions(liData, "");
		
	}
	
	public void showEditQuantityAndDiscounts(LineItemCDO li) {
	
		LineItemData liData = createCustomerLineItemData(li);
		m_api.editLineItemQuantityAndDiscounts(liData, "");
		
	}
	
	public void closeEditLineItem() {
		m_api.editLineItemFinished("");
	}

	
	public void showPayment(CustomerDisplayPaymentMode pm, N4RegisterPaymentFlowCDO paymentFlow) {
		
		if (paymentFlow.refund) {
			//show negative due amount and total due amount and don't set any values for attributes relevant for cash payment method
			m_api.showPaymentInfo(
				pm, 
				paymentFlow.getDueAmount().negate(), 
				paymentFlow.getTotalDueAmount().negate(), 
				null, 
				null, 
				null, 
				null, 
				null, 
				paymentFlow.qrCodeForCustomerDisplay);
		} else {
			//show regular due and total due amount and set up values for attributes relevant for cash payment method
			m_api.showPaymentInfo(
					pm, 
					paymentFlow.getDueAmount(), 
					paymentFlow.getTotalDueAmount(), 
					paymentFlow.getTip(), 
					paymentFlow.getCashback(), 
					paymentFlow.getChargeAmount(), 
					paymentFlow.getGivenAmount(), 
					paymentFlow.getRequestedChange(),
					paymentFlow.qrCodeForCustomerDisplay);
		}
		
	}
	
	public void closePayment() {
		m_api.paymentFinished();
	}
	
	public void showMessage(String message) {
		m_api.showMessage(message);
	}
	
	public void hideMessage() {
		m_api.hideMessage();
	}
	
}
