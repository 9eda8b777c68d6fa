/*
 * Holds one image hit from a parsed search response as flat fields. The constructor takes text
 * fields from the item map and numeric image details from its nested "image" map. Wherever a value
 * is missing or of the wrong type, the field keeps its default of null or 0. looseEquals and
 * strictEquals both defer to attributesEquals.
 */
package com.n4.framework.ui.media.providers.google;

import com.n4.framework.lang.StrictlyComparable;
import com.n4.framework.util.StringHelper;

import java.util.Map;

class N4CustomSearchResultItem implements StrictlyComparable, com.n4.framework.lang.Comparable {
    String title;
    String displayLink;
    String link;
    String mimeType;
    String contextLink;
    String thumbnailLink;
    long length;
    long width;
    long height;
    long thumbnailWidth;
    long thumbnailHeight;

    // Takes the top level fields out of the item map; image details are read from its nested "image" map.
    N4CustomSearchResultItem(Map<String,Object> item) {
        // remove takes these keys out of the caller's map, so afterwards it holds only the fields
        // not read here plus "image", which is read with get.
        Object obj = item.remove("title");
        // instanceof rejects both null and non-strings, so a missing or mistyped value leaves the
        // field null.
        if(obj instanceof String) {
            title = (String) obj;
        }
        obj = item.remove("displayLink");
        if(obj instanceof String) {
            displayLink = (String) obj;
        }
        obj = item.remove("link");
        if(obj instanceof String) {
            link = (String) obj;
        }
        obj = item.remove("mime");
        if(obj instanceof String) {
            mimeType = (String) obj;
        }
        obj = item.get("image");
        if(obj instanceof Map) {
            Map<String,Object> image = (Map<String, Object>) obj;
            obj = image.get("contextLink");
            if(obj instanceof String) {
                contextLink = (String) obj;
            }
            obj = image.get("thumbnailLink");
            if(obj instanceof String) {
                thumbnailLink = (String) obj;
            }
            obj = image.get("byteSize");
            // The parser yields a Long only for plain integer text: a byteSize of 1024 is stored,
            // while 1024.0 arrives as a Double and leaves length at 0.
            if(obj instanceof Long) {
                length = (Long) obj;
            }
            obj = image.get("width");
            if(obj instanceof Long) {
                width = (Long) obj;
            }
            obj = image.get("height");
            if(obj instanceof Long) {
                height = (Long) obj;
            }
            obj = image.get("thumbnailWidth");
            if(obj instanceof Long) {
                thumbnailWidth = (Long) obj;
            }
            obj = image.get("thumbnailHeight");
            if(obj instanceof Long) {
                thumbnailHeight = (Long) obj;
            }
        }
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof N4CustomSearchResultItem)) return false;
        return attributesEquals((N4CustomSearchResultItem) obj, false);
    }

    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof N4CustomSearchResultItem)) return false;
        return attributesEquals((N4CustomSearchResultItem) obj, true);
    }

    /**
     * strict is not read, so loose and strict comparison give the same answer. title is not among
     * the compared fields, so items that differ only in title are equal.
     */
    protected boolean attributesEquals(N4CustomSearchResultItem obj, final boolean strict) {
        if(width != obj.width) return false;
        if(height != obj.height) return false;
        if(thumbnailWidth != obj.thumbnailWidth) return false;
        if(thumbnailHeight != obj.thumbnailHeight) return false;
        if(length != obj.length) return false;
        if(! StringHelper.equals(this.displayLink, obj.displayLink)) return false;
        if(! StringHelper.equals(this.mimeType, obj.mimeType)) return false;
        if(! StringHelper.equals(this.link, obj.link)) return false;
        if(! StringHelper.equals(this.thumbnailLink, obj.thumbnailLink)) return false;
        if(! StringHelper.equals(this.contextLink, obj.contextLink)) return false;
        return true;
    }
}
