/*
 * Models one entry of a smart list: a string-or-reference value with an optional date, a
 * crossed-out flag with its date, an attached display object, and creation and update metadata.
 * The no-argument, value and map constructors set isCrossedOut from the platform default when no
 * value is supplied, and the copy constructor behind _createClone takes it from the source.
 * Setters exist only for crossOutDate, displayObject, isCrossedOut, value and valueDate. Each
 * calls checkImmutable before handing the change to checkAndSetChangedValue. Equality, observation
 * and NFON output each handle this class's fields first and then defer to IdentifiableDataObject.
 */
package com.n4.framework.metacompany.smartlists;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SmartListElement
  extends IdentifiableDataObject
  implements SupportsNFON
{
  protected static final String PROPERTY_CREATED = "created";
  protected static final String PROPERTY_CREATEDBY = "createdBy";
  protected static final String PROPERTY_CROSSOUTDATE = "crossOutDate";
  protected static final String PROPERTY_DISPLAYOBJECT = "displayObject";
  protected static final String PROPERTY_ISCROSSEDOUT = "isCrossedOut";
  protected static final String PROPERTY_LASTMODIFIEDBY = "lastModifiedBy";
  protected static final String PROPERTY_UPDATED = "updated";
  protected static final String PROPERTY_VALUE = "value";
  protected static final String PROPERTY_VALUEDATE = "valueDate";

  private static final long serialVersionUID = 201810251108502363L;
  /**
   * Keyed by the PROPERTY_ constants. isCrossedOut is the only property given an entry here,
   * Boolean.FALSE.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  static
  {
    s_platformDefaultValues.put( PROPERTY_ISCROSSEDOUT, Boolean.FALSE );
  }

  @NFON_READ
  private DateTime m_created;
  @NFON_READ
  private PDORef<User> m_createdBy;
  @NFON_READ
  private DateTime m_crossOutDate;
  @NFON_READ
  private SimpleDataObject m_displayObject;
  @NFON_READ
  private Boolean m_isCrossedOut;
  @NFON_READ
  private PDORef<User> m_lastModifiedBy;
  @NFON_READ
  private DateTime m_updated;
  @NFON_READ
  private StringOrRef m_value;
  @NFON_READ
  private DateTime m_valueDate;

  /**
   * Called by the no-argument and value constructors, and by the map constructor when super(map)
   * leaves the map empty. It sets only isCrossedOut, so every other field starts null.
   */
  private final void _setupPropertyDefaults(  )
  {
    // ISCROSSEDOUT
    m_isCrossedOut = (Boolean)_getPlatformDefaultAndUpdateState( SmartListElement.PROPERTY_ISCROSSEDOUT );
  }

  public SmartListElement(  )
  {
    super(  );
    this._setupPropertyDefaults(  );
  }

  public SmartListElement( StringOrRef value )
  {
    super(  );
    this._setupPropertyDefaults(  );
    if( value != null )
    {
      // A null argument skips this and leaves m_value null. Otherwise the current field, still
      // null at this point, is passed as the old value.
      m_value = checkProperty( SmartListElement.PROPERTY_VALUE, this.m_value, value );
    }
  }

  /**
   * Six fields are deep-copied through cloneCopy with the given options and then passed through
   * checkProperty. createdBy, lastModifiedBy and isCrossedOut are assigned directly, so the copy
   * shares those references with the source.
   */
  protected SmartListElement( SmartListElement source, int options )
  {
    super( (IdentifiableDataObject)source, options );
      m_created = checkProperty( SmartListElement.PROPERTY_CREATED, null, N4Object.cloneCopy( source.m_created, options ) );
      m_createdBy = source.m_createdBy;
      m_crossOutDate = checkProperty( SmartListElement.PROPERTY_CROSSOUTDATE, null, N4Object.cloneCopy( source.m_crossOutDate, options ) );
      m_displayObject = checkProperty( SmartListElement.PROPERTY_DISPLAYOBJECT, null, N4Object.cloneCopy( source.m_displayObject, options ) );
      m_isCrossedOut = source.m_isCrossedOut;
      m_lastModifiedBy = source.m_lastModifiedBy;
      m_updated = checkProperty( SmartListElement.PROPERTY_UPDATED, null, N4Object.cloneCopy( source.m_updated, options ) );
      m_value = checkProperty( SmartListElement.PROPERTY_VALUE, null, N4Object.cloneCopy( source.m_value, options ) );
      m_valueDate = checkProperty( SmartListElement.PROPERTY_VALUEDATE, null, N4Object.cloneCopy( source.m_valueDate, options ) );
  }

  /**
   * Hands the options unchanged to the copy constructor, which decides per field what is copied.
   */
  protected N4Object _createClone( int options )
  {
    return new SmartListElement( this, options );
  }

  public SmartListElement( Map<String, Object> map )
  {
    super( map );
    // The check follows super(map), so a map that held only base-class keys also falls back to
    // defaults.
    if( map.isEmpty() )
    {
      _setupPropertyDefaults(  );
      return;
    }
    {
      // Each key is removed as it is read, leaving only entries this class does not handle. A
      // value of the wrong type throws ClassCastException at the cast.
      Object value = map.remove( "created" );
      if( value != null )
      {
        m_created = checkProperty( SmartListElement.PROPERTY_CREATED, null, (DateTime)value );
      }
    }
    {
      Object value = map.remove( "createdBy" );
      if( value != null )
      {
        m_createdBy = checkProperty( SmartListElement.PROPERTY_CREATEDBY, null, (PDORef<User>)value );
      }
    }
    {
      Object value = map.remove( "crossOutDate" );
      if( value != null )
      {
        m_crossOutDate = checkProperty( SmartListElement.PROPERTY_CROSSOUTDATE, null, (DateTime)value );
      }
    }
    {
      Object value = map.remove( "displayObject" );
      if( value != null )
      {
        m_displayObject = checkProperty( SmartListElement.PROPERTY_DISPLAYOBJECT, null, (SimpleDataObject)value );
      }
    }
    {
      Object value = map.remove( "isCrossedOut" );
      if( value != null )
      {
        m_isCrossedOut = checkProperty( SmartListElement.PROPERTY_ISCROSSEDOUT, null, (Boolean)value );
      }
      else
      {
        // isCrossedOut is the only property with a fallback on this path. When its key is absent
        // it gets the platform default, while any other missing key leaves its field null.
        m_isCrossedOut = (Boolean)_getPlatformDefaultAndUpdateState( SmartListElement.PROPERTY_ISCROSSEDOUT );
      }
    }
    {
      Object value = map.remove( "lastModifiedBy" );
      if( value != null )
      {
        m_lastModifiedBy = checkProperty( SmartListElement.PROPERTY_LASTMODIFIEDBY, null, (PDORef<User>)value );
      }
    }
    {
      Object value = map.remove( "updated" );
      if( value != null )
      {
        m_updated = checkProperty( SmartListElement.PROPERTY_UPDATED, null, (DateTime)value );
      }
    }
    {
      Object value = map.remove( "value" );
      if( value != null )
      {
        m_value = checkProperty( SmartListElement.PROPERTY_VALUE, null, (StringOrRef)value );
      }
    }
    {
      Object value = map.remove( "valueDate" );
      if( value != null )
      {
        m_valueDate = checkProperty( SmartListElement.PROPERTY_VALUEDATE, null, (DateTime)value );
      }
    }
  }

  /**
   * Returns true on identity and false for null or a non-SmartListElement; instanceof also admits
   * subclasses. Otherwise every attribute is compared with strict set to true.
   */
  public boolean strictEquals( Object value )
  {
    if( this == value )
    {
      return true;
    }
    if( value == null || !(value instanceof SmartListElement) )
    {
      return false;
    }

    return attributesEquals( (SmartListElement)value, true );
  }

  protected boolean attributesEquals( SmartListElement other, boolean strict )
  {
    // Fields are checked in declaration order and the first mismatch returns false, so
    // super.attributesEquals runs only when all nine match.
    if( !CompareHelper.strictOrLooseEquals( m_created, other.m_created, strict ) ) { return false; }
    if( !CompareHelper.strictOrLooseEquals( m_createdBy, other.m_createdBy, strict ) ) { return false; }
    if( !CompareHelper.strictOrLooseEquals( m_crossOutDate, other.m_crossOutDate, strict ) ) { return false; }
    if( !CompareHelper.strictOrLooseEquals( m_displayObject, other.m_displayObject, strict ) ) { return false; }
    if( !CompareHelper.strictOrLooseEquals( m_isCrossedOut, other.m_isCrossedOut, strict ) ) { return false; }
    if( !CompareHelper.strictOrLooseEquals( m_lastModifiedBy, other.m_lastModifiedBy, strict ) ) { return false; }
    if( !CompareHelper.strictOrLooseEquals( m_updated, other.m_updated, strict ) ) { return false; }
    if( !CompareHelper.strictOrLooseEquals( m_value, other.m_value, strict ) ) { return false; }
    if( !CompareHelper.strictOrLooseEquals( m_valueDate, other.m_valueDate, strict ) ) { return false; }

    return super.attributesEquals( other, strict );
  }

  /**
   * created, createdBy, lastModifiedBy and updated have getters only; in this class they are
   * assigned only by the map and copy constructors.
   */
  public DateTime getCreated(  )
  {
    return m_created;
  }

  public PDORef<User> getCreatedBy(  )
  {
    return m_createdBy;
  }

  public void setCrossOutDate( DateTime value )
  {
    // The check runs before checkAndSetChangedValue receives the old value, the new value and the
    // lambda that stores it.
    checkImmutable(  );

    /* Set value */
    checkAndSetChangedValue( SmartListElement.PROPERTY_CROSSOUTDATE, m_crossOutDate, value,
      newValue -> m_crossOutDate = newValue );
  }
  public DateTime getCrossOutDate(  )
  {
    return m_crossOutDate;
  }
  public void setDisplayObject( SimpleDataObject value )
  {
    checkImmutable(  );

    /* Set value */
    checkAndSetChangedValue( SmartListElement.PROPERTY_DISPLAYOBJECT, m_displayObject, value,
      newValue -> m_displayObject = newValue );
  }
  public SimpleDataObject getDisplayObject(  )
  {
    return m_displayObject;
  }
  public void setIsCrossedOut( Boolean value )
  {
    checkImmutable(  );

    /* Set value */
    checkAndSetChangedValue( SmartListElement.PROPERTY_ISCROSSEDOUT, m_isCrossedOut, value,
      newValue -> m_isCrossedOut = newValue );
  }
  public Boolean getIsCrossedOut(  )
  {
    return m_isCrossedOut;
  }
  public PDORef<User> getLastModifiedBy(  )
  {
    return m_lastModifiedBy;
  }

  public DateTime getUpdated(  )
  {
    return m_updated;
  }

  /**
   * After construction, the lambda passed here is the only place in this class that writes
   * m_value.
   */
  public void setValue( StringOrRef value )
  {
    checkImmutable(  );

    /* Set value */
    checkAndSetChangedValue( SmartListElement.PROPERTY_VALUE, m_value, value,
      newValue -> m_value = newValue );
  }
  public StringOrRef getValue(  )
  {
    return m_value;
  }
  public void setValueDate( DateTime value )
  {
    checkImmutable(  );

    /* Set value */
    checkAndSetChangedValue( SmartListElement.PROPERTY_VALUEDATE, m_valueDate, value,
      newValue -> m_valueDate = newValue );
  }
  public DateTime getValueDate(  )
  {
    return m_valueDate;
  }
  /**
   * Only the six fields that the copy constructor passes through cloneCopy are handed to
   * checkForObserving. The two User references and the Boolean flag are not.
   */
  protected void observingChanged( boolean isObserving )
  {
    checkForObserving( isObserving, "created", m_created );
    checkForObserving( isObserving, "crossOutDate", m_crossOutDate );
    checkForObserving( isObserving, "displayObject", m_displayObject );
    checkForObserving( isObserving, "updated", m_updated );
    checkForObserving( isObserving, "value", m_value );
    checkForObserving( isObserving, "valueDate", m_valueDate );
    super.observingChanged( isObserving );
  }
  /**
   * Both reference methods ask _getDOReference for a SmartListElementDORef. This one returns it
   * under the general IDORef type, and the next one casts it to the concrete class.
   */
  public IDORef<? extends PersistableDataObject,SmartListElement> getDOReference( boolean reduced )
  {
    return _getDOReference( SmartListElementDORef.class, reduced );
  }
  public SmartListElementDORef getSmartListElementDOReference( boolean reduced )
  {
    return (SmartListElementDORef) _getDOReference( SmartListElementDORef.class, reduced );
  }

  @Override
  protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializer )
    throws IOException
  {
    // Only non-null fields are written, in alphabetical key order, and the base-class fields
    // follow.
    if( m_created != null )
    {
      serializer.serializeValue( "created", m_created );
    }
    if( m_createdBy != null )
    {
      serializer.serializeValue( "createdBy", m_createdBy );
    }
    if( m_crossOutDate != null )
    {
      serializer.serializeValue( "crossOutDate", m_crossOutDate );
    }
    if( m_displayObject != null )
    {
      serializer.serializeValue( "displayObject", m_displayObject );
    }
    if( m_isCrossedOut != null )
    {
      serializer.serializeValue( "isCrossedOut", m_isCrossedOut );
    }
    if( m_lastModifiedBy != null )
    {
      serializer.serializeValue( "lastModifiedBy", m_lastModifiedBy );
    }
    if( m_updated != null )
    {
      serializer.serializeValue( "updated", m_updated );
    }
    if( m_value != null )
    {
      serializer.serializeValue( "value", m_value );
    }
    if( m_valueDate != null )
    {
      serializer.serializeValue( "valueDate", m_valueDate );
    }

    super.serializeToNFON( serializer );
  }

  @Override
  public void toNFON( SupportsNFON.NFONSerializerAPI serializer )
    throws IOException
  {
    // The tag precedes every field, so a reader meets the type before the properties.
    serializer.serializeValue( "@type", "n4.metacompany.smartlists.SmartListElement" );
    serializeToNFON( serializer );
  }
  /**
   * Returns a fixed short name, whatever the object's state.
   */
  protected String getTypeShortName(  )
  {
    return "smartlists_element";
  }
}
