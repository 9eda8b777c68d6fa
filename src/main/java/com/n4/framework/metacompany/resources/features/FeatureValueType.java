/*
 * Lists five kinds of feature value: generic, size, color, quantity and material.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.lang.N4EnumObject;

public enum FeatureValueType
    implements N4EnumObject
{

    GENERIC, SIZE, COLOR, QUANTITY, MATERIAL;

    private FeatureValueType()
    {
        return;
    }
}
