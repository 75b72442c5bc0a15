/*
 * Checks how Main manages Particle_2 objects. setup fills the 800 by 600 field with 400 particles.
 * update moves them, drops those that cross a margin of 2*r past the right or top edge, and adds a
 * new particle entering from the left or from below. show joins close pairs with a gray line that
 * dims with distance and draws each particle as a gray dot.
 */
import static org.junit.Assert.*;

import Particle.Particle_2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.Test;

public class MainTest {

    @Test
    public void fieldSetsUpMovesRemovesAndSpawns() {
        Main m = new Main(800, 600);
        m.setup();
        assertEquals(400, m.particles.size());
        for (Particle_2 p : m.particles) {
            assertTrue(p.x >= 0 && p.x <= 800 && p.y >= 0 && p.y <= 600);
        }

        // One still inside, one just short of the right margin, one just under the top margin.
        Particle_2 inside = new Particle_2(400, 300, 4, m.r, 5, -5);
        // At speed 5, one update moves x by 5 * .05 = 0.25, which crosses the 0.1 gap to the
        // margin.
        Particle_2 right = new Particle_2(800 + 2 * m.r - 0.1, 300, 4, m.r, 5, 0);
        // Moving up by 0.25 takes y past -2*r.
        Particle_2 top = new Particle_2(400, -2 * m.r + 0.1, 4, m.r, 0, -5);
        m.particles = new ArrayList<>();
        m.particles.add(inside);
        m.particles.add(right);
        m.particles.add(top);
        m.update();
        assertTrue(m.particles.contains(inside));
        assertFalse(m.particles.contains(right));
        assertFalse(m.particles.contains(top));
        assertTrue(inside.x > 400 && inside.y < 300);

        // New particles enter from the left or from below.
        m.particles = new ArrayList<>();
        // The 1000-step cap bounds the wait for a spawn.
        for (int i = 0; i < 1000 && m.particles.isEmpty(); i++) {
            m.update();
        }
        assertEquals(1, m.particles.size());
        Particle_2 p = m.particles.get(0);
        assertTrue(p.x < 0 || p.y > 600);
    }

    @Test
    public void showJoinsCloseParticlesWithFadingLinesAndDrawsDots() {
        Main m = new Main(300, 300);
        m.particles = new ArrayList<>();
        m.particles.add(new Particle_2(50, 50, 4, m.r, 0, 0));
        m.particles.add(new Particle_2(100, 50, 4, m.r, 0, 0));
        // 120 apart, more than 2*r.
        m.particles.add(new Particle_2(50, 250, 4, m.r, 0, 0));
        m.particles.add(new Particle_2(170, 250, 4, m.r, 0, 0));
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        m.show(g);
        g.dispose();

        // The expected gray for 50 apart: map scales 0 to 2*r onto 255 down to 0.
        int alpha = (int) m.map(50, 0, 2 * m.r, 255, 0);
        assertEquals(new Color(alpha, alpha, alpha), new Color(img.getRGB(75, 50)));
        // No line joins this pair, so the point between them stays black.
        assertEquals(Color.black, new Color(img.getRGB(110, 250)));
        assertEquals(Color.gray, new Color(img.getRGB(50, 250)));
        assertEquals(Color.gray, new Color(img.getRGB(170, 250)));
    }

}
