/*
 * Calls step, update and the view's update directly, with no timer, and checks their results
 * against worked numbers. The tests cover the straight-line move each step makes, the reflection
 * at x=0 and the stop past xmin, the limits on the object and its mirrored image, and how view
 * properties read variables, calls and constants.
 */
package users.ntnu.fkh.mirror_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The rules the window's jobs rest on: the solver's step, the reflection, the property values. */
class MirrorRulesTest extends MirrorTesting {

  @Test
  void stepMovesEachRayByItsVelocityTimesDt() {
    double[] x = model.X1.clone(), y = model.Y1.clone();
    model.step();
    assertEquals(model.dt, model.t, 1e-12);
    for (int i = 0; i < model.n; i++) {
      assertEquals(x[i] + model.VX1[i] * model.dt, model.X1[i], 1e-12);
      assertEquals(y[i] + model.VY1[i] * model.dt, model.Y1[i], 1e-12);
    }
  }

  @Test
  void constraintsReflectAtTheMirrorAndStopTheRaysPastXmin() {
    // Worked case: from x=1, y=5 with velocity 20,10 the ray has crossed x=0; going back 1/20 of a
    // time unit lowers y by 10/20 = 0.5 to 4.5, VX1 turns to -20, and VX2,VY2 become 20,-10.
    model.X1[0] = 1;
    model.Y1[0] = 5;
    model.VX1[0] = 20;
    model.VY1[0] = 10;
    model.update();
    assertEquals(0, model.X1[0]);
    assertEquals(4.5, model.Y1[0], 1e-12, "moved back to where it crossed x=0");
    assertEquals(-20, model.VX1[0]);
    assertEquals(20, model.VX2[0]);
    assertEquals(-10, model.VY2[0]);

    model.drag();
    // Runs at most 10000 step and update pairs, stopping once every VX1 is 0, so a ray that never
    // stops cannot hang the test.
    for (int k = 0; k < 10000 && Arrays.stream(model.VX1).anyMatch(v -> v != 0); k++) {
      model.step();
      model.update();
    }
    for (int i = 0; i < model.n; i++) {
      assertTrue(model.X1[i] < model.xmin);
      assertEquals(0, model.VX1[i]);
      assertEquals(-model.px, model.X2[i], model.V * model.dt, "the virtual rays meet at the image point");
      assertEquals(model.py, model.Y2[i], model.V * model.dt);
    }
  }

  @Test
  void constraintsKeepTheObjectLeftOfTheMirrorAndMirrorTheImage() {
    // xo=-10 with wo=30 would reach x=20, so wo is cut to 10 and the head stops at 0; xo=15 lies
    // past the mirror, so both xo and wo go to 0.
    model.xo = -10;
    model.wo = 30;
    model.update();
    assertEquals(-10, model.xo);
    assertEquals(10, model.wo);
    model.xo = 15;
    model.update();
    assertEquals(0, model.xo, 1e-12);
    assertEquals(0, model.wo, 1e-12);
    assertEquals(-model.xo, model.xi);
    assertEquals(-model.wo, model.wi);
    assertEquals(model.yo, model.yi);
  }

  @Test
  void propertiesFollowTheirVariablesAndCallsAtEachUpdate() {
    model.l_reset = "again";
    model.picx = -30;
    model.xo = -60;
    model._view.update();
    assertEquals("again", model._view.reset.getText(), "%l_reset% reads the variable");
    assertEquals(30, model._view.Image2.x, "%_model._method_for_Image2_x()% calls the model");
    assertEquals(-60, model._view.object.x, "a plain name binds the variable");
    assertEquals(new Color(200, 220, 208, 128), model._view.mirror.color, "r,g,b,a is a constant");
    assertEquals(Color.blue, model._view.object.color, "a colour name is a constant");
    assertEquals("Objects", model._view.text.text, "a quoted value is its text");
  }
}
