/*
 * Links the public fields of a mirror model to an EJS control that shows them in a window of Swing
 * widgets and a 2D drawing panel. The constructor resets the model and builds the elements on the
 * Swing event thread through createControl. It then registers one listener for each variable that
 * read(String) copies. Values go from model to view in propagateValues and from view to model in
 * read(String), one named variable at a time. A flag for each variable, cleared by blockVariable
 * and set again by read(String) or reset, decides whether propagateValues may overwrite that
 * variable in the view.
 */
package users.ntnu.fkh.mirror_pkg;

import java.net.URL;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/** A class to represent the simulation view. */
class mirrorView extends EjsControl implements View {

  /**
   * The owning simulation, kept so propagateValues can ask for its playing and paused state and so
   * createControl and reset can fetch translated strings through translateString.
   */
  private mirrorSimulation _simulation=null;
  /**
   * The model whose public fields are copied in both directions. The constructor gets it by
   * casting the simulation's model, so that model must be a mirror instance or construction fails
   * with ClassCastException.
   */
  private mirror _model=null;
  /**
   * Handles to the widgets and drawing elements. Each stays null until createControl assigns it
   * from the matching element's getObject, so code that runs before that call, or after a failed
   * call, must not rely on them.
   */
  public java.awt.Component Frame;
  public javax.swing.JPanel Panel;
  public javax.swing.JPanel Panel1;
  public javax.swing.JButton reset;
  public javax.swing.JButton twoStateButton;
  public javax.swing.JCheckBox showI;
  public org.opensourcephysics.drawing2d.DrawingPanel2D DrawingPanel;
  public org.opensourcephysics.displayejs.InteractiveImage Image;
  /**
   * The lowercase image field holds an arrow, separate from the InteractiveImage fields Image and
   * Image2. createControl places this arrow from xi, yi, wi and hi.
   */
  public org.opensourcephysics.displayejs.InteractiveArrow image;
  public org.opensourcephysics.displayejs.InteractiveImage Image2;
  /**
   * Here mirror names a particle element of the drawing, not the model class of the same name.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle mirror;
  public org.opensourcephysics.displayejs.InteractiveArrow object;
  public org.opensourcephysics.displayejs.TraceSet TraceSet1;
  public org.opensourcephysics.displayejs.TraceSet TraceSet2;
  /**
   * dragp is the draggable particle at px, py, and ParticleIP shares its y and size.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle dragp;
  public org.opensourcephysics.displayejs.InteractiveArrow cline;
  public org.opensourcephysics.displayejs.InteractiveParticle ParticleIP;
  /**
   * Four text labels on the drawing panel; only text4 gets a drag action in createControl.
   */
  public org.opensourcephysics.drawing2d.ElementText text;
  public org.opensourcephysics.drawing2d.ElementText text2;
  public org.opensourcephysics.drawing2d.ElementText text3;
  public org.opensourcephysics.drawing2d.ElementText text4;

