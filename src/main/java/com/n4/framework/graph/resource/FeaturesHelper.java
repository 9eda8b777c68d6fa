package com.n4.framework.graph.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.FeatureGroup;
import com.n4.framework.graph.features.NumericFeatureValueDefinition;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.TimeBasedResourceClassificationType;
import com.n4.framework.metacompany.resources.features.Feature;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.resources.features.query.FeatureValueTemplateAllFeatureValueTemplatesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.util.N4MostRecentlyUsedHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Provides helper methods for the Features domain.
 */
public class FeaturesHelper
{

    /**
     * Cache key for the most recently used feature value templates.
     */
    private static String s_cacheKeyFeatureValueTemplate = "n4_metacompany_resources_features_FeatureValueTemplate";

    /**
     * Returns the most recently used {@link com.n4.framework.graph.features.AbstractFeature} instances. Only for given {@link com.n4.framework.graph.features.FeatureGroup}.
     *
     * @param group  the feature group for the cache key, may be {@code null}
     * @return  the most recently used objects
     */
    public static Promise<DataList<AbstractFeature>, ?> getMostRecentlyUsedForAbstractFeature(final FeatureGroup group)
    {
        // A null group reads the aggregate list. markInstanceUsed and markPDORefUsed fill that
        // list for features of every group.
        return N4MostRecentlyUsedHelper.getInstance().getMostRecentlyUsed( calculateCacheKeyForAbstractFeature( group ) );
    }

    /**
     * Marks the provided instance of {@link com.n4.framework.graph.features.AbstractFeature} as recently used .
     *
     * @param data   just marked as recently used
     */
    public static void markInstanceUsed(final AbstractFeature data)
    {
        // data must not be null, because its group is read straight away.
        N4MostRecentlyUsedHelper mru = N4MostRecentlyUsedHelper.getInstance();
        FeatureGroup group = data.getGroup();
        mru.markAsUsed( calculateCacheKeyForAbstractFeature( group ), data );
        // A feature with a group is recorded twice: under its own group key and under the
        // null-group key, so the null-group list spans all groups. Without a group, the first key
        // already is the aggregate one, so the feature is recorded once.
        if ( group != null )
        {
            // Put aggregate cache key for all groups
            mru.markAsUsed( calculateCacheKeyForAbstractFeature( null ), data );
        }
    }

    /**
     * Marks the provided PDORef of {@link com.n4.framework.graph.features.AbstractFeature} as recently used.
     *
     * @param data  pdoRef to mark as recently used
     */
    public static void markPDORefUsed(final PDORef<? extends AbstractFeature> data)
    {
        // A null reference is ignored.
        if ( data != null )
        {
            N4MostRecentlyUsedHelper mru = N4MostRecentlyUsedHelper.getInstance();
            // The group comes from the reference's display info at path "group". A value there
            // that is not a FeatureGroup fails the cast.
            FeatureGroup group = (FeatureGroup)PathSelector.select( data.getDisplayInfo(), "group" );
            mru.markAsUsed( calculateCacheKeyForAbstractFeature( group ), data );
            if ( group != null )
            {
                // Put aggregate cache key for all groups
                mru.markAsUsed( calculateCacheKeyForAbstractFeature( null ), data );
            }
        }
    }

    /**
     * Internal helper to determine key used in mru cache. Entries are selected by given group.
     *
     * @param group  a group or {@code null} if you do not want a special set for a group
     * @return the cacheKey
     */
    private static String calculateCacheKeyForAbstractFeature(final FeatureGroup group)
    {
        // Example: a group whose name() is X gives "n4_graph_categories_AbstractCategory_X", and
        // null gives "n4_graph_categories_AbstractCategory_undef".
        StringBuilder builder = new StringBuilder( 80 );
        builder.append( "n4_graph_categories_AbstractCategory_" );
        if ( group != null )
        {
            builder.append( group.name() );
        }
        else
        {
            builder.append( "undef" );
        }
        return builder.toString();
    }

    /**
     * Returns the most recently used {@link FeatureValueTemplate} instances.
     *
     * @return  the most recently used objects
     */
    public static Promise<DataList<FeatureValueTemplate>, ?> getMostRecentlyUsedForFeatureValueTemplate()
    {
        // All FeatureValueTemplate entries share this one key; there is no per-group split.
        return N4MostRecentlyUsedHelper.getInstance().getMostRecentlyUsed( s_cacheKeyFeatureValueTemplate );
    }

