package com.n4.framework.view.util;

import com.n4.framework.coreservices.notifications.Notification;

/**
 * Listener for callbacks from {@link N4ListUIDataAdapter}. This callback methods are fired on the
 * main consumer (UI) thread given at construction time of the {@link N4ListUIDataAdapter}.
 * The delivered {@link N4ListUIDataAdapter} object is only valid during callback. The class is just
 * delivered as argument to be able to share the {@link N4ListUIDataAdapterListener} to be able to use it
 * in several {@link N4ListUIDataAdapter}s, but the delivered <code>dataAdapter</code> is always the 
 * one which has fired the callback.
 */
public interface N4ListUIDataAdapterListener<T>
{
	/**
	 * Callback to announce that the calculation of a new set of data is performed in an background thread. Note
	 * that the set source may have changed or the scope might have changed.
	 *
	 * @param dataAdapter the data adapter.
	 */
	public void onNewSource(N4ListUIDataAdapter<T> dataAdapter);
	
	/**
	 * Callback to announce that the UI source was updated. Note that the set source may have changed or
	 * the scope might have changed, but the consumer can react on the new set of datas.
	 *
	 * @param dataAdapter the data adapter.
	 * @param dbStartIndex the database start index for the incoming data
	 * @param dbCount the DB count for the incoming data
	 * @param source the new source which equals the one asypnc tasks.
	 */
	public void onReady(N4ListUIDataAdapter<T> dataAdapter, long dbStartIndex, long dbCount, Object source);
	
	/**
	 * Callback to announce that any change happened.
	 *
	 * @param dataAdapter the data adapter.
	 * @param event the event.
	 */
	public void onChange(N4ListUIDataAdapter<T> dataAdapter, N4ListUIDataAdapterEvent event);
	
	/**
	 * Callback to announce that the move editing (related to cdo list) is started at the given position.
	 *
	 * @param dataAdapter the data adapter.
	 * @param atIndex the index.
	 */
	public void onAdapterStartMoved(N4ListUIDataAdapter<T> dataAdapter, long atIndex);   
	
	/**
	 * Callback to announce the total number of objects instead of the number of actually requested
	 * objects, only reported by a {@link N4ListUIDataAdapter}.
	 *
	 * @param dataAdapter the data adapter.
	 * @param numberOfItems the number of items.
	 */
	public void onTotalNumberOfItemsChanged(N4ListUIDataAdapter<T> dataAdapter, long numberOfItems);   

	/**
	 * Callback to announce an append action instead of an insert at '-1'
	 *
	 * @param dataAdapter the data adapter.
	 */
	public void onItemAddedAtEnd(N4ListUIDataAdapter<T> dataAdapter);
	
	/**
	 * Callback which report a notification (n4 exception) on loading data for background task.
	 * 
	 * @param dataAdapter The data adapter.
	 * @param notification The notifiaction trown at background.
	 */
	public void onNotificationReceived(N4ListUIDataAdapter<T> dataAdapter, Notification notification);
	
	/**
	 * Callback to report an error message.
	 *
	 * @param dataAdapter the data adapter.
	 * @param message the error message.
	 */
	public void onError(N4ListUIDataAdapter<T> dataAdapter, String message);
}
