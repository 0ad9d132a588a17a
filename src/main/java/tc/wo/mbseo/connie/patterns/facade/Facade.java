/*
 * Process-wide registry that maps each IFacadeContent's name to the object. Registering a second
 * object under the same name replaces the first, and retrieve returns null for an unknown name.
 */
package tc.wo.mbseo.connie.patterns.facade;

import java.util.HashMap;
import java.util.Map;

public class Facade {
	
	private static Facade instance = null;
	private Map<String, IFacadeContent> map = null;
	
	protected Facade(){
		map = new HashMap<String, IFacadeContent>();
	};
	
	public static Facade getInstance()
	{
		if (instance==null) {
			instance = new Facade();
		}
		return instance;
	}
	
	public void register(IFacadeContent content)
	{
		map.put(content.getName(), content);
	}
	public void remove(String name)
	{
		map.remove(name);
	}
	public IFacadeContent retrieve(String name)
	{
		return map.get(name);
	}
}
