/*
 * Lists the CSV delimiter choices, each with a localized label and the separator it stands for.
 */
package com.n4.framework.ui.resourcemodule.csvimportexport;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.util.I18N;

public enum N4CSVDelimiter implements N4EnumObject
{
  Excel,
  LibreOffice,
  GoogleSheet,
  Other;

  // indexed by ordinal()
  private static final String s_delimiters[] = { ";", ",", ",", "\t" };

  @Override
  public String getLocalizedString()
  {
    // The key ends with the lowercased constant name, for example option.googlesheet.
    return I18N.translate(new StringBuilder(100)
      .append("n4.ui.sharedappcomponents.resources.imports.flow.filesStepController.delimiter.field.option.")
      .append(name().toLowerCase()).toString());
  }

  public String toDelimiterString()
  {
    // Excel maps to ";", LibreOffice and GoogleSheet to ",", and Other to a tab; a new constant
    // needs an array entry at its ordinal, or this throws.
    return s_delimiters[ordinal()];
  }
}
