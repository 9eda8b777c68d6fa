/*
 * Describes the allCashRegisters query scope over Device2 objects. Condition values sit in public
 * fields, and per-condition flags come from a map keyed by those field names, built on first use.
 * Cloning goes through _createClone into the copy constructor. That constructor gives the clone
 * its own object-state list and attribute map but shares the condition values with the source.
 */
package com.n4.framework.metacompany.devices.query;

import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device2AllCashRegistersScope extends Scope<Device2> 
	implements Serializable {

    private static final long serialVersionUID = 20200509182222706L;

    public final Class<?> appliesTo = Device2.class;
    public final String _jtlModuleName = "com.n4.framework.metacompany.devices.Device2";
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =  new DataEnumSet<ScopeAndFilterFlags>();

    public List<ObjectState> objectState;
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    public List<CashRegisterServiceStatus> conditionsCashRegisterStatus;
    public List<PDORef<ServiceLocation>> conditionsServiceLocation;
    public Boolean conditionsIsActive;
    public List<PDORef<EnforeApplication>> conditionsEnforeApplication;

    public Device2AllCashRegistersScope() {
        // Both scope names are allCashRegisters, and the last argument is a one-element array
        // holding name, passed to the base constructor as is.
        super("allCashRegisters", "allCashRegisters", "n4.metacompany.devices.query.Device2AllCashRegistersScope", new String[]{"name"} );
    }

    protected Device2AllCashRegistersScope(final Device2AllCashRegistersScope source, int cloneMode) {
        super(source, cloneMode);
        // A null source list stays null; otherwise the clone gets a new ArrayList, so adding or
        // removing states on one scope leaves the other unchanged, though the ObjectState elements
        // are the same objects.
        List<ObjectState> sourceobjectState = source.objectState;
        if (sourceobjectState != null) {
            objectState = new ArrayList<>(sourceobjectState);
        }
        Map<String, DataEnumSet<ScopeAndFilterFlags>> sourceconditionAttributes = source.conditionAttributes;
        if (sourceconditionAttributes != null) {
            conditionAttributes = new HashMap<>(sourceconditionAttributes);
        }
        // These four are assigned by reference, so a change to the contents of a condition list
        // shows through both the clone and the source.
        this.conditionsCashRegisterStatus = source.conditionsCashRegisterStatus;
        this.conditionsServiceLocation = source.conditionsServiceLocation;
        this.conditionsIsActive = source.conditionsIsActive;
        this.conditionsEnforeApplication = source.conditionsEnforeApplication;
    }

    @Override
    protected  Scope<Device2> _createClone(int cloneMode) {
        return new Device2AllCashRegistersScope(this, cloneMode);
    }

    @Override
    protected  Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Built once and cached; a clone made after this call gets a copied map and skips the
        // rebuild. Keys must match the field names, and conditionsCashRegisterStatus is the only
        // entry without SUPPORTS_ZERO_CONDITIONS.
        if(this.conditionAttributes == null) {
            this.conditionAttributes = new HashMap<>();
            this.conditionAttributes.put("conditionsCashRegisterStatus", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsServiceLocation", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsIsActive", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
            this.conditionAttributes.put("conditionsEnforeApplication", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
        }
        return this.conditionAttributes;
    }


}
