/*
 * Renders order and document data into printable text with Handlebars templates. A data object is
 * first turned into nested maps and lists by createRootValue or serializeToHashMap, with value
 * objects such as Money or Tax kept whole. processHandleBarTemplate then gets a template: a
 * bundled asset for sales item labels, otherwise a server template cached per document type for
 * four hours. It compiles the template with the shared Handlebars instance and applies the root
 * values. initGlobalData registers the nested HandleBarHelperFunction methods as template helpers,
 * which format the kept objects and test the serialized maps. Compiling and rendering run while
 * holding s_sync, and each render clears the helpers' shared register afterward.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.github.jknack.handlebars.Context;
import com.github.jknack.handlebars.Handlebars;
import com.github.jknack.handlebars.Options;
import com.github.jknack.handlebars.Template;
import com.github.jknack.handlebars.context.MapValueResolver;
import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.TaxEDIFormat;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.documents.DocumentTemplateUtility;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.documents.commands.DocumentTemplateResponse;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.NFONClassMapper;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TaxType;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.net.HTTPResponse;
import com.n4.framework.ui.businesscomponents.data.N4Device2AndDeviceAccountData;
import com.n4.framework.uidl.N4ResourceFileAccess;
import com.n4.framework.util.BarcodeUtility;
import com.n4.framework.util.FileHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All members are static, so the class holds no per-instance state.
 */
public class N4OrderPrinting {

	/** Log tag for this class */
	private static String LOG_TAG = N4OrderPrinting.class.getSimpleName();
	
	/**
	 * Flag bits passed down the serializer recursion; SERIALIZE_FLAGS_CUSTOM is set below a
	 * SupportsNFONCustom value and makes NameValuePair arrays become maps.
	 */
	private static final int SERIALIZE_FLAGS_NONE = 0x0000;
	private static final int SERIALIZE_FLAGS_CUSTOM = 0x0001;

	/** Handlebar Templates */
	private static final Object s_sync = new Object();
	/**
	 * Created lazily by initGlobalData; each shown compile or render against it happens while
	 * holding s_sync.
	 */
	private static Handlebars s_handlebars;
	
	/**
	 * Compiled template together with the time it was cached.
	 */
	private static final class TemplateCacheData {
		/**
		 * A System.nanoTime reading taken at caching; it is only compared with later nanoTime
		 * readings, so it has no wall-clock meaning.
		 */
		long cacheTime;
		Template template;		
	}

	/**
	 * Templates reach the serialized data through the single root key ediData. The logged figure
	 * is elapsed milliseconds: a nanoTime difference of 12,500,000 divided by 1,000,000 gives 12.
	 */
	public static final HashMap<String, Object> createRootValue(EDIFormat ediData) throws IOException {
		final long startTime = System.nanoTime();
		HashMap<String, Object> ediDataRootTmp = new HashMap<String, Object>();
		ediDataRootTmp.put("ediData", serializeToHashMap(ediData));
		N4Log.t("PPR: serialzeEDI2HashMap: " + String.valueOf((System.nanoTime() - startTime) / 1000000));
		return ediDataRootTmp;
	}

	/**
	 * The register is reset in finally, so values collected by the register helper never reach the
	 * next render, even when apply throws. Every shown caller holds s_sync here, which keeps
	 * concurrent renders from sharing s_registry.
	 */
	private static final String appyTemplateValues(Template template, Map<String, Object> rootValues) throws IOException {
		HandleBarHelperFunction.prepare();
		try {
			return template.apply(Context.newBuilder(rootValues).resolver(MapValueResolver.INSTANCE).build());
		} finally {
			HandleBarHelperFunction.reset();
		}
	}

	/**
	 * Compiles the given source on every call with no caching, then renders it against the given
	 * root values.
	 */
	public static final String testHandlebarTemplate(String templateCode, Map<String, Object> rootValues) throws IOException {
		synchronized (s_sync) {
			initGlobalData();
			return appyTemplateValues(s_handlebars.compileInline(templateCode), rootValues);
		}
	}
	
	/**
	 * Only status 200 is accepted; the body is read as UTF-8 and compiled. Any other status gives
	 * a failure carrying the code, e.g. "Failed: statusCode=404". With null rootValues the
	 * template is still compiled but the promise resolves to null.
	 */
	private static Object handleTemplateResponse(Map rootValues, HTTPResponse templateResponse) {
		if (templateResponse.getStatusCode() == 200) {
			try {
				String templateCode = FileHelper.readStreamAsUtf8String(templateResponse.getInputStream(), true);
				synchronized (s_sync) {
					initGlobalData();
					final Template template = s_handlebars.compileInline(templateCode);
					if (rootValues == null) {
						return Promise.when(null);
					}
					return Promise.when(appyTemplateValues(template, rootValues));
				}
			} catch (IOException e) {
				return Promise.failure(e);
			}
		}
		return Promise.failure("Failed: statusCode=" + templateResponse.getStatusCode());
	}

