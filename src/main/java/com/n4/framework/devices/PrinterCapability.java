/*
 * Describes one printer capability: its name, display name, UI type, how a value is chosen, an
 * optional predefined kind, the current value, an optional numeric range and a list of options.
 * Fields are set through constructors or guarded setters, except the options, which live in one
 * final list that is changed in place. Equality checks all nine fields before the inherited ones.
 * NFON output writes a type tag, each non-null field, the options list always, and then the
 * superclass fields.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * <pre>
 *
 * A Capability of a Printer (Samples: Color, Duplex)
 *
 * </pre>
 */
public class PrinterCapability
    extends SimpleDataObject
    implements SupportsNFON
{
  protected final static String PROPERTY_UITYPE = "UIType";
  protected final static String PROPERTY_CHOICETYPE = "choiceType";
  protected final static String PROPERTY_DISPLAYNAME = "displayName";
  protected final static String PROPERTY_MAXVALUE = "maxValue";
  protected final static String PROPERTY_MINVALUE = "minValue";
  protected final static String PROPERTY_NAME = "name";
  protected final static String PROPERTY_OPTIONS = "options";
  protected final static String PROPERTY_PREDEFINEDTYPE = "predefinedType";
  protected final static String PROPERTY_VALUE = "value";

  private static final long serialVersionUID = 20170622175522764L;

  @NFON_READ
  private String m_UIType;

  @NFON_READ
  private PrinterCapabilityChoiceType m_choiceType;

  @NFON_READ
  private String m_displayName;

  /**
   * Boxed Long, so null means no bound was set, and a null bound is left out of NFON output.
   */
  @NFON_READ
  private Long m_maxValue;

  @NFON_READ
  private Long m_minValue;

  @NFON_READ
  private String m_name;

  /**
   * Final, so each constructor path must assign it exactly once; the list is created with this
   * object passed to its constructor.
   */
  @NFON_READ
  private final ContentDataList<PrinterCapabilityOption> m_options;

  @NFON_READ
  private PrinterCapabilityType m_predefinedType;

  @NFON_READ
  private String m_value;

  /**
   * Starts with an empty options list and every other field null.
   */
  public PrinterCapability()
  {
    super();
    _setupPropertyDefaults();

    m_options = new ContentDataList<>( this );
  }

  /**
   * Each argument that is null leaves its field null; the options list starts empty.
   */
  public PrinterCapability( PrinterCapabilityChoiceType choiceType, String name, String value )
  {
    super();
    _setupPropertyDefaults();

    m_options = new ContentDataList<>( this );
    if (choiceType!=null)
      m_choiceType = checkProperty( PROPERTY_CHOICETYPE, m_choiceType, choiceType );
    if (name!=null)
      m_name = checkProperty( PROPERTY_NAME, m_name, name );
    if (value!=null)
      m_value = checkProperty( PROPERTY_VALUE, m_value, value );
  }

  protected PrinterCapability( final PrinterCapability original, final int maxDepth )
  {
    super( original, maxDepth );
    m_UIType = original.m_UIType;
    m_choiceType = original.m_choiceType;
    m_displayName = original.m_displayName;
    m_maxValue = original.m_maxValue;
    m_minValue = original.m_minValue;
    m_name = original.m_name;
    // Only options is copied through cloneCopy with maxDepth; the remaining fields are Strings,
    // Longs and enum constants, which are immutable and are shared by reference.
    m_options = checkProperty( PROPERTY_OPTIONS, null, cloneCopy( original.m_options, maxDepth ) );
    m_predefinedType = original.m_predefinedType;
    m_value = original.m_value;
  }

  @Override
  protected N4Object _createClone( final int maxDepth )
  {
    return new PrinterCapability( this, maxDepth );
  }

  public PrinterCapability( Map<String, Object> parameters )
  {
    super( parameters );
    // The empty-map path has to build the options list too, because m_options is final and
    // returning without assigning it would not compile.
    if ( parameters.isEmpty() )
    {
      // fast path

      _setupPropertyDefaults();

      m_options = new ContentDataList<>( this );

      return;
    }

    // Each key is removed from the map after it is read. Values must already have the exact field
    // type: an Integer 5 under maxValue fails the Long cast with ClassCastException instead of
    // being widened.
    final Object initValue_UIType = parameters.remove( PROPERTY_UITYPE );
    if ( initValue_UIType != null )
    {
      m_UIType = checkProperty( PROPERTY_UITYPE, null, ( String )initValue_UIType );
    }


    final Object initValue_choiceType = parameters.remove( PROPERTY_CHOICETYPE );
    if ( initValue_choiceType != null )
    {
      m_choiceType = checkProperty( PROPERTY_CHOICETYPE, null, ( PrinterCapabilityChoiceType )initValue_choiceType );
    }


    final Object initValue_displayName = parameters.remove( PROPERTY_DISPLAYNAME );
    if ( initValue_displayName != null )
    {
      m_displayName = checkProperty( PROPERTY_DISPLAYNAME, null, ( String )initValue_displayName );
    }


    final Object initValue_maxValue = parameters.remove( PROPERTY_MAXVALUE );
    if ( initValue_maxValue != null )
    {
      m_maxValue = checkProperty( PROPERTY_MAXVALUE, null, ( Long )initValue_maxValue );
    }


    final Object initValue_minValue = parameters.remove( PROPERTY_MINVALUE );
    if ( initValue_minValue != null )
    {
      m_minValue = checkProperty( PROPERTY_MINVALUE, null, ( Long )initValue_minValue );
    }


    final Object initValue_name = parameters.remove( PROPERTY_NAME );
    if ( initValue_name != null )
    {
      m_name = checkProperty( PROPERTY_NAME, null, ( String )initValue_name );
    }


    // A supplied list is accepted as a DataList, but the result of checkProperty is cast to
    // ContentDataList, so any other DataList implementation fails here with ClassCastException.
    // Without the key, a new empty list is created with this object.
    final Object initValue_options = parameters.remove( PROPERTY_OPTIONS );
    if ( initValue_options != null )
    {
      m_options = ( ContentDataList<PrinterCapabilityOption> )checkProperty( PROPERTY_OPTIONS, null, ( DataList<PrinterCapabilityOption> )initValue_options );
    }
    else
    {
      m_options = new ContentDataList<>( this );
    }

    final Object initValue_predefinedType = parameters.remove( PROPERTY_PREDEFINEDTYPE );
    if ( initValue_predefinedType != null )
    {
      m_predefinedType = checkProperty( PROPERTY_PREDEFINEDTYPE, null, ( PrinterCapabilityType )initValue_predefinedType );
    }


    final Object initValue_value = parameters.remove( PROPERTY_VALUE );
    if ( initValue_value != null )
    {
      m_value = checkProperty( PROPERTY_VALUE, null, ( String )initValue_value );
    }

  }

  /**
   * strictEquals and looseEquals differ only in the flag passed to attributesEquals; an instance
   * of a subclass passes the instanceof test and is compared by these fields.
   */
  @Override
  public boolean strictEquals( Object o )
  {
    if ( this==o ) return true;
    if ( o==null || !(o instanceof PrinterCapability) ) return false;
    return attributesEquals( ( PrinterCapability )o, true );
  }

  @Override
  public boolean looseEquals( Object o )
  {
    if ( this==o ) return true;
    if ( o==null || !(o instanceof PrinterCapability) ) return false;
    return attributesEquals( ( PrinterCapability )o, false );
  }

  /**
   * Fields are compared in declaration order and the first difference returns false; options is
   * compared as a whole list through CompareHelper.
   */
  protected boolean attributesEquals( PrinterCapability oo, boolean strict )
  {
    if ( !CompareHelper.strictOrLooseEquals( m_UIType, oo.m_UIType, strict ) ) return false;
    if ( !CompareHelper.strictOrLooseEquals( m_choiceType, oo.m_choiceType, strict ) ) return false;
    if ( !CompareHelper.strictOrLooseEquals( m_displayName, oo.m_displayName, strict ) ) return false;
    if ( !CompareHelper.strictOrLooseEquals( m_maxValue, oo.m_maxValue, strict ) ) return false;
    if ( !CompareHelper.strictOrLooseEquals( m_minValue, oo.m_minValue, strict ) ) return false;
    if ( !CompareHelper.strictOrLooseEquals( m_name, oo.m_name, strict ) ) return false;
    if ( !CompareHelper.strictOrLooseEquals( m_options, oo.m_options, strict ) ) return false;
    if ( !CompareHelper.strictOrLooseEquals( m_predefinedType, oo.m_predefinedType, strict ) ) return false;
    if ( !CompareHelper.strictOrLooseEquals( m_value, oo.m_value, strict ) ) return false;

    return super.attributesEquals( oo, strict );
  }


  /**
   * checkImmutable runs before anything changes. checkAndSetChangedValue gets the property name,
   * the old and new value and a lambda that writes the field, so the field is assigned only when
   * that helper calls it.
   */
  public void setUIType( String UIType )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_UITYPE, m_UIType, UIType, (v)->m_UIType = v);
  }

  public String getUIType()
  {
    return m_UIType;
  }


  public void setChoiceType( PrinterCapabilityChoiceType choiceType )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_CHOICETYPE, m_choiceType, choiceType, (v)->m_choiceType = v);
  }

  public PrinterCapabilityChoiceType getChoiceType()
  {
    return m_choiceType;
  }


  public void setDisplayName( String displayName )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_DISPLAYNAME, m_displayName, displayName, (v)->m_displayName = v);
  }

  public String getDisplayName()
  {
    return m_displayName;
  }


  /**
   * maxValue and minValue are set independently; neither setter reads the other field.
   */
  public void setMaxValue( Long maxValue )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_MAXVALUE, m_maxValue, maxValue, (v)->m_maxValue = v);
  }

  public Long getMaxValue()
  {
    return m_maxValue;
  }


  public void setMinValue( Long minValue )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_MINVALUE, m_minValue, minValue, (v)->m_minValue = v);
  }

  public Long getMinValue()
  {
    return m_minValue;
  }


  public void setName( String name )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_NAME, m_name, name, (v)->m_name = v);
  }

  public String getName()
  {
    return m_name;
  }


  /**
   * Returns the live list, not a copy; there is no setter, so options are added or removed through
   * this list.
   */
  public DataList<PrinterCapabilityOption> getOptions()
  {
    return m_options;
  }


  public void setPredefinedType( PrinterCapabilityType predefinedType )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_PREDEFINEDTYPE, m_predefinedType, predefinedType, (v)->m_predefinedType = v);
  }

  public PrinterCapabilityType getPredefinedType()
  {
    return m_predefinedType;
  }


  public void setValue( String value )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_VALUE, m_value, value, (v)->m_value = v);
  }

  public String getValue()
  {
    return m_value;
  }

  @Override
  protected void observingChanged( boolean isObserving )
  {
    // Passes the options list to checkForObserving before the superclass handles its own
    // properties.
    checkForObserving( isObserving, PROPERTY_OPTIONS, m_options );
    super.observingChanged( isObserving );
  }

  @Override
  protected void serializeToNFON( NFONSerializerAPI serializerApi )
      throws IOException
  {
    if ( m_UIType!=null )
    {
      serializerApi.serializeValue( PROPERTY_UITYPE, m_UIType );
    }
    if ( m_choiceType!=null )
    {
      serializerApi.serializeValue( PROPERTY_CHOICETYPE, m_choiceType );
    }
    if ( m_displayName!=null )
    {
      serializerApi.serializeValue( PROPERTY_DISPLAYNAME, m_displayName );
    }
    if ( m_maxValue!=null )
    {
      serializerApi.serializeValue( PROPERTY_MAXVALUE, m_maxValue );
    }
    if ( m_minValue!=null )
    {
      serializerApi.serializeValue( PROPERTY_MINVALUE, m_minValue );
    }
    if ( m_name!=null )
    {
      serializerApi.serializeValue( PROPERTY_NAME, m_name );
    }

    // Options is written unconditionally, so an empty list still appears in the output, unlike the
    // null-checked fields around it.
    serializerApi.serializeValue( PROPERTY_OPTIONS, m_options );


    if ( m_predefinedType!=null )
    {
      serializerApi.serializeValue( PROPERTY_PREDEFINEDTYPE, m_predefinedType );
    }
    if ( m_value!=null )
    {
      serializerApi.serializeValue( PROPERTY_VALUE, m_value );
    }

    super.serializeToNFON( serializerApi );
  }

  @Override
  public void toNFON( NFONSerializerAPI serializerApi )
      throws IOException
  {
    serializerApi.serializeValue( "@type", "n4.devices.PrinterCapability" );
    serializeToNFON( serializerApi );
  }

  /**
   * Called at the start of the no-argument, field and empty-map constructors; an instance built
   * from a non-empty map skips it.
   */
  private final void _setupPropertyDefaults()
  {
  }
}
