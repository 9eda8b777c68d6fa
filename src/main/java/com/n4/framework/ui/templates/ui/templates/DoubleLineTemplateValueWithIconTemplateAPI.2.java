package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateActionCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.function.Function;

/**
 * Builds template layouts for DoubleLineTemplateValueWithIcon, with one static factory per placard
 * box type. Each factory adds two rows to the given row API once and returns an updater that
 * rewrites the created views from a model on every call, so the layout is not rebuilt on update.
 */
public class DoubleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object model, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        DoubleLineTemplateValueWithIcon d = (DoubleLineTemplateValueWithIcon) model;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon given here is replaced by the model's icon identifier on every update.
        N4TemplateIconCellView contentView0_0 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        // The icon is centred vertically across both spanned rows, while the text cells align on
        // their text baseline.
        contentView0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(contentView0_0);
        // The icon covers both text rows, and row 1 relies on this by leaving its first cell null.
        // Changing the span means row 1 needs a real cell at index 0.
        cell0_0.setRowSpan(2);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView0_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView0_1.setLineSpacing(2);
        contentView0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(contentView0_1);
        row0.addCell(cell0_1);
        // Row 0 is added first, and the two-row spans set on its cells reach down into row 1,
        // which is added next.
        templateRowAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column taken by the icon, which spans down from row 0. Without it
        // the secondary text would sit at index 0 instead of under the primary text at index 1.
        row1.addCell(null);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView1_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView1_1.setLineSpacing(2);
        contentView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(contentView1_1);
        row1.addCell(cell1_1);
        templateRowAPI.addRow(row1);
        // The returned updater captures the content views built above and writes into these same
        // instances on every call, so the rows added above show whichever model was passed last.
        // The cast on the incoming object throws ClassCastException for any other model type.
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object context,
					N4TemplateBoxType templateBoxType,
					N4BasicTemplateStyleSetType styleSetType) {
				DoubleLineTemplateValueWithIcon t = (DoubleLineTemplateValueWithIcon) object;
                contentView0_0.setIcon(t.getIconIdentifier());
                // All arguments are constants, so the state status level does not depend on the
                // model. The same holds for the temporal value and status level calls below.
                contentView0_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                contentView0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each text cell gets its own builder created from t, so the primary text holds
                // only the primary info portion.
                N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getPrimaryInfo(), null);
                contentView0_1.setContent(templatePortionBuilder.getSpannableText());
                contentView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // This is a fresh builder rather than the one above, so the secondary text does
                // not carry the primary info appended earlier.
                templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getSecondaryInfo(), null);
                contentView1_1.setContent(templatePortionBuilder.getSpannableText());
			}
		};
    }

    /**
     * Same as the placard list variant plus a content-sized edit action on the right, which spans
     * both rows like the icon. Row 1 therefore ends with a second null placeholder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardListWithEditPLACARD_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object model, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        DoubleLineTemplateValueWithIcon d = (DoubleLineTemplateValueWithIcon) model;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView contentView0_0 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        contentView0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(contentView0_0);
        cell0_0.setRowSpan(2);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView0_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView0_1.setLineSpacing(2);
        contentView0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(contentView0_1);
        row0.addCell(cell0_1);
        N4TemplateCellView cell0_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The action is created once, when the layout is built, by applying the anonymous Function
        // immediately. Its Void argument is never read, so passing null is fine. All later updates
        // reuse this action and only change its value.
        N4TemplateActionCellView contentView0_2 = new N4TemplateActionCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, new Function<Void, N4TemplateAction>() {
               @Override
               public N4TemplateAction apply(Void context) {
                   return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT,
               N4TemplateAction.Variant.ICON_ONLY, null, "Edit", false, "edit", false, N4TemplateAction.Type.NORMAL,
               null);
               }
            }.apply(null));
        contentView0_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_2.setContentView(contentView0_2);
        cell0_2.setRowSpan(2);
        row0.addCell(cell0_2);
        templateRowAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Both ends of row 1 are null placeholders because the icon and the edit action each span
        // two rows from row 0. This keeps the secondary text in the middle column under the
        // primary text, and removing either null shifts the text into a spanned column.
        row1.addCell(null);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView1_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView1_1.setLineSpacing(2);
        contentView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(contentView1_1);
        row1.addCell(cell1_1);
        // Keeps row 1 at three cells, matching row 0, under the spanning action.
        row1.addCell(null);
        templateRowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object context,
					N4TemplateBoxType templateBoxType,
					N4BasicTemplateStyleSetType styleSetType) {
				DoubleLineTemplateValueWithIcon t = (DoubleLineTemplateValueWithIcon) object;
                contentView0_0.setIcon(t.getIconIdentifier());
                contentView0_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                contentView0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getPrimaryInfo(), null);
                contentView0_1.setContent(templatePortionBuilder.getSpannableText());
                // Here context is the updateTemplate parameter, which shadows the factory's own
                // context argument. The action value therefore follows each update call, not the
                // value passed when the layout was built. The action receives this context, not
                // the model t.
                contentView0_2.setValue(context);
                contentView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getSecondaryInfo(), null);
                contentView1_1.setContent(templatePortionBuilder.getSpannableText());
			}
		};
    }

    /**
     * Same layout and binding as the placard list variant. The methods share no code, so a change
     * to one must be repeated in the others.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI templateRowAPI, Object model, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        DoubleLineTemplateValueWithIcon d = (DoubleLineTemplateValueWithIcon) model;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView contentView0_0 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        contentView0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(contentView0_0);
        cell0_0.setRowSpan(2);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView0_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView0_1.setLineSpacing(2);
        contentView0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(contentView0_1);
        row0.addCell(cell0_1);
        templateRowAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(null);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView1_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView1_1.setLineSpacing(2);
        contentView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(contentView1_1);
        row1.addCell(cell1_1);
        templateRowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object context,
					N4TemplateBoxType templateBoxType,
					N4BasicTemplateStyleSetType styleSetType) {
				DoubleLineTemplateValueWithIcon t = (DoubleLineTemplateValueWithIcon) object;
                contentView0_0.setIcon(t.getIconIdentifier());
                contentView0_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                contentView0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getPrimaryInfo(), null);
                contentView0_1.setContent(templatePortionBuilder.getSpannableText());
                contentView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getSecondaryInfo(), null);
                contentView1_1.setContent(templatePortionBuilder.getSpannableText());
			}
		};
    }

    /**
     * Same layout and binding as the placard list variant. The methods share no code, so a change
     * to one must be repeated in the others.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI templateRowAPI, Object model, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        DoubleLineTemplateValueWithIcon d = (DoubleLineTemplateValueWithIcon) model;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView contentView0_0 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        contentView0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(contentView0_0);
        cell0_0.setRowSpan(2);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView0_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView0_1.setLineSpacing(2);
        contentView0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(contentView0_1);
        row0.addCell(cell0_1);
        templateRowAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(null);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView1_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView1_1.setLineSpacing(2);
        contentView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(contentView1_1);
        row1.addCell(cell1_1);
        templateRowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object context,
					N4TemplateBoxType templateBoxType,
					N4BasicTemplateStyleSetType styleSetType) {
				DoubleLineTemplateValueWithIcon t = (DoubleLineTemplateValueWithIcon) object;
                contentView0_0.setIcon(t.getIconIdentifier());
                contentView0_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                contentView0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getPrimaryInfo(), null);
                contentView0_1.setContent(templatePortionBuilder.getSpannableText());
                contentView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getSecondaryInfo(), null);
                contentView1_1.setContent(templatePortionBuilder.getSpannableText());
			}
		};
    }

    /**
     * Same layout and binding as the placard list variant. The methods share no code, so a change
     * to one must be repeated in the others.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI templateRowAPI, Object model, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        DoubleLineTemplateValueWithIcon d = (DoubleLineTemplateValueWithIcon) model;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView contentView0_0 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        contentView0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(contentView0_0);
        cell0_0.setRowSpan(2);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView0_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView0_1.setLineSpacing(2);
        contentView0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(contentView0_1);
        row0.addCell(cell0_1);
        templateRowAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row1.addCell(null);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView1_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView1_1.setLineSpacing(2);
        contentView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(contentView1_1);
        row1.addCell(cell1_1);
        templateRowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object context,
					N4TemplateBoxType templateBoxType,
					N4BasicTemplateStyleSetType styleSetType) {
				DoubleLineTemplateValueWithIcon t = (DoubleLineTemplateValueWithIcon) object;
                contentView0_0.setIcon(t.getIconIdentifier());
                contentView0_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                contentView0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getPrimaryInfo(), null);
                contentView0_1.setContent(templatePortionBuilder.getSpannableText());
                contentView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getSecondaryInfo(), null);
                contentView1_1.setContent(templatePortionBuilder.getSpannableText());
			}
		};
    }

}
