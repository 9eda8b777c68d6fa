/*
 * Builds a test screen that edits one list of selected countries in two ways: an inline
 * multi-selection input field, and an anchor field that opens a separate list screen. A static
 * table pairs each Country with a continent key. Each consumer copies the table into localized
 * options, sorts them by a fixed continent order and then by localized name, and groups them under
 * the translated continent. Both editors change the outer controller's m_countries list in place,
 * either through the binding key "countries" or through getCountries(). In both editors, a
 * continent's group action selects the whole continent, or clears it when every member is already
 * selected.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.Country;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkInfo;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The outer controller owns the selection list; the nested types exist only to build and edit that
 * list from getContent.
 */
public class N4TestCountrySelectionExplorationController extends ContentViewController {

  private static final long serialVersionUID = 1982762942707157622L;
  
  /**
   * Pairs a country with a continent key. The key should be one of the strings in
   * s_continentOrder: any other string sorts ahead of Europe (indexOf gives -1) and is translated
   * with the "other" key.
   */
  private static class CountryOption {
    final Country country;
    final String continent;
    
    private CountryOption(Country country, String continent) {
      this.country = country;
      this.continent = continent;
    }
    
    /**
     * Copy constructor used by LocalizedCountryOption to lift a table entry into a localized
     * option. Both fields are shared references, not deep copies.
     */
    private CountryOption(CountryOption other) {
      this.country = other.country;
      this.continent = other.continent;
    }
  }
  
  /**
   * Adds translated display strings to a table entry. They are computed once, in the constructor,
   * so an option shows the translations in effect when its list was built.
   */
  private static class LocalizedCountryOption extends CountryOption {
    final String localizedCountry;
    final String localizedContinent;
    
    LocalizedCountryOption(CountryOption baseOption) {
      super(baseOption);
      // The localized country name is the display text, the sort key within a continent, and the
      // text that the search prefix is matched against.
      localizedCountry = country.getLocalizedString();
      localizedContinent = getLocalizedContinent();
    }
    
    /**
     * Maps the five named continent keys to their translation keys. "Other", and any unlisted key,
     * falls through to the "other" translation. The table's "Other" entry, for example, takes the
     * final branch.
     */
    private String getLocalizedContinent() {
      if ("Europe".equals(continent)) {
        return I18N.translate("n4.ui.generic.input.country.controller.continent.europe");
      } else if ("Asia".equals(continent)) {
        return I18N.translate("n4.ui.generic.input.country.controller.continent.asia");
      } else if ("Africa".equals(continent)) {
        return I18N.translate("n4.ui.generic.input.country.controller.continent.africa");
      } else if ("Oceania".equals(continent)) {
        return I18N.translate("n4.ui.generic.input.country.controller.continent.oceania");
      } else if ("Americas".equals(continent)) {
        return I18N.translate("n4.ui.generic.input.country.controller.continent.americas");
      } else {
        return I18N.translate("n4.ui.generic.input.country.controller.continent.other");
      }
    }
  }
  
  /**
   * Shared static source table. It is filled once in the static block and only read afterwards.
   * Every consumer maps it into new LocalizedCountryOption lists and sorts those copies, so the
   * insertion order below has no effect on what is displayed.
   */
  private static final List<CountryOption> s_countryOptions;
  
