/*
 * Display info for expense entries that adds keyword and cost type texts as plain strings. The map
 * constructor removes both keys from the map after the parent has read it. NFON output writes
 * whichever of the two are set before the parent's fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ExpenseEntryDisplayInfo extends DisplayInfo
{
private static final long serialVersionUID = 20170223154953630L;
    
    @NFON_READ 
    private String m_keyword;
    
    @NFON_READ 
    private String m_costTypes;
    
    public ExpenseEntryDisplayInfo() {
    }
    
    public ExpenseEntryDisplayInfo(Map<String, Object> _m) {
        super(_m);
        // An empty map leaves both fields null; a non-String value under either key throws
        // ClassCastException.
        if(_m.isEmpty()) {
            return;
        }
        java.lang.Object oKeyword = _m.remove("keyword");
        if(oKeyword != null) {
            m_keyword = (String)oKeyword;
        }
        java.lang.Object oCostTypes = _m.remove("costTypes");
        if(oCostTypes != null) {
            m_costTypes = (String)oCostTypes;
        }
    }
    
    
    
    public void setKeyword(String p) {
        m_keyword = p;
    }
    
    public String getKeyword() {
        return m_keyword;
    }
    
    public void setCostTypes(String p) {
        m_costTypes = p;
    }
    
    public String getCostTypes() {
        return m_costTypes;
    }
    
    
    
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException { 
		// Null fields are left out as absent keys, so reading the output back gives null again.
		if(m_keyword != null)
			api.serializeValue("keyword", m_keyword);
		if(m_costTypes != null)
			api.serializeValue("costTypes", m_costTypes);

		
		super.serializeToNFON(api);
	}
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.ledger.ExpenseEntryDisplayInfo");
		this.serializeToNFON(api);
	}
};
