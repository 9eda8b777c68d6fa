/*
 * Specifies the switchQuery scope over Animal, with a String condition named conditions. Scope
 * receives the names at construction, and _createClone copies via the protected constructor. On
 * first use, _getConditionAttributes builds a map that flags conditions with
 * SUPPORTS_ZERO_CONDITIONS.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalSwitchQueryScope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 20170321201601321L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );
    
    /**
     * Starts null; a clone receives the same value through the copy constructor.
     */
    public String conditions;
    
    public AnimalSwitchQueryScope() {
        super( "switchQuery", "switchQuery", "n4.test.query.AnimalSwitchQueryScope" );
        }
    
    protected AnimalSwitchQueryScope( AnimalSwitchQueryScope scope, int copyMode ) {
        super( scope, copyMode );
        // The new HashMap separates the clone's map from the source's; the flag sets inside it
        // stay shared.
        if( scope.conditionAttributes != null ) this.conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( scope.conditionAttributes );
        conditions = scope.conditions;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalSwitchQueryScope( this, copyMode );}
    
    private Map< String,DataEnumSet<ScopeAndFilterFlags> > conditionAttributes;

    @Override
    protected Map< String,DataEnumSet<ScopeAndFilterFlags> > _getConditionAttributes( ) {
        if( conditionAttributes == null ) {
            conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( );
            
            // Sets SUPPORTS_ZERO_CONDITIONS on conditions, which the otherwise alike
            // AnimalSwitchQueryDefaultScope leaves empty.
            conditionAttributes.put( "conditions", new DataEnumSet< ScopeAndFilterFlags >( new ScopeAndFilterFlags[] { 
                ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ) );}
        return conditionAttributes;}}
