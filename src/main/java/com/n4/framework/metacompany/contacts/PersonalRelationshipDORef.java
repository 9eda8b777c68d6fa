/*
 * Typed reference to a PersonalRelationship built on IDORef; unlike the other references in this
 * package it keeps the inherited display info getter. Cloning uses _createClone with the protected
 * copy constructor, so copies keep this type.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class PersonalRelationshipDORef
  extends IDORef<PersistableDataObject, PersonalRelationship>
{
  private static final long serialVersionUID = 20170214175654123L;

  public PersonalRelationshipDORef()
  {
  }

  public PersonalRelationshipDORef(PersonalRelationship dValue, DisplayInfo copiedDisplayInfo, DisplayInfo diffDisplayInfo, N4URI objectURI)
  {
    super(dValue, copiedDisplayInfo, diffDisplayInfo, objectURI);
  }

  protected PersonalRelationshipDORef(PersonalRelationshipDORef sourceDOR, int copyFlags)
  {
    super(sourceDOR, copyFlags);
  }

  protected DORef<PersonalRelationship> _createClone(int copyFlags)
  {
    return new PersonalRelationshipDORef(this, copyFlags);
  }
}
