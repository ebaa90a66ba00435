// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** A filled ellipse, or a RECTANGLE, sizex by sizey, edged in its colour and filled in the secondary one. */
public class InteractiveParticle extends Element {

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double w = Math.abs(panel.xToPix(x + sizex) - panel.xToPix(x)), h = Math.abs(panel.yToPix(y + sizey) - panel.yToPix(y));
    Point2D.Double corner = corner(panel.xToPix(x), panel.yToPix(y), w, h);
    Shape shape = "RECTANGLE".equals(style) ? new Rectangle2D.Double(corner.x, corner.y, w, h)
        : new Ellipse2D.Double(corner.x, corner.y, w, h);
    g.setColor(secondaryColor);
    g.fill(shape);
    g.setColor(color);
    g.draw(shape);
  }
}
