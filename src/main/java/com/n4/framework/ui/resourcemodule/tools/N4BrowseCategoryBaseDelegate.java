package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.categories.CategoriesHelper;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchableCategory;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;

/**
 * Base delegate with common methods across all delegates that work with browse categories (AbstractCategory).
 *
 */
public class N4BrowseCategoryBaseDelegate {
	
	/**
	 * Both subclasses use this as the label of the relevant items list.
	 */
	protected String m_relevantListLabel = I18N.translate("n4.ui.sharedappcomponents.resources.tools.brwoseCategoryObjectPickerDelegate.salesCategories");

    /**
     * Protected constructor.
     */
    protected N4BrowseCategoryBaseDelegate() {
    }

    /**
     * Gets the results out of an item in the delegate (which is a DOReference from the PDO)
     * and converts it into a category reference.
     * @param __item item received in the delegate
     * @return Promise with the result
     */
    protected static Promise<PDORef<? extends AbstractCategory>, ?> convertItemToValue(Object __item) {
    	// Retrieve the DOReference and cast it to be the right PDOReference
        DORef dataObjectReference = N4CoreHelper.dataObjectRefFromObject(__item);
        // Only a persistable reference whose target class is AbstractCategory or one of its
        // subclasses is accepted.
        if (dataObjectReference instanceof PDORef && AbstractCategory.class.isAssignableFrom(dataObjectReference.getTargetURI().getPdoClass())) {
        	@SuppressWarnings("unchecked")
			PDORef<AbstractCategory> result = (PDORef<AbstractCategory>)dataObjectReference;
        	// An accepted category is marked as used before it is returned.
        	CategoriesHelper.markPDORefUsed(result);
            return Promise.when(result);
        }
        else {
        	// Any other item fails the promise with a null error. A null reference also lands
        	// here, because instanceof is false for null.
        	return Promise.failure(null);
        }
    }

    /**
     * Creates a category with a given name and type.
     * @param __name name for category
     * @param __type type of category
     * @return Promise with the result
     */
    protected Promise<PDORef<? extends AbstractCategory>, ?> createCategory(String __name, CategoryType __type) {
    	// create a command to create the category
        Category category = new Category(__name, __type);
        // The create command is built with both arguments null, and the new category comes back as
        // the command's primary result.
        return CommandExecutor.executeCommand(category.getCreateCategoryCommand(null, null)).then(__commandResult -> {
            Category cat = __commandResult.primaryResult;
            
            // mark it as used
            CategoriesHelper.markInstanceUsed(cat);

            // Resolves with a reference to the new category rather than the instance itself.
            return cat.getDOReference(false);
        }, Promise.emptyFailureHandler());
    }

    /**
     * Retrieves the items that will be used in searches or as relevant items.
     * @return BrowseScope with relevant data for categories
     */
    protected BrowseScope2 getRelevantItems() {
        // Lists only active, non-global categories of the resource browse type, sorted by name.
        BrowseScope2 scope = new BrowseScope2();
        scope.targets = Collections.singletonList(new SearchableCategory().
        		matchIsActive(Boolean.TRUE).
        		matchType(CategoryType.RESOURCE_BROWSE_TYPE).
        		matchIsGlobal(Boolean.FALSE).
        		createBrowseTarget());
        scope.addSort("name");

        return scope;
    }
}
