/*
 * Records where a banner is shown: a homepage flag plus two nested position objects, one for the
 * product catalog and one for the shop. Constructors that build from scratch first fill the fields
 * through _getPlatformDefaultAndUpdateState, then let the values they were given override those
 * defaults. The nested objects are passed through cloneCopy in the copy constructor, forwarded to
 * checkForObserving when observing changes, and handed to the serializer after the homepage flag.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class BannerPositions extends SimpleDataObject implements SupportsNFON {
   private static final long serialVersionUID = 20200717112825367L;
   protected static final String PROPERTY_HOMEPAGE = "homepage";
   protected static final String PROPERTY_PRODUCTCATALOG = "productCatalog";
   protected static final String PROPERTY_SHOP = "shop";
   /**
    * Keyed by property name. homepage maps to Boolean.FALSE, while productCatalog and shop map to
    * Suppliers that build a new instance on each get call. The table is filled in the static
    * initializer at the end of the class.
    */
   private static final Map<String, Object> s_platformDefaultValues = new HashMap();
   @NFON_READ
   private Boolean m_homepage;
   @NFON_READ
   private ProductCatalogBannerPositions m_productCatalog;
   @NFON_READ
   private ShopBannerPositions m_shop;

   /**
    * Runs first in the no-arg and three-argument constructors and for an empty map, so each field
    * holds its default before any caller value is applied.
    */
   private final void _setupPropertyDefaults() {
      this.m_homepage = (Boolean)this._getPlatformDefaultAndUpdateState("homepage");
      this.m_productCatalog = (ProductCatalogBannerPositions)this._getPlatformDefaultAndUpdateState("productCatalog");
      this.m_shop = (ShopBannerPositions)this._getPlatformDefaultAndUpdateState("shop");
   }

   public BannerPositions() {
      this._setupPropertyDefaults();
   }

   /**
    * A null argument keeps the default rather than clearing the field. For example, new
    * BannerPositions(null, null, shop) keeps the homepage and productCatalog defaults and replaces
    * only shop. The default value is passed to checkProperty as the previous value.
    */
   public BannerPositions(Boolean homepage, ProductCatalogBannerPositions productCatalog, ShopBannerPositions shop) {
      this._setupPropertyDefaults();
      if (homepage != null) {
         this.m_homepage = this.checkProperty("homepage", this.m_homepage, homepage);
      }

      if (productCatalog != null) {
         this.m_productCatalog = this.checkProperty("productCatalog", this.m_productCatalog, productCatalog);
      }

      if (shop != null) {
         this.m_shop = this.checkProperty("shop", this.m_shop, shop);
      }

   }

   /**
    * The two nested objects go through N4Object.cloneCopy with the same depth and then through
    * checkProperty. homepage, a Boolean, is assigned directly.
    */
   protected BannerPositions(BannerPositions original, int depth) {
      super(original, depth);
      this.m_homepage = original.m_homepage;
      this.m_productCatalog = this.checkProperty("productCatalog", null, N4Object.cloneCopy(original.m_productCatalog, depth));
      this.m_shop = this.checkProperty("shop", null, N4Object.cloneCopy(original.m_shop, depth));
   }

   protected N4Object _createClone(int depth) {
      return new BannerPositions(this, depth);
   }

   /**
    * With an empty map every field takes its default. Otherwise each key is removed from the map,
    * and a key that is absent or null makes only that one field fall back to the default table. A
    * map holding only homepage therefore still takes productCatalog and shop from the table.
    */
   public BannerPositions(Map<String, Object> map) {
      super(map);
      if (map.isEmpty()) {
         this._setupPropertyDefaults();
      } else {
         Object o = map.remove("homepage");
         if (o != null) {
            this.m_homepage = this.checkProperty("homepage", null, (Boolean) o);
         } else {
            this.m_homepage = (Boolean)this._getPlatformDefaultAndUpdateState("homepage");
         }

         o = map.remove("productCatalog");
         if (o != null) {
            this.m_productCatalog = this.checkProperty("productCatalog", null, (ProductCatalogBannerPositions)o);
         } else {
            this.m_productCatalog = (ProductCatalogBannerPositions)this._getPlatformDefaultAndUpdateState("productCatalog");
         }

         o = map.remove("shop");
         if (o != null) {
            this.m_shop = this.checkProperty("shop", null, (ShopBannerPositions)o);
         } else {
            this.m_shop = (ShopBannerPositions)this._getPlatformDefaultAndUpdateState("shop");
         }
      }

   }

   public boolean strictEquals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other != null && other instanceof BannerPositions ? this.attributesEquals((BannerPositions)other, true) : false;
      }
   }

   public boolean looseEquals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other != null && other instanceof BannerPositions ? this.attributesEquals((BannerPositions)other, false) : false;
      }
   }

   /**
    * The nested position objects are compared through CompareHelper with the same strict flag,
    * after homepage and before the superclass attributes. The first mismatch ends the comparison.
    */
   protected boolean attributesEquals(BannerPositions other, boolean strict) {
      if (!CompareHelper.strictOrLooseEquals(this.m_homepage, other.m_homepage, strict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_productCatalog, other.m_productCatalog, strict)) {
         return false;
      } else {
         return !CompareHelper.strictOrLooseEquals(this.m_shop, other.m_shop, strict) ? false : super.attributesEquals(other, strict);
      }
   }

   public void setHomepage(Boolean value) {
      this.checkImmutable();
      this.checkAndSetChangedValue("homepage", this.m_homepage, value, (v) -> {
         this.m_homepage = v;
      });
   }

   public Boolean getHomepage() {
      return this.m_homepage;
   }

   /**
    * Replaces the nested object as a whole. Fields inside the current
    * ProductCatalogBannerPositions are changed through that object's own setters instead.
    */
   public void setProductCatalog(ProductCatalogBannerPositions value) {
      this.checkImmutable();
      this.checkAndSetChangedValue("productCatalog", this.m_productCatalog, value, (v) -> {
         this.m_productCatalog = v;
      });
   }

   public ProductCatalogBannerPositions getProductCatalog() {
      return this.m_productCatalog;
   }

   public void setShop(ShopBannerPositions value) {
      this.checkImmutable();
      this.checkAndSetChangedValue("shop", this.m_shop, value, (v) -> {
         this.m_shop = v;
      });
   }

   public ShopBannerPositions getShop() {
      return this.m_shop;
   }

   /**
    * Only the two nested objects are passed to checkForObserving; homepage, a Boolean, is not. The
    * superclass runs last.
    */
   protected void observingChanged(boolean observing) {
      this.checkForObserving(observing, "productCatalog", this.m_productCatalog);
      this.checkForObserving(observing, "shop", this.m_shop);
      super.observingChanged(observing);
   }

   /**
    * Nested objects are handed to serializeValue whole, and null fields are left out. homepage is
    * written first and the superclass fields last.
    */
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      Boolean homepage = this.m_homepage;
      if (homepage != null) {
         api.serializeValue("homepage", homepage);
      }

      ProductCatalogBannerPositions productCatalog = this.m_productCatalog;
      if (productCatalog != null) {
         api.serializeValue("productCatalog", productCatalog);
      }

      ShopBannerPositions shop = this.m_shop;
      if (shop != null) {
         api.serializeValue("shop", shop);
      }

      super.serializeToNFON(api);
   }

   public void toNFON(NFONSerializerAPI api) throws IOException {
      api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.oprbanner.data.BannerPositions");
      this.serializeToNFON(api);
   }

   static {
      // A static initializer runs once when the class is initialized, after the map field
      // initializer, so the table is filled before any instance is created.
      s_platformDefaultValues.put("homepage", Boolean.FALSE);
      s_platformDefaultValues.put("productCatalog", new Supplier<ProductCatalogBannerPositions>() {
         public ProductCatalogBannerPositions get() {
            return new ProductCatalogBannerPositions();
         }
      });
      s_platformDefaultValues.put("shop", new Supplier<ShopBannerPositions>() {
         public ShopBannerPositions get() {
            return new ShopBannerPositions();
         }
      });
   }
}
