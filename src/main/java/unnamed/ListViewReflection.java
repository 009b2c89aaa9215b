/*
 * Looks up three hidden list-view methods once, in the static initializer, and makes them
 * accessible so callers can invoke them through reflection. reflectionReady is true only when all
 * three were found. If one is missing, the stack trace is printed, the methods found before it
 * keep their values and the later fields stay null.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
	public static final Method positionSelectorMethod;
	public static final Method setSelectedPositionIntMethod;
	public static final Method setNextSelectedPositionIntMethod;
	public static final boolean reflectionReady;

	static {
		boolean ready = false;
		Method m1 = null, m2 = null, m3 = null;
		try {
			m1 = AbsListView.class.getDeclaredMethod
					("positionSelector", new Class[] {int.class, View.class, Boolean.TYPE, float.class, float.class});
			m1.setAccessible(true);
			m2 = AdapterView.class.getDeclaredMethod
					("setSelectedPositionInt", new Class[] {int.class});
			m2.setAccessible(true);
			m3 = AdapterView.class.getDeclaredMethod
					("setNextSelectedPositionInt", new Class[] {int.class});
			m3.setAccessible(true);
			// Reached only after all three lookups succeed.
			ready = true;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		positionSelectorMethod = m1;
		setSelectedPositionIntMethod = m2;
		setNextSelectedPositionIntMethod = m3;
		reflectionReady = ready;
	}
}
