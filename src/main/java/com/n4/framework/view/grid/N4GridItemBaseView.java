/*
 * Grid cell view that shows one GridCellDisplayValue by hosting a single child widget chosen from
 * the value's type. setData replaces the child when the type changes and passes the typed payload
 * into it. It may also set the cell's status level and highlight color. Building a new child calls
 * requestUpdateConfig, and onUpdateConfig then hands each created sub-view its slice of the
 * N4GridItemBaseType config. onUpdateStates adds filled or empty and multi-line state bits from
 * flags kept by setData and setInMultiLineMode, and the owning grid can query isMultiLineValue and
 * drive the complex view's double-line state.
 */
package com.n4.framework.view.grid;

import android.content.Context;
import android.view.View;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.data.DoubleLineValueData;
import com.n4.framework.ui_api.ui.data.SingleLineValueData;
import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.ui_api.ui.data.complex.ComplexIconValueData;
import com.n4.framework.ui_api.ui.data.complex.ComplexTextValueData;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitData;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValueType;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridItemBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasHighlightColorTraitAPI;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.grid.data.N4PercentageBasedSplitGridItemValueView;
import com.n4.framework.view.grid.data.N4StyledBoxGridItemValueView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.widget.N4ComplexValueView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ProgressBarValueView;
import com.n4.framework.view.widget.N4SimpleBarChartView;
import com.n4.framework.view.widget.N4SimpleFunnelChartView;
import com.n4.framework.view.widget.N4SimpleLineChartView;
import com.n4.framework.view.widget.N4SingleLineValueView;

