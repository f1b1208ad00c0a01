/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package social.aan.app.au.takhfifan.adapters.recyclerView;

public class DraggableSwipableAdapter {
}
