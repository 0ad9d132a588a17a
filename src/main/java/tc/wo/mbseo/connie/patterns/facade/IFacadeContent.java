/*
 * Gives the name under which Facade stores and retrieves an object.
 */
package tc.wo.mbseo.connie.patterns.facade;

public interface IFacadeContent {
	public String getName();
}
