package Particle;

import static org.junit.Assert.*;

import org.junit.Test;

public class Particle_2Test {

    // The acceleration a fresh particle at (0, 0) gets from a target at (tx, ty).
    private static Particle_2 pulled(boolean array, double tx, double ty, double targetMass) {
        Particle_2 p = new Particle_2(0, 0, 2, 55, 5, -5);
        Particle_2 target = new Particle_2(tx, ty, targetMass);
        if (array) {
            p.attract(new Particle_2[] { target });
        } else {
            p.attract(target);
        }
        return p;
    }

    private static void assertTowards(Particle_2 p, double tx, double ty) {
        double acc = Math.hypot(p.xacc, p.yacc);
        double dist = Math.hypot(tx, ty);
        assertEquals(tx / dist, p.xacc / acc, 1e-9);
        assertEquals(ty / dist, p.yacc / acc, 1e-9);
    }

    @Test
    public void attractPullsTowardTheTarget() {
        // Inverse square: half the distance, four times the force.
        Particle_2 far = pulled(true, 30, 40, 2);
        Particle_2 near = pulled(true, 15, 20, 2);
        assertEquals(.5 * 2 * 2 / 2500.0, Math.hypot(far.xacc, far.yacc), 1e-12);
        assertEquals(4 * far.xacc, near.xacc, 1e-12);
        assertFalse(far.collision);
        assertEquals(5, far.xvel, 0);
        // One target in each quarter, and one straight to the left.
        double[][] targets = { { 30, 40 }, { -30, 40 }, { -30, -40 }, { 30, -40 }, { -10, 0 } };
        for (double[] t : targets) {
            assertTowards(pulled(true, t[0], t[1], 2), t[0], t[1]);
            assertTowards(pulled(false, t[0], t[1], 2), t[0], t[1]);
        }

        // Inside the target's radius the velocity is reversed.
        Particle_2 hit = pulled(true, 3, 4, 20);
        assertTrue(hit.collision);
        assertEquals(-5, hit.xvel, 0);
        assertEquals(5, hit.yvel, 0);

        // The single overload falls off as 1/dist.
        Particle_2 single = pulled(false, 30, 40, 2);
        assertEquals(.5 * 2 * 2 / 50.0, Math.hypot(single.xacc, single.yacc), 1e-12);
        assertEquals(2 * single.xacc, pulled(false, 15, 20, 2).xacc, 1e-12);
    }

    @Test
    public void updateMovesByVelocityAndOneStepOfForce() {
        Particle_2 p = new Particle_2(10, 20, 2, 55, 5, -4);
        p.applyForce(new Vector(100, 200));
        p.update();
        assertEquals(10 + 5 * .05 + .5 * 100 * .05 * .05, p.x, 1e-9);
        assertEquals(20 - 4 * .05 + .5 * 200 * .05 * .05, p.y, 1e-9);
        assertEquals(179, p.lifespan);

        // The force is gone on the next step and the velocity is as it was.
        double x = p.x;
        p.update();
        assertEquals(x + 5 * .05, p.x, 1e-9);

        // addHit replaces the velocity.
        p.addHit(new Vector(-1, 2));
        x = p.x;
        double y = p.y;
        p.update();
        assertEquals(x - .05, p.x, 1e-9);
        assertEquals(y + 2 * .05, p.y, 1e-9);

        p.collision = true;
        p.reset(100, 50);
        assertFalse(p.collision);
        assertTrue(p.x >= 0 && p.x < 100 && p.y >= 0 && p.y < 50);
    }

}
