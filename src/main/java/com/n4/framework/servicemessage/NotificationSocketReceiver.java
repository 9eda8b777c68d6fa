package com.n4.framework.servicemessage;

import com.n4.ServiceMessage.ZVT.ZVTDeviceStatusCode;
import com.n4.framework.servicemessage.printing.PrinterStatusCode;
import com.n4.smf.SMFNotification;
import com.n4.smf.SystemNotificationCode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class NotificationSocketReceiver implements Runnable {

	private Socket connection;
	private final Object lock = new Object();
	private NotificationCallback callback;
	private Thread localThread;
	/**
	 * Guarded by lock; checked before each connect and before each read.
	 */
	private boolean shouldStop;
	
	public NotificationSocketReceiver(NotificationCallback notificationCallback){
		this.callback = notificationCallback;
		this.localThread = new Thread(this,"NotificationSocketReceiver");
		this.localThread.start();
	}
	
	public void terminate(){
		synchronized(lock){
			this.shouldStop = true;
		}

	}
	
	public void replaceCallback(NotificationCallback callback){
		synchronized(lock){
			this.callback = callback;
		}
	}
	
	public void deliverNotification(final Notification notification){
		synchronized(lock){
			if(callback != null){
				callback.handleNotification(notification);
			}
		}
	}
	
	public void run() {
		final ByteBuffer buf = ByteBuffer.allocateDirect(4096);

		attemptReconnect:
		while (true) {
			synchronized(lock){
				if(shouldStop){
					return;
				}
			}
			boolean connected = false;
			try {
				connection = new Socket(InetAddress.getByName("127.0.0.1"), 7778);
				// An idle connection makes read throw after 10 s, which is handled below like a
				// drop; this also bounds how long terminate takes to act.
				connection.setSoTimeout(10000);
				connected = true;
			}
			catch (IOException e) {
				// sleep for a bit before retrying
				try {
					Thread.sleep(5000);
				}
				catch(InterruptedException ie){
					// retry the connection anyway
				}
			}
			while (connected) {
				// stop the thread if told to do so
				synchronized(lock){
					if(shouldStop){
						try{
							connection.close();
						}
						catch(IOException e){
							//nothing to handle
						}
						return;
					}
				}
				
				try {
					pullNextMessage(buf);
					// The buffer arrives with position 0 and limit 4096 whatever number of bytes
					// was read; null results are skipped.
					Object object = SMF.getNotificationObjectFromBuffer(buf);
					if (object != null) {
						Notification notification = createFromSMFNotification(
								(SMFNotification) object);
						if(notification != null){
							synchronized(lock){
								if(this.callback != null){
									this.callback.handleNotification(notification);
								}
							}
						}
					}
				}
				catch (IOException e) {
					try{
						connection.close();
					}
					catch(IOException ce){
						//nothing to handle
					}
					// The outer loop then reconnects at once, sleeping only if that connect fails.
					connected = false;
				}
			}
		}
	}

	private void pullNextMessage(final ByteBuffer buf) throws IOException {
		final InputStream inputStream = connection.getInputStream();
		((Buffer) buf).clear();

		// read the whole buffer
		final byte[] data = new byte[4096];
		int bytes = inputStream.read(data, 0, 4096);
		// -1 is end of stream; 0 counts as closed too, so both force a reconnect.
		if (bytes == 0 || bytes == -1) {
			// indicate there is a problem
			throw new IOException("Connection closed or received 0 bytes on read");
		}
		// A direct buffer has no array, so the bytes are copied in; position and limit stay as set.
		buf.duplicate().put(data, 0, bytes);
		
	}
	
	private Notification createFromSMFNotification(SMFNotification smfNot){
		Notification notification = null;
		// Any other type, or an out-of-range code, leaves null and the message is dropped.
		switch(smfNot.getType()){
		case SYSTEM:
			SystemNotificationCode systemCode = codeAt(SystemNotificationCode.values(), smfNot.getCode());
			if(systemCode != null){
				notification = new SystemNotification(smfNot.isIsError(),
						systemCode);
			}
			break;
		case PRINTER:
			PrinterStatusCode printerCode = codeAt(PrinterStatusCode.values(), smfNot.getCode());
			if(printerCode != null){
				notification = new PrinterNotification(smfNot.isIsError(),
						printerCode, 
						smfNot.getHardwareId());
			}
			break;
		case PAYMENT:
			ZVTDeviceStatusCode paymentCode = codeAt(ZVTDeviceStatusCode.values(), smfNot.getCode());
			if(paymentCode != null){
				notification = new ZVTPaymentNotification(smfNot.isIsError(),
						paymentCode,
						smfNot.getHardwareId());
			}
			break;
		// Here the raw code is passed on with no range check.
		case CASHGUARD:
			notification = new CashGuardNotification(smfNot.isIsError(),
					smfNot.getCode(), 
					smfNot.getMessage(), 
					smfNot.getHardwareId());
			break;
		default:
			break;
		}
		
		return notification;
	}

	/**
	 * Treats code as an index into values(), that is, declaration order: with three constants, 2
	 * gives the last one, while 3 or -1 give null.
	 */
	private static <E> E codeAt(final E[] values, final int code){
		if(code < 0 || code >= values.length){
			return null;
		}
		return values[code];
	}
}
