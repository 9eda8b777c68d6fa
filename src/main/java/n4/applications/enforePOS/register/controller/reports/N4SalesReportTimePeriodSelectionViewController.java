/*
 * Lists sales report previews for one context type, optionally narrowed to one context object,
 * with a tab for each of day, week, month and year. setup() builds the header (only when a context
 * object is given), a menu with compare, print and email options, and the period tabs, whose
 * identifiers are enum names. getContent() turns the selected tab into a preview query and keeps
 * the resulting collection in m_collectionContent. Tapping a row opens a single report. Choosing a
 * menu option stores its identifier, starts multi-selection on that collection, and hands the
 * confirmed selection to the matching handler, which needs getContent() to have run first.
 */
package n4.applications.enforePOS.register.controller.reports;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.reports.sales.SalesReportSpec;
import com.n4.framework.metacompany.reports.sales.SalesReportTimePeriodType;
import com.n4.framework.metacompany.reports.sales.query.SalesReportPreview;
import com.n4.framework.metacompany.reports.sales.query.SalesReportPreviewsScope;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ServiceDisplayObject;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithValueColumn;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;

/**
 * Acts as its own collection delegate, for row templates and activation, and as its own edit-mode
 * delegate, for the multi-selection prompt and info texts.
 */
public class N4SalesReportTimePeriodSelectionViewController extends ContentViewController
		implements CollectionContentDelegate<SalesReportPreview>, CollectionEditModeDelegate<CollectionContent<SalesReportPreview>, SalesReportPreview> {
   private static final long serialVersionUID = 7329448542214231089L;

   /**
    * Header templates, picked by the header delegate from the runtime type of the context object.
    */
   private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_STAFF_HEADER = new TemplateConfig<>("ContactStaffHeader");
   private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_CHANNEL_HEADER = new TemplateConfig<>("SalesChannelHeader");
   private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_ITEM = new TemplateConfig<>("SalesItemReduced");
   private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_CATEGORY_CURRENT = new TemplateConfig<>("SalesPerCategoryCurrent");
   private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_CATEGORY_HISTORY = new TemplateConfig<>("SalesPerCategoryHistory");

   /**
    * Also picks the current or history category template, and falls back to PASSIVE for the header
    * area when null.
    */
   private HeaderStyle m_headerStyle;
   /**
    * When null, setup() adds no header and getContent() puts no object condition into the query
    * scope.
    */
   private ReferenceableDataObject m_contextObject;
   private SalesReportContextType m_contextType;
   /**
    * Chooses gross over net totals in the rows, and is passed on to every child controller and
    * report helper.
    */
   private boolean m_useGrossValues;
   /**
    * Replaced on every getContent() call, so performAction() always works on the collection of the
    * most recently built tab.
    */
   private CollectionContent<SalesReportPreview> m_collectionContent;
   /**
    * Set by performAction() before selection starts and read by the prompt, info and result
    * handlers. While it is null or matches no constant, those handlers take their export branch.
    */
   private String m_currentActionIdentifier;

   /**
    * These match the identifiers given to the menu options in setup(), and are compared by equals
    * against m_currentActionIdentifier.
    */
   private static String SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_COMPARE = "compare";
   private static String SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_EMAIL = "email";
   private static String SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_PRINT = "print";
   
   /**
    * With no context object, no header is built and the query is scoped by context type and period
    * only.
    */
   public N4SalesReportTimePeriodSelectionViewController(SalesReportContextType contextType, HeaderStyle headerStyle, boolean grossValues) {
      init(contextType, null, headerStyle, grossValues);
   }
   
   public N4SalesReportTimePeriodSelectionViewController(SalesReportContextType contextType, ReferenceableDataObject contextObject, HeaderStyle headerStyle, boolean grossValues) {
      init(contextType, contextObject, headerStyle, grossValues);
   }
   
   /**
    * Shared by both constructors so the two creation paths set the same four fields.
    */
   private void init(SalesReportContextType contextType, ReferenceableDataObject contextObject, HeaderStyle headerStyle, boolean grossValues) {
      m_contextType = contextType;
      m_contextObject = contextObject;
      m_headerStyle = headerStyle;
      m_useGrossValues = grossValues;
   }


   
   /**
    * The identifier must be a SalesReportTimePeriodType name, because getContent() converts it
    * back with valueOf.
    */
   private static ContentSwitcherTab createContentSwitcherTab(String identifier, String label) {
      ContentSwitcherTab retVal = new ContentSwitcherTab();
      retVal.identifier = identifier;
      retVal.icon = null; // No icon
      retVal.label = label;
      return retVal;
   }

   /**
    * Each option's identifier is what performAction() later receives when that option is
    * triggered.
    */
   private static PrimaryActionOption createPrimaryAction(String label, String icon, String identifier) {
      PrimaryActionOption retVal = new PrimaryActionOption();
      retVal.label = label;
      retVal.icon = icon;
      retVal.identifier = identifier;
      return retVal;
   }
   
   @Override
   public Promise<Void, ?> setup() {
      // Setup header
      if (m_contextObject != null) {
         // Built only when a context object exists; the value is bound as a constant, so it never
         // changes after setup.
         final Header<ReferenceableDataObject> header = new Header<>();
         header.size = HeaderSize.FLEXIBLE;
         header.value = Bindings.bindConstant(m_contextObject);
         header.delegate = new HeaderDelegate<Header<ReferenceableDataObject>, ReferenceableDataObject>() {
            // The checks run in order, so the first matching type wins. A SearchResultObject gets
            // the sales item template only when it wraps a service or a quantity-based resource
            // display object. Any other value returns null.
            @Override
            public TemplateConfig<ReferenceableDataObject> getTemplateConfigForValue(Header<ReferenceableDataObject> header, ReferenceableDataObject value) {
               if (value instanceof IndividualContact) {
                  return TEMPLATE_ID_STAFF_HEADER;
               } else if (value instanceof SalesChannel) {
                  return TEMPLATE_ID_SALES_CHANNEL_HEADER;
               } else if (value instanceof Resource) {
                  return TEMPLATE_ID_SALES_ITEM;
               } else if (value instanceof Category) {
                  // Only ACTIVE selects the current-category template; PASSIVE or a null style
                  // both give the history template.
                  if (m_headerStyle == HeaderStyle.ACTIVE) {
                     return TEMPLATE_ID_CATEGORY_CURRENT;
                  } else {
                     return TEMPLATE_ID_CATEGORY_HISTORY;
                  }
               } else if (value instanceof SearchResultObject) {
                  // Search results that are products or services are handled the same way
                  DisplayObject displayObject = ((SearchResultObject) value).getDisplayObject();
                  if (displayObject instanceof ServiceDisplayObject || displayObject instanceof QuantityBasedResourceDisplayObject) {
                     return TEMPLATE_ID_SALES_ITEM;
                  }
               }

               return null;
            }
         };
          HeaderArea headerArea = getHeaderArea();
          // A null style falls back to PASSIVE here, while the category branch above treats null
          // like any non-ACTIVE style.
          headerArea.setStyle((m_headerStyle != null) ? m_headerStyle : HeaderStyle.PASSIVE);
          headerArea.setHeader(header);
      }
      
      // Setup action menu
      List<PrimaryActionOption> primaryActions = new ArrayList<>();

      // The options appear in this order: compare, print, email. No option carries an export
      // identifier, so the export branch is reached only by an unmatched identifier.
      primaryActions.add(createPrimaryAction(I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.compare.label"), "viewtypedatagrid", SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_COMPARE));
      primaryActions.add(createPrimaryAction(I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.print.label"), "print", SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_PRINT));
  	  primaryActions.add(createPrimaryAction(I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.email.label"), "email", SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_EMAIL));

      final MultiOptionPrimaryAction primaryAction = new MultiOptionPrimaryAction();

      primaryAction.label = I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.title");
      primaryAction.icon = "ellipsis";
      // The array is sized to the list, so toArray fills this exact array in place rather than
      // returning a new one.
      primaryAction.options = new PrimaryActionOption[primaryActions.size()];
      primaryActions.toArray(primaryAction.options);

      // Forwards only the chosen option's identifier; the action object itself is not used.
      primaryAction.onTriggered.add(new EventDelegateHandler1<MultiOptionPrimaryAction, PrimaryActionOption>() {
         @Override
         public void onEvent(MultiOptionPrimaryAction action, PrimaryActionOption option) {
            performAction(option.identifier);
         }
      });

      ActionMenu actionMenu = new ActionMenu();
      actionMenu.primaryAction = primaryAction;

      setActionMenu(actionMenu);
      
      // Setup content switcher
      List<SalesReportTimePeriodType> TIME_PERIODS = Arrays.asList(SalesReportTimePeriodType.DAY, SalesReportTimePeriodType.WEEK, SalesReportTimePeriodType.MONTH, SalesReportTimePeriodType.YEAR);
      
      List<ContentSwitcherTab> contentSwitcherTabs = new ArrayList<>();
      
      for (SalesReportTimePeriodType timePeriodType : TIME_PERIODS) {
         // The enum name is the tab identifier and the localized text is its label, e.g. WEEK
         // gives the identifier "WEEK".
         contentSwitcherTabs.add(createContentSwitcherTab(timePeriodType.name(), timePeriodType.getLocalizedString()));
      }
      
      ContentSwitcherTab[] contentSwitcherTabsArray = new ContentSwitcherTab[contentSwitcherTabs.size()];
      contentSwitcherTabs.toArray(contentSwitcherTabsArray);
      
      // Assigns the inherited contentSwitcher field, which supplies the currentContentSwitcherTab
      // later passed to getContent().
      this.contentSwitcher = new ContentSwitcher(contentSwitcherTabsArray);
      this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
      
      // Setup is fully synchronous, so an already resolved promise is returned.
      return Promise.when(null);
   }

   @Override
   public ContentViewContent getContent(ContentUICapabilities platformCapabilities, ContentSwitcherTab currentContentSwitcherTab) {
      // The query scope for previews holds the context type, the optional context object and the
      // period type of the selected tab.
      SalesReportPreviewsScope scope = new SalesReportPreviewsScope();
      if (m_contextObject != null) {
         // The helper converts the context object into the PDORef form the scope expects.
         scope.conditionsContextObject = N4SalesReportHelper.contextObjectToPROef(m_contextObject);
      }
      scope.conditionsContextType = m_contextType;
      // valueOf throws IllegalArgumentException for a name outside the enum, so it relies on the
      // tab identifiers set in setup().
      scope.conditionsTimePeriodType = SalesReportTimePeriodType.valueOf(currentContentSwitcherTab.identifier);
      
      // A fresh collection is made for each tab request and stored so later menu actions select
      // from it.
      m_collectionContent = new CollectionContent<>();
      m_collectionContent.setCollection(scope);
      m_collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
      // Routes item activation, row template and add requests back to this controller.
      m_collectionContent.delegate = this;

      return m_collectionContent;
   }

   @Override
   public boolean canActivateItem(CollectionContent<SalesReportPreview> content, SalesReportPreview item) {
      // Every preview row can be opened, whatever its totals.
      return true;
   }

   @Override
   public void handleItemActivation(CollectionContent<SalesReportPreview> content, SalesReportPreview item) {
      // The single report always opens with a PASSIVE header, whatever this controller's style,
      // and reuses its context and gross/net choice.
      N4SalesReportViewController salesReportViewController = new N4SalesReportViewController(m_contextType, HeaderStyle.PASSIVE, m_contextObject, item, m_useGrossValues);
      salesReportViewController.title = title;
      // Opened on the UI stack, while compare opens on the navigation's top layer.
      getUIStack().push(salesReportViewController);
   }

   @Override
   public Promise<Void, ?> handleAddItem(CollectionContent<SalesReportPreview> content, SalesReportPreview addingItem) {
      return null;
   }

   @Override
   public TemplateConfig<SalesReportPreview> getTemplateConfigForItem(CollectionContent<SalesReportPreview> content, SalesReportPreview item, CollectionTemplateUseCase useCase) {
      // Each row shows the localized period description on the left and the formatted total in the
      // value column.
      SingleLineTemplateValueWithValueColumn templateValue = new SingleLineTemplateValueWithValueColumn();

      // Built from the preview's own period type and start, so a WEEK row describes the week that
      // starts at that date.
      String title = N4EmailPickerAndReportHelper.getLocalizedTimePeriodDescription(item.getTimePeriodType(), item.getTimePeriodStart());
      templateValue.setPrimaryInfo(title);
      Money primaryValue = (m_useGrossValues ? item.getSalesTotalGross() : item.getSalesTotalNet());
      // A missing total shows as zero rather than failing: a null net total with m_useGrossValues
      // false becomes Money.zero() and is formatted as zero.
      if (null == primaryValue) {
    	  primaryValue = Money.zero();
      }
      String value = FormatHelper.formatMoney(primaryValue);
      templateValue.setPrimaryValue(value);

      TemplateConfig<SalesReportPreview> templateConfig = new TemplateConfig<>();
      templateConfig.templateValue = templateValue;

      return templateConfig;
   }
   
   // CollectionEditModeDelegate

   @Override
   public String getMultiSelectionPrompt(CollectionContent<SalesReportPreview> content) {
      // Chooses the prompt from the stored action identifier; any unmatched identifier gets the
      // export prompt.
      if (SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_COMPARE.equals(m_currentActionIdentifier)) {
         return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.compare.multiSelectionPrompt");
      } else if (SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_EMAIL.equals(m_currentActionIdentifier)) {
    	  return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.email.multiSelectionPrompt");
      } else if (SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_PRINT.equals(m_currentActionIdentifier)) {
    	  return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.print.multiSelectionPrompt");
      } else {
         return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.export.multiSelectionPrompt");
      }
   }

   @Override
   public String getMultiSelectionInfo(CollectionContent<SalesReportPreview> content, int selectedCount, Iterable<SalesReportPreview> selectedItems) {
      // The selected count goes in as the "count" parameter, so with three rows selected every
      // text receives count=3.
      Map<String, Object> uiTexParams = I18N.asParameterMap("count", selectedCount);
      
      if (SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_COMPARE.equals(m_currentActionIdentifier)) {
         return I18N.translateWithParams("n4.applications.enforePOS.reports.controller.salesReport.actions.compare.multiSelectionInfo", uiTexParams);
      } else if (SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_EMAIL.equals(m_currentActionIdentifier)) {
    	  return I18N.translateWithParams("n4.applications.enforePOS.reports.controller.salesReport.actions.email.multiSelectionInfo", uiTexParams);
      } else if (SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_PRINT.equals(m_currentActionIdentifier)) {
    	  return I18N.translateWithParams("n4.applications.enforePOS.reports.controller.salesReport.actions.print.multiSelectionInfo", uiTexParams);
      } else {
         return I18N.translateWithParams("n4.applications.enforePOS.reports.controller.salesReport.actions.export.multiSelectionInfo", uiTexParams);
      }
   }

   private void performAction(final String identifier) {
      // Must be stored before selection starts, since the prompt and info callbacks read it while
      // edit mode runs.
      m_currentActionIdentifier = identifier;
      
      // Passes this as the edit-mode delegate; the failure handler swallows errors, so a failed
      // edit mode has no further effect here.
      m_collectionContent.startMultiSelectionEditMode(this, null, false, false).then(editModeResult -> {
            // Cancelling leaves the list unchanged and calls no handler.
            if (editModeResult.wasCanceled) {
               // Nothing to do...
               return null;
            }
            
            // A null or empty selection also ends here, so every handler below gets at least one
            // preview.
            if (editModeResult.selectedItems == null || editModeResult.selectedItems.size() == 0) {
               // Nothing to do...
               return null;
            }
            
            // Dispatches on the identifier stored in the field when selection finished.
            if (SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_COMPARE.equals(m_currentActionIdentifier)) {
               onCompareReports(editModeResult.selectedItems);
            } else if (SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_EMAIL.equals(m_currentActionIdentifier)) {
            	onEmailReports(editModeResult.selectedItems);
            } else if (SALES_REPORT_TIME_PERIOD_SELECTION_ACTION_PRINT.equals(m_currentActionIdentifier)) {
            	onPrintReports(editModeResult.selectedItems);
            } else {
               // Reached only when the identifier matches none of the three menu constants.
               onExportReports(editModeResult.selectedItems);
            }
            
            return null;
      }, Promise.emptyFailureHandler());
   }

   private void onCompareReports(List<SalesReportPreview> items) {
      // All selected previews go to one comparison controller together, along with this
      // controller's context and gross/net choice.
      N4SalesReportCompareViewController compareController = new N4SalesReportCompareViewController(items, m_contextType, m_contextObject, m_useGrossValues);
      compareController.title = title;
      // Pushed on the top navigation layer of the current action, unlike the single report opened
      // from a row tap.
      getAction().getNavigation().getTopLayer().push(compareController);
   }
   
   /**
    * Each spec copies the preview's period start and type and shares the given context type and
    * reference, so one preview gives one report request.
    */
   private static final SalesReportSpec getSalesReportSpecFromPreview(final SalesReportPreview preview, final SalesReportContextType contextType, final PDORef<?> contextObject) {
      SalesReportSpec spec = new SalesReportSpec();
      spec.setContextObject(contextObject);
      spec.setContextType(contextType);
      spec.setTimePeriodStart(preview.getTimePeriodStart());
      spec.setTimePeriodType(preview.getTimePeriodType());
      return spec;
   }
   
   private static DataList<SalesReportSpec> getSalesReportSpecsFromPreviews(final List<SalesReportPreview> selectedPreviews, SalesReportContextType contextType, ReferenceableDataObject contextObject) {
      // The context reference is converted once and shared by every spec built below.
      final PDORef<?> ref = N4SalesReportHelper.contextObjectToPROef(contextObject);
      final DataList<SalesReportSpec> specs = new DataList<>();
      
      // Specs are pushed in the order of the selected list, which keeps the selection order for
      // the helper.
      for (SalesReportPreview preview: selectedPreviews) {
         specs.push(getSalesReportSpecFromPreview(preview, contextType, ref));
      }
      
      return specs;
   }
   
   private void onEmailReports(List<SalesReportPreview> selectedPreviews) {
      // Turns the selected previews into specs and hands them to the helper with the gross/net
      // choice and the current action.
      N4SalesReportHelper.emailSalesReports(getSalesReportSpecsFromPreviews(selectedPreviews, m_contextType, m_contextObject), m_useGrossValues, getAction());
   }
   
   private void onPrintReports(List<SalesReportPreview> selectedPreviews) {
      // Same spec conversion as email, with the specs sent to the print helper instead.
      N4SalesReportHelper.printSalesReports(getSalesReportSpecsFromPreviews(selectedPreviews, m_contextType, m_contextObject), m_useGrossValues, getAction());
   }
   
   //TODO implement export logic
   private void onExportReports(List<SalesReportPreview> selectedPreviews) {
      
   }
}
