/*
 * Holds income-transaction settings in the keyed store inherited from SettingsDataObject and
 * exposes four dunning-level entries through typed getters and setters. Each accessor pair maps
 * one key constant onto the parent's getSettingValue and setSettingValue, so the values live in
 * the parent's store and not in fields here. Cloning goes through the protected copy constructor.
 * Both equality methods reject other types before calling attributesEquals, which checks only the
 * parent's attributes.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.settings.OrgObjectSettings;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.settings.SettingsDataObject;

public class IncomeTransactionSingletonSettings extends SettingsDataObject {
	
	/**
	 * Keys under which each dunning level's DunningLevelSettings is stored in the parent's store.
	 * Changing a string changes which stored entry the matching getter and setter read and write.
	 */
	public final static String SETTINGS_KEY_DUNNING_LEVEL_1 = "dunningLevel1Settings";
	public final static String SETTINGS_KEY_DUNNING_LEVEL_2 = "dunningLevel2Settings";
	public final static String SETTINGS_KEY_DUNNING_LEVEL_3 = "dunningLevel3Settings";
	public final static String SETTINGS_KEY_DUNNING_LEVEL_4 = "dunningLevel4Settings";

	private static final long serialVersionUID = -8955050840277049180L;

	public IncomeTransactionSingletonSettings( final OrgObjectSettings objectSettings, final DataMap< String, String> userData) {
		super(  objectSettings,  userData);
	}

	protected IncomeTransactionSingletonSettings( final IncomeTransactionSingletonSettings original, int cloneMode) {
		super( original, cloneMode);
	}

	@Override
	protected N4Object _createClone( final int cloneMode) {
		return new IncomeTransactionSingletonSettings( this, cloneMode);
	}

	@Override
	public boolean strictEquals( final Object object) {
		if ( this == object) {
			return true;
		}
		else if ( object == null || !(object instanceof IncomeTransactionSingletonSettings)) {
			return false;
		}
		// Strict and loose equality share one path and differ only in the flag passed on.
		return attributesEquals( (IncomeTransactionSingletonSettings) object, true);
	}

	@Override
	public boolean looseEquals( final Object object) {
		if ( this == object) {
			return true;
		}
		else if ( object == null || !(object instanceof IncomeTransactionSingletonSettings)) {
			return false;
		}
		return attributesEquals( (IncomeTransactionSingletonSettings) object, false);
	}

	/**
	 * This class has no fields, so the parent's comparison decides the result. The strict flag
	 * chooses strict or loose comparison there.
	 */
	protected boolean attributesEquals( final IncomeTransactionSingletonSettings object, final boolean strict) {
		if (!super.attributesEquals( object, strict)) {
			return false;
		}
		return true;
	}
	
	public DunningLevelSettings getDunningLevel1Settings() {
		// Casts whatever is stored under this key, so a value of another type throws
		// ClassCastException. The other three getters behave the same way.
		return (DunningLevelSettings) super.getSettingValue( SETTINGS_KEY_DUNNING_LEVEL_1);
	}
	
	public void setDunningLevel1Settings( DunningLevelSettings dunningLevel1Settings) {
		// The value goes into the parent's store under the level-1 key, and
		// getDunningLevel1Settings reads it back from there.
		super.setSettingValue( SETTINGS_KEY_DUNNING_LEVEL_1, dunningLevel1Settings);
	}
	
	public DunningLevelSettings getDunningLevel2Settings() {
		return (DunningLevelSettings) super.getSettingValue( SETTINGS_KEY_DUNNING_LEVEL_2);
	}
	
	public void setDunningLevel2Settings( DunningLevelSettings dunningLevel2Settings) {
		super.setSettingValue( SETTINGS_KEY_DUNNING_LEVEL_2, dunningLevel2Settings);
	}
	
	public DunningLevelSettings getDunningLevel3Settings() {
		return (DunningLevelSettings) super.getSettingValue( SETTINGS_KEY_DUNNING_LEVEL_3);
	}
	
	public void setDunningLevel3Settings( DunningLevelSettings dunningLevel3Settings) {
		super.setSettingValue( SETTINGS_KEY_DUNNING_LEVEL_3, dunningLevel3Settings);
	}
	
	public DunningLevelSettings getDunningLevel4Settings() {
		return (DunningLevelSettings) super.getSettingValue( SETTINGS_KEY_DUNNING_LEVEL_4);
	}
	
	public void setDunningLevel4Settings( DunningLevelSettings dunningLevel4Settings) {
		super.setSettingValue( SETTINGS_KEY_DUNNING_LEVEL_4, dunningLevel4Settings);
	}
	
}
