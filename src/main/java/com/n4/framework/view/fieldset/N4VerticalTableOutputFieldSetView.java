package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.TableOutputFieldSetRowLabelSize;
import com.n4.framework.ui_api.ui.fieldsets.VerticalTableOutputFieldSet;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TableOutputFieldSetType;

/**
 * Implementation of an {@link VerticalTableOutputFieldSet}.
 */
public class N4VerticalTableOutputFieldSetView extends N4TableOutputFieldSetView {

  /**
   * MEDIUM until setAPI copies the row label size from the API.
   */
  private TableOutputFieldSetRowLabelSize m_stateLabelSize = TableOutputFieldSetRowLabelSize.MEDIUM;

  public N4VerticalTableOutputFieldSetView(Context context) {
    super(context);
  }

  @Override
  public void setAPI(FieldSet api) {
    if (!(api instanceof VerticalTableOutputFieldSet)) {
      throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " +
          api.getClass().getSimpleName());
    }

    VerticalTableOutputFieldSet fieldSet = (VerticalTableOutputFieldSet)api;
    // The label size is set before super.setAPI adds the field groups.
    setStateLabelSize(fieldSet.rowLabelSize);

    super.setAPI(api);
  }

  /**
   * Sets the label size of the rows.
   *
   * @param labelSize The label size
   */
  public void setStateLabelSize(TableOutputFieldSetRowLabelSize labelSize) {
    if (m_stateLabelSize != labelSize) {
      m_stateLabelSize = labelSize;

      requestUpdateStates();
    }
  }

  /**
   * Gets the row label size.
   *
   * @return The label size
   */
  public TableOutputFieldSetRowLabelSize getStateLabelSize() {
    return m_stateLabelSize;
  }

  /**
   * Converts an {@link TableOutputFieldSetRowLabelSize} to a state key that can be used to determine which
   * box config the UI generator should pick.
   *
   * @param labelSize The label size to convert
   * @param fieldSetConfig The fieldset config that holds the supported states
   *
   * @return The state key
   */
  public static long labelSize2StateKey(TableOutputFieldSetRowLabelSize labelSize, N4TableOutputFieldSetType fieldSetConfig) {
    // These keys must match those in stateKey2LabelSize. A null labelSize throws
    // NullPointerException in the switch. Any other value gives -1, which matches no supported
    // state when a config is present.
    long labelSizeState;

    switch (labelSize) {
      case LARGE:
        labelSizeState = 13194139533312L;
        break;
      case MEDIUM:
        labelSizeState = 8796093022208L;
        break;
      case SMALL:
        labelSizeState = 4398046511104L;
        break;
      default:
        labelSizeState = -1;
        break;
    }

    // Without a config the key is returned unchecked, and it can be -1.
    if (fieldSetConfig == null) {
      return labelSizeState;
    }

    // Check if the configuration supports the determined state. If it doesn't support the size, then it will
    // default to the first supported state.
    long[] supportedStates = fieldSetConfig.getSupportedStatesForStateGroupLabelSize();
    for (long value : supportedStates) {
      if (value == labelSizeState) {
        return labelSizeState;
      }
    }
    // Falls back to the first supported state. An empty array throws
    // ArrayIndexOutOfBoundsException.
    return supportedStates[0];
  }

  /**
   * Converts a state key into an {@link TableOutputFieldSetRowLabelSize}.
   *
   * @param key The state key to convert
   *
   * @return The label size
   */
  public static TableOutputFieldSetRowLabelSize stateKey2LabelSize(long key) {
    if (13194139533312L == key) {
      return TableOutputFieldSetRowLabelSize.LARGE;
    } else if (8796093022208L == key) {
      return TableOutputFieldSetRowLabelSize.MEDIUM;
    } else if (4398046511104L == key) {
      return TableOutputFieldSetRowLabelSize.SMALL;
    }
    // Null for every key other than the three label size keys.
    return null;
  }

  @Override
  protected void onUpdateStates(N4BoxType config, N4States states) {
    // This fixed state is added on every update, before the label size state.
    states.addState(2199023255552L);

    N4TableOutputFieldSetType fieldSetConfig = (N4TableOutputFieldSetType)config;
    states.addState(labelSize2StateKey(m_stateLabelSize, fieldSetConfig));

    super.onUpdateStates(config, states);
  }
}