  /**
   * One flag per exchanged variable, all starting true. While a flag is false, propagateValues
   * skips writing that model field to the view. blockVariable clears a flag, and read(String) for
   * the same name or reset sets it again.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __label_canBeChanged__ = true;
  private boolean __zero_canBeChanged__ = true;
  private boolean __np_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __xo_canBeChanged__ = true;
  private boolean __yo_canBeChanged__ = true;
  private boolean __wo_canBeChanged__ = true;
  private boolean __ho_canBeChanged__ = true;
  private boolean __xi_canBeChanged__ = true;
  private boolean __yi_canBeChanged__ = true;
  private boolean __wi_canBeChanged__ = true;
  private boolean __hi_canBeChanged__ = true;
  private boolean __px_canBeChanged__ = true;
  private boolean __py_canBeChanged__ = true;
  private boolean __picx_canBeChanged__ = true;
  private boolean __picy_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __X1_canBeChanged__ = true;
  private boolean __Y1_canBeChanged__ = true;
  private boolean __VX1_canBeChanged__ = true;
  private boolean __VY1_canBeChanged__ = true;
  private boolean __X2_canBeChanged__ = true;
  private boolean __Y2_canBeChanged__ = true;
  private boolean __VX2_canBeChanged__ = true;
  private boolean __VY2_canBeChanged__ = true;
  private boolean __V_canBeChanged__ = true;
  private boolean __showdrag_canBeChanged__ = true;
  private boolean __l_play_canBeChanged__ = true;
  private boolean __l_pause_canBeChanged__ = true;
  private boolean __l_reset_canBeChanged__ = true;
  private boolean __l_trace_canBeChanged__ = true;

/** The public constructor */
  public mirrorView(mirrorSimulation _simulation, String _name, java.awt.Frame _frame) {
    // The superclass is built first with the simulation, name and frame, because addTarget,
    // initialize and update below are inherited and need it in place.
    super (_simulation, _name, _frame);
    this._simulation = _simulation;
    // The model is cached before the targets are added, because the model target and the reset
    // call below both use it.
    _model = (mirror) _simulation.getModel();
    // Registers the simulation and the model under the names that the action and property strings
    // in createControl begin with, such as _model._method_for_reset_action().
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and before any element exists, so the first update
    // below starts from reset values.
    _model.reset();

    initialize();
    // Simulation updating stays off from here until the elements have been built and updated a
    // second time.
    setUpdateSimulation(false);

    // Install the CodeBase for the resources
    try {
      // Reads the codebase from the jnlp.codebase system property. If the property is unset or not
      // a valid URL, the exception is swallowed and no user codebase is installed.
      setUserCodebase(new URL(System.getProperty ("jnlp.codebase")));
    } 
    catch (Exception exc) { }
    // This first update runs before createControl, when no elements have been added yet.
    update();
    try {
      // createControl must run on the Swing event thread. If the constructor is already on that
      // thread, createControl runs directly. Otherwise invokeAndWait blocks until it finishes, so
      // the lines after this try block see the built elements.
      if  (javax.swing.SwingUtilities.isEventDispatchThread()) this.createControl();
      else javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
        public void run() { mirrorView.this.createControl(); }
      });
    }
    catch(java.lang.reflect.InvocationTargetException exc) {
      exc.printStackTrace();
    }
    catch(InterruptedException exc) {
      exc.printStackTrace();
    }

    addElementsMenuEntries(); // The ControlElements add new entries to the menu
    // The second update runs with the elements in place and before simulation updating is turned
    // back on.
    update();
    setUpdateSimulation(true);

    // Each listener is keyed by a variable name and given the expression apply with that same
    // name. Every name here matches a branch of read(String), a flag field, and lines in
    // propagateValues, blockVariable and reset, so a new exchanged variable needs an entry in all
    // of these.
    addListener("range","apply(\"range\")");

    addListener("xmin","apply(\"xmin\")");

    addListener("xmax","apply(\"xmax\")");

    addListener("ymin","apply(\"ymin\")");

    addListener("ymax","apply(\"ymax\")");

    addListener("t","apply(\"t\")");

    addListener("dt","apply(\"dt\")");

    addListener("size","apply(\"size\")");

    addListener("label","apply(\"label\")");

    addListener("zero","apply(\"zero\")");

    addListener("np","apply(\"np\")");

    addListener("stroke","apply(\"stroke\")");

    addListener("xo","apply(\"xo\")");

    addListener("yo","apply(\"yo\")");

    addListener("wo","apply(\"wo\")");

    addListener("ho","apply(\"ho\")");

    addListener("xi","apply(\"xi\")");

    addListener("yi","apply(\"yi\")");

    addListener("wi","apply(\"wi\")");

    addListener("hi","apply(\"hi\")");

    addListener("px","apply(\"px\")");

    addListener("py","apply(\"py\")");

    addListener("picx","apply(\"picx\")");

    addListener("picy","apply(\"picy\")");

    addListener("n","apply(\"n\")");

    addListener("X1","apply(\"X1\")");

    addListener("Y1","apply(\"Y1\")");

    addListener("VX1","apply(\"VX1\")");

    addListener("VY1","apply(\"VY1\")");

    addListener("X2","apply(\"X2\")");

    addListener("Y2","apply(\"Y2\")");

    addListener("VX2","apply(\"VX2\")");

    addListener("VY2","apply(\"VY2\")");

    addListener("V","apply(\"V\")");

    addListener("showdrag","apply(\"showdrag\")");

    addListener("l_play","apply(\"l_play\")");

    addListener("l_pause","apply(\"l_pause\")");

    addListener("l_reset","apply(\"l_reset\")");

    // l_trace is the last exchanged variable.
    addListener("l_trace","apply(\"l_trace\")");

  }

