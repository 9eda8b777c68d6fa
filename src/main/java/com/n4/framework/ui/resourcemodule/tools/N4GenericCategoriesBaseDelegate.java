/*
 * Holds the state and helpers shared by the category picker delegates for one CategoryType.
 * setType maps the type to a search trait and a localized item class name. getRelevantItems uses
 * that trait to build a name-sorted browse scope. convertItemToValue turns a picked item into a
 * category reference, and createCategory creates a category through a command. Subclasses read the
 * protected fields directly. The template config and the noAddActions flag are fixed at
 * construction, while setType can be called again to replace the type, trait and label together.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.categories.CategoriesHelper;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;

public class N4GenericCategoriesBaseDelegate  {

    /**
     * noAddActions is stored before setType runs. For a type the switch does not handle, setType
     * throws, so construction fails.
     */
    protected N4GenericCategoriesBaseDelegate(CategoryType type, boolean noAddActions) {
        m_noAddActions = noAddActions;
        setType(type);
        m_templateConfig = new TemplateConfig<>(GENERIC_CATEGORY_TEMPLATE_NAME);
    }

    /**
     * Each handled case sets both the search trait and the label, so the two always describe the
     * same type. m_categoryType is assigned before the switch, and a null type makes the switch
     * throw NullPointerException.
     */
    public void setType(CategoryType type) {
        m_categoryType = type;
        switch(type) {
            case TAX:
                m_searchTrait = SearchTrait.Category_Tax;
                m_itemClassName = I18N.translate("n4.ui.sharedappcomponents.resources.tools.categoryObjectPickerDelegate.itemClassName.categoryType.tax");
                break;
            case RESOURCE_TYPE:
                m_searchTrait = SearchTrait.Category_Resource_Type;
                m_itemClassName = I18N.translate("n4.ui.sharedappcomponents.resources.tools.categoryObjectPickerDelegate.itemClassName.categoryType.resourceType");
                break;
            case BRAND:
                m_searchTrait = SearchTrait.Category_Brand;
                m_itemClassName = I18N.translate("n4.ui.sharedappcomponents.resources.tools.categoryObjectPickerDelegate.itemClassName.categoryType.brand");
                break;
            case RESOURCE_BROWSE_TYPE:
                m_searchTrait = SearchTrait.Category_Resource_Browse_Type;
                m_itemClassName = I18N.translate("n4.ui.sharedappcomponents.resources.tools.categoryObjectPickerDelegate.itemClassName.categoryType.resourceBrowseType");
                break;
            case TAG:
                m_searchTrait = SearchTrait.Category_Tag;
                m_itemClassName = I18N.translate("n4.ui.sharedappcomponents.resources.tools.categoryObjectPickerDelegate.itemClassName.categoryType.tag");
                break;
            default:
                throw new IllegalArgumentException("Not implemented yet to handle type: " + m_categoryType.getClass().getName());
        }
    }

    /**
     * Resolves only when the item maps to a PDORef whose target class is AbstractCategory or a
     * subclass of it. That reference is marked used before it is returned. Any other item yields a
     * failed promise carrying null. The method is static and reads no instance state.
     */
    protected static Promise<PDORef<? extends AbstractCategory>, ?> convertItemToValue(Object item) {
        DORef ref = N4CoreHelper.dataObjectRefFromObject(item);
        if (ref instanceof PDORef && (AbstractCategory.class).isAssignableFrom(ref.getTargetURI().getPdoClass())) {
            PDORef<?> dataObjectRef = (PDORef<?>)ref;
            CategoriesHelper.markPDORefUsed((PDORef<? extends AbstractCategory>) dataObjectRef);
            //noinspection unchecked
            return Promise.when((PDORef<? extends AbstractCategory>) dataObjectRef);
        }
        return Promise.failure(null);
    }

    /**
     * Creates a Category with the given name and the current m_categoryType, then runs its create
     * command. On success the new instance is marked used and the promise resolves with its
     * reference. Failures pass through emptyFailureHandler.
     */
    protected Promise<PDORef<? extends AbstractCategory>, ?> createCategory(String newInputValue) {
        Category category = new Category(newInputValue, m_categoryType);
        return CommandExecutor.executeCommand(category.getCreateCategoryCommand(null, null)).then(result -> {
            Category c = result.primaryResult;
            CategoriesHelper.markInstanceUsed(c);
            return (PDORef<? extends AbstractCategory>)c.getDOReference(false);
        }, Promise.<CommandResult, PDORef<? extends AbstractCategory>>emptyFailureHandler());
    }

    /**
     * Only the browse scope is filled, because the autocomplete scope argument is null. The single
     * trait limits results to the current type, and results are sorted by name.
     */
    protected BrowseScope2 getRelevantItems() {
        BrowseScope2 result = new BrowseScope2();
        SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Collections.singletonList(m_searchTrait), null, result);
        result.addSort("name");
        return result;
    }

    /**
     * Template name shared by every instance.
     */
    private static final String GENERIC_CATEGORY_TEMPLATE_NAME = "SingleLineNoImage";

    protected TemplateConfig<PDORef<? extends AbstractCategory>> m_templateConfig;
    protected CategoryType m_categoryType;
    protected String m_itemClassName;
    protected SearchTrait m_searchTrait;
    protected boolean m_noAddActions;
}
