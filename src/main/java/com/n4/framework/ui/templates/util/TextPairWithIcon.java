/*
 * Carries three optional strings, an icon name plus left and right texts, and lets them be cloned
 * and written to or read from NFON. Objects come from the plain constructors, from the protected
 * copy constructor that the three clone methods reach through _createClone, or from an NFON
 * property map whose matching entries are removed as they are read. toNFON emits the type tag
 * first, and serializeToNFON then writes each non-null field under the same keys the map
 * constructor reads.
 */
package com.n4.framework.ui.templates.util;

public class TextPairWithIcon implements com.n4.framework.lang.N4Cloneable, com.n4.framework.model.SupportsNFON, java.io.Serializable
{
   private static final long serialVersionUID = 20180201142523760L;
   
   /** Serialized NFON key constants */
   protected static final String PROPERTY_ICON   = "icon";
   /**
    * Key strings must match between the map constructor and serializeToNFON; a field whose keys
    * differ is written but never read back.
    */
   protected static final String PROPERTY_LEFT   = "left";
   protected static final String PROPERTY_RIGHT  = "right";
   
   @com.n4.framework.NFON_READ private String m_icon;
   @com.n4.framework.NFON_READ private String m_left;
   @com.n4.framework.NFON_READ private String m_right;
   
   public TextPairWithIcon()
   {
   }
   
   /**
    * Null arguments are skipped, leaving that field at its default of null, so passing null and
    * leaving the value out give the same result.
    */
   public TextPairWithIcon(String icon, String left, String right)
   {
      if (icon != null)
      {
         m_icon = icon;
      }
      
      if (left != null)
      {
         m_left = left;
      }
      
      if (right != null)
      {
         m_right = right;
      }
   }
   
   protected TextPairWithIcon(TextPairWithIcon src, int cloneMode)
   {
      // Field-by-field copy used by all three clone modes; because the values are immutable
      // Strings, calling a setter on the copy does not change the source.
      m_icon = src.m_icon;
      m_left = src.m_left;
      m_right = src.m_right;
   }
   
   // Create the object from NFON
   public TextPairWithIcon(java.util.Map<String, Object> nmap)
   {
      // An empty map yields an object with all three fields null; for other maps, keys not read
      // here are left in the map.
      if (nmap.isEmpty())
      {
         return;
      }
      
      // Assuming a type of "n4.ui.templates.util.TextPairWithIcon" for the object
      
      // Read properties for 'icon' (String)
      Object iconUncasted = nmap.remove(PROPERTY_ICON);
      if (iconUncasted != null)
      {
         // The cast throws ClassCastException if the map holds something other than a String under
         // this key.
         m_icon = (String)iconUncasted;
      }
      
      // Read properties for 'left' (String)
      Object leftUncasted = nmap.remove(PROPERTY_LEFT);
      if (leftUncasted != null)
      {
         m_left = (String)leftUncasted;
      }
      
      // Read properties for 'right' (String)
      Object rightUncasted = nmap.remove(PROPERTY_RIGHT);
      if (rightUncasted != null)
      {
         m_right = (String)rightUncasted;
      }
   }
   
   public void setIcon(String icon)
   {
      m_icon = icon;
   }
   
   public String getIcon()
   {
      return m_icon;
   }
   
   public void setLeft(String left)
   {
      m_left = left;
   }
   
   public String getLeft()
   {
      return m_left;
   }
   
   public void setRight(String right)
   {
      m_right = right;
   }
   
   public String getRight()
   {
      return m_right;
   }
   
   /**
    * Each clone variant passes its own inherited flag to _createClone; the unchecked cast means
    * the caller's target type is checked only where the result is assigned.
    */
   @Override
   @SuppressWarnings("unchecked")
   public <CLONE_T> CLONE_T createMutableClone()
   {
      return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
   }
   
   @Override
   @SuppressWarnings("unchecked")
   public <CLONE_T> CLONE_T copyObject()
   {
      return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
   }
   
   @Override
   @SuppressWarnings("unchecked")
   public <CLONE_T> CLONE_T cloneObject()
   {
      return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
   }
   
   /**
    * Protected, so a subclass can override it and have createMutableClone, copyObject and
    * cloneObject return instances of its own type.
    */
   protected Object _createClone(int cloneMode)
   {
      return new TextPairWithIcon(this, cloneMode);
   }
   
   // Renders this object as the attributes for an NFON object
   protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
   {
      // For property 'icon':
      String iconLocalRef = m_icon;
      // Null fields produce no key at all, so the map constructor later sees them as absent and
      // leaves them null.
      if (iconLocalRef != null)
      {
         serializer.serializeValue(PROPERTY_ICON, iconLocalRef);
      }
      // For property 'left':
      String leftLocalRef = m_left;
      if (leftLocalRef != null)
      {
         serializer.serializeValue(PROPERTY_LEFT, leftLocalRef);
      }
      // For property 'right':
      String rightLocalRef = m_right;
      if (rightLocalRef != null)
      {
         serializer.serializeValue(PROPERTY_RIGHT, rightLocalRef);
      }
   }
   
   // Renders this object in NFON notation to the writer object provided
   @Override
   public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
   {
      // Write @type
      serializer.serializeValue("@type","n4.ui.templates.util.TextPairWithIcon");
      
      // Delegate the serialization of properties to another method
      serializeToNFON(serializer);
   }
}
