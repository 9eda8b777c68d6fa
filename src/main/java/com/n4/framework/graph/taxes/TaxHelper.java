/*
 * Loads tax lists from a data source and keeps them in the global data cache, one list per
 * country, or one per full address for the US. Every fetched non-US tax is also cached under its
 * own ID. Callers get promises that resolve at once on a cache hit and after a fetch otherwise.
 * The class also maps a country to the platform's global tax category IDs, and for Germany picks
 * from a tax list the tax that matches a category and a transfer date.
 */
package com.n4.framework.graph.taxes;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.taxes.query.TaxAllTaxesScope;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.TaxUtility;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class TaxHelper
{
  private static String TAXES_CACHE_KEY_PREFIX = "TaxesHelperPrefixKey6602493199727141052_";

  /**
   * Resolves with the cached list for the address when there is one; otherwise it fetches, caches
   * and returns the list. The address and its country must not be null, since the key is built
   * from them first.
   */
  public static Promise<List<Tax>, Object> getAllTaxesForAddress( Address address )
  {
    final Country country = address.getCountry();
    // One list is cached per country; Country.US, for example, is stored under the prefix followed
    // by "US". US sales taxes depend on the address, so for US its parts are added to the key.
    final String cacheKey = TAXES_CACHE_KEY_PREFIX.concat(country.name()).concat(Country.US != country ? "" : "_" + address.getState() + "_" + address.getCity() + "_" + address.getPostalCode() + "_" + address.getStreet() + "_" + address.getStreetNumber());
    Object value = N4Environment.getCachedGlobalData(cacheKey);
    // A missing entry fails the instanceof test as well and falls through to a fetch.
    if( value instanceof List<?> )
    {
      @SuppressWarnings("unchecked")
      List<Tax> taxes = (List<Tax>)value;
      return Promise.success(taxes);
    }

    if (Country.US == country) {
      // US taxes come from the sales tax lookup for the full address and are cached per address,
      // never under their own IDs.
      return TaxUtility.getSalesTaxes(address).then(factor -> {
        @SuppressWarnings("unchecked")
        List<Tax> taxes = (List<Tax>)((DataList)factor.primaryResult).stream().collect(Collectors.toList());

        N4Environment.setCachedGlobalData( cacheKey, taxes );

        return taxes;

      }, Promise.emptyFailureHandler());
    } else {
      TaxAllTaxesScope taxAllTaxesScope = new TaxAllTaxesScope();
      taxAllTaxesScope.conditionsCountry = Collections.singletonList(country);
      final DataSource dataSource = taxAllTaxesScope.createDataSource();
      dataSource.observe(false);
      return dataSource.fetchAll().then(source -> {
        // The item count is narrowed to int to size the list; the loop still indexes with a long.
        int size = (int)dataSource.getNumberOfItems();
        List<Tax> taxes = new ArrayList<Tax>(size);
        for( long i=0; i<size; i++ )
        {
          final Tax tax = (Tax)dataSource.get(i);
          // Null slots are skipped, so the list may be shorter than the item count.
          if( tax == null ) continue;

          // Caching each tax under its ID lets getTaxWithObjectID and createTaxWithObjectID find
          // it later without a fetch.
          TaxHelper.addTaxToCache( tax );
          taxes.add( tax );
        }

        N4Environment.setCachedGlobalData( cacheKey, taxes );

        return taxes;
      }, Promise.emptyFailureHandler());
    }
  }

  /**
   * Builds the per-tax cache key from the class name and the ID; the ID abc gives
   * com.n4.framework.graph.taxes.Tax.abc.
   */
  private static final String getTaxCacheID( String objectID )
  {
    return Tax.class.getName()+"."+objectID;
  }

  private static final void addTaxToCache( Tax tax )
  {
    N4Environment.setCachedGlobalData( getTaxCacheID( tax.getID() ), tax );
  }

  /**
   * Reads the cache only and never fetches, so it returns null for any tax not yet cached by one
   * of the fetches in this class.
   */
  public static Tax getTaxWithObjectID( String objectID )
  {
    Object value = N4Environment.getCachedGlobalData( getTaxCacheID( objectID ) );

    return (Tax)value;
  }

  /**
   * Resolves at once from the cache when it can. Otherwise it reads the current organization file,
   * fetches every tax for the countries of its addresses, caches each of them, and resolves with
   * the one whose ID equals objectID, or fails with a null reason when none does.
   */
  public static final Promise<Tax, ?> createTaxWithObjectID( final String objectID )
  {
    Tax cachedTax = (Tax)N4Environment.getCachedGlobalData( getTaxCacheID( objectID ) );
    if( cachedTax != null )
    {
      return Promise.when(cachedTax);
    }

    return N4Environment.getCurrentOrganizationFile().then(orgFile -> {
      List<Country> countries = new ArrayList<>();
      TaxAllTaxesScope taxAllTaxesScope = new TaxAllTaxesScope();
      for (Address address : orgFile.getAddresses()) {
        Country country = address.getCountry();
        // This linear scan keeps each country once, in order of first appearance; two addresses in
        // one country give a single condition.
        for (Country existingCountry : countries) {
          if (country == existingCountry) {
            country = null;
            break;
          }
        }
        if (country != null) {
          countries.add(country);
        }
      }
      taxAllTaxesScope.conditionsCountry = countries;
      final DataSource dataSource = taxAllTaxesScope.createDataSource();
      dataSource.observe(false);

      return dataSource.fetchAll().then(source -> {
        int size = (int)dataSource.getNumberOfItems();
        Tax result = null;
        // The loop runs to the end even after a match so that every fetched tax lands in the
        // cache; with repeated IDs the last match wins.
        for( long i=0; i<size; i++ )
        {
          final Tax tax = (Tax)dataSource.get(i);
          if( tax == null ) continue;

          TaxHelper.addTaxToCache( tax );
          if (!StringHelper.equals( tax.getID(), objectID ) ) continue;
          result = tax;
        }

        if( result != null )
        {
          return result;
        }
	      return Promise.failure(null);
      }, Promise.emptyFailureHandler());
    }, Promise.emptyFailureHandler());
  }

  public static final String TAX_PDO_ID_NULL = "5e25d7ab2804fd027b4689ae";

  public static final String TAX_PDO_ID_RKSV_STANDARD = "542178611333a87b2c87ce63";
  public static final String TAX_PDO_ID_RKSV_REDUCED1 = "542178611333a87b2c87ce65";
  public static final String TAX_PDO_ID_RKSV_REDUCED2 = "542178611333a87b2c87ce64";
  public static final String TAX_PDO_ID_RKSV_ESPECIALLY = "-TODO-";

  /**
   * The AT and other standard, null and reduced IDs hold the same strings, so those getters return
   * the same ID for every country. Countries differ only in the list contents and in the reduced-2
   * and takeaway getters.
   */
  private static final String s_taxCategoryID_AT_STANDARD = "58b1978e9ffc03bb333dee03";
  private static final String s_taxCategoryID_AT_NULL = "58b1978e9ffc03bb333dee01";
  private static final String s_taxCategoryID_AT_REDUCED = "58b1978e9ffc03bb333dee00";
  private static final String s_taxCategoryID_AT_REDUCED2 = "58b1978e9ffc03bb333dee04";

  private static final String s_taxCategoryID_other_STANDARD = "58b1978e9ffc03bb333dee03";
  private static final String s_taxCategoryID_other_NULL = "58b1978e9ffc03bb333dee01";
  private static final String s_taxCategoryID_other_REDUCED = "58b1978e9ffc03bb333dee00";

  private static final String s_taxCategoryID_DE_AGRICULTURAL_PRODUCTS = "5eec846f964c8d1bca657f38";
  private static final String s_taxCategoryID_DE_FORESTRY_PRODUCTS = "5eec84bb964c8d1bca657f39";
  private static final String s_taxCategoryID_DE_REDUCED_TAKEAWAY = "58b1978e9ffc03bb333dee02";

  /**
   * This array is returned as is by getSortedPlatformTaxGlobalCategoryIDs, so callers share it and
   * must not write to it. The AT list has four entries and the other list six, including the DE
   * categories.
   */
  private static final String[] s_taxCategoryIDs_AT = { s_taxCategoryID_AT_STANDARD,
      s_taxCategoryID_AT_NULL, s_taxCategoryID_AT_REDUCED, s_taxCategoryID_AT_REDUCED2, };

  private static final String[] s_taxCategoryIDs_other = { s_taxCategoryID_other_STANDARD,
      s_taxCategoryID_other_NULL, s_taxCategoryID_other_REDUCED, s_taxCategoryID_DE_REDUCED_TAKEAWAY,
      s_taxCategoryID_DE_AGRICULTURAL_PRODUCTS, s_taxCategoryID_DE_FORESTRY_PRODUCTS,  };

  /**
   * AT gets its own list; every other country, null included, gets the other list.
   */
  public static String[] getSortedPlatformTaxGlobalCategoryIDs(Country country)
  {
    return Country.AT == country ? s_taxCategoryIDs_AT : s_taxCategoryIDs_other;
  }

  public static String getPlatformStandardTaxGlobalCategoryID(Country country)
  {
    return Country.AT == country ? s_taxCategoryID_AT_STANDARD : s_taxCategoryID_other_STANDARD;
  }

  public static String getPlatformNullTaxGlobalCategoryID(Country country)
  {
    return Country.AT == country ? s_taxCategoryID_AT_NULL : s_taxCategoryID_other_NULL;
  }

  public static String getPlatformReducedTakeAwayTaxGlobalCategoryID(Country country)
  {
    return Country.DE == country ? s_taxCategoryID_DE_REDUCED_TAKEAWAY : null;
  }
  
  public static String getPlatformReducedTaxGlobalCategoryID(Country country)
  {
    return Country.AT == country ? s_taxCategoryID_AT_REDUCED : s_taxCategoryID_other_REDUCED;
  }

  public static String getPlatformReduced2TaxGlobalCategoryID(Country country)
  {
    return Country.AT == country ? s_taxCategoryID_AT_REDUCED2 : null;
  }

  public static Tax taxCategory2TaxPDOForDE( PDORef<GlobalCategory> categoryPDOForProduct, Date productTransferDate, List<Tax> taxes )
  {
    if( categoryPDOForProduct == null ) return null;

    return taxCategory2TaxPDOForDE( categoryPDOForProduct.getID(), productTransferDate, taxes );
  }

  /**
   * Maps a category to one tariff ID, then returns the first tax in the list with that ID, or
   * null. Standard and reduced each pick between two IDs by transfer date, and the null category
   * has one ID. Any other category yields null without reading the list. Because the AT and other
   * constants are equal, the same IDs apply to the other-country categories.
   */
  public static Tax taxCategory2TaxPDOForDE( String categoryID, Date productTransferDate, List<Tax> taxes )
  {
    String tarifID = null;

    if( s_taxCategoryID_AT_STANDARD.equals( categoryID ) )
    {
      boolean todayIs4Jul2020orLater = false;
      // A null transfer date counts as before the cutoff, so the older tariff is picked.
      if( productTransferDate != null )
      {
        String dateString = productTransferDate.toISOString();
        // The comparison is on strings, which follows date order for zero-padded year-month-day
        // text. A string on the cutoff day with a time suffix shares the prefix, is longer, and so
        // still counts as on or after the cutoff.
        if( dateString.compareTo( "2020-07-01" ) >= 0) // assuming ISO8601 format as yyyy-MM-dd!
        {
          todayIs4Jul2020orLater = true;
        }
      }

      if( todayIs4Jul2020orLater )
      {
        tarifID = "5eec87f5964c8d1bca657f3c";
      }
      else
      {
        tarifID = "5208b1670364ff8933e272c3";
      }
    }
    else if( s_taxCategoryID_AT_NULL.equals( categoryID ) )
    {
      tarifID = "5a85b80e710a9625280cf900";
    }
    else if( s_taxCategoryID_AT_REDUCED.equals( categoryID ) )
    {
      boolean todayIs4Jul2020orLater = false;
      if( productTransferDate != null )
      {
        String dateString = productTransferDate.toISOString();
        if( dateString.compareTo( "2020-07-01" ) >= 0) // assuming ISO8601 format as yyyy-MM-dd!
        {
          todayIs4Jul2020orLater = true;
        }
      }

      if( todayIs4Jul2020orLater )
      {
        tarifID = "5eec87d2964c8d1bca657f3b";
      }
      else
      {
        tarifID = "5208b1670364ff8933e272c2";
      }
    }

    if( tarifID != null )
    {
      // The list must be non-null and free of null entries whenever a tariff ID was found, or this
      // throws NullPointerException.
      for( Tax tax : taxes )
      {
        if( tarifID.equals( tax.getID() ) ) return tax;
      }
    }

    return null;
  }
}
