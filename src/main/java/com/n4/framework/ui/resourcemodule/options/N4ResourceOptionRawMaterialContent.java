/*
 * Lists the source materials of a composite resource, bound from the CDO path
 * "pdo.sourceMaterials", with an inline add editor, activation that opens the raw-material source
 * flow, and a remove action in each item's menu. confirm opens that flow on a fresh SourceMaterial
 * and resolves with the configured source, while handleAddItem appends the item it receives to the
 * resource. Adding and removing both change the resource's source-material set directly and
 * persist through the CDO only when the resource is not transient.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.metacompany.resources.CompositeResource;
import com.n4.framework.metacompany.resources.SourceMaterial;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.resourcemodule.N4ResourceRefInputField;
import com.n4.framework.ui.resourcemodule.details.N4RawMaterialSourceGuidedFlowController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.util.I18N;

class N4ResourceOptionRawMaterialContent extends CollectionContent<SourceMaterial>
		implements CollectionContentDelegate<SourceMaterial>,
		EditorDelegate<InlineFieldEditor<SourceMaterial, SourceMaterial>, SourceMaterial> {

	/**
	 * The constructor requires this CDO's PDO to be a CompositeResource; the casts in
	 * handleAddItem and deleteSourceMaterial depend on that check.
	 */
	private ResourceCDO m_cdo;
	private ActionBase m_actionBase;

	N4ResourceOptionRawMaterialContent(ResourceCDO resourceCDO, ActionBase actionBase) {
		m_cdo = resourceCDO;
		m_actionBase = actionBase;

		// Rejecting any other resource type here means the later casts to CompositeResource cannot
		// fail for this CDO.
		if (!(m_cdo.getResourcePDO() instanceof CompositeResource)) {
			throw new IllegalArgumentException(
					"Called with wrong ResourceType: " + m_cdo.getResourcePDO().getClass().getName());
		}

		delegate = this;

		// The list shows the data set at the path "pdo.sourceMaterials" of the CDO.
		setCollection(Bindings.bindDataSet(m_cdo, "pdo.sourceMaterials"));
		final String title = I18N.translate(
				"n4.ui.sharedappcomponents.resources.options.resourceOptionRawMaterialContent.title");

		final InlineAddItemAction<SourceMaterial> addItemAction = new InlineAddItemAction<>();
		addItemAction.reopenEditorOnConfirm = true;
		addItemAction.label = title;

		addItemAction.editorProvider = () -> {
			// Each editor starts from a new SourceMaterial, and the field binds to that value's
			// resource through the editor.
			SourceMaterial srcMat = new SourceMaterial();
			InlineFieldEditor<SourceMaterial, SourceMaterial> editor = new InlineFieldEditor<>();
			editor.setValue(srcMat);
			editor.delegate = this;
			N4ResourceRefInputField fieldEditor = new N4ResourceRefInputField();
			fieldEditor.binding = Bindings.bidiBind(editor, "value.resource");
			fieldEditor.callToAction = title;
			editor.field = fieldEditor;

			return editor;
		};

		CollectionDisplayModeList<SourceMaterial> list = new CollectionDisplayModeList<>();
		list.inlineAddItemAction = addItemAction;
		displayModes = new CollectionDisplayMode[] { list };
	}

	private void deleteSourceMaterial(SourceMaterial source) {
		// The item is removed from the resource's set before any persistence is attempted.
		CompositeResource resource = (CompositeResource) m_cdo.getResourcePDO();
		resource.getSourceMaterials().delete(source);

		// Only a resource that is not transient is persisted; for a transient one the removal
		// stays on the in-memory object.
		if (ObjectState.TRANSIENT != resource.getObjectState()) {
			// The persist promise is not returned or chained here, so the remove action does not
			// wait for it to finish.
			m_actionBase.asyncUI.execute(() -> m_cdo.cmdPersist(), null);
		}
	}

	@Override
	public Promise<Void,?> handleAddItem(CollectionContent<SourceMaterial> content, SourceMaterial item) {
		CompositeResource resource = (CompositeResource) m_cdo.getResourcePDO();
		resource.getSourceMaterials().add(item);

		// The same transient check as in deleteSourceMaterial; a persisted resource saves the new
		// item at once.
		if (ObjectState.TRANSIENT != resource.getObjectState()) {
			// The persist result is mapped to Void, and its failure is passed to the empty
			// handler.
			return m_cdo.cmdPersist().then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		}
		// For a transient resource there is nothing to save, so the promise resolves immediately.
		return Promise.when(null);
	}

	@Override
	public void handleItemActivation(CollectionContent<SourceMaterial> content, SourceMaterial item) {
		Navigation navigation = m_actionBase.getNavigation();
		// The existing item is edited in place; the null third argument gives no completion
		// callback, unlike confirm.
		N4RawMaterialSourceGuidedFlowController controller = new N4RawMaterialSourceGuidedFlowController(item,
				m_cdo.defaultCurrency, null);
		navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.S, false);
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<SourceMaterial> content, SourceMaterial item) {
		final ActionItem removeAction = new ActionItem();
		removeAction.title = I18N.translate(
				"n4.ui.sharedappcomponents.resources.options.resourceOptionRawMaterialContent.actions.remove");
		removeAction.icon = "delete";
		removeAction.onTriggered.add(element -> deleteSourceMaterial(item));

		return new ActionItem[] { removeAction };
	}

	@Override
	public boolean canActivateItem(CollectionContent<SourceMaterial> content, SourceMaterial item) {
		return true;
	}

	@Override
	public boolean canConfirm(InlineFieldEditor<SourceMaterial, SourceMaterial> editor) {
		// Confirmation is always allowed; the guided flow in confirm decides whether a source is
		// produced.
		return true;
	}

	@Override
	public Promise<SourceMaterial,?> confirm(InlineFieldEditor<SourceMaterial, SourceMaterial> editor) {
		return new Promise<>(new Promise.PromiseExecutor<SourceMaterial, Object>() {

			@Override
			public void execute(Promise<SourceMaterial,Object> promise, Promise.PromiseFunction<SourceMaterial> completeCallback,
					Promise.PromiseFunction<Object> errorCallback) {
				final Navigation navigation = m_actionBase.getNavigation();
				N4RawMaterialSourceGuidedFlowController controller = new N4RawMaterialSourceGuidedFlowController(
						editor.getValue(), m_cdo.defaultCurrency, source -> {
							if (source != null) {
								completeCallback.call(source);
							} else {
								errorCallback.call(new NoDisplayAsyncFailureInfo());
							}
						});
				navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.S, false);
			}

		});
	}

	@Override
	public Promise<Void,?> cancel(InlineFieldEditor<SourceMaterial, SourceMaterial> editor) {
		// Cancelling needs no clean-up, because the new SourceMaterial was not yet added to the
		// resource.
		return Promise.when(null);
	}
}
