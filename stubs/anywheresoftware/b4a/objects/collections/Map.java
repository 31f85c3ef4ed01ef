// Stand-in for the B4A runtime's Map collection: a wrapped insertion-ordered map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public Object Get(Object key) { return getObject().get(key); }

	public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
	}
}
