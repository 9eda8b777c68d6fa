package com.n4.framework.rules;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Base structure for business rules.
 */
public abstract class Rule extends PersistableDataObject implements SupportsNFON {

    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_STATUS = "status";

    private static final long serialVersionUID = 20170622175524431L;

    /**
     * name - String
     * - can be used in the organization to identify the object (editable)
     */
    @NFON_READ
    private String m_name;

    /**
     * status - Status (RuleStatusType)
     * - tracks the current status
     */
    @NFON_READ
    private Status<RuleStatusType> m_status;

    /**
     * Every new rule starts as DRAFT. This runs from both public constructors and from
     * deserialization when props is empty.
     */
    private final void _setupPropertyDefaults() {
        m_status = new Status<>(RuleStatusType.DRAFT);
    }

    /**
     * Create a new, empty object
     */
    public Rule() {
        _setupPropertyDefaults();
    }

    /**
     * Create a new object and assign it the given name
     * @param name set the name
     */
    public Rule(String name) {
        _setupPropertyDefaults();
        // A null name leaves m_name unset instead of passing null through checkProperty.
        if (name != null) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
    }

    /**
     * Internal constructor - do not use!
     */
    protected Rule(Rule other, int depth) {
        super(other, depth);
        m_name = other.m_name;
        // The name String is shared with the source, while status is cloned to the given depth.
        // checkProperty sees null as the previous value.
        m_status = checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(other.m_status, depth));
    }

    /**
     * Internal deserialization constructor - do not use!
     */
    public Rule(Map<String, Object> props) {
        super(props);
        // Empty props has nothing to read, so the rule falls back to the defaults and gets status
        // DRAFT.
        if (props.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        // super(props) has already run, so superclass keys are taken first. remove() consumes each
        // key here so it is read only once.
        Object o_ = props.remove(PROPERTY_NAME);
        if (o_ != null) {
            m_name = checkProperty(PROPERTY_NAME, null, (String)o_);
        }
        o_ = props.remove(PROPERTY_STATUS);
        if (o_ != null) {
            m_status = checkProperty(PROPERTY_STATUS, null, (Status<RuleStatusType>)o_);
        } else {
            // A missing status still gives DRAFT, the same as a new rule. A missing name stays
            // null.
            m_status = new Status<>(RuleStatusType.DRAFT);
        }
    }


    @Override
    public boolean strictEquals(Object o) {

        if (this == o) {
            return true;
        }
        if ((o == null) || !(o instanceof Rule)) {
            return false;
        }

        return attributesEquals((Rule)o, true);
    }

    /**
     * Checks name, then status, then the superclass attributes, and stops at the first difference.
     * isStrict is passed to every comparison.
     */
    protected boolean attributesEquals(Rule other, boolean isStrict) {
        if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_status, other.m_status, isStrict)) {
            return false;
        }
        return super.attributesEquals(other, isStrict);
    }

    /**
     *
     * Can be used in the organization to identify the object.
     * @param name the name
     */
    public void setName(String name) {
        // Runs before the old and new values are compared or assigned.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, name,
                (String o) -> {
                    m_name = o;
                });
    }

    /**
     * Can be used in the organization to identify the object.
     * @return the name
     */
    public String getName() {
        return m_name;
    }

    /**
     * Tracks the current status of this rule (as defined in RuleStatusType).
     * @return the status
     */
    public Status<RuleStatusType> getStatus() {
        return m_status;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void observingChanged(boolean enabled) {
        // Status is a nested object, so observing is switched for it as well as for this rule. The
        // plain String name gets no such call.
        checkForObserving(enabled, PROPERTY_STATUS, m_status);
        super.observingChanged(enabled);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Null fields are left out of the output rather than written as null.
        if (m_name != null) {
            api.serializeValue("name", m_name);
        }
        if (m_status != null) {
            api.serializeValue("status", m_status);
        }
        super.serializeToNFON(api);
    }

    @Override
    protected String getTypeShortName() {
        return null;
    }

}
