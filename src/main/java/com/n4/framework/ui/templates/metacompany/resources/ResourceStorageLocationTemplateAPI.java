/*
 * Picks and builds text-only layouts for a ResourceStorageLocation across eleven display scopes,
 * then refills them from data. getTemplateIDFor turns a scope string and an optional
 * template-element ID into a reference to one private static fill routine, or into null when
 * nothing matches. Each fill routine creates one or two rows, each holding a single auto-sized
 * text cell, adds them to the given N4TemplateRowAPI, and returns an updater that captures those
 * cells. The class has no fields, so the captured cell views are the only state shared between
 * building a layout and later calls to updateTemplate, and an updater exists only once its routine
 * has run.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import android.content.Context;

import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Overrides getTemplateIDFor from N4TemplateAPIBase. Everything else here is a private static fill
 * routine that gets all its inputs as parameters and keeps no instance state, so one instance can
 * serve any number of templates.
 */
public class ResourceStorageLocationTemplateAPI extends N4TemplateAPIBase {
  /**
   * Tests scope against eleven fixed strings; templateElementID narrows the match, and a null ID
   * accepts the one template of that scope. Each test calls equals on the literal, so a null scope
   * matches nothing and ends in null instead of throwing. The scope strings all differ, so at most
   * one branch can fire and their order carries no meaning. Example: scope "OUTPUT_LIST" with a
   * null ID returns the asOutputList routine, while the same scope with the asOutputSelection ID
   * fails its only branch and falls through to null.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int position, String scope,
      int selectionLevel, String templateElementID) {
    // The method reference fits N4TemplateAPIFillTemplateView because every fill routine shares
    // the same five-parameter signature and return type; changing one routine's parameters or
    // return type makes its line here fail to compile.
    if("EDIT_SINGLE_LINE".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asEditSingleLine"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditSingleLineEDIT_SINGLE_LINEVariant1;
    }
    // The NO_IMAGE scope has its own ID string; passing the plain single-line ID with this scope
    // matches neither branch.
    if("EDIT_SINGLE_LINE_NO_IMAGE".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asEditSingleLineNoImage"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1;
    }
    // Double-line scopes map to routines that build two rows, while the single-line scopes above
    // map to one-row routines.
    if("EDIT_DOUBLE_LINE".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asEditDoubleLine"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditDoubleLineEDIT_DOUBLE_LINEVariant1;
    }
    if("EDIT_DOUBLE_LINE_NO_IMAGE".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asEditDoubleLineNoImage"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1;
    }
    // Editor-picker scopes reach routines whose cells and updates match those of the plain edit
    // scopes, so a change to one look has to be copied to its counterpart routine by hand.
    if("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asEditEditorPickerSingleLine"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1;
    }
    if("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asEditEditorPickerSingleLineNoImage"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1;
    }
    if("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asEditEditorPickerDoubleLine"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1;
    }
    if("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asEditEditorPickerDoubleLineNoImage"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1;
    }
    // The three OUTPUT scopes all resolve to two-row routines with the same content as the
    // double-line edit routines.
    if("OUTPUT_LIST".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asOutputList"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asOutputListOUTPUT_LISTVariant1;
    }
    if("OUTPUT_SELECTION".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asOutputSelection"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asOutputSelectionOUTPUT_SELECTIONVariant1;
    }
    if("OUTPUT_SELECTION_CUSTOMIZABLE".equals(scope) && (templateElementID==null || templateElementID.equals("n4.metacompany.resources.ResourceStorageLocation.asOutputSelectionCustomizable"))) {
      return ResourceStorageLocationTemplateAPI::fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1;
    }
    // Null tells the caller that this provider has no template for the scope and ID pair, which
    // also covers a known scope paired with another template's ID.
    return null;
  }


  /**
   * Builds the one-row single-line edit layout: one text cell in PRIMARY formatting, added to
   * $templateAPI at once. The returned updater keeps the only reference this code retains to that
   * cell, so later content must flow through it. Calling the routine again builds and adds a new
   * row rather than reusing this one.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    // Views are created with the context taken from $templateAPI, so the routine needs no Context
    // argument of its own.
    Context $context = $templateAPI.getViewContext();
    // The cast throws ClassCastException for any other data type before a view is built, and a
    // null dataObject passes it. Building the layout reads none of the object's fields; content
    // arrives only through the updater.
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    // Rows here use medium spacing and each gets exactly one cell.
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // The container cell wraps the text view and is what the row holds; the text view never joins
    // the row directly.
    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Medium cell size with PRIMARY formatting marks the first line; the second line in two-row
    // layouts uses ADDITIONAL formatting instead.
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // Line spacing 2, left alignment and baseline vertical alignment are applied the same way to
    // every text cell in this class.
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // Views are attached bottom-up: the text view into its container, the container into the row,
    // then the row into the template.
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    // The row is added before the updater is returned, so the layout is on the template even if
    // the updater is never called; the cell then holds whatever content it started with.
    $templateAPI.addRow(row1);
    // The anonymous updater captures _101, which compiles because the local is effectively final;
    // reassigning _101 anywhere in this routine would break the capture.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        // The updater casts its own dataObject argument, which can be a different object from the
        // one the layout was built for; a non-ResourceStorageLocation here throws
        // ClassCastException on that update.
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        // Temporal value and status level are set again on every update, from chooseValue called
        // with null first and NONE for the other two arguments, so a reused cell has both settings
        // overwritten for each item.
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new portion builder per update means the text comes only from this call's appends and
        // carries nothing over from an earlier item.
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        // The selector path is resolved through the builder, which was given coalescedDataObject
        // in its constructor; the second argument is passed as null.
        _102.appendSelector("location.#d:name", null);
        // Content is set last, once the builder has made all its appends.
        _101.setContent(_102.getSpannableText());
      }
    };
  }

  /**
   * Same one-row layout and update as the single-line edit routine above, line for line; NO_IMAGE
   * in the name changes nothing in this code, so edits to either must be mirrored.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    Context $context = $templateAPI.getViewContext();
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    $templateAPI.addRow(row1);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        _102.appendSelector("location.#d:name", null);
        _101.setContent(_102.getSpannableText());
      }
    };
  }

  /**
   * Two-row edit layout: a PRIMARY first line and an ADDITIONAL second line, each an auto-sized
   * text cell in its own row. Both rows are added to $templateAPI before the updater is returned,
   * row1 first, and the updater writes both cells on every call.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    Context $context = $templateAPI.getViewContext();
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    $templateAPI.addRow(row1);
    // The second row repeats the first row's setup; only the formatting class of its text cell
    // differs.
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView6 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // ADDITIONAL formatting is what sets this line apart from the PRIMARY line above; size,
    // alignment and spacing are the same.
    N4TemplateTextCellView _201 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    _201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _201.setLineSpacing(2);
    _201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView6.setContentView(_201);
    row3.addCell(cellContainerView6);
    // Added after row1, so it is the second row given to the template.
    $templateAPI.addRow(row3);
    // This updater captures both _101 and _201; removing a row from the layout means removing its
    // writes here too, or the updater keeps filling a cell that is not shown.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        _102.appendSelector("location.#d:name", null);
        _101.setContent(_102.getSpannableText());
        // For the second cell the middle chooseValue argument is null rather than NONE, unlike the
        // calls for the first cell; only the third argument is NONE.
        _201.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        _201.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        // A separate builder for the second line keeps its text apart from the first line's.
        N4TemplatePortionBuilder _202 = new N4TemplatePortionBuilder(coalescedDataObject);
        // The kpi.currentStock value is appended first and the translated text after it, so the
        // stock value leads the line.
        _202.appendSelector("kpi.currentStock", null);
        // appendTranslate takes a resource key, not literal text; the key must stay in step with
        // the translation resources.
        _202.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_resourcestoragelocation.items");
        // Both cells are written in one pass, so after any update the two lines show the same data
        // object.
        _201.setContent(_202.getSpannableText());
      }
    };
  }

  /**
   * Identical in layout and update to the double-line edit routine above; it is reached through
   * the EDIT_DOUBLE_LINE_NO_IMAGE scope.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    Context $context = $templateAPI.getViewContext();
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    $templateAPI.addRow(row1);
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView6 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Same ADDITIONAL second-line cell as in every two-row routine here.
    N4TemplateTextCellView _201 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    _201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _201.setLineSpacing(2);
    _201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView6.setContentView(_201);
    row3.addCell(cellContainerView6);
    $templateAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        _102.appendSelector("location.#d:name", null);
        _101.setContent(_102.getSpannableText());
        // Same null-middle chooseValue calls as the other second cells; keep them matched with the
        // other routines if they change.
        _201.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        _201.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder _202 = new N4TemplatePortionBuilder(coalescedDataObject);
        _202.appendSelector("kpi.currentStock", null);
        _202.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_resourcestoragelocation.items");
        _201.setContent(_202.getSpannableText());
      }
    };
  }

  /**
   * One-row layout for the editor-picker single-line scope, matching the plain single-line edit
   * routine cell for cell.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    Context $context = $templateAPI.getViewContext();
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    $templateAPI.addRow(row1);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        // The editor-picker single line shows the same selector text as the plain single-line edit
        // layouts.
        _102.appendSelector("location.#d:name", null);
        _101.setContent(_102.getSpannableText());
      }
    };
  }

  /**
   * The NO_IMAGE editor-picker single-line routine builds the same single PRIMARY text row and the
   * same update as the other three one-row routines.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    Context $context = $templateAPI.getViewContext();
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    $templateAPI.addRow(row1);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        _102.appendSelector("location.#d:name", null);
        _101.setContent(_102.getSpannableText());
      }
    };
  }

  /**
   * Two-row layout for the editor-picker double-line scope, with the same cells, row order and
   * updater writes as the double-line edit routine.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    Context $context = $templateAPI.getViewContext();
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    $templateAPI.addRow(row1);
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView6 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _201 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    _201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _201.setLineSpacing(2);
    _201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView6.setContentView(_201);
    row3.addCell(cellContainerView6);
    $templateAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        _102.appendSelector("location.#d:name", null);
        _101.setContent(_102.getSpannableText());
        _201.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        _201.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder _202 = new N4TemplatePortionBuilder(coalescedDataObject);
        // The second line is built from the same kpi.currentStock selector and translation key as
        // in the edit routines.
        _202.appendSelector("kpi.currentStock", null);
        _202.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_resourcestoragelocation.items");
        _201.setContent(_202.getSpannableText());
      }
    };
  }

  /**
   * NO_IMAGE form of the editor-picker double-line layout; its code matches the other two-row
   * routines.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    Context $context = $templateAPI.getViewContext();
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    $templateAPI.addRow(row1);
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView6 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _201 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    _201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _201.setLineSpacing(2);
    _201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView6.setContentView(_201);
    row3.addCell(cellContainerView6);
    $templateAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        _102.appendSelector("location.#d:name", null);
        _101.setContent(_102.getSpannableText());
        _201.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        _201.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder _202 = new N4TemplatePortionBuilder(coalescedDataObject);
        _202.appendSelector("kpi.currentStock", null);
        _202.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_resourcestoragelocation.items");
        _201.setContent(_202.getSpannableText());
      }
    };
  }

  /**
   * Layout for OUTPUT_LIST, with the same two rows and two-cell updater as the double-line edit
   * routines, so list output and editing show the same lines.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    Context $context = $templateAPI.getViewContext();
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    $templateAPI.addRow(row1);
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView6 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _201 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    _201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _201.setLineSpacing(2);
    _201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView6.setContentView(_201);
    row3.addCell(cellContainerView6);
    $templateAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        _102.appendSelector("location.#d:name", null);
        _101.setContent(_102.getSpannableText());
        _201.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        _201.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder _202 = new N4TemplatePortionBuilder(coalescedDataObject);
        // List rows show the stock value followed by the translated text, in the same order as the
        // edit layouts.
        _202.appendSelector("kpi.currentStock", null);
        _202.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_resourcestoragelocation.items");
        _201.setContent(_202.getSpannableText());
      }
    };
  }

  /**
   * OUTPUT_SELECTION layout, with the same two-row build and update as OUTPUT_LIST.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    Context $context = $templateAPI.getViewContext();
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    $templateAPI.addRow(row1);
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView6 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _201 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    _201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _201.setLineSpacing(2);
    _201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView6.setContentView(_201);
    row3.addCell(cellContainerView6);
    $templateAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        _102.appendSelector("location.#d:name", null);
        _101.setContent(_102.getSpannableText());
        _201.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        _201.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder _202 = new N4TemplatePortionBuilder(coalescedDataObject);
        _202.appendSelector("kpi.currentStock", null);
        _202.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_resourcestoragelocation.items");
        _201.setContent(_202.getSpannableText());
      }
    };
  }

  /**
   * OUTPUT_SELECTION_CUSTOMIZABLE layout, with the same two-row build and update as
   * OUTPUT_SELECTION. Each call makes new views and a new updater, and nothing is cached between
   * calls.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_resources_ResourceStorageLocation_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI $templateAPI, Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
    Context $context = $templateAPI.getViewContext();
    ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView2 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _101 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    _101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _101.setLineSpacing(2);
    _101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView2.setContentView(_101);
    row1.addCell(cellContainerView2);
    $templateAPI.addRow(row1);
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView cellContainerView6 = new N4TemplateCellView($context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView _201 = new N4TemplateTextCellView($context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    _201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    _201.setLineSpacing(2);
    _201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellContainerView6.setContentView(_201);
    row3.addCell(cellContainerView6);
    // Both rows must be on the template before the updater is returned, because the updater writes
    // to _201 whether or not row3 was ever added.
    $templateAPI.addRow(row3);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object dataObject, Object dataOptions, N4TemplateBoxType box, N4BasicTemplateStyleSetType baseStyle) {
        // As in every updater here, the cast happens on each call, so one layout can be refilled
        // with successive storage locations.
        ResourceStorageLocation coalescedDataObject = (ResourceStorageLocation)dataObject;
        _101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        _101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder _102 = new N4TemplatePortionBuilder(coalescedDataObject);
        _102.appendSelector("location.#d:name", null);
        _101.setContent(_102.getSpannableText());
        _201.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
        _201.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder _202 = new N4TemplatePortionBuilder(coalescedDataObject);
        _202.appendSelector("kpi.currentStock", null);
        _202.appendTranslate("n4.ui.templates.templatevalues.n4_metacompany_resources_resourcestoragelocation.items");
        // updateTemplate returns nothing, so callers see the result only through the captured
        // cells' new content.
        _201.setContent(_202.getSpannableText());
      }
    };
  }
}
