/*
 * Wraps one loosely typed value, held as a Double, Integer, Boolean or String, and offers
 * comparisons, arithmetic and random assignment that branch on its current runtime type.
 * Arithmetic keeps an Integer as an Integer by truncating the operand, so add(2.7) on 5 gives 7,
 * while a Double takes the full operand. Comparisons return false instead of throwing when the
 * type does not fit.
 */
package app.values;

import java.util.Random;

public final class DynamicValue {

    /**
     * Public and directly writable. Any type other than the four above is left alone by arithmetic
     * and makes numeric comparisons return false.
     */
    public Object value = null;

    /**
     * Created lazily by setRandomSeeded and reused afterwards, so seeds passed on later calls have
     * no effect.
     */
    private Random random = null;

    private String name;

    private DynamicValue(String name) {
        setDouble(0.0D);
    }

    private DynamicValue(int number, String name) {
        this.value = new Integer(number);
    }

    public DynamicValue(double number, String name) {
        setDouble(number);
    }

    private DynamicValue(String text, String name) {
        this.value = text;
    }

    private DynamicValue(boolean flag, String name) {
        this.value = new Boolean(flag);
    }

    /**
     * The argument sits on the left: the result is true when number is below the stored value, so
     * a value of 5 and a number of 3 gives true.
     */
    private boolean isLessThan(double number) {
        if (this.value instanceof Double) {
            return (number < ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (number < ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean isLessOrEqual(double number) {
        if (this.value instanceof Double) {
            return (number <= ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (number <= ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean isGreaterThan(double number) {
        if (this.value instanceof Double) {
            return (number > ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (number > ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean isGreaterOrEqual(double number) {
        if (this.value instanceof Double) {
            return (number >= ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (number >= ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean notEqualsBoolean(boolean flag) {
        if (this.value instanceof Boolean) {
            return (flag != ((Boolean) this.value).booleanValue()) ? true : false;
        }
        return false;
    }

    private boolean notEqualsInt(int number) {
        if (this.value instanceof Double) {
            // The int is widened for the comparison, so 2 against a stored 2.0 counts as equal and
            // returns false.
            return (number != ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (number != ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean notEqualsDouble(double number) {
        if (this.value instanceof Double) {
            return (number != ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (number != ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean notEqualsString(String text) {
        // A null on either side gives false, not true.
        if ((text == null) || (this.value == null)) {
            return false;
        }

        // Uses String.equals, so a stored Integer 5 against the text "5" counts as not equal and
        // returns true.
        return (!text.equals(this.value));
    }

    private boolean equalsStringIgnoreCase(String text) {
        if ((text == null) || (this.value == null)) {
            return false;
        }

        // Compares against toString of any stored type, so a stored Boolean true matches "TRUE".
        return text.equalsIgnoreCase(this.value.toString());
    }

    public final boolean equalsInt(int number) {
        if (this.value == null) return false;

        if (this.value instanceof Integer) {
            Integer current = (Integer) this.value;
            return (current.intValue() == number) ? true : false;
        }

        if (this.value instanceof Double) {
            // Builds the Double by parsing the int's decimal text, which gives the same value as
            // widening.
            Double given = new Double(number + "");
            return (given.doubleValue() == ((Double) this.value).doubleValue()) ? true : false;
        }

        // Other types fall back to text: 5 matches a String "5" but not "5.0".
        return (new StringBuffer().append(number).append("").toString().equalsIgnoreCase(this.value.toString())) ? true : false;
    }

    private boolean equalsDouble(double number) {
        if (this.value == null) {
            return false;
        }

        if (this.value instanceof Double) {
            Double current = (Double) this.value;
            return (current.doubleValue() == number) ? true : false;
        }

        if (this.value instanceof Integer) {
            Double current = new Double(this.value.toString());
            Double given = new Double(number);
            return (current.doubleValue() == given.doubleValue()) ? true : false;
        }

        // A double's text always has a fraction part, so 5.0 matches a String "5.0" but not "5".
        return (new StringBuffer().append(number).append("").toString().equalsIgnoreCase(this.value.toString())) ? true : false;
    }

    private void setInt(int number) {
        this.value = new Integer(number);
    }

    private void setBoolean(boolean flag) {
        this.value = new Boolean(flag);
    }

    private void setDouble(double number) {
        this.value = new Double(number);
    }

    private void setString(String text) {
        this.value = text;
    }

    public final void add(double amount) {
        if (this.value instanceof Double) {
            this.value = new Double(((Double) this.value).doubleValue() + amount);
        } else if (this.value instanceof Integer) {
            int i = ((Integer) this.value).intValue();
            // The operand is truncated toward zero before adding, so 5 plus 2.7 gives 7 and 5 plus
            // -2.7 gives 3.
            int j = new Double(amount).intValue();
            this.value = new Integer(i + j);
        }
    }

    public final void subtract(double amount) {
        if (this.value instanceof Double) {
            this.value = new Double(((Double) this.value).doubleValue() - amount);
        } else if (this.value instanceof Integer) {
            int i = ((Integer) this.value).intValue();
            int j = new Double(amount).intValue();
            this.value = new Integer(i - j);
        }
    }

    public final void divide(double divisor) {
        try {
            if (this.value instanceof Double) {
                this.value = new Double(((Double) this.value).doubleValue() / divisor);
            } else if (this.value instanceof Integer) {
                int i = ((Integer) this.value).intValue();
                int j = new Double(divisor).intValue();
                // A divisor below 1 in magnitude truncates to 0. The resulting ArithmeticException
                // is swallowed and the value stays unchanged, whereas a Double divided by 0 yields
                // infinity or NaN.
                this.value = new Integer(i / j);
            }
        } catch (Exception e) {
        }
    }

    public final void multiply(double factor) {
        if (this.value instanceof Double) {
            this.value = new Double(((Double) this.value).doubleValue() * factor);
        } else if (this.value instanceof Integer) {
            int i = ((Integer) this.value).intValue();
            int j = new Double(factor).intValue();
            // The factor is truncated, so 4 times 0.5 becomes 0.
            this.value = new Integer(i * j);
        }
    }

    public final void round() {
        if (this.value instanceof Double) {
            // Keeps the Double type: 2.5 rounds to 3.0 and -2.5 rounds to -2.0.
            this.value = new Double(Math.round(((Double) this.value).doubleValue()));
        } else if (this.value instanceof Integer) {
            Integer current = (Integer) this.value;
            // An Integer is already whole, so this leaves its value unchanged.
            this.value = new Integer((int) Math.round(current.doubleValue()));
        }
    }

    public final void abs() {
        if (this.value instanceof Double) {
            this.value = new Double(Math.abs(((Double) this.value).doubleValue()));
        } else if (this.value instanceof Integer) {
            Integer current = (Integer) this.value;
            // Math.abs of Integer.MIN_VALUE stays negative.
            this.value = new Integer(Math.abs(current.intValue()));
        }
    }

    private void setRandom(long seed, int bound) {
        try {
            Random seeded = new Random(seed);
            // A new generator is made on each call, so the same seed and bound always give the
            // same number. A bound of 0 or less throws, the exception is ignored and the old value
            // is kept.
            this.value = new Double("" + seeded.nextInt(bound));
        } catch (Exception e) {
        }
    }

    public final void setRandomSeeded(double seed, double bound) {
        try {
            long wholeSeed = new Double(seed).longValue();
            // Both arguments are truncated to whole numbers.
            int wholeBound = new Double(bound).intValue();
            if (this.random == null) {
                this.random = new Random(wholeSeed);
            }
            // Stores a whole number from 0 to bound minus 1 as a Double. A non-positive bound
            // throws and the value is left as it was.
            this.value = new Double("" + this.random.nextInt(wholeBound));
        } catch (Exception e) {
        }
    }
}
