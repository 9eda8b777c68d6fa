/*
 * Represents the switchQueryNoValue scope over Animal, holding one AnimalScopeCondition. Its
 * no-arg constructor passes the scope names to Scope. The protected copy constructor, reached
 * through _createClone, lets the base copy its state before this class copies the condition and
 * any built attribute map. _getConditionAttributes builds that map once and then returns the same
 * instance.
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

public class AnimalSwitchQueryNoValueScope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 201703212016013653L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );

    public AnimalScopeCondition conditions;
    
    public AnimalSwitchQueryNoValueScope() {
        super( "switchQueryNoValue", "switchQueryNoValue", "n4.test.query.AnimalSwitchQueryNoValueScope" );
        }
    
    protected AnimalSwitchQueryNoValueScope( AnimalSwitchQueryNoValueScope scope, int copyMode ) {
        // Hands copyMode on to the base copy; this class itself never reads it.
        super( scope, copyMode );
        if( scope.conditionAttributes != null ) this.conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( scope.conditionAttributes );
        conditions = scope.conditions;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalSwitchQueryNoValueScope( this, copyMode );}
    
    private Map< String,DataEnumSet<ScopeAndFilterFlags> > conditionAttributes;

    @Override
    protected Map< String,DataEnumSet<ScopeAndFilterFlags> > _getConditionAttributes( ) {
        if( conditionAttributes == null ) {
            conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( );
            
            // Because the map is cached, a change made to it after the first call shows in every
            // later call on this instance.
            conditionAttributes.put( "conditions", new DataEnumSet< ScopeAndFilterFlags >( new ScopeAndFilterFlags[] {  } ) );}
        return conditionAttributes;}}
