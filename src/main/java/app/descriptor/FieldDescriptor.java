package app.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable pair of a name and annotation instances keyed by their annotation type. Equality and
 * hashing use both fields.
 */
public final class FieldDescriptor {

  private final String name;
  private final Map<Class<?>, Object> properties;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FieldDescriptor)) {
      return false;
    } else {
      FieldDescriptor that = (FieldDescriptor)other;
      return !this.name.equals(that.name) || !this.properties.equals(that.properties) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    // Combines the same two fields equals compares: with name hash h and map hash p, the result is
    // 31*h + p.
    return this.name.hashCode() * 31 + this.properties.hashCode();
  }

  private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Builder builder.
   *
   * @param fieldName the field name
   * @return the builder
   */
  public static FieldDescriptor.Builder builder(String fieldName) {
    return new FieldDescriptor.Builder(fieldName);
  }

  /**
   * Create field descriptor.
   *
   * @param fieldName the field name
   * @return the field descriptor
   */
  public static FieldDescriptor create(String fieldName) {
    return new FieldDescriptor(fieldName, Collections.emptyMap());
  }

  /**
   * Gets name.
   *
   * @return the name
   */
  public String getName() {
    return this.name;
  }

  /**
   * Gets property.
   *
   * @param <T> the type parameter
   * @param annotationClass the annotation class
   * @return the property
   */
  public <T extends Annotation> T getProperty(Class<T> annotationClass) {
    // The unchecked cast holds because addProperty stores each annotation under its own
    // annotationType(). Returns null when no annotation of that type was added.
    return (T)this.properties.get(annotationClass);
  }

  public String toString() {
    // Only the map values are printed; the keys are the values' annotation types.
    return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
  }

  public static final class Builder {

    private Map<Class<?>, Object> properties = null;
    private final String name;

    Builder(String name) {
      this.name = name;
    }

    public FieldDescriptor build() {
      // The map is copied, so later addProperty calls on this builder leave descriptors already
      // built unchanged. A builder that never received a property yields an empty map.
      return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.properties)));
    }

    /**
     * Add property builder.
     *
     * @param <T> the type parameter
     * @param property the property
     * @return the builder
     */
    public <T extends Annotation> FieldDescriptor.Builder addProperty(T property) {
      if (this.properties == null) {
        this.properties = new HashMap();
      }

      // A second annotation of the same type replaces the first.
      this.properties.put(property.annotationType(), property);
      return this;
    }
  }
}
