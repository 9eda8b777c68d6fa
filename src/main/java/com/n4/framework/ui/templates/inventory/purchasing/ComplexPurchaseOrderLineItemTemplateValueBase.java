package com.n4.framework.ui.templates.inventory.purchasing;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public abstract class ComplexPurchaseOrderLineItemTemplateValueBase extends TemplateValue implements SupportsNFON, Serializable {

  
  /**
   * The map constructor and serializeToNFON read and write this property under the literal
   * "fallbackIcon", and identityImage is handled the same way, so a new value here must also be
   * matched there.
   */
  protected static final String PROPERTY_FALLBACKICON = "fallbackIcon";
  protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
  protected static final String PROPERTY_MANDATORYRELATEDPRODUCTINFOS = "mandatoryRelatedProductInfos";
  protected static final String PROPERTY_QUANTITYANDPRICEPERUNIT = "quantityAndPricePerUnit";
  protected static final String PROPERTY_SALESITEMNAME = "salesItemName";
  protected static final String PROPERTY_SPECIALINSTRUCTIONS = "specialInstructions";
  protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
  protected static final String PROPERTY_TOTALAMOUNTWITHOUTRELATEDPRODUCTS = "totalAmountWithoutRelatedProducts";
  /**
   * Changing this value makes Java-serialized instances written with the old value unreadable.
   * Each subclass declares its own value.
   */
  private static final long serialVersionUID = 20180502133424504L;

  
	@NFON_READ
	private String m_fallbackIcon;
	@NFON_READ
	private PDORef<Document> m_identityImage;
	@NFON_READ
	private DataList<TextPair> m_mandatoryRelatedProductInfos;
	@NFON_READ
	private String m_quantityAndPricePerUnit;
	@NFON_READ
	private String m_salesItemName;
	@NFON_READ
	private String m_specialInstructions;
	@NFON_READ
	private Money m_totalAmount;
	@NFON_READ
	private Money m_totalAmountWithoutRelatedProducts;

	/**
	 * Private helper function to setup default values that can't be assigned through the regular initializer.
	 */
	private final void _setupPropertyDefaults() {
		// Keeps the list non-null after every public constructor, while the other properties stay
		// null until they are set.
		m_mandatoryRelatedProductInfos = new DataList<TextPair>();
	}

	/**
	 * Creates a new instance of the 'ComplexPurchaseOrderLineItemTemplateValueBase' class
	 */
	public ComplexPurchaseOrderLineItemTemplateValueBase() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Creates a new instance of the 'ComplexPurchaseOrderLineItemTemplateValueBase' class
	 * 
	 * @param fallbackIcon A fallback icon to use if the template's identity icon can't be found.
	 * @param quantityAndPricePerUnit A formatted string describing both the purchase order lines quantity and price per unit.
	 * @param salesItemName The sales items name being ordered.
	 */
	public ComplexPurchaseOrderLineItemTemplateValueBase(String fallbackIcon, String quantityAndPricePerUnit, String salesItemName) {
		super();
		_setupPropertyDefaults();
		// A null argument leaves the field null. The current field value passed to checkProperty
		// is still null here, because nothing has assigned it yet.
		if (fallbackIcon != null)
			m_fallbackIcon = checkProperty(PROPERTY_FALLBACKICON, m_fallbackIcon, fallbackIcon);
		if (quantityAndPricePerUnit != null)
			m_quantityAndPricePerUnit = checkProperty(PROPERTY_QUANTITYANDPRICEPERUNIT, m_quantityAndPricePerUnit, quantityAndPricePerUnit);
		if (salesItemName != null)
			m_salesItemName = checkProperty(PROPERTY_SALESITEMNAME, m_salesItemName, salesItemName);
	}

	/**
   * Helper constructor to create a clone of this instance.
   * 
   * @param copyFrom The source instance to clone.
   * @param cloneIndex Clone index counter.
   */
	protected ComplexPurchaseOrderLineItemTemplateValueBase(ComplexPurchaseOrderLineItemTemplateValueBase copyFrom, int cloneIndex) {
		super(copyFrom, cloneIndex);
		m_fallbackIcon = copyFrom.m_fallbackIcon;
		m_identityImage = copyFrom.m_identityImage;
		// Only the list goes through N4Object.cloneCopy with the same cloneIndex. The other fields
		// are plain reference assignments, so the clone shares those objects with its source.
		m_mandatoryRelatedProductInfos = N4Object.cloneCopy(copyFrom.m_mandatoryRelatedProductInfos, cloneIndex);
		m_quantityAndPricePerUnit = copyFrom.m_quantityAndPricePerUnit;
		m_salesItemName = copyFrom.m_salesItemName;
		m_specialInstructions = copyFrom.m_specialInstructions;
		m_totalAmount = copyFrom.m_totalAmount;
		m_totalAmountWithoutRelatedProducts = copyFrom.m_totalAmountWithoutRelatedProducts;
	}

	/**
	 * Creates a new instance of the 'ComplexPurchaseOrderLineItemTemplateValueBase' class
	 * 
	 * @param properties Property to value map.
	 */
	public ComplexPurchaseOrderLineItemTemplateValueBase(Map<String, Object> properties) {
		super(properties);

		// This test runs after super(properties), so it sees only the entries the superclass left.
		// An empty map gets the defaults and nothing else.
		if (properties.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		// Each key is removed once it is read, so the map leaves this constructor holding only
		// entries no level has used, and a subclass constructor sees just its own keys. A key
		// mapped to null is treated like an absent key. A value of the wrong type throws
		// ClassCastException.
		Object fallbackIconRawValue = properties.remove("fallbackIcon");
		if (fallbackIconRawValue != null)
			m_fallbackIcon = (String)fallbackIconRawValue;

		Object identityImageRawValue = properties.remove("identityImage");
		// This cast is unchecked, so a PDORef of another element type is not rejected here.
		if (identityImageRawValue != null)
			m_identityImage = (PDORef<Document>)identityImageRawValue;

		Object mandatoryRelatedProductInfosRawValue = properties.remove(PROPERTY_MANDATORYRELATEDPRODUCTINFOS);
		// An absent or null list becomes an empty list, as in _setupPropertyDefaults, so the list
		// is non-null whichever branch runs.
		if (mandatoryRelatedProductInfosRawValue != null)
			m_mandatoryRelatedProductInfos = checkProperty(PROPERTY_MANDATORYRELATEDPRODUCTINFOS, null, (DataList<TextPair>)mandatoryRelatedProductInfosRawValue);
		else
			m_mandatoryRelatedProductInfos = new DataList<TextPair>();

		Object quantityAndPricePerUnitRawValue = properties.remove(PROPERTY_QUANTITYANDPRICEPERUNIT);
		if (quantityAndPricePerUnitRawValue != null)
			m_quantityAndPricePerUnit = (String)quantityAndPricePerUnitRawValue;

		Object salesItemNameRawValue = properties.remove(PROPERTY_SALESITEMNAME);
		if (salesItemNameRawValue != null)
			m_salesItemName = (String)salesItemNameRawValue;

		Object specialInstructionsRawValue = properties.remove(PROPERTY_SPECIALINSTRUCTIONS);
		if (specialInstructionsRawValue != null)
			m_specialInstructions = (String)specialInstructionsRawValue;

		Object totalAmountRawValue = properties.remove(PROPERTY_TOTALAMOUNT);
		if (totalAmountRawValue != null)
			m_totalAmount = (Money)totalAmountRawValue;

		Object totalAmountWithoutRelatedProductsRawValue = properties.remove(PROPERTY_TOTALAMOUNTWITHOUTRELATEDPRODUCTS);
		if (totalAmountWithoutRelatedProductsRawValue != null)
			m_totalAmountWithoutRelatedProducts = (Money)totalAmountWithoutRelatedProductsRawValue;
	}

	/**
	 * Setter for the 'fallbackIcon' property.
	 * @param fallbackIcon A fallback icon to use if the template's identity icon can't be found.
	 */
	public void setFallbackIcon(String fallbackIcon) {
		// The field is replaced only when CompareHelper reports that the values differ. Every
		// setter below follows the same rule.
		if (!CompareHelper.strictOrLooseEquals(m_fallbackIcon, fallbackIcon, true)) {
			m_fallbackIcon = fallbackIcon;
		}
	}

	/**
	 * Getter for the 'fallbackIcon' property.
	 * @returns A fallback icon to use if the template's identity icon can't be found.
	 */
	public String getFallbackIcon() {
		return m_fallbackIcon;
	}

	/**
	 * Setter for the 'identityImage' property.
	 * @param identityImage An optional image to display 'over' the fallback icon.
	 */
	public void setIdentityImage(PDORef<Document> identityImage) {
		if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true)) {
			m_identityImage = identityImage;
		}
	}

	/**
	 * Getter for the 'identityImage' property.
	 * @returns An optional image to display 'over' the fallback icon.
	 */
	public PDORef<Document> getIdentityImage() {
		return m_identityImage;
	}

	/**
	 * Setter for the 'mandatoryRelatedProductInfos' property.
	 * @param mandatoryRelatedProductInfos A list of simple information related to the purchase order line items main product.
	 */
	public void setMandatoryRelatedProductInfos(DataList<TextPair> mandatoryRelatedProductInfos) {
		// The list is stored as given, so later changes the caller makes to it show through this
		// instance.
		if (!CompareHelper.strictOrLooseEquals(m_mandatoryRelatedProductInfos, mandatoryRelatedProductInfos, true)) {
			m_mandatoryRelatedProductInfos = mandatoryRelatedProductInfos;
		}
	}

	/**
	 * Getter for the 'mandatoryRelatedProductInfos' property.
	 * @returns A list of simple information related to the purchase order line items main product.
	 */
	public DataList<TextPair> getMandatoryRelatedProductInfos() {
		// Returns the stored list itself, so changes made through it alter this instance.
		return m_mandatoryRelatedProductInfos;
	}

	/**
	 * Setter for the 'quantityAndPricePerUnit' property.
	 * @param quantityAndPricePerUnit A formatted string describing both the purchase order lines quantity and price per unit.
	 */
	public void setQuantityAndPricePerUnit(String quantityAndPricePerUnit) {
		if (!CompareHelper.strictOrLooseEquals(m_quantityAndPricePerUnit, quantityAndPricePerUnit, true)) {
			m_quantityAndPricePerUnit = quantityAndPricePerUnit;
		}
	}

	/**
	 * Getter for the 'quantityAndPricePerUnit' property.
	 * @returns A formatted string describing both the purchase order lines quantity and price per unit.
	 */
	public String getQuantityAndPricePerUnit() {
		return m_quantityAndPricePerUnit;
	}

	/**
	 * Setter for the 'salesItemName' property.
	 * @param salesItemName The sales items name being ordered.
	 */
	public void setSalesItemName(String salesItemName) {
		if (!CompareHelper.strictOrLooseEquals(m_salesItemName, salesItemName, true)) {
			m_salesItemName = salesItemName;
		}
	}

	/**
	 * Getter for the 'salesItemName' property.
	 * @returns The sales items name being ordered.
	 */
	public String getSalesItemName() {
		return m_salesItemName;
	}

	/**
	 * Setter for the 'specialInstructions' property.
	 * @param specialInstructions A formatted string describing all special instructions given for this order line.
	 */
	public void setSpecialInstructions(String specialInstructions) {
		if (!CompareHelper.strictOrLooseEquals(m_specialInstructions, specialInstructions, true)) {
			m_specialInstructions = specialInstructions;
		}
	}

	/**
	 * Getter for the 'specialInstructions' property.
	 * @returns A formatted string describing all special instructions given for this order line.
	 */
	public String getSpecialInstructions() {
		return m_specialInstructions;
	}

	/**
	 * Setter for the 'totalAmount' property.
	 * @param totalAmount The amount with this order line item (including mandatory related item amounts if any and optional and mandatory
	 * selectable extras and discounts).
	 */
	public void setTotalAmount(Money totalAmount) {
		if (!CompareHelper.strictOrLooseEquals(m_totalAmount, totalAmount, true)) {
			m_totalAmount = totalAmount;
		}
	}

	/**
	 * Getter for the 'totalAmount' property.
	 * @returns The amount with this order line item (including mandatory related item amounts if any and optional and mandatory selectable
	 * extras and discounts).
	 */
	public Money getTotalAmount() {
		return m_totalAmount;
	}

	/**
	 * Setter for the 'totalAmountWithoutRelatedProducts' property.
	 * @param totalAmountWithoutRelatedProducts The amount with this order line item (without mandatory related item amounts, but including
	 * optional and mandatory selectable extras and discounts).
	 */
	public void setTotalAmountWithoutRelatedProducts(Money totalAmountWithoutRelatedProducts) {
		if (!CompareHelper.strictOrLooseEquals(m_totalAmountWithoutRelatedProducts, totalAmountWithoutRelatedProducts, true)) {
			m_totalAmountWithoutRelatedProducts = totalAmountWithoutRelatedProducts;
		}
	}

	/**
	 * Getter for the 'totalAmountWithoutRelatedProducts' property.
	 * @returns The amount with this order line item (without mandatory related item amounts, but including optional and mandatory selectable
	 * extras and discounts).
	 */
	public Money getTotalAmountWithoutRelatedProducts() {
		return m_totalAmountWithoutRelatedProducts;
	}

	/**
	 * Null properties are left out of the output rather than written. This class writes its own
	 * properties first and calls super last, so any subclass that writes before delegating here
	 * has its properties placed ahead of these.
	 */
	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// fallback icon
		String fallbackIconVal = m_fallbackIcon;
		if (fallbackIconVal != null) {
			serializer.serializeValue("fallbackIcon", fallbackIconVal);
		}

		// identity image
		PDORef<Document> identityImageVal = m_identityImage;
		if (identityImageVal != null) {
			serializer.serializeValue("identityImage", identityImageVal);
		}

		// mandatory related product infos
		DataList<TextPair> mandatoryRelatedProductInfosVal = m_mandatoryRelatedProductInfos;
		if (mandatoryRelatedProductInfosVal != null) {
			serializer.serializeValue(PROPERTY_MANDATORYRELATEDPRODUCTINFOS, mandatoryRelatedProductInfosVal);
		}

		// quantity and price per unit
		String quantityAndPricePerUnitVal = m_quantityAndPricePerUnit;
		if (quantityAndPricePerUnitVal != null) {
			serializer.serializeValue(PROPERTY_QUANTITYANDPRICEPERUNIT, quantityAndPricePerUnitVal);
		}

		// sales item name
		String salesItemNameVal = m_salesItemName;
		if (salesItemNameVal != null) {
			serializer.serializeValue(PROPERTY_SALESITEMNAME, salesItemNameVal);
		}

		// special instructions
		String specialIntructionsVal = m_specialInstructions;
		if (specialIntructionsVal != null) {
			serializer.serializeValue(PROPERTY_SPECIALINSTRUCTIONS, specialIntructionsVal);
		}

		// total amount
		Money totalAmountVal = m_totalAmount;
		if (totalAmountVal != null) {
			serializer.serializeValue(PROPERTY_TOTALAMOUNT, totalAmountVal);
		}

		// total amount without related products
		Money totalAmountWithoutRelatedProductsVal = m_totalAmountWithoutRelatedProducts;
		if (totalAmountWithoutRelatedProductsVal != null) {
			serializer.serializeValue(PROPERTY_TOTALAMOUNTWITHOUTRELATEDPRODUCTS, totalAmountWithoutRelatedProductsVal);
		}

		// The superclass properties follow this class's properties in the output.
		super.serializeToNFON(serializer);
	}

}
