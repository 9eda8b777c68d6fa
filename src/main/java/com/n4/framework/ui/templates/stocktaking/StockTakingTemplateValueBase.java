/*
 * Holds seven string fields of a stock-taking template record and moves them in and out of the
 * object in three ways: a four-argument constructor, a copy constructor, and a property-map
 * constructor. Each setter assigns only when CompareHelper reports a difference from the current
 * value. serializeToNFON writes every non-null field under its property name and then hands over
 * to the superclass. A field that is never supplied stays null, and a null field is left out of
 * the serialized output.
 */
package com.n4.framework.ui.templates.stocktaking;

import com.n4.framework.NFON_READ;
import com.n4.framework.util.CompareHelper;

import java.util.Map;

// The class StockTakingTemplateValueBase is used to transfer the following fields of a StockTakingTemplate record:
// 
//    countedInfo [Counted info]
//    responsibleStaffName [Responsible staff name]
//    stockTakingDescription [Stock taking description]
//    stockTakingID [Stock taking ID]
//    storageLocationNames [StorageLocationNames]
//    timestampEnd [Timestamp end]
//    timestampStart [Timestamp start]
// 

public abstract class StockTakingTemplateValueBase
        extends com.n4.framework.model.TemplateValue
        implements com.n4.framework.model.SupportsNFON, java.io.Serializable
{
    /**
     * A fixed serialVersionUID keeps Java serialization of this class stable; changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 20190830132827753L;

    /**
     * Only the four-argument constructor uses these names, passing them to checkProperty; the map
     * constructor and serializeToNFON use literal keys with the same text.
     */
    protected final static String PROPERTY_COUNTEDINFO = "countedInfo";
    protected final static String PROPERTY_RESPONSIBLESTAFFNAME = "responsibleStaffName";
    protected final static String PROPERTY_STOCKTAKINGDESCRIPTION = "stockTakingDescription";
    protected final static String PROPERTY_STOCKTAKINGID = "stockTakingID";
    protected final static String PROPERTY_STORAGELOCATIONNAMES = "storageLocationNames";
    protected final static String PROPERTY_TIMESTAMPEND = "timestampEnd";
    protected final static String PROPERTY_TIMESTAMPSTART = "timestampStart";

    public StockTakingTemplateValueBase()
    {
    }

    /**
     * Sets only four of the seven fields; responsibleStaffName, stockTakingDescription and
     * timestampEnd stay null. A null argument skips its checkProperty call entirely, and the field
     * keeps its initial null.
     */
    public StockTakingTemplateValueBase(String countedInfo, String stockTakingID, String storageLocationNames, String timestampStart)
    {
        // checkProperty receives the property name, the current field value (still null here) and
        // the argument; its return value becomes the field.
        if (countedInfo != null)
            m_countedInfo = checkProperty(PROPERTY_COUNTEDINFO, m_countedInfo, countedInfo);

        if (stockTakingID != null)
            m_stockTakingID = checkProperty(PROPERTY_STOCKTAKINGID, m_stockTakingID, stockTakingID);

        if (storageLocationNames != null)
            m_storageLocationNames = checkProperty(PROPERTY_STORAGELOCATIONNAMES, m_storageLocationNames, storageLocationNames);

        if (timestampStart != null)
            m_timestampStart = checkProperty(PROPERTY_TIMESTAMPSTART, m_timestampStart, timestampStart);

    }

    /**
     * Copies all seven references; sharing them is harmless because String is immutable. The
     * superclass receives the source and the multi-value index before the fields are copied.
     */
    protected StockTakingTemplateValueBase(StockTakingTemplateValueBase value, int multiValueIndex)
    {
        super(value, multiValueIndex);

        m_countedInfo = value.m_countedInfo;
        m_responsibleStaffName = value.m_responsibleStaffName;
        m_stockTakingDescription = value.m_stockTakingDescription;
        m_stockTakingID = value.m_stockTakingID;
        m_storageLocationNames = value.m_storageLocationNames;
        m_timestampEnd = value.m_timestampEnd;
        m_timestampStart = value.m_timestampStart;
    }

    /**
     * The superclass constructor sees the full map first; afterwards each recognized key is
     * removed, so the caller's map is changed and must be mutable. A null map fails on isEmpty
     * with a NullPointerException.
     */
    public StockTakingTemplateValueBase(Map<String, Object> properties)
    {
        super(properties);

        // nothing more to read from an empty map
        if (properties.isEmpty())
        {
            return;
        }

        // remove both reads the value and drops the key. A key that is absent or mapped to null
        // leaves the field null.
        Object countedInfo = properties.remove("countedInfo");
        if (countedInfo != null)
        {
            // A non-String value under this key throws ClassCastException, and the remaining keys
            // are then not read.
            m_countedInfo = (String) countedInfo;
        }

        Object responsibleStaffName = properties.remove("responsibleStaffName");
        if (responsibleStaffName != null)
        {
            m_responsibleStaffName = (String) responsibleStaffName;
        }

        Object stockTakingDescription = properties.remove("stockTakingDescription");
        if (stockTakingDescription != null)
        {
            m_stockTakingDescription = (String) stockTakingDescription;
        }

        Object stockTakingID = properties.remove("stockTakingID");
        if (stockTakingID != null)
        {
            m_stockTakingID = (String) stockTakingID;
        }

        Object storageLocationNames = properties.remove("storageLocationNames");
        if (storageLocationNames != null)
        {
            m_storageLocationNames = (String) storageLocationNames;
        }

        Object timestampEnd = properties.remove("timestampEnd");
        if (timestampEnd != null)
        {
            m_timestampEnd = (String) timestampEnd;
        }

        Object timestampStart = properties.remove("timestampStart");
        if (timestampStart != null)
        {
            m_timestampStart = (String) timestampStart;
        }

    }

    /**
     * The third argument to strictOrLooseEquals is true in all seven setters. When the helper
     * reports the two values equal, the stored value is kept and the argument is discarded; for
     * example, setting the current value again changes nothing.
     */
    public void setCountedInfo(String value)
    {
        if (!CompareHelper.strictOrLooseEquals(m_countedInfo, value, true))
        {
             m_countedInfo = value;
        }
    }

    public String getCountedInfo()
    {
        return m_countedInfo;
    }

    public void setResponsibleStaffName(String value)
    {
        if (!CompareHelper.strictOrLooseEquals(m_responsibleStaffName, value, true))
        {
             m_responsibleStaffName = value;
        }
    }

    public String getResponsibleStaffName()
    {
        return m_responsibleStaffName;
    }

    public void setStockTakingDescription(String value)
    {
        if (!CompareHelper.strictOrLooseEquals(m_stockTakingDescription, value, true))
        {
             m_stockTakingDescription = value;
        }
    }

    public String getStockTakingDescription()
    {
        return m_stockTakingDescription;
    }

    public void setStockTakingID(String value)
    {
        if (!CompareHelper.strictOrLooseEquals(m_stockTakingID, value, true))
        {
             m_stockTakingID = value;
        }
    }

    public String getStockTakingID()
    {
        return m_stockTakingID;
    }

    public void setStorageLocationNames(String value)
    {
        if (!CompareHelper.strictOrLooseEquals(m_storageLocationNames, value, true))
        {
             m_storageLocationNames = value;
        }
    }

    public String getStorageLocationNames()
    {
        return m_storageLocationNames;
    }

    public void setTimestampEnd(String value)
    {
        if (!CompareHelper.strictOrLooseEquals(m_timestampEnd, value, true))
        {
             m_timestampEnd = value;
        }
    }

    public String getTimestampEnd()
    {
        return m_timestampEnd;
    }

    /**
     * Same pattern as the other setters; passing null replaces a non-null value only if the helper
     * treats null as different from it.
     */
    public void setTimestampStart(String value)
    {
        if (!CompareHelper.strictOrLooseEquals(m_timestampStart, value, true))
        {
             m_timestampStart = value;
        }
    }

    public String getTimestampStart()
    {
        return m_timestampStart;
    }

    /**
     * Fields are written in a fixed order, and each one is copied into a local before its null
     * check. For example, with only stockTakingID set to "A1", the only field written here is
     * stockTakingID.
     */
    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException
    {
        String countedInfo = m_countedInfo;
        if (countedInfo != null)
            api.serializeValue("countedInfo", countedInfo);

        String responsibleStaffName = m_responsibleStaffName;
        if (responsibleStaffName != null)
            api.serializeValue("responsibleStaffName", responsibleStaffName);

        String stockTakingDescription = m_stockTakingDescription;
        if (stockTakingDescription != null)
            api.serializeValue("stockTakingDescription", stockTakingDescription);

        String stockTakingID = m_stockTakingID;
        if (stockTakingID != null)
            api.serializeValue("stockTakingID", stockTakingID);

        String storageLocationNames = m_storageLocationNames;
        if (storageLocationNames != null)
            api.serializeValue("storageLocationNames", storageLocationNames);

        String timestampEnd = m_timestampEnd;
        if (timestampEnd != null)
            api.serializeValue("timestampEnd", timestampEnd);

        String timestampStart = m_timestampStart;
        if (timestampStart != null)
            api.serializeValue("timestampStart", timestampStart);

        // The superclass serializes its own state only after all seven fields of this class have
        // been written.
        super.serializeToNFON(api);
     }

    /**
     * Every field starts null and stays null unless a constructor or setter supplies a value.
     */
    @NFON_READ
    private String m_countedInfo;
    @NFON_READ
    private String m_responsibleStaffName;
    @NFON_READ
    private String m_stockTakingDescription;
    @NFON_READ
    private String m_stockTakingID;
    @NFON_READ
    private String m_storageLocationNames;
    @NFON_READ
    private String m_timestampEnd;
    @NFON_READ
    private String m_timestampStart;
}
