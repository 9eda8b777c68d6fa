/*
 * Keeps the active branding in static state, loaded lazily on the first getBranding from system
 * local storage, with the user's local storage as fallback. From the branding name it derives
 * replacement prefixes that move image and clipart URIs under a brandings folder.
 * checkExistsBrandedImage uses these prefixes to find branded copies of resources, caching each
 * existence check in a 50-entry LRU cache. setSystemBranding clears the loaded state so that the
 * next getBranding reloads from storage.
 */
package com.n4.framework.ui;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.I18N;
import com.n4.framework.util.LocalStorageAccess;
import com.n4.framework.util.N4LRUCache;
import com.n4.framework.util.StringHelper;

public class N4UIBranding {
  private static final String BRANDING_KEY = "N4UIBrandingKey";
  private static boolean s_init;
  private static String s_branding;
  private static String s_brandingImagePathReplacement;
  private static String s_brandingClipartsPathReplacement;
  private static boolean s_useLargeBrandingFooter;
  /**
   * Maps a branded URI to whether its bitmap exists; the keys embed the branding name, so results
   * for different brandings do not collide.
   */
  private static final N4LRUCache<Boolean> s_checkBrandingURICache = new N4LRUCache<Boolean>(50);

  /**
   * Sets the current branding.
   * 
   * @param branding
   *          the branding path (relative to {@code res://images/brandings/} or
   *          {@code null} if no branding should be used.
   */
  public static void setBranding(String branding) {
    if (branding != null && branding.length() == 0) {
      branding = null;
    }
    // Also runs when not yet initialized, so the first call always sets the state and writes
    // storage even if the value matches.
    if (!s_init || !StringHelper.equals(s_branding, branding)) {
      // mark as initialized so getBranding() does not reload from storage
      s_init = true;
      s_branding = branding;
      if (s_branding != null) {
        s_brandingImagePathReplacement = new StringBuilder(s_branding.length() + 25)
            .append("res://images/brandings/").append(s_branding).append('/').toString();
        s_brandingClipartsPathReplacement = new StringBuilder(s_branding.length() + 30)
            .append("res://cliparts/brandings/").append(s_branding).append('/').toString();
      } else {
        s_brandingImagePathReplacement = null;
        s_brandingClipartsPathReplacement = null;
      }
      // Writes user local storage; a system branding stored under the same key still wins when
      // getBranding next reloads.
      N4Factory.getInstance().getLocalStorageAccess().setStringItem(BRANDING_KEY, branding);
    }
  }

  public static boolean setSystemBranding(String branding) {
    if (branding != null && branding.length() == 0) {
      branding = null;
    }
    final LocalStorageAccess systemLocalStorageAccess = N4Factory.getInstance().getSystemLocalStorageAccess();
    // Storage is written in either case, but the method returns true only when the stored system
    // value actually changes.
    final String oldBranding = systemLocalStorageAccess.getStringItem(BRANDING_KEY, null);
    if (branding == null) {
      systemLocalStorageAccess.removeItem(BRANDING_KEY);
    } else {
      systemLocalStorageAccess.setStringItem(BRANDING_KEY, branding);
    }
    if (StringHelper.equals(branding, oldBranding)) {
      return false;
    }
    // force getBranding() to reload and drop cached image lookups
    if (s_init) {
      s_init = false;
      s_checkBrandingURICache.clear();
    }
    return true;
  }

  public static String getBranding() {
    if (!s_init) {
      s_init = true;
      final N4Factory n4Factory = N4Factory.getInstance();
      // The user-storage value is passed as the default for the system-storage lookup.
      s_branding = n4Factory.getSystemLocalStorageAccess().getStringItem(BRANDING_KEY,
          n4Factory.getLocalStorageAccess().getStringItem(BRANDING_KEY, null));
      if (s_branding != null) {
        s_brandingImagePathReplacement = new StringBuilder(s_branding.length() + 25)
            .append("res://images/brandings/").append(s_branding).append('/').toString();
        s_brandingClipartsPathReplacement = new StringBuilder(s_branding.length() + 30)
            .append("res://cliparts/brandings/").append(s_branding).append('/').toString();
      }
    }
    return s_branding;
  }

  public static boolean isActive() {
    return getBranding() != null;
  }

  public static String checkExistsBrandedImage(String uri, String valueIfNoBranding) {
    if (getBranding() != null && uri != null && uri.length() != 0) {
      String brandedURI;
      if (uri.startsWith(N4UI.IMAGES_PREFIX) || uri.startsWith(N4UI.APP_IMAGE_PREFIX)) {
        brandedURI = StringHelper.replace(uri, "res://images/", s_brandingImagePathReplacement);
      } else if (uri.startsWith(N4UI.CLIPARTS_PREFIX)) {
        brandedURI = StringHelper.replace(uri, "res://cliparts/", s_brandingClipartsPathReplacement);
      } else {
        return valueIfNoBranding;
      }
      if (brandedURI != null) {
        final Boolean branded = s_checkBrandingURICache.get(brandedURI);
        if (branded != null) {
          // The identity comparison holds because only the Boolean.TRUE and Boolean.FALSE
          // constants are ever stored.
          return Boolean.TRUE == branded ? brandedURI : valueIfNoBranding;
        }
        if (N4Factory.getInstance().getBitmapAccess().existsResourceBitmap(brandedURI)) {
          s_checkBrandingURICache.put(brandedURI, Boolean.TRUE);
          return brandedURI;
        }
        // Misses are cached too, so a missing branded bitmap is probed only once while its entry
        // stays in the cache.
        s_checkBrandingURICache.put(brandedURI, Boolean.FALSE);
      }
    }
    return valueIfNoBranding;
  }

  public static boolean existsBrandedImage(String uri) {
    // Passing null as the fallback makes a non-null result mean that a branded copy exists.
    return checkExistsBrandedImage(uri, null) != null;
  }

  public static String getBrandedImage(String uri) {
    // Falls back to the unchanged URI, so callers can use the result directly.
    return checkExistsBrandedImage(uri, uri);
  }

  public static void setUseLargeBrandingFooter(boolean useLargeBrandingFooter) {
    // A plain in-memory flag, not persisted and not affected by branding changes.
    s_useLargeBrandingFooter = useLargeBrandingFooter;
  }

  public static boolean getUseLargeBrandingFooter() {
    return s_useLargeBrandingFooter;
  }

  /**
   * Without branding, or when the branded resource is not a String, this falls back to the plain
   * translation of the key if fallbackToTranslation is set, and gives null otherwise.
   */
  public static String getBrandedString(String key, boolean fallbackToTranslation) {
    final String branding = getBranding();
    if (branding != null) {
      final Object object = I18N.getResourceBundle(key, branding);
      if (object instanceof String) {
        return (String) object;
      }
    }
    return fallbackToTranslation ? I18N.translate(key) : null;
  }
}
