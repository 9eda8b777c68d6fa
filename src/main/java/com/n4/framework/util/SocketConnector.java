/*
 * Opens a TCP connection to a fixed local port, performs a one-byte handshake, and on acceptance
 * starts a background thread that passes received bytes to handleInput. connect and close each
 * notify the optional listener afterwards, whether or not the connection succeeded. The socket and
 * stream fields are shared with the reader thread, which copies them on entry.
 */
package com.n4.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SocketConnector {

	public interface ConnectionListener {
		void connectionStateChanged();
	}

	private static String 	server_IP		= "127.0.0.1";
	private static final int	server_Port	= 7777;

	private static final byte	ack				= 0x06;
	private static final byte	nak				= 0x0f;

	/**
	 * Sent as the single handshake byte; OutputStream.write keeps only the low eight bits, so
	 * values above 255 wrap.
	 */
	private int								channel;
	private Socket						socket;
	private ConnectionListener connectionListener;

	private Thread readerThread = null;
	protected InputStream inputStream;
	protected OutputStream outputStream;

	public SocketConnector() {
		channel = 1;
	} 

	public SocketConnector(int applicationInstance) { 
		channel = applicationInstance;
	} 

	public void setConnectionListener(ConnectionListener listener)
	{
		connectionListener = listener;
	}
	
	public boolean connect() {
		Socket opened = null;
		boolean connected = false;
		try	{

			// opened keeps a reference for the catch block, so a socket whose streams or handshake
			// throw is closed there.
			socket = opened = new Socket(server_IP, server_Port);

			outputStream = socket.getOutputStream();
			inputStream = socket.getInputStream();

			if (outputStream != null && inputStream != null) {

				// announce the channel, then expect an ack byte back
				outputStream.write( (byte) channel);
				// Blocks until the server replies; -1 means the stream ended before any reply and
				// leads to the else branch below.
				int read = inputStream.read();

				if (read >= 0 && read <= 255) {
					// Only the ack byte 0x06 is accepted; any other reply closes the socket.
					if (read == ack) {
						Logger.getGlobal().info("Connected to SPIHostD");

						Runnable thread = () -> readerThread();
						readerThread = new Thread(thread);
						readerThread.start();
						connected = true;

					} else {
						Logger.getGlobal().severe("Connected but refused");
						socket.close();
					}

				} else {
					Logger.getGlobal().severe("read timeout on connection");
					socket.close();
				}


			} else {
				Logger.getGlobal().severe("could not get streams");
				socket.close();

			}

		} catch (UnknownHostException e) {
			Logger.getGlobal().severe(String.format("Unknown host: %s", server_IP));

		} catch (IOException e) {
			Logger.getGlobal().severe(String.format("caught IOException: %s", e.getMessage()));
			if (opened != null) {
				try {
					opened.close();
				} catch (IOException f) {
					Logger.getGlobal().severe(String.format("caught IOException: %s", f.getMessage()));
				}
			}
		}
		
		if(connectionListener!=null)
		{
			connectionListener.connectionStateChanged();
		}

		return connected; 
	}

	public void readerThread() {

		// Local copies keep this loop on the socket it started with even if a later connect
		// replaces the fields.
		Socket rdrSocket = socket;
		InputStream rdrInputStream = inputStream;

		if(rdrSocket != null && rdrInputStream != null) {

			int maxBuffSize = 512;

			byte[] byteBuffer = new byte[maxBuffSize];
			int byteBufferOffset = 0;

			boolean incompleteData = false;

			// isConnected stays true after close, so the loop ends at end of stream or through the
			// IOException that a read on the closed socket throws.
			while(rdrSocket.isConnected()) {

				try {
					// Reads into the free space after any bytes kept from the previous pass, so a
					// partial message is extended rather than overwritten.
					int len = rdrInputStream.read(byteBuffer, byteBufferOffset, byteBuffer.length - byteBufferOffset);

					if(len < 0) {
						rdrSocket.close();
						break;
					}

					if(len > 0) {
						byteBufferOffset += len;
						// The handler sees every byte held so far, from index 0 up to
						// byteBufferOffset.
						incompleteData = handleInput(byteBuffer, byteBufferOffset);
					}

					// keep buffered bytes only while the handler reports incomplete data
					if(!incompleteData) {
						byteBufferOffset = 0;
					}


				} catch (IOException e) {
					Logger.getGlobal().severe(String.format("caught IOException: %s", e.getMessage()));
					try {
						rdrSocket.close();
						break;
					} catch (IOException f) {
						break;
					}
				}

			}

		}

	}

	public void close() {

		try {

			if (socket != null) {
				// Closing the socket makes a blocked read in the reader thread throw, which ends
				// that thread; clearing the field does not stop it.
				socket.close();
			}
			if (readerThread != null) {
				readerThread = null;
			}
		} catch (IOException e) {
			Logger.getGlobal().log(Level.SEVERE, String.format("caught IOException: %s", e.getMessage()));
		}
		
		if(connectionListener!=null)
		{
			connectionListener.connectionStateChanged();
		}
	}

	public boolean isConnected() {
		// Socket.isConnected stays true after close, so isClosed is checked as well.
		return socket != null && socket.isConnected() && !socket.isClosed();
	}


	/**
	 * Default handler returns false, so buffered bytes are dropped after each read; a subclass
	 * returns true to keep them and have the next read appended.
	 */
	protected boolean handleInput(byte[] buffer, int byteBufferOffset) {
		return false;
	}

}
