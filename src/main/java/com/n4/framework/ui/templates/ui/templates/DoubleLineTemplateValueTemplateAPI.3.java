package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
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

// Template-building helpers for double-line value templates. Each helper adds the rows and
// text cells to the API and returns a provider that refreshes the cell contents from the
// primary info of a value and, for the double-line variants, from its secondary info.
public class DoubleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the two-line edit layout in which no image cell is created: two rows with one text
	 * cell each, the first formatted PRIMARY and the second SECONDARY. The layout is built only
	 * once, here. The returned provider only rewrites the cell contents and never calls addRow, so
	 * it can run again for each new object without adding rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		// The cast throws ClassCastException at build time if the object is not a
		// DoubleLineTemplateValue; a null passes the cast.
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		// theCellFacet_1 and theCellFacet_2 are each assigned exactly once, so they stay
		// effectively final. The anonymous provider below needs that to capture them. theRow and
		// theCell are reassigned in each block, so the provider cannot read them.
		N4TemplateTextCellView theCellFacet_1;
		
		N4TemplateTextCellView theCellFacet_2;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			// The cell joins its row before the row is handed to the API.
			theRow.addCell( theCell );
			
			// Rows reach the API in the order of these blocks, primary row first; reordering the
			// blocks reorders the rows.
			aTemplateAPI.addRow( theRow );
		}

		// --------------------------------------------------------------------
		//
		// c_1
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create secondary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// ---[ Create text facet ]----
			theCellFacet_2		= new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			theCellFacet_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_2.setLineSpacing(2);
			theCellFacet_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_2);
			
			theRow.addCell( theCell );
			
			// This is the second and last row; the provider fills it from getSecondaryInfo().
			aTemplateAPI.addRow( theRow );


		}

	
		// The provider holds the two facets created above and writes only to them.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					// This anObject shadows the builder's parameter, so each update renders the
					// object passed in now, not the one the layout was built with. The same cast
					// rule applies: any other type throws ClassCastException.
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									// Temporal value and status level are reassigned on every
									// update, before the content is set, so a cell reused for
									// another object gets them set again.
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// A fresh builder per facet keeps the two lines apart,
											// so the secondary text is built without anything
											// appended for the primary cell.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

							{
									// These are the same steps for the secondary facet, fed from
									// getSecondaryInfo() instead of getPrimaryInfo().
									theCellFacet_2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getSecondaryInfo(), null );
											theCellFacet_2.setContent( theTemplatePortionBuilder.getSpannableText());
										
									}
							}

					}
								
			};

	}

	/**
	 * Single-line variant with one row holding a PRIMARY text cell. The secondary info of the
	 * value is never read, neither here nor in the provider.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		// The cast throws ClassCastException at build time for any other type; a null passes the
		// cast.
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		// Only one facet is declared, so the provider below can update just this cell.
		N4TemplateTextCellView theCellFacet_1;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			theRow.addCell( theCell );
			
			aTemplateAPI.addRow( theRow );
		}

	
		// The provider updates only theCellFacet_1, from the primary info.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					// The provider renders the object passed to updateTemplate, not the one given
					// at build time.
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

					}
								
			};

	}

	/**
	 * Same layout and update as the single-line variant above: one PRIMARY row, with the secondary
	 * info not shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		N4TemplateTextCellView theCellFacet_1;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			theRow.addCell( theCell );
			
			aTemplateAPI.addRow( theRow );
		}

	
		// Like the other single-line providers, this rewrites only theCellFacet_1.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

					}
								
			};

	}

	/**
	 * Same two-row layout and update as the first double-line variant: a PRIMARY row filled from
	 * getPrimaryInfo(), followed by a SECONDARY row filled from getSecondaryInfo().
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		N4TemplateTextCellView theCellFacet_1;
		
		// Each facet is assigned once so the provider can capture it; a second assignment would
		// stop the anonymous class from compiling.
		N4TemplateTextCellView theCellFacet_2;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			theRow.addCell( theCell );
			
			aTemplateAPI.addRow( theRow );
		}

		// --------------------------------------------------------------------
		//
		// c_1
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create secondary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// ---[ Create text facet ]----
			theCellFacet_2		= new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			theCellFacet_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_2.setLineSpacing(2);
			theCellFacet_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_2);
			
			theRow.addCell( theCell );
			
			aTemplateAPI.addRow( theRow );


		}

	
		// The provider writes to both facets on every update, primary first.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					// This shadows the build-time object; each update reads the value passed to
					// it.
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

							{
									theCellFacet_2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// A separate builder keeps the primary text out of the
											// secondary cell.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getSecondaryInfo(), null );
											theCellFacet_2.setContent( theTemplatePortionBuilder.getSpannableText());
										
									}
							}

					}
								
			};

	}

	/**
	 * Same two-row layout and update as the first double-line variant, with PRIMARY then SECONDARY
	 * rows, each holding one text cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		N4TemplateTextCellView theCellFacet_1;
		
		N4TemplateTextCellView theCellFacet_2;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			theRow.addCell( theCell );
			
			aTemplateAPI.addRow( theRow );
		}

		// --------------------------------------------------------------------
		//
		// c_1
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create secondary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// ---[ Create text facet ]----
			theCellFacet_2		= new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			theCellFacet_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_2.setLineSpacing(2);
			theCellFacet_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_2);
			
			theRow.addCell( theCell );
			
			aTemplateAPI.addRow( theRow );


		}

	
		// Both facets are refreshed on each call, using the object passed to updateTemplate.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

							{
									theCellFacet_2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// A fresh builder for the secondary line keeps it
											// independent of the primary one.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getSecondaryInfo(), null );
											theCellFacet_2.setContent( theTemplatePortionBuilder.getSpannableText());
										
									}
							}

					}
								
			};

	}

	/**
	 * Editor-picker single-line variant: one PRIMARY row filled from getPrimaryInfo(). The
	 * secondary info is not shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		N4TemplateTextCellView theCellFacet_1;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			theRow.addCell( theCell );
			
			aTemplateAPI.addRow( theRow );
		}

	
		// The provider touches only theCellFacet_1 and does not add rows.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

					}
								
			};

	}

	/**
	 * Same single PRIMARY row and update as the editor-picker variant above; the secondary info is
	 * not shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		N4TemplateTextCellView theCellFacet_1;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			theRow.addCell( theCell );
			
			aTemplateAPI.addRow( theRow );
		}

	
		// Only theCellFacet_1 is rewritten on update, from the primary info of the object passed
		// in.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

					}
								
			};

	}

}
