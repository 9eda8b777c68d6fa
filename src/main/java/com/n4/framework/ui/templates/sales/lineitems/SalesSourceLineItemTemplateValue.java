package com.n4.framework.ui.templates.sales.lineitems;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template for the LineItem component of the Source.
 * @see SalesReturnLineItemTemplateValue
 */
public class SalesSourceLineItemTemplateValue extends
	ComplexSalesOrderLineItemTemplateValueBase implements SupportsNFON,
	Serializable {
    // Reserved for Serialization
    private static final long serialVersionUID = 20180924140122729L;

    // PROPERTY NAMES
    protected static final String PROPERTY_AVAILABLEINFO = "availableInfo";
    protected static final String PROPERTY_CURRENTLYHANDLEDINFO = "currentlyHandledInfo";
    protected static final String PROPERTY_NOTES = "notes";
    protected static final String PROPERTY_PREVIOUSLYHANDLEDINFO = "previouslyHandledInfo";
    protected static final String PROPERTY_TOTALLINEITEMAMOUNT = "totalLineItemAmount";

    // PROPERTY VALUES
    @NFON_READ
    private Money m_totalLineItemAmount;

    @NFON_READ
    private String m_availableInfo;
    @NFON_READ
    private String m_currentlyHandledInfo;
    @NFON_READ
    private String m_notes;
    @NFON_READ
    private String m_previouslyHandledInfo;

    // CONSTRUCTORS

    /**
     * Setup an empty instance with default values.
     */
    public SalesSourceLineItemTemplateValue() {
	// No defaults are set here, so every field of this class starts null.
	super();
    }

    /**
     * Setup an instance with default values and manually specified properties.
     *
     * <br>
     * <br>
     * A <code>null</code> argument leaves the corresponding property uninitialized.
     */
    public SalesSourceLineItemTemplateValue(final Money totalLineItemAmount,
	    final String availableInfo, final String currentlyHandledInfo,
	    final String notes, final String previouslyHandledInfo) {
	super();

	m_availableInfo = availableInfo;
	m_currentlyHandledInfo = currentlyHandledInfo;
	m_notes = notes;
	m_previouslyHandledInfo = previouslyHandledInfo;

	// A null amount argument skips checkProperty and
	// leaves the field null.
	if (totalLineItemAmount != null)
	    m_totalLineItemAmount = super.checkProperty(
		    PROPERTY_TOTALLINEITEMAMOUNT, m_totalLineItemAmount,
		    totalLineItemAmount);

    }

    /*
     * Copy constructor.<br>
     * @param value Bean instance to copy from.
     * @param copyMode Flags describing the deep copy requirements.
     */
    protected SalesSourceLineItemTemplateValue(
	    final SalesSourceLineItemTemplateValue value, final int copyMode) {
	// Money and the Strings are assigned directly, not through cloneCopy. The copy shares the
	// source's Money instance whatever copyMode asks for.
	super(value, copyMode);

	m_availableInfo = value.m_availableInfo;
	m_currentlyHandledInfo = value.m_currentlyHandledInfo;
	m_notes = value.m_notes;
	m_previouslyHandledInfo = value.m_previouslyHandledInfo;
	m_totalLineItemAmount = value.m_totalLineItemAmount;
    }

    /*
     * Full constructor.<br>
     * @param properties Properties of the Bean as serialized map.
     *        Map might be empty, in which case the defaults are applied, and may contain only a subset of all properties.
     *        The properties of this class are removed from the map.
     */
    public SalesSourceLineItemTemplateValue(
	    final Map<String, Object> properties) {
	super(properties);

	// apply default behavior
	if (properties.isEmpty()) {
	    // There is no list default to restore here, so an empty map leaves every field of this
	    // class null.
	    return;
	}

	// construct Bean
	final Object property_TotalLineItemAmount = properties
		.remove(PROPERTY_TOTALLINEITEMAMOUNT);
	// Each key is removed even when its value is null. A value of the wrong type throws a
	// ClassCastException at the cast.
	if (property_TotalLineItemAmount != null) {
	    m_totalLineItemAmount = (Money) property_TotalLineItemAmount;
	}

	final Object property_AvailableInfo = properties
		.remove(PROPERTY_AVAILABLEINFO);
	if (property_AvailableInfo != null) {
	    m_availableInfo = (String) property_AvailableInfo;
	}

	final Object property_CurrentlyHandledInfo = properties
		.remove(PROPERTY_CURRENTLYHANDLEDINFO);
	if (property_CurrentlyHandledInfo != null) {
	    m_currentlyHandledInfo = (String) property_CurrentlyHandledInfo;
	}

	final Object property_Notes = properties.remove(PROPERTY_NOTES);
	if (property_Notes != null) {
	    m_notes = (String) property_Notes;
	}

	final Object property_previouslyHandledInfo = properties
		.remove(PROPERTY_PREVIOUSLYHANDLEDINFO);
	if (property_previouslyHandledInfo != null) {
	    m_previouslyHandledInfo = (String) property_previouslyHandledInfo;
	}

    }

    // GETTERS / SETTERS

    /**
     * The available amount information of the order item
     *
     * @param availableInfo
     *            value to set
     */
    public void setAvailableInfo(final String availableInfo) {
	if (!CompareHelper.strictOrLooseEquals(m_availableInfo, availableInfo,
		true)) {
	    m_availableInfo = availableInfo;
	}
    }

    /**
     * The available amount information of the order item
     */
    public String getAvailableInfo() {
	return m_availableInfo;
    }

    /**
     * Information about the currently handled amount, for example "2 of 2"
     *
     * @param currentlyHandledInfo
     *            value to set
     */
    public void setCurrentlyHandledInfo(final String currentlyHandledInfo) {
	if (!CompareHelper.strictOrLooseEquals(m_currentlyHandledInfo,
		currentlyHandledInfo, true)) {
	    m_currentlyHandledInfo = currentlyHandledInfo;
	}
    }

    /**
     * Information about the currently handled amount, for example "2 of 2"
     */
    public String getCurrentlyHandledInfo() {
	return m_currentlyHandledInfo;
    }

    /**
     * General Information
     *
     * @param notes
     *            value to set
     */
    public void setNotes(final String notes) {
	if (!CompareHelper.strictOrLooseEquals(m_notes, notes, true)) {
	    m_notes = notes;
	}
    }

    /**
     * General Information
     */
    public String getNotes() {
	return m_notes;
    }

    /**
     * Information about beforehand already handled Items
     *
     * @param previouslyHandledInfo
     *            value to set
     */
    public void setPreviouslyHandledInfo(final String previouslyHandledInfo) {
	if (!CompareHelper.strictOrLooseEquals(m_previouslyHandledInfo,
		previouslyHandledInfo, true)) {
	    m_previouslyHandledInfo = previouslyHandledInfo;
	}
    }

    /**
     * Information about beforehand already handled Items
     */
    public String getPreviouslyHandledInfo() {
	return m_previouslyHandledInfo;
    }

    /**
     * The total amount of the line item
     *
     * @param totalLineItemAmount
     *            value to set
     */
    public void setTotalLineItemAmount(final Money totalLineItemAmount) {
	// Assignment happens only when the new value differs per strictOrLooseEquals. Null is accepted
	// and drops the amount from the serialized output.
	if (!CompareHelper.strictOrLooseEquals(m_totalLineItemAmount,
		totalLineItemAmount, true)) {
	    m_totalLineItemAmount = totalLineItemAmount;
	}
    }

    /**
     * The total amount of the line item
     */
    public Money getTotalLineItemAmount() {
	return m_totalLineItemAmount;
    }

    @Override
    protected N4Object _createClone(final int cloneType) {
	// The clone type becomes the copy constructor's copyMode, which this class passes only to the
	// superclass part.
	return new SalesSourceLineItemTemplateValue(this, cloneType);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer)
	    throws IOException {
	// Null fields are left out of the output. This class's properties are written before the
	// superclass's.
	if (m_availableInfo != null)
	    serializer.serializeValue(PROPERTY_AVAILABLEINFO, m_availableInfo);
	if (m_currentlyHandledInfo != null)
	    serializer.serializeValue(PROPERTY_CURRENTLYHANDLEDINFO,
		    m_currentlyHandledInfo);
	if (m_notes != null)
	    serializer.serializeValue(PROPERTY_NOTES, m_notes);
	if (m_previouslyHandledInfo != null)
	    serializer.serializeValue(PROPERTY_PREVIOUSLYHANDLEDINFO,
		    m_previouslyHandledInfo);
	if (m_totalLineItemAmount != null)
	    serializer.serializeValue(PROPERTY_TOTALLINEITEMAMOUNT, m_totalLineItemAmount);
	super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
	// The type tag is written before any property and is a fixed string, independent of the Java
	// package name.
	serializer.serializeValue("@type",
		"n4.ui.templates.sales.lineitems.SalesSourceLineItemTemplateValue");
	this.serializeToNFON(serializer);
    }
}
