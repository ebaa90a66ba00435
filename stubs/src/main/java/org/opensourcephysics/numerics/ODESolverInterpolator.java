// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.numerics;

/** A one-step method that advances the state of its ODE. */
public interface ODESolverInterpolator {

  ODE getODE();

  /** Advances the ODE's own state array in place by the step h. */
  void internalStep(double h);
}
