// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action. */
public class ControlButton extends ControlElement {

  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> fire("action"));
  }

  public Object getObject() {
    return button;
  }

  public void refresh() {
    button.setText(text("text", ""));
  }
}
