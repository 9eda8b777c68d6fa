/*
 * A display object for an income item that carries amount, account name and keyword. Here the
 * keyword is a plain string, not the PDORef that IncomeItem holds. It is filled from a property
 * map or through setters. It is written to NFON as an @type entry, then its non-null fields, then
 * the superclass fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;

@SuppressWarnings("all")
public class IncomeItemDisplayObject extends com.n4.framework.model.DisplayObject {
    private static final long serialVersionUID = 20170223154953659L;

    @NFON_READ
    private com.n4.framework.model.common.Money m_amount;

    @NFON_READ
    private java.lang.String m_accountName;

    @NFON_READ
    private String m_keyword;

    public IncomeItemDisplayObject() {
        super();
    }

    /**
     * Runs after the superclass constructor has seen the whole map. The three recognised keys are
     * removed here, so only unrecognised keys remain. Null values leave a field null, and wrong
     * types throw ClassCastException.
     */
    public IncomeItemDisplayObject( java.util.Map<java.lang.String, Object> values) {
        super( values);

        if ( values.isEmpty()) {
            return;
        }

        Object value;

        value = values.remove( "amount");
        if ( value != null) {
            m_amount = (com.n4.framework.model.common.Money)value;
        }
        value = values.remove( "accountName");
        if ( value != null) {
            m_accountName = (java.lang.String)value;
        }
        value = values.remove( "keyword");
        if ( value != null) {
            m_keyword = (String)value;
        }
    }

    public void setAmount( com.n4.framework.model.common.Money amount) {
        m_amount = amount;
    }

    public com.n4.framework.model.common.Money getAmount() {
        return m_amount;
    }

    public void setAccountName( java.lang.String accountName) {
        m_accountName = accountName;
    }

    public java.lang.String getAccountName() {
        return m_accountName;
    }

    public void setKeyword( String keyword) {
        m_keyword = keyword;
    }

    public String getKeyword() {
        return m_keyword;
    }

    protected void serializeToNFON( com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) 
            throws java.io.IOException {
        // The order here, amount, then accountName, then keyword, fixes the order of these keys in
        // the output. Null fields are skipped.
        if ( m_amount != null) {
            serializer.serializeValue( "amount", m_amount);
        }
        if ( m_accountName != null) {
            serializer.serializeValue( "accountName", m_accountName);
        }
        if ( m_keyword != null) {
            serializer.serializeValue( "keyword", m_keyword);
        }
        super.serializeToNFON( serializer);
    }

    public void toNFON( com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) 
            throws java.io.IOException {
        serializer.serializeValue( "@type", "n4.metacompany.ledger.IncomeItemDisplayObject");
        serializeToNFON( serializer);
    }
}
