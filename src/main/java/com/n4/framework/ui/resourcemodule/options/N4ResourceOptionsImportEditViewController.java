/*
 * Lets the user choose which option groups and standalone options of one resource to import into a
 * target, and returns the choice through a promise. present creates the controller with the
 * promise's resolve function and shows it as a context popup. setup prefetches the resources of
 * options the target does not already have. getContent builds one multi-selection per non-empty
 * group, plus one for standalone options, each bound to its own list in m_selectedOptions. Commit
 * only sets a flag and pops the view; dispose reads the lists in creation order, builds template
 * copies of what was chosen, and resolves the promise.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.async.Promise.PromiseExecutor;
import com.n4.framework.async.Promise.PromiseFunction;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class N4ResourceOptionsImportEditViewController extends ContentViewController implements SectionSelectionDelegate<ResourceOption, ResourceOption>,
                                                                                                NoneOptionDelegate<SectionSelection<ResourceOption, ResourceOption>, ResourceOption>
{
   private static final long                      serialVersionUID = -7109688647292152587L;
   /**
    * One template config shared by every option row of every selection; getTemplateConfigForOption
    * returns it whatever the selection or option.
    */
   private static final TemplateConfig<ResourceOption> s_templateConfig = new TemplateConfig<>("SalesOptionsOptionInGroupInstance");

   /**
    * Set only by onCommit. When dispose runs, it resolves with the built copies only if this is
    * true and with null otherwise, so closing without commit counts as a cancel.
    */
   private boolean                                m_wasCommited;
   /**
    * Sentinel returned as the none option of every selection. dispose recognises it by reference
    * identity, so it must stay the same instance for the controller's lifetime.
    */
   private ResourceOption                             m_noneOption     = new ResourceOption();
   private Resource                               m_resource;
   private Resource                               m_target;
   /**
    * Resolve function of the promise created in present; dispose calls it with either null or the
    * list of copies.
    */
   private PromiseFunction<List<? extends IdentifiableDataObject>> m_resolve;
   /**
    * Holds one list per selection, in creation order: first one for each option group that has
    * options, then one for the standalone options if there are any. A list's position is also the
    * index in its binding path, and dispose depends on this order.
    */
   private DataList<DataList<ResourceOption>>         m_selectedOptions;

   /**
    * Private, so instances come only from present, which supplies the resolve function. The
    * constructor builds a header showing the source resource and a commit action; the selection
    * content is built later in getContent.
    */
   private N4ResourceOptionsImportEditViewController(Resource p_resource, Resource p_target, PromiseFunction<List<? extends IdentifiableDataObject>> p_resolve)
   {
      super();
      this.m_resource = p_resource;
      this.m_target = p_target;
      this.m_resolve = p_resolve;
      m_selectedOptions = new DataList<>();

      Header header = new Header<>();
      header.value = Bindings.bindConstant(p_resource);
      header.size = HeaderSize.FLEXIBLE;
      HeaderArea headerArea = getHeaderArea();
      headerArea.setHeader(header);
      headerArea.setStyle(HeaderStyle.ACTIVE);


      PlainPrimaryAction primaryAction = new PlainPrimaryAction();
      primaryAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsImportEditViewController.actions.commit.label");
      primaryAction.icon = "checkmark";
      // Commit does not resolve the promise directly; it marks the commit and closes the view, and
      // resolution happens in dispose.
      primaryAction.onTriggered.add((a) -> onCommit());

      ActionMenu actionMenu = new ActionMenu();
      actionMenu.primaryAction = primaryAction;
      this.actionMenu = actionMenu;

      this.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsImportEditViewController.title");
   }

   private void onCommit()
   {
      m_wasCommited = true;
      getUIStack().pop();
   }

   /**
    * Each selection starts with all its options selected, because its bound list is a copy of the
    * full option list. Example: groups A (2 options), B (none) and C (3 options) plus 4 standalone
    * options give selectedOptions[0] for A, [1] for C and [2] for the standalone options, with B
    * skipped.
    */
   @Override
   public ContentViewContent getContent(ContentUICapabilities p_contentUICapabilities, ContentSwitcherTab p_item)
   {
      DetailContent detailContent = new DetailContent();

      SelectionSection selectionSection = new SelectionSection();
      selectionSection.description = new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsImportEditViewController.selection.description"));

      m_resource.getAvailableOptionGroups().forEach((optionGroup) ->
      {
         // Empty groups get neither a selection nor a list; dispose skips them the same way, so
         // the indexes stay aligned.
         if (optionGroup.getOptions().size() == 0)
         {
            return;
         }

         // The index is the list count before the push below, so the path points at the list added
         // next.
         StringBuilder sb = new StringBuilder(20).append("selectedOptions").append('[').append(m_selectedOptions.size()).append(']');

         DataList<ResourceOption> list = new DataList<>(optionGroup.getOptions());
         m_selectedOptions.push(list);

         SectionMultiSelection<ResourceOption, ResourceOption> selection = new SectionMultiSelection<>();
         selection.title = I18N.translateWithParams("n4.ui.sharedappcomponents.resources.options.resourceOptionsImportEditViewController.selection.optionGroups.title", I18N.asParameterMap("name", StringHelper.ensureString(optionGroup.getName())));
         selection.delegate = this;
         selection.noneOptionDelegate = this;
         selection.options = optionGroup.getOptions();
         selection.binding = Bindings.bindDataList(this, sb.toString());
         // Group selections have deselection turned off, unlike the standalone selection. Leaving
         // a group out goes through the none option, which dispose checks as the list's first
         // element.
         selection.deselectionEnabled = false;
         selection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
         selection.displayMode = new SelectionDisplayModeList();

         selectionSection.addSelection(selection);
      });

      // All standalone options share one selection and one list, pushed after every group list.
      if (m_resource.getAvailableOptions().size() > 0)
      {
         StringBuilder sb = new StringBuilder(20).append("selectedOptions").append('[').append(m_selectedOptions.size()).append(']');
         DataList<ResourceOption> options = new DataList<>(m_resource.getAvailableOptions());
         m_selectedOptions.push(options);

         SectionMultiSelection<ResourceOption, ResourceOption> selection = new SectionMultiSelection<>();
         selection.title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsImportEditViewController.selection.options.title");
         selection.delegate = this;
         selection.noneOptionDelegate = this;
         selection.options = m_resource.getAvailableOptions();
         selection.binding = Bindings.bindDataList(this, sb.toString());
         selection.deselectionEnabled = true;
         selection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
         selection.displayMode = new SelectionDisplayModeList();

         selectionSection.addSelection(selection);
      }

      detailContent.addSection(selectionSection);

      return detailContent;
   }

   /**
    * Queues one multi-fetch for the resource of each option that may be imported. That covers
    * every option of each group whose template matches no target group, and each standalone option
    * whose resource is not among the target's standalone options. The isInFetchObjectList checks
    * keep a reference that appears in several places from being queued twice.
    */
   @Override
   public Promise<Void, ?> setup()
   {
      N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();

      m_resource.getAvailableOptionGroups().forEach((optionGroup) ->
      {
         if (!m_target.getAvailableOptionGroups().stream().anyMatch((option2) -> CompareHelper.strictOrLooseEquals(option2.getTemplate(), optionGroup.getTemplate(), false)))
         {
            optionGroup.getOptions().forEach((option) ->
            {
               PDORef pdo = option.getResource();
               if (!multiFetchHelper.isInFetchObjectList(pdo))
               {
                  multiFetchHelper.getReference(pdo, null);
               }
            });
         }

      });

      m_resource.getAvailableOptions().forEach((option) ->
      {
         PDORef pdo = option.getResource();
         if (!m_target.getAvailableOptions().stream().anyMatch((option2) -> CompareHelper.strictOrLooseEquals(option2.getResource(), pdo, false)))
         {
            if (!multiFetchHelper.isInFetchObjectList(pdo))
            {
               multiFetchHelper.getReference(pdo, null);
            }
         }
      });

      // The fetched data is discarded; the returned promise only signals that loading has
      // finished.
      return multiFetchHelper.fetch().then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
   }

   @Override
   public Promise<Void, ?> dispose()
   {
      if (m_wasCommited)
      {
         List<IdentifiableDataObject> toResolve = new ArrayList<IdentifiableDataObject>();

         // A one-element array lets the lambda below advance the counter as it walks
         // m_selectedOptions in the order getContent filled it.
         int[] index = new int[1];

         m_resource.getAvailableOptionGroups().forEach((optionGroup) ->
         {
            // This must mirror the skip in getContent, or later groups would read another group's
            // list.
            if (optionGroup.getOptions().size() == 0)
            {
               return;
            }

            DataList<ResourceOption> list = m_selectedOptions.get(index[0]);
            index[0]++;

            // A group is left out when nothing is selected or when the none option, compared by
            // reference, is the first element.
            if (list.size() == 0 || m_noneOption == list.get(0))
            {
               return;
            }

            // The copy is built from the group's template and then trimmed down to the selected
            // options.
            ResourceOptionGroup clone = ResourcesHelper.createFromTemplate(optionGroup);
            // The loop iterates a separate list because options are deleted from the clone's own
            // collection inside it.
            List<ResourceOption> list2 = clone.getOptions().stream().collect(Collectors.<ResourceOption>toList());
            list2.forEach((option) ->
            {
               PDORef pdo = option.getResource();
               // An option is kept when its resource equals the resource of some selected option.
               if (!list.stream().anyMatch((option2) -> CompareHelper.strictOrLooseEquals(pdo, option2.getResource(), false)))
               {
                  clone.getOptions().delete(option);
               }
            });

            toResolve.add(clone);
         });

         // The list following the group lists holds the standalone options; each selected option
         // except the none option is copied from its template.
         if (index[0] < m_selectedOptions.size())
         {
            DataList<ResourceOption> list2 = m_selectedOptions.get(index[0]);
            list2.forEach((option) ->
            {
               if (option != m_noneOption)
               {
                  toResolve.add(ResourcesHelper.createFromTemplate(option));
               }
            });
         }

         // An empty result is passed as null, so the caller sees the same value as for a cancel.
         if (toResolve.isEmpty())
         {
            m_resolve.call(null);
         }
         else
         {
            m_resolve.call(toResolve);
         }
      }
      else
      {
         m_resolve.call(null);
      }

      return super.dispose();
   }

   /**
    * Selected values are the options themselves, so the bound lists hold the same ResourceOption
    * instances shown in the selection.
    */
   @Override
   public Promise<ResourceOption, ?> convertToValue(SectionSelection<ResourceOption, ResourceOption> p_selection, ResourceOption p_option)
   {
      return Promise.when(p_option);
   }

   @Override
   public TemplateConfig<ResourceOption> getTemplateConfigForOption(SectionSelection<ResourceOption, ResourceOption> p_sectionSelection, ResourceOption p_option)
   {
      return s_templateConfig;
   }

   @Override
   public String getLabelForNoneOption(SectionSelection<ResourceOption, ResourceOption> p_sectionSelection, ResourceOption p_option)
   {
      return I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionsImportEditViewController.selection.noneOption.label");
   }

   @Override
   public String getIconForNoneOption(SectionSelection<ResourceOption, ResourceOption> p_sectionSelection, ResourceOption p_option)
   {
      return null;
   }

   /**
    * The same instance serves every selection, which lets dispose spot it by identity.
    */
   @Override
   public ResourceOption getNoneOption(SectionSelection<ResourceOption, ResourceOption> selection)
   {
      return m_noneOption;
   }

   /**
    * Returns a promise that dispose settles with the copies to import, or with null when nothing
    * was committed or selected.
    */
   public static Promise<List<? extends IdentifiableDataObject>, ?> present(Resource p_resource, Resource p_target, Navigation p_navigation)
   {
      return new Promise<>(new PromiseExecutor<List<? extends IdentifiableDataObject>, Object>()
      {
         @Override
         public void execute(Promise<List<? extends IdentifiableDataObject>, Object> promise, PromiseFunction<List<? extends IdentifiableDataObject>> resolve, PromiseFunction<Object> reject)
         {
            N4ResourceOptionsImportEditViewController controller = new N4ResourceOptionsImportEditViewController(p_resource, p_target, resolve);

            Layer layer = p_navigation.getTopLayer();

            LayerSize layerSize;
            // Medium, unless the top layer is neither the base nor a sheet and is already medium,
            // in which case small. Example: a BASE top layer gives M; any other non-sheet layer of
            // size M gives S; one of size S gives M.
            if (LayerType.BASE == layer.getType() || LayerType.SHEET == layer.getType() || LayerSize.M != layer.getSize())
            {
               layerSize = LayerSize.M;
            }
            else
            {
               layerSize = LayerSize.S;
            }

            p_navigation.presentAsContextPopup(controller, layer, layerSize, false);
         }
      });
   }
}
