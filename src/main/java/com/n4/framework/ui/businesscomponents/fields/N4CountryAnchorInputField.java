/*
 * Provides a form field that displays the list of countries stored at a path of a model object and
 * opens a picker to edit that list. The field reads and clears the list through a computed binding
 * and renders it as one joined line of text. Triggering the field presents a CountryEditorAction,
 * which pushes a CountrySelectionController onto the top navigation layer. The controller shows
 * every entry of the static country table, sorted and grouped by continent, and keeps a working
 * selection that item taps, checkmarks and per-continent group actions toggle. On confirm it
 * writes the difference back into the edited list and resolves the action with it, while a header
 * search field narrows the shown list by name prefix.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Country;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionCheckmarkInfo;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Anchor field whose value type is a DataList of Country. All of its behaviour is set up in the
 * constructor by assigning the inherited label, callToAction, actionType, actionHandler, binding
 * and templateConfigProvider members. The nested classes are private and are reached only through
 * the action handler.
 */
public class N4CountryAnchorInputField extends TemplateAnchorField<DataList<Country>>
{
    /**
     * Static option table shared by every field instance, filled once by the static initializer
     * below and only read afterwards. Each entry pairs a Country constant with an English
     * continent id. That id must match one of the strings in s_continentOrder and one of the
     * branches in getLocalizedContinent, because both comparisons are exact and case-sensitive.
     */
    private static final List<CountryOption> s_countryOptions = new ArrayList<CountryOption>();

