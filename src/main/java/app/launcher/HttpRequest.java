package app.launcher;

import com.aldetor.update.Launcher;

import java.io.DataInputStream;
import java.io.EOFException;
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
		
		if(responseStream != null && outputStream != null)
		{
			PrintStream		  outputData   = new PrintStream(outputStream);
			
			//Output the url request.
			outputData.print("GET " + file + " HTTP/1.1\n");
			outputData.print("Host: " + host + "\n\n");
			outputData.flush();
			
			//Only a 200 answer carries the file.
			String status = dataInput.readLine();
			if(status == null || !status.matches("HTTP/\\d\\.\\d 200( .*)?"))
				throw new IOException("The server answered: " + status);
			
			//Listen for a returned length.
			String               header;
			//loop through the header lines, look for the content length key.
			//once found, get its digit
			while((header = dataInput.readLine()) != null && header.length() > 0)
			{
				if(header.toLowerCase().startsWith("content-length: "))
				{
					contentLength = Integer.parseInt(header.substring(16));
				}
				//The body is read as it comes, so an encoded one can't be taken.
				else if(header.toLowerCase().startsWith("transfer-encoding: "))
					throw new IOException("The server encoded the body: " + header);
			}
			if(header == null)
				throw new EOFException("The server hung up before the end of the headers.");
		}
		else
			Launcher.debug("Failed to open streams to socket.");
	}
}
