/*
 * A single-method interface, so a lambda can implement it.
 */
package unnamed;

/** A yes/no test of a string. */
public interface StringPredicate {
    boolean test(String value);
}
