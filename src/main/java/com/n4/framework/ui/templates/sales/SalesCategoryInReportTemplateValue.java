/*
 * Holds one sales category row for a report: a name, a DataList of TextPair tax entries and a
 * Money total. taxInfo is given a fresh empty DataList by _setupPropertyDefaults or by the map
 * constructor, so after the public constructors it is never null, while the copy constructor
 * clones the source's list at the given depth. Properties move between constructor arguments, a
 * value map and NFON output, with null name and total left out of the output.
 */
package com.n4.framework.ui.templates.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template entry for sales categories. Provides display of the sales category's name, associated tax info and
 * total amount.
 */
public class SalesCategoryInReportTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_TAXINFO = "taxInfo";
    protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
    private static final long serialVersionUID = 20180213171344944L;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private DataList<TextPair> m_taxInfo;
    @NFON_READ
    private Money m_totalAmount;

    /**
     * Must run before taxInfo is used: the three-argument constructor passes the caller's entries
     * to pushAll on the list created here.
     */
    private final void _setupPropertyDefaults() {
        m_taxInfo = new DataList<>();
    }

    public SalesCategoryInReportTemplateValue() {
        super();
        _setupPropertyDefaults();
    }

    public SalesCategoryInReportTemplateValue(final String name,
                                              final DataList<TextPair> taxInfo,
                                              final Money totalAmount) {
        super();
        _setupPropertyDefaults();
        if (name != null)
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        // The caller's list is not kept as the field and does not go through checkProperty; only
        // its content is handed to pushAll.
        if (taxInfo != null)
            m_taxInfo.pushAll(taxInfo);
        if (totalAmount != null)
            m_totalAmount = checkProperty(PROPERTY_TOTALAMOUNT, m_totalAmount, totalAmount);
    }

    /**
     * Leaves taxInfo as the empty list from _setupPropertyDefaults.
     */
    public SalesCategoryInReportTemplateValue(final String name, final Money totalAmount) {
        super();
        _setupPropertyDefaults();
        if (name != null)
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        if (totalAmount != null)
            m_totalAmount = checkProperty(PROPERTY_TOTALAMOUNT, m_totalAmount, totalAmount);
    }

    protected SalesCategoryInReportTemplateValue(final SalesCategoryInReportTemplateValue src, int copyDepth) {
        super(src, copyDepth);
        m_name = src.m_name;
        // taxInfo is cloned at copyDepth, while name and totalAmount are shared by reference.
        m_taxInfo = N4Object.cloneCopy(src.m_taxInfo, copyDepth);
        m_totalAmount = src.m_totalAmount;
    }

    public SalesCategoryInReportTemplateValue(Map<String, Object> valueMap) {
        super(valueMap);
        // An empty map still needs the default list, so defaults are set here before the early
        // return.
        if (valueMap.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object value;
        value = valueMap.remove(PROPERTY_NAME);
        if (value != null) {
            m_name = (String) value;
        }
        value = valueMap.remove(PROPERTY_TAXINFO);
        // Unlike the other keys, taxInfo passes through checkProperty, with null as the previous
        // value; a missing key yields a new empty list instead of null.
        m_taxInfo = (value != null) ? checkProperty(PROPERTY_TAXINFO, null, (DataList<TextPair>) value) : new DataList<TextPair>();
        value = valueMap.remove(PROPERTY_TOTALAMOUNT);
        if (value != null) {
            m_totalAmount = (Money) value;
        }
    }

    public void setName(final String name) {
        if (!CompareHelper.strictOrLooseEquals(m_name, name, true)) {
            m_name = name;
        }
    }

    public String getName() {
        return m_name;
    }

    /**
     * Replaces the list object itself with the caller's reference instead of copying entries into
     * the existing list.
     */
    public void setTaxInfo(final DataList<TextPair> taxInfo) {
        if (!CompareHelper.strictOrLooseEquals(m_taxInfo, taxInfo, true)) {
            m_taxInfo = taxInfo;
        }
    }

    public DataList<TextPair> getTaxInfo() {
        return m_taxInfo;
    }

    public void setTotalAmount(final Money totalAmount) {
        if (!CompareHelper.strictOrLooseEquals(m_totalAmount, totalAmount, true)) {
            m_totalAmount = totalAmount;
        }
    }

    public Money getTotalAmount() {
        return m_totalAmount;
    }

    @Override
    protected N4Object _createClone(int copyDepth) {
        return new SalesCategoryInReportTemplateValue(this, copyDepth);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        String val;
        val = m_name;
        if (val != null) out.serializeValue(PROPERTY_NAME, val);
        // taxInfo is written whenever the list exists, so an empty list still produces an entry.
        DataList<TextPair> taxInfo = m_taxInfo;
        if (taxInfo != null) out.serializeValue(PROPERTY_TAXINFO, taxInfo);
        Money totalAmount = m_totalAmount;
        if (totalAmount != null) out.serializeValue(PROPERTY_TOTALAMOUNT, totalAmount);
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(NFONSerializerAPI out) throws IOException {
        // Emits the @type tag first, then the properties via serializeToNFON.
        out.serializeValue("@type", "n4.ui.templates.sales.SalesCategoryInReportTemplateValue");
        serializeToNFON(out);
    }

}
