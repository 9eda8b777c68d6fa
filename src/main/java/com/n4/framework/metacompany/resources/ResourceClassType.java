/*
 * Enumerates the five kinds a resource class can be, as an N4EnumObject.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum ResourceClassType implements N4EnumObject
    {
    RESOURCE, VARIANT_ROOT, VARIANT, OPTION, OPTION_TEMPLATE
    }
