// Stand-in for a platform class that no registry serves: only the members the wrappers call,
// written from those callers.
package atg.core.util;

/**
 * Hands out Integer objects for int values.
 */
public class NumberTable {

	public static Integer getInteger(int pValue) {
		return Integer.valueOf(pValue);
	}
}
