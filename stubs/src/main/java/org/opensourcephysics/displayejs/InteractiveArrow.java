// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** An arrow from x,y to x+sizex,y+sizey with its head in the secondary colour; a SEGMENT has no head. */
public class InteractiveArrow extends Element {

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double x1 = panel.xToPix(x), y1 = panel.yToPix(y), x2 = panel.xToPix(x + sizex), y2 = panel.yToPix(y + sizey);
    g.setStroke(new BasicStroke(stroke));
    g.setColor(color);
    g.draw(new java.awt.geom.Line2D.Double(x1, y1, x2, y2));
    double length = Math.hypot(x2 - x1, y2 - y1);
    if ("SEGMENT".equals(style) || length == 0) return;
    double head = 8 + 2 * stroke, ux = (x2 - x1) / length, uy = (y2 - y1) / length;
    Path2D.Double triangle = new Path2D.Double();
    triangle.moveTo(x2, y2);
    triangle.lineTo(x2 - head * ux - head / 2 * uy, y2 - head * uy + head / 2 * ux);
    triangle.lineTo(x2 - head * ux + head / 2 * uy, y2 - head * uy - head / 2 * ux);
    triangle.closePath();
    g.setColor(secondaryColor);
    g.fill(triangle);
  }
}
