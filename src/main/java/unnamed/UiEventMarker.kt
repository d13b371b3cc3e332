/*
 * A marker interface extending TemplatePropsStack, with no members of its own.
 */
package unnamed

interface UiEventMarker : TemplatePropsStack
