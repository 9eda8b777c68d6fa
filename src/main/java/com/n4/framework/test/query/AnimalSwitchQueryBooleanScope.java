/*
 * Holds the switchQueryBoolean scope over Animal, with one String condition field,
 * conditionsIsActive. Construction passes the scope names to Scope, and cloning runs through
 * _createClone and the copy constructor. _getConditionAttributes lazily builds and caches a
 * one-entry map keyed by that field's name.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalSwitchQueryBooleanScope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 20170321201601367L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );
    
    /**
     * Starts null and is copied to clones as is.
     */
    public String conditionsIsActive;
    
    public AnimalSwitchQueryBooleanScope() {
        super( "switchQueryBoolean", "switchQueryBoolean", "n4.test.query.AnimalSwitchQueryBooleanScope" );
        }
    
    protected AnimalSwitchQueryBooleanScope( AnimalSwitchQueryBooleanScope scope, int copyMode ) {
        super( scope, copyMode );
        // A copied map keeps the clone's later changes apart from the source's. Until the source
        // asks for its map, the field stays null and nothing is copied.
        if( scope.conditionAttributes != null ) this.conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( scope.conditionAttributes );
        conditionsIsActive = scope.conditionsIsActive;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalSwitchQueryBooleanScope( this, copyMode );}
    
    private Map< String,DataEnumSet<ScopeAndFilterFlags> > conditionAttributes;

    @Override
    protected Map< String,DataEnumSet<ScopeAndFilterFlags> > _getConditionAttributes( ) {
        if( conditionAttributes == null ) {
            conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( );
            
            // The key is the field name conditionsIsActive, and the empty array leaves its flag
            // set with no flags.
            conditionAttributes.put( "conditionsIsActive", new DataEnumSet< ScopeAndFilterFlags >( new ScopeAndFilterFlags[] {  } ) );}
        return conditionAttributes;}}
