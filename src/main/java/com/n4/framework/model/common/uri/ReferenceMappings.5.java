package com.n4.framework.model.common.uri;

import com.n4.framework.model.common.SpaceType;
import java.util.HashMap;
import java.util.Map;

public class ReferenceMappings {
  
  /**
   * Register a given class under a short name, without IDO selectors. Only classes from the test packages are registered.
   * 
   * @param cls the class to register
   * @param referenceClassName the reference class name
   * @param type the space type
   * @param shortName the short name
   * @param idoShortNames2ClassNames IDO class names stored for the short name, ignored if null or empty
   */
  public static void _registerAdditionalClass(Class<?> cls, String referenceClassName, SpaceType type, String shortName, String[] idoShortNames2ClassNames) {
    // Without selectors, getSelectors returns null for every IDO short name.
    _registerAdditionalClass(cls, referenceClassName, type, shortName, idoShortNames2ClassNames, null);
  }
  
  // maps a short name to its class name, reference class name, short name and class
  private static Map<String, ClassNameAndClass> m_shortName2ClassNameAndClass = new HashMap<String, ClassNameAndClass>();
  private static Map<String, ClassShortNameAndSpaceType> m_classNameToShortNameAndSpaceType;
  
  // maps a PDO short name to its IDO class names, and an IDO short name to the short name followed by pairs of
  // class name and reference class name
  private static Map<String, String[]> m_pdoShortNameToIDOClassNames;
  private static Map<String, String[]> m_idoShortNamesToClassNames;
  
  /**
   * Register a given class under a short name. Only classes from the test packages are registered.
   * 
   * @param cls the class to register
   * @param referenceClassName the reference class name
   * @param type the space type
   * @param shortName the short name
   * @param idoShortNames2ClassNames IDO class names stored for the short name, ignored if null or empty
   * @param pdo2IdoSelectors alternating IDO short names and selector name arrays
   */
  public static void _registerAdditionalClass(Class<?> cls, String referenceClassName, SpaceType type, String shortName, 
    String[] idoShortNames2ClassNames, Object[] pdo2IdoSelectors) {
    // only classes from the test packages are registered
    if (cls.getName().startsWith("com.n4.framework.tests")) { 
      // A second registration with the same canonical name replaces the earlier entry.
      m_classNameToShortNameAndSpaceType.put(cls.getCanonicalName(), new ClassShortNameAndSpaceType(shortName, type));
      // The class is passed directly, so getCls never needs Class.forName for these entries.
      m_shortName2ClassNameAndClass.put(shortName, new ClassNameAndClass(cls.getCanonicalName(), referenceClassName, shortName, cls, pdo2IdoSelectors));
      
      // Null or empty arrays leave any earlier entry for this short name in place.
      if ((idoShortNames2ClassNames != null) && (idoShortNames2ClassNames.length > 0)) {
        m_pdoShortNameToIDOClassNames.put(shortName, idoShortNames2ClassNames);
      }
    }
  }
  
  /**
   * Register an additional class name and reference class name for an IDO short name. Only classes from the test
   * packages are registered.
   * 
   * @param cls the class to register
   * @param idoShortName the IDO short name
   * @param referenceClassName the reference class name
   */
  public static void _registerAdditionalShortName(Class<?> cls, String idoShortName, String referenceClassName) {
    if (cls.getName().startsWith("com.n4.framework.tests")) { 
      String[] idoShortNames = m_idoShortNamesToClassNames.get(idoShortName);
      String[] idoShortNamesNew;

      if (idoShortNames == null) {
        // The array always starts with the IDO short name, followed by pairs, so its length is
        // always odd.
        idoShortNamesNew = new String[] {idoShortName, cls.getCanonicalName(), referenceClassName};
      } else {
        int length = idoShortNames.length;
        // Room for one more pair, so a length of 3 becomes 5.
        idoShortNamesNew = new String[length + 2];
        
        // The old array is copied rather than changed, and the map entry is then replaced.
        System.arraycopy(idoShortNames, 0, idoShortNamesNew, 0, length);
        
        idoShortNamesNew[length] = cls.getCanonicalName();
        idoShortNamesNew[length + 1] = referenceClassName;
      }

      // store the extended array, with the new class name and reference class name appended as a pair
      m_idoShortNamesToClassNames.put(idoShortName, idoShortNamesNew);
    }
  }
  
