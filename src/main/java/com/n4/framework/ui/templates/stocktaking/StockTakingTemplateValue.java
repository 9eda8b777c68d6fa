/*
 * Extends the stock-taking template value with an unreconciled count and a variant ID, and
 * converts both to and from NFON on top of StockTakingTemplateValueBase. Each constructor first
 * passes the inherited values or the map to the superclass and only then handles the two fields of
 * this class. serializeToNFON writes these two before the superclass properties, and toNFON puts
 * an "@type" tag naming this class in front of them.
 */
package com.n4.framework.ui.templates.stocktaking;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class StockTakingTemplateValue extends StockTakingTemplateValueBase implements SupportsNFON, Serializable {
    /**
     * Property names.
     */
    protected static final String PROPERTY_COUNTUNRECONCILED = "countUnreconciled";

    protected static final String PROPERTY_VARIANTID = "variantID";

    private static final long serialVersionUID = 20190830132827751L;

    @NFON_READ
    private Long m_countUnreconciled;

    @NFON_READ
    private String m_variantID;

    /**
     * Constructor.
     */
    public StockTakingTemplateValue() {}

    /**
     * Constructor.
     */
    public StockTakingTemplateValue(Long countUnreconciled, String variantID, String countedInfo, String stockTakingID, String storageLocationNames, String timestampStart) {
        // The four inherited values go to the superclass first; a null countUnreconciled or
        // variantID skips checkProperty and leaves that field null.
        super(countedInfo, stockTakingID, storageLocationNames, timestampStart);

        if (countUnreconciled != null) {
            m_countUnreconciled = checkProperty(PROPERTY_COUNTUNRECONCILED, m_countUnreconciled, countUnreconciled);
        }

        if (variantID != null) {
            m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
        }
    }

    /**
     * Constructor for cloning.
     */
    protected StockTakingTemplateValue(StockTakingTemplateValue another, int ID) {
        super(another, ID);

        m_countUnreconciled = another.m_countUnreconciled;
        m_variantID = another.m_variantID;
    }

    /**
     * Constructor for NFON read.
     */
    public StockTakingTemplateValue(Map<String, Object> p) {
        // The superclass reads the map first; if nothing is left, the early return keeps both
        // fields null, otherwise the two remove calls consume only this class's keys. Example:
        // {countUnreconciled=3L, variantID=null} sets the count to 3 and leaves the variant ID
        // null.
        super(p);

        if (p.isEmpty()) {
            return;
        }

        Object value;

        value = p.remove(PROPERTY_COUNTUNRECONCILED);
        if (value != null) {
            m_countUnreconciled = (Long)value;
        }

        value = p.remove(PROPERTY_VARIANTID);
        if (value != null) {
            m_variantID = (String)value;
        }
    }

    /**
     * countUnreconciled property.
     * 
     * (make read-write)
     */
    public void setCountUnreconciled(Long value) {
        // The value is assigned only when the helper reports a difference from the current one,
        // and null clears it; setVariantID works the same way.
        if (!CompareHelper.strictOrLooseEquals(m_countUnreconciled, value, true)) {
            m_countUnreconciled = value;
        }
    }

    public Long getCountUnreconciled() {
        return m_countUnreconciled;
    }

    /**
     * variantID property.
     * 
     * (make read-write)
     */
    public void setVariantID(String value) {
        if (!CompareHelper.strictOrLooseEquals(m_variantID, value, true)) {
            m_variantID = value;
        }
    }

    public String getVariantID() {
        return m_variantID;
    }

    @Override
    protected N4Object _createClone(int ID) {
        // Copies both fields of this class and hands the rest, with the given ID, to the
        // superclass cloning constructor.
        return new StockTakingTemplateValue(this, ID);
    }

    /**
     * Simple template serialize to NFON.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {
        Long countUnreconciled = m_countUnreconciled;
        if (countUnreconciled != null) {
            nfonSerializer.serializeValue(PROPERTY_COUNTUNRECONCILED, countUnreconciled);
        }
        String variantID = m_variantID;
        if (variantID != null) {
            nfonSerializer.serializeValue(PROPERTY_VARIANTID, variantID);
        }
        super.serializeToNFON(nfonSerializer); // Let super class serialize its own properties
    }

    @Override
    public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException {
        // The literal type tag is written before any property and stays fixed if the Java class is
        // renamed.
        nfonSerializer.serializeValue("@type", "n4.ui.templates.stocktaking.StockTakingTemplateValue");
        serializeToNFON(nfonSerializer);
    }
}
