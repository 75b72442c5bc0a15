/*
 * Animates dots drifting right and up an 800 by 600 Swing window, and joins close pairs with lines
 * that fade with distance. setup fills the list with 400 random particles, and a 16 ms timer then
 * calls update and repaint, whose paintComponent calls show. update moves each particle, culls
 * those past the right or top margin and sometimes spawns one in the left or bottom margin. setup
 * must run first, as the list is null until then.
 */
import Particle.Particle_2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Main {

    int width, height;
    ArrayList<Particle_2> particles;
    int r = 55;

    public void setup() {
        particles = new ArrayList<>();
        for (int i = 0; i < 400; i++) {
            particles.add(getNewParticle());
        }
    }

    public void update() {
        // Walking backward keeps the indices of unvisited particles valid when one is removed.
        for (int i = particles.size() - 1; i >= 0; i--) {
            particles.get(i).update();
            if (shouldDie(particles.get(i))) {
                particles.remove(i);
            }
        }
        // About one new particle is added per ten updates; it is added after the loop, so it first
        // moves on the next call.
        if (Math.random() < 0.1) {
            particles.add(getNewParticleFromSpawnZone());
        }
    }

    private boolean shouldDie(Particle_2 p) {
        // With width 800 and r 55, a particle dies once x passes 910 or y drops below -110;
        // nothing is culled at the left or bottom, where particles spawn.
        if (p.x > width + (2 * r)) {
            return true;
        }
        if (p.y < 0 - (r * 2)) {
            return true;
        }
        return false;
    }

    public void show(Graphics g) {
        g.setColor(Color.gray);
        for (Particle_2 p : particles) {
            p.show(g);
        }
        for (int i = 0; i < particles.size(); i++) {
            for (int j = 0; j < particles.size(); j++) {
                if (i < j) {
                    double dist = dist(particles.get(i), particles.get(j));
                    if (dist < r * 2) {
                        Particle_2 a = particles.get(i);
                        Particle_2 b = particles.get(j);
                        // Alpha falls linearly from 255 at distance 0 to 0 at 110; a gap of 55
                        // gives 127.5, which is cut to 127.
                        int alpha = (int) map(dist, 0, 2 * r, 255, 0);
                        g.setColor(new Color(255, 255, 255, alpha));
                        g.drawLine((int) a.x, (int) a.y, (int) b.x, (int) b.y);
                    }
                }
            }
        }
    }

    // A function to take any value from one range of values to another
    public double map(double value, double low1, double high1, double low2, double high2) {
        return low2 + (value - low1) * (high2 - low2) / (high1 - low1);
    }

    public double dist(Particle_2 a, Particle_2 b) {
        return Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    private Particle_2 getNewParticle() {
        // theta lies in [-pi/2, 0], so particles head right and up the screen, whose y grows
        // downward, at a speed of 5 to 7.
        double theta = -Math.random() * Math.PI / 2;
        double x = Math.random() * width;
        double y = Math.random() * height;
        double mag = Math.random() * 2 + 5;
        int size = (int) (Math.random() * 4 + 3);
        return new Particle_2(x, y, size, r, Math.cos(theta) * mag, Math.sin(theta) * mag);
    }

    private Particle_2 getNewParticleFromSpawnZone() {

        double mag = Math.random() * 2 + 5;
        int size = (int) (Math.random() * 4 + 3);
        double theta = -Math.random() * Math.PI / 2;

        double x;
        double y;
        // One spawn in five goes 110 pixels left of the window, and the rest go 110 pixels below
        // it.
        if (Math.random() > 0.8) {
            x = -r * 2;
            y = Math.random() * (height + 2 * r);
        } else {
            x = Math.random() * (width + 2 * r) - 2 * r;
            y = height + 2 * r;
        }
        return new Particle_2(x, y, size, r, Math.cos(theta) * mag, Math.sin(theta) * mag);
    }

    public Main(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static void main(String[] args) {
        Main main = new Main(800, 600);
        main.setup();
        // The lines are white with alpha and the dots grey, so they are painted on black.
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                main.show(g);
            }
        };
        panel.setBackground(Color.black);
        panel.setPreferredSize(new Dimension(main.width, main.height));
        JFrame frame = new JFrame("Particles");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        // The timer runs on the Swing thread, as painting does, so update never changes the list
        // while show walks it.
        new Timer(16, e -> {
            main.update();
            panel.repaint();
        }).start();
    }

}
