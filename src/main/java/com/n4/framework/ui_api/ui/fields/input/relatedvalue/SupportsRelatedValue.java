/*
 * Lets a field get and set its RelatedValueConfig, with any value type.
 */
package com.n4.framework.ui_api.ui.fields.input.relatedvalue;

public interface SupportsRelatedValue<FIELD> {

    RelatedValueConfig<FIELD, ?> getRelatedValueConfig();

    void setRelatedValueConfig(RelatedValueConfig<FIELD, ?> relatedValueConfig);

}
