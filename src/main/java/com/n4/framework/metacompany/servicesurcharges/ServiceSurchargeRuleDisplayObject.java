/*
 * Display object for a service surcharge rule that carries five properties: surchargeType, target,
 * value, options and status. It is filled by setters or from an NFON value map, and it writes
 * itself back to NFON under a fixed @type name. The map constructor reads, and serializeToNFON
 * writes, the same five keys in the same order. Because null fields are never written, a field
 * missing from serialized data stays null when read back.
 */
package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.ledger.IncomeKeywordType;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

public class ServiceSurchargeRuleDisplayObject extends DisplayObject {

    private static final long serialVersionUID = 201702231549541893L;

    /**
     * The fields all start null; this class sets no defaults.
     */
    @NFON_READ
    private IncomeKeywordType m_surchargeType;

    /**
     * Target and value are extra properties that ServiceSurchargeRuleDisplayInfo does not carry.
     */
    @NFON_READ
    private ServiceSurchargeRuleTarget m_target;

    @NFON_READ
    private ServiceSurchargeRuleValue m_value;

    @NFON_READ
    private ServiceSurchargeRuleOptions m_options;

    @NFON_READ
    private Status<RuleStatusType> m_status;

    public ServiceSurchargeRuleDisplayObject() {
        super();
    }

    @SuppressWarnings("unchecked")
    public ServiceSurchargeRuleDisplayObject(final Map<String, Object> map) {
        super(map);
        if (map.isEmpty()) {
            return;
        }
        Object tmp = map.remove("surchargeType");
        if (tmp != null) {
            m_surchargeType = (IncomeKeywordType) tmp;
        }
        tmp = map.remove("target");
        if (tmp != null) {
            m_target = (ServiceSurchargeRuleTarget) tmp;
        }
        tmp = map.remove("value");
        if (tmp != null) {
            m_value = (ServiceSurchargeRuleValue) tmp;
        }
        tmp = map.remove("options");
        if (tmp != null) {
            m_options = (ServiceSurchargeRuleOptions) tmp;
        }
        tmp = map.remove("status");
        if (tmp != null) {
            // Unchecked generic cast: the type argument of the Status is not checked at this
            // point.
            m_status = (Status<RuleStatusType>) tmp;
        }
    }

    public void setSurchargeType(IncomeKeywordType surchargeType) {
        m_surchargeType = surchargeType;
    }

    public IncomeKeywordType getSurchargeType() {
        return m_surchargeType;
    }

    public void setTarget(ServiceSurchargeRuleTarget target) {
        m_target = target;
    }

    public ServiceSurchargeRuleTarget getTarget() {
        return m_target;
    }

    public void setValue(ServiceSurchargeRuleValue value) {
        m_value = value;
    }

    public ServiceSurchargeRuleValue getValue() {
        return m_value;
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

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI gen) throws IOException {
        if (m_surchargeType != null) {
            gen.serializeValue("surchargeType", m_surchargeType);
        }
        if (m_target != null) {
            gen.serializeValue("target", m_target);
        }
        if (m_value != null) {
            gen.serializeValue("value", m_value);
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
        gen.serializeValue("@type", "n4.metacompany.servicesurcharges.ServiceSurchargeRuleDisplayObject");
        serializeToNFON(gen);
    }
}