/** Reads all variables from the view; does nothing here */
  public void read() { }

/** Reads a single variable from the view into the model */
  public void read(String _name) {

    // Each branch compares a constant string with the name, so a null name matches nothing and an
    // unknown name changes no field. A matching branch copies the view value into the model and
    // sets that variable's flag back to true. For example, blockVariable("t") followed by
    // read("t") leaves t unblocked again.
    if ("range".equals(_name)) {
      // Scalar variables are fetched with the getter that matches the model field's type:
      // getDouble here, getString for label and the l_ names, getInt for np and n, and getBoolean
      // for showdrag.
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }

    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }

    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }

    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }

    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }

    if ("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }

    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }

    if ("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }

    // label is a String, so it is fetched with getString rather than getDouble.
    if ("label".equals(_name)) {
      _model.label = getString("label");
      __label_canBeChanged__ = true;
    }

    if ("zero".equals(_name)) {
      _model.zero = getDouble("zero");
      __zero_canBeChanged__ = true;
    }

    // np is an int field and is fetched with getInt; n below is fetched the same way.
    if ("np".equals(_name)) {
      _model.np = getInt("np");
      __np_canBeChanged__ = true;
    }

    if ("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }

    if ("xo".equals(_name)) {
      _model.xo = getDouble("xo");
      __xo_canBeChanged__ = true;
    }

    if ("yo".equals(_name)) {
      _model.yo = getDouble("yo");
      __yo_canBeChanged__ = true;
    }

    if ("wo".equals(_name)) {
      _model.wo = getDouble("wo");
      __wo_canBeChanged__ = true;
    }

    if ("ho".equals(_name)) {
      _model.ho = getDouble("ho");
      __ho_canBeChanged__ = true;
    }

    if ("xi".equals(_name)) {
      _model.xi = getDouble("xi");
      __xi_canBeChanged__ = true;
    }

    if ("yi".equals(_name)) {
      _model.yi = getDouble("yi");
      __yi_canBeChanged__ = true;
    }

    if ("wi".equals(_name)) {
      _model.wi = getDouble("wi");
      __wi_canBeChanged__ = true;
    }

    if ("hi".equals(_name)) {
      _model.hi = getDouble("hi");
      __hi_canBeChanged__ = true;
    }

    if ("px".equals(_name)) {
      _model.px = getDouble("px");
      __px_canBeChanged__ = true;
    }

    if ("py".equals(_name)) {
      _model.py = getDouble("py");
      __py_canBeChanged__ = true;
    }

    if ("picx".equals(_name)) {
      _model.picx = getDouble("picx");
      __picx_canBeChanged__ = true;
    }

    if ("picy".equals(_name)) {
      _model.picy = getDouble("picy");
      __picy_canBeChanged__ = true;
    }

    if ("n".equals(_name)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }

    if ("X1".equals(_name)) {
      // The cast needs the view value to hold a double array; any other object makes it throw
      // ClassCastException.
      double [] newValue = (double[]) getValue("X1").getObject(); 
      int len = newValue.length; 
      // The copy length is the smaller of the two array lengths. A view array of 5 values into a
      // model array of 3 copies indices 0 to 2 and drops the rest, while 2 values into 3 slots
      // leave index 2 with its old value. This branch never replaces the model's array object,
      // only its elements.
      if (len>_model.X1.length) len=_model.X1.length; 
      for (int _i=0; _i<len; _i++)   _model.X1[_i] = newValue[_i]; 
      __X1_canBeChanged__ = true;
    }

    if ("Y1".equals(_name)) {
      // Same bounded element-wise copy as for X1; the arrays Y1 through VY2 below all follow it.
      double [] newValue = (double[]) getValue("Y1").getObject(); 
      int len = newValue.length; 
      if (len>_model.Y1.length) len=_model.Y1.length; 
      for (int _i=0; _i<len; _i++)   _model.Y1[_i] = newValue[_i]; 
      __Y1_canBeChanged__ = true;
    }

    if ("VX1".equals(_name)) {
      double [] newValue = (double[]) getValue("VX1").getObject(); 
      int len = newValue.length; 
      if (len>_model.VX1.length) len=_model.VX1.length; 
      for (int _i=0; _i<len; _i++)   _model.VX1[_i] = newValue[_i]; 
      __VX1_canBeChanged__ = true;
    }

    if ("VY1".equals(_name)) {
      double [] newValue = (double[]) getValue("VY1").getObject(); 
      int len = newValue.length; 
      if (len>_model.VY1.length) len=_model.VY1.length; 
      for (int _i=0; _i<len; _i++)   _model.VY1[_i] = newValue[_i]; 
      __VY1_canBeChanged__ = true;
    }

    // X2, Y2, VX2 and VY2 form the second array group, matching the coordinates that TraceSet2
    // names in createControl.
    if ("X2".equals(_name)) {
      double [] newValue = (double[]) getValue("X2").getObject(); 
      int len = newValue.length; 
      if (len>_model.X2.length) len=_model.X2.length; 
      for (int _i=0; _i<len; _i++)   _model.X2[_i] = newValue[_i]; 
      __X2_canBeChanged__ = true;
    }

    if ("Y2".equals(_name)) {
      double [] newValue = (double[]) getValue("Y2").getObject(); 
      int len = newValue.length; 
      if (len>_model.Y2.length) len=_model.Y2.length; 
      for (int _i=0; _i<len; _i++)   _model.Y2[_i] = newValue[_i]; 
      __Y2_canBeChanged__ = true;
    }

    if ("VX2".equals(_name)) {
      double [] newValue = (double[]) getValue("VX2").getObject(); 
      int len = newValue.length; 
      if (len>_model.VX2.length) len=_model.VX2.length; 
      for (int _i=0; _i<len; _i++)   _model.VX2[_i] = newValue[_i]; 
      __VX2_canBeChanged__ = true;
    }

    if ("VY2".equals(_name)) {
      double [] newValue = (double[]) getValue("VY2").getObject(); 
      int len = newValue.length; 
      if (len>_model.VY2.length) len=_model.VY2.length; 
      for (int _i=0; _i<len; _i++)   _model.VY2[_i] = newValue[_i]; 
      __VY2_canBeChanged__ = true;
    }

    // V is a scalar double, even though it follows the array variables.
    if ("V".equals(_name)) {
      _model.V = getDouble("V");
      __V_canBeChanged__ = true;
    }

    // showdrag is a boolean; it is the variable that text4's visible property names in
    // createControl.
    if ("showdrag".equals(_name)) {
      _model.showdrag = getBoolean("showdrag");
      __showdrag_canBeChanged__ = true;
    }

    // The l_ variables are Strings read with getString; l_reset and l_trace appear as
    // percent-delimited text on the reset button and the check box.
    if ("l_play".equals(_name)) {
      _model.l_play = getString("l_play");
      __l_play_canBeChanged__ = true;
    }

    if ("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
      __l_pause_canBeChanged__ = true;
    }

    if ("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
      __l_reset_canBeChanged__ = true;
    }

    if ("l_trace".equals(_name)) {
      _model.l_trace = getString("l_trace");
      __l_trace_canBeChanged__ = true;
    }

  }

/** Writes the model variables to the view, skipping blocked ones */
  @Override
  public void propagateValues() {
    // The playing and paused state is written first and on every call, because it has no block
    // flag. twoStateButton names _isPaused as its variable.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());

    // Each model field is written only while its flag is true. A variable blocked through
    // blockVariable keeps whatever the view holds until read(String) for that name or reset sets
    // the flag again.
    if (__range_canBeChanged__) setValue("range",_model.range);

    if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);

    if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);

    if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);

    if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);

    if (__t_canBeChanged__) setValue("t",_model.t);

    if (__dt_canBeChanged__) setValue("dt",_model.dt);

    if (__size_canBeChanged__) setValue("size",_model.size);

    // label is passed as a String, np and n as ints and showdrag as a boolean, each matching the
    // getter used in read(String).
    if (__label_canBeChanged__) setValue("label",_model.label);

    if (__zero_canBeChanged__) setValue("zero",_model.zero);

    if (__np_canBeChanged__) setValue("np",_model.np);

    if (__stroke_canBeChanged__) setValue("stroke",_model.stroke);

    if (__xo_canBeChanged__) setValue("xo",_model.xo);

    if (__yo_canBeChanged__) setValue("yo",_model.yo);

    if (__wo_canBeChanged__) setValue("wo",_model.wo);

    if (__ho_canBeChanged__) setValue("ho",_model.ho);

    if (__xi_canBeChanged__) setValue("xi",_model.xi);

    if (__yi_canBeChanged__) setValue("yi",_model.yi);

    if (__wi_canBeChanged__) setValue("wi",_model.wi);

    if (__hi_canBeChanged__) setValue("hi",_model.hi);

    if (__px_canBeChanged__) setValue("px",_model.px);

    if (__py_canBeChanged__) setValue("py",_model.py);

    if (__picx_canBeChanged__) setValue("picx",_model.picx);

    if (__picy_canBeChanged__) setValue("picy",_model.picy);

    if (__n_canBeChanged__) setValue("n",_model.n);

    // The array variables X1 to VY2 are passed whole here. read(String) copies them back element
    // by element.
    if (__X1_canBeChanged__) setValue("X1",_model.X1);

    if (__Y1_canBeChanged__) setValue("Y1",_model.Y1);

    if (__VX1_canBeChanged__) setValue("VX1",_model.VX1);

    if (__VY1_canBeChanged__) setValue("VY1",_model.VY1);

    if (__X2_canBeChanged__) setValue("X2",_model.X2);

    if (__Y2_canBeChanged__) setValue("Y2",_model.Y2);

    if (__VX2_canBeChanged__) setValue("VX2",_model.VX2);

    if (__VY2_canBeChanged__) setValue("VY2",_model.VY2);

    if (__V_canBeChanged__) setValue("V",_model.V);

    if (__showdrag_canBeChanged__) setValue("showdrag",_model.showdrag);

    if (__l_play_canBeChanged__) setValue("l_play",_model.l_play);

    if (__l_pause_canBeChanged__) setValue("l_pause",_model.l_pause);

    if (__l_reset_canBeChanged__) setValue("l_reset",_model.l_reset);

    if (__l_trace_canBeChanged__) setValue("l_trace",_model.l_trace);

  }

