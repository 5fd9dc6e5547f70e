package app.launcher;

import java.io.Serializable;

/**
 * Marker for messages sent by the client.
 * 
 **********************************************************************************/
public interface Message extends Serializable
{
    
}
