package app.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Connection used when no proxy is configured.
 *
 **********************************************************************************/
public final class DirectConnection extends HttpConnection
{
    
    /**
    * This is the java.net.Socket object which handles the data.
    */    
    private Socket socket;
    
    /**
    * This is a stream for reading data from the connection. 
    */
    private InputStream inputStream;
    
    /**
    * This is a stream for writing data to the connection.
    */    
    private OutputStream outputStream;
	    
    /**
     ********************************************************************************
     *          Methods
     *******************************************************************************/ 
    
    @Override
    public final void close() throws IOException
    {
        // Requires a completed connect, since all three fields are null until then. Closes streams
        // before the socket.
        this.inputStream.close();
        this.outputStream.close();
        this.socket.close();
    }

    @Override
    public final Socket getSocket()
    {
        // Null until connect succeeds.
        return this.socket;
    }

    @Override
    public final InputStream getInputStream()
    {
        return this.inputStream;
    }

    @Override
    public final OutputStream getOutputStream()
    {
        return this.outputStream;
    } 

    @Override
    public final void connect(String host, int port) throws UnknownHostException, IOException
    {
        // The Socket constructor resolves and connects at once. If it throws, the fields keep
        // their previous values, the socket of an earlier connect already closed.
        if(this.socket != null)
            this.socket.close();
        this.socket = new Socket(host, port);
        this.inputStream = this.socket.getInputStream();
        this.outputStream = this.socket.getOutputStream();
    }    
}
