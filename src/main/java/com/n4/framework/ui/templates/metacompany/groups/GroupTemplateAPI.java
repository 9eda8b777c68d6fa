/*
 * Builds the on-screen layout for a Group item in three placard styles (card, list and header) and
 * returns an updater that fills that layout with one group's data. getTemplateIDFor matches the
 * entity template name, and optionally the box template name, to one of three static fill methods
 * and hands back a reference to it. Each fill method appends three rows to the supplied row API: a
 * square icon spanning all three rows, with the title, the creator name and a participant-count
 * summary stacked beside it. The fill methods return an anonymous updater that keeps references to
 * the four cells and rewrites their content each time it is called with an item. The three fill
 * methods contain identical code, so a change to one layout has to be repeated in the other two.
 */
package com.n4.framework.ui.templates.metacompany.groups;

import android.content.Context;

import com.n4.framework.metacompany.groups.Group;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template provider for Group entities; it holds no fields, and every fill method is static and
 * keeps its state only in the cells it creates and the updater that captures them.
 */
public class GroupTemplateAPI extends N4TemplateAPIBase
{
  /**
   * Picks the fill routine from the entity template name first; the box template must then be null
   * or the one name paired with that entity template. For example, entityTemplate "PLACARD_LIST"
   * with a null boxTemplate selects the list variant, while "PLACARD_LIST" with the CARD box name
   * matches none of the branches.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor( Object entity, int position, String entityTemplate, int boxSize, String boxTemplate )
  {
    // Calling equals on the string literal means a null entityTemplate simply fails the test;
    // boxTemplate.equals is only reached when boxTemplate is non-null because of the
    // short-circuiting ||.
    if( "PLACARD_CARD".equals( entityTemplate ) && (boxTemplate == null || boxTemplate.equals( "n4.metacompany.groups.Group.asCollectionViewCARD" )) )
    {
      // The static method's parameters line up with the returned fill-view type, so the reference
      // itself is returned and nothing is built until the caller invokes it with a row API and an
      // item.
      return GroupTemplateAPI::fillTemplateView_n4_metacompany_groups_Group_asCollectionViewCARDPLACARD_CARDVariant1;
    }
    else if( "PLACARD_LIST".equals( entityTemplate ) && (boxTemplate == null || boxTemplate.equals( "n4.metacompany.groups.Group.asCollectionViewLIST" )) )
    {
      return GroupTemplateAPI::fillTemplateView_n4_metacompany_groups_Group_asCollectionViewLISTPLACARD_LISTVariant1;
    }
    else if( "PLACARD_HEADER".equals( entityTemplate ) && (boxTemplate == null || boxTemplate.equals( "n4.metacompany.groups.Group.asViewHeader" )) )
    {
      return GroupTemplateAPI::fillTemplateView_n4_metacompany_groups_Group_asViewHeaderPLACARD_HEADERVariant1;
    }
    // Any other combination, including a null entityTemplate or a box name that does not belong to
    // the matched entity template, yields null for the caller to handle.
    return null;
  }

  /**
   * Card variant: adds three rows to rowAPI, then returns an updater bound to the cells it
   * created. The item is cast to Group here, so a non-Group item throws ClassCastException before
   * any row is added.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_groups_Group_asCollectionViewCARDPLACARD_CARDVariant1( N4TemplateRowAPI rowAPI, Object item, Object param, N4TemplateBoxType type, N4BasicTemplateStyleSetType style )
  {
    // The Owning Activity for Context
    Context context = rowAPI.getViewContext();
    
    // The Entity
    final Group entity = (Group)item;
    
    // Create Individual Cell(s)
    final N4TemplateImageCellView creatorIcon_cell;
    // These locals are final and assigned exactly once inside the row blocks below, which lets the
    // anonymous updater capture them.
    final N4TemplateTextCellView creatorName_cell;
    final N4TemplateTextCellView title_cell;
    final N4TemplateTextCellView countsName_cell;
    
    {
      // First row: the icon in the left column and the title in the right column.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
      // Add LHS Row Container
      {
        final Context rContext = context;
        // The icon's container is fixed-size, while the text containers use AUTO_SIZE, so only the
        // text columns adapt to their content.
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell = new N4TemplateImageCellView(rContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView.setContentView(cell);
        // The icon covers this row and the two that follow; each later row therefore starts with a
        // null cell to keep its left column free for the icon.
        cellView.setRowSpan(3);
        row.addCell(cellView);
        // The created image cell is kept so the updater can set its icon later.
        creatorIcon_cell = cell;
      }
    
      // Add RHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The title uses the PRIMARY formatting class; the creator and counts rows below use
        // SECONDARY and CONTEXT.
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(rContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        title_cell = cell;
      }
      // Rows are laid out in the order they are added, so title, creator and counts appear top to
      // bottom in that sequence, and the icon's span of 3 assumes exactly these three rows.
      rowAPI.addRow( row );
    }
    
    {
      // Second row: its first cell is null because the icon above spans into it, and the
      // creator-name text goes into the right column.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
      // Empty LHS Cell, spanned by the Icon
      row.addCell(null);
    
      // Add RHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Same alignment and line spacing as the title cell, so the right-hand text lines share a
        // left edge and baseline handling.
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(rContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        creatorName_cell = cell;
      }
      rowAPI.addRow( row );
    }
    
    {
      // Third row, laid out the same way as the second; it is the last row the icon's row span of
      // 3 covers.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
      // Empty LHS Cell, spanned by the Icon
      row.addCell(null);
    
      // Add RHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Counts text uses the CONTEXT formatting class.
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(rContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        countsName_cell = cell;
      }
      rowAPI.addRow( row );
    }
    
    // Content Updater
    return new N4TemplateProvider.TemplateUpdateProvider(){
      // Called with an item after the layout exists; it only writes content and styling into the
      // captured cells and adds no rows, so it can be called again for another Group on the same
      // cells.
      @Override
      public void updateTemplate(Object item, Object entityIcon, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
      {
        // The Entity
        final Group entity = (Group)item;
    
        // The Entity Icon 
        String iconID       = N4IconHelper.getIconIDForObject( entityIcon );
        // No fallback icon id is provided; the icon comes only from the entityIcon argument and
        // the id derived from it.
        String defaultIcon  = null;
        // The image cell receives the entityIcon passed to the updater rather than anything read
        // from the Group, so whatever icon the caller supplies is what this cell shows.
        creatorIcon_cell.setObjectIcon( defaultIcon, entityIcon, iconID );
    
        // Title
        {
          // Temporal value and status level are each chosen from null with NONE in both remaining
          // slots, and they are applied to the cell before its content is set.
          TemporalValue temporal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
          N4TemplatePortionBuilder builder;
    
          title_cell.setTemporalValue( temporal );
          title_cell.setStatusLevel( statusLevel );
    
          // Estimate the Value
          builder = new N4TemplatePortionBuilder( entity );
          // A new builder is created for each section, so text from one cell never carries into
          // the next or into a later update; the title goes in as a plain value with a null second
          // argument.
          builder.appendValue(entity.getTitle(), null);
    
          // Apply the Spannable Content                            
          title_cell.setContent( builder.getSpannableText() );
        }
    
        // Creator
        {
          TemporalValue temporal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
          N4TemplatePortionBuilder builder;
    
          creatorName_cell.setTemporalValue( temporal );
          creatorName_cell.setStatusLevel( statusLevel );
    
          // Estimate the Value
          builder = new N4TemplatePortionBuilder( entity );
          // The creator is not read through a getter; the path string "creator.name.fullName" is
          // handed to the builder that was constructed with this entity.
          builder.appendSelector("creator.name.fullName",null);
    
          // Apply the Spannable Content                            
          creatorName_cell.setContent( builder.getSpannableText() );
        }
    
        // Counts
        {
          // Unlike the title and creator sections, the middle argument here is null rather than
          // NONE, with NONE kept as the final argument.
          TemporalValue temporal = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
          N4TemplatePortionBuilder builder;
    
          countsName_cell.setTemporalValue( temporal );
          countsName_cell.setStatusLevel( statusLevel );
    
          // Estimate the Value
          builder = new N4TemplatePortionBuilder( entity );
    
          // The total goes in through the selector path "participants.length", while the four
          // status counts below come from direct getters on the entity.
          builder.appendSelector("participants.length",null);
    
          builder.appendTranslate( "Participants" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          // Each count is followed by its translated label, with a DOT separator between groups.
          // For 5 participants, 3 accepted, 1 declined, 0 tentative and 1 pending, the builder
          // receives 5, Participants, dot, 3, Accepted, dot, 1, Declined, dot, 0, Tentative, dot,
          // 1, Pending: five value/label pairs and four separators.
          builder.appendValue( entity.getAcceptedCount(), null );
          builder.appendTranslate( "Accepted" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          builder.appendValue( entity.getDeclinedCount(), null );
          builder.appendTranslate( "Declined" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          builder.appendValue( entity.getTentativeCount(), null );
          builder.appendTranslate( "Tentative" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          builder.appendValue( entity.getPendingCount(), null );
          // Pending is the last segment, so no separator follows it.
          builder.appendTranslate( "Pending" );
    
          // Apply the Spannable Content                            
          countsName_cell.setContent( builder.getSpannableText() );
        }
      }
    };
  }

  
  /**
   * List variant: same rows, cells, formatting and updater as the card variant; it is returned
   * only for the PLACARD_LIST template.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_groups_Group_asCollectionViewLISTPLACARD_LISTVariant1( N4TemplateRowAPI rowAPI, Object item, Object param, N4TemplateBoxType type, N4BasicTemplateStyleSetType style )
  {
    // The Owning Activity for Context
    Context context = rowAPI.getViewContext();
    
    // The Entity
    final Group entity = (Group)item;
    
    // Create Individual Cell(s)
    final N4TemplateImageCellView creatorIcon_cell;
    final N4TemplateTextCellView creatorName_cell;
    final N4TemplateTextCellView title_cell;
    final N4TemplateTextCellView countsName_cell;
    
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
      // Add LHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell = new N4TemplateImageCellView(rContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView.setContentView(cell);
        // Spans the title row plus the two rows below, matching the two null leading cells added
        // later.
        cellView.setRowSpan(3);
        row.addCell(cellView);
        creatorIcon_cell = cell;
      }
    
      // Add RHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(rContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        title_cell = cell;
      }
      rowAPI.addRow( row );
    }
    
    {
      // Creator row; the leading null cell leaves the left column to the icon.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
      // Empty LHS Cell, spanned by the Icon
      row.addCell(null);
    
      // Add RHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(rContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        creatorName_cell = cell;
      }
      rowAPI.addRow( row );
    }
    
    {
      // Counts row, the last one the icon spans.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
      // Empty LHS Cell, spanned by the Icon
      row.addCell(null);
    
      // Add RHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(rContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        countsName_cell = cell;
      }
      rowAPI.addRow( row );
    }
    
    // Content Updater
    return new N4TemplateProvider.TemplateUpdateProvider(){
      @Override
      public void updateTemplate(Object item, Object entityIcon, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
      {
        // The Entity
        final Group entity = (Group)item;
    
        // The Entity Icon 
        String iconID       = N4IconHelper.getIconIDForObject( entityIcon );
        String defaultIcon  = null;
        // Shows the caller-supplied entityIcon with no default icon id.
        creatorIcon_cell.setObjectIcon( defaultIcon, entityIcon, iconID );
    
        // Title
        {
          TemporalValue temporal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
          N4TemplatePortionBuilder builder;
    
          title_cell.setTemporalValue( temporal );
          title_cell.setStatusLevel( statusLevel );
    
          // Estimate the Value
          builder = new N4TemplatePortionBuilder( entity );
          builder.appendValue(entity.getTitle(), null);
    
          // Apply the Spannable Content                            
          title_cell.setContent( builder.getSpannableText() );
        }
    
        // Creator
        {
          // Same chooseValue arguments as the title section, so title and creator get their
          // temporal and status values the same way.
          TemporalValue temporal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
          N4TemplatePortionBuilder builder;
    
          creatorName_cell.setTemporalValue( temporal );
          creatorName_cell.setStatusLevel( statusLevel );
    
          // Estimate the Value
          builder = new N4TemplatePortionBuilder( entity );
          // Creator name is resolved from the path string by the builder created for this entity.
          builder.appendSelector("creator.name.fullName",null);
    
          // Apply the Spannable Content                            
          creatorName_cell.setContent( builder.getSpannableText() );
        }
    
        // Counts
        {
          // Counts pass null in the middle slot of chooseValue, as in the card variant.
          TemporalValue temporal = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
          N4TemplatePortionBuilder builder;
    
          countsName_cell.setTemporalValue( temporal );
          countsName_cell.setStatusLevel( statusLevel );
    
          // Estimate the Value
          builder = new N4TemplatePortionBuilder( entity );
    
          // Total participants come from the selector path; the four status counts below come from
          // getters.
          builder.appendSelector("participants.length",null);
    
          builder.appendTranslate( "Participants" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          builder.appendValue( entity.getAcceptedCount(), null );
          builder.appendTranslate( "Accepted" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          builder.appendValue( entity.getDeclinedCount(), null );
          builder.appendTranslate( "Declined" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          builder.appendValue( entity.getTentativeCount(), null );
          builder.appendTranslate( "Tentative" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          builder.appendValue( entity.getPendingCount(), null );
          // Final label with no trailing separator, giving five value/label pairs joined by four
          // DOT separators.
          builder.appendTranslate( "Pending" );
    
          // Apply the Spannable Content                            
          countsName_cell.setContent( builder.getSpannableText() );
        }
      }
    };
  }

  
  /**
   * Header variant: built the same way as the card and list variants and returned only for
   * PLACARD_HEADER with a null box template or the header box name.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_groups_Group_asViewHeaderPLACARD_HEADERVariant1( N4TemplateRowAPI rowAPI, Object item, Object param, N4TemplateBoxType type, N4BasicTemplateStyleSetType style )
  {
    // The Owning Activity for Context
    Context context = rowAPI.getViewContext();
    
    // The Entity
    final Group entity = (Group)item;
    
    // Create Individual Cell(s)
    final N4TemplateImageCellView creatorIcon_cell;
    final N4TemplateTextCellView creatorName_cell;
    final N4TemplateTextCellView title_cell;
    final N4TemplateTextCellView countsName_cell;
    
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
      // Add LHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell = new N4TemplateImageCellView(rContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView.setContentView(cell);
        // Row span of 3 matches the three rows this method adds; changing the row count means
        // changing this span and the null leading cells to match.
        cellView.setRowSpan(3);
        row.addCell(cellView);
        creatorIcon_cell = cell;
      }
    
      // Add RHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(rContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        title_cell = cell;
      }
      rowAPI.addRow( row );
    }
    
    {
      // Creator row, with a null leading cell under the spanning icon.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
      // Empty LHS Cell, spanned by the Icon
      row.addCell(null);
    
      // Add RHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(rContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        creatorName_cell = cell;
      }
      rowAPI.addRow( row );
    }
    
    {
      // Counts row and last row under the icon.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
      // Empty LHS Cell, spanned by the Icon
      row.addCell(null);
    
      // Add RHS Row Container
      {
        final Context rContext = context;
        N4TemplateCellView cellView = new N4TemplateCellView(rContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell = new N4TemplateTextCellView(rContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setLineSpacing(2);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell);
        row.addCell(cellView);
        countsName_cell = cell;
      }
      rowAPI.addRow( row );
    }
    
    // Content Updater
    return new N4TemplateProvider.TemplateUpdateProvider(){
      @Override
      public void updateTemplate(Object item, Object entityIcon, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
      {
        // The Entity
        final Group entity = (Group)item;
    
        // The Entity Icon 
        String iconID       = N4IconHelper.getIconIDForObject( entityIcon );
        String defaultIcon  = null;
        // Icon comes from the updater's entityIcon argument; defaultIcon stays null.
        creatorIcon_cell.setObjectIcon( defaultIcon, entityIcon, iconID );
    
        // Title
        {
          TemporalValue temporal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
          N4TemplatePortionBuilder builder;
    
          title_cell.setTemporalValue( temporal );
          title_cell.setStatusLevel( statusLevel );
    
          // Estimate the Value
          builder = new N4TemplatePortionBuilder( entity );
          // The title is added as a direct value from the entity's getter.
          builder.appendValue(entity.getTitle(), null);
    
          // Apply the Spannable Content                            
          title_cell.setContent( builder.getSpannableText() );
        }
    
        // Creator
        {
          TemporalValue temporal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
          N4TemplatePortionBuilder builder;
    
          creatorName_cell.setTemporalValue( temporal );
          creatorName_cell.setStatusLevel( statusLevel );
    
          // Estimate the Value
          builder = new N4TemplatePortionBuilder( entity );
          // Builder for this section resolves the creator's full-name path; it is a new instance,
          // so the title text does not carry over.
          builder.appendSelector("creator.name.fullName",null);
    
          // Apply the Spannable Content                            
          creatorName_cell.setContent( builder.getSpannableText() );
        }
    
        // Counts
        {
          // Middle chooseValue argument is null here too, matching the counts sections of the
          // other two variants.
          TemporalValue temporal = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
          N4TemplatePortionBuilder builder;
    
          countsName_cell.setTemporalValue( temporal );
          countsName_cell.setStatusLevel( statusLevel );
    
          // Estimate the Value
          builder = new N4TemplatePortionBuilder( entity );
    
          // Participant total comes from the "participants.length" path rather than from a getter.
          builder.appendSelector("participants.length",null);
    
          builder.appendTranslate( "Participants" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          builder.appendValue( entity.getAcceptedCount(), null );
          builder.appendTranslate( "Accepted" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          builder.appendValue( entity.getDeclinedCount(), null );
          builder.appendTranslate( "Declined" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          builder.appendValue( entity.getTentativeCount(), null );
          builder.appendTranslate( "Tentative" );
          builder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
    
          // Pending count and its label close the summary; with accepted 3, declined 1, tentative
          // 0 and pending 1, the text ends with 1 and the Pending label and no trailing dot.
          builder.appendValue( entity.getPendingCount(), null );
          builder.appendTranslate( "Pending" );
    
          // Apply the Spannable Content                            
          countsName_cell.setContent( builder.getSpannableText() );
        }
      }
    };
  }
}
