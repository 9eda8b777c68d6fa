/*
 * Describes one field of a login form as a SimpleDataObject, so equality, immutability checks and
 * change tracking go through the parent's helpers. Its properties are key, label, type, help and
 * error text, image URL, validation text, length limits, options, a password flag and the entered
 * value. Only key, label and value have setters, each guarded by checkImmutable and routed through
 * checkAndSetChangedValue; every other property is fixed by a constructor or copied by a clone.
 * The map constructor consumes the recognised keys, and serialization writes a type tag, then this
 * class's properties, then the parent's.
 */
package com.n4.framework.dataexchange.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("javadoc")
public class LoginField extends SimpleDataObject implements SupportsNFON
{
   protected static final String PROPERTY_ERRORTEXT = "errorText";
   protected static final String PROPERTY_HELPTEXT = "helptext";
   protected static final String PROPERTY_IMAGEURL = "imageurl";
   protected static final String PROPERTY_KEY = "key";
   protected static final String PROPERTY_LABEL = "label";
   protected static final String PROPERTY_MAXLENGTH = "maxlength";
   protected static final String PROPERTY_MINLENGTH = "minlength";
   protected static final String PROPERTY_OPTIONS = "options";
   protected static final String PROPERTY_PASSWORD = "password";
   protected static final String PROPERTY_TYPE = "type";
   protected static final String PROPERTY_VALIDATION = "validation";
   protected static final String PROPERTY_VALUE = "value";

   @NFON_READ
   private String m_errorText;
   @NFON_READ
   private String m_helptext;
   @NFON_READ
   private String m_imageurl;
   @NFON_READ
   private String m_key;
   @NFON_READ
   private String m_label;
   @NFON_READ
   private Long m_maxlength;
   @NFON_READ
   private Long m_minlength;
   /**
    * Final, so every constructor must assign it itself. It cannot move into
    * _setupPropertyDefaults, because a final field may only be assigned in a constructor or
    * initializer.
    */
   @NFON_READ
   private final DataMap<String,String> m_options;
   @NFON_READ
   private Boolean m_password;
   @NFON_READ
   private GenericFormFieldType m_type;
   @NFON_READ
   private String m_validation;
   @NFON_READ
   private String m_value;

   /**
    * Used by the no-arg, key/label and empty-map constructors: not a password, type TEXT. The
    * other properties stay null.
    */
   private final void _setupPropertyDefaults()
   {
      m_password = Boolean.FALSE;
      m_type = GenericFormFieldType.TEXT;
   }

   public LoginField()
   {
      super();
      _setupPropertyDefaults();
      m_options = new DataMap<String,String>();
   }

   /**
    * A non-null key or label passes through checkProperty with the current, still null, value as
    * the old one. A null argument leaves the property null.
    */
   public LoginField(final String key, final String label)
   {
      super();
      _setupPropertyDefaults();
      m_options = new DataMap<String,String>();
      if(key != null)
         m_key = (checkProperty(PROPERTY_KEY,m_key, key));
      if(label != null)
         m_label = (checkProperty(PROPERTY_LABEL,m_label, label));
   }

   /**
    * The parent constructor copies the inherited state first. The cloned options map then passes
    * through checkProperty with null as its old value, as in the map constructor.
    */
   protected LoginField(final LoginField srcObj, final int cloneOperationType)
   {
      super(srcObj, cloneOperationType);
      // options are copied according to the clone operation type; all other properties are immutable values
      m_errorText = srcObj.m_errorText; // no need for duplication
      m_helptext = srcObj.m_helptext; // no need for duplication
      m_imageurl = srcObj.m_imageurl; // no need for duplication
      m_key = srcObj.m_key; // no need for duplication
      m_label = srcObj.m_label; // no need for duplication
      m_maxlength = srcObj.m_maxlength; // no need for duplication
      m_minlength = srcObj.m_minlength; // no need for duplication
      m_options = checkProperty(PROPERTY_OPTIONS, (DataMap<String,String>)null, N4Object.cloneCopy(srcObj.m_options, cloneOperationType));
      m_password = srcObj.m_password; // no need for duplication
      m_type = srcObj.m_type; // no need for duplication
      m_validation = srcObj.m_validation; // no need for duplication
      m_value = srcObj.m_value; // no need for duplication
   }

