/*
 * Header-only extended record identified by type id 9.
 */
package protocol;

public final class FixedExtendedC extends FixedExtended {
  private final short typeId = 9;

   public short getTypeId() {
      return this.typeId;
   }
}
