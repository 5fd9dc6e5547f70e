/*
 * Button that paints only one of two images, chosen by the `selected` flag. `setSelected` repaints
 * so the swap shows at once.
 */
package app.launcher;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JButton;

public abstract class ImageToggleButton extends JButton
{
	private Image selectedImage   = null;
	private Image unselectedImage = null;
	
	public boolean  selected = false;
	
	public final void paint(Graphics g)
	{
		if(selected)
			g.drawImage(selectedImage, 0, 0, this);
		else
			g.drawImage(unselectedImage, 0, 0, this);
	}
	
	//-------------------------------------------------------------------------
	// Draws the image side by side up to max; returns the covered width.
	//-------------------------------------------------------------------------
	public final static int tileImage(Component comp, Image image, Graphics g, double max, int offset)
	{
		int imgW = image.getWidth(comp);
		
		int i;
		// Steps by the image width from 0 while below `max`. With width 30 and `max` 100, it draws
		// at 0, 30, 60 and 90 plus `offset`, and returns 120, which can be more than `max`.
		for(i = 0; i < max; i += imgW)
			g.drawImage(image, i + offset, 0, comp);
		
		return i;
	}
	
	public final boolean isSelected()
	{
		return selected;
	}
	
	public final void setSelected(boolean selected)
	{
		this.selected = selected;
		
		// Without this repaint, the image would change only at the next repaint triggered
		// elsewhere.
		repaint();
	}
}
