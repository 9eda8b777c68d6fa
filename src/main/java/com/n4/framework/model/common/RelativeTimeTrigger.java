/*
 * Holds a trigger made of a command action, an optional command name, a selector string and a
 * relative Time. The command action starts from a platform default unless a map supplies a value.
 * Instances can be built empty, from a selector and time, as a clone, or from a property map.
 * Strict and loose equality both check the four fields in turn and then the superclass. Setters
 * report changes under their property names, and NFON output writes a type tag and then the
 * non-null fields.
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

public class RelativeTimeTrigger extends SimpleDataObject implements SupportsNFON, Trigger {

    private static final long serialVersionUID = 20181025110850364L;
    
    @NFON_READ
    private Action        m_commandID;
    @NFON_READ
    private String        m_commandName;
    @NFON_READ
    private String        m_selector;
    @NFON_READ
    private Time         m_time;
    
    
    protected static final String PROPERTY_COMMANDID = "commandID";
    protected static final String PROPERTY_COMMANDNAME = "commandName";
    protected static final String PROPERTY_SELECTOR = "selector";
    protected static final String PROPERTY_TIME = "time";
    
    /**
     * Shared default table whose only entry maps PROPERTY_COMMANDID to Action.UPDATE.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
    
    static {
        s_platformDefaultValues.put(PROPERTY_COMMANDID, Action.UPDATE);
    }
    
    /**
     * Used by the no-argument constructor, the selector/time constructor and the empty-map path,
     * so on each of these paths the command action starts from the platform default for
     * PROPERTY_COMMANDID rather than null.
     */
    private final void _setupPropertyDefaults() {
        m_commandID = (Action) _getPlatformDefaultAndUpdateState(PROPERTY_COMMANDID);
    }
    
    public RelativeTimeTrigger() {
        _setupPropertyDefaults();
    }
    
    public RelativeTimeTrigger(String p_selector, Time p_time) {
        // Defaults are set first, and the command name stays null because this constructor never
        // sets it.
        _setupPropertyDefaults();
        if(p_selector != null) {
            // The field is still null at this point, so checkProperty sees null as the old value.
            m_selector = checkProperty(PROPERTY_SELECTOR, m_selector, p_selector);
        }
        if(p_time != null) {
            m_time = checkProperty(PROPERTY_TIME, m_time, p_time);
        }

    }

    /**
     * The action, name and selector are copied by reference, while only the Time is copied through
     * cloneCopy at the given depth.
     */
    protected RelativeTimeTrigger(RelativeTimeTrigger p_model, int p_cloneDepth) {
        super(p_model, p_cloneDepth);
        m_commandID = p_model.m_commandID;
        m_commandName = p_model.m_commandName;
        m_selector = p_model.m_selector;
        m_time = checkProperty(PROPERTY_TIME, null, cloneCopy(p_model.m_time, p_cloneDepth));
    }
    

   @Override
    protected N4Object _createClone(int p_depth) {
        return new RelativeTimeTrigger(this, p_depth);
    }
    

     
   
    /**
     * Removes each known key from the caller's map as it reads it. A missing or null command ID
     * falls back to the platform default, just as an empty map does. For example, a map holding
     * only "selector" gets that selector, the default command ID, and a null name and time. A
     * value of the wrong type fails its cast.
     */
    public RelativeTimeTrigger(Map<String, Object> p_map) {
        super(p_map);
        if (p_map.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object value;
        
        value = p_map.remove(PROPERTY_COMMANDID);
        if (value != null) {
            m_commandID = checkProperty(PROPERTY_COMMANDID, null, (Action) value);
        } else {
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
            m_time = checkProperty(PROPERTY_TIME, null, (Time)value);
        }

    }

    public boolean strictEquals(Object p_obj) {
        if (this == p_obj)
            return true;
        if ((p_obj == null) || (!(p_obj instanceof RelativeTimeTrigger))) {
            return false;
        }
        return attributesEquals((RelativeTimeTrigger) p_obj, true);

    }
    
    /**
     * Same steps as strictEquals but with the strict flag off, and that flag is passed down to
     * every field comparison.
     */
    public boolean looseEquals(Object p_obj) {
        if (this == p_obj)
            return true;
        if ((p_obj == null) || (!(p_obj instanceof RelativeTimeTrigger))) {
            return false;
        }
        return attributesEquals((RelativeTimeTrigger) p_obj, false);

    }

    /**
     * Returns false at the first differing field, in the order command ID, name, selector, time,
     * and only then asks the superclass.
     */
    protected boolean attributesEquals(RelativeTimeTrigger p_obj, boolean p_strict) {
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

    public void setCommandID(Action p_commandID) {
        checkImmutable();
        checkAndSetChangedValue(
                PROPERTY_COMMANDID, 
                m_commandID, 
                p_commandID,
                (p_commandID1) -> {
                    m_commandID = p_commandID1;
                });
    }

    public Action getCommandID() {
        return m_commandID;
    }

    public void setCommandName(String p_commandName) {
        checkImmutable();
        checkAndSetChangedValue(
                PROPERTY_COMMANDNAME, 
                m_commandName, 
                p_commandName,
                (p_commandName1) -> {
                    m_commandName = p_commandName1;
                });
    }

    public String getCommandName() {
        return m_commandName;
    }

    

    public void setSelector(String p_selector) {
        checkImmutable();
        checkAndSetChangedValue(
                PROPERTY_SELECTOR, 
                m_selector, 
                p_selector,
                (p_selector1) -> {
                    m_selector = p_selector1;
                });
    }

    public String getSelector() {
        return m_selector;
    }

    public void setTime(Time p_time) {
        checkImmutable();
        checkAndSetChangedValue(
                PROPERTY_TIME, 
                m_time, 
                p_time,
                (p_time1) -> {
                    m_time = p_time1;
                });
    }

    public Time getTime() {
        return m_time;
    }

    @Override
    protected void observingChanged(boolean isObserving) {
        // Time is the only field that is neither a String nor an Action, and it is the only one
        // passed to checkForObserving.
        checkForObserving(isObserving, PROPERTY_TIME, m_time);
        super.observingChanged(isObserving);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI p_serializer) throws IOException {
        // Null fields are skipped, so a command ID set to null is written as absent rather than as
        // null.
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
        // The type tag comes first, followed by this class's fields and then the superclass
        // fields.
        p_serializer.serializeValue("@type", "n4.model.common.RelativeTimeTrigger");
        serializeToNFON(p_serializer);
    }
    
}
