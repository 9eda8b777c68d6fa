package com.n4.framework.model.common.uri;

import com.n4.framework.N4Environment;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Implementation of the N4URI to address a PDO and optionally one of its IDOs.
 */
public class N4URI implements Serializable
{

  private static final long serialVersionUID = -8209535885212618253L;

  private static final int    STATE_SPACE = 1;
  private static final int    STATE_SPACE_ID = 2;
  private static final int    STATE_PDO_TYPE = 3;
  private static final int    STATE_PDO_ID = 4;
  private static final int    STATE_IDO_TYPE = 5;
  private static final int    STATE_IDO_ID = 6;
  
  private static final HashMap<String, SpaceType> s_spaceTypeMap = new HashMap<String, SpaceType>(8);

  static {
    for (SpaceType spaceType: SpaceType.values()) {
      // The keys use the lowercase enum name, so the parser can find a space type only if its name
      // consists of ASCII letters.
      s_spaceTypeMap.put(StringHelper.toLowerCaseAscii(spaceType.name()), spaceType);
    }
  }
  
  private SpaceType m_spaceType;
  private String m_spaceID;
  
  /**
   * The short name of the PDO type.
   */
  private String m_pdoShortName;
  
  /**
   * The persistence ID of the pdo (if <code>null</code> only the pdo-type is referenced).
   */
  private String m_pdoID;

  /**
   * The classname of the IDO that is referenced.
   */
  private String m_idoClassName;
  /**
   * The reference class name of the IDO.
   */
  private String m_idoRefClassName;
  /**
   * The short name of the idoClassName it self.
   */
  private String m_idoShortName;
  /**
   * The persistence ID of the ido.
   */
  private String m_idoID;
  /**
   * Lookup-Helper.
   */
  private Class<?>  m_idoClass;
  private ReferenceMappings.ClassNameAndClass m_classNameAndClass;

  /**
   * Create an {@link N4URI} from a string in the form of:
   *
   * <pre>n4://($SPACETYPE)[:($SPACE)]/($PDOTYPE)/($PDOID)[#($IDOTYPE):($IDOID)]</pre>
   *
   * @param refuri The refuri to parse.
   * @param commandMode - If <code>true</code> this is used to build an {@link N4URI} from a command style
   * N4URI string, where the PDO id may be omitted.
   */
  private N4URI(final String refuri, final boolean commandMode)
  {
    // Fields are assigned only at the end of a successful parse, so a rejected string leaves
    // nothing half set before the exception.
    if (splitRefURI(refuri, commandMode) == false) {
      throw new IllegalArgumentException("Can't parse and validate the given N4URI: '" + refuri + "'");
    }
  }

  /**
   * Create an {@link N4URI} from a string in the form of:
   *
   * <pre>n4://($SPACETYPE)[:($SPACE)]/($PDOTYPE)/($PDOID)[#($IDOTYPE):($IDOID)]</pre>
   *
   * @param refuri
   *          The refuri to parse.
   */
  public N4URI(final String refuri)
  {
    this(refuri, false);
  }

  /**
   * Create a {@link N4URI} for a PDO.
   *
   * @param spaceType -
   *          the type of space.
   * @param spaceID -
   *          the name of the space
   * @param pdoType -
   *          the short name of the pdo type.
   * @param pdoID -
   *          the id of the instance.
   */
  public N4URI(final SpaceType spaceType, final String spaceID, final String pdoType, final String pdoID)
  {
    setSpaceTypeAndID(spaceType, spaceID);
    setPdoShortName(pdoType);
    m_pdoID = pdoID;
  }

