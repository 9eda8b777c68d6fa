/*
 * A media item with no media type that shows one fixed resource image and the same translated info
 * text as title and description. Loading its file always fails, and it never counts as equal to
 * any item, itself included. Every reference, revision, serialization, command and clone member
 * returns null, zero or false, or does nothing.
 */
package com.n4.framework.ui.media.providers;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.util.I18N;

import java.io.File;
import java.io.IOException;

//placeholder implementation
public class NotImplementedYetMediaItem extends N4MediaItem
{

  private static String m_placeHolderURI = "res://cliparts/n4ui/Placeholder.png";
  
  private static final long serialVersionUID = 1L;
  
  public NotImplementedYetMediaItem()
  {
    // A null type makes getMediaType and getMineType return null.
    super(null);
  }

  public String getTitle()
  {
    return I18N.translate("n4.ui.generic.controllers.placeholder.info");
  }
  
  public String getItemDescription()
  {
    return I18N.translate("n4.ui.generic.controllers.placeholder.info");
  }
  
  public String getThumbnailURI()
  {
    return m_placeHolderURI;
  }

  public Promise<String, ?> loadThumbnail()
  {
    return Promise.when(m_placeHolderURI);
  }

  public Promise<File, ?> loadObject()
  {
    // The promise always fails, with a String as its error.
    return Promise.<File,String>failure("not implelemted yet");
  }

  @Override
  public PDORef<Document> getRef()
  {
    return null;
  }

  @Override
  public String getOriginalObjectFilename()
  {
    return null;
  }

  @Override
  public boolean isEqualToMediaItem(N4MediaItem target)
  {
    // Since this is always false, the selection target's duplicate check never matches this item,
    // so every drop of it is allowed.
    return false;
  }

  @Override
  public long getMinorRevision()
  {
    // Revision numbers are always zero.
    return 0;
  }

  @Override
  public N4URI getTargetURI()
  {
    return null;
  }

  @Override
  public long getRevision()
  {
    return 0;
  }

  @Override
  protected String getTypeShortName()
  {
    return null;
  }

  public void setLoadObjectTimeout(int ms)
  {
    
  }

  @Override
  public DORef<? extends ReferenceableDataObject> getDOReference(boolean forceRevision)
  {
    return null;
  }

  @Override
  public void setLoadThumbnailTimeout(int ms)
  {
    
  }

  @Override
  public boolean strictEquals(Object target)
  {
    // False even for the same instance, and likewise for looseEquals below.
    return false;
  }

  @Override
  public boolean looseEquals(Object target)
  {
    return false;
  }

  /**
   * Writes nothing, so serializing this item adds no fields.
   */
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
  {
    
  }

  @Override
  public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(CommandObject command)
  {
    // Returns null instead of a promise, so callers get no result to wait on.
    return null;
  }

  @Override
  protected N4Object _createClone(int revision)
  {
    // Cloning yields null.
    return null;
  }
}
