/*
 * Holds one user's entries as the raw text typed in, plus the chosen unit system and sex, and
 * converts them to numbers on demand. The getReal methods turn the text into metric floats. isSize
 * guards height and weight so that they are parsed only when the fields they need are filled in.
 */
package tc.wo.mbseo.basicweightcalculator.models;

public class UserData {
    public enum TYPE_SIZE {
        CM,
        IN
    }

    public enum TYPE_SEX {
        MEN,
        WOMAN
    }

    private String age = "";
    private String height = "", height_a = "", height_b = "";
    private String weight = "";
    private String waist = "";
    private String hip = "";
    /**
     * Until changed, the sex defaults to woman and the units to metric.
     */
    private TYPE_SEX sex = TYPE_SEX.WOMAN;
    private TYPE_SIZE size = TYPE_SIZE.CM;


    public String getAge() {
        return age;
    }

    /**
     * The fraction is dropped, so "30.7" gives 30, and text that doesn't parse gives 0.
     */
    public int getRealAge() {
        return (int) getFloat(age);
    }

    public void setAge(String age) {
        this.age = age;
    }

    public TYPE_SEX getSex() {
        return sex;
    }

    public void setSex(TYPE_SEX sex) {
        this.sex = sex;
    }

    public TYPE_SIZE getSize() {
        return size;
    }

    public void setSize(TYPE_SIZE size) {
        this.size = size;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight_a() {
        return height_a;
    }

    public void setHeight_a(String height_a) {
        this.height_a = height_a;
    }

    public String getHeight_b() {
        return height_b;
    }

    public void setHeight_b(String height_b) {
        this.height_b = height_b;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public float getRealHeight() {
        float height = 0f;

        // When isSize is false the result is 0. In inch mode height_a is scaled by 30.48 and
        // height_b by 2.54 and the two are summed, so 5 and 7 give 152.4 + 17.78 = 170.18; either
        // part may be left empty.
        if (isSize()) {
            switch (size) {
                case CM:
                    height = Float.parseFloat(getHeight());
                    break;
                case IN:
                    if (!"".equals(getHeight_a())) {
                        height = Float.parseFloat(getHeight_a()) * 30.48f;
                    }
                    if (!"".equals(getHeight_b())) {
                        height += Float.parseFloat(getHeight_b()) * 2.54f;
                    }
                    break;
                default:
                    break;
            }
        }
        return height;
    }

    public float getRealWeight() {
        float weight = 0f;

        // In inch mode the weight is multiplied by 0.453592, so 150 gives about 68.04. Unlike
        // getFloat, Float.parseFloat here lets a NumberFormatException reach the caller when the
        // text is not a number.
        if (isSize()) {
            switch (size) {
                case CM:
                    weight = Float.parseFloat(getWeight());
                    break;
                case IN:
                    weight = Float.parseFloat(getWeight()) * 0.453592f;
                    break;
                default:
                    break;
            }
        }

        return weight;
    }

    public boolean isWeight() {
        return !"".equals(getWeight());
    }

    public boolean isSize() {
        boolean result = false;

        if (!"".equals(getWeight())) {
            switch (size) {
                case CM:
                    if (!"".equals(getHeight())) {
                        result = true;
                    }
                    break;
                case IN:
                    // In inch mode one filled part is enough; the check fails only when both parts
                    // are empty.
                    if (!("".equals(getHeight_a()) && "".equals(getHeight_b()))) {
                        result = true;
                    }
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    public String getHip() {
        return hip;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    /**
     * 엉덩이 둘레 실수로 받기
     */
    public float getRealHip() {
        return getFloat(getHip());
    }

    /**
     * 허리 둘레 실수로 받기
     */
    public float getRealWaist() {
        return getFloat(getWaist());
    }

    /**
     * String값을 실수값으로 리턴
     */
    protected float getFloat(String value) {
        // Null, empty or non-numeric input falls into the catch and returns 0, which callers read
        // as not entered.
        float result = 0f;

        try {
            result = Float.parseFloat(value);
        } catch (Exception ignored) {
        }

        return result;
    }
}
