/*
 * Typed reference to an OccurrenceInfo, the class OccurrenceInfo passes to _getDOReference. It
 * adds no state of its own and hands content, both display infos and the document URI to IDORef.
 * Its clone hook builds an object of this same class, so clones keep the concrete type.
 */
package com.n4.framework.metacompany.recurrences;

public class OccurrenceInfoDORef
    extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, com.n4.framework.metacompany.recurrences.OccurrenceInfo>
{
  private static final long serialVersionUID = 20170214175659365L;

  public OccurrenceInfoDORef() {}

  public OccurrenceInfoDORef(final OccurrenceInfo content, final com.n4.framework.model.DisplayInfo displayInfo,
      final com.n4.framework.model.DisplayInfo listDisplayInfo, final com.n4.framework.model.common.uri.N4URI documentURI)
  {
    super(content, displayInfo, listDisplayInfo, documentURI);
  }

  protected OccurrenceInfoDORef(final OccurrenceInfoDORef source, final int copyMode)
  {
    super(source, copyMode);
  }

  @Override
  protected com.n4.framework.model.DORef<OccurrenceInfo> _createClone(int copyMode)
  {
    return new OccurrenceInfoDORef(this, copyMode);
  }
}
