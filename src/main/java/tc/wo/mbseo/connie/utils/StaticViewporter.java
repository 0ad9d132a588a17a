/*
 * Looks up each child view of a reused row once, keeping an id-to-view map as the row's tag.
 */
package tc.wo.mbseo.connie.utils;

import android.view.View;

import java.util.HashMap;

public class StaticViewporter {
	// Caches child views by id in the convert view's tag
	@SuppressWarnings("unchecked")
	public static View findViewById(View convertView, int id) {
		// The tag must be null or a map made here, or this cast throws ClassCastException.
		HashMap<Integer, View> holder = (HashMap<Integer, View>) convertView.getTag();
		if (holder == null) {
			holder = new HashMap<Integer, View>();
			convertView.setTag(holder);
		}
		View obj = holder.get(id);
		if (obj == null) {
			obj = convertView.findViewById(id);
			holder.put(id, obj);
		}
		return obj;
	}
}
