/*
 * Holds a pair of float coordinates, lo_x and lo_y, which are both 0 when the empty constructor is
 * used.
 */
package com.velmelor.Common_Class;

public class Location_Point {
    private float lo_x,lo_y;

    public Location_Point() {
    }

    public Location_Point(float lo_x, float lo_y) {
        this.lo_x = lo_x;
        this.lo_y = lo_y;
    }

    public float getLo_x() {
        return lo_x;
    }

    public void setLo_x(float lo_x) {
        this.lo_x = lo_x;
    }

    public float getLo_y() {
        return lo_y;
    }

    public void setLo_y(float lo_y) {
        this.lo_y = lo_y;
    }
}
