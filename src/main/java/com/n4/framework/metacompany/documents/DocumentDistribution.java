/*
 * Holds how a document is to be distributed: whether to print and on which printers, and whether
 * to send it by e-mail, SMS or pager, as a change-tracked SimpleDataObject. Unlike the display
 * classes, its setters go through checkImmutable and checkAndSetChangedValue, and its map and copy
 * constructors pass values through checkProperty. The printer set is the one field that is never
 * null, since every constructor assigns it; it has no setter, so callers change it through
 * getPrinters. Strict and loose equality share attributesEquals, and serialization writes the
 * printer set even when it is empty.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DocumentDistribution extends SimpleDataObject implements SupportsNFON
{
    /**
     * These names are the NFON keys and also the names passed to checkProperty and
     * checkAndSetChangedValue, so renaming one changes the serialized form.
     */
    protected static final String PROPERTY_PRINT = "print";

    protected static final String PROPERTY_PRINTERS = "printers";

    protected static final String PROPERTY_SENDASEMAIL = "sendAsEMail";

    protected static final String PROPERTY_SENDASSMS = "sendAsSMS";

    protected static final String PROPERTY_SENDBYPAGER = "sendByPager";

    private static final long serialVersionUID = 20190308132524161L;

    @NFON_READ
    private Boolean m_print;

    /**
     * Final and assigned in every constructor, so it is never null; with no setter, callers add or
     * remove printers on the set that getPrinters returns.
     */
    @NFON_READ
    private final DataSet<IDORef<Device2, PrintingService>> m_printers;

    @NFON_READ
    private Boolean m_sendAsEMail;

    @NFON_READ
    private Boolean m_sendAsSMS;

    @NFON_READ
    private Boolean m_sendByPager;

    public DocumentDistribution()
    {
        super();
        _setupPropertyDefaults();
        m_printers = new DataSet<IDORef<Device2, PrintingService>>();
    }

    /**
     * Copy constructor behind _createClone. The flags are copied as references, which is sound
     * because Boolean is immutable, while the printer set is cloned through N4Object.cloneCopy
     * with the same depth and passed through checkProperty. _setupPropertyDefaults is not called
     * on this path.
     */
    protected DocumentDistribution(DocumentDistribution other, int depth)
    {
        super(other, depth);
        m_print = other.m_print;
        m_printers = checkProperty(PROPERTY_PRINTERS, null,
                N4Object.cloneCopy(other.m_printers, depth));
        m_sendAsEMail = other.m_sendAsEMail;
        m_sendAsSMS = other.m_sendAsSMS;
        m_sendByPager = other.m_sendByPager;
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        return new DocumentDistribution(this, depth);
    }

    public DocumentDistribution(Map<String, Object> init)
    {
        super(init);
        // A map that is empty after super takes the same path as the no-argument constructor:
        // defaults, then a new empty printer set.
        if (init.isEmpty()) {
            _setupPropertyDefaults();
            m_printers = new DataSet<IDORef<Device2, PrintingService>>();
            return;
        }
        Object print = init.remove(PROPERTY_PRINT);
        if (print != null) {
            m_print = checkProperty(PROPERTY_PRINT, null, (Boolean) print);
        }
        Object printers = init.remove(PROPERTY_PRINTERS);
        // The final field must be assigned on every path, so a missing or null "printers" entry
        // yields a new empty set; a supplied set is used as given after checkProperty, and the
        // erased cast does not check its element types.
        m_printers = printers != null
                ? checkProperty(PROPERTY_PRINTERS, null,
                        (DataSet<IDORef<Device2, PrintingService>>) printers)
                : new DataSet<IDORef<Device2, PrintingService>>();
        Object sendAsEMail = init.remove(PROPERTY_SENDASEMAIL);
        if (sendAsEMail != null) {
            m_sendAsEMail = checkProperty(PROPERTY_SENDASEMAIL, null, (Boolean) sendAsEMail);
        }
        Object sendAsSMS = init.remove(PROPERTY_SENDASSMS);
        if (sendAsSMS != null) {
            m_sendAsSMS = checkProperty(PROPERTY_SENDASSMS, null, (Boolean) sendAsSMS);
        }
        Object sendByPager = init.remove(PROPERTY_SENDBYPAGER);
        if (sendByPager != null) {
            m_sendByPager = checkProperty(PROPERTY_SENDBYPAGER, null, (Boolean) sendByPager);
        }
    }

    /**
     * strictEquals and looseEquals differ only in the flag they pass to attributesEquals; null and
     * any object that is not a DocumentDistribution compare unequal.
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof DocumentDistribution)) {
            return false;
        }
        return attributesEquals((DocumentDistribution) other, true);
    }

    @Override
    public boolean looseEquals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof DocumentDistribution)) {
            return false;
        }
        return attributesEquals((DocumentDistribution) other, false);
    }

    /**
     * Compares the five own fields in declaration order with CompareHelper in the chosen mode,
     * returns false at the first difference, and only then defers to the superclass comparison.
     */
    protected boolean attributesEquals(DocumentDistribution other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_print, other.m_print, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_printers, other.m_printers, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_sendAsEMail, other.m_sendAsEMail, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_sendAsSMS, other.m_sendAsSMS, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_sendByPager, other.m_sendByPager, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    // property access

    public void setPrint(Boolean value)
    {
        // checkImmutable runs before any change, and the assignment is made only inside the
        // lambda, so checkAndSetChangedValue receives the property name, the old value and the new
        // value before the field is written.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRINT, m_print, value, m_print -> this.m_print = m_print);
    }

    public Boolean getPrint()
    {
        return m_print;
    }

    public DataSet<IDORef<Device2, PrintingService>> getPrinters()
    {
        return m_printers;
    }

    public void setSendAsEMail(Boolean value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SENDASEMAIL, m_sendAsEMail, value,
                m_sendAsEMail -> this.m_sendAsEMail = m_sendAsEMail);
    }

    public Boolean getSendAsEMail()
    {
        return m_sendAsEMail;
    }

    public void setSendAsSMS(Boolean value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SENDASSMS, m_sendAsSMS, value,
                m_sendAsSMS -> this.m_sendAsSMS = m_sendAsSMS);
    }

    public Boolean getSendAsSMS()
    {
        return m_sendAsSMS;
    }

    public void setSendByPager(Boolean value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SENDBYPAGER, m_sendByPager, value,
                m_sendByPager -> this.m_sendByPager = m_sendByPager);
    }

    public Boolean getSendByPager()
    {
        return m_sendByPager;
    }

    // *** N4Object overrides ***

    @Override
    protected void observingChanged(boolean observing)
    {
        // The printer set is passed to checkForObserving with the new observing flag; the Boolean
        // fields are plain values and are not passed on.
        checkForObserving(observing, PROPERTY_PRINTERS, m_printers);
        super.observingChanged(observing);
    }

    // *** serialization ***

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Boolean flags are written only when set, but the printer set is written unconditionally,
        // so an object with no flags still emits "printers" with an empty set before the
        // superclass output.
        Boolean print = m_print;
        if (print != null) {
            serializer.serializeValue(PROPERTY_PRINT, print);
        }
        serializer.serializeValue(PROPERTY_PRINTERS, m_printers);
        Boolean sendAsEMail = m_sendAsEMail;
        if (sendAsEMail != null) {
            serializer.serializeValue(PROPERTY_SENDASEMAIL, sendAsEMail);
        }
        Boolean sendAsSMS = m_sendAsSMS;
        if (sendAsSMS != null) {
            serializer.serializeValue(PROPERTY_SENDASSMS, sendAsSMS);
        }
        Boolean sendByPager = m_sendByPager;
        if (sendByPager != null) {
            serializer.serializeValue(PROPERTY_SENDBYPAGER, sendByPager);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Writes the type tag ahead of every property, then the body from serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.documents.DocumentDistribution");
        this.serializeToNFON(serializer);
    }

    private final void _setupPropertyDefaults()
    {
    }
}
