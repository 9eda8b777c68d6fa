/*
 * Edits the purchase-order settings: payment terms, and how each purchasing document is
 * distributed. setup must complete first, because it fetches the order singleton and the
 * purchase-order settings that getContent reads. getContent gives the settings a default
 * PurchaseConfiguration if they have none, then builds its sections on a clone of it. setConfig
 * watches that clone, and each change marks the batch updater, which runs persist to copy a fresh
 * clone back into the settings. The stored configuration is therefore never edited directly by the
 * sections.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.OrderSingletonSettings;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.PurchaseConfiguration;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;

import java.util.Arrays;

import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.shared.N4DeliveryContainer;
import n4.applications.enforePOS.shared.N4DocumentDistributionSelectionSection;
import n4.applications.enforePOS.shared.PaymentTermsSection;

public class N4PurchasingSettingsViewController extends ContentViewController {

	private static final long			serialVersionUID	= -693937360656530819L;

	/**
	 * Loaded by setup; stays null until that promise resolves.
	 */
	private OrderSingletonSettings		m_settings;
	private OrderSingleton				m_orderSingleton;
	/**
	 * The working copy that the sections edit and that persist copies from.
	 */
	private PurchaseConfiguration		m_config;
	/**
	 * Gathers change notifications from m_config and calls persist through the batch updater,
	 * rather than once per single change.
	 */
	private N4BatchUpdater				m_updater			= new N4BatchUpdater( this,
																() -> persist( ) );

	public N4PurchasingSettingsViewController(N4RegisterData registerData) {}

	/**
	 * Passing the instance already held does nothing, so a listener is attached only once per
	 * instance. A null config is stored but not observed.
	 */
	void setConfig(PurchaseConfiguration config) {
		if ( config == m_config ) {
			return;
		}

		m_config = config;

		if ( m_config != null ) {
			m_config.observe( true );

			m_config.addChangeListener( evt -> {
				m_updater.setNeedsUpdate( );
			} );
		}
	}

	/**
	 * Stores a clone rather than m_config itself, so later edits to the working copy reach the
	 * settings only on the next persist. Both m_config and m_settings must already be set.
	 */
	void persist( ) {
		m_settings.setPurchaseConfiguration( (PurchaseConfiguration) m_config.cloneObject( ) );
	}

	@Override
	public ContentViewContent getContent( ContentUICapabilities capabilities,
			ContentSwitcherTab tab ) {
		DetailContent detailContent = new DetailContent( );
		PaymentTermsSection paymentTermsSection = new PaymentTermsSection( m_orderSingleton,
				m_settings, false );

		detailContent.addSection( paymentTermsSection );

		PurchaseConfiguration config = m_settings.getPurchaseConfiguration( );

		// Settings without a configuration get one that tracks confirmation and receipt. It is
		// stored right away, so the settings hold it even before any edit.
		if ( config == null ) {
			config = new PurchaseConfiguration( );

			config.setTrackConfirmation( true );
			config.setTrackReceipt( true );

			m_settings.setPurchaseConfiguration( config );
		}

		// All sections below bind to this clone, not to the object held by the settings.
		config = (PurchaseConfiguration) config.cloneObject( );
		setConfig( config );

		// Selector on the clone's separateDeliveryNote flag. It is handed only to the
		// purchase-order-return container.
		PathSelector<Boolean> showModeSelector = new PathSelector<>( config,
				"separateDeliveryNote" );

		// One list shared by all four containers and by the selection section built from them.
		DataList<DocumentDistribution> unmappedDistributions = new DataList<>( );

		N4DeliveryContainer[] containers = new N4DeliveryContainer[] {
				new N4DeliveryContainer(
						new PathSelector<DocumentDistribution>( config, "requestForQuote" ),
						"n4.applications.enforePOS.inventory.settings.purchasing.documentDistributionSection.requestForQoute",
						null,
						null,
						unmappedDistributions ),
				new N4DeliveryContainer(
						new PathSelector<DocumentDistribution>( config, "purchaseOrder" ),
						"n4.applications.enforePOS.inventory.settings.purchasing.documentDistributionSection.purchaseOrder",
						null,
						null,
						unmappedDistributions ),
				new N4DeliveryContainer(
						new PathSelector<DocumentDistribution>( config, "purchaseOrderReturn" ),
						"n4.applications.enforePOS.inventory.settings.purchasing.documentDistributionSection.purchaseOrderReturn",
						null,
						null,
						unmappedDistributions,
						showModeSelector ),
				new N4DeliveryContainer(
						new PathSelector<DocumentDistribution>( config,
								"purchaseOrderReturnDeliveryNote" ),
						"n4.applications.enforePOS.inventory.settings.purchasing.documentDistributionSection.purchaseOrderReturnDeliveryNote",
						null,
						null,
						unmappedDistributions ) };

		N4DocumentDistributionSelectionSection documentsSection = new N4DocumentDistributionSelectionSection(
				unmappedDistributions,
				containers,
				I18N.translate(
						"n4.applications.enforePOS.controller.documentDistributionEditor.inOneDocument.field.label" ) );

		documentsSection.title = I18N.translate(
				"n4.applications.enforePOS.inventory.settings.purchasing.documentDistributionSection.title" );
		documentsSection.intro = new StructuredText(
				I18N.translate(
						"n4.applications.enforePOS.inventory.settings.purchasing.documentDistributionSection.intro" ) );

		SelectionSection docs = new SelectionSection( );

		docs.addSelection( documentsSection );

		detailContent.addSection( docs );

		return detailContent;
	}

	@Override
	public Promise<Void, ?> setup( ) {
		Promise m_orderSingletonPromise = JobsHelper
				.getOrFetchOrderSingleton( 5 );

		DataMap parameters;

		parameters = new DataMap<>( );
		// Restricts the settings fetch to the purchase-order subtype.
		parameters.set( ContextName.SUBTYPE.toString( ), OrderSubtype.PURCHASE_ORDER.toString( ) );

		Promise m_orderSingletonSettingsPromise = JobsHelper
				.getOrFetchOrderSingletonSettings( 5, parameters );

		// Results come back in list order: index 0 is the singleton and index 1 is the settings.
		// setup resolves with null once both fields are stored.
		return Promise.all( Arrays.asList( new Promise[] { m_orderSingletonPromise,
				m_orderSingletonSettingsPromise } ) )
				.then( responses -> {
					m_orderSingleton = (OrderSingleton) responses.get( 0 );
					m_settings = (OrderSingletonSettings) responses.get( 1 );

					return null;
				}, Promise.emptyFailureHandler( ) );
	}
}
