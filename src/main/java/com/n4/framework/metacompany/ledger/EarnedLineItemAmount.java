/*
 * Holds one line item's earned amount as an observable data object: a gross money amount,
 * references to an income item and a line item, two owned lists of discount snapshots, and a
 * quantity and a refunded quantity. Values enter through the constructors, through setters that
 * call checkImmutable before checkAndSetChangedValue, or from a property map when deserializing.
 * They leave through serializeToNFON, which toNFON prefixes with a type tag. The two discount
 * lists are created with this object as owner and are never replaced after construction.
 * observingChanged passes observing changes on to both lists, and EarnedLineItemAmountDORef
 * supplies typed references to this object.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class EarnedLineItemAmount extends IdentifiableDataObject implements SupportsNFON {

	/**
	 * Property keys shared by the map constructor, the checkProperty and checkAndSetChangedValue
	 * calls and serializeToNFON; renaming one changes the serialized names and the keys the map
	 * constructor looks for.
	 */
	protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
	protected static final String PROPERTY_INCOMEITEM = "incomeItem";
	protected static final String PROPERTY_ITEMDISCOUNTS = "itemDiscounts";
	protected static final String PROPERTY_LINEITEM = "lineItem";
	protected static final String PROPERTY_ORDERDISCOUNTS = "orderDiscounts";
	protected static final String PROPERTY_QUANTITY = "quantity";
	protected static final String PROPERTY_REFUNDEDQUANTITY = "refundedQuantity";
	
	private static final long serialVersionUID = 201711201820137743L;

	@NFON_READ
	private Money m_grossAmount;
	
	@NFON_READ
	private IDORef <IncomeTransaction, IncomeItem> m_incomeItem;
	
	/**
	 * Final owned list: it is assigned in every constructor, including the empty-map path, and
	 * only its contents change afterwards, since no setter exists.
	 */
	@NFON_READ
	private final ContentDataList<DiscountApplicationSnapshot> m_itemDiscounts;
	
	@NFON_READ
	private PDORef <LineItem> m_lineItem;
	
	/**
	 * Same ownership rule as m_itemDiscounts.
	 */
	@NFON_READ
	private final ContentDataList<DiscountApplicationSnapshot> m_orderDiscounts;
	
	@NFON_READ
	private Quantity <?> m_quantity;
	
	@NFON_READ
	private Quantity <?> m_refundedQuantity;

	public EarnedLineItemAmount() {
		super();

		// _setupPropertyDefaults has an empty body, so this call assigns nothing; it runs before
		// the lists are created.
		_setupPropertyDefaults();

		// initialize DataList properties
		m_itemDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
		m_orderDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
	}
	
	public EarnedLineItemAmount(Money grossAmount, IDORef <IncomeTransaction, IncomeItem> incomeItem, PDORef <LineItem> lineItem) {
		super();

		_setupPropertyDefaults();

		// initialize DataList properties
		m_itemDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
		m_orderDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);

		// Null arguments are skipped, leaving the field null; checkProperty receives the current
		// field, still null at this point, as the old value, and its result is what gets stored.
		if (grossAmount != null) {
			m_grossAmount = checkProperty(PROPERTY_GROSSAMOUNT, m_grossAmount, grossAmount);
		}
		if (incomeItem != null) {
			m_incomeItem = checkProperty(PROPERTY_INCOMEITEM, m_incomeItem, incomeItem);
		}
		if (lineItem != null) {
			m_lineItem = checkProperty(PROPERTY_LINEITEM, m_lineItem, lineItem);
		}
	}

	/**
	 * Copy Constructor
	 */
	protected EarnedLineItemAmount(EarnedLineItemAmount original, int cloneMode) {
		super(original, cloneMode);

		// Money, references and quantities are assigned by reference. Only the discount lists go
		// through cloneCopy with cloneMode and are registered again via checkProperty.
		m_grossAmount = original.m_grossAmount;
		m_incomeItem = original.m_incomeItem;
		m_itemDiscounts = checkProperty(PROPERTY_ITEMDISCOUNTS, null, N4Object.cloneCopy(original.m_itemDiscounts, cloneMode));
		m_lineItem = original.m_lineItem;
		m_orderDiscounts = checkProperty(PROPERTY_ORDERDISCOUNTS, null, N4Object.cloneCopy(original.m_orderDiscounts, cloneMode));
		m_quantity = original.m_quantity;
		m_refundedQuantity = original.m_refundedQuantity;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new EarnedLineItemAmount(this, cloneMode);
	}


	/**
	 * A constructor for properties structure serialization.
	 * 
	 * @param properties
	 *            the attribute values
	 */
	public EarnedLineItemAmount(Map<String, Object> properties) {
		// super(properties) runs first with the same map; this constructor then removes each key
		// it reads, so the caller's map shrinks as properties are consumed.
		super(properties);

		// An empty map yields the same state as the no-argument constructor; the lists must still
		// be created here because final fields have to be set on every path.
		if (properties.isEmpty()) {
			_setupPropertyDefaults();

			// initialize DataList properties
			m_itemDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
			m_orderDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);

			return;
		}

		Object value;

		// grossAmount (Money)
		value = properties.remove(PROPERTY_GROSSAMOUNT);
		if (value != null) {
			m_grossAmount = checkProperty(PROPERTY_GROSSAMOUNT, null, (Money)value);
		}

		// incomeItem (IDORef <IncomeTransaction, IncomeItem>)
		value = properties.remove(PROPERTY_INCOMEITEM);
		if (value != null) {
			m_incomeItem = checkProperty(PROPERTY_INCOMEITEM, null, (IDORef <IncomeTransaction, IncomeItem>)value);
		}

		// itemDiscounts (DataList<DiscountApplicationSnapshot>)
		value = properties.remove(PROPERTY_ITEMDISCOUNTS);
		// A present list is checked as a DataList and the returned value is cast to
		// ContentDataList, so the map must hold that class; an absent list falls back to a fresh
		// empty list owned by this object.
		if (value != null) {
			m_itemDiscounts = (ContentDataList<DiscountApplicationSnapshot>)checkProperty(PROPERTY_ITEMDISCOUNTS, null, (DataList<DiscountApplicationSnapshot>)value);
		} else {
			m_itemDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
		}

		// lineItem (PDORef <LineItem>)
		value = properties.remove(PROPERTY_LINEITEM);
		if (value != null) {
			m_lineItem = checkProperty(PROPERTY_LINEITEM, null, (PDORef <LineItem>)value);
		}

		// orderDiscounts (DataList<DiscountApplicationSnapshot>)
		value = properties.remove(PROPERTY_ORDERDISCOUNTS);
		if (value != null) {
			m_orderDiscounts = (ContentDataList<DiscountApplicationSnapshot>)checkProperty(PROPERTY_ORDERDISCOUNTS, null, (DataList<DiscountApplicationSnapshot>)value);
		} else {
			m_orderDiscounts = new ContentDataList<DiscountApplicationSnapshot>(this);
		}

		// quantity (Quantity <?>)
		value = properties.remove(PROPERTY_QUANTITY);
		if (value != null) {
			m_quantity = checkProperty(PROPERTY_QUANTITY, null, (Quantity <?>)value);
		}

		// refundedQuantity (Quantity <?>)
		value = properties.remove(PROPERTY_REFUNDEDQUANTITY);
		if (value != null) {
			m_refundedQuantity = checkProperty(PROPERTY_REFUNDEDQUANTITY, null, (Quantity <?>)value);
		}
	}

	@Override
	public boolean strictEquals(Object an_object) {
		if (this == an_object) return true;
		// Subclass instances pass the instanceof test; the actual comparison is attributesEquals
		// in strict mode.
		if ((an_object == null) || !(an_object instanceof EarnedLineItemAmount)) return false;
		return attributesEquals((EarnedLineItemAmount)an_object, true);
	}

	/**
	 * Compares the seven properties in declaration order and returns false at the first mismatch;
	 * the superclass attributes are compared only when all seven match, with the same strict or
	 * loose flag.
	 */
	protected boolean attributesEquals(EarnedLineItemAmount an_object, boolean isStrict) {
		if (!CompareHelper.strictOrLooseEquals(m_grossAmount, an_object.m_grossAmount, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_incomeItem, an_object.m_incomeItem, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_itemDiscounts, an_object.m_itemDiscounts, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_lineItem, an_object.m_lineItem, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_orderDiscounts, an_object.m_orderDiscounts, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_quantity, an_object.m_quantity, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_refundedQuantity, an_object.m_refundedQuantity, isStrict)) return false;


		return super.attributesEquals(an_object, isStrict);
	}

	public void setGrossAmount(Money grossAmount) {
		// checkImmutable runs before anything is assigned; checkAndSetChangedValue gets the
		// property name, the old and new values, and a lambda that writes the field.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_GROSSAMOUNT, m_grossAmount, grossAmount, o -> m_grossAmount = o );
	}
	
	public Money getGrossAmount() {
		return m_grossAmount;
	}

	public void setIncomeItem(IDORef <IncomeTransaction, IncomeItem> incomeItem) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_INCOMEITEM, m_incomeItem, incomeItem, o -> m_incomeItem = o );
	}
	
	public IDORef <IncomeTransaction, IncomeItem> getIncomeItem() {
		return m_incomeItem;
	}

	/**
	 * Returns the owned list itself rather than a copy, so callers edit item discounts in place.
	 */
	public DataList<DiscountApplicationSnapshot> getItemDiscounts() {
		return m_itemDiscounts;
	}

	public void setLineItem(PDORef <LineItem> lineItem) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_LINEITEM, m_lineItem, lineItem, o -> m_lineItem = o );
	}
	
	public PDORef <LineItem> getLineItem() {
		return m_lineItem;
	}

	/**
	 * Same live-list behaviour as getItemDiscounts.
	 */
	public DataList<DiscountApplicationSnapshot> getOrderDiscounts() {
		return m_orderDiscounts;
	}

	public void setQuantity(Quantity <?> quantity) {
		checkImmutable();

		// The lambda casts its argument back to the wildcard Quantity type before assigning it.
		checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, quantity, o -> m_quantity = (Quantity <?>)o );
	}
	
	public Quantity <?> getQuantity() {
		return m_quantity;
	}

	public void setRefundedQuantity(Quantity <?> refundedQuantity) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_REFUNDEDQUANTITY, m_refundedQuantity, refundedQuantity, o -> m_refundedQuantity = (Quantity <?>)o );
	}
	
	public Quantity <?> getRefundedQuantity() {
		return m_refundedQuantity;
	}


	@Override
	protected void observingChanged(boolean newIsObserving) {
		// Both owned lists are told the new observing state under their property names before the
		// superclass handles its own.
		checkForObserving(newIsObserving, PROPERTY_ITEMDISCOUNTS, m_itemDiscounts);
		checkForObserving(newIsObserving, PROPERTY_ORDERDISCOUNTS, m_orderDiscounts);
		super.observingChanged(newIsObserving);
	}

	@Override
	public IDORef<? extends PersistableDataObject, EarnedLineItemAmount> getDOReference(boolean reduced) {
		// _getDOReference is given the reference class to build, and reduced is passed through
		// unchanged.
		return _getDOReference(EarnedLineItemAmountDORef.class, reduced);
	}

	public EarnedLineItemAmountDORef getEarnedLineItemAmountDOReference(boolean reduced) {
		// Typed variant of getDOReference; the cast matches the class requested in the same call.
		return (EarnedLineItemAmountDORef) _getDOReference(EarnedLineItemAmountDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null scalars and references are left out of the output, while both discount lists are
		// always written, even when empty; this class's properties go out before the superclass's.
		if (m_grossAmount != null) {
			serializer.serializeValue(PROPERTY_GROSSAMOUNT, m_grossAmount);
		}
		if (m_incomeItem != null) {
			serializer.serializeValue(PROPERTY_INCOMEITEM, m_incomeItem);
		}
		serializer.serializeValue(PROPERTY_ITEMDISCOUNTS, m_itemDiscounts);
		if (m_lineItem != null) {
			serializer.serializeValue(PROPERTY_LINEITEM, m_lineItem);
		}
		serializer.serializeValue(PROPERTY_ORDERDISCOUNTS, m_orderDiscounts);
		if (m_quantity != null) {
			serializer.serializeValue(PROPERTY_QUANTITY, m_quantity);
		}
		if (m_refundedQuantity != null) {
			serializer.serializeValue(PROPERTY_REFUNDEDQUANTITY, m_refundedQuantity);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written first, ahead of every property.
		serializer.serializeValue("@type", "n4.metacompany.ledger.EarnedLineItemAmount");
		serializeToNFON(serializer);
	}

	@Override
	protected String getTypeShortName() {
		// Short type identifier, separate from the @type tag that toNFON writes.
		return "ledger_earnedlineitemamount";
	}

	/**
	 * Empty body, so no property defaults are set; it is called by the no-argument constructor,
	 * the argument constructor and the empty-map path.
	 */
	private final void _setupPropertyDefaults() {
	}

}
