/*
 * Radio button UI that uses two icons from `Resources` as its default icon, picked by the selected
 * state of the button given to the constructor.
 */
package app.launcher;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JRadioButton;
import javax.swing.plaf.basic.BasicRadioButtonUI;

//=============================================================================
// Basic UI for a radio button.
//
// @superClass BasicRadioButtonUI
//=============================================================================
public final class RadioButtonUI extends BasicRadioButtonUI
{
	private ImageIcon selectedIcon = null;
	private ImageIcon unselectedIcon = null;
	private JRadioButton button = null;
	
	public RadioButtonUI(JRadioButton button)
	{
		super();
		
		// Non-opaque, so the parent's background shows around the icon.
		button.setOpaque(false);
		
		this.button = button;
		
		selectedIcon   = Resources.loadIcon("formradio.selected");
		unselectedIcon = Resources.loadIcon("formradio.unselected");
	}
	
	public final Icon getDefaultIcon()
	{
		// Reads the stored button rather than the component being painted, so this UI is meant for
		// that one button.
		return button.isSelected() ? selectedIcon : unselectedIcon;
	}
}
