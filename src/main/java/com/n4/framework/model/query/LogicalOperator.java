package com.n4.framework.model.query;

import com.n4.framework.lang.N4EnumObject;

/**
 * The enum defines the possible values for representing a logical operator for the query parts. It will be used for the semantics of one layer within a complex query, e.g. a query with multiple path
 * filters.
 *
 */
public enum LogicalOperator implements N4EnumObject
{
    /** if a single filter evaluates to be true an overall result becomes true */
    OR,

    /** all filter have to evaluate to true to reach an overall result of true */
    AND;
}
