/*
 * Turns domain objects, classes, short names and a few enums into icon ID strings.
 * getIconIDForObject first reduces its input to a fully qualified class name and an object that
 * carries type fields. It maps the class name to a short name through the static tables in
 * ReferenceMappings and derives a subtype suffix from those fields. It then tries
 * "IdentityPlaceHolder" + short name + suffix against N4IconMapping, and if that fails it tries
 * getIconIDForShortName, which checks the short name alone and then the short names of
 * superclasses. The enum helpers map constants to fixed IDs, and getLocalizedLabel turns an icon
 * key into display text.
 */
package com.n4.framework.util;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.graph.features.FeatureGroup;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemDisplayInfo;
import com.n4.framework.metacompany.conversations.ConversationItemDisplayObject;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.Ticket;
import com.n4.framework.metacompany.jobs.TicketDisplayInfo;
import com.n4.framework.metacompany.jobs.TicketDisplayObject;
import com.n4.framework.metacompany.jobs.TicketType;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.metacompany.resources.ServiceDisplayObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.WebAddressType;
import com.n4.framework.model.common.uri.ReferenceMappings;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.view.text.span.layout.types.layout.N4CapitalizedTextHelper;
import com.n4.framework.view.util.N4IconMapping;

/**
 * This class provides helper functions for resolving iconIDs
 *
 */
public class N4IconHelper {
	
