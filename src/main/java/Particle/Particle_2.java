/*
 * Models a moving dot whose position x and y come from its Vector superclass, with velocity,
 * acceleration, mass and a lifespan counter. Forces add into xacc and yacc through attract or
 * applyForce; update then advances position by one timeStep as x += v*dt + a*dt²/2 and zeroes the
 * acceleration, so forces must be applied before each update. Velocity changes only through the
 * constructor, addHit and the reversal in attract.
 */
package Particle;

import java.awt.Graphics;

public class Particle_2 extends Vector {

    double mass;
    double xvel, yvel;
    double xacc = 0;
    double yacc = 0;
    double angle;
    final double gConstant = .5;
    double timeStep = .05;
    int r;
    public int lifespan = 180;
    boolean dead, collision;

    public void show(Graphics g) {
        g.fillOval((int) (x - mass / 2), (int) (y - mass / 2), (int) mass, (int) mass);
    }

    public void attract(Particle_2[] p) {
        for (int i = 0; i < p.length; i++) {
            double tx = p[i].x - x;
            double ty = p[i].y - y;
            double theta;
            // atan alone gives angles only in (-pi/2, pi/2); shifting by pi when tx is negative
            // points theta at the other particle, so tx = ty = -1 gives pi/4 - pi = -3pi/4.
            if (tx < 0 && ty < 0) {
                theta = Math.atan(ty / tx) - Math.PI;
            } else if (tx < 0 && ty >= 0) {
                theta = Math.atan(ty / tx) + Math.PI;
            } else {
                theta = Math.atan(ty / tx);
            }
            double dist = dist(this, p[i]);
            // Inside half the other's mass, which show draws as a diameter, the particle reverses
            // its velocity.
            if (dist < Math.abs(p[i].mass / 2)) {
                collision = true;
                xvel = xvel * -1;
                yvel = yvel * -1;
            }
            double gForce = gConstant * mass * p[i].mass / (dist * dist);
            xacc += gForce * Math.cos(theta);
            yacc += gForce * Math.sin(theta);
        }
    }

    public void attract(Particle_2 p) {
        double tx = p.x - x;
        double ty = p.y - y;
        double theta;
        if (tx < 0 && ty < 0) {
            theta = Math.atan(ty / tx) - Math.PI;
        } else if (tx < 0 && ty >= 0) {
            theta = Math.atan(ty / tx) + Math.PI;
        } else {
            theta = Math.atan(ty / tx);
        }
        // Unlike the array version, the force here divides by the distance, not its square.
        double gForce = gConstant * mass * p.mass / (dist(this, p));
        xacc += gForce * Math.cos(theta);
        yacc += gForce * Math.sin(theta);
    }

    public double dist(Particle_2 a, Particle_2 b) {
        return Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    public void update() {
        // With timeStep 0.05 and xvel 6, a call moves x by 0.3 plus xacc times 0.00125.
        x += xvel * timeStep + .5 * xacc * Math.pow(timeStep, 2);
        y += yvel * timeStep + .5 * yacc * Math.pow(timeStep, 2);
        xacc = 0;
        yacc = 0;
        lifespan--;
    }

    public void addHit(Vector v) {
        xvel = v.x;
        yvel = v.y;
    }

    public void applyForce(Vector v) {
        xacc += v.x;
        yacc += v.y;
    }

    public void reset(int width, int height) {
        x = Math.random() * width;
        y = Math.random() * height;
        collision = false;
    }

    public double map(double value, double low1, double high1, double low2, double high2) {
        return low2 + (value - low1) * (high2 - low2) / (high1 - low1);
    }

    // Can be given position and mass
    public Particle_2(double x, double y, double mass) {        
        super(x, y);
        this.mass = mass;
    }

    public Particle_2(double x, double y, int mass, int r, double xvel, double yvel) {
        super(x, y);
        this.mass = mass;
        this.xvel = xvel;
        this.yvel = yvel;
        this.r = r;

    }

}
