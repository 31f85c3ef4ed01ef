// Stand-in for the Reflection library (anywheresoftware.b4a.agraham.reflection): calls a one-argument method on Target.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	// type: "java.lang.int", "java.lang.boolean", or a class name (an enum's value is looked up by name)
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> c;
		Object a;
		if (type.equals("java.lang.int")) {
			c = int.class;
			a = Integer.parseInt(arg);
		} else if (type.equals("java.lang.boolean")) {
			c = boolean.class;
			a = Boolean.parseBoolean(arg);
		} else {
			c = Class.forName(type);
			a = c.isEnum() ? Enum.valueOf((Class) c, arg) : arg;
		}
		return Target.getClass().getMethod(method, c).invoke(Target, a);
	}
}