public class N4GridItemBaseView
    extends N4FlowLayout
    implements N4HasStatusLevelTraitAPI, N4HasHighlightColorTraitAPI
{
    public N4GridItemBaseView(Context context) {
        super(context);
    }

    // ------------------------------------------------------------------------------------
    // Data
    // ------------------------------------------------------------------------------------

    private N4SingleLineValueView m_singleLineValueView;
    /**
     * There is one field per child kind, assigned when setData first builds that kind and not
     * cleared when the type later changes, so several of these fields can be non-null at once
     * while only m_currentContentView is attached.
     */
    private N4DoubleLineValueView m_doubleLineValueView;
    private N4ComplexValueView m_complexValueView;
    private N4SimpleBarChartView m_barChartValueView;
    private N4GridDoughnutChartValueView m_doughnutChartValueView;
    private N4SimpleFunnelChartView m_funnelChartValueView;
    private N4SimpleLineChartView m_lineChartValueView;
    private N4GridCircleGaugeValueView m_circleGaugeValueView;
    private N4ProgressBarValueView m_progressBarValueView;
    private N4IconBoxView m_placeholderView;
    private N4PlatformTemplateBoxView m_templateView;
    private N4PercentageBasedSplitGridItemValueView m_percentageBasedSplitView;
    private N4StyledBoxGridItemValueView m_styledBoxView;

    /**
     * The child currently added to this layout; it is null only before the first setData call,
     * which forces a build on that call even when the type matches the initial null.
     */
    private View m_currentContentView;
    /**
     * Type of the value last passed to setData, or null for a null value; it is compared by
     * identity to decide whether the child must be rebuilt.
     */
    private GridCellDisplayValueType m_type;
    /**
     * False only while the placeholder is shown for a null value; it selects the filled or empty
     * state in onUpdateStates.
     */
    private boolean m_filled;
    /**
     * True for the bar, doughnut, funnel, line and both gauge kinds; it is read only when
     * multi-line mode is on, where it picks the chart variant of the multi-line state.
     */
    private boolean m_inChartMode;

    /**
     * Changed through setInMultiLineMode; a change requests a state update, not a config update.
     */
    private boolean m_multiLineMode;

    // ------------------------------------------------------------------------------------
    // Override Point
    // ------------------------------------------------------------------------------------

    @SuppressWarnings("incomplete-switch")
    public void setData(GridCellDisplayValue value) {
        // This is set only when a new child is built, so configuration is requested after the new
        // child has also received its data.
        boolean configChanged = false;

        GridCellDisplayValueType newType = null;

        // A null value maps to a null type, which shows the placeholder instead of any data.
        if (value != null) {
            newType = value.type;
        }

        // The child is rebuilt when the type differs or nothing is attached yet; for example, two
        // SINGLE_LINE_TEXT values in a row keep the same N4SingleLineValueView and only pass
        // through the data switch below.
        if (m_type != newType || m_currentContentView == null) {

            m_type = newType;
            // The flags are reset before the switch, so each branch only sets what differs from a
            // filled, non-chart cell.
            m_filled = true;
            m_inChartMode = false;

            // The old child is detached before the new one is added, so the layout holds at most
            // one content view.
            if (m_currentContentView != null) {
                removeView(m_currentContentView);
                m_currentContentView = null;
            }

            Context ctx = getContext();

            View child = null;

            // The placeholder receives no data, because the second switch is skipped for a null
            // type, and the cell reports the empty state.
            if (newType == null) {
                child = m_placeholderView = new N4IconBoxView(ctx);
                m_filled = false;
            } else {

                switch (newType) {
                    case SINGLE_LINE_TEXT:
                        child = m_singleLineValueView = new N4SingleLineValueView(ctx);
                        break;

                    case DOUBLE_LINE_TEXT:
                        child = m_doubleLineValueView = new N4DoubleLineValueView(ctx);
                        break;

                    // Both complex kinds share m_complexValueView and differ only in the
                    // displayIcon flag given to the constructor.
                    case COMPLEX_ICON:
                        child = m_complexValueView =
                            new N4ComplexValueView(ctx, true/*displayIcon*/);
                        break;

                    case COMPLEX_TEXT:
                        child = m_complexValueView =
                            new N4ComplexValueView(ctx, false/*displayIcon*/);
                        break;
                    case STYLED_BOX:
                        child = m_styledBoxView = new N4StyledBoxGridItemValueView(ctx);
                        break;
                    case BAR_CHART:
                        child = m_barChartValueView = new N4SimpleBarChartView(ctx);
                        m_inChartMode = true;
                        break;
                    case DOUGHNUT_CHART:
                        child = m_doughnutChartValueView = new N4GridDoughnutChartValueView(ctx);
                        m_inChartMode = true;
                        break;
                    case FUNNEL_CHART:
                        child = m_funnelChartValueView = new N4SimpleFunnelChartView(ctx);
                        m_inChartMode = true;
                        break;
                    case LINE_CHART:
                        child = m_lineChartValueView = new N4SimpleLineChartView(ctx);
                        m_inChartMode = true;
                        break;
                    case HALF_CIRCLE_GAUGE:
                    case FULL_CIRCLE_GAUGE:
                        // m_type already equals newType here, so the flag is true for the half
                        // gauge and false for the full one.
                        child = m_circleGaugeValueView =
                            new N4GridCircleGaugeValueView(ctx,
                                                           m_type == GridCellDisplayValueType.HALF_CIRCLE_GAUGE);
                        m_inChartMode = true;
                        break;

                    case PROGRESS_BAR:
                        child = m_progressBarValueView = new N4ProgressBarValueView(ctx);
                        break;
                    case PERCENTAGEBASED_SPLIT:
                        child = m_percentageBasedSplitView =
                            new N4PercentageBasedSplitGridItemValueView(ctx);
                        break;

                    case TEMPLATE:
                        // The template view gets its value later, through the provider installed
                        // in the data switch.
                        child = m_templateView = new N4PlatformTemplateBoxView(ctx, null);
                        break;
                    default:
                        break;
                }
            }

            m_currentContentView = child;
            addView(child);
            configChanged = true;
        }

        // This switch runs on every call, whether or not the child was rebuilt; each branch casts
        // value.data to the payload class for its type, so a payload of another class throws
        // ClassCastException.
        if (newType != null) {
            switch (newType) {
                case SINGLE_LINE_TEXT: {
                    SingleLineValueData data = (SingleLineValueData) value.data;
                    m_singleLineValueView.setData(data);
                    m_singleLineValueView.setHorizontalAlignment(value.horizontalAlignment);

                    // The payload's statusLevel is read here, so these text kinds need a non-null
                    // payload; their highlight is always forced back to NONE.
                    setStateStatusLevel(data.statusLevel);
                    setStateHighlightColor(HighlightColor.NONE);
                }
                    break;

                case DOUBLE_LINE_TEXT: {
                    DoubleLineValueData data = (DoubleLineValueData) value.data;
                    m_doubleLineValueView.setData(data);
                    m_doubleLineValueView.setHorizontalAlignment(value.horizontalAlignment);

                    setStateStatusLevel(data.statusLevel);
                    setStateHighlightColor(HighlightColor.NONE);
                }
                    break;

                // The complex and chart kinds leave the status level and highlight color as an
                // earlier call set them.
                case COMPLEX_ICON: {
                    ComplexIconValueData data = (ComplexIconValueData) value.data;
                    m_complexValueView.setData(data);
                }
                    break;

                case COMPLEX_TEXT: {
                    ComplexTextValueData data = (ComplexTextValueData) value.data;
                    m_complexValueView.setData(data);
                }
                    break;

                case BAR_CHART: {
                    SinglePointChartData data = (SinglePointChartData) value.data;
                    m_barChartValueView.setData(data);
                }
                    break;

                case DOUGHNUT_CHART: {
                    SinglePointChartData data = (SinglePointChartData) value.data;
                    m_doughnutChartValueView.setData(data);
                }
                    break;

                case FUNNEL_CHART: {
                    SinglePointChartData data = (SinglePointChartData) value.data;
                    m_funnelChartValueView.setData(data);
                }
                    break;

                case LINE_CHART: {
                    LineChartData data = (LineChartData) value.data;
                    m_lineChartValueView.setData(data);
                }
                    break;

                case HALF_CIRCLE_GAUGE:
                case FULL_CIRCLE_GAUGE: {
                    CircleGaugeData data = (CircleGaugeData) value.data;
                    m_circleGaugeValueView.setData(data);
                }
                    break;

                case PROGRESS_BAR: {
                    ProgressBarData data = (ProgressBarData) value.data;
                    m_progressBarValueView.setData(data);
                }
                    break;

                case STYLED_BOX: {
                    GridCellDisplayValue.ImplGridCellStyledBoxData data = (GridCellDisplayValue.ImplGridCellStyledBoxData) value.data;
                    m_styledBoxView.setData(data);
                }
                    break;
                case PERCENTAGEBASED_SPLIT: {
                    PercentageBasedSplitData data = (PercentageBasedSplitData) value.data;
                    m_percentageBasedSplitView.setData(data);
                    // The split kind is the only one that takes both the status level and the
                    // highlight color from its payload.
                    setStateStatusLevel(data.statusLevel);
                    setStateHighlightColor(data.highlightColor);
                }
                    break;
                case TEMPLATE: {
                    // The lambda captures this call's payload, so each call installs a fresh
                    // provider; setTempateInvalid runs after the swap, so it sees the new payload.
                    Object data = value.data;
                    m_templateView.setTemplateValueProvider(() -> data);
                    m_templateView.setTempateInvalid();
                }
                    break;
                default:
                    break;
            }
        }

        // Config is requested only after a rebuild, because a new child has no config until
        // onUpdateConfig runs.
        if (configChanged) {
            requestUpdateConfig();
        }
    }

    // ------------------------------------------------------------------------------------
    // Set APIs
    // ------------------------------------------------------------------------------------

    public void setInMultiLineMode(boolean enabled) {
        // Setting the same value again returns without scheduling a state update.
        if (m_multiLineMode != enabled) {
            m_multiLineMode = enabled;
            requestUpdateStates();
        }
    }

    public boolean isMultiLineMode() {
        return m_multiLineMode;
    }

    // ------------------------------------------------------------------------------------
    // Get/Set APIs
    // ------------------------------------------------------------------------------------

    private StatusLevel m_stateStatusLevel = StatusLevel.NONE;

    @Override
    public void setStateStatusLevel(StatusLevel status) {

        // Repeated setData calls with the same status level therefore cause no state refresh.
        if (m_stateStatusLevel != status) {
            m_stateStatusLevel = status;

            requestUpdateStates();
        }
    }

    @Override
    public StatusLevel getStateStatusLevel() {
        return m_stateStatusLevel;
    }

    private HighlightColor m_stateHighlightColor = HighlightColor.NONE;

    public void setStateHighlightColor(HighlightColor color) {
        // This is an identity comparison on the enum, so only an actual change schedules a state
        // update.
        if (m_stateHighlightColor != color) {
            m_stateHighlightColor = color;
            requestUpdateStates();
        }
    }

    @Override
    public HighlightColor getStateHighlightColor() {
        return m_stateHighlightColor;
    }

    /**
     * Reports whether the last value's type needs more than one line; SINGLE_LINE_TEXT,
     * STYLED_BOX, PERCENTAGEBASED_SPLIT and a null type all give false, the last two through the
     * default branch.
     */
    public boolean isMultiLineValue() {

        if (m_type == null) {
            return false;
        }

        switch (m_type) {
            case DOUBLE_LINE_TEXT:
            case COMPLEX_TEXT:
            case COMPLEX_ICON:
            case BAR_CHART:
            case DOUGHNUT_CHART:
            case FUNNEL_CHART:
            case LINE_CHART:
            case HALF_CIRCLE_GAUGE:
            case FULL_CIRCLE_GAUGE:
            case PROGRESS_BAR:
            case TEMPLATE:
                return true;
            case SINGLE_LINE_TEXT:
            default:
                return false;
        }

    }

    /**
     * This checks m_complexValueView whenever that view was ever built, without looking at m_type,
     * and returns false if no complex child exists.
     */
    public boolean hasDoubleLineComplexValue() {
        if (m_complexValueView != null) {
            return m_complexValueView.hasAdditionalValue();
        }
        return false;
    }

    /**
     * Does nothing when no complex view exists, so the grid may call it for any cell.
     */
    public void updateComplexValueDoubleLineState(boolean doubleLine) {
        if (m_complexValueView != null) {
            m_complexValueView.setStateDoubleLine(doubleLine);
        }
    }

    // ------------------------------------------------------------------------------------
    // Platform override points
    // ------------------------------------------------------------------------------------

    @Override
    public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // let the base class measure its content
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    // ------------------------------------------------------------------------------------
    // States
    // ------------------------------------------------------------------------------------

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states) {
        // The cast expects an N4GridItemBaseType; any other box type throws ClassCastException.
        N4GridItemBaseType typedBoxType = (N4GridItemBaseType) boxType;

        if (m_filled) {
            // filled state
            states.addState(2199023255552L);
        } else {
            // empty state
            states.addState(1099511627776L);
        }

        // Multi-line states are added only in multi-line mode, and the chart variant is added
        // instead of the plain one, not as well as it.
        if (m_multiLineMode) {
            if (m_inChartMode) {
                // multi-line chart state
                states.addState(8796093022208L);
            } else {
                // multi-line state
                states.addState(4398046511104L);
            }
        }

        super.onUpdateStates(typedBoxType, states);
    }

    // ------------------------------------------------------------------------------------
    // Configuration
    // ------------------------------------------------------------------------------------

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        // Each sub-view that exists receives its part of the grid item config, and a field that is
        // still null is skipped.
        N4GridItemBaseType typedBoxType = (N4GridItemBaseType) boxType;

        if (m_singleLineValueView != null) {
            m_singleLineValueView.updateConfig(typedBoxType.get_SingleLineValue());
        }

        if (m_doubleLineValueView != null) {
            m_doubleLineValueView.updateConfig(typedBoxType.get_DoubleLineValue());
        }

        if (m_complexValueView != null) {
            m_complexValueView.updateConfig(typedBoxType.get_ComplexValue());
        }

        if (m_barChartValueView != null) {
            m_barChartValueView.updateConfig(typedBoxType.get_BarChartValue());
        }

        if (m_doughnutChartValueView != null) {
            m_doughnutChartValueView.updateConfig(typedBoxType.get_DoughnutChartValue());
        }

        if (m_funnelChartValueView != null) {
            m_funnelChartValueView.updateConfig(typedBoxType.get_FunnelChartValue());
        }

        if (m_lineChartValueView != null) {
            m_lineChartValueView.updateConfig(typedBoxType.get_LineChartValue());
        }

        if (m_circleGaugeValueView != null) {
            m_circleGaugeValueView.updateConfig(typedBoxType.get_CircleGaugeValue());
        }

        if (m_progressBarValueView != null) {
            m_progressBarValueView.updateConfig(typedBoxType.get_ProgressBarValue());
        }

        if (m_placeholderView != null) {
            m_placeholderView.updateConfig(typedBoxType.get_Placeholder());
        }

        if (m_templateView != null) {
            m_templateView.updateConfig(typedBoxType.get_Template());
        }

        if (m_styledBoxView != null) {
            m_styledBoxView.updateConfig(typedBoxType.get_StyledBoxValue());
        }
        if (m_percentageBasedSplitView != null) {
            m_percentageBasedSplitView.updateConfig(typedBoxType.get_PercentageBasedSplitValue());
        }

        // The base class is configured after all the child views.
        super.onUpdateConfig(typedBoxType);
    }

}
