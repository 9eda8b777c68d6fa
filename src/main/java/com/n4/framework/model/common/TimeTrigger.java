/*
 * Holds one timed command: the Action to run (commandID), an optional commandName, a selector
 * string and the DateTime it fires at. It can be built empty, from an NFON property map or as a
 * clone. The empty and map paths set commandID from the map or from the platform default lookup,
 * and the clone copies it from its source. toNFON writes the type tag and then each non-null field
 * under the same PROPERTY_ keys that the map constructor reads, so the names must stay in step
 * between reading and writing.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.activitylog.Action;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes a command (commandID, commandName) to run for the objects matched by the selector, at
 * a fixed DateTime. When nothing else is supplied, commandID defaults to Action.UPDATE.
 */
public class TimeTrigger extends SimpleDataObject implements SupportsNFON, Trigger {

    private static final long serialVersionUID = 20181025110850370L;
    
    @NFON_READ
    private Action        m_commandID;
    @NFON_READ
    private String        m_commandName;
    @NFON_READ
    private String        m_selector;
    @NFON_READ
    private DateTime      m_time;
    
    
    protected static final String PROPERTY_COMMANDID = "commandID";
    protected static final String PROPERTY_COMMANDNAME = "commandName";
    protected static final String PROPERTY_SELECTOR = "selector";
    protected static final String PROPERTY_TIME = "time";
    
    /**
     * Keyed by property name, and only commandID has an entry. The static block below fills it
     * when the class loads, before any instance is built.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
    
    static {
        s_platformDefaultValues.put(PROPERTY_COMMANDID, Action.UPDATE);
    }
    
    /**
     * Both the no-arg constructor and the empty-map path use this, so they start alike. Only
     * commandID is set here, and commandName, selector and time stay null.
     */
    private final void _setupPropertyDefaults() {
        m_commandID = (Action) _getPlatformDefaultAndUpdateState(PROPERTY_COMMANDID);
    }
    
    public TimeTrigger() {
        _setupPropertyDefaults();
    }
    
    /**
     * The Strings and the enum are shared. Only m_time is copied, with cloneCopy at the given
     * depth.
     */
    protected TimeTrigger(TimeTrigger p_model, int p_cloneDepth) {
        super(p_model, p_cloneDepth);
        m_commandID = p_model.m_commandID;
        m_commandName = p_model.m_commandName;
        m_selector = p_model.m_selector;
        // cloneCopy decides how deep the DateTime is copied at p_cloneDepth. The result then goes
        // through checkProperty with null as the previous value, the same call the map constructor
        // makes.
        m_time = checkProperty(PROPERTY_TIME, null, cloneCopy(p_model.m_time, p_cloneDepth));
    }
    
    @Override
    protected N4Object _createClone(int p_depth) {
        return new TimeTrigger(this, p_depth);
    }
    
    /**
     * An empty map only applies the defaults. If commandID is missing or null it falls back to
     * Action.UPDATE. Recognised keys are removed from the map.
     */
    public TimeTrigger(Map<String, Object> p_map) {
        super(p_map);
        // An empty map returns before any remove call, so it gets the same defaults as new
        // TimeTrigger().
        if (p_map.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object value;
        
        // Each key is removed as it is read, so whatever is left in the map afterwards was not
        // consumed here. A value of the wrong type throws ClassCastException at its cast.
        value = p_map.remove(PROPERTY_COMMANDID);
        if (value != null) {
            m_commandID = checkProperty(PROPERTY_COMMANDID, null, (Action) value);
        } else {
            // A missing key and an explicit null value both land here. For example, a map holding
            // only selector and time gives the commandID looked up for that key (Action.UPDATE in
            // the static map).
            m_commandID = (Action) _getPlatformDefaultAndUpdateState(PROPERTY_COMMANDID);
        }
        
        value = p_map.remove(PROPERTY_COMMANDNAME);
        if (value != null) {
            m_commandName = checkProperty(PROPERTY_COMMANDNAME, null, (String) value);
        }
        
        value = p_map.remove(PROPERTY_SELECTOR);
        if (value != null) {
            m_selector = checkProperty(PROPERTY_SELECTOR, null, (String) value);
        }
        
        value = p_map.remove(PROPERTY_TIME);
        if (value != null) {
            m_time = checkProperty(PROPERTY_TIME, null, (DateTime) value);
        }
    }

    public boolean strictEquals(Object p_obj) {
        if (this == p_obj)
            return true;
        if ((p_obj == null) || (!(p_obj instanceof TimeTrigger))) {
            return false;
        }
        // strictEquals and looseEquals differ only in the flag passed on to attributesEquals.
        return attributesEquals((TimeTrigger) p_obj, true);
    }
    
    public boolean looseEquals(Object p_obj) {
        if (this == p_obj)
            return true;
        if ((p_obj == null) || (!(p_obj instanceof TimeTrigger))) {
            return false;
        }
        return attributesEquals((TimeTrigger) p_obj, false);
    }

    /**
     * Compares commandID, commandName, selector and time in that order and returns false at the
     * first mismatch. The superclass comparison runs last.
     */
    protected boolean attributesEquals(TimeTrigger p_obj, boolean p_strict) {
        if (!CompareHelper.strictOrLooseEquals(m_commandID, p_obj.m_commandID, p_strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_commandName, p_obj.m_commandName, p_strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_selector, p_obj.m_selector, p_strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_time, p_obj.m_time, p_strict))
            return false;
        return super.attributesEquals(p_obj, p_strict);
    }

    @Override
    protected void observingChanged(boolean isObserving) {
        // m_time is the only field registered here, because the other three hold Strings and an
        // enum value.
        checkForObserving(isObserving, PROPERTY_TIME, m_time);
        super.observingChanged(isObserving);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI p_serializer) throws IOException {
        // Null fields are skipped. For commandID this means the reader applies the UPDATE default.
        if (m_commandID != null) {
            p_serializer.serializeValue(PROPERTY_COMMANDID, m_commandID);
        }
        if (m_commandName != null) {
            p_serializer.serializeValue(PROPERTY_COMMANDNAME, m_commandName);
        }
        if (m_selector != null) {
            p_serializer.serializeValue(PROPERTY_SELECTOR, m_selector);
        }
        if (m_time != null) {
            p_serializer.serializeValue(PROPERTY_TIME, m_time);
        }
        super.serializeToNFON(p_serializer);
    }
    
    @Override
    public void toNFON(NFONSerializerAPI p_serializer) throws IOException {
        // The type tag is written before delegating. A subclass that overrides serializeToNFON
        // adds its keys in that call.
        p_serializer.serializeValue("@type", "n4.model.common.TimeTrigger");
        serializeToNFON(p_serializer);
    }
    
}
