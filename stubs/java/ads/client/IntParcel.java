// Stand-in for a gms ads internal SafeParcelable holding one int (play-services-ads-lite internal).
package ads.client;

public final class IntParcel {
    public final int value;

    public IntParcel(int value) {
        this.value = value;
    }
}
