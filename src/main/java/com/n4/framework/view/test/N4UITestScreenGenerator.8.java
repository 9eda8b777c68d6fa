package com.n4.framework.view.test;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.binding.DataSetBinding;
import com.n4.framework.ui_api.ui.fields.DiscountDisplayMode;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.ElementTreeDisplayMode;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.DiscountInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementSplit2InputField;
import com.n4.framework.ui_api.ui.fields.input.ElementTreeInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ListInputField;
import com.n4.framework.ui_api.ui.fields.input.ListInputFieldWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.PinInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fields.input.SetInputField;
import com.n4.framework.ui_api.ui.fields.input.SetInputFieldWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.SimplePriceInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeSpanStartEndInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.Split2InputConfiguration;
import com.n4.framework.ui_api.ui.input.TreeSelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.datasource.TreeInputDataSource;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateTimeInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.TimeInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.TimeInputMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputMethod;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

/**
 * Generates screen examples for N4 Views
 */
public class N4UITestScreenGenerator {

	/**
	 * Shared setup for every generator below. Each caller passes "incomes" as the call-to-action
	 * icon, so all generated fields show the same icon.
	 */
	private static final void initField(InputField f, final String label, final String prompt, final String callToAction, final String callToActionIcon) {
		f.label = label;
		f.callToAction = callToAction;
		f.callToActionIcon = callToActionIcon;
		f.prompt = prompt;
	}

