/*
 * Builds the type-selection step of the guided flow that creates a promotion. The options depend
 * on two values in the shared CDO: its class type (offer, coupon, reward, loyalty program) picks
 * the option builder, and its target type picks the list that builder returns. The options are
 * wrapped in EnumRefDO objects and shown as tiles in one single-selection section. That section is
 * bound two ways to the CDO's "type" value. Changing or confirming a choice resets the
 * type-specific configuration and moves the flow to its next step. nextEnabled lets the flow
 * advance only once a type is set.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.OfferType;
import com.n4.framework.metacompany.promotion.RewardCollectionTargetType;
import com.n4.framework.metacompany.promotion.RewardPromotionType;
import com.n4.framework.metacompany.promotion.RewardTargetType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.promotions.PromotionCDOUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own: every read and write goes through the inherited m_cdo. The same CDO
 * object is what the binding, the delegate callbacks and nextEnabled all see.
 */
class N4CreatePromotionTypeStepSelectionController extends N4CreatePromotionAbstractStepController
{
	private static final long serialVersionUID = -3991082069176190764L;

	// =============================================================================
	// Construction
	// 
	N4CreatePromotionTypeStepSelectionController(N4CreatePromotionCDO cdo)
	{
		// getStepInfo is static, so the step title can be built before the superclass constructor
		// runs. It can also be fetched without an instance.
		super( cdo, getStepInfo() );
	}
	
