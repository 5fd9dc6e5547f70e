/*
 * Lays three border pieces in a row, corners at their preferred widths and the centre stretching.
 * The constraints are BorderLayout ones, so the layout passed in should be a BorderLayout.
 */
package app.launcher;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

public final class HorizontalPanel extends ThreePartPanel
{
    public HorizontalPanel(LayoutManager layout, AbstractBorderPanel centre, AbstractBorderPanel west, AbstractBorderPanel east)
    {
        super(layout, centre, west, east);
        add(centre, BorderLayout.CENTER);
        add(west, BorderLayout.WEST);
        add(east, BorderLayout.EAST);
    }
}