  public static class ClassShortNameAndSpaceType {
    public final String shortName;
    public final SpaceType spaceType;

    public ClassShortNameAndSpaceType(String shortName, SpaceType spaceType) {
      this.shortName = shortName;
      this.spaceType = spaceType;
    }
  }

  public static class ClassNameAndClass {
    public final String className;
    public final String referenceClassName;
    public final String shortName;

    // alternating entries: an IDO short name followed by its array of selector names
    // if the member is 'null', there are no IDO selector relations
    private Object[] m_idoShortNamesToPdo2IdoSelectors;
    
    // the class. resolved with Class.forName on demand. 
    private Class<?> m_cls;
    
    /**
     * Has no class and no selectors, so getCls resolves the class by name on first use.
     */
    public ClassNameAndClass(String className, String referenceClassName, String shortName) {
      this.className = className;
      this.referenceClassName = referenceClassName;
      this.shortName = shortName;
      m_idoShortNamesToPdo2IdoSelectors = null;
    }
    
    public ClassNameAndClass(String className, String referenceClassName, String shortName, Object[] idoShortNamesToPdo2IdoSelectors) {
      this.className = className;
      this.referenceClassName = referenceClassName;
      this.shortName = shortName;
      m_idoShortNamesToPdo2IdoSelectors = idoShortNamesToPdo2IdoSelectors;
    }
    
    /**
     * A resolved class is cached. A failed lookup leaves m_cls null, so every later call retries
     * and throws again.
     */
    public Class<?> getCls() {
      if (m_cls == null) {
        // resolve the class lazily under a lock so that concurrent callers don't race
        synchronized (this) {
          if (m_cls == null) {
            Class cls = null;
            try {
              cls = Class.forName(className);
            } catch (ClassNotFoundException e) {
              // reported below as an IllegalArgumentException
            }
            m_cls = cls;
            
            if (m_cls == null) {
              throw new IllegalArgumentException("Can't map class name '" + className + "' to a real class");
            }
          }
        }
      }
      
      return m_cls;
    }
    
    /**
     * Stores the class up front, so getCls returns it without a lookup.
     */
    public ClassNameAndClass(String className, String referenceClassName, String shortName, Class<?> cls, Object[] idoShortNamesToPdo2IdoSelectors) {
      this.className = className;
      this.referenceClassName = referenceClassName;
      this.shortName = shortName;
      m_cls = cls;
      m_idoShortNamesToPdo2IdoSelectors = idoShortNamesToPdo2IdoSelectors;
    }
  
    /**
     * return all selector names that are associated with the given IDO short name
     * 
     * @param selectorShortName the IDO short name
     * @return the selector names, or null if there are none
     */
    public String[] getSelectors(String selectorShortName) {
      Object[] idoShortNamesToPdo2IdoSelectors = m_idoShortNamesToPdo2IdoSelectors;
      
      if (idoShortNamesToPdo2IdoSelectors != null) {
        int length = idoShortNamesToPdo2IdoSelectors.length;
        
        // Keys sit at even indexes and their selector arrays at the following odd index. For
        // length 4 the keys at 0 and 2 are checked, and for length 5 the trailing key at 4 is
        // never checked.
        for(int i = 1; i < length; i+=2) {
          // selectorShortName must not be null, since equals is called on it.
          if (selectorShortName.equals(m_idoShortNamesToPdo2IdoSelectors[i - 1])) {
            // The value after a matching key must be a String[], or the cast throws
            // ClassCastException.
            return (String[]) m_idoShortNamesToPdo2IdoSelectors[i];
          }
        }
      }
      
      return null;
    }
  }
  
}