	/**
	 * Gets an iconID based on either a data object <code>(LineItem, Resource, Conversation, etc).</code> The object's {@see
	 * DisplayInfo} or {@see DORef.getDisplayInfo()}) will be retrieved to determine the iconID.
	 * 
	 * <p>
	 * 
	 * Returns <code>null</code> if no iconID is available and <code>put</code> is false
	 */
	public static String getIconIDForObject(Object dataObject, boolean put) {
		// The branches below fill these two values. className is the name looked up in
		// ReferenceMappings, and displayInfo is the object whose type fields choose the suffix;
		// either one may stay null.
		String className = null;
		Object displayInfo = null;
		
		// The instanceof checks run in this order, so an object that matches several types takes
		// the first branch that matches.
		if (dataObject instanceof SearchResultObject) {
			dataObject = ((SearchResultObject)dataObject).getDisplayObject();
			className = ((DisplayObject)dataObject).getReference().getTargetURI().getPdoClass().getName();
			displayInfo = dataObject;
		} else if (dataObject instanceof DORef) {
			DORef dorRef = (DORef)dataObject;
			className = dorRef.getTargetURI().getPdoClass().getName();
			displayInfo = dorRef.getDisplayInfo();
		} else if (dataObject instanceof DisplayInfo) {
			// Derive the class name from the display info class
			className = dataObject.getClass().getName();
			// If the class name ends with the word "DisplayInfo" then we want strip that part off and treat it like the real N4 type
			if (className.endsWith("DisplayInfo")) {
				// For example, a class named "...QuantityBasedResourceDisplayInfo" becomes
				// "...QuantityBasedResource", so the mapping lookup sees the data type's name. A
				// name without that suffix is kept as it is.
				className = className.substring(0, className.length()-"DisplayInfo".length());
			}
			displayInfo = dataObject;
		} else if (dataObject instanceof DisplayObject) {
			className = ((DisplayObject)dataObject).getReference().getTargetURI().getPdoClass().getName();
			displayInfo = dataObject;
		} else if (dataObject instanceof LineItemCDO) {
			// The CDO's directly held resource is preferred, using its runtime class and the
			// object itself. Next comes the resource reference on getPdo(), which is called
			// without a null check, so it must return non-null when the CDO holds no resource.
			// Last comes the plain Resource class with no display info.
			LineItemCDO lineItemCDO = (LineItemCDO)dataObject;
			if (lineItemCDO.getResource() != null) {
				dataObject = lineItemCDO.getResource();
				className = dataObject.getClass().getName();
				displayInfo = dataObject;
			} else if (lineItemCDO.getPdo().getResource() != null) {
				className = lineItemCDO.getPdo().getResource().getTargetURI().getPdoClass().getName();
				displayInfo = lineItemCDO.getPdo().getResource().getDisplayInfo();
			} else {
				// Special-casing the type Resource
				className = Resource.class.getName();
				dataObject = null;
			}
		} else if (dataObject instanceof LineItem) {
			LineItem lineItem = (LineItem)dataObject;
			// Without a resource reference, className becomes Resource and displayInfo stays null,
			// so no subtype suffix is built and only the short-name lookup can match.
			if (lineItem.getResource() != null) {
				className = lineItem.getResource().getTargetURI().getPdoClass().getName();
				displayInfo = lineItem.getResource().getDisplayInfo();
			} else {
				// Special-casing the type Resource
				className = Resource.class.getName();
				dataObject = null;
			}
		} else if (null != dataObject) {
			// It's an n4 object just get it's class name	
			className = dataObject.getClass().getName();
			displayInfo = dataObject;
		}
			
		String identityServiceType = null;
		String n4ClassName = null;
		String ret = null;
		
		// A null input leaves className null and skips everything below, so the result is either
		// null or the generic ID, depending on put.
		if (className != null) {
			// Does this class directly map to an identity service type general?
			ReferenceMappings.ClassShortNameAndSpaceType shortNameCheck = 
				ReferenceMappings.s_classNameToShortNameAndSpaceType.get(className);
			// A mapped class takes its short name from the table. An unmapped class is handled
			// only if it is one of the four contact types below, each of which sets a fixed short
			// name; any other unmapped class leaves n4ClassName null.
			if (shortNameCheck != null) {
				n4ClassName = shortNameCheck.shortName;
				if (displayInfo != null) {
					if (displayInfo instanceof QuantityBasedResource) {
						QuantityBasedResource obj = (QuantityBasedResource)displayInfo;
						// The entity, display info and display object forms of a quantity-based
						// resource all go through the same suffix rule, so they resolve to the
						// same icon.
						identityServiceType = quantityBasedResourceToIdPart(obj.getType(), obj.getIntendedUse(), obj.getClassType());
					} else if (displayInfo instanceof QuantityBasedResourceDisplayInfo) {
						QuantityBasedResourceDisplayInfo obj = (QuantityBasedResourceDisplayInfo)displayInfo;
						identityServiceType = quantityBasedResourceToIdPart(obj.getType(), obj.getIntendedUse(), obj.getClassType());
					} else if (displayInfo instanceof QuantityBasedResourceDisplayObject) {
						QuantityBasedResourceDisplayObject obj = (QuantityBasedResourceDisplayObject)displayInfo;
						identityServiceType = quantityBasedResourceToIdPart(obj.getType(), obj.getIntendedUse(), obj.getClassType());
					} else if (displayInfo instanceof Service) {
						Service obj = (Service)displayInfo;
						// Services use their own suffix rule, which depends on class type and the
						// sales-item flag.
						identityServiceType = serviceToIdPart(obj.getClassType(), obj.getIsSalesItem());
					} else if (displayInfo instanceof ServiceDisplayInfo) {
						ServiceDisplayInfo obj = (ServiceDisplayInfo)displayInfo;
						identityServiceType = serviceToIdPart(obj.getClassType(), obj.getIsSalesItem());
					} else if (displayInfo instanceof ServiceDisplayObject) {
						ServiceDisplayObject obj = (ServiceDisplayObject)displayInfo;
						identityServiceType = serviceToIdPart(obj.getClassType(), obj.getIsSalesItem());
					} else if (displayInfo instanceof Order) {
						Order obj = (Order)displayInfo;
						OrderType type = obj.getType();
						if (type != null) {
							// An Order with a null type gets no suffix and falls through to the
							// short-name lookup.
							identityServiceType = type.toString();
						} 
					} else {
						// An object takes only one of the branches below, so at most one of
						// convType and tickType ends up set. A type constant not listed in the
						// switches leaves the suffix null.
						ConversationType convType = null;
						TicketType tickType = null;
						if (displayInfo instanceof ConversationItem) {
							ConversationItem obj = (ConversationItem)displayInfo;
							convType = obj.getType();
						} else if (displayInfo instanceof ConversationItemDisplayInfo) {
							ConversationItemDisplayInfo obj = (ConversationItemDisplayInfo)displayInfo;
							convType = obj.getType();
						} else if (displayInfo instanceof ConversationItemDisplayObject) {
							ConversationItemDisplayObject obj = (ConversationItemDisplayObject)displayInfo;
							convType = obj.getType();
						} else if (displayInfo instanceof Ticket) {
							// It's a ticket then...
							Ticket obj = (Ticket)displayInfo;
							tickType = obj.getType();
						} else if (displayInfo instanceof TicketDisplayObject) {
							// It's a ticket then...
							TicketDisplayObject obj = (TicketDisplayObject)displayInfo;
							tickType = obj.getType();
						} else if (displayInfo instanceof TicketDisplayInfo) {
							// It's a ticket then...
							TicketDisplayInfo obj = (TicketDisplayInfo)displayInfo;
							tickType = obj.getType();
						}
						// For example, a conversation item of type POLL gets the suffix "Poll",
						// which is appended to the short name below.
						if (convType != null) {
							switch (convType) {
								case CHAT:
									identityServiceType = "Chat";
									break;
								case CHAT_OF_GROUP:
									identityServiceType = "ChatOfGroup";
									break;
								case COMMENT:
									identityServiceType = "Comment";
									break;
								case COMMENT_CHAT:
									identityServiceType = "CommentChat";
									break;
								case DISCUSSION:
									identityServiceType = "Discussion";
									break;
								case FOLLOW:
									identityServiceType = "Follow";
									break;
								case GROUP_CHAT:
									identityServiceType = "GroupChat";
									break;
								case MESSAGE:
									identityServiceType = "Message";
									break;
								case POLL:
									identityServiceType = "Poll";
									break;
								case POST:
									identityServiceType = "Post";
									break;
								case QUESTION:
									identityServiceType = "Question";
									break;
								case QUESTION_ANSWER:
									identityServiceType = "QuestionAnswer";
									break;
								case QUESTION_ANSWER_SUGGESTION:
									identityServiceType = "QuestionAnswerSuggestion";
									break;
								case REVIEW:
									identityServiceType = "Review";
									break;
								case TOPIC_CHAT:
									identityServiceType = "TopicChat";
									break;
								case TOPIC_CHAT_OF_GROUP:
									identityServiceType = "TopicChatOfGroup";
									break;
							}
						} else if (tickType != null) {
							// For example, POTENTIAL_PRODUCTION_ISSUE gets the suffix
							// "PotentialProductionIssue", which is a different spelling from the
							// constant name.
							switch (tickType) {
								case BUG:
									identityServiceType = "Bug";
									break;
								case FEATURE:
									identityServiceType = "Feature";
									break;
								case IMPROVEMENT:
									identityServiceType = "Improvement";
									break;
								case POTENTIAL_PRODUCTION_ISSUE:
									identityServiceType = "PotentialProductionIssue";
									break;
								case REQUEST:
									identityServiceType = "Request";
									break;
								case SERVICE_CALL:
									identityServiceType = "ServiceCall";
									break;
							}
						}
					}
				}
			} else if (displayInfo instanceof Phone) {
				n4ClassName = "phone";	
				Phone phone = (Phone)displayInfo;
				PhoneType phoneType = phone.getPhoneType();
				if (phoneType != null) {
					// The contact types use the constant's name() exactly as it is declared.
					// Unlike the conversation and ticket suffixes, it is not rewritten into mixed
					// case.
					identityServiceType = phoneType.name();
				}				
			} else if (displayInfo instanceof Email) {
				n4ClassName = "email";	
				Email email = (Email)displayInfo;
				EmailType emailType = email.getEmailType();
				if (emailType != null) {
					identityServiceType = emailType.name();
				}				
			}  else if (displayInfo instanceof WebAddress) {
				n4ClassName = "webAddress";	
				WebAddress webAddress = (WebAddress)displayInfo;
				WebAddressType webAddressType = webAddress.getAddressType();
				if (webAddressType != null) {
					identityServiceType = webAddressType.name();
				}				
			}  else if (displayInfo instanceof Address) {
				n4ClassName = "address";	
				Address address = (Address)displayInfo;
				AddressType addressType = address.getAddressType();
				if (addressType != null) {
					identityServiceType = addressType.name();
				}				
			}					
		}
		
		// Try to resolve the type specific identifier first
		if (identityServiceType != null) {
			// Underscores are stripped only from the short name, not from the suffix. For example,
			// short name "a_b" with suffix "Poll" gives "IdentityPlaceHolderabPoll".
			StringBuilder iconIDBuilder = new StringBuilder(80);
			iconIDBuilder.append("IdentityPlaceHolder");
			iconIDBuilder.append(StringHelper.replaceAll(n4ClassName, "_", ""));
			iconIDBuilder.append(identityServiceType);
			String iconID = iconIDBuilder.toString();
			// A null result from the mapping means the combined ID is not known there, so the
			// type-less lookup below is tried instead.
			if (N4IconMapping.iconIdentifierToString(iconID, false) != null) {
				// It will resolve directly so we don't have to go through the fallback phase
				ret = iconID;
			}
		}
		
		// No iconID found so far? have to fallback to resolving the class name with N4.

		if (ret == null && n4ClassName != null) {
			// This is reached when no suffix was derived, or when the suffixed ID did not resolve.
			ret = getIconIDForShortName(n4ClassName, put);
		}
		
		// Have still not gotten an iconID found yet...
		if (ret == null && put) {
			// Return the generic to signal there is no icon
			ret = "identityplaceholdergeneric";
		}
		// When put is true the result is never null; when put is false it is null if nothing
		// resolved.
		return ret;
	}
	
