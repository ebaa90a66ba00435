package users.ntnu.fkh.mirror_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.EulerRichardson;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * A model for the simulation named mirror.
 */
public class mirror extends AbstractModel {
static {
                ToolForData.setTool(new ToolForDataFull()); // To support data tables...
}
	// Fields to store the simulation, the model and its view
	public mirrorSimulation _simulation  = null;
	public mirrorView    _view        = null;
	public mirror _model = this;

	// Storage area for names <-> ODE
	protected Hashtable<String, __PrivateODE>   _privateOdesList = new Hashtable<String, __PrivateODE>();

	// User area for methods and variables
	/**
	 * Returns an Event Solver using its name
	 */
	public ODEInterpolatorEventSolver _getEventSolver(String name) {
		try {
			// An unknown name makes get() return null; the resulting exception is caught and null
			// is returned.
			return _privateOdesList.get(name).__getEventSolver();
		} catch (Exception exc) {
			return null;
		}
	}

	/**
	 * Sets an ODE Solver using its name and class
	 */
	public void _setSolverClass(String name, Class<?> solverClass) {
		try {
			_privateOdesList.get(name).__setSolverClass(solverClass);
		} catch (Exception exc) {
			System.err.println("There is no ODE with this name "+name);
		}
	}

	/**
	 * This method gets the maximum number of steps per display that EJS may perform.
	 * @return int
	 */
	public int _getStepsPerDisplay() {
		// One model step per display refresh.
		return 1;
	}

	/**
	 * Gets the name of the file that describes the model.
	 * @return String
	 */
	public static String _getEjsModel() {
		return "users/ntnu/fkh/mirror.xml";
	}

	/**
	 * Gets the name of the directory where this model resides.
	 * @return String
	 */
	public static String _getModelDirectory() {
		return "users/ntnu/fkh/";
	}

	/**
	 * Gets the names of all resources.
	 * @return Set<String>
	 */
	public static Set<String> _getEjsResources() {
		Set<String> resources = new HashSet<String>();
		resources.add("users/ntnu/fkh/_data/birdy991.gif");
		return resources;
	}

