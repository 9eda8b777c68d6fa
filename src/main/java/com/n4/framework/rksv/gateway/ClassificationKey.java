/*
 * Pairs a ClassificationKeyType with a string value and converts the pair to and from NFON. The
 * map constructor takes its properties out of an NFON property map. The clone methods go through
 * _createClone into the protected copy constructor. toNFON writes the type tag before
 * serializeToNFON writes whichever fields are non-null.
 */
package com.n4.framework.rksv.gateway;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ClassificationKey implements N4Cloneable, SupportsNFON, Serializable
{
  public ClassificationKey()
  {
  }

  public ClassificationKey( ClassificationKeyType type, String value )
  {
    if (type != null)
    {
      m_type = type;
    }
    if (value != null)
    {
      m_value = value;
    }
  }

  @SuppressWarnings ("unchecked")
  protected ClassificationKey( ClassificationKey original, @SuppressWarnings ("unused") int cloneMode )
  {
    // The enum constant and the String are shared as they are. ClassificationKeyType declares no
    // fields and Strings are immutable, so neither can change through a clone.
    m_type = original.m_type;
    m_value = original.m_value;
  }

  /** This is the conversion constructor to use from NFON **/
  public ClassificationKey( Map<String, Object> nfonProperties )
  {
    if (nfonProperties.isEmpty())
    {
      return;
    }

    // The type entry is cast straight to ClassificationKeyType, so the map must already hold the
    // enum constant, not its name. A String in that slot would throw ClassCastException, and the
    // entry is removed from the caller's map either way.
    Object typeValue = nfonProperties.remove(PROPERTY_TYPE);
    if (typeValue != null)
    {
      m_type = (ClassificationKeyType)typeValue;
    }

    Object valueValue = nfonProperties.remove(PROPERTY_VALUE);
    if (valueValue != null)
    {
      m_value = (String)valueValue;
    }
  }


  public void setType( ClassificationKeyType type )
  {
    m_type = type;
  }
  public ClassificationKeyType getType()
  {
    return m_type;
  }

  public void setValue( String value )
  {
    m_value = value;
  }
  public String getValue()
  {
    return m_value;
  }


  @Override
  public <CLONE_T> CLONE_T createMutableClone()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
  }

  @Override
  public <CLONE_T> CLONE_T copyObject()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
  }

  @Override
  public <CLONE_T> CLONE_T cloneObject()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
  }

  protected Object _createClone( int cloneMode )
  {
    return new ClassificationKey(this, cloneMode);
  }


  /**
   * For example, a key with type GLN and a null value writes only the "type" entry, so it reads
   * back with a null value.
   */
  protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
  {
    {
      ClassificationKeyType typeValue = m_type;
      if (typeValue != null)
      {
        api.serializeValue(PROPERTY_TYPE, typeValue);
      }
    }

    {
      String valueValue = m_value;
      if (valueValue != null)
      {
        api.serializeValue(PROPERTY_VALUE, valueValue);
      }
    }
  }

  /** This method is used by the N4 Framework for NFON serialization **/
  @Override
  public void toNFON( NFONSerializerAPI api ) throws IOException
  {
    api.serializeValue("@type", "n4.rksv.gateway.ClassificationKey");
    serializeToNFON(api);
  }


  @NFON_READ
  private ClassificationKeyType m_type;

  @NFON_READ
  private String m_value;







  protected static final String PROPERTY_TYPE = "type";
  protected static final String PROPERTY_VALUE = "value";

  private static final long serialVersionUID = 20200214124324282L;
}
