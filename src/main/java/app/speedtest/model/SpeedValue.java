/*
 * A mutable pair of a number and its unit text; SizeFormatter fills it in.
 */
package app.speedtest.model;

public class SpeedValue {

  private String unit;
  private double value;

  public String getUnit() {
    return unit;
  }

  public double getValue() {
    return value;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public void setValue(double value) {
    this.value = value;
  }

}
