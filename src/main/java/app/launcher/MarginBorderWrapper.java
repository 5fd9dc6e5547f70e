/*
 * Border that paints like a themed raised or sunken border chosen by prefix, but takes its insets
 * from the button's margin. When no margin was set by code, it falls back to fixed default insets.
 */
package app.launcher;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

//=============================================================================
// Wraps a themed border and takes its insets from the button's margin,
// falling back to default insets.
//=============================================================================
public final class MarginBorderWrapper implements Border
{
	private final Border wrapped_;
	
	public final boolean isBorderOpaque()
	{
		return wrapped_.isBorderOpaque();
	}
	
	public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		wrapped_.paintBorder(c, g, x, y, width, height);
	}
	
	public final Insets getBorderInsets(Component component)
	{
		// A fresh `Insets` object is made on every call, so callers can change the result.
		return MarginBorderWrapper.computeInsets(component, new Insets(0, 0, 0, 0) );
	}
	
	private static Insets computeInsets(Component component, Insets insets)
	{
		Insets componentMargin = null;
		
		if(component instanceof AbstractButton) 
		{
			AbstractButton button = (AbstractButton)component;
			componentMargin = button.getMargin();
		}
		
		// The fallback applies when the component is not a button (no margin) or its margin is a
		// look-and-feel default (`UIResource`). Both cases give 3 pixels top and bottom and 6
		// pixels left and right. A margin set with `setMargin(new Insets(2,4,2,4))` is copied as
		// is.
		if (componentMargin == null || componentMargin instanceof UIResource)
		{
			insets.left    = 6;
			insets.top     = 3;
			insets.right   = 6;
			insets.bottom  = 3;
		}
		else
		{
			insets.left   = componentMargin.left;
			insets.top     = componentMargin.top;
			insets.right   = componentMargin.right;
			insets.bottom  = componentMargin.bottom;
		}
		
		return insets;
	}
		
	public MarginBorderWrapper(String prefix, boolean raised)
	{
		if(raised)
			wrapped_ = ThemeUtil.raisedBorder(prefix);
		else
			wrapped_ = ThemeUtil.sunkenBorder(prefix);
	}
}
