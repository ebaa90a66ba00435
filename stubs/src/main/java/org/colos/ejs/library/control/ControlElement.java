// Stands in for the outside library org.colos.ejs.library: only what this project calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * An element of a view. A property's value is read at each update of the view: "%name%" or
 * "%target.method()%" is evaluated, a quoted value is the text inside the quotes, a value of the
 * property's own kind is a constant, and any other plain name binds the property to the view
 * variable of that name.
 */
public abstract class ControlElement {

  protected EjsControl control;
  private final Map<String, String> properties = new HashMap<String, String>();

  /** The object the element shows, such as a Swing component or a drawable. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    property = property.toLowerCase();
    properties.put(property, value);
    if ("parent".equals(property)) control.getElement(value).add(this);
    if ("layout".equals(property)) container().setLayout(layout(value));
    return this;
  }

  /** Shows the properties anew: each update of the view runs it. */
  public void refresh() {
  }

  /** Each reset of the view runs it. */
  public void reset() {
  }

  /** Adds a child element, at its "position" where this container has a border layout. */
  protected void add(ControlElement child) {
    Container container = container();
    String position = child.properties.get("position");
    Object constraint = position != null && container.getLayout() instanceof BorderLayout
        ? Character.toUpperCase(position.charAt(0)) + position.substring(1) : null;
    container.add((Component) child.getObject(), constraint);
  }

  /** Where the children of this element go. */
  protected Container container() {
    return (Container) getObject();
  }

  protected boolean has(String property) {
    return properties.containsKey(property);
  }

  /** Runs the element's action of that property, if any, then its second action. */
  protected void fire(String actionProperty) {
    for (String action : new String[] { properties.get(actionProperty), properties.get("_ejs_secondaction_") })
      if (action != null) control.invoke(action);
  }

  /** Writes a value the user gave into the view variable the property is bound to, if any. */
  protected void write(String property, Function<Object, Object> kind, Object value) {
    String variable = variable(property, kind);
    if (variable != null) control.variableChanged(variable, value);
  }

  /** The view variable the property is bound to by a plain name, or null. */
  private String variable(String property, Function<Object, Object> kind) {
    String raw = properties.get(property);
    return raw == null || raw.startsWith("%") || raw.startsWith("\"") || kind.apply(raw) != null ? null : raw;
  }

  /** The property's value as the kind makes it, or the default. */
  protected Object value(String property, Function<Object, Object> kind, Object byDefault) {
    String raw = properties.get(property);
    if (raw == null) return byDefault;
    String variable = variable(property, kind);
    Object value = variable != null ? control.getVariable(variable, byDefault)
        : raw.startsWith("%") ? control.evaluate(raw.substring(1, raw.length() - 1))
        : raw.startsWith("\"") ? raw.substring(1, raw.length() - 1) : raw;
    Object result = kind.apply(value);
    return result != null ? result : byDefault;
  }

  protected double number(String property, double byDefault) {
    return (Double) value(property, ControlElement::toNumber, byDefault);
  }

  protected boolean flag(String property, boolean byDefault) {
    return (Boolean) value(property, ControlElement::toFlag, byDefault);
  }

  protected String text(String property, String byDefault) {
    return (String) value(property, ControlElement::toText, byDefault);
  }

  protected Color color(String property, Color byDefault) {
    return (Color) value(property, ControlElement::toColor, byDefault);
  }

  protected Point point(String property) {
    return (Point) value(property, ControlElement::toPoint, null);
  }

  protected Font font(String property, Font byDefault) {
    return (Font) value(property, ControlElement::toFont, byDefault);
  }

  protected static Object toNumber(Object value) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    try {
      return Double.valueOf((String) value);
    } catch (Exception exc) {
      return null;
    }
  }

  protected static Object toFlag(Object value) {
    if (value instanceof Boolean) return value;
    return "true".equals(value) ? Boolean.TRUE : "false".equals(value) ? Boolean.FALSE : null;
  }

  /** A plain text is a text of its own: text properties bind no variable by a plain name. */
  protected static Object toText(Object value) {
    return value == null ? null : String.valueOf(value);
  }

  /** A colour name such as blue or RED, or r,g,b or r,g,b,a. */
  protected static Object toColor(Object value) {
    if (!(value instanceof String)) return value instanceof Color ? value : null;
    try {
      return Color.class.getField((String) value).get(null);
    } catch (Exception exc) {
      int[] parts = integers((String) value);
      if (parts == null || parts.length < 3) return null;
      return new Color(parts[0], parts[1], parts[2], parts.length > 3 ? parts[3] : 255);
    }
  }

  /** x,y */
  protected static Object toPoint(Object value) {
    int[] parts = value instanceof String ? integers((String) value) : null;
    return parts != null && parts.length == 2 ? new Point(parts[0], parts[1]) : null;
  }

  /** Family,STYLE,size */
  protected static Object toFont(Object value) {
    String[] parts = value instanceof String ? ((String) value).split(",") : new String[0];
    try {
      return new Font(parts[0], Font.class.getField(parts[1]).getInt(null), Integer.parseInt(parts[2].trim()));
    } catch (Exception exc) {
      return null;
    }
  }

  /** border, or grid:rows,columns,hgap,vgap */
  private static LayoutManager layout(String value) {
    if (!value.startsWith("grid:")) return new BorderLayout();
    int[] parts = integers(value.substring(5));
    return new GridLayout(parts[0], parts[1], parts[2], parts[3]);
  }

  private static int[] integers(String text) {
    String[] parts = text.split(",");
    int[] numbers = new int[parts.length];
    try {
      for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
      return numbers;
    } catch (NumberFormatException exc) {
      return null;
    }
  }
}
