/*
 * Covers the switchQueryParam scope over Animal, with one AnimalScopeCondition field. Scope gets
 * the scope names at construction, and _createClone builds copies through the protected
 * constructor. _getConditionAttributes lazily creates a map, kept in a private field, that lists
 * conditions with no flags.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;
import com.n4.framework.test.AnimalScopeCondition;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalSwitchQueryParamScope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 20170321201601365L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );

    /**
     * Null until a caller assigns it; nothing in this class sets it.
     */
    public AnimalScopeCondition conditions;
    
    public AnimalSwitchQueryParamScope() {
        super( "switchQueryParam", "switchQueryParam", "n4.test.query.AnimalSwitchQueryParamScope" );
        }
    
    protected AnimalSwitchQueryParamScope( AnimalSwitchQueryParamScope scope, int copyMode ) {
        super( scope, copyMode );
        if( scope.conditionAttributes != null ) this.conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( scope.conditionAttributes );
        // Assigns the reference, so a change made inside the condition object shows in both
        // scopes.
        conditions = scope.conditions;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalSwitchQueryParamScope( this, copyMode );}
    
    private Map< String,DataEnumSet<ScopeAndFilterFlags> > conditionAttributes;

    @Override
    protected Map< String,DataEnumSet<ScopeAndFilterFlags> > _getConditionAttributes( ) {
        // The null check makes the map a one-time build; after it, the same map instance is
        // returned.
        if( conditionAttributes == null ) {
            conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( );
            
            conditionAttributes.put( "conditions", new DataEnumSet< ScopeAndFilterFlags >( new ScopeAndFilterFlags[] {  } ) );}
        return conditionAttributes;}}
