/*
 * Holds the home screen's user choices as an observable object: the sales channel locations, the
 * report time period, two revenue display flags and the list of active widgets. Each setter goes
 * through checkAndSetChangedValue under a property name, and observingChanged uses those same
 * names. toUserSettingsMap writes the choices into a user settings map, and fromUserSettingsMap
 * reads them back. The settings map read in is kept, so keys this class does not handle survive a
 * round trip.
 */
package n4.applications.enforePOS.app.homescreen;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;

import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLTimePeriod;

public class N4EnforePOSHomeScreenConfig extends N4Object
{
  private static final long serialVersionUID = -4846095940592798871L;

  // props
  private DataSet<DORef<? extends SalesChannel>> m_posLocations = null;
  /**
   * These defaults apply to a new config and to any key that fromUserSettingsMap leaves unset.
   */
  private SalesReportsGraphQLTimePeriod m_timePeriod = SalesReportsGraphQLTimePeriod.WEEK;
  private boolean m_showRevenueIncludingTax = true;
  private boolean m_showRevenueAfterRefunds = false;
  private DataList<String> m_activeWidgets = null;
  
  public N4EnforePOSHomeScreenConfig()
  {
  }
  
  /**
   * Used by _createClone. The location set and widget list are copied with the given clone mode,
   * but the original settings map is assigned directly, so the clone and the original share that
   * one map object.
   */
  public N4EnforePOSHomeScreenConfig(N4EnforePOSHomeScreenConfig original, int cloneMode)
  {
    super(original, cloneMode);
    m_posLocations = N4Object.cloneCopy(original.m_posLocations, cloneMode);
    m_timePeriod = original.m_timePeriod;
    m_showRevenueIncludingTax = original.m_showRevenueIncludingTax;
    m_showRevenueAfterRefunds = original.m_showRevenueAfterRefunds;
    m_activeWidgets = N4Object.cloneCopy(original.m_activeWidgets, cloneMode);
    m_originalUserSettingsMap = original.m_originalUserSettingsMap;
  }

  public DataSet<DORef<? extends SalesChannel>> getPosLocations()
  {
    return m_posLocations;
  }
  public void setPosLocations(DataSet<DORef<? extends SalesChannel>> locations)
  {
    // The name passed here must match the one used in observingChanged for change tracking to line
    // up.
    checkAndSetChangedValue("posLocations", m_posLocations, locations, theOne -> m_posLocations = theOne);
  }
  
  public SalesReportsGraphQLTimePeriod getTimePeriod()
  {
    return m_timePeriod;
  }
  public void setTimePeriod(SalesReportsGraphQLTimePeriod timePeriod)
  {
    checkAndSetChangedValue("timePeriod", m_timePeriod, timePeriod, theOne -> m_timePeriod = theOne);
  }

  public boolean getShowRevenueIncludingTax()
  {
    return m_showRevenueIncludingTax;
  }
  public void setShowRevenueIncludingTax(boolean flag)
  {
    checkAndSetChangedValue("showRevenueIncludingTax", m_showRevenueIncludingTax, flag, flag2 -> m_showRevenueIncludingTax = flag2);
  }
  
  public boolean getShowRevenueAfterRefunds()
  {
    return m_showRevenueAfterRefunds;
  }
  public void setShowRevenueAfterRefunds(boolean flag)
  {
    checkAndSetChangedValue("showRevenueAfterRefunds", m_showRevenueAfterRefunds, flag, flag2 -> m_showRevenueAfterRefunds = flag2);
  }
  
  public DataList<String> getActiveWidgets()
  {
    return m_activeWidgets;
  }
  public void setActiveWidgets(DataList<String> list)
  {
    checkAndSetChangedValue("activeWidgets", m_activeWidgets, list, theOne -> m_activeWidgets = theOne);
  }

  /**
   * Registers or unregisters each observable property under the same names the setters use.
   */
  protected void observingChanged(boolean observing)
  {
    checkForObserving(observing, "posLocations", m_posLocations);
    checkForObserving(observing, "timePeriod", m_timePeriod);
    checkForObserving(observing, "showRevenueIncludingTax", m_showRevenueIncludingTax);
    checkForObserving(observing, "showRevenueAfterRefunds", m_showRevenueAfterRefunds);
    checkForObserving(observing, "activeWidgets", m_activeWidgets);
  }
  
  @Override
  protected N4Object _createClone(int cloneMode)
  {
    N4EnforePOSHomeScreenConfig clone = new N4EnforePOSHomeScreenConfig(this, cloneMode);
    // The clone starts observing and is added as its own change listener before it is returned.
    clone.observe(true);
    clone.addChangeListener(clone);
    return clone;
  }

  /**
   * Both the single and plural location keys are written, so readers of either key format find a
   * value.
   */
  private static final String HSCONFIG_POS_LOCATION = "hscfg_pos_location";
  private static final String HSCONFIG_POS_LOCATIONS = "hscfg_pos_locations";
  private static final String HSCONFIG_TIME_PERIOD = "hscfg_time_period";
  private static final String HSCONFIG_SHOW_REVENUE_INCLUDING_TAX = "hscfg_show_revenue_including_tax";
  private static final String HSCONFIG_SHOW_REVENUE_AFTER_REFUNDS = "hscfg_show_revenue_after_refunds";
  private static final String HSCONFIG_SELECTED_WIDGETS = "hscfg_selected_widgets";
  /**
   * The settings map last read by fromUserSettingsMap, kept as a base for writing. It is null for
   * a config built with the no-argument constructor.
   */
  private DataMap<String, Object> m_originalUserSettingsMap;
  
