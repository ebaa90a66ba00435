// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A drawing panel showing minimumX..maximumX by minimumY..maximumY. Autoscale is kept as given:
 * this view never turns it on.
 */
public class ControlDrawingPanel extends ControlElement {

  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() {
    return panel;
  }

  protected void add(ControlElement child) {
    panel.addElement((Element) child.getObject());
  }

  public void refresh() {
    panel.setWorld(number("minimumx", -1), number("maximumx", 1), number("minimumy", -1), number("maximumy", 1),
        flag("square", false));
    panel.repaint();
  }
}
