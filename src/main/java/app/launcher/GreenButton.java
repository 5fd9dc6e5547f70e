/*
 * Button whose UI reads its look from "GreenButton."-prefixed UI defaults.
 */
package app.launcher;

public final class GreenButton extends BorderButton {
  public GreenButton(String text) {
  	super(text);
  	setUI(new ButtonUI() {
  		public final String getPropertyPrefix() {
  		  return "GreenButton.";
  		}
  	});
  }
}
