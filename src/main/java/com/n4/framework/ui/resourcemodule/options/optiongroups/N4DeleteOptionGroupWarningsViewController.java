/*
 * Before an option group is deleted, finds the enabled build-to-order sales items that use it and,
 * when there are any, lists them in a popup that asks the user to confirm the deletion.
 * presentForOptionGroupTemplate is the entry point: it takes the first option group of the given
 * resource, queries matching sales items sorted by name, and resolves true straight away when none
 * are found. Otherwise it presents this controller in a context popup and passes it the promise's
 * resolve function. The popup resolves true when its flow is completed and false when it is
 * disposed without completion.
 */
package com.n4.framework.ui.resourcemodule.options.optiongroups;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.query.ResourceAllSalesItemScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.shared.controller.N4SingleContentGuidedFlowController;

/**
 * Single-content guided flow that serves as its own collection delegate for the item list and its
 * own header delegate.
 */
public class N4DeleteOptionGroupWarningsViewController extends N4SingleContentGuidedFlowController implements CollectionContentDelegate<Resource>, HeaderDelegate<Header<Resource>, Resource>
{
  private static final long serialVersionUID = -5674367960795315493L;

  /**
   * One shared template config serves every row in the list.
   */
  private static final TemplateConfig<Resource> s_templateConfig = new TemplateConfig<>("SalesItemReduced");

  private List<Resource> m_salesItems;
  /**
   * Set only by handleCompleteFlow; dispose reads it to choose the value to resolve with.
   */
  private boolean m_wasCompleted;
  /**
   * Resolve function of the promise returned by presentForOptionGroupTemplate.
   */
  private Promise.PromiseFunction<Boolean> m_resolve;

  /**
   * Private, so instances come only from presentForOptionGroupTemplate, which passes a non-empty
   * item list.
   */
  private N4DeleteOptionGroupWarningsViewController(Resource optionGroupTemplate, List<Resource> salesItems, Promise.PromiseFunction<Boolean> resolve)
  {
    m_salesItems = salesItems;
    m_resolve = resolve;

    // set up header
    Header<Resource> header = new Header<>();
    header.size = HeaderSize.FLEXIBLE;
    header.value = Bindings.bindConstant(optionGroupTemplate);
    header.delegate = this;

    HeaderArea headerArea = getHeaderArea();
    headerArea.setHeader(header);

    // aggregating notification
    AlertMessage alertMessage = new AlertMessage();
    // The warning names the option group template and the number of affected items, for example 3
    // when three sales items use the group.
    alertMessage.body = new StructuredText(I18N.translateWithParams(
      "n4.ui.sharedappcomponents.resources.options.deleteOptionGroupWarningsView.notification",
      I18N.asParameterMap(
        "name", optionGroupTemplate.getName(),
        "number", salesItems.size()
      )
    ));

    alertMessage.icon = "warning";
    alertMessage.iconSize = RelativeIconSize.LARGE;
    alertMessage.isDismissableByUser = true;
    alertMessage.severity = AlertSeverity.WARN;

    headerArea.showAlert(alertMessage);

    title = I18N.translate("n4.ui.sharedappcomponents.resources.options.deleteOptionGroupWarningsView.title");
    // The flow has a single content, so no step indicator is shown.
    stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
  }

  @Override
  protected GuidedFlowContent getContent(ContentUICapabilities capabilities)
  {
    CollectionContent<Resource> content = new CollectionContent<>();
    content.setCollection(m_salesItems);
    content.delegate = this;
    content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
    return content;
  }

  @Override
  public Promise<Void, ?> dispose()
  {
    // Resolving on every dispose means closing the popup without confirming settles the promise
    // with false instead of leaving it pending.
    m_resolve.call(m_wasCompleted ? Boolean.TRUE : Boolean.FALSE);

    return super.dispose();
  }

  @Override
  public String getConfirmLabel()
  {
    return ConfirmActionLabel.DELETE.getLocalizedString();
  }

  @Override
  public Promise<Boolean, ?> handleCompleteFlow()
  {
    m_wasCompleted = true;
    return super.handleCompleteFlow();
  }

  @Override
  public Promise<Void, ?> handleAddItem(CollectionContent<Resource> content, Resource item)
  {
    // Resolves at once without changing the listed items.
    return Promise.when(null);
  }

  @Override
  public TemplateConfig<Resource> getTemplateConfigForItem(CollectionContent<Resource> content, Resource value, CollectionTemplateUseCase useCase)
  {
    return s_templateConfig;
  }


  public static Promise<Boolean, ?> presentForOptionGroupTemplate(Resource optionGroupTemplate, ActionBase action)
  {
    // Only the first available option group is checked; a resource without one gets a failed
    // promise.
    ResourceOptionGroup optionGroup = optionGroupTemplate.getAvailableOptionGroups().getFirstValue();
    if (optionGroup == null)
    {
      return Promise.failure("No resource option groups to delete");
    }

    ResourceAllSalesItemScope scope = new ResourceAllSalesItemScope();
    // Limits the search to enabled build-to-order items of the three listed class types that
    // reference this option group.
    scope.conditionsSalesItemType = Collections.singletonList(SalesItemType.BUILD_TO_ORDER);
    scope.conditionsIsDisabled = Boolean.FALSE;
    scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT, ResourceClassType.VARIANT);
    scope.conditionsOptionGroup = Collections.singletonList((IDORef<? extends Resource, ResourceOptionGroup>) optionGroup.getDOReference(false));
    scope.addSort("name");

    // The data source is fetched in full through the action's async UI executor before the items
    // are read.
    return action.asyncUI.execute(() ->  scope.createDataSource().fetchAll(), null)
      .then(
        new N4UIActionPromiseSuccessHandler<>(action, dataSource -> {
          List<Resource> salesItems = new ArrayList<>();
          long size = dataSource.getNumberOfItems();
          // Walks the data source by long index and skips null entries.
          for (long i = 0; i < size; ++i)
          {
            Resource item = dataSource.get(i);
            if (item != null)
            {
              salesItems.add(item);
            }
          }

          // With no affected items the caller may proceed without showing any popup.
          if (salesItems.isEmpty())
          {
            // nothing to warn about
            return Boolean.TRUE;
          }
          else
          {
            // The popup controller receives this promise's resolve function, so the returned
            // promise settles only when the popup is disposed.
            return new Promise<>(new Promise.PromiseExecutor<Boolean, Object>() {
              @Override
              public void execute(Promise<Boolean, Object> promise, Promise.PromiseFunction<Boolean> resolve, Promise.PromiseFunction<Object> reject)
              {
                Navigation navigation = action.getNavigation();
                navigation.presentAsContextPopup(
                  new N4DeleteOptionGroupWarningsViewController(optionGroupTemplate, salesItems, resolve),
                  navigation.getTopLayer(),
                  LayerSize.M,
                  false
                );
              }
            });
          }
        }
      ),
      Promise.emptyFailureHandler()
    );
  }
}
