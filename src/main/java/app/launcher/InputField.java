/*
 * Themed single-line field whose maximum height is pinned to its preferred height, so box layouts
 * widen it but never make it taller. Only the columns constructor applies border, colors, font and
 * a 3-pixel margin; the no-argument constructor leaves Swing defaults.
 */
package app.launcher;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JTextField;

public class InputField extends JTextField
{
    public Dimension getMaximumSize()
    {
        Dimension max = super.getMaximumSize();
        Dimension pref = getPreferredSize();
        return new Dimension(max.width, pref.height);
    }
    
    public InputField()
    {
        
    }
    
    public InputField(int columns)
    {
        super(columns);
        setBorder(new InputBorder());
        setBackground(Resources.getColor("input.color"));
        setForeground(Resources.getColor("input.font.color"));
        setFont(new Font(Resources.getString("input.font.face"), Font.PLAIN, Resources.getInt("input.font.size")));
        setMargin(new Insets(3, 3, 3, 3));
    }
}
