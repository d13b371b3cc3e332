/*
 * Ties a PartIterator to its TextSplitter: the parent copies the splitter's trimmer, flag and
 * limit, and strategy keeps the splitter itself.
 */
package unnamed;

/** The parts of toSplit between the separators of strategy (a TextSplitter). */
public final class SeparatorPartIterator extends TextSplitter.PartIterator {
    public final TextSplitter strategy;

    public SeparatorPartIterator(TextSplitter strategy, CharSequence toSplit) {
        super(strategy, toSplit);
        this.strategy = strategy;
    }
}
