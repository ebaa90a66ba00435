// Stands in for the outside library org.opensourcephysics: only what this project calls.
package org.opensourcephysics.numerics;

/**
 * Steps an ODE by a step size, in internal steps of the internal step size. The ODE here has no
 * events, so the solver only takes fixed steps.
 */
public class ODEInterpolatorEventSolver {

  private final ODESolverInterpolator solver;
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions = true;
  private String errorMessage = "";
  // Kept as given: fixed steps have no first step to estimate and no events to interpolate.
  private boolean bestInterpolation, estimateFirstStep;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    errorMessage = "";
  }

  /** Takes the ODE's state as it now is; a one-step method keeps nothing else to restart. */
  public void reinitialize() {
    errorMessage = "";
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public void setInternalStepSize(double internalStepSize) {
    this.internalStepSize = internalStepSize;
  }

  public void setMaximumInternalSteps(int maximumInternalSteps) {
    this.maximumInternalSteps = maximumInternalSteps;
  }

  public void setBestInterpolation(boolean bestInterpolation) {
    this.bestInterpolation = bestInterpolation;
  }

  public void setEstimateFirstStep(boolean estimateFirstStep) {
    this.estimateFirstStep = estimateFirstStep;
  }

  /** With exceptions enabled a failed step throws; else it returns NaN. */
  public void setEnableExceptions(boolean enableExceptions) {
    this.enableExceptions = enableExceptions;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  /** Advances the ODE's state by the step size and returns the new time, or NaN on failure. */
  public double step() {
    double[] state = solver.getODE().getState();
    double steps = Math.ceil(stepSize / internalStepSize);
    if (!(internalStepSize > 0)) return fail("The internal step size " + internalStepSize + " is not positive");
    if (!(steps <= maximumInternalSteps))
      return fail("The step " + stepSize + " needs more than " + maximumInternalSteps + " internal steps");
    double remaining = stepSize;
    for (int i = 0; i < steps; i++) {
      double h = Math.min(internalStepSize, remaining);
      solver.internalStep(h);
      remaining -= h;
    }
    for (double value : state) if (!Double.isFinite(value)) return fail("The state is no longer finite");
    return state[state.length - 1];
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return Double.NaN;
  }
}
