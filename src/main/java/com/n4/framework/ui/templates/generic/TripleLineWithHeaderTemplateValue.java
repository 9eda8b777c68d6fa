package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
* TripleLineWithHeaderTemplateValue is a triple line with a header rendered in lightly
* colored text above the first line.  The {@link #getHeaderLeft()} property always renders. 
* The {@link #getHeaderRight()} property is only displayed if present.   
*
* For triple line property descriptions see {@link TripleLineTemplateValueBase}.
*  
* <h5>Attributes</h5>
*   
* <dl>
* <dt>{@link #setHeaderLeft(String)}/{@link #getHeaderLeft()}</dt>
*    <dd>Text to display on the left side of the header.</dd>
* 
* <dt>{@link #setHeaderRight(String)}/{@link #getHeaderRight()}</dt>
*    <dd>Text to display on the right side of the header if it is not blank.</dd>
* </dl>
*/
public class TripleLineWithHeaderTemplateValue
   extends TripleLineTemplateValueBase 
   implements SupportsNFON, Serializable
{
   
   /**
    * Changing this number makes instances serialized with Java serialization under the old value
    * fail to deserialize.
    */
   private static final long serialVersionUID = 20181023145521503L;
   
   public TripleLineWithHeaderTemplateValue() {
      
   }
      
   /**
    * Both header strings are copied by reference. The how argument goes only to the base
    * constructor.
    */
   protected TripleLineWithHeaderTemplateValue(TripleLineWithHeaderTemplateValue proto, int how) {      
      super(proto,how);      
      m_headerLeft = proto.m_headerLeft;
      m_headerRight = proto.m_headerRight;
   } 
   
   public TripleLineWithHeaderTemplateValue(Map<String, Object> properties) {
      
      // The base constructor reads the map first. Each key read here is removed, and an empty map
      // leaves both headers null.
      super(properties);
      
      if (properties.isEmpty()) {
         return;
      }
      
      // A missing or null entry leaves the header null. A non-String value throws
      // ClassCastException.
      Object value = properties.remove(PROPERTY_HEADERLEFT);
      if (null != value) {
         m_headerLeft = (String)value;
      }
      
      value = properties.remove(PROPERTY_HEADERRIGHT);
      if (null != value) {
         m_headerRight = (String)value;
      }      
   }
   
   /**
   * @see #getHeaderLeft()
   * @param headerLeft The new value.
   */
   public void setHeaderLeft(String headerLeft) {
      // The field is assigned only when the helper reports a difference.
      if (!CompareHelper.strictOrLooseEquals(m_headerLeft, headerLeft, true)) {
         m_headerLeft = headerLeft;
      }
   }

   /**
   * The left side of the header displayed above the first line.
   *       
   * @return Always displayed.
   */
   public String getHeaderLeft() {    
      return m_headerLeft;
   }
   
   /**
   * @see #getHeaderRight()
   * @param headerRight The new value.
   */
   public void setHeaderRight(String headerRight) {
      if (!CompareHelper.strictOrLooseEquals(m_headerRight, headerRight, true)) {
         m_headerRight = headerRight;
      }
   }
   
   /**
   * The right side of the header displayed above the first line.
   * Displayed if not blank, otherwise left hidden.  Displayed to the right of {@link #getHeaderLeft()} 
   * and rendered with the same style.
   * 
   * @return Null or an empty string means not present.
   */
   public String getHeaderRight() {
      return m_headerRight;
   }
   
   @Override
   protected N4Object _createClone(int how) {
      return new TripleLineWithHeaderTemplateValue(this, how);
   }

   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
      
      // Only null is skipped. An empty headerRight is still written, even though getHeaderRight
      // treats empty as not present.
      String headerLeft =  m_headerLeft;
      if (null != headerLeft) {
         serializer.serializeValue(PROPERTY_HEADERLEFT,headerLeft);
      }
      
      String headerRight =  m_headerRight;
      if (null != headerRight) {
         serializer.serializeValue(PROPERTY_HEADERRIGHT,headerRight);
      }
      
      super.serializeToNFON(serializer);
   }
   
   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException {
      
      // The type entry is written first, ahead of every property.
      serializer.serializeValue("@type", "n4.ui.templates.generic.TripleLineWithHeaderTemplateValue");                
      
      this.serializeToNFON(serializer);
   }
   
   /**
    * These keys are used both by the map constructor and by serializeToNFON.
    */
   protected static final String PROPERTY_HEADERLEFT = "headerLeft";   
   protected static final String PROPERTY_HEADERRIGHT = "headerRight";       
   
   @NFON_READ   
   private String m_headerLeft;
   
   @NFON_READ   
   private String m_headerRight;   
}
