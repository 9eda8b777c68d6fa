/*
 * Sets up the switchQueryAll scope over Animal, whose single condition is an AnimalScopeCondition.
 * Scope receives the scope names from the no-arg constructor, and _createClone copies through the
 * protected constructor. On first call, _getConditionAttributes builds a map that gives the
 * conditions field an empty flag set.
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

public class AnimalSwitchQueryAllScope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 201703212016013663L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );

    /**
     * Copied by reference when cloning, so a clone and its source share the same condition object.
     */
    public AnimalScopeCondition conditions;
    
    public AnimalSwitchQueryAllScope() {
        super( "switchQueryAll", "switchQueryAll", "n4.test.query.AnimalSwitchQueryAllScope" );
        }
    
    protected AnimalSwitchQueryAllScope( AnimalSwitchQueryAllScope scope, int copyMode ) {
        super( scope, copyMode );
        // Copied only if the source already built its map; otherwise the clone builds its own on
        // first request.
        if( scope.conditionAttributes != null ) this.conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( scope.conditionAttributes );
        conditions = scope.conditions;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalSwitchQueryAllScope( this, copyMode );}
    
    private Map< String,DataEnumSet<ScopeAndFilterFlags> > conditionAttributes;

    @Override
    protected Map< String,DataEnumSet<ScopeAndFilterFlags> > _getConditionAttributes( ) {
        if( conditionAttributes == null ) {
            conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( );
            
            // An empty flag array means no flags, SUPPORTS_ZERO_CONDITIONS included, unlike the
            // sort and plain switch scopes.
            conditionAttributes.put( "conditions", new DataEnumSet< ScopeAndFilterFlags >( new ScopeAndFilterFlags[] {  } ) );}
        return conditionAttributes;}}
