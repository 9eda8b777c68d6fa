/*
 * Guided flow for creating a price rule whose only step is a placeholder that lists nothing. Both
 * constructors ignore their arguments, and getNextStep and getActionsForStep return null. A caller
 * registers a completion handler, and completing the flow stores a result. Later, dispose passes
 * that result to the handler once, or a result built with true when completion never ran.
 */
package com.n4.framework.ui.pricingrules.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.model.DORef;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;
import java.util.function.Consumer;

public class N4CreatePromotionGuidedFlow extends GuidedFlowController
{
  private static final long serialVersionUID = 1945547366272640489L;
  /**
   * Set through setCompletionHandler before dispose, and cleared after its single call.
   */
  private Consumer<ValueEditorResult<PriceRule>> m_completionHandler;
  /**
   * Stays null until handleCompleteFlow runs; dispose reads it to choose which result the handler
   * receives.
   */
  private ValueEditorResult<PriceRule> m_result;

  public N4CreatePromotionGuidedFlow(DORef<?> contextReference)
  {

  }

  public N4CreatePromotionGuidedFlow(DORef<?> contextReference, boolean flag)
  {

  }

  public void setCompletionHandler(Consumer<ValueEditorResult<PriceRule>> completionHandler)
  {
    this.m_completionHandler = completionHandler;
  }

  @Override
  public GuidedFlowStepController getFirstStep()
  {
    return new NotImplementedYet();
  }

  @Override
  public Promise<Void, ?> setup()
  {
    return Promise.when(null);
  }

  /**
   * The single step that getFirstStep returns; its info text and its empty-list text both come
   * from the same translated placeholder key.
   */
  private static class NotImplementedYet extends GuidedFlowStepController
  {
    private static final long serialVersionUID = 1L;

    NotImplementedYet()
    {
      this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.generic.controllers.placeholder.info"));
    }

    @SuppressWarnings({
        "rawtypes",
        "unchecked"
    })
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities contentCapabilities)
    {
      CollectionContent content = new CollectionContent();
      // The following line casts the first of these modes to a list mode to set its empty text, so
      // it relies on that element being a CollectionDisplayModeList.
      content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
      ((CollectionDisplayModeList) content.displayModes[0]).emptyCollectionText = I18N.translate("n4.ui.generic.controllers.placeholder.info");
      // The collection is always empty, so the delegate callbacks below never receive an item and
      // return null.
      content.setCollection(Collections.emptyList());
      content.delegate = new CollectionContentDelegate<Object>()
      {
        @Override
        public Object getImageForItem(CollectionContent<Object> collectionContent, Object collectionItem)
        {
          return null;
        }

        @Override
        public Object getImagesForCompoundItem(CollectionContent<Object> collectionContent, Object collectionItem)
        {
          return null;
        }

        @Override
        public Promise<Void, ?> handleAddItem(CollectionContent<Object> collectionContent, Object collectionItem)
        {
          return null;
        }
      };
      return content;
    }

    @Override
    public Promise<Void, ?> setup()
    {
      return Promise.when(null);
    }
  }

  @Override
  public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep)
  {
    return null;
  }

  @Override
  public GuidedFlowStepController getNextStep(GuidedFlowStepController current)
  {
    return null;
  }

  @Override
  public Promise<Boolean, ?> handleCompleteFlow()
  {
    // Records a result of (false, null) and resolves to true at once; dispose hands this stored
    // result to the handler.
    m_result = new ValueEditorResult<>(false, null);
    return Promise.when(Boolean.TRUE);
  }

  @Override
  public Promise<Void, ?> dispose()
  {
    if (m_completionHandler != null)
    {
      // If handleCompleteFlow ran first, the handler receives (false, null); if dispose comes
      // first, m_result is still null and a new (true, null) result is passed instead.
      m_completionHandler.accept(m_result != null ? m_result : new ValueEditorResult<>(true, null));
      // Clearing the handler keeps a repeated dispose from calling it a second time.
      m_completionHandler = null;
    }

    return Promise.when(null);
  }

}
