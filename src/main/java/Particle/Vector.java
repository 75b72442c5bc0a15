package Particle;

// A position or a force: Particle_2 extends it, Main reads x and y.
public class Vector {

    public double x, y;

    public Vector(double x, double y) {
        this.x = x;
        this.y = y;
    }

}
