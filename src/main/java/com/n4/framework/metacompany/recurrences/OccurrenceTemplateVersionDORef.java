/*
 * Typed reference to an OccurrenceTemplateVersion, the class whose getDOReference methods request
 * it. It narrows the inherited display info to OccurrenceTemplateVersionDisplayInfo and clones
 * through its copy constructor so the concrete type is kept. It adds no fields of its own.
 */
package com.n4.framework.metacompany.recurrences;

public class OccurrenceTemplateVersionDORef
    extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion>
{
  private static final long serialVersionUID = 20170214175659367L;

  public OccurrenceTemplateVersionDORef() {}

  public OccurrenceTemplateVersionDORef(final OccurrenceTemplateVersion content,
      final com.n4.framework.model.DisplayInfo displayInfo,
      final com.n4.framework.model.DisplayInfo listDisplayInfo, final com.n4.framework.model.common.uri.N4URI documentURI)
  {
    super(content, displayInfo, listDisplayInfo, documentURI);
  }

  protected OccurrenceTemplateVersionDORef(final OccurrenceTemplateVersionDORef source, final int copyMode)
  {
    super(source, copyMode);
  }

  /**
   * The cast throws ClassCastException if the stored display info is some other DisplayInfo
   * subtype; a null passes through as null.
   */
  @Override
  public com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersionDisplayInfo getDisplayInfo()
  {
    return (OccurrenceTemplateVersionDisplayInfo)super.getDisplayInfo();
  }

  @Override
  protected com.n4.framework.model.DORef<OccurrenceTemplateVersion> _createClone(int copyMode)
  {
    return new OccurrenceTemplateVersionDORef(this, copyMode);
  }
}
