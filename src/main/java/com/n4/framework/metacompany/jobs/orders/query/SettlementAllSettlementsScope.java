package com.n4.framework.metacompany.jobs.orders.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.Settlement;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Query scope "allSettlements".
 * <p>Retrieves a collection of <b>Settlement</b> entities.
 */
public class SettlementAllSettlementsScope extends Scope<Settlement> implements Serializable
{
    private static final long serialVersionUID = 20200619193126145L;

    /**
     * Entity class this scope applies to.
     */
    public final Class<?> appliesTo = Settlement.class;

    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

    /**
     * Module name of the entity this scope applies to.
     */
    public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.orders.Settlement";
    
    /**
     * Condition on the state of the {@link Settlement} entity.
     */
    public List<ObjectState> objectState;

    /**
     * Condition attributes of this scope with their flags.
     */
    protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // Built on first call and cached. The checkout status condition may be empty or hold
        // several values. conditionsIsSettled is optional and single-valued.
        if (conditionAttributes == null)
        {
            conditionAttributes = new HashMap<>();
            conditionAttributes.put("conditionsCheckoutStatus", new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS})); // multi: true, optional: true
            conditionAttributes.put("conditionsIsSettled", new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS})); // multi: false, optional: true
        }
        return conditionAttributes;
    }    

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    /**
     * Condition on the CheckoutStatus of the Settlement.<br>
     * Optional: <b>true</b><br>
     * Supports multiple: <b>true</b><br>
     */
    public List<CheckoutStatus> conditionsCheckoutStatus;
    /**
     * Condition on settled Settlements.<br>
     * Optional: <b>true</b><br>
     */
    public Boolean conditionsIsSettled;

    public SettlementAllSettlementsScope()
    {
        // The scope name is passed twice, followed by the type name and the single entry
        // "createdOn".
        super("allSettlements", "allSettlements", "n4.metacompany.jobs.orders.query.SettlementAllSettlementsScope", new String[] {"createdOn"});
    }
   
    @SuppressWarnings("unchecked")
    protected SettlementAllSettlementsScope(SettlementAllSettlementsScope copy, int mode)
    {
        // objectState and the cached condition map are copied into new collections.
        // conditionsCheckoutStatus is assigned by reference and stays shared with the source
        // scope.
        super(copy, mode);
        List<ObjectState> objectState__ = copy.objectState;
        if (null != objectState__)
            this.objectState = new ArrayList<>(objectState__);
        Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes__ = copy.conditionAttributes;
        if (null != conditionAttributes__)
            this.conditionAttributes = new HashMap<>(conditionAttributes__);
        this.conditionsCheckoutStatus = copy.conditionsCheckoutStatus;
        this.conditionsIsSettled = copy.conditionsIsSettled;
    }

    protected Scope<Settlement> _createClone(int mode)
    {
        return new SettlementAllSettlementsScope(this, mode);
    }
}
