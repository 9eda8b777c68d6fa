/*
 * Describes the allDevices query scope over Device2 objects, with condition fields for
 * identifiers, service type, location, application, host device and boolean states, plus a
 * device-type list and group-by settings. Condition flags and group-by options each live in a
 * private map that is built on first request and then cached. _createClone calls the copy
 * constructor. That constructor copies the object-state list and both maps into new collections
 * and passes groupBy and groupValue through N4Object.cloneCopy with the same clone mode. Every
 * other field is shared with the source.
 */
package com.n4.framework.metacompany.devices.query;

import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.organization.devices.DeviceServiceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device2AllDevicesScope extends Scope<Device2> 
	implements Serializable {

    private static final long serialVersionUID = 20200602104922645L;

    public final Class<?> appliesTo = Device2.class;
    public final String _jtlModuleName = "com.n4.framework.metacompany.devices.Device2";
    /**
     * Carries SUPPORTS_MULTIPLE_TYPES, matching the type field below, which is a list and so can
     * name more than one DeviceType.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =  new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);

    public List<ObjectState> objectState;
    public List<DeviceType> type;
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    public String conditionsHardwareID;
    public String conditionsUuid;
    public List<DeviceServiceType> conditionsServiceType;
    public List<PDORef<ServiceLocation>> conditionsServiceLocation;
    public List<PDORef<ServiceLocation>> conditionsServiceLocationOrNone;
    public List<PDORef<EnforeApplication>> conditionsEnforeApplication;
    public PDORef<Device2> conditionsHostDevice;
    public Boolean conditionsHasHostDevice;
    public Boolean conditionsIsActive;
    public Boolean conditionsIsInternal;
    public GroupByConfiguration groupBy;
    /**
     * Primitive, so a new scope starts at 0 and a clone simply copies the value.
     */
    public int itemLimitPerGroup;
    public Object groupValue;
    private Map<String, GroupByOption<?>> groupByOptions;

    public Device2AllDevicesScope() {
        super("allDevices", "allDevices", "n4.metacompany.devices.query.Device2AllDevicesScope", new String[]{"name"} );
    }

    protected Device2AllDevicesScope(final Device2AllDevicesScope source, int cloneMode) {
        super(source, cloneMode);
        List<ObjectState> sourceObjectState = source.objectState;
        if (sourceObjectState != null) {
            objectState = new ArrayList<>(sourceObjectState);
        }
        // The type list is shared by reference, unlike objectState just above, which gets its own
        // ArrayList.
        this.type = source.type;
        Map<String, DataEnumSet<ScopeAndFilterFlags>> sourceconditionAttributes = source.conditionAttributes;
        if (sourceconditionAttributes != null) {
            conditionAttributes = new HashMap<>(sourceconditionAttributes);
        }
        this.conditionsHardwareID = source.conditionsHardwareID;
        this.conditionsUuid = source.conditionsUuid;
        this.conditionsServiceType = source.conditionsServiceType;
        this.conditionsServiceLocation = source.conditionsServiceLocation;
        this.conditionsServiceLocationOrNone = source.conditionsServiceLocationOrNone;
        this.conditionsEnforeApplication = source.conditionsEnforeApplication;
        this.conditionsHostDevice = source.conditionsHostDevice;
        this.conditionsHasHostDevice = source.conditionsHasHostDevice;
        this.conditionsIsActive = source.conditionsIsActive;
        this.conditionsIsInternal = source.conditionsIsInternal;
        // groupBy and groupValue are not assigned directly but passed through N4Object.cloneCopy
        // with the caller's cloneMode, so how they are copied depends on that mode as cloneCopy
        // handles it.
        groupBy = N4Object.cloneCopy(source.groupBy, cloneMode);
        this.itemLimitPerGroup = source.itemLimitPerGroup;
        groupValue = N4Object.cloneCopy(source.groupValue, cloneMode);
        // A null source map stays null, so the clone builds its own options on its first
        // _getGroupByOptions call; a non-null map is copied into a new HashMap whose option
        // objects are shared.
        Map<String, GroupByOption<?>> sourceGroupByOptions = source.groupByOptions;
        if (sourceGroupByOptions != null) {
            groupByOptions = new HashMap<>(sourceGroupByOptions);
        }
    }

    @Override
    protected  Scope<Device2> _createClone(int cloneMode) {
        return new Device2AllDevicesScope(this, cloneMode);
    }

    @Override
    protected  Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Ten entries, one per condition field, each keyed by the exact field name. Every entry
        // carries SUPPORTS_ZERO_CONDITIONS. Only the four list-valued conditions also carry
        // SUPPORTS_MULTIPLE_CONDITIONS; the String, PDORef and Boolean ones do not.
        if(this.conditionAttributes == null) {
            this.conditionAttributes = new HashMap<>();
            this.conditionAttributes.put("conditionsHardwareID", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            this.conditionAttributes.put("conditionsUuid", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            this.conditionAttributes.put("conditionsServiceType", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsServiceLocation", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsServiceLocationOrNone", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsEnforeApplication", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsHostDevice", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            this.conditionAttributes.put("conditionsHasHostDevice", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            this.conditionAttributes.put("conditionsIsActive", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            this.conditionAttributes.put("conditionsIsInternal", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return this.conditionAttributes;
    }

    @Override
    protected  Map<String, GroupByOption<?>> _getGroupByOptions() {
        // Builds one option, deviceType, with the strings DISCRETE_AUTO and DISCRETE_EXPLICIT and
        // deviceType again as the sixth argument, leaving the others null. The map is cached, so
        // later calls and later clones reuse it.
        if(this.groupByOptions == null) {
            this.groupByOptions = new HashMap<>();
            this.groupByOptions.put("deviceType", new GroupByOption<>("deviceType", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "deviceType", null, null));
        }
        return this.groupByOptions;
    }


}
