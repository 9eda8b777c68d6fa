/*
 * Renders up to three money values from the shared display data as a horizontal table with one
 * labelled column per value, inside a section with no header. It builds on the info-screen base
 * with its own identifier and returns the section wrapped in detail content.
 */
package n4.applications.enforePOS.customerdisplay.controller;

import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.view.fieldset.N4HorizontalTableOutputFieldSetView;
import com.n4.framework.view.fieldset.N4TableOutputFieldSetFieldGroupContainerView;
import com.n4.framework.view.fieldset.N4TableOutputFieldSetFieldGroupView;
import com.n4.framework.view.fieldset.N4TableOutputFieldView;
import com.n4.framework.view.section.N4OutputSectionView;
import com.n4.framework.view.test.N4TestHelper;

import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayValueCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

public class N4CustomerDisplayTableInfoScreen extends N4CustomerDisplayInfoScreen {

   private static final long serialVersionUID = -573783756689271621L;

   public N4CustomerDisplayTableInfoScreen(N4CustomerDisplayData data) {
      super(data, true);
      identifier = "n4_customer_screen_table_info";
   }

   @Override
   public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab) {
      initFromGetContent();

      N4OutputSectionView sectionView = new N4OutputSectionView(impl_getContext());
      sectionView.showSectionHeaderView(false);

      // The list is read without a null check, so display values must be set before this screen
      // renders. An empty list gives zero columns and an empty group.
      DataList<CustomerDisplayValueCDO> values = m_data.data.getDisplayValues();
      int numValues = values.length;
      // max 3 values
      if (numValues > 3) {
         // With five values, only indexes 0 to 2 are shown and the table gets three columns.
         numValues = 3;
      }

      N4HorizontalTableOutputFieldSetView tableView = new N4HorizontalTableOutputFieldSetView(impl_getContext());
      // The column count equals the number of fields added in the loop, so each value fills one
      // column.
      tableView.setColumns(numValues);

      N4TableOutputFieldSetFieldGroupContainerView groupContainerView = tableView.getContentView().getContainerView();

      N4TableOutputFieldSetFieldGroupView groupView = new N4TableOutputFieldSetFieldGroupView(impl_getContext());

      // All fields go into a single group view, which is added to the container only after the
      // loop.
      for (int i = 0; i < numValues; i++) {
         CustomerDisplayValueCDO value = values.get(i);

         N4TableOutputFieldView fieldView = new N4TableOutputFieldView<>(impl_getContext());
         groupView.getGroupBody().addView(fieldView);

         fieldView.getLabelView().setStateIconOnly(false);

         String title = value.getTitle();
         String valueStr = FormatHelper.formatMoney(value.getValue());

         // Each field's value view receives the title and the amount formatted by
         // FormatHelper.formatMoney as a two-row text.
         N4TestHelper.fill2RowTemplateTextView(fieldView.getValueView(), title, valueStr);
      }
      groupContainerView.addItem(groupView);
      sectionView.addItem(tableView);

      DetailContent content = new DetailContent();
      content.addSection(sectionView);

      return content;
   }

}
