/*
 * Display info that adds an IncomeKeywordType to the parent's fields, read from and written under
 * the key "type".
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class IncomeKeywordDisplayInfo extends DisplayInfo {
    private static final long serialVersionUID = 201702231549536623L;
    @NFON_READ
    private IncomeKeywordType m_type;

    public IncomeKeywordDisplayInfo() {
    }

    /**
     * Removes "type" from the caller's map and casts it without any property check. A non-enum
     * value throws ClassCastException, and a null or absent value leaves the type null.
     */
    public IncomeKeywordDisplayInfo(Map<String, Object> values) {
        super(values);
        if (values.isEmpty()) {
            return;
        }


        Object valueType = values.remove("type");
        if (valueType != null) {
            m_type = ((IncomeKeywordType)valueType);
        }

    }

    
    /**
     * Plain assignment, with no immutability or change check.
     */
    public void setType(IncomeKeywordType type) {
        m_type = type;
    }

    
    public IncomeKeywordType getType() {
        return m_type;
    }

    /**
     * A null type is left out, and the parent's fields follow.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        if (m_type != null) {
            api.serializeValue("type", m_type);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.ledger.IncomeKeywordDisplayInfo");
        serializeToNFON(api);
    }

}
