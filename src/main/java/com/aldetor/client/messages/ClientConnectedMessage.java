/*
 * Carries no fields; its type alone is the notice. It implements Serializable directly rather than
 * Message.
 */
package com.aldetor.client.messages;

import java.io.Serializable;

/**
 * Notifies the client that it has connected
 */
public class ClientConnectedMessage implements Serializable
{        
    /**
     * A fixed value keeps the serialized form compatible; if the two ends declare different
     * values, deserializing throws InvalidClassException.
     */
    private static final long serialVersionUID = 5106493815458461307L;
    
    
    /**
     ********************************************************************************
     *          Constructors
     *******************************************************************************/  
    public ClientConnectedMessage() {}    
    
}
