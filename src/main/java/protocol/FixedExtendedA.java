/*
 * Header-only extended record identified by type id 7.
 */
package protocol;

public final class FixedExtendedA extends FixedExtended {
  private final short typeId = 7;

   public short getTypeId() {
      return this.typeId;
   }
}
