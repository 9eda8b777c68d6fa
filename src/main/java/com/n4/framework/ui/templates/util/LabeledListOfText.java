/*
 * Holds an optional text label together with a list of strings, and lets both be cloned and
 * written to or read from NFON. Instances are built directly, from a source object in one of three
 * clone modes, or from an NFON property map whose matching entries are consumed. toNFON writes a
 * type tag and then hands off to serializeToNFON, which emits each non-null property under the
 * shared key constants. Every constructor except the copy one leaves the list as a non-null
 * DataList, so the field is null only after setList(null) or a copy.
 */
package com.n4.framework.ui.templates.util;

import com.n4.framework.lang.DataList;

public class LabeledListOfText implements com.n4.framework.lang.N4Cloneable, com.n4.framework.model.SupportsNFON, java.io.Serializable
{
   private static final long serialVersionUID = 20180627095526722L;
   
   /** Serialized NFON key constants */
   protected static final String PROPERTY_LABEL  = "label";
   /**
    * These keys are shared by the NFON map constructor and serializeToNFON; changing one side
    * alone stops serialized values from being read back into their field.
    */
   protected static final String PROPERTY_LIST   = "list";
   
   @com.n4.framework.NFON_READ private String m_label;
   @com.n4.framework.NFON_READ private DataList<String> m_list;
   
   private final void _setupPropertyDefaults()
   {
      // Only the list gets a default; the label stays null until it is set.
      m_list = new DataList<String>();
   }
   
   public LabeledListOfText()
   {
      _setupPropertyDefaults();
   }
   
   public LabeledListOfText(String label, DataList<String> list)
   {
      _setupPropertyDefaults();
      
      if (label != null)
      {
         m_label = label;
      }
      
      if (list != null)
      {
         // The argument's contents go into the list created just above, so this object never
         // stores the caller's DataList reference.
         m_list.pushAll(list);
      }
   }
   
   public LabeledListOfText(String label)
   {
      _setupPropertyDefaults();
      
      if (label != null)
      {
         m_label = label;
      }
   }
   
   protected LabeledListOfText(LabeledListOfText src, int cloneMode)
   {
      m_label = src.m_label;
      // The list goes through the framework's cloneCopy with the same mode, while the label String
      // is shared, which is enough because Java strings are immutable.
      m_list = com.n4.framework.model.N4Object.<DataList<String>> cloneCopy(src.m_list, cloneMode);
   }
   
   // Create the object from NFON
   public LabeledListOfText(java.util.Map<String, Object> nmap)
   {
      // An empty map takes the same defaults as the no-argument constructor; otherwise each known
      // key is removed from the map, so entries with other keys stay in the caller's map
      // afterwards.
      if (nmap.isEmpty())
      {
         _setupPropertyDefaults();
         return;
      }
      
      // Assuming a type of "n4.ui.templates.util.LabeledListOfText" for the object
      
      // Read properties for 'label' (String)
      Object labelUncasted = nmap.remove(PROPERTY_LABEL);
      if (labelUncasted != null)
      {
         m_label = (String)labelUncasted;
      }
      
      // Read properties for 'list' (DataList<String>)
      Object listUncasted = nmap.remove(PROPERTY_LIST);
      if (listUncasted != null)
      {
         // The cast is unchecked for the element type, so a list holding non-String values is
         // accepted here and fails only where an element is later read as a String.
         m_list = (DataList<String>)listUncasted;
      }
      else
      {
         // A missing or null list entry still yields an empty list, the same result
         // _setupPropertyDefaults gives.
         m_list = new DataList<String>();
      }
   }
   
   public void setLabel(String label)
   {
      m_label = label;
   }
   
   public String getLabel()
   {
      return m_label;
   }
   
   public void setList(DataList<String> list)
   {
      m_list = list;
   }
   
   /**
    * Returns the internal list itself, so changes made through it change this object.
    */
   public DataList<String> getList()
   {
      return m_list;
   }
   
   /**
    * The three clone entry points differ only in the flag passed to _createClone; the unchecked
    * cast to CLONE_T means a caller expecting the wrong type gets a ClassCastException where the
    * result is assigned.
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
   
   protected Object _createClone(int cloneMode)
   {
      return new LabeledListOfText(this, cloneMode);
   }
   
   // Renders this object as the attributes for an NFON object
   protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
   {
      // For property 'label':
      String labelLocalRef = m_label;
      if (labelLocalRef != null)
      {
         // Null properties are skipped, so an object with a null list is written with no list key
         // and reads back with an empty list.
         serializer.serializeValue(PROPERTY_LABEL, labelLocalRef);
      }
      // For property 'list':
      DataList<String> listLocalRef = m_list;
      if (listLocalRef != null)
      {
         serializer.serializeValue(PROPERTY_LIST, listLocalRef);
      }
   }
   
   // Renders this object in NFON notation to the writer object provided
   @Override
   public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
   {
      // Write @type
      serializer.serializeValue("@type","n4.ui.templates.util.LabeledListOfText");
      
      // Delegate the serialization of properties to another method
      serializeToNFON(serializer);
   }
}
