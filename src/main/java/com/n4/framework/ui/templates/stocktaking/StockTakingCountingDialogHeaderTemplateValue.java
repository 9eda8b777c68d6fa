/*
 * A template value that holds the header fields of a stock-taking count dialog: article ID,
 * barcode, identity icon and image reference, item name, quantity texts and a status level for the
 * difference. An instance can be made empty, from three initial fields, as a copy for cloning, or
 * from an NFON property map. It is written back as NFON under the same property keys, skipping
 * null fields. The quantity difference status level starts as NONE, and every other field starts
 * as null.
 */
package com.n4.framework.ui.templates.stocktaking;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class StockTakingCountingDialogHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
   private static final long serialVersionUID = 20190904171328049L;
   /**
    * These keys are shared by the map constructor and serializeToNFON, so renaming one breaks
    * reading back what was written.
    */
   protected static final String PROPERTY_ARTICLEID = "articleID";
   protected static final String PROPERTY_BARCODE = "barcode";
   protected static final String PROPERTY_IDENTITYICON = "identityIcon";
   protected static final String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";
   protected static final String PROPERTY_INVENTORYITEMNAME = "inventoryItemName";
   protected static final String PROPERTY_QUANTITYCOUNT = "quantityCount";
   protected static final String PROPERTY_QUANTITYDIFFERENCE = "quantityDifference";
   protected static final String PROPERTY_QUANTITYDIFFERENCESTATUSLEVEL = "quantityDifferenceStatusLevel";
   protected static final String PROPERTY_QUANTITYINSTOCK = "quantityInStock";
   @NFON_READ
   private String m_articleID;
   @NFON_READ
   private String m_barcode;
   @NFON_READ
   private String m_identityIcon;
   @NFON_READ
   private PDORef<Document> m_identityImageReference;
   @NFON_READ
   private String m_inventoryItemName;
   @NFON_READ
   private String m_quantityCount;
   @NFON_READ
   private String m_quantityDifference;
   @NFON_READ
   private StatusLevel m_quantityDifferenceStatusLevel;
   @NFON_READ
   private String m_quantityInStock;
 
   /**
    * Only the status level has a default; every other field stays null until it is set.
    */
   private final void _setupPropertyDefaults() {
      m_quantityDifferenceStatusLevel = StatusLevel.NONE;
      
   }
 
   public StockTakingCountingDialogHeaderTemplateValue() {
      super();
      _setupPropertyDefaults();
   }
 
   /**
    * A null argument skips checkProperty and leaves its field at null; otherwise the value that
    * checkProperty returns becomes the field.
    */
   public StockTakingCountingDialogHeaderTemplateValue(String articleID, String identityIcon, String inventoryItemName) {
      super();
      _setupPropertyDefaults();
      if (articleID != null) {
         m_articleID = checkProperty(
            PROPERTY_ARTICLEID,
            m_articleID,
            articleID
          );
      }
      if (identityIcon != null) {
         m_identityIcon = checkProperty(
            PROPERTY_IDENTITYICON,
            m_identityIcon,
            identityIcon
          );
      }
      if (inventoryItemName != null) {
         m_inventoryItemName = checkProperty(
            PROPERTY_INVENTORYITEMNAME,
            m_inventoryItemName,
            inventoryItemName
          );
      }
   }
 
   /**
    * Used by _createClone. Fields are copied by reference, so the clone shares the same PDORef
    * instance as its source.
    */
   protected StockTakingCountingDialogHeaderTemplateValue(StockTakingCountingDialogHeaderTemplateValue source, int cloneMode) {
      super(source, cloneMode);
      m_articleID = source.m_articleID;
      m_barcode = source.m_barcode;
      m_identityIcon = source.m_identityIcon;
      m_identityImageReference = source.m_identityImageReference;
      m_inventoryItemName = source.m_inventoryItemName;
      m_quantityCount = source.m_quantityCount;
      m_quantityDifference = source.m_quantityDifference;
      m_quantityDifferenceStatusLevel = source.m_quantityDifferenceStatusLevel;
      m_quantityInStock = source.m_quantityInStock;
   }
   /**
    * super receives the full map before any key is removed here. Each key read is then removed, so
    * the caller's map ends up holding only the keys this class does not handle. A value of the
    * wrong type causes a ClassCastException at its cast.
    */
   @SuppressWarnings("unchecked")
   public StockTakingCountingDialogHeaderTemplateValue(Map<String, Object> nfonMap) {
      super(nfonMap);
      // An empty map yields the same state as the no-argument constructor.
      if (nfonMap.isEmpty()) {
         _setupPropertyDefaults();
         return;
      }
     Object p;
      p = nfonMap.remove(PROPERTY_ARTICLEID);
      if (p != null) {
         m_articleID = (String)p;
      }
     
      p = nfonMap.remove(PROPERTY_BARCODE);
      if (p != null) {
         m_barcode = (String)p;
      }
     
      p = nfonMap.remove(PROPERTY_IDENTITYICON);
      if (p != null) {
         m_identityIcon = (String)p;
      }
     
      p = nfonMap.remove(PROPERTY_IDENTITYIMAGEREFERENCE);
      if (p != null) {
         m_identityImageReference =  (PDORef<Document>)p;
      }
     
      p = nfonMap.remove(PROPERTY_INVENTORYITEMNAME);
      if (p != null) {
         m_inventoryItemName = (String)p;
      }
     
      p = nfonMap.remove(PROPERTY_QUANTITYCOUNT);
      if (p != null) {
         m_quantityCount = (String)p;
      }
     
      p = nfonMap.remove(PROPERTY_QUANTITYDIFFERENCE);
      if (p != null) {
         m_quantityDifference = (String)p;
      }
     
      // A missing level falls back to NONE, so this constructor never leaves the level null.
      p = nfonMap.remove(PROPERTY_QUANTITYDIFFERENCESTATUSLEVEL);
      if (p != null) {
         m_quantityDifferenceStatusLevel = (StatusLevel)p;
      } else {
         m_quantityDifferenceStatusLevel = StatusLevel.NONE;
      }
     
      p = nfonMap.remove(PROPERTY_QUANTITYINSTOCK);
      if (p != null) {
         m_quantityInStock = (String)p;
      }
     
   }
 
   /**
    * @see #getArticleID() 
    */
   public void setArticleID(String articleID) {
      // Assigns only when CompareHelper reports a difference. Unlike the three-argument
      // constructor, it does not go through checkProperty. The other setters follow the same
      // pattern.
      if (!CompareHelper.strictOrLooseEquals(m_articleID, articleID, true)) {
         m_articleID = articleID;
      }
   }
 
   /**
    * @return article ID 
    * @see #setArticleID(String articleID) 
    */
   public String getArticleID() {
      return m_articleID;
   }
 
   /**
    * @see #getBarcode() 
    */
   public void setBarcode(String barcode) {
      if (!CompareHelper.strictOrLooseEquals(m_barcode, barcode, true)) {
         m_barcode = barcode;
      }
   }
 
   /**
    * @return barcode 
    * @see #setBarcode(String barcode) 
    */
   public String getBarcode() {
      return m_barcode;
   }
 
   /**
    * @see #getIdentityIcon() 
    */
   public void setIdentityIcon(String identityIcon) {
      if (!CompareHelper.strictOrLooseEquals(m_identityIcon, identityIcon, true)) {
         m_identityIcon = identityIcon;
      }
   }
 
   /**
    * @return identity icon 
    * @see #setIdentityIcon(String identityIcon) 
    */
   public String getIdentityIcon() {
      return m_identityIcon;
   }
 
   /**
    * @see #getIdentityImageReference() 
    */
   public void setIdentityImageReference(PDORef<Document> identityImageReference) {
      if (!CompareHelper.strictOrLooseEquals(m_identityImageReference, identityImageReference, true)) {
         m_identityImageReference = identityImageReference;
      }
   }
 
   /**
    * @return identity image reference 
    * @see #setIdentityImageReference(PDORef identityImageReference) 
    */
   public PDORef<Document> getIdentityImageReference() {
      return m_identityImageReference;
   }
 
   /**
    * @see #getInventoryItemName() 
    */
   public void setInventoryItemName(String inventoryItemName) {
      if (!CompareHelper.strictOrLooseEquals(m_inventoryItemName, inventoryItemName, true)) {
         m_inventoryItemName = inventoryItemName;
      }
   }
 
   /**
    * @return inventory item name 
    * @see #setInventoryItemName(String inventoryItemName) 
    */
   public String getInventoryItemName() {
      return m_inventoryItemName;
   }
 
   /**
    * @see #getQuantityCount() 
    */
   public void setQuantityCount(String quantityCount) {
      if (!CompareHelper.strictOrLooseEquals(m_quantityCount, quantityCount, true)) {
         m_quantityCount = quantityCount;
      }
   }
 
   /**
    * @return quantity count 
    * @see #setQuantityCount(String quantityCount) 
    */
   public String getQuantityCount() {
      return m_quantityCount;
   }
 
   /**
    * @see #getQuantityDifference() 
    */
   public void setQuantityDifference(String quantityDifference) {
      if (!CompareHelper.strictOrLooseEquals(m_quantityDifference, quantityDifference, true)) {
         m_quantityDifference = quantityDifference;
      }
   }
 
   /**
    * @return quantity difference 
    * @see #setQuantityDifference(String quantityDifference) 
    */
   public String getQuantityDifference() {
      return m_quantityDifference;
   }
 
   /**
    * @see #getQuantityDifferenceStatusLevel() 
    */
   public void setQuantityDifferenceStatusLevel(StatusLevel quantityDifferenceStatusLevel) {
      // Null is accepted here. serializeToNFON then omits the level, and reading the output back
      // through the map constructor gives NONE rather than null.
      if (!CompareHelper.strictOrLooseEquals(m_quantityDifferenceStatusLevel, quantityDifferenceStatusLevel, true)) {
         m_quantityDifferenceStatusLevel = quantityDifferenceStatusLevel;
      }
   }
 
   /**
    * @return quantity difference status level 
    * @see #setQuantityDifferenceStatusLevel(StatusLevel quantityDifferenceStatusLevel) 
    */
   public StatusLevel getQuantityDifferenceStatusLevel() {
      return m_quantityDifferenceStatusLevel;
   }
 
   /**
    * @see #getQuantityInStock() 
    */
   public void setQuantityInStock(String quantityInStock) {
      if (!CompareHelper.strictOrLooseEquals(m_quantityInStock, quantityInStock, true)) {
         m_quantityInStock = quantityInStock;
      }
   }
 
   /**
    * @return quantity in stock 
    * @see #setQuantityInStock(String quantityInStock) 
    */
   public String getQuantityInStock() {
      return m_quantityInStock;
   }
 
 
   /**
    * Cloning goes through the protected copy constructor, which passes the clone mode on to the
    * superclass.
    */
   @Override
   protected N4Object _createClone(int cloneMode) {
      return new StockTakingCountingDialogHeaderTemplateValue(this, cloneMode);
   }
   /**
    * Writes each non-null field under its key in declaration order, and then the superclass
    * properties. For example, with only articleID set and the default level, the output holds
    * articleID and quantityDifferenceStatusLevel.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
      if (m_articleID != null) {
         serializerAPI.serializeValue(PROPERTY_ARTICLEID, m_articleID);
      }
      if (m_barcode != null) {
         serializerAPI.serializeValue(PROPERTY_BARCODE, m_barcode);
      }
      if (m_identityIcon != null) {
         serializerAPI.serializeValue(PROPERTY_IDENTITYICON, m_identityIcon);
      }
      if (m_identityImageReference != null) {
         serializerAPI.serializeValue(PROPERTY_IDENTITYIMAGEREFERENCE, m_identityImageReference);
      }
      if (m_inventoryItemName != null) {
         serializerAPI.serializeValue(PROPERTY_INVENTORYITEMNAME, m_inventoryItemName);
      }
      if (m_quantityCount != null) {
         serializerAPI.serializeValue(PROPERTY_QUANTITYCOUNT, m_quantityCount);
      }
      if (m_quantityDifference != null) {
         serializerAPI.serializeValue(PROPERTY_QUANTITYDIFFERENCE, m_quantityDifference);
      }
      if (m_quantityDifferenceStatusLevel != null) {
         serializerAPI.serializeValue(PROPERTY_QUANTITYDIFFERENCESTATUSLEVEL, m_quantityDifferenceStatusLevel);
      }
      if (m_quantityInStock != null) {
         serializerAPI.serializeValue(PROPERTY_QUANTITYINSTOCK, m_quantityInStock);
      }
      super.serializeToNFON(serializerAPI);
   }
   @Override
   public void toNFON(NFONSerializerAPI serializerAPI) throws IOException {
      // The type tag is written before any property, so the record names this class ahead of its
      // fields.
      serializerAPI.serializeValue("@type", "n4.ui.templates.stocktaking.StockTakingCountingDialogHeaderTemplateValue");
      serializeToNFON(serializerAPI);
   }
}
