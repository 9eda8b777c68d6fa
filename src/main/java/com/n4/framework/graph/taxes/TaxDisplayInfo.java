package com.n4.framework.graph.taxes;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TaxType;

import java.io.IOException;
import java.util.Map;

/**
 * Carries tax display information.
 */
public class TaxDisplayInfo extends DisplayInfo
{

    // Attributes
    @NFON_READ
    private TaxType m_type;
    @NFON_READ
    private FixedPoint6 m_rate;

    /**
     * Changing this value makes Java serialization reject instances written with the old one.
     */
    private static final long serialVersionUID = 201702231549528553L;

    /** Creates a new, but unconfigured and uninitialized, object. */
    public TaxDisplayInfo()
    {
        super();
    }

    /**
     * Creates a new instance from a map.
     * 
     * @param data
     *            Map with initialisation data.
     */
    public TaxDisplayInfo(Map<String, Object> data)
    {
        super(data);
        // An empty map leaves type and rate null. Values are cast and assigned directly, without
        // checkProperty, and a wrong type fails with a ClassCastException.
        if (data.isEmpty())
            return;
        Object value;

        // These keys must match the names written in serializeToNFON.
        value = data.remove("type"); //$NON-NLS-1$
        if (value != null)
            this.m_type = (TaxType) value;
        value = data.remove("rate"); //$NON-NLS-1$
        if (value != null)
            this.m_rate = (FixedPoint6) value;
    }

    /**
     * Sets the type of the tax.
     * 
     * @param type
     *            Type of the tax.
     */
    public void setType(TaxType type)
    {
        // Setters assign directly, with no immutability check and no change tracking, unlike Tax.
        m_type = type;
    }

    /**
     * Returns the the type of the tax.
     * 
     * @return Type of the tax.
     */
    public TaxType getType()
    {
        return m_type;
    }

    /**
     * Sets the tax rate.
     * 
     * @param rate
     *            Tax rate.
     */
    public void setRate(FixedPoint6 rate)
    {
        m_rate = rate;
    }

    /**
     * Returns the tax rate.
     * 
     * @return Tax rate.
     */
    public FixedPoint6 getRate()
    {
        return m_rate;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException
    {
        TaxType type = this.m_type;
        if (type != null)
            s.serializeValue("type", type); //$NON-NLS-1$
        FixedPoint6 rate = this.m_rate;
        // Null values are left out of the output entirely.
        if (rate != null)
            s.serializeValue("rate", rate); //$NON-NLS-1$
        super.serializeToNFON(s);
    }

    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException
    {
        s.serializeValue("@type", "n4.graph.taxes.TaxDisplayInfo"); //$NON-NLS-1$ //$NON-NLS-2$
        serializeToNFON(s);
    }
}
