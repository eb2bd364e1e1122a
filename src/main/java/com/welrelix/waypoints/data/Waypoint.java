/*
 * Holds one named, coloured point in a dimension and answers distance and dimension checks about
 * it.
 */
package com.welrelix.waypoints.data;

public class Waypoint {

    public String name;
    public double x;
    public double y;
    public double z;
    public String dimension;
    public WaypointColor color;

    public Waypoint(String name, double x, double y, double z, String dimension, WaypointColor color) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.dimension = dimension;
        this.color = color;
    }

    /**
     * Расстояние до точки по прямой в блоках
     */
    public double getDistance(double px, double py, double pz) {
        double dx = x - px;
        double dy = y - py;
        double dz = z - pz;
        // Straight-line distance over all three axes: from (0,0,0) to (3,4,0) this gives 5.
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Находится ли метка в измерении с этим id
     */
    public boolean isInDimension(String dimension) {
        // Calls equals on the argument, so a null argument throws, while a null stored dimension
        // gives false.
        return dimension.equals(this.dimension);
    }
}
