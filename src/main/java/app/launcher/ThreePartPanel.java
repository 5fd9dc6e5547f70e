/*
 * Base for border strips made of three pieces; its constructor only sets the layout, and each
 * subclass adds the pieces itself.
 */
package app.launcher;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public abstract class ThreePartPanel extends JPanel
{
    public ThreePartPanel(LayoutManager layout, AbstractBorderPanel centre, AbstractBorderPanel outer1, AbstractBorderPanel outer2)
    {
        super(layout);
    }

}
