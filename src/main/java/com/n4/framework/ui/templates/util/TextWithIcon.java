package com.n4.framework.ui.templates.util;

/**
* Diese Klasse enthält Icon und Text eines Eintrages.
*/
public class TextWithIcon implements com.n4.framework.lang.N4Cloneable, com.n4.framework.model.SupportsNFON, java.io.Serializable
{
   /**
    * Changing this value makes instances serialized by Java under the current value fail to
    * deserialize.
    */
   private static final long serialVersionUID = 20171218142228706L;
   
   /** Serialized NFON key constants */
   protected static final String PROPERTY_ICON  = "icon";
   /**
    * These keys are used for both writing and reading, so renaming one breaks round trips with
    * stored NFON.
    */
   protected static final String PROPERTY_TEXT  = "text";
   
   @com.n4.framework.NFON_READ private String m_icon;
   @com.n4.framework.NFON_READ private String m_text;
   
   public TextWithIcon()
   {
   }
   
   /**
    * A null argument leaves its field null, matching the no-argument constructor.
    */
   public TextWithIcon(String icon, String text)
   {
      if (icon != null)
      {
         m_icon = icon;
      }
      
      if (text != null)
      {
         m_text = text;
      }
   }
   
   protected TextWithIcon(TextWithIcon src, int cloneMode)
   {
      // Both fields are immutable Strings, so every cloneMode gives the same shared values and the
      // mode is not read.
      m_icon = src.m_icon;
      m_text = src.m_text;
   }
   
   // Create the object from NFON
   public TextWithIcon(java.util.Map<String, Object> nmap)
   {
      // An empty map leaves both fields null. Otherwise consumed keys are removed from the
      // caller's map, and a non-String value throws ClassCastException.
      if (nmap.isEmpty())
      {
         return;
      }
      
      // Assuming a type of "n4.ui.templates.util.TextWithIcon" for the object
      
      // Read properties for 'icon' (String)
      Object iconUncasted = nmap.remove(PROPERTY_ICON);
      if (iconUncasted != null)
      {
         m_icon = (String)iconUncasted;
      }
      
      // Read properties for 'text' (String)
      Object textUncasted = nmap.remove(PROPERTY_TEXT);
      if (textUncasted != null)
      {
         m_text = (String)textUncasted;
      }
   }
   
   /**
    * Name des Icons
    */
   public void setIcon(String icon)
   {
      m_icon = icon;
   }
   
   public String getIcon()
   {
      return m_icon;
   }
   
   // Anzeigeeigenschaft ist komplette Zeichenkette, die zusammen anzuzeigen ist
   public void setText(String text)
   {
      // Accepts null. The text is then left out of NFON and stays null when read back.
      m_text = text;
   }
   
   public String getText()
   {
      return m_text;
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
      return new TextWithIcon(this, cloneMode);
   }
   
   // Renders this object as the attributes for an NFON object
   protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
   {
      // For property 'icon':
      String iconLocalRef = m_icon;
      // Each field is read once, so the null test and the written value agree. Null fields are
      // omitted.
      if (iconLocalRef != null)
      {
         serializer.serializeValue(PROPERTY_ICON, iconLocalRef);
      }
      // For property 'text':
      String textLocalRef = m_text;
      if (textLocalRef != null)
      {
         serializer.serializeValue(PROPERTY_TEXT, textLocalRef);
      }
   }
   
   // Renders this object in NFON notation to the writer object provided
   @Override
   public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
   {
      // Write @type
      serializer.serializeValue("@type","n4.ui.templates.util.TextWithIcon");
      
      // Delegate the serialization of properties to another method
      serializeToNFON(serializer);
   }
}
