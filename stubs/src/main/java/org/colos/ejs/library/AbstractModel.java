// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library;

/** A model run by a simulation, which also shows it in a view. */
public abstract class AbstractModel {

  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public abstract View getView();

  public abstract Simulation getSimulation();

  public void _play() {
    getSimulation().play();
  }

  public void _pause() {
    getSimulation().pause();
  }

  public boolean _isPaused() {
    return getSimulation().isPaused();
  }

  public void _reset() {
    getSimulation().reset();
  }

  public void _initialize() {
    getSimulation().initialize();
  }

  /** Resets the view, which clears what its elements traced. */
  public void _resetView() {
    getView().reset();
  }

  /** Ends the simulation; the program itself ends only when its window exits. */
  public void _onExit() {
    getSimulation().onExit();
  }

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }
}
