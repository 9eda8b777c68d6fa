package com.n4.framework.graph.categories;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.query.GlobalCategoryAllGlobalCategoriesScope;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static class to manage type->GlobalCategory lookup cache
 *
 */
public class GlobalCategoryCache
{
   // To allow concatenation of category type and PDO ID into a String
   private static final String DELIM = " ";

   /**
    * The known PDO ID of the VIP category
    */
   private static final String VIP_CATEGORY_PDO_ID = "58dba80fc9451a8472fb3700";

   /**
    * Map of PDORef objects, keyed by combination of category type and ID; allows incremental loading
    */
   private static final Map<String, PDORef<GlobalCategory>> s_categoryCache = new HashMap<>();

   /**
    * Key for the VIP category, for quick access
    */
   private static final String VIP_CATEGORY_KEY = CategoryType.CUSTOMER_SUPPLIER.name()+DELIM+VIP_CATEGORY_PDO_ID;


   /**
    * Ensures that all GlobalCategories whose type is one of the given types will be available in the cache
    *
    * @param types List of categories to prepare, if required {@link CategoryType} values
    * @return A promise to indicate completion without a return value
    */
   public static Promise<Void, ?> ensureCategories(final List<CategoryType> types)
   {
      // The check and the fetch below are not atomic. Two callers may fetch the same type, which
      // is harmless because equal keys overwrite instead of duplicating.
      final List<CategoryType> missingTypes = new ArrayList<>();
      synchronized (s_categoryCache)
      {
         types.forEach(t -> {
            // The delimiter in the prefix stops one type name matching a longer one. With types
            // "A" and "AB", the key "AB x" does not start with "A ".
            final String prefix = t.name()+DELIM;
            boolean isLoaded = false;
            for(final String key: s_categoryCache.keySet())
            {
               if(key.startsWith(prefix))
               {
                  isLoaded = true;
                  break;
               }
            }
            // A type that has no categories leaves no key, so every call fetches it again.
            if(!isLoaded)
               missingTypes.add(t);
         });
      }

      if(missingTypes.isEmpty())
         return Promise.when(null);

      final GlobalCategoryAllGlobalCategoriesScope scope = new GlobalCategoryAllGlobalCategoriesScope();
      scope.type = missingTypes;
      scope.setNameFilter("");
      // Runs outside the lock. Only the result handling below takes it again.
      return scope.createDataSource().fetchAll().then(
         (source) -> {
            synchronized (s_categoryCache)
            {
               final long numItems = source.getNumberOfItems();
               for(long i = 0; i < numItems; i++)
               {
                  final GlobalCategory category = source.get(i);
                  // Null items in the result are skipped.
                  if(category != null)
                  {
                     final StringBuilder sb = new StringBuilder(30);
                     // The key is the type name, a space and the ID, for example "A 123", the same
                     // format the prefix checks use.
                     sb.append(category.getType().name()).append(DELIM).append(category.getID());
                     s_categoryCache.put(sb.toString(), category.getDOReference(false));
                  }
               }
            }
            return null;
         },
         Promise.emptyFailureHandler());
   }

   /**
    * Returns all categories of the given type from the cache
    *
    * @param type The category type to search for
    * @return A list of global category references; can return an empty list if either no categories of that type are
    *          in the cache, or {@link #ensureCategories(List)} was not called before
    */
   public static List<PDORef<GlobalCategory>> getCategories(final CategoryType type)
   {
      // Matches are copied into a new list. The order follows HashMap iteration and is
      // unspecified.
      List<PDORef<GlobalCategory>> result = null;
      synchronized (s_categoryCache)
      {
         final String prefix = type.name()+DELIM;
         for (final Map.Entry<String, PDORef<GlobalCategory>> e : s_categoryCache.entrySet())
         {
            if (e.getKey().startsWith(prefix))
            {
               if (result == null)
                  result = new ArrayList<>();
               result.add(e.getValue());
            }
         }
      }
      // With no matches this is the immutable empty list, so callers must not add to it.
      return result == null ? Collections.emptyList() : result;
   }

   /**
    * Return the Very Important People category for quicker access; need to have been loaded via {@link #ensureCategories(List)}
    * previously
    *
    * @return The reference to the global category that denotes a VIP, if available
    */
   public static PDORef<GlobalCategory> getVIPCategory()
   {
      synchronized (s_categoryCache)
      {
         // Returns null until ensureCategories has loaded the CUSTOMER_SUPPLIER type.
         return s_categoryCache.get(VIP_CATEGORY_KEY);
      }
   }

   /**
    * Check if the given list of categories has the "VIP" category included in it
    *
    * This method is implemented as a fast path check based on the PDO ID and the GlobalCategoryDisplayInfo class.
    *
    * @param categories The list of categories to search
    * @return `true` if the list has the "VIP" category in it, `false` otherwise
    */
   public static boolean hasVIPCategory(final DataList<PDORef<? extends AbstractCategory>> categories)
   {
      // Does not read the cache or take its lock. An empty list returns false.
      for(int i = 0, s = categories.size(); i < s; i++)
      {
          final PDORef<? extends AbstractCategory> ref = categories.get(i);
          // The ID alone is not enough. The reference must also carry GlobalCategoryDisplayInfo,
          // and a null display info never matches.
          if((ref.getTargetURI().getPdoID().equals(VIP_CATEGORY_PDO_ID)) && ref.getDisplayInfo() instanceof GlobalCategoryDisplayInfo)
             return true;
      }

      return false;
   }

}
