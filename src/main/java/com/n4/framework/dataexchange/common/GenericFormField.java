/*
 * Holds the description of one form field as a plain mutable bean: key, label, help text, type,
 * length limits, fraction digits, default value, selectable options and a required flag. It can be
 * built empty, from a key and label, or from a property map whose entries it consumes. Three clone
 * entry points all route through one copy constructor. toNFON writes a type tag and then each
 * non-null property under the same keys the map constructor reads.
 */
package com.n4.framework.dataexchange.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("javadoc")
public class GenericFormField implements N4Cloneable, SupportsNFON, Serializable
{
   /**
    * The map constructor and serializeToNFON both use these keys, so renaming one changes the
    * accepted map key and the serialized name together.
    */
   protected static final String PROPERTY_DEFAULTVALUE = "defaultValue";
   protected static final String PROPERTY_FRACTIONDIGITS = "fractionDigits";
   protected static final String PROPERTY_HELPTEXT = "helptext";
   protected static final String PROPERTY_KEY = "key";
   protected static final String PROPERTY_LABEL = "label";
   protected static final String PROPERTY_MAXLENGTH = "maxlength";
   protected static final String PROPERTY_MINLENGTH = "minlength";
   protected static final String PROPERTY_OPTIONS = "options";
   protected static final String PROPERTY_REQUIRED = "required";
   protected static final String PROPERTY_TYPE = "type";

   @NFON_READ
   private String m_defaultValue;
   @NFON_READ
   private Long m_fractionDigits;
   @NFON_READ
   private String m_helptext;
   @NFON_READ
   private String m_key;
   @NFON_READ
   private String m_label;
   @NFON_READ
   private Long m_maxlength;
   @NFON_READ
   private Long m_minlength;
   @NFON_READ
   private DataList<String> m_options;
   @NFON_READ
   private Boolean m_required;
   @NFON_READ
   private GenericFormFieldType m_type;

   /**
    * Applied by the no-arg and key/label constructors, and by the map constructor for an empty
    * map: minimum length 0, an empty options list and not required. Every other property stays
    * null.
    */
   private final void _setupPropertyDefaults()
   {
      m_minlength = 0L;
      m_options = new DataList<String>();
      m_required = Boolean.FALSE;
   }

   public GenericFormField()
   {
      super();
      _setupPropertyDefaults();
   }

   /**
    * A null key or label is skipped, so that property stays null.
    */
   public GenericFormField(final String key, final String label)
   {
      super();
      _setupPropertyDefaults();
      if(key != null)
         m_key = key;
      if(label != null)
         m_label = label;
   }

   /**
    * Backs all three clone methods. Only the options list goes through N4Object.cloneCopy, so the
    * clone flag affects the copying of that list alone.
    */
   protected GenericFormField(final GenericFormField srcObj, final int cloneOperationType)
   {
      super();
      // options are copied according to the clone operation type; all other properties are immutable values
      m_defaultValue = srcObj.m_defaultValue; // no need for duplication
      m_fractionDigits = srcObj.m_fractionDigits; // no need for duplication
      m_helptext = srcObj.m_helptext; // no need for duplication
      m_key = srcObj.m_key; // no need for duplication
      m_label = srcObj.m_label; // no need for duplication
      m_maxlength = srcObj.m_maxlength; // no need for duplication
      m_minlength = srcObj.m_minlength; // no need for duplication
      m_options = N4Object.cloneCopy(srcObj.m_options, cloneOperationType);
      m_required = srcObj.m_required; // no need for duplication
      m_type = srcObj.m_type; // no need for duplication
   }

   /**
    * Each recognised entry is removed from props, so the map must be mutable, the caller's map is
    * changed, and unknown keys remain in it afterwards. Values are cast to the member's type, so
    * an Integer given for maxlength throws ClassCastException. Missing minlength, options and
    * required become 0, an empty list and FALSE, and the other missing properties stay null. For
    * example, {key=a, type=TEXT} gives key a, type TEXT, minlength 0, empty options, required
    * FALSE and label null.
    */
   public GenericFormField(final Map<String, Object> props)
   {
      super();
      // An empty map takes the shared defaults and skips every lookup.
      if(props.isEmpty())
      {
         _setupPropertyDefaults();
         return;
      }
      Object o;
      o = (props.remove(PROPERTY_DEFAULTVALUE));
      if(o != null)
         m_defaultValue = ((String)(o));
      o = (props.remove(PROPERTY_FRACTIONDIGITS));
      if(o != null)
         m_fractionDigits = ((Long)(o));
      o = (props.remove(PROPERTY_HELPTEXT));
      if(o != null)
         m_helptext = ((String)(o));
      o = (props.remove(PROPERTY_KEY));
      if(o != null)
         m_key = ((String)(o));
      o = (props.remove(PROPERTY_LABEL));
      if(o != null)
         m_label = ((String)(o));
      o = (props.remove(PROPERTY_MAXLENGTH));
      if(o != null)
         m_maxlength = ((Long)(o));
      o = (props.remove(PROPERTY_MINLENGTH));
      if(o != null)
         m_minlength = ((Long)(o));
      else
         m_minlength = 0L;
      o = (props.remove(PROPERTY_OPTIONS));
      // A supplied list is stored as is, not copied, so the field shares it with whoever filled
      // the map.
      m_options = (o != null ? (((DataList<String>)(o))) : new DataList<String>() );
      o = (props.remove(PROPERTY_REQUIRED));
      if(o != null)
         m_required = ((Boolean)(o));
      else
         m_required = Boolean.FALSE;
      o = (props.remove(PROPERTY_TYPE));
      if(o != null)
         m_type = ((GenericFormFieldType)(o));
   }

