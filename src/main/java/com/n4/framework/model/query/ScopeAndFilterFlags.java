package com.n4.framework.model.query;

/**
 * contains definitions of possible scope flags that define which features of the scope query can be used. There are additional properties at the scope itself like the axis based scopes that depend on
 * scope or filter flags.
 *
 */
public enum ScopeAndFilterFlags
{
    /** true if scope allows a scope or filter with no conditions defined */
    SUPPORTS_ZERO_CONDITIONS,

    /**
     * true if multiple conditions of the same type can be defined in the query part e.g. multiple path filters
     */
    SUPPORTS_MULTIPLE_CONDITIONS,

    /** true if condition ranges supported */
    SUPPORTS_RANGES,

    /**
     * true if one of the ranges in a condition supports not to have an upper or lower bound (e.g. current &gt; 0 is allowed)
     */
    SUPPORTS_OPEN_RANGES,

    /**
     * true, if one filter object can use multiple types of a condition within one filter object, false means only one type
     * of condition can be used for the same condition data source, e.g. for the condition dataSourceConditionID the filter
     * can have either conditionID or condition name (external name) within one filter entry.
     */
    USES_CONDITION_TYPE,

    /**
     * true, if one filter may have multiple instances (not ranges) of the same condition (e.g. multiple path filters)
     */
    SUPPORTS_MULTIPLE_TYPES
}