  static {
    // Filled once at class initialization. Each entry's continent string decides both its group
    // and its position in the sort.
    s_countryOptions = new ArrayList<>();
    
    s_countryOptions.add(new CountryOption(Country.AF, "Asia"));
    s_countryOptions.add(new CountryOption(Country.AX, "Europe"));
    s_countryOptions.add(new CountryOption(Country.AL, "Europe"));
    s_countryOptions.add(new CountryOption(Country.DZ, "Africa"));
    s_countryOptions.add(new CountryOption(Country.AS, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.AD, "Europe"));
    s_countryOptions.add(new CountryOption(Country.AO, "Africa"));
    s_countryOptions.add(new CountryOption(Country.AI, "Americas"));
    s_countryOptions.add(new CountryOption(Country.AQ, "Other"));
    s_countryOptions.add(new CountryOption(Country.AG, "Americas"));
    s_countryOptions.add(new CountryOption(Country.AR, "Americas"));
    s_countryOptions.add(new CountryOption(Country.AM, "Asia"));
    s_countryOptions.add(new CountryOption(Country.AW, "Americas"));
    s_countryOptions.add(new CountryOption(Country.AU, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.AT, "Europe"));
    s_countryOptions.add(new CountryOption(Country.AZ, "Asia"));
    s_countryOptions.add(new CountryOption(Country.BS, "Americas"));
    s_countryOptions.add(new CountryOption(Country.BH, "Asia"));
    s_countryOptions.add(new CountryOption(Country.BD, "Asia"));
    s_countryOptions.add(new CountryOption(Country.BB, "Americas"));
    s_countryOptions.add(new CountryOption(Country.BY, "Europe"));
    s_countryOptions.add(new CountryOption(Country.BE, "Europe"));
    s_countryOptions.add(new CountryOption(Country.BZ, "Americas"));
    s_countryOptions.add(new CountryOption(Country.BJ, "Africa"));
    s_countryOptions.add(new CountryOption(Country.BM, "Americas"));
    s_countryOptions.add(new CountryOption(Country.BT, "Asia"));
    s_countryOptions.add(new CountryOption(Country.BO, "Americas"));
    s_countryOptions.add(new CountryOption(Country.BQ, "Americas"));
    s_countryOptions.add(new CountryOption(Country.BA, "Europe"));
    s_countryOptions.add(new CountryOption(Country.BW, "Africa"));
    s_countryOptions.add(new CountryOption(Country.BV, "Americas"));
    s_countryOptions.add(new CountryOption(Country.BR, "Americas"));
    s_countryOptions.add(new CountryOption(Country.IO, "Africa"));
    s_countryOptions.add(new CountryOption(Country.BN, "Asia"));
    s_countryOptions.add(new CountryOption(Country.BG, "Europe"));
    s_countryOptions.add(new CountryOption(Country.BF, "Africa"));
    s_countryOptions.add(new CountryOption(Country.BI, "Africa"));
    s_countryOptions.add(new CountryOption(Country.KH, "Asia"));
    s_countryOptions.add(new CountryOption(Country.CM, "Africa"));
    s_countryOptions.add(new CountryOption(Country.CA, "Americas"));
    s_countryOptions.add(new CountryOption(Country.CV, "Africa"));
    s_countryOptions.add(new CountryOption(Country.KY, "Americas"));
    s_countryOptions.add(new CountryOption(Country.CF, "Africa"));
    s_countryOptions.add(new CountryOption(Country.TD, "Africa"));
    s_countryOptions.add(new CountryOption(Country.CL, "Americas"));
    s_countryOptions.add(new CountryOption(Country.CN, "Asia"));
    s_countryOptions.add(new CountryOption(Country.CX, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.CC, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.CO, "Americas"));
    s_countryOptions.add(new CountryOption(Country.KM, "Africa"));
    s_countryOptions.add(new CountryOption(Country.CG, "Africa"));
    s_countryOptions.add(new CountryOption(Country.CD, "Africa"));
    s_countryOptions.add(new CountryOption(Country.CK, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.CR, "Americas"));
    s_countryOptions.add(new CountryOption(Country.CI, "Africa"));
    s_countryOptions.add(new CountryOption(Country.HR, "Europe"));
    s_countryOptions.add(new CountryOption(Country.CU, "Americas"));
    s_countryOptions.add(new CountryOption(Country.CW, "Americas"));
    s_countryOptions.add(new CountryOption(Country.CY, "Asia"));
    s_countryOptions.add(new CountryOption(Country.CZ, "Europe"));
    s_countryOptions.add(new CountryOption(Country.DK, "Europe"));
    s_countryOptions.add(new CountryOption(Country.DJ, "Africa"));
    s_countryOptions.add(new CountryOption(Country.DM, "Americas"));
    s_countryOptions.add(new CountryOption(Country.DO, "Americas"));
    s_countryOptions.add(new CountryOption(Country.EC, "Americas"));
    s_countryOptions.add(new CountryOption(Country.EG, "Africa"));
    s_countryOptions.add(new CountryOption(Country.SV, "Americas"));
    s_countryOptions.add(new CountryOption(Country.GQ, "Africa"));
    s_countryOptions.add(new CountryOption(Country.ER, "Africa"));
    s_countryOptions.add(new CountryOption(Country.EE, "Europe"));
    s_countryOptions.add(new CountryOption(Country.ET, "Africa"));
    s_countryOptions.add(new CountryOption(Country.FK, "Americas"));
    s_countryOptions.add(new CountryOption(Country.FO, "Europe"));
    s_countryOptions.add(new CountryOption(Country.FJ, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.FI, "Europe"));
    s_countryOptions.add(new CountryOption(Country.FR, "Europe"));
    s_countryOptions.add(new CountryOption(Country.GF, "Americas"));
    s_countryOptions.add(new CountryOption(Country.PF, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.TF, "Africa"));
    s_countryOptions.add(new CountryOption(Country.GA, "Africa"));
    s_countryOptions.add(new CountryOption(Country.GM, "Africa"));
    s_countryOptions.add(new CountryOption(Country.GE, "Asia"));
    s_countryOptions.add(new CountryOption(Country.DE, "Europe"));
    s_countryOptions.add(new CountryOption(Country.GH, "Africa"));
    s_countryOptions.add(new CountryOption(Country.GI, "Europe"));
    s_countryOptions.add(new CountryOption(Country.GR, "Europe"));
    s_countryOptions.add(new CountryOption(Country.GL, "Americas"));
    s_countryOptions.add(new CountryOption(Country.GD, "Americas"));
    s_countryOptions.add(new CountryOption(Country.GP, "Americas"));
    s_countryOptions.add(new CountryOption(Country.GU, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.GT, "Americas"));
    s_countryOptions.add(new CountryOption(Country.GG, "Europe"));
    s_countryOptions.add(new CountryOption(Country.GN, "Africa"));
    s_countryOptions.add(new CountryOption(Country.GW, "Africa"));
    s_countryOptions.add(new CountryOption(Country.GY, "Americas"));
    s_countryOptions.add(new CountryOption(Country.HT, "Americas"));
    s_countryOptions.add(new CountryOption(Country.HM, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.VA, "Europe"));
    s_countryOptions.add(new CountryOption(Country.HN, "Americas"));
    s_countryOptions.add(new CountryOption(Country.HK, "Asia"));
    s_countryOptions.add(new CountryOption(Country.HU, "Europe"));
    s_countryOptions.add(new CountryOption(Country.IS, "Europe"));
    s_countryOptions.add(new CountryOption(Country.IN, "Asia"));
    s_countryOptions.add(new CountryOption(Country.ID, "Asia"));
    s_countryOptions.add(new CountryOption(Country.IR, "Asia"));
    s_countryOptions.add(new CountryOption(Country.IQ, "Asia"));
    s_countryOptions.add(new CountryOption(Country.IE, "Europe"));
    s_countryOptions.add(new CountryOption(Country.IM, "Europe"));
    s_countryOptions.add(new CountryOption(Country.IL, "Asia"));
    s_countryOptions.add(new CountryOption(Country.IT, "Europe"));
    s_countryOptions.add(new CountryOption(Country.JM, "Americas"));
    s_countryOptions.add(new CountryOption(Country.JP, "Asia"));
    s_countryOptions.add(new CountryOption(Country.JE, "Europe"));
    s_countryOptions.add(new CountryOption(Country.JO, "Asia"));
    s_countryOptions.add(new CountryOption(Country.KZ, "Asia"));
    s_countryOptions.add(new CountryOption(Country.KE, "Africa"));
    s_countryOptions.add(new CountryOption(Country.KI, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.KP, "Asia"));
    s_countryOptions.add(new CountryOption(Country.KR, "Asia"));
    s_countryOptions.add(new CountryOption(Country.KW, "Asia"));
    s_countryOptions.add(new CountryOption(Country.KG, "Asia"));
    s_countryOptions.add(new CountryOption(Country.LA, "Asia"));
    s_countryOptions.add(new CountryOption(Country.LV, "Europe"));
    s_countryOptions.add(new CountryOption(Country.LB, "Asia"));
    s_countryOptions.add(new CountryOption(Country.LS, "Africa"));
    s_countryOptions.add(new CountryOption(Country.LR, "Africa"));
    s_countryOptions.add(new CountryOption(Country.LY, "Africa"));
    s_countryOptions.add(new CountryOption(Country.LI, "Europe"));
    s_countryOptions.add(new CountryOption(Country.LT, "Europe"));
    s_countryOptions.add(new CountryOption(Country.LU, "Europe"));
    s_countryOptions.add(new CountryOption(Country.MO, "Asia"));
    s_countryOptions.add(new CountryOption(Country.MK, "Europe"));
    s_countryOptions.add(new CountryOption(Country.MG, "Africa"));
    s_countryOptions.add(new CountryOption(Country.MW, "Africa"));
    s_countryOptions.add(new CountryOption(Country.MY, "Asia"));
    s_countryOptions.add(new CountryOption(Country.MV, "Asia"));
    s_countryOptions.add(new CountryOption(Country.ML, "Africa"));
    s_countryOptions.add(new CountryOption(Country.MT, "Europe"));
    s_countryOptions.add(new CountryOption(Country.MH, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.MQ, "Americas"));
    s_countryOptions.add(new CountryOption(Country.MR, "Africa"));
    s_countryOptions.add(new CountryOption(Country.MU, "Africa"));
    s_countryOptions.add(new CountryOption(Country.YT, "Africa"));
    s_countryOptions.add(new CountryOption(Country.MX, "Americas"));
    s_countryOptions.add(new CountryOption(Country.FM, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.MD, "Europe"));
    s_countryOptions.add(new CountryOption(Country.MC, "Europe"));
    s_countryOptions.add(new CountryOption(Country.MN, "Asia"));
    s_countryOptions.add(new CountryOption(Country.ME, "Europe"));
    s_countryOptions.add(new CountryOption(Country.MS, "Americas"));
    s_countryOptions.add(new CountryOption(Country.MA, "Africa"));
    s_countryOptions.add(new CountryOption(Country.MZ, "Africa"));
    s_countryOptions.add(new CountryOption(Country.MM, "Asia"));
    s_countryOptions.add(new CountryOption(Country.NA, "Africa"));
    s_countryOptions.add(new CountryOption(Country.NR, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.NP, "Asia"));
    s_countryOptions.add(new CountryOption(Country.NL, "Europe"));
    s_countryOptions.add(new CountryOption(Country.NC, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.NZ, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.NI, "Americas"));
    s_countryOptions.add(new CountryOption(Country.NE, "Africa"));
    s_countryOptions.add(new CountryOption(Country.NG, "Africa"));
    s_countryOptions.add(new CountryOption(Country.NU, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.NF, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.MP, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.NO, "Europe"));
    s_countryOptions.add(new CountryOption(Country.OM, "Asia"));
    s_countryOptions.add(new CountryOption(Country.PK, "Asia"));
    s_countryOptions.add(new CountryOption(Country.PW, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.PS, "Asia"));
    s_countryOptions.add(new CountryOption(Country.PA, "Americas"));
    s_countryOptions.add(new CountryOption(Country.PG, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.PY, "Americas"));
    s_countryOptions.add(new CountryOption(Country.PE, "Americas"));
    s_countryOptions.add(new CountryOption(Country.PH, "Asia"));
    s_countryOptions.add(new CountryOption(Country.PN, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.PL, "Europe"));
    s_countryOptions.add(new CountryOption(Country.PT, "Europe"));
    s_countryOptions.add(new CountryOption(Country.PR, "Americas"));
    s_countryOptions.add(new CountryOption(Country.QA, "Asia"));
    s_countryOptions.add(new CountryOption(Country.RE, "Africa"));
    s_countryOptions.add(new CountryOption(Country.RO, "Europe"));
    s_countryOptions.add(new CountryOption(Country.RU, "Europe"));
    s_countryOptions.add(new CountryOption(Country.RW, "Africa"));
    s_countryOptions.add(new CountryOption(Country.BL, "Americas"));
    s_countryOptions.add(new CountryOption(Country.SH, "Africa"));
    s_countryOptions.add(new CountryOption(Country.KN, "Americas"));
    s_countryOptions.add(new CountryOption(Country.LC, "Americas"));
    s_countryOptions.add(new CountryOption(Country.MF, "Americas"));
    s_countryOptions.add(new CountryOption(Country.PM, "Americas"));
    s_countryOptions.add(new CountryOption(Country.VC, "Americas"));
    s_countryOptions.add(new CountryOption(Country.WS, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.SM, "Europe"));
    s_countryOptions.add(new CountryOption(Country.ST, "Africa"));
    s_countryOptions.add(new CountryOption(Country.SA, "Asia"));
    s_countryOptions.add(new CountryOption(Country.SN, "Africa"));
    s_countryOptions.add(new CountryOption(Country.RS, "Europe"));
    s_countryOptions.add(new CountryOption(Country.SC, "Africa"));
    s_countryOptions.add(new CountryOption(Country.SL, "Africa"));
    s_countryOptions.add(new CountryOption(Country.SG, "Asia"));
    s_countryOptions.add(new CountryOption(Country.SX, "Americas"));
    s_countryOptions.add(new CountryOption(Country.SK, "Europe"));
    s_countryOptions.add(new CountryOption(Country.SI, "Europe"));
    s_countryOptions.add(new CountryOption(Country.SB, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.SO, "Africa"));
    s_countryOptions.add(new CountryOption(Country.ZA, "Africa"));
    s_countryOptions.add(new CountryOption(Country.GS, "Americas"));
    s_countryOptions.add(new CountryOption(Country.ES, "Europe"));
    s_countryOptions.add(new CountryOption(Country.LK, "Asia"));
    s_countryOptions.add(new CountryOption(Country.SD, "Africa"));
    s_countryOptions.add(new CountryOption(Country.SS, "Africa"));
    s_countryOptions.add(new CountryOption(Country.SR, "Americas"));
    s_countryOptions.add(new CountryOption(Country.SJ, "Europe"));
    s_countryOptions.add(new CountryOption(Country.SZ, "Africa"));
    s_countryOptions.add(new CountryOption(Country.SE, "Europe"));
    s_countryOptions.add(new CountryOption(Country.CH, "Europe"));
    s_countryOptions.add(new CountryOption(Country.SY, "Asia"));
    s_countryOptions.add(new CountryOption(Country.TW, "Asia"));
    s_countryOptions.add(new CountryOption(Country.TJ, "Asia"));
    s_countryOptions.add(new CountryOption(Country.TZ, "Africa"));
    s_countryOptions.add(new CountryOption(Country.TH, "Asia"));
    s_countryOptions.add(new CountryOption(Country.TL, "Asia"));
    s_countryOptions.add(new CountryOption(Country.TG, "Africa"));
    s_countryOptions.add(new CountryOption(Country.TK, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.TO, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.TT, "Americas"));
    s_countryOptions.add(new CountryOption(Country.TN, "Africa"));
    s_countryOptions.add(new CountryOption(Country.TR, "Asia"));
    s_countryOptions.add(new CountryOption(Country.TM, "Asia"));
    s_countryOptions.add(new CountryOption(Country.TC, "Americas"));
    s_countryOptions.add(new CountryOption(Country.TV, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.UG, "Africa"));
    s_countryOptions.add(new CountryOption(Country.UA, "Europe"));
    s_countryOptions.add(new CountryOption(Country.AE, "Asia"));
    s_countryOptions.add(new CountryOption(Country.GB, "Europe"));
    s_countryOptions.add(new CountryOption(Country.US, "Americas"));
    s_countryOptions.add(new CountryOption(Country.UM, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.UY, "Americas"));
    s_countryOptions.add(new CountryOption(Country.UZ, "Asia"));
    s_countryOptions.add(new CountryOption(Country.VU, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.VE, "Americas"));
    s_countryOptions.add(new CountryOption(Country.VN, "Asia"));
    s_countryOptions.add(new CountryOption(Country.VG, "Americas"));
    s_countryOptions.add(new CountryOption(Country.VI, "Americas"));
    s_countryOptions.add(new CountryOption(Country.WF, "Oceania"));
    s_countryOptions.add(new CountryOption(Country.EH, "Africa"));
    s_countryOptions.add(new CountryOption(Country.YE, "Asia"));
    s_countryOptions.add(new CountryOption(Country.ZM, "Africa"));
    s_countryOptions.add(new CountryOption(Country.ZW, "Africa"));
  }

