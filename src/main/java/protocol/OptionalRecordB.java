/*
 * Optional-entry record identified by type id 6.
 */
package protocol;

public final class OptionalRecordB extends OptionalNestedRecord {
  private final short typeId = (short)6;

   public short getTypeId() {
      return this.typeId;
   }
}
