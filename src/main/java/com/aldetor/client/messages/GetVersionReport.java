package com.aldetor.client.messages;

import app.launcher.Message;

/**
 * Message sent by the client to the server to request the version report.
 *
 ***********************************************************************************/
public final class GetVersionReport implements Message
{    
    /**
     * Changing this value breaks deserialization of requests already serialized.
     */
    private static final long serialVersionUID = 65872369525995273L;       
}
