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
* TripleLineWithActionableIdentityImageTemplateValue is a triple line with the identity image to the right of the 
* first line.  The identity image is clickable and will trigger an action.
*<p>
* Use this template when it is important for the user to be able to interact with 
* the identity image.  Use {@link TripleLineWithIdentityImageTemplateValue} 
* if the user does not need to interact with the image.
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
public class TripleLineWithActionableIdentityImageTemplateValue
   extends TripleLineTemplateValueBase 
   implements SupportsNFON, Serializable
{
   
   
   /**
    * Changing this number makes instances serialized with Java serialization under the old value
    * fail to deserialize.
    */
   private static final long serialVersionUID = 20190718185525725L;
   
   public TripleLineWithActionableIdentityImageTemplateValue() {
      
   }
      
   /**
    * The three identity fields are copied by reference, so the clone and its prototype share the
    * same PDORef instance. The how argument goes only to the base constructor and does not change
    * what is copied here.
    */
   protected TripleLineWithActionableIdentityImageTemplateValue(TripleLineWithActionableIdentityImageTemplateValue proto, int how) {      
      super(proto,how);      
      m_identityIcon = proto.m_identityIcon;
      m_identityImageIdentifier = proto.m_identityImageIdentifier;
      m_identityImageReference = proto.m_identityImageReference;      
   } 
   
   public TripleLineWithActionableIdentityImageTemplateValue(Map<String, Object> properties) {
      
      // The base constructor reads the map first. Each property this class reads is removed from
      // the map, so afterwards the map holds only entries no constructor consumed.
      super(properties);
      
      // With nothing left to read, all three identity fields stay null.
      if (properties.isEmpty()) {
         return;
      }
      
      // A missing or null entry leaves the field null. A value of another type throws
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
         // This cast is unchecked, so any PDORef is accepted here whatever its type argument.
         m_identityImageReference = (PDORef<Document>)value;
      }      
   }
   
   /**
   * An icon to use to render {@link #getIdentityImageReference()}.
   * @param iconName The name of a Freeway icon.   
   */
   public void setIdentityIcon(String iconName) {
      // The field is only assigned when the helper reports a difference, so an equal value keeps
      // the instance already stored.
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
      return new TripleLineWithActionableIdentityImageTemplateValue(this, how);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
      
      // Null fields are left out of the output rather than written as null. This class writes its
      // identity fields before the base class writes its own.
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
      
      // The type entry is written first, ahead of every property.
      serializer.serializeValue("@type", "n4.ui.templates.generic.TripleLineWithActionableIdentityImageTemplateValue");                
      
      this.serializeToNFON(serializer);
   }
   
   /**
    * These keys are used both by the map constructor and by serializeToNFON, so renaming one
    * changes what is read and what is written.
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
