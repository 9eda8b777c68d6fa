/*
 * Query scope named "allAlerts" over Alert objects, optionally narrowed by a
 * conditionsSourceObject reference. Cloning goes through _createClone into the copy constructor,
 * and the condition attribute map is built lazily on first request.
 */
package com.n4.framework.metacompany.alerts.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.alerts.Alert;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AlertAllAlertsScope
  extends Scope<Alert>
  implements Serializable
{
  private static final long serialVersionUID = 20170321201553835L;
  public final Class<?> appliesTo = Alert.class;
  public PDORef<? extends PersistableDataObject> conditionsSourceObject;
  /**
   * _conditionFlags starts empty for every instance and is not carried over by the copy
   * constructor.
   */
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet();
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  public final String _jtlModuleName = "com.n4.framework.metacompany.alerts.Alert";
  
  public AlertAllAlertsScope()
  {
    super("allAlerts", "allAlerts", "n4.metacompany.alerts.query.AlertAllAlertsScope");
  }
  
  protected AlertAllAlertsScope(AlertAllAlertsScope source, int cloneType)
  {
    super(source, cloneType);
    // The copy gets its own HashMap, so adding keys to it leaves the source alone, but the
    // DataEnumSet values and the conditionsSourceObject reference are shared with the source.
    if (source.conditionAttributes != null)
    {
      this.conditionAttributes = new HashMap(source.conditionAttributes);
    }
    this.conditionsSourceObject = source.conditionsSourceObject;
  }
  
  protected Scope<Alert> _createClone(int cloneType)
  {
    return new AlertAllAlertsScope(this, cloneType);
  }
  
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    // The default map marks conditionsSourceObject with SUPPORTS_ZERO_CONDITIONS; once built,
    // later calls return that same map.
    if (this.conditionAttributes == null)
    {
      this.conditionAttributes = new HashMap();
      this.conditionAttributes.put("conditionsSourceObject", new DataEnumSet(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
    }
    return this.conditionAttributes;
  }
}
