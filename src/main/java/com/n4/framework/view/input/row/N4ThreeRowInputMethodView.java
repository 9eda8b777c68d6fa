package com.n4.framework.view.input.row;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.input.N4InputMethodHeaderView;
import com.n4.framework.view.widget.N4DividerView;

public class N4ThreeRowInputMethodView extends N4BaseRowInputMethodView {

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
    private N4DividerView m_firstRowDivider;

    /**
     * Holds the second row
     */
    private N4HorizontalSelectionBandView m_secondRow;

    /**
     * Divider view between second and third row
     */
    private N4DividerView m_secondRowDivider;

    /**
     * Holds the third row
     */
    private N4HorizontalSelectionBandView m_thirdRow;


    /**
     * Preselection indicator
     */
    private N4InputMethodPreselectionIndicator m_preselectionIndicatorView;

    public N4ThreeRowInputMethodView(Context context) {
        super(context);

        m_headerView = new N4InputMethodHeaderView(getContext());
        // The header is inserted at index 0, so it comes before the rows in child order.
        addView(m_headerView, 0);

        //
        // Rows
        //

        m_firstRow = new N4HorizontalSelectionBandView(context);
        // The rows report to this view through N4SelectionBandHandler, which this class implements
        // through its base.
        m_firstRow.setSelectionBandHandler(this);
        // Line numbers start at 0 and match the row indices passed to updateRow and the info
        // hooks.
        m_firstRow.setLine(0);
        addView(m_firstRow);

        m_firstRowDivider = new N4DividerView(context);
        addView(m_firstRowDivider);

        m_secondRow = new N4HorizontalSelectionBandView(context);
        m_secondRow.setSelectionBandHandler(this);
        m_secondRow.setLine(1);
        addView(m_secondRow);

        m_secondRowDivider = new N4DividerView(context);
        addView(m_secondRowDivider);

        m_thirdRow = new N4HorizontalSelectionBandView(context);
        m_thirdRow.setSelectionBandHandler(this);
        m_thirdRow.setLine(2);
        addView(m_thirdRow);
    }


    // -------------------------
    // Preselection / Cursor
    // -------------------------

    @Override
    public void onPreselectionChanged() {
        final boolean preselected = isPreselected();

        if (preselected) {

            // The indicator is created once per preselection. A config update is requested because
            // onUpdateConfig configures the indicator only while it exists.
            if (m_preselectionIndicatorView == null) {
                m_preselectionIndicatorView = new N4InputMethodPreselectionIndicator(getContext());
                m_preselectionIndicatorView.setLayerIdentifier(20);
                addView(m_preselectionIndicatorView);

                requestUpdateConfig();
            }

        } else {
            if (m_preselectionIndicatorView != null) {
                removeView(m_preselectionIndicatorView);

                m_preselectionIndicatorView = null;
            }
        }

        // All three rows share the container's preselected flag.
        m_firstRow.setPreselection(preselected);
        m_secondRow.setPreselection(preselected);
        m_thirdRow.setPreselection(preselected);


        super.onPreselectionChanged();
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
        // A null header becomes an empty string, so the primary header view is always given text.
        if (text == null) {
            text = "";
        }

        getHeader().getPrimaryView().setText(text);


        String subText = getInputSubHeader();
        // The secondary header view is shown only for a non-null sub-header. By default the hook
        // returns null, so it stays hidden.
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

        // Update third row
        updateRow(2, m_thirdRow);
    }

    /**
     * Any index outside 0 to 2 is ignored.
     */
    protected void updateRow(int rowIndex) {
        if (rowIndex == 0) {
            updateRow(0, m_firstRow);
        } else if (rowIndex == 1) {
            updateRow(1, m_secondRow);
        } else if (rowIndex == 2) {
            updateRow(2, m_thirdRow);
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
        // Subclasses override this to show a sub-header.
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
        // The cast assumes an N4ThreeRowConfig; each child is configured from its own entry before
        // super runs.
        N4InputMethodsType.N4InputMethodContainerConfig.N4ThreeRowConfig options = (N4InputMethodsType.N4InputMethodContainerConfig.N4ThreeRowConfig) config;

        //
        // Header (action band)
        //

        m_headerView.updateConfig(options.get_Header());

        //
        // Rows
        //

        // First Row

        m_firstRow.updateConfig(options.get_FirstRow());

        m_firstRowDivider.updateConfig(options.get_FirstRowDivider());

        // Second Row

        m_secondRow.updateConfig(options.get_SecondRow());

        m_secondRowDivider.updateConfig(options.get_SecondRowDivider());

        // Third Row

        m_thirdRow.updateConfig(options.get_ThirdRow());

        // The indicator exists only while preselected, so it is skipped otherwise.
        if (m_preselectionIndicatorView != null)
            m_preselectionIndicatorView.updateConfig(options.get_preselectionIndicator_PreselectionIndicator());

        super.onUpdateConfig(options);
    }


    @Override
    protected int getInputLineCount() {
        // This matches the three rows and the line indices 0 to 2.
        return 3;
    }
}
