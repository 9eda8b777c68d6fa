/*
 * Static helpers that rebuild template views for tests. Each fill or update method clears every
 * row from the given view, builds fresh rows of cells holding image, icon or text content, and
 * adds those rows back. Text goes through a new portion builder to produce spannable content.
 * Formatting class, cell size and alignment choose the visual variant. The button label constants
 * and the bare footer toolbar factory give tests fixed building blocks.
 */
package com.n4.framework.view.test;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateBoxView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.toolbar.N4ToolbarView;

public class N4TestHelper {

  /**
   * Fixed English labels for test buttons.
   */
  public static final String STRING_CONFIRM = "Confirm";
  public static final String STRING_CANCEL = "Cancel";
  public static final String STRING_NEXT = "Next";
  public static final String STRING_CONTINUE = "Continue";

  /**
   * Returns a new toolbar with nothing added; callers populate it.
   */
  public static final N4ToolbarView createFooterToolBar(Context a_context) {
    // create a test toolbar
    N4ToolbarView l_footerToolbarView;

    l_footerToolbarView = new N4ToolbarView(a_context);

    return l_footerToolbarView;
  }

  /**
   * Builds one row of up to three cells, in this order: fixed-size image, auto-size head text,
   * fixed-size right-aligned sup title. Any null argument omits its cell; with all three null, an
   * empty row is still added.
   */
  public static void updateTemplateView(N4TemplateRowAPI a_templateView, String a_imagePath,String a_headText, String a_supTitle) {

    Context l_context = a_templateView.getViewContext();

    // Clearing first makes the method replace the view's previous content rather than append to
    // it; every filler below does the same.
    a_templateView.removeAllRows();

    N4TemplateRow l_newRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // is image defined?
    if( a_imagePath != null) {

      N4TemplateCellView l_newCell = new N4TemplateCellView(l_context, N4TemplateCellView.TemplateType.FIX_SIZE);

      N4TemplateImageCellView l_templateCellGraphic = new N4TemplateImageCellView(l_context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
      l_templateCellGraphic.setImageURI(a_imagePath);
      l_newCell.setContentView(l_templateCellGraphic);

      l_newRow.addCell(l_newCell);

    }

    if( a_headText != null) {

      // Each text cell gets its own portion builder, so cells never share spannable text.
      N4TemplatePortionBuilder l_portionBuilder = new N4TemplatePortionBuilder(l_context);
      l_portionBuilder.appendString(a_headText);

      N4TemplateCellView l_newCell = new N4TemplateCellView(l_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView l_textView = new N4TemplateTextCellView(l_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      l_textView.setContent(l_portionBuilder.getSpannableText());
      l_textView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      l_newCell.setContentView(l_textView);

      l_newRow.addCell(l_newCell);

    }

    if( a_supTitle != null) {

      N4TemplatePortionBuilder l_portionBuilder = new N4TemplatePortionBuilder(l_context);
      l_portionBuilder.appendString(a_supTitle);

      N4TemplateCellView l_newCell = new N4TemplateCellView(l_context, N4TemplateCellView.TemplateType.FIX_SIZE);

      N4TemplateTextCellView l_textView = new N4TemplateTextCellView(l_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      l_textView.setContent(l_portionBuilder.getSpannableText());
      // Right alignment and a fixed size set the sup title apart from the auto-size head text
      // before it.
      l_textView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      l_textView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      l_newCell.setContentView(l_textView);

      l_newRow.addCell(l_newCell);

    }

    a_templateView.addRow(l_newRow);

  }

  /**
   * Builds a single row with a single text cell. a_isHeader selects PRIMARY over SECONDARY
   * formatting, and a_isCentered adds centre alignment; otherwise no alignment is set on the cell.
   */
  public static void fillTemplateTextView(N4TemplateRowAPI a_templateView, String a_headText, boolean a_isHeader, boolean a_isCentered) {

    Context l_context = a_templateView.getViewContext();

    a_templateView.removeAllRows();

    N4TemplateRow l_newRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Null is replaced by the empty string, so the row and its cell are always added.
    if( a_headText == null) {
      a_headText = "";
    }
      N4TemplatePortionBuilder l_portionBuilder = new N4TemplatePortionBuilder(l_context);
      l_portionBuilder.appendString(a_headText);

      N4TemplateCellView l_newCell = new N4TemplateCellView(l_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView l_textView = new N4TemplateTextCellView(l_context, N4TemplateCellBaseContentAPI.CellSize.NONE, a_isHeader ? N4TemplateFormattingClass.PRIMARY : N4TemplateFormattingClass.SECONDARY );
      l_textView.setContent(l_portionBuilder.getSpannableText());
      if( a_isCentered) {
          l_textView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
      }
      l_newCell.setContentView(l_textView);

      l_newRow.addCell(l_newCell);

      a_templateView.addRow(l_newRow);


  }

  /**
   * Builds two centred rows: head text in PRIMARY formatting above body text in ADDITIONAL
   * formatting. It takes a concrete N4TemplateBoxView and reads its context with getContext
   * instead of the row API's getViewContext.
   */
  public static void fill2RowTemplateTextView(N4TemplateBoxView a_templateBoxView, String a_headText, String a_text) {

    Context l_context = a_templateBoxView.getContext();

    a_templateBoxView.removeAllRows();
    {

      N4TemplateRow l_newRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Null texts become empty strings, so both rows are always present.
      if( a_headText == null) {
        a_headText = "";
      }
      N4TemplatePortionBuilder l_portionBuilder = new N4TemplatePortionBuilder(l_context);
      l_portionBuilder.appendString(a_headText);

      N4TemplateCellView l_newCell = new N4TemplateCellView(l_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView l_textView = new N4TemplateTextCellView(l_context, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.PRIMARY );
      l_textView.setContent(l_portionBuilder.getSpannableText());
      l_textView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
      l_newCell.setContentView(l_textView);

      l_newRow.addCell(l_newCell);

      a_templateBoxView.addRow(l_newRow);
    }

    {

      // The second row uses its own row, builder and cell; nothing is shared with the first row.
      N4TemplateRow l_newRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      if( a_text == null) {
        a_text = "";
      }
      N4TemplatePortionBuilder l_portionBuilder = new N4TemplatePortionBuilder(l_context);
      l_portionBuilder.appendString(a_text);

      N4TemplateCellView l_newCell = new N4TemplateCellView(l_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView l_textView = new N4TemplateTextCellView(l_context, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.ADDITIONAL );
      l_textView.setContent(l_portionBuilder.getSpannableText());
      l_textView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
      l_newCell.setContentView(l_textView);

      l_newRow.addCell(l_newCell);

      a_templateBoxView.addRow(l_newRow);
    }

  }

  /**
   * Works like fill2RowTemplateTextView but on the row API, with PRIMARY over SECONDARY formatting
   * and no explicit alignment.
   */
  public static void updateTemplateTextView(N4TemplateRowAPI a_templateView, String a_headText, String a_subTitle) {

    Context l_context = a_templateView.getViewContext();

    a_templateView.removeAllRows();

    {
    N4TemplateRow l_newRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      if( a_headText == null) {
        a_headText = "";
      }
      N4TemplatePortionBuilder l_portionBuilder = new N4TemplatePortionBuilder(l_context);
      l_portionBuilder.appendString(a_headText);

      N4TemplateCellView l_newCell = new N4TemplateCellView(l_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView l_textView = new N4TemplateTextCellView(l_context, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.PRIMARY );
      l_textView.setContent(l_portionBuilder.getSpannableText());
      l_newCell.setContentView(l_textView);

      l_newRow.addCell(l_newCell);

      a_templateView.addRow(l_newRow);
    }

    {
      N4TemplateRow l_newRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      if( a_subTitle == null) {
        a_subTitle = "";
      }
      N4TemplatePortionBuilder l_portionBuilder = new N4TemplatePortionBuilder(l_context);
      l_portionBuilder.appendString(a_subTitle);

      N4TemplateCellView l_newCell = new N4TemplateCellView(l_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView l_textView = new N4TemplateTextCellView(l_context, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.SECONDARY );
      l_textView.setContent(l_portionBuilder.getSpannableText());
      l_newCell.setContentView(l_textView);

      l_newRow.addCell(l_newCell);

      a_templateView.addRow(l_newRow);
    }

  }

  /**
   * Builds one row holding a fixed-size icon cell followed by an auto-size text cell. a_isHeader
   * switches both cells together: a header gets an M icon and PRIMARY text, otherwise an S icon
   * and SECONDARY text.
   */
  public static void fillTemplateIconTextView(N4TemplateRowAPI a_templateView, String a_iconIdentifier, String a_headText, boolean a_isHeader, StatusLevel a_statusLevel) {

    Context l_context = a_templateView.getViewContext();

    a_templateView.removeAllRows();

    // icon and text share a single row
    N4TemplateRow l_newRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    {
      N4TemplateCellView l_newCell = new N4TemplateCellView(l_context, N4TemplateCellView.TemplateType.FIX_SIZE);

      N4TemplateIconCellView l_templateCellIcon = new N4TemplateIconCellView(l_context, a_isHeader ? N4TemplateCellIconAPI.CellSize.M : N4TemplateCellIconAPI.CellSize.S, null);
      l_templateCellIcon.setIconIdentifier(a_iconIdentifier);
      l_newCell.setContentView(l_templateCellIcon);

      l_newRow.addCell(l_newCell);
    }

    {
      N4TemplatePortionBuilder l_portionBuilder = new N4TemplatePortionBuilder(l_context);
      l_portionBuilder.appendString(a_headText);

      N4TemplateCellView l_newCell = new N4TemplateCellView(l_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView l_textView = new N4TemplateTextCellView(l_context, N4TemplateCellBaseContentAPI.CellSize.NONE, a_isHeader ? N4TemplateFormattingClass.PRIMARY : N4TemplateFormattingClass.SECONDARY );
      l_textView.setContent(l_portionBuilder.getSpannableText());
      // A status level is only applied when one is given.
      if (a_statusLevel != null) {
        l_textView.setStatusLevel(a_statusLevel);
      }
      l_newCell.setContentView(l_textView);

      l_newRow.addCell(l_newCell);
    }

    a_templateView.addRow(l_newRow);

  }

  /**
   * Both overloads always use header styling; this one passes no status level.
   */
  public static void updateTemplateIconTextView(N4TemplateRowAPI a_templateView, String a_iconIdentifier, String a_headText) {

    fillTemplateIconTextView(a_templateView,a_iconIdentifier,a_headText,true, null);

  }

  /**
   * Same as the overload above, but forwards a_statusLevel to the text cell.
   */
  public static void updateTemplateIconTextView(N4TemplateRowAPI a_templateView, String a_iconIdentifier, String a_headText, StatusLevel a_statusLevel) {

    fillTemplateIconTextView(a_templateView,a_iconIdentifier,a_headText,true, a_statusLevel);

  }

}
