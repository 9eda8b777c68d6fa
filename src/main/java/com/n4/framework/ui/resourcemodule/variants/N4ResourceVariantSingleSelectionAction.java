package com.n4.framework.ui.resourcemodule.variants;

import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;

import n4.applications.shared.action.N4Action;

/**
 * Use this action if you want to let the user select a resource variant of a service or quantity-based resource. If the variant does not exist yet then
 * it will be created once the user executes this action successfully. The resource variant can be reused any time later.
 */
public class N4ResourceVariantSingleSelectionAction extends N4Action
{
	/**
	 * The service or quantity-based resource whose variants are offered; any other kind makes the
	 * controller constructor throw.
	 */
	private Resource m_variantRoot;
	private boolean  m_allowVariantRoot;

	public N4ResourceVariantSingleSelectionAction(Resource variantRoot, boolean allowVariantRoot)
	{
		m_variantRoot = variantRoot;
		m_allowVariantRoot = allowVariantRoot;
	}

	public N4ResourceVariantSingleSelectionAction(Resource variantRoot)
	{
		this(variantRoot, true);
	}

	@Override public String getTitle()
	{
		return N4ResourceVariantSingleSelectionAction.class.getName();
	}

	@Override public String getOperationDescription()
	{
		return N4ResourceVariantSingleSelectionAction.class.getName();
	}

	/**
	 * Opens the selection in single-selection mode and settles this action once the controller is
	 * disposed.
	 */
	@Override public UIController createDefaultController()
	{
		return new N4ResourceVariantSelectionViewController(m_variantRoot, m_allowVariantRoot, false, resources -> {
			// Success needs exactly one resource: the chosen variant, or the variant root when
			// nothing was chosen. Cancel and failed creation pass null.
			if ((null != resources) && (1 == resources.size()))
			{
				resolveOk(resources.get(0));
			}
			else
			{
				resolveFail(new AsyncFailureInfo(I18N.translate(
						"n4.ui.sharedappcomponents.resources.variantSelection.featureVariants.nothingSelectedError")));
			}
		});
	}
}
