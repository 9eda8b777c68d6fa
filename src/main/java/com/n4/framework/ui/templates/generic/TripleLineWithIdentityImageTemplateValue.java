package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
* TripleLineWithIdentityImageTemplateValue is a triple line with the identity image to the right of the 
* first line.  Use {@link TripleLineWithActionableIdentityImageTemplateValue} 
* if the user should be able to interact with the image.
* 
* <h5>Attributes</h5>
* <dl>
* <dt>{@link #setIdentityIcon(String)}/{@link #getIdentityIcon()}</dt>
*     <dd>The name of a Freeway icon</dd>
* <dt>{@link #setIdentityImageIdentifier(String)}/{@link #getIdentityImageIdentifier()}</dt>
*     <dd>The string identifier of the image to display</dd>
* <dt>{@link #setIdentityImageReference(PDORef)}/{@link #getIdentityImageReference()}</dt>
*     <dd>The reference to a document of the image to display</dd>
* </dl>
* <p>
* Use one of:
* <ul>
* <li><tt>identityIcon</tt></li>
* <li><tt>identityImageIdentifier</tt></li>
* <li><tt>identityImageReference</tt></li>
* </ul>
* <p>
* For triple line property descriptions see {@link TripleLineTemplateValueBase}.
*/
public class TripleLineWithIdentityImageTemplateValue
   extends TripleLineTemplateValueBase 
   implements SupportsNFON, Serializable
{
   
   /**
    * Changing this number makes instances serialized with Java serialization under the old value
    * fail to deserialize.
    */
   private static final long serialVersionUID = 20181023145521505L;
   
   public TripleLineWithIdentityImageTemplateValue() {
      
   }
      
   /**
    * The identity fields are copied by reference, so the clone and its prototype share the same
    * PDORef instance. The how argument affects only the base constructor.
    */
   protected TripleLineWithIdentityImageTemplateValue(TripleLineWithIdentityImageTemplateValue proto, int how) {      
      super(proto,how);      
      m_identityIcon = proto.m_identityIcon;
      m_identityImageIdentifier = proto.m_identityImageIdentifier;
      m_identityImageReference = proto.m_identityImageReference;      
   } 
   
   public TripleLineWithIdentityImageTemplateValue(Map<String, Object> properties) {
      
      // The base constructor consumes its keys first. Each identity key read below is also
      // removed, so the map ends up holding only unread entries.
      super(properties);
      
      // An empty map leaves all three identity fields null.
      if (properties.isEmpty()) {
         return;
      }
      
      // A missing or null entry leaves the field null. A value of the wrong type throws
      // ClassCastException.
      Object value = properties.remove(PROPERTY_IDENTITYICON);
      if (null != value) {
         m_identityIcon = (String)value;
      }
      
      value = properties.remove(PROPERTY_IDENTITYIMAGEIDENTIFIER);
      if (null != value) {
         m_identityImageIdentifier = (String)value;
      }
      
      value = properties.remove(PROPERTY_IDENTITYIMAGEREFERENCE);
      if (null != value) {
         // This cast is unchecked, so a PDORef with any type argument passes here without error.
         m_identityImageReference = (PDORef<Document>)value;
      }      
   }
   
   /**
   * An icon to use to render {@link #getIdentityImageReference()}.
   * @param iconName The name of a Freeway icon.   
   */
   public void setIdentityIcon(String iconName) {
      // The field is assigned only when the helper reports a difference, so an equal value keeps
      // the existing instance.
      if (!CompareHelper.strictOrLooseEquals(m_identityIcon, iconName, true)) {
         m_identityIcon = iconName;
      }
   }

   /**
   * Get which icon to use to render {@link #getIdentityImageReference()}.  
   *      
   * @return {@link #getIdentityImageReference()}'s icon.
   */
   public String getIdentityIcon() {    
      return m_identityIcon;
   }
   
   /**
   * @see #getIdentityImageIdentifier()
   * @param imageIdentifier The new value.
   */
   public void setIdentityImageIdentifier(String imageIdentifier) {
      if (!CompareHelper.strictOrLooseEquals(m_identityImageIdentifier, imageIdentifier, true)) {
         m_identityImageIdentifier = imageIdentifier;
      }
   }
   
   /**
   * The string identifier of an image to download.  The image is rendered as an identity image.
   * 
   * If both of the identity image related properties are set this
   * identifier takes priority over the reference.
   * 
   * @see #getIdentityImageReference()
   * 
   * @return The identifier of an image to download.
   */
   public String getIdentityImageIdentifier() {    
      return m_identityImageIdentifier;
   }
   
   /**
   * @see #getIdentityImageReference()
   * @param identityImageReference The new value.
   */
   public void setIdentityImageReference(PDORef<Document> identityImageReference) {
      if (!CompareHelper.strictOrLooseEquals(m_identityImageReference, identityImageReference, true)) {
         m_identityImageReference = identityImageReference;
      }
   }   
   
   /**
   * The reference to an image stored in N4.
   * 
   * If set it is used to fill an identity image.  If both of the identity image related properties are set
   * the identifier is used instead.
   *
   * @return The reference of a document.   
   */
   public PDORef<Document> getIdentityImageReference() {
      return m_identityImageReference;
   }
   
   @Override
   protected N4Object _createClone(int how) {
      return new TripleLineWithIdentityImageTemplateValue(this, how);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
      
      // Null fields are omitted rather than written as null. Identity fields are written before
      // the base class fields.
      String identityIcon =  m_identityIcon;
      if (null != identityIcon) {
         serializer.serializeValue(PROPERTY_IDENTITYICON,identityIcon);
      }
      
      String identityImageIdentifier =  m_identityImageIdentifier;
      if (null != identityImageIdentifier) {
         serializer.serializeValue(PROPERTY_IDENTITYIMAGEIDENTIFIER,identityImageIdentifier);
      }
      
      PDORef<Document> identityImageReference =  m_identityImageReference;
      if (null != identityImageReference) {
         serializer.serializeValue(PROPERTY_IDENTITYIMAGEREFERENCE,identityImageReference);
      }
      
      super.serializeToNFON(serializer);
   }
   
   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException {
      
      // The type entry is written first. It is the only output that differs from the actionable
      // variant, whose property keys are the same.
      serializer.serializeValue("@type", "n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue");                
      
      this.serializeToNFON(serializer);
   }
   
   /**
    * These keys are used both by the map constructor and by serializeToNFON, so renaming one
    * changes both reading and writing.
    */
   protected static final String PROPERTY_IDENTITYICON = "identityIcon";   
   protected static final String PROPERTY_IDENTITYIMAGEIDENTIFIER = "identityImageIdentifier";
   protected static final String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";       
   
   @NFON_READ   
   private String m_identityIcon;
   
   @NFON_READ   
   private String m_identityImageIdentifier;
   
   @NFON_READ   
   private PDORef<Document> m_identityImageReference;
}
