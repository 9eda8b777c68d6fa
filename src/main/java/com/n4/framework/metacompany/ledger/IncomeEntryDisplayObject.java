/*
 * A display-side value object that carries a keyword and profit types as plain strings. It can be
 * built empty or from a property map, and the two keys it recognises are removed from that map. It
 * writes itself to NFON as a typed entry, then its non-null fields, then the superclass fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;

public class IncomeEntryDisplayObject extends com.n4.framework.model.DisplayObject {
    private static final long serialVersionUID = 20170223154953657L;

    @NFON_READ
    private String m_keyword;

    @NFON_READ
    private String m_profitTypes;

    public IncomeEntryDisplayObject() {
        super();
    }

    /**
     * The superclass sees the full map first. This constructor then removes keyword and
     * profitTypes, so any other keys stay in the map. An empty map returns early and leaves both
     * fields null.
     */
    public IncomeEntryDisplayObject( java.util.Map<String, Object> values) {
        super( values);

        if ( values.isEmpty()) {
            return;
        }

        Object value;

        value = values.remove( "keyword");
        if ( value != null) {
            m_keyword = (String)value;
        }
        value = values.remove( "profitTypes");
        if ( value != null) {
            m_profitTypes = (String)value;
        }
    }

    public void setKeyword( String keyword) {
        m_keyword = keyword;
    }

    public String getKeyword() {
        return m_keyword;
    }

    public void setProfitTypes( String profitTypes) {
        m_profitTypes = profitTypes;
    }

    public String getProfitTypes() {
        return m_profitTypes;
    }

    protected void serializeToNFON( com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) 
            throws java.io.IOException {
        // Null fields are left out rather than written as null.
        if ( m_keyword != null) {
            serializer.serializeValue( "keyword", m_keyword);
        }
        if ( m_profitTypes != null) {
            serializer.serializeValue( "profitTypes", m_profitTypes);
        }
        super.serializeToNFON( serializer);
    }

    public void toNFON( com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) 
            throws java.io.IOException {
        serializer.serializeValue( "@type", "n4.metacompany.ledger.IncomeEntryDisplayObject");
        serializeToNFON( serializer);
    }
}