    /**
     * Marks the provided instance of {@link FeatureValueTemplate} as recently used.
     *
     * @param data   just marked as recently used
     */
    public static void markInstanceUsed(final FeatureValueTemplate data)
    {
        N4MostRecentlyUsedHelper.getInstance().markAsUsed( s_cacheKeyFeatureValueTemplate, data );
    }

    /**
     * Fetches the capacity {@link FeatureValueTemplate} of a classification, or creates it when there
     * is none. Resources of that classification and the services that reserve them share its
     * feature, so their capacities can be matched. The template is named after the classification
     * (e.g. "SEATING_TABLE_CAPACITY"), untranslated, so the same one is found in every language.
     * A new template gets a new numeric feature, created together with it, and no values yet.
     *
     * @param classification    the classification whose capacity template is wanted
     * @param templateConsumer  receives the template before the promise resolves, may be {@code null}
     * @return {@link Promise} for the reference to the template's feature
     */
    public static Promise<PDORef<? extends AbstractFeature>, ?> fetchOrCreateCapacityFeatureTemplateValueForClassification(
            final TimeBasedResourceClassificationType classification, final Consumer<FeatureValueTemplate> templateConsumer)
    {
        final String name = classification.name() + "_CAPACITY";
        FeatureValueTemplateAllFeatureValueTemplatesScope scope = new FeatureValueTemplateAllFeatureValueTemplatesScope();
        scope.setNameFilter( name );
        scope.conditionsScaleType = Collections.singletonList( ScaleType.CAPACITY );
        DataSource<FeatureValueTemplate> source = scope.createDataSource();
        return source.fetchAll().then( fetched -> {
            // The name filter may match more than the exact name, so the name is compared again.
            for ( long idx = 0, count = fetched.getNumberOfItems(); idx < count; ++idx )
            {
                FeatureValueTemplate template = fetched.get( idx );
                if ( template != null && ScaleType.CAPACITY == template.getScaleType() && StringHelper.equals( name, template.getName() ) )
                {
                    if ( templateConsumer != null )
                    {
                        templateConsumer.accept( template );
                    }
                    return template.getFeature();
                }
            }
            // Capacities are plain numbers, so the feature gets a numeric definition and no scale.
            Feature feature = new Feature( FeatureGroup.SPECIFICATIONS, name );
            feature.setValueDefinition( new NumericFeatureValueDefinition() );
            FeatureValueTemplate template = new FeatureValueTemplate( name );
            template.setFeature( feature.getDOReference( false ) );
            template.setScaleType( ScaleType.CAPACITY );
            // The feature is created as a secondary command of the template's create command.
            PrimarySecondaryQueueCommand<FeatureValueTemplate, Void> create = template.getCreateCommand();
            create.addSecondaryCommand( feature.getCreateCommand() );
            return CommandExecutor.executeCommand( create ).then( created -> {
                if ( templateConsumer != null )
                {
                    templateConsumer.accept( template );
                }
                return template.getFeature();
            }, Promise.emptyFailureHandler() );
        }, Promise.emptyFailureHandler() );
    }

    /**
     * Cache for loaded generic scales (n4://graph/features_genericscale/#) and generic unit scales (n4://graph/features_unitscale/#).
     */
    private static final Map<String, Object> s_scalesCache = new HashMap<>();


