package com.n4.framework.metacompany.common;

/**
 * A tagger is an entity which can be associated to tag another entity. It is useful for KPIs for tags.
 */
public interface Tagger
{
    /**
     * The number of times the entity is used as a tag. Useful for KPIs for tags.
     *
     * @return counts of use as a tag.
     */
    Long getUsedAsTagCount();

}
