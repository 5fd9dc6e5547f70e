package app.launcher;

import com.aldetor.update.Launcher;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.SocketException;
import java.net.UnknownHostException;

//=============================================================================
//This class provides communication with the client.
//
//Messages are sent with send(), replies are passed to the attached listener.
//=============================================================================
public final class SocketMessenger extends Thread
{
	private ObjectOutputStream output = null;
	private ObjectInputStream  input  = null;

	public Launcher.LauncherInterface listener = null;
	private final Connection connector;
	private boolean connected;
	//-----------------------------------------------------------------------------
	//Sets the read timeout of the underlying socket.
	//-----------------------------------------------------------------------------
	public final void setSocketTimeout(int timeout) throws SocketException
	{
		connector.getSocket().setSoTimeout(timeout);
	}
	//-----------------------------------------------------------------------------
	//Stop listening and close the connection.
	//-----------------------------------------------------------------------------
	public final void close() throws IOException
	{
		connected = false;
		interrupt();
		connector.close();
	}

	private final String host;	//Address of client server.
	private final int port;			//Port of client server.
	//-----------------------------------------------------------------------------
	//Open communicator to a client server.
	//-----------------------------------------------------------------------------

	public SocketMessenger(String host, int port, Connection connection) throws UnknownHostException {
		this.connector = connection;
		this.host = host;
		this.port = port;

		connect();
		setDaemon(true);

		start();
	}

	//-----------------------------------------------------------------------------
	//Connect to the client server.
	//-----------------------------------------------------------------------------
	private void connect() throws UnknownHostException
	{
		boolean success = false;

		int trys=0;
		while(trys++ != 1)
		{
			try
			{
				connector.connect(host, port);

				output = new ObjectOutputStream(connector.getOutputStream());
				output.flush();
				input = new ObjectInputStream(connector.getInputStream());
				success = true;

				break;
			}
			catch(IOException ex) {}
		}

		if(!success)
			throw new UnknownHostException(host);

		connected = true;
	}

	//-----------------------------------------------------------------------------
	//This listener will receive replies from the client.
	//-----------------------------------------------------------------------------
	public final void setListener(Launcher.LauncherInterface listener)
	{
		this.listener = listener;
	}

	//-----------------------------------------------------------------------------
	//This method checks for incoming messages from the client.
	//-----------------------------------------------------------------------------
	public final void run() {
		boolean listening = true;
		while (listening && connected) {
			try {
				//Blocks until a message arrives.
				Object receivedObject = input.readUnshared();

				//Pass the received message to the listener.
				listener.onMessage(receivedObject);
			}
			catch (IOException ex) {
				reconnect();
			}
			catch (ClassNotFoundException ex) {
				//Trying to load a class that does not exist.
				//Stop listening if this happens.
				listening = false;
			}
			catch (Exception ex) {
				Launcher.debug(ex);
				listening = false;
			}
		}
	}

	//-----------------------------------------------------------------------------
	//Reconnect to the client if something happens; stop listening if it fails.
	//-----------------------------------------------------------------------------
	private void reconnect()
	{
		if(connected)
		{
			try
			{
				connect();
			}
			catch(UnknownHostException ex) {Launcher.debug(ex); connected = false;}
		}
	}
	//-----------------------------------------------------------------------------
	//This method sends messages to the client.
	//
	//The method is synchronized, so messages sent from different threads are
	//written one after the other.
	//-----------------------------------------------------------------------------
	public final synchronized void send(Message toSend) throws Exception {
		//Reset the output.
		output.reset();

		//Unshared: Prevents cached data from being used.
		output.writeUnshared(toSend);
		//Make sure the message is delivered.
		output.flush();
	}
}
