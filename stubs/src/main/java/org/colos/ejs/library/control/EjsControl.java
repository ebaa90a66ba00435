// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;

/**
 * A view: named variables, the elements whose properties read and write them, and the targets
 * whose methods the elements' actions call.
 */
public class EjsControl {

  private static int defaultScreen = -1;

  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, Object> targets = new LinkedHashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** A value of a view variable. */
  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  /** The named window and its frame are kept as given: only captureWindow replaces a window here. */
  public EjsControl(Simulation simulation, String name, Frame frame) {
  }

  /** The screen the windows open on, where it exists. */
  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  /** The default screen where it exists, else the system's default screen. */
  public static GraphicsDevice getDefaultScreen() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen]
        : environment.getDefaultScreenDevice();
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** The action runs whenever an element writes the variable, while the simulation is updated. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(action);
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  public URL getUserCodebase() {
    return userCodebase;
  }

  public void setValue(String variable, Object value) {
    variables.put(variable, value);
  }

  public Value getValue(String variable) {
    return new Value(variables.get(variable));
  }

  public double getDouble(String variable) {
    return ((Number) variables.get(variable)).doubleValue();
  }

  public int getInt(String variable) {
    return ((Number) variables.get(variable)).intValue();
  }

  public String getString(String variable) {
    return (String) variables.get(variable);
  }

  public boolean getBoolean(String variable) {
    return Boolean.TRUE.equals(variables.get(variable));
  }

  /** The variable's value; a variable is created on first use with the value given. */
  Object getVariable(String variable, Object firstValue) {
    if (!variables.containsKey(variable)) variables.put(variable, firstValue);
    return variables.get(variable);
  }

  /** An element writes a value the user gave: the variable's listeners run. */
  public void variableChanged(String variable, Object value) {
    variables.put(variable, value);
    if (updateSimulation && listeners.containsKey(variable))
      for (String action : listeners.get(variable)) invoke(action);
  }

  /** A variable's value, or the result of a call such as _model.method() or method("text"). */
  Object evaluate(String expression) {
    return expression.contains("(") ? invoke(expression) : variables.get(expression);
  }

  /**
   * Calls target.method() or target.method("text"); with no target, the first target that has the
   * method.
   */
  public Object invoke(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    String method = call.substring(dot + 1, open).trim();
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument.replace("\"", "") };
    Collection<Object> candidates = dot < 0 ? targets.values()
        : Collections.singleton(targets.get(call.substring(0, dot).trim()));
    for (Object target : candidates) {
      for (Method candidate : target.getClass().getMethods()) {
        if (candidate.getName().equals(method) && candidate.getParameterCount() == arguments.length) {
          try {
            return candidate.invoke(target, arguments);
          } catch (Exception exc) {
            throw new IllegalStateException(call, exc.getCause() != null ? exc.getCause() : exc);
          }
        }
      }
    }
    throw new IllegalArgumentException("No target has the method of " + call);
  }

  /** Writes the model's values to the view variables; the view of a model overrides it. */
  public void propagateValues() {
  }

  /** Writes the model to the variables, then every element shows its properties anew. */
  public void update() {
    onSwingThread(() -> {
      propagateValues();
      for (ControlElement element : elements.values()) element.refresh();
    });
  }

  /** Every element starts anew: windows waiting for the reset may show, traces are cleared. */
  public void reset() {
    onSwingThread(() -> {
      for (ControlElement element : elements.values()) element.reset();
    });
  }

  /** The elements need nothing before the first reset. */
  public void initialize() {
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public java.awt.Component getComponent(String name) {
    return (java.awt.Component) getElement(name).getObject();
  }

  /** Kept as given: the authoring program's menu is not here. */
  public void addElementsMenuEntries() {
  }

  private static void onSwingThread(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) task.run();
    else try {
      SwingUtilities.invokeAndWait(task);
    } catch (Exception exc) {
      throw new IllegalStateException(exc);
    }
  }
}