  /**
   * Selection list pushed by CountryEditorAction. It serves as its own collection delegate and
   * checkmark delegate. Each checkmark, item activation and group action mutates the DataList it
   * was given, then asks the content to refresh checkmarks.
   */
  private static class CountrySelectionController extends ContentViewController
      implements CollectionContentDelegate<LocalizedCountryOption>,
          CollectionCheckmarkDelegate<CollectionContent<LocalizedCountryOption>, LocalizedCountryOption> {

    /**
     * @see java.io.Serializable
     */
    private static final long serialVersionUID = 6660981254852999011L;
    
    /**
     * Continent sort order: the index of a continent in this list is its primary sort key, so
     * Europe (0) comes before Americas (1), and so on.
     */
    private static final List<String> s_continentOrder = Arrays.asList("Europe", "Americas", "Asia",
        "Africa", "Oceania", "Other");
    
    /**
     * Full sorted option list. It is never filtered in place; a search builds a new list and
     * leaves this one intact, so clearing the search can restore it.
     */
    private List<LocalizedCountryOption> m_possibleCountries;
    private DataList<Country> m_countries;
    private DataList<Country> m_selectedCountries;
    private SearchComponent m_searchComponent;
    /**
     * Filter installed by getContent and invoked by the search listener; it is null until
     * getContent has run.
     */
    private Consumer<String> m_scopeChangeConsumer;

    /**
     * m_countries is kept as passed. Checkmark and group changes go to m_selectedCountries, which
     * is that same list.
     */
    CountrySelectionController(DataList<Country> countries) {
      m_countries = countries;
      m_selectedCountries = m_countries;

      // Each table entry becomes a fresh localized copy, so translations are read at the time this
      // controller is constructed.
      m_possibleCountries = s_countryOptions.stream().map(LocalizedCountryOption::new)
          .collect(Collectors.toList());
      // Orders by continent first, then by name. For example, Europe (index 0) against Asia (index
      // 2) returns -2, so Europe sorts first. Within one continent, String.compareTo on the
      // localized names decides; that comparison is case-sensitive and orders by UTF-16 code unit,
      // not by locale collation.
      m_possibleCountries.sort((loOne, loTwo) -> {
        int continentOne = s_continentOrder.indexOf(loOne.continent);
        int continentTwo = s_continentOrder.indexOf(loTwo.continent);

        if (continentOne != continentTwo) {
          return continentOne - continentTwo;
        }

        return loOne.localizedCountry.compareTo(loTwo.localizedCountry);
      });

      title = I18N.translate("n4.ui.generic.input.country.controller.title");
    }
    
    /**
     * Builds the header search box. The box does not filter on its own; it forwards user-typed
     * terms to m_scopeChangeConsumer, so getContent must have installed that consumer before the
     * user types.
     */
    private Toolbar createHeaderToolbar() {
      String ctaText = I18N.translate("n4.ui.generic.input.country.controller.header.search.cta");
      
      SearchComponent searchComponent = new SearchComponent();
      searchComponent.onSearchTermChanged.add((source, newSearchTerm, eventCause) -> {
        // Term changes caused by anything other than user interaction return early and leave the
        // current collection as it is.
        if (UIEventCause.USER_INTERACTION != eventCause) {
          // Only immediately refresh the content on user search term input
          return;
        }
        
        m_scopeChangeConsumer.accept(newSearchTerm);
      });
      searchComponent.callToAction = ctaText;
      m_searchComponent = searchComponent;
      
      // The toolbar holds a single component group containing only the search component.
      return new Toolbar(new AbstractToolbarElement[]{new ToolbarComponentGroup(searchComponent)});
    }

    /**
     * Creates the collection content over the full sorted list and installs the search filter. The
     * filter closes over this particular content instance, so searches update whichever content
     * getContent returned most recently.
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab switcherTab) {
      // Creates the CollectionContent object
      CollectionContent collectionContent = new CollectionContent<LocalizedCountryOption>();
      collectionContent.delegate = this;
      collectionContent.setCollection(m_possibleCountries);
      collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
      collectionContent.checkmarkDelegate = this;
      
      // Implement the search method
      m_scopeChangeConsumer = searchTerm -> {
        List<LocalizedCountryOption> filteredList;
        if (!StringHelper.isEmpty(searchTerm)) {
          // Both the term and the names are lowered with toLowerCaseAscii, so "GER" and "ger"
          // select the same options.
          String loweredSearchTerm = StringHelper.toLowerCaseAscii(searchTerm);
          filteredList = m_possibleCountries.stream()
            .filter(localizedCountryOption -> {
              String localizedCountryLower = StringHelper.toLowerCaseAscii(localizedCountryOption.localizedCountry);
              // This is a prefix match only: "fin" matches a name such as "Finland", but "land"
              // does not.
              return localizedCountryLower.startsWith(loweredSearchTerm);
            }).collect(Collectors.toList());
        } else {
          filteredList = m_possibleCountries;
        }
        // Replacing the collection changes what getGroupAction's handler reads through
        // content.getCollection(), so group actions act only on the countries that are currently
        // visible.
        collectionContent.setCollection(filteredList);
      };

      return collectionContent;
    }

    /**
     * Adds the search toolbar to the header and resolves at once; no data is loaded
     * asynchronously.
     */
    @Override
    public Promise<Void, ?> setup() {
      getHeaderArea().addToolbar(createHeaderToolbar());
      return Promise.when(null);
    }
    
    /**
     * Activating a row toggles its country. deleteByValue reports whether it removed something;
     * when it did not, the country was absent and is pushed instead. The checkmarks are then
     * refreshed so that getCheckmarkInfoForItem is asked again.
     */
    @Override
    public void handleItemActivation(CollectionContent<LocalizedCountryOption> collectionContent,
        LocalizedCountryOption item) {
      if (!m_selectedCountries.deleteByValue(item.country)) {
        m_selectedCountries.push(item.country);
      }
      
      collectionContent.refreshCheckmarks();
    }
    
    /**
     * Each row shows only the localized country name on a single line.
     */
    @Override
    public TemplateConfig<LocalizedCountryOption> getTemplateConfigForItem(
        CollectionContent<LocalizedCountryOption> content, LocalizedCountryOption item,
        CollectionTemplateUseCase useCase) {
      TemplateConfig<LocalizedCountryOption> config = new TemplateConfig<LocalizedCountryOption>();
      config.templateValue = new SingleLineTemplateValue(item.localizedCountry);

      return config;
    }
    
    /**
     * Every row can be activated; activation is how a row's selection is toggled.
     */
    @Override
    public boolean canActivateItem(CollectionContent<LocalizedCountryOption> content,
        LocalizedCountryOption item) {
      return true;
    }

    /**
     * Custom grouping is turned on so that rows are grouped by the value from getGroupValueForItem
     * rather than by a default grouping.
     */
    @Override
    public boolean shouldPerformCustomGrouping(CollectionContent<LocalizedCountryOption> content) {
      return true;
    }

    /**
     * Rows are grouped by translated continent. Because the list is already sorted by continent,
     * each group's members are adjacent.
     */
    @Override
    public String getGroupValueForItem(CollectionContent<LocalizedCountryOption> content,
        LocalizedCountryOption item) {
      return item.localizedContinent;
    }

    /**
     * The group value is already the translated continent, so it serves directly as the header
     * label.
     */
    @Override
    public String getGroupLabel(CollectionContent<LocalizedCountryOption> content,
        Object groupValue) {
      return (String) groupValue;
    }

    /**
     * Adds a checkmark button to each continent header. It toggles the whole continent: it selects
     * the missing members, or deselects all of them when none are missing.
     */
    @Override
    public ActionItem getGroupAction(CollectionContent<LocalizedCountryOption> content,
        Object groupValue) {
      // A null group value gets no header action.
      if (null == groupValue) {
        // None grouping
        return null;
      }
      
      ActionItem action = new ActionItem();
      action.icon = "checkmark";
      // The identifier carries the translated continent, which the handler compares against each
      // option's localizedContinent.
      action.identifier = (String) groupValue;
      action.onTriggered.add(item -> {
        String selectedContinent = item.identifier;
        
        // Collects the continent's countries from the content's current collection, which may be a
        // search result rather than the full list. For example, with "ge" typed, only the visible
        // countries of that continent whose names start with "ge" take part.
        Set<Country> continentCountries = ((List<LocalizedCountryOption>) content.getCollection())
            .stream()
            .filter(localizedCountryOption -> selectedContinent.equals(localizedCountryOption.localizedContinent))
            .map(localizedCountryOption -> localizedCountryOption.country)
            .collect(Collectors.toSet());
        
        // missing starts as every country of the continent and loses each one that is already
        // selected. What remains are the unselected members.
        Set<Country> missing = new HashSet<Country>(continentCountries);
        m_selectedCountries.forEach(country -> missing.remove(country));
        
        // Worked example: a continent shows 3 countries and 2 are selected, so missing holds 1,
        // and that one is pushed, making all 3 selected. Triggering again finds missing empty and
        // deletes all 3.
        if (missing.isEmpty()) {
          // All countries were already marked, so we opt to delete all
          m_selectedCountries.deleteByPredicate((country, index) -> continentCountries.contains(country));
        } else {
          // Some countries are missing, so push them
          m_selectedCountries.pushAll(missing);
        }
        
        // Re-queries every row's checkmark so the bulk change becomes visible.
        content.refreshCheckmarks();
      });
      
      return action;
    }

    /**
     * A row is marked exactly when its country occurs in the selection; indexOf returns -1 when it
     * is absent.
     */
    @Override
    public CollectionCheckmarkInfo getCheckmarkInfoForItem(
        CollectionContent<LocalizedCountryOption> content, LocalizedCountryOption item) {
      CollectionCheckmarkInfo info = new CollectionCheckmarkInfo();
      
      info.marked = -1 != m_selectedCountries.indexOf(item.country);
      
      return info;
    }

    /**
     * Direct checkmark changes: marking appends the country and unmarking deletes it by value. The
     * promise resolves at once, and this path does not call refreshCheckmarks.
     */
    @Override
    public Promise<Void, ?> setCheckmarkForItem(CollectionContent<LocalizedCountryOption> content,
        boolean marked, LocalizedCountryOption item) {
      if (marked) {
        m_selectedCountries.push(item.country);
      } else {
        m_selectedCountries.deleteByValue(item.country);
      }
      
      return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<LocalizedCountryOption> sourceContent,
        LocalizedCountryOption thingToAdd) {
      return null;
    }
  }
  
