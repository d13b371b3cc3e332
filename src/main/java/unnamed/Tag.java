/*
 * An empty marker interface that gives implementers no members or behaviour.
 */
package unnamed;

public interface Tag {
}
