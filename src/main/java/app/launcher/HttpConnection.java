package app.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

//=============================================================================
//Driver for downloading files over http.
//=============================================================================
public abstract class HttpConnection implements Connection 
{
	private HttpRequest request = null;
	
	public void connect(URL u) throws IOException
	{
		request = new HttpRequest();
		request.sendGet(u.getHost(), u.getFile().isEmpty() ? "/" : u.getFile(), this);
	}
	
	public int getPort()
	{
		return request.contentLength;
	}
	
	public InputStream getResponseStream()
	{ 
		return request.responseStream;
	}
}
