/*
 * OK handler: saves the selected option and field values through ProxySettings, then hides the
 * dialog, tells the launcher on a new thread and disposes the dialog.
 */
package app.launcher;

import com.aldetor.update.Launcher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ProxyOkListener implements ActionListener
{
    private final ProxyDialog m_dialog;
    
    private final Launcher m_launcher;
    
    public ProxyOkListener(ProxyDialog dialog, Launcher launcher)
    {
        m_dialog = dialog;
        m_launcher = launcher;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // Direct passes auth false, so save blanks USER and PASS and returns before writing HOST
        // and PORT, which keep their old values.
        if (ProxyDialog.getDirectButton(m_dialog).isSelected())
        {
            ProxySettings.save(ProxySettings.TYPE_DIRECT, null, 0, false, null, null);
        }
        else if (ProxyDialog.getHttpsButton(m_dialog).isSelected())
        {
            // Integer.parseInt throws NumberFormatException for a port such as "" or "31a8"; it
            // throws before save writes anything, and the dialog stays open.
            ProxySettings.save(
                    ProxySettings.TYPE_HTTPS,
                    ProxyDialog.getHttpHost(m_dialog).getText(),
                    Integer.parseInt(ProxyDialog.getHttpPort(m_dialog).getText()),
                    ProxyDialog.getAuthCheckBox(m_dialog).isSelected(),
                    ProxyDialog.getUsernameField(m_dialog).getText(),
                    String.copyValueOf((ProxyDialog.getPasswordField(m_dialog)
                            .getPassword())));
        }
        else
        {
            // Any selection other than Direct or HTTPS is saved as SOCKS5.
            ProxySettings.save(
                    ProxySettings.TYPE_SOCKS5,
                    ProxyDialog.getSocksHost(m_dialog).getText(),
                    Integer.parseInt(ProxyDialog.getSocksPort(m_dialog).getText()),
                    ProxyDialog.getAuthCheckBox(m_dialog).isSelected(),
                    ProxyDialog.getUsernameField(m_dialog).getText(),
                    String.copyValueOf((ProxyDialog.getPasswordField(m_dialog)
                            .getPassword())));
        }
        // Hide, notify on a separate thread, then dispose, as the cancel handler does, but only
        // after the save has succeeded.
        m_dialog.setVisible(false);
        (new Thread(new Runnable() {
            private final ProxyOkListener listener;

            {
                listener = ProxyOkListener.this;
            }

            public final void run()
            {
                ProxyOkListener.getLauncher(listener).onProxyAccepted();
            }
        })).start();
        m_dialog.dispose();
    }

    public static final Launcher getLauncher(ProxyOkListener listener)
    {
        return listener.m_launcher;
    }
    
}