   public void setDefaultValue(final String defaultValue){
      m_defaultValue = defaultValue;
   }
   public String getDefaultValue(){
      return m_defaultValue;
   }

   public void setFractionDigits(final Long fractionDigits){
      m_fractionDigits = fractionDigits;
   }
   public Long getFractionDigits(){
      return m_fractionDigits;
   }

   public void setHelptext(final String helptext){
      m_helptext = helptext;
   }
   public String getHelptext(){
      return m_helptext;
   }

   public void setKey(final String key){
      m_key = key;
   }
   public String getKey(){
      return m_key;
   }

   public void setLabel(final String label){
      m_label = label;
   }
   public String getLabel(){
      return m_label;
   }

   public void setMaxlength(final Long maxlength){
      m_maxlength = maxlength;
   }
   public Long getMaxlength(){
      return m_maxlength;
   }

   public void setMinlength(final Long minlength){
      m_minlength = minlength;
   }
   public Long getMinlength(){
      return m_minlength;
   }

   /**
    * No null check is made here; a null list is accepted and is then left out of serialization.
    */
   public void setOptions(final DataList<String> options){
      m_options = options;
   }
   /**
    * Returns the stored list itself rather than a copy.
    */
   public DataList<String> getOptions(){
      return m_options;
   }

   public void setRequired(final Boolean required){
      m_required = required;
   }
   public Boolean getRequired(){
      return m_required;
   }

   public void setType(final GenericFormFieldType type){
      m_type = type;
   }
   public GenericFormFieldType getType(){
      return m_type;
   }

   /**
    * The three clone methods differ only in the flag they pass. The result is cast unchecked, so
    * assigning it to any type other than GenericFormField fails at the caller.
    */
   @Override
   public <CLONE_T> CLONE_T createMutableClone()
   {
      return (CLONE_T)this._createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
   }

   @Override
   public <CLONE_T> CLONE_T copyObject()
   {
      return (CLONE_T)this._createClone(CLONECOPYFLAGS_ISCOPY);
   }

   @Override
   public <CLONE_T> CLONE_T cloneObject()
   {
      return (CLONE_T)this._createClone(CLONECOPYFLAGS_ISCLONE);
   }

   protected Object _createClone(final int cloneOperationType)
   {
      return (new GenericFormField(this, cloneOperationType));
   }


   /**
    * Writes only the non-null properties, in key order; a field with no type or key simply lacks
    * those entries.
    */
   protected void serializeToNFON(NFONSerializerAPI ser)
      throws IOException
   {
      if(m_defaultValue != null)
      { ser.serializeValue(PROPERTY_DEFAULTVALUE, m_defaultValue); }
      if(m_fractionDigits != null)
      { ser.serializeValue(PROPERTY_FRACTIONDIGITS, m_fractionDigits); }
      if(m_helptext != null)
      { ser.serializeValue(PROPERTY_HELPTEXT, m_helptext); }
      if(m_key != null)
      { ser.serializeValue(PROPERTY_KEY, m_key); }
      if(m_label != null)
      { ser.serializeValue(PROPERTY_LABEL, m_label); }
      if(m_maxlength != null)
      { ser.serializeValue(PROPERTY_MAXLENGTH, m_maxlength); }
      if(m_minlength != null)
      { ser.serializeValue(PROPERTY_MINLENGTH, m_minlength); }
      if(m_options != null)
      { ser.serializeValue(PROPERTY_OPTIONS, m_options); }
      if(m_required != null)
      { ser.serializeValue(PROPERTY_REQUIRED, m_required); }
      if(m_type != null)
      { ser.serializeValue(PROPERTY_TYPE, m_type); }
   }

   @Override
   public void toNFON(NFONSerializerAPI ser)
      throws IOException
   {
      // The @type tag is written ahead of every property.
      ser.serializeValue("@type","n4.dataexchange.common.GenericFormField");
      serializeToNFON(ser);
   }


   /**
    * Fixed version for Java serialization; changing it makes previously serialized instances fail
    * to deserialize.
    */
   private static final long serialVersionUID = 20170405132222814L; // no-check-int-literal
}
