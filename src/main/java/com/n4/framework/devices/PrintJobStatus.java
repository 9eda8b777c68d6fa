/*
 * Holds the state of one print job as a status value plus an optional error code, built empty,
 * from a status, from a parameter map or as a clone. Setters run the immutability check before
 * handing the change to an inherited helper. Equality compares both fields and then the inherited
 * ones, strictly or loosely. NFON output writes a type tag, then each non-null field, then the
 * superclass fields.
 */
package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * <pre>
 *
 * Status of printjob
 *
 * </pre>
 */
public class PrintJobStatus
    extends SimpleDataObject
    implements SupportsNFON
{
  protected final static String PROPERTY_ERRORCODE = "errorCode";
  protected final static String PROPERTY_STATUS = "status";

  private static final long serialVersionUID = 20180417142524673L;

  @NFON_READ
  private String m_errorCode;

  @NFON_READ
  private PrintJobStatusType m_status;

  public PrintJobStatus()
  {
    super();
  }

  /**
   * A null status leaves m_status null instead of passing it to checkProperty.
   */
  public PrintJobStatus( PrintJobStatusType status )
  {
    super();
    if (status!=null)
      m_status = checkProperty( PROPERTY_STATUS, m_status, status );
  }

  /**
   * Both fields are copied by reference; a String and an enum constant cannot be changed, so the
   * clone cannot alter the original through them. maxDepth is only passed on to the superclass.
   */
  protected PrintJobStatus( final PrintJobStatus original, final int maxDepth )
  {
    super( original, maxDepth );
    m_errorCode = original.m_errorCode;
    m_status = original.m_status;
  }

  @Override
  protected N4Object _createClone( final int maxDepth )
  {
    return new PrintJobStatus( this, maxDepth );
  }

  /**
   * Keys are removed from the map as they are read, so the caller's map is changed. A value of the
   * wrong type, say a String under "status", fails its cast with ClassCastException.
   */
  public PrintJobStatus( Map<String, Object> parameters )
  {
    super( parameters );
    // An empty map leaves both fields null.
    if ( parameters.isEmpty() )
    {
      // fast path
      return;
    }

    final Object initValue_errorCode = parameters.remove( PROPERTY_ERRORCODE );
    if ( initValue_errorCode != null )
    {
      m_errorCode = checkProperty( PROPERTY_ERRORCODE, null, ( String )initValue_errorCode );
    }


    final Object initValue_status = parameters.remove( PROPERTY_STATUS );
    if ( initValue_status != null )
    {
      m_status = checkProperty( PROPERTY_STATUS, null, ( PrintJobStatusType )initValue_status );
    }

  }

  @Override
  public boolean strictEquals( Object o )
  {
    if ( this==o ) return true;
    if ( o==null || !(o instanceof PrintJobStatus) ) return false;
    return attributesEquals( ( PrintJobStatus )o, true );
  }

  @Override
  public boolean looseEquals( Object o )
  {
    if ( this==o ) return true;
    if ( o==null || !(o instanceof PrintJobStatus) ) return false;
    return attributesEquals( ( PrintJobStatus )o, false );
  }

  /**
   * Checks errorCode, then status, and stops at the first difference before asking the superclass;
   * strict picks the comparison mode inside CompareHelper.
   */
  protected boolean attributesEquals( PrintJobStatus oo, boolean strict )
  {
    if ( !CompareHelper.strictOrLooseEquals( m_errorCode, oo.m_errorCode, strict ) ) return false;
    if ( !CompareHelper.strictOrLooseEquals( m_status, oo.m_status, strict ) ) return false;

    return super.attributesEquals( oo, strict );
  }


  public void setErrorCode( String errorCode )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_ERRORCODE, m_errorCode, errorCode, (v)->m_errorCode = v);
  }

  public String getErrorCode()
  {
    return m_errorCode;
  }


  public void setStatus( PrintJobStatusType status )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_STATUS, m_status, status, (v)->m_status = v);
  }

  public PrintJobStatusType getStatus()
  {
    return m_status;
  }


  /**
   * Null fields write no key at all, and the superclass fields follow this class's fields.
   */
  @Override
  protected void serializeToNFON( NFONSerializerAPI serializerApi )
      throws IOException
  {
    if ( m_errorCode!=null )
    {
      serializerApi.serializeValue( PROPERTY_ERRORCODE, m_errorCode );
    }
    if ( m_status!=null )
    {
      serializerApi.serializeValue( PROPERTY_STATUS, m_status );
    }

    super.serializeToNFON( serializerApi );
  }

  @Override
  public void toNFON( NFONSerializerAPI serializerApi )
      throws IOException
  {
    serializerApi.serializeValue( "@type", "n4.devices.PrintJobStatus" );
    serializeToNFON( serializerApi );
  }
}
