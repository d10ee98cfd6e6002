/*
 * Interface with no methods; implementing it adds no behaviour at all.
 */
package ae.calreren.tripplan.interfaces;

public interface FragmentNavigationListener {
}
