/*
 * Connects a collection UI for a quantity-based resource's source materials to add, edit and
 * delete behaviour. The constructor shows the resource PDO's source-material list, builds a card
 * display mode with an inline add editor, and installs a delegate that matches the collection's
 * concrete type. Adding runs through the inline editor: confirm opens a guided-flow popup and
 * settles with its result. Activating an item reopens that flow to edit the item, and the context
 * menu offers a trash action. Each successful list change calls the optional change handler.
 */
package com.n4.framework.ui.resourcemodule.details;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.SourceMaterial;
import com.n4.framework.ui.resourcemodule.N4ResourceRefInputField;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;

/**
 * The class also serves as the EditorDelegate of every inline add editor it creates, so confirm,
 * cancel and canConfirm below run for those editors.
 */
public class N4RawMaterialsCollectionUI
    implements EditorDelegate<InlineFieldEditor<SourceMaterial, SourceMaterial>, SourceMaterial>
{
  /**
   * A display mode and a delegate are installed only when collectionUI is a CollectionContent or a
   * CollectionSection; for any other type only the collection is set. parent supplies the
   * navigation used to present popups.
   */
  public N4RawMaterialsCollectionUI(CollectionUI<SourceMaterial> collectionUI, QuantityBasedResourceCDO resourceCdo,
      ActionBase parent)
  {
    m_cdo = resourceCdo;
    m_actionBase = parent;

    collectionUI.setCollection(resourceCdo.getPdo().getSourceMaterials());

    final String callToAction =
        I18N.translate(
            "n4.ui.sharedappcomponents.resources.details.rawmaterialsCollectionUI.displayMode.addItem.rawMaterial.label");
    InlineAddItemAction<SourceMaterial> aia =
        new InlineAddItemAction<>();
    aia.label = callToAction;
    // The provider creates a fresh SourceMaterial for each editor it returns. The material's
    // "resource" property is bound both ways to the ref input field, so picking a resource writes
    // straight into that new material.
    aia.editorProvider = () ->
    {
      final SourceMaterial srcMaterial = new SourceMaterial();
      InlineFieldEditor<SourceMaterial, SourceMaterial> inlineFieldEditor = new InlineFieldEditor<>();
      inlineFieldEditor.setValue(srcMaterial);
      inlineFieldEditor.delegate = N4RawMaterialsCollectionUI.this;

      N4ResourceRefInputField resourceInputField = new N4ResourceRefInputField();
      resourceInputField.binding = Bindings.bidiBind(srcMaterial, "resource");

      inlineFieldEditor.field = resourceInputField;

      // The translated add label doubles as the input field's prompt.
      resourceInputField.callToAction = callToAction;

      return inlineFieldEditor;
    };
    // Asks the add action to reopen the editor after each confirm.
    aia.reopenEditorOnConfirm = true;

    CollectionDisplayModeCards<SourceMaterial> displayModeCards =
        new CollectionDisplayModeCards<>();
    displayModeCards.inlineAddItemAction = aia;
    displayModeCards.itemSize = ItemSize5.M;
    displayModeCards.aspectRatio = AspectRatio.RATIO_3_1;

    // CollectionContent takes an array of display modes and its own delegate type, while
    // CollectionSection takes a single mode. Both delegates forward to the same private handlers,
    // so the two kinds of UI behave the same.
    if (collectionUI instanceof CollectionContent)
    {
      // Adjust CollectionContent-specific settings and handlers:
      CollectionContent<SourceMaterial> collectionContent = (CollectionContent) collectionUI;
      collectionContent.displayModes = new CollectionDisplayMode[] { displayModeCards };
      collectionContent.delegate = new CollectionContentDelegate<SourceMaterial>()
      {
        @Override
        public boolean canActivateItem(CollectionContent<SourceMaterial> collectionContent, SourceMaterial sourceMaterial)
        {
          // Every item can be activated, which opens it for editing.
          return true;
        }

        @Override
        public void handleItemActivation(CollectionContent<SourceMaterial> collectionContent,
            SourceMaterial sourceMaterial)
        {
          _handleItemActivation(sourceMaterial);
        }

        @Override
        public Promise<Void, ?> handleAddItem(CollectionContent<SourceMaterial> collectionContent,
            SourceMaterial sourceMaterial)
        {
          return _handleAddItem(sourceMaterial);
        }

        @Override
        public ActionItem[] getContextMenu(CollectionContent<SourceMaterial> collectionContent, SourceMaterial sourceMaterial)
        {
          return _getContextMenu(sourceMaterial);
        }
      };
    } else if (collectionUI instanceof CollectionSection)
    {
      CollectionSection<SourceMaterial> collectionSection = (CollectionSection<SourceMaterial>) collectionUI;
      collectionSection.displayMode = displayModeCards;
      collectionSection.delegate = new CollectionSectionDelegate<SourceMaterial>()
      {
        @Override
        public boolean canActivateItem(CollectionSection<SourceMaterial> section, SourceMaterial sourceMaterial)
        {
          return true;
        }

        @Override
        public void handleItemActivation(CollectionSection<SourceMaterial> section, SourceMaterial sourceMaterial)
        {
          _handleItemActivation(sourceMaterial);
        }

        @Override
        public Promise<Void, ?> handleAddItem(CollectionSection<SourceMaterial> collectionContent,
            SourceMaterial sourceMaterial)
        {
          return _handleAddItem(sourceMaterial);
        }

        @Override
        public ActionItem[] getContextMenu(CollectionSection<SourceMaterial> collectionContent, SourceMaterial sourceMaterial)
        {
          return _getContextMenu(sourceMaterial);
        }

        @Override
        public Object getImageForItem(CollectionSection<SourceMaterial> collectionContent, SourceMaterial object)
        {
          // image is really not required for source material objects.
          return null;
        }
      };
    }
  }

  /**
   * The item is appended to the source-material list. If add returns false, the returned promise
   * fails with the text "still exists" and no change is reported. On success the handler receives
   * null, the only value a Consumer<Void> can take, and the promise resolves with null.
   */
  private Promise<Void, ?> _handleAddItem(SourceMaterial item)
  {
    boolean added = ((QuantityBasedResource) m_cdo.getResourcePDO()).getSourceMaterials().add(item);
    if (added)
    {
      if (m_changeHandler != null)
        m_changeHandler.accept(null);

      return Promise.when(null);
    }

    return Promise.failure("still exists");
  }

  private void _handleItemActivation(SourceMaterial sourceMaterial)
  {
    // Opens the guided flow for the activated material as a small context popup on the top layer.
    // The callback receives the edited material, or null when the flow is aborted. Only a non-null
    // result is written back with set and reported to the change handler.
    m_actionBase.getNavigation().presentAsContextPopup(new N4RawMaterialSourceGuidedFlowController(sourceMaterial,
        m_cdo.defaultCurrency, e ->
        {
          if (e != null)
          {
            ((QuantityBasedResource) m_cdo.getResourcePDO()).getSourceMaterials().set(e);

            if (m_changeHandler != null)
              m_changeHandler.accept(null);
          }
        }), m_actionBase.getNavigation().getTopLayer(), LayerSize.S, false);
  }

  /**
   * Builds a one-entry menu with a delete icon; triggering it trashes the item the menu was opened
   * for.
   */
  private ActionItem[] _getContextMenu(SourceMaterial item)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.title =
        I18N.translate(
            "n4.ui.sharedappcomponents.resources.details.rawmaterialsCollectionUI.action.trash");
    actionItem.icon = "delete";
    actionItem.onTriggered.add(actionItem1 -> trashSourceMaterial(item));

    return new ActionItem[] { actionItem };
  }

  private void trashSourceMaterial(SourceMaterial item)
  {
    // The handler is notified only when delete reports a removal, so deleting an item that is no
    // longer in the list changes nothing and stays silent.
    if (((QuantityBasedResource) m_cdo.getResourcePDO()).getSourceMaterials().delete(item))
    {
      if (m_changeHandler != null)
        m_changeHandler.accept(null);
    }
  }

  /**
   * Optional: every notification checks for null, so leaving it unset only means no change events
   * are sent.
   */
  public void setChangeHandler(Consumer<Void> changeHandler)
  {
    m_changeHandler = changeHandler;
  }

  /**
   * The returned promise stays pending until the guided-flow popup ends. It then resolves with the
   * edited material, or fails with null when the flow is aborted.
   */
  @Override
  public Promise<SourceMaterial, ?> confirm(InlineFieldEditor<SourceMaterial, SourceMaterial> editor)
  {
    return new Promise<>(new Promise.PromiseExecutor<SourceMaterial, Object>()
    {
      @Override
      public void execute(Promise<SourceMaterial, Object> completion, Promise.PromiseFunction<SourceMaterial> success,
          Promise.PromiseFunction<Object> failure)
      {
        SourceMaterial material = editor.getValue();

        // Let the user complete the source details; an aborted flow rejects the new item
        N4RawMaterialSourceGuidedFlowController materialSourceEditor =
            new N4RawMaterialSourceGuidedFlowController(material,
                m_cdo.defaultCurrency, e ->
                {
                  if (e != null)
                    success.call(e);
                  else failure.call(null);
                });

        m_actionBase.getNavigation().presentAsContextPopup(materialSourceEditor, m_actionBase.getNavigation().getTopLayer(),
            LayerSize.S, false);
      }
    });
  }

  /**
   * Cancel resolves at once. The discarded material lives only in the editor, because only
   * _handleAddItem adds items to the list.
   */
  @Override
  public Promise<Void, ?> cancel(InlineFieldEditor<SourceMaterial, SourceMaterial> editor)
  {
    return Promise.when(null);
  }

  /**
   * Confirming is always allowed; any checks happen in the guided flow that confirm opens.
   */
  @Override
  public boolean canConfirm(InlineFieldEditor<SourceMaterial, SourceMaterial> editor)
  {
    return true;
  }

  /**
   * Null until setChangeHandler is called.
   */
  private Consumer<Void> m_changeHandler;
  private QuantityBasedResourceCDO m_cdo;
  private ActionBase m_actionBase;
}
