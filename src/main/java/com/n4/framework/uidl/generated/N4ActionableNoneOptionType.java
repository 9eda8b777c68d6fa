/*
 * UIDL type ActionableNoneOption: an N4NoneOptionType marked with the actionable trait that adds
 * only its UIDL name and reflective creation of new instances.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ActionableNoneOptionType extends N4NoneOptionType implements N4ActionableTrait
{
    //--------------------------------------------------------------------------
    //-- Resource Object --//
    //--------------------------------------------------------------------------
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Creates the runtime class through its public no-argument constructor and wraps any
            // failure in N4ResourceException.
            return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Exception err) {
            throw new N4ResourceException(err);
        }
    }
    @Override
    public String getUIDLName() {
        return "ActionableNoneOption";
    }
}