	private static final TextInputField generateTextInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<String> binding,
			final String value) {
		final TextInputField f = new TextInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		return f;
	}

	private static final NumericInputField generateNumericInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<BigDecimal> binding,
			final BigDecimal value) {
		final NumericInputField f = new NumericInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		return f;
	}

	private static final MoneyInputField generateAmountInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<Money> binding,
			final Money value) {
		final MoneyInputField f = new MoneyInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.currencyInputConfiguration = getCurrencyConfig();
		return f;
	}

	private static final SimplePriceInputField generateSimplePriceInputField(final String label, final String prompt, final String callToAction,
			final BidirectionalBinding<Money> amountBinding, final BidirectionalBinding<Boolean> amountIsGrossBinding, final DataSetBinding<PDORef<Tax>> taxBinding) {
		final SimplePriceInputField f = new SimplePriceInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.amountBinding = amountBinding;
		f.amountIsGrossBinding = amountIsGrossBinding;
		f.taxBinding = taxBinding;
		return f;
	}

	private static final SalesPriceInputField generateSalesPriceInputField(final String label, final String prompt, final String callToAction,
			final BidirectionalBinding<Money> amountBinding, final BidirectionalBinding<Boolean> amountIsGrossBinding, final BidirectionalBinding<PDORef<GlobalCategory>> taxCategoryBinding) {
		final SalesPriceInputField f = new SalesPriceInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.amountBinding = amountBinding;
		f.amountIsGrossBinding = amountIsGrossBinding;
		f.taxCategoryBinding = taxCategoryBinding;
		// Fresh GlobalCategory instances are built on every call, so each field gets its own four
		// TAX categories, not shared ones.
		f.selectableTaxCategories = Arrays.asList(new GlobalCategory("test NoTax", CategoryType.TAX), new GlobalCategory("test DefaultTax", CategoryType.TAX),
				new GlobalCategory("test ReducedTakeAway", CategoryType.TAX), new GlobalCategory("test ReducedTax", CategoryType.TAX));
		return f;
	}

	private static final DiscountInputField generateDiscountInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<Money> discountedAmountBinding,
			final Binding<Money> baseAmountBinding) {
		final DiscountInputField f = new DiscountInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.baseAmountBinding = baseAmountBinding;
		f.discountedAmountBinding = discountedAmountBinding;
		// Shows the base amount on the same line as the discounted amount; baseAmountBinding is
		// read-only, only the discounted amount is edited.
		f.displayMode = DiscountDisplayMode.SINGLE_LINE_WITH_BASE_AMOUNT;
		return f;
	}

	private static final QuantityInputField<UnitOfLength> generateUnitInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<Quantity<UnitOfLength>> binding,
			final Quantity<UnitOfLength> value) {
		final QuantityInputField<UnitOfLength> f = new QuantityInputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.unitInputConfiguration = getUnitOfLengthConfig();
		return f;
	}

	private static final PinInputField generatePinInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<String> binding, final String value) {
		final PinInputField f = new PinInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		return f;
	}

	private static final TimeInputField generateTimeInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<Time> binding, final Time value) {
		TimeInputField f = new TimeInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		final List<TimeInputMethod> methods = new ArrayList<>();
		methods.add(new TimeInputMethod(TimeInputMode.HOURS_MINUTES_AND_SECONDS, 3, 2));
		f.inputConfiguration = new MixedInputConfiguration<>(methods);
		return f;
	}

	private static final DateInputField generateDateInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<Date> binding, final Date value) {
		DateInputField f = new DateInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		return f;
	}

	private static final DateTimeInputField generateDateTimeInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<DateTime> binding,
			final DateTime time) {
		final DateTimeInputField f = new DateTimeInputField();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		final List<DateTimeInputMethod> methods = new ArrayList<>();
		methods.add(new DateTimeInputMethod(11));
		f.inputConfiguration = new MixedInputConfiguration<>(methods);
		return f;
	}

	private static final TimeSpanStartEndInputField generateTimeSpanStartEndInputField(final String label, final String callToAction, final BidirectionalBinding<TimeSpan> binding,
			final TimeSpan value) {
		final TimeSpanStartEndInputField f = new TimeSpanStartEndInputField();
		// The prompt is fixed here rather than passed in, because this field's first input is
		// always the start.
		initField(f, label, "Enter start", callToAction, "incomes");
		f.binding = binding;
		f.durationLengthShown = true;
		f.durationLengthInputConfiguration = getFixedDurationStartEndConfig();
		// The first line shows a two-digit day, month and year; the second line shows 24-hour
		// hours and minutes.
		f.format = DateFormat.getDateTimeFormat("dd.MM.yy", null);
		f.secondLineFormat = DateFormat.getDateTimeFormat("HH:mm", null);
		return f;
	}

	private static final <T> ElementInputField<String> generateElementInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<String> binding,
			final String value) {
		final ElementInputField<String> f = new ElementInputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		// The comparison is written as "third".equals(key), so a null key is fine and gets BLUE;
		// only "third" is RED.
		f.statusLevelProvider = (key) -> "third".equals(key) ? StatusLevel.RED : StatusLevel.BLUE;
		f.displayMode = ElementDisplayMode.STATUS_BADGE;
		f.inputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(new IndexBasedFlatInputDataSource<>() {
			// Arrays.asList gives a fixed-size list, so options can be replaced in place but not
			// added or removed at runtime.
			private List<InputOption<String>> options = Arrays.asList(new InputOption<>("First", "first", "alarm"), new InputOption<>("Second Value", "second", "browse"),
					new InputOption<>("Third Value", "third", "myplace"), new InputOption<>("Fourth Value", "fourth", "world"));

			// Returns the option whose value matches exactly. A null or unmatched value falls back
			// to the first option rather than to any ordered neighbour.
			@Override
			public InputOption<String> getNearestOptionLessThanOrEqualTo(final String value) {
				if (value != null) {
					// binary search?
					final int c = options.size();
					for (int i = 0; i < c; i++) {
						final InputOption<String> o = options.get(i);
						if (o.value.equals(value)) {
							return o;
						}
					}
				}
				return options.get(0);
			}

			@Override
			public int getNumberOfOptions() {
				return options.size();
			}

			@Override
			public InputOption<String> getOptionFor(final int index) {
				return options.get(index);
			}

			// Returns -1 when no option matches, including for null, since equals on a non-null
			// value never matches null.
			@Override
			public int getIndexForValue(final String value) {
				final int c = options.size();
				for (int i = 0; i < c; i++) {
					if (options.get(i).value.equals(value)) {
						return i;
					}
				}
				return -1;
			}
		}, FlatSelectionInputDisplayMode.LIST_WITH_ICON));
		return f;
	}

	/**
	 * Split field that edits one element through two independent flat selections. The two
	 * selectors name which properties of the element each selection writes.
	 */
	private static final ElementSplit2InputField<N4UITestFormObject.N4TestSplitElement, String, String> generateSplitElementInputField(final String label, final String prompt,
			final String callToAction, final Binding<N4UITestFormObject.N4TestSplitElement> binding, final String firstPropertySelector, final String secondPropertySelector, final String value) {
		final ElementSplit2InputField<N4UITestFormObject.N4TestSplitElement, String, String> f = new ElementSplit2InputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.firstPropertySelector = firstPropertySelector;
		f.secondPropertySelector = secondPropertySelector;
		// Each part has its own source of four options; "Unit" feeds the first selector and
		// "Color" the second, in that order.
		f.inputConfiguration = new Split2InputConfiguration<>("Unit", new IndexBasedFlatInputDataSource<>() {
			private List<InputOption<String>> options = Arrays.asList(new InputOption<>("First Value", "first"), new InputOption<>("Second Value", "second"),
					new InputOption<>("Third Value", "third"), new InputOption<>("Fourth Value", "fourth"));

			@Override
			public InputOption<String> getNearestOptionLessThanOrEqualTo(final String value) {
				if (value != null) {
					// binary search?
					final int c = options.size();
					for (int i = 0; i < c; i++) {
						final InputOption<String> o = options.get(i);
						if (o.value.equals(value)) {
							return o;
						}
					}
				}
				return options.get(0);
			}

			@Override
			public int getNumberOfOptions() {
				return options.size();
			}

			@Override
			public InputOption<String> getOptionFor(final int index) {
				return options.get(index);
			}

			@Override
			public int getIndexForValue(final String value) {
				final int c = options.size();
				for (int i = 0; i < c; i++) {
					if (options.get(i).value.equals(value)) {
						return i;
					}
				}
				return -1;
			}
		}, "Color", new IndexBasedFlatInputDataSource<>() {
			private List<InputOption<String>> options = Arrays.asList(new InputOption<>("Red", "red"), new InputOption<>("Blue", "blue"), new InputOption<>("Green", "green"),
					new InputOption<>("Orange", "orange"));

			@Override
			public InputOption<String> getNearestOptionLessThanOrEqualTo(final String value) {
				if (value != null) {
					// binary search?
					final int c = options.size();
					for (int i = 0; i < c; i++) {
						final InputOption<String> o = options.get(i);
						if (o.value.equals(value)) {
							return o;
						}
					}
				}
				return options.get(0);
			}

			@Override
			public int getNumberOfOptions() {
				return options.size();
			}

			@Override
			public InputOption<String> getOptionFor(final int index) {
				return options.get(index);
			}

			@Override
			public int getIndexForValue(final String value) {
				final int c = options.size();
				for (int i = 0; i < c; i++) {
					if (options.get(i).value.equals(value)) {
						return i;
					}
				}
				return -1;
			}
		});
		return f;
	}

	/**
	 * Builds a tree selector over a fixed place list. supplementalBinding and withPath switch the
	 * extra value and the path display on independently.
	 */
	private static final ElementTreeInputField<String> generateTreeElementInputField(final String label, final String prompt, final String callToAction, final BidirectionalBinding<String> binding,
			final Binding<Object> supplementalBinding, final boolean withPath) {
		final ElementTreeInputField<String> f = new ElementTreeInputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.displayMode = ElementTreeDisplayMode.SUPPLEMENTAL_WITH_PATH;
		// Fixed three-level tree of continent, country and city. Children are indexed in insertion
		// order, so reordering the add calls below changes every path.
		final TreeInputDataSource<String> source = new TreeInputDataSource<>() {
			// Tree node: label and value are both the name. parentIndex must equal its position in
			// parent.childs for path lookups to resolve.
			final class TI extends InputOption<String> {
				public TI parent;
				public int parentIndex;
				public ArrayList<TI> childs = new ArrayList<>(16);

				TI(final String name) {
					super(name, name);
				}
			}

			// Root node with a null label and value. It is never handed out; a null parent in the
			// lookups stands for it.
			private TI main = new TI(null);

			// The index is read before the add, so it equals the new child's position in childs.
			private TI add(final TI parent, final String name) {
				final TI n = new TI(name);
				final int index = parent.childs.size();
				parent.childs.add(n);
				n.parent = parent;
				n.parentIndex = index;
				return n;
			}

			// Holds only the city leaves added through addValue. A repeated name would replace the
			// earlier entry.
			private HashMap<String, TI> valueMap = new HashMap<>(72);

			private TI addValue(final TI parent, final String name) {
				final TI result = add(parent, name);
				valueMap.put(name, result);
				return result;
			}

			{
				/******** America **********/
				TI tmp = add(main, "America");
				
				/////// USA
				TI tmp2 = add(tmp, "USA");
				addValue(tmp2, "Boston");								
				addValue(tmp2, "Dallas");				
				addValue(tmp2, "Denver");										
				addValue(tmp2, "New York");								
				addValue(tmp2, "San Francisco");
								
				/************** Asia ******************/
				
				tmp = add(main, "Asia");						
				/////// Japan
				tmp2 = add(tmp, "Japan");				
				addValue(tmp2, "Fuji");				
				addValue(tmp2, "Osaka");				
				addValue(tmp2, "Tokio");
				addValue(tmp2, "Yokohama");
				
				/************** Europe **************/				
				tmp = add(main, "Europe");
				
				/////// Germany
				tmp2 = add(tmp, "Germany");				
				addValue(tmp2, "Berlin");				
				addValue(tmp2, "Hamburg");
				addValue(tmp2, "Munich");

				/////// France
				tmp2 = add(tmp, "France");
				addValue(tmp2, "Paris");
				addValue(tmp2, "Nantes");
			}

			// Maps a leaf value to its indices per level: continent, country, city. For example
			// "Tokio" gives {1, 0, 2}: Asia is the second child of the root, Japan the first under
			// Asia, Tokio the third under Japan.
			@Override
			public int[] getPathForValue(final String value) {
				// An unknown value, or a continent or country name (only cities are in valueMap),
				// leaves this as {0, 0, 0}, which points at America / USA / Boston.
				final int[] result = new int[] { 0, 0, 0 };
				final TI option = valueMap.get(value);
				if (option != null) {
					result[2] = option.parentIndex;
					// The parent.parent walk needs every entry in valueMap to sit exactly three
					// levels below main. addValue must therefore only be called on country nodes,
					// or this throws a NullPointerException or returns wrong indices.
					result[1] = option.parent.parentIndex;
					result[0] = option.parent.parent.parentIndex;
				}
				return result;
			}

			// The parent must be an option returned by this source, or the cast fails. An index
			// outside the child list throws IndexOutOfBoundsException.
			@Override
			public InputOption<String> getOptionFor(final InputOption<String> parent, final int index) {
				return (parent == null ? main : (TI) parent).childs.get(index);
			}

			@Override
			public int getNumberOfOptionsForNode(final InputOption<String> parent) {
				return (parent == null ? main : (TI) parent).childs.size();
			}
		};
		f.inputConfiguration = new TreeSelectionInputConfiguration<>(new TreeSelectionInputMethod(source, TreeSelectionInputDisplayMode.AAA));
		// The supplemental config is only attached when a binding is given; otherwise the field
		// keeps whatever default it has.
		if (supplementalBinding != null) {
			final SupplementalValueConfig<Object> cfg = new SupplementalValueConfig<>();
			cfg.binding = supplementalBinding;
			f.setSupplementalValueConfig(cfg);
		}
		if (withPath) {
			// Gives the labels of the levels above the value, not the value itself. "Nantes" maps
			// to {2, 1, 1} and gives ["Europe", "France"]. A null value gives null, and an unknown
			// name gives ["America", "USA"].
			f.pathProvider = (value) -> {
				int[] path = null;
				if (value != null) {
					path = source.getPathForValue(value); 
				}
				String[] result = null;
				if (path != null) {
					int c = path.length;
					if (1 < c) {
						// The last index is the value's own position, so it is dropped and only
						// the ancestor labels are kept.
						result = new String[--c];
						InputOption<String> o = null;
						for (int i = 0; i < c; i++) {
							// A null parent starts the walk at the root; each step then descends
							// one level using the previous option.
							o = source.getOptionFor(o, path[i]);
							result[i] = o.label;
						}
					}
				}
				return result;
			};
		}
		return f;
	}

	/**
	 * List field over ordered elements; delegates are shared with the other collection generators
	 * through setCollectionFieldDelegates.
	 */
	private static final <T extends N4UITestFormObject.N4TestObjectElement> ListInputField<T> generateListInputField(final String label, final String prompt, final String callToAction, final DataListBinding<T> binding) {
		final ListInputField<T> f = new ListInputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
		f.displayMode = CollectionValueDisplayMode.IMAGE_LIST;
		setCollectionFieldDelegates(f);
		return f;
	}

	/**
	 * Same as the plain list field, plus the shared relevant-items delegate.
	 */
	private static final <T extends N4UITestFormObject.N4TestObjectElement, R extends PlatformTemplateValue> ListInputFieldWithRelevantItems<T, R> generateListInputFieldWithRelevantItems(final String label,
			final String prompt, final String callToAction, final DataListBinding<T> binding) {
		final ListInputFieldWithRelevantItems<T, R> f = new ListInputFieldWithRelevantItems<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
		f.displayMode = CollectionValueDisplayMode.IMAGE_LIST;
		setCollectionFieldDelegates(f);
		f.relevantItemsDelegate = getCollectionFieldRelevantItemsDelegate();
		return f;
	}

	/**
	 * Set field showing only the number of selected items instead of the items themselves.
	 */
	private static final <T extends N4UITestFormObject.N4TestObjectElement> SetInputField<T> generateDataSetInputField(final String label, final String prompt, final String callToAction, final DataSetBinding<T> binding) {
		final SetInputField<T> f = new SetInputField<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
		setCollectionFieldDelegates(f);
		return f;
	}

	/**
	 * Same as the plain set field, plus the shared relevant-items delegate.
	 */
	private static final <T extends N4UITestFormObject.N4TestObjectElement, R extends PlatformTemplateValue> SetInputFieldWithRelevantItems<T, R> generateDataSetInputFieldWithRelevantItems(final String label,
			final String prompt, final String callToAction, final DataSetBinding<T> binding) {
		final SetInputFieldWithRelevantItems<T, R> f = new SetInputFieldWithRelevantItems<>();
		initField(f, label, prompt, callToAction, "incomes");
		f.binding = binding;
		f.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
		setCollectionFieldDelegates(f);
		f.relevantItemsDelegate = getCollectionFieldRelevantItemsDelegate();
		return f;
	}

}