/** The public method that allows the simulation to block a variable from being changed by the view */
  public void blockVariable(String _name) {
    // Only flags are cleared here. An unmatched or null name changes nothing, and blocking the
    // same name twice has the same effect as once.
    if ("range".equals(_name)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_name)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_name)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_name)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_name)) {
      __ymax_canBeChanged__ = false;
    }
    if ("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if ("size".equals(_name)) {
      __size_canBeChanged__ = false;
    }
    if ("label".equals(_name)) {
      __label_canBeChanged__ = false;
    }
    if ("zero".equals(_name)) {
      __zero_canBeChanged__ = false;
    }
    if ("np".equals(_name)) {
      __np_canBeChanged__ = false;
    }
    if ("stroke".equals(_name)) {
      __stroke_canBeChanged__ = false;
    }
    if ("xo".equals(_name)) {
      __xo_canBeChanged__ = false;
    }
    if ("yo".equals(_name)) {
      __yo_canBeChanged__ = false;
    }
    if ("wo".equals(_name)) {
      __wo_canBeChanged__ = false;
    }
    if ("ho".equals(_name)) {
      __ho_canBeChanged__ = false;
    }
    if ("xi".equals(_name)) {
      __xi_canBeChanged__ = false;
    }
    if ("yi".equals(_name)) {
      __yi_canBeChanged__ = false;
    }
    if ("wi".equals(_name)) {
      __wi_canBeChanged__ = false;
    }
    if ("hi".equals(_name)) {
      __hi_canBeChanged__ = false;
    }
    if ("px".equals(_name)) {
      __px_canBeChanged__ = false;
    }
    if ("py".equals(_name)) {
      __py_canBeChanged__ = false;
    }
    if ("picx".equals(_name)) {
      __picx_canBeChanged__ = false;
    }
    if ("picy".equals(_name)) {
      __picy_canBeChanged__ = false;
    }
    if ("n".equals(_name)) {
      __n_canBeChanged__ = false;
    }
    // Blocking an array variable stops propagateValues from sending the whole array; read(String)
    // still copies into it element by element.
    if ("X1".equals(_name)) {
      __X1_canBeChanged__ = false;
    }
    if ("Y1".equals(_name)) {
      __Y1_canBeChanged__ = false;
    }
    if ("VX1".equals(_name)) {
      __VX1_canBeChanged__ = false;
    }
    if ("VY1".equals(_name)) {
      __VY1_canBeChanged__ = false;
    }
    if ("X2".equals(_name)) {
      __X2_canBeChanged__ = false;
    }
    if ("Y2".equals(_name)) {
      __Y2_canBeChanged__ = false;
    }
    if ("VX2".equals(_name)) {
      __VX2_canBeChanged__ = false;
    }
    if ("VY2".equals(_name)) {
      __VY2_canBeChanged__ = false;
    }
    if ("V".equals(_name)) {
      __V_canBeChanged__ = false;
    }
    if ("showdrag".equals(_name)) {
      __showdrag_canBeChanged__ = false;
    }
    if ("l_play".equals(_name)) {
      __l_play_canBeChanged__ = false;
    }
    if ("l_pause".equals(_name)) {
      __l_pause_canBeChanged__ = false;
    }
    if ("l_reset".equals(_name)) {
      __l_reset_canBeChanged__ = false;
    }
    if ("l_trace".equals(_name)) {
      __l_trace_canBeChanged__ = false;
    }
  }

