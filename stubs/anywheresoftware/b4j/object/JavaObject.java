// Stand-in for the JavaObject library: reflective field reads and method calls on an object or, after InitializeStatic, a class.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}
	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}
	public Object GetField(String name) throws Exception {
		return type().getField(name).get(getObject());
	}
	// the first public method with that name whose parameters fit the arguments
	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method m : type().getMethods()) {
			if (!m.getName().equals(name) || m.getParameterCount() != args.length) continue;
			Class<?>[] p = m.getParameterTypes();
			boolean fits = true;
			for (int i = 0; i < p.length; i++)
				fits &= args[i] == null ? !p[i].isPrimitive() : p[i].isPrimitive() || p[i].isInstance(args[i]);
			if (fits) return m.invoke(getObject(), args);
		}
		throw new NoSuchMethodException(name);
	}
}
