package com.n4.framework.ui_api.ui;

/**
 * Value Object for ObjectEnumeration Config.
 */
public class ObjectEnumerationConfig {

    /**
     * Both fields start null; CollectionValueDisplayDelegate's default config fills both.
     */
    public ObjectEnumerationStyle style;
    public ObjectEnumerationStrength strength;
}
