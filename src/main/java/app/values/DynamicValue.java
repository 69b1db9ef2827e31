package app.values;

import java.util.Random;

public final class DynamicValue {

    public Object value = null;

    private Random random = null;

    private String name;

    private DynamicValue(String paramString) {
        setDouble(0.0D);
    }

    private DynamicValue(int paramInt, String paramString) {
        this.value = new Integer(paramInt);
    }

    public DynamicValue(double paramDouble, String paramString) {
        setDouble(paramDouble);
    }

    private DynamicValue(String paramString1, String paramString2) {
        this.value = paramString1;
    }

    private DynamicValue(boolean paramBoolean, String paramString) {
        this.value = new Boolean(paramBoolean);
    }

    private boolean isLessThan(double paramDouble) {
        if (this.value instanceof Double) {
            return (paramDouble < ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (paramDouble < ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean isLessOrEqual(double paramDouble) {
        if (this.value instanceof Double) {
            return (paramDouble <= ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (paramDouble <= ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean isGreaterThan(double paramDouble) {
        if (this.value instanceof Double) {
            return (paramDouble > ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (paramDouble > ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean isGreaterOrEqual(double paramDouble) {
        if (this.value instanceof Double) {
            return (paramDouble >= ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (paramDouble >= ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean notEqualsBoolean(boolean paramBoolean) {
        if (this.value instanceof Boolean) {
            return (paramBoolean != ((Boolean) this.value).booleanValue()) ? true : false;
        }
        return false;
    }

    private boolean notEqualsInt(int paramInt) {
        if (this.value instanceof Double) {
            return (paramInt != ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (paramInt != ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean notEqualsDouble(double paramDouble) {
        if (this.value instanceof Double) {
            return (paramDouble != ((Double) this.value).doubleValue()) ? true : false;
        }

        if (this.value instanceof Integer) {
            return (paramDouble != ((Integer) this.value).intValue()) ? true : false;
        }

        return false;
    }

    private boolean notEqualsString(String paramString) {
        if ((paramString == null) || (this.value == null)) {
            return false;
        }

        return (!paramString.equals(this.value));
    }

    private boolean equalsStringIgnoreCase(String paramString) {
        if ((paramString == null) || (this.value == null)) {
            return false;
        }

        return paramString.equalsIgnoreCase(this.value.toString());
    }

    public final boolean equalsInt(int paramInt) {
        if (this.value == null) return false;

        if (this.value instanceof Integer) {
            Integer localInteger = (Integer) this.value;
            return (localInteger.intValue() == paramInt) ? true : false;
        }

        if (this.value instanceof Double) {
            Double localDouble1 = new Double(paramInt + "");
            return (localDouble1.doubleValue() == ((Double) this.value).doubleValue()) ? true : false;
        }

        return (new StringBuffer().append(paramInt).append("").toString().equalsIgnoreCase(this.value.toString())) ? true : false;
    }

    private boolean equalsDouble(double paramDouble) {
        if (this.value == null) {
            return false;
        }

        if (this.value instanceof Double) {
            Double localDouble = (Double) this.value;
            return (localDouble.doubleValue() == paramDouble) ? true : false;
        }

        if (this.value instanceof Integer) {
            Double localDouble1 = new Double(this.value.toString());
            Double localDouble2 = new Double(paramDouble);
            return (localDouble1.doubleValue() == localDouble2.doubleValue()) ? true : false;
        }

        return (new StringBuffer().append(paramDouble).append("").toString().equalsIgnoreCase(this.value.toString())) ? true : false;
    }

    private void setInt(int paramInt) {
        this.value = new Integer(paramInt);
    }

    private void setBoolean(boolean paramBoolean) {
        this.value = new Boolean(paramBoolean);
    }

    private void setDouble(double paramDouble) {
        this.value = new Double(paramDouble);
    }

    private void setString(String paramString) {
        this.value = paramString;
    }

    public final void add(double paramDouble) {
        if (this.value instanceof Double) {
            this.value = new Double(((Double) this.value).doubleValue() + paramDouble);
        } else if (this.value instanceof Integer) {
            int i = ((Integer) this.value).intValue();
            int j = new Double(paramDouble).intValue();
            this.value = new Integer(i + j);
        }
    }

    public final void subtract(double paramDouble) {
        if (this.value instanceof Double) {
            this.value = new Double(((Double) this.value).doubleValue() - paramDouble);
        } else if (this.value instanceof Integer) {
            int i = ((Integer) this.value).intValue();
            int j = new Double(paramDouble).intValue();
            this.value = new Integer(i - j);
        }
    }

    public final void divide(double paramDouble) {
        try {
            if (this.value instanceof Double) {
                this.value = new Double(((Double) this.value).doubleValue() / paramDouble);
            } else if (this.value instanceof Integer) {
                int i = ((Integer) this.value).intValue();
                int j = new Double(paramDouble).intValue();
                this.value = new Integer(i / j);
            }
        } catch (Exception localException) {
        }
    }

    public final void multiply(double paramDouble) {
        if (this.value instanceof Double) {
            this.value = new Double(((Double) this.value).doubleValue() * paramDouble);
        } else if (this.value instanceof Integer) {
            int i = ((Integer) this.value).intValue();
            int j = new Double(paramDouble).intValue();
            this.value = new Integer(i * j);
        }
    }

    public final void round() {
        if (this.value instanceof Double) {
            this.value = new Double(Math.round(((Double) this.value).doubleValue()));
        } else if (this.value instanceof Integer) {
            Integer localInteger = (Integer) this.value;
            this.value = new Integer((int) Math.round(localInteger.doubleValue()));
        }
    }

    public final void abs() {
        if (this.value instanceof Double) {
            this.value = new Double(Math.abs(((Double) this.value).doubleValue()));
        } else if (this.value instanceof Integer) {
            Integer localInteger = (Integer) this.value;
            this.value = new Integer(Math.abs(localInteger.intValue()));
        }
    }

    private void setRandom(long paramLong, int paramInt) {
        try {
            Random localRandom = new Random(paramLong);
            this.value = new Double("" + localRandom.nextInt(paramInt));
        } catch (Exception localException) {
        }
    }

    public final void setRandomSeeded(double paramDouble1, double paramDouble2) {
        try {
            long l = new Double(paramDouble1).longValue();
            int i = new Double(paramDouble2).intValue();
            if (this.random == null) {
                this.random = new Random(l);
            }
            this.value = new Double("" + this.random.nextInt(i));
        } catch (Exception localException) {
        }
    }
}
