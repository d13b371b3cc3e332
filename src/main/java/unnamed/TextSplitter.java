/*
 * Holds an immutable split configuration made of Guava CharMatchers, a flag and a limit. Each
 * PartIterator copies these per text and keeps its own offset and limit. Iterating one text
 * therefore never changes the splitter or another text's iteration.
 */
package unnamed;

import com.google.common.base.CharMatcher;

/**
 * Splits text at each character its separatorMatcher matches; the parts are trimmed of the
 * characters trimmer matches, empty parts are left out when omitEmptyStrings is set, and at most
 * limit parts are made (the last one takes the rest of the text).
 */
public final class TextSplitter {
    public final CharMatcher separatorMatcher;
    public final CharMatcher trimmer;
    public final boolean omitEmptyStrings;
    public final int limit;

    public TextSplitter(CharMatcher separatorMatcher, CharMatcher trimmer, boolean omitEmptyStrings, int limit) {
        this.separatorMatcher = separatorMatcher;
        this.trimmer = trimmer;
        this.omitEmptyStrings = omitEmptyStrings;
        this.limit = limit;
    }

    /** The parts of one text: SplittingIterator reads and moves offset and limit as it goes. */
    public abstract static class PartIterator extends SplittingIterator<String> {
        public final CharSequence toSplit;
        public final CharMatcher trimmer;
        public final boolean omitEmptyStrings;
        /**
         * An index into toSplit; 0 starts at the first character.
         */
        public int offset = 0;
        /**
         * A copy of the splitter's limit, so counting it down leaves the splitter's own limit as
         * it was.
         */
        public int limit;

        protected PartIterator(TextSplitter splitter, CharSequence toSplit) {
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = splitter.omitEmptyStrings;
            this.limit = splitter.limit;
            this.toSplit = toSplit;
        }
    }
}
