package app.values;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DynamicValueTest {

    @Test
    public void aNumberValueStartsFromTheNumberGiven() {
        final DynamicValue v = new DynamicValue(2.5, "AUDIO");
        v.add(1.0);
        assertEquals(Double.valueOf(3.5), v.value);
    }
}
