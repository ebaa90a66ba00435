// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/** Runs a model and keeps its view up to date: each frame takes the steps, then updates the view. */
public class Simulation {

  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;

  // Kept as given: the authoring program and its library are not here.
  private static String pathToLibrary;
  private boolean underEjs;
  private URL codebase;
  private String[] arguments;

  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay, playing;
  // One frame at a time: the next frame is scheduled only when this one has ended.
  private final Timer timer = new Timer(100, event -> frame());

  public Simulation() {
    timer.setRepeats(false);
  }

  public static void setPathToLibrary(String path) {
    pathToLibrary = path;
  }

  /** The library's own texts, in English. */
  public static String getEjsString(String key) {
    if ("Error".equals(key)) return "Error";
    if ("ODEError.Continue".equals(key))
      return "The ODE solver failed. Ignore further errors? (Yes: ignore them; No: go on; Cancel: pause)";
    return key;
  }

  public void setUnderEjs(boolean underEjs) {
    this.underEjs = underEjs;
  }

  public void setCodebase(URL codebase) {
    this.codebase = codebase;
  }

  public void setModel(AbstractModel model) {
    this.model = model;
  }

  public AbstractModel getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    timer.setInitialDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  public void play() {
    playing = true;
    timer.restart();
  }

  public void pause() {
    playing = false;
    timer.stop();
  }

  public boolean isPlaying() {
    return playing;
  }

  public boolean isPaused() {
    return !playing;
  }

  private void frame() {
    if (!playing) return;
    for (int i = 0; i < stepsPerDisplay; i++) {
      model.step();
      model.update();
    }
    view.update();
    if (playing) timer.restart();
  }

  public void reset() {
    pause();
    model.reset();
    view.reset();
    model.initialize();
    model.update();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    model.update();
    view.update();
  }

  /** After the view changed the model: while paused the model's constraints and the view run now. */
  public void updateAfterModelAction() {
    if (isPaused()) {
      model.update();
      view.update();
    }
  }

  /** What a listener of a view variable runs: the model reads the variable from the view. */
  public void apply(String variable) {
    view.read(variable);
  }

  /** Stops the simulation and frees the model. */
  public void onExit() {
    pause();
    model._freeMemory();
  }

  /** With no translation files the default text stands. */
  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }

  /** Kept as given: there are no further options to read. */
  public void processArguments(String[] args) {
    arguments = args;
  }

  /** Kept as given: the authoring program that shows description pages is not here. */
  public void addDescriptionPage(String name, String file, int width, int height) {
  }

  /** Kept as given: the authoring program to emerse into is not here. */
  public void initEmersion() {
  }

  /** Sets the view's texts for the locale; a subclass sets its own and then calls this. */
  protected void setViewLocale() {
  }
}
