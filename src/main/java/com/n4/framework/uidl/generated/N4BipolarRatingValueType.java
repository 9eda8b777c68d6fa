/*
 * Describes a rating value with two end icons, Negative and Positive, around a container of rating
 * elements. The container type is nested here, and the factory builds it for code 941. The end
 * icons use the shared IconBox type, and all three entries are fetched as required. The nested
 * container is itself a flow box with one Element child at its own key 13.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

// Type RatingValue, variant BipolarRatingValue
public class N4BipolarRatingValueType extends N4RatingValueType {
    public static final int KEY_Negative = 13;
    public static final int KEY_ElementContainer = 14;
    public static final int KEY_Positive = 15;

    /** {@inheritDoc} */
    @Override
    public String getUIDLName() {
        return "BipolarRatingValue";
    }

    /** {@inheritDoc} */
    @Override
    public String getKeyName(int keyID) {
        // For example, getKeyName(14) gives "ElementContainer", and any ID other than 13 to 15
        // resolves through N4RatingValueType.
        switch (keyID) {
            case 13: return "Negative";
            case 14: return "ElementContainer";
            case 15: return "Positive";
        }
        return super.getKeyName(keyID);
    }

    public N4IconBoxType get_Negative() {
        return (N4IconBoxType) getResourceObject(KEY_Negative);
    }

    public N4ElementContainerConfig get_ElementContainer() {
        // The cast requires the N4ElementContainerConfig that createResourceObject builds for code
        // 941.
        return (N4ElementContainerConfig) getResourceObject(KEY_ElementContainer);
    }

    public N4IconBoxType get_Positive() {
        return (N4IconBoxType) getResourceObject(KEY_Positive);
    }

    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createResourceObject(int fourCharCode) {
        // Only 941 is handled locally; every other code goes to N4RatingValueType's factory.
        switch (fourCharCode) {
            case 941: return new N4ElementContainerConfig();
        }
        return super.createResourceObject(fourCharCode);
    }

    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    // Type FlowBox, variant ElementContainer
    public static final class N4ElementContainerConfig extends N4FlowBoxType {
        /**
         * This key belongs to the container and is separate from the outer class's KEY_Negative,
         * which is also 13.
         */
        public static final int KEY_Element = 13;

        /** {@inheritDoc} */
        @Override
        public String getUIDLName() {
            return "ElementContainer";
        }

        /** {@inheritDoc} */
        @Override
        public String getKeyName(int keyID) {
            if (keyID == 13) {
                return "Element";
            }
            return super.getKeyName(keyID);
        }

        public N4RatingValueElementType get_Element() {
            // Must hold an N4RatingValueElementType, and there is no local factory case for it.
            return (N4RatingValueElementType) getResourceObject(KEY_Element);
        }

        /** {@inheritDoc} */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
    }

}
