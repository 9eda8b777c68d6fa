/*
 * Reference type for FixedTemplate that can be created, cloned and typed but not loaded: fetch
 * always returns a failed promise, so code holding such a reference cannot load the template
 * through it.
 */
package com.n4.framework.messaging.templates;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class FixedTemplateDORef extends PDORef<FixedTemplate>
{

	private static final long serialVersionUID = 20200514154751682L;

	
	public FixedTemplateDORef()
	{
		super();
	}

	
	public FixedTemplateDORef(FixedTemplate transientValue, DisplayInfo displayInfo, N4URI referenceTarget)
	{
	    super(transientValue, displayInfo, referenceTarget);
	}

	
	protected FixedTemplateDORef(FixedTemplateDORef src, int cloneMode)
	{
		super(src, cloneMode);
	}
	
	
    @Override
    public Promise<FixedTemplate, ?> fetch() {
        return Promise.failure("PDO has no read access");
    }
	
	@Override
	public FixedTemplateDisplayInfo getDisplayInfo()
	{
	    // Casts the base display info, so the reference has to carry a FixedTemplateDisplayInfo;
	    // any other DisplayInfo subclass throws ClassCastException.
	    return((FixedTemplateDisplayInfo)(super.getDisplayInfo()));
	}
	
	
	@Override
	protected DORef<FixedTemplate> _createClone(int mode)
	{
		return(new FixedTemplateDORef(this, mode));
	}
	

}
