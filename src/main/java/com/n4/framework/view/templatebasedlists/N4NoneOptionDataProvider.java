/*
 * Contract through which a none-option entry gets its display mode and, per item, its label, icon
 * and template configuration.
 */
package com.n4.framework.view.templatebasedlists;

import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public interface N4NoneOptionDataProvider<T> {
  NoneOptionDisplayMode getNoneOptionDisplayMode();

  String getLabelForNoneOption(T item);
  String getIconForNoneOption(T item);

  TemplateConfig<T> getTemplateConfigForNoneOption(T item);
}