/** The method that creates the visualization */
  private void createControl() {
    // A hidden 100 by 100 frame with waitForReset set is added before the visible Frame.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Every element gets updateAfterModelAction() as its second action. The main Frame sets exit
    // to true with onExit naming _model._onExit(), uses a border layout, and takes its title and
    // size through translateString with the given defaults.
    Frame =(java.awt.Component) addElement(new ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","58,81").setProperty("size",_simulation.translateString("View.Frame.size","\"425,455\"")).getObject();
    // Panel sits south in Frame with a one-column grid. Panel1 goes inside it with a one-row grid,
    // and reset, twoStateButton and showI name Panel1 as their parent.
    Panel =(javax.swing.JPanel) addElement(new ControlPanel(),"Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","grid:0,1,0,0").getObject();
    Panel1 =(javax.swing.JPanel) addElement(new ControlPanel(),"Panel1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0").getObject();
    // The button text %l_reset% names the String variable l_reset that propagateValues sends from
    // the model.
    reset =(javax.swing.JButton) addElement(new ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.reset.text","%l_reset%")).setProperty("action","_model._method_for_reset_action()").getObject();
    // The two-state button is tied to _isPaused, which propagateValues sets from the simulation on
    // each pass. The on side pairs the Play text with actionOn, and the off side pairs the Pause
    // text with actionOff.
    twoStateButton =(javax.swing.JButton) addElement(new ControlTwoStateButton(),"twoStateButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","_isPaused").setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Play\"")).setProperty("actionOn","_model._method_for_twoStateButton_actionOn()").setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pause\"")).setProperty("actionOff","_model._method_for_twoStateButton_actionOff()").getObject();
    // The check box names the variable showi, and TraceSet2 names the same variable for its
    // visible property.
    showI =(javax.swing.JCheckBox) addElement(new ControlCheckBox(),"showI")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","showi").setProperty("text",_simulation.translateString("View.showI.text","%l_trace%")).getObject();
    // The drawing panel's bounds name xmin, xmax, ymin and ymax, with both autoscale flags false
    // and square set to true. Every element added after this names DrawingPanel as its parent.
    DrawingPanel =(org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").getObject();
    // Image is placed at picx, picy with enabled true, and its width and height come from model
    // methods. It loads its picture path through translateString.
    Image =(org.opensourcephysics.displayejs.InteractiveImage) addElement(new ControlImage(),"Image")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","picx").setProperty("y","picy").setProperty("sizex","%_model._method_for_Image_sizex()%").setProperty("sizey","%_model._method_for_Image_sizey()%").setProperty("enabled","true").setProperty("image",_simulation.translateString("View.Image.image","\"./_data/birdy991.gif\"")).getObject();
    // The arrow named image is placed from xi, yi, wi and hi with enabled false. It shares the
    // stroke variable with object and cline.
    image =(org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"image")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xi").setProperty("y","yi").setProperty("sizex","wi").setProperty("sizey","hi").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","0,0,255,200").setProperty("stroke","stroke").getObject();
    // Image2 shares picy with Image and loads the same path, but takes its x and size from other
    // model methods and is set with enabled false.
    Image2 =(org.opensourcephysics.displayejs.InteractiveImage) addElement(new ControlImage(),"Image2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Image2_x()%").setProperty("y","picy").setProperty("sizex","%_model._method_for_Image2_sizex()%").setProperty("sizey","%_model._method_for_Image2_sizey()%").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.Image2.image","\"./_data/birdy991.gif\"")).getObject();
    // The particle named mirror uses the variable zero for both x and y, xmax for its width and
    // range for its height, with style RECTANGLE and elementposition WEST.
    mirror =(org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"mirror")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","zero").setProperty("sizex","xmax").setProperty("sizey","range").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("secondaryColor","200,220,208,128").setProperty("color","200,220,208,128").getObject();
    // object is the only arrow given drag and click actions on the model, and the only one with
    // enabledSecondary true. It is placed from xo, yo, wo and ho.
    object =(org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"object")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xo").setProperty("y","yo").setProperty("z","0.0").setProperty("sizex","wo").setProperty("sizey","ho").setProperty("enabledSecondary","true").setProperty("enabled","true").setProperty("dragaction","_model._method_for_object_dragaction()").setProperty("action","_model._method_for_object_action()").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke").getObject();
    // Both trace sets use n for the number of traces and np for the point limit, and take
    // coordinates from X1, Y1 and X2, Y2 respectively. Only TraceSet2 has its visibility tied to
    // showi.
    TraceSet1 =(org.opensourcephysics.displayejs.TraceSet) addElement(new ControlTraceSet(),"TraceSet1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","X1").setProperty("y","Y1").setProperty("enabled","false").setProperty("maxpoints","np").setProperty("connected","true").setProperty("color","blue").getObject();
    TraceSet2 =(org.opensourcephysics.displayejs.TraceSet) addElement(new ControlTraceSet(),"TraceSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","X2").setProperty("y","Y2").setProperty("visible","showi").setProperty("enabled","false").setProperty("maxpoints","np").setProperty("connected","true").setProperty("color","0,0,255,128").getObject();
    // dragp is a particle at px, py with both sizes from size, and it carries drag and click
    // actions on the model.
    dragp =(org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"dragp")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","px").setProperty("y","py").setProperty("z","0.0").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true").setProperty("dragaction","_model._method_for_dragp_dragaction()").setProperty("action","_model._method_for_dragp_action()").setProperty("secondaryColor","blue").setProperty("color","blue").getObject();
    // cline is a segment whose x and sizex both name the variable zero and whose y names ymin. Its
    // height comes from a model method.
    cline =(org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"cline")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","ymin").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_cline_sizey()%").setProperty("sizez","0.0").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","black").setProperty("stroke","stroke").getObject();
    // ParticleIP shares py and size with dragp but takes x from a model method and is set with
    // enabled false.
    ParticleIP =(org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"ParticleIP")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_ParticleIP_x()%").setProperty("y","py").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("color","0,0,255,200").getObject();
    // text and text2 sit at ymax with x from model methods. text3 sits at x 0 on ymin. text4
    // follows yo, is shown by showdrag, and is the only label with a drag action.
    text =(org.opensourcephysics.drawing2d.ElementText) addElement(new ControlText2D(),"text")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_text_x()%").setProperty("y","ymax").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.text.text","\"Objects\"")).setProperty("font","Monospaced,PLAIN,16").setProperty("elementposition","NORTH").getObject();
    text2 =(org.opensourcephysics.drawing2d.ElementText) addElement(new ControlText2D(),"text2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_text2_x()%").setProperty("y","ymax").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.text2.text","\"Images\"")).setProperty("font","Monospaced,PLAIN,16").setProperty("elementposition","NORTH").getObject();
    text3 =(org.opensourcephysics.drawing2d.ElementText) addElement(new ControlText2D(),"text3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","ymin").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.text3.text","\"Mirror\"")).setProperty("font","Monospaced,BOLD,20").setProperty("elementposition","SOUTH").setProperty("lineColor","RED").getObject();
    text4 =(org.opensourcephysics.drawing2d.ElementText) addElement(new ControlText2D(),"text4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_text4_x()%").setProperty("y","yo").setProperty("pixelSize","true").setProperty("visible","showdrag").setProperty("dragAction","_model._method_for_text4_dragAction()").setProperty("text",_simulation.translateString("View.text4.text","\"drag me\"")).setProperty("elementposition","SOUTH_WEST").getObject();
  }

