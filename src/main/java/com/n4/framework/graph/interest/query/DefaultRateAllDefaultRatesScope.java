package com.n4.framework.graph.interest.query;

import com.n4.framework.graph.interest.DefaultRate;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents the query interface for the interest default rate domain.
 *
 * @see Scope
 */
public class DefaultRateAllDefaultRatesScope extends Scope<DefaultRate> implements Serializable
{

    private static final long serialVersionUID = 20170321201553628L;

    /**
     * Type the scope applies to.
     */
    public final Class<?> appliesTo = DefaultRate.class;

    /**
     * Condition flags
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

    @Override
    protected Scope<DefaultRate> _createClone(final int cloneDepth)
    {
        return new DefaultRateAllDefaultRatesScope( this, cloneDepth );
    }

    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // The map is built on first use. Its three keys match the names of the public condition
        // fields below, each with an empty flag set. Renaming one of those fields means renaming
        // its key here too.
        if ( conditionAttributes == null )
        {
            conditionAttributes = new HashMap<>();
            conditionAttributes.put( "conditionsCountry", new DataEnumSet<>( new ScopeAndFilterFlags[0] ) );
            conditionAttributes.put( "conditionsOverlapStart", new DataEnumSet<>( new ScopeAndFilterFlags[0] ) );
            conditionAttributes.put( "conditionsOverlapEnd", new DataEnumSet<>( new ScopeAndFilterFlags[0] ) );
        }
        return conditionAttributes;
    }

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    /**
     * This property describes the state of a data object.
     */
    public List<ObjectState> objectState;

    // Condition parameters
    /**
     * To select all interest data objects for a country.
     */
    public Country conditionsCountry;

    /**
     * Start of the time span in which the selected interest data objects exist.
     */
    public Date conditionsOverlapStart;

    /**
     * End of the time span in which the selected interest data objects exist.
     */
    public Date conditionsOverlapEnd;

    /**
     * Protected constructor just for cloning.
     *
     * @param original the object to be copied
     * @param cloneDepth the depth of cloning
     */
    protected DefaultRateAllDefaultRatesScope(final DefaultRateAllDefaultRatesScope original, final int cloneDepth)
    {
        super( original, cloneDepth );
        // The list and the map get new containers, so adding or removing entries in the clone
        // leaves the original untouched. The flag sets inside the map stay shared, and the
        // condition values are assigned as they are.
        if ( original.objectState != null )
        {
            objectState = new ArrayList<>( original.objectState );
        }
        if ( original.conditionAttributes != null )
        {
            conditionAttributes = new HashMap<>( original.conditionAttributes );
        }
        conditionsCountry = original.conditionsCountry;
        conditionsOverlapStart = original.conditionsOverlapStart;
        conditionsOverlapEnd = original.conditionsOverlapEnd;
    }

    /**
     * Name of the JTL Module associated with the scope.
     */
    public final String _jtlModuleName = "com.n4.framework.graph.interest.DefaultRate";

    /**
     * Default constructor.
     */
    public DefaultRateAllDefaultRatesScope()
    {
        // The scope name "allDefaultRates" is passed twice, followed by the type name with the
        // "n4.graph" prefix.
        super( "allDefaultRates", "allDefaultRates", "n4.graph.interest.query.DefaultRateAllDefaultRatesScope" );
    }

}