  /**
   * Creates a DataMap containing all user settings, where m_originalUserSettingsMap is used as base (so keys not known by the app are not overwritten!)
   */
  public DataMap<String, Object> toUserSettingsMap()
  {
    DataMap<String, Object> map = new DataMap<>();
    // The old map is copied first and the known keys are then overwritten, so any unknown keys are
    // kept.
    if(m_originalUserSettingsMap != null)
    {
      map.setAll(m_originalUserSettingsMap);
    }
    // The time period is stored as its enum constant name, which fromUserSettingsMap turns back
    // into the enum with valueOf.
    map.set(HSCONFIG_TIME_PERIOD, m_timePeriod.name());
    map.set(HSCONFIG_SHOW_REVENUE_INCLUDING_TAX, m_showRevenueIncludingTax);
    map.set(HSCONFIG_SHOW_REVENUE_AFTER_REFUNDS, m_showRevenueAfterRefunds);
    // With no locations, both keys are deleted rather than left in place, so stale locations from
    // the old map are removed. With a set of, say, two refs, the plural key gets the whole set and
    // the single key gets only getFirstValue().
    if(m_posLocations != null && m_posLocations.size() > 0)
    {
      // new way
      map.set(HSCONFIG_POS_LOCATIONS, m_posLocations);
      // old way
      map.set(HSCONFIG_POS_LOCATION, m_posLocations.getFirstValue());
    }
    else
    {
      // new way
      map.delete(HSCONFIG_POS_LOCATIONS);
      // old way
      map.delete(HSCONFIG_POS_LOCATION);
    }
    // A null widget list removes the key, but an empty list is still written.
    if(m_activeWidgets != null)
    {
      map.set(HSCONFIG_SELECTED_WIDGETS, m_activeWidgets);
    }
    else
    {
      map.delete(HSCONFIG_SELECTED_WIDGETS);
    }
    return map;
  }
  
  /**
   * Creates a config from settings found in given map
   */
  public static N4EnforePOSHomeScreenConfig fromUserSettingsMap(DataMap<String, Object> userSettings)
  {
    N4EnforePOSHomeScreenConfig config = new N4EnforePOSHomeScreenConfig();
    // A null map returns a config with all defaults and no stored original map.
    if(userSettings != null)
    {
      // new way
      Object posLocations = userSettings.get(HSCONFIG_POS_LOCATIONS);
      // The plural key wins. The single key is read only when the plural key is missing or is not
      // a DataSet, and a single ref found there is wrapped in a one-element set.
      if(posLocations instanceof DataSet)
      {
        config.setPosLocations((DataSet<DORef<? extends SalesChannel>>)posLocations);
      }
      else
      {
        // old way
        Object posLocation = userSettings.get(HSCONFIG_POS_LOCATION);
        if(posLocation instanceof DORef)
        {
          DORef<? extends SalesChannel> posLocationRef = (DORef<? extends SalesChannel>)posLocation;
          DataSet<DORef<? extends SalesChannel>> newPosLocations = new DataSet<>();
          newPosLocations.add(posLocationRef);
          config.setPosLocations(newPosLocations);
        }
      }
      Object timePeriodObj = userSettings.get(HSCONFIG_TIME_PERIOD);
      // A missing or non-String value leaves the default, and a name that valueOf does not know
      // falls back to WEEK.
      if(timePeriodObj instanceof String)
      {
        try
        {
          config.setTimePeriod(SalesReportsGraphQLTimePeriod.valueOf((String)timePeriodObj));
        }
        catch(IllegalArgumentException illegalArgumentException)
        {
          // will keep default value
          config.setTimePeriod(SalesReportsGraphQLTimePeriod.WEEK);
        }
      }
      // Only an actual Boolean TRUE gives true. A missing key gives false, even though this flag's
      // field default is true.
      config.setShowRevenueIncludingTax(Boolean.TRUE.equals(userSettings.get(HSCONFIG_SHOW_REVENUE_INCLUDING_TAX)));
      config.setShowRevenueAfterRefunds(Boolean.TRUE.equals(userSettings.get(HSCONFIG_SHOW_REVENUE_AFTER_REFUNDS)));
      Object activeWidgetsArray = userSettings.get(HSCONFIG_SELECTED_WIDGETS);
      // A value that is not a DataList is ignored, and the widget list stays null.
      if(activeWidgetsArray instanceof DataList)
      {
        config.setActiveWidgets((DataList<String>)activeWidgetsArray);
      }
      // save original User settings
      config.m_originalUserSettingsMap = (DataMap<String, Object>)userSettings.cloneObject();
    }
    // The stored original map is a cloneObject copy, so later changes to the caller's map do not
    // reach it.
    return config;
  }
}