  /**
   * Value editor for the selection list. Its setup pushes a CountrySelectionController over the
   * same DataList onto the top navigation layer, so every selection change lands directly in that
   * list.
   */
  private class CountryEditorAction extends EditAction<DataList<Country>, DataList<Country>> {
    
    /**
     * The list being edited; it is the same instance that the controller's getCountries() returns.
     */
    private DataList<Country> m_countries;
    
    CountryEditorAction(DataList<Country> countries) {
      m_countries = countries;
      // Asks for the small layer size for the presented editor.
      preferredLayerSize = LayerSize.S;
    }
    
    @Override
    public String getOperationDescription() {
      return null;
    }

    /**
     * Returns the live list itself, which already reflects every edit made in the pushed
     * controller.
     */
    @Override
    public DataList<Country> getValue() {
      return m_countries;
    }

    /**
     * Leaves m_countries unchanged; the edits reach the list in place through the pushed
     * controller rather than through this setter.
     */
    @Override
    public void setValue(DataList<Country> data) {}

    @Override
    public String getIdentifier() {
      // The fully qualified class name serves as a stable identifier for this action.
      return CountryEditorAction.class.getName();
    }

    /**
     * Builds the selection screen around the shared list, pushes it onto the current top layer,
     * and resolves with this action.
     */
    @Override
    public Promise<ActionBase, ?> setup() {
      CountrySelectionController controller = new CountrySelectionController(m_countries);
      getNavigation().getTopLayer().push(controller);
      return Promise.when(this);
    }

