// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.ElementText;

/** A text in the drawing; its font sizes are in pixels here. */
public class ControlText2D extends ControlDrawable {

  private final ElementText text = (ElementText) getObject();

  public ControlText2D() {
    super(new ElementText());
  }

  public void refresh() {
    super.refresh();
    text.text = text("text", "");
    text.font = font("font", null);
    text.color = color("linecolor", Color.BLACK);
  }
}
