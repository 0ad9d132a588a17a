/*
 * A plain holder of the values ParticleAccessor tweens, with no logic of its own.
 */
package tc.wo.mbseo.connie.tween;

/**
 * What ParticleAccessor tweens: a position, rotation, alpha and a whole-number size.
 */
public class Particle {
	private float x, y, rotation, alpha;
	/**
	 * Whole numbers: ConnieTest tweens these toward 10.7 and 20.9 and expects 10 and 20, so
	 * fractions are cut off on the way in.
	 */
	private int width, height;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
