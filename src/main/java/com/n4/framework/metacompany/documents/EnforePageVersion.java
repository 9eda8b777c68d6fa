/*
 * Holds one page version as two optional strings, a change delta and the content, plus a list of
 * user edits, and supports cloning, strict and loose comparison, and writing to NFON. Every
 * constructor path assigns the final edits list exactly once: a new empty ContentDataList owned by
 * this object, a clone of the source's list, or the list taken from a reconstruction map.
 * Comparison, observation, serialization and both copying constructors each handle the three
 * properties separately, so a new property has to be added to all of them.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class EnforePageVersion extends SimpleDataObject
      implements SupportsNFON
{
   protected static final String PROPERTY_CHANGEDELTA = "changeDelta";
   protected static final String PROPERTY_CONTENT = "content";
   protected static final String PROPERTY_USEREDITS = "userEdits";

   private static final long serialVersionUID = 20170622175523203L;

   @NFON_READ
   private final ContentDataList<EnforePageUserEdit> m_userEdits;
   @NFON_READ
   private String m_changeDelta;
   @NFON_READ
   private String m_content;

   /**
    * Constructs a new instance with the default values.
    */
   public EnforePageVersion()
   {
      super();
      _setupPropertyDefaults();
      // The edits list is created with this object as its owner and is never replaced afterwards,
      // since the field is final and has no setter.
      m_userEdits = new ContentDataList<>(this);
   }

   /**
    * Constructs a new instance with the given values.
    *
    * @param content A value for the associated property.
    */
   public EnforePageVersion(final String content)
   {
      super();
      _setupPropertyDefaults();
      m_userEdits = new ContentDataList<>(this);
      // A null argument skips checkProperty entirely and leaves the content null, as in the
      // no-argument constructor.
      if (content != null) {
         m_content = checkProperty(PROPERTY_CONTENT, m_content, content);
      }
   }

   /**
    * Hidden cloning constructor.
    *
    * @param source The instance to clone from.
    * @param cloneMode The mode to use during cloning.
    */
   protected EnforePageVersion(final EnforePageVersion source, final int cloneMode)
   {
      super(source, cloneMode);
      // Strings are immutable, so copying the references is enough; only the edits list goes
      // through cloneCopy with the same clone mode.
      m_changeDelta = source.m_changeDelta;
      m_content = source.m_content;
      m_userEdits = checkProperty(PROPERTY_USEREDITS,
                                  null,
                                  N4Object.cloneCopy(source.m_userEdits,
                                                     cloneMode));
   }

   @Override
   protected N4Object _createClone(final int cloneMode)
   {
      return new EnforePageVersion(this, cloneMode);
   }

   /**
    * Reconstructing constructor.
    *
    * @param properties The properties to reconstruct from.
    */
   public EnforePageVersion(final Map<String, Object> properties)
   {
      super(properties);
      // An empty map means nothing to restore, so the defaults path runs and returns early; the
      // final list still has to be assigned before that return.
      if (properties.isEmpty()) {
         _setupPropertyDefaults();
         m_userEdits = new ContentDataList<>(this);
         return;
      }
      Object tmp;
      // Each key is removed from the caller's map as it is read, so the map left behind holds only
      // keys this class did not consume; a key mapped to null counts as absent.
      if ((tmp = properties.remove(PROPERTY_CHANGEDELTA)) != null) {
         m_changeDelta = checkProperty(PROPERTY_CHANGEDELTA,
                                       null,
                                       (String) tmp);
      }
      if ((tmp = properties.remove(PROPERTY_CONTENT)) != null) {
         m_content = checkProperty(PROPERTY_CONTENT,
                                   null,
                                   (String) tmp);
      }
      // When the map has no edits entry, a fresh empty list owned by this object is used, so
      // getUserEdits does not return null on this path either.
      m_userEdits = (tmp = properties.remove(PROPERTY_USEREDITS)) != null
            ? (ContentDataList<EnforePageUserEdit>) checkProperty(PROPERTY_USEREDITS,
                                                                  null,
                                                                  (DataList<EnforePageUserEdit>) tmp)
            : new ContentDataList<>(this);
   }

   @Override
   public boolean strictEquals(final Object o)
   {
      if (this == o) {
         return true;
      }
      if (o == null
            || !(o instanceof EnforePageVersion)) {
         return false;
      }
      // Both equality methods share attributesEquals and differ only in the strict flag passed
      // down to CompareHelper.
      return attributesEquals((EnforePageVersion) o, true);
   }

   @Override
   public boolean looseEquals(final Object o)
   {
      if (this == o) {
         return true;
      }
      if (o == null
            || !(o instanceof EnforePageVersion)) {
         return false;
      }
      return attributesEquals((EnforePageVersion) o, false);
   }

   protected boolean attributesEquals(final EnforePageVersion other,
      final boolean strict)
   {
      // Fields are compared in declaration order and the first mismatch returns false; only when
      // all three match does the superclass compare its own attributes.
      if (!CompareHelper.strictOrLooseEquals(m_changeDelta,
                                             other.m_changeDelta,
                                             strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_content,
                                             other.m_content,
                                             strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_userEdits,
                                             other.m_userEdits,
                                             strict)) {
         return false;
      }
      return super.attributesEquals(other, strict);
   }

   /**
    * Sets a new value for the associated property.
    *
    * @param changeDelta A value for the associated property.
    *    May be {@code null}.
    */
   public void setChangeDelta(final String changeDelta)
   {
      // checkImmutable runs before the value is handed to checkAndSetChangedValue, whose lambda is
      // the only place the field is written.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_CHANGEDELTA,
                              m_changeDelta,
                              changeDelta,
                              value -> m_changeDelta = value);
   }

   /**
    * @return The associated property value.
    *    May be {@code null}.
    */
   public String getChangeDelta()
   {
      return m_changeDelta;
   }

   /**
    * Sets a new value for the associated property.
    *
    * @param content A value for the associated property.
    */
   public void setContent(final String content)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_CONTENT,
                              m_content,
                              content,
                              value -> m_content = value);
   }

   /**
    * @return The associated property value.
    */
   public String getContent()
   {
      return m_content;
   }

   /**
    * @return The associated property value.
    *    Must not be {@code null}.
    */
   public DataList<EnforePageUserEdit> getUserEdits()
   {
      return m_userEdits;
   }

   @Override
   protected void observingChanged(final boolean observing)
   {
      // The edits list is passed to checkForObserving under its property name before the
      // superclass handles the change.
      checkForObserving(observing, PROPERTY_USEREDITS, m_userEdits);
      super.observingChanged(observing);
   }

   @Override
   protected void serializeToNFON(final NFONSerializerAPI api)
         throws IOException
   {
      // Fields are read once into locals; null strings are left out of the output, while the edits
      // list is written even when empty.
      final String changeDelta = m_changeDelta;
      if (changeDelta != null) {
         api.serializeValue(PROPERTY_CHANGEDELTA, changeDelta);
      }
      final String content = m_content;
      if (content != null) {
         api.serializeValue(PROPERTY_CONTENT, content);
      }
      api.serializeValue(PROPERTY_USEREDITS, m_userEdits);
      super.serializeToNFON(api);
   }

   @Override
   public void toNFON(final NFONSerializerAPI api)
         throws IOException
   {
      // The type tag is written before any property, then this class's properties and the
      // superclass's follow.
      api.serializeValue("@type",
                         "n4.metacompany.documents.EnforePageVersion");
      serializeToNFON(api);
   }

   // (Re)sets all properties to their default values.
   private final void _setupPropertyDefaults()
   {
      // not applicable
   }

}
