/*
 * Defines the targetQuery scope over Animal, with two list fields, targets and targetsActive, in
 * place of conditions. Scope gets the names at construction, and _createClone copies through the
 * protected constructor. _getTargetAttributes builds, once, a set that names both lists.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnimalTargetQueryScope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 20170321201601373L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );

    public List<String> targets;
    
    /**
     * Nothing in this class checks that it lines up with targets in length or order.
     */
    public List<Boolean> targetsActive;
    
    public AnimalTargetQueryScope() {
        super( "targetQuery", "targetQuery", "n4.test.query.AnimalTargetQueryScope" );
        }
    
    protected AnimalTargetQueryScope( AnimalTargetQueryScope scope, int copyMode ) {
        super( scope, copyMode );
        if( scope.targetAttributes != null ) this.targetAttributes = new HashSet< String >( scope.targetAttributes );
        // Both lists are assigned by reference, so adding to a list through the clone also changes
        // the source's list.
        targets = scope.targets;
        targetsActive = scope.targetsActive;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalTargetQueryScope( this, copyMode );}
    
    private Set< String > targetAttributes;

    @Override
    protected Set< String > _getTargetAttributes( ) {
        if( targetAttributes == null ) {
            targetAttributes = new HashSet< String >( );
            
            // The names equal the two list fields; a HashSet keeps no order between them.
            targetAttributes.add( "targets" );
            targetAttributes.add( "targetsActive" );
            }
        return targetAttributes;}}
