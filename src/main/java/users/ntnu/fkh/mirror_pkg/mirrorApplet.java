package users.ntnu.fkh.mirror_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An applet to run mirror in a Web page.
 * 
 */
public class mirrorApplet extends LauncherApplet {

	// ---------------------------------------
	// Static declarations
	// ---------------------------------------
	static {
// Do not load the export tool
		OSPRuntime.loadExportTool = false;
	}

	/**
	 * Initializes the HTML applet.
	 */
	public void init() {
		super.init();
		// Add paths relative to codeBase for resource loading
		ResourceLoader.addSearchPath(getCodeBase() + "users/ntnu/fkh/");
		// Searched both relative to the code base and as a plain relative path, so resources
		// resolve in either layout.
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		// With a parent frame the simulation is built inside that frame; otherwise no frame is
		// passed.
		if (getParentFrame() != null && getParentFrame() instanceof Frame) {
			_model = new mirror("Frame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		else {
			_model = new mirror(null, null, getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Called only after _simulation is assigned in either branch.
		_simulation.initEmersion();

	}

	/**
	 * Resets the simulation.
	 */

	public void _reset() {
		_model._reset();
	}

	/**
	 * Initializes the simulation.
	 */
	public void _initialize() {
		_model._initialize();
	}

	/**
	 * Closing the page ends the model through _onExit; hiding it (stop) leaves the model running.
	 */
	public void destroy() {
		_model._onExit();
	}

}
