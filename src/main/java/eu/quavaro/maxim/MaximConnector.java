package eu.quavaro.maxim;

import eu.quavaro.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

public class MaximConnector {
	/**
	 * Channel numbers are sent as a single byte during connect; the no-argument constructor uses
	 * TestApplicationChannel.
	 */
	public static int TestApplicationChannel = 1;
	public static int ServiceMessageFrameworkChannel = 2;
	public static int DTESideChannel = 3;
	public static int MaximStatusChannel = 4;
	public static int PaymentUIChannel = 5;
	public static int IPRelayChannel = 6;
	public static int TouchChannel = 0;

	private int channel;
	public MaximConnector() { channel = TestApplicationChannel; }
	public MaximConnector(int channel) { this.channel = channel; };
	
	public interface ConnectionListener {
		void connectionStateChanged();
	}
	private ConnectionListener connectionListener;
	
	private final static byte ack = 0x06;
	private final static byte nak = 0x0F;

	private static String server_IP = "127.0.0.1";
	private static final int server_Port = 7777;
	private Socket socket;
	protected OutputStream outputStream;
	protected InputStream inputStream;

	public void setConnectionListener(ConnectionListener listener) {
		this.connectionListener = listener;
	}

	private Thread readerThread = null;

	protected static Logger logger = new Logger(MaximConnector.class.getSimpleName());

	public boolean connect() {
		try {
			socket = new Socket(server_IP, server_Port);
			outputStream = socket.getOutputStream();
			inputStream = socket.getInputStream();
			
			if (outputStream != null && inputStream != null) {
				// announce the channel, the server answers with ack or nak
				outputStream.write(channel);
				// read returns -1 when the stream ends, so the range check separates end of stream
				// from a real reply byte.
				int c = inputStream.read();
				if ((c >= 0) && (c <= 255)) {
					if (c == ack) {
						logger.info("Connected to SPIHostD");

						// only start reader thread once the channel was accepted
						Runnable r = () -> readerThread();
						readerThread = new Thread(r);
						readerThread.start();
					} else {
						logger.severe("Connected but refused");
						closeNoListener();
					}
				} else {
					logger.severe("read timeout on connection");
					closeNoListener();
				}
			} else {
				logger.severe("could not get streams");
				closeNoListener();
			}
		} catch (UnknownHostException e) {
			logger.severe(String.format("Unknown host: %s", server_IP));
		} catch (IOException e) {
			logger.severe(String.format("caught IOException: %s", e.getMessage()));
			closeNoListener();
		}
		try {
			// Waits one second before notifying the listener and reporting the state, whether or
			// not the connect worked.
			Thread.sleep(1000);
		} catch (InterruptedException e) { }
		if (connectionListener != null) {
			connectionListener.connectionStateChanged();
		}
		return isConnected();
	}

	public void readerThread() {
		// Keeps its own copy so the loop stays tied to the socket it started with, even if a later
		// connect replaces the field.
		Socket socket = this.socket;
		if (socket == null) {
			return;
		}
		if (inputStream == null) {
			return;
		}
		byte[] readBuffer = new byte[512];
		int readIndex = 0;
		boolean didMessage = false;
		while (socket.isConnected()) {
			int bytesread;
			try {
				// wrap around when the buffer is full
				if (readIndex >= readBuffer.length) {
					readIndex = 0;
				}
				// Example: if handleInput returns true after a 100-byte read, readIndex becomes
				// 100 and the next read fills at most 412 bytes from offset 100; at 512 the index
				// wraps to 0.
				bytesread = inputStream.read(readBuffer, readIndex, readBuffer.length - readIndex);
				if (bytesread > 0) {

					readIndex += bytesread;
					didMessage = handleInput(readBuffer, readIndex); // if it returns true, the next read appends to the buffered bytes
				} else if (bytesread < 0) {	// socket closed
					break;
				}
				if (!didMessage) {
					readIndex = 0;	// otherwise the next read starts at the beginning of the buffer
				}

			} catch (IOException e) {
				logger.severe(String.format("caught IOException: %s", e.getMessage()));
				break;
			}
		}
		// Closing the socket from another thread makes the blocked read throw, which ends the
		// loop; the field then no longer matches, so close is not called twice.
		if (this.socket == socket) {
			close();
		}
	}

	/**
	 * The base version returns false, so readerThread resets readIndex and every read starts at
	 * offset 0.
	 */
	protected boolean handleInput(byte[] readBuffer, int length) {
		return false;
	}


	private void closeNoListener() {
		try {
			if (socket != null) {
				socket.close();
				socket = null;
			}
			if (readerThread != null) {
				// Only drops the reference; the thread ends when its read fails on the closed
				// socket.
				readerThread = null; 
			}
		} catch (IOException e) {
			logger.severe(String.format("caught IOException: %s", e.getMessage()));
		}
	}

	public void close() {
		closeNoListener();
		if (connectionListener != null) {
			connectionListener.connectionStateChanged();
		}
	}

	public boolean isConnected() {
		Socket socket = this.socket;
		// The null check matters because closeNoListener clears the field, and Socket.isConnected
		// stays true after a socket is closed.
		return socket != null && socket.isConnected();
	}
}