	// =============================================================================
	// Public methods
	// 
	static GuidedFlowStepInfo getStepInfo()
	{
		// The step title is one translated string and does not depend on the CDO's class type.
		return new GuidedFlowStepInfo( I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.title" ) );
	}

	// -----------------------------------------------------------------------------
	@Override
	public GuidedFlowContent getContent( ContentUICapabilities ignore )
	{
		// Stays null for an unknown class type, so the section then has no title.
		String sectionTitle = null;
		// Starts as an empty string, so each known class type gets an empty StructuredText
		// description. The default branch sets it to null, and then no description is attached.
		String sectionDescription = "";
		List< Group< EnumRefDO > > optionGroups;
		
		// The class type must be non-null here, because switching on a null enum throws
		// NullPointerException.
		switch( m_cdo.getClassType() )
		{
			case OFFER:
				sectionTitle = I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.offer.section.title" );
				optionGroups = createOptionGroupsForOffer();
				break;
			
			case COUPON:
				sectionTitle = I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.coupon.section.title" );
				optionGroups = createOptionGroupsForCoupon();
				break;
			
			case REWARD:
				sectionTitle = I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.reward.section.title" );
				optionGroups = createOptionGroupsForReward();
				break;
				
			case LOYALTY_PROGRAM:
				sectionTitle = I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.loyalty.section.title" );
				optionGroups = createOptionGroupsForLoyalty();
				break;
			
			// For any other class type there are no options. The section is still built, with a
			// selection that has no option scope.
			default:
				optionGroups = null;
				sectionDescription = null;
				break;
		}
		
		SelectionSection section = new SelectionSection();
		section.title = sectionTitle;
		if( sectionDescription != null )
			section.description = new StructuredText( sectionDescription );
		
		// createSelection is called even when optionGroups is null, so the content always holds
		// exactly one selection.
		section.addSelection( createSelection( optionGroups ) );
	
		// The detail content holds this single section and nothing else.
		return new DetailContent( Collections.singleton( section ) );
	}

	// -----------------------------------------------------------------------------
	private SectionSingleSelection<EnumRefDO, EnumRefDO> createSelection(List< Group< EnumRefDO > > optionGroups )
	{
		
		// The raw type lets the option scope, binding and delegate fields be assigned without
		// matching their generic parameters.
		SectionSingleSelection selection = new SectionSingleSelection<>();
		// With no groups, options is left unset. Otherwise a single group whose group value is
		// null is shown flat; the offer BASKET list of eight types takes this path. Any titled
		// group, or two or more groups, goes to a grouped scope; offer SALES_ITEM takes that path
		// with its two titled groups.
		if( optionGroups != null )
		{
			// A single untitled group is shown as a flat list
			if( 1 == optionGroups.size() && optionGroups.get( 0 ).getGroupValue() == null )
				selection.options = InMemoryScope.createWithDataList( optionGroups.get( 0 ).getItems() );
			else
				selection.options = new InMemoryGroupScope<>( optionGroups );
		}
		
		// The binding is computed on m_cdo. Reading turns the CDO's current type into a new
		// wrapper, and writing stores the wrapped enum back. The widget can only match the current
		// value against its options through EnumRefDO equality, which compares the wrapped enum
		// object.
		selection.binding = Bindings.bidiBindComputed( 
				m_cdo,
				context ->
				{
					// The "type" value is read from the binding context rather than from
					// m_cdo.getType(), so it goes through the binding's own lookup.
					N4EnumObject type = 
						(N4EnumObject) context.get( "type" );
					// A null type yields null, so no option is selected on first display.
					return type != null ? new EnumRefDO( type ) : null;
				},
				( context, value ) ->
				{
					// Clearing the selection writes null into the CDO. Returning true accepts
					// every value the widget offers.
					m_cdo.setType( value != null ? value.enumObject : null );
					return true;
				});
	
		// React to selection change
		selection.onSelectionChanged.add( 
				new EventDelegateHandler2<SectionSingleSelection, EnumRefDO, UIEventCause>()
				{
					@Override
					public void onEvent(
							SectionSingleSelection source,
							EnumRefDO arg1,
							UIEventCause arg2 )
					{
						// Any change of choice resets the configuration for the newly chosen type
						// and then advances. The reset comes first, so the next step sees the
						// reset state for the new type, not settings left over from an earlier
						// choice.
						selectionChanged();
					}
				} );
		
		// React to selection confirm
		selection.onSelectionConfirmed.add( 
				new EventDelegateHandler1<SectionSingleSelection, EnumRefDO>()
				{
					@Override
					public void onEvent(
							SectionSingleSelection source,
							EnumRefDO arg1 )
					{
						// Confirming repeats the same reset-and-advance path. A confirmed choice
						// therefore also discards its type-specific configuration before the flow
						// moves on.
						selectionChanged();
					}
				} );
		
		
		// Configure presentation
		selection.delegate = new SectionSelectionDelegate<EnumRefDO, EnumRefDO>()
		{
			@Override
			public Promise<EnumRefDO, ?> convertToValue(
					SectionSelection<EnumRefDO, EnumRefDO> source,
					EnumRefDO option )
			{
				// Each option is its own value, so the promise is already resolved with the option
				// that was passed in.
				return Promise.when( option );
			}

			@Override
			public Object getImageForOption(
					SectionSelection<EnumRefDO, EnumRefDO> source,
					EnumRefDO option )
			{
				// The image depends on the promotion and the current target type as well as the
				// option's enum. The same enum can therefore be drawn differently for different
				// targets.
				return PromotionCDOUIHelper.getImagePathForType( 
						m_cdo.getPromotion(), option.enumObject, m_cdo.getTargetType() );
			}

			@Override
			public ComplexLabel getLabelForOption(
					SectionSelection<EnumRefDO, EnumRefDO> source,
					EnumRefDO option )
			{
				// The label also takes the CDO's default currency, for option texts that show an
				// amount.
				return PromotionCDOUIHelper.getLabelForType( m_cdo.getPromotion(), option.enumObject, 
						m_cdo.getTargetType(), m_cdo.getDefaultCurrency() );
			}

			@Override
			public String getGroupLabel(
					SectionSelection<EnumRefDO, EnumRefDO> source,
					Object groupValue )
			{
				// Group values are the translated titles given to each Group, or null for the
				// untitled single group. That single group is shown flat, so its null value is
				// never passed here in practice.
				return (String) groupValue;
			}
		};
		
		
		// Tiles are large, with up to two lines for the primary text and two for the additional
		// text.
		ItemSize5 itemSize = ItemSize5.L;
		short primaryLines = 2;
		short additionalLines = 2;
		
		SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
		displayMode.itemSize = itemSize;
		displayMode.labelConfig.numberOfLinesForPrimaryInfo = primaryLines;
		displayMode.labelConfig.numberOfLinesForAdditionalInfo = additionalLines;
		selection.displayMode = displayMode;
		
		return selection;
	}
	
	// =============================================================================
	// Private methods
	// 
	private void selectionChanged()
	{
		// No longer valid by changing
		PromotionCDOUIHelper.resetConfigurationForType( 
				m_cdo.getPromotion(), m_cdo.getType(), m_cdo.getTargetType() );
		
		// Go to next step
		getGuidedFlowController().nextStep();
	}
	
	// =============================================================================
	// Implementation of AbstractStepController abstract methods
	// 
	@Override
	Boolean nextEnabled()
	{
		// Boxed Boolean, derived only from whether the CDO has a type set. This is the same value
		// the selection binding writes.
		return m_cdo.getType() != null;
	}


	// =============================================================================
	// Offer
	// 
	private List< Group< EnumRefDO > > createOptionGroupsForOffer()
	{
		// The cast requires the CDO's target type to be an OfferTargetType. Any other enum throws
		// ClassCastException, and a null target type throws NullPointerException at the switch.
		switch( (OfferTargetType) m_cdo.getTargetType() )
		{
			// One untitled group, so createSelection shows these eight types as a flat list. The
			// last Group argument is kept equal to the item count (8).
			case BASKET:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( OfferType.DEFINED_CASH_DISCOUNT_ON_PRICE ),
								new EnumRefDO( OfferType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE ),
								new EnumRefDO( OfferType.AMOUNT_BASED_CASH_DISCOUNT ),
								new EnumRefDO( OfferType.AMOUNT_BASED_PERCENTAGE_DISCOUNT ),
								new EnumRefDO( OfferType.QUANTITY_BASED_CASH_DISCOUNT ),
								new EnumRefDO( OfferType.QUANTITY_BASED_PERCENTAGE_DISCOUNT ),
								new EnumRefDO( OfferType.QUANITY_BASED_FREE_PRODUCT ),
								new EnumRefDO( OfferType.AMOUNT_BASED_FREE_PRODUCT ) ) ),
						new Long( 8 ) ) );
			
			// Two titled groups, with five price-driven and four discount-driven types. Each count
			// argument matches its list length.
			case SALES_ITEM:
				return Arrays.asList( 
						new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
								I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.offer.sections.priceDriven.title"),
								new DataList( Arrays.asList(
										new EnumRefDO( OfferType.SPECIAL_PRICE ),
										new EnumRefDO( OfferType.NEW_PRICE_VS_OLD_PRICE ),
										new EnumRefDO( OfferType.BUNDLE_PRICE ),
										new EnumRefDO( OfferType.BUY_X_PAY_Y ),
										new EnumRefDO( OfferType.BUY_X_GET_Y_FREE ) ) ),
								new Long( 5 ) ),
						new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
								I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.offer.sections.discountDriven.title"),
								new DataList( Arrays.asList(
										new EnumRefDO( OfferType.DEFINED_CASH_DISCOUNT_ON_PRICE ),
										new EnumRefDO( OfferType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE ),
										new EnumRefDO( OfferType.QUANTITY_BASED_CASH_DISCOUNT ),
										new EnumRefDO( OfferType.QUANTITY_BASED_PERCENTAGE_DISCOUNT ) ) ),
								new Long( 4 ) ) );
			
			// Category and tag targets fall through to the same two groups that the sales-item
			// case builds.
			case SALES_CATEGORY:
			case TAG:
				return Arrays.asList( 
						new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
								I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.offer.sections.priceDriven.title"),
								new DataList( Arrays.asList(
										new EnumRefDO( OfferType.SPECIAL_PRICE ),
										new EnumRefDO( OfferType.NEW_PRICE_VS_OLD_PRICE ),
										new EnumRefDO( OfferType.BUNDLE_PRICE ),
										new EnumRefDO( OfferType.BUY_X_PAY_Y ),
										new EnumRefDO( OfferType.BUY_X_GET_Y_FREE ) ) ),
								new Long( 5 ) ),
						new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
								I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.offer.sections.discountDriven.title"),
								new DataList( Arrays.asList(
										new EnumRefDO( OfferType.DEFINED_CASH_DISCOUNT_ON_PRICE ),
										new EnumRefDO( OfferType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE ),
										new EnumRefDO( OfferType.QUANTITY_BASED_CASH_DISCOUNT ),
										new EnumRefDO( OfferType.QUANTITY_BASED_PERCENTAGE_DISCOUNT ) ) ),
								new Long( 4 ) ) );
			
			
			// Any other offer target gives null, which leaves the selection with no options.
			default:
				return null;
		}
	}
	
	// =============================================================================
	// Coupon
	// 
	private List< Group< EnumRefDO > > createOptionGroupsForCoupon()
	{
		// The cast requires a CouponTargetType, with the same exceptions on a wrong enum or null
		// as for offers.
		switch( (CouponTargetType) m_cdo.getTargetType() )
		{
			// Six basket-level coupon types in one untitled group, shown flat.
			case BASKET:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( CouponPromotionType.AMOUNT_BASED_CASH_DISCOUNT ),
								new EnumRefDO( CouponPromotionType.AMOUNT_BASED_PERCENTAGE_DISCOUNT ),
								new EnumRefDO( CouponPromotionType.QUANTITY_BASED_CASH_DISCOUNT ),
								new EnumRefDO( CouponPromotionType.QUANTITY_BASED_PERCENTAGE_DISCOUNT ),
								new EnumRefDO( CouponPromotionType.QUANITY_BASED_FREE_PRODUCT ),
								new EnumRefDO( CouponPromotionType.AMOUNT_BASED_FREE_PRODUCT ) ) ),
						new Long( 6 ) ) );
			
			// For coupons, the price-driven group omits special price and new-vs-old price,
			// leaving three entries. The discount group has four.
			case SALES_ITEM:
				return Arrays.asList( 
						new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
								I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.coupon.sections.priceDriven.title"),
								new DataList( Arrays.asList(
										new EnumRefDO( CouponPromotionType.BUNDLE_PRICE ),
										new EnumRefDO( CouponPromotionType.BUY_X_PAY_Y ),
										new EnumRefDO( CouponPromotionType.BUY_X_GET_Y_FREE ) ) ),
								new Long( 3 ) ),
						new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
								I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.coupon.sections.discountDriven.title"),
								new DataList( Arrays.asList(
										new EnumRefDO( CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE ),
										new EnumRefDO( CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE ),
										new EnumRefDO( CouponPromotionType.QUANTITY_BASED_CASH_DISCOUNT ),
										new EnumRefDO( CouponPromotionType.QUANTITY_BASED_PERCENTAGE_DISCOUNT ) ) ),
								new Long( 4 ) ) );
			
			// Unlike sales items, category and tag coupons add both amount-based discounts to the
			// discount group. That makes six entries there, with a count argument of 6.
			case SALES_CATEGORY:
			case TAG:
				return Arrays.asList( 
						new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
								I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.coupon.sections.priceDriven.title"),
								new DataList( Arrays.asList(
										new EnumRefDO( CouponPromotionType.BUNDLE_PRICE ),
										new EnumRefDO( CouponPromotionType.BUY_X_PAY_Y ),
										new EnumRefDO( CouponPromotionType.BUY_X_GET_Y_FREE ) ) ),
								new Long( 3 ) ),
						new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
								I18N.translate( "n4.applications.enforePOS.promotions.createPromotion.type.coupon.sections.discountDriven.title"),
								new DataList( Arrays.asList(
										new EnumRefDO( CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE ),
										new EnumRefDO( CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE ),
										new EnumRefDO( CouponPromotionType.QUANTITY_BASED_CASH_DISCOUNT ),
										new EnumRefDO( CouponPromotionType.QUANTITY_BASED_PERCENTAGE_DISCOUNT ),
										new EnumRefDO( CouponPromotionType.AMOUNT_BASED_CASH_DISCOUNT ),
										new EnumRefDO( CouponPromotionType.AMOUNT_BASED_PERCENTAGE_DISCOUNT ) ) ),
								new Long( 6 ) ) );
			
			default:
				return null;
		}
	}
	
	// =============================================================================
	// Reward
	// 
	private List< Group< EnumRefDO > > createOptionGroupsForReward()
	{
		// The cast requires a RewardTargetType. Every case below returns a single untitled group,
		// so rewards are always shown as a flat list.
		switch( (RewardTargetType) m_cdo.getTargetType() )
		{
			// A one-item list still goes through the selection. nextEnabled stays false until the
			// user picks that single tile.
			case SALES_ITEM:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( RewardPromotionType.NUMBER_OF_ITEMS ) ) ),
						new Long( 1 ) ) );
			
			// Category and basket targets offer the same two reward types.
			case SALES_CATEGORY:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( RewardPromotionType.NUMBER_OF_ITEMS ),
								new EnumRefDO( RewardPromotionType.AMOUNT_SPENT ) ) ),
						new Long( 2 ) ) );
			
			case BASKET:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( RewardPromotionType.NUMBER_OF_ITEMS ),
								new EnumRefDO( RewardPromotionType.AMOUNT_SPENT ) ) ),
						new Long( 2 ) ) );
			
			// Visit targets get three visit-based reward types.
			case VISIT:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( RewardPromotionType.NUMBER_OF_VISITS ),
								new EnumRefDO( RewardPromotionType.LAST_VISIT ),
								new EnumRefDO( RewardPromotionType.NEXT_VISIT ) ) ),
						new Long( 3 ) ) );
			
			// Revenue targets choose between plain revenue and revenue within a time span.
			case REVENUE:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( RewardPromotionType.REVENUE ),
								new EnumRefDO( RewardPromotionType.REVENUE_WITHIN_TIME_SPAN ) ) ),
						new Long( 2 ) ) );
			
			// Date targets choose between a special date and a custom date.
			case SPECIAL_DATE:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( RewardPromotionType.SPECIAL_DATE ),
								new EnumRefDO( RewardPromotionType.CUSTOM_DATE ) ) ),
						new Long( 2 ) ) );
			
			// Unlisted reward targets give null and no options.
			default:
				return null;
		}
	}
	
	
	// =============================================================================
	// Loyalty Program
	// 
	private List< Group< EnumRefDO > > createOptionGroupsForLoyalty()
	{
		// The cast requires a RewardCollectionTargetType. Each listed case is a single untitled
		// group holding one type.
		switch( (RewardCollectionTargetType) m_cdo.getTargetType() )
		{
			// Sales-item and sales-category targets both offer only item collection.
			case SALES_ITEM:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( LoyaltyProgramPromotionType.COLLECT_ITEMS ) ) ),
						new Long( 1 ) ) );
			
			case SALES_CATEGORY:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( LoyaltyProgramPromotionType.COLLECT_ITEMS ) ) ),
						new Long( 1 ) ) );
			
			// Basket targets offer only purchase collection.
			case BASKET:
				return Collections.singletonList( new Group<N4CreatePromotionTypeStepSelectionController.EnumRefDO>(
						null, // No title
						new DataList( Arrays.asList(
								new EnumRefDO( LoyaltyProgramPromotionType.COLLECT_PURCHASES ) ) ),
						new Long( 1 ) ) );
				
			// Any other collection target gives null and no options.
			default:
				return null;
		}
	}
	
	
	// =============================================================================
	// EnumRefDO
	// 
	private final static class EnumRefDO extends ReferenceableDataObject
			implements com.n4.framework.lang.Comparable
	{
		/**
		 * Serialization id for the wrapper, separate from the controller's own id.
		 */
		private static final long serialVersionUID = -9191465137250005737L;
		/**
		 * The wrapped enum constant. It is final, so a wrapper always refers to the same enum
		 * object for its whole life.
		 */
		final N4EnumObject enumObject;
		/**
		 * Wraps an enum constant as a data object. Both the option lists and the binding's read
		 * side create these wrappers.
		 */
		EnumRefDO( N4EnumObject option )
		{
			enumObject = option;
		}
		
		@Override
		public boolean strictEquals( Object o )
		{
			// The identity and type checks run before the attribute comparison, so
			// attributesEquals is only reached with a non-null EnumRefDO.
			if( this == o )
				return true;
			else if( o == null || !( o instanceof EnumRefDO ) )
				return false;
			
			// Strict equality requires the same enum object and also equal attributes according to
			// the superclass.
			return attributesEquals( (EnumRefDO) o, true );
		}
		
		@Override
		public boolean looseEquals( Object o )
		{
			if( this == o )
				return true;
			else if( o == null || !( o instanceof EnumRefDO ) )
				return false;
			
			// Loose equality compares only the wrapped enum object. Two wrappers around the same
			// constant are loosely equal even if built separately.
			return attributesEquals( (EnumRefDO) o, false );
		}
		
		/**
		 * Compares by reference, which treats enum constants as singletons. Wrappers around
		 * different constants are never equal, even if their names match.
		 */
		protected boolean attributesEquals( EnumRefDO rhs,
				boolean strict )
		{
			if( enumObject != rhs.enumObject )
				return false;
			// The superclass comparison is consulted only in strict mode.
			return strict ? super.attributesEquals( rhs, strict ) : true;
		}

		@Override
		protected N4Object _createClone( int cloneMode )
		{
			// A clone wraps the same enum object, whatever the clone mode.
			return new EnumRefDO( enumObject );
		}

		@Override
		protected String getTypeShortName()
		{
			// No type short name, document reference, target URI or revision is provided. The
			// wrapper exists only in memory as a selectable option.
			return null;
		}

		@Override
		public DORef<? extends ReferenceableDataObject> getDOReference(boolean createIfDetached )
		{
			return null;
		}

		@Override
		public N4URI getTargetURI()
		{
			return null;
		}

		@Override
		public long getMinorRevision()
		{
			// Revisions are fixed at zero because the wrapper is never stored or changed.
			return 0;
		}

		@Override
		public long getRevision()
		{
			return 0;
		}

		@Override
		public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand( CommandObject commandObject )
		{
			// Commands are not applied to this wrapper; the call returns null rather than a
			// promise.
			return null;
		}

		/**
		 * Serializing to NFON writes nothing for this wrapper.
		 */
		@Override
		public void toNFON( SupportsNFON.NFONSerializerAPI s ) throws IOException
		{
		}
	}
}
