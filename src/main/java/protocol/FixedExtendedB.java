/*
 * Header-only extended record identified by type id 8.
 */
package protocol;

public final class FixedExtendedB extends FixedExtended {
  private final short typeId = (short) 8;

   public short getTypeId() {
      return this.typeId;
   }
}
