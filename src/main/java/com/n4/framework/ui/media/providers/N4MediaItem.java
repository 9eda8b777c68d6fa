/*
 * Abstract base for a media entry from a search provider. It keeps the requested media type and
 * turns it into a mime prefix, and leaves title, description, thumbnail, file loading with
 * timeouts, document reference and item equality to subclasses. Thumbnails and files load
 * asynchronously through promises.
 */
package com.n4.framework.ui.media.providers;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.google.N4GoogleMediaItem;

import java.io.File;

public abstract class N4MediaItem extends ReferenceableDataObject
{

  private static final long serialVersionUID = -663328613570523218L;
  
  protected N4MediaItem(N4MediaType requestedType)
  {
    m_requestedMediaType = requestedType;
  }

  protected N4MediaItem(N4MediaItem original, int revision)
  {
    super(original, revision);
  }
  
  /**
   * May be null, as for items built without a type; getMediaType and getMineType then return null.
   */
  protected N4MediaType m_requestedMediaType;
  
  public N4MediaType getMediaType()
  {
    return m_requestedMediaType;
  }
  
  /**
   * Accepts only the Google subclass; the media types must match before the inherited attribute
   * comparison runs.
   */
  protected boolean attributesEquals(N4GoogleMediaItem target, boolean strict)
  {
    if (m_requestedMediaType != target.m_requestedMediaType)
    {
      return false;
    }
    
    return super.attributesEquals(target, strict);
  }
  
  public abstract String getTitle();
  public abstract String getItemDescription();
  public abstract String getThumbnailURI();
  public abstract Promise<String,?> loadThumbnail();
  public abstract Promise<File,?> loadObject();
  public abstract void setLoadObjectTimeout(int ms);
  public abstract void setLoadThumbnailTimeout(int ms);
  public abstract String getOriginalObjectFilename();
  /**
   * The selection target calls this to spot a dropped item it already holds.
   */
  public abstract boolean isEqualToMediaItem(N4MediaItem item);
  
  public abstract PDORef<Document> getRef();
  
  /**
   * Defaults to true; subclasses may override it to return false.
   */
  public boolean needCleanupLoadedObject()
  {
    return true;
  }
  
  /**
   * Get the top-level mimetype part of the media item,
   * e.g. "image/" for an image, or null if no media type is set
   */
  public String getMineType()
  {
    String mimeType = null;
    if (null != m_requestedMediaType)
    {
      switch (m_requestedMediaType)
      {
        case IMAGE:
          mimeType = "image/";
          break;
        case AUDIO:
          mimeType = "audio/";
          break;
        case VIDEO:
          mimeType = "video/";
          break;
        default:
          break;
      }
    }
    return mimeType;
  }
}
