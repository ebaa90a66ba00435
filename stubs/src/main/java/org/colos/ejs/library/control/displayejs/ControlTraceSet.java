// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.TraceSet;

/** Each update adds the points of the x and y arrays to the traces; each reset clears them. */
public class ControlTraceSet extends ControlDrawable {

  private final TraceSet traces = (TraceSet) getObject();

  public ControlTraceSet() {
    super(new TraceSet());
  }

  public void refresh() {
    super.refresh();
    traces.maxPoints = (int) number("maxpoints", 0);
    traces.connected = flag("connected", false);
    Object xs = value("x", ControlTraceSet::toArray, null), ys = value("y", ControlTraceSet::toArray, null);
    if (xs != null && ys != null) traces.addPoints((int) number("elementnumber", 1), (double[]) xs, (double[]) ys);
  }

  public void reset() {
    traces.clear();
  }

  private static Object toArray(Object value) {
    return value instanceof double[] ? value : null;
  }
}
