/*
 * Describes a styled box resource named TemplateComplexValueCell that holds one child object under
 * key 10, reached through get_ComplexValue and named by getKeyName. When the framework asks for
 * the object behind key 689, createResourceObject supplies the nested N4ComplexValueConfig, and
 * other keys fall through to N4StyledBoxType. The nested class adds a statusLevel state check and
 * its own UIDL name.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

public class N4TemplateComplexValueCellType
    extends N4StyledBoxType
{
    public static final int KEY_ComplexValue = 10;

    /**
     * The cast throws ClassCastException if the object under key 10 is not an
     * N4ComplexValueConfig.
     */
    public N4ComplexValueConfig get_ComplexValue() {
        return (N4ComplexValueConfig) getResourceObject( 10 );
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Instantiates the runtime class, so a subclass gets a new instance of itself. Any
            // reflection failure, such as a missing public no-argument constructor, is rethrown
            // wrapped in N4ResourceException.
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        } catch( Exception c ) {
            throw new N4ResourceException(c);
        }
    }

    @Override
    public String getKeyName( int key ) {
        switch( key ) {
            case KEY_ComplexValue: return "ComplexValue";
        }
        return super.getKeyName( key );
    }
    @Override
    protected N4ResourceObjectBase createResourceObject( int key ) {
        switch( key ) {
            // Key 689 yields a fresh N4ComplexValueConfig; every other key is left to the
            // superclass.
            case 689: return new N4ComplexValueConfig();
        }
        return super.createResourceObject( key );
    }
    @Override
    public String getUIDLName() {
        return "TemplateComplexValueCell";
    }

    public static final class N4ComplexValueConfig
        extends N4ComplexValueType
        implements N4HasStatusLevelTrait
    {

        @Override
        public void checkStates(long states) throws N4ResourceStateException {
            // 917504 >> 1 is 458752, which covers bits 16 to 18. The statusLevel check on them
            // runs before the inherited checks.
            checkRequiredState("statusLevel", states, 917504 >> 1);
            super.checkStates(states);
        }
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
            } catch( Exception c ) {
                throw new N4ResourceException(c);
            }
        }

        @Override
        public String getUIDLName() {
            return "ComplexValue";
        }
    }

}
