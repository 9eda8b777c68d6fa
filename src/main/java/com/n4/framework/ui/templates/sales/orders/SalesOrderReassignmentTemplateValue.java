/*
 * A serializable template value holding display data for a sales order reassignment: customer and
 * staff names, order number and time, line items, tags, paid, unpaid and void money amounts, and a
 * list of text-with-icon references. Instances are built with defaults, from line items and
 * references, by cloning, or from a property map whose entries for this class's keys are removed
 * as they are read. Setters assign only when CompareHelper.strictOrLooseEquals reports a
 * difference. toNFON writes a type tag, then serializeToNFON writes each non-null field under the
 * same keys the map constructor reads, so the two must stay in step.
 */
package com.n4.framework.ui.templates.sales.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesOrderReassignmentTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Keys shared by the map constructor and serializeToNFON; renaming one changes both the key
     * read and the key written, so stored data under the old key would no longer be picked up.
     */
    protected static final String PROPERTY_CUSTOMERCOMPANYNAME = "customerCompanyName";
    protected static final String PROPERTY_CUSTOMERNAME = "customerName";
    protected static final String PROPERTY_LINEITEMS = "lineItems";
    protected static final String PROPERTY_ORDERDATEANDTIME = "orderDateAndTime";
    protected static final String PROPERTY_ORDERNUMBER = "orderNumber";
    protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
    protected static final String PROPERTY_REFERENCES = "references";
    protected static final String PROPERTY_STAFFMEMBERNAME = "staffMemberName";
    protected static final String PROPERTY_TAGS = "tags";
    protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
    protected static final String PROPERTY_VARIANTID = "variantID";
    protected static final String PROPERTY_VOIDAMOUNT = "voidAmount";

    /**
     * Changing this value makes Java serialization reject previously serialized instances of this
     * class with an InvalidClassException.
     */
    private static final long serialVersionUID = 20180815095530439L;

    @NFON_READ
    private String m_customerCompanyName;

    @NFON_READ
    private String m_customerName;

    @NFON_READ
    private String m_lineItems;

    @NFON_READ
    private String m_orderDateAndTime;

    @NFON_READ
    private String m_orderNumber;

    /**
     * Paid, unpaid and void amounts are independent here; nothing in this class checks that they
     * add up or that any is set.
     */
    @NFON_READ
    private Money m_paidAmount;

    /**
     * A list of textual values with optional icons, one per object reference.
     */
    @NFON_READ
    private DataList<TextWithIcon> m_references;

    @NFON_READ
    private String m_staffMemberName;

    @NFON_READ
    private String m_tags;

    @NFON_READ
    private Money m_unpaidAmount;

    @NFON_READ
    private String m_variantID;

    @NFON_READ
    private Money m_voidAmount;

    /**
     * Only references and variantID get defaults; every other field stays null. The cloning
     * constructor skips this and copies instead, and the map constructor calls it only for an
     * empty map, otherwise applying the same two defaults inline.
     */
    private final void _setupPropertyDefaults() {
        m_references = new DataList<TextWithIcon>();
        m_variantID = "Generic";
    }

    /**
     * Default constructor.
     */
    public SalesOrderReassignmentTemplateValue() {
        _setupPropertyDefaults();
    }

    /**
     * Constructor setting the line items and adding the given references.
     */
    public SalesOrderReassignmentTemplateValue(String lineItems, DataList<TextWithIcon> references) {
        _setupPropertyDefaults();
        // A null lineItems leaves the field null; otherwise the value goes through checkProperty
        // with the current (null) field as the old value.
        if (lineItems != null)
            m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);
        // Elements are pushed onto the list created by _setupPropertyDefaults, so the instance
        // does not hold the caller's list object; a null argument leaves it empty.
        if (references != null)
            m_references.pushAll(references);
    }

    /**
     * Constructor setting the line items.
     */
    public SalesOrderReassignmentTemplateValue(String lineItems) {
        _setupPropertyDefaults();
        if (lineItems != null)
            m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);
    }

    /**
     * Protected cloning constructor.
     */
    protected SalesOrderReassignmentTemplateValue(SalesOrderReassignmentTemplateValue from, int cloneMode) {
        // Strings and Money values are copied by reference; only the references list goes through
        // N4Object.cloneCopy with the given clone mode.
        super(from, cloneMode);
        m_customerCompanyName = from.m_customerCompanyName;
        m_customerName = from.m_customerName;
        m_lineItems = from.m_lineItems;
        m_orderDateAndTime = from.m_orderDateAndTime;
        m_orderNumber = from.m_orderNumber;
        m_paidAmount = from.m_paidAmount;
        m_references = N4Object.cloneCopy(from.m_references, cloneMode);
        m_staffMemberName = from.m_staffMemberName;
        m_tags = from.m_tags;
        m_unpaidAmount = from.m_unpaidAmount;
        m_variantID = from.m_variantID;
        m_voidAmount = from.m_voidAmount;
    }

    /**
     * Constructs an instance from a property map, removing the consumed entries.
     */
    public SalesOrderReassignmentTemplateValue(Map<String, Object> properties) {
        // The superclass receives the map first, and the emptiness check below sees the map as it
        // is after that call.
        super(properties);
        // An empty map yields the same state as the default constructor and skips every lookup.
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        // Each key is removed whether or not its value is null, so afterwards the map no longer
        // holds any of this class's keys. A value of the wrong type fails the cast with a
        // ClassCastException.
        Object customerCompanyName$value = properties.remove(PROPERTY_CUSTOMERCOMPANYNAME);
        if (customerCompanyName$value != null) {
            m_customerCompanyName = (String)customerCompanyName$value;
        }
        Object customerName$value = properties.remove(PROPERTY_CUSTOMERNAME);
        if (customerName$value != null) {
            m_customerName = (String)customerName$value;
        }
        Object lineItems$value = properties.remove(PROPERTY_LINEITEMS);
        if (lineItems$value != null) {
            m_lineItems = (String)lineItems$value;
        }
        Object orderDateAndTime$value = properties.remove(PROPERTY_ORDERDATEANDTIME);
        if (orderDateAndTime$value != null) {
            m_orderDateAndTime = (String)orderDateAndTime$value;
        }
        Object orderNumber$value = properties.remove(PROPERTY_ORDERNUMBER);
        if (orderNumber$value != null) {
            m_orderNumber = (String)orderNumber$value;
        }
        Object paidAmount$value = properties.remove(PROPERTY_PAIDAMOUNT);
        if (paidAmount$value != null) {
            m_paidAmount = (Money)paidAmount$value;
        }
        Object references$value = properties.remove(PROPERTY_REFERENCES);
        if (references$value != null) {
            // The unchecked cast does not inspect the element type, so a list of other elements
            // gets through here and fails only where an element is used as TextWithIcon.
            m_references = checkProperty(PROPERTY_REFERENCES, null, (DataList<TextWithIcon>)references$value);
        }
        else {
            // An absent references entry still yields an empty list, so getReferences returns
            // non-null for any instance built by a constructor.
            m_references = new DataList<TextWithIcon>();
        }
        Object staffMemberName$value = properties.remove(PROPERTY_STAFFMEMBERNAME);
        if (staffMemberName$value != null) {
            m_staffMemberName = (String)staffMemberName$value;
        }
        Object tags$value = properties.remove(PROPERTY_TAGS);
        if (tags$value != null) {
            m_tags = (String)tags$value;
        }
        Object unpaidAmount$value = properties.remove(PROPERTY_UNPAIDAMOUNT);
        if (unpaidAmount$value != null) {
            m_unpaidAmount = (Money)unpaidAmount$value;
        }
        Object variantID$value = properties.remove(PROPERTY_VARIANTID);
        if (variantID$value != null) {
            m_variantID = (String)variantID$value;
        }
        else {
            // Same default as _setupPropertyDefaults. For example, the map {"orderNumber": "A1"}
            // gives orderNumber "A1", an empty references list, variantID "Generic", and nulls
            // everywhere else.
            m_variantID = "Generic";
        }
        Object voidAmount$value = properties.remove(PROPERTY_VOIDAMOUNT);
        if (voidAmount$value != null) {
            m_voidAmount = (Money)voidAmount$value;
        }
    }

    /**
     * Setter for the customerCompanyName property.
     */
    public void setCustomerCompanyName(String value) {
        // The field is replaced only when the helper reports the values as unequal; when it
        // reports them equal, the existing reference is kept. Null is accepted and clears the
        // field.
        if (!CompareHelper.strictOrLooseEquals(m_customerCompanyName, value, true)) {
            m_customerCompanyName = value;
        }

    }

    /**
     * Getter for the customerCompanyName property.
     */
    public String getCustomerCompanyName() {
        return m_customerCompanyName;

    }

    /**
     * Setter for the customerName property.
     */
    public void setCustomerName(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_customerName, value, true)) {
            m_customerName = value;
        }

    }

    /**
     * Getter for the customerName property.
     */
    public String getCustomerName() {
        return m_customerName;

    }

    /**
     * Setter for the lineItems property.
     */
    public void setLineItems(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_lineItems, value, true)) {
            m_lineItems = value;
        }

    }

    /**
     * Getter for the lineItems property.
     */
    public String getLineItems() {
        return m_lineItems;

    }

    /**
     * Setter for the orderDateAndTime property.
     */
    public void setOrderDateAndTime(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_orderDateAndTime, value, true)) {
            m_orderDateAndTime = value;
        }

    }

    /**
     * Getter for the orderDateAndTime property.
     */
    public String getOrderDateAndTime() {
        return m_orderDateAndTime;

    }

    /**
     * Setter for the orderNumber property.
     */
    public void setOrderNumber(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_orderNumber, value, true)) {
            m_orderNumber = value;
        }

    }

    /**
     * Getter for the orderNumber property.
     */
    public String getOrderNumber() {
        return m_orderNumber;

    }

    /**
     * Setter for the paidAmount property.
     */
    public void setPaidAmount(Money value) {
        if (!CompareHelper.strictOrLooseEquals(m_paidAmount, value, true)) {
            m_paidAmount = value;
        }

    }

    /**
     * Getter for the paidAmount property.
     */
    public Money getPaidAmount() {
        return m_paidAmount;

    }

    /**
     * Setter for the references property.
     */
    public void setReferences(DataList<TextWithIcon> value) {
        // Stores the caller's list object itself, so later changes to it show here; a null value
        // is accepted and serializeToNFON then omits the references key.
        if (!CompareHelper.strictOrLooseEquals(m_references, value, true)) {
            m_references = value;
        }

    }

    /**
     * Getter for the references property.
     */
    public DataList<TextWithIcon> getReferences() {
        return m_references;

    }

    /**
     * Setter for the staffMemberName property.
     */
    public void setStaffMemberName(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_staffMemberName, value, true)) {
            m_staffMemberName = value;
        }

    }

    /**
     * Getter for the staffMemberName property.
     */
    public String getStaffMemberName() {
        return m_staffMemberName;

    }

    /**
     * Setter for the tags property.
     */
    public void setTags(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_tags, value, true)) {
            m_tags = value;
        }

    }

    /**
     * Getter for the tags property.
     */
    public String getTags() {
        return m_tags;

    }

    /**
     * Setter for the unpaidAmount property.
     */
    public void setUnpaidAmount(Money value) {
        if (!CompareHelper.strictOrLooseEquals(m_unpaidAmount, value, true)) {
            m_unpaidAmount = value;
        }

    }

    /**
     * Getter for the unpaidAmount property.
     */
    public Money getUnpaidAmount() {
        return m_unpaidAmount;

    }

    /**
     * Setter for the variantID property.
     */
    public void setVariantID(String value) {
        // Unlike the constructors, this can set variantID to null, and serializeToNFON then writes
        // no variantID key.
        if (!CompareHelper.strictOrLooseEquals(m_variantID, value, true)) {
            m_variantID = value;
        }

    }

    /**
     * Getter for the variantID property.
     */
    public String getVariantID() {
        return m_variantID;

    }

    /**
     * Setter for the voidAmount property.
     */
    public void setVoidAmount(Money value) {
        if (!CompareHelper.strictOrLooseEquals(m_voidAmount, value, true)) {
            m_voidAmount = value;
        }

    }

    /**
     * Getter for the voidAmount property.
     */
    public Money getVoidAmount() {
        return m_voidAmount;

    }

    /**
     * Further implementation of the N4Object API.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        // Delegates to the cloning constructor so the clone gets this class's fields as well as
        // the superclass state.
        return new SalesOrderReassignmentTemplateValue(this, cloneMode);
    }

    /**
     * Nullsafe serialisation of the state of this instance into NFON.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Null fields are omitted rather than written as null, so the map constructor leaves them
        // null or applies its defaults when reading the data back.
        String customerCompanyName$value = m_customerCompanyName;
        if (customerCompanyName$value != null) {
            serializer.serializeValue(PROPERTY_CUSTOMERCOMPANYNAME, customerCompanyName$value);
        }
        String customerName$value = m_customerName;
        if (customerName$value != null) {
            serializer.serializeValue(PROPERTY_CUSTOMERNAME, customerName$value);
        }
        String lineItems$value = m_lineItems;
        if (lineItems$value != null) {
            serializer.serializeValue(PROPERTY_LINEITEMS, lineItems$value);
        }
        String orderDateAndTime$value = m_orderDateAndTime;
        if (orderDateAndTime$value != null) {
            serializer.serializeValue(PROPERTY_ORDERDATEANDTIME, orderDateAndTime$value);
        }
        String orderNumber$value = m_orderNumber;
        if (orderNumber$value != null) {
            serializer.serializeValue(PROPERTY_ORDERNUMBER, orderNumber$value);
        }
        Money paidAmount$value = m_paidAmount;
        if (paidAmount$value != null) {
            serializer.serializeValue(PROPERTY_PAIDAMOUNT, paidAmount$value);
        }
        DataList<TextWithIcon> references$value = m_references;
        if (references$value != null) {
            // An empty references list is still written, since only null is skipped.
            serializer.serializeValue(PROPERTY_REFERENCES, references$value);
        }
        String staffMemberName$value = m_staffMemberName;
        if (staffMemberName$value != null) {
            serializer.serializeValue(PROPERTY_STAFFMEMBERNAME, staffMemberName$value);
        }
        String tags$value = m_tags;
        if (tags$value != null) {
            serializer.serializeValue(PROPERTY_TAGS, tags$value);
        }
        Money unpaidAmount$value = m_unpaidAmount;
        if (unpaidAmount$value != null) {
            serializer.serializeValue(PROPERTY_UNPAIDAMOUNT, unpaidAmount$value);
        }
        String variantID$value = m_variantID;
        if (variantID$value != null) {
            serializer.serializeValue(PROPERTY_VARIANTID, variantID$value);
        }
        Money voidAmount$value = m_voidAmount;
        if (voidAmount$value != null) {
            serializer.serializeValue(PROPERTY_VOIDAMOUNT, voidAmount$value);
        }
        // The superclass properties are written after this class's own fields.
        super.serializeToNFON(serializer);    
    }
    
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property.
        serializer.serializeValue("@type", "n4.ui.templates.sales.orders.SalesOrderReassignmentTemplateValue");
        serializeToNFON(serializer);
    }
}
