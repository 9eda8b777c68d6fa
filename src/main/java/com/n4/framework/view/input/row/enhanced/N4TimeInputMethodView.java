/*
 * Shows a two-row picker for hour and minute by handing all content, stepping and actions to a
 * time helper without seconds. The helper is linked to the handler when input starts, and its step
 * sizes are refreshed before each base-class content update.
 */
package com.n4.framework.view.input.row.enhanced;

import android.content.Context;

import com.n4.framework.model.common.Time;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4InputMethodValueHandler;
import com.n4.framework.view.input.row.N4TwoRowInputMethodView;
import com.n4.framework.view.input.selection.N4InputOption;

public class N4TimeInputMethodView extends N4TwoRowInputMethodView {

  private N4TimeInputMethodHelper m_timeHelper;

  public N4TimeInputMethodView(Context context) {
    super(context);

    // False, so every option built has zero seconds.
    m_timeHelper = new N4TimeInputMethodHelper(false);
  }

  /**
   * Gives null when the handler isn't a value handler; the helper then treats all options as
   * selectable and returns the picked time unchanged.
   */
  protected N4InputMethodValueHandler<Time> getTimeInputHandler() {
    N4InputMethodHandler inputHandler = getInputHandler();
    if (inputHandler instanceof N4InputMethodValueHandler) {
      return (N4InputMethodValueHandler<Time>) inputHandler;
    } else {
      return null;
    }
  }

  @Override
  public void onInitInput() {
    // The helper gets the handler before the base class's own initialization runs.
    m_timeHelper.init(getTimeInputHandler());

    super.onInitInput();
  }

  public void updateContent() {
    // Step sizes are reloaded before the base class refreshes its rows, so the options it builds
    // use the current steps.
    m_timeHelper.updateContent();

    super.updateContent();
  }

  @Override
  protected String getInputHeader() {
    return m_timeHelper.getInputHeader();
  }

  protected String getPrimaryInfoText(int row) {
    return m_timeHelper.getPrimaryInfoText(row, (Time) m_value);
  }

    protected String getSecondaryInfoText(int row) {
        return m_timeHelper.getSecondaryInfoText(row, (Time) m_value);
    }

  protected boolean isInputOptionSelectable(int row, N4InputOption<Object> option) {
    return m_timeHelper.isInputOptionSelectable(row, option);
  }

  @Override
  protected void onInputAction(int row, N4InputOption<Object> option) {
    // The handler may change the value, and the hour row's label includes the minute, so both rows
    // are redrawn after a pick.
    m_value = m_timeHelper.onInputAction(row, option);

    updateRow(0);
    updateRow(1);
  }

  @Override
  public Object getInputDefaultValue() {
    return m_timeHelper.getInputDefaultValue();
  }

  @Override
  protected N4InputOption<Object> getInputOption(int row) {
    return m_timeHelper.getInputOption(row, (Time) m_value);
  }

  @Override
  protected N4InputOption<Object> getPrevInputOption(int row, N4InputOption<Object> option) {
    return m_timeHelper.getPrevInputOption(row, option);
  }

  @Override
  protected N4InputOption<Object> getNextInputOption(int row, N4InputOption<Object> option) {
    return m_timeHelper.getNextInputOption(row, option);
  }
}
