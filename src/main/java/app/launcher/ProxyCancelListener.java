/*
 * Cancel handler for ProxyDialog: hides the dialog, tells the launcher on a new thread, then
 * disposes the dialog. Nothing is saved.
 */
package app.launcher;

import com.aldetor.update.Launcher;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ProxyCancelListener implements ActionListener
{
    private final ProxyDialog m_dialog;
    
    private final Launcher m_launcher;
    
    public ProxyCancelListener(ProxyDialog dialog, Launcher launcher)
    {
        m_dialog = dialog;
        m_launcher = launcher;        
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        m_dialog.setVisible(false);
        (new Thread(new Runnable() {
            private final ProxyCancelListener listener;

            {
                listener = ProxyCancelListener.this;
            }

            public final void run()
            {
                ProxyCancelListener.getLauncher(listener).onProxyCancelled();
            }
        })).start();
        m_dialog.dispose();        
    }

    /**
     * Static accessor the anonymous Runnable uses to reach the launcher.
     */
    public static final Launcher getLauncher(ProxyCancelListener listener)
    {
        return listener.m_launcher;
    }    
}
