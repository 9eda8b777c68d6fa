/*
 * Holds the TaxRule fields meant for display: options and a rule status. Both fields can be read
 * from a map and written to NFON. The setters assign the fields directly, without any immutability
 * or change tracking. Null fields are left out of the output, and a missing map entry leaves the
 * field null.
 */
package com.n4.framework.graph.taxrules;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

/**
 * DisplayInfo object for TaxRule
 */
public class TaxRuleDisplayInfo
        extends DisplayInfo {

    private static final long serialVersionUID = 20170223154952863L;

    public TaxRuleDisplayInfo() {
    }

    /**
     * Reads and removes the "options" and "status" entries from the map after the parent class has
     * processed it. Each present value is cast, so a value of the wrong type throws
     * ClassCastException. An empty map leaves both fields null.
     */
    public TaxRuleDisplayInfo(Map<String, Object> src) {
        super (src);
        if(src.isEmpty()) {
            return;
        }

        Object tmp = src.remove ("options");
        if(tmp != null) {
            m_options = (TaxRuleOptions) tmp;
        }

        tmp = src.remove ("status");
        if(tmp != null) {
            m_status = (Status) tmp;
        }

    }

    @NFON_READ
    private TaxRuleOptions m_options;

    @NFON_READ
    private Status<RuleStatusType> m_status;

    public void setOptions(TaxRuleOptions m_options) {
        this.m_options = m_options;
    }

    public TaxRuleOptions getOptions() {
        return m_options;
    }

    public void setStatus(Status<RuleStatusType> m_status) {
        this.m_status = m_status;
    }

    public Status<RuleStatusType> getStatus() {
        return m_status;
    }

    /**
     * The keys "options" and "status" must stay the same as those read by the map constructor.
     * Null fields are skipped, and the fields of the parent class are written last.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {

        if(m_options != null) {
            serializer.serializeValue ("options",
                    m_options);
        }
        if(m_status != null) {
            serializer.serializeValue ("status",
                    m_status);
        }
        super.serializeToNFON (serializer);
    }

    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue ("@type",
                "n4.graph.taxrules.TaxRuleDisplayInfo");
        serializeToNFON (serializer);
    }
}
