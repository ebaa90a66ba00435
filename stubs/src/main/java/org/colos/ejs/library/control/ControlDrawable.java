// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control;

import java.awt.Color;

import org.opensourcephysics.drawing2d.Element;

/**
 * An element drawn in a drawing panel. Dragged with the mouse, it writes its new position (or, by
 * its head, its size) into the variables its properties are bound to, then runs its drag action;
 * let go, it runs its action. It responds while enabled; with no "enabled" property it responds
 * when it has a drag action.
 */
public abstract class ControlDrawable extends ControlElement implements Element.Interaction {

  private final Element element;

  protected ControlDrawable(Element element) {
    this.element = element;
    element.interaction = this;
  }

  public Object getObject() {
    return element;
  }

  public void refresh() {
    element.x = number("x", 0);
    element.y = number("y", 0);
    element.sizex = number("sizex", 0);
    element.sizey = number("sizey", 0);
    element.visible = flag("visible", true);
    element.enabled = flag("enabled", has("dragaction"));
    element.enabledSecondary = flag("enabledsecondary", false);
    element.color = color("color", Color.BLACK);
    element.secondaryColor = color("secondarycolor", element.color);
    element.stroke = (float) number("stroke", 1);
    element.style = text("style", "");
    element.position = text("elementposition", "CENTERED");
  }

  public void dragged(boolean head) {
    if (head) {
      write("sizex", ControlElement::toNumber, element.sizex);
      write("sizey", ControlElement::toNumber, element.sizey);
    } else {
      write("x", ControlElement::toNumber, element.x);
      write("y", ControlElement::toNumber, element.y);
    }
    fire("dragaction");
  }

  public void released() {
    fire("action");
  }
}