	//-----------------------------------------------------------------------------------------
	// The main method to start this simulation as an Application
	//-----------------------------------------------------------------------------------------
	/**
	 * The main method that starts this simulation as a stand-alone application.
	 */
	public static void main(String[] args){
		String lookandFeel = null;
		boolean decorateFrames = true;
		// Check for special command-line parameters: look and feel and window decoration
		for ( int i = 0; ( args != null ) && ( i < args.length ); i++) {
				if ( args[i].equals("-_lookAndFeel") ) {
					// Consumes the following argument as the value. A missing value throws
					// ArrayIndexOutOfBoundsException.
					lookandFeel = args[++i];
				} else if ( args[i].equals("-_decorateWindows") ) {
					decorateFrames = true;
				} else if ( args[i].equals("-_doNotDecorateWindows") ) {
					decorateFrames = false;
				}
		}
		if ( lookandFeel != null  )
				OSPRuntime.setLookAndFeel(decorateFrames,lookandFeel);

		//-- Add paths for resources
		ResourceLoader.addSearchPath("users/ntnu/fkh/");

		//-- By default, set pathToLibrary parameter to D:/EJS_4.2/bin/config/; unless in Ejs environment

		boolean usingEJS = false;
		try {
			if (System.getProperty("osp_ejs") != null) {
				usingEJS = true;
			}
		} catch (Exception exc) {}
		try {
			// The "screen" property is optional; a missing or non-numeric value is ignored.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch(Exception exc) {}
		// Outside the EJS environment the library path is set to its default.
		if (!usingEJS) Simulation.setPathToLibrary("D:/EJS_4.2/bin/config/");
		new mirror(args);
	}

	/**
	 * Constructs and initializes a mirror model.
	 */
	public mirror() {
		this(null, null, null, null, null, false);
  }

	/**
	 * Constructs and displays a mirror simulation with command-line arguments
	 * @param args String[]
	 */
	public mirror(String[] args) {
		this(null, null, null, null, args, true);
  }

	/**
	 * Constructs a mirror simulation using the given arguments
	 * @param name String
	 * @param frame Frame
	 * @param codeBase URL
	 * @param theApplet LauncherApplet
	 * @param args String[]
	 * @param isStandAlone     boolean
	 */
	public mirror(String name, Frame frame, URL codeBase, LauncherApplet theApplet,
                            String[] args, boolean isStandAlone) {
		// Stored before the simulation is built, so they are available while it starts.
		__theArguments = args;
		__theApplet = theApplet;
		NumberFormat numberFormat = NumberFormat.getInstance();
		if (numberFormat instanceof DecimalFormat) // Force use of period as decimal separator (just in case)
			((DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
				_simulation = new mirrorSimulation(this, name, frame, codeBase, isStandAlone);
		_view = (mirrorView) _simulation.getView();
		_simulation.processArguments(args);
  }

	//------------------------------------------------------------------------------
	// End of the main methods
	//------------------------------------------------------------------------------


	/**
	 * Returns a view of this model.
	 * @return View
	 */
	public View getView() { return _view; }

	/**
	 * Returns a simulation wrapping this model.
	 */
	public Simulation getSimulation() { return _simulation; }

	/**
	 * Resets all the ODEs of this system .
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.__resetSolver();
		_external.resetIC(); // Add commands to initialize the external program
	}

	/**
	 * Creates the initialization command for the external program
	 */
	public String _externalInitCommand(String command) {
		return null;
	}

	/**
	 * Sets values of variables in the external program
	 */
	public void _externalSetValues(boolean interactive, ExternalApp externalApp) {}

	/**
	 * Gets values of variables from the external program
	 */
	public void _externalGetValues(boolean interactive, ExternalApp externalApp) {}

	// Fields to hold external apps
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	// Definition of model Variables
	public double range = 200.0;

	/**
	 * Initializers run in order, so range must come first. With range=200: xmin=-100, size=5,
	 * V=40, xo=-50.
	 */
	public double xmin = -range/ 2;

	public double xmax = range/ 2;

	public double ymin = -range/ 2;

	public double ymax = range/ 2;

	public double t = 0.0;

	public double dt = 0.05;

	public double size = range/ 40;

	public String label = "play";

	public double zero = 0;

	public int np = 300;

	public double stroke = 3;

	public double xo = xmin/ 2;

	public double yo = zero;

	public double wo = 20.0;

	public double ho = 50.0;

	/**
	 * The mirror is the line x=0, so the image mirrors the object.
	 */
	public double xi = -xo;

	public double yi = 0.0;

	public double wi = -wo;

	public double hi = ho;

	public double px = -47.5703324808184;

	public double py = 6.393861892583118;

	public double picx = xmin/ 2;

	public double picy = ymin/ 2;

	public int n = 10;

	public double X1[];

	public double Y1[];

	public double VX1[];

	public double VY1[];

	public double X2[];

	public double Y2[];

	public double VX2[];

	public double VY2[];

	public double V = range/ 5;

	public boolean showdrag = true;

	public String l_play = "play";

	public String l_pause = "pause";

	public String l_reset = "reset";

	public String l_trace = "show trace";


	// Internal variables used by the simulation
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;

	// Method for CustomPages


public void _setPageEnabled(String page, boolean enable) {
		boolean found = false;
	if ("Init Page".equals(page)) {
		found = true;
		_isEnabled_initialization1 = enable;
	}
	if ("微分方程式".equals(page)) {
		found = true;
		_isEnabled_evolution1 = enable;
		// Toggling the evolution page forces the solver to restart on the next step.
		_resetSolvers();
	}
	if ("Cons Page".equals(page)) {
		found = true;
		_isEnabled_constraints1 = enable;
	}
		if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+page);
}

 

	// Definition of model initialization



public void _initialization1() {
drag();
label = l_play;
}

	// Definition of model ODEs

	/**
	 * _ODE_evolution1 is a Interpolated ODE Event Solver whose variabless can easily be accessed
	 */
		private interface __PrivateODE extends ODE {
			ODEInterpolatorEventSolver __getEventSolver();
			void __setSolverClass(Class<?> solverClass);
		}

		private class _ODE_evolution1 implements __PrivateODE {

			private ODESolverInterpolator __solver=null;
			private ODEInterpolatorEventSolver __eventSolver=null;
			private Class<?> __solverClass = null;
			private double[] __state = null;
			private boolean __ignoreErrors = false;
			private boolean __mustReinitialize = true;

			private double[] _X1;
			private double[] _Y1;
			private double[] _X2;
			private double[] _Y2;

			_ODE_evolution1() {
        __solverClass = EulerRichardson.class;
				__initializeSolver();
				// The key must equal the page name used in _setPageEnabled so that _getEventSolver
				// and _setSolverClass find this ODE.
				_privateOdesList.put("微分方程式", this);
			}

			public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }

			public void __setSolverClass(Class<?> solverClass) {
				__solverClass = solverClass;
				__initializeSolver();
			}

			// Initializes the solver
			private void __initializeSolver() {
  				// State layout is X1, Y1, X2, Y2 in that order, then t in the last slot, so its
  				// length is 4n+1. With n=10 that is 41 entries and t sits at index 40.
  				__state = new double[1+X1.length+Y1.length+X2.length+Y2.length];

					_X1 = new double[ X1.length ];

					_Y1 = new double[ Y1.length ];

					_X2 = new double[ X2.length ];

					_Y2 = new double[ Y2.length ];
				__pushState();
				try { 
					Class<?>[] paramTypes = { ODE.class };
					Object[] params = { this };
					// The solver class must have a constructor taking ODE. If it does not, the
					// exception is only printed and not rethrown.
					__solver =  (ODESolverInterpolator) __solverClass.getDeclaredConstructor(paramTypes).newInstance(params);
				} catch (Exception exc) {
					exc.printStackTrace();
				}
				__eventSolver = new ODEInterpolatorEventSolver(__solver);
				__eventSolver.initialize( dt);
          		__eventSolver.setBestInterpolation(false);
          
				__eventSolver.setMaximumInternalSteps(10000);

          		__eventSolver.setEstimateFirstStep(false);
				__eventSolver.setEnableExceptions(false);
				__mustReinitialize = true;
			} // End of initializeSolver
			

			// Creates the state array with the state and sets up the internal variable lists 
			private void  __pushState() {

				int index = 0;
				if ( !__mustReinitialize ) {
					// Each block compares before it copies. Any value changed outside the solver,
					// by dragging or by the constraints, sets __mustReinitialize so the solver
					// restarts from the edited state.
					for ( int j = 0, k = index; j < X1.length; j++, k++) if ( __state[k] != X1[j] ) { __mustReinitialize = true; break; }
				}
				System.arraycopy(X1, 0, __state, index, X1.length);
				index += X1.length;
				if ( !__mustReinitialize ) {
					for ( int j = 0, k = index; j < Y1.length; j++, k++) if ( __state[k] != Y1[j] ) { __mustReinitialize = true; break; }
				}
				System.arraycopy(Y1, 0, __state, index, Y1.length);
				index += Y1.length;
				if ( !__mustReinitialize ) {
					for ( int j = 0, k = index; j < X2.length; j++, k++) if ( __state[k] != X2[j] ) { __mustReinitialize = true; break; }
				}
				System.arraycopy(X2, 0, __state, index, X2.length);
				index += X2.length;
				if ( !__mustReinitialize ) {
					for ( int j = 0, k = index; j < Y2.length; j++, k++) if ( __state[k] != Y2[j] ) { __mustReinitialize = true; break; }
				}
				System.arraycopy(Y2, 0, __state, index, Y2.length);
				index += Y2.length;
				// The last slot is t; a changed t also forces reinitialization.
				if ( __state[index]!= t ) __mustReinitialize = true;
				__state[index++] = t;


			}

			private boolean __arraysChanged () {
				// Only lengths are compared here; changed values are caught by __pushState
				// instead.
				if ( X1.length != _X1.length) return true;

				if ( Y1.length != _Y1.length) return true;

				if ( X2.length != _X2.length) return true;

				if ( Y2.length != _Y2.length) return true;

				return false;
			}

			// Requests reinitialization of solver and event solver -- only called by _resetSolvers
			public void __resetSolver() { __mustReinitialize = true;}

			// Displays a JOptionPane when evolve returns with errors
			private void __errorAction() {
				if (__ignoreErrors) return;
				System.err.println(__eventSolver.getErrorMessage());
				Component theParent = _view.getComponent( _simulation.getMainWindow());
				int result = JOptionPane.showConfirmDialog(theParent,
							mirrorSimulation.getEjsString("ODEError.Continue"), 
							mirrorSimulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
				if(result==JOptionPane.YES_OPTION)  __ignoreErrors = true;
				else if(result==JOptionPane.CANCEL_OPTION) _pause();
			}

			// Steps the solver 
			void __stepODE()  {
				// Lengths change only when reset() reallocates the arrays, which needs a freshly
				// sized state and solver.
				if (__arraysChanged()) __initializeSolver();

       			__eventSolver.setStepSize(dt);

        		// The internal step equals dt, so each call to step() advances exactly one
        		// internal step.
        		__eventSolver.setInternalStepSize(dt); // do not allow internal steps

				__eventSolver.setMaximumInternalSteps(10000);
				__pushState();
				if (__mustReinitialize) {
					__eventSolver.reinitialize(); 
					__mustReinitialize = false;
				}
				// step() returns NaN on failure; it is checked only after the state has been
				// copied back.
				double time = __eventSolver.step(); // Now do the step

				int index = 0;
				System.arraycopy(__state, index, X1, 0, X1.length);
				index += X1.length;
				System.arraycopy(__state, index, Y1, 0, Y1.length);
				index += Y1.length;
				System.arraycopy(__state, index, X2, 0, X2.length);
				index += X2.length;
				System.arraycopy(__state, index, Y2, 0, Y2.length);
				index += Y2.length;
				t = __state[index++];

				if (Double.isNaN(time)) __errorAction();
			}

			public double[] getState() { return __state; }

			// Gets the rates to be processed by the solver
			public void getRate(double[] _state, double[] _rate) { // The output is passed as the rate argument
				_rate[_rate.length-1] = 0; // useless...
				// convert state to variables
				int index = 0;

				System.arraycopy(_state, index, _X1, 0, _X1.length);
				index += _X1.length;

				System.arraycopy(_state, index, _Y1, 0, _Y1.length);
				index += _Y1.length;

				System.arraycopy(_state, index, _X2, 0, _X2.length);
				index += _X2.length;

				System.arraycopy(_state, index, _Y2, 0, _Y2.length);
				index += _Y2.length;

				// Code in EJS --------------------------------
				index = 0;
				// Rates come from the velocity arrays, not from _state, so they stay constant
				// within a step. With V=40 and dt=0.05 a ray moves 2 units per step.
				for(int i=0, n=_X1.length; i<n;i++) _rate[index++] = VX1[i];


				for(int i=0, n=_Y1.length; i<n;i++) _rate[index++] = VY1[i];


				for(int i=0, n=_X2.length; i<n;i++) _rate[index++] = VX2[i];


				for(int i=0, n=_Y2.length; i<n;i++) _rate[index++] = VY2[i];


				// ------------------------------------------------

				_rate[index++] = 1; // Do not change!
			} // end of getRate ---------

		} // End of ODE class

	_ODE_evolution1 _ODEi_evolution1;

	// Angles used by drag() to fan out the rays
	double c1;
	double c2;
	double dc;
	double c;

	// Definition of fixed constraints

public void _constraints1() {
// These locals shadow the fields of the same name, so the constraints never alter the angles
// stored by drag().
double c1,c2,dc,c;
zero = 0;
// Keeps the object left of the mirror at x=0: xo ≤ 0 and xo+wo ≤ 0.
if (xo>0) xo = 0;
if (xo+wo>0) wo = -xo;
// The image is the object reflected through x=0, so its x and width change sign.
xi = -xo;
yi = yo;
wi = -wo;
hi = ho;
int count=0;
for (int i=0; i<n; i++) {
// The ray crossed the mirror during the last step. c1 is the overshoot time; for example X1=1 and
// VX1=20 give c1=0.05. Y is moved back by c1*VY1 to the crossing point.
if (X1[i]>0) {
c1 = X1[i]/VX1[i];
X1[i] = X2[i] = 0.0;
Y1[i] -= c1*VY1[i];
Y2[i] = Y1[i];
// Ray 1 reflects (vx,vy) to (-vx,vy). Ray 2 then runs the opposite way, (vx,-vy), behind the
// mirror, tracing the reflected ray backwards.
VX1[i] = -VX1[i];
VX2[i] = -VX1[i];
VY2[i] = -VY1[i];
}
else if (X1[i]<xmin){VY1[i]=VX1[i] = 0;count ++;}

// Ray 2 stops once it passes x=-px, the mirror image of the source point.
if (X2[i] > -px) VX2[i] = VY2[i] = 0.;
}
// Once every ray has left, all motion stops.
if (count==n) for (int i=0; i<n; i++){VX1[i] = VY1[i] =VX2[i] = VY2[i] = 0.;}
}




	// Definition of model play method

public void playpause() {

// This compares references, so label must always be assigned from l_play or l_pause, never from an
// equal literal.
if (label==l_play) {
label = l_pause;
_play();
} else {
label = l_play;
_pause(); // OSPCompatilbility - pauses the solver
}
}

	// Definition of model drag method

public void drag() {
dragp();
// The rays fan from (px,py) toward the points halfway between py and the top and bottom edges, at
// the mirror x=0.
c1 = Math.atan2((ymax-py)/2,-px);
c2 = Math.atan2((ymin-py)/2,-px);
// n must be at least 2. With n=10 there are 9 intervals, and the rays run from c2 to c1 inclusive.
dc = (c1-c2)/(n-1);
for(int i=0; i<n; i++) {
X1[i] = X2[i] = px;
Y1[i] = Y2[i] = py;
c = c2+i*dc;
// Every ray gets speed V (range/5 = 40 by default).
VX1[i] = V*Math.cos(c);
VY1[i] = V*Math.sin(c);
VX2[i] = VY2[i] = 0.;
}
_resetView();
}

	// Definition of model dragp method

public void dragp() {
if (ho==0) px = xo + wo/2;
// A positive product means py lies outside the object's vertical extent; it is moved to the lower
// end of that extent.
if ((py-yo)*(py-yo-ho)>0) {
if (ho>0) py = yo; else py = yo+ho;
}
// Keeps the source point on the object line from (xo,yo) to (xo+wo,yo+ho). With xo=-50, wo=20,
// ho=50 and py=25 this gives px=-40.
if (ho!=0) px = xo + (py-yo)*wo/ho;
}

	// Definition of model zh_tw method

public void zh_tw() {
l_play = "播放";
l_reset = "重設";
l_pause = "暫停";
l_trace = "顯示軌跡";
// Reinitializes so that _initialization1 copies the translated l_play into label.
_initialize(); // OSPCompatibility
}

	// Definition of model locale method

public void locale(String langCode) {
if(langCode.equals("zh_tw")) zh_tw();
}

	// Additional User defined Functions

    public void _method_for_reset_action() {
        _reset();
    }


    public void _method_for_twoStateButton_actionOn() {
        _play();  
    }

    public void _method_for_twoStateButton_actionOff() {
        _pause();  
    }

    public double _method_for_Image_sizex() {
        return size*10;  
    }

    public double _method_for_Image_sizey() {
        return size*10;  
    }

    public double _method_for_Image2_x() {
        return -picx;  
    }

    public double _method_for_Image2_sizex() {
        // A negative width draws the second image flipped horizontally.
        return -10*size;  
    }

    public double _method_for_Image2_sizey() {
        return 10*size;  
    }

    public void _method_for_object_dragaction() {
        drag();
    }

    public void _method_for_object_action() {
        if(_isPaused()) _play();
    }

    public void _method_for_dragp_dragaction() {
        drag();
    }

    public void _method_for_dragp_action() {
        // The drag hint is hidden once the user has moved the point.
        showdrag = false;
        if(_isPaused()) _play();
    }

    public double _method_for_cline_sizey() {
        return ymax-ymin;  
    }

    public double _method_for_ParticleIP_x() {
        return -px;  
    }

    public double _method_for_text_x() {
        return xmin/2;
    }

    public double _method_for_text2_x() {
        return xmax/2;
    }

    public double _method_for_text4_x() {
        return xo+size;
    }

    public void _method_for_text4_dragAction() {
        showdrag = false;
    }

	/**
	 * Resets this model to default values and reinitializes
	 */
	public void reset() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
// Set initial values of model variables

		range = 200.0;

		xmin = -range/ 2;

		xmax = range/ 2;

		ymin = -range/ 2;

		ymax = range/ 2;

		t = 0.0;

		dt = 0.05;

		size = range/ 40;

		label = "play";

		zero = 0;

		np = 300;

		stroke = 3;

		xo = xmin/ 2;

		yo = zero;

		wo = 20.0;

		ho = 50.0;

		xi = -xo;

		yi = 0.0;

		wi = -wo;

		hi = ho;

		px = -47.5703324808184;

		py = 6.393861892583118;

		picx = xmin/ 2;

		picy = ymin/ 2;

		n = 10;

		X1 = new double[n];
		// New arrays are allocated on every reset; this is the only place their lengths can
		// change.
		for(int i=0; i<n; i++) X1[i] = 0.0;

		Y1 = new double[n];
		for(int i=0; i<n; i++) Y1[i] = 0.0;

		VX1 = new double[n];
		for(int i=0; i<n; i++) VX1[i] = 0.0;

		VY1 = new double[n];
		for(int i=0; i<n; i++) VY1[i] = 0.0;

		X2 = new double[n];
		for(int i=0; i<n; i++) X2[i] = 0.0;

		Y2 = new double[n];
		for(int i=0; i<n; i++) Y2[i] = 0.0;

		VX2 = new double[n];
		for(int i=0; i<n; i++) VX2[i] = 0.0;

		VY2 = new double[n];
		for(int i=0; i<n; i++) VY2[i] = 0.0;

		V = range/ 5;

		showdrag = true;

		l_play = "play";

		l_pause = "pause";

		l_reset = "reset";

		l_trace = "show trace";

// Create the ODE solver
		_ODEi_evolution1 =  new _ODE_evolution1();

	} // End of reset

	/**
	 * Initializes the model. 
	 */
	public void initialize() {
// User initialization code
		if (_isEnabled_initialization1) _initialization1();
		_resetSolvers();


	} // End of initialize

	/**
	 * Evolves the model one step.
	 */
	public void step() {
// User evolution code
		if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();

	} // End of evolve

	/**
	 * Updates the variables that represent auxiliary or performance information.
	 */
	public void update() {
// User fixed-constraint code
		if (_isEnabled_constraints1) _constraints1();

	} // End of fixed-constraint

	/**
	 * Model clean up before it is replaced by a new instance; 
	 * (the EJS model loader will call the JAVA garbage collector)
	 */
	public void _freeMemory() {
// User code

X1 = null;
Y1 = null;
VX1 = null;
VY1 = null;
X2 = null;
Y2 = null;
VX2 = null;
VY2 = null;
// Once freed, the model cannot step until reset() rebuilds the arrays and the ODE.
_ODEi_evolution1 = null;
System.gc();
	}

} // End of mirror class
