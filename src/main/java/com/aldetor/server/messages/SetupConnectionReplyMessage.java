package com.aldetor.server.messages;

import java.io.Serializable;

/**
 * Reply sent by the server to a SetupConnectionMessage.
 * 
 **********************************************************************************/
public class SetupConnectionReplyMessage implements Serializable
{    
    /**
     * Changing this value breaks deserialization of replies already serialized.
     */
    private static final long serialVersionUID = 4638234327843218320L;    
}
