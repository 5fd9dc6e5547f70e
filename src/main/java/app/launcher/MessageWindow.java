package app.launcher;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;

//=============================================================================
// Form for displaying messages.
// If the constructor is passed null for the message, no top panel is shown.
//
// @superClass ButtonDialog
//=============================================================================
public abstract class MessageWindow extends ButtonDialog
{
	private String message = null;
	
	public MessageWindow(JDialog parent, String message, Component cp)
	{
		super(parent);
		
		this.message = message;
		initLayout();
	}
	
	public MessageWindow(Frame parent, String message)
	{
		super(parent);
		
		this.message = message;
		initLayout();
	}
	
	public MessageWindow(JDialog parent, String message,boolean singleton, Component cp)
	{
		super(parent);
		this.message = message;
	}
	
	public MessageWindow(JFrame parent, String message,boolean singleton, Component cp)
	{
		super(parent);
		
		this.message = message;
	}
	
	public boolean confirm(Object result)
	{
		try
		{
			if(result != null)
				result.equals(OK_RESULT);
			
			return true;
		}
		catch(Exception ex)
		{
			return false;
		}
	}
	
	private void onChanged(boolean sender) throws Exception
	{
	}
	
	public final boolean validate(Object value, Object result)
	{
		return false;	
	}
	
	public Box createButtonPanel()
	{
		return null;
	}
	
	public final ValueSupplier createChecker()
	{
		return null;	
	}
	
	public Box createTopPanel()
	{
		if(message == null) 
			return null;
		
		Box topPanel = new Box(BoxLayout.LINE_AXIS);
		topPanel.setBorder(BorderFactory.createEmptyBorder(9, 5, 0, 5));
		
		int USE_THIS_MANY_CHARACTERS_PER_LINE = 40;
		
		if(message.length() > USE_THIS_MANY_CHARACTERS_PER_LINE)
		{
			//If the message is longer than the character limit set above, create a 
			// text area instead of a label. This text area wraps words and lines, has 
			// set proportions, and IS NOT editable.
			JTextArea labelWrap = new JTextArea(message, message.length() / USE_THIS_MANY_CHARACTERS_PER_LINE - 1, USE_THIS_MANY_CHARACTERS_PER_LINE);
			labelWrap.setOpaque(false);
			labelWrap.setWrapStyleWord(true);
			labelWrap.setLineWrap(true);
			labelWrap.setEnabled(false);
			labelWrap.setDisabledTextColor(labelWrap.getForeground());
			topPanel.add(labelWrap);
		}
		else
		{
			topPanel.add(new ThemedLabel(message));
		}
		
		return topPanel;
	}
}