/** Restores the constant properties of the elements and unblocks all variables */
  @Override
  public void reset() {
    // Every property re-applied here has a literal value, and none that names a variable or model
    // method is set again. Some literal ones, such as the Frame's location and size, are also left
    // as they are.
    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
    // Panel, Panel1, reset and showI are only looked up, with nothing set on them.
    getElement("Panel");
    getElement("Panel1");
    getElement("reset");
    getElement("twoStateButton")
      .setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Play\"")).setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pause\""));
    getElement("showI");
    getElement("DrawingPanel")
      .setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
    getElement("Image")
      .setProperty("enabled","true").setProperty("image",_simulation.translateString("View.Image.image","\"./_data/birdy991.gif\""));
    getElement("image")
      .setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","0,0,255,200");
    getElement("Image2")
      .setProperty("enabled","false").setProperty("image",_simulation.translateString("View.Image2.image","\"./_data/birdy991.gif\""));
    getElement("mirror")
      .setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","WEST").setProperty("secondaryColor","200,220,208,128").setProperty("color","200,220,208,128");
    getElement("object")
      .setProperty("z","0.0").setProperty("enabledSecondary","true").setProperty("enabled","true").setProperty("color","blue").setProperty("secondaryColor","blue");
    // The trace sets get back their enabled, connected and color values, while their
    // variable-bound point limits and coordinates are left untouched.
    getElement("TraceSet1")
      .setProperty("enabled","false").setProperty("connected","true").setProperty("color","blue");
    getElement("TraceSet2")
      .setProperty("enabled","false").setProperty("connected","true").setProperty("color","0,0,255,128");
    getElement("dragp")
      .setProperty("z","0.0").setProperty("enabled","true").setProperty("secondaryColor","blue").setProperty("color","blue");
    getElement("cline")
      .setProperty("sizez","0.0").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","black");
    getElement("ParticleIP")
      .setProperty("enabled","false").setProperty("color","0,0,255,200");
    getElement("text")
      .setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.text.text","\"Objects\"")).setProperty("font","Monospaced,PLAIN,16").setProperty("elementposition","NORTH");
    getElement("text2")
      .setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.text2.text","\"Images\"")).setProperty("font","Monospaced,PLAIN,16").setProperty("elementposition","NORTH");
    getElement("text3")
      .setProperty("x","0").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.text3.text","\"Mirror\"")).setProperty("font","Monospaced,BOLD,20").setProperty("elementposition","SOUTH").setProperty("lineColor","RED");
    getElement("text4")
      .setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.text4.text","\"drag me\"")).setProperty("elementposition","SOUTH_WEST");
    // Every block flag is set back to true, so the next propagateValues writes all model fields to
    // the view again.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __zero_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __xo_canBeChanged__ = true;
    __yo_canBeChanged__ = true;
    __wo_canBeChanged__ = true;
    __ho_canBeChanged__ = true;
    __xi_canBeChanged__ = true;
    __yi_canBeChanged__ = true;
    __wi_canBeChanged__ = true;
    __hi_canBeChanged__ = true;
    __px_canBeChanged__ = true;
    __py_canBeChanged__ = true;
    __picx_canBeChanged__ = true;
    __picy_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __X1_canBeChanged__ = true;
    __Y1_canBeChanged__ = true;
    __VX1_canBeChanged__ = true;
    __VY1_canBeChanged__ = true;
    __X2_canBeChanged__ = true;
    __Y2_canBeChanged__ = true;
    __VX2_canBeChanged__ = true;
    __VY2_canBeChanged__ = true;
    __V_canBeChanged__ = true;
    __showdrag_canBeChanged__ = true;
    __l_play_canBeChanged__ = true;
    __l_pause_canBeChanged__ = true;
    __l_reset_canBeChanged__ = true;
    __l_trace_canBeChanged__ = true;
    // The superclass reset runs last, after the properties are restored and every variable is
    // unblocked.
    super.reset();
  }

}