	/**
	 * @param key
	 * @return Returns the localized label, or the title-cased key if no translation exists
	 */
	public static String getLocalizedLabel(String key){
		// For example, key "featuretypesize" is looked up as
		// "n4.ui.generic.icons.featuretypesize".
		String localizedLabelKey = "n4.ui.generic.icons." + key;
		String localizedText = I18N.translate(localizedLabelKey);
		
		// A missing translation may come back as null or as the key echoed back, and both cases
		// fall back to the title-cased icon key.
		if (localizedText == null || localizedText.equals(localizedLabelKey) ) {
			// Default the name of it to the icon name
			localizedText = N4CapitalizedTextHelper.titleUpper(key);
		}
		return localizedText;
	}
	
	// For internal mapping and display
	private static String quantityBasedResourceToIdPart(QuantityBasedResourceType type, IntendedUse intendeduse, ResourceClassType classtype){
		// The checks apply in this order: OPTION first, then SOURCE_MATERIAL use, then
		// BUILD_TO_ORDER type, then inventory. VARIANT_ROOT adds "WithVariants" at each of the
		// last three levels. For example, SOURCE_MATERIAL with BUILD_TO_ORDER and VARIANT_ROOT
		// gives "RawMaterialWithVariants".
		if (classtype == ResourceClassType.OPTION) {
			return "Option"; 
		} else if (intendeduse == IntendedUse.SOURCE_MATERIAL) {
			if (classtype == ResourceClassType.VARIANT_ROOT) {
				return "RawMaterialWithVariants";
			} else {
				return "RawMaterial";
			}
		} else if (type == QuantityBasedResourceType.BUILD_TO_ORDER) {
			if (classtype == ResourceClassType.VARIANT_ROOT) {
				return "BuildToOrderWithVariants";
			} else {
				return "BuildToOrder";
			}
		} else if (classtype == ResourceClassType.VARIANT_ROOT) {
			return "InventoryWithVariants";
		} else {
			return "Inventory";
		}
	}
	
