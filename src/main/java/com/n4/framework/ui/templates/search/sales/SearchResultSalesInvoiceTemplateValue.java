/*
 * Holds the display values of one sales invoice row in a search result and converts them to and
 * from NFON. An instance comes from one of four constructors: an empty one, one taking four key
 * strings, a clone copy, or one reading a property map whose keys it removes as it reads them.
 * Each setter changes its field only when CompareHelper reports that the new value differs.
 * serializeToNFON writes every non-null field under its PROPERTY_ name and then hands off to
 * TemplateValue. toNFON puts a type tag in front of those properties.
 */
package com.n4.framework.ui.templates.search.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SearchResultSalesInvoiceTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value unreadable.
     */
    private static final long serialVersionUID = 20190129184104847L;

    /**
     * These names are the keys the map constructor reads and the names serializeToNFON writes, so
     * renaming one changes both the input and the output format.
     */
    protected static final String PROPERTY_CUSTOMERCOMPANYNAME = "customerCompanyName";
    protected static final String PROPERTY_CUSTOMERNAME = "customerName";
    protected static final String PROPERTY_INVOICEAMOUNT = "invoiceAmount";
    protected static final String PROPERTY_INVOICEDATE = "invoiceDate";
    protected static final String PROPERTY_INVOICENUMBER = "invoiceNumber";
    protected static final String PROPERTY_LINEITEMS = "lineItems";
    protected static final String PROPERTY_ORDERNUMBERS = "orderNumbers";
    protected static final String PROPERTY_OVERDUERIBBONDISPLAYMODE = "overdueRibbonDisplayMode";
    protected static final String PROPERTY_OVERDUERIBBONSTATUSLEVEL = "overdueRibbonStatusLevel";
    protected static final String PROPERTY_OVERDUERIBBONTEXT = "overdueRibbonText";
    protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
    protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
    protected static final String PROPERTY_VARIANTID = "variantID";

    /**
     * Every field may be null, and a null field is left out of the NFON output. Only the two
     * overdue ribbon fields get non-null defaults.
     */
    @NFON_READ private String m_customerCompanyName;
    @NFON_READ private String m_customerName;
    @NFON_READ private Money m_invoiceAmount;
    @NFON_READ private String m_invoiceDate;
    @NFON_READ private String m_invoiceNumber;
    @NFON_READ private String m_lineItems;
    @NFON_READ private String m_orderNumbers;
    @NFON_READ private RibbonAndBadgeCellDisplayMode m_overdueRibbonDisplayMode;
    @NFON_READ private StatusLevel m_overdueRibbonStatusLevel;
    @NFON_READ private String m_overdueRibbonText;
    @NFON_READ private Money m_paidAmount;
    @NFON_READ private Money m_unpaidAmount;
    @NFON_READ private String m_variantID;

    /**
     * Gives the ribbon its starting state of NORMAL display mode and NONE status level. The
     * no-argument and four-string constructors call it, and the map constructor calls it only for
     * an empty map; the clone constructor copies the ribbon fields from the original instead.
     */
    private final void _setupPropertyDefaults() {
        m_overdueRibbonDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        m_overdueRibbonStatusLevel = StatusLevel.NONE;
    }

    public SearchResultSalesInvoiceTemplateValue() {

        super();

        _setupPropertyDefaults();

    }


    /**
     * A null argument is skipped, so that field stays null. Each non-null value passes through
     * checkProperty along with the field's current value. That value is still null here, because
     * the defaults set only the ribbon fields.
     */
    public SearchResultSalesInvoiceTemplateValue(String invoiceDate, String invoiceNumber, String lineItems,
            String variantID) {

        super();

        _setupPropertyDefaults();

        if (invoiceDate != null) {
            m_invoiceDate = checkProperty(PROPERTY_INVOICEDATE, m_invoiceDate, invoiceDate);
        }

        if (invoiceNumber != null) {
            m_invoiceNumber = checkProperty(PROPERTY_INVOICENUMBER, m_invoiceNumber, invoiceNumber);
        }

        if (lineItems != null) {
            m_lineItems = checkProperty(PROPERTY_LINEITEMS, m_lineItems, lineItems);
        }

        if (variantID != null) {
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
        }

    }


    /**
     * Copy constructor behind _createClone. Each field is assigned by reference, so the clone and
     * the original share the same Money, enum and String instances; cloneCopy goes only to
     * TemplateValue.
     */
    @SuppressWarnings("unused")
    protected SearchResultSalesInvoiceTemplateValue(SearchResultSalesInvoiceTemplateValue original, int cloneCopy) {

        super(original, cloneCopy);

        m_customerCompanyName = original.m_customerCompanyName;
        m_customerName = original.m_customerName;
        m_invoiceAmount = original.m_invoiceAmount;
        m_invoiceDate = original.m_invoiceDate;
        m_invoiceNumber = original.m_invoiceNumber;
        m_lineItems = original.m_lineItems;
        m_orderNumbers = original.m_orderNumbers;
        m_overdueRibbonDisplayMode = original.m_overdueRibbonDisplayMode;
        m_overdueRibbonStatusLevel = original.m_overdueRibbonStatusLevel;
        m_overdueRibbonText = original.m_overdueRibbonText;
        m_paidAmount = original.m_paidAmount;
        m_unpaidAmount = original.m_unpaidAmount;
        m_variantID = original.m_variantID;

    }


    /**
     * The map goes to TemplateValue first, and then each key this class knows is removed from it,
     * so the caller's map no longer holds those keys afterwards. A value of the wrong class fails
     * its cast with a ClassCastException.
     */
    public SearchResultSalesInvoiceTemplateValue(Map<String, Object> values) {

        super(values);

        // An empty map gets the defaults applied directly, followed by an early return. The
        // non-empty path below would reach the same ribbon state through its else branches.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        // A missing key and a key mapped to null both leave the field null.
        Object customerCompanyName = values.remove(PROPERTY_CUSTOMERCOMPANYNAME);
        if (customerCompanyName != null) {
            m_customerCompanyName = (String) customerCompanyName;
        }

        Object customerName = values.remove(PROPERTY_CUSTOMERNAME);
        if (customerName != null) {
            m_customerName = (String) customerName;
        }

        Object invoiceAmount = values.remove(PROPERTY_INVOICEAMOUNT);
        if (invoiceAmount != null) {
            m_invoiceAmount = (Money) invoiceAmount;
        }

        Object invoiceDate = values.remove(PROPERTY_INVOICEDATE);
        if (invoiceDate != null) {
            m_invoiceDate = (String) invoiceDate;
        }

        Object invoiceNumber = values.remove(PROPERTY_INVOICENUMBER);
        if (invoiceNumber != null) {
            m_invoiceNumber = (String) invoiceNumber;
        }

        Object lineItems = values.remove(PROPERTY_LINEITEMS);
        if (lineItems != null) {
            m_lineItems = (String) lineItems;
        }

        Object orderNumbers = values.remove(PROPERTY_ORDERNUMBERS);
        if (orderNumbers != null) {
            m_orderNumbers = (String) orderNumbers;
        }

        // Unlike the other properties, the two ribbon fields fall back to their defaults when
        // their key is missing. For example, a map holding only invoiceNumber yields display mode
        // NORMAL and status level NONE.
        Object overdueRibbonDisplayMode = values.remove(PROPERTY_OVERDUERIBBONDISPLAYMODE);
        if (overdueRibbonDisplayMode != null) {
            m_overdueRibbonDisplayMode = (RibbonAndBadgeCellDisplayMode) overdueRibbonDisplayMode;
        } else {
            m_overdueRibbonDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        }

        Object overdueRibbonStatusLevel = values.remove(PROPERTY_OVERDUERIBBONSTATUSLEVEL);
        if (overdueRibbonStatusLevel != null) {
            m_overdueRibbonStatusLevel = (StatusLevel) overdueRibbonStatusLevel;
        } else {
            m_overdueRibbonStatusLevel = StatusLevel.NONE;
        }

        Object overdueRibbonText = values.remove(PROPERTY_OVERDUERIBBONTEXT);
        if (overdueRibbonText != null) {
            m_overdueRibbonText = (String) overdueRibbonText;
        }

        Object paidAmount = values.remove(PROPERTY_PAIDAMOUNT);
        if (paidAmount != null) {
            m_paidAmount = (Money) paidAmount;
        }

        Object unpaidAmount = values.remove(PROPERTY_UNPAIDAMOUNT);
        if (unpaidAmount != null) {
            m_unpaidAmount = (Money) unpaidAmount;
        }

        Object variantID = values.remove(PROPERTY_VARIANTID);
        if (variantID != null) {
            m_variantID = (String) variantID;
        }

    }


    /**
     * Each setter assigns only when CompareHelper.strictOrLooseEquals reports that the stored and
     * new values differ. Passing null is accepted and clears the field, which then drops out of
     * the NFON output.
     */
    public void setCustomerCompanyName(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_customerCompanyName, value, true)) {
            m_customerCompanyName = value;
        }

    }



    public String getCustomerCompanyName() {

        return m_customerCompanyName;

    }


    public void setCustomerName(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_customerName, value, true)) {
            m_customerName = value;
        }

    }



    public String getCustomerName() {

        return m_customerName;

    }


    public void setInvoiceAmount(final Money value) {

        if (!CompareHelper.strictOrLooseEquals(m_invoiceAmount, value, true)) {
            m_invoiceAmount = value;
        }

    }



    public Money getInvoiceAmount() {

        return m_invoiceAmount;

    }


    public void setInvoiceDate(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_invoiceDate, value, true)) {
            m_invoiceDate = value;
        }

    }



    public String getInvoiceDate() {

        return m_invoiceDate;

    }


    public void setInvoiceNumber(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_invoiceNumber, value, true)) {
            m_invoiceNumber = value;
        }

    }



    public String getInvoiceNumber() {

        return m_invoiceNumber;

    }


    public void setLineItems(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_lineItems, value, true)) {
            m_lineItems = value;
        }

    }



    public String getLineItems() {

        return m_lineItems;

    }


    public void setOrderNumbers(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_orderNumbers, value, true)) {
            m_orderNumbers = value;
        }

    }



    public String getOrderNumbers() {

        return m_orderNumbers;

    }


    /**
     * Setting null here removes the display mode from the serialized output, even though the
     * non-clone constructors start it at NORMAL.
     */
    public void setOverdueRibbonDisplayMode(final RibbonAndBadgeCellDisplayMode value) {

        if (!CompareHelper.strictOrLooseEquals(m_overdueRibbonDisplayMode, value, true)) {
            m_overdueRibbonDisplayMode = value;
        }

    }



    public RibbonAndBadgeCellDisplayMode getOverdueRibbonDisplayMode() {

        return m_overdueRibbonDisplayMode;

    }


    public void setOverdueRibbonStatusLevel(final StatusLevel value) {

        if (!CompareHelper.strictOrLooseEquals(m_overdueRibbonStatusLevel, value, true)) {
            m_overdueRibbonStatusLevel = value;
        }

    }



    public StatusLevel getOverdueRibbonStatusLevel() {

        return m_overdueRibbonStatusLevel;

    }


    public void setOverdueRibbonText(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_overdueRibbonText, value, true)) {
            m_overdueRibbonText = value;
        }

    }



    public String getOverdueRibbonText() {

        return m_overdueRibbonText;

    }


    public void setPaidAmount(final Money value) {

        if (!CompareHelper.strictOrLooseEquals(m_paidAmount, value, true)) {
            m_paidAmount = value;
        }

    }



    public Money getPaidAmount() {

        return m_paidAmount;

    }


    public void setUnpaidAmount(final Money value) {

        if (!CompareHelper.strictOrLooseEquals(m_unpaidAmount, value, true)) {
            m_unpaidAmount = value;
        }

    }



    public Money getUnpaidAmount() {

        return m_unpaidAmount;

    }


    public void setVariantID(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_variantID, value, true)) {
            m_variantID = value;
        }

    }



    public String getVariantID() {

        return m_variantID;

    }



    /**
     * Cloning hook: delegates to the copy constructor, which forwards cloneMode to TemplateValue.
     */
    @Override
    protected N4Object _createClone(final int cloneMode) {

        return new SearchResultSalesInvoiceTemplateValue(this, cloneMode);

    }

    /**
     * Writes each non-null field in alphabetical order of property name, and TemplateValue's
     * properties follow. For an instance from the no-argument constructor, only the two ribbon
     * properties are written here, as NORMAL and NONE.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {

        if (m_customerCompanyName != null) {
            api.serializeValue(PROPERTY_CUSTOMERCOMPANYNAME, m_customerCompanyName);
        }

        if (m_customerName != null) {
            api.serializeValue(PROPERTY_CUSTOMERNAME, m_customerName);
        }

        if (m_invoiceAmount != null) {
            api.serializeValue(PROPERTY_INVOICEAMOUNT, m_invoiceAmount);
        }

        if (m_invoiceDate != null) {
            api.serializeValue(PROPERTY_INVOICEDATE, m_invoiceDate);
        }

        if (m_invoiceNumber != null) {
            api.serializeValue(PROPERTY_INVOICENUMBER, m_invoiceNumber);
        }

        if (m_lineItems != null) {
            api.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
        }

        if (m_orderNumbers != null) {
            api.serializeValue(PROPERTY_ORDERNUMBERS, m_orderNumbers);
        }

        if (m_overdueRibbonDisplayMode != null) {
            api.serializeValue(PROPERTY_OVERDUERIBBONDISPLAYMODE, m_overdueRibbonDisplayMode);
        }

        if (m_overdueRibbonStatusLevel != null) {
            api.serializeValue(PROPERTY_OVERDUERIBBONSTATUSLEVEL, m_overdueRibbonStatusLevel);
        }

        if (m_overdueRibbonText != null) {
            api.serializeValue(PROPERTY_OVERDUERIBBONTEXT, m_overdueRibbonText);
        }

        if (m_paidAmount != null) {
            api.serializeValue(PROPERTY_PAIDAMOUNT, m_paidAmount);
        }

        if (m_unpaidAmount != null) {
            api.serializeValue(PROPERTY_UNPAIDAMOUNT, m_unpaidAmount);
        }

        if (m_variantID != null) {
            api.serializeValue(PROPERTY_VARIANTID, m_variantID);
        }

        super.serializeToNFON(api);

    }

    /**
     * Writes the type tag first and then calls serializeToNFON. A subclass that overrides only
     * serializeToNFON still gets this class's tag.
     */
    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException {

        api.serializeValue("@type",
                "n4.ui.templates.search.sales.SearchResultSalesInvoiceTemplateValue");

        serializeToNFON(api);

    }


}