    /**
     * Adds 249 entries, one per line. Their order here has no effect on what the picker shows,
     * because CountrySelectionController re-sorts its own copy by continent and localized name. A
     * new continent string would sort ahead of Europe, since indexOf returns -1 for it, and it
     * would be labelled with the "other" translation.
     */
    static
    {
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
     * Builds the field for the DataList found at path on object. actionBase supplies the
     * navigation used to present the editor.
     */
    public N4CountryAnchorInputField(ActionBase actionBase, N4Object object, String path)
    {
        super();
        this.label = I18N.translate("n4.ui.generic.input.country.label");
        this.callToAction = I18N.translate("n4.ui.generic.input.country.cta");
        // The selector is only stored here. Both the action handler and the template provider call
        // selector.get() when they run, so they see whatever list sits at the path at that moment
        // rather than the one present at construction.
        PathSelector<DataList<Country>> selector = new PathSelector<>(object, path);
        this.actionType = AnchorFieldAction.INFO_POPOVER;
        // The input argument is ignored. The read-only flag is computed when the field is
        // triggered: any accessLimitation other than NO, including null, opens the editor in
        // read-only mode.
        this.actionHandler = pInput -> {
            actionBase.getNavigation().presentValueEditor(
                new CountryEditorAction(selector.get(), AccessLimitation.NO != this.accessLimitation));
        };
        // The getter treats an absent list and an empty list the same way. A null or size-0
        // DataList yields null, so the field shows its empty state, while a list such as [DE] is
        // returned unchanged.
        this.binding = Bindings.impl_bidiBindComputed(object, pContext -> {
            DataList<Country> value = (DataList<Country>) pContext.get(path);
            if (value == null || value.size() <= 0) {
                return null;
            } else {
                return value;
            }
        }, (pContext, pValue) -> {
            // The setter accepts only null. Any non-null value returns false and leaves the model
            // untouched, so edits reach the model through the editor action rather than through
            // this binding.
            if (pValue != null) {
                return false;
            } else {
                // Clearing a null value empties the existing list in place instead of assigning a
                // new one, so the list object held at the path stays the same instance. A missing
                // list is simply skipped, and the setter still reports true.
                DataList<Country> currentValue = (DataList<Country>) pContext.get(path);
                if (currentValue != null) {
                    currentValue.clear();
                }
                
                return true;
            }
        }, (pContext, pValue, pOldValue) -> {
            // The third binding callback returns false in every case.
            return false;
        });
        // The provider ignores its pValue argument and reads the list again through the selector.
        // The countries are joined into a single-line template value by
        // N4TemplateConversionHelper.
        this.templateConfigProvider = pValue -> {
            TemplateConfig<DataList<Country>> template = new TemplateConfig<>();
            template.templateValue = new SingleLineTemplateValue(
                N4TemplateConversionHelper.joinedStringFor(selector.get().iterator()));
            return template;
        };
    }

    /**
     * Picker screen for countries. It serves as the content delegate, grouping by localized
     * continent, and as the checkmark delegate. All changes go into m_selectedCountries until
     * commit copies them into m_countries.
     */
    private static class CountrySelectionController extends ContentViewController
        implements
        CollectionContentDelegate<LocalizedCountryOption>,
        CollectionCheckmarkDelegate<CollectionContent<LocalizedCountryOption>,LocalizedCountryOption>
    {
        private static final long serialVersionUID = 6660981254852999011L;
        /**
         * Display order of continent groups. The comparator in the constructor uses each id's
         * index in this list, so Europe (0) sorts before Americas (1) and Other (5) sorts last.
         */
        private static final List<String> s_continentOrder = Arrays.asList(
            "Europe",
            "Americas",
            "Asia",
            "Africa",
            "Oceania",
            "Other");
        /**
         * Filter callback assigned in getContent and called by the search listener installed in
         * setup. It therefore has to be assigned before the first search term change arrives.
         */
        private Consumer<String> m_scopeChangeConsumer;
        /**
         * The list being edited. It is changed only in commit, and the same instance is handed to
         * resolveWithSuccess.
         */
        private DataList<Country> m_countries;
        private boolean m_readonly;
        /**
         * Working selection toggled by taps, checkmarks and group actions. commit compares it
         * against m_countries.
         */
        private DataList<Country> m_selectedCountries;
        /**
         * Every option from the static table, localized and sorted. It is the full list the search
         * falls back to when the term is empty.
         */
        private List<LocalizedCountryOption> m_possibleCountries;

        CountrySelectionController(DataList<Country> valueToEdit, boolean readOnly)
        {
            super();
            // A null value is replaced by a new empty DataList, so commit and the working
            // selection always have a list to operate on.
            this.m_countries = valueToEdit == null ? new DataList<>() : valueToEdit;
            this.m_readonly = readOnly;
            // The working selection starts out with the countries currently held in the edited
            // list.
            this.m_selectedCountries = new DataList<Country>(this.m_countries);
            
            // Options are localized per controller instance, so names and continent labels reflect
            // the translations in effect when the picker opens.
            this.m_possibleCountries = s_countryOptions.stream().map(o -> new LocalizedCountryOption(o))
                .collect(Collectors.toList());
            // The comparator sorts by continent index first and localized name second. For
            // example, a Europe entry (index 0) against an Asia entry (index 2) gives -2, so the
            // Europe entry comes first. Two entries in the same continent fall through to the name
            // comparison.
            Collections.sort(this.m_possibleCountries, (o1, o2) -> {
                int indexComp = s_continentOrder.indexOf(o1.continent) - s_continentOrder.indexOf(o2.continent);
                if (indexComp != 0) {
                    return indexComp;
                }
                
                // String.compareTo is a plain case-sensitive lexical comparison of UTF-16 code
                // units, not a locale-aware collation. Accented names can therefore sort after
                // unaccented ones.
                return o1.localizedCountry.compareTo(o2.localizedCountry);
            });

            this.title = I18N.translate("n4.ui.generic.input.country.controller.title");
            
            // In read-only mode no action menu is set. With no confirm button, commit can never
            // run and the edited list stays unchanged.
            if (!this.m_readonly)
            {
                PlainPrimaryAction pDone = new PlainPrimaryAction();
                pDone.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
                pDone.icon = "checkmark2";
                // Confirming runs commit, which writes the selection back and resolves the editor
                // action.
                pDone.onTriggered.add(e -> this.commit());
                ActionMenu actionMenu = new ActionMenu();
                actionMenu.primaryAction = pDone;
                this.setActionMenu(actionMenu);
            }
        }

        /**
         * Brings m_countries in line with m_selectedCountries without rebuilding it. Countries
         * present in both are kept in place, deselected ones are deleted, and newly selected ones
         * are appended. Finally the owning CountryEditorAction is resolved with m_countries. The
         * cast on getAction() requires that this controller was pushed by a CountryEditorAction.
         */
        private void commit()
        {
            // Despite its name, this set ends up holding the countries that are no longer
            // selected. The loop below removes from it every country that is still selected.
            Set<Country> commonCountries = this.m_countries.stream().collect(Collectors.toSet());
            Set<Country> countriesToAdd = new HashSet<>();
            this.m_selectedCountries.forEach(m ->
            {
                // A failed remove means the selected country was not in the original list, so it
                // is queued for adding. Example: original [DE, FR] and selection [FR, IT] leave
                // commonCountries = {DE} and countriesToAdd = {IT}, and the result holds FR and
                // IT.
                if (!commonCountries.remove(m))
                {
                    countriesToAdd.add(m);
                }
            });

            // The delete is skipped when nothing was deselected.
            if (!commonCountries.isEmpty()) // remove the countries that are no longer selected
            {
                this.m_countries.deleteByPredicate((c, l) -> {
                    return commonCountries.contains(c);
                });
            }

            if (!countriesToAdd.isEmpty())
            {
                // countriesToAdd is a HashSet, so the order in which several new countries are
                // appended is not defined. They do land after the kept countries.
                this.m_countries.pushAll(countriesToAdd);
            }

            ((CountryEditorAction) this.getAction()).resolveWithSuccess(this.m_countries);
        }

        /**
         * Creates the header content of the controller
         * 
         * @return toolbar with a search component
         */
        private Toolbar createHeaderToolbar()
        {
            // Builds a header toolbar holding one search component whose term changes drive the
            // list filter.
            String label = I18N.translate("n4.ui.generic.input.country.controller.header.search.cta");
            SearchComponent search = new SearchComponent();
            // Every term change is forwarded to m_scopeChangeConsumer. The change reason and the
            // source are ignored.
            search.onSearchTermChanged.add(((source, searchTerm, reason) -> this.m_scopeChangeConsumer.accept(searchTerm)));
            search.callToAction = label;
            return new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(search) });
        }

