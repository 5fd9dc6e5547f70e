/*
 * Abstract `Connection` that fetches a URL by sending an `HttpRequest` GET over itself. `connect`
 * must run first, because both getters read the request it creates.
 */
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
	
	public void connect(URL url) throws IOException
	{
		request = new HttpRequest();
		// A URL with an empty path, such as a bare host, is requested as "/".
		request.sendGet(url.getHost(), url.getFile().isEmpty() ? "/" : url.getFile(), this);
	}
	
	public int getContentLength()
	{
		return request.contentLength;
	}
	
	public InputStream getResponseStream()
	{ 
		return request.responseStream;
	}
}
