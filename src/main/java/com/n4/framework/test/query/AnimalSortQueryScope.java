/*
 * Defines the sortQuery scope over Animal, with a Boolean condition and a default sort string. The
 * no-arg constructor passes the scope names and the attribute names species and aEnum to Scope.
 * _createClone runs the copy constructor, and _getConditionAttributes lazily builds a map that
 * flags the conditions field.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalSortQueryScope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 201703212016013733L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    /**
     * The copy constructor does not copy this set, so a clone gets a fresh empty one from this
     * initializer.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );
    
    public String defaultSort = "-species";

    /**
     * Boxed, so it can hold null as well as true and false.
     */
    public Boolean conditions;
    
    public AnimalSortQueryScope() {
        super( "sortQuery", "sortQuery", "n4.test.query.AnimalSortQueryScope", new String[] { "species", "aEnum" } );
        }
    
    protected AnimalSortQueryScope( AnimalSortQueryScope scope, int copyMode ) {
        super( scope, copyMode );
        defaultSort = scope.defaultSort;
        // A new HashMap keeps puts on one scope's map from reaching the other, though both still
        // share the same DataEnumSet values.
        if( scope.conditionAttributes != null ) this.conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( scope.conditionAttributes );
        conditions = scope.conditions;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalSortQueryScope( this, copyMode );}
    
    private Map< String,DataEnumSet<ScopeAndFilterFlags> > conditionAttributes;

    @Override
    protected Map< String,DataEnumSet<ScopeAndFilterFlags> > _getConditionAttributes( ) {
        if( conditionAttributes == null ) {
            conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( );
            
            // Built only on the first call. Later calls, and clones made after that call, reuse
            // this entry with SUPPORTS_ZERO_CONDITIONS set.
            conditionAttributes.put( "conditions", new DataEnumSet< ScopeAndFilterFlags >( new ScopeAndFilterFlags[] {
                ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ) );}
        return conditionAttributes;}}
