// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A panel that holds other elements in its layout. */
public class ControlPanel extends ControlElement {

  private final JPanel panel = new JPanel();

  public Object getObject() {
    return panel;
  }
}
