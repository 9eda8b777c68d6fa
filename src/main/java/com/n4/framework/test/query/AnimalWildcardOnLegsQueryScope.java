/*
 * Holds the wildcardOnLegsQuery scope over Animal, with two conditions: a Long number and a PDORef
 * to an Animal. Scope receives the names at construction. _createClone runs the copy constructor,
 * which copies both conditions and any built attribute map, and _getConditionAttributes builds on
 * first call a map that gives both conditions SUPPORTS_ZERO_CONDITIONS.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AnimalWildcardOnLegsQueryScope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 20170321201601375L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );
    
    /**
     * Boxed, so it can stay null when no number is set.
     */
    public Long conditionsNumber;
            
    public PDORef<Animal> conditionsReference;
    
    public AnimalWildcardOnLegsQueryScope() {
        super( "wildcardOnLegsQuery", "wildcardOnLegsQuery", "n4.test.query.AnimalWildcardOnLegsQueryScope" );
        }
    
    protected AnimalWildcardOnLegsQueryScope( AnimalWildcardOnLegsQueryScope scope, int copyMode ) {
        super( scope, copyMode );
        // Copied only when already built; the clone's map then holds the same two condition names.
        if( scope.conditionAttributes != null ) this.conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( scope.conditionAttributes );
        conditionsNumber = scope.conditionsNumber;
        // The PDORef is shared, not copied, between the clone and its source.
        conditionsReference = scope.conditionsReference;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalWildcardOnLegsQueryScope( this, copyMode );}
    
    private Map< String,DataEnumSet<ScopeAndFilterFlags> > conditionAttributes;

    @Override
    protected Map< String,DataEnumSet<ScopeAndFilterFlags> > _getConditionAttributes( ) {
        if( conditionAttributes == null ) {
            conditionAttributes = new HashMap< String,DataEnumSet<ScopeAndFilterFlags> >( );
            
            // Each condition gets its own DataEnumSet, so a change to one entry's flags leaves the
            // other's alone.
            conditionAttributes.put( "conditionsNumber", new DataEnumSet< ScopeAndFilterFlags >( new ScopeAndFilterFlags[] { 
                ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ) );
            conditionAttributes.put( "conditionsReference", new DataEnumSet< ScopeAndFilterFlags >( new ScopeAndFilterFlags[] { 
                ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS } ) );}
        return conditionAttributes;}}