	private static String serviceToIdPart(ResourceClassType classtype, Boolean isSales){
		// OPTION wins regardless of the sales flag. A null isSales counts as false through
		// Boolean.TRUE.equals, so VARIANT_ROOT with null gives "ServiceWithVariants".
		if (classtype == ResourceClassType.OPTION) {
			return "Option" ; 
		} else if (classtype == ResourceClassType.VARIANT_ROOT) {
			if (Boolean.TRUE.equals(isSales)) {
				return "ServiceSalesItemWithVariants";
			} else {
				return "ServiceWithVariants";
			}
		} else if (Boolean.TRUE.equals(isSales)) { 
			return "ServiceSalesItem";
		} else {
			return "Service";
		}
	}
	
	public static String getIconIDForObject(Object dataObject) {
		// Because put is true, this overload returns the generic ID instead of null when nothing
		// resolves.
		return getIconIDForObject(dataObject, true);
	}
	
	public static String getIconIDForClass(Class<?> clazz, boolean put) {
		String ret = null;
		// clazz must not be null. Only the class and its superclasses are tried, with no subtype
		// suffix, since there is no instance to read type fields from.
		String clazzFullName = clazz.getName();
		ReferenceMappings.ClassShortNameAndSpaceType shortNameCheck = 
			ReferenceMappings.s_classNameToShortNameAndSpaceType.get(clazzFullName);
		if (shortNameCheck != null) {
			ret = getIconIDForShortName(shortNameCheck.shortName, put);
		} else if (put) {
			// Return the generic to signal there is no icon
			ret = "identityplaceholdergeneric";
		}
		return ret;
	}	
	
