/*
 * Wires a mirror model to its view and sets up the run. The constructor links model and simulation
 * both ways, builds the view, sets the frame rate and steps per display, resets, and registers an
 * intro page. The window list and the main window both name the single "Frame" element.
 * setViewLocale pushes translated titles, labels and image paths into view elements, then hands
 * off to the superclass.
 */
package users.ntnu.fkh.mirror_pkg;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * A class to represent the simulation.
 * It provides information about the windows.
 */
@SuppressWarnings("serial")
class mirrorSimulation extends org.colos.ejs.library.Simulation {

   //-------------------------------------------------
   // Constructor
   //-------------------------------------------------

   public mirrorSimulation(mirror _model,java.lang.String _view,java.awt.Frame _parent,java.net.URL _codebase, boolean _first) {
      translatorUtil = new TranslatorUtilClass(this);
            videoUtil = new VideoUtilClass();
      // Any exception while reading the osp_ejs property, such as a SecurityException from
      // System.getProperty, falls back to not running under EJS.
      try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception e) {setUnderEjs(false);}
      setCodebase(_codebase);
      setModel(_model);
      _model._simulation = this;
      // The new view is stored on the model and registered with the simulation in a single step.
      setView( _model._view = new mirrorView(this,_view,_parent) );
      if(_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
      setFPS(20);
      setStepsPerDisplay(  _model._getStepsPerDisplay() );
      // On first creation autoplay is turned off before reset; otherwise reset runs first. Either
      // way the simulation ends up paused.
      if(_first) {
         setAutoplay(false);
         reset();
      } else {
         reset();
         setAutoplay(false);
      }
      addDescriptionPage("Intro Page", "mirror_Intro 1.html",558,349);
   }

   public java.util.List<String> getWindowsList() {
      java.util.List<String> list = new java.util.ArrayList<String>();
      list.add("Frame");
      return list;
   }

   public String getMainWindow() {
      return "Frame";
   }

   protected void setViewLocale() {
      	 // Each value is looked up by a key of the form View.element.property, with the built-in
      	 // value passed as the second argument; size, label and image values are written as quoted
      	 // strings.
      	 getView().getElement("Frame").setProperty("title", translateString("View.Frame.title","Frame")).setProperty("size", translateString("View.Frame.size","\"425,455\""));
		// Elements with nothing to translate are only fetched, not changed.
		getView().getElement("Panel");
		getView().getElement("Panel1");
		getView().getElement("reset");
		getView().getElement("twoStateButton").setProperty("textOn", translateString("View.twoStateButton.textOn","\"Play\"")).setProperty("textOff", translateString("View.twoStateButton.textOff","\"Pause\""));
		getView().getElement("showI");
		getView().getElement("DrawingPanel");
		getView().getElement("Image").setProperty("image", translateString("View.Image.image","\"./_data/birdy991.gif\""));
		getView().getElement("image");
		getView().getElement("Image2").setProperty("image", translateString("View.Image2.image","\"./_data/birdy991.gif\""));
		getView().getElement("mirror");
		getView().getElement("object");
		getView().getElement("TraceSet1");
		getView().getElement("TraceSet2");
		getView().getElement("dragp");
		getView().getElement("cline");
		getView().getElement("ParticleIP");
		getView().getElement("text").setProperty("text", translateString("View.text.text","\"Objects\""));
		getView().getElement("text2").setProperty("text", translateString("View.text2.text","\"Images\""));
		getView().getElement("text3").setProperty("text", translateString("View.text3.text","\"Mirror\""));
		getView().getElement("text4").setProperty("text", translateString("View.text4.text","\"drag me\""));
	 	 // The superclass step runs last, after every element property above has been set.
	 	 super.setViewLocale();
   }
}
