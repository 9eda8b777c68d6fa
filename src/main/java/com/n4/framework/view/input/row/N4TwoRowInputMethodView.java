package com.n4.framework.view.input.row;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.input.N4InputMethodHeaderView;
import com.n4.framework.view.widget.N4DividerView;

public class N4TwoRowInputMethodView extends N4BaseRowInputMethodView {

    /**
     * Holds the header view
     */
    private N4InputMethodHeaderView m_headerView;

    //
    // Rows
    //

    /**
     * Holds the first row
     */
    private N4HorizontalSelectionBandView m_firstRow;

    /**
     * Divider view between first and second row
     */
    private N4DividerView m_rowDivider;

    /**
     * Holds the second row
     */
    private N4HorizontalSelectionBandView m_secondRow;

    /**
     * Preselection indicator
     */
    private N4InputMethodPreselectionIndicator m_preselectionIndicatorView;

    public N4TwoRowInputMethodView(Context context) {
        super(context);

        m_headerView = new N4InputMethodHeaderView(getContext());
        // The header is appended before the rows, so it still comes first in child order.
        addView(m_headerView);

        //
        // Rows
        //

        m_firstRow = new N4HorizontalSelectionBandView(context);
        // Rows route selection callbacks to this view as their N4SelectionBandHandler.
        m_firstRow.setSelectionBandHandler(this);
        // The line index must match the index used in updateRows so that each row gets its own
        // info text.
        m_firstRow.setLine(0);
        addView(m_firstRow);

        m_rowDivider = new N4DividerView(context);
        addView(m_rowDivider);

        m_secondRow = new N4HorizontalSelectionBandView(context);
        m_secondRow.setSelectionBandHandler(this);
        m_secondRow.setLine(1);
        addView(m_secondRow);
    }

    // -------------------------
    // Preselection / Cursor
    // -------------------------

    @Override
    public void onPreselectionChanged() {
        final boolean preselected = isPreselected();

        if (preselected) {

            // The indicator is created on first preselection only. requestUpdateConfig follows
            // because onUpdateConfig configures it only while it is non-null.
            if (m_preselectionIndicatorView == null) {
                m_preselectionIndicatorView = new N4InputMethodPreselectionIndicator(getContext());
                m_preselectionIndicatorView.setLayerIdentifier(18);
                addView(m_preselectionIndicatorView);

                requestUpdateConfig();
            }

        } else {
            // When preselection is cleared, the indicator is detached and the field is reset, so
            // the next preselection builds a new one.
            if (m_preselectionIndicatorView != null) {
                removeView(m_preselectionIndicatorView);

                m_preselectionIndicatorView = null;
            }
        }

        // Both rows mirror the container's preselected flag. This override ends here without
        // calling super.onPreselectionChanged.
        m_firstRow.setPreselection(preselected);
        m_secondRow.setPreselection(preselected);
    }

    // ------------------------
    // Layout / Processing
    // ------------------------

    @Override
    protected void updateContent() {

        // Update row views
        updateRows();
    }

    @Override
    public void onInitActions() {
        initActionArea(m_headerView, m_headerView);
    }

    @Override
    public void onInitInput() {
        // Init data source / navigation
        initInput();

        // Update header
        updateHeader();
    }

    /**
     * Updates header presentation
     */
    public void updateHeader() {
        String text = getInputHeader();
        // A missing header is shown as an empty string.
        if (text == null) {
            text = "";
        }

        getHeader().getPrimaryView().setText(text);


        String subText = getInputSubHeader();
        // The secondary header line appears only for a non-null sub-header, and the default hook
        // returns null.
        if (subText != null) {
            getHeader().showSecondary(true).setText(subText);
        } else {
            getHeader().showSecondary(false);
        }
    }

    /**
     * Returns the header view
     *
     * @return Header view
     */

    public N4InputMethodHeaderView getHeader() {
        return m_headerView;
    }


    protected void updateRows() {

        // Update first row
        updateRow(0, m_firstRow);

        // Update second row
        updateRow(1, m_secondRow);
    }

    /**
     * Only indices 0 and 1 map to rows; other values do nothing.
     */
    protected void updateRow(int rowIndex) {
        if (rowIndex == 0) {
            updateRow(0, m_firstRow);
        } else if (rowIndex == 1) {
            updateRow(1, m_secondRow);
        }
    }

    /**
     * Header
     *
     * @return String
     */

    protected String getInputHeader() {
        return super.getInputHeader(0);
    }


    /**
     * SubHeader
     *
     * @return String
     */

    protected String getInputSubHeader() {
        // This is an override point; returning non-null text shows the secondary header line.
        return null;
    }

    // ---------------------
    // Layout / Processing
    // ---------------------

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The cast requires an N4TwoRowConfig; each child gets its own entry before super
        // configures the container.
        N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowConfig options = (N4InputMethodsType.N4InputMethodContainerConfig.N4TwoRowConfig) config;

        //
        // Header (action band)
        //

        m_headerView.updateConfig(options.get_Header());

        //
        // Rows
        //

        // First Row

        m_firstRow.updateConfig(options.get_FirstRow());

        m_rowDivider.updateConfig(options.get_RowDivider());

        // Second Row

        m_secondRow.updateConfig(options.get_SecondRow());

        // The indicator is configured only while preselected, because it is null otherwise.
        if (m_preselectionIndicatorView != null)
            m_preselectionIndicatorView.updateConfig(options.get_preselectionIndicator_PreselectionIndicator());

        super.onUpdateConfig(options);
    }


    @Override
    protected int getInputLineCount() {
        // Two lines, matching rows 0 and 1.
        return 2;
    }
}
