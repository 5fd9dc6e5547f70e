package app.launcher;

import com.aldetor.update.Launcher;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

//=============================================================================
// Sends a GET request to a server using http/1.1.
//=============================================================================
public final class HttpRequest
{
	//-------------------------------------------------------------------------
	// Response data
	//-------------------------------------------------------------------------
	public InputStream responseStream    = null;
	public int				  contentLength = 0;
	//-------------------------------------------------------------------------
	// Sends a GET request over the given connection and reads the response
	// headers.
	//
	// If this method returns successfully, the caller should begin reading
	// immediately - use responseStream.
	//-------------------------------------------------------------------------
	public final void sendGet(String host, String file, Connection connection) throws IOException
	{
		responseStream = connection.getInputStream();
		
		OutputStream		  outputStream = connection.getOutputStream();
		
		DataInputStream  dataInput   = new DataInputStream(responseStream);
		PrintStream		  outputData   = new PrintStream(outputStream);
		
		if(responseStream != null && outputStream != null)
		{
			//Output the url request.
			outputData.print("GET " + file + " HTTP/1.1\n");
			outputData.print("Host: " + host + "\n\n");
			outputData.flush();
			
			//Listen for a returned length.
			String               dataInputNext;
			//loop through the header lines, look for the content length key.
			//once found, get its digit
			while((dataInputNext = dataInput.readLine()).length() > 0)
			{
				if(dataInputNext.toLowerCase().startsWith("content-length: "))
				{
					contentLength = Integer.parseInt(dataInputNext.substring(16));
				}
			}
		}
		else
			Launcher.debug("Failed to open streams to socket.");
	}
}
