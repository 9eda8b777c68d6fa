/*
 * Models the switchQueryDefault scope over Animal, with a single String condition named
 * conditions. The no-arg constructor passes its names to Scope. _createClone returns a copy made
 * by the protected constructor, which also carries over the condition and any built attribute map,
 * and _getConditionAttributes creates that map on first use.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalSwitchQueryDefaultScope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 20170321201601366L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    /**
     * Each instance, clones included, gets its own empty set here; nothing in this class adds to
     * it.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );
    
    public String conditions;
    
    public AnimalSwitchQueryDefaultScope() {
        super( "switchQueryDefault", "switchQueryDefault", "n4.test.query.AnimalSwitchQueryDefaultScope" );
        }
    
    protected AnimalSwitchQueryDefaultScope( AnimalSwitchQueryDefaultScope scope, int copyMode ) {
        super( scope, copyMode );
        if( scope.conditionAttributes != null ) this.conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( scope.conditionAttributes );
        conditions = scope.conditions;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalSwitchQueryDefaultScope( this, copyMode );}
    
    private Map< String,DataEnumSet<ScopeAndFilterFlags> > conditionAttributes;

    @Override
    protected Map< String,DataEnumSet<ScopeAndFilterFlags> > _getConditionAttributes( ) {
        if( conditionAttributes == null ) {
            conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( );
            
            // Only conditions is registered, and with no flags, so it lacks the
            // SUPPORTS_ZERO_CONDITIONS flag that AnimalSwitchQueryScope sets on the same key.
            conditionAttributes.put( "conditions", new DataEnumSet< ScopeAndFilterFlags >( new ScopeAndFilterFlags[] {  } ) );}
        return conditionAttributes;}}
