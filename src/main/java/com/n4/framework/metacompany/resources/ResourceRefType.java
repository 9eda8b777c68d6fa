package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * Type of the resource reference
 *
 */
public enum ResourceRefType implements N4EnumObject {
    /**
     * ResourceRefLink stores one of these constants. A null value there means no type is set.
     */
    SOURCE_MATERIAL,
    PEOPLE_AND_EQUIPMENT,
    OPTION,
    FEATURE
}
