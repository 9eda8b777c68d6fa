package com.n4.framework.metacompany.jobs.orders.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.OrderSplit;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Query scope "orderSplitsForOrder".
 * <p>Retrieves a collection of <b>OrderSplit</b> entities for the orders given in {@link #targetsOrder}.
 */
public class OrderSplitOrderSplitsForOrderScope extends Scope<OrderSplit> implements Serializable
{
    /**
     * The ordering class below stores the scope name and this class's type name in the base scope.
     */
    private static final long serialVersionUID = 20200619193126109L;

    /**
     * Entity class this scope applies to.
     */
    public final Class<?> appliesTo = OrderSplit.class;

    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

    /**
     * Module name of the entity this scope applies to.
     */
    public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.orders.OrderSplit";
    
    /**
     * Condition on the state of the {@link OrderSplit} entity.
     */
    public List<ObjectState> objectState;

    /**
     * Target attributes of this scope.
     */
    @Override
    protected Set<String> _getTargetAttributes()
    {
        // Built on first call and cached, so later calls return the same set object.
        if (targetAttributes == null)
        {
            targetAttributes = new HashSet<>();
            // This string is this class's field name "targetsOrder" below, which is the only
            // target attribute of this scope.
            targetAttributes.add("targetsOrder");
        }
        return targetAttributes;
    }
    private Set<String> targetAttributes;
    public List<PDORef<Order>> targetsOrder;

    /**
     * Condition attributes of this scope with their flags.
     */
    protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        if (conditionAttributes == null)
        {
            conditionAttributes = new HashMap<>();
            // Only the checkout status condition may hold several values. All three conditions may
            // be left unset.
            conditionAttributes.put("conditionsCheckoutStatus", new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS})); // multi: true, optional: true
            conditionAttributes.put("conditionsForRemainingItems", new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS})); // multi: false, optional: true
            conditionAttributes.put("conditionsIsUnpaid", new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS})); // multi: false, optional: true
        }
        return conditionAttributes;
    }    

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    /**
     * Condition on the CheckoutStatus of the OrderSplit.<br>
     * Optional: <b>true</b><br>
     * Supports multiple: <b>true</b><br>
     */
    public List<CheckoutStatus> conditionsCheckoutStatus;
    /**
     * Condition on OrderSplits with items remaining.<br>
     * Optional: <b>true</b><br>
     */
    public Boolean conditionsForRemainingItems;
    /**
     * Condition on unpaid OrderSplits.<br>
     * Optional: <b>true</b><br>
     */
    public Boolean conditionsIsUnpaid;

    /**
     * Group by configuration.
     */
    public GroupByConfiguration groupBy;
    /**
     * Limit for the number of items that should be included in each group.
     */
    public int itemLimitPerGroup;
    /**
     * Group value to include in the returned collection.
     */
    public Object groupValue;

    @Override
    protected Map<String, GroupByOption<?>> _getGroupByOptions()
    {
        if (groupByOptions == null)
        {
            groupByOptions = new HashMap<>();
            // Grouping is offered only by "order", in either of the two discrete modes listed.
            groupByOptions.put("order", new GroupByOption<>("order", new String[] {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, "belongsTo", null, null));
        }
        return groupByOptions;
    }
    private Map<String, GroupByOption<?>> groupByOptions;

    public OrderSplitOrderSplitsForOrderScope()
    {
        // The scope name is passed twice, followed by the type name and the single entry
        // "createdOn".
        super("orderSplitsForOrder", "orderSplitsForOrder", "n4.metacompany.jobs.orders.query.OrderSplitOrderSplitsForOrderScope", new String[] {"createdOn"});
    }
   
    @SuppressWarnings("unchecked")
    protected OrderSplitOrderSplitsForOrderScope(OrderSplitOrderSplitsForOrderScope copy, int mode)
    {
        // The clone copies objectState and the cached sets and maps into new collections.
        // targetsOrder and conditionsCheckoutStatus are assigned by reference, so both scopes
        // share those lists.
        super(copy, mode);
        List<ObjectState> objectState__ = copy.objectState;
        // A null list stays null in the clone and is not turned into an empty list.
        if (null != objectState__)
            this.objectState = new ArrayList<>(objectState__);
        Set<String> targetAttributes__ = copy.targetAttributes;
        if (null != targetAttributes__)
            this.targetAttributes = new HashSet<>(targetAttributes__);
        this.targetsOrder = copy.targetsOrder;
        Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes__ = copy.conditionAttributes;
        if (null != conditionAttributes__)
            this.conditionAttributes = new HashMap<>(conditionAttributes__);
        this.conditionsCheckoutStatus = copy.conditionsCheckoutStatus;
        this.conditionsForRemainingItems = copy.conditionsForRemainingItems;
        this.conditionsIsUnpaid = copy.conditionsIsUnpaid;
        // groupBy and groupValue are cloned with the same mode as the scope itself.
        this.groupBy = N4Object.cloneCopy(copy.groupBy, mode);
        this.itemLimitPerGroup = copy.itemLimitPerGroup;
        this.groupValue = N4Object.cloneCopy(copy.groupValue, mode);
        Map<String, GroupByOption<?>> groupByOptions__ = copy.groupByOptions;
        if (null != groupByOptions__)
            this.groupByOptions = new HashMap<>(groupByOptions__);
    }

    protected Scope<OrderSplit> _createClone(int mode)
    {
        return new OrderSplitOrderSplitsForOrderScope(this, mode);
    }
}