   /**
    * Builds copies through the copy constructor, so they keep this subclass's members.
    */
   @Override
   protected N4Object _createClone(final int cloneOperationType)
   {
      return (new LoginField(this, cloneOperationType));
   }

   /**
    * The parent receives the map before this class removes its own keys, and the map must be
    * mutable. An empty map takes the defaults and a new options map. Otherwise each recognised
    * entry is removed, cast to the member's type (a wrong type throws ClassCastException) and
    * passed through checkProperty with null as the old value. Missing password, type and options
    * become FALSE, TEXT and an empty map; the others stay null. For example, {key=user,
    * password=true} gives key user, password TRUE, type TEXT, empty options and value null.
    */
   public LoginField(final Map<String, Object> props)
   {
      super(props);
      if(props.isEmpty())
      {
         _setupPropertyDefaults();
         m_options = new DataMap<String,String>();
         return;
      }
      Object o;
      o = (props.remove(PROPERTY_ERRORTEXT));
      if(o != null)
         m_errorText = (checkProperty(PROPERTY_ERRORTEXT,null, (String)o));
      o = (props.remove(PROPERTY_HELPTEXT));
      if(o != null)
         m_helptext = (checkProperty(PROPERTY_HELPTEXT,null, (String)o));
      o = (props.remove(PROPERTY_IMAGEURL));
      if(o != null)
         m_imageurl = (checkProperty(PROPERTY_IMAGEURL,null, (String)o));
      o = (props.remove(PROPERTY_KEY));
      if(o != null)
         m_key = (checkProperty(PROPERTY_KEY,null, (String)o));
      o = (props.remove(PROPERTY_LABEL));
      if(o != null)
         m_label = (checkProperty(PROPERTY_LABEL,null, (String)o));
      o = (props.remove(PROPERTY_MAXLENGTH));
      if(o != null)
         m_maxlength = (checkProperty(PROPERTY_MAXLENGTH,null, (Long)o));
      o = (props.remove(PROPERTY_MINLENGTH));
      if(o != null)
         m_minlength = (checkProperty(PROPERTY_MINLENGTH,null, (Long)o));
      o = (props.remove(PROPERTY_OPTIONS));
      // A supplied options map is used as is, not copied.
      m_options = (o != null ? (checkProperty(PROPERTY_OPTIONS,null, (DataMap<String,String>)o)) : new DataMap<String,String>() );
      o = (props.remove(PROPERTY_PASSWORD));
      if(o != null)
         m_password = (checkProperty(PROPERTY_PASSWORD,null, (Boolean)o));
      else
         m_password = Boolean.FALSE;
      o = (props.remove(PROPERTY_TYPE));
      if(o != null)
         m_type = (checkProperty(PROPERTY_TYPE,null, (GenericFormFieldType)o));
      else
         m_type = GenericFormFieldType.TEXT;
      o = (props.remove(PROPERTY_VALIDATION));
      if(o != null)
         m_validation = (checkProperty(PROPERTY_VALIDATION,null, (String)o));
      o = (props.remove(PROPERTY_VALUE));
      if(o != null)
         m_value = (checkProperty(PROPERTY_VALUE,null, (String)o));
   }

   /**
    * After the identity short-cut, any LoginField, subclasses included, is compared member by
    * member with strict comparison; looseEquals does the same with loose comparison.
    */
   @Override
   public boolean strictEquals(final Object other)
   {
      if(this == other)
         return true;
      if(other == null || (other instanceof LoginField) == false)
         return false;
      return attributesEquals((LoginField) other, true);
   }

   @Override
   public boolean looseEquals(final Object other)
   {
      if(this == other)
         return true;
      if(other == null || (other instanceof LoginField) == false)
         return false;
      return attributesEquals((LoginField) other, false);
   }

