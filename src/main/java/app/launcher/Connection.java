/*
 * Hides whether traffic goes direct or through a proxy: a caller connects by URL or by host and
 * port, uses the streams or socket, then closes.
 */
package app.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;

public interface Connection
{

    void close() throws IOException;

    InputStream getInputStream();

    OutputStream getOutputStream();

    int getContentLength();

    InputStream getResponseStream();

    Socket getSocket();

    void connect(URL url) throws IOException;
    
    void connect(String hostname, int port) throws UnknownHostException, IOException;

}
