package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents a line of receipt to be printed by terminal connected via ZVT protocol
 */
public class ZVTPaymentReceiptString extends SimpleDataObject implements SupportsNFON {
    /** internal name of the Formatting property */
    protected static final String PROPERTY_FORMATTING = "formatting";
    /** internal name of the Text property */
    protected static final String PROPERTY_TEXT = "text";
    /** Holds the serial version UID */
    private static final long serialVersionUID = 20180914090124567L;
    /**
     * Determines how m_text is being printed out.
     */
    @NFON_READ
    private Long m_formatting;
    /** The raw text to be printed. */
    @NFON_READ
    private String m_text;

    /**
     * Default Constructor.
     */
    public ZVTPaymentReceiptString() {
    }

    /**
     * Instantiates a new ZVT payment receipt string.
     * 
     * @param formatting
     *        Determines how m_text is being printed out.
     * @param text
     *        The raw text to be printed.
     */
    public ZVTPaymentReceiptString(final Long formatting, final String text) {
        // This class has no defaults. A null argument leaves the field null, and a null field is
        // later omitted from serialization.
        if (formatting != null) {
            m_formatting = checkProperty(PROPERTY_FORMATTING, m_formatting, formatting);
        }
        if (text != null) {
            m_text = checkProperty(PROPERTY_TEXT, m_text, text);
        }
    }

    /**
     * Constructor.
     * 
     * @param valuewithlabel
     *        the valuewithlabel
     * @param cloneMode
     *        the clone mode
     */
    protected ZVTPaymentReceiptString(final ZVTPaymentReceiptString valuewithlabel, final int cloneMode) {
        // Long and String are immutable, so copying the references is equivalent to copying the
        // values.
        super(valuewithlabel, cloneMode);
        m_formatting = valuewithlabel.m_formatting;
        m_text = valuewithlabel.m_text;
    }

    /**
     * Creates a clone depending on the mutable flag.
     * 
     * @param flag
     *        the flag
     * @return the object
     */
    @Override
    protected N4Object _createClone(final int flag) {
        return new ZVTPaymentReceiptString(this, flag);
    }

    /**
     * Constructor expecting objects from the provided map are use for the properties. Ignores <b>Class</b> property.
     * 
     * @param properties
     *        the properties
     */
    public ZVTPaymentReceiptString(final Map<String, Object> properties) {
        super(properties);
        // An empty map leaves both fields null, the same as the default constructor.
        if (properties.isEmpty()) {
            return;
        }
        // The value must already be a Long. An Integer 1 from a parser fails this cast with
        // ClassCastException even though it is numerically valid.
        final Object oformatting = properties.remove(PROPERTY_FORMATTING);
        if (oformatting != null) {
            m_formatting = checkProperty(PROPERTY_FORMATTING, null, (Long) oformatting);
        }
        // The key is removed from the caller's map. A non-String value fails the cast.
        final Object otext = properties.remove(PROPERTY_TEXT);
        if (otext != null) {
            m_text = checkProperty(PROPERTY_TEXT, null, (String) otext);
        }
    }

    /**
     * Method returning {@code true} if the current object is strict equal to the object.
     * 
     * @param object
     *        the object
     * @return {@code true} if the current object is equal to the object, {@code false} otherwise
     */
    @Override
    public boolean strictEquals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof ZVTPaymentReceiptString)) {
            return false;
        }
        return attributesEquals((ZVTPaymentReceiptString) object, true);
    }

    /**
     * Method returning {@code true} if the current object is loosely equal to the object.
     * 
     * @param object
     *        the object
     * @return {@code true} if the current object is equal to the object, {@code false} otherwise
     */
    @Override
    public boolean looseEquals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof ZVTPaymentReceiptString)) {
            return false;
        }
        return attributesEquals((ZVTPaymentReceiptString) object, false);
    }

    /**
     * Method returning {@code true} if the current object attributes are equal to the object attributes.
     * 
     * @param zvtpaymentreceiptstring
     *        the zvtpaymentreceiptstring
     * @param strict
     *        {@code true} for strict equal, {@code false} for loosely equal
     * @return {@code true} if the current object is equal to the attributes, {@code false} otherwise
     */
    protected boolean attributesEquals(final ZVTPaymentReceiptString zvtpaymentreceiptstring, final boolean strict) {
        // Formatting is compared before text, and superclass attributes only when both match.
        if (!CompareHelper.strictOrLooseEquals(m_formatting, zvtpaymentreceiptstring.m_formatting, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_text, zvtpaymentreceiptstring.m_text, strict)) {
            return false;
        }
        return super.attributesEquals(zvtpaymentreceiptstring, strict);
    }

    /**
     * Sets the formatting property
     * 
     * @param formatting
     *        formatting
     */
    public void setFormatting(final Long formatting) {
        // checkImmutable runs before the old and new values are compared or the field is written.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FORMATTING, m_formatting, formatting, _formatting -> m_formatting = _formatting);
    }

    /**
     * Answers the value of the formatting property.
     * 
     * @return the formatting
     *         <p>
     *         Determines how m_text is being printed out.
     */
    public Long getFormatting() {
        return m_formatting;
    }

    /**
     * Sets the text property
     * 
     * @param text
     *        text
     */
    public void setText(final String text) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TEXT, m_text, text, _text -> m_text = _text);
    }

    /**
     * Answers the value of the text property.
     * 
     * @return the text
     *         <p>
     *         The raw text to be printed.
     */
    public String getText() {
        return m_text;
    }

    /**
     * Helper to add properties to the nfon serialization.
     * 
     * @param nfonserializerapi
     *        the serialization API being used
     * @throws IOException
     *         Signals that an I/O exception has occurred.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI nfonserializerapi) throws IOException {
        // Null fields write no key. The map constructor then leaves them null, so null survives a
        // round trip.
        final Long formatting = m_formatting;
        if (formatting != null) {
            nfonserializerapi.serializeValue(PROPERTY_FORMATTING, formatting);
        }
        final String text = m_text;
        if (text != null) {
            nfonserializerapi.serializeValue(PROPERTY_TEXT, text);
        }
        super.serializeToNFON(nfonserializerapi);
    }

    /**
     * Interface method: {@inheritDoc}
     * 
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.ledger.ZVTPaymentReceiptString");
        serializeToNFON(api);
    }
}
