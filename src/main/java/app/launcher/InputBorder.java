/*
 * Field border built from three resource colors and null for the fourth FourColorBorder argument.
 */
package app.launcher;

public final class InputBorder extends FourColorBorder
{
    public InputBorder()
    {
        super(
                Resources.getColor("input.border.bottom.color"),
                Resources.getColor("input.border.right.color"),
                Resources.getColor("input.border.top.color"),
                null
                );
    }
}
