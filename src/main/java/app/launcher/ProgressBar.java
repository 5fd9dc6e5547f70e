/*
 * Progress bar whose UI tiles an image across the filled part and paints a two-tone border on a
 * transparent background. Indeterminate mode is replaced by hiding the bar.
 */
package app.launcher;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.plaf.basic.BasicProgressBarUI;

public final class ProgressBar extends JProgressBar
{   
    public ProgressBar()
    {
        initialize();
    }

    private void initialize()
    {
        setUI(new BasicProgressBarUI() {
            private static final Icon fillIcon = 
                    new ImageIcon(ClassLoader.getSystemResource("sys/ver_upl_pb_fill.png"));

            public final void paintDeterminate(Graphics g, JComponent c)
            {
                // Any non-Graphics2D context gets nothing painted.
                if (!(g instanceof Graphics2D))
                {
                    return;
                }
                Insets b = progressBar.getInsets();
                int w = progressBar.getWidth() - (b.right + b.left);
                int h = progressBar.getHeight() - (b.top + b.bottom);                
                // Filled width in pixels for the current model value, within the inner width w.
                int amountFull = getAmountFull(b, w, h);
                g.setColor(progressBar.getForeground());
                Graphics clipped = g.create();
                // Clipping a copy to the filled rectangle cuts the last tile at the fill edge
                // while leaving g untouched.
                clipped.setClip(b.left, b.top, amountFull, h);

                // tile the fill image across the filled part
                int p = b.left;
                // Tiles from the left inset until the fill edge. With inset 1, amountFull 50 and a
                // 20-pixel icon, tiles go at 1, 21 and 41; at 61 the test 51 - 61 > 0 fails, and
                // the third tile is clipped at 51.
                while ((b.left + amountFull) - p > 0)
                {
                    fillIcon.paintIcon(c, clipped, p, b.top);
                    p += fillIcon.getIconWidth();
                }
                clipped.dispose();
            }
        });
        
        Color topLeft = new Color(21, 43, 17);
        Color bottomRight = new Color(56, 111, 46);
        setBorder(new FourColorBorder(bottomRight, bottomRight, topLeft, topLeft));
        setBorderPainted(true);
        setOpaque(false);        
    }
    
    /**
     * Does not call the superclass: true hides the bar, false shows it, and the UI never runs its
     * indeterminate animation.
     */
    public final void setIndeterminate(boolean newValue)
    {
        setVisible(!newValue);        
    }
}
