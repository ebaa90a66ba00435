// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/** The Euler-Richardson (midpoint) method: the rate at half a step carries the whole step. */
public class EulerRichardson implements ODESolverInterpolator {

  private final ODE ode;
  private double[] rate, midState;

  public EulerRichardson(ODE ode) {
    this.ode = ode;
  }

  public ODE getODE() {
    return ode;
  }

  public void internalStep(double h) {
    double[] state = ode.getState();
    if (rate == null || rate.length != state.length) {
      rate = new double[state.length];
      midState = new double[state.length];
    }
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) midState[i] = state[i] + rate[i] * h / 2;
    ode.getRate(midState, rate);
    for (int i = 0; i < state.length; i++) state[i] += rate[i] * h;
  }
}
