package com.aldetor.server.messages;

import java.io.Serializable;

/**
 * This is the report which is sent by the server to the clients
 */
public final class VersionReport implements Serializable 
{
    /**
     * Latest released version number
     */
    public String m_latestVersion;
    
    /**
     * List of mirrors to check for the download file
     */
    public String[] m_mirror;    
    
    
    /**
     * The names of the files for download
     */
    public String[] m_fileName;
    
    /**
     * The relative paths of the files to download from mirrors
     */    
    public String[] m_filePath;
    
    /**
     * This is the file checksums
     */
    public String[] m_fileMD5; 
    
    /**
     * This is the file size information to be used during download progress
     */
    public int[] m_fileSize;    
    
    /**
     * Created when the class loads. Every caller of getInstance gets this object, and its fields
     * are public and mutable, so any change is visible to all holders.
     */
    private static final VersionReport ourInstance = new VersionReport();

    public static final VersionReport getInstance() 
    {
        return ourInstance;
    }
    
    /**
     * Changing this value breaks deserialization of reports already serialized.
     */
    private static final long serialVersionUID = 3490530429749854095L;
    
    /**
     ********************************************************************************
     *          Constructors
     *******************************************************************************/    
    private VersionReport() 
    {
    }
    
}
