// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.numerics;

/** A system of ordinary differential equations; the last entry of its state is the time. */
public interface ODE {

  /** The state array, which the solvers advance in place. */
  double[] getState();

  /** Writes the rate of every state entry for the given state into rate. */
  void getRate(double[] state, double[] rate);
}
