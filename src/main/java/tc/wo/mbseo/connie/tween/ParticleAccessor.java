/*
 * Lets the tween engine read and write Particle properties, chosen by the tween type constants.
 * getValues copies the current values into an array and returns how many it wrote; setValues
 * writes the interpolated values back in the same order.
 */
package tc.wo.mbseo.connie.tween;

import aurelienribon.tweenengine.TweenAccessor;

public class ParticleAccessor implements TweenAccessor<Particle> {

    /**
     * Type codes accepted by getValues and setValues; XY and WH carry two values, and the other
     * types carry one.
     */
    public static final int POSITION_X = 1;
    public static final int POSITION_Y = 2;
    public static final int POSITION_XY = 3;
    public static final int POSITION_R = 4;
    public static final int POSITION_A = 5;
    public static final int POSITION_WH = 6;

    /**
     * Returns 1 or 2 as the number of values written. An unknown type returns -1 and leaves
     * returnValues untouched, unless assertions are enabled, in which case assert false throws.
     */
    @Override
    public int getValues(Particle target, int tweenType, float[] returnValues) {
        int i;
        switch (tweenType) {
            case POSITION_X:
                returnValues[0] = target.getX();
                i=1;
                break;
            case POSITION_Y:
                returnValues[0] = target.getY();
                i=1;
                break;
            case POSITION_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                i=2;
                break;
            case POSITION_R:
                returnValues[0] = target.getRotation();
                i=1;
                break;
            case POSITION_A:
                returnValues[0] = target.getAlpha();
                i=1;
                break;
            case POSITION_WH:
                returnValues[0] = target.getWidth();
                returnValues[1] = target.getHeight();
                i=2;
                break;
            default:
                assert false;i= -1;
                break;
        }

        return i;
    }

    @Override
    public void setValues(Particle target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POSITION_X:
                target.setX(newValues[0]);
                break;
            case POSITION_Y:
                target.setY(newValues[0]);
                break;
            case POSITION_XY:
                target.setX(newValues[0]);
                target.setY(newValues[1]);
                break;
            case POSITION_R:
                target.setRotation(newValues[0]);
                break;
            case POSITION_A:
                target.setAlpha(newValues[0]);
                break;
            // Width and height are truncated to int, so a tweened 12.7 becomes 12.
            case POSITION_WH:
                target.setWidth((int)newValues[0]);
                target.setHeight((int)newValues[1]);
                break;
            // Unknown types change nothing when assertions are off.
            default:
                assert false;
                break;
        }
    }
}
