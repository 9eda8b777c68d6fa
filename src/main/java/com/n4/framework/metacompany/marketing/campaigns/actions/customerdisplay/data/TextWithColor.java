/*
 * Pairs a color string with a text string as a small value object used inside the customer display
 * data. Both fields are Strings, so the clone constructor shares them and there is no
 * observingChanged override. Map construction, strict and loose equality, setters and NFON output
 * all handle color before text, and the superclass's fields come after.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TextWithColor extends SimpleDataObject implements SupportsNFON {
   protected static final String PROPERTY_COLOR = "color";
   protected static final String PROPERTY_TEXT = "text";
   private static final long serialVersionUID = 20200717112825272L;
   @NFON_READ
   private String m_color;
   @NFON_READ
   private String m_text;

   public TextWithColor() {
   }

   /**
    * Null arguments are skipped, so new TextWithColor(null, "Sale") leaves the color null and sets
    * only the text.
    */
   public TextWithColor(String color, String text) {
      if (color != null) {
         this.m_color = this.checkProperty("color", this.m_color, color);
      }

      if (text != null) {
         this.m_text = this.checkProperty("text", this.m_text, text);
      }

   }

   /**
    * Both Strings are copied by reference, without going through cloneCopy or checkProperty.
    */
   protected TextWithColor(TextWithColor fromInstance, int _cloneLevel) {
      super(fromInstance, _cloneLevel);
      this.m_color = fromInstance.m_color;
      this.m_text = fromInstance.m_text;
   }

   @Override
   protected N4Object _createClone(int _cloneLevel) {
      return new TextWithColor(this, _cloneLevel);
   }

   /**
    * Removes color and text from the caller's map after the superclass constructor has seen it; a
    * non-String value throws ClassCastException at the cast, and a null or missing entry leaves
    * that field null.
    */
   public TextWithColor(Map<String, Object> valueMap) {
      super(valueMap);
       if (!valueMap.isEmpty()) {
           Object _o = valueMap.remove("color");
           if (_o != null) {
               this.m_color = this.checkProperty("color", null, (String)_o);
           }

           _o = valueMap.remove("text");
           if (_o != null) {
               this.m_text = this.checkProperty("text", null, (String)_o);
           }

       }
   }

   public boolean strictEquals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj != null && obj instanceof TextWithColor?this.attributesEquals((TextWithColor)obj, true):false;
      }
   }

   public boolean looseEquals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj != null && obj instanceof TextWithColor?this.attributesEquals((TextWithColor)obj, false):false;
      }
   }

   /**
    * Color is compared before text; the first mismatch returns false, and only a full match
    * reaches the superclass comparison.
    */
   protected boolean attributesEquals(TextWithColor other, boolean isStrict) {
      if (!CompareHelper.strictOrLooseEquals(this.m_color, other.m_color, isStrict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_text, other.m_text, isStrict)) {
         return false;
      } else {
         return super.attributesEquals(other, isStrict);
      }
   }

   /**
    * checkImmutable runs first, and the field changes only through the lambda passed to
    * checkAndSetChangedValue.
    */
   public void setColor(String _color) {
      this.checkImmutable();
      this.checkAndSetChangedValue("color", this.m_color, _color, (_value) -> {
         this.m_color = _value;
      });
   }

   public String getColor() {
      return this.m_color;
   }

   public void setText(String _text) {
      this.checkImmutable();
      this.checkAndSetChangedValue("text", this.m_text, _text, (_value) -> {
         this.m_text = _value;
      });
   }

   public String getText() {
      return this.m_text;
   }

   /**
    * Null fields are omitted: with color "red" and text null, only the color key is written,
    * followed by the superclass fields.
    */
   protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
      if (this.m_color != null) {
         nfon.serializeValue("color", this.m_color);
      }

      if (this.m_text != null) {
         nfon.serializeValue("text", this.m_text);
      }

      super.serializeToNFON(nfon);
   }

   /**
    * Writes the type tag first so that it comes before the fields.
    */
   public void toNFON(NFONSerializerAPI nfon) throws IOException {
      nfon.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.customerdisplay.data.TextWithColor");
      this.serializeToNFON(nfon);
   }
}
