/*
 * Handles the end of reservation selection on the register by loading or creating an order for the
 * chosen reservations. Confirming a multi-selection collects the line item references, checks each
 * one in, and then creates one order for all of them through the new-order handler. Completing a
 * single reservation fetches it, loads its existing sales order if it references one, and
 * otherwise creates an order for it. Both paths run through asyncUI, and only on success do they
 * call the pop handler. The caller supplies these callbacks, and the order checks from
 * N4RegisterOrderSwitcherController decide whether each path may go ahead.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.PDORef;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderSwitcherReservationsController extends N4ReservationSelectionController {
	
	private static final long serialVersionUID = -8449498552343784729L;

	private N4RegisterData m_data;
	
	/**
	 * Optional; setup runs it after the superclass setup succeeds and skips it when null.
	 */
	private Supplier<Promise<?, ?>> m_setupHandler;
	
	private Runnable m_popHandler;
	
	private Function<N4LoadOrderSettings, Promise<?, ?>> m_selectionHandler;
	
	private Function<N4CreateOrderSettings, Promise<?, ?>> m_newOrderHandler;
	
	public N4RegisterOrderSwitcherReservationsController(N4ApplicationData applicationData, N4RegisterData data, boolean showsSearchResults, Supplier<Promise<?, ?>> setupHandler, Runnable popHandler, Function<N4LoadOrderSettings, Promise<?, ?>> selectionHandler, Function<N4CreateOrderSettings, Promise<?, ?>> newOrderHandler) {

		// Passes the register's service location and sales channel references to the superclass.
		super(true, null, data.serviceLocation.getDOReference(false), (PDORef<SalesChannel>) data.salesChannel.getDOReference(false));
		m_data = data;
		
		m_setupHandler = setupHandler;
		m_popHandler = popHandler;
		
		m_selectionHandler = selectionHandler;
		m_newOrderHandler = newOrderHandler;
		
		// Sends a single completed reservation through onOpenReservation.
		super.setCompletionReservationHandler((ref) -> {
			return onOpenReservation(ref);
		});
	}
	
	@Override
	public Promise<Void, ?> setup() {
		
		return super.setup().then(new N4UIControllerPromiseSuccessHandler<>(this, v ->{
			
			if(m_setupHandler != null) {
				return m_setupHandler.get();
			}
			return null;
			
		}), Promise.emptyFailureHandler());		
	}
	
	@Override
	protected void onConfirm(List<SearchResultObject> selectedResults) {
				
		// Each selected result's display object reference is taken as a line item reference, and
		// the selection order is kept.
		List<PDORef<LineItem>> itemRefs = selectedResults.stream().map(o
				-> (PDORef<LineItem>)o.getDisplayObject().getReference()).collect(Collectors.toList());
		
		onCreateOrder(itemRefs);
	}
	
	/**
	 * The pop handler runs only after the order has been created; any failure leaves the view
	 * open.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void onCreateOrder(List<PDORef<LineItem>> itemRefs) {
		
		asyncUI.execute(() -> {
			
			return implCreateOrder(itemRefs);
			
		}, null).then(new N4UIControllerPromiseSuccessHandler(this, v -> {
			if(m_popHandler != null) {
				m_popHandler.run();
			}
			return null;
			
		}), Promise.emptyFailureHandler());
	}
	
	/**
	 * Puts the list of items, not a root item, in the context, so onNewOrder checks each of them
	 * in through handleCheckIn.
	 */
	private Promise<?, ?> implCreateOrder(List<PDORef<LineItem>> itemRefs) {
		
		N4CreateOrderSettingsReservationContext reservationContext = new N4CreateOrderSettingsReservationContext();
		reservationContext.setReservationItems(itemRefs);
		
		N4CreateOrderSettings settings = new N4CreateOrderSettings(reservationContext);
		// onNewOrder calls m_newOrderHandler without a null check, so the caller must supply it.
		return onNewOrder(settings);
	}
	
	/**
	 * Returns the promise so that the superclass completion handler can wait for the result.
	 */
	private Promise<?, ?> onOpenReservation(PDORef<LineItem> itemRef) {
		
		return asyncUI.execute(() -> {
			
			return implOpenReservation(itemRef);
			
		}, null).then(new N4UIControllerPromiseSuccessHandler<>(this, v ->{
			if(m_popHandler != null) {
				m_popHandler.run();
			}
			return null;
			
		}), Promise.emptyFailureHandler());
	}

	private Promise<?, ?> implOpenReservation(PDORef<LineItem> itemRef) {

		return itemRef.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, item -> {

			// An existing sales order for the reservation is loaded instead of creating a new one
			for(Reference ref : item.getReferences()) {
				
				// The first SALES_ORDER reference found ends the loop; any later references are
				// not examined.
				if(ref.getKey() == ReferenceKey.SALES_ORDER) {
					return ref.getRef().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, order -> {
						
						return onLoadOrder((Order) order);
						
					}), Promise.emptyFailureHandler());
				}
			}
			
			N4CreateOrderSettingsReservationContext reservationContext = new N4CreateOrderSettingsReservationContext();
			reservationContext.setReservationRootLineItem(item);
			
			return onNewOrder(new N4CreateOrderSettings(reservationContext));
			
		}), Promise.emptyFailureHandler());
	}
	
	/**
	 * The new-order check resolves a boolean. When it is false, a failure is returned so the
	 * callers' success handlers, and with them the pop handler, do not run.
	 */
	private Promise<?, ?> onNewOrder(N4CreateOrderSettings settings) {

		return N4RegisterOrderSwitcherController.onCheckNewOrder(getAction(), null, settings.initialResourceRef, m_data)
				.then(new N4UIControllerPromiseSuccessHandler<>(this, b -> {
				
			if(b) {
				
				if(settings.reservationContext != null) {
					
					// Check-in must finish before the order is created; if it fails, no order is
					// created. Several selected reservations are checked in one by one.
					Promise<Void, ?> checkIn = settings.reservationContext.getReservationItems() != null ?
							handleCheckIn(settings.reservationContext.getReservationItems(), 0) :
							settings.reservationContext.handleCheckIn(getAction());
					return checkIn.then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
						
						return m_newOrderHandler.apply(settings);					

					}), Promise.emptyFailureHandler());
				}
				
				return m_newOrderHandler.apply(settings);
			}
			return Promise.failure(new NoDisplayAsyncFailureInfo());
			
		}), Promise.emptyFailureHandler());
	}

	/**
	 * Recurses one index at a time, and each step starts only after the previous one succeeds. For
	 * three references it handles indexes 0, 1 and 2, then index 3 is not below the size, so it
	 * resolves. An empty list resolves at once.
	 */
	private Promise<Void, ?> handleCheckIn(List<PDORef<LineItem>> itemRefs, int index) {

		// Each reservation is checked in like a single one. Items already in an order are
		// skipped, as the new order does not take them either.
		if(index >= itemRefs.size()) {
			return Promise.when(null);
		}
		return itemRefs.get(index).getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, item -> {

			if(item.getReferences().stream().anyMatch(ref -> ReferenceKey.ORDER_LINEITEM == ref.getKey() || ReferenceKey.SALES_ORDER == ref.getKey())) {
				return handleCheckIn(itemRefs, index + 1);
			}
			N4CreateOrderSettingsReservationContext reservationContext = new N4CreateOrderSettingsReservationContext();
			reservationContext.setReservationRootLineItem(item);

			return reservationContext.handleCheckIn(getAction()).then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {

				return handleCheckIn(itemRefs, index + 1);

			}), Promise.emptyFailureHandler());

		}), Promise.emptyFailureHandler());
	}

	/**
	 * Like onNewOrder, a false check yields a failure, so the view is not popped.
	 */
	private Promise<?, ?> onLoadOrder(Order order) {

		return N4RegisterOrderSwitcherController.onCheckLoadOrder(getAction(), order, m_data, null)
				.then(new N4UIControllerPromiseSuccessHandler<>(this, b -> {
				
			if(b) {
				// m_selectionHandler is called without a null check, so the caller must supply it
				// for this path.
				return m_selectionHandler.apply(new N4LoadOrderSettings(order));
			}
			
			return Promise.failure(new NoDisplayAsyncFailureInfo());
			
		}), Promise.emptyFailureHandler());
	}
}
