package app.graph


/**
 * Graph data point.
 */
class DataPoint : com.jjoe64.graphview.series.DataPoint {

  /**
   * Constructor with double values.
   *
   * @param x X value.
   * @param y Y value.
   */
  constructor(x: Double, y: Double) : super(x, y)

  /**
   * Constructor with int values.
   *
   * @param x X value.
   * @param y Y value.
   */
  constructor(x: Int, y: Int) : super(x.toDouble(), y.toDouble())

  /**
   * Equals method.
   *
   * @param other Other object.
   *
   * @return Are objects equal.
   */
  override fun equals(other: Any?): Boolean {
    // Compare objects
    if (this === other) return true
    // Compare class instances
    if (javaClass != other?.javaClass) return false
    // Cast other object
    other as com.jjoe64.graphview.series.DataPoint
    // Compare x and y
    return !(x != other.x || y != other.y)
  }

  /**
   * Hash code method.
   *
   * @return Object hash code.
   */
  override fun hashCode(): Int {
    // Calculate result
    var result = x.hashCode()
    // Modify result
    result = 31 * result + y.hashCode()
    // Return result
    return result
  }
}
