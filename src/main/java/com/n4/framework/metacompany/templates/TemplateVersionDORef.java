/*
 * Typed reference to a TemplateVersion data object, built when TemplateVersion calls
 * _getDOReference with this class. It narrows the display info to TemplateVersionDisplayInfo and
 * makes clones of the same class.
 */
package com.n4.framework.metacompany.templates;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/** DORef type referencing a {@link TemplateVersion} data object.
 */
public class TemplateVersionDORef extends IDORef<PersistableDataObject, TemplateVersion>
{
	private static final long serialVersionUID = 20170214175701740L;

	public TemplateVersionDORef()
	{
	}

	public TemplateVersionDORef( TemplateVersion referencedEntity, DisplayInfo refEntityDisplayInfo, DisplayInfo refEntityTypeDisplayInfo, N4URI n4URI)
	{
		super( referencedEntity, refEntityDisplayInfo, refEntityTypeDisplayInfo, n4URI);
	}

	protected TemplateVersionDORef( TemplateVersionDORef source, int depth)
	{
		super( source, depth);
	}

	@Override
	public TemplateVersionDisplayInfo getDisplayInfo()
	{
		// A display info of another DisplayInfo subtype makes this cast throw ClassCastException,
		// while null passes through unchanged.
		return( (TemplateVersionDisplayInfo)super.getDisplayInfo());
	}

	@Override
	protected DORef<TemplateVersion> _createClone( int depth)
	{
		return( new TemplateVersionDORef( this, depth));
	}

}
