/*
 * Reference type for MerchantInputTemplate that can be created, cloned and typed but not loaded:
 * fetch always returns a failed promise with a no-read-access message, so code holding such a
 * reference cannot load the template through it.
 */
package com.n4.framework.messaging.templates;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class MerchantInputTemplateDORef extends PDORef<MerchantInputTemplate>
{

	private static final long serialVersionUID = 20200514154751685L;

	
	public MerchantInputTemplateDORef()
	{
		super();
	}

	
	public MerchantInputTemplateDORef(MerchantInputTemplate transientValue, DisplayInfo displayInfo, N4URI referenceTarget)
	{
	    super(transientValue, displayInfo, referenceTarget);
	}

	
	protected MerchantInputTemplateDORef(MerchantInputTemplateDORef src, int cloneMode)
	{
		super(src, cloneMode);
	}
	
	
    @Override
    public Promise<MerchantInputTemplate, ?> fetch() {
        return Promise.failure("PDO has no read access");
    }
	
	@Override
	public MerchantInputTemplateDisplayInfo getDisplayInfo()
	{
	    // The cast requires a MerchantInputTemplateDisplayInfo; any other DisplayInfo subclass
	    // throws ClassCastException.
	    return((MerchantInputTemplateDisplayInfo)(super.getDisplayInfo()));
	}
	
	
	@Override
	protected DORef<MerchantInputTemplate> _createClone(int mode)
	{
		return(new MerchantInputTemplateDORef(this, mode));
	}
	

}
