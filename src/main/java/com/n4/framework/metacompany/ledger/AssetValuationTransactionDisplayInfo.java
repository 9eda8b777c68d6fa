/*
 * Carries four optional display values for an asset valuation transaction: description,
 * transaction date, amount and a references string. They are filled through setters or from a
 * property map whose matching keys the constructor consumes. They are written out as NFON: a type
 * tag first, then each non-null field, then the superclass fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 *
 * N4 meta-data DisplayInfo object.
 *
 */
public class AssetValuationTransactionDisplayInfo extends com.n4.framework.model.DisplayInfo {

	// ===============================================================
    // Instance Fields
    // ===============================================================

	private static final long serialVersionUID = 20170223154953549L;

	@NFON_READ
	private String m_description;

	@NFON_READ
	private com.n4.framework.model.common.DateTime m_transactionDate;

	@NFON_READ
	private com.n4.framework.model.common.Money m_amount;

	@NFON_READ
	private String m_references;

	// ===============================================================
    // Constructors
    // ===============================================================

    public AssetValuationTransactionDisplayInfo() { }

    /**
     * props must not be null, since isEmpty below would throw. The superclass sees the map first;
     * then the four keys handled here are removed, so the caller's map is modified in place. A
     * value of the wrong type throws ClassCastException at its cast.
     */
    public AssetValuationTransactionDisplayInfo(Map<String,Object> props) {
        super(props);
        
        // Early exit on empty properties
        if (props.isEmpty()) {
            return;
        }

        // remove both reads and deletes, so afterwards the map keeps only keys this constructor
        // did not take. A key present with a null value leaves the field null, exactly as if the
        // key were absent.
        Object value_description = props.remove("description");
        if(value_description != null) {
            m_description = (String) value_description;
        }
        
        Object value_transactionDate = props.remove("transactionDate");
        if(value_transactionDate != null) {
            m_transactionDate = (com.n4.framework.model.common.DateTime) value_transactionDate;
        }
        
        Object value_amount = props.remove("amount");
        if(value_amount != null) {
            m_amount = (com.n4.framework.model.common.Money) value_amount;
        }
        
        Object value_references = props.remove("references");
        if(value_references != null) {
            m_references = (String) value_references;
        }
    }

    // ===============================================================
    // Accessors
    // ===============================================================

	public void setDescription(String description) {
		  m_description = description;
	}
	public String getDescription() {
		  return m_description;
	}

	public void setTransactionDate(com.n4.framework.model.common.DateTime transactionDate) {
		  m_transactionDate = transactionDate;
	}
	public com.n4.framework.model.common.DateTime getTransactionDate() {
		  return m_transactionDate;
	}

	public void setAmount(com.n4.framework.model.common.Money amount) {
		  m_amount = amount;
	}
	public com.n4.framework.model.common.Money getAmount() {
		  return m_amount;
	}

	public void setReferences(String references) {
		  m_references = references;
	}
	public String getReferences() {
		  return m_references;
	}

    // ===============================================================
    // DOSerializable
    // ===============================================================

    /**
     * See {@link SupportsNFON.NFONSerializerAPI} if you need more control.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    
        // Null fields are skipped, so the output has no key for them instead of an explicit null.
        // Own fields are written before the superclass's fields.
        if (m_description != null) {
            serializer.serializeValue("description", m_description);
        }
        
        if (m_transactionDate != null) {
            serializer.serializeValue("transactionDate", m_transactionDate);
        }
        
        if (m_amount != null) {
            serializer.serializeValue("amount", m_amount);
        }
        
        if (m_references != null) {
            serializer.serializeValue("references", m_references);
        }
        
        super.serializeToNFON( serializer );
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any field. Calling serializeToNFON directly would produce
        // the fields without this tag.
        serializer.serializeValue( "@type", "n4.metacompany.ledger.AssetValuationTransactionDisplayInfo" );
        serializeToNFON( serializer );
    }

}
