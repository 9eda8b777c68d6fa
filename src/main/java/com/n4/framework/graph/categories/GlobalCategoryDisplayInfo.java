/*
 * Display data for a global category reference: its category type, an icon string and a highlight
 * color. Values are read from a property map or set directly, and are written to NFON.
 * GlobalCategoryCache.hasVIPCategory counts a reference as the VIP category only when its display
 * info is of this class.
 */
package com.n4.framework.graph.categories;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.categories.CategoryType;

import java.io.IOException;
import java.util.Map;

public class GlobalCategoryDisplayInfo extends DisplayInfo {

   private static final long serialVersionUID = 20200430134922359L;

   @NFON_READ
   private CategoryType m_type;

   @NFON_READ
   private String m_icon;

   @NFON_READ
   private HighlightColor m_color;

   public GlobalCategoryDisplayInfo()
   {
   }


   /**
    * Reads type, icon and color, removing each key from the map. A missing or null entry leaves
    * the field null, and a value of the wrong type raises ClassCastException.
    */
   public GlobalCategoryDisplayInfo(final Map<String, Object> propertyMap)
   {
      super(propertyMap);
      if (propertyMap.isEmpty())
      {
         return;
      }

      // Optional values
      Object value = propertyMap.remove("type");
      if (value != null)
         m_type = (CategoryType) value;

      value = propertyMap.remove("icon");
      if (value != null)
         m_icon = (String) value;

      value = propertyMap.remove("color");
      if (value != null)
         m_color = (HighlightColor) value;

   }




   /**
    * Setters assign directly, without the immutability and change checks that
    * GlobalCategory.setBlacklistedIn applies.
    */
   public void setType(final CategoryType val)
   {
      m_type = val;
   }


   public CategoryType getType()
   {
      return m_type;
   }


   public void setIcon(final String val)
   {
      m_icon = val;
   }


   public String getIcon()
   {
      return m_icon;
   }


   public void setColor(final HighlightColor val)
   {
      m_color = val;
   }


   public HighlightColor getColor()
   {
      return m_color;
   }

   @Override
   protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
   {
      // Only non-null fields are written, so an unset field is simply absent from the output and
      // stays null when the map constructor reads it back.
      if (m_type != null)
         serializer.serializeValue("type", m_type);
      if (m_icon != null)
         serializer.serializeValue("icon", m_icon);
      if (m_color != null)
         serializer.serializeValue("color", m_color);
      super.serializeToNFON(serializer);
   }


   @Override
   public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
   {
      serializer.serializeValue("@type", "n4.graph.categories.GlobalCategoryDisplayInfo");
      serializeToNFON(serializer);
   }

}
