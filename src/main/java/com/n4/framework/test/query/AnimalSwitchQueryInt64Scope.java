/*
 * Gives the switchQueryInt64 scope over Animal, whose one condition, conditionsIsFive, is a boxed
 * Boolean. Scope receives the names at construction, and cloning goes from _createClone to the
 * copy constructor. On first call, _getConditionAttributes builds a cached map that names that
 * condition with an empty flag set.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalSwitchQueryInt64Scope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 20170321201601366L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );
    
    /**
     * Boxed, so it can hold null as well as true and false.
     */
    public Boolean conditionsIsFive;
    
    public AnimalSwitchQueryInt64Scope() {
        super( "switchQueryInt64", "switchQueryInt64", "n4.test.query.AnimalSwitchQueryInt64Scope" );
        }
    
    protected AnimalSwitchQueryInt64Scope( AnimalSwitchQueryInt64Scope scope, int copyMode ) {
        super( scope, copyMode );
        // Copies the map itself, not its DataEnumSet values, which both scopes then share.
        if( scope.conditionAttributes != null ) this.conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( scope.conditionAttributes );
        conditionsIsFive = scope.conditionsIsFive;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalSwitchQueryInt64Scope( this, copyMode );}
    
    private Map< String,DataEnumSet<ScopeAndFilterFlags> > conditionAttributes;

    @Override
    protected Map< String,DataEnumSet<ScopeAndFilterFlags> > _getConditionAttributes( ) {
        if( conditionAttributes == null ) {
            conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( );
            
            // The key matches the field name, conditionsIsFive, rather than the conditions key
            // that most of the other switch scopes use.
            conditionAttributes.put( "conditionsIsFive", new DataEnumSet< ScopeAndFilterFlags >( new ScopeAndFilterFlags[] {  } ) );}
        return conditionAttributes;}}
