/*
 * Static store for the proxy choice, kept in a java.util.prefs user node. save writes each key,
 * the getters read with defaults, and createProxy turns the stored type into a Connection. A
 * missing TYPE reads as TYPE_NONE, which means nothing was ever saved.
 */
package app.launcher;

import java.util.prefs.Preferences;

public final class ProxySettings
{

    private ProxySettings() {}
    
    /**
     * Never saved, but getType returns it when no TYPE key exists,
     * which means "no proxy configured".
     */
    private static final int TYPE_NONE = 0;

    public static final int TYPE_DIRECT = 1;

    public static final int TYPE_HTTPS = 2;

    public static final int TYPE_SOCKS5 = 3;    
    
    /**
     * Built once at class load: "com.alerator.Proxy" becomes the node "/com/alerator/Proxy" under
     * the user root.
     */
    private static final Preferences preferences = loadPreferences();

    public static final void save(int type, String host, int port,
            boolean needsAuth, String user, String pass)
    {
        preferences.putInt("TYPE", type);
        preferences.putBoolean("NEED_AUTH", needsAuth);
        if (needsAuth)
        {
            // Preferences.put throws NullPointerException for a null value, so needsAuth true
            // needs non-null user and pass.
            preferences.put("USER", user);
            preferences.put("PASS", pass);
        }
        else
        {
            preferences.put("USER", "");
            preferences.put("PASS", "");
        }
        // Direct keeps any earlier HOST and PORT values in storage.
        if (type == TYPE_DIRECT || type == TYPE_NONE)
        {
            return;
        }
        preferences.put("HOST", host);
        preferences.putInt("PORT", port);
    }

    /**
     * True for any saved type, TYPE_DIRECT included, so it reports that a choice exists rather
     * than that a proxy is in use.
     */
    public static final boolean isEnabled()
    {
        int type = ProxySettings.getType();
        if (type != ProxySettings.TYPE_NONE)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns null when nothing was ever saved. The HTTPS type gives an HTTP proxy only for HTTP
     * data; any other traffic goes through SocksProxyConnection to the same host and port.
     */
    public static final Connection createProxy(boolean isHttpData)
    {
        int type = ProxySettings.getType();
        if (type == ProxySettings.TYPE_NONE)
        {
            return null;
        }
        if (type == ProxySettings.TYPE_DIRECT)
        {
            return new DirectConnection();
        }
        String host = ProxySettings.getHost();
        int port = ProxySettings.getPort();
        String user = null;
        String pass = null;
        // Credentials stay null unless authentication was saved as needed, even if USER and PASS
        // hold values.
        if (ProxySettings.needsAuth())
        {
            user = ProxySettings.getUser();
            pass = ProxySettings.getPassword();
        }
        if (type == ProxySettings.TYPE_HTTPS)
        {
            if (isHttpData)
            {
                return new HttpProxyConnection(host, port, user, pass);
            }
            return new SocksProxyConnection(host, port, user, pass);
        }
        // Reached for TYPE_SOCKS5 and for any other unknown stored value.
        return new SocksProxyConnection(host, port, user, pass);
    }

    public static final int getPort()
    {
        // 3128 when no port was ever stored.
        return preferences.getInt("PORT", 3128);
    }

    public static final String getHost()
    {
        return preferences.get("HOST", "127.0.0.1");
    }

    public static final boolean needsAuth()
    {
        return preferences.getBoolean("NEED_AUTH", false);
    }

    public static final int getType()
    {
        return preferences.getInt("TYPE", ProxySettings.TYPE_NONE);
    }

    public static final String getUser()
    {
        // null only when never saved; after a save without authentication it is "".
        return preferences.get("USER", null);
    }

    public static final String getPassword()
    {
        return preferences.get("PASS", null);
    }

    private static Preferences loadPreferences()
    {
        final String packageName = "com.alerator.Proxy";

        return Preferences.userRoot().node(
                "/" + packageName.replace('.', '/'));
    }
}