  /**
   * Create a {@link N4URI} for an IDO.
   *
   * @param spaceType -
   *          the type of space.
   * @param spaceID -
   *          the name of the space
   * @param pdoType -
   *          the short name of the pdo type.
   * @param idoType -
   *          the type of the ido that is referenced.
   * @param pdoID -
   *          the id of the instance.
   * @param idoID -
   *          the id of the ido.
   */
  public N4URI(final SpaceType spaceType, final String spaceID, final String pdoType, final String pdoID, final String idoType, final String idoID)
  {
    setSpaceTypeAndID(spaceType, spaceID);
    setPdoShortName(pdoType);
    m_pdoID = pdoID;
    setIdoShortName(idoType);
    m_idoID = idoID;
  }

  /**
   * Copy Constructor
   *
   * @param src The source to copy from.
   */
  public N4URI(final N4URI src)
  {
    m_spaceType = src.m_spaceType;
    m_spaceID = src.m_spaceID;
    // The resolved mapping and the IDO class are copied too, so the copy needs no new lookups.
    m_classNameAndClass = src.m_classNameAndClass;
    m_pdoShortName = src.m_pdoShortName;
    m_pdoID = src.m_pdoID;
    m_idoClass = src.m_idoClass;
    m_idoClassName = src.m_idoClassName;
    m_idoRefClassName = src.m_idoRefClassName;
    m_idoShortName = src.m_idoShortName;
    m_idoID = src.m_idoID;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString()
  {
    final StringBuilder buf = new StringBuilder();

    // The space id is omitted for GRAPH, matching setSpaceTypeAndID, which drops it. A null space
    // type fails here with a NullPointerException.
    buf.append("n4://").append(StringHelper.toLowerCaseAscii(m_spaceType.name()));
    if (SpaceType.GRAPH != m_spaceType) {
      buf.append(':').append(m_spaceID);
    }
    buf.append('/').append(m_pdoShortName);

    // Without a PDO id, any IDO part is left out as well. The result then parses only through
    // fromCommandURI.
    if (m_pdoID != null)
    {
      buf.append('/').append(m_pdoID);

      if (m_idoShortName != null)
      {
        buf.append('#').append(m_idoShortName).append(':').append(m_idoID);
      }
    }
    return buf.toString();
  }

  public SpaceType getSpaceType()
  {
    return m_spaceType;
  }

  public String getSpaceID()
  {
    return m_spaceID;
  }

  /**
   * Set the space type and id.
   * @param spaceType The space type (USER, ORGANIZATION, ...)
   * @param spaceID The space id (if the type is GRAPH the space id is implicitly without meaning)
   */
  public void setSpaceTypeAndID(final SpaceType spaceType, final String spaceID)
  {
    m_spaceType = spaceType;
    m_spaceID = SpaceType.GRAPH == spaceType ? null : spaceID;
  }

  public String getPdoID()
  {
    return m_pdoID;
  }

  /**
   * This method allows to overwrite the PDO-id.
   * @param pdoID The new PDO-id.
   */
  public void setPDOID(final String pdoID)
  {
    m_pdoID = pdoID;
  }

  /**
   * Returns the matching shortname for the pdoType specified during the construction.
   * This can be unequal to the short name specified.
   * @return The short name for the pdoType specified during the construction or setter call.
   */
  public String getPdoShortName()
  {
    return m_pdoShortName;
  }

  public Class<?> getPdoClass()
  {
    return m_classNameAndClass != null ? m_classNameAndClass.getCls() : null;
  }
  
  /**
   * Return the referencing class name.
   * @return The referencing class name.
   */
  public String getPdoRefClassName()
  {
      return m_classNameAndClass != null ? m_classNameAndClass.referenceClassName : null;
  }

  public void setPdoShortName(final String pdoShortName) {
      final ReferenceMappings.ClassNameAndClass classNameAndClass = ReferenceMappings.s_shortName2ClassNameAndClass.get(pdoShortName);
      if (classNameAndClass == null) {
        throw new IllegalArgumentException("Unknown PDO short name provided, short name: " + pdoShortName);
      }
      
      m_classNameAndClass = classNameAndClass;
      // Like the parser, this stores the canonical short name from the mapping, not the text given.
      m_pdoShortName = classNameAndClass.shortName;
  }

  public String getIdoID() {
    return m_idoID;
  }

  public void setIdoID(final String idoID) {
    m_idoID = idoID;
  }

  public String getIdoShortName() {
    return m_idoShortName;
  }

  /**
   * Returns the class of the IDO if specified and found. If the class is specified but is not found <code>null</code> is returned.
   * However if no idoclass is referenced also <code>null</code> is returned.
   * @return The class of the IDO if found. <code>null</code> if not found or not specified.
   */
  public Class<?> getIdoClass() {
    if (m_idoClass == null && m_idoClassName != null) {
      try {
        // On ClassNotFoundException m_idoClass stays null, so every later call tries the lookup
        // again.
        m_idoClass = Class.forName(m_idoClassName);
      } catch (final ClassNotFoundException ignore) {
        // in this case the idoClass will not be available
      }
    }
    return m_idoClass;
  }
  
  /**
   * Return the reference class name of the ido.
   * @return The reference class name of the ido.
   */
  public String getIdoRefClassName() {
    return m_idoRefClassName;
  }

  /**
   * Sets the IDO type; the stored short name is the canonical one of the matching mapping.
   */
  public void setIdoShortName(String idoType) {
    final String[] pdoIdoClassNames = ReferenceMappings.s_pdoShortNameToIDOClassNames.get(m_pdoShortName);
    final String[] idoClassNames = ReferenceMappings.s_idoShortNamesToClassNames.get(idoType);
    String idoClassName = null;
    String refIdoClassName = null;
    
    if (pdoIdoClassNames != null && idoClassNames != null) {
      // Same array layout as in the parser: index 0 is the canonical short name, then
      // class/reference-class pairs. The lookup uses m_pdoShortName, so the PDO short name must be
      // set before this is called.
      for (int i = 1, length = idoClassNames.length; i < length; i +=2) {
        if (StringHelper.indexOf(pdoIdoClassNames, idoClassNames[i]) != -1) {
          idoClassName = idoClassNames[i];
          refIdoClassName = idoClassNames[i + 1];
          idoType = idoClassNames[0];
          break;
        }
      }
    }
    
    if (idoClassName == null) {
      throw new IllegalArgumentException("Unknown IDO short name provided in context with the PDO, short name: " + idoType 
          + ", pdo short name: " + m_pdoShortName);
    }
    
    m_idoShortName = idoType;
    m_idoRefClassName = refIdoClassName;
    m_idoClassName = idoClassName;
  }

  private static final SpaceType getSpaceType(final String refuri, final int spaceTypeStart, final int spaceTypeEnd) {
    return s_spaceTypeMap.get(refuri.substring(spaceTypeStart, spaceTypeEnd));
  }
  
  private boolean splitRefURI(final String refuri, final boolean commandMode)
  {
    if (refuri.startsWith("n4://") == false) {
      return false;
    }
    final int refurilen = refuri.length();
    
    int               pos = 5;
    int               spaceTypeStartPos = -1;
    int               spaceTypeEndPos = -1;
    int               spaceIdStartPos = -1;
    int               spaceIdEndPos = -1;
    int               pdoTypeStartPos = -1;
    int               pdoTypeEndPos = -1;
    int               pdoIdStartPos = -1;
    int               pdoIdEndPos = -1;
    int               idoTypeStartPos = -1;
    int               idoTypeEndPos = -1;
    int               idoIdStartPos = -1;
    int               idoIdEndPos = -1;
    int              state = STATE_SPACE; 
    
    for (;pos < refurilen; pos++) {
      final char       ch = refuri.charAt(pos);
      
      switch (state) {
      case STATE_SPACE:
        if (ch >= 'a' && ch <= 'z') {
          if (-1 == spaceTypeStartPos) {
            spaceTypeStartPos = pos;
          }
        } else if ('/' == ch) {
          spaceTypeEndPos = pos;
          state = STATE_PDO_TYPE;
        } else if (':' == ch) {
          spaceTypeEndPos = pos;
          state = STATE_SPACE_ID;
        } else {
          // invalid character
          return false;
        }
        break;

      case STATE_SPACE_ID:
        if ('/' == ch) {
          spaceIdEndPos = pos;
          state = STATE_PDO_TYPE;
        } else if (-1 == spaceIdStartPos) {
          spaceIdStartPos = pos;
        }
        break;
        
      case STATE_PDO_TYPE:
        if ('/' == ch) {
          pdoTypeEndPos = pos;
          state = STATE_PDO_ID;
        } else if (-1 == pdoTypeStartPos) {
          // The end defaults to the string length so a URI that stops after the PDO type still has
          // a complete range; a later '/' overwrites it.
          pdoTypeEndPos = refurilen;
          pdoTypeStartPos = pos;
        }
        break;

      case STATE_PDO_ID:
        if ('#' == ch) {
          pdoIdEndPos = pos;
          state = STATE_IDO_TYPE;
        } else if (-1 == pdoIdStartPos) {
          // Same default as for the PDO type: without a '#' the PDO id runs to the end, and it may
          // itself contain '/' or ':'.
          pdoIdEndPos = refurilen;
          pdoIdStartPos = pos;
        }
        break;

      case STATE_IDO_TYPE:
        if (':' == ch) {
          idoTypeEndPos = pos;
          state = STATE_IDO_ID;
        } else if (-1 == idoTypeStartPos) {
          idoTypeStartPos = pos;
        }
        break;

      case STATE_IDO_ID:
        if (-1 == idoIdStartPos) {
          idoIdStartPos = pos;
        }
        // Everything after the first ':' belongs to the IDO id, including further ':' or '#'.
        idoIdEndPos = pos + 1;
        break;
      }
    }

    // now we check
    if (-1 == spaceTypeStartPos || -1 == spaceTypeEndPos || ((-1 == spaceIdStartPos) ^ (-1 == spaceIdEndPos)) || -1 == pdoTypeStartPos || -1 == pdoTypeEndPos) {
      return false;
    }
    final SpaceType      spaceType = getSpaceType(refuri, spaceTypeStartPos, spaceTypeEndPos);
    final String spaceId = -1 != spaceIdStartPos ? refuri.substring(spaceIdStartPos, spaceIdEndPos) : null;
    
    if (spaceType == null || (spaceId == null && SpaceType.GRAPH != spaceType)) {
      return false;
    }

    final String pdoShortName = refuri.substring(pdoTypeStartPos, pdoTypeEndPos);
    if (-1 == pdoIdStartPos || -1 == pdoIdEndPos) {
      /* Without a PDO id only command mode accepts the URI. */
      if (commandMode) {
        m_spaceType = spaceType;
        // When the id equals the current organization or user context, the context's own String
        // instance is stored instead of the parsed substring.
        m_spaceID = checkForEnvironmentInstance(spaceType, spaceId);
        m_pdoShortName = pdoShortName;
        return true;
      }
      return false;
    }
    
    // An IDO part needs a ':' and at least one character after it.
    if (-1 != idoTypeStartPos && (-1 == idoTypeEndPos || -1 == idoIdStartPos)) {
      return false;
    }
    
    final String pdoId = -1 != pdoIdStartPos ? refuri.substring(pdoIdStartPos, pdoIdEndPos) : null;
    String idoShortName = null;
    String idoRefClassName = null;
    String idoClassName = null;
    String idoId = null;
    if (-1 != idoTypeStartPos) {
      idoShortName = refuri.substring(idoTypeStartPos, idoTypeEndPos);
      idoId = refuri.substring(idoIdStartPos, idoIdEndPos);
    }
    
    final ReferenceMappings.ClassNameAndClass classNameAndClass = ReferenceMappings.s_shortName2ClassNameAndClass.get(pdoShortName);
    if (classNameAndClass == null) {
      return false;
    }
    final String shortPdoClassName = classNameAndClass.shortName;
    
    if (idoShortName != null) {
      final String[] pdoIdoClassNames = ReferenceMappings.s_pdoShortNameToIDOClassNames.get(shortPdoClassName);
      if (idoId == null || idoShortName == null || pdoIdoClassNames == null) {
        return false;
      }
      final String[] arr = ReferenceMappings.s_idoShortNamesToClassNames.get(idoShortName);
      if (arr == null) {
        return false;
      }
      // Mapping arrays hold the canonical IDO short name at index 0, followed by pairs of IDO
      // class name and reference class name. The first pair whose class belongs to this PDO type
      // wins.
      for (int i = 1, length = arr.length; i < length; i +=2) {
        if (StringHelper.indexOf(pdoIdoClassNames, arr[i]) != -1) {
          idoClassName = arr[i];
          idoRefClassName = arr[i + 1];
          idoShortName = arr[0];
          break;
        }
      }
      if (idoClassName == null) {
        return false;
      }
    }
    
    m_spaceType = spaceType;
    m_spaceID = checkForEnvironmentInstance(spaceType, spaceId);
    // The canonical short name from the mapping is stored, which can differ from the text in the
    // URI.
    m_pdoShortName = shortPdoClassName;
    m_classNameAndClass = classNameAndClass;
    m_pdoID = pdoId;
    m_idoShortName = idoShortName;
    m_idoClassName = idoClassName;
    m_idoRefClassName = idoRefClassName;
    m_idoID = idoId;
    
    return true;
  }
  
  private static String checkForEnvironmentInstance(final SpaceType spaceType, final String spaceId) {
    switch (spaceType) {
    case ORGANIZATION:
      final String orgId = N4Environment.getCurrentOrganizationContext();
      if (StringHelper.equals(orgId, spaceId)) {
        return orgId;
      }
      return spaceId;
    case USER:
      final String userId = N4Environment.getCurrentUserContext();
      if (StringHelper.equals(userId, spaceId)) {
        return userId;
      }
      return spaceId;
    default:
      return spaceId;
    }
  }
  
  public static N4URI fromCommandURI(final String refuri)
  {
    return new N4URI(refuri, true);
  }

  /**
   * Specialized serialization of this instance.
   * 
   * @param out The ObjectOutputStream to write the data to.
   * @throws IOException if an exception occures.
   */
  private void writeObject(final ObjectOutputStream out) throws IOException
  {
    // The write order here must match readObject exactly. m_classNameAndClass is not written and
    // is rebuilt from m_pdoShortName on reading.
    out.writeObject(m_spaceType);
    out.writeObject(m_spaceID);
    out.writeObject(m_pdoShortName);
    out.writeObject(m_pdoID);
    out.writeObject(m_idoClassName);
    out.writeObject(m_idoClass);
    out.writeObject(m_idoRefClassName);
    out.writeObject(m_idoShortName);
    out.writeObject(m_idoID);
  }

  /**
   * The reverse process to {@link #writeObject(java.io.ObjectOutputStream)} used to restore the data.
   *
   * @param in The ObjectInputStream to read the data from.
   * @throws IOException if an exception occures.
   * @throws ClassNotFoundException If a class could not be found.
   */
  private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    m_spaceType = (SpaceType) in.readObject();
    m_spaceID = (String) in.readObject();
    m_pdoShortName = (String) in.readObject();
    m_pdoID = (String) in.readObject();
    m_idoClassName = (String) in.readObject();
    // Reading the Class object needs that class to be loadable on the receiving side; otherwise
    // ClassNotFoundException is thrown.
    m_idoClass = (Class<?>) in.readObject();
    m_idoRefClassName = (String) in.readObject();
    m_idoShortName = (String) in.readObject();
    m_idoID = (String) in.readObject();

    // finally resolve the lazy fields.
    m_classNameAndClass = ReferenceMappings.s_shortName2ClassNameAndClass.get(m_pdoShortName);
  }
}
