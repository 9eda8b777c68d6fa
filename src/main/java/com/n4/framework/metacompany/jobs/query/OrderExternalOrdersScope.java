package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides a programmatic interface to a scope query defined
 * within a JTL file.
 */
public class OrderExternalOrdersScope extends Scope<Order> implements Serializable {
     /**
      * Changing this value makes instances serialized under the current value fail to deserialize.
      */
     private static final long serialVersionUID = 20181019183422195L;

    /**
     * Identifies the data object class to which this scope query applies.
     */
    public final Class<?> appliesTo = Order.class;  

    /**
     * Describes the configurability of this scope query.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });

    /**
     * Matches the fully qualified name of the class held in appliesTo.
     */
    public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.Order";

    /**
     * Stays null until _getConditionAttributes first runs; a clone taken before that also starts
     * with null and builds its own map.
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public List<ObjectState> objectState;

    public List<OrderType> type;

    public List<String> conditionsExternalID;

    public List<PDORef<SalesChannel>> conditionsSalesChannel;

    public List<String> conditionsPickupCode;

    /**
      * Constructs a new scope query.
      */
    public OrderExternalOrdersScope() {
        // The trailing array holds one attribute name, createdOn.
        super("externalOrders", "externalOrders", "n4.metacompany.jobs.query.OrderExternalOrdersScope", new String[] { "createdOn" });
    }

    /**
      * The copy constructor is used by the {@link #_createClone(int)} method.
      *
      * @param original
      *            the original instance to clone.
      * @param _runtimeFlags
      *            the runtime flags passed on to the superclass
      */

    protected OrderExternalOrdersScope(final OrderExternalOrdersScope original, final int _runtimeFlags) {
        // Superclass state is copied first; the fields below are then taken from the original.
        super(original, _runtimeFlags);
        // copy condition and target attributes
        this.objectState = original.objectState == null ? null : new ArrayList<ObjectState>(original.objectState);
        // Shared with the original, not copied, so changes made to this list in place show in both
        // instances. The same holds for the three condition lists below.
        this.type = original.type;
        // The map is new, but its DataEnumSet values are the same objects the original holds.
        this.conditionAttributes = original.conditionAttributes == null ? null : new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(original.conditionAttributes);
        this.conditionsExternalID = original.conditionsExternalID;
        this.conditionsSalesChannel = original.conditionsSalesChannel;
        this.conditionsPickupCode = original.conditionsPickupCode;
    }

    @Override
    protected Scope<Order> _createClone(int _runtimeFlags) {
        return new OrderExternalOrdersScope(this, _runtimeFlags);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.query.Scope#_getConditionAttributes()
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        // Built on the first call and kept. Every later call returns this same map, so a caller
        // that changes it changes this scope's condition attributes.
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // Keys are spelled as the field names of this class. Unlike conditionsSalesChannel,
            // this entry and conditionsPickupCode carry no SUPPORTS_ZERO_CONDITIONS.
            conditionAttributes.put("conditionsExternalID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
            conditionAttributes.put("conditionsSalesChannel", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
            conditionAttributes.put("conditionsPickupCode", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
        }
        return conditionAttributes;
    }

}
