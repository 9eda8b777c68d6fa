/*
 * Describes the connectedDevices query scope over Device2 objects, with two conditions: a list of
 * service types and a single host device reference. _createClone calls the copy constructor. That
 * constructor copies the object-state list and the condition-attribute map into new collections
 * and shares the two condition values with the source. _getConditionAttributes builds its flag map
 * once and caches it.
 */
package com.n4.framework.metacompany.devices.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.organization.devices.DeviceServiceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device2ConnectedDevicesScope extends Scope<Device2>
        implements Serializable {

    private static final long serialVersionUID = 20200512222223876L;

    public final Class<?> appliesTo = Device2.class;

    public final String _jtlModuleName = "com.n4.framework.metacompany.devices.Device2";

    /**
     * Empty set, so this scope declares no scope-level flags such as SUPPORTS_MULTIPLE_TYPES.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    public List<ObjectState> objectState;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public List<DeviceServiceType> conditionsServiceType;
    public PDORef<Device2> conditionsHostDevice;

    public Device2ConnectedDevicesScope() {
        super("connectedDevices", "connectedDevices", "n4.metacompany.devices.query.Device2ConnectedDevicesScope", new String[]{"name"});
    }

    protected Device2ConnectedDevicesScope(final Device2ConnectedDevicesScope source, int cloneMode) {
        super(source, cloneMode);
        List<ObjectState> sourceObjectState = source.objectState;
        if (sourceObjectState != null) {
            objectState = new ArrayList<>(sourceObjectState);
        }
        Map<String, DataEnumSet<ScopeAndFilterFlags>> sourceconditionAttributes = source.conditionAttributes;
        if (sourceconditionAttributes != null) {
            conditionAttributes = new HashMap<>(sourceconditionAttributes);
        }
        // Both conditions are assigned by reference, so the service-type list is the same list
        // object in the clone and the source.
        this.conditionsServiceType = source.conditionsServiceType;
        this.conditionsHostDevice = source.conditionsHostDevice;
    }

    @Override
    protected Scope<Device2> _createClone(int cloneMode) {
        return new Device2ConnectedDevicesScope(this, cloneMode);
    }

    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Keys must match the condition field names exactly. After a clone, the copied map is
        // returned here instead of a new one.
        if (this.conditionAttributes == null) {
            this.conditionAttributes = new HashMap<>();
            this.conditionAttributes.put("conditionsServiceType", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            // The host device entry gets an empty flag set built from a zero-length array. It
            // therefore carries neither SUPPORTS_ZERO_CONDITIONS nor SUPPORTS_MULTIPLE_CONDITIONS,
            // unlike conditionsServiceType above.
            this.conditionAttributes.put("conditionsHostDevice", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
        }
        return this.conditionAttributes;
    }


}
