/*
 * Gives the allMammals scope over Mammal, which adds no condition or target fields of its own. The
 * no-arg constructor passes its names to Scope, and _createClone returns a copy whose state comes
 * only from the base copy constructor.
 */
package com.n4.framework.test.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.test.Mammal;

import java.io.Serializable;

public class MammalAllMammalsScope extends Scope<Mammal> implements Serializable {
    
    private static final long serialVersionUID = 20170321201601489L;
    
    public final String _jtlModuleName = "com.n4.framework.test.Mammal";
    public final Class<?> appliesTo = Mammal.class;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet< ScopeAndFilterFlags >( );
    public MammalAllMammalsScope() {
        super( "allMammals", "allMammals", "n4.test.query.MammalAllMammalsScope" );
        }
    
    protected MammalAllMammalsScope( MammalAllMammalsScope scope, int copyMode ) {
        // Only the base state is copied; the public final fields get their values from their
        // initializers.
        super( scope, copyMode );}
    
    @Override
    protected Scope<Mammal> _createClone( int copyMode ) {
        return new MammalAllMammalsScope( this, copyMode );}
    }
