package com.n4.framework.ui.templates.util;

/**
 * Text with an optional icon and label. Null fields are left out of NFON.
 */
public class TextWithIconOrLabel implements com.n4.framework.lang.N4Cloneable, com.n4.framework.model.SupportsNFON, java.io.Serializable
{
   /**
    * Changing this value makes instances serialized by Java under the current value fail to
    * deserialize.
    */
   private static final long serialVersionUID = 20200331183254052L;
   
   /** Serialized NFON key constants */
   protected static final String PROPERTY_ICON   = "icon";
   protected static final String PROPERTY_LABEL  = "label";
   /**
    * These keys are used for both writing and reading, so renaming one drops that property from
    * stored NFON.
    */
   protected static final String PROPERTY_TEXT   = "text";
   
   @com.n4.framework.NFON_READ private String m_icon;
   @com.n4.framework.NFON_READ private String m_label;
   @com.n4.framework.NFON_READ private String m_text;
   
   public TextWithIconOrLabel()
   {
   }
   
   /**
    * Only the text can be set here. icon and label start null and are set only through their
    * setters or the map constructor.
    */
   public TextWithIconOrLabel(String text)
   {
      if (text != null)
      {
         m_text = text;
      }
   }
   
   protected TextWithIconOrLabel(TextWithIconOrLabel src, int cloneMode)
   {
      // All three fields are immutable Strings, so every cloneMode yields the same shared values.
      m_icon = src.m_icon;
      m_label = src.m_label;
      m_text = src.m_text;
   }
   
   // Create the object from NFON
   public TextWithIconOrLabel(java.util.Map<String, Object> nmap)
   {
      // An empty map leaves all fields null. Otherwise consumed keys are removed from nmap, and a
      // non-String value throws ClassCastException.
      if (nmap.isEmpty())
      {
         return;
      }
      
      // Assuming a type of "n4.ui.templates.util.TextWithIconOrLabel" for the object
      
      // Read properties for 'icon' (String)
      Object iconUncasted = nmap.remove(PROPERTY_ICON);
      if (iconUncasted != null)
      {
         m_icon = (String)iconUncasted;
      }
      
      // Read properties for 'label' (String)
      Object labelUncasted = nmap.remove(PROPERTY_LABEL);
      if (labelUncasted != null)
      {
         m_label = (String)labelUncasted;
      }
      
      // Read properties for 'text' (String)
      Object textUncasted = nmap.remove(PROPERTY_TEXT);
      if (textUncasted != null)
      {
         m_text = (String)textUncasted;
      }
   }
   
   /**
    * Name des Icons; optional zur Anzeige eines Icons anstelle des Textes.
    */
   public void setIcon(String icon)
   {
      m_icon = icon;
   }
   
   public String getIcon()
   {
      return m_icon;
   }
   
   // Optionale Beschriftung für das Icon
   public void setLabel(String label)
   {
      // Accepts null. The label is then omitted from NFON and stays null when read back.
      m_label = label;
   }
   
   public String getLabel()
   {
      return m_label;
   }
   
   // Anzeigeeigenschaft ist komplette Zeichenkette, die zusammen anzuzeigen ist
   public void setText(String text)
   {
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
      return new TextWithIconOrLabel(this, cloneMode);
   }
   
   // Renders this object as the attributes for an NFON object
   protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
   {
      // For property 'icon':
      String iconLocalRef = m_icon;
      // Each field is read once, so the value tested for null is the one written. Null fields are
      // omitted.
      if (iconLocalRef != null)
      {
         serializer.serializeValue(PROPERTY_ICON, iconLocalRef);
      }
      // For property 'label':
      String labelLocalRef = m_label;
      if (labelLocalRef != null)
      {
         serializer.serializeValue(PROPERTY_LABEL, labelLocalRef);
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
      serializer.serializeValue("@type","n4.ui.templates.util.TextWithIconOrLabel");
      
      // Delegate the serialization of properties to another method
      serializeToNFON(serializer);
   }
}
