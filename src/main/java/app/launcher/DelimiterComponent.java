/*
 * Horizontal separator that spans its parent's width and tiles an image from the "form.delimiter"
 * resource across it.
 */
package app.launcher;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

public final class DelimiterComponent extends JComponent
{
	private Image delimiterImage = null;
	
	public DelimiterComponent()
	{
		this.delimiterImage = Resources.loadImage("form.delimiter");
	}
    
    public final Dimension getPreferredSize()
    {
        // Reads the parent's size, so the component must already sit in a container before layout
        // asks for its preferred size.
        Dimension parentSize = this.getParent().getSize();
        int width = (int)parentSize.getWidth();
        int height = this.delimiterImage.getHeight(this);

        return new Dimension(width, height);
    }        
	
	public final void paint(Graphics g)
	{

                ImageToggleButton.tileImage(
                    this, 
                    this.delimiterImage, 
                    g, 
                    this.getWidth(), 
                    0);

	}
}
