/*
 * Feature-usage collection grouped by the base reference, rendered with the plain feature-usage
 * template. It keeps the default feature-template filter from the base class.
 */
package com.n4.framework.ui.resourcemodule.features.management;

import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.Collection;

class N4ResourceFeatureUsageByResourceContent extends N4AbstractFeatureUsageContent {
    /**
     * One shared template configuration serves every item and use case.
     */
    private static final TemplateConfig<SearchResultObject> s_templateConfig = new TemplateConfig<>("SearchResultFeatureUsage");

    N4ResourceFeatureUsageByResourceContent(ActionBase actionBase, Collection<ResourceTypeType> resourceTypeTypes) {
        super(actionBase, resourceTypeTypes);
    }

    @Override
    protected GroupByConfiguration getGroupByConfiguration() {
        // Groups results under their base reference groups, so each group's label comes from that
        // object's name.
        return new GroupByConfiguration("BaseReferenceGroups");
    }

    @Override
    public TemplateConfig<SearchResultObject> getTemplateConfigForItem(CollectionContent<SearchResultObject> collectionContent, SearchResultObject searchResultObject, CollectionTemplateUseCase collectionTemplateUseCase) {
        return s_templateConfig;
    }
}
