/*
 * Turns a byte count into a SpeedValue using decimal units. For example, 1,234,567 becomes
 * 1.234567, rounded half up to 1.2 MB. Exactly 1000 bytes falls through to "B", because the KB
 * branch needs more than 1000. Zero is reported as 0 MB.
 */
package app.speedtest.model;

import java.math.BigDecimal;

public class SizeFormatter {

  public static SpeedValue format(long byteValue) {
    SpeedValue value = new SpeedValue();
    if (byteValue == 0) {
      value.setValue(0);
      value.setUnit("MB");
    } else if (byteValue >= 1000000000) {
      value.setValue((new BigDecimal(byteValue / 1000000000.0d))
          .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
      value.setUnit("GB");
    } else if (byteValue >= 1000000) {
      value.setValue((new BigDecimal(byteValue / 1000000.0d))
          .setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
      value.setUnit("MB");
    } else if (byteValue > 1000) {
      value.setValue((new BigDecimal(byteValue / 1000.0))
          .setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
      value.setUnit("KB");
    } else {
      value.setValue(byteValue);
      value.setUnit("B");
    }
    return value;
  }

}
