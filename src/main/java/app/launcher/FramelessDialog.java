/*
 * Undecorated dialog that draws its own frame: four ThreePartPanel strips around a centre that
 * holds a TitleBar above an inner panel. getContentPane is overridden to return that inner panel,
 * so callers fill the area inside the frame and leave the border strips alone. Both constructors
 * run buildLayout after the superclass constructor.
 */
package app.launcher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class FramelessDialog extends JDialog
{
    public Container contentPane = null;

    public TitleBar titleBar = null;

    public ThreePartPanel eastPanel;

    public ThreePartPanel westPanel;

    public ThreePartPanel northPanel;

    public ThreePartPanel southPanel;
    
    public FramelessDialog(JDialog dialog, boolean modal, String title)
    {
        super(dialog, modal);
        this.buildLayout(title);
    }    

    public FramelessDialog(Frame parentFrame, boolean modal, String title)
    {
        super(parentFrame, modal);
        
        this.buildLayout(title);
    }
    
    private void buildLayout(String title)
    {
        this.setUndecorated(true);
        // Takes the root pane's real content pane before the field is repointed; until then every
        // add goes to that real pane.
        this.contentPane = super.getContentPane();
        
        this.contentPane.setLayout(new BorderLayout());
        
        this.titleBar = new TitleBar(title);

        this.eastPanel = FramelessDialog.createEastPanel();
        this.westPanel = FramelessDialog.createWestPanel();
        this.northPanel = FramelessDialog.createNorthPanel();
        this.southPanel = FramelessDialog.createSouthPanel();
        
        this.contentPane.add(this.northPanel, BorderLayout.NORTH);
        this.contentPane.add(this.southPanel, BorderLayout.SOUTH);
        this.contentPane.add(this.eastPanel, BorderLayout.EAST);
        this.contentPane.add(this.westPanel, BorderLayout.WEST);
                
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(this.titleBar, BorderLayout.NORTH);
        
        // The wrapper must join the real pane before the field is replaced on the next line, or it
        // would end up inside the inner panel.
        this.contentPane.add(panel, BorderLayout.CENTER);
        // From here the field, and so getContentPane, refer to the inner panel, not the root
        // pane's content pane.
        this.contentPane = new JPanel();
        panel.add(this.contentPane, BorderLayout.CENTER);
        this.contentPane.setBackground(Color.YELLOW);
        
        Dimension center = this.contentPane.getPreferredSize();
        Dimension dim = panel.getPreferredSize();
        Dimension top = this.northPanel.getPreferredSize();
        Dimension bottom = this.southPanel.getPreferredSize();        
        Dimension right = this.eastPanel.getPreferredSize();
        Dimension left = this.westPanel.getPreferredSize();               

        // Width sums the preferred widths of the inner panel, west, east and the wrapper, plus
        // 200; height does the same with north and south, plus 150. If all are 10, the size is 240
        // by 190. The inner panel also lies inside the wrapper, so it is counted twice.
        this.setSize((int) (center.getWidth() + left.getWidth() + right.getWidth() + dim.getWidth())+200,
                (int) (center.getHeight() + top.getHeight() + bottom.getHeight() + dim.getHeight())+150);        
    }

    /**
     * East edge: three RightOuterBorder pieces stacked top, centre and bottom.
     */
    private static ThreePartPanel createEastPanel()
    {
        RightOuterBorder center = new RightOuterBorder();
        RightOuterBorder north = new RightOuterBorder();
        RightOuterBorder south = new RightOuterBorder();
        return new VerticalPanel(new BorderLayout(), center, north,
                south);
    }

    /**
     * West edge uses WindowBorderPanel in all three slots.
     */
    private static ThreePartPanel createWestPanel()
    {
        WindowBorderPanel center = new WindowBorderPanel();
        WindowBorderPanel north = new WindowBorderPanel();
        WindowBorderPanel south = new WindowBorderPanel();
        return new VerticalPanel(new BorderLayout(), center, north,
                south);
    }

    /**
     * Top edge uses TopOuterBorder in centre and both corners.
     */
    private static ThreePartPanel createNorthPanel()
    {
        TopOuterBorder center = new TopOuterBorder();
        TopOuterBorder west = new TopOuterBorder();
        TopOuterBorder east = new TopOuterBorder();
        return new HorizontalPanel(new BorderLayout(), center,
                west, east);
    }

    /**
     * Bottom edge is the only strip with distinct corner pieces: WindowLeftBorder and
     * WindowRightBorder at the ends.
     */
    private static ThreePartPanel createSouthPanel()
    {
        BottomOuterBorder center = new BottomOuterBorder();
        WindowLeftBorder west = new WindowLeftBorder();
        WindowRightBorder east = new WindowRightBorder();
        return new HorizontalPanel(new BorderLayout(), center,
                west, east);
    }

    /**
     * JDialog forwards add and setLayout to getContentPane, so those calls on the dialog itself
     * also land in the inner panel.
     */
    public final Container getContentPane()
    {
        return this.contentPane;
    }
}
