package app.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.UnknownHostException;

//=============================================================================
//Connection to a server through a SOCKS proxy.
//=============================================================================
public final class SocksProxyConnection extends HttpConnection
{
	private Socket             socket = null;
	private InputStream         input = null;
	private OutputStream     output = null;

	private final String	   host;
	private final int port;
	private final String		   user;
	private final String password;
	//-----------------------------------------------------------------------------
	//Creates a new SOCKS proxy server connection.
	//-----------------------------------------------------------------------------
	public SocksProxyConnection(String host, int port, String user, String password)
	{
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
	}
	//-----------------------------------------------------------------------------
	//Creates connection to server through a proxy.
	//-----------------------------------------------------------------------------
	public final void connect(String host, int port) throws UnknownHostException, IOException
	{
		//If a username and password were provided, attempt to login with those.
		if(user != null && password != null)
			Authenticator.setDefault(new ProxyAuthenticator(user, password));

		//Close the socket of an earlier connect.
		if(socket != null)
			socket.close();
		//Create a new socket through the socks proxy.
		socket = new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(this.host, this.port)));
		
		socket.setSoTimeout(5000);
		
		try
		{
			socket.connect(new InetSocketAddress(host, port), 5000);
		}
		catch(IOException ex)
		{
			socket.close();
			throw ex;
		}
		
		input  = socket.getInputStream();
		output = socket.getOutputStream();
	}
	
	public final InputStream getInputStream()
	{
		return input;
	}
	
	public final OutputStream getOutputStream()
	{
		return output;
	}
	
	public final void close() throws IOException
	{
		input.close();
		output.close();
		socket.close();
	}
	
	public final Socket getSocket()
	{
		return socket;
	}
}
