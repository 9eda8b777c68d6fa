package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Displays information on a profit type
 * 
 * <h2>Attributes</h2>
 * <dl>
 * <dt>nr</dt><dd>The profit type number</dd>
 * <dt>description</dt><dd>A description of the profit type</dd>
 * </dl>
 * 
 * @see ProfitTypeDisplayInfo
 * 
 * @nfon.ctx.search.terms
 * @nfon.ignore_datastore
 */
public class ProfitTypeDisplayObject extends DisplayObject {
	
	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUID = 20170223154953731L;

											  		   	
	/**
	 * @see ProfitTypeDisplayObject#getNr()
	 * @see ProfitTypeDisplayObject#setNr(Long)
	 */
	@NFON_READ
	private Long m_nr;

	/**
	 * @see ProfitTypeDisplayObject#getDescription()
	 * @see ProfitTypeDisplayObject#setDescription(String)
	 */
	@NFON_READ
	private String m_description;

	public ProfitTypeDisplayObject() {
		super();
	}
	
	/**
	 * Constructs a new {@link ProfitTypeDisplayObject} instance with the given properties.
	 * 
	 * @param data
	 *        the given properties as JSON data
	 *        
	 * @throws NullPointerException in case that the given JSON data are {@code NULL}.
	 */
	public ProfitTypeDisplayObject(final Map<String, Object> data) {
		super(data);
		// With an empty map, both nr and description stay null.
		if (data.isEmpty()) {
			return;
		}
		
		// These keys are plain literals here, not the ProfitType constants. They must still read
		// "nr" and "description" to match serializeToNFON below.
		final Object nr = data.remove("nr");
		if (nr != null) {
			// The value must already be a Long. An Integer in the map throws ClassCastException.
			this.m_nr = (Long)nr;
		}

		final Object description = data.remove("description");
		if (description != null) {
			this.m_description = (String)description;
		}
	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --- access to properties ---
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------------------------------------------------------------

    /**
	 * Set the number used by the company to identify the profit type.
	 *
 	 * @param nr
 	 *        the number used by the company to identify the profit type, may be {@code null}
	 */
	public void setNr(final Long nr) {
		// This is a plain assignment, with no immutability check or change tracking, unlike the
		// ProfitType setters.
		m_nr = nr;
	}

	public Long getNr() {
		return m_nr;
	}

    /**
	 * Set a description of the profit type
	 *
 	 * @param description
 	 *        a description of the profit type, may be {@code null}
	 */
	public void setDescription(final String description) {
		m_description = description;
	}

	public String getDescription() {
		return m_description;
	}

    // --------------------------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------------
    // --- Serialize to nfon ---
    // --------------------------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------------
    
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Null values are left out, and the map constructor then leaves them null.
        if (m_nr != null) {
            serializer.serializeValue("nr", m_nr);
        }

        if (m_description != null) {
            serializer.serializeValue("description", m_description);
        }

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // "@type" names this concrete class, so the data reads back as a ProfitTypeDisplayObject.
        serializer.serializeValue("@type", "n4.metacompany.ledger.ProfitTypeDisplayObject");
        serializeToNFON(serializer);
    }
}
