package app.launcher;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Base64;

//=============================================================================
//Connection to a server through an HTTP proxy's CONNECT tunnel.
//=============================================================================
public final class HttpProxyConnection extends HttpConnection
{
	//The connection to the proxy, which carries the tunnel.
	private final DirectConnection proxy = new DirectConnection();

	private final String	   host;
	private final int port;
	private final String		   user;
	private final String password;
	//-----------------------------------------------------------------------------
	//Creates a new HTTP proxy server connection.
	//-----------------------------------------------------------------------------
	public HttpProxyConnection(String host, int port, String user, String password)
	{
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
	}
	//-----------------------------------------------------------------------------
	//Opens a tunnel to the server through the proxy.
	//-----------------------------------------------------------------------------
	public final void connect(String host, int port) throws UnknownHostException, IOException
	{
		proxy.connect(this.host, this.port);
		proxy.getSocket().setSoTimeout(5000);

		//Ask for the tunnel, with the credentials if a username and password were provided.
		PrintStream request = new PrintStream(proxy.getOutputStream());
		request.print("CONNECT " + host + ":" + port + " HTTP/1.1\r\n");
		request.print("Host: " + host + ":" + port + "\r\n");
		if(user != null && password != null)
			request.print("Proxy-Authorization: Basic "
				+ Base64.getEncoder().encodeToString((user + ":" + password).getBytes("UTF-8")) + "\r\n");
		request.print("\r\n");
		request.flush();

		//Read the status line, then the headers up to the blank line.
		DataInputStream reply = new DataInputStream(proxy.getInputStream());
		String status = reply.readLine();
		String header;
		while((header = reply.readLine()) != null && header.length() > 0) {}

		if(status == null || !status.matches("HTTP/\\d\\.\\d 200( .*)?"))
		{
			proxy.close();
			throw new IOException("Proxy refused the tunnel: " + status);
		}
	}
	
	public final InputStream getInputStream()
	{
		return proxy.getInputStream();
	}
	
	public final OutputStream getOutputStream()
	{
		return proxy.getOutputStream();
	}
	
	public final void close() throws IOException
	{
		proxy.close();
	}
	
	public final Socket getSocket()
	{
		return proxy.getSocket();
	}
}