        @Override
        public ContentViewContent getContent(ContentUICapabilities pUICapabilities, ContentSwitcherTab pTab)
        {
            // Creates the collection content backed by the full sorted list. This controller
            // serves as both its delegate and its checkmark delegate.
            final CollectionContent<LocalizedCountryOption> result = new CollectionContent<>();
            result.delegate = this;
            result.setCollection(this.m_possibleCountries);
            result.displayModes = N4UIUtilities.getListCollectionDisplayModes();
            result.checkmarkDelegate = this;
            // The filter closes over this particular result instance. A later call to getContent
            // replaces the consumer, so search then updates only the newest content.
            m_scopeChangeConsumer = searchTerm -> {
                List<LocalizedCountryOption> countryList = null;
                // A null or empty term, as judged by StringHelper.isEmpty, restores the full
                // sorted list. Any other term produces a filtered copy that keeps the sorted
                // order.
                if (!StringHelper.isEmpty(searchTerm))
                {
                    // Find matching countries
                    String term = StringHelper.toLowerCaseAscii(searchTerm);
                    // Matching is a prefix test on the lower-cased localized name, with both sides
                    // lower-cased by toLowerCaseAscii. For example, the term "Ge" becomes "ge" and
                    // matches names beginning with "ge" in any case, but not names that only
                    // contain it later.
                    countryList = this.m_possibleCountries.stream()
                        .filter(o -> StringHelper.toLowerCaseAscii(o.localizedCountry).startsWith(term))
                        .collect(Collectors.toList());
                }
                else
                {
                    countryList = this.m_possibleCountries;
                }
                // Swapping the collection changes which items are shown, but it does not touch
                // m_selectedCountries. Hidden countries therefore keep their selection state.
                result.setCollection(countryList);
            };

            return result;
        }

        @Override
        public Promise<Void, ?> setup()
        {
            // The header toolbar is added during setup, which is where the search listener gets
            // attached.
            this.getHeaderArea().addToolbar(this.createHeaderToolbar());
            return Promise.when(null);
        }

        @Override
        public boolean canActivateItem(CollectionContent<LocalizedCountryOption> content, LocalizedCountryOption item)
        {
            // Tapping an item is disabled in read-only mode, matching the disabled checkmarks and
            // the absent group actions.
            return !m_readonly;
        }

        @Override
        public void handleItemActivation(CollectionContent<LocalizedCountryOption> content, LocalizedCountryOption item)
        {
            // update selection
            Country countryToFind = item.country;
            // Toggles the tapped country. If deleteByValue reports that nothing was removed, the
            // country was not selected and is pushed instead.
            if (!this.m_selectedCountries.deleteByValue(countryToFind))
            {
                this.m_selectedCountries.push(countryToFind);
            }
            // Checkmarks are refreshed so the row reflects the toggled state.
            content.refreshCheckmarks();
        }

        @Override
        public TemplateConfig<LocalizedCountryOption> getTemplateConfigForItem(
            CollectionContent<LocalizedCountryOption> pContent, LocalizedCountryOption pItem, CollectionTemplateUseCase pUseCase)
        {
            TemplateConfig<LocalizedCountryOption> config = new TemplateConfig<>();
            // Each row shows only the localized country name.
            config.templateValue = new SingleLineTemplateValue(pItem.localizedCountry);
            return config;
        }

        @Override
        public String getGroupValueForItem(CollectionContent<LocalizedCountryOption> pContent, LocalizedCountryOption pItem)
        {
            // Rows are grouped by the localized continent label. Items sharing a continent
            // therefore share a group, and the sort places them next to each other.
            return pItem.localizedContinent;
        }

