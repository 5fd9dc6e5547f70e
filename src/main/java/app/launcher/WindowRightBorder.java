/*
 * Bottom-right corner piece, matching WindowLeftBorder except that the outer strut uses
 * "win.border.outer.right.width" and sits to the east.
 */
package app.launcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JPanel;

public final class WindowRightBorder extends AbstractBorderPanel
{
    public WindowRightBorder()
    {
        // Same height rule as the left corner, so both corners line up with the bottom strip.
        setPreferredSize(new Dimension(
                15,
                Resources.getInt("win.border.bottom.height")
                + Resources.getInt("win.border.outer.bottom.height")));
        setLayout(new BorderLayout());
        Component insetStrut = Box.createHorizontalStrut(Resources
                .getInt("win.border.bottom.height"));
        Component bottomStrut = Box
                .createVerticalStrut(Resources
                        .getInt("win.border.outer.bottom.height"));
        Component outerStrut = Box.createHorizontalStrut(Resources
                .getInt("win.border.outer.right.width"));
        setBackground(Resources.getColor("win.border.outer.color"));
        JPanel panel = new JPanel();
        panel.setBackground(Resources.getColor("win.border.color"));
        panel.add(insetStrut);
        add(panel, BorderLayout.CENTER);
        add(bottomStrut, BorderLayout.SOUTH);        
        add(outerStrut, BorderLayout.EAST);          
    }
    
}
