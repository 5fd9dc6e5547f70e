/*
 * Stacks three border pieces vertically: top to the north, bottom to the south, centre filling the
 * rest. It expects a BorderLayout for these constraints.
 */
package app.launcher;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

public final class VerticalPanel extends ThreePartPanel
{
    public VerticalPanel(LayoutManager layout, AbstractBorderPanel centre, AbstractBorderPanel top, AbstractBorderPanel bottom)
    {
        super(layout, centre, top, bottom);
        add(centre, BorderLayout.CENTER);
        add(top, BorderLayout.NORTH);
        add(bottom, BorderLayout.SOUTH);        
    }
}
