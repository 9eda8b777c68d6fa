/*
 * Adds one titled output section per information group to a detail content. Each group's flat
 * string array is turned into single-column text fields, read as label/value pairs.
 */
package com.n4.framework.ui.businesscomponents.controller.settings;

import com.n4.framework.factory.N4SystemInformationGroup;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.OutputSection;

/**
 * Base controller for system information application.
 */
public abstract class N4SystemInformationBaseController extends N4SystemSettingsBaseController
{
  private static final long serialVersionUID = -5273145412769159393L;

  public void addSystemInformation(DetailContent p_content, N4SystemInformationGroup[] p_infos)
  {
    // A null array adds no sections at all.
    if (p_infos == null)
    {
      return;
    }

    for (N4SystemInformationGroup infos : p_infos)
    {
      OutputSection section = new OutputSection();
      section.title = infos.getGroupName();

      OutputFieldSet fieldSet = new OutputFieldSet();
      fieldSet.numberOfColumns = 1;

      String[] info = infos.getInfo();

      // info holds alternating label and value entries
      if (info != null && info.length > 1)
      {
        int size = info.length;
        // Walks the array in steps of two, so an odd trailing entry is dropped. For example, 5
        // entries give the pairs (0,1) and (2,3), and entry 4 is ignored. A null or one-entry
        // array still adds the section, with an empty field set.
        for (int i = 0; i + 1 < size; i = i + 2)
        {
          final TextOutputField outputField = new TextOutputField();
          outputField.label = info[i];
          outputField.softWrapMode = SoftWrapMode.ON;
          outputField.binding = Bindings.bindConstant(info[i + 1]);
          // Each value wraps softly and can be copied to the clipboard.
          outputField.impl_copy_to_clipboard = true;
          fieldSet.addField(outputField);
        }
      }

      section.addFieldSet(fieldSet);
      p_content.addSection(section);
    }
  }

}
