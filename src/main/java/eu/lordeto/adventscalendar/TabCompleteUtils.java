package eu.lordeto.adventscalendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Every helper builds a new list, so callers can change the result without touching shared option
 * lists.
 */
public class TabCompleteUtils {
	
	/**
	 * Returns a new list with every element of original that starts with arg.
	 * 
	 * @param original The original list, it is not modified.
	 * @param arg The user input to filter the clone.
	 * @param prefix A prefix that is put in front of every returned element, or null for none.
	 * @return the filtered copy
	 */
	public static List<String> getFilteredClone(List<String> original, String arg, @Nullable String prefix) {
		List<String> cloned = new ArrayList<>();
		for (String element : original) {
			// Matching is case-sensitive and ignores the prefix; an empty arg matches every
			// element.
			if (element.startsWith(arg)) cloned.add((prefix != null ? prefix : "") + element);
		}
		
		return cloned;
	}
	
	/**
	 * Same as getFilteredClone(original, arg, null)
	 */
	public static List<String> getFilteredClone(List<String> original, String arg) {
		return getFilteredClone(original, arg, null);
	}
	
	/** 
	 * This will return a new cloned list of original, with the given elements added at the end.
	 */
	public static List<String> getCombinedClone(List<String> original, String... list) {
		List<String> cloned = new ArrayList<>();
		cloned.addAll(original);
		// The extra elements follow the original ones in the given order; duplicates are kept.
		cloned.addAll(Arrays.asList(list));
		
		return cloned;
	}
	
	/**
	 * Creates a new ArrayList and adds all elements of original to it,
	 * so the copy can be changed without touching the original list.
	 */
	public static List<String> getClonedList(List<String> original) {
		List<String> cloned = new ArrayList<>();
		cloned.addAll(original);
		
		return cloned;
	}

}