        @Override
        public String getGroupLabel(CollectionContent<LocalizedCountryOption> pContent, Object pGroupValue)
        {
            // The group value is already the localized continent string, so it is used as the
            // label as-is.
            return (String) pGroupValue;
        }

        @Override
        public ActionItem getGroupAction(CollectionContent<LocalizedCountryOption> pContent, Object pGroupValue)
        {
            // No group action is offered without a group value or in read-only mode.
            if (pGroupValue == null)
            {
                return null;
            }

            if (this.m_readonly)
            {
                return null;
            }

            // Builds a checkmark action for one continent header. The group value is stored in the
            // action's identifier, so the trigger handler knows which continent it belongs to.
            ActionItem checkmark = new ActionItem();
            checkmark.icon = "checkmark";
            checkmark.identifier = (String) pGroupValue;
            checkmark.onTriggered.add(item -> {
                String continent = item.identifier;
                // Collects the continent's countries from the collection currently shown, not from
                // the full list. While a search is active, the header toggles only the visible
                // matches of that continent.
                Set<Country> continentCountries = ((List<LocalizedCountryOption>) pContent.getCollection()).stream()
                    .filter(lco -> continent.equals(lco.localizedContinent))
                    .map(lco -> lco.country)
                    .collect(Collectors.toSet());
                // if one is unmarked, we mark all.
                Set<Country> unmarked = new HashSet<Country>(continentCountries);
                // unmarked starts as all countries of the continent and loses each one already
                // selected, leaving the countries still unselected.
                m_selectedCountries.forEach(m -> unmarked.remove(m));
                // If every country of the group is already selected, the whole group is
                // deselected; otherwise only the missing ones are added. Example: a group of DE
                // and FR with only DE selected adds FR; a second trigger removes both.
                if (unmarked.isEmpty())
                {
                    // unmark all
                    this.m_selectedCountries.deleteByPredicate((c, l) -> {
                        // Deletes only countries of this continent; selections in other groups are
                        // kept.
                        return continentCountries.contains(c);
                    });
                }
                else
                {
                    // mark all
                    m_selectedCountries.pushAll(unmarked);
                }
                // Checkmarks are refreshed after the bulk change so every row in the group
                // updates.
                pContent.refreshCheckmarks();
            });

            return checkmark;
        }

        @Override
        public CollectionCheckmarkInfo getCheckmarkInfoForItem(CollectionContent<LocalizedCountryOption> pContent,
            LocalizedCountryOption pItem)
        {
            CollectionCheckmarkInfo info = new CollectionCheckmarkInfo();
            // An item is marked when its country appears anywhere in the working selection.
            info.marked = this.m_selectedCountries.indexOf(pItem.country) != -1;
            // Checkmarks are shown but disabled in read-only mode.
            info.enabled = !this.m_readonly;
            return info;
        }

        @Override
        public Promise<Void, ?> setCheckmarkForItem(CollectionContent<LocalizedCountryOption> pContent, boolean pCheckmarked,
            LocalizedCountryOption pItem)
        {
            Country countryToFind = pItem.country;
            // A checkmark change pushes or deletes the country in the working selection. The
            // edited list changes only when commit runs.
            if (pCheckmarked)
            {
                this.m_selectedCountries.push(countryToFind);
            }
            else
            {
                this.m_selectedCountries.deleteByValue(countryToFind);
            }
            return Promise.when(null);
        }

        @Override
        public Promise<Void, ?> handleAddItem(CollectionContent<LocalizedCountryOption> pContent,
            LocalizedCountryOption pInitialValue)
        {
            return null;
        }

