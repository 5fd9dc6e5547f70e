/*
 * Base Swing button look-and-feel that reads its colors and the pressed border from UIManager
 * under a prefix each subclass supplies, then paints enabled text over a one-pixel shadow outline.
 * installDefaults must run before any painting, because paintText uses the three colors it stores.
 * Pressing paints no background here; it only turns on the text shift, so paintText draws pressed
 * text offset by getTextShiftOffset.
 */
package app.launcher;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public abstract class ButtonUI extends BasicButtonUI 
{
    private Color fontShadowColor;

    private Color pressedForegroundColor;

    private Color pressedFontShadowColor;

    /**
     * Joined directly to each key suffix, so it must end with its own separator: a prefix "X."
     * reads "X.pressed.foreground".
     */
    public abstract String getPropertyPrefix();

    public final void installDefaults(AbstractButton b)
    {
        // The cast to BorderButton means installing this UI on any other button throws
        // ClassCastException.
        super.installDefaults(b);
        pressedFontShadowColor = UIManager.getColor(getPropertyPrefix()
                + "pressed.font.shadow");
        pressedForegroundColor = UIManager.getColor(getPropertyPrefix()
                + "pressed.foreground");
        fontShadowColor = UIManager.getColor(getPropertyPrefix()
                + "font.shadow");
        ((BorderButton) b).pressedBorder = UIManager.getBorder(getPropertyPrefix()
                + "pressed.border");
    }

    public final void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text)
    {
        ButtonModel model = b.getModel();
        FontMetrics fm = g.getFontMetrics();
        int mnemIndex = b.getDisplayedMnemonicIndex();
        if (model.isEnabled())
        {
            // Pressed colors apply while the mouse is down and still over the button (pressed and
            // armed), or while a toggle is selected; the same test at the foreground step keeps
            // shadow and text in step.
            if ((model.isPressed() && model.isArmed()) || model.isSelected())
            {
                g.setColor(pressedFontShadowColor);
            }
            else
            {
                g.setColor(fontShadowColor);
            }
            // Nine passes, i and j each from -1 to 1, draw the shadow at every offset within one
            // pixel, centre included; the foreground drawn after covers the centre, leaving a
            // one-pixel outline.
            for (int i = -1; i < 2; i++)
            {
                for (int j = -1; j < 2; j++)
                {
                    BasicGraphicsUtils.drawString(
                            g, 
                            text, 
                            mnemIndex, 
                            textRect.x + getTextShiftOffset() + i, 
                            textRect.y + fm.getAscent() + getTextShiftOffset() + j);
                }
            }
            if ((model.isPressed() && model.isArmed()) || model.isSelected())
            {
                g.setColor(pressedForegroundColor);
            }
            else
            {
                g.setColor(b.getForeground());
            }
            BasicGraphicsUtils.drawStringUnderlineCharAt(
                    g, 
                    text, 
                    mnemIndex, 
                    textRect.x + getTextShiftOffset(), 
                    textRect.y + fm.getAscent() + getTextShiftOffset());
            return;
        }
        // Disabled text gets no shift and no shadow: a brighter copy at the text position, then a
        // darker copy one pixel up and left, for an engraved look.
        g.setColor(b.getBackground().brighter());
        BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex, textRect.x, textRect.y + fm.getAscent());
        g.setColor(b.getBackground().darker());
        BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex, textRect.x - 1, (textRect.y + fm.getAscent()) - 1);
    }

    /**
     * Sets the shift that paintText adds to both x and y of pressed text.
     */
    public final void paintButtonPressed(Graphics g, AbstractButton b)
    {
        setTextShiftOffset();
    }
}
