package com.n4.framework.rules;

import com.n4.framework.lang.N4EnumObject;

/**
 * RuleStatusType contains all items that can be used in the status property
 * in order to indicate the development status of the rule.
 */
public enum RuleStatusType implements N4EnumObject {

    /**
     * Indicates that the rule has been created and it is not released yet.
     */
    DRAFT,

    /**
     * Indicates that the rule has been released and it is in use.
     */
    ACTIVE,

    /**
     * Indicates that the rule has been archived and it is no longer in use.
     */
    ARCHIVED

}