        @Override
        public boolean shouldPerformCustomGrouping(CollectionContent<LocalizedCountryOption> content)
        {
            // Grouping uses getGroupValueForItem and getGroupLabel above, and is requested for
            // every content.
            return true;
        }

    }

    /**
     * Editor action presented by the field's handler. It holds the list to edit and the read-only
     * flag, opens the picker in setup, and is resolved by the picker's commit with the edited
     * list.
     */
    private static class CountryEditorAction extends EditAction<DataList<Country>,DataList<Country>>
    {
        /**
         * The list passed in from the field's selector. The picker edits this same reference.
         */
        private DataList<Country> m_countries;
        private boolean m_readonly;

        /**
         * Constructor
         *
         * @param countries
         * @param readonly true if the selection cannot be changed
         */
        private CountryEditorAction(DataList<Country> countries, boolean readonly)
        {
            super();
            // The countries and the flag are only stored here. The picker controller is created
            // later, in setup.
            this.m_countries = countries;
            this.m_readonly = readonly;
            // Requests the small layer size for the picker.
            this.preferredLayerSize = LayerSize.S;
        }

        private void resolveWithSuccess(DataList<Country> pResolvedCountries)
        {
            // Makes resolveOk available to CountrySelectionController.commit, which reaches this
            // action through getAction().
            super.resolveOk(pResolvedCountries);
        }

        @Override
        public void setValue(DataList<Country> pValue) {}

        @Override
        public DataList<Country> getValue()
        {
            // Reports the list handed to the constructor. After commit, that list holds the
            // updated selection.
            return this.m_countries;
        }

        @Override
        public String getIdentifier()
        {
            // The identifier is the fully qualified class name, so every instance of this action
            // shares it.
            return CountryEditorAction.class.getName();
        }

        @Override
        public Promise<ActionBase, ?> setup()
        {
            // A new controller is built on every setup, so it starts from the current contents of
            // m_countries.
            final CountrySelectionController contentViewController = new CountrySelectionController(this.m_countries, this.m_readonly);
            // The picker is pushed onto the current top navigation layer. Its commit later
            // resolves this action.
            this.getNavigation().getTopLayer().push(contentViewController);
            // setup resolves at once with this action. Editing continues asynchronously in the
            // pushed controller.
            return Promise.when(this);
        }

        /**
         * Disposing does no work, since no resources are held beyond the two fields.
         */
        @Override
        public Promise<Void, ?> dispose()
        {
            return Promise.when(null);
        }

        @Override
        public Promise<Void, ?> suspend()
        {
            return Promise.when(null);
        }

        @Override
        public Promise<ActionBase, ?> resume(ActionResult pResumeResult)
        {
            return Promise.when(this);
        }

        @Override
        public Promise<SerializedActionState, ?> persist()
        {
            return Promise.when(this);
        }

        @Override
        public Promise<ActionBase, ?> restore(SerializedActionState pState)
        {
            return Promise.when(this);
        }

        @Override
        public String getOperationDescription()
        {
            return null;
        }
    }

    /**
     * Country option that also carries the translated country name and continent label. Both are
     * computed once in the constructor and used for sorting, searching, row text and grouping.
     */
    private static class LocalizedCountryOption extends CountryOption
    {
        final String localizedCountry;
        final String localizedContinent;

        LocalizedCountryOption(CountryOption country)
        {
            super(country);
            // The country's display name comes from Country.getLocalizedString. The picker's sort
            // and search both operate on this value.
            this.localizedCountry = super.country.getLocalizedString();
            // This call runs after the copy constructor, so super.continent is already set when
            // the translation is chosen.
            this.localizedContinent = this.getLocalizedContinent();
        }

        /**
         * Returns the localized output string for a continent ID.
         * 
         * @return localized string representation
         */
        private String getLocalizedContinent()
        {
            // Maps each of the five known English continent ids to its translation key. Any other
            // id, including "Other", falls through to the "other" translation.
            if ("Europe".equals(super.continent))
            {
                return I18N.translate("n4.ui.generic.input.country.controller.continent.europe");
            }
            else if ("Asia".equals(super.continent))
            {
                return I18N.translate("n4.ui.generic.input.country.controller.continent.asia");
            }
            else if ("Africa".equals(super.continent))
            {
                return I18N.translate("n4.ui.generic.input.country.controller.continent.africa");
            }
            else if ("Oceania".equals(super.continent))
            {
                return I18N.translate("n4.ui.generic.input.country.controller.continent.oceania");
            }
            else if ("Americas".equals(super.continent))
            {
                return I18N.translate("n4.ui.generic.input.country.controller.continent.americas");
            }
            else
            {
                return I18N.translate("n4.ui.generic.input.country.controller.continent.other");
            }
        }
    }

    /**
     * <h1>CountryOption</h1>
     * Value object for every country, enhanced by a continent identifier.
     */
    private static class CountryOption
    {
        /**
         * The country constant this option stands for. It is the value stored in the selection
         * lists.
         */
        final Country country;
        /**
         * English continent id used for ordering and translation, not for display.
         */
        final String continent;

        /**
         * The constructor.
         * 
         * @param c
         * @param continent
         */
        private CountryOption(Country c, String continent)
        {
            this.country = c;
            this.continent = continent;
        }

        /**
         * Copy constructor.
         * 
         * @param option the object to be copied
         */
        private CountryOption(CountryOption option)
        {
            // Copies both fields from an existing option. LocalizedCountryOption uses this to
            // build its localized version of a static table entry.
            this.country = option.country;
            this.continent = option.continent;
        }
    }
}
