/*
 * Finds a named category of a given type. It looks first in a per-type list held in the
 * environment's global cache, then runs a category query limited to that type and name, and
 * finally runs a create command. Each category found by the query or newly created is appended to
 * the cached list and marked used through the graph-layer helper, so later calls for the same name
 * return at the cache step.
 */
package com.n4.framework.metacompany.categories;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public class CategoriesHelper
{
    /**
     * Retrieves an existing category instance or creates a new one if it doesn't yet exist, using a cache.
     * Using this helper ensures a category is only ever created once.
     *
     * @param name     category name.
     * @param category category type.
     * @return a promise resolving to the category instance.
     */
    public static Promise<Category, ?> getOrCreateCachedCategory(final String name, final CategoryType category)
    {
        // The cache key is the enum constant's name, so every category name of one type shares a
        // single list.
        final String key = category.name();
        List<Category> instances = (List<Category>) N4Environment.getCachedGlobalData(key);
        if (instances != null) {
            // The scan runs over a copy, so appends to the shared list while the scan is running
            // do not affect it.
            List<Category> snapshot = new ArrayList<>(instances);
            for (int i = 0, size = snapshot.size(); i < size; i++) {
                Category instance = snapshot.get(i);
                if (name.equals(instance.getName())) {
                    com.n4.framework.graph.categories.CategoriesHelper.markInstanceUsed(instance);
                    return Promise.when(instance);
                }
            }
        } else {
            // On a miss for the type, the empty list is stored at once, so later appends land in
            // the cached list.
            instances = new ArrayList<>();
            N4Environment.setCachedGlobalData(key, instances);
        }

        final List<Category> instancesCache = instances;
        Function<Category, Category> assignInstance = new Function<Category, Category>()
        {
            @Override
            public Category apply(Category instance)
            {
                instancesCache.add(instance);
                com.n4.framework.graph.categories.CategoriesHelper.markInstanceUsed(instance);
                return instance;
            }
        };

        CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
        scope.type = Collections.singletonList(category);
        scope.setNameFilter(name);

        // Only the first ten query results are requested, and the loop still compares each loaded
        // item's name exactly before accepting it.
        return scope.
                createDataSource().
                fetchRange(0L, 10L).
                then(result -> {
                    DataSource<Category> dataSource = result.source;
                    long count = dataSource.getNumberOfItems();
                    for (long i = 0; i < count; i++) {
                        Category instance = dataSource.get(i);
                        if (instance != null && name.equals(instance.getName())) {
                            return assignInstance.apply(instance);
                        }
                    }
                    // When no exact match is loaded, a new category is created, and the command's
                    // primary result is cached and returned.
                    return CommandExecutor.executeCommand(new Category(name, category).getCreateCategoryCommand(null, null)).
                            then(r -> assignInstance.apply(r.primaryResult), Promise.emptyFailureHandler());
                }, Promise.emptyFailureHandler());
    }
}
