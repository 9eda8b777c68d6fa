/*
 * Pairs left and right texts with an optional image, held as a PDORef to a Document, and a
 * fallback icon name, and supports cloning and NFON reading and writing. The convenience
 * constructor sets only the two texts; the image and fallback icon come from their setters or from
 * an NFON map. Reading removes the four known keys from the given map and casts each non-null
 * value, while writing emits a type tag and then each non-null field in the order fallbackIcon,
 * image, left, right.
 */
package com.n4.framework.ui.templates.util;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;

public class TextPairWithImage implements com.n4.framework.lang.N4Cloneable, com.n4.framework.model.SupportsNFON, java.io.Serializable
{
   private static final long serialVersionUID = 20180409141029928L;
   
   /** Serialized NFON key constants */
   protected static final String PROPERTY_FALLBACKICON  = "fallbackIcon";
   /**
    * Each key is used both when reading the map and when writing, so a rename must be made in one
    * place only, here.
    */
   protected static final String PROPERTY_IMAGE         = "image";
   protected static final String PROPERTY_LEFT          = "left";
   protected static final String PROPERTY_RIGHT         = "right";
   
   @com.n4.framework.NFON_READ private String m_fallbackIcon;
   /**
    * Holds a reference to a Document rather than the document itself; copies made by the copy
    * constructor share the same PDORef instance.
    */
   @com.n4.framework.NFON_READ private PDORef<Document> m_image;
   @com.n4.framework.NFON_READ private String m_left;
   @com.n4.framework.NFON_READ private String m_right;
   
   public TextPairWithImage()
   {
   }
   
   /**
    * Leaves fallbackIcon and image null; null texts are skipped and also stay null.
    */
   public TextPairWithImage(String left, String right)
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
   
   /**
    * Every clone mode ends here; the image reference is assigned directly, so the clone and its
    * source point to the same PDORef object.
    */
   protected TextPairWithImage(TextPairWithImage src, int cloneMode)
   {
      m_fallbackIcon = src.m_fallbackIcon;
      m_image = src.m_image;
      m_left = src.m_left;
      m_right = src.m_right;
   }
   
   // Create the object from NFON
   public TextPairWithImage(java.util.Map<String, Object> nmap)
   {
      // An empty map gives an object with all four fields null, the same as the no-argument
      // constructor.
      if (nmap.isEmpty())
      {
         return;
      }
      
      // Assuming a type of "n4.ui.templates.util.TextPairWithImage" for the object
      
      // Read properties for 'fallbackIcon' (String)
      Object fallbackIconUncasted = nmap.remove(PROPERTY_FALLBACKICON);
      if (fallbackIconUncasted != null)
      {
         m_fallbackIcon = (String)fallbackIconUncasted;
      }
      
      // Read properties for 'image' (PDORef<Document>)
      Object imageUncasted = nmap.remove(PROPERTY_IMAGE);
      if (imageUncasted != null)
      {
         // Unchecked cast: at runtime only the PDORef class is checked, not its Document type
         // argument, so a reference to another type is accepted here without error.
         m_image = (PDORef<Document>)imageUncasted;
      }
      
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
         // Keys other than these four are not removed and stay in the caller's map.
         m_right = (String)rightUncasted;
      }
   }
   
   public void setFallbackIcon(String fallbackIcon)
   {
      m_fallbackIcon = fallbackIcon;
   }
   
   public String getFallbackIcon()
   {
      return m_fallbackIcon;
   }
   
   /**
    * Null is accepted; a null image is then left out when serializing.
    */
   public void setImage(PDORef<Document> image)
   {
      m_image = image;
   }
   
   public PDORef<Document> getImage()
   {
      return m_image;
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
   
   /**
    * The three clone methods differ only in the inherited flag passed to _createClone; the result
    * is cast to whatever type the caller asks for.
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
      return new TextPairWithImage(this, cloneMode);
   }
   
   // Renders this object as the attributes for an NFON object
   protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
   {
      // For property 'fallbackIcon':
      String fallbackIconLocalRef = m_fallbackIcon;
      if (fallbackIconLocalRef != null)
      {
         serializer.serializeValue(PROPERTY_FALLBACKICON, fallbackIconLocalRef);
      }
      // For property 'image':
      PDORef<Document> imageLocalRef = m_image;
      if (imageLocalRef != null)
      {
         // The PDORef object is handed to the serializer as it is; how it appears in the output
         // depends on the serializer, and a null image writes no key.
         serializer.serializeValue(PROPERTY_IMAGE, imageLocalRef);
      }
      // For property 'left':
      String leftLocalRef = m_left;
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
      serializer.serializeValue("@type","n4.ui.templates.util.TextPairWithImage");
      
      // Delegate the serialization of properties to another method
      serializeToNFON(serializer);
   }
}