    /**
     * Resolves the generic scale DOID for given scale type. For some scale types a MeasureType must be provided.
     * <ul>
     *     <li>{@code null} - no propagation of the value to the new feature</li>
     *     <li>{@link ScaleType#COLOR} - generic color scale is returned</li>
     *     <li>{@link ScaleType#FORMFACTOR} - genericform factor scale is returned</li>
     *     <li>{@link ScaleType#MATERIAL} - generic material scale is returned</li>
     *     <li>{@link ScaleType#OTHER} - For any measure type the associated generic unit scale is returned
     *     <ul>
     *         <li>{@link MeasureType#VOLUME}</li>
     *         <li>{@link MeasureType#DIGITAL_STORAGE}</li>
     *         <li>{@link MeasureType#MASS}</li>
     *         <li>{@link MeasureType#QUANTITY}</li>
     *         <li>{@link MeasureType#ENERGY}</li>
     *     </ul>
     *     </li>
     *     <li>{@link ScaleType#LABEL} - generic label scale is returned</li>
     *     <li>{@link ScaleType#CAPABILITY} - For any measure type a generic unit scale is returned
     *     <ul>
     *         <li>{@code null} - generic capability scale is returnd</li>
     *         <li>{@link MeasureType#DIGITAL_STORAGE} - generic digital storage unit scale is returnd</li>
     *         <li>{@link MeasureType#VOLUME} - generic volume unit scale is returnd</li>
     *         <li>{@link MeasureType#MASS} - generic mass unit scale is returnd</li>
     *         <li>{@link MeasureType#QUANTITY} - generic quantity unit scale is returnd</li>
     *         <li>{@link MeasureType#ENERGY} - generic energy unit scale is returnd</li>
     *     </ul>
     *     </li>
     *     <li>{@link ScaleType#CHARACTERISTIC} - For any measure type a generic unit scale is returned
     *     <ul>
     *         <li>{@code null} - generic characteristic scale is returnd</li>
     *         <li>{@link MeasureType#DIGITAL_STORAGE} - generic digital storage characteristic unit scale is returnd</li>
     *         <li>{@link MeasureType#VOLUME} - generic volume characteristic unit scale is returnd</li>
     *         <li>{@link MeasureType#MASS} - generic mass characteristic unit scale is returnd</li>
     *         <li>{@link MeasureType#QUANTITY} - generic quantity characteristic unit scale is returnd</li>
     *         <li>{@link MeasureType#ENERGY} - generic energy characteristic unit scale is returnd</li>
     *     </ul>
     *     </li>
     *     <li>{@link ScaleType#SIZE} - For any measure type a generic unit scale is returned
     *     <ul>
     *         <li>{@code null} - generic size scale is returnd</li>
     *         <li>{@link MeasureType#DIGITAL_STORAGE} - generic digital storage size unit scale is returnd</li>
     *         <li>{@link MeasureType#LENGTH} - generic length size unit scale is returnd</li>
     *         <li>{@link MeasureType#MASS} - generic mass size unit scale is returnd</li>
     *         <li>{@link MeasureType#QUANTITY} - generic quantity size unit scale is returnd</li>
     *         <li>{@link MeasureType#ENERGY} - generic energy size unit scale is returnd</li>
     *     </ul>
     *     </li>
     *     <li>{@link ScaleType#PERFORMANCE} - generic performance scale is returned</li>
     * </ul>
     *
     * @param scaleType   scale type of feature
     * @param measureType measure type of feature, may be {@code null}
     * @return {@link Promise} for a {@link PDORef}, never {@code null}. NO REF or DOID for NO Generic Scale Type or not available Measure Type.
     */
    public static Promise<PDORef<? extends AbstractScale>, ?> getGenericScaleForScaleType(final ScaleType scaleType, final MeasureType measureType)
    {
        // This resolves to null without any fetch.
        if ( scaleType == null )
        {
            // no scale type: no propagation of the value to the new feature
            return Promise.when( null );
        }
        // A measure type not listed for a scale type leaves scaleID null. COLOR, FORMFACTOR,
        // MATERIAL, LABEL and PERFORMANCE accept only a null measure type. The others map null to
        // their generic scale and each listed measure type to its own ID.
        String scaleID = null;
        switch ( scaleType )
        {
            case COLOR:
                if ( measureType == null )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a163";
                }
                break;
            case CAPACITY:
                if ( measureType == null )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a164";
                }
                else if ( MeasureType.VOLUME == measureType )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a165";
                }
                else if ( MeasureType.DIGITAL_STORAGE == measureType )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a166";
                }
                else if ( MeasureType.MASS == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d36";
                }
                else if ( MeasureType.QUANTITY == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d31";
                }
                else if ( MeasureType.ENERGY == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d37";
                }
                break;
            case FORMFACTOR:
                if ( measureType == null )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a169";
                }
                break;
            case MATERIAL:
                if ( measureType == null )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a168";
                }
                break;
            case OTHER:
                if ( measureType == null )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a16a";
                }
                else if ( MeasureType.VOLUME == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d3c";
                }
                else if ( MeasureType.DIGITAL_STORAGE == measureType )
                {
                    scaleID = "5ce68e3709cd704a001e2d4e";
                }
                else if ( MeasureType.MASS == measureType )
                {
                    scaleID = "5ce68e3709cd704a001e2d4c";
                }
                else if ( MeasureType.QUANTITY == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d3b";
                }
                else if ( MeasureType.ENERGY == measureType )
                {
                    scaleID = "5ce68e3709cd704a001e2d4d";
                }
                break;
            case LABEL:
                if ( measureType == null )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a16b";
                }
                break;
            case CAPABILITY:
                if ( measureType == null )
                {
                    scaleID = "5ce66ea709cd704a001e2d39";
                }
                else if ( MeasureType.VOLUME == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d33";
                }
                else if ( MeasureType.DIGITAL_STORAGE == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d35";
                }
                else if ( MeasureType.MASS == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d32";
                }
                else if ( MeasureType.QUANTITY == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d38";
                }
                else if ( MeasureType.ENERGY == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d34";
                }
                break;
            case CHARACTERISTIC:
                if ( measureType == null )
                {
                    scaleID = "5ce66ea709cd704a001e2d3a";
                }
                else if ( MeasureType.VOLUME == measureType )
                {
                    scaleID = "5ce814368c4b205e05481501";
                }
                else if ( MeasureType.DIGITAL_STORAGE == measureType )
                {
                    scaleID = "5ce814368c4b205e05481504";
                }
                else if ( MeasureType.MASS == measureType )
                {
                    scaleID = "5ce814368c4b205e05481502";
                }
                else if ( MeasureType.QUANTITY == measureType )
                {
                    scaleID = "5ce814368c4b205e05481500";
                }
                else if ( MeasureType.ENERGY == measureType )
                {
                    scaleID = "5ce814368c4b205e05481503";
                }
                break;
            case SIZE:
                if ( measureType == null )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a160";
                }
                else if ( MeasureType.LENGTH == measureType )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a161";
                }
                else if ( MeasureType.MASS == measureType )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a162";
                }
                else if ( MeasureType.QUANTITY == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d2e";
                }
                else if ( MeasureType.ENERGY == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d2f";
                }
                else if ( MeasureType.DIGITAL_STORAGE == measureType )
                {
                    scaleID = "5ce66ea709cd704a001e2d30";
                }
                break;
            case PERFORMANCE:
                if ( measureType == null )
                {
                    scaleID = "5bd30cd8ec6ee076d6c2a167";
                }
                break;
            default:
                break;
        }
        // This branch is also reached by any scale type the switch does not name.
        if ( scaleID == null )
        {
            // Measure type is not available for generic scale
            return Promise.when( null );
        }

        // The cache maps an ID either to the resolved AbstractScale or to the promise of a fetch
        // still running. Because checking and storing happen under one lock, callers for the same
        // ID share a single fetch.
        synchronized ( s_scalesCache )
        {
            Object cachedSpecifcation = s_scalesCache.get( scaleID );
            if ( cachedSpecifcation instanceof AbstractScale )
            {
                // A resolved scale is answered at once with its reference, with no new fetch.
                return Promise.when( ((AbstractScale)cachedSpecifcation).getDOReference( false ) );
            }
            else if ( cachedSpecifcation instanceof Promise )
            {
                return (Promise<PDORef<? extends AbstractScale>, ?>)cachedSpecifcation;
            }
            // scaleID is reassigned in the switch, so the lambdas need this effectively final
            // copy.
            String finalScaleID = scaleID;
            StringBuilder sb = new StringBuilder( 70 );
            // The base path depends only on measureType: any non-null measure type fetches from
            // features_unitscale, and null fetches from features_genericscale. Example: SIZE with
            // LENGTH builds a features_unitscale URI, while SIZE with null builds a
            // features_genericscale one.
            Promise<PDORef<? extends AbstractScale>, ?> promise = PDORef.<AbstractScale> fromURI( sb.append( measureType != null ? "n4://graph/features_unitscale/" : "n4://graph/features_genericscale/" ).append( scaleID ).toString() ).fetch().then(
                    resolvedResource -> {
                        synchronized ( s_scalesCache )
                        {
                            // On success the scale itself replaces the promise, so later calls
                            // take the immediate path above.
                            s_scalesCache.put( finalScaleID, resolvedResource );
                        }
                        return resolvedResource.getDOReference( false );
                    },
                    reason -> {
                        synchronized ( s_scalesCache )
                        {
                            // On failure the entry is removed, so the next call for this ID starts
                            // a new fetch instead of receiving the failed promise. The reason is
                            // returned.
                            s_scalesCache.remove( finalScaleID );
                            return reason;
                        }
                    } );
            // The promise is stored under the outer lock, so a caller arriving during the fetch
            // finds it.
            s_scalesCache.put( scaleID, promise );
            return promise;
        }
    }

}
