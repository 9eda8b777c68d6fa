/*
 * Provides a text input field whose value is an icon id, chosen in a tree picker that is read from
 * a JSON asset under iconpickercfgs named by the picker query. The constructor loads the asset
 * through initDataSource, and the nested data source turns the parsed list into root options,
 * group-to-children lists and a value-to-index-path map, which the tree selection input method
 * browses. The field's format asks the same data source for a label and falls back to
 * N4IconHelper. When the asset cannot be read the data source is null and no selection input
 * configuration is set.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.datasource.TreeInputDataSource;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputMethod;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.N4Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class N4IconInputField extends ElementInputField<String> {

    private static final String LOG_TAG = "N4IconInputField";
    /**
     * Picker query used by the no-argument constructor, which therefore loads
     * iconpickercfgs/default.json.
     */
    private static final String DEFAULT_PICKER_CONFIGURATION = "default";
    private final N4IconPickerInputMethodDataSource m_datasource;

    public N4IconInputField() {
        this(DEFAULT_PICKER_CONFIGURATION);
    }

    public N4IconInputField(String pickerQuery) {

        super();
        label = I18N.translate("n4.ui.generic.fields.preconfigured.icon.label");
        callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.icon.callToAction");
        prompt = I18N.translate("n4.ui.generic.fields.preconfigured.icon.prompt");
        displayMode = ElementDisplayMode.ICON_AND_TEXT;
        // Must run before the input method and the format are built, since both read m_datasource;
        // a null result leaves inputConfiguration unset.
        m_datasource = initDataSource(pickerQuery);
        if (m_datasource != null) {
            TreeSelectionInputMethod<String> inputMethod
                    = new TreeSelectionInputMethod<>(m_datasource, TreeSelectionInputDisplayMode.AAA);
            inputConfiguration = new SelectionInputConfiguration<>(inputMethod);
        }

        // The value itself is the icon id, so the icon shown for a value is the value string
        // unchanged.
        iconIDProvider = (id -> id);
        format = new Format<String>() {
            @Override
            public String format(Object object) {
                if (object instanceof String) {
                    // Labels come first from the picker tree, then from N4IconHelper; non-String
                    // input yields null, and parse never turns text back into a value.
                    if (m_datasource != null) {
                        String result = m_datasource.getLabelForValue((String)object);
                        if (result != null) {
                            return result;
                        }
                    }
                    return N4IconHelper.getLocalizedLabel((String) object);
                }
                return null;
            }

            @Override
            public Object parse(String text) {
                return null;
            }
        };

    }

    private static N4IconPickerInputMethodDataSource initDataSource(String pickerQuery) {
        try {
            final String resource = String.format("iconpickercfgs/%s.json", pickerQuery);
            // The query goes into the asset path unchanged, so "default" becomes
            // iconpickercfgs/default.json, and the parsed root is cast to a list. Only IOException
            // is caught below, so any other exception from parsing or the cast reaches the
            // constructor's caller.
            final List<Object> configuration = (List<Object>) NFON.parse(N4Factory.getInstance().getResourceFileAccess().openAssetResource(resource), 6);
            return new N4IconPickerInputMethodDataSource(configuration);
        } catch (IOException e) {
            N4Log.e(LOG_TAG, e, "Failed to load picker configuration query '%s'", pickerQuery);
            return null;
        }
    }

    /**
     * Holds the tree in three structures built once in the constructor: the root option list, a
     * map from each group option to its children, and a map from each leaf value to its index
     * path.
     */
    public static class N4IconPickerInputMethodDataSource implements TreeInputDataSource<String> {

        private static final String I18N_BASE = "n4.ui.generic.iconPicker.";

        private final List<InputOption<String>> m_rootOptions;
        private final Map<InputOption<String>, List<InputOption<String>>> m_optionMap = new HashMap<>();
        private final Map<String, int[]> m_valuePaths = new HashMap<>();

        private N4IconPickerInputMethodDataSource(List<Object> configuration) {
            m_rootOptions = configToOptions(configuration, null);
            fillValuePaths(m_rootOptions, null);
        }

        /**
         * Strings become icon leaves whose label comes from N4IconHelper and whose value and icon
         * are that string. Each map entry whose value is a list becomes a group, expanded
         * recursively with the group's value as the base for its children's keys. Other elements,
         * and map entries with non-list values, are skipped. Example: [{"office": [{"desk":
         * ["pen"]}]}] gives group office, group office.desk, and leaf pen.
         */
        private List<InputOption<String>> configToOptions(final List<Object> input, String base) {
            final List<InputOption<String>> result = new ArrayList<>(input.size());
            for (Object o : input) {
                if (o instanceof String) {
                    String key = (String)o;
                    InputOption<String> item = createOption(key, base, true);
                    item.icon = key;
                    result.add(item);
                } else if (o instanceof Map) {
                    for (Map.Entry<String, Object> entry : ((Map<String, Object>)o).entrySet()) {
                        String i18nKey = entry.getKey();
                        Object value = entry.getValue();
                        if (value instanceof List) {
                            InputOption<String> item = createOption(i18nKey, base, false);
                            result.add(item);
                            List<Object> next = (List<Object>)value;
                            m_optionMap.put(item, configToOptions(next, item.value));
                        }
                    }
                }
            }
            return result;
        }

        private static InputOption<String> createOption(String i18nKey, String base, boolean isIcon) {
            if (isIcon) {
                String iconLabel = N4IconHelper.getLocalizedLabel(i18nKey);
                return new InputOption<>(iconLabel, i18nKey, i18nKey);
            } else {
                if (base != null) {
                    i18nKey = base + "." + i18nKey;
                }
                // Group keys are dotted by nesting, so group desk inside office is translated from
                // n4.ui.generic.iconPicker.office.desk.
                String label = I18N.translate(I18N_BASE + i18nKey);
                return new InputOption<>(label, i18nKey);
            }
        }

        /**
         * Records the index path of each leaf, so pen in the example above gets [0, 0, 0]; groups
         * get no entry, and a group with an empty list adds nothing. Indexes run downward, so when
         * a value occurs twice the path written last stays, which is that of its first occurrence
         * in config order.
         */
        private void fillValuePaths(List<InputOption<String>> options, int[] base) {
            for (int i=options.size()-1; i>=0; i--) {
                InputOption<String> option = options.get(i);
                int[] subpath;
                if (base == null) {
                    subpath = new int[]{i};
                } else {
                    subpath = new int[base.length + 1];
                    System.arraycopy(base, 0, subpath, 0, base.length);
                    subpath[base.length] = i;
                }
                if (m_optionMap.containsKey(option)) {
                    fillValuePaths(m_optionMap.get(option), subpath);
                } else {
                    m_valuePaths.put(option.value, subpath);
                }
            }
        }

        @Override
        public int getNumberOfOptionsForNode(InputOption<String> node) {
            // A null node stands for the root; an option that is not a group has no children.
            if (node == null) {
                return m_rootOptions.size();
            } else if (m_optionMap.containsKey(node)) {
                return m_optionMap.get(node).size();
            }
            return 0;
        }

        @Override
        public InputOption<String> getOptionFor(InputOption<String> node, int i) {
            List<InputOption<String>> children = node == null ? m_rootOptions : m_optionMap.get(node);
            if (children == null) {
                return null;
            } else if ((i >= 0) && (i < children.size())) {
                return children.get(i);
            }
            return null;
        }

        @Override
        public int[] getPathForValue(String value) {
            return m_valuePaths.get(value);
        }

        public String getLabelForValue(String value) {
            int[] path = getPathForValue(value);
            if (path != null) {
                InputOption<String> current = null;
                for (int pos : path) {
                    current = getOptionFor(current, pos);
                }
                // Only an option without an icon yields its label here; otherwise null is returned
                // and the caller falls back to its own labelling.
                if ((current != null) && (current.icon == null)) {
                    return current.label;
                }
            }
            return null;
        }
    }
}
