/*
 * Shows the resource's identity content in a small popup over the top navigation layer. The
 * constructor sets an edit marker on the shared CDO, confirm persists the CDO, and cancel reverts
 * the CDO to that marker, so edits bound during the popup are either stored or undone.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.util.I18N;

class N4ResourceOptionIdentityEditor extends EditViewController {
	private static final long serialVersionUID = 5608235632625399191L;

    private ResourceCDO                 m_cdo;
	
	private N4ResourceOptionIdentityEditor(ResourceCDO cdo) {
		super();
		m_cdo = cdo;
		// remember the current state so that cancel can revert to it
		m_cdo.setEditSetMarker(N4ResourceOptionIdentityEditor.class.getName());
		this.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionIdentityEditor.title");
	}

	static void present(ResourceCDO cdo, Navigation navigation) {
		N4ResourceOptionIdentityEditor editor =
																										new N4ResourceOptionIdentityEditor(cdo);
		// Opened as a context popup of size S on the current top layer.
		navigation.presentAsContextPopup(editor, navigation.getTopLayer(), LayerSize.S, false);
    }
	
	@Override
	public boolean canConfirm() {
		return true;
	}

	@Override
	public EditViewContent getContent(ContentUICapabilities ui) {
		return N4ResourceOptionDetailContent.getIdentityContent(m_cdo);
	}

	@Override
	public Promise<Object, ?> confirm() {
		// The persist promise is cast through the raw Promise type to fit the declared
		// Promise<Object, ?> return type.
		return (Promise<Object, ?>) (Promise) m_cdo.cmdPersist();
	}

	@Override
	public Promise<Object, ?> cancel() {
		m_cdo.revertToMarker(N4ResourceOptionIdentityEditor.class.getName());
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

}
