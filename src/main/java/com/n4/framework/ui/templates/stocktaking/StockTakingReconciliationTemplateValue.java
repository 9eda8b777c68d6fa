/*
 * Holds the summary values of one stock-taking reconciliation (unreconciled count, responsible
 * staff, description, stock-taking ID and storage location names) and converts them to and from
 * NFON. The three-argument constructor, the setters and the map constructor fill the fields, and
 * _createClone builds a copy through the protected cloning constructor. toNFON writes an "@type"
 * entry naming this class and then calls serializeToNFON, which writes each non-null field and
 * then hands over to TemplateValue, so the type tag comes before every property.
 */
package com.n4.framework.ui.templates.stocktaking;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class StockTakingReconciliationTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Property names.
     */
    protected static final String PROPERTY_COUNTUNRECONCILED = "countUnreconciled";

    protected static final String PROPERTY_RESPONSIBLESTAFFNAME = "responsibleStaffName";

    protected static final String PROPERTY_STOCKTAKINGDESCRIPTION = "stockTakingDescription";

    protected static final String PROPERTY_STOCKTAKINGID = "stockTakingID";

    protected static final String PROPERTY_STORAGELOCATIONNAMES = "storageLocationNames";

    /**
     * Changing this value breaks Java deserialization of previously stored instances.
     */
    private static final long serialVersionUID = 20190503171624161L;

    @NFON_READ
    private Long m_countUnreconciled;

    @NFON_READ
    private String m_responsibleStaffName;

    @NFON_READ
    private String m_stockTakingDescription;

    @NFON_READ
    private String m_stockTakingID;

    @NFON_READ
    private String m_storageLocationNames;

    /**
     * Constructor.
     */
    public StockTakingReconciliationTemplateValue() {}

    /**
     * Constructor.
     */
    public StockTakingReconciliationTemplateValue(Long countUnreconciled, String stockTakingID, String storageLocationNames) {
        // The fields are still null here, so checkProperty receives null as the current value, and
        // null arguments skip the check and leave the field unset. responsibleStaffName and
        // stockTakingDescription are not taken here and can be filled only through their setters
        // or the map constructor.
        if (countUnreconciled != null) {
            m_countUnreconciled = checkProperty(PROPERTY_COUNTUNRECONCILED, m_countUnreconciled, countUnreconciled);
        }

        if (stockTakingID != null) {
            m_stockTakingID = checkProperty(PROPERTY_STOCKTAKINGID, m_stockTakingID, stockTakingID);
        }

        if (storageLocationNames != null) {
            m_storageLocationNames = checkProperty(PROPERTY_STORAGELOCATIONNAMES, m_storageLocationNames, storageLocationNames);
        }
    }

    /**
     * Constructor for cloning.
     */
    protected StockTakingReconciliationTemplateValue(StockTakingReconciliationTemplateValue another, int ID) {
        // This is a shallow copy made after the superclass has taken the new ID; the setters
        // replace references rather than changing objects, so later setter calls on either object
        // do not affect the other.
        super(another, ID);

        m_countUnreconciled = another.m_countUnreconciled;
        m_responsibleStaffName = another.m_responsibleStaffName;
        m_stockTakingDescription = another.m_stockTakingDescription;
        m_stockTakingID = another.m_stockTakingID;
        m_storageLocationNames = another.m_storageLocationNames;
    }

    /**
     * Constructor for NFON read.
     */
    public StockTakingReconciliationTemplateValue(Map<String, Object> p) {
        super(p);

        // This test runs after super(p) has seen the map; an empty map leaves every field null.
        if (p.isEmpty()) {
            return;
        }

        Object value;

        value = p.remove(PROPERTY_COUNTUNRECONCILED);
        if (value != null) {
            // A stored count must already be a Long, because the cast does not convert; an Integer
            // in the map would throw ClassCastException here.
            m_countUnreconciled = (Long)value;
        }

        value = p.remove(PROPERTY_RESPONSIBLESTAFFNAME);
        if (value != null) {
            m_responsibleStaffName = (String)value;
        }

        value = p.remove(PROPERTY_STOCKTAKINGDESCRIPTION);
        if (value != null) {
            m_stockTakingDescription = (String)value;
        }

        value = p.remove(PROPERTY_STOCKTAKINGID);
        if (value != null) {
            m_stockTakingID = (String)value;
        }

        value = p.remove(PROPERTY_STORAGELOCATIONNAMES);
        if (value != null) {
            m_storageLocationNames = (String)value;
        }
    }

    /**
     * countUnreconciled property.
     * 
     * (make read-write)
     */
    public void setCountUnreconciled(Long value) {
        // The field is assigned only when CompareHelper.strictOrLooseEquals, with its flag set to
        // true, reports a difference, and null clears the count; the remaining setters follow the
        // same pattern.
        if (!CompareHelper.strictOrLooseEquals(m_countUnreconciled, value, true)) {
            m_countUnreconciled = value;
        }
    }

    public Long getCountUnreconciled() {
        return m_countUnreconciled;
    }

    /**
     * responsibleStaffName property.
     * 
     * (make read-write)
     */
    public void setResponsibleStaffName(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_responsibleStaffName, value, true)) {
            m_responsibleStaffName = value;
        }
    }

    public String getResponsibleStaffName() {
        return m_responsibleStaffName;
    }

    /**
     * stockTakingDescription property.
     * 
     * (make read-write)
     */
    public void setStockTakingDescription(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_stockTakingDescription, value, true)) {
            m_stockTakingDescription = value;
        }
    }

    public String getStockTakingDescription() {
        return m_stockTakingDescription;
    }

    /**
     * stockTakingID property.
     * 
     * (make read-write)
     */
    public void setStockTakingID(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_stockTakingID, value, true)) {
            m_stockTakingID = value;
        }
    }

    public String getStockTakingID() {
        return m_stockTakingID;
    }

    /**
     * storageLocationNames property.
     * 
     * (make read-write)
     */
    public void setStorageLocationNames(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_storageLocationNames, value, true)) {
            m_storageLocationNames = value;
        }
    }

    public String getStorageLocationNames() {
        return m_storageLocationNames;
    }

    @Override
    protected N4Object _createClone(int ID) {
        // Returns a copy made through the protected cloning constructor, which passes the given ID
        // to TemplateValue and copies all five fields of this class.
        return new StockTakingReconciliationTemplateValue(this, ID);
    }

    /**
     * Simple template serialize to NFON.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {
        // Each non-null field is written under its constant, and null fields produce no entry, so
        // reading the output back leaves those fields null.
        Long countUnreconciled = m_countUnreconciled;
        if (countUnreconciled != null) {
            nfonSerializer.serializeValue(PROPERTY_COUNTUNRECONCILED, countUnreconciled);
        }
        String responsibleStaffName = m_responsibleStaffName;
        if (responsibleStaffName != null) {
            nfonSerializer.serializeValue(PROPERTY_RESPONSIBLESTAFFNAME, responsibleStaffName);
        }
        String stockTakingDescription = m_stockTakingDescription;
        if (stockTakingDescription != null) {
            nfonSerializer.serializeValue(PROPERTY_STOCKTAKINGDESCRIPTION, stockTakingDescription);
        }
        String stockTakingID = m_stockTakingID;
        if (stockTakingID != null) {
            nfonSerializer.serializeValue(PROPERTY_STOCKTAKINGID, stockTakingID);
        }
        String storageLocationNames = m_storageLocationNames;
        if (storageLocationNames != null) {
            nfonSerializer.serializeValue(PROPERTY_STORAGELOCATIONNAMES, storageLocationNames);
        }
        super.serializeToNFON(nfonSerializer); // Let super class serialize its own properties
    }

    @Override
    public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException {
        // The type tag is written before any property; because it is a literal, moving or renaming
        // the Java class leaves the written tag unchanged.
        nfonSerializer.serializeValue("@type", "n4.ui.templates.stocktaking.StockTakingReconciliationTemplateValue");
        serializeToNFON(nfonSerializer);
    }
}
