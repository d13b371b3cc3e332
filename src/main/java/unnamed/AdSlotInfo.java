/*
 * Immutable: slotId is set once in the constructor and never changes.
 */
package unnamed;

/** The ad slot an adapter loads for. */
public final class AdSlotInfo {
    public final String slotId;

    public AdSlotInfo(String slotId) {
        this.slotId = slotId;
    }
}
