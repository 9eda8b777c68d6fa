/*
 * Models a printer device as a Device subclass that adds a PrinterInfo value. Instances come from
 * the no-argument, field, map or cloning constructor. setInfo guards against immutable objects,
 * observingChanged forwards observation to the info value, and reference lookups return
 * PrinterDORef instances. Serialization writes a type tag, the info when set, and then the
 * inherited Device fields.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *
 * A printer device
 *
 * </pre>
 */
public class Printer
    extends Device
    implements SupportsNFON
{
  protected final static String PROPERTY_INFO = "info";

  private static final long serialVersionUID = 201706221755227623L;

  @NFON_READ
  private PrinterInfo m_info;


  private final static Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
  static
  {
    s_platformDefaultValues.put( "isActive", true );
    s_platformDefaultValues.put( "isRemoved", false );

  }

  public Printer()
  {
    super();
  }

  public Printer
      (
          PrinterInfo info,
          AccessData accessData,
          String comment,
          PDORef<DocumentFolder> location
      )
  {
    // accessData, comment and location go to Device; info is set only when non-null.
    super( accessData, comment, location );
    if (info!=null)
      m_info = checkProperty( PROPERTY_INFO, m_info, info );
  }

  protected Printer( final Printer original, final int maxDepth )
  {
    super( original, maxDepth );
    // info goes through cloneCopy with the same maxDepth instead of being assigned by reference.
    m_info = checkProperty( PROPERTY_INFO, null, cloneCopy( original.m_info, maxDepth ) );
  }

  @Override
  protected N4Object _createClone( final int maxDepth )
  {
    return new Printer( this, maxDepth );
  }

  public Printer( Map<String, Object> parameters )
  {
    super( parameters );
    if ( parameters.isEmpty() )
    {
      // fast path
      return;
    }

    // The key is removed from the map; a value that is not a PrinterInfo throws ClassCastException
    // at the cast.
    final Object initValue_info = parameters.remove( PROPERTY_INFO );
    if ( initValue_info != null )
    {
      m_info = checkProperty( PROPERTY_INFO, null, ( PrinterInfo )initValue_info );
    }


  }

  @Override
  public boolean strictEquals( Object o )
  {
    if ( this==o ) return true;
    if ( o==null || !(o instanceof Printer) ) return false;
    return attributesEquals( ( Printer )o, true );
  }

  /**
   * Compares info first and returns false on a mismatch before the Device fields are checked.
   */
  protected boolean attributesEquals( Printer oo, boolean strict )
  {
    if ( !CompareHelper.strictOrLooseEquals( m_info, oo.m_info, strict ) ) return false;

    return super.attributesEquals( oo, strict );
  }


  public void setInfo( PrinterInfo info )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_INFO, m_info, info, (v)->m_info = v);
  }

  public PrinterInfo getInfo()
  {
    return m_info;
  }

  @Override
  protected void observingChanged( boolean isObserving )
  {
    // Hands the current info value and its property name to checkForObserving, then lets Device
    // handle its own properties.
    checkForObserving( isObserving, PROPERTY_INFO, m_info );

    super.observingChanged( isObserving );
  }

  /**
   * Returns a typed DO-Reference for this object.
   */
  @Override
  public IDORef<? extends PersistableDataObject, Printer> getDOReference( boolean reduced )
  {
    return _getDOReference( PrinterDORef.class, reduced );
  }

  /**
   * Same lookup as getDOReference, cast to PrinterDORef so callers get the concrete type without
   * casting themselves.
   */
  public PrinterDORef getPrinterDOReference( boolean reduced )
  {
    return ( PrinterDORef )_getDOReference( PrinterDORef.class, reduced );
  }


  @Override
  protected void serializeToNFON( NFONSerializerAPI serializerApi )
      throws IOException
  {
    if ( m_info!=null )
    {
      serializerApi.serializeValue( PROPERTY_INFO, m_info );
    }

    super.serializeToNFON( serializerApi );
  }

  @Override
  public void toNFON( NFONSerializerAPI serializerApi )
      throws IOException
  {
    serializerApi.serializeValue( "@type", "n4.devices.Printer" );
    serializeToNFON( serializerApi );
  }

  /**
   * Returns a fixed short name for this type, independent of the instance's state.
   */
  @Override
  protected String getTypeShortName()
  {
    return "devices_printer";
  }
}
