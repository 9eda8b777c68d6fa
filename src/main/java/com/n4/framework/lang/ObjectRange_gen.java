package com.n4.framework.lang;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Class for implementing ranges, based on the {@link Orderable} interface.
 *
 * @param <OBJECT_TYPE> Orderable implementing type.
 */
public abstract class ObjectRange_gen<OBJECT_TYPE extends Orderable<OBJECT_TYPE>> extends
        Range<OBJECT_TYPE> implements SupportsNFON {



    /*
     * Serial version uid...
     */
    private static final long serialVersionUID = 20170223154952871L;

    /**
     * Default constructor.
     */
    public ObjectRange_gen() {

    }

    /**
     * Constructor used for value object creation from a NFON map.
     *
     * @param attributeValuesMap Map with range attributes.
     */
    public ObjectRange_gen(Map<String, Object> attributeValuesMap) {
        super(attributeValuesMap);

    }

    @Override
    public boolean strictEquals(Object object) {

        if (this == object) {
            return true;
        }
        // Only ObjectRange instances can match, so another Range subclass with the same boundaries
        // and specifier is never equal to this one.
        if ((object instanceof ObjectRange) == false) {
            return false;
        }

        // The cast holds because ObjectRange extends this class.
        return attributesEquals((ObjectRange_gen<?>) object, true);
    }

    @Override
    public boolean looseEquals(Object object) {

        if (this == object) {
            return true;
        }
        if ((object instanceof ObjectRange) == false) {
            return false;
        }

        // Same field comparison as strictEquals, but CompareHelper applies its loose rules to each
        // boundary and to the specifier.
        return attributesEquals((ObjectRange_gen<?>) object, false);
    }

    /**
     * Compares all members of this class to other using specified
     * {@link CompareHelper} strategy.
     *
     * @param other Other {@link ObjectRange_gen} instance to compare.
     * @param strictRules Specifies if strict rules or loose rules are to be used for comparison.
     * @return <code>true</code> if all members of this instance are equal to all respective ones of
     *         other instance, <code>false</code> otherwise.
     */
    protected boolean attributesEquals(ObjectRange_gen<?> other, boolean strictRules) {
        // This class adds no fields of its own, so the comparison is entirely Range_gen's.
        return super.attributesEquals(other, strictRules);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException {
        super.serializeToNFON(nfonSerializerAPI);
    }
}
