/*
 * GSM cell record that adds area, cell and radio fields to the shared cell base. copy builds a new
 * instance, pulls the base fields through copyBaseFrom and then copies the GSM fields, and clone
 * returns that copy.
 */
package unnamed;

public final class CellGsmInfo extends CellInfoBase {
    public int lac = 0;
    public int cid = 0;
    /**
     * psc, arfcn, bsic and timingAdvance start at Integer.MAX_VALUE, while lac and cid start at 0,
     * so an unfilled radio field reads as 2147483647.
     */
    public int psc = Integer.MAX_VALUE;
    public int arfcn = Integer.MAX_VALUE;
    public int bsic = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;

    public CellGsmInfo(boolean registered, boolean connected) {
        super(registered, connected);
    }

    @Override
    public final CellInfoBase copy() {
        CellGsmInfo cell = new CellGsmInfo(this.registered, this.connected);
        cell.copyBaseFrom(this);
        cell.lac = this.lac;
        cell.cid = this.cid;
        cell.psc = this.psc;
        cell.arfcn = this.arfcn;
        cell.bsic = this.bsic;
        cell.timingAdvance = this.timingAdvance;
        return cell;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone is never called, so this returns a copy and never throws despite the
        // declared exception.
        return copy();
    }

    @Override
    public final String toString() {
        return "AmapCellGsm{lac=" + this.lac + ", cid=" + this.cid + ", psc=" + this.psc + ", arfcn=" + this.arfcn + ", bsic=" + this.bsic + ", timingAdvance=" + this.timingAdvance + "}" + super.toString();
    }
}
