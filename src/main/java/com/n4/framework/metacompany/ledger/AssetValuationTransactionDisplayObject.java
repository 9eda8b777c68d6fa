/*
 * Carries nine optional display values for an asset valuation transaction. Beside description,
 * date, amount and references, it holds an unreconciled amount, tax ID, keywords, cost types and a
 * reconciled flag. Values come from setters or from a property map whose matching keys the
 * constructor removes. serializeToNFON writes each non-null value, then the superclass fields, and
 * toNFON puts a type tag in front.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 *
 * N4 meta-data DisplayObject.
 *
 */
public class AssetValuationTransactionDisplayObject extends com.n4.framework.model.DisplayObject {

	// ===============================================================
	// Instance Fields
	// ===============================================================

	private static final long serialVersionUID = 201702231549535493L;

	@NFON_READ
	private String m_description;

	@NFON_READ
	private com.n4.framework.model.common.DateTime m_transactionDate;

	@NFON_READ
	private com.n4.framework.model.common.Money m_amount;

	/**
	 * Held as a separate Money value; nothing in this class derives it from m_amount or checks it
	 * against m_amount.
	 */
	@NFON_READ
	private com.n4.framework.model.common.Money m_unreconciledAmount;

	@NFON_READ
	private com.n4.framework.model.common.TaxID m_taxID;

	@NFON_READ
	private String m_keywords;

	@NFON_READ
	private String m_costTypes;

	@NFON_READ
	private String m_references;

	/**
	 * A Boolean object rather than boolean, so null (not set) is a third state distinct from
	 * false, and it survives both the constructor and serialization.
	 */
	@NFON_READ
	private Boolean m_reconciled;

	// ===============================================================
	// Constructors
	// ===============================================================

    public AssetValuationTransactionDisplayObject() { }

    /**
     * props must not be null. The superclass sees the full map first; each of the nine keys below
     * is then removed from the caller's map, leaving only keys not taken here. A value of an
     * unexpected type throws ClassCastException at its cast.
     */
    public AssetValuationTransactionDisplayObject(Map<String,Object> props) {
        super(props);
        
        // Early exit on empty properties
        if (props.isEmpty()) {
            return;
        }

        // A key that is absent or mapped to null leaves its field null; no defaults are applied.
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
        
        Object value_unreconciledAmount = props.remove("unreconciledAmount");
        if(value_unreconciledAmount != null) {
            m_unreconciledAmount = (com.n4.framework.model.common.Money) value_unreconciledAmount;
        }
        
        Object value_taxID = props.remove("taxID");
        if(value_taxID != null) {
            m_taxID = (com.n4.framework.model.common.TaxID) value_taxID;
        }
        
        Object value_keywords = props.remove("keywords");
        if(value_keywords != null) {
            m_keywords = (String) value_keywords;
        }
        
        Object value_costTypes = props.remove("costTypes");
        if(value_costTypes != null) {
            m_costTypes = (String) value_costTypes;
        }
        
        Object value_references = props.remove("references");
        if(value_references != null) {
            m_references = (String) value_references;
        }
        
        // Boolean.FALSE is stored as false, while an absent key leaves m_reconciled null. A map
        // with reconciled=false and one without the key therefore produce different objects.
        Object value_reconciled = props.remove("reconciled");
        if(value_reconciled != null) {
            m_reconciled = (Boolean) value_reconciled;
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

	public void setUnreconciledAmount(com.n4.framework.model.common.Money unreconciledAmount) {
		  m_unreconciledAmount = unreconciledAmount;
	}
	public com.n4.framework.model.common.Money getUnreconciledAmount() {
		  return m_unreconciledAmount;
	}

	public void setTaxID(com.n4.framework.model.common.TaxID taxID) {
		  m_taxID = taxID;
	}
	public com.n4.framework.model.common.TaxID getTaxID() {
		  return m_taxID;
	}

	public void setKeywords(String keywords) {
		  m_keywords = keywords;
	}
	public String getKeywords() {
		  return m_keywords;
	}

	public void setCostTypes(String costTypes) {
		  m_costTypes = costTypes;
	}
	public String getCostTypes() {
		  return m_costTypes;
	}

	public void setReferences(String references) {
		  m_references = references;
	}
	public String getReferences() {
		  return m_references;
	}

	public void setReconciled(Boolean reconciled) {
		  m_reconciled = reconciled;
	}
	public Boolean getReconciled() {
		  return m_reconciled;
	}

    // ===============================================================
    // DOSerializable
    // ===============================================================

    /**
     * See {@link SupportsNFON.NFONSerializerAPI} if you need more control.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {

        // FIELD SERIALIZATION
    
        if (m_description != null) {
            // Each field is written only when non-null, in declaration order, before the
            // superclass fields.
            serializer.serializeValue("description", m_description);
        }
        
        if (m_transactionDate != null) {
            serializer.serializeValue("transactionDate", m_transactionDate);
        }
        
        if (m_amount != null) {
            serializer.serializeValue("amount", m_amount);
        }
        
        if (m_unreconciledAmount != null) {
            serializer.serializeValue("unreconciledAmount", m_unreconciledAmount);
        }
        
        if (m_taxID != null) {
            serializer.serializeValue("taxID", m_taxID);
        }
        
        if (m_keywords != null) {
            serializer.serializeValue("keywords", m_keywords);
        }
        
        if (m_costTypes != null) {
            serializer.serializeValue("costTypes", m_costTypes);
        }
        
        if (m_references != null) {
            serializer.serializeValue("references", m_references);
        }
        
        // A reconciled value of false is written, since only null is skipped. The
        // reconciled-unknown state therefore reaches readers as a missing key.
        if (m_reconciled != null) {
            serializer.serializeValue("reconciled", m_reconciled);
        }
        
        super.serializeToNFON( serializer );
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The type tag comes before any field. serializeToNFON alone writes the fields without it.
        serializer.serializeValue( "@type", "n4.metacompany.ledger.AssetValuationTransactionDisplayObject" );
        serializeToNFON( serializer );
    }

}
