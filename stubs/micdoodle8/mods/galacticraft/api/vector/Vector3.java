// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.vector;

/** A mutable point or direction in 3D with double coordinates. */
public class Vector3 implements Cloneable {
    public double x;
    public double y;
    public double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int intX() {
        return (int) Math.floor(this.x);
    }

    public int intY() {
        return (int) Math.floor(this.y);
    }

    public int intZ() {
        return (int) Math.floor(this.z);
    }

    @Override
    public Vector3 clone() {
        return new Vector3(this.x, this.y, this.z);
    }

    /** Adds the other vector to this one; returns this. */
    public Vector3 translate(Vector3 other) {
        this.x += other.x;
        this.y += other.y;
        this.z += other.z;
        return this;
    }

    public double getMagnitude() {
        return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    /**
     * Turns this vector by the angle (in degrees) about the given axis through the origin
     * (right-hand rule); returns this.
     */
    public Vector3 rotate(float angle, Vector3 axis) {
        double length = axis.getMagnitude();
        if (length == 0) {
            return this;
        }
        double ax = axis.x / length;
        double ay = axis.y / length;
        double az = axis.z / length;
        double rad = Math.toRadians(angle);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        double dot = ax * this.x + ay * this.y + az * this.z;
        double cx = ay * this.z - az * this.y;
        double cy = az * this.x - ax * this.z;
        double cz = ax * this.y - ay * this.x;
        double nx = this.x * cos + cx * sin + ax * dot * (1 - cos);
        double ny = this.y * cos + cy * sin + ay * dot * (1 - cos);
        double nz = this.z * cos + cz * sin + az * dot * (1 - cos);
        this.x = nx;
        this.y = ny;
        this.z = nz;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vector3)) {
            return false;
        }
        Vector3 v = (Vector3) o;
        return this.x == v.x && this.y == v.y && this.z == v.z;
    }

    @Override
    public int hashCode() {
        long h = Double.doubleToLongBits(this.x) * 31 + Double.doubleToLongBits(this.y) * 17 + Double.doubleToLongBits(this.z);
        return (int) (h ^ (h >>> 32));
    }

    @Override
    public String toString() {
        return "Vector3 [" + this.x + "," + this.y + "," + this.z + "]";
    }
}
