// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/** A text whose position point lies at x,y; its font size is in pixels. */
public class ElementText extends Element {

  public String text = "";
  public Font font;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (font != null) g.setFont(font);
    FontMetrics metrics = g.getFontMetrics();
    Point2D.Double corner = corner(panel.xToPix(x), panel.yToPix(y), metrics.stringWidth(text),
        metrics.getAscent() + metrics.getDescent());
    g.setColor(color);
    g.drawString(text, (float) corner.x, (float) corner.y + metrics.getAscent());
  }
}
