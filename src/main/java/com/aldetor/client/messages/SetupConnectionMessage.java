package com.aldetor.client.messages;

import app.launcher.Message;

/**
 * Message sent by the client on the first connection to the server.
 * 
 ***********************************************************************************/
public class SetupConnectionMessage implements Message
{        
    /**
     * Changing this value breaks deserialization of messages already serialized.
     */
    private static final long serialVersionUID = 4638234327842710092L;  
}