   /**
    * Compares members in declaration order and returns at the first mismatch. Only when all of
    * them match does the parent compare the inherited state, so a new member must be added here to
    * count toward equality.
    */
   protected boolean attributesEquals(final LoginField other, final boolean strict)
   {
      if(CompareHelper.strictOrLooseEquals(m_errorText, other.m_errorText,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_helptext, other.m_helptext,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_imageurl, other.m_imageurl,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_key, other.m_key,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_label, other.m_label,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_maxlength, other.m_maxlength,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_minlength, other.m_minlength,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_options, other.m_options,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_password, other.m_password,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_type, other.m_type,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_validation, other.m_validation,strict) == false)
         return false;
      if(CompareHelper.strictOrLooseEquals(m_value, other.m_value,strict) == false)
         return false;
      return super.attributesEquals(other, strict); //parent
   }

   public String getErrorText(){
      return m_errorText;
   }

   public String getHelptext(){
      return m_helptext;
   }

   public String getImageurl(){
      return m_imageurl;
   }

   /**
    * checkImmutable runs before any change. checkAndSetChangedValue then receives the old value,
    * the new value and a lambda that performs the assignment.
    */
   public void setKey(final String key){
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_KEY, m_key,key, (v)-> m_key = v );
   }
   public String getKey(){
      return m_key;
   }

   public void setLabel(final String label){
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_LABEL, m_label,label, (v)-> m_label = v );
   }
   public String getLabel(){
      return m_label;
   }

   public Long getMaxlength(){
      return m_maxlength;
   }

   public Long getMinlength(){
      return m_minlength;
   }

   /**
    * Returns the stored map itself rather than a copy.
    */
   public DataMap<String,String> getOptions(){
      return m_options;
   }

   public Boolean getPassword(){
      return m_password;
   }

   public GenericFormFieldType getType(){
      return m_type;
   }

   public String getValidation(){
      return m_validation;
   }

   public void setValue(final String value){
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_VALUE, m_value,value, (v)-> m_value = v );
   }
   public String getValue(){
      return m_value;
   }

   /**
    * The options map is the only container member, so it alone is handed to checkForObserving
    * under its property name before the parent handles its own members.
    */
   @Override
   protected void observingChanged(boolean changeMembersForObserving)
   {
      checkForObserving(changeMembersForObserving, PROPERTY_OPTIONS, m_options);
      super.observingChanged(changeMembersForObserving); // parent
   }

   /**
    * The options map is written without a null check, unlike the other properties. The parent's
    * properties are written after this class's.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI ser)
      throws IOException
   {
      if(m_errorText != null)
      { ser.serializeValue(PROPERTY_ERRORTEXT, m_errorText); }
      if(m_helptext != null)
      { ser.serializeValue(PROPERTY_HELPTEXT, m_helptext); }
      if(m_imageurl != null)
      { ser.serializeValue(PROPERTY_IMAGEURL, m_imageurl); }
      if(m_key != null)
      { ser.serializeValue(PROPERTY_KEY, m_key); }
      if(m_label != null)
      { ser.serializeValue(PROPERTY_LABEL, m_label); }
      if(m_maxlength != null)
      { ser.serializeValue(PROPERTY_MAXLENGTH, m_maxlength); }
      if(m_minlength != null)
      { ser.serializeValue(PROPERTY_MINLENGTH, m_minlength); }
      ser.serializeValue(PROPERTY_OPTIONS, m_options);
      if(m_password != null)
      { ser.serializeValue(PROPERTY_PASSWORD, m_password); }
      if(m_type != null)
      { ser.serializeValue(PROPERTY_TYPE, m_type); }
      if(m_validation != null)
      { ser.serializeValue(PROPERTY_VALIDATION, m_validation); }
      if(m_value != null)
      { ser.serializeValue(PROPERTY_VALUE, m_value); }
      super.serializeToNFON(ser);
   }

   @Override
   public void toNFON(NFONSerializerAPI ser)
      throws IOException
   {
      // The @type tag is written ahead of every property.
      ser.serializeValue("@type","n4.dataexchange.common.LoginField");
      serializeToNFON(ser);
   }


   /**
    * Fixed version for Java serialization; changing it makes previously serialized instances fail
    * to deserialize.
    */
   private static final long serialVersionUID = 20170622175522619L; // no-check-int-literal
}
