/*
 * Display info for a service surcharge rule that carries its surcharge type, options and rule
 * status. It is filled either through setters or from an NFON value map. It is written back to
 * NFON under a fixed @type name, and only fields that are not null are written. The map
 * constructor and serializeToNFON use the same three keys, so a written instance reads back into
 * the same fields.
 */
package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.ledger.IncomeKeywordType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

public class ServiceSurchargeRuleDisplayInfo extends DisplayInfo {

    private static final long serialVersionUID = 20170223154954189L;

    /**
     * Each of the three fields stays null unless it is set or present in the source map.
     */
    @NFON_READ
    private IncomeKeywordType m_surchargeType;

    @NFON_READ
    private ServiceSurchargeRuleOptions m_options;

    @NFON_READ
    private Status<RuleStatusType> m_status;

    public ServiceSurchargeRuleDisplayInfo() {
        super();
    }

    @SuppressWarnings("unchecked")
    public ServiceSurchargeRuleDisplayInfo(Map<String, Object> map) {
        super(map);
        if (map.isEmpty()) {
            return;
        }
        Object tmp = map.remove("surchargeType");
        if (tmp != null) {
            m_surchargeType = (IncomeKeywordType) tmp;
        }
        tmp = map.remove("options");
        if (tmp != null) {
            m_options = (ServiceSurchargeRuleOptions) tmp;
        }
        tmp = map.remove("status");
        if (tmp != null) {
            // The generic cast is unchecked, so a Status with other type arguments passes here and
            // fails only when it is used.
            m_status = (Status<RuleStatusType>) tmp;
        }
    }

    public void setSurchargeType(IncomeKeywordType surchargeType) {
        m_surchargeType = surchargeType;
    }

    public IncomeKeywordType getSurchargeType() {
        return m_surchargeType;
    }

    public void setOptions(ServiceSurchargeRuleOptions options) {
        m_options = options;
    }

    public ServiceSurchargeRuleOptions getOptions() {
        return m_options;
    }

    public void setStatus(Status<RuleStatusType> status) {
        m_status = status;
    }

    public Status<RuleStatusType> getStatus() {
        return m_status;
    }

    /**
     * Fields that are null are skipped, and this class's keys are written before the superclass's.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI gen) throws IOException {
        if (m_surchargeType != null) {
            gen.serializeValue("surchargeType", m_surchargeType);
        }
        if (m_options != null) {
            gen.serializeValue("options", m_options);
        }
        if (m_status != null) {
            gen.serializeValue("status", m_status);
        }
        super.serializeToNFON(gen);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI gen) throws IOException {
        gen.serializeValue("@type", "n4.metacompany.servicesurcharges.ServiceSurchargeRuleDisplayInfo");
        serializeToNFON(gen);
    }
}
