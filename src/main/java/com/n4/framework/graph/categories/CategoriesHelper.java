/*
 * Keeps most-recently-used lists of categories in N4MostRecentlyUsedHelper, one list per
 * CategoryType. Reads and writes both go through the same key function, so a category marked used
 * under type X appears in the list fetched for X.
 */
package com.n4.framework.graph.categories;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.util.N4MostRecentlyUsedHelper;
import com.n4.framework.util.PathSelector;

/***
 * 
 * Provides most-recently-used support for categories, keyed per category type
 * 
 */
public class CategoriesHelper {

	public static Promise<DataList<AbstractCategory>, ?> getMostRecentlyUsedForAbstractFeature(CategoryType pCategoryType) {
		return N4MostRecentlyUsedHelper.getInstance().getMostRecentlyUsed(calculateCacheKeyForAbstractCategory(pCategoryType));
	}

	public static void markInstanceUsed(AbstractCategory instance) {
		N4MostRecentlyUsedHelper.getInstance().markAsUsed(calculateCacheKeyForAbstractCategory(instance.getType()), instance);
	}

	/**
	 * Null refs are ignored. The type comes from the "type" entry of the ref's display info, so
	 * the category itself does not have to be loaded.
	 */
	public static void markPDORefUsed(PDORef<? extends AbstractCategory> pPDORef) {
		if (pPDORef!=null) {
			CategoryType type = (CategoryType)PathSelector.select(pPDORef.getDisplayInfo(), "type");
			N4MostRecentlyUsedHelper.getInstance().markAsUsed(calculateCacheKeyForAbstractCategory(type), pPDORef);
		}
	}

	/**
	 * Example: type X yields the AbstractCategory class key, an underscore, then "X". A null type
	 * yields the suffix "undef", so all untyped entries share one list.
	 */
	private static String calculateCacheKeyForAbstractCategory(CategoryType pCategoryType) {
		return new StringBuilder(80).append(N4MostRecentlyUsedHelper.calculateCacheKey(AbstractCategory.class)).append('_').append(pCategoryType!=null?pCategoryType.name():"undef").toString();
	}
}
