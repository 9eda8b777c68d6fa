package com.n4.framework.ui_api.ui.grids.header;

/**
 * Each method receives the header it serves, so one delegate can back several headers. The has*
 * results decide whether the matching handle* action is enabled.
 */
public interface GridHeaderDelegate {
    /** this method is called when the grid requests a title for the header. the returned string
     *  will be rendered as the header's main label */
    public String getCurrentTitle(GridHeader header);
    /** this method is called to determine if the grid has a previous item to display. if
     *  the result is not true, the "previous" button/menu will be disabled */
    public boolean hasPrevious(GridHeader header);
    /** this method is called when when the user has requested to go to the previous group/list of
     *  items. */
    public void handlePrevious(GridHeader header);
    /** this method is called to determine if the grid has a next item to display. if
     *  the result is not true, the "next" button/menu will be disabled */
    public boolean hasNext(GridHeader header);
    /** this method is called when when the user has requested to go to the next group/list of
     *  items. */
    public void handleNext(GridHeader header);
}
