/*
 * Proxy configuration window: a radio group for direct, HTTPS or SOCKS5, a host and port pair for
 * each proxy kind, an authentication checkbox with username and password, and OK and Cancel
 * buttons. The constructor builds the rows top to bottom, then fills them from ProxySettings. The
 * dialog never saves; the two listeners read the controls through the static accessors and do the
 * saving and closing.
 */
package app.launcher;

import com.aldetor.update.Launcher;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public final class ProxyDialog extends DraggableWindow
{
    
    private final ThemedRadioButton directButton;
    
    private final ThemedRadioButton httpsButton;
    
    /**
     * Declared as InputField but holds a PreferredSizeBox, so that class must extend InputField;
     * the same holds for the other host, port and username fields.
     */
    private final InputField httpHost; 
    
    private final InputField httpPort;
    
    private final ThemedCheckBox authCheckBox;
    
    private final InputField usernameField;
    
    private final ThemedPasswordField passwordField;
    
    private final InputField socksHost;
    
    private final InputField socksPort;
    
    private final ThemedRadioButton socksButton;
    
    public ProxyDialog(Frame parentFrame, Launcher launcher)
    {
        super(parentFrame, "Proxy Configuration");
        JPanel proxy = new JPanel();
        proxy.setLayout(new BoxLayout(proxy, BoxLayout.PAGE_AXIS));
        Box row;
        // The group allows only one selected radio; Direct starts selected, and selecting HTTPS or
        // SOCKS5 later deselects it.
        ButtonGroup group = new ButtonGroup();
        Box options = Box.createVerticalBox();
        options.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        row = Box.createHorizontalBox();
        this.directButton = new ThemedRadioButton("Direct Connection");
        group.add(this.directButton);
        this.directButton.setSelected(true);
        row.add(this.directButton);
        row.add(Box.createHorizontalGlue());
        options.add(row);
        row = Box.createHorizontalBox();
        this.httpsButton = new ThemedRadioButton("HTTPS Proxy");
        group.add(this.httpsButton);
        row.add(this.httpsButton);
        row.add(Box.createHorizontalGlue());
        ThemeUtil.addLabelledItem(row, "Hostname:");
        this.httpHost = new PreferredSizeBox(10);
        row.add(this.httpHost);
        ThemeUtil.addLabelledItem(row, "Port:");
        this.httpPort = new PreferredSizeBox(4);
        // Defaults shown when no HTTPS proxy is stored; replaced below only if the stored type is
        // HTTPS. The SOCKS port default of 1080 works the same way.
        this.httpPort.setText("3128");
        row.add(this.httpPort);
        row.add(ThemeUtil.horizontalFiller(4));
        options.add(row);
        row = Box.createHorizontalBox();
        this.socksButton = new ThemedRadioButton("SOCKS5 Proxy");
        group.add(this.socksButton);
        row.add(this.socksButton);
        row.add(Box.createHorizontalGlue());
        ThemeUtil.addLabelledItem(row, "Hostname:");
        this.socksHost = new PreferredSizeBox(10);
        row.add(this.socksHost);
        ThemeUtil.addLabelledItem(row, "Port:");
        this.socksPort = new PreferredSizeBox(4);
        this.socksPort.setText("1080");
        row.add(this.socksPort);
        row.add(ThemeUtil.horizontalFiller(4));
        options.add(row);
        proxy.add(options);
        proxy.add(new DelimiterComponent());
        row = ThemeUtil.horizontalBox();
        // The checkbox is not wired to the username and password fields, which stay editable
        // whatever its state.
        this.authCheckBox = new ThemedCheckBox("Proxy requires authentication");
        row.add(ThemeUtil.horizontalFiller(7));
        row.add(this.authCheckBox);
        row.add(Box.createHorizontalGlue());
        proxy.add(row);
        Box users = Box.createVerticalBox();
        row = ThemeUtil.horizontalBox();
        row.add(ThemeUtil.horizontalFiller(15));
        ThemeUtil.addLabelledItem(row, "Username:");
        row.add(Box.createHorizontalGlue());
        this.usernameField = new PreferredSizeBox(25);
        row.add(ThemeUtil.horizontalFiller(8));
        row.add(this.usernameField);
        row.add(ThemeUtil.horizontalFiller(100));
        users.add(row);
        row = ThemeUtil.horizontalBox();
        row.add(ThemeUtil.horizontalFiller(15));
        ThemeUtil.addLabelledItem(row, "Password:");
        row.add(Box.createHorizontalGlue());
        this.passwordField = new CompactPasswordField(25);
        row.add(ThemeUtil.horizontalFiller(8));
        row.add(this.passwordField);
        row.add(ThemeUtil.horizontalFiller(100));
        users.add(row);
        proxy.add(users);
        proxy.add(Box.createVerticalStrut(10));
        proxy.add(new DelimiterComponent());
        proxy.add(Box.createVerticalStrut(6));
        // A plain JPanel uses FlowLayout, which ignores the WEST and EAST constraints, so the
        // buttons appear in add order, OK before CANCEL.
        JPanel buttons = new JPanel();
        FormButton okButton = new FormButton("OK");
        buttons.add(okButton, BorderLayout.WEST);
        okButton.addActionListener(new ProxyOkListener(this, launcher));
        FormButton cancelButton = new FormButton("CANCEL");
        buttons.add(cancelButton, BorderLayout.EAST);
        cancelButton.addActionListener(new ProxyCancelListener(this, launcher));
        proxy.add(buttons);
        // Stored credentials are filled in only when authentication was saved as needed; save
        // writes empty strings otherwise.
        boolean needsAuth = ProxySettings.needsAuth();
        this.authCheckBox.setSelected(needsAuth);
        if (needsAuth)
        {
            this.usernameField.setText(ProxySettings.getUser());
            this.passwordField.setText(ProxySettings.getPassword());
        }
        // Direct and never-saved types match neither branch, so Direct stays selected and both
        // port fields keep their defaults.
        int proxyType = ProxySettings.getType();
        if (proxyType == ProxySettings.TYPE_HTTPS)
        {
            this.httpHost.setText(ProxySettings.getHost());
            this.httpPort.setText(String.valueOf(ProxySettings.getPort()));
            this.httpsButton.setSelected(true);
        }
        else if (proxyType == ProxySettings.TYPE_SOCKS5)
        {
            this.socksHost.setText(ProxySettings.getHost());
            this.socksPort.setText(String.valueOf(ProxySettings.getPort()));
            this.socksButton.setSelected(true);
        }
        proxy.setSize(375, 210);
        this.contentPane.add(proxy);
        setLocation(200, 200);
        // pack sizes the window from the children's preferred sizes after the panel is added.
        pack();
    }

    /**
     * Static accessors, one per control the listeners read.
     */
    public static final ThemedRadioButton getDirectButton(ProxyDialog dialog)
    {
        return dialog.directButton;
    }

    public static final ThemedRadioButton getHttpsButton(ProxyDialog dialog)
    {
        return dialog.httpsButton;
    }

    public static final InputField getHttpHost(ProxyDialog dialog)
    {
        return dialog.httpHost;
    }

    public static final InputField getHttpPort(ProxyDialog dialog)
    {
        return dialog.httpPort;
    }

    public static final ThemedCheckBox getAuthCheckBox(ProxyDialog dialog)
    {
        return dialog.authCheckBox;
    }

    public static final InputField getUsernameField(ProxyDialog dialog)
    {
        return dialog.usernameField;
    }

    public static final ThemedPasswordField getPasswordField(ProxyDialog dialog)
    {
        return dialog.passwordField;
    }

    public static final InputField getSocksHost(ProxyDialog dialog)
    {
        return dialog.socksHost;
    }

    public static final InputField getSocksPort(ProxyDialog dialog)
    {
        return dialog.socksPort;
    }
}
