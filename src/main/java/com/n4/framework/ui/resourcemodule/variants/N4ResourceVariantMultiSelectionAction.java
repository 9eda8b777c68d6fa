package com.n4.framework.ui.resourcemodule.variants;

import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;

import n4.applications.shared.action.N4Action;

/**
 * Use this action if you want to let the user multi-select resource variants of a service or quantity-based resource. If a variant does not exist yet then
 * it will be created once the user executes this action successfully, so it can be reused any time later.
 */
public class N4ResourceVariantMultiSelectionAction extends N4Action
{
	/**
	 * The service or quantity-based resource whose variants are offered; any other kind makes the
	 * controller constructor throw.
	 */
	private Resource m_variantRoot;
	/**
	 * When true, finishing with no feature value chosen yields the variant root itself instead of
	 * a variant.
	 */
	private boolean  m_allowVariantRoot;

	public N4ResourceVariantMultiSelectionAction(Resource variantRoot, boolean allowVariantRoot)
	{
		m_variantRoot = variantRoot;
		m_allowVariantRoot = allowVariantRoot;
	}

	public N4ResourceVariantMultiSelectionAction(Resource variantRoot)
	{
		this(variantRoot, true);
	}

	@Override public String getTitle()
	{
		return N4ResourceVariantMultiSelectionAction.class.getName();
	}

	@Override public String getOperationDescription()
	{
		return N4ResourceVariantMultiSelectionAction.class.getName();
	}

	/**
	 * Opens the selection in multi-selection mode and settles this action once the controller is
	 * disposed.
	 */
	@Override public UIController createDefaultController()
	{
		return new N4ResourceVariantSelectionViewController(m_variantRoot, m_allowVariantRoot, true, resources -> {
			// The controller hands over null when the user cancels or creating the variants fails,
			// so null is reported as a failure. A non-null list is never empty.
			if (resources != null)
			{
				resolveOk(resources);
			}
			else
			{
				resolveFail(new AsyncFailureInfo(I18N.translate(
						"n4.ui.sharedappcomponents.resources.variantSelection.featureVariants.nothingSelectedError")));
			}
		});
	}
}
