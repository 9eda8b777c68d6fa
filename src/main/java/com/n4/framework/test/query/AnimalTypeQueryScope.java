/*
 * Sets up the typeQuery scope over Animal, whose one field, type, is an AuthPermission. It
 * overrides neither attribute method, so it registers no condition or target map. Cloning runs
 * from _createClone through the copy constructor, which copies the type reference after the base
 * copy.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.common.auth.AuthPermission;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Animal;

import java.io.Serializable;

public class AnimalTypeQueryScope extends Scope<Animal> implements Serializable {
    
    private static final long serialVersionUID = 201703212016013713L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Animal";
    public final Class<?> appliesTo = Animal.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );

    /**
     * Null until assigned; clones share the same AuthPermission object.
     */
    public AuthPermission type;
    
    public AnimalTypeQueryScope() {
        super( "typeQuery", "typeQuery", "n4.test.query.AnimalTypeQueryScope" );
        }
    
    protected AnimalTypeQueryScope( AnimalTypeQueryScope scope, int copyMode ) {
        super( scope, copyMode );
        type = scope.type;}
    
    @Override
    protected Scope<Animal> _createClone( int copyMode ) {
        return new AnimalTypeQueryScope( this, copyMode );}}
