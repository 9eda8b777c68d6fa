/*
 * Maps category names to display names and icon names through a flat lookup table, and builds a
 * cash register's tab set from those names. findCategoryIndex turns a name into the start offset
 * of a table record, and getLocalizedString and getIconName then read fields at that offset. Both
 * builders put a favorites grid tab first, then one grid tab per category, then a list tab for all
 * resources last, skipping either fixed tab only if its record cannot be found.
 */
package n4.applications.enforePOS.register.controller.editor.wizard;

import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCustomGridTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabDisplayMode;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class N4CategoryMapping {

	/**
	 * Offsets of the four fields inside one MAPPINGS record, added to a record start returned by
	 * findCategoryIndex.
	 */
	private static final int INDEX_CATEGORY_NAME = 0;
	private static final int INDEX_KEY_NAME = 1;
	private static final int INDEX_DISPLAY_NAME = 2;
	private static final int INDEX_ICON_NAME = 3;

	/**
	 * Record length, so records start at 0, 4, 8 and so on; every row of MAPPINGS has exactly four
	 * entries, so dividing its length by this gives the record count.
	 */
	private static final int INDEX_ADD = 4;




	// Entries of INDEX_ADD values: category name (null means: use the key name), key name, display name, icon name
	private static final String [] MAPPINGS = {

		null, "favorites", "Favorites", "favorites",
		null, "all", "All", "resource",
		
		// Clothing Categories
		null, "topsshirts", "Top/Shirts", "topsshirts",
		null, "dresses", "Dresses", "dresses",
		null, "pants", "Pants", "pants",
		null, "sweatshirts", "Sweatshirts", "sweatshirts",
		null, "skirts", "Skirts", "skirts",
		null, "shoes", "Shoes", "shoes",
		null, "bags", "Bags", "bags",
		
		// Grocery Categories
		null, "fruits", "Fruits", "fruits",
		"fruit", "fruits", "Fruits", "fruits",
		null, "vegetables", "Vegetables", "vegetables",
		null, "bakedgoods", "Baked Goods", "bakedgoods",
		null, "cheese", "Cheese", "cheese",
		null, "bulkfood", "Bulkfood", "bulkfood",

		// Beauty Categories
		null, "haircut", "Hair Cut", "haircut",
		null, "makeup", "Makeup", "makeup",
		null, "facial", "Facial", "facial",
		null, "manicure", "Manicure", "manicure",
		null, "pedicure", "Pedicure", "pedicure",
		null, "massage", "Massage", "massage",
		null, "cosmeticproducts", "Products", "cosmeticproducts",

		// Cleaning Categories
		null, "drycleaning", "Dry Cleaning", "drycleaning",
		null, "wetcleaning", "Wet Cleaning", "wetcleaning",
		null, "alterations", "Alterations", "alterations",
		null, "repairs", "Repairs", "repairs",
		null, "cleaningproducts", "Products", "cleaningproducts",

		// Restaurant Categories
		null, "starters", "Starters", "starters",
		null, "maincourses", "Main Courses", "maincourses",
		null, "desserts", "Desserts", "desserts",
		null, "alcoholicdrinks", "Alcoholic Drinks", "alcoholicdrinks",

		// Coffee Categories
		null, "coffee", "Coffee", "coffee",
		null, "beverages", "Beverages", "coffee",
		"beverage", "beverages", "Beverages", "coffee",
		null, "coffeebeans", "Coffee Beans", "coffeebeans",
		null, "pastries", "Pastries", "pastries",
		null, "sweets", "Sweets", "pastries",
		
		// Merchandise Categories
		null, "merchandise", "Merchandise", "merchandise",
		null, "accessories", "Accessories", "accessories",

		null, "courses", "Courses", "courses",
		
		null, "office", "Office", "office",
		null, "phones", "Phones", "phone",
		null, "computer", "Computer", "computer",

	};

	/**
	 * Strips spaces, lowercases, then returns the start of the first record whose category name,
	 * or key name where that is null, matches; -1 if none does. For example "Baked Goods" becomes
	 * "bakedgoods", which is the thirteenth record, so 48 is returned, and "Fruit" matches the
	 * alias record whose key is "fruits".
	 */
	public static final int findCategoryIndex(String category) {

		String key = StringHelper.removeAll(category, ' ');
			   key = key.toLowerCase();

		for (int i = 0; i < MAPPINGS.length; i += INDEX_ADD) {
			String prefix = MAPPINGS[i + INDEX_CATEGORY_NAME];
			if (prefix == null) {
				prefix = MAPPINGS[i + INDEX_KEY_NAME];
			}
			if (StringHelper.equals(prefix, key))
				return i;
		}
		return -1;

	}

	/**
	 * The index must be a record start from findCategoryIndex, not -1.
	 */
	public static final String getLocalizedString(int index) {
		return MAPPINGS[index + INDEX_DISPLAY_NAME];
	}

	public static final String getIconName(int index) {
		return MAPPINGS[index + INDEX_ICON_NAME];
	}
	
	/**
	 * Names not in the table are skipped, the rest keep their input order, and a name given twice
	 * yields two tabs.
	 */
	public static DataSet <? extends CashRegisterAbstractTab> createTabsFromCategories(String[] categoryNames) {

		DataSet <CashRegisterAbstractTab> list = new DataSet <CashRegisterAbstractTab>();

		int cat = findCategoryIndex("favorites");

		// add at least a favorites page
		if (cat >= 0) {
			CashRegisterCustomGridTab tab = new CashRegisterCustomGridTab();
			tab.setName(getLocalizedString(cat));
			tab.setIconOrImage(getIconName(cat));
			list.add(tab);
		}

		if (categoryNames != null) {

			for (String categoryName : categoryNames) {

				cat = findCategoryIndex(categoryName);
				if (cat >= 0) {
					CashRegisterQuantityBasedResourcesTab tab = new CashRegisterQuantityBasedResourcesTab();
					tab.setName(getLocalizedString(cat));
					tab.setIconOrImage(getIconName(cat));
					tab.setDisplayMode(CashRegisterTabDisplayMode.GRID);
					list.add(tab);
				}

			}

		}

		// add a page listing all resources
		cat = findCategoryIndex("all");
		if (cat >= 0) {
			CashRegisterQuantityBasedResourcesTab tab = new CashRegisterQuantityBasedResourcesTab();
			tab.setName(getLocalizedString(cat));
			tab.setIconOrImage(getIconName(cat));
			tab.setDisplayMode(CashRegisterTabDisplayMode.LIST);
			list.add(tab);
		}
		
		return list;

	}


	/**
	 * Unlike the array version, categories missing from the table are kept: the tab shows the
	 * category's own name with the questionmark icon. Every tab is also tied to its category so it
	 * browses that category's resources.
	 */
	public static DataSet <? extends CashRegisterAbstractTab> createTabsFromCategories(List <Category> categories) {

		DataSet <CashRegisterAbstractTab> list = new DataSet <CashRegisterAbstractTab>();

		int cat = findCategoryIndex("favorites");

		// add at least a favorites page
		if (cat >= 0) {
			CashRegisterCustomGridTab tab = new CashRegisterCustomGridTab();
			tab.setName(getLocalizedString(cat));
			tab.setIconOrImage(getIconName(cat));
			list.add(tab);
		}

		if (categories != null) {

			ArrayList <CashRegisterQuantityBasedResourcesTab> alist = new ArrayList <CashRegisterQuantityBasedResourcesTab> ();

			for (Category category : categories) {

				String categoryName = category.getName();

				cat = findCategoryIndex(categoryName);
				CashRegisterQuantityBasedResourcesTab tab = new CashRegisterQuantityBasedResourcesTab();
				if (cat >= 0) {
					tab.setName(getLocalizedString(cat));
					tab.setIconOrImage(getIconName(cat));
				}
				else {
					tab.setName(categoryName);
					tab.setIconOrImage("questionmark");
				}
				
				tab.setDisplayMode(CashRegisterTabDisplayMode.GRID);
				// addUnique keeps the reference from being added twice to this tab's browse
				// category.
				tab.getBrowseCategory().addUnique(category.getDOReference(true));

				alist.add(tab);

			}

			int num = MAPPINGS.length / INDEX_ADD;
			int size = alist.size();
			int base = 0;
			
			// An empty category list adds no category tabs, leaving only favorites and all.
			if (size > 0) {

				// sort the tabs in the order of the mapping table, based on their icon names
				for (int i = 0; i < num; i++) {
					String iconName = MAPPINGS[i * INDEX_ADD + INDEX_ICON_NAME];
					for (int j = base; j < size; j++) {
						CashRegisterQuantityBasedResourcesTab tab = alist.get(j);
						if (StringHelper.equals(iconName, tab.getIconOrImage())) {
							if (j != base) {
								alist.remove(j);
								alist.add( (j < base) ? base - 1 : base, tab);
							}
							base++;
							break;
						}
					}
				}

				for (CashRegisterQuantityBasedResourcesTab tab : alist) {
					list.add(tab);
				}
				
			}

		}

		// add a page listing all resources
		cat = findCategoryIndex("all");
		if (cat >= 0) {
			CashRegisterQuantityBasedResourcesTab tab = new CashRegisterQuantityBasedResourcesTab();
			tab.setName(getLocalizedString(cat));
			tab.setIconOrImage(getIconName(cat));
			tab.setDisplayMode(CashRegisterTabDisplayMode.LIST);
			list.add(tab);
		}
		
		return list;

	}

}
