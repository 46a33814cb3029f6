/*
 * Base for buffers that write floats into a fixed-size vertices array at a moving position, with x
 * and y scale factors defaulting to 1 that subclasses apply while filling it.
 */
package app.graphics.vertex;

public abstract class VertexBuffer {
    protected float scaleY = 1.0f;
    protected float scaleX = 1.0f;
    protected int from = 0;
    protected int to = 0;
    protected int position = 0;
    public final float[] vertices;

    public VertexBuffer(int size) {
        this.vertices = new float[size];
    }

    public void rewind() {
        this.position = 0;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public int getCapacity() {
        return this.vertices.length;
    }
}
