/*
 * Optional-entry record identified by type id 5.
 */
package protocol;

public final class OptionalRecordA extends OptionalNestedRecord {
  private final short typeId = (short)5;

   public short getTypeId() {
      return this.typeId;
   }
}
