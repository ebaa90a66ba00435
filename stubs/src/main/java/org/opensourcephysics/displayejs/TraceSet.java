// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** A set of traces: each keeps the last points it was given, at most maxPoints of them (if set). */
public class TraceSet extends Element {

  public int maxPoints;
  public boolean connected;
  private final List<List<double[]>> traces = new ArrayList<List<double[]>>();

  /** Adds the point xs[i],ys[i] to trace i, for each of the given number of traces. */
  public void addPoints(int number, double[] xs, double[] ys) {
    while (traces.size() > number) traces.remove(traces.size() - 1);
    while (traces.size() < number) traces.add(new ArrayList<double[]>());
    for (int i = 0; i < number && i < xs.length && i < ys.length; i++) {
      List<double[]> trace = traces.get(i);
      trace.add(new double[] { xs[i], ys[i] });
      if (maxPoints > 0 && trace.size() > maxPoints) trace.remove(0);
    }
  }

  /** The points of trace i. */
  public List<double[]> getTrace(int i) {
    return traces.get(i);
  }

  public void clear() {
    traces.clear();
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    for (List<double[]> trace : traces) {
      Path2D.Double path = new Path2D.Double();
      for (double[] point : trace) {
        double px = panel.xToPix(point[0]), py = panel.yToPix(point[1]);
        if (connected && path.getCurrentPoint() != null) path.lineTo(px, py);
        else {
          path.moveTo(px, py);
          path.lineTo(px, py);
        }
      }
      g.draw(path);
    }
  }
}
