/*
 * Abstract base between Range and NumberRange that answers strict and loose equality and forwards
 * NFON serialization. Both equality checks accept only NumberRange instances and pass a strictness
 * flag to Range's attribute comparison. NumberRange.toNFON writes the type tag before calling
 * serializeToNFON.
 */
package com.n4.framework.lang;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Generated base of a number range, providing equality checks and NFON
 * serialization.
 */
public abstract class NumberRange_gen<NUMERIC_TYPE> extends Range<NUMERIC_TYPE> implements SupportsNFON {
    private static final long serialVersionUID = 20170223154952869L;

    //region: constructor
    public NumberRange_gen() {
        super();
    }

    public NumberRange_gen(Map<String,Object> props) {
        super(props);
    }

    //endregion

    //region: strictlyEquals, looseEquals

    @Override
    public boolean strictEquals(Object objRef) {
        if (this == objRef) {
            return true;
        }

        // Only NumberRange passes, so an instance of another direct subclass of this base never
        // counts as equal here.
        if (!(objRef instanceof NumberRange)) {
            return false;
        }

        // true selects the strict comparison in Range; looseEquals passes false.
        return attributesEquals((NumberRange<?>)objRef, true);
    }

    @Override
    public boolean looseEquals(Object objRef) {
        if (this == objRef) {
            return true;
        }

        if (!(objRef instanceof NumberRange)) {
            return false;
        }

        return attributesEquals((NumberRange<?>)objRef, false);
    }

    protected boolean attributesEquals(NumberRange_gen<?> obj, boolean b) {
        return super.attributesEquals(obj, b);
    }

    //endregion

    //region: Serialization

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Writes only what Range serializes; the subclass adds the type tag first.
        super.serializeToNFON(serializer);
    }

    //endregion
}
