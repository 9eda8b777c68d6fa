/*
 * Feature-usage collection grouped by the related reference, rendered with the sales-item
 * feature-usage template. Its first filter selects sales items instead of feature templates,
 * limited to the given resource types.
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

class N4ResourceFeatureUsageByFeatureContent extends N4AbstractFeatureUsageContent {
    /**
     * One shared template configuration serves every item and use case.
     */
    private static final TemplateConfig<SearchResultObject> s_templateConfig = new TemplateConfig<>("SearchResultSalesItemFeatureUsage");

    N4ResourceFeatureUsageByFeatureContent(ActionBase actionBase, Collection<ResourceTypeType> resourceTypeTypes) {
        super(actionBase, resourceTypeTypes);
    }

    @Override
    boolean filterBySalesItems() {
        // Switches the first toolbar filter, in both layouts, from feature templates to sales
        // items.
        return true;
    }

    @Override
    protected GroupByConfiguration getGroupByConfiguration() {
        // Groups results by the related reference field.
        return new GroupByConfiguration("relatedReference");
    }

    @Override
    public TemplateConfig<SearchResultObject> getTemplateConfigForItem(CollectionContent<SearchResultObject> collectionContent, SearchResultObject searchResultObject, CollectionTemplateUseCase collectionTemplateUseCase) {
        return s_templateConfig;
    }
}
