package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value for one row of the active sales list. All properties are strings except status
 * level and tags. None is ever computed here; each is passed through to NFON as given.
 */
public class ActiveSalesListItemTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20170412105836657L;

	protected static final String PROPERTY_CREATEDON = "createdOn";
	protected static final String PROPERTY_CUSTOMERNAME = "customerName";
	protected static final String PROPERTY_DEVICE = "device";
	protected static final String PROPERTY_LINEITEMS = "lineItems";
	protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
	protected static final String PROPERTY_PAYMENTLABEL = "paymentLabel";
	protected static final String PROPERTY_STATUSLEVEL = "statusLevel";
	protected static final String PROPERTY_TAGS = "tags";
	protected static final String PROPERTY_TOTAL = "total";

	/**
	  * Holds the created on property of this value.
	  */
	@NFON_READ
	private String m_createdOn;

	/**
	  * Holds the customer name of this value.
	  */
	@NFON_READ
	private String m_customerName;

	/**
	  * Holds the device property of this value.
	  */
	@NFON_READ
	private String m_device;

	/**
	  * Holds the line items of this value.
	  */
	@NFON_READ
	private String m_lineItems;

	/**
	  * Holds the paid amount of this value.
	  */
	@NFON_READ
	private String m_paidAmount;

	/**
	  * Holds the payment label of this value.
	  */
	@NFON_READ
	private String m_paymentLabel;

	/**
	  * Holds the status level property of this value.
	  */
	@NFON_READ
	private StatusLevel m_statusLevel;

	/**
	  * Holds the tags property of this value.
	  */
	@NFON_READ
	private DataList<String> m_tags;

	/**
	  * Holds the total of this value.
	  */
	@NFON_READ
	private String m_total;

	/**
	 * Only status level and tags get defaults, so both start non-null. Every string property
	 * starts null and is therefore left out of NFON until it is set.
	 */
	private final void _setupPropertyDefaults() {
		m_statusLevel = StatusLevel.NONE;
		m_tags = new DataList<String>();
	}

	/**
	  * Creates a new ActiveSalesListItemTemplateValue.
	  */
	public ActiveSalesListItemTemplateValue() {
		_setupPropertyDefaults();
	}

	/**
	  * Creates a new ActiveSalesListItemTemplateValue as a copy of the given other ActiveSalesListItemTemplateValue.
	  * 
	  * @param other the ActiveSalesListItemTemplateValue to copy.
	  */
	protected ActiveSalesListItemTemplateValue(ActiveSalesListItemTemplateValue other, int cloneDepth) {
		// The strings and the status level are shared with the source. Only the tags list goes
		// through cloneCopy with the given depth, so that list is the one part whose copy depends
		// on cloneDepth.
		super(other, cloneDepth);

		m_createdOn = other.m_createdOn;
		m_customerName = other.m_customerName;
		m_device = other.m_device;
		m_lineItems = other.m_lineItems;
		m_paidAmount = other.m_paidAmount;
		m_paymentLabel = other.m_paymentLabel;
		m_statusLevel = other.m_statusLevel;
		m_tags = N4Object.cloneCopy(other.m_tags, cloneDepth);
		m_total = other.m_total;
	}

	/**
	  * Creates a new ActiveSalesListItemTemplateValue for the given map of named preset property values.
	  * 
	  * @param values a map of named preset property values.
	  */
	public ActiveSalesListItemTemplateValue(Map<String, Object> values) {
		super(values);

		// With nothing to read, this falls back to the same defaults as the no-argument
		// constructor, so status level and tags are still non-null.
		if (values.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		Object value;

		// Each read removes its key from the caller's map, so the map is changed by this
		// constructor. An absent key or a null entry leaves the field null, and a value of the
		// wrong type throws ClassCastException.
		value = values.remove(PROPERTY_CREATEDON);
		if (value != null) m_createdOn = (String)(value);
		value = values.remove(PROPERTY_CUSTOMERNAME);
		if (value != null) m_customerName = (String)(value);
		value = values.remove(PROPERTY_DEVICE);
		if (value != null) m_device = (String)(value);
		value = values.remove(PROPERTY_LINEITEMS);
		if (value != null) m_lineItems = (String)(value);
		value = values.remove(PROPERTY_PAIDAMOUNT);
		if (value != null) m_paidAmount = (String)(value);
		value = values.remove(PROPERTY_PAYMENTLABEL);
		if (value != null) m_paymentLabel = (String)(value);
		value = values.remove(PROPERTY_STATUSLEVEL);
		// A null or absent status level becomes NONE, matching the no-argument default.
		if (value != null) m_statusLevel = (StatusLevel)(value); else m_statusLevel = StatusLevel.NONE;
		value = values.remove(PROPERTY_TAGS);
		// The list is cast unchecked, so its element types are not checked here. An absent list
		// becomes a new empty one, keeping tags non-null after construction.
		if (value != null) m_tags = checkProperty(PROPERTY_TAGS, null, (DataList<String>)(value)); else m_tags = new DataList<String>();
		value = values.remove(PROPERTY_TOTAL);
		if (value != null) m_total = (String)(value);
	}

	/**
	  * Sets the created on property <c>createdOn</c> of this value.
	  * 
	  * @param createdOn the created on creation date of this value.
	  */
	public void setCreatedOn(String createdOn) {
		// The field is written only when strictOrLooseEquals reports a difference. A null argument
		// is accepted and clears the property, which then drops out of NFON output.
		if (!CompareHelper.strictOrLooseEquals(this.m_createdOn, createdOn, true)) {
			m_createdOn = createdOn;
		}
	}

	/**
	  * Returns the created on's <c>createdOn</c> of this value.
	  * 
	  * @return the created on creation date of this value.
	  */
	public String getCreatedOn() {
		return m_createdOn;
	}

	/**
	  * Sets the customer name property <c>customerName</c> of this value.
	  * 
	  * @param customerName the customerName of this value.
	  */
	public void setCustomerName(String customerName) {
		if (!CompareHelper.strictOrLooseEquals(this.m_customerName, customerName, true)) {
			m_customerName = customerName;
		}
	}

	/**
	  * Returns the customerName <c>customerName</c> of this value.
	  * 
	  * @return the customerName property of this value.
	  */
	public String getCustomerName() {
		return m_customerName;
	}

	/**
	  * Sets the device property <c>device</c> of this value.
	  * 
	  * @param device the device of this value.
	  */
	public void setDevice(String device) {
		if (!CompareHelper.strictOrLooseEquals(this.m_device, device, true)) {
			m_device = device;
		}
	}

	/**
	  * Returns the device <c>device</c> of this value.
	  * 
	  * @return the device property of this value.
	  */
	public String getDevice() {
		return m_device;
	}

	/**
	  * Sets the line items property <c>lineItems</c> of this value.
	  * 
	  * @param lineItems the lineItems of this value.
	  */
	public void setLineItems(String lineItems) {
		if (!CompareHelper.strictOrLooseEquals(this.m_lineItems, lineItems, true)) {
			m_lineItems = lineItems;
		}
	}

	/**
	  * Returns the lineItems <c>lineItems</c> of this value.
	  * 
	  * @return the lineItems property of this value.
	  */
	public String getLineItems() {
		return m_lineItems;
	}

	/**
	  * Sets the paidAmount property <c>paidAmount</c> of this value.
	  * 
	  * @param paidAmount the paidAmount of this value.
	  */
	public void setPaidAmount(String paidAmount) {
		if (!CompareHelper.strictOrLooseEquals(this.m_paidAmount, paidAmount, true)) {
			m_paidAmount = paidAmount;
		}
	}

	/**
	  * Returns the paidAmount <c>paidAmount</c> of this value.
	  * 
	  * @return the paidAmount property of this value.
	  */
	public String getPaidAmount() {
		return m_paidAmount;
	}

	/**
	  * Sets the payment label property <c>paymentLabel</c> of this value.
	  * 
	  * @param paymentLabel the payment label of this value.
	  */
	public void setPaymentLabel(String paymentLabel) {
		if (!CompareHelper.strictOrLooseEquals(this.m_paymentLabel, paymentLabel, true)) {
			m_paymentLabel = paymentLabel;
		}
	}

	/**
	  * Returns the payment label <c>paymentLabel</c> of this value.
	  * 
	  * @return the paymentLabel property of this value.
	  */
	public String getPaymentLabel() {
		return m_paymentLabel;
	}

	/**
	  * Sets the status level property <c>statusLevel</c> of this value.
	  * 
	  * @param statusLevel the status level of this value.
	  */
	public void setStatusLevel(StatusLevel statusLevel) {
		// Unlike the map constructor, this setter does not turn null into NONE, so status level
		// can become null and then is not serialized.
		if (!CompareHelper.strictOrLooseEquals(this.m_statusLevel, statusLevel, true)) {
			m_statusLevel = statusLevel;
		}
	}

	/**
	  * Returns the status level <c>statusLevel</c> of this value.
	  * 
	  * @return the statusLevel property of this value.
	  */
	public StatusLevel getStatusLevel() {
		return m_statusLevel;
	}

	/**
	  * Sets the tags property <c>tags</c> of this value.
	  * 
	  * @param tags the tags of this value.
	  */
	public void setTags(DataList<String> tags) {
		// The given list is stored as is, not copied, so later changes made by the caller show up
		// in this value. Passing null removes tags from the output.
		if (!CompareHelper.strictOrLooseEquals(this.m_tags, tags, true)) {
			m_tags = tags;
		}
	}

	/**
	  * Returns the tags <c>tags</c> of this value.
	  * 
	  * @return the tags property of this value.
	  */
	public DataList<String> getTags() {
		// Returns the held list itself, so edits to it change this value.
		return m_tags;
	}

	/**
	  * Sets the total property <c>total</c> of this value.
	  * 
	  * @param total the total of this value.
	  */
	public void setTotal(String total) {
		if (!CompareHelper.strictOrLooseEquals(this.m_total, total, true)) {
			m_total = total;
		}
	}

	/**
	  * Returns the total <c>total</c> of this value.
	  * 
	  * @return the total property of this value.
	  */
	public String getTotal() {
		return m_total;
	}

	/**
	  * Returns a copy of this ActiveSalesListItemTemplateValue.
	  * 
	  * @return a copy of this ActiveSalesListItemTemplateValue.
	  */
	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new ActiveSalesListItemTemplateValue(this, cloneDepth);
	}

	/**
	 * Only non-null properties are written, in a fixed order, before the superclass's own
	 * properties. Status level and tags are written even at their defaults, NONE and an empty
	 * list.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		if (m_createdOn != null) {
			api.serializeValue(PROPERTY_CREATEDON, m_createdOn);
		}

		if (m_customerName != null) {
			api.serializeValue(PROPERTY_CUSTOMERNAME, m_customerName);
		}

		if (m_device != null) {
			api.serializeValue(PROPERTY_DEVICE, m_device);
		}

		if (m_lineItems != null) {
			api.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
		}

		if (m_paidAmount != null) {
			api.serializeValue(PROPERTY_PAIDAMOUNT, m_paidAmount);
		}

		if (m_paymentLabel != null) {
			api.serializeValue(PROPERTY_PAYMENTLABEL, m_paymentLabel);
		}

		if (m_statusLevel != null) {
			api.serializeValue(PROPERTY_STATUSLEVEL, m_statusLevel);
		}

		if (m_tags != null) {
			api.serializeValue(PROPERTY_TAGS, m_tags);
		}

		if (m_total != null) {
			api.serializeValue(PROPERTY_TOTAL, m_total);
		}

		super.serializeToNFON(api);
	}

	/**
	 * The type name is written before any property.
	 */
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// This type string names this class in NFON output, so changing it changes how stored or
		// sent values are labelled.
		api.serializeValue("@type", "n4.ui.templates.ActiveSalesListItemTemplateValue");
		serializeToNFON(api);
	}
}
