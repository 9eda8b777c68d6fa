package com.n4.framework.cache.bitmap;

import android.graphics.Bitmap;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4ViewOptions;

import java.io.IOException;
import java.util.HashMap;

/**
 * This class is responsible for providing bitmap resources.
 */
public class N4ResourceBitmapCache {
	/**
	 * Log tag.
	 */
	private static final String LOG_TAG = N4ResourceBitmapCache.class.getSimpleName();

    /**
     * Hashmap for storing loaded images.
     */
    private HashMap<String, Bitmap> m_imageMap;

    /**
     * The global synchronization object.
     */
    private Object m_globalSync;

    /**
     * Creates an instance of N4ResourceBitmapCache.
     */
    public N4ResourceBitmapCache () {
        // Initial capacity of 32 entries; the map grows beyond that as needed.
        m_imageMap = new HashMap<String, Bitmap>(32);

        // The single lock guarding m_imageMap, held by lookup, loading and clearing alike.
        m_globalSync = new Object();
    }

    /**
     * Loads and decodes an resource image synchronously with a given path and scaling category
     * from the images directory.
     *
     * @param resourceName the path to the images file
     * @param screenDensity the screen density category
     * @return the decoded image.
     * @throws java.io.IOException
     */
    public Bitmap getResourceImageWithException(String resourceName, int screenDensity) throws IOException {
    	// get screen density start index
        int screenDensityIndex = N4ViewOptions.getDensityStartIndex(screenDensity);

        // A dot at position 0 (as in ".png") counts as no extension, just like a missing dot. A
        // density string S turns "icon.png" into "iconS.png".
        int dotIndex = resourceName.lastIndexOf('.');

        // no dot found: set resource density index to unkown (files without extension will not be scaled)
        if (dotIndex <= 0) {
        	// Only index 0 is tried, so a missing file throws at once instead of falling back.
        	screenDensityIndex = 0;
        }

        // Stays null only if the start index is negative and the loop never runs.
        Bitmap bitmap = null;

        // synchronized access to the cache
        synchronized(m_globalSync) {
            // iterate over the density indexes, beginning with the matching density
            while (screenDensityIndex >= 0) {
            	// get density string from density index
            	String screenDensityString = N4ViewOptions.getDensityNameFromIndex(screenDensityIndex);

            	// calculate file name for density
            	String fileName = resourceName;

            	// without a density string the resource name is used as it is
            	if (screenDensityString != null) {
	            	StringBuilder sb = new StringBuilder();
	            	sb.append(resourceName.substring(0, dotIndex));
	            	sb.append(screenDensityString);
	            	sb.append(resourceName.substring(dotIndex));

	            	// calculated dense name
	            	fileName = sb.toString();
            	}

            	// try to get cached bitmap
            	bitmap = m_imageMap.get(fileName);

            	// Entries are keyed by the density-specific file name, so a fallback file is found
            	// again under its own name.
            	if (bitmap != null) {
            		// found bitmap in cache, exit loop
            		break;
            	}

            	// load bitmap
            	try {
            		// try to read the resource bitmap file
            		bitmap = N4Factory.getInstance().getBitmapAccess().getResourceBitmap(fileName);
                } catch (Exception ex) {
                	// a failed read is handled below like a missing bitmap
                }

            	// bitmap could not be loaded
            	if (bitmap == null) {
            		// if density index is 0, then failed to load a required bitmap -- throw IO exception
            		if (screenDensityIndex == 0) {
            			// The message names the requested resource, not the last density variant
            			// tried.
            			throw new IOException("Error - Can't read resource image file: " + resourceName);
            		}

            		// continue with the next lower density index
            		--screenDensityIndex;

            		// Fall back to lower densities, e.g. start index 2 tries 2, then 1, then 0
            		// before giving up.
            		continue;
            	}

        		// bitmap successfully loaded, store it in the cache
        		m_imageMap.put(fileName, bitmap);

        		// exit loop
        		break;
            }
        }

        // Non-null whenever the loop ran, because it either breaks with a bitmap or throws.
        return bitmap;
    }

    /**
     * Loads and decodes an resource image synchronously with a given path and scaling category
     * from the images directory.
     *
     * @param resourceName the name of the image to load
     * @param screenDensityIndex the screen density category
     * @return the decoded image or <code>null</code> if an error occurs
     */
    public Bitmap getResourceImage(String resourceName, int screenDensityIndex) {
        // Any failure, including an unchecked one, is logged and turned into a null result.
        try {
            return getResourceImageWithException(resourceName, screenDensityIndex);
        } catch(Exception ex) {
            N4Log.e(LOG_TAG, "Can't read resource image file: %s", resourceName);
        }

        return null;
    }

    /**
     * Returns the resource image name of the requested texture type.
     *
     * @param type the texture type.
     * @return the name of the resource image of the requested texture type, or <code>null</code>.
     */
    public String getTextureResourceName(int type) {
        String name = null;

        // Type 1 has no texture and yields null. Types 2 to 4 share one file. Other types are
        // reported to the factory and also yield null.
        switch (type) {
        	case 1:
        		break;

            case 2:
            case 3:
            case 4:
                name = "n4-bg-texture.png";
                break;
            default:
            	N4Factory.getInstance().errorOccured("Unknown texture type: " + type);
        }

        return name;
    }

    /**
     * Generates the full resource image name from the given file name.
     *
     * @param fileName the file name of the image
     *
     * @return the image resource name
     */
    public static String getImageResourceName(String fileName) {
    	return "res://images/n4ui/" + fileName;
    }

    /**
     * Generates the full resource cliparts name from the given file name.
     *
     * @param fileName the file name of the image
     *
     * @return the image resource name
     */
    public static String getClipartResourceName(String fileName) {
    	return "res://cliparts/n4ui/" + fileName;
    }

    /**
     * Returns the texture bitmap with the given texture type.
     *
     * @param type the requested texture type.
     * @param scaleIndex the scale index of the texture.
     * @return the texture bitmap.
     */
    public Bitmap getTextureBitmap(int type, int scaleIndex) {
        String textureName = getTextureResourceName(type);

        return getResourceImage(getImageResourceName(textureName), scaleIndex);
    }

    /**
     * Returns the placeholder image.
     *
     * @param viewOptions the view options
     * @return the placeholder image or <code>null</code> if an error occurs
     */
    public Bitmap getPlaceholderImage(N4ViewOptions viewOptions) {
    	// return placeholder bitmap for the current screen density
        return getResourceImage(getClipartResourceName("Placeholder.png"), viewOptions.getScreenDensitiy());
    }

    /**
     * Does the background work.
     *
     */
    public void doBackground() {
        // Clearing under the lock keeps a running lookup from seeing a half-cleared map. Bitmaps
        // are reloaded on their next request.
        synchronized (m_globalSync) {
            // clear the image cache
            m_imageMap.clear();
        }
    }

    /**
     * Does the shutdown work.
     */
    public void doShutdown() {
        synchronized (m_globalSync) {
            // clear the image cache
            m_imageMap.clear();
        }
    }
}
