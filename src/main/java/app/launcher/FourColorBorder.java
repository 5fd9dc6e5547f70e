/*
 * Border that draws a one-pixel line on each side in that side's own color. A side with a null
 * color is neither drawn nor counted in the insets. Text fields are the exception: their insets
 * come from their margin.
 */
package app.launcher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;
import javax.swing.border.Border;

public class FourColorBorder implements Border
{
	private final Color  topColor_;
	private final Color  bottomColor_;
	private final Color  rightColor_;
	private final Color   leftColor_;

	public final boolean isBorderOpaque()
	{
		return false;
	}

	/**
	 * Arguments come in the order bottom, right, top, left, which differs from the field order.
	 * Swapping two of them swaps those sides' colors.
	 */
	public FourColorBorder(Color bottomColor, Color rightColor, Color topColor, Color leftColor)
	{
		topColor_    =		topColor;
		bottomColor_ =	bottomColor;
		rightColor_  =	 rightColor;
		leftColor_   =	  leftColor;
	}

	/**
	 * Sides are painted in the order left, bottom, right, top. The top line overwrites both top
	 * corners, and the right line overwrites the bottom-right corner.
	 */
	public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		//Side Left
		if(leftColor_ != null)
		{
			g.setColor(leftColor_);
			g.fillRect(x, y, 1, height);
		}

		//Bottom
		if(bottomColor_ != null)
		{
			g.setColor(bottomColor_);
			g.fillRect(x, y + height - 1, width, 1);
		}

		//Side Right
		if(rightColor_ != null)
		{
			g.setColor(rightColor_);
			g.fillRect(x + width - 1, y, 1, height);
		}

		//Top
		if(topColor_ != null)
		{
			g.setColor(topColor_);
			g.fillRect(x, y, width, 1);
		}
	}

	public final Insets getBorderInsets(Component c)
	{
		if(c instanceof JTextField)
		{
			JTextField tc = (JTextField)c;
			return tc.getMargin();
		}
		else
		{
			int left   = 0;
			int right  = 0;
			int top    = 0;
			int bottom = 0;

			// Each colored side reserves one pixel, so a border with only top and bottom colors
			// gives `Insets(1,0,1,0)`.
			if(leftColor_ != null)
				++left;
			if(rightColor_ != null)
				++right;
			if(topColor_ != null)
				++top;
			if(bottomColor_ != null)
				++bottom;

			return new Insets(top, left, bottom, right);
		}
	}
}
