/*
 * Represents a persistable alert: its trigger settings (a status condition, a fixed time or a
 * relative time), a description, an expiry, handler and source object references, a payload, a
 * repeat flag, a trigger ID and a tag usage count. There are three ways to build one: the default
 * constructor applies defaults, the copy constructor backs _createClone, and the map constructor
 * takes values out of a conversion map. Each setter calls checkImmutable and then
 * checkAndSetChangedValue with an inner setter, so the base class decides whether the field is
 * written. Create, update and delete commands are built as queueable commands naming server
 * command types. NFON output writes the non-null fields and then the inherited ones.
 */
package com.n4.framework.metacompany.alerts;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.RelativeTimeTrigger;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusTrigger;
import com.n4.framework.model.common.TimeTrigger;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Alert extends PersistableDataObject implements Tagger, HasMCLocations, SupportsNFON
{
  private static final long serialVersionUID = 20181204122710906L;
  
  
  /**
   * These names are shared keys for the conversion map, change tracking, observing, command params
   * and NFON output, so each one must stay the same in all of them.
   */
  protected static final String PROPERTY_CONDITION                   = "condition";
  protected static final String PROPERTY_DESCRIPTION                 = "description";
  protected static final String PROPERTY_EXPIRY                      = "expiry";
  protected static final String PROPERTY_FIXEDTIME                   = "fixedTime";
  protected static final String PROPERTY_HANDLER                     = "handler";
  protected static final String PROPERTY_PAYLOAD                     = "payload";
  protected static final String PROPERTY_RELATIVETIME                = "relativeTime";
  protected static final String PROPERTY_REPEAT                      = "repeat";
  protected static final String PROPERTY_SOURCEOBJECT                = "sourceObject";
  protected static final String PROPERTY_TRIGGERID                   = "triggerID";
  protected static final String PROPERTY_USEDASTAGCOUNT              = "usedAsTagCount";
  
  /**
   * Only repeat has a platform default, FALSE. It is read through
   * _getPlatformDefaultAndUpdateState.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
  
  static
  {
    s_platformDefaultValues.put(PROPERTY_REPEAT, Boolean.FALSE);
  }
  
  
  @NFON_READ
  private StatusTrigger m_condition;
  
  @NFON_READ
  private String m_description;
  
  @NFON_READ
  private DateTime m_expiry;
  
  @NFON_READ
  private TimeTrigger m_fixedTime;
  
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_handler;
  
  @NFON_READ
  private Object m_payload;
  
  @NFON_READ
  private RelativeTimeTrigger m_relativeTime;
  
  @NFON_READ
  private Boolean m_repeat;
  
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_sourceObject;
  
  @NFON_READ
  private String m_triggerID;
  
  /**
   * Has no setter in this class, and serializeToNFON does not write it.
   */
  @NFON_READ
  private Long m_usedAsTagCount;
  
  
  /**
   * Shared by the no-arg constructor and the empty-map branch of the map constructor: repeat gets
   * the platform default (FALSE) and the count starts at 0.
   */
  private final void _setupPropertyDefaults()
  {
    m_repeat = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_REPEAT);
    m_usedAsTagCount = 0L;
  }
  
  
  public Alert()
  {
    _setupPropertyDefaults();
  }
  
  
  /**
   * Triggers, expiry and payload are cloned to copyDepth and pass through checkProperty. Strings,
   * Boolean, Long and the two PDORefs are assigned directly and so are shared with the source.
   */
  protected Alert(Alert source, int copyDepth)
  {
    super(source, copyDepth);
    
    m_condition = checkProperty(PROPERTY_CONDITION, (StatusTrigger) null, N4Object.cloneCopy(source.m_condition, copyDepth));
    m_description = source.m_description;
    m_expiry = checkProperty(PROPERTY_EXPIRY, (DateTime) null, (DateTime) N4Object.cloneCopy(source.m_expiry, copyDepth));
    m_fixedTime = checkProperty(PROPERTY_FIXEDTIME, (TimeTrigger) null, N4Object.cloneCopy(source.m_fixedTime, copyDepth));
    m_handler = source.m_handler;
    m_payload = checkProperty(PROPERTY_PAYLOAD, (Object) null, N4Object.cloneCopy(source.m_payload, copyDepth));
    m_relativeTime = checkProperty(PROPERTY_RELATIVETIME, (RelativeTimeTrigger) null, N4Object.cloneCopy(source.m_relativeTime, copyDepth));
    m_repeat = source.m_repeat;
    m_sourceObject = source.m_sourceObject;
    m_triggerID = source.m_triggerID;
    m_usedAsTagCount = source.m_usedAsTagCount;
  }
  
  
  @Override
  protected N4Object _createClone(int depth)
  {
    return new Alert(this, depth);
  }
  
  /**
   * An empty map means a fresh object and gets the defaults. Otherwise each known key is removed
   * as it is read, so only unconsumed keys stay in the caller's map. A value of the wrong type
   * fails its cast with ClassCastException. For example, {repeat: true, description: "x"} gives
   * repeat true, description "x", count 0 and every other field null.
   */
  public Alert(Map<String, Object> conversionMap)
  {
    super(conversionMap);
    
    if(conversionMap.isEmpty())
    {
      _setupPropertyDefaults();
    }
    else
    {
      Object conversionObject = conversionMap.remove(PROPERTY_CONDITION);
      if(conversionObject != null)
      {
        m_condition = checkProperty(PROPERTY_CONDITION, (StatusTrigger) null, (StatusTrigger) conversionObject);
      }
      
      conversionObject = conversionMap.remove(PROPERTY_DESCRIPTION);
      if(conversionObject != null)
      {
        m_description = checkProperty(PROPERTY_DESCRIPTION, (String) null, (String) conversionObject);
      }
      
      conversionObject = conversionMap.remove(PROPERTY_EXPIRY);
      if(conversionObject != null)
      {
        m_expiry = checkProperty(PROPERTY_EXPIRY, (DateTime) null, (DateTime) conversionObject);
      }
      
      conversionObject = conversionMap.remove(PROPERTY_FIXEDTIME);
      if(conversionObject != null)
      {
        m_fixedTime = checkProperty(PROPERTY_FIXEDTIME, (TimeTrigger) null, (TimeTrigger) conversionObject);
      }
      
      conversionObject = conversionMap.remove(PROPERTY_HANDLER);
      if(conversionObject != null)
      {
        m_handler = checkProperty(PROPERTY_HANDLER, (PDORef<? extends PersistableDataObject>) null, (PDORef<? extends PersistableDataObject>) conversionObject);
      }
      
      conversionObject = conversionMap.remove(PROPERTY_PAYLOAD);
      if(conversionObject != null)
      {
        m_payload = checkProperty(PROPERTY_PAYLOAD, (Object) null, conversionObject);
      }
      
      conversionObject = conversionMap.remove(PROPERTY_RELATIVETIME);
      if(conversionObject != null)
      {
        m_relativeTime = checkProperty(PROPERTY_RELATIVETIME, (RelativeTimeTrigger) null, (RelativeTimeTrigger) conversionObject);
      }
      
      conversionObject = conversionMap.remove(PROPERTY_REPEAT);
      if(conversionObject != null)
      {
        m_repeat = checkProperty(PROPERTY_REPEAT, (Boolean) null, (Boolean) conversionObject);
      }
      else
      {
        m_repeat = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_REPEAT);
      }
      
      conversionObject = conversionMap.remove(PROPERTY_SOURCEOBJECT);
      if(conversionObject != null)
      {
        m_sourceObject = checkProperty(PROPERTY_SOURCEOBJECT, (PDORef<? extends PersistableDataObject>) null, (PDORef<? extends PersistableDataObject>) conversionObject);
      }
      
      conversionObject = conversionMap.remove(PROPERTY_TRIGGERID);
      if(conversionObject != null)
      {
        m_triggerID = checkProperty(PROPERTY_TRIGGERID, (String) null, (String) conversionObject);
      }
      
      conversionObject = conversionMap.remove(PROPERTY_USEDASTAGCOUNT);
      if(conversionObject != null)
      {
        m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, (Long) null, (Long) conversionObject);
      }
      else
      {
        m_usedAsTagCount = 0L;
      }
    }
  }
  
  
  /**
   * Returns true on identity; any non-Alert is unequal. Otherwise it runs attributesEquals in
   * strict mode.
   */
  @Override
  public boolean strictEquals(Object other)
  {
    if(this == other)
    {
      return true;
    }
    if((other == null) || !(other instanceof Alert))
    {
      return false;
    }
    
    return attributesEquals((Alert) other, true);
  }
  
  
  /**
   * Compares the fields in declaration order and returns false at the first mismatch. Only when
   * all eleven match does it defer to the inherited comparison. The strict flag is passed to
   * CompareHelper for each field.
   */
  protected boolean attributesEquals(Alert other, boolean strict)
  {
    if(!CompareHelper.strictOrLooseEquals(m_condition, other.m_condition, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_expiry, other.m_expiry, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_fixedTime, other.m_fixedTime, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_handler, other.m_handler, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_payload, other.m_payload, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_relativeTime, other.m_relativeTime, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_repeat, other.m_repeat, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_sourceObject, other.m_sourceObject, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_triggerID, other.m_triggerID, strict))
    {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, other.m_usedAsTagCount, strict))
    {
      return false;
    }
    return super.attributesEquals(other, strict);
  }
  
  
  public void setCondition(StatusTrigger newCondition)
  {
    // Refuses the change on an immutable instance before any comparison or write happens.
    checkImmutable();
    // The anonymous setter is the only place that writes the field. checkAndSetChangedValue calls
    // it when it accepts the new value, so change tracking sees every assignment.
    checkAndSetChangedValue(PROPERTY_CONDITION, m_condition, newCondition, new DataTypeSetter<StatusTrigger>()
    {
      @Override
      public void set(StatusTrigger newValue)
      {
        m_condition = newValue;
      }
    });
  }
  
  
  public StatusTrigger getCondition()
  {
    return m_condition;
  }
  
  
  public void setDescription(String newDescription)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, newDescription, new DataTypeSetter<String>()
    {
      @Override
      public void set(String newValue)
      {
        m_description = newValue;
      }
    });
  }
  
  
  public String getDescription()
  {
    return m_description;
  }
  
  
  public void setExpiry(DateTime newExpiry)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_EXPIRY, m_expiry, newExpiry, new DataTypeSetter<DateTime>()
    {
      @Override
      public void set(DateTime newValue)
      {
        m_expiry = newValue;
      }
    });
  }
  
  
  public DateTime getExpiry()
  {
    return m_expiry;
  }
  
  
  public void setFixedTime(TimeTrigger newFixedTime)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_FIXEDTIME, m_fixedTime, newFixedTime, new DataTypeSetter<TimeTrigger>()
    {
      @Override
      public void set(TimeTrigger newValue)
      {
        m_fixedTime = newValue;
      }
    });
  }
  
  
  public TimeTrigger getFixedTime()
  {
    return m_fixedTime;
  }
  
  
  public void setHandler(PDORef<? extends PersistableDataObject> newHandler)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_HANDLER, m_handler, newHandler, new DataTypeSetter<PDORef<? extends PersistableDataObject>>()
    {
      @Override
      public void set(PDORef<? extends PersistableDataObject> newValue)
      {
        m_handler = newValue;
      }
    });
  }
  
  
  public PDORef<? extends PersistableDataObject> getHandler()
  {
    return m_handler;
  }
  
  
  public void setPayload(Object newPayload)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PAYLOAD, m_payload, newPayload, new DataTypeSetter<Object>()
    {
      @Override
      public void set(Object newValue)
      {
        m_payload = newValue;
      }
    });
  }
  
  
  public Object getPayload()
  {
    return m_payload;
  }
  
  
  public void setRelativeTime(RelativeTimeTrigger newRelativeTime)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RELATIVETIME, m_relativeTime, newRelativeTime, new DataTypeSetter<RelativeTimeTrigger>()
    {
      @Override
      public void set(RelativeTimeTrigger newValue)
      {
        m_relativeTime = newValue;
      }
    });
  }
  
  
  public RelativeTimeTrigger getRelativeTime()
  {
    return m_relativeTime;
  }
  
  
  public void setRepeat(Boolean newRepeat)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REPEAT, m_repeat, newRepeat, new DataTypeSetter<Boolean>()
    {
      @Override
      public void set(Boolean newValue)
      {
        m_repeat = newValue;
      }
    });
  }
  
  
  public Boolean getRepeat()
  {
    return m_repeat;
  }
  
  
  public void setSourceObject(PDORef<? extends PersistableDataObject> newSourceObject)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SOURCEOBJECT, m_sourceObject, newSourceObject, new DataTypeSetter<PDORef<? extends PersistableDataObject>>()
    {
      @Override
      public void set(PDORef<? extends PersistableDataObject> newValue)
      {
        m_sourceObject = newValue;
      }
    });
  }
  
  
  public PDORef<? extends PersistableDataObject> getSourceObject()
  {
    return m_sourceObject;
  }
  
  
  /**
   * Read-only here; the value comes only from the conversion map or a copy.
   */
  public String getTriggerID()
  {
    return m_triggerID;
  }
  
  @Override
  public Long getUsedAsTagCount()
  {
    return m_usedAsTagCount;
  }
  
  
  
  /**
   * Only the five object-valued fields (condition, expiry, fixedTime, payload, relativeTime) are
   * passed to checkForObserving. Strings, Boolean, Long and references are not, and the inherited
   * fields follow via super.
   */
  @Override
  protected void observingChanged(boolean isObserving)
  {
    checkForObserving(isObserving, PROPERTY_CONDITION, m_condition);
    checkForObserving(isObserving, PROPERTY_EXPIRY, m_expiry);
    checkForObserving(isObserving, PROPERTY_FIXEDTIME, m_fixedTime);
    checkForObserving(isObserving, PROPERTY_PAYLOAD, m_payload);
    checkForObserving(isObserving, PROPERTY_RELATIVETIME, m_relativeTime);
    super.observingChanged(isObserving);
  }
  
  
  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // The transform name must match a registered transform, since the result is cast straight to
    // DisplayInfo.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.alerts.Alert##DisplayInfo", this, true, null);
  }
  
  
  @Override
  public DisplayObject _createDisplayObject()
  {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.alerts.Alert##DisplayObject", this, true, null);
  }
  
  
  
  public QueueableCommand<com.n4.framework.metacompany.alerts.Alert, Void> getCreateAlertCommand()
  {
    Map<String, Object> params = new HashMap<String, Object>();
    // Sends an empty parameter map; the alert itself is the command's subject.
    return new QueueableCommand<com.n4.framework.metacompany.alerts.Alert, Void>(this, "n4.metacompany.alerts.commands.CreateNewAlertCommand", PersistenceOperation.CREATE, "createAlert", false, params);
  }
  
  
  /**
   * A null repeat becomes FALSE before it is used, so both the params and the apply parameter
   * always carry a Boolean. The other arguments go in as given, nulls included. For example, (c,
   * null, null, null, "d") yields params condition=c, repeat=false, fixedTime=null,
   * relativeTime=null, description="d".
   */
  public BatchableQueueableCommand<Void, Void> getUpdateCommand(StatusTrigger condition, Boolean repeat, TimeTrigger fixedTime, RelativeTimeTrigger relativeTime, String description)
  {
    if(repeat == null)
    {
      repeat = Boolean.FALSE;
    }
    Map<String, Object> params = new HashMap<String, Object>();
    params.put(PROPERTY_CONDITION, condition);
    params.put(PROPERTY_REPEAT, repeat);
    params.put(PROPERTY_FIXEDTIME, fixedTime);
    params.put(PROPERTY_RELATIVETIME, relativeTime);
    params.put(PROPERTY_DESCRIPTION, description);
    BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.alerts.commands.UpdateAlertCommand", PersistenceOperation.OTHER, "update", false, params);
    // Besides the params, the repeat value is also attached as an apply-command parameter.
    result.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, repeat)});
    return result;
  }
  
  
  public QueueableCommand<Void, Void> getRemoveCommand()
  {
    Map<String, Object> params = new HashMap<String, Object>();
    return new QueueableCommand<Void, Void>(this, "n4.metacompany.alerts.commands.DeleteAlertCommand", PersistenceOperation.DELETE, "remove", true, params);
  }
  
  /**
   * Both reference getters go through _getDOReference with AlertDORef.class. This one casts the
   * result to the generic PDORef type the override requires.
   */
  @Override
  public PDORef<com.n4.framework.metacompany.alerts.Alert> getDOReference(boolean copyDisplayInfo)
  {
    return (PDORef<com.n4.framework.metacompany.alerts.Alert>) this._getDOReference(AlertDORef.class, copyDisplayInfo);
  }
  
  
  public AlertDORef getAlertDOReference(boolean copyDisplayInfo)
  {
    return (AlertDORef) this._getDOReference(AlertDORef.class, copyDisplayInfo);
  }
  
  
  @Override
  public N4URI getTargetURI()
  {
    // Built from this object's space organization and ID, using the same "alerts_alert" name as
    // getTypeShortName.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "alerts_alert", getID());
  }
  
  
  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/alerts_alert";
  }
  
  
  
  public static Promise<Alert, ?> loadByID(String ID)
  {
    // Loads asynchronously from the current organization's alert URI; the Promise carries the
    // result.
    return PersistableDataObject._loadByID(getN4URI(), ID);
  }
  
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException
  {
    // Each field is read into a local once and written only if non-null, so null fields are left
    // out of the output rather than written as null.
    StatusTrigger condition = m_condition;
    if(condition != null)
    {
      serializerAPI.serializeValue(PROPERTY_CONDITION, condition);
    }
    String description = m_description;
    if(description != null)
    {
      serializerAPI.serializeValue(PROPERTY_DESCRIPTION, description);
    }
    DateTime expiry = m_expiry;
    if(expiry != null)
    {
      serializerAPI.serializeValue(PROPERTY_EXPIRY, expiry);
    }
    TimeTrigger fixedTime = m_fixedTime;
    if(fixedTime != null)
    {
      serializerAPI.serializeValue(PROPERTY_FIXEDTIME, fixedTime);
    }
    PDORef<? extends PersistableDataObject> handler = m_handler;
    if(handler != null)
    {
      serializerAPI.serializeValue(PROPERTY_HANDLER, handler);
    }
    Object payload = m_payload;
    if(payload != null)
    {
      serializerAPI.serializeValue(PROPERTY_PAYLOAD, payload);
    }
    RelativeTimeTrigger relativeTime = m_relativeTime;
    if(relativeTime != null)
    {
      serializerAPI.serializeValue(PROPERTY_RELATIVETIME, relativeTime);
    }
    Boolean repeat = m_repeat;
    if(repeat != null)
    {
      serializerAPI.serializeValue(PROPERTY_REPEAT, repeat);
    }
    PDORef<? extends PersistableDataObject> sourceObject = m_sourceObject;
    if(sourceObject != null)
    {
      serializerAPI.serializeValue(PROPERTY_SOURCEOBJECT, sourceObject);
    }
    String triggerID = m_triggerID;
    if(triggerID != null)
    {
      serializerAPI.serializeValue(PROPERTY_TRIGGERID, triggerID);
    }
    // Inherited fields are written after this class's own.
    super.serializeToNFON(serializerAPI);
  }
  
  
  @Override
  public void toNFON(NFONSerializerAPI serializerAPI) throws IOException
  {
    // The type tag is written before any field, ahead of the shared serializeToNFON body.
    serializerAPI.serializeValue("@type", "n4.metacompany.alerts.Alert");
    serializeToNFON(serializerAPI);
  }
  
  @Override
  protected String getTypeShortName()
  {
    return "alerts_alert";
  }
}