    /**
     * The lifecycle steps below keep no state: each one resolves immediately, and persist and
     * restore neither save nor reload anything.
     */
    @Override
    public Promise<Void, ?> dispose() {
      return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> suspend() {
      return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result) {
      return Promise.when(this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist() {
      return Promise.when(this);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state) {
      return Promise.when(this);
    }
    
  }

  /**
   * Inline multi-selection field over the same localized, continent-grouped options. It serves as
   * its own selection delegate and display delegate, and its group actions edit the bound DataList
   * in place.
   */
  private static final class CountrSelectionInputField
      extends MultiSelectionInputField<Country, LocalizedCountryOption>
      implements
        SelectionInputFieldDelegate<SelectionInputField<Country, LocalizedCountryOption>, Country, LocalizedCountryOption>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<Country, LocalizedCountryOption>, Country> {

    /**
     * The same continent order as in CountrySelectionController; both lists must stay in step for
     * the two editors to group and order identically.
     */
    private static final List<String> s_continentOrder = Arrays.asList("Europe", "Americas", "Asia",
        "Africa", "Oceania", "Other");

    /**
     * Builds a fresh localized option list from the shared table, so translations are taken when
     * the field is created.
     */
    public CountrSelectionInputField() {
      List<LocalizedCountryOption> convertedOptions = s_countryOptions.stream()
          .map(LocalizedCountryOption::new).collect(Collectors.toList());

      // Sorts by continent index, then by localized name with String.compareTo. For example, an
      // Oceania option (index 4) sorts after an Africa option (index 3).
      Collections.sort(convertedOptions, (loOne, loTwo) -> {
        int continentOne = s_continentOrder.indexOf(loOne.continent);
        int continentTwo = s_continentOrder.indexOf(loTwo.continent);
        
        if (continentOne != continentTwo) {
          return continentOne - continentTwo;
        }

        return loOne.localizedCountry.compareTo(loTwo.localizedCountry);
      });

      label = I18N.translate("n4.ui.generic.input.country.label");
      options = convertedOptions;
      // Shows the selection as a count of items, and sets this field as the display delegate.
      displayMode = CollectionValueDisplayMode.ITEM_COUNT;
      displayModeDelegate = this;
      delegate = this;
    }
    
    /**
     * Toggles a whole continent in the bound list. Unlike the list screen, this uses the field's
     * full options, so every country of the continent counts. For example, if 5 countries are
     * listed and 5 are selected, all 5 are deleted; if only 4 are selected, the fifth is pushed.
     */
    private void handleGroupAction(String selectedGroup) {
      // Reads the bound DataList and mutates it in place; nothing is written back through the
      // binding.
      DataList<Country> selection = binding.getValue();
  
      Set<Country> continentCountries = ((List<LocalizedCountryOption>) options).stream()
          .filter(localizedCountryOption -> selectedGroup.equals(localizedCountryOption.localizedContinent))
          .map(localizedCountryOption -> localizedCountryOption.country)
          .collect(Collectors.toSet());
      
      Set<Country> missing = new HashSet<Country>(continentCountries);
      selection.forEach(country -> missing.remove(country));
      
      if (missing.isEmpty()) {
        selection.deleteByPredicate((country, index) -> continentCountries.contains(country));
      } else {
        selection.pushAll(missing);
      }
    }

    /**
     * Converts an option to its country immediately, with no lookup.
     */
    @Override
    public Promise<Country, ?> convertToValue(
        SelectionInputField<Country, LocalizedCountryOption> field,
        LocalizedCountryOption localizedCountryOption) {
      return Promise.when(localizedCountryOption.country);
    }

    @Override
    public TemplateConfig<LocalizedCountryOption> getTemplateConfigForOption(
        SelectionInputField<Country, LocalizedCountryOption> field,
        LocalizedCountryOption localizedCountryOption) {
      TemplateConfig<LocalizedCountryOption> config = new TemplateConfig<LocalizedCountryOption>();

      config.templateValue = new SingleLineTemplateValue(localizedCountryOption.localizedCountry);

      return config;
    }

    /**
     * Compares by reference (==), so an option matches only when the bound value is the same
     * Country instance that the option holds.
     */
    @Override
    public boolean doesOptionMatchValue(
        SelectionInputField<Country, LocalizedCountryOption> field,
        LocalizedCountryOption localizedCountryOption, Country country) {
      return localizedCountryOption.country == country;
    }

    /**
     * Reuses the field's own label as the title of the option list.
     */
    @Override
    public String getOptionListLabel(SelectionInputField<Country, LocalizedCountryOption> field) {
      return field.label;
    }

    @Override
    public boolean shouldPerformCustomGrouping(
        SelectionInputField<Country, LocalizedCountryOption> field) {
      return true;
    }

    /**
     * Groups options by translated continent, just as the list screen does.
     */
    @Override
    public String getGroupValueForItem(
        SelectionInputField<Country, LocalizedCountryOption> field,
        LocalizedCountryOption item) {
      return item.localizedContinent;
    }

    @Override
    public String getGroupLabel(SelectionInputField<Country, LocalizedCountryOption> field,
        Object groupValue) {
      return (String) groupValue;
    }

    /**
     * Adds a checkmark button to each continent header and hands its identifier, the translated
     * continent, to handleGroupAction. A null group value gets no action.
     */
    @Override
    public ActionItem getGroupAction(SelectionInputField<Country, LocalizedCountryOption> field,
        Object groupValue) {
      if (null == groupValue) {
        // None grouping
        return null;
      }

      ActionItem action = new ActionItem();
      action.icon = "checkmark";
      action.identifier = (String) groupValue;
      action.onTriggered.add(triggered -> {
        String selectedGroup = triggered.identifier;
        handleGroupAction(selectedGroup);
      });

      return action;
    }
  }
  
  /**
   * The single selection list shown by both editors. It is registered under the name "countries",
   * and the bindings in getContent look it up by that name.
   */
  private DataList<Country> m_countries;
  
  N4TestCountrySelectionExplorationController() {
    super();
    
    title = "Country Selection Exploration";
    
    // Starts with one preselected country, so the anchor field begins with a non-empty value.
    m_countries = new DataList<>();
    m_countries.push(Country.DE);
    
    observe(true);
    // Registers m_countries under "countries". The binding strings in getContent must match this
    // name exactly.
    checkForObserving(true, "countries", m_countries);
  }

  /**
   * Builds a detail view with two sections, one per editor style, both reading and writing the
   * same "countries" list.
   */
  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities,
      ContentSwitcherTab switcherTab) {
    DetailContent content = new DetailContent();
    
    CountrSelectionInputField inputField = new CountrSelectionInputField();
    // Binds the input field's value to the list registered as "countries".
    inputField.binding = Bindings.bindDataList(this, "countries");
    
    InputSection inputSection = new InputSection();
    inputSection.title = "MultiSelectionInputField";
    InputFieldSet inputFieldSet = new InputFieldSet(Collections.singleton(inputField));
    inputSection.addFieldSet(inputFieldSet);
    content.addSection(inputSection);
    
    // The anchor field shows a count of the selected countries and opens the list-based editor.
    TemplateAnchorField<DataList> anchorField = new TemplateAnchorField<>();
    anchorField.label = I18N.translate("n4.ui.generic.input.country.label");
    anchorField.actionType = AnchorFieldAction.INFO_POPOVER;
    // Each activation creates a new editor action over the live list and presents it as a value
    // editor through the navigation of this controller's action.
    anchorField.actionHandler = (AnchorField.N4ActionHandler<DataList>) value -> {
      CountryEditorAction action = new CountryEditorAction(getCountries());

      getAction().getNavigation().presentValueEditor(action);
    };
    // Read side: returns a copy of the list when it has any entries and null when it is empty. For
    // example, a selection of two countries yields a new two-element list, while an empty
    // selection yields null.
    anchorField.binding = Bindings.bidiBindComputed(this, (ReadContext context) -> {
      DataList<Country> countries = (DataList<Country>) context.get("countries");
      
      return countries.size() > 0 ? new DataList<Country>(countries) : null;
    }, (WriteContext context, DataList value) -> {
      // Write side: only null is accepted. A non-null value returns false and changes nothing;
      // null clears the stored list and returns true, so clearing the anchor empties the whole
      // selection.
      if (null != value) {
        return false;
      }
      
      DataList<Country> countries = (DataList<Country>) context.get("countries");
      countries.clear();
      
      return true;
    });
    anchorField.templateConfigProvider = (Function<DataList, TemplateConfig<DataList>>) values -> {
      TemplateConfig<DataList> config = new TemplateConfig<>();
      
      // The text counts m_countries directly rather than the values passed in; three selected
      // countries, for example, show "3 countries".
      config.templateValue = new SingleLineTemplateValue(m_countries.size() + " countries");
      
      return config;
    };
    
    InputSection anchorSection = new InputSection();
    anchorSection.title = "AnchorField";
    AnchorFieldSet anchorFieldSet = new AnchorFieldSet(Collections.singleton(anchorField));
    anchorSection.addFieldSet(anchorFieldSet);
    content.addSection(anchorSection);

    return content;
  }

  /**
   * No asynchronous setup is needed; the content is built entirely in getContent.
   */
  @Override
  public Promise<Void, ?> setup() {
    return Promise.when(null);
  }
  
  /**
   * Returns the live list rather than a copy; the editor action relies on this so that its edits
   * reach the displayed selection.
   */
  public DataList<Country> getCountries() {
    return m_countries;
  }
}
