/*
 * Offers a caller-chosen set of icon names as options for a flat, index-based picker. The
 * constructor turns each name into an option whose label comes from N4IconHelper and whose value
 * is the name itself, keeping the iterable's order. Lookups then work on that fixed list by
 * position, or by a linear scan for a matching value.
 */
package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class N4IconPickerDataSource implements IndexBasedFlatInputDataSource<String>
{
   //this list contains the constants of all the icons which are relevant for POS
   public static final List<String> RELEVANT_ICONS = Arrays.asList(
         "all",
         "favorites",
         "topsshirts",
         "dresses",
         "pants",
         "sweatshirts",
         "skirts",
         "shoes",
         "highheels",
         "bags",
         "fruit",
         "fruits",
         "vegetables",
         "bakedgoods",
         "cheese",
         "bulkfood",
         "makeup",
         "facial",
         "manicure",
         "pedicure",
         "massage",
         "cosmeticproducts",
         "starters",
         "maincourses",
         "desserts",
         "supper",
         "burger",
         "salads",
         "sauces",
         "sides",
         "sushimaki",
         "sushinigiri",
         "sushigunkan",
         "alcoholicdrinks",
         "softdrinks",
         "spirituousbeverages",
         "wineaccessories",
         "winebottle",
         "wineglass",
         "beerbottled",
         "beerdraft",
         "longdrinks",
         "homemadelemonade",
         "homemadeshakes",
         "homemadesmoothie",
         "drinks",
         "pastries",
         "coffeebeans",
         "coffee",
         "merchandise",
         "accessories",
         "courses",
         "drycleaning",
         "wetcleaning",
         "alterations",
         "repairs",
         "cleaningproducts",
         "phone",
         "office",
         "computer",
         "parcel",
         "postalletter",
         "worldwide",
         "hairpermanentwave",
         "haircolor",
         "haircolorshade",
         "hairdrylaysmooth",
         "haircut",
         "cosmetics",
         "models",
         "haircare",
         "hairstyling",
         "hairwashdrylay",
         "hairwashcutdry",
         "hairwashdry",
         "hairwashcut",
         "hairextensionslaces",
         "beard",
         "hairdry",
         "hairmachinecut",
         "women",
         "men",
         "kids",
         "hairproducts"
   );

   /**
    * Insertion order fixes each option's index, and 64 is only the starting capacity, so more
    * icons simply grow the list.
    */
   private ArrayList<InputOption<String>> m_inputOptions = new ArrayList<InputOption<String>>(64);

   /**
    * Duplicate names are kept as separate options, but value lookups will only ever find the first
    * of them.
    */
   public N4IconPickerDataSource(Iterable<String> accessibleIcons)
   {
      for(String iconName : accessibleIcons)
         m_inputOptions.add(new InputOption<String>(N4IconHelper.getLocalizedLabel(iconName), iconName, iconName));
   }

   @Override
   public InputOption<String> getNearestOptionLessThanOrEqualTo(String textValue)
   {
      // An unknown value gives -1 here and falls back to the first option, not a neighbouring one;
      // with no options at all, getOptionFor(0) throws IndexOutOfBoundsException.
      final int i = getIndexForValue(textValue);

      return (i >= 0 ? getOptionFor(i) : getOptionFor(0));
   }

   @Override
   public int getNumberOfOptions()
   {
      return m_inputOptions.size();
   }

   @Override
   public InputOption<String> getOptionFor(int listIndex)
   {
      // Indices run from 0 to getNumberOfOptions() minus 1; anything outside that range throws
      // from ArrayList.get.
      return m_inputOptions.get(listIndex);
   }

   @Override
   public int getIndexForValue(String value)
   {
      int index = 0;
      // For icons built from the names "all", "coffee" and "coffee", the value "coffee" returns 1,
      // because the scan stops at the first match.
      for(InputOption<String> inputOption : m_inputOptions)
      {
         if(StringHelper.equals(value, inputOption.value))
            return index;

         index++;
      }

      return -1;
   }
}
