/*
 * Checks that SizeFormatter.format turns a byte count into a value and a unit in steps of 1000,
 * rounded to one decimal place, and which unit it gives at exactly 0 and at exactly 1000 bytes.
 */
package app.speedtest.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeFormatterTest {

    @Test
    public void formatsWithDecimalStepsAndRounding() {
        SpeedValue gb = SizeFormatter.format(2_500_000_000L);
        assertEquals(2.5, gb.getValue(), 0.0);
        assertEquals("GB", gb.getUnit());
        SpeedValue mb = SizeFormatter.format(1_234_567L);
        // 1,234,567 / 1,000,000 = 1.234567, and one decimal place leaves 1.2.
        assertEquals(1.2, mb.getValue(), 0.0);
        assertEquals("MB", mb.getUnit());
        assertEquals("MB", SizeFormatter.format(0).getUnit());
        assertEquals("B", SizeFormatter.format(1000).getUnit());
    }
}
