/*
 * Extends ReferencedTransaction with a payment's references (contact entity, paid transaction,
 * payee account), a nested PaymentInfo, a PaymentItemType and two Money amounts. It follows the
 * same pattern as PaymentInfo: a map constructor, a copy constructor for cloning, strict
 * comparison, guarded setters and NFON output of non-null fields. Only the nested PaymentInfo is
 * cloned on copy and passed on for observing; the references, type and amounts are shared between
 * copies. Display data is produced by named JSONTransformator transforms, and references to an
 * item are created as PaymentItemDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class PaymentItem extends ReferencedTransaction implements SupportsNFON {
	
	/**
	 * Shared by the map constructor and serializeToNFON, so a key renamed in one place must be
	 * renamed in both.
	 */
	protected static final String PROPERTY_ENTITY = "entity";
	protected static final String PROPERTY_PAIDTRANSACTION = "paidTransaction";
	protected static final String PROPERTY_PAYEE = "payee";
	protected static final String PROPERTY_PAYMENTINFO = "paymentInfo";
	protected static final String PROPERTY_PAYMENTITEMTYPE = "paymentItemType";
	protected static final String PROPERTY_REFUNDEDAMOUNT = "refundedAmount";
	protected static final String PROPERTY_UNRECONCILEDAMOUNT = "unreconciledAmount";

	private static final long serialVersionUID = 20190603182823817L;

	@NFON_READ
	private PDORef<? extends ContactBase> m_entity;

	@NFON_READ
	private PDORef<Transaction> m_paidTransaction;

	@NFON_READ
	private PDORef<? extends Account> m_payee;

	@NFON_READ
	private PaymentInfo m_paymentInfo;

	@NFON_READ
	private PaymentItemType m_paymentItemType;

	@NFON_READ
	private Money m_refundedAmount;

	@NFON_READ
	private Money m_unreconciledAmount;

	public PaymentItem() {
		super();
	}

	/**
	 * The amount is handled by ReferencedTransaction's constructor. A null type skips
	 * checkProperty and leaves the field null.
	 */
	public PaymentItem(PaymentItemType paymentItemType, Money amount) {
		super(amount);
		if (paymentItemType != null) {
			m_paymentItemType = checkProperty(PROPERTY_PAYMENTITEMTYPE, m_paymentItemType, paymentItemType);
		}
	}

	/**
	 * The three references, the type and both Money values are shared with the source. Only
	 * PaymentInfo is copied, through cloneCopy in the same copy mode, and registered through
	 * checkProperty with no previous value.
	 */
	protected PaymentItem(PaymentItem src, int nCopyMode) {
		super(src, nCopyMode);

		m_entity = src.m_entity;
		m_paidTransaction = src.m_paidTransaction;
		m_payee = src.m_payee;
		m_paymentInfo = checkProperty(PROPERTY_PAYMENTINFO, null,
			N4Object.<PaymentInfo> cloneCopy(src.m_paymentInfo, nCopyMode));
		m_paymentItemType = src.m_paymentItemType;
		m_refundedAmount = src.m_refundedAmount;
		m_unreconciledAmount = src.m_unreconciledAmount;
	}

	@Override
	protected N4Object _createClone(int nCopyMode) {
		return new PaymentItem(this, nCopyMode);
	}

	/**
	 * The superclass reads the map first, and an empty map ends construction there. Each key
	 * handled here is removed from the caller's map. A missing or null entry leaves its field
	 * null, and a value of the wrong type fails with ClassCastException.
	 */
	public PaymentItem(Map<String, Object> jsonMap) {
		super(jsonMap);
		if (jsonMap.isEmpty()) {
			return;
		}

		Object obj = jsonMap.remove(PROPERTY_ENTITY);
		if (obj != null) {
			// At runtime this cast checks only that the value is a PDORef, because generic
			// arguments are erased. A reference to some other type is therefore accepted here and
			// only fails later where its target is used. The same holds for the two casts below.
			m_entity = checkProperty(PROPERTY_ENTITY, null, (PDORef<? extends ContactBase>) obj);
		}

		obj = jsonMap.remove(PROPERTY_PAIDTRANSACTION);
		if (obj != null) {
			m_paidTransaction = checkProperty(PROPERTY_PAIDTRANSACTION, null, (PDORef<Transaction>) obj);
		}

		obj = jsonMap.remove(PROPERTY_PAYEE);
		if (obj != null) {
			m_payee = checkProperty(PROPERTY_PAYEE, null, (PDORef<? extends Account>) obj);
		}

		obj = jsonMap.remove(PROPERTY_PAYMENTINFO);
		if (obj != null) {
			m_paymentInfo = checkProperty(PROPERTY_PAYMENTINFO, null, (PaymentInfo) obj);
		}

		obj = jsonMap.remove(PROPERTY_PAYMENTITEMTYPE);
		if (obj != null) {
			m_paymentItemType = checkProperty(PROPERTY_PAYMENTITEMTYPE, null, (PaymentItemType) obj);
		}

		obj = jsonMap.remove(PROPERTY_REFUNDEDAMOUNT);
		if (obj != null) {
			m_refundedAmount = checkProperty(PROPERTY_REFUNDEDAMOUNT, null, (Money) obj);
		}

		obj = jsonMap.remove(PROPERTY_UNRECONCILEDAMOUNT);
		if (obj != null) {
			m_unreconciledAmount = checkProperty(PROPERTY_UNRECONCILEDAMOUNT, null, (Money) obj);
		}
	}

	/**
	 * Identity, null and type checks come first. The field comparison then runs in strict mode.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof PaymentItem)) {
			return false;
		}

		return attributesEquals((PaymentItem) other, true);
	}

	/**
	 * Checks the seven fields in declaration order, stopping at the first difference. Only then
	 * does ReferencedTransaction compare its attributes with the same isStrict.
	 */
	protected boolean attributesEquals(PaymentItem other, boolean isStrict) {
		if (!CompareHelper.strictOrLooseEquals(m_entity, other.m_entity, isStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_paidTransaction, other.m_paidTransaction, isStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_payee, other.m_payee, isStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_paymentInfo, other.m_paymentInfo, isStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_paymentItemType, other.m_paymentItemType, isStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_refundedAmount, other.m_refundedAmount, isStrict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_unreconciledAmount, other.m_unreconciledAmount, isStrict)) {
			return false;
		}

		return super.attributesEquals(other, isStrict);
	}

	/**
	 * Every setter here calls checkImmutable first. It then passes the old and new value and an
	 * assigning lambda to checkAndSetChangedValue, which writes the field only through that
	 * lambda.
	 */
	public void setEntity(PDORef<? extends ContactBase> entity) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ENTITY, m_entity, entity,
			v -> m_entity = v);
	}

	public PDORef<? extends ContactBase> getEntity() {
		return m_entity;
	}

	public void setPaidTransaction(PDORef<Transaction> paidTransaction) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PAIDTRANSACTION, m_paidTransaction, paidTransaction,
			v -> m_paidTransaction = v);
	}

	public PDORef<Transaction> getPaidTransaction() {
		return m_paidTransaction;
	}

	public void setPayee(PDORef<? extends Account> payee) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PAYEE, m_payee, payee,
			v -> m_payee = v);
	}

	public PDORef<? extends Account> getPayee() {
		return m_payee;
	}

	public void setPaymentInfo(PaymentInfo paymentInfo) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PAYMENTINFO, m_paymentInfo, paymentInfo,
			v -> m_paymentInfo = v);
	}

	public PaymentInfo getPaymentInfo() {
		return m_paymentInfo;
	}

	public void setPaymentItemType(PaymentItemType paymentItemType) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PAYMENTITEMTYPE, m_paymentItemType, paymentItemType,
			v -> m_paymentItemType = v);
	}

	public PaymentItemType getPaymentItemType() {
		return m_paymentItemType;
	}

	/**
	 * The private field is assigned only by the map and copy constructors, so this value comes
	 * from loaded or copied data.
	 */
	public Money getRefundedAmount() {
		return m_refundedAmount;
	}

	public void setUnreconciledAmount(Money unreconciledAmount) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_UNRECONCILEDAMOUNT, m_unreconciledAmount, unreconciledAmount,
			v -> m_unreconciledAmount = v);
	}

	public Money getUnreconciledAmount() {
		return m_unreconciledAmount;
	}

	/**
	 * PaymentInfo is the only field handed on before the superclass's fields are handled.
	 */
	@Override
	protected void observingChanged(boolean bEnable) {

		checkForObserving(bEnable, PROPERTY_PAYMENTINFO, m_paymentInfo);

		super.observingChanged(bEnable);
	}

	/**
	 * Runs the transform registered under this name on this object. The cast fails with
	 * ClassCastException if that transform returns something other than a DisplayInfo.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) JSONTransformator.transformWithName(
			"com.n4.framework.metacompany.ledger.PaymentItem##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject) JSONTransformator.transformWithName(
			"com.n4.framework.metacompany.ledger.PaymentItem##DisplayObject", this, true, null);
	}

	/**
	 * The base class builds a reference of class PaymentItemDORef. getPaymentItemDOReference below
	 * makes the same call and casts the result to the concrete type.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, PaymentItem> getDOReference(boolean reduced) {
		return _getDOReference(PaymentItemDORef.class, reduced);
	}

	public PaymentItemDORef getPaymentItemDOReference(boolean reduced) {
		return (PaymentItemDORef) _getDOReference(PaymentItemDORef.class, reduced);
	}

	/**
	 * Non-null fields of this class are written first, then ReferencedTransaction's fields through
	 * the super call.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfOut) throws IOException {
		if (m_entity != null)
			nfOut.serializeValue(PROPERTY_ENTITY, m_entity);
		if (m_paidTransaction != null)
			nfOut.serializeValue(PROPERTY_PAIDTRANSACTION, m_paidTransaction);
		if (m_payee != null)
			nfOut.serializeValue(PROPERTY_PAYEE, m_payee);
		if (m_paymentInfo != null)
			nfOut.serializeValue(PROPERTY_PAYMENTINFO, m_paymentInfo);
		if (m_paymentItemType != null)
			nfOut.serializeValue(PROPERTY_PAYMENTITEMTYPE, m_paymentItemType);
		if (m_refundedAmount != null)
			nfOut.serializeValue(PROPERTY_REFUNDEDAMOUNT, m_refundedAmount);
		if (m_unreconciledAmount != null)
			nfOut.serializeValue(PROPERTY_UNRECONCILEDAMOUNT, m_unreconciledAmount);

		super.serializeToNFON(nfOut);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfOut) throws IOException {
		nfOut.serializeValue("@type", "n4.metacompany.ledger.PaymentItem");
		serializeToNFON(nfOut);
	}

	@Override
	protected String getTypeShortName() {
		return "ledger_paymentitem";
	}
}
