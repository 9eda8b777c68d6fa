/*
 * Display object for expense accounts that holds number, type, currency and description alongside
 * the parent's data. The map constructor takes these four keys out of the map after the parent has
 * read it. serializeToNFON writes only the fields that are set, and then the parent's fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;

import java.io.IOException;
import java.util.Map;

public class ExpenseAccountDisplayObject extends DisplayObject
{
private static final long serialVersionUID = 201702231549536273L;
    
    @NFON_READ 
    private Long m_nr;
    
    @NFON_READ 
    private AccountType m_type;
    
    @NFON_READ 
    private Currency m_currency;
    
    @NFON_READ 
    private String m_description;
    
    public ExpenseAccountDisplayObject() {
    }
    
    public ExpenseAccountDisplayObject(Map<String, Object> _m) {
        super(_m);
        // An empty map leaves all four fields null; otherwise each key is removed whether or not
        // its value is null, so the caller's map loses these entries.
        if(_m.isEmpty()) {
            return;
        }
        java.lang.Object oNr = _m.remove("nr");
        if(oNr != null) {
            // Casts fail on a mismatched type: an Integer under "nr" throws ClassCastException
            // rather than widening to Long.
            m_nr = (Long)oNr;
        }
        java.lang.Object oType = _m.remove("type");
        if(oType != null) {
            m_type = (AccountType)oType;
        }
        java.lang.Object oCurrency = _m.remove("currency");
        if(oCurrency != null) {
            m_currency = (Currency)oCurrency;
        }
        java.lang.Object oDescription = _m.remove("description");
        if(oDescription != null) {
            m_description = (String)oDescription;
        }
    }
    
    
    
    public void setNr(Long p) {
        m_nr = p;
    }
    
    public Long getNr() {
        return m_nr;
    }
    
    public void setType(AccountType p) {
        m_type = p;
    }
    
    public AccountType getType() {
        return m_type;
    }
    
    public void setCurrency(Currency p) {
        m_currency = p;
    }
    
    public Currency getCurrency() {
        return m_currency;
    }
    
    public void setDescription(String p) {
        m_description = p;
    }
    
    public String getDescription() {
        return m_description;
    }
    
    
    
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // Null fields are skipped, so reading this output back leaves them null, the same as a map
        // without the key.
        if(m_nr != null)
            api.serializeValue("nr", m_nr);
        if(m_type != null)
            api.serializeValue("type", m_type);
        if(m_currency != null)
            api.serializeValue("currency", m_currency);
        if(m_description != null)
            api.serializeValue("description", m_description);

        
        super.serializeToNFON(api);
    }
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.ledger.ExpenseAccountDisplayObject");
        this.serializeToNFON(api);
    }
};