	/**
	 * Returns null, not a failed promise, when asset access or the label asset is missing, so
	 * callers must check for null. IOExceptions from reading or rendering become failed promises.
	 */
	public static final Promise<String, ?> processHandleBarTemplate(N4BusinessDocumentClassType classType,
			boolean forceServer, Map<String, Object> rootValues) {
		try {
			// The label template is read from assets and compiled on every call; it is never
			// cached.
			if (classType == N4BusinessDocumentClassType.SALES_ITEM_LABEL) {
				final N4ResourceFileAccess assets = N4Factory.getInstance().getResourceFileAccess();
				if (assets == null) {
					return null;
				}
				InputStream is = assets.openAssetResource("handlebar/label_template.hbs");
				if (is == null) {
					return null;
				}
				String templateCode = FileHelper.readStreamAsUtf8String(is, true);
				synchronized (s_sync) {
					initGlobalData();
					final Template template = s_handlebars.compileInline(templateCode);
					if (rootValues == null) {
						return Promise.when(null);
					}
					return Promise.when(appyTemplateValues(template, rootValues));
				}
			} else {
				final String cacheId = "new_" + classType.toString();
				TemplateCacheData cacheTmp = (TemplateCacheData)N4Environment.getCachedGlobalData(cacheId);
				// Refetches when there is no entry or it is at least four hours old: 4 * 60 * 60 *
				// 1,000,000,000 = 14,400,000,000,000 ns. The long literals are needed because this
				// product is far beyond int range.
				if ((cacheTmp == null) || ((System.nanoTime() - cacheTmp.cacheTime) >= 4L * 60L * 60L * 1000000000L)) {
					// The template is requested for the current locale's language and for the
					// country resolved from the locale's country code.
					final Locale locale = I18N.getLocale();
					final String language = locale.getLanguage();
		    		final Country country = I18N.getCountryFromCountryCode(locale.getCountry());
		    		N4Log.d(LOG_TAG, "Getting " + classType + " Handlebar Template from the Server");
		    		// The service location is resolved first because its DO reference is passed to
		    		// the template request; both steps get Promise.emptyFailureHandler().
		    		return new N4Device2AndDeviceAccountData().getDeviceServiceLocation().then(
		            		deviceServiceLocation -> DocumentTemplateUtility.getLocalizedTemplate(classType, language,
		            				country, "Java", 4L, null, deviceServiceLocation.getDOReference(false), null, null, null)
		            			.then(providerResult -> {
									try {
										N4Log.d(LOG_TAG, "Received Handlebar Template from the Server");
										// Only the content of primaryResult is compiled.
										final String templateCode = providerResult.primaryResult.getContent();
										synchronized (s_sync) {
											initGlobalData();
											final Template template = s_handlebars.compileInline(templateCode);
											// The new entry replaces any expired one under the
											// same key and restarts the four-hour window. It is
											// cached even when rootValues is null, so such a call
											// only loads the template.
											TemplateCacheData cacheTmp1 = new TemplateCacheData();
											cacheTmp1.cacheTime = System.nanoTime();
											cacheTmp1.template = template;
											N4Environment.setCachedGlobalData(cacheId, cacheTmp1);
											N4Log.d(LOG_TAG, "Received Handlebar Template is cached");
											if (rootValues == null) {
												return Promise.when(null);
											}
											return Promise.when(appyTemplateValues(template, rootValues));
										}
									} catch (IOException e) {
										return Promise.failure(e);
									}
		    					}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
				} else {
					N4Log.d(LOG_TAG, "Using cached handlebar template");
	    			// The cached compiled template is reused without recompiling; the lock is
	    			// still taken because rendering touches the helpers' shared register.
	    			final Template template = cacheTmp.template;
	    			synchronized (s_sync) {
	    				if (rootValues == null) {
							return Promise.when(null);
						}
						return Promise.when(appyTemplateValues(template, rootValues));
	    			}
				}
			}
		} catch (IOException e) {
			// Covers the synchronous asset and cached paths; the server path catches its
			// IOException inside its own callback.
			return Promise.failure(e);
		}
	}

	/**
	 * Converts a value into maps, lists and plain values usable by the templates.
	 * The result is stored under the given name in properties, or appended to items.
	 * 
	 * @param properties target map, used when parent is set
	 * @param items target list, used when parent is null
	 * @param parent name under which the value is stored
	 * @param parentData value to convert
	 * @param currentFlags SERIALIZE_FLAGS_* values
	 * @return the created map or list, or null for values stored as they are
	 * @throws IOException
	 */
	private static Object serializeToHashMap(HashMap<String, Object> properties, List<Object> items, String parent, Object parentData, int currentFlags) throws IOException {
		// The equals(null) test also drops objects that report themselves equal to null. Null
		// values are never stored, so a template sees such a key as absent.
		if ( (parentData == null) || (parentData.equals(null)) ) {
			return null;
		} else if ((parentData instanceof String) || (parentData instanceof Number) || (parentData instanceof Boolean)
				|| (parentData instanceof Money) || (parentData instanceof Enum)
				|| (parentData instanceof Quantity) || (parentData instanceof Currency)
				|| (parentData instanceof Tax) || (parentData instanceof TaxEDIFormat)
				|| (parentData instanceof Date) || (parentData instanceof Time) || (parentData instanceof DateTime) || (parentData instanceof TimeSpan)) {
			// These types are stored as the objects themselves, not broken up, so helpers such as
			// money, quantity, tax and dateTime receive them intact.
			if (parent != null) {
				properties.put(parent, parentData);
			} else if (items != null) {
				items.add(parentData);
			}
		} else if (parentData instanceof SupportsNFONCustom) {
			// Tested before the SupportsNFON branch, so a value of both types takes the custom
			// path and sets the custom flag for everything below it.
			return _serializeCustomData(properties, items, parent, parentData, currentFlags);
		} else if (parentData.getClass().isEnum()) {
			if (parent != null) {
				properties.put(parent, parentData);
			} else if (items != null) {
				items.add(parentData);
			}
		} else if (parentData instanceof N4NamedInstance) {
			return _serializeN4NamedInstance(properties, items, parent, parentData, currentFlags);
		} else if (parentData instanceof SupportsNFON) {
			return _serializeCustomClass(properties, items, parent, parentData, currentFlags);
		} else if (parentData.getClass().isArray()) {
			// Only below a SupportsNFONCustom value does a NameValuePair array become one map of
			// name to value; elsewhere it becomes a list like any other array.
			if (((currentFlags & SERIALIZE_FLAGS_CUSTOM) != 0) && (parentData instanceof SupportsNFONCustom.NameValuePair[])) {
				return _serializeCustomArray(properties, items, parent, parentData, currentFlags);
			} else {
				return _serializeArray(properties, items, parent, parentData, currentFlags);
			}
		} else if (parentData instanceof DataList<?>) {
			return _serializeDataList(properties, items, parent, parentData, currentFlags);
		} else if (parentData instanceof Map<?, ?>) {
			return _serializeMap(properties, items, parent, parentData, currentFlags);
		} else if (parentData instanceof Collection<?>) {
			return _serializeCollection(properties, items, parent, parentData, currentFlags);
		} else {
			// Any other object is kept as it is.
			if (parent != null) {
				properties.put(parent, parentData);
			} else if (items != null) {
				items.add(parentData);
			}
		}
		// Kept value objects give null here; each container branch returns the new map or list and
		// also stores it into the parent.
		return null;
	}

	/**
	 * Items keep iteration order, and null items are skipped, so the list can be shorter than the
	 * collection: [a, null, b] gives [a, b].
	 */
	private static List<Object> _serializeCollection(HashMap<String, Object> properties, List<Object> items, String parent,
			Object parentData, int currentFlags) throws IOException {
		List<Object> parentList = new ArrayList<Object>();
		for (Object item: ((Collection)parentData)) {
			serializeToHashMap(null, parentList, null, item, currentFlags);
		}
		if (parent != null) {
			properties.put(parent, parentList);
		} else if (items != null) {
			items.add(parentList);
		}
		return parentList;
	}

	/**
	 * Keys become their toString, so keys with equal strings overwrite each other; entries with
	 * null values are left out.
	 */
	private static HashMap<String, Object> _serializeMap(HashMap<String, Object> properties, List<Object> items, String parent,
			Object parentData, int currentFlags) throws IOException {
		HashMap<String, Object> parentList = new HashMap<String, Object>();
		for (Map.Entry entry: ((Map<?,?>)parentData).entrySet()) {
			serializeToHashMap(parentList, null, entry.getKey().toString(), entry.getValue(), currentFlags);
		}
		if (parent != null) {
			properties.put(parent, parentList);
		} else if (items != null) {
			items.add(parentList);
		}
		return parentList;
	}

	/**
	 * Walks the DataList by index, with size() read once before the loop.
	 */
	private static List<Object> _serializeDataList(HashMap<String, Object> properties, List<Object> items, String parent,
			Object parentData, int currentFlags) throws IOException {
		List<Object> parentList = new ArrayList<Object>();
		final DataList<?> dataList = (DataList<?>)parentData;
		final int len = dataList.size();
		for (int i = 0; i < len; i++) {
			serializeToHashMap(null, parentList, null, dataList.get(i), currentFlags);
		}
		if (parent != null) {
			properties.put(parent, parentList);
		} else if (items != null) {
			items.add(parentList);
		}
		return parentList;
	}

	/**
	 * Also handles primitive arrays through java.lang.reflect.Array, which boxes each element:
	 * int[]{1, 2} becomes the list [1, 2].
	 */
	private static List<Object> _serializeArray(HashMap<String, Object> properties, List<Object> items, String parent,
			Object parentData, int currentFlags) throws IOException {
		List<Object> parentList = new ArrayList<Object>();
		final int len = Array.getLength(parentData);
		for (int i = 0; i < len; i++) {
			serializeToHashMap(null, parentList, null, Array.get(parentData, i), currentFlags);
		}
		if (parent != null) {
			properties.put(parent, parentList);
		} else if (items != null) {
			items.add(parentList);
		}
		return parentList;
	}

	/**
	 * The object's toNFON callback supplies name/value pairs; each is serialized into the new map
	 * with unchanged flags, and a repeated name keeps the last value.
	 */
	private static HashMap<String, Object> _serializeCustomClass(final HashMap<String, Object> properties, List<Object> items, String parent,
			Object parentData, final int currentFlags) throws IOException {
		HashMap<String, Object> parentList = new HashMap<String, Object>();
		((SupportsNFON)parentData).toNFON((name, value) -> {
			serializeToHashMap(parentList, null, name, value, currentFlags);
		});
		if (parent != null) {
			properties.put(parent, parentList);
		} else if (items != null) {
			items.add(parentList);
		}
		return parentList;
	}

	/**
	 * Adds SERIALIZE_FLAGS_CUSTOM for everything reached from this value: currentFlags 0x0000
	 * becomes 0x0001, and it stays set all the way down.
	 */
	private static HashMap<String, Object> _serializeCustomData(final HashMap<String, Object> properties, List<Object> items, String parent,
			Object parentData, final int currentFlags) throws IOException {
		HashMap<String, Object> parentList = new HashMap<String, Object>();
		final int customFlags = currentFlags | SERIALIZE_FLAGS_CUSTOM;
		((SupportsNFONCustom)parentData).toNFON((name, value) -> {
			serializeToHashMap(parentList, null, name, value, customFlags);
		});
		if (parent != null) {
			properties.put(parent, parentList);
		} else if (items != null) {
			items.add(parentList);
		}
		return parentList;
	}
	
	/**
	 * Each pair becomes one entry, so the pairs (a, 1) and (b, 2) give {a=1, b=2}; a later pair
	 * with the same name overwrites an earlier one.
	 */
	private static HashMap<String, Object> _serializeCustomArray(final HashMap<String, Object> properties, List<Object> items, String parent,
			Object parentData, final int currentFlags) throws IOException {
		HashMap<String, Object> parentList = new HashMap<String, Object>();
		for (SupportsNFONCustom.NameValuePair entry: (SupportsNFONCustom.NameValuePair[])parentData) {
			serializeToHashMap(parentList, null, entry.name, entry.value, currentFlags);
		}
		if (parent != null) {
			properties.put(parent, parentList);
		} else if (items != null) {
			items.add(parentList);
		}
		return parentList;
	}

	private static HashMap<String, Object> _serializeN4NamedInstance(HashMap<String, Object> properties, List<Object> items, String parent,
			Object parentData, int currentFlags) {
		HashMap<String, Object> parentList = new HashMap<String, Object>();
		final String type = NFONClassMapper.toNFONTypeName(parentData.getClass());
		if (type != null) {
			parentList.put("@type", type);
			parentList.put("name", ((N4NamedInstance)parentData).name());
		}
		if (parent != null) {
			properties.put(parent, parentList);
		} else if (items != null) {
			items.add(parentList);
		}
		return parentList;
	}

	/**
	 * The cast expects ediData to serialize to a map; a kept value object, such as a String, gives
	 * null.
	 */
	public static HashMap<String, Object> serializeToHashMap(Object ediData) throws IOException {
		return (HashMap<String, Object>)serializeToHashMap(null, null, null, ediData, SERIALIZE_FLAGS_NONE);
	}

    /**
     * Creates the shared Handlebars instance and registers the helper functions.
     */
    public static final void initGlobalData() {
        // Only the first call creates the instance and registers the helper class's static
        // methods, which templates then call by method name.
        synchronized (s_sync) {
            if (s_handlebars == null) {
            	s_handlebars = new Handlebars();
            	s_handlebars.registerHelpers(HandleBarHelperFunction.class);
            }
        }
    }
    
    /**
     * Helpers receive either the objects the serializer kept whole or the serialized maps. Several
     * condition helpers return a non-empty string for true, and an empty string or the else block
     * for false.
     */
    public static final class HandleBarHelperFunction {

    	/**
    	 * Register lists keyed by register id. The map is static and shared by all renders, which
    	 * is why rendering holds s_sync and reset clears it afterward.
    	 */
    	private final static HashMap<String, Object> s_registry = new HashMap<String, Object>();
    	
    	/**
    	 * An unknown or absent format falls back to the short date-time form, the same output as
    	 * shortDateTime.
    	 */
    	public static String dateTime(DateTime value, Options options) throws IOException {
    		if (value == null) return "";
    		final String format = options.hash("format");
    		final String hashedValue = options.hash("value");
    		final Long offset = (Long)options.get("offset");
            if (format != null) {
            	switch (format) {
            		case "shortDate":
            			return FormatHelper.formatShortDateTimeNoTime(value);
            		case "longDate":
            			return FormatHelper.formatLongDateTimeNoTime(value);
            		case "shortDateTime":
            			return FormatHelper.formatShortDateTime(value);
            		case "longDateTime":
            			return FormatHelper.formatLongDateTime(value);
            	}
            }
    		return FormatHelper.formatShortDateTime(value);
    	}
    	
    	public static String fromEnum(Enum value, Options options) throws IOException {
    		// N4EnumObject values print their localized text; other enums print toString; null
    		// prints an empty string.
    		return (value == null) ? "" : ((value instanceof N4EnumObject) ? ((N4EnumObject)value).getLocalizedString() : value.toString());
    	}

    	public static String toCode128(String value) {
    		return BarcodeUtility.encodeToOptimisedBarcode128String(value);
    	}
    	
    	/**
    	 * Mirror of ifeq: renders the else block on a match and the main block otherwise. Null
    	 * data or a null first parameter renders the else block in both helpers.
    	 */
    	public static CharSequence ifne(Object data, Options options) throws IOException {
    		if ((data != null) && (options.param(0) != null)) {
				int i = 0;
	    		while (i < options.params.length) {
	    			if (StringHelper.equals(options.param(0), data.toString())) {
						break;
					}
					i++;
	    		}
	    		if (i < options.params.length) {
	    			return options.inverse();
	    		} else {
	    			return options.fn();
	    		}
    		}
    		return options.inverse();
    	}

    	/**
    	 * The loop compares data's toString with param(0) on each pass. A match stops it at i = 0
    	 * and renders the main block; without one, i reaches params.length and the else block
    	 * renders.
    	 */
    	public static CharSequence ifeq(Object data, Options options) throws IOException {
    		if ((data != null) && (options.param(0) != null)) {
				int i = 0;
	    		while (i < options.params.length) {
	    			if (StringHelper.equals(options.param(0), data.toString())) {
						break;
					}
					i++;
	    		}
	    		if (i < options.params.length) {
	    			return options.fn();
	    		} else {
	    			return options.inverse();
	    		}
    		}
    		return options.inverse();
    	}
    	

    	/**
    	 * On a match it returns the text "true" instead of rendering the main block, so its result
    	 * is a value rather than rendered content.
    	 */
    	public static CharSequence isEnumValue(Object data, Options options) throws IOException {
    		if ((data != null) && (options.param(0) != null)) {
				int i = 0;
	    		while (i < options.params.length) {
	    			if (StringHelper.equals(options.param(0), data.toString())) {
						break;
					}
					i++;
	    		}
	    		if (i < options.params.length) {
	    			return "true";
	    		} else {
	    			return options.inverse();
	    		}
    		}
    		return options.inverse();
    	}

    	/**
    	 * data must be a Time or null; any other type fails the cast.
    	 */
    	public static String time(Object data, Options options) throws IOException {
    		return (data == null) ? "" : FormatHelper.formatShortTime((Time)data);
    	}
    	
    	/**
    	 * Expects a serialized line item map. It counts as complex when its discounts list or its
    	 * dependingLineItems list is non-empty.
    	 */
    	public static CharSequence isComplexLineItem(Object data, Options options) throws IOException {
    		if (data instanceof HashMap) {
    			final HashMap<String, Object> lineItemTmp = (HashMap<String, Object>)data;
    			final Object discountsTmp = lineItemTmp.get("discounts");
    			if (discountsTmp instanceof List<?>) {
    				if (((List<?>)discountsTmp).size() > 0) {
    					return "true";
    				}
    			}
    			final Object dependingLineItemsTmp = lineItemTmp.get("dependingLineItems");
    			if (dependingLineItemsTmp instanceof List<?>) {
    				if (((List<?>)dependingLineItemsTmp).size() > 0) {
    					return "true";
    				}
    			}
    		}
    		return options.inverse();
    	}

    	/**
    	 * Returns "true" for anything that is not a map. A map fails when payments holds more than
    	 * one entry or payableAmount is a non-zero Money, so one payment with a zero payable
    	 * amount gives "true".
    	 */
    	public static CharSequence isSimplePayment(Object data, Options options) throws IOException {
    		if (data instanceof HashMap) {
    			final HashMap<String, Object> paymentTmp = (HashMap<String, Object>)data;
    			final Object paymentsTmp = paymentTmp.get("payments");
    			if (paymentsTmp instanceof List<?>) {
    				if (((List<?>)paymentsTmp).size() > 1) {
    					return options.inverse();
    				}
    			}
    			final Object payableAmountTmp = paymentTmp.get("payableAmount");
    			if (payableAmountTmp instanceof Money) {
    				if (!((Money)payableAmountTmp).isZero()) {
    					return options.inverse();
    				}
    			}
    		}
			return "true";
    	}

    	/**
    	 * negate is read with Boolean.parseBoolean, so only a case-insensitive "true" flips the
    	 * sign; an absent hash value means false.
    	 */
    	public static String money(Money value, Options options) throws IOException {
    		if (value == null) return "";
    		final String type = options.hash("type");
    		final boolean negate = Boolean.parseBoolean(options.hash("negate"));
    		return FormatHelper.formatMoney(negate ? value.negate() : value);
    	}

		public static String quantity(Quantity<?> value, Options options) throws IOException {
			if (value == null) return "";
    		// A zero quantity prints the translated text under this key instead of a number,
    		// whatever negate says.
    		if (value.getValue().isZero()) {
				return I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.resourceOptions.withoutOption");
    		}
			if (Boolean.parseBoolean(options.hash("negate"))) {
				// Negation builds a new Quantity with the same unit, so 3 pieces becomes -3
				// pieces.
				FixedPoint6 value1 = value.getValue();
				value1 = value1.negate();
				value = new Quantity(value.getUnit(), value1);
			}
			return FormatHelper.formatQuantityWithXForPieces(value);
		}

    	/**
    	 * Returns the current language code; no locale is changed.
    	 */
    	public static String setLocale() {
    		return I18N.getLocale().getLanguage();
    	}

    	/**
    	 * Accepts Tax or TaxEDIFormat, which the serializer keeps whole. Any other non-null input,
    	 * or a missing value or type, gives "UNKNOWN_TAX_TYPE".
    	 */
    	public static String tax(Object data, Options options) {
    		TaxType type = null;

    		if (data == null) return "";
    		TaxValue value = null;
			if (data instanceof Tax) {
				value = ((Tax)data).getValue();
				type = ((Tax)data).getType();
			} else if (data instanceof TaxEDIFormat) {
				value = ((TaxEDIFormat)data).getValue();
				type = ((TaxEDIFormat)data).getType();
			}
			
			if ((value == null) || (type == null)) return "UNKNOWN_TAX_TYPE";

			final FixedPoint6 fpValue = value.getRate();
			final String format = options.hash("format");
			String formatValue = options.get("format");
			String valueAsString;

			// A RATE is held as a percent number: a rate of 19 is divided by 100 to 0.19, which
			// the percent format prints as 19% in an English locale. The result is then followed
			// by a space and the localized tax type. A FLAT value prints as money.
			switch (value.getType()) {
				case RATE:
					NumberFormat percentFormat = NumberFormat.getPercentInstance();
					percentFormat.setMaximumIntegerDigits(3);
					valueAsString = percentFormat.format(fpValue.divide(100.0).toDouble());
					break;
				case FLAT:
					valueAsString = FormatHelper.formatMoney(value.getAmount());
					break;
				default:
					valueAsString = "Error";
			}
			return valueAsString + " " + type.getLocalizedString();
    	}

    	/**
    	 * Uses the default locale's upper-case rules; null or empty input gives an empty string.
    	 */
    	public static String toUpperCase(String data, Options options) throws IOException {
    		if (StringHelper.isEmpty(data)) return "";
    		return data.toUpperCase();
    	}
    	
    	/**
    	 * Returns the text "false", not an empty string, for the negative cases. Zero quantities
    	 * and quantities that format as "1x" count as single.
    	 */
    	public static CharSequence isNotSingleQuantity(Object data, Options options) throws IOException {
    		if (data instanceof Quantity) {
    			final Quantity qtyTmp = (Quantity)data;
    			if (qtyTmp.getValue().isZero()) {
    				return "false";
    			} else {
    				final String resultQty = FormatHelper.formatQuantityWithXForPieces(qtyTmp);
    				if (!StringHelper.equals(resultQty, "1x")) {
    					return "true";
    				} else {
    					return "false";
    				}
    			}
    		}
    		return "false";
    	}

		/**
		 * The formatted quantity is prefixed with " / " to form a per-unit suffix.
		 */
		public static CharSequence unit(Quantity<?> value, Options options) throws IOException {
			if (value == null) return "";
    		return " / " + FormatHelper.formatQuantity(value);
		}

		public static CharSequence unitHide1Piece(Quantity<?> value, Options options) throws IOException {
			if (value == null) return "";
			// Hides the suffix only for exactly one piece; BigDecimal.compareTo ignores scale, so
			// 1.000000 counts as one.
			if ((UnitOfQuantity.PIECES == value.getUnit()) && (BigDecimal.ONE.compareTo(value.getValue().toBigDecimal()) == 0)) {
				return "";
			} else {
	    		return " / " + FormatHelper.formatQuantity(value);
			}
		}

		/**
		 * True when the line's quantity, formatted with the x for pieces, differs from its
		 * formatted unit. Both entries must be Quantity objects, otherwise the else block renders.
		 */
		public static CharSequence displayUnit(Object data, Options options) throws IOException {
			if (data instanceof HashMap) {
				final HashMap<String, Object> dataTmp = (HashMap<String, Object>)data;
    			final Object quantityTmp = dataTmp.get("quantity");
    			final Object unitTmp = dataTmp.get("unit");
    			if ((quantityTmp instanceof Quantity) && (unitTmp instanceof Quantity)) {
    				if (!StringHelper.equals(FormatHelper.formatQuantityWithXForPieces((Quantity)quantityTmp), FormatHelper.formatQuantity((Quantity)unitTmp))) {
    					return "true";
    				}
    			}
			}
			return options.inverse();
		}

		/**
		 * Gives an empty string when the quantity's unit is a UnitOfQuantity and "true" for other
		 * unit types. Non-map input or a missing quantity also gives an empty string.
		 */
		public static CharSequence shouldDisplayUnit(Object data, Options options) throws IOException {
			if (data instanceof HashMap<?,?>) {
				final HashMap<String, Object> dataTmp = (HashMap<String, Object>)data;
    			final Object quantityTmp = dataTmp.get("quantity");
    			if (quantityTmp instanceof Quantity) {
	    			if (((Quantity)quantityTmp).getUnit() instanceof UnitOfQuantity) {
	    				return "";
	    			} else {
	    				return "true";
	    			}
    			}
    		}
    		return "";
		}
		
		public static CharSequence shouldDisplayUnitPrice(Object data, Options options) throws IOException {
			if (data instanceof HashMap<?,?>) {
				final HashMap<String, Object> dataTmp = (HashMap<String, Object>)data;
    			final Object quantityTmp = dataTmp.get("quantity");
    			if (quantityTmp instanceof Quantity) {
    				final Quantity qTmp = (Quantity)quantityTmp;
					// The unit price is hidden only for a UnitOfQuantity unit whose value's toInt
					// gives 1.
					if ((qTmp.getUnit() instanceof UnitOfQuantity) && (qTmp.getValue().toInt() == 1)) {
						return "";
					} else {
						return "true";
					}
    			}
    		}
			return "";
		}
		
		public static CharSequence isNotZero(Object data, Options options) throws IOException {
			// Non-Money input gives an empty string, as it does in isNegative.
			if (data instanceof Money) {
    			final Money valueTmp = (Money)data;
				if (!valueTmp.isZero()) {
					return "true";
				}
    		}
			return "";
		}

		public static CharSequence isNegative(Object data, Options options) throws IOException {
			if (data instanceof Money) {
    			final Money valueTmp = (Money)data;
				if (valueTmp.isNegative()) {
					return "true";
				}
    		}
			return "";
		}

		/**
		 * Returns the 1-based position of data in the list for the key hash, which defaults to
		 * "_", and appends data the first time it is seen. Registering "A", "B", "A" gives "1",
		 * "2", "1". data must be a String or null, and the list lasts until reset runs after the
		 * render.
		 */
		public static CharSequence register(Object data, Options options) throws IOException {
			final String registerMode = (String)data;
			String registerId = (String)options.hash("key");
			if (registerId == null) {registerId = "_";}

			List<String> items = (List<String>)s_registry.get(registerId);
			if (items != null) {
				for (int i = 0; i < items.size(); i++) {
					if (StringHelper.equals(registerMode, items.get(i))) {
						return String.valueOf(i + 1);
					}
				}
			} else {
				items = new ArrayList<String>();
				s_registry.put(registerId, items);
			}
			items.add(registerMode);
			return String.valueOf(items.size());
		}

		/**
		 * ASCII letters, digits, space, period, comma and hyphen are kept; every other char
		 * becomes a decimal character reference, so "é" becomes "&#233;". A surrogate pair becomes
		 * one reference for its code point: U+1F600 gives "&#128512;", and the extra i++ skips the
		 * low surrogate. An unpaired surrogate is written as its own char value.
		 */
		private final static String encodeHtml(String text) {
			final StringBuilder sb = new StringBuilder(text.length());
			char c;
			for (int i = 0, len = text.length(); i < len; i++) {
				c = text.charAt(i);
				if (((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z')) ||
						((c >= '0') && (c <= '9')) ||
						(c == ' ') || (c == '.') || (c == ',') || (c == '-')) {
					sb.append(c);
				} else {
					int htmlVal = (int)c;
            		if (Character.isHighSurrogate(c) && ((i + 1) < len)) {
            			if (Character.isLowSurrogate(text.charAt(i + 1))) {
            				htmlVal = text.codePointAt(i++);
            			}
            		}
            		sb.append("&#").append(htmlVal).append(';');
				}
			}
			return sb.toString();
		}

		/**
		 * data selects the register key and defaults to "_". Each registered value is rendered
		 * through the text hash, which is required, and only its first #index# and first #this#
		 * are replaced. The result is a SafeString: the text goes out without Handlebars escaping
		 * and only the value is encoded. For values ["A&B"] and text
		 * "<tr><td>#index#</td><td>#this#</td></tr>", the result is
		 * "<table><tr><td>1</td><td>A&#38;B</td></tr></table>". Values appear only when register
		 * ran earlier in the same render.
		 */
		public static CharSequence queryRegisterValuesAsHtml(Object data, Options options) throws IOException {
			// Non-String data selects the default key "_", the same default that register uses.
			final String registerId = ((data instanceof String) ? (String)data : "_");
			String registerMode;
			final List<String> items = (List<String>)s_registry.get(registerId);
			if ((items != null) && (items.size() > 0)) {
				final String template = (String)options.hash.get("text");
				final StringBuilder sb = new StringBuilder("<table>");
				String item;
				for (int i = 0; i < items.size(); i++) {
					item = template;
					int j = item.indexOf("#index#");
					if (j >= 0) {
						// 7 and 6 are the lengths of "#index#" and "#this#", so the markers
						// themselves are cut out.
						item = item.substring(0, j) + String.valueOf(i + 1) + item.substring(j + 7);
					}
					j = item.indexOf("#this#");
					if (j >= 0) {
						registerMode = items.get(i);
						item = item.substring(0, j) + encodeHtml((registerMode == null) ? "" : registerMode) + item.substring(j + 6);
					}
					sb.append(item);
				}
				return new Handlebars.SafeString(sb.append("</table>").toString());
			}
			return new Handlebars.SafeString("");
		}
		
		/**
		 * Called before each render; its body is empty.
		 */
		public static final void prepare() {
		}
		
		public static final void reset() {
			// Drops every register list, so numbering restarts at 1 in the next render.
			s_registry.clear();
		}
    }
}