	/**
	 * <p>
	 * 
	 * Returns <code>null</code> if no iconID is available and <code>put</code> is false
	 */
	public static String getIconIDForShortName(final String shortName, boolean put) {
		String ret = null;

		// The short name's own "IdentityPlaceHolder" ID is tried first, and the superclasses are
		// searched only when it does not resolve.
		ret = getFallbackIconIDForShortName(shortName);
		if(ret != null) {
			return ret;
		}

		// The short name is mapped back to its class name, and then that class's superclass names
		// are each turned into a short name. The first superclass in array order whose ID resolves
		// wins, and entries with no short-name mapping are skipped.
		ReferenceMappings.ClassNameAndClass cnac = ReferenceMappings.s_shortName2ClassNameAndClass.get(shortName);
		if(cnac != null) {
			String origName = cnac.className;
			String []shortNames = ReferenceMappings.s_classNameToSuperClassNames.get(origName);
			if(shortNames != null) {
				for(String next: shortNames) {
					ReferenceMappings.ClassShortNameAndSpaceType nt = ReferenceMappings.s_classNameToShortNameAndSpaceType.get(next);
					if(nt!=null) {
						ret = getFallbackIconIDForShortName(nt.shortName);
						if(ret != null) {
							return ret;
						}
					}
				}
			}
		}

		// Without put, an unresolved name returns null so the caller can tell that no icon exists.
		if (put) {
			ret = "identityplaceholdergeneric";
		}
		return ret;
	}

	public static String getFallbackIconIDForShortName(final String shortName) {
		String ret = null;
		// A null or empty short name returns null without consulting the icon mapping.
		if(shortName!=null && !shortName.isEmpty()) {
			StringBuilder iconIDBuilder = new StringBuilder();

			// Removing the '_' characters and adding an 'IdentityPlaceHolder' prefix
			iconIDBuilder.append("IdentityPlaceHolder");
			iconIDBuilder.append(StringHelper.replaceAll(shortName, "_", ""));
			
			// The ID is returned only when N4IconMapping knows it, which lets callers chain
			// attempts on a null result.
			if (N4IconMapping.iconIdentifierToString(iconIDBuilder.toString(), false)!=null) {
				ret = iconIDBuilder.toString();
			}
		}
		
		return ret;
	}	
	

