/*
 * Bordered button with a fixed preferred width from "form.button.width"; its height still comes
 * from the superclass.
 */
package app.launcher;

import java.awt.Dimension;

public final class FormButton extends BorderButton
{
    private final int buttonWidth;
    
    public final Dimension getPreferredSize()
    {
        return new Dimension(buttonWidth, super.getPreferredSize().height);
    }
    
    public FormButton(String title)
    {
        super(title);
        buttonWidth = Resources.getInt("form.button.width");
    }
}
