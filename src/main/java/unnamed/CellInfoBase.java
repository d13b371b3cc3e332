/*
 * Shared state of one seen cell. Subclasses add fields for their cell type and copy through
 * copyBaseFrom plus their own fields.
 */
package unnamed;

/** A mobile cell the phone sees: network codes, signal, and whether it is registered on / connected to it. */
public abstract class CellInfoBase implements Cloneable {
    public final boolean registered;
    public final boolean connected;
    public String mcc = "";
    public String mnc = "";
    /**
     * Stays 99 until a reading is set; mcc and mnc start empty.
     */
    public int signalStrength = 99;

    public CellInfoBase(boolean registered, boolean connected) {
        this.registered = registered;
        this.connected = connected;
    }

    /** Copies the fields every cell type shares. */
    public final void copyBaseFrom(CellInfoBase other) {
        this.mcc = other.mcc;
        this.mnc = other.mnc;
        this.signalStrength = other.signalStrength;
    }

    public abstract CellInfoBase copy();

    @Override
    public String toString() {
        return "AmapCell{mcc=" + mcc + ", mnc=" + mnc + ", signalStrength=" + signalStrength + ", registered=" + registered + ", connected=" + connected + "}";
    }
}
