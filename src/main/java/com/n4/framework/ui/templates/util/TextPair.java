package com.n4.framework.ui.templates.util;

/**
 * Two optional strings. Either side may be null, and a null side is left out of NFON.
 */
public class TextPair implements com.n4.framework.lang.N4Cloneable, com.n4.framework.model.SupportsNFON, java.io.Serializable
{
   /**
    * Changing this value makes instances serialized by Java under the current value fail to
    * deserialize.
    */
   private static final long serialVersionUID = 20171220164024550L;
   
   /** Serialized NFON key constants */
   protected static final String PROPERTY_LEFT   = "left";
   /**
    * These keys are used for both writing and reading, so renaming one breaks round trips with
    * stored NFON.
    */
   protected static final String PROPERTY_RIGHT  = "right";
   
   @com.n4.framework.NFON_READ private String m_left;
   @com.n4.framework.NFON_READ private String m_right;
   
   public TextPair()
   {
   }
   
   /**
    * A null argument leaves its field null, exactly as the no-argument constructor does.
    */
   public TextPair(String left, String right)
   {
      if (left != null)
      {
         m_left = left;
      }
      
      if (right != null)
      {
         m_right = right;
      }
   }
   
   protected TextPair(TextPair src, int cloneMode)
   {
      // Strings are immutable, so sharing them serves every cloneMode, and the mode is not read.
      m_left = src.m_left;
      m_right = src.m_right;
   }
   
   // Create the object from NFON
   public TextPair(java.util.Map<String, Object> nmap)
   {
      // An empty map leaves both sides null. Otherwise consumed keys are removed from nmap, and a
      // non-String value throws ClassCastException.
      if (nmap.isEmpty())
      {
         return;
      }
      
      // Assuming a type of "n4.ui.templates.util.TextPair" for the object
      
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
   
   protected Object _createClone(int cloneMode)
   {
      return new TextPair(this, cloneMode);
   }
   
   // Renders this object as the attributes for an NFON object
   protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
   {
      // For property 'left':
      String leftLocalRef = m_left;
      // Read once so the checked and written values match. A null side is omitted and stays null
      // when read back.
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
      serializer.serializeValue("@type","n4.ui.templates.util.TextPair");
      
      // Delegate the serialization of properties to another method
      serializeToNFON(serializer);
   }
}