	public static String getIconForItemCondition(ItemCondition condition) {
		String iconId = null;
		// A null condition returns null, and so does any constant not listed here; there is no
		// default icon, unlike getIconForScaleType.
		if (condition != null) {
			switch(condition)
			{
				case NEW:
					iconId = "conditionnew"; 	break;
				case REFURBISHED:
					iconId = "conditionrefurbished";	break;
				case USED_LIKE_NEW:
					iconId = "conditionusedlikenew"; break;
				case USED_VERY_GOOD:
					iconId = "conditionusedverygood"; break;
				case USED_GOOD:
					iconId = "conditionusedgood";	break;
				case USED_ACCEPTABLE:
					iconId = "conditionusedacceptable";	break;
				case DAMAGED:
					iconId = "conditiondamaged";   	break;
			}
		}
		return iconId;
	}
	

	public static String getIconForFeatureGroup(FeatureGroup featureGroup) {
		String iconId = null;
		// A null group returns null, as does any constant not listed; callers must handle the
		// null.
		if (featureGroup != null) {
			switch(featureGroup) {
				case SPECIFICATIONS:
					iconId = "featurecategoryspecifications";	break;
				case INGREDIENTS:
					iconId = "featurecategoryingredients";	break;
				case MAINTENANCE:
					iconId = "featurecategorymaintenance";	break;
				case SHIPPING_AND_HANDLING:
					iconId = "featurecategoryshippingandhandling"; break;
				case AWARDS_AND_ACCOLADES:
					iconId = "featurecategoryawardsandaccolades"; break;
			}
		}
		return iconId;
	}
	

	public static String getIconForScaleType(ScaleType scaleType) {
		String iconId = null;
		if (scaleType != null) {
			switch(scaleType) {
				case SIZE:
					iconId = "featuretypesize";	break;
				case COLOR: 
					iconId = "featuretypecolor"; break;
				case CAPACITY:
					iconId = "featuretypecapacity";	break;
				case PERFORMANCE:
					iconId = "featuretypeperformance";	break;
				case MATERIAL:
					iconId = "featuretypematerial"; break;
				case FORMFACTOR:
					iconId = "featuretypeformfactor"; break;
				case OTHER:
					iconId = "featuretypeother"; break;
				case LABEL:
					iconId = "featuretypelabel"; break;
			}
		}
		
		// A null scale type or an unlisted constant both fall back to the general features icon,
		// so this method never returns null.
		if (iconId == null) {
			//If iconId is null the give the general Features icon.
			iconId = "resourcefeatures";
		}
		return iconId;
	}
	
	public static String getIconID(ScaleType scaleType, MeasureType measureType) {
		String iconId = null;
		// measureType refines only SIZE and CAPACITY. For example, SIZE with MASS gives
		// "featuretypesizemass", while CAPACITY with LENGTH gives the plain "featuretypecapacity".
		if (scaleType != null) {
			switch(scaleType) {
				case SIZE:
					if (MeasureType.LENGTH == measureType){
						iconId = "featuretypesizelength";					
					} else if (MeasureType.MASS == measureType) {
						iconId = "featuretypesizemass";
					} else {
						iconId = "featuretypesize";	
					}
					break;
				case COLOR: 
					iconId = "featuretypecolor"; break;
				case CAPACITY:
					if (MeasureType.VOLUME == measureType){
						iconId = "featuretypecapacityvolume";											
					} else {
						iconId = "featuretypecapacity";
					}
					break;
				case PERFORMANCE:
					iconId = "featuretypeperformance";	break;
				case MATERIAL:
					iconId = "featuretypematerial"; break;
				case FORMFACTOR:
					iconId = "featuretypeformfactor"; break;
				case OTHER:
					iconId = "featuretypeother"; break;
				case LABEL:
					iconId = "featuretypelabel"; break;
			}
		}
		
		// As in getIconForScaleType, a null or unlisted scale type gives "resourcefeatures", so
		// the result is never null.
		if (iconId == null) {
			//If iconId is null the give the general Features icon.
			iconId = "resourcefeatures";
		}
		
		return iconId;
	}
}
