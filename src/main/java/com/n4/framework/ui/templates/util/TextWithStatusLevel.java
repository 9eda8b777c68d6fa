/*
 * Combines a display text with a StatusLevel and supports cloning and NFON reading and writing.
 * The level defaults to StatusLevel.NONE in the plain constructors, for an empty NFON map and when
 * the map has no level, while the text stays null unless given. The level becomes null only
 * through setStatusLevel(null) or by copying a source whose level is null; serializeToNFON then
 * leaves it out, and such an object reads back from NFON with NONE.
 */
package com.n4.framework.ui.templates.util;

import com.n4.framework.model.common.StatusLevel;

public class TextWithStatusLevel implements com.n4.framework.lang.N4Cloneable, com.n4.framework.model.SupportsNFON, java.io.Serializable
{
   private static final long serialVersionUID = 20200331191026581L;
   
   /** Serialized NFON key constants */
   protected static final String PROPERTY_STATUSLEVEL  = "statusLevel";
   protected static final String PROPERTY_TEXT         = "text";
   
   @com.n4.framework.NFON_READ private StatusLevel m_statusLevel;
   @com.n4.framework.NFON_READ private String m_text;
   
   /**
    * Called first in each non-copy constructor, so that skipping a null level argument afterwards
    * leaves NONE rather than null.
    */
   private final void _setupPropertyDefaults()
   {
      m_statusLevel = StatusLevel.NONE;
   }
   
   public TextWithStatusLevel()
   {
      _setupPropertyDefaults();
   }
   
   public TextWithStatusLevel(StatusLevel statusLevel, String text)
   {
      _setupPropertyDefaults();
      
      // A null level keeps the NONE default, so new TextWithStatusLevel(null, "x") has level NONE
      // and text "x".
      if (statusLevel != null)
      {
         m_statusLevel = statusLevel;
      }
      
      if (text != null)
      {
         m_text = text;
      }
   }
   
   public TextWithStatusLevel(String text)
   {
      _setupPropertyDefaults();
      
      if (text != null)
      {
         m_text = text;
      }
   }
   
   /**
    * Copies the source's level as it is, including null, because _setupPropertyDefaults is not
    * called on this path.
    */
   protected TextWithStatusLevel(TextWithStatusLevel src, int cloneMode)
   {
      m_statusLevel = src.m_statusLevel;
      m_text = src.m_text;
   }
   
   // Create the object from NFON
   public TextWithStatusLevel(java.util.Map<String, Object> nmap)
   {
      // An empty map gets the same defaults as the no-argument constructor: level NONE and null
      // text.
      if (nmap.isEmpty())
      {
         _setupPropertyDefaults();
         return;
      }
      
      // Assuming a type of "n4.ui.templates.util.TextWithStatusLevel" for the object
      
      // Read properties for 'statusLevel' (StatusLevel)
      Object statusLevelUncasted = nmap.remove(PROPERTY_STATUSLEVEL);
      if (statusLevelUncasted != null)
      {
         // The cast throws ClassCastException if the map holds anything other than a StatusLevel
         // under this key.
         m_statusLevel = (StatusLevel)statusLevelUncasted;
      }
      else
      {
         // Sets the default directly, because _setupPropertyDefaults is not called for a non-empty
         // map.
         m_statusLevel = StatusLevel.NONE;
      }
      
      // Read properties for 'text' (String)
      Object textUncasted = nmap.remove(PROPERTY_TEXT);
      if (textUncasted != null)
      {
         m_text = (String)textUncasted;
      }
   }
   
   /**
    * No null check; a null level is later skipped when serializing.
    */
   public void setStatusLevel(StatusLevel statusLevel)
   {
      m_statusLevel = statusLevel;
   }
   
   public StatusLevel getStatusLevel()
   {
      return m_statusLevel;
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
   
   /**
    * Each clone variant passes its own inherited flag to _createClone, which ends in the copy
    * constructor.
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
    * Protected, so a subclass can override it and have all three clone methods return its own
    * type.
    */
   protected Object _createClone(int cloneMode)
   {
      return new TextWithStatusLevel(this, cloneMode);
   }
   
   // Renders this object as the attributes for an NFON object
   protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
   {
      // For property 'statusLevel':
      StatusLevel statusLevelLocalRef = m_statusLevel;
      if (statusLevelLocalRef != null)
      {
         // Only null is skipped, so a NONE level is still written under its key.
         serializer.serializeValue(PROPERTY_STATUSLEVEL, statusLevelLocalRef);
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
      serializer.serializeValue("@type","n4.ui.templates.util.TextWithStatusLevel");
      
      // Delegate the serialization of properties to another method
      serializeToNFON(serializer);
   }
}
