/*
 * Holds display info for an income item: its amount as Money and the account name as a string. It
 * can be built empty or from a property map. It serialises to NFON under its own @type with only
 * the non-null fields, followed by the superclass fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;

@SuppressWarnings("all")
public class IncomeItemDisplayInfo extends com.n4.framework.model.DisplayInfo {

    private static final long serialVersionUID = 201702231549536593L;

    @NFON_READ
    private com.n4.framework.model.common.Money m_amount;

    @NFON_READ
    private java.lang.String m_accountName;

    public IncomeItemDisplayInfo() {
        super();
    }

    /**
     * The superclass reads the map first. This constructor then removes amount and accountName and
     * leaves other keys in place. Values of other types throw ClassCastException at the casts, and
     * an empty map leaves both fields null.
     */
    public IncomeItemDisplayInfo( java.util.Map<java.lang.String, Object> values) {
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

    protected void serializeToNFON( com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) 
            throws java.io.IOException {
        // Absent values are skipped. For example, a display info with only an amount writes just
        // the amount key before the superclass fields.
        if ( m_amount != null) {
            serializer.serializeValue( "amount", m_amount);
        }
        if ( m_accountName != null) {
            serializer.serializeValue( "accountName", m_accountName);
        }
        super.serializeToNFON( serializer);
    }

    public void toNFON( com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) 
            throws java.io.IOException {
        serializer.serializeValue( "@type", "n4.metacompany.ledger.IncomeItemDisplayInfo");
        serializeToNFON( serializer);
    }
}
